/*
 * Checks Google Play for a newer build through the in-app update API and chooses between an
 * immediate and a flexible update. One AppUpdateManager is created lazily and reused by every
 * call. checkAndUpdate stores the activity that later hosts the restart snackbar, so it must run
 * before popupSnackbarForCompleteUpdate. When an update is available, a listener is registered
 * that shows that snackbar once the download finishes and unregisters itself after installation.
 * The registered flag keeps at most one listener attached.
 */
package com.app.vieutopia.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.app.vieutopia.R
import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * This app Manager Util class is meant to check for play store app update using inapp-update
 * it accepts updated from play store one "flexibleUpdate" or immediate for strategy
 * */
object AppUpdateManagerUtil {
    private var appUpdateManager: AppUpdateManager? = null
    private lateinit var current_activity: AppCompatActivity
    lateinit var installStateUpdatedListener: InstallStateUpdatedListener
    private var registered = false

    /// PUBLIC INTERFACES
    fun getAppUpdateManager(context: Context): AppUpdateManager {
        // Double-checked creation, so concurrent first calls build only one manager; later calls
        // reuse the manager built from the first context they were given.
        if (appUpdateManager == null) {
            synchronized(this) {
                if (appUpdateManager == null) {
                    appUpdateManager = AppUpdateManagerFactory.create(context)
                }
            }
        }
        return appUpdateManager!!
    }

    fun checkAndUpdate(context: Context, current_activity: AppCompatActivity) {
        // Kept in the object so the snackbar, which runs later from the listener, can reach the
        // activity.
        this.current_activity = current_activity
        val appUpdateInfo = getAppUpdateManager(context).appUpdateInfo
        // A download that finished earlier only needs the restart prompt, and an update already
        // started by the app is resumed as immediate. Otherwise an available update goes through
        // the listener setup and type choice below.
        appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) popupSnackbarForCompleteUpdate()
            else if (appUpdateInfo.updateAvailability() ==
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) { // If an in-app update is already running, resume the update.
                getAppUpdateManager(context).startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    current_activity,
                    ConfigurationConstants.APP_UPDATE_CODE
                )
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                // Drops the listener from an earlier call, so repeated checks do not leave several
                // listeners each showing a snackbar.
                if (registered) getAppUpdateManager(context).unregisterListener(
                    installStateUpdatedListener
                )

                installStateUpdatedListener = InstallStateUpdatedListener { state ->
                    when(state.installStatus()) {
                        InstallStatus.CANCELED -> {}
                        InstallStatus.DOWNLOADING -> {}
                        InstallStatus.DOWNLOADED -> {
                            popupSnackbarForCompleteUpdate()
                        }
                        InstallStatus.FAILED -> {}
                        InstallStatus.INSTALLED -> {
                            // After installation the listener has no more work, so it detaches
                            // itself and clears the flag for the next check.
                            getAppUpdateManager(context).unregisterListener(installStateUpdatedListener)
                            registered = false
                        }
                        InstallStatus.INSTALLING -> {}
                        InstallStatus.PENDING -> {}
                        InstallStatus.UNKNOWN -> {}
                    }
                }
                getAppUpdateManager(context).registerListener(installStateUpdatedListener)
                registered = true
                // An available version code that is an exact multiple of the indicator constant
                // forces an immediate, blocking update; any other code falls through to the
                // flexible rule.
                if (appUpdateInfo.availableVersionCode() % ConfigurationConstants.IMMEDIATE_UPDATE_INDICATOR == 0) {//this code determines the type of update
                    getAppUpdateManager(context).startUpdateFlowForResult(// an immediate update
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        current_activity,
                        ConfigurationConstants.APP_UPDATE_CODE
                    )
                } else if ((appUpdateInfo.clientVersionStalenessDays() ?: - 1)
                    >= DevicePreference.getDAYS_FOR_FLEXIBLE_UPDATE(context)) { // a flexible update, once the version has been available long enough, at most once a day.
                    // When Play reports no staleness, -1 is compared instead. For example, with a
                    // stored threshold of 3 days the check fails and no flexible prompt appears.
                    if (DevicePreference.isFirstTimeCheckInAppUpdateToday(context))
                        getAppUpdateManager(context).startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            current_activity,
                            ConfigurationConstants.APP_UPDATE_CODE
                        )
                }
            }
        }
    }

    fun popupSnackbarForCompleteUpdate() {
        // Indefinite length keeps the prompt on screen until the user acts. The stored activity
        // must contain activity_main_layout.
        val snackbar: Snackbar = Snackbar.make(
            current_activity.findViewById(R.id.activity_main_layout),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART") {
            // completeUpdate installs the downloaded flexible update and restarts the app.
            getAppUpdateManager(snackbar.context).completeUpdate()
        }
        snackbar.setActionTextColor(current_activity.resources.getColor(R.color.snackbar_action_text_color))
        snackbar.show()
    }
}
