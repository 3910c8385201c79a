package com.beldemex.hiit_trainer.ui.workout_saver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.beldemex.hiit_trainer.R
import app.databinding.SaveDialogBinding
import app.ui.grid.GridSpacingDecoration
import app.ui.grid.WorkoutActionListener
import app.ui.recycler.workout.OverwriteWorkoutAdapter
import app.ui.workout.BaseWorkoutDialog
import app.ui.workout.EditWorkoutViewModel
import app.ui.workout.OverwriteExistingWorkoutDialogArgs
import app.ui.workout.RefreshAdapterRunnable
import app.ui.workout.WorkoutSaverViewModel
import app.ui.workout.WorkoutViewModelFactory

/**
 * This class handles the presentation of a list of workouts that the user may select to overwrite
 * with the current workout being saved
 */
class OverwriteExistingWorkoutDialog : BaseWorkoutDialog() {

    private val navArgs by navArgs<OverwriteExistingWorkoutDialogArgs>()

    // Navigation Components stuff
    private val saverViewModel: WorkoutSaverViewModel by navGraphViewModels(R.id.overwriteExistingWorkoutDialog) {
        WorkoutViewModelFactory(requireActivity().application, requireContext(),
                navArgs.dto, false)
    }
    // This cast only succeeds if the factory builds an EditWorkoutViewModel, and throws
    // otherwise.
    val overwriteViewModel: EditWorkoutViewModel
        get() = saverViewModel as EditWorkoutViewModel

    // The base dialog works through this, so it gets the overwrite view model.
    override fun createViewModel(): WorkoutSaverViewModel = overwriteViewModel

    // Handler allowing the user to select which workout to overwrite
    class SelectionCallback(val dialog: OverwriteExistingWorkoutDialog) : WorkoutActionListener {
        override fun startItem(id: Long?) {
            // The selection lives in the view model, and its observer pushes it into the
            // adapter.
            dialog.overwriteViewModel.selectedId.value = id
        }

        // Unused methods for edit and deleting
        override fun editItem(id: Long) = TODO()
        override fun deleteItem(id: Long) = TODO()
    }

    // Inflate the Overwrite Dialog when requested by the system
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Create a handler for the recycler view items
        val itemHandler = SelectionCallback(this)

        // Create a list adapter to pass to the recycler view
        val itemAdapter = OverwriteWorkoutAdapter(requireContext(), itemHandler)

        // The binding is stored on the base dialog, which reads it through the same property.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_overwrite_existing_workout,
                container, false)

        // Cast the binding and continue from here
        val overwriteBinding = binding as SaveDialogBinding
        overwriteBinding.lifecycleOwner = this

        // Handle cancel clicks
        overwriteBinding.cancelButton.setOnClickListener {
            // Cancelling only leaves the dialog and saves nothing.
            findNavController().navigateUp()
        }

        // Handle save clicks by overwriting the selected workout
        overwriteBinding.saveButton.setOnClickListener {
            overwriteViewModel.apply {
                // The name comes from the adapter's selectedName rather than from any field in this
                // dialog.
                workoutName.value = (overwriteBinding.recyclerView.adapter as OverwriteWorkoutAdapter).selectedName

                // Name and id must be set before saving, so the save targets the selected workout.
                dto.id = selectedId.value

                saveWorkout(true)
            }
        }

        overwriteBinding.recyclerView.apply {

            // Associate the adapter with this view and a list template
            adapter = itemAdapter
            addItemDecoration(GridSpacingDecoration(requireContext(), 1))
        }

        // Setup the visible workouts observer from the view-model
        overwriteViewModel.workoutItems.observe(viewLifecycleOwner, { list ->
            list?.run {
                // Notify the recycler view of the new list
                // Re-apply the selection once the new list is in place
                overwriteBinding.recyclerView.run { adapter as OverwriteWorkoutAdapter }
                        .submitList(list.toList(), RefreshAdapterRunnable(itemHandler))
            }
        })

        // Observe changes to the selected id
        overwriteViewModel.selectedId.observe(viewLifecycleOwner, { id ->

            // Get access to the recycler view's adapter
            overwriteBinding.recyclerView.run {
                // The adapter keeps its own copy of the selection, so every change is passed on to
                // it.
                adapter as OverwriteWorkoutAdapter
            }.run { setSelectedId(id) }
        })

        return binding.root
    }
}
