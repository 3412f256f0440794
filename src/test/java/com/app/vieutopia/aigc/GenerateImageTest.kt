package com.app.vieutopia.aigc

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.vieutopia.R
import com.app.vieutopia.constants.ResourceConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.dataLayer.repositories.AigcRepository
import com.app.vieutopia.MainActivity
import com.app.vieutopia.click
import com.app.vieutopia.launchApp
import com.app.vieutopia.offMainThread
import com.app.vieutopia.waitFor
import com.app.vieutopia.waitForPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GenerateImageTest {
    private lateinit var app: MainActivity

    @Before
    fun openHome() {
        DevicePreference.isFirstTimeOpenDailyImageToday(RuntimeEnvironment.getApplication())
        app = launchApp()
        app.waitForPage(R.id.home_dest)
    }

    private fun generate(prompt: String, style: Int) {
        app.findViewById<TextView>(R.id.prompt_input_tiet).text = prompt
        val styles = app.findViewById<RecyclerView>(R.id.styles_rv)
        styles.scrollToPosition(style)
        waitFor("style card") { styles.findViewHolderForAdapterPosition(style) != null }
        styles.findViewHolderForAdapterPosition(style)!!.itemView.findViewById<android.view.View>(R.id.style_cv).performClick()
        app.click(R.id.generate_ai_bt)
    }

    @Test
    fun promptAndStyleGoThroughTheWaitingPageToTheResultAndIntoRecents() {
        generate("a red fox in the snow", 3)

        app.waitForPage(R.id.waiting_dest)
        val caption = app.findViewById<TextView>(R.id.waiting_title_tv).text.toString()
        assertTrue(caption, ResourceConstants.waitingTitles.any { caption == "\"$it\"" })

        app.waitForPage(R.id.result_dest)
        assertEquals("\"a red fox in the snow\"", app.findViewById<TextView>(R.id.result_title_tv).text.toString())
        waitFor("the picture") { app.findViewById<ImageView>(R.id.result_iv).drawable is BitmapDrawable }

        val recents = offMainThread { AigcRepository.getAllRecents(app.applicationContext) }
        assertEquals(listOf("a red fox in the snow" to 3), recents.map { it.prompt to it.style })
        assertTrue(recents[0].imageUrl, recents[0].imageUrl.contains("/apis/access_final?username="))

        // Back from a freshly generated result lands on home.
        app.click(R.id.left_arrow_iv)
        app.waitForPage(R.id.home_dest)
    }
}
