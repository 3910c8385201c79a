package app.exercisetype.creator

import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO

/**
 * Upsert in the database - then post the resulting id to the UI.
 */
suspend fun createOrUpdateExerciseType(viewModel: ExerciseTypeViewModel, exerciseType: ExerciseTypeDTO) {
    viewModel.exercisesLoaded = true
    val id = viewModel.repository.insertExerciseType(exerciseType)
    // postValue lets the id be delivered even when this runs off the main thread; observers
    // receive it later.
    viewModel.selectedId.postValue(id)
}
