/*
 * Holds the workout being built as live data and replaces it whole on each change: every edit
 * copies the current set list, changes the copy and publishes a new WorkoutDTO, marking unsaved
 * changes. A saved workout loads asynchronously, so workout holds no value until getWorkout
 * returns, and the editing methods need it loaded.
 */
package app.workout.creator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.WorkoutRepositoryRoomDb
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import kotlinx.coroutines.launch

/**
 * The workout being built in the creator, shared by the screens of the creator's graph. A
 * workoutId other than 0 loads that saved workout; 0 starts an empty one.
 */
class WorkoutCreatorViewModel(@JvmField val repository: WorkoutRepositoryRoomDb, workoutId: Long) : ViewModel() {

    @JvmField
    val workout = MutableLiveData<WorkoutDTO>()

    /**
     * The set the set creator works on: one of the workout's sets while it is edited, null for a
     * new set.
     */
    @JvmField
    val workoutSet = MutableLiveData<WorkoutSetDTO?>()

    /**
     * True when a saved workout is edited.
     */
    @JvmField
    val isEditing = workoutId != 0L

    @JvmField
    var hasUnsavedChanges = false

    /**
     * Set to true to leave the creator.
     */
    @JvmField
    val dismissWarning = MutableLiveData<Boolean>()

    init {
        if (isEditing) {
            // Loaded in viewModelScope, so the load stops if the view model is cleared first.
            viewModelScope.launch { workout.value = repository.getWorkout(workoutId) }
        } else {
            workout.value = WorkoutDTO(null, null)
        }
    }

    /**
     * Puts a finished set into the workout: in place of the set being edited ([workoutSet]), or at
     * the end when it is a new one.
     */
    fun saveWorkoutSet(set: WorkoutSetDTO) {
        val sets = workout.value!!.workoutSets.toMutableList()
        // Matched by identity, so an equal but separate set is added at the end rather than
        // replacing the one in the list.
        val edited = sets.indexOfFirst { it === workoutSet.value }
        if (edited == -1) sets.add(set) else sets[edited] = set
        workoutSet.value = null
        update(sets)
    }

    fun deleteWorkoutSet(position: Int) {
        val sets = workout.value!!.workoutSets.toMutableList()
        // position must be an index of the list, or removeAt throws.
        sets.removeAt(position)
        update(sets)
    }

    /**
     * Swaps two sets; a move past either end of the list is ignored.
     */
    fun moveWorkoutSet(from: Int, to: Int) {
        val sets = workout.value!!.workoutSets.toMutableList()
        if (to !in sets.indices) return
        // Swaps in one expression. Example: with [A, B], from 0 and to 1, also sets sets[1] to A
        // and returns B, which goes into sets[0], giving [B, A].
        sets[from] = sets[to].also { sets[to] = sets[from] }
        update(sets)
    }

    /**
     * Sets the rounds (numReps) and the recovery time between them.
     */
    fun setRepeat(numReps: Int, recoveryTime: Int) {
        workout.value = workout.value!!.copy(numReps = numReps, recoveryTime = recoveryTime)
        hasUnsavedChanges = true
    }

    private fun update(sets: MutableList<WorkoutSetDTO>) {
        // Replaces the whole DTO, so observers receive a new value holding the new list.
        workout.value = workout.value!!.copy(workoutSets = sets)
        hasUnsavedChanges = true
    }
}
