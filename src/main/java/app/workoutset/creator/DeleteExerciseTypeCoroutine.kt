package app.workoutset.creator

import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO

/**
 * Deletes the exercise type with the given id, unless it is used by one of the workout sets
 */
suspend fun deleteExerciseType(viewModel: WorkoutSetCreatorViewModel, exerciseTypeId: Long, workoutSets: MutableList<WorkoutSetDTO>) {

    val dto = viewModel.allExerciseTypes.value!!.first { it.id == exerciseTypeId }
    val usedExerciseTypes = workoutSets.map { it.exerciseTypeDTO!! }
    // The check uses DTO equality, so a set holding an equal copy of this type also blocks
    // deletion.
    if (usedExerciseTypes.contains(dto)) {
        viewModel.message.value = "Unable to delete Exercise Type. It's used in this workout!"
        return
    }

    try {
        viewModel.repository.deleteExerciseType(dto)
    }
    catch (ex: IllegalStateException) {
        // A repository failure is shown to the user as a message instead of propagating.
        viewModel.message.value = ex.message
    }

}
