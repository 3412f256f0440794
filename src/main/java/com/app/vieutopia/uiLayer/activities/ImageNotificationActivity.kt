/*
 * Full-screen screen opened from an image notification. It loads the URL passed under
 * MyFirebaseMessagingService.IMAGE_URL into an image view with Glide, and its back arrow starts
 * MainActivity. onCreate inflates the binding before calling initView and setListener, because
 * both go through binding, which throws until _binding is set. Full-screen mode is applied again
 * on every onResume.
 */
package com.app.vieutopia.uiLayer.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.app.vieutopia.MainActivity
import com.app.vieutopia.databinding.ImageNotificationPageBinding
import com.app.vieutopia.services.MyFirebaseMessagingService
import com.bumptech.glide.Glide

class ImageNotificationActivity : AppCompatActivity() {

    private var _binding: ImageNotificationPageBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ImageNotificationPageBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initView()
        setListener()
    }

    private fun initView() {
        // If the extra is absent, toString turns null into the text "null", and Glide receives
        // that as the source.
        val imageUrl =  intent?.extras?.getString(MyFirebaseMessagingService.IMAGE_URL)
        Glide.with(this)
            .load(imageUrl.toString())
            .into(binding.imageview)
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
