package com.app.vieutopia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.databinding.ActivityMainBinding
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel
import com.app.vieutopia.utils.AppUpdateManagerUtil
import com.app.vieutopia.utils.FirebaseUserBehaviorUtils

/**
 * The start: hosts the pages of main_scene_nav_graph in fragment_container_view.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * The same activity-scoped instance that the fragments get from activityViewModels().
     */
    private val aigcViewModel: AigcViewModel by viewModels()

    /**
     * onCreate never calls super.onActivityResult routing itself; the channel is made before the
     * first analytics or update call, so a notification posted later has its channel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Creating a channel whose id already exists does not change its importance, so calling
        // this on every start is harmless.
        createNotificationChannel()
        FirebaseUserBehaviorUtils.openApp(applicationContext)
        AppUpdateManagerUtil.checkAndUpdate(applicationContext, this)
    }

    override fun onStart() {
        super.onStart()
        // The app counts as in the background from onStop to onStart, not from onPause, so a
        // dialog or split screen over it still counts as the foreground.
        aigcViewModel.appIsInBackground = false
    }

    override fun onStop() {
        super.onStop()
        aigcViewModel.appIsInBackground = true
    }

    /**
     * Every notification of the app is posted on this channel.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            getString(R.string.vieutopia_fcm_notification_channel_id),
            getString(R.string.vieutopia_fcm_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // A null NotificationManager skips the channel without an error.
        ContextCompat.getSystemService(this, NotificationManager::class.java)
            ?.createNotificationChannel(channel)
    }

    /**
     * The in-app update flow's answer: a declined update is offered again only after a longer
     * staleness, an accepted one starts the count over.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first, so fragments still get their own results; any other request code stops
        // here.
        if (requestCode != ConfigurationConstants.APP_UPDATE_CODE) return
        // Any result code other than these two leaves the staleness as it is.
        when (resultCode) {
            RESULT_OK -> DevicePreference.resumeDAYS_FOR_FLEXIBLE_UPDATE(applicationContext)
            RESULT_CANCELED -> DevicePreference.setDAYS_FOR_FLEXIBLE_UPDATE(applicationContext)
        }
    }
}
