package com.app.vieutopia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start, not a test (surefire leaves it out; README: `mvn -q test -Dtest=StartApp`): starts the
 * stand-in image server, opens the app under Robolectric as a user does, lets it settle, renders
 * the screen it reaches to target/screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {

    @Test
    fun start() {
        val activity = launchApp()
        // 40 × 50 ms gives 2 s of looper time and 2 s of real time for requests and images to
        // settle.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // idleFor only moves the main looper's clock; the sleep lets the server and background
            // threads make real progress.
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        // The decor view has the size set by the w360dp-h640dp qualifier, and the bitmap takes
        // that size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory. PNG is lossless, so the quality value 100 is ignored.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Rendered target/screen.png; texts shown:")
        shownTexts(root).forEach { println("  $it") }
    }
}
