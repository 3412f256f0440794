/*
 * Drives image generation through the UI against the test image server. Each test starts on home,
 * types a prompt, picks a style and presses generate, then follows navigation to the waiting and
 * result pages. The checks cover what those pages show, the stored recent, saving to MediaStore,
 * sharing through a content URI and the return to home. They also check that an empty prompt or a
 * server error code keeps the user on home.
 */
package com.app.vieutopia.aigc

import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.vieutopia.R
import com.app.vieutopia.constants.ErrorConstants
import com.app.vieutopia.constants.ResourceConstants
import com.app.vieutopia.dataLayer.repositories.AigcRepository
import com.app.vieutopia.MainActivity
import com.app.vieutopia.click
import com.app.vieutopia.generate
import com.app.vieutopia.openHome
import com.app.vieutopia.navController
import com.app.vieutopia.offMainThread
import com.app.vieutopia.server
import com.app.vieutopia.shownTexts
import com.app.vieutopia.uiLayer.adapters.StylesAdapter
import com.app.vieutopia.waitFor
import com.app.vieutopia.waitForPage
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GenerateImageTest {
    private lateinit var app: MainActivity

    /**
     * openHome marks today's image of the day as seen, so every test starts on home rather than on
     * the daily image page.
     */
    @Before
    fun start() {
        app = openHome()
    }

    @Test
    fun promptAndStyleGoThroughTheWaitingPageToTheResultAndIntoRecents() {
        app.generate("a red fox in the snow", 3)

        app.waitForPage(R.id.waiting_dest)
        val caption = app.findViewById<TextView>(R.id.waiting_title_tv).text.toString()
        // The waiting caption is one of ResourceConstants.waitingTitles wrapped in double quotes.
        assertTrue(caption, ResourceConstants.waitingTitles.any { caption == "\"$it\"" })

        app.waitForPage(R.id.result_dest)
        assertEquals("\"a red fox in the snow\"", app.findViewById<TextView>(R.id.result_title_tv).text.toString())
        waitFor("the picture") { app.findViewById<ImageView>(R.id.result_iv).drawable is BitmapDrawable }

        // Room refuses the main thread, so the read goes through offMainThread; launchApp cleared
        // the table, so this generation is the only recent.
        val recents = offMainThread { AigcRepository.getAllRecents(app.applicationContext) }
        assertEquals(listOf("a red fox in the snow" to 3), recents.map { it.prompt to it.style })
        // The stored link points at the server's access_final endpoint.
        assertTrue(recents[0].imageUrl, recents[0].imageUrl.contains("/apis/access_final?username="))

        // Back from a freshly generated result lands on home.
        app.click(R.id.left_arrow_iv)
        app.waitForPage(R.id.home_dest)
    }

    @Test
    fun resultPageTogglesSavesSharesAndGoesHome() {
        app.generate("a lighthouse at dawn", 5)
        app.waitForPage(R.id.result_dest)
        waitFor("the picture") { app.findViewById<ImageView>(R.id.result_iv).drawable is BitmapDrawable }

        // Tapping the picture hides the surrounding controls, and a second tap brings them back.
        app.click(R.id.result_iv)
        assertEquals(View.GONE, app.findViewById<View>(R.id.result_others_cl).visibility)
        app.click(R.id.result_iv)
        assertEquals(View.VISIBLE, app.findViewById<View>(R.id.result_others_cl).visibility)

        app.click(R.id.download_iv)
        // Saving runs in the background, so the test waits for the "saved" toast before it reads
        // MediaStore.
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved) }
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH)
        app.contentResolver.query(EXTERNAL_CONTENT_URI, columns, null, null, null)!!.use {
            // moveToLast takes the newest row, which is the picture just saved.
            assertTrue(it.moveToLast())
            assertTrue(it.getString(1), it.getString(1).endsWith(".jpg"))
            assertTrue(it.getString(2), it.getString(2).startsWith(Environment.DIRECTORY_PICTURES))
            val jpeg = app.contentResolver.openInputStream(ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, it.getLong(0)))!!.use { input -> input.readBytes() }
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
            // The saved picture is closed: no open descriptor still points at it.
            val open = File("/proc/self/fd").listFiles()!!.mapNotNull { fd -> runCatching { Files.readSymbolicLink(fd.toPath()).toString() }.getOrNull() }
            // Each symlink under /proc/self/fd names a file this process holds open; none may
            // contain the saved file's name without its extension.
            assertTrue(open.none { path -> path.contains("/" + it.getString(1).substringBefore('.')) })
        }

        app.click(R.id.share_iv)
        lateinit var shared: Intent
        waitFor("the share") { shadowOf(app).nextStartedActivity?.also { shared = it } != null }
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("image/png", shared.type)
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.app.vieutopia", "${uri.scheme}://${uri.authority}")
        // The shared copy is written to the cache as PNG; bytes 1 to 3 of a PNG signature read
        // "PNG".
        val png = File(app.cacheDir, "images/shared_image.png").readBytes()
        assertEquals("PNG", String(png, 1, 3))

        app.click(R.id.home_iv)
        app.waitForPage(R.id.home_dest)
        assertEquals("a lighthouse at dawn", app.findViewById<TextView>(R.id.prompt_input_tiet).text.toString())
        // Home keeps the last prompt and style, and the back stack holds a single home entry
        // rather than a second copy.
        assertEquals(5, (app.findViewById<RecyclerView>(R.id.styles_rv).adapter as StylesAdapter).selected_position)
        assertEquals(1, app.navController.backStack.count { it.destination.id == R.id.home_dest })
    }

    @Test
    fun anEmptyPromptOrAServerErrorKeepsTheUserHome() {
        app.click(R.id.generate_ai_bt)
        assertTrue(shownTexts(app.window.decorView).contains(ErrorConstants.NO_PROMPT))
        assertEquals(R.id.home_dest, app.navController.currentDestination?.id)

        // 500 maps to the server-wrong text and 503 to the no-connection text; after each failure
        // the app returns home, so the next attempt starts from there.
        for ((code, message) in listOf(500 to ErrorConstants.SERVER_WRONG, 503 to ErrorConstants.NO_CONNECTION)) {
            server.failWith = code
            app.generate("a storm at sea", 0)
            waitFor(message) { ShadowToast.getTextOfLatestToast() == message }
            app.waitForPage(R.id.home_dest)
        }
    }
}
