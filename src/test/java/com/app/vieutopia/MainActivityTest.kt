/*
 * Robolectric checks of the first screen: home lists 25 style cards, and each open logs
 * enter_home_page, while each calendar-period event is logged once per period, as read back under
 * the FirebaseAnalytics log tag.
 */
package com.app.vieutopia

import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTheHomePageWithAllStyles() {
        val activity = openHome()

        val styles = activity.findViewById<RecyclerView>(R.id.styles_rv)!!
        assertEquals(25, styles.adapter!!.itemCount)
    }

    /**
     * Each event appears as one log line under that tag, in the form "name {value=...}".
     */
    private fun eventsLogged() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun openingTheAppLogsEnterHomePageAndEachNewPeriodOnce() {
        val now = LocalDateTime.now()
        openHome()
        val first = eventsLogged()
        assertTrue(first.toString(), first.contains("enter_home_page {value=enter_home_page}"))
        assertTrue(first.toString(), first.contains("open_app_year_${now.year} {value=${now.year}}"))
        assertTrue(first.toString(), first.contains("open_app_month_${now.month} {value=${now.month}}"))
        assertTrue(first.toString(), first.contains("open_app_day_of_week_${now.dayOfWeek} {value=${now.dayOfWeek}}"))
        assertTrue(first.toString(), first.any { it.startsWith("open_app_hour_") })

        ShadowLog.clear()
        openHome()
        val again = eventsLogged()
        assertTrue(again.toString(), again.contains("enter_home_page {value=enter_home_page}"))
        // Hour and day-of-week events must be absent only when both opens fall in the same hour;
        // if the clock crosses an hour between them, say 09:59 and then 10:00, only year and month
        // are checked, since the day may have turned as well.
        val periods = if (LocalDateTime.now().hour == now.hour) listOf("year", "month", "day_of_week", "hour") else listOf("year", "month")
        assertTrue(again.toString(), periods.none { period -> again.any { it.startsWith("open_app_${period}_") } })
    }
}
