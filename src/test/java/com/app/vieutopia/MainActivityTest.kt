package com.app.vieutopia

import androidx.recyclerview.widget.RecyclerView
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTheHomePageWithAllStyles() {
        // Today's image of the day has been seen already, so the start stays on home.
        DevicePreference.isFirstTimeOpenDailyImageToday(RuntimeEnvironment.getApplication())
        val activity = launchApp()
        activity.waitForPage(R.id.home_dest)

        val styles = activity.findViewById<RecyclerView>(R.id.styles_rv)
        assertEquals(25, styles.adapter!!.itemCount)
    }
}
