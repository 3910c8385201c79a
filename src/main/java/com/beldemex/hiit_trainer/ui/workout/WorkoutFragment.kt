/*
 * Drives a workout's countdown. The view model supplies the expanded set list, and a WorkoutTimer
 * counts it down. The timer reports back through the listener callbacks, which write phase, set,
 * rep and remaining times into LiveData for the binding. Pause, sound and skip flow the other way,
 * from LiveData into the timer. Each view builds its own timer and stops it when the view is
 * destroyed.
 */
package com.beldemex.hiit_trainer.ui.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.billing.store.getDuration
import app.billing.store.navigateToAction
import app.databinding.AbstractWorkoutViewBinding
import app.workout.ActionWorkoutFragmentToWorkoutCompleteFragment
import app.workout.IntervalPhase
import app.workout.WorkoutSetActionListener
import app.workout.WorkoutTimer
import app.workout.WorkoutViewModel
import app.workout.WorkoutViewModelFactory
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO

/**
 * The timer screen: runs the workout (a saved one by its id, or the dto handed over) on
 * WorkoutTimer, shows the timer's state through the timer binding, and goes to the completion
 * screen at the end.
 */
class WorkoutFragment : Fragment(), WorkoutSetActionListener {

    // Kept in this screen's back-stack entry, where the completion screen and the unsaved-workout
    // dialog find it.
    private val viewModel: WorkoutViewModel by navGraphViewModels(R.id.workoutFragment) {
        // workoutId falls back to -1L when it is missing, the same value onWorkoutComplete passes
        // on. Both arguments are read only when the view model is first created.
        WorkoutViewModelFactory(requireActivity().application, requireContext(),
            requireArguments().getLong("workoutId", -1L), requireArguments().getParcelable("dto"))
    }

    private lateinit var timer: WorkoutTimer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AbstractWorkoutViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setWorkoutViewModel(viewModel)

        // The expanded sets start with the preparation set, so their duration includes it.
        val sets = viewModel.getWorkoutSets()
        // The wrapper takes the defaults numReps 1 and recoveryTime 0, so getDuration counts the
        // expanded list once, with no recovery between rounds.
        timer = WorkoutTimer(requireContext(), getDuration(WorkoutDTO(name = null, workoutSets = sets.toMutableList())), sets, this)

        // The play/pause button: a paused workout shows the play icon.
        viewModel.isPaused.observe(viewLifecycleOwner) { paused ->
            timer.paused = paused
            viewModel.isRunning.value = !paused
            // LiveData hands its current value to a new observer, so the countdown starts with the
            // view when isPaused is false. Resuming builds a new countdown from totalTimeLeft, so
            // it continues where the pause left off.
            if (paused) timer.timer.cancel() else startTimer()
        }
        viewModel.isSoundOn.observe(viewLifecycleOwner) { timer.soundPlayer.enabled = it }
        // The skip button: the current section ends now and the next one starts.
        viewModel.skipSection.observe(viewLifecycleOwner) { skip ->
            if (skip) {
                // Reset before acting, so the value redelivered to a later observer, such as one
                // in a recreated view, does not skip a second section.
                viewModel.skipSection.value = false
                timer.timer.cancel()
                // Drops the rest of the section from the total: with 300 s left overall and 20 s
                // in the section, 280 s remain. A negative section time subtracts nothing.
                timer.totalTimeLeft -= timer.sectionTimeLeft.coerceAtLeast(0)
                timer.advanceSection()
                if (!timer.paused) startTimer()
            }
        }
        return binding.root
    }

    /** Counts down what is left of the workout. */
    private fun startTimer() {
        // Each start builds a new countdown from the remaining total, which is why pause and skip
        // cancel the running one first.
        timer.startCountDown(timer.totalTimeLeft)
        timer.timer.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer belongs to this view, and the next onCreateView makes a new one.
        timer.stop()
    }

    override fun onSetAction(phase: IntervalPhase, set: WorkoutSetDTO, rep: Int) {
        viewModel.phase.value = phase
        viewModel.currentWorkoutSet.value = set
        viewModel.exerciseType.value = set.exerciseTypeDTO
        viewModel.currentSetNumber.value = rep
    }

    override fun onTimeLeftChanged(totalSecondsLeft: Int, sectionSecondsLeft: Int) {
        viewModel.totalSecondsLeft.value = totalSecondsLeft
        viewModel.sectionSecondsLeft.value = sectionSecondsLeft
    }

    override fun onWorkoutComplete() {
        findNavController().navigateToAction(ActionWorkoutFragmentToWorkoutCompleteFragment(
            viewModel.workoutDto, requireArguments().getLong("workoutId", -1L)))
    }
}
