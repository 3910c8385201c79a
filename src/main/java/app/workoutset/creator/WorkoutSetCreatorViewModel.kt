/*
 * Keeps a private copy of the set being made and the live list of exercise types, and derives a
 * filtered, sorted list from that list, the search text and the sort order. Picking a type stores
 * its DTO on the copy; deleting one runs in viewModelScope through the top-level
 * deleteExerciseType, which receives this view model.
 */
package app.workoutset.creator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inappreview.SortOrder
import app.repository.WorkoutRepositoryRoomDb
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import kotlinx.coroutines.launch

/**
 * The set being made in the set creator's screens, and the exercise types to make it from. The
 * seed is the set being edited or a blank one.
 */
class WorkoutSetCreatorViewModel(seed: WorkoutSetDTO, @JvmField val repository: WorkoutRepositoryRoomDb) : ViewModel() {

    /**
     * A copy of the seed: the workout's own set changes only when the finished set is handed back.
     */
    @JvmField
    val workoutSet = seed.copy()

    @JvmField
    val selectedExerciseTypeId = MutableLiveData<Long?>(seed.exerciseTypeDTO?.id)

    /**
     * A message to show the user; the screen resets it to null once shown.
     */
    @JvmField
    val message = MutableLiveData<String?>()

    @JvmField
    val sortOrder = MutableLiveData(SortOrder.ASC)

    @JvmField
    val searchQuery = MutableLiveData("")

    @JvmField
    val allExerciseTypes: LiveData<List<ExerciseTypeDTO>> = repository.getExerciseTypesLive()

    /**
     * The types whose name holds the search text, sorted by name in the sort order.
     */
    @JvmField
    val filteredExerciseTypes = MediatorLiveData<List<ExerciseTypeDTO>>()

    init {
        val update = Observer<Any?> {
            // Until the full list arrives the filtered list keeps its old value, and the same
            // observer serves all three sources, so a change to any of them recomputes it.
            allExerciseTypes.value?.let { types ->
                val query = searchQuery.value.orEmpty()
                // Case-insensitive substring match; a null name counts as empty, and the empty
                // initial query keeps every type. Example: the query arm matches a type named Arm
                // circles.
                val found = types.filter { it.name.orEmpty().contains(query, ignoreCase = true) }
                filteredExerciseTypes.value =
                    if (sortOrder.value == SortOrder.DESC) found.sortedByDescending { it.name } else found.sortedBy { it.name }
            }
        }
        filteredExerciseTypes.addSource(allExerciseTypes, update)
        filteredExerciseTypes.addSource(searchQuery, update)
        filteredExerciseTypes.addSource(sortOrder, update)
    }

    /**
     * Makes the set of the exercise type with this id.
     */
    fun selectExerciseType(id: Long) {
        // An id missing from the loaded list, or no list loaded yet, sets the set's exercise type
        // to null.
        workoutSet.exerciseTypeDTO = allExerciseTypes.value?.firstOrNull { it.id == id }
    }

    /**
     * Deletes the type unless a set of this workout or of a saved workout uses it; a refusal comes
     * as message.
     */
    fun deleteExerciseType(id: Long, workoutSets: MutableList<WorkoutSetDTO>) {
        // Inside launch, this is the coroutine scope, so the qualified this passes the view model
        // to the top-level function.
        viewModelScope.launch { deleteExerciseType(this@WorkoutSetCreatorViewModel, id, workoutSets) }
    }
}
