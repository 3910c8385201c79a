/*
 * Fills the four time fields from the set held by the graph-scoped set creator view model and
 * shows the chosen type. On Done it copies the fields back into that same set object, hands it to
 * the workout creator's view model and pops the whole set creator graph. Both view models are
 * shared through their nav graphs, so the set edited here is the one the first step filled in.
 */
package com.beldemex.hiit_trainer.ui.workout_creator.workout_set_creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.billing.store.getIntText
import app.billing.store.setBackgroundColorByHex
import app.billing.store.setIconByName
import app.billing.store.setIntText
import app.workout.creator.WorkoutCreatorViewModel
import app.workoutset.creator.WorkoutSetCreatorViewModel
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView
import com.google.android.material.snackbar.Snackbar

/**
 * The set creator's second step: the work, rest, reps and recover times of a set of the chosen
 * exercise type. Done hands the set to the workout creator and returns there.
 */
class WorkoutSetCreatorStep2Fragment : Fragment() {
    /**
     * Scoped to the enclosing workout creator graph, which stays on the back stack after the pop
     * below, so the saved set outlives this screen.
     */
    private val workoutCreatorViewModel: WorkoutCreatorViewModel by navGraphViewModels(R.id.nav_workout_creator)

    // Created by the first step, the start of this graph.
    private val viewModel: WorkoutSetCreatorViewModel by navGraphViewModels(R.id.nav_workout_set_creator)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_workout_set_creator_step_2, container, false)
        val set = viewModel.workoutSet
        val times = listOf<EditText>(root.findViewById(R.id.setWorkTime)!!, root.findViewById(R.id.setRestTime)!!,
            root.findViewById(R.id.setNumReps)!!, root.findViewById(R.id.setRecoverTime)!!)
        // zip pairs fields and values by position (work, rest, reps, recover), the same order the
        // Done handler writes them back in.
        times.zip(listOf(set.workTime, set.restTime, set.numReps, set.recoverTime)).forEach { (text, value) -> setIntText(text, value) }

        // The chosen type, read again whenever the types change (a type just saved may come late).
        viewModel.allExerciseTypes.observe(viewLifecycleOwner) {
            // With no selected id the lookup is skipped and whatever type the set already holds is
            // shown.
            viewModel.selectedExerciseTypeId.value?.let { viewModel.selectExerciseType(it) }
            val type = set.exerciseTypeDTO
            // A null type sets the name to null, which shows empty, and passes null to the colour
            // and icon helpers.
            root.findViewById<TextView>(R.id.setExerciseTypeName)!!.text = type?.name
            val icon = root.findViewById<CircularIconImageView>(R.id.setExerciseTypeIcon)!!
            setBackgroundColorByHex(icon, type?.colorHex)
            setIconByName(icon, type?.iconName)
        }

        root.findViewById<View>(R.id.setDoneButton)!!.setOnClickListener {
            val values = times.map { getIntText(it) }
            // Any field for which getIntText gives null stops the save: nothing is written to the
            // set and the screen stays.
            if (values.any { it == null }) {
                Snackbar.make(root, R.string.set_times_required, Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            set.workTime = values[0]
            set.restTime = values[1]
            set.numReps = values[2]
            set.recoverTime = values[3]
            workoutCreatorViewModel.saveWorkoutSet(set)
            // inclusive = true also removes the graph's own entry, so both steps leave and the
            // user lands on the screen below the set creator.
            findNavController().popBackStack(R.id.nav_workout_set_creator, true)
        }
        return root
    }
}
