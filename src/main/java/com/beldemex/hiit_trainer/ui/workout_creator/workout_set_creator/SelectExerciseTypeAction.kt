/*
 * Looks up the position of the adapter's selected id and, when it is found, scrolls the fragment's
 * picker list there; nothing else changes.
 */
package com.beldemex.hiit_trainer.ui.workout_creator.workout_set_creator

import androidx.recyclerview.widget.RecyclerView
import app.exercise.typelist.ExerciseTypeListAdapter
import com.beldemex.hiit_trainer.R

/**
 * Runs once the picker's list is committed: scrolls the list to the selected exercise type, if it
 * is in the list.
 */
class SelectExerciseTypeAction(
    private val adapter: ExerciseTypeListAdapter,
    private val fragment: WorkoutSetCreatorStep1Fragment
) : () -> Unit {
    override fun invoke() {
        val index = adapter.indexOfId(adapter.selectedId)
        // -1 means the selected id is not among the items, so the list keeps its position.
        if (index != -1) {
            // Once the fragment's view is gone, the safe calls make this do nothing.
            fragment.view?.findViewById<RecyclerView>(R.id.exerciseTypePickerList)?.scrollToPosition(index)
        }
    }
}
