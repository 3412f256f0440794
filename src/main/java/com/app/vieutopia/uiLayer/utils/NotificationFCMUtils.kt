/*
 * Extension functions on NotificationManager. One posts a single auto-cancelling notification on
 * the FCM channel, titled with the channel name, that opens the given PendingIntent when tapped.
 * The other clears every notification this app has posted.
 */
package com.app.vieutopia.uiLayer.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.app.vieutopia.R
import com.app.vieutopia.constants.ConfigurationConstants

fun NotificationManager.sendNotification(
    messageBody: String,
    applicationContext: Context,
    contentPendingIntent: PendingIntent
) {
    val builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.vieutopia_fcm_notification_channel_id)
    )
        .setSmallIcon(R.drawable.vieutopia_logo)
        .setContentTitle(applicationContext.getString(R.string.vieutopia_fcm_notification_channel_name))
        .setContentText(messageBody)
        .setContentIntent(contentPendingIntent)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)
    // A fixed ID means each new message replaces the previous notification instead of stacking
    // beside it.
    notify(ConfigurationConstants.FCM_NOTIFICATION_ID, builder.build())
}

fun NotificationManager.cancelNotifications() {
    cancelAll()
}
