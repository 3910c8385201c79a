/*
 * Checks the dialogs for saving a finished workout: save as new, with its name rules and the limit
 * on saved workouts, and overwrite of one chosen saved workout. Each test starts the app and
 * navigates straight to the workout timer with a WorkoutDTO argument. It lets the looper run long
 * enough for the workout to finish, then picks an item of the completion screen's save menu.
 * Results are read back through WorkoutRepositoryRoomDb, whose stored exercise type squat is made
 * fresh in setUp.
 */
package com.beldemex.hiit_trainer.ui.workout_saver

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.awaitValue
import app.clearDatabases
import app.click
import app.destination
import app.navController
import app.repository.WorkoutRepositoryRoomDb
import app.startApp
import app.saveMenu
import app.snackbars
import app.view
import app.waitUntil
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import com.beldemex.hiit_trainer.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SaveWorkoutDialogsTest {
    private val app = clearDatabases()
    private val repository = WorkoutRepositoryRoomDb(app)
    /**
     * Set in setUp after the databases are cleared, and holds the id the repository gave the
     * stored type.
     */
    private lateinit var squat: ExerciseTypeDTO

    @Before
    fun setUp() {
        clearDatabases()
        squat = ExerciseTypeDTO(null, "Squat", "icon_fire", "#FF0000").let {
            // copy with the new id leaves the original DTO unchanged and gives the sets a
            // reference to the stored row.
            it.copy(id = runBlocking { repository.insertExerciseType(it) })
        }
    }

    /**
     * The second value counts up from 3 and the last from 0, so sets(2) gives values 3 and 4 and
     * indices 0 and 1, and lists of different sizes never compare equal.
     */
    private fun sets(count: Int) = MutableList(count) { WorkoutSetDTO(squat, 3 + it, 1, 1, 1, it) }

    private fun saved(name: String, sets: Int) = runBlocking { repository.insertWorkout(WorkoutDTO(null, name, sets(sets))) }

    /** Runs the workout to its end, then picks an item of the completion screen's save speed dial. */
    private fun MainActivity.complete(workout: WorkoutDTO, item: Int) {
        // The workout reaches the timer under the argument key dto.
        navController.navigate(R.id.workoutFragment, Bundle().apply { putParcelable("dto", workout) })
        waitUntil { true }
        // Two minutes of looper time are given for the timer to run through these short workouts.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES)
        saveMenu(item)
    }

    private fun MainActivity.saveAs(name: String) {
        view<EditText>(R.id.workoutNameInput).setText(name)
        click(R.id.saveButton)
    }


    @Test
    fun saveAsNewStoresTheWorkoutWithItsSets() {
        val activity = startApp()
        activity.complete(WorkoutDTO(null, null, sets(2), 3, 20), R.id.saveAsNewWorkout)

        activity.saveAs("Legs")

        waitUntil { runBlocking { repository.countWorkouts() } == 1 }
        waitUntil { activity.snackbars().contains(app.getString(R.string.workout_saved, "Legs")) }
        val id = repository.getWorkoutsLive().awaitValue().single().id!!
        // The stored workout equals the one run, with the name typed in the dialog and its stored
        // id.
        assertEquals(WorkoutDTO(id, "Legs", sets(2), 3, 20), runBlocking { repository.getWorkout(id) })
        // After saving, the app stays on the completion screen.
        assertEquals(R.id.workoutCompleteFragment, activity.destination)
    }

    @Test
    fun emptyOrTooLongNamesAndFullSlotsAreRefused() {
        val activity = startApp()
        activity.complete(WorkoutDTO(null, null, sets(1)), R.id.saveAsNewWorkout)

        activity.saveAs("")
        waitUntil { activity.snackbars().contains(app.getString(R.string.error_name_required)) }
        activity.saveAs("x".repeat(31))
        waitUntil { activity.snackbars().contains(app.getString(R.string.name_too_long_warning)) }
        assertEquals(0, runBlocking { repository.countWorkouts() })

        // Three stored workouts fill the slots, so a fresh activity refuses a fourth and the count
        // stays at three.
        repeat(3) { saved("Saved $it", 1) }
        val full = startApp()
        full.complete(WorkoutDTO(null, null, sets(1)), R.id.saveAsNewWorkout)
        full.saveAs("Fourth")
        waitUntil { full.snackbars().contains(app.getString(R.string.too_many_workouts)) }
        assertEquals(3, runBlocking { repository.countWorkouts() })
    }

    @Test
    fun overwriteReplacesTheChosenWorkoutOnly() {
        val kept = saved("Arms", 1)
        val replaced = saved("Legs", 3)
        val activity = startApp()
        activity.complete(WorkoutDTO(null, "Current", sets(2), 2, 15), R.id.overwriteExistingWorkout)

        // Finding the row without ticking its box leaves nothing chosen, so save shows the
        // name-required message, stays in the dialog and changes nothing.
        activity.row("Legs")
        activity.click(R.id.saveButton)
        waitUntil { activity.snackbars().contains(app.getString(R.string.error_name_required)) }
        assertEquals(R.id.overwriteExistingWorkoutDialog, activity.destination)
        assertEquals(WorkoutDTO(replaced, "Legs", sets(3)), runBlocking { repository.getWorkout(replaced) })

        // Ticking the box and renaming the row chooses it; the save then writes the run's sets and
        // values under the replaced id with the new name.
        activity.row("Legs").findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        waitUntil { true }
        activity.row("Legs").findViewById<EditText>(R.id.workoutNameET)!!.setText("Legs 2")
        activity.click(R.id.saveButton)

        waitUntil { runBlocking { repository.getWorkout(replaced).name } == "Legs 2" }
        assertEquals(WorkoutDTO(replaced, "Legs 2", sets(2), 2, 15), runBlocking { repository.getWorkout(replaced) })
        // The other workout is left as it was.
        assertEquals(WorkoutDTO(kept, "Arms", sets(1)), runBlocking { repository.getWorkout(kept) })
    }

    private fun MainActivity.row(name: String): View {
        val list = view<RecyclerView>(R.id.recyclerView)
        // Waits for the dialog's list to fill; single fails if no row or more than one row holds
        // the name.
        waitUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<EditText>(R.id.workoutNameET)!!.text.toString() == name }
    }
}
