package com.beldemex.hiit_trainer.ui.workout_loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.beldemex.hiit_trainer.R
import app.databinding.SavedWorkoutsBinding
import app.ads.retry.AdManager
import app.billing.store.navigateToDestination
import app.inappreview.SortOrder.ASC
import app.inappreview.SortOrder.DESC
import app.ui.grid.GridSpacingDecoration
import app.ui.grid.WorkoutActionListener
import app.ui.recycler.workout.WorkoutListAdapter
import app.workout.loader.ActionLoadSavedWorkoutFragmentToWorkoutFragment
import app.workout.loader.WorkoutLoaderViewModel
import app.workout.loader.WorkoutLoaderViewModelFactory
import app.workout.loader.deleteWorkout
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * This class is responsible for providing a view allowing the user to load a saved workout.
 */
class LoadSavedWorkoutFragment : Fragment() {

    // Navigation Components stuff
    private val viewModel: WorkoutLoaderViewModel by navGraphViewModels(R.id.loadSavedWorkoutFragment) {
        // The view model is shared by every screen in the loadSavedWorkoutFragment navigation
        // graph. This factory runs only on first access, once the fragment is attached, so
        // requireActivity and requireContext are valid here.
        WorkoutLoaderViewModelFactory(requireActivity().application, requireContext())
    }

    // Mandatory fragment method to instantiate the user interface
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<SavedWorkoutsBinding>(inflater, R.layout.fragment_workout_loader, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Setup the item handler responsible for interacting with the items
        val itemHandler = object : WorkoutActionListener {

            // Called when the user has selected to edit the given item
            override fun editItem(id: Long) {
                val args = Bundle().apply {
                    // This key must match the argument name declared for the workout creator
                    // destination.
                    putLong("workoutCreatorWorkoutId", id)
                }

                findNavController().navigate(
                        R.id.action_loadSavedWorkoutFragment_to_nav_workout_creator,
                        args, null)
            }

            // Called when the user has selected to start the given item
            override fun startItem(id: Long?) {

                if (id != null) {
                    // Build the action to take them to the workout fragment
                    val directions = ActionLoadSavedWorkoutFragmentToWorkoutFragment(id, null)
                    // Navigation is wrapped so that the same step can run now or later, after the
                    // ad closes.
                    val action = { findNavController().navigate(directions) }

                    // Sometimes show the interstitial ad first, which runs the action once closed
                    if (!AdManager.adsDisabled && !AdManager.adsPaused
                            && AdManager.interstitialAd.isLoaded() && Random.nextBoolean()) {
                        AdManager.interstitialAd.apply {
                            // The close handler is set before showing the ad, so closing it always
                            // continues to the workout.
                            onDismissed = action
                            interstitial.show()
                        }
                        // Returning here stops the workout screen from opening behind the ad and
                        // then opening again on close.
                        return
                    }

                    // Otherwise take them to the workout screen
                    action()
                }

                // Without an id, take them to the upgrade dialog
                else findNavController().navigateToDestination(R.id.action_loadSavedWorkoutFragment_to_upgradeDialog)
            }

            // Called when the user has selected to delete the given item
            override fun deleteItem(id: Long) {
                // The delete runs in the view model's scope rather than this fragment's view
                // lifecycle.
                viewModel.run { viewModelScope.launch { deleteWorkout(viewModel, id) } }
            }
        }

        // Setup the workouts recycler view
        binding.listSavedWorkouts.run {
            val workoutAdapter = WorkoutListAdapter(requireContext())
            // The listener is set through the class, not the adapter instance, so every view
            // holder shares it and the latest view's handler replaces any earlier one.
            WorkoutListAdapter.WorkoutItemHandler.listener = itemHandler
            adapter = workoutAdapter
            addItemDecoration(GridSpacingDecoration(requireContext(), 1))
        }

        // Setup the visible workouts observer from the view-model
        viewModel.visibleWorkouts.observe(viewLifecycleOwner, { list ->
            list?.run {

                // Get access to the recycler view's adapter
                binding.listSavedWorkouts.run {
                    // A copy is submitted so that ListAdapter still diffs when the same list
                    // object is emitted again.
                    adapter as WorkoutListAdapter
                }.submitList(list.toList())
            }
        })

        // Also handle clicks on sort
        binding.sortButton.setOnClickListener {
            viewModel.sortOrder.apply {
                // Any value other than ASC, including null, switches to ASC.
                value = if(value == ASC) DESC else ASC
            }
        }

        // And the search query text changes
        binding.nameSearch.setOnQueryTextListener(object: SearchView.OnQueryTextListener {

            // Submitting needs no extra work because the query is already applied as the user
            // types.
            override fun onQueryTextSubmit(query: String?) = true

            // Whenever the user types in a query, update the view model
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text leaves the previous query in place.
                newText?.run { viewModel.searchQuery.value = this }
                return true
            }

        })

        return binding.root
    }
}
