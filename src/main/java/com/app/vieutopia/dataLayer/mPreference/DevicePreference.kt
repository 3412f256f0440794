/*
 * Keeps small per-device state in one private SharedPreferences file: a generated device id,
 * one-shot first-time flags, a count of generated images, last-seen date parts, and a growing
 * interval for flexible update prompts. Every write goes through commit, so the value is on disk
 * when the call returns. isNotSame drives the change checks. It compares a stored string with a
 * new one and saves the new one when they differ, so each check both reads and moves the state
 * forward. The flexible-update pair F1/F2 is advanced by setDAYS_FOR_FLEXIBLE_UPDATE and read back
 * by getDAYS_FOR_FLEXIBLE_UPDATE.
 */
package com.app.vieutopia.dataLayer.mPreference

import android.content.Context
import android.content.SharedPreferences
import com.app.vieutopia.constants.ConfigurationConstants
import java.time.LocalDateTime
import java.util.UUID

object DevicePreference {
    private const val DEVICE_PREFERENCE = "DevicePreference"
    private const val DEVICE_ID = "deviceId"
    private const val IS_USER_FIRST_TIME_SET_NOTIFICATION =
        "isUserFirstTimeSetNotification"
    private const val IS_USER_FIRST_TIME_SET_FCM_NOTIFICATION = "isUserFirstTimeSetFcmNotification"
    private const val YEAR = "year"
    private const val MONTH = "month"
    private const val DAY = "day"
    private const val HOUR = "hour"
    private const val GENERATED_IMAGE_NUM = "generatedImageNum"
    private const val IS_USER_FIRST_TIME_SET_VIEUTOPIA_EVENTS_NOTIFICATION =
        "isUserFirstTimeSetVieutopiaEventsNotification"
    private const val DATE_FOR_DAILY_IMAGE = "date_for_daily_image"
    private const val DATE_FOR_IN_APP_UPDATE = "date_for_in_app_update"
    /**
     * F1 and F2 hold two consecutive terms of the update interval sequence; only F2 is ever
     * returned to callers.
     */
    private const val DAYS_FOR_FLEXIBLE_UPDATE_F1 = "DAYS_FOR_FLEXIBLE_UPDATE_F1"
    private const val DAYS_FOR_FLEXIBLE_UPDATE_F2 = "DAYS_FOR_FLEXIBLE_UPDATE_F2"

    /**
     * Returns the saved id, or creates and saves one on the first call, so later calls return the
     * same id until the app data is cleared.
     */
    fun getDeviceId(context: Context): String {
        val prefix = if (ConfigurationConstants.GOOGLE_USER) ConfigurationConstants.GOOGLE_USER_PREFIX else ""
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        // A stored empty string counts as no id, and a new one is generated.
        return if (sharedPreferences.getString(DEVICE_ID, "") != "") {
            sharedPreferences.getString(DEVICE_ID, "").toString()
        } else {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // With GOOGLE_USER false the prefix is empty, giving "android_" followed by a random
            // UUID.
            val deviceId = "${prefix}android_${UUID.randomUUID()}"
            editor.putString(DEVICE_ID, deviceId)
            editor.commit()
            deviceId
        }
    }

    /**
     * Reads true until setUserFirstTimeSetNotification stores false; nothing in this object sets
     * it back to true.
     */
    fun isUserFirstTimeSetNotification(context: Context): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(IS_USER_FIRST_TIME_SET_NOTIFICATION, true)
    }

    fun setUserFirstTimeSetNotification(context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean(IS_USER_FIRST_TIME_SET_NOTIFICATION, false)
        editor.commit()
    }

    /**
     * Returns true and saves value when the stored string is missing or different, and false when
     * they match. Two calls with the same value return true, then false. An empty value always
     * returns true.
     */
    fun isNotSame(context: Context, KEY_NAME: String, value: String): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        val oldValue = sharedPreferences.getString(KEY_NAME, "").toString()
        if (oldValue == "" || oldValue != value) {
            // the stored value differs, remember the new one
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString(KEY_NAME, value)
            editor.commit()
            return true
        }
        return false
    }

    /**
     * Each unit is kept under its own key and compared alone, so hour "9" today after hour "9"
     * yesterday returns false.
     */
    fun isNotSameYear(context: Context, year: String): Boolean {
        return isNotSame(context, YEAR, year)
    }

    fun isNotSameMonth(context: Context, month: String): Boolean {
        return isNotSame(context, MONTH, month)
    }

    fun isNotSameDay(context: Context, day: String): Boolean {
        return isNotSame(context, DAY, day)
    }

    fun isNotSameHour(context: Context, hour: String): Boolean {
        return isNotSame(context, HOUR, hour)
    }

    /**
     * The count starts at 0, so this turns true after the second increaseGeneratedImages call.
     */
    fun hasGeneratedAtLeastTwoImages(context: Context): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        return sharedPreferences.getInt(GENERATED_IMAGE_NUM, 0) >= 2
    }

    /**
     * Adds one to the stored count; the first call stores 1.
     */
    fun increaseGeneratedImages(context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        val generatedNum = sharedPreferences.getInt(GENERATED_IMAGE_NUM, 0)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putInt(GENERATED_IMAGE_NUM, generatedNum + 1)
        editor.commit()
    }

    fun isUserFirstTimeSetVieutopiaEventsNotification(context: Context): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(IS_USER_FIRST_TIME_SET_VIEUTOPIA_EVENTS_NOTIFICATION, true)
    }

    fun setUserFirstTimeSetVieutopiaEventsNotification(context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean(IS_USER_FIRST_TIME_SET_VIEUTOPIA_EVENTS_NOTIFICATION, false)
        editor.commit()
    }

    /**
     * Returns F2, or the configured minimum if F2 has never been written.
     */
    fun getDAYS_FOR_FLEXIBLE_UPDATE(context: Context): Int {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        return sharedPreferences.getInt(
            DAYS_FOR_FLEXIBLE_UPDATE_F2,
            ConfigurationConstants.DAYS_FOR_FLEXIBLE_UPDATE_MINIMUN
        )
    }

    /**
     * Moves the pair one Fibonacci step: F1 takes the old F2 and F2 becomes their sum. With
     * minimum m and nothing stored yet, F2 goes m, 2m, 3m, 5m over successive calls.
     */
    fun setDAYS_FOR_FLEXIBLE_UPDATE(context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        val currentF1 = sharedPreferences.getInt(DAYS_FOR_FLEXIBLE_UPDATE_F1, 0)
        val currentF2 = sharedPreferences.getInt(
            DAYS_FOR_FLEXIBLE_UPDATE_F2,
            ConfigurationConstants.DAYS_FOR_FLEXIBLE_UPDATE_MINIMUN
        )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putInt(DAYS_FOR_FLEXIBLE_UPDATE_F1, currentF2)
        editor.putInt(DAYS_FOR_FLEXIBLE_UPDATE_F2, currentF1 + currentF2)
        editor.commit()
    }

    /**
     * Resets only F2 to the minimum and leaves F1 as it was. From F1=2m, F2=3m this gives F2=m,
     * and the next set call gives F1=m, F2=3m.
     */
    fun resumeDAYS_FOR_FLEXIBLE_UPDATE(context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putInt(DAYS_FOR_FLEXIBLE_UPDATE_F2, ConfigurationConstants.DAYS_FOR_FLEXIBLE_UPDATE_MINIMUN)
        editor.commit()
    }

    /**
     * Compares the stored date with today's ISO date (yyyy-MM-dd in the device's default zone)
     * without saving anything, so it can be asked repeatedly.
     */
    fun isFirstTimeOpenDailyImageTodayReadOnly(context: Context): Boolean {
        val now = LocalDateTime.now()
        val nowDate = now.toLocalDate().toString()
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
        return (sharedPreferences.getString(DATE_FOR_DAILY_IMAGE, "").toString() != nowDate)
    }


    /**
     * The first call on a given day returns true and records that date; later calls on the same
     * day return false.
     */
    fun isFirstTimeOpenDailyImageToday(context: Context): Boolean {
        val now = LocalDateTime.now()
        val nowDate = now.toLocalDate().toString()
        return isNotSame(context, DATE_FOR_DAILY_IMAGE, nowDate)
    }

    /**
     * Same daily pattern under a separate key, so the update check and the daily image check each
     * get their own first call per day.
     */
    fun isFirstTimeCheckInAppUpdateToday(context: Context): Boolean {
        val now = LocalDateTime.now()
        val nowDate = now.toLocalDate().toString()
        return isNotSame(context, DATE_FOR_IN_APP_UPDATE, nowDate)
    }

}
