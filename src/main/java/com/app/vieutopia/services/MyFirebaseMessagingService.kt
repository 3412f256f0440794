/*
 * Turns incoming Firebase Cloud Messaging pushes that carry a notification payload into system
 * notifications, choosing the tap target from the data payload. A valid webUrl opens
 * WebNotificationActivity. Failing that, a valid imageUrl opens ImageNotificationActivity.
 * Otherwise the app's own launch intent is used. The URL travels as an intent extra under the same
 * key constants that those activities read back. A message whose eventName is the daily-image
 * event is shown only while DevicePreference reports that the daily image has not yet been opened
 * today. Refreshed registration tokens are passed on to sendRegistrationToServer.
 */
package com.app.vieutopia.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat

import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.uiLayer.activities.ImageNotificationActivity
import com.app.vieutopia.uiLayer.activities.WebNotificationActivity
import com.app.vieutopia.uiLayer.utils.sendNotification
import com.app.vieutopia.utils.ValidationUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object{
        private const val TAG = "MyFirebaseMsgService"
        /**
         * These keys serve twice: they read fields from the data payload, and they name the intent
         * extras that the notification activities read back.
         */
        const val WEB_URL = "webUrl"
        const val IMAGE_URL = "imageUrl"
        const val EVENT_NAME = "eventName"
        /**
         * Matched exactly, case and spaces included, against the eventName field.
         */
        const val EVENT_DAILY_IMAGE = "image of the day"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")


        // Read the data payload, if any.
        var webUrl = ""
        var imageUrl = ""
        var eventName = ""
        when {
            remoteMessage.data != null -> {
                Log.d(TAG, "Message data payload: ${remoteMessage.data}")

                // A missing key gives null, and Kotlin's nullable toString turns that into the
                // text "null", not an empty string. For absent keys the empty checks below pass,
                // and ValidationUtils.urlValidation alone decides.
                imageUrl = remoteMessage.data[IMAGE_URL].toString()
                webUrl = remoteMessage.data[WEB_URL].toString()
                eventName = remoteMessage.data[EVENT_NAME].toString()

            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // Without a body, the title is the message's text.
            val text = it.body ?: it.title.orEmpty()

            // The web link takes priority: if both URLs are valid, only the web page is offered.
            if (webUrl != "" && ValidationUtils.urlValidation(webUrl)){
                val intent = Intent(this, WebNotificationActivity::class.java)
                intent.apply {
                    // CLEAR_TASK only works together with NEW_TASK; the pair starts the target in
                    // a fresh task, with any existing task of the app cleared.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(WEB_URL, webUrl)
                }
                // Every branch uses the request code FCM_NOTIFICATION_ID. Two web notifications
                // therefore resolve to one PendingIntent, and FLAG_UPDATE_CURRENT writes the
                // newest URL into it. Tapping an older notification then opens the latest page.
                // FLAG_IMMUTABLE is needed because Android 12 and later require the mutability to
                // be stated explicitly.
                val contentPendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    ConfigurationConstants.FCM_NOTIFICATION_ID,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                sendNotification(text, contentPendingIntent)

            }else if (imageUrl != "" && ValidationUtils.urlValidation(imageUrl)){

                val intent = Intent(this, ImageNotificationActivity::class.java)
                intent.apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(IMAGE_URL, imageUrl)
                }
                val contentPendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    ConfigurationConstants.FCM_NOTIFICATION_ID,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                sendNotification(text, contentPendingIntent)

            }else{
                // Launch intent of this app
                val notifyIntent = applicationContext.packageManager
                    .getLaunchIntentForPackage(applicationContext.packageName)

                // Create the PendingIntent
                val contentPendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    ConfigurationConstants.FCM_NOTIFICATION_ID,
                    notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // Any other event name, including the text "null" from a missing key, is shown
                // without the daily check.
                if (eventName == EVENT_DAILY_IMAGE){
                   // The check only reads the preference; it does not mark the daily image as
                   // opened.
                   if (DevicePreference.isFirstTimeOpenDailyImageTodayReadOnly(applicationContext)){
                       sendNotification(text, contentPendingIntent)
                   }
                }else {
                    sendNotification(text, contentPendingIntent)
                }

            }

        }
    }

    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        // The token value itself is kept out of the log.
        Log.d(TAG, "Refreshed token")


        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String,contentPendingIntent:PendingIntent) {
        // The double-bang throws if the system returns no NotificationManager.
        val manager = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)

        // This resolves to the NotificationManager extension imported from uiLayer.utils, not to
        // this private method.
        manager!!.sendNotification(
            messageBody,
            applicationContext, contentPendingIntent)

    }
}
