/*
 * Deletes the workout with the given id through the view model's repository.
 */
package app.workout.loader

suspend fun deleteWorkout(viewModel: WorkoutLoaderViewModel, workoutId: Long) {
    viewModel.repository.deleteWorkout(workoutId)
}
