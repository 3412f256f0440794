/*
 * Shows the user's saved generated images in a list and lets them reopen or delete one. When the
 * view is created, the fragment logs the page visit, wires the back arrow, starts observing the
 * shared view model's recents, then launches the load request. Each non-empty list it receives
 * gets a fresh adapter and a right-swipe handler that removes an entry locally and through the
 * view model. Tapping an image copies its prompt, style and image URL into the shared model before
 * opening the result screen.
 */
package com.app.vieutopia.uiLayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.vieutopia.R
import com.app.vieutopia.dataLayer.entities.GeneratedImageEntity
import com.app.vieutopia.databinding.FragmentRecentsPageBinding
import com.app.vieutopia.uiLayer.adapters.RecentsAdapter
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel
import com.app.vieutopia.utils.FirebaseUserBehaviorUtils
import kotlinx.coroutines.launch

/**
 * Implements the adapter's Listener, so RecentsAdapter reports taps back through clickImage.
 */
class RecentsPageFragment : Fragment(), RecentsAdapter.Listener {

    private var _binding: FragmentRecentsPageBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the settings, result and other fragments read and write this same
     * instance.
     */
    private val aigcViewModel: AigcViewModel by activityViewModels()
    /**
     * Assigned only when a non-empty list arrives, and the swipe callback reads it when an item is
     * swiped.
     */
    lateinit var adapter: RecentsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecentsPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseUserBehaviorUtils.enterRecentsPage()
        // The observer is registered before the load is launched, so it is already listening when
        // the request runs.
        setListener()
        observe()
        startLocalDatabaseRequest()
    }


    private fun setListener() {
        binding.leftArrowIv.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Tied to viewLifecycleOwner, so updates stop once the view is destroyed. A null or empty list
     * leaves the RecyclerView unchanged.
     */
    private fun observe() {
        aigcViewModel.recents.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                if (list.size > 0) {
                    adapter = RecentsAdapter(list, this)
                    binding.recentsRv.adapter = adapter
                    // Drag flags are 0 and swipe flags are RIGHT only. Dragging is disabled, and
                    // only a left-to-right swipe deletes an item.
                    val swipeCallback = object : ItemTouchHelper.SimpleCallback(
                        0,
                        ItemTouchHelper.RIGHT
                    ) {
                        override fun onMove(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder
                        ): Boolean {
                            // Returning false means no move is ever applied.
                            return false
                        }

                        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                            //remove from local database
                            val position: Int = viewHolder.adapterPosition
                            // The entity is captured before removeAt. For example, swiping
                            // position 2 of [a, b, c, d] deletes c from storage while the list
                            // shrinks to [a, b, d].
                            val item = list[position]
                            (list as MutableList).removeAt(viewHolder.adapterPosition)
                            aigcViewModel.deleteOneRecents(
                                requireContext().applicationContext,
                                item
                            )
                            FirebaseUserBehaviorUtils.deleteOneRecents()
                            adapter.notifyItemRemoved(viewHolder.adapterPosition)
                        }
                    }
                    val itemTouchHelper = ItemTouchHelper(swipeCallback)
                    itemTouchHelper.attachToRecyclerView(binding.recentsRv)
                }
            }
        }
    }

    private fun startLocalDatabaseRequest() {
        // Runs in the view's lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            aigcViewModel.getAllRecents(requireContext().applicationContext)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The recents state in the shared model is reset before the binding is dropped.
        aigcViewModel.resetRecentsPageRelatedVariables()
        _binding = null
    }


    /**
     * Navigation passes no arguments. The chosen image's prompt, style and URL reach the result
     * destination only through the shared view model fields set here.
     */
    override fun clickImage(generatedImageEntity: GeneratedImageEntity) {
        aigcViewModel.prompt = generatedImageEntity.prompt
        aigcViewModel.style = generatedImageEntity.style
        aigcViewModel.uriOfResultImage = generatedImageEntity.imageUrl
        findNavController().navigate(R.id.action_global_result_dest)
    }
}
