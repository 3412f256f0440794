/*
 * Full-screen screen opened from a web notification. It shows the URL passed under
 * MyFirebaseMessagingService.WEB_URL in a WebView, and its back arrow starts MainActivity.
 * onCreate inflates the binding before calling initView and setListener, because both go through
 * binding, which throws until _binding is set. Full-screen mode is applied again on every
 * onResume.
 */
package com.app.vieutopia.uiLayer.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.app.vieutopia.MainActivity
import com.app.vieutopia.databinding.WebNotificationPageBinding
import com.app.vieutopia.services.MyFirebaseMessagingService

class WebNotificationActivity : AppCompatActivity() {

    private var _binding: WebNotificationPageBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = WebNotificationPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        setListener()
    }

    private fun initView() {
        val webUrl =  intent?.extras?.getString(MyFirebaseMessagingService.WEB_URL)

        // A scale of 100 renders the page at 100 percent instead of the WebView's default fit.
        binding.webview.setInitialScale(100)
        binding.webview.settings.javaScriptEnabled = true
        // If the extra is absent, toString turns null into the text "null", and that is passed to
        // loadUrl.
        binding.webview.loadUrl(webUrl.toString())
    }

    private fun setListener() {

        binding.leftArrowIv.setOnClickListener {
            // Starts MainActivity with no flags and leaves this activity on the back stack.
            val intent=Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        makeFullScreenAndHideActionBar()
    }

    private fun makeFullScreenAndHideActionBar() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
    }
}
