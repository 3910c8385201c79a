/*
 * Wires the creator screen to a WorkoutCreatorViewModel held by the creator's navigation graph.
 * Each workout the view model emits refills the set list and the duration, rounds and empty-hint
 * views. The buttons write back through the view model or navigate. Adding or editing a set first
 * puts that set, or null, into viewModel.workoutSet and then opens the set creator graph. Back
 * presses go to UnsavedChangesBackHandler.
 */
package com.beldemex.hiit_trainer.ui.workout_creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.billing.store.getFormattedDuration
import app.billing.store.getIntText
import app.billing.store.navigateToAction
import app.billing.store.navigateToDestination
import app.databinding.PickerDialogBinding
import app.databinding.WorkoutListBaseBinding
import app.ui.grid.WorkoutSetActionListener
import app.ui.recycler.workout.WorkoutSetListAdapter
import app.workout.creator.ActionWorkoutCreatorToWorkoutFragment
import app.workout.creator.NavigateBackObserver
import app.workout.creator.SaveWorkoutMenuListener
import app.workout.creator.UnsavedChangesBackHandler
import app.workout.creator.WorkoutCreatorFragmentArgs
import app.workout.creator.WorkoutCreatorViewModel
import app.workout.creator.WorkoutCreatorViewModelFactory
import com.beldemex.hiit_trainer.R
import com.google.android.material.snackbar.Snackbar

/**
 * The workout creator: the workout's sets with its total duration, and the buttons that add a set,
 * set the rounds, save and start the workout.
 */
class WorkoutCreatorFragment : Fragment() {
    private val args by navArgs<WorkoutCreatorFragmentArgs>()

    /**
     * Shared by the screens of the creator's graph.
     */
    val viewModel: WorkoutCreatorViewModel by navGraphViewModels(R.id.nav_workout_creator) {
        // args.workoutId is read only when the view model is first created for the graph.
        WorkoutCreatorViewModelFactory(requireContext(), args.workoutId)
    }

    /**
     * Created in onViewCreated because Snackbar.make needs the view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noSetsSnackbar: Snackbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<WorkoutListBaseBinding>(inflater, R.layout.fragment_workout_creator, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setWorkoutState(viewModel)

        val adapter = WorkoutSetListAdapter()
        binding.setList.adapter = adapter
        // The handler's listener is static: this screen's is the one in use.
        WorkoutSetListAdapter.WorkoutSetItemHandler.listener = SetActions()

        // toList() gives the adapter a new list every time. ListAdapter ignores a list instance it
        // already holds, so submitting the workout's own mutable list after an edit would show no
        // change.
        viewModel.workout.observe(viewLifecycleOwner) { workout ->
            adapter.submitList(workout.workoutSets.toList())
            binding.durationText.text = getFormattedDuration(workout)
            // Fills the rounds string with numReps and recoveryTime, for example 3 rounds with 60
            // seconds between them.
            binding.workoutRepeatText.text = getString(R.string.workout_creator_rounds, workout.numReps, workout.recoveryTime)
            binding.noSetsTextHint.visibility = if (workout.workoutSets.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.dismissWarning.observe(viewLifecycleOwner, NavigateBackObserver(this))

        val backHandler = UnsavedChangesBackHandler(this)
        // Tied to the view's lifecycle, so each recreated view registers a fresh callback and the
        // old one goes with its view; the handler receives the callback itself.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backHandler.invoke(this)
            }
        })

        binding.createSetButton.setOnClickListener {
            // A new set: the set creator starts blank.
            viewModel.workoutSet.value = null
            findNavController().navigateToDestination(R.id.action_workoutCreatorFragment_to_nav_workout_set_creator)
        }
        binding.repeaterFab.setOnClickListener { showRepeatDialog(inflater) }
        binding.saveSpeedDial.setMenuListener(SaveWorkoutMenuListener(this))
        // The FAB the binding enables once the workout has a set starts the workout.
        binding.startWorkoutFAB.setOnClickListener {
            // -1L marks no saved workout, the same default WorkoutFragment uses for a missing
            // workoutId, and the current workout goes along as the dto.
            findNavController().navigateToAction(ActionWorkoutCreatorToWorkoutFragment(-1L, viewModel.workout.value))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        noSetsSnackbar = Snackbar.make(view, R.string.workout_creator_no_sets, Snackbar.LENGTH_SHORT)
    }

    /**
     * The repeat dialog: the workout's rounds and the recovery time between them.
     */
    private fun showRepeatDialog(inflater: LayoutInflater) {
        // Does nothing until the view model has emitted a workout.
        val workout = viewModel.workout.value ?: return
        // Inflated without a parent, since the dialog supplies its own container.
        val binding = DataBindingUtil.inflate<PickerDialogBinding>(inflater, R.layout.dialog_workout_repeat, null, false)
        // The picker starts at the current rounds, within 1 to workout_creator_rounds_max.
        binding.workoutNumRepsPicker.minValue = 1
        binding.workoutNumRepsPicker.maxValue = resources.getInteger(R.integer.workout_creator_rounds_max)
        binding.workoutNumRepsPicker.value = workout.numReps
        binding.workoutRecoveryTime.setText(workout.recoveryTime.toString())

        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).show()
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        binding.saveButton.setOnClickListener {
            // When getIntText yields null, a recovery time of 0 is saved.
            viewModel.setRepeat(binding.workoutNumRepsPicker.value, getIntText(binding.workoutRecoveryTime) ?: 0)
            dialog.dismiss()
        }
    }

    /**
     * A set's long-press menu; the ids are list positions.
     */
    private inner class SetActions : WorkoutSetActionListener {
        // A tap on a set does nothing: its actions are in the long-press menu.
        override fun startItem(id: Long?) {}

        override fun editItem(id: Long) {
            // Puts the set at that position into workoutSet so the set creator opens it. The !!
            // throws if no workout has been emitted yet.
            viewModel.workoutSet.value = viewModel.workout.value!!.workoutSets[id.toInt()]
            findNavController().navigateToDestination(R.id.action_workoutCreatorFragment_to_nav_workout_set_creator)
        }

        /**
         * The Long position is narrowed to the Int index the view model takes.
         */
        override fun deleteItem(id: Long) = viewModel.deleteWorkoutSet(id.toInt())

        override fun moveItem(from: Int, to: Int) = viewModel.moveWorkoutSet(from, to)
    }
}
