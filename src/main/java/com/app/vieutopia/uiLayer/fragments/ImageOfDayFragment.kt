/*
 * Shows today's date and a daily generated image, using the activity-scoped AigcViewModel for both
 * the request and its outcome. onViewCreated fills in the date and the waiting animation, attaches
 * the click listeners, registers the observers and only then starts the request. A non-null bitmap
 * replaces the animation and reveals the prompt card. Tapping the card copies the daily prompt,
 * style and bitmap into the view model before navigating home. An error shows a toast and also
 * navigates home. When the view is destroyed, the binding is cleared and the daily-image state is
 * reset.
 */
package com.app.vieutopia.uiLayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.vieutopia.R
import com.app.vieutopia.databinding.ImageOfDayPageBinding
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel
import com.app.vieutopia.utils.FirebaseUserBehaviorUtils
import com.app.vieutopia.utils.TimeUtils
import com.bumptech.glide.Glide
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class ImageOfDayFragment : Fragment() {

    //🔹Layout view
    private var _binding: ImageOfDayPageBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    //🔹ViewModel
    private val aigcViewModel: AigcViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ImageOfDayPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
        observe()
        // The observers are registered before the request starts, so a result that arrives quickly
        // still reaches them.
        startServerRequest()
    }



    private fun initView(){
        //Show Date info
        val time = LocalDateTime.now()
        binding.dayTv.text = TimeUtils.getDay(time.dayOfMonth.toString())
        binding.dayOfWeekTv.text = TimeUtils.getDayOfWeek(time.dayOfWeek.toString())
        binding.monthTv.text = TimeUtils.getMonth(time.month.toString())
        binding.yearTv.text = time.year.toString()
        // The waiting animation stays visible until the bitmap observer hides it.
        Glide.with(this).load(R.drawable.waiting).into(binding.waitingGifIv)
    }

    private fun setListener(){
        binding.closeIv.setOnClickListener {
            FirebaseUserBehaviorUtils.closeDailyImage()
            findNavController().popBackStack()
        }

        binding.tryThisPromptCv.setOnClickListener {
            FirebaseUserBehaviorUtils.useDailyImage()
            aigcViewModel.userInputPrompt = aigcViewModel.dailyImagePromp
            aigcViewModel.userSelectedStyle = aigcViewModel.getDailyImageStyleIndex()
            // The prompt card is only made visible after the observer receives a non-null bitmap.
            aigcViewModel.userSelectedBackground = aigcViewModel.bitmapOfDailyImage.value

            findNavController().navigate(R.id.action_daily_image_dest_to_home_dest)
        }
    }

    private fun observe(){
        aigcViewModel.bitmapOfDailyImage.observe(viewLifecycleOwner, { bitmap ->
            if(bitmap != null){
                binding.tryThisPromptCv.visibility = View.VISIBLE
                binding.tryThisPromptTv.visibility = View.VISIBLE

                binding.waitingGifIv.visibility = View.GONE
                binding.resultIv.setImageBitmap(bitmap)
            }
        })
        // Null error values are ignored; any other value shows a long toast and leaves the screen.
        aigcViewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            if(errorMessage != null){
                viewLifecycleOwner.lifecycleScope.launch {
                    Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_LONG)
                        .show()
                    findNavController().navigate(R.id.action_daily_image_dest_to_home_dest)
                }
            }
        })
    }

    private fun startServerRequest(){
        viewLifecycleOwner.lifecycleScope.launch {
            aigcViewModel.getDailyImage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The shared view model outlives this view, so the daily-image state is cleared here
        // explicitly.
        aigcViewModel.resetDailyImageRelatedVariables()
    }
}
