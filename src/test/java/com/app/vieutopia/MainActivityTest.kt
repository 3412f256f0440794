package com.app.vieutopia

import androidx.recyclerview.widget.RecyclerView
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun todaysImageSeen() {
        // Today's image of the day has been seen already, so the start stays on home.
        DevicePreference.isFirstTimeOpenDailyImageToday(RuntimeEnvironment.getApplication())
    }

    @Test
    fun startShowsTheHomePageWithAllStyles() {
        val activity = launchApp()
        activity.waitForPage(R.id.home_dest)

        val styles = activity.findViewById<RecyclerView>(R.id.styles_rv)!!
        assertEquals(25, styles.adapter!!.itemCount)
    }

    private fun eventsLogged() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun openingTheAppLogsEnterHomePageAndEachNewPeriodOnce() {
        val now = LocalDateTime.now()
        launchApp()
        val first = eventsLogged()
        assertTrue(first.toString(), first.contains("enter_home_page {value=enter_home_page}"))
        assertTrue(first.toString(), first.contains("open_app_year_${now.year} {value=${now.year}}"))
        assertTrue(first.toString(), first.contains("open_app_month_${now.month} {value=${now.month}}"))
        assertTrue(first.toString(), first.contains("open_app_day_of_week_${now.dayOfWeek} {value=${now.dayOfWeek}}"))
        assertTrue(first.toString(), first.any { it.startsWith("open_app_hour_") })

        ShadowLog.clear()
        launchApp()
        val again = eventsLogged()
        assertTrue(again.toString(), again.contains("enter_home_page {value=enter_home_page}"))
        val periods = if (LocalDateTime.now().hour == now.hour) listOf("year", "month", "day_of_week", "hour") else listOf("year", "month")
        assertTrue(again.toString(), periods.none { period -> again.any { it.startsWith("open_app_${period}_") } })
    }
}
