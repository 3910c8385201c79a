/*
 * Exercises the workout creator screen under Robolectric. Sets go straight into the creator's
 * graph-scoped WorkoutCreatorViewModel, as the set creator would hand them over. The screens the
 * creator leads to are swapped for blank fragments, so each test checks only the rows, the
 * duration text, the buttons and where navigation goes. Each set lasts work × reps + rest × (reps
 * − 1), its recover time counts only before a following set, and a round's recovery counts between
 * rounds.
 */
package com.beldemex.hiit_trainer.ui.workout_creator

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.clearDatabases
import app.click
import app.destination
import app.navController
import app.repository.WorkoutRepositoryRoomDb
import app.startApp
import app.ui.recycler.workout.WorkoutSetListAdapter
import app.saveMenu
import app.snackbars
import app.view
import app.waitUntil
import app.workout.creator.WorkoutCreatorViewModel
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import com.beldemex.hiit_trainer.ui.MainActivity
import io.github.yavski.fabspeeddial.FabSpeedDial
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class WorkoutCreatorTest {
    private val app = clearDatabases()
    /**
     * Fixed ids, so the workout stored by saveWorkout refers to the types under these same ids.
     */
    private val burpees = ExerciseTypeDTO(1L, "Burpees", "icon_fire", "#FFE53935")
    private val squats = ExerciseTypeDTO(2L, "Squats", "icon_rest", "#FF1E88E5")

    // 30 s work, 10 s rest, 3 reps = 110 s, then 20 s recover before the next set
    private val burpeeSet = WorkoutSetDTO(burpees, 30, 10, 3, 20)

    // 20 s work, 10 s rest, 2 reps = 50 s, then 15 s recover before the next set
    private val squatSet = WorkoutSetDTO(squats, 20, 10, 2, 15)

    @Before
    fun setUp() {
        clearDatabases()
    }

    /** Home, "create new workout", with the two sets handed over as the set creator does. */
    private fun creatorWithTwoSets(): MainActivity {
        val activity = startApp()
        // The factory must be in place before the click, since it is used only when a next
        // fragment is created.
        activity.withBlankNextScreens()
        activity.click(R.id.createNewWorkoutButton)
        assertEquals(R.id.workoutCreatorFragment, activity.destination)
        activity.creatorViewModel().saveWorkoutSet(burpeeSet)
        activity.creatorViewModel().saveWorkoutSet(squatSet)
        // Rows appear only after the RecyclerView lays out, so the test waits for both.
        waitUntil { activity.rows().size == 2 }
        return activity
    }

    @Test
    fun twoSetsShowAsRowsWithTheTotalDuration() {
        val activity = creatorWithTwoSets()

        assertEquals(listOf("Burpees", "Squats"), activity.rows())
        // 110 + 20 + 50: the last set's recover time counts for nothing
        assertEquals("03:00", activity.view<TextView>(R.id.durationText).text.toString())
        assertEquals(View.GONE, activity.view<View>(R.id.noSetsTextHint).visibility)
        assertTrue(activity.view<View>(R.id.startWorkoutFAB).isEnabled)
    }

    @Test
    fun moveDownSwapsTheSetsAndDeleteRemovesOne() {
        val activity = creatorWithTwoSets()

        activity.setMenu(0, R.id.workout_set_menu_move_down)
        assertEquals(listOf("Squats", "Burpees"), activity.rows())
        // Squats first: 50 + 15 recover + 110 = 175 s, because the recover time that counts is now
        // squats' 15.
        assertEquals("02:55", activity.view<TextView>(R.id.durationText).text.toString())

        // Moving the last set further down changes nothing
        activity.setMenu(1, R.id.workout_set_menu_move_down)
        assertEquals(listOf("Squats", "Burpees"), activity.rows())

        // Deleting row 0 removes squats; burpees alone last 110 s, with its recover time unused.
        activity.setMenu(0, R.id.workout_set_menu_delete)
        assertEquals(listOf("Burpees"), activity.rows())
        assertEquals("01:50", activity.view<TextView>(R.id.durationText).text.toString())
    }

    @Test
    fun repeatDialogRoundsAndRecoveryChangeTheDuration() {
        val activity = creatorWithTwoSets()

        activity.click(R.id.workoutRepeaterFAB)
        // A new workout starts at one round.
        assertEquals(1, activity.view<NumberPicker>(R.id.workoutNumRepsPicker).value)
        activity.view<NumberPicker>(R.id.workoutNumRepsPicker).value = 2
        activity.view<EditText>(R.id.workoutRecoveryTime).setText("60")
        activity.click(R.id.saveButton)

        // Two rounds of 180 s with 60 s between them
        assertEquals("07:00", activity.view<TextView>(R.id.durationText).text.toString())
        // The values land on the workout in the view model, not only in the duration text.
        val workout = activity.creatorViewModel().workout.value!!
        assertEquals(2, workout.numReps)
        assertEquals(60, workout.recoveryTime)

        // Cancel keeps the rounds as they are
        activity.click(R.id.workoutRepeaterFAB)
        activity.view<NumberPicker>(R.id.workoutNumRepsPicker).value = 5
        activity.click(R.id.cancelButton)
        assertEquals("07:00", activity.view<TextView>(R.id.durationText).text.toString())
    }

    @Test
    fun saveIsRefusedWithoutSetsOrWithNothingToOverwrite() {
        val activity = startApp()
        activity.withBlankNextScreens()
        activity.click(R.id.createNewWorkoutButton)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.noSetsTextHint).visibility)
        assertFalse(activity.view<View>(R.id.startWorkoutFAB).isEnabled)

        // With no sets, save as is refused on the spot: the creator stays and a snackbar explains
        // why.
        activity.saveMenu(R.id.workout_creator_save_as)
        assertEquals(R.id.workoutCreatorFragment, activity.destination)
        assertTrue(activity.snackbars().contains(app.getString(R.string.workout_creator_no_sets)))

        activity.creatorViewModel().saveWorkoutSet(burpeeSet)
        waitUntil { activity.rows().size == 1 }
        // With a set but no saved workout, overwrite is refused the same way.
        activity.saveMenu(R.id.workout_creator_overwrite_existing)
        assertEquals(R.id.workoutCreatorFragment, activity.destination)
        assertTrue(activity.snackbars().contains(app.getString(R.string.no_saved_workouts)))

        activity.saveMenu(R.id.workout_creator_save_as)
        // With a set, save as reaches its dialog, which is a blank DialogFragment here.
        assertEquals(R.id.saveNewWorkoutDialog, activity.destination)
    }

    @Test
    fun overwriteOpensItsDialogOnceAWorkoutIsSaved() {
        // Saved before the app starts, so a stored workout exists for overwrite to choose from.
        saveWorkout()
        val activity = creatorWithTwoSets()

        activity.saveMenu(R.id.workout_creator_overwrite_existing)

        assertEquals(R.id.overwriteExistingWorkoutDialog, activity.destination)
    }

    @Test
    fun backWithUnsavedChangesAsksFirstCancelStaysContinueLeaves() {
        val activity = creatorWithTwoSets()

        activity.onBackPressed()
        waitUntil { true }
        // Two sets were added, so leaving asks first.
        assertEquals(R.id.unsavedChangesWarningDialog, activity.destination)
        activity.click(R.id.cancelButton)
        assertEquals(R.id.workoutCreatorFragment, activity.destination)

        activity.onBackPressed()
        waitUntil { true }
        // Checking the box before continuing turns the warning preference off, which is read at
        // the end.
        activity.view<CheckBox>(R.id.checkbox).isChecked = true
        activity.click(R.id.continueButton)

        assertEquals(R.id.homeScreenFragment, activity.destination)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertFalse(prefs.getBoolean(app.getString(R.string.pref_unsaved_changes_warning), true))
    }

    @Test
    fun backWithoutChangesLeavesAtOnce() {
        val activity = startApp()
        // No sets and no blank screens are needed: nothing is unsaved and nothing opens beyond the
        // creator.
        activity.click(R.id.createNewWorkoutButton)

        activity.onBackPressed()
        waitUntil { true }

        assertEquals(R.id.homeScreenFragment, activity.destination)
    }

    @Test
    fun editingASavedWorkoutShowsItsSets() {
        val id = saveWorkout()
        val activity = startApp()

        activity.navController.navigate(R.id.action_homeScreenFragment_to_workoutCreatorHomeFragment,
            Bundle().apply { putLong("workoutCreatorWorkoutId", id) })
        // The rows come from the database, so the test waits for them.
        waitUntil { activity.rows().size == 2 }

        assertEquals(listOf("Burpees", "Squats"), activity.rows())
        // The saved workout's 2 rounds and 60 s recovery give 180 × 2 + 60 = 420 s.
        assertEquals("07:00", activity.view<TextView>(R.id.durationText).text.toString())
        assertTrue(activity.creatorViewModel().isEditing)
        // Nothing changed yet, so back leaves without asking
        activity.onBackPressed()
        waitUntil { true }
        assertEquals(R.id.homeScreenFragment, activity.destination)
    }

    @Test
    fun addAndEditOpenTheSetCreatorWhichPutsTheEditedSetBackInPlace() {
        val activity = creatorWithTwoSets()

        activity.click(R.id.createNewWorkoutSetButton)
        assertEquals(R.id.exerciseTypePickerFragment, activity.destination)
        // Adding leaves the view model's workoutSet null, so the set creator starts from nothing.
        assertNull(activity.creatorViewModel().workoutSet.value)
        // A non-inclusive pop returns to the creator itself.
        activity.navController.popBackStack(R.id.workoutCreatorFragment, false)
        waitUntil { activity.rows().size == 2 }

        activity.setMenu(0, R.id.workout_set_menu_edit)
        assertEquals(R.id.exerciseTypePickerFragment, activity.destination)
        val viewModel = activity.creatorViewModel()
        // Editing hands over the very set object in the list, not a copy.
        assertSame(viewModel.workout.value!!.workoutSets[0], viewModel.workoutSet.value)

        // Saving while a set is being edited replaces it in its place: row 0 becomes Squats and
        // workoutSet is cleared.
        viewModel.saveWorkoutSet(WorkoutSetDTO(squats, 45, 15, 1, 0))
        activity.navController.popBackStack(R.id.workoutCreatorFragment, false)
        waitUntil { activity.rows().size == 2 }
        assertEquals(listOf("Squats", "Squats"), activity.rows())
        assertNull(viewModel.workoutSet.value)
    }

    @Test
    fun startOpensTheTimerScreenWithTheWorkout() {
        val activity = creatorWithTwoSets()

        activity.click(R.id.startWorkoutFAB)

        assertEquals(R.id.workoutFragment, activity.destination)
        val dto = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<WorkoutDTO>("dto")
        // The timer gets the sets under the "dto" key, the same key WorkoutFragmentTest uses to
        // start a workout.
        assertEquals(listOf(burpeeSet, squatSet), dto!!.workoutSets)
    }

    /** Saves the two sets as a workout of 2 rounds with 60 s recovery; returns its id. */
    private fun saveWorkout(): Long = runBlocking {
        val repository = WorkoutRepositoryRoomDb(app)
        // The types go in first, so they are stored before the workout that uses them.
        for (type in listOf(burpees, squats)) repository.insertExerciseType(type)
        // Orders 0 and 1 keep burpees ahead of squats when read back.
        repository.insertWorkout(WorkoutDTO(null, "Saved", mutableListOf(
            burpeeSet.copy(orderInWorkout = 0), squatSet.copy(orderInWorkout = 1)), 2, 60))
    }

    /** The creator's view model, reached as the set creator reaches it: through the graph. */
    private fun MainActivity.creatorViewModel() =
        ViewModelProvider(navController.getBackStackEntry(R.id.nav_workout_creator)).get(WorkoutCreatorViewModel::class.java)

    /** The exercise names of the set rows shown. */
    private fun MainActivity.rows(): List<String> {
        // Empty while the list is not on screen, so waitUntil keeps polling instead of failing.
        val list = findViewById<RecyclerView>(R.id.listWorkoutSets) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.exerciseTypeName)!!.text.toString() }
    }

    /** Long-presses a set row and chooses an item of its menu. */
    private fun MainActivity.setMenu(row: Int, item: Int) {
        val list = findViewById<RecyclerView>(R.id.listWorkoutSets)!!
        // The long press is how the handler learns the row, since onMenuItemClick gets only the
        // item.
        list.getChildAt(row).performLongClick()
        // A throwaway PopupMenu inflated from the same menu resource supplies MenuItem objects
        // with the right ids.
        val menu = android.widget.PopupMenu(this, list).apply { inflate(R.menu.workout_set_actions) }.menu
        ((list.adapter as WorkoutSetListAdapter).itemListener as WorkoutSetListAdapter.WorkoutSetItemHandler)
            .onMenuItemClick(menu.findItem(item))
        waitUntil { true }
    }



    /**
     * Blank screens take the place of the set creator, the timer and the save dialogs, so these
     * tests see only that the creator goes there.
     */
    private fun MainActivity.withBlankNextScreens() {
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragmentFactory =
            object : FragmentFactory() {
                // Matched by simple class name; the creator itself and every other fragment are
                // built as usual.
                override fun instantiate(loader: ClassLoader, name: String) = when (name.substringAfterLast('.')) {
                    "WorkoutSetCreatorStep1Fragment", "WorkoutFragment" -> Fragment()
                    "SaveNewWorkoutDialog", "OverwriteExistingWorkoutDialog" -> DialogFragment()
                    else -> super.instantiate(loader, name)
                }
            }
    }
}
