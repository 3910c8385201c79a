/*
 * Exposes the name, icon and colour of the stored exercise type as separate live values, each null
 * while no type is loaded. After a save, mediatedId reports the saved id only once the set
 * creator's type list contains it, so a screen reacting to it can select the new type in that
 * list.
 */
package app.exercisetype.creator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.WorkoutRepositoryRoomDb
import app.workoutset.creator.WorkoutSetCreatorViewModel

/**
 * The exercise type being created (exerciseTypeId null) or edited, for the exercise type creator.
 */
class ExerciseTypeViewModel(
    @JvmField val repository: WorkoutRepositoryRoomDb,
    @JvmField val exerciseTypeId: Long?,
    workoutSetCreatorViewModel: WorkoutSetCreatorViewModel
) : ViewModel() {
    private val exerciseType = repository.getExerciseTypeLive(exerciseTypeId)

    @JvmField
    val exerciseTypeName: LiveData<String?> = exerciseType.map { it?.name }

    @JvmField
    val exerciseTypeIcon: LiveData<String?> = exerciseType.map { it?.iconName }

    @JvmField
    val exerciseTypeColor: LiveData<String?> = exerciseType.map { it?.colorHex }

    /**
     * True once a save has started.
     */
    var saveStarted = false

    /**
     * The id of the saved type.
     */
    @JvmField
    val selectedId = MutableLiveData<Long?>()

    /**
     * The saved type's id, once the set creator's list of types holds it.
     */
    @JvmField
    val mediatedId = MediatorLiveData<Long?>()

    init {
        val types = workoutSetCreatorViewModel.allExerciseTypes
        val update = Observer<Any?> {
            val id = selectedId.value
            // Both sources share this observer, so it runs on whichever value arrives last.
            // Example: the save yields id 7 before the list reloads, so nothing is published; the
            // reload holding 7 then sets mediatedId to 7.
            if (saveStarted && id != null && types.value.orEmpty().any { it.id == id }) {
                mediatedId.value = id
            }
        }
        mediatedId.addSource(selectedId, update)
        mediatedId.addSource(types, update)
    }
}
