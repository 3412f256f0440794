/*
 * Runs the home screen, where the user types a prompt and picks a style from a list before
 * starting image generation. The prompt text and the style index live in the activity-scoped
 * AigcViewModel, so they survive navigation and are written back into the views in onResume. The
 * create button copies these working values into the view model's prompt and style fields, then
 * navigates to the waiting destination. After the view is built, a dialog may offer to open
 * notification settings, and each resume may route to the daily image screen.
 */
package com.app.vieutopia.uiLayer.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.app.vieutopia.R
import com.app.vieutopia.constants.ErrorConstants
import com.app.vieutopia.constants.ResourceConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.databinding.FragmentAiHomePageBinding
import com.app.vieutopia.uiLayer.adapters.StylesAdapter
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel
import com.app.vieutopia.utils.FirebaseUserBehaviorUtils
import com.app.vieutopia.utils.NotificationUtils
import com.google.android.material.snackbar.Snackbar

class AIHomePageFragment : Fragment(), StylesAdapter.Listener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: FragmentAiHomePageBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels shares one instance with the activity's other fragments, so the user's
     * choices persist while this fragment's view is destroyed and rebuilt.
     */
    private val aigcViewModel: AigcViewModel by activityViewModels()
    private lateinit var adapter: StylesAdapter

    /**
     * Called by StylesAdapter, and position is used directly as an index into stylesInResource, so
     * it must be within that array's bounds.
     */
    override fun style_selected(position: Int) {
        aigcViewModel.userSelectedStyle = position
        binding.selectedStyleIv.setImageResource(ResourceConstants.stylesInResource[position])
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiHomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before onResume, which calls into the lateinit adapter, and
        // onViewCreated always precedes onResume.
        initView()
        setListener()
        openNotification()
    }

    private fun initView() {
        adapter = StylesAdapter(ResourceConstants.stylesUINames, this)
        binding.stylesRv.adapter = adapter
    }

    private fun setListener() {
        binding.generateAiBt.setOnClickListener {
            // A whitespace-only prompt counts as empty, as userInputPrompt holds the trimmed text.
            if (binding.promptInputTiet.text.toString().isBlank())
                Snackbar.make(binding.root, ErrorConstants.NO_PROMPT, Snackbar.LENGTH_SHORT)
                    .show()
            else {
                // The text watcher has already trimmed userInputPrompt, so the committed prompt
                // carries no surrounding whitespace.
                aigcViewModel.prompt = aigcViewModel.userInputPrompt
                aigcViewModel.style = aigcViewModel.userSelectedStyle
                // The same style index also selects the UI name that is logged, so stylesUINames
                // is read at the positions used for stylesInResource.
                FirebaseUserBehaviorUtils.clickCreateButton(ResourceConstants.stylesUINames[aigcViewModel.style])
                findNavController().navigate(R.id.action_home_dest_to_waiting_dest)
            }

        }
        binding.menuTriggerIv.setOnClickListener {
            FirebaseUserBehaviorUtils.enterSettingPage()
            findNavController().navigate(R.id.action_home_dest_to_setting_nav_graph)
        }
        binding.selectedStyleIv.setOnClickListener { view: View? ->
            binding.promptInputTiet.clearFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The clicked view's window token is passed so the soft keyboard closes along with the
            // field's lost focus.
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        binding.deleteIconIv.setOnClickListener { binding.promptInputTiet.setText("") }
        binding.promptInputTiet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // The title and hint show only while the trimmed text is empty, so input of "   "
                // still shows them and hides the delete icon.
                if (charSequence != null && charSequence.trim().isEmpty()) {
                    binding.enterPromptTitleTv.visibility = View.VISIBLE
                    binding.enterPromptHintTv.visibility = View.VISIBLE
                    binding.deleteIconIv.visibility = View.GONE
                } else {
                    binding.enterPromptTitleTv.visibility = View.GONE
                    binding.enterPromptHintTv.visibility = View.GONE
                    binding.deleteIconIv.visibility = View.VISIBLE
                }
                // Kept in sync on every keystroke, so the create button and onResume both read the
                // latest trimmed text.
                aigcViewModel.userInputPrompt = charSequence?.trim().toString()
            }

            override fun afterTextChanged(charSequence: Editable?) {}
        })
        // Together with the unlimited line count, this makes long prompts wrap downward instead of
        // scrolling sideways.
        binding.promptInputTiet.setHorizontallyScrolling(false)
        binding.promptInputTiet.setMaxLines(Int.MAX_VALUE)
    }

    private fun openNotification() {
        // All three checks must pass, and the check runs on every view creation, so the dialog can
        // reappear until one of them fails.
        if (!NotificationUtils.areNotificationsEnabled(requireActivity()) && DevicePreference.isUserFirstTimeSetVieutopiaEventsNotification(
                requireContext().applicationContext
            ) && DevicePreference.hasGeneratedAtLeastTwoImages(requireContext().applicationContext)
        ) {
            val builder = AlertDialog.Builder(requireContext())
                .setMessage(R.string.without_vieutopia_notification)
                .setTitle(R.string.without_vieutopia_notification_title)
                .setPositiveButton(R.string.open_notification) { dialog: DialogInterface?, which: Int ->
                    FirebaseUserBehaviorUtils.openVieutopiaNotification()
                    Intent().apply {
                        // The settings action and package extra open the system notification page
                        // for this app.
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.run {
                        putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
                        startActivity(this)
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface?, which: Int ->
                    FirebaseUserBehaviorUtils.refuseVieutopiaNotification()
                    // Only the cancel button writes this preference. The positive button changes
                    // nothing here.
                    DevicePreference.setUserFirstTimeSetVieutopiaEventsNotification(requireContext().applicationContext)
                }
            builder.create().show()
        }
    }

    override fun onResume() {
        super.onResume()
        // setText fires the text watcher, which re-derives the hint and delete-icon visibility and
        // rewrites userInputPrompt.
        binding.promptInputTiet.setText(aigcViewModel.userInputPrompt)
        // Style 0 is left as the layout shows it, and only a nonzero choice is restored.
        if (aigcViewModel.userSelectedStyle != 0) {
            if (aigcViewModel.userSelectedBackground != null) {
                binding.selectedStyleIv.setImageBitmap(aigcViewModel.userSelectedBackground)
                // The bitmap is shown once and then cleared, so later resumes fall back to the
                // style's resource image.
                aigcViewModel.userSelectedBackground = null
            } else binding.selectedStyleIv.setImageResource(ResourceConstants.stylesInResource[aigcViewModel.userSelectedStyle])
            adapter.set_selected_position(aigcViewModel.userSelectedStyle)
            adapter.notifyItemChanged(0)
            adapter.notifyItemChanged(aigcViewModel.userSelectedStyle)
            // Scrolls to one item before the selection, so that for style 3 position 2 is shown.
            // Because the style is nonzero here, the target is never negative.
            binding.stylesRv.scrollToPosition(aigcViewModel.userSelectedStyle - 1)
        }
        // This is checked on every resume, not only on the first creation.
        if (DevicePreference.isFirstTimeOpenDailyImageToday(requireActivity().applicationContext)) findNavController().navigate(R.id.action_home_dest_to_daily_image_dest)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
