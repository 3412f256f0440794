/*
 * Turns uppercase English month and weekday names and day-of-month strings into fixed-format
 * tokens: two-digit month numbers, uppercase weekday abbreviations and zero-padded days. The three
 * functions are independent and share no state.
 */
package com.app.vieutopia.utils

object TimeUtils {

    public fun getMonth(month: String): String {

        // Matching is case-sensitive against uppercase names, so "January" or "jan" falls to else;
        // any unmatched input, including empty, returns "12".
        return when (month) {

            "January".uppercase() -> {
                "01"
            }
            "February".uppercase() -> {
                "02"
            }
            "March".uppercase() -> {
                "03"
            }
            "April".uppercase() -> {
                "04"
            }
            "May".uppercase() -> {
                "05"
            }
            "June".uppercase() -> {
                "06"
            }
            "July".uppercase() -> {
                "07"
            }

            "August".uppercase() -> {
                "08"
            }
            "September".uppercase() -> {
                "09"
            }
            "October".uppercase() -> {
                "10"
            }
            "November".uppercase() -> {
                "11"
            }
            else -> {
                "12"
            }
        }
    }

    public fun getDayOfWeek(dayOfWeek: String): String {

        // The chosen abbreviation is uppercased afterwards, so "TUESDAY" gives "TUES"; unmatched
        // input gives "SUN".
        return when (dayOfWeek) {
            "Monday".uppercase() -> {
                "Mon"
            }
            "Tuesday".uppercase() -> {
                "Tues"
            }
            "Wednesday".uppercase() -> {
                "Wed"
            }
            "Thursday".uppercase() -> {
                "Thurs"
            }
            "Friday".uppercase() -> {
                "Fri"
            }
            "Saturday".uppercase() -> {
                "Sat"
            }
            else -> {
                "Sun"
            }
        }.uppercase()
    }

    public fun getDay(day: String): String {


        // Only one-character strings are padded, so "7" becomes "07"; empty or longer strings such
        // as "123" return unchanged.
        return when (day.length) {
            1 -> {
                "0$day"
            }
            else -> {
                day
            }
        }
    }
}
