/*
 * Walks the settings page. Each legal row opens the in-app web page with its own title and
 * address, and its back arrow returns to settings. The Twitter row starts an outside VIEW intent,
 * and the back arrow on settings returns home. opensWebPage ends back on the settings page, so its
 * calls can be chained.
 */
package com.app.vieutopia.settings

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import com.app.vieutopia.MainActivity
import com.app.vieutopia.R
import com.app.vieutopia.click
import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.constants.NetworkConstants
import com.app.vieutopia.openHome
import com.app.vieutopia.waitForPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun MainActivity.opensWebPage(row: Int, title: String, address: String) {
        click(row)
        waitForPage(R.id.webpage_dest)
        assertEquals(title, findViewById<TextView>(R.id.page_title_tv).text.toString())
        // The WebView shadow reports the address the page asked to load; nothing is fetched.
        assertEquals(address, shadowOf(findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        click(R.id.left_arrow_iv)
        waitForPage(R.id.setting_dest)
    }

    @Test
    fun settingsOpenTheWebPagesAndTwitterAndGoBack() {
        val app = openHome()
        app.click(R.id.menu_trigger_iv)
        app.waitForPage(R.id.setting_dest)

        app.opensWebPage(R.id.terms_and_conditions_cl, ConfigurationConstants.TERMS_AND_CONDITIONS_WEB_TITLE,
            ConfigurationConstants.TERMS_AND_CONDITIONS_WEB_ADDRESS)
        app.opensWebPage(R.id.privacy_and_policy_cl, ConfigurationConstants.PRIVACY_AND_POLICY_WEB_TITLE,
            ConfigurationConstants.PRIVACY_AND_POLICY_WEB_ADDRESS)

        app.click(R.id.follow_us_on_twitter_cl)
        // The Twitter row leaves the app, so it is checked through the next started intent and not
        // through a page.
        val twitter = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, twitter.action)
        assertEquals(Uri.parse(NetworkConstants.VIEUTOPIA_TWITTER), twitter.data)

        app.click(R.id.left_arrow_iv)
        app.waitForPage(R.id.home_dest)
    }
}
