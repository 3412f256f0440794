/*
 * Drives the whole app under Robolectric to check when a "picture ready" notification is posted
 * and when a page asks the user to turn notifications on. The NotificationManager shadow counts
 * posted notifications and lets a test switch them off. ShadowDialog's list of shown dialogs
 * tells, by its size before and after a page opens, whether that page asked. Each asking test
 * answers a dialog and then opens the page again, so the order matters: a positive answer opens
 * the system settings and the page asks again next time, while a negative answer stops the asking.
 */
package com.app.vieutopia.notifications

import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.app.vieutopia.MainActivity
import com.app.vieutopia.R
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.click
import com.app.vieutopia.generate
import com.app.vieutopia.openHome
import com.app.vieutopia.launchAppController
import com.app.vieutopia.waitFor
import com.app.vieutopia.waitForPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun todaysImageSeen() {
        // Records today's image as opened before every test, so the first-open-of-the-day answer
        // is already spent when the app starts.
        DevicePreference.isFirstTimeOpenDailyImageToday(context)
    }

    @Test
    fun aPictureFinishedInTheBackgroundIsAnnouncedOnceAndInTheForegroundNot() {
        val controller = launchAppController()
        val app = controller.get()
        app.waitForPage(R.id.home_dest)
        app.generate("a quiet harbour", 2)
        app.waitForPage(R.id.waiting_dest)
        // Pausing and stopping sends the activity to the background while the picture is still
        // being made, which must post exactly one notification.
        controller.pause().stop()
        waitFor("the ready notification") { notifications.size() == 1 }
        // The shadow of the tap's PendingIntent exposes the Intent it would send, which must open
        // MainActivity.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)

        controller.start().resume()
        app.waitForPage(R.id.result_dest)
        // Clears the first notification so that the zero count at the end measures only the
        // generation done in the foreground.
        context.getSystemService(NotificationManager::class.java).cancelAll()
        app.click(R.id.home_iv)
        app.waitForPage(R.id.home_dest)
        app.generate("a quiet harbour", 2)
        app.waitForPage(R.id.result_dest)
        assertEquals(0, notifications.size())
    }

    /** The dialog asking for notifications that the page in front shows now, if any. */
    private fun askedNow(shownBefore: Int): AlertDialog? =
        if (ShadowDialog.getShownDialogs().size > shownBefore) ShadowDialog.getLatestDialog() as AlertDialog else null

    private fun waitingPageAsks(): AlertDialog? {
        // Counting shown dialogs before the page opens lets askedNow tell a dialog from this page
        // apart from one shown earlier in the test.
        val before = ShadowDialog.getShownDialogs().size
        val app = openHome()
        app.generate("a paper boat", 1)
        app.waitForPage(R.id.waiting_dest)
        return askedNow(before)
    }

    private fun homeAsks(): AlertDialog? {
        val before = ShadowDialog.getShownDialogs().size
        openHome()
        return askedNow(before)
    }

    private fun AlertDialog.answer(which: Int) {
        getButton(which).performClick()
        // Idling the main looper runs what the click posted, such as starting the settings
        // activity, before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertOpensNotificationSettings(dialog: AlertDialog) {
        dialog.answer(DialogInterface.BUTTON_POSITIVE)
        // A positive answer must start the system's per-app notification settings, naming this
        // package.
        val settings = shadowOf(context).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun withNotificationsOffTheWaitingPageAsksUntilCancelled() {
        notifications.setNotificationsEnabled(false)
        assertOpensNotificationSettings(waitingPageAsks()!!)
        waitingPageAsks()!!.answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(null, waitingPageAsks())
    }

    @Test
    fun withNotificationsOffHomeAsksOnlyAfterTwoPicturesUntilCancelled() {
        notifications.setNotificationsEnabled(false)
        // With one generated picture counted, home does not ask. After the second one it does.
        DevicePreference.increaseGeneratedImages(context)
        assertEquals(null, homeAsks())
        DevicePreference.increaseGeneratedImages(context)
        val dialog = homeAsks()!!
        assertTrue(dialog.isShowing)
        assertOpensNotificationSettings(dialog)
        homeAsks()!!.answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(null, homeAsks())
    }
}
