/*
 * Checks how MyFirebaseMessagingService turns an incoming message into a notification, where a tap
 * on it leads, and how the two pages such a tap can open behave. Each message goes through
 * deliver, which clears the shade, hands the message to a newly set-up service and reads back the
 * one posted notification; null means nothing was posted. The data keys pick the target. An https
 * webUrl opens WebNotificationActivity. Otherwise an https imageUrl opens
 * ImageNotificationActivity. Any other case, such as plain text or an ftp link, opens
 * MainActivity.
 */
package com.app.vieutopia.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import com.app.vieutopia.MainActivity
import com.app.vieutopia.R
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.server
import com.app.vieutopia.services.MyFirebaseMessagingService
import com.app.vieutopia.uiLayer.activities.ImageNotificationActivity
import com.app.vieutopia.uiLayer.activities.WebNotificationActivity
import com.app.vieutopia.waitFor
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(manager)

    /** Delivers a message as the messaging host would; returns what its notification's tap opens. */
    private fun deliver(data: Map<String, String>, body: String? = "Something new", title: String? = null): Intent? {
        // Clears earlier notifications so that singleOrNull sees only the one this message posts.
        manager.cancelAll()
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage("sender", data, RemoteMessage.Notification(body, title)))
        // singleOrNull also gives null when more than one notification is present, so a message
        // that posted two would read as posting none.
        val posted: Notification = notifications.allNotifications.singleOrNull() ?: return null
        assertEquals(context.getString(R.string.vieutopia_fcm_notification_channel_id), posted.channelId)
        // The shown text must be the body, or the title when the body is null.
        assertEquals(body ?: title, posted.extras.getString(Notification.EXTRA_TEXT))
        return shadowOf(posted.contentIntent).savedIntent
    }

    @Test
    fun aMessageIsPostedAndItsTapOpensTheLinkTheImageOrTheApp() {
        val web = deliver(mapOf("webUrl" to "https://example.com/news", "imageUrl" to "https://example.com/a.png"))!!
        assertEquals(WebNotificationActivity::class.java.name, web.component?.className)
        assertEquals("https://example.com/news", web.getStringExtra(MyFirebaseMessagingService.WEB_URL))

        val image = deliver(mapOf("webUrl" to "not a link", "imageUrl" to "https://example.com/a.png"))!!
        assertEquals(ImageNotificationActivity::class.java.name, image.component?.className)
        assertEquals("https://example.com/a.png", image.getStringExtra(MyFirebaseMessagingService.IMAGE_URL))

        // Missing keys arrive as the text "null", which is no link.
        assertEquals(MainActivity::class.java.name, deliver(emptyMap())!!.component?.className)
        // An ftp image link is not accepted as an image target, so the tap falls back to the app.
        assertEquals(MainActivity::class.java.name, deliver(mapOf("imageUrl" to "ftp://example.com/a.png"))!!.component?.className)
        // A message with a title and no body shows its title.
        assertEquals(MainActivity::class.java.name, deliver(emptyMap(), body = null, title = "New styles")!!.component?.className)
    }

    @Test
    fun theImageOfTheDayMessageIsPostedOnlyUntilTodaysImageIsOpened() {
        val imageOfTheDay = mapOf("eventName" to MyFirebaseMessagingService.EVENT_DAILY_IMAGE)
        assertEquals(MainActivity::class.java.name, deliver(imageOfTheDay)!!.component?.className)
        // Recording today's image as opened stops further image-of-the-day messages from being
        // posted. Messages with other event names are still posted.
        DevicePreference.isFirstTimeOpenDailyImageToday(context)
        assertNull(deliver(imageOfTheDay))
        assertEquals(MainActivity::class.java.name, deliver(mapOf("eventName" to "sale"))!!.component?.className)
    }

    @Test
    fun theNotificationPagesShowTheirLinkAndImageAndLeadOnlyToTheApp() {
        // setup takes the page through create, start and resume, with the link passed as an extra.
        val web = Robolectric.buildActivity(WebNotificationActivity::class.java,
            Intent().putExtra(MyFirebaseMessagingService.WEB_URL, "https://example.com/news")).setup().get()
        assertEquals("https://example.com/news", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        // Back does not finish these pages. Only the left arrow leaves, and it does so by starting
        // MainActivity.
        web.onBackPressed()
        assertFalse(web.isFinishing)
        web.findViewById<ImageView>(R.id.left_arrow_iv).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(web).nextStartedActivity.component?.className)

        val link = "${server.url}/static/image_of_the_day.png"
        val image = Robolectric.buildActivity(ImageNotificationActivity::class.java,
            Intent().putExtra(MyFirebaseMessagingService.IMAGE_URL, link)).setup().get()
        // The picture is loaded over HTTP off the test's thread, so the test polls until the
        // ImageView has a drawable.
        waitFor("the picture") { image.findViewById<ImageView>(R.id.imageview).drawable != null }
        image.onBackPressed()
        assertFalse(image.isFinishing)
        image.findViewById<ImageView>(R.id.left_arrow_iv).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(image).nextStartedActivity.component?.className)
        // Runs what the arrow click left queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
