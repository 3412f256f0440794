/*
 * Posts the single "picture ready" notification, whose tap relaunches the app, and reports whether
 * the user allows notifications at all.
 */
package com.app.vieutopia.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.uiLayer.utils.sendNotification

object NotificationUtils {
    private const val AIGC_DONE_MESSAGE = "Your picture is ready. Tap to see it!"

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Posts the "your picture is ready" notification; its tap brings the app back to the front.
     */
    fun sendNotification(context: Context) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The request code is FCM_NOTIFICATION_ID, and FLAG_UPDATE_CURRENT reuses a matching
        // PendingIntent with fresh extras; the platform requires a mutability flag such as
        // FLAG_IMMUTABLE.
        val contentPendingIntent = PendingIntent.getActivity(
            context,
            ConfigurationConstants.FCM_NOTIFICATION_ID,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // With no NotificationManager the call is skipped and nothing is posted.
        ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?.sendNotification(AIGC_DONE_MESSAGE, context, contentPendingIntent)
    }
}
