/*
 * A suspend function object that returns the repository's workout count, so it can be passed
 * wherever a suspending count is expected.
 */
package app.workout.creator

import kotlinx.coroutines.CoroutineScope

/**
 * Counts the saved workouts, for the speed dial's "overwrite existing".
 */
class CountSavedWorkouts(private val viewModel: WorkoutCreatorViewModel) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = viewModel.repository.countWorkouts()
}
