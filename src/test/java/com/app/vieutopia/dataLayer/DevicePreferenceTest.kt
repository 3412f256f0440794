/*
 * Checks the day, hour and backoff rules that DevicePreference keeps for the app, under
 * Robolectric, which gives each test a fresh application context. Each test calls one family of
 * preference methods in a set order and checks the sequence of answers, so the order of calls
 * inside a test is part of what it checks.
 */
package com.app.vieutopia.dataLayer

import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevicePreferenceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theImageOfTheDayOpensOnceADayAndTheReadOnlyCheckUsesNothingUp() {
        // The read-only check answers true on a new day without recording it, so the recording
        // call right after still sees the day as new.
        assertTrue(DevicePreference.isFirstTimeOpenDailyImageTodayReadOnly(context))
        assertTrue(DevicePreference.isFirstTimeOpenDailyImageToday(context))
        // Once isFirstTimeOpenDailyImageToday has answered true it has stored today, so both
        // checks now answer false.
        assertFalse(DevicePreference.isFirstTimeOpenDailyImageTodayReadOnly(context))
        assertFalse(DevicePreference.isFirstTimeOpenDailyImageToday(context))
        // The update check keeps its own day.
        assertTrue(DevicePreference.isFirstTimeCheckInAppUpdateToday(context))
        assertFalse(DevicePreference.isFirstTimeCheckInAppUpdateToday(context))
    }

    @Test
    fun aPeriodCountsAsNewOncePerValue() {
        // The first time a period value is seen it counts as new and is stored. The same value
        // again does not count as new, and any different value does.
        assertTrue(DevicePreference.isNotSameHour(context, "2026-12-129"))
        assertFalse(DevicePreference.isNotSameHour(context, "2026-12-129"))
        assertTrue(DevicePreference.isNotSameHour(context, "2026-12-1210"))
        // Each period has its own key.
        assertTrue(DevicePreference.isNotSameDay(context, "2026-12-1210"))
    }

    @Test
    fun declinedUpdatesWaitLongerAndAnAcceptedOneStartsOver() {
        // The wait starts at 1. Four recorded declines must give the list 1, 1, 2, 3, 5 checked
        // below.
        val days = mutableListOf(DevicePreference.getDAYS_FOR_FLEXIBLE_UPDATE(context))
        repeat(4) {
            DevicePreference.setDAYS_FOR_FLEXIBLE_UPDATE(context)
            days += DevicePreference.getDAYS_FOR_FLEXIBLE_UPDATE(context)
        }
        assertEquals(listOf(1, 1, 2, 3, 5), days)
        // Resuming puts the wait back to its start, 1, whatever it had grown to.
        DevicePreference.resumeDAYS_FOR_FLEXIBLE_UPDATE(context)
        assertEquals(1, DevicePreference.getDAYS_FOR_FLEXIBLE_UPDATE(context))
    }

    @Test
    fun theDeviceIdIsMadeOnceAndMarksGooglePlayUsers() {
        // The second read must return the same id, so the first read stores what it creates.
        val id = DevicePreference.getDeviceId(context)
        assertTrue(id, id.startsWith("google_android_"))
        assertEquals(id, DevicePreference.getDeviceId(context))
    }
}
