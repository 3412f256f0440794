package com.app.vieutopia

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTheHomePageWithAllStyles() {
        // Today's image of the day has been seen already, so the start stays on home.
        DevicePreference.isFirstTimeOpenDailyImageToday(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val styles = activity.findViewById<RecyclerView>(R.id.styles_rv)
        assertEquals(25, styles.adapter!!.itemCount)
    }
}
