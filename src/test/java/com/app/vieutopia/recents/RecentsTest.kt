/*
 * Checks the recents list: it shows at most GENERATED_IMAGE_LIMIT stored results, newest first,
 * opens one into the result page, and removes a row swiped right from both the list and the
 * database. Rows are written straight through AigcRepository.saveResult and read back through the
 * DAO inside offMainThread. The UI is driven on the MainActivity that the @Before step opens.
 * Opening a result when twice the limit is stored trims the table to the newest limit rows.
 */
package com.app.vieutopia.recents

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.vieutopia.MainActivity
import com.app.vieutopia.R
import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.dataLayer.database.AppDatabase
import com.app.vieutopia.dataLayer.entities.GeneratedImageEntity
import com.app.vieutopia.dataLayer.repositories.AigcRepository
import com.app.vieutopia.click
import com.app.vieutopia.openHome
import com.app.vieutopia.offMainThread
import com.app.vieutopia.server
import com.app.vieutopia.waitFor
import com.app.vieutopia.waitForPage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentsTest {
    /**
     * Every count below derives from this limit. For a limit of, say, 10, the first test stores 12
     * rows and expects 10 listed.
     */
    private val limit = ConfigurationConstants.GENERATED_IMAGE_LIMIT
    private lateinit var app: MainActivity

    @Before
    fun start() {
        app = openHome()
    }

    /** Stores results 1 to [count], the later the newer. */
    private fun store(count: Int) = offMainThread {
        for (i in 1..count) {
            val link = "${server.url}/static/image_of_the_day.png"
            // The first argument, 1_000 + i, grows with i, which is what makes later rows newer in
            // the order the tests assert. Every row links to the same server picture.
            AigcRepository.saveResult(app, GeneratedImageEntity(1_000L + i, "prompt $i", link, i % 25))
        }
    }

    /**
     * Reads up to three times the limit, so rows beyond the limit are seen too. The assertions
     * expect them newest first.
     */
    private fun storedPrompts() =
        offMainThread { AppDatabase.getDatabase(app).generatedImageEntityDao().getAll(limit * 3).map { it.prompt } }

    private fun openRecents(): RecyclerView {
        app.click(R.id.menu_trigger_iv)
        app.waitForPage(R.id.setting_dest)
        app.click(R.id.rencents_cv)
        app.waitForPage(R.id.recents_dest)
        val list = app.findViewById<RecyclerView>(R.id.recents_rv)!!
        // The list fills asynchronously, so the test waits until the adapter is set and row 0 has
        // been laid out.
        waitFor("the recents") { list.adapter != null && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    /**
     * Only laid-out rows have a view holder, so the !! fails for a position that is not on screen.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun recentsListNewestFirstOpenOneAndSwipeOneAway() {
        store(limit + 2)
        // The rows sit in the table and column that the entity declares.
        assertEquals(limit + 2, offMainThread { AppDatabase.getDatabase(app).query("SELECT imageUrl FROM GeneratedImageEntity", null).use { it.count } })
        var list = openRecents()
        assertEquals(limit, list.adapter!!.itemCount)
        // The title shows the prompt in double quotes. Row 0 holds the newest, prompt limit + 2.
        assertEquals("\"prompt ${limit + 2}\"", list.row(0).findViewById<TextView>(R.id.recent_image_title_tv).text.toString())

        list.row(0).findViewById<ImageView>(R.id.recent_image_iv).performClick()
        app.waitForPage(R.id.result_dest)
        assertEquals("\"prompt ${limit + 2}\"", app.findViewById<TextView>(R.id.result_title_tv).text.toString())
        waitFor("the stored picture") { app.findViewById<ImageView>(R.id.result_iv).drawable != null }
        app.click(R.id.left_arrow_iv)
        app.waitForPage(R.id.recents_dest)

        // Looked up again after coming back from the result page, rather than reusing the earlier
        // reference.
        list = app.findViewById(R.id.recents_rv)!!
        waitFor("the recents") { list.findViewHolderForAdapterPosition(0) != null }
        swipeRight(list, list.row(0))
        // After the swipe the list holds limit - 1 rows; it is not refilled from the extra stored
        // rows.
        waitFor("the swipe") { list.adapter!!.itemCount == limit - 1 }
        waitFor("the delete") { !storedPrompts().contains("prompt ${limit + 2}") }
        assertEquals("prompt ${limit + 1}", storedPrompts().first())
        // The rows below moved up: the new first row opens its own result.
        list.row(0).findViewById<ImageView>(R.id.recent_image_iv).performClick()
        app.waitForPage(R.id.result_dest)
        assertEquals("\"prompt ${limit + 1}\"", app.findViewById<TextView>(R.id.result_title_tv).text.toString())
    }

    @Test
    fun openingAResultOnceTwiceTheLimitIsStoredDropsTheOldest() {
        store(limit * 2)
        val list = openRecents()
        list.row(0).findViewById<ImageView>(R.id.recent_image_iv).performClick()
        app.waitForPage(R.id.result_dest)

        // With twice the limit stored, say 20 for a limit of 10, opening a result leaves only
        // prompts 20 down to 11.
        waitFor("the trim") { storedPrompts().size == limit }
        assertEquals((limit * 2 downTo limit + 1).map { "prompt $it" }, storedPrompts())
    }

    private fun swipeRight(list: RecyclerView, row: View) {
        // The swipe runs along the row's middle. It sends one down at x = 10, then ten moves each
        // a tenth of the list width further and 10 ms apart, then an up at the right edge 110 ms
        // after the down.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 10f + step * list.width / 10f, step * 10L)
        send(MotionEvent.ACTION_UP, list.width.toFloat(), 110)
    }
}
