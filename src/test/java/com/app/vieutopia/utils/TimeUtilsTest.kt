/*
 * Checks how TimeUtils turns month, weekday and day text into short forms.
 */
package com.app.vieutopia.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilsTest {

    @Test
    fun monthsAndDaysBecomeTwoDigitsAndWeekdaysShortNames() {
        assertEquals("03", TimeUtils.getMonth("MARCH"))
        assertEquals("12", TimeUtils.getMonth("DECEMBER"))
        assertEquals("12", TimeUtils.getMonth("March"))
        assertEquals("TUES", TimeUtils.getDayOfWeek("TUESDAY"))
        assertEquals("SUN", TimeUtils.getDayOfWeek("SUNDAY"))
        // A single-digit day gains a leading zero; a two-digit day passes through unchanged.
        assertEquals("07", TimeUtils.getDay("7"))
        assertEquals("21", TimeUtils.getDay("21"))
    }
}
