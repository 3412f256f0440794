/*
 * Covers the image-of-the-day page. A launch that has not marked today as seen opens it and shows
 * the server's picture with today's date. Try this prompt carries that picture's prompt and style
 * to home. Settings can reopen the page, and closing it returns to settings. An answer that
 * arrives after the page is closed leaves no toast, and an unreachable server gives the
 * no-connection toast and home.
 */
package com.app.vieutopia.dailyimage

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.vieutopia.R
import com.app.vieutopia.click
import com.app.vieutopia.constants.ErrorConstants
import com.app.vieutopia.generate
import com.app.vieutopia.launchApp
import com.app.vieutopia.navController
import com.app.vieutopia.server
import com.app.vieutopia.uiLayer.adapters.StylesAdapter
import com.app.vieutopia.waitFor
import com.app.vieutopia.waitForPage
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImageOfDayTest {

    @Test
    fun firstOpenOfTheDayShowsTheServersPictureAndTryThisPromptCarriesItHome() {
        val app = launchApp()
        app.waitForPage(R.id.daily_image_dest)
        waitFor("the picture") { app.findViewById<ImageView>(R.id.result_iv).drawable is BitmapDrawable }
        val today = LocalDate.now()
        // Day and month are zero-padded to two digits, so 7 March shows "07" and "03".
        assertEquals("%02d".format(today.dayOfMonth), app.findViewById<TextView>(R.id.day_tv).text.toString())
        assertEquals("%02d".format(today.monthValue), app.findViewById<TextView>(R.id.month_tv).text.toString())
        assertEquals(today.year.toString(), app.findViewById<TextView>(R.id.year_tv).text.toString())

        app.click(R.id.try_this_prompt_cv)
        app.waitForPage(R.id.home_dest)
        assertEquals("A lighthouse on a cliff at dawn, waves breaking below", app.findViewById<TextView>(R.id.prompt_input_tiet).text.toString())
        // The server's style "fantasy" is style 5; its picture stands in the style's place.
        assertEquals(5, (app.findViewById<RecyclerView>(R.id.styles_rv).adapter as StylesAdapter).selected_position)
        assertEquals(true, app.findViewById<ImageView>(R.id.selected_style_iv).drawable is BitmapDrawable)

        // Once a day: back on home it doesn't open again.
        waitFor("a settled home") { app.navController.backStack.count { it.destination.id == R.id.home_dest } == 1 }
        assertEquals(R.id.home_dest, app.navController.currentDestination?.id)
    }

    @Test
    fun settingsOpenItAgainAndCloseGoesBack() {
        val app = launchApp()
        app.waitForPage(R.id.daily_image_dest)
        waitFor("the picture") { app.findViewById<ImageView>(R.id.result_iv).drawable is BitmapDrawable }
        app.click(R.id.close_iv)
        app.waitForPage(R.id.home_dest)

        app.click(R.id.menu_trigger_iv)
        app.waitForPage(R.id.setting_dest)
        app.click(R.id.image_of_the_day_cl)
        app.waitForPage(R.id.daily_image_dest)
        waitFor("the picture") { app.findViewById<ImageView>(R.id.result_iv).drawable is BitmapDrawable }
        app.click(R.id.close_iv)
        // Close returns to the page that opened it; from settings that is the settings page, not
        // home.
        app.waitForPage(R.id.setting_dest)
    }

    @Test
    fun closingItBeforeThePictureComesLeavesNoErrorForTheNextPage() {
        val app = launchApp()
        // Delays each answer by a second, so the picture is still on its way when close is
        // pressed.
        server.latencyMillis = 1000
        app.waitForPage(R.id.daily_image_dest)
        app.click(R.id.close_iv)
        app.waitForPage(R.id.home_dest)
        server.latencyMillis = 0
        // Waits out the delayed answer so that it lands after the page is gone; the next
        // generation must then show no toast, so the late reply left no pending error.
        Thread.sleep(1500)

        app.generate("a kite over the dunes", 4)
        app.waitForPage(R.id.result_dest)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aServerItCannotReachGivesNoConnectionAndHome() {
        // With the server unreachable, the image-of-the-day request fails, the no-connection toast
        // appears and the app lands on home.
        val app = launchApp(unreachable = true)
        waitFor(ErrorConstants.NO_CONNECTION) { ShadowToast.getTextOfLatestToast() == ErrorConstants.NO_CONNECTION }
        app.waitForPage(R.id.home_dest)
    }
}
