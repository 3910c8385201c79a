package app.exercisetype.creator

import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import kotlinx.coroutines.CoroutineScope

/**
 * Upsert in the database - then post the resulting id to the UI.
 */
suspend fun createOrUpdateExerciseType(viewModel: ExerciseTypeViewModel, exerciseType: ExerciseTypeDTO) {
    viewModel.saveStarted = true
    val id = viewModel.repository.insertExerciseType(exerciseType)
    // postValue lets the id be delivered even when this runs off the main thread; observers
    // receive it later.
    viewModel.selectedId.postValue(id)
}

/**
 * The save as a coroutine block, for the exercise type creator to launch.
 */
class CreateOrUpdateExerciseTypeCoroutine(private val viewModel: ExerciseTypeViewModel, private val exerciseType: ExerciseTypeDTO) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = createOrUpdateExerciseType(viewModel, exerciseType)
}
