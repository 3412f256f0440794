/*
 * Renders the settings menu, where each row either navigates inside the app or opens an external
 * link. The terms and privacy rows load a title and address into the shared activity-scoped view
 * model, then navigate to one common webpage destination that receives no arguments. The terms,
 * privacy and image-of-the-day rows also log a behaviour event before navigating. The recents row
 * and back arrow only navigate, and the Twitter row fires an ACTION_VIEW intent for the system to
 * handle.
 */
package com.app.vieutopia.uiLayer.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.app.vieutopia.R
import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.constants.NetworkConstants
import com.app.vieutopia.databinding.FragmentSettingPageBinding
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel
import com.app.vieutopia.utils.FirebaseUserBehaviorUtils

class SettingPageFragment : Fragment() {

    private var _binding: FragmentSettingPageBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Shared with other fragments in the activity, which is how the web title and address reach
     * the webpage screen.
     */
    private val aigcViewModel: AigcViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingPageBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
    }

    private fun setListener() {
        binding.rencentsCv.setOnClickListener {
            findNavController().navigate(R.id.action_setting_dest_to_recents_dest)
        }

        binding.termsAndConditionsCl.setOnClickListener {
            // Both web fields are set before navigate, and the privacy handler below differs only
            // in its constants.
            aigcViewModel.webTitle = ConfigurationConstants.TERMS_AND_CONDITIONS_WEB_TITLE
            aigcViewModel.webAddress = ConfigurationConstants.TERMS_AND_CONDITIONS_WEB_ADDRESS
            FirebaseUserBehaviorUtils.enterTermsAndConditionsPage()
            findNavController().navigate(R.id.action_setting_dest_to_webpage_dest)
        }

        binding.privacyAndPolicyCl.setOnClickListener {
            aigcViewModel.webTitle = ConfigurationConstants.PRIVACY_AND_POLICY_WEB_TITLE
            aigcViewModel.webAddress = ConfigurationConstants.PRIVACY_AND_POLICY_WEB_ADDRESS
            FirebaseUserBehaviorUtils.enterPrivacyPolicyPage()
            findNavController().navigate(R.id.action_setting_dest_to_webpage_dest)
        }

        binding.leftArrowIv.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.followUsOnTwitterCl.setOnClickListener {
            // Hands the URL to whichever installed app handles ACTION_VIEW, so the user leaves
            // this app.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(NetworkConstants.VIEUTOPIA_TWITTER)))
        }

        binding.imageOfTheDayCl.setOnClickListener {
            FirebaseUserBehaviorUtils.enterImageOfTheDayFromSettings()
            findNavController().navigate(R.id.action_setting_dest_to_daily_image_dest)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy.
        _binding = null
    }

}
