/*
 * Checks WorkoutRepositoryRoomDb against a real Room database emptied before each test. It covers
 * workouts read back with their sets, deletes, updating an exercise type under its id, and
 * refusing to delete a type that a workout uses. The helpers store types first so the sets refer
 * to stored ids.
 */
package app.repository

import app.awaitValue
import app.clearDatabases
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkoutRepositoryRoomDbTest {
    private lateinit var repository: WorkoutRepositoryRoomDb

    @Before
    fun setUp() {
        repository = WorkoutRepositoryRoomDb(clearDatabases())
    }

    private fun type(name: String) = runBlocking {
        val dto = ExerciseTypeDTO(null, name, "icon_heart_pulse", "#FF0000")
        // The id Room returns is copied in so the dto equals what is read back.
        dto.copy(id = repository.insertExerciseType(dto))
    }

    private fun workout(name: String, vararg sets: WorkoutSetDTO) =
        WorkoutDTO(null, name, sets.toMutableList(), 3, 40)

    @Test
    fun savedWorkoutReadsBackWithItsSetsInOrder() = runBlocking {
        val burpee = type("Burpee")
        val squat = type("Squat")
        // The last argument is the order in the workout: squat is 1 and burpee 0, listed the other
        // way round.
        val legs = workout("Legs", WorkoutSetDTO(squat, 45, 15, 2, 90, 1), WorkoutSetDTO(burpee, 30, 10, 4, 60, 0))

        val id = repository.insertWorkout(legs)

        // Sets come back sorted by their order, burpee (0) before squat (1), which is the given
        // list reversed.
        val expected = legs.copy(id = id, workoutSets = legs.workoutSets.reversed().toMutableList())
        assertEquals(expected, repository.getWorkout(id))
        assertEquals(listOf(expected), repository.getWorkoutsLive().awaitValue())
        assertEquals(1, repository.countWorkouts())
    }

    @Test
    fun deletedWorkoutIsGone() = runBlocking {
        val burpee = type("Burpee")
        val kept = repository.insertWorkout(workout("Kept", WorkoutSetDTO(burpee, 30, 10, 4, 60, 0)))
        val deleted = repository.insertWorkout(workout("Deleted", WorkoutSetDTO(burpee, 30, 10, 4, 60, 0)))

        repository.deleteWorkout(deleted)

        assertEquals(listOf("Kept"), repository.getWorkoutsLive().awaitValue().map { it.name })
        assertEquals(1, repository.countWorkouts())
        assertEquals(kept, repository.getWorkout(kept).id)
    }

    @Test
    fun exerciseTypeIsUpdatedUnderItsId() = runBlocking {
        val burpee = type("Burpee")
        val renamed = burpee.copy(name = "Jumping jack", colorHex = "#00FF00")

        // An id on the dto makes the insert an update: the same id comes back and no second type
        // appears.
        assertEquals(burpee.id, repository.insertExerciseType(renamed))

        assertEquals(listOf(renamed), repository.getExerciseTypesLive().awaitValue())
        assertEquals(renamed, repository.getExerciseTypeLive(burpee.id).awaitValue())
    }

    @Test
    fun exerciseTypeInUseIsNotDeleted() = runBlocking {
        val burpee = type("Burpee")
        val squat = type("Squat")
        repository.insertWorkout(workout("Legs", WorkoutSetDTO(burpee, 30, 10, 4, 60, 0)))

        try {
            repository.deleteExerciseType(burpee)
            fail("a type in use was deleted")
        } catch (e: IllegalStateException) {
            // The message names the workout that uses the type, in quotes.
            assertTrue(e.message, e.message!!.contains("'Legs'"))
        }
        // A type that no workout uses is deleted without error, leaving only burpee.
        repository.deleteExerciseType(squat)

        assertEquals(listOf(burpee), repository.getExerciseTypesLive().awaitValue())
    }
}
