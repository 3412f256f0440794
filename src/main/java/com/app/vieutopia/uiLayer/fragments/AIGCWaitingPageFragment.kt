/*
 * Shows a waiting screen while an image is generated through the activity-scoped AigcViewModel,
 * rotating a random title, tip and matching image on a timer. onViewCreated sets up the views,
 * registers observers, may ask once about notifications, and then starts generation. A non-null
 * result bitmap moves on to the result screen, while a non-null error message shows a toast and
 * goes home. onStop logs an analytics event, and onDestroyView clears the binding, resets the view
 * model's waiting-page state and dismisses any dialog.
 */
package com.app.vieutopia.uiLayer.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.vieutopia.R
import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.constants.ResourceConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.databinding.FragmentAigcWaitingPageBinding
import com.app.vieutopia.domainLayer.GenerateRandomNumberUseCase
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel
import com.app.vieutopia.utils.FirebaseUserBehaviorUtils
import com.app.vieutopia.utils.NotificationUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIGCWaitingPageFragment : Fragment() {

    /**
     * Scoped to the activity, so the generation request and its result outlive this fragment and
     * stay reachable from the screen navigated to next.
     */
    private val aigcViewModel: AigcViewModel by activityViewModels()

    private var alertDialog: AlertDialog? = null

    private var _binding: FragmentAigcWaitingPageBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAigcWaitingPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseUserBehaviorUtils.enterWaitingPage()

        initView()
        observe()
        openNotification()
        // Observers are registered before the request starts, so both the result and the error
        // path are already listening.
        startServerRequest()
    }

    private fun initView() {
        Glide.with(this).load(R.drawable.waiting).into(binding.waitingGifIv)
        updateImage()

        cycleImage()
    }

    private fun updateImage() {
        // The title index also picks the image below, so waitingsResource needs an entry for every
        // index that waitingTitles can yield.
        val titleIndex = GenerateRandomNumberUseCase.generateRandomInt(0, ResourceConstants.waitingTitles.size)
        val tipIndex = GenerateRandomNumberUseCase.generateRandomInt(0, ResourceConstants.waitingTips.size)
        binding.waitingTitleTv.text = String.format(resources.getString(R.string.quote_text), ResourceConstants.waitingTitles[titleIndex])
        binding.waitingTipTv.text = String.format(resources.getString(R.string.quote_text), ResourceConstants.waitingTips[tipIndex])
        // the image follows the chosen title
        binding.waitingIv.setImageResource(ResourceConstants.waitingsResource[titleIndex])
    }

    private fun cycleImage() {
        // The loop never exits on its own; it stops when the view lifecycle scope is cancelled as
        // the view is destroyed, which keeps updateImage from touching a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                // The sleep runs on an IO thread so the main thread keeps drawing; control then
                // returns to the main dispatcher for the view update.
                withContext(Dispatchers.IO) {
                    Thread.sleep(ConfigurationConstants.WAITING_TIME_INTERVAL)
                }
                updateImage()
            }
        }
    }

    private fun observe() {
        aigcViewModel.bitmapOfResultImage.observe(viewLifecycleOwner) {
            // Null values are skipped, so a cleared result does not trigger navigation.
            it ?: return@observe
            findNavController().navigate(R.id.action_waiting_dest_to_result_dest)
        }
        aigcViewModel.errorMessage.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewLifecycleOwner.lifecycleScope.launch {
                Toast.makeText(
                    requireActivity(),
                    it,
                    Toast.LENGTH_LONG
                ).show()
                findNavController().navigate(R.id.action_global_home_dest)
            }
        }
    }

    private fun openNotification() {
        // ask only while notifications are off and the user hasn't refused before
        if (NotificationUtils.areNotificationsEnabled(requireActivity())) return

        // Once the negative button has stored the refusal, this check ends the method on later
        // visits.
        if (!DevicePreference.isUserFirstTimeSetNotification(requireContext().applicationContext)) return

        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setMessage(R.string.without_notification)
            .setTitle(R.string.without_notification_title)
            .setPositiveButton(R.string.open_notification) { _, _ ->
                FirebaseUserBehaviorUtils.openAIGCNotification()

                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    // Needed because the settings screen is started as a separate activity task
                    // from this fragment's context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                }
                startActivity(intent)
            }.setNegativeButton(R.string.cancel) { _, _ ->
                FirebaseUserBehaviorUtils.refuseAIGCNotification()
                DevicePreference.setUserFirstTimeSetNotification(requireContext().applicationContext)
            }

        // Kept in a field so onDestroyView can dismiss a dialog that is still showing.
        alertDialog = alertDialogBuilder.create()
        alertDialog?.show()
    }

    private fun startServerRequest() {
        aigcViewModel.generateImage(requireActivity().applicationContext)
    }

    override fun onStop() {
        super.onStop()
        // isNotified picks which analytics event marks leaving the page.
        if (!aigcViewModel.isNotified) {
            FirebaseUserBehaviorUtils.leaveWaitingPage()
        } else {
            FirebaseUserBehaviorUtils.comeBackFromAIGCDoneNotification()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Resets the waiting-page state held in the shared view model, since that state outlives
        // this view.
        aigcViewModel.resetWaitingPageRelatedVariables()
        alertDialog?.dismiss()
    }
}
