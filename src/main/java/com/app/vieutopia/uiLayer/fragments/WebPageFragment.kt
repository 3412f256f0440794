/*
 * Shows a web page whose title and address are read from the activity-scoped AigcViewModel, with a
 * back arrow that pops the navigation back stack. The binding exists only between onCreateView and
 * onDestroyView, so initView runs from onViewCreated, after inflation.
 */
package com.app.vieutopia.uiLayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.app.vieutopia.databinding.FragmentWebPageBinding
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel

class WebPageFragment : Fragment() {
  private var _binding: FragmentWebPageBinding? = null
  /**
   * Non-null accessor for the binding; it throws if read after onDestroyView has cleared the
   * backing field.
   */
  private val binding get() = _binding!!

  /**
   * Scoped to the hosting activity, so the title and address it holds are shared across fragments
   * of that activity.
   */
  private val aigcViewModel: AigcViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentWebPageBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  private fun initView(){
    binding.pageTitleTv.text = aigcViewModel.webTitle
    binding.webview.setInitialScale(100)
    binding.webview.loadUrl(aigcViewModel.webAddress)
    binding.leftArrowIv.setOnClickListener {
      findNavController().popBackStack()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding lets the view hierarchy be released while the fragment instance may
    // stay on the back stack.
    _binding = null
  }
}
