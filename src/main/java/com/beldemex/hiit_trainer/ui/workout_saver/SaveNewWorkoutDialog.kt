/*
 * A dialog that binds a name field and two buttons to a WorkoutSaverViewModel built from the
 * workout passed in the navigation arguments. Save asks the view model to store the workout and
 * cancel only navigates up. A refusal for too many workouts comes back through LiveData and shows
 * once as a snackbar.
 */
package com.beldemex.hiit_trainer.ui.workout_saver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.WorkoutNameBinding
import app.ui.workout.BaseWorkoutDialog
import app.ui.workout.SaveNewWorkoutDialogArgs
import app.ui.workout.WorkoutSaverViewModel
import app.ui.workout.WorkoutViewModelFactory
import com.beldemex.hiit_trainer.R
import com.google.android.material.snackbar.Snackbar

/**
 * Asks for a name and saves the current workout as a new one.
 */
class SaveNewWorkoutDialog : BaseWorkoutDialog() {

    private val navArgs by navArgs<SaveNewWorkoutDialogArgs>()

    /**
     * ViewModelProvider(this) keeps one view model per dialog instance across configuration
     * changes, built by the factory from the dto argument.
     */
    override fun createViewModel(): WorkoutSaverViewModel = ViewModelProvider(this,
            WorkoutViewModelFactory(requireActivity().application, requireContext(), navArgs.dto, true))
            .get(WorkoutSaverViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val nameBinding: WorkoutNameBinding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_save_new_workout, container, false)
        binding = nameBinding
        // Needed so LiveData used by the layout's binding expressions updates the views.
        nameBinding.lifecycleOwner = this
        nameBinding.setViewModel(viewModel)

        nameBinding.cancelButton.setOnClickListener { findNavController().navigateUp() }
        nameBinding.saveButton.setOnClickListener { viewModel.saveWorkout(false) }

        // A free user's slots are all taken: say so, and save nothing.
        viewModel.tooManyWorkouts.observe(viewLifecycleOwner) { tooMany ->
            if (tooMany) {
                Snackbar.make(nameBinding.root, R.string.too_many_workouts, Snackbar.LENGTH_SHORT).show()
                // Reset to false so the snackbar shows once per refusal; otherwise LiveData would
                // deliver true again to a new observer.
                viewModel.tooManyWorkouts.value = false
            }
        }
        return nameBinding.root
    }
}
