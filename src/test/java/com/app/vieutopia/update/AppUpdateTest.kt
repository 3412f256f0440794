/*
 * Checks when the app offers an in-app update and which flow it starts, using Play Core's
 * FakeAppUpdateManager. Before each test the store is written by reflection into
 * AppUpdateManagerUtil's private appUpdateManager field, and after it the field is set back to
 * null. The store's subclass records each flow type started and checks the request code. Tests
 * move the store through its states (available, stale, accepted, downloading, downloaded) and
 * reopen home to see how the app reacts.
 */
package com.app.vieutopia.update

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.vieutopia.MainActivity
import com.app.vieutopia.R
import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.openHome
import com.app.vieutopia.shownTexts
import com.app.vieutopia.utils.AppUpdateManagerUtil
import com.app.vieutopia.waitFor
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Play Store isn't here: app-update's FakeAppUpdateManager stands in for it. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val context = RuntimeEnvironment.getApplication()
    /** The update flows the app started, by type. */
    private val flows = mutableListOf<Int>()
    private val store = object : FakeAppUpdateManager(context) {
        override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
            // Every flow must use APP_UPDATE_CODE, the code the tests below feed back through
            // callOnActivityResult.
            assertEquals(ConfigurationConstants.APP_UPDATE_CODE, requestCode)
            flows += type
            return super.startUpdateFlowForResult(info, type, activity, requestCode)
        }
    }
    /**
     * AppUpdateManagerUtil is a Kotlin object, so the object itself is the receiver passed to set.
     */
    private val managerField = AppUpdateManagerUtil::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }

    @Before
    fun handTheStoreIn() {
        managerField.set(AppUpdateManagerUtil, store)
    }

    @After
    fun takeTheStoreBack() = managerField.set(AppUpdateManagerUtil, null)

    private val MainActivity.snackbarShown
        get() = shownTexts(window.decorView).contains("An update has just been downloaded.")

    /**
     * Searches the view tree depth first for a TextView with exactly this text, here the
     * snackbar's RESTART action.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aFlexibleUpdateWaitsForItsStalenessAndIsOfferedOnceADay() {
        store.setUpdateAvailable(28)
        // A staleness of 0 brings no offer, while 1 day does, matching the starting wait of 1 from
        // DevicePreference.
        store.setClientVersionStalenessDays(0)
        openHome()
        assertFalse(store.isConfirmationDialogVisible)

        store.setClientVersionStalenessDays(1)
        val app = openHome()
        assertTrue(store.isConfirmationDialogVisible)
        store.userRejectsUpdate()
        // Two cancelled results move the wait through 1 and then 2, and an OK result resets it to
        // 1.
        repeat(2) { shadowOf(app).callOnActivityResult(ConfigurationConstants.APP_UPDATE_CODE, Activity.RESULT_CANCELED, null) }
        assertEquals(2, DevicePreference.getDAYS_FOR_FLEXIBLE_UPDATE(context))
        shadowOf(app).callOnActivityResult(ConfigurationConstants.APP_UPDATE_CODE, Activity.RESULT_OK, null)
        assertEquals(1, DevicePreference.getDAYS_FOR_FLEXIBLE_UPDATE(context))

        // Reopening home the same day starts no second flow, so only one FLEXIBLE entry is
        // recorded.
        openHome()
        assertEquals(listOf(AppUpdateType.FLEXIBLE), flows)
    }

    @Test
    fun aDownloadedUpdateAsksForTheRestartThatInstallsIt() {
        store.setUpdateAvailable(28)
        store.setClientVersionStalenessDays(3)
        var app = openHome()
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        // A finished download shows the restart snackbar. Reopening home shows it again, and
        // RESTART brings up the store's install splash screen.
        waitFor("the snackbar") { app.snackbarShown }

        app = openHome()
        waitFor("the snackbar") { app.snackbarShown }
        find(app.window.decorView, "RESTART")!!.performClick()
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun aVersionCodeThatIsAMultipleOfTheIndicatorIsImmediateAndResumedWhileInProgress() {
        // Three times IMMEDIATE_UPDATE_INDICATOR is a multiple of it, which selects the immediate
        // flow without setting any staleness.
        store.setUpdateAvailable(ConfigurationConstants.IMMEDIATE_UPDATE_INDICATOR * 3)
        openHome()
        assertTrue(store.isImmediateFlowVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()
        val inProgress = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        // While the download runs, the store reports an update in progress. Reopening home then
        // starts the immediate flow again, giving two IMMEDIATE entries.
        assertEquals(inProgress, store.appUpdateInfo.result.updateAvailability())

        openHome()
        assertEquals(listOf(AppUpdateType.IMMEDIATE, AppUpdateType.IMMEDIATE), flows)
    }
}
