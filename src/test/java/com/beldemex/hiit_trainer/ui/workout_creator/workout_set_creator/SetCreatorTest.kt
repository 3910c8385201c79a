/*
 * Drives the app from its home screen through the exercise type picker, the exercise type creator
 * and the set creator, and checks what the screens show against what the Room repository holds.
 * Each test clears the databases and seeds types or workouts through WorkoutRepositoryRoomDb where
 * it needs them. It then opens the picker with openPicker and acts through the MainActivity
 * extension helpers at the bottom. pickerRows and setRows turn lists into plain strings so a
 * waitUntil can poll them until they settle. createType must start in the picker or the type
 * creator and always ends in the set creator, so fillSet can follow it.
 */
package com.beldemex.hiit_trainer.ui.workout_creator.workout_set_creator

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.awaitValue
import app.clearDatabases
import app.click
import app.destination
import app.exercise.typelist.ExerciseTypeListAdapter
import app.repository.WorkoutRepositoryRoomDb
import app.startApp
import app.snackbars
import app.view
import app.waitUntil
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import com.beldemex.hiit_trainer.ui.MainActivity
import com.beldemex.hiit_trainer.ui.view.list_adapter.exercise_type.XViewPagerPicker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The exercise type picker, the exercise type creator and the set creator, reached from the
 * workout creator's "add set".
 */
@RunWith(RobolectricTestRunner::class)
class SetCreatorTest {
    /**
     * The value returned by clearDatabases serves as the context for resources and strings, and
     * the repository built on it both seeds data and reads back what the screens saved.
     */
    private val app = clearDatabases()
    private val repository = WorkoutRepositoryRoomDb(app)

    @Before
    fun setUp() {
        clearDatabases()
    }

    @Test
    fun typesCreatedInTheCreatorShowInThePickerAToZAndZToA() {
        val activity = openPicker()
        // Each pass creates a type, which lands in the set creator, then goes back so the next
        // createType starts from the picker again.
        for (name in listOf("Squats", "Burpees", "Lunges")) {
            activity.createType(name)
            activity.onBackPressed()
            waitUntil { activity.destination == R.id.exerciseTypePickerFragment }
        }

        // The types are created as Squats, Burpees, Lunges, yet the rows come out A to Z, and one
        // tap on the sort button reverses them.
        waitUntil { activity.pickerRows() == listOf("Burpees", "Lunges", "Squats") }
        activity.click(R.id.sortButton)
        waitUntil { activity.pickerRows() == listOf("Squats", "Lunges", "Burpees") }
    }

    @Test
    fun searchShowsOnlyTheTypesWhoseNameHoldsTheText() {
        insertTypes("Burpees", "Squats", "Jump squats")
        val activity = openPicker()
        waitUntil { activity.pickerRows().size == 3 }

        // The query is upper case while the names are not, so a match shows the search ignores
        // case; Burpees drops out and the two matches stay in A to Z order.
        activity.view<SearchView>(R.id.nameSearch).setQuery("SQUAT", false)

        waitUntil { activity.pickerRows() == listOf("Jump squats", "Squats") }
    }

    @Test
    fun aBlankOrTooLongNameShowsItsMessageAndSavesNothing() {
        val activity = openPicker()
        activity.click(R.id.createNewExerciseTypeFAB)

        // A name of only spaces counts as blank, so the name-required message shows.
        activity.view<EditText>(R.id.etExerciseTypeName).setText("   ")
        activity.click(R.id.createOrUpdateExerciseTypeButton)
        assertTrue(activity.snackbars().contains(app.getString(R.string.error_name_required)))

        // One character over the limit
        val max = app.resources.getInteger(R.integer.et_name_length_max)
        // With the limit read from resources, a name of max + 1 characters is the shortest one
        // that must be refused.
        activity.view<EditText>(R.id.etExerciseTypeName).setText("x".repeat(max + 1))
        activity.click(R.id.createOrUpdateExerciseTypeButton)
        assertTrue(activity.snackbars().contains(app.getString(R.string.name_too_long_warning)))

        // Both refusals leave the screen on the type creator and the repository with no types.
        assertEquals(R.id.exerciseTypeCreator, activity.destination)
        assertTrue(repository.getExerciseTypesLive().awaitValue().isEmpty())
    }

    @Test
    fun aNewTypeIsSavedWithTheCarouselsChoiceAndComesBackSelected() {
        val activity = openPicker()
        activity.click(R.id.createNewExerciseTypeFAB)
        // Turn the icon carousel one card on, as a swipe does
        val picker = activity.view<XViewPagerPicker>(R.id.etViewPagerPicker)
        val iconPager = picker.getChildAt(0) as ViewPager2
        // The smooth scroll needs main looper time; twenty steps of 100 ms give the animation two
        // seconds to finish.
        iconPager.setCurrentItem(iconPager.currentItem + 1, true)
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The carousel turns its list so that the chosen card is back in the middle
        assertEquals(app.resources.getStringArray(R.array.et_icon_names).size / 2, iconPager.currentItem)

        activity.createType("Squats")

        // The set creator shows the new type; the saved type has the icon turned to and the
        // middle colour
        assertEquals("Squats", activity.view<TextView>(R.id.setExerciseTypeName).text.toString())
        // single() also checks that exactly one type was stored.
        val saved = repository.getExerciseTypesLive().awaitValue().single()
        val icons = app.resources.getStringArray(R.array.et_icon_names)
        val colors = app.resources.getStringArray(R.array.et_colors)
        // The icon is one past the middle because of the turn above, and the colour is the middle
        // one, stored lower case; with nine icon names the middle index would be 4 and the saved
        // icon icons[5].
        assertEquals(ExerciseTypeDTO(saved.id, "Squats", icons[icons.size / 2 + 1], colors[colors.size / 2].lowercase()), saved)

        // Back from the set creator, the picker shows the new type already chosen: its mark is
        // visible and done is enabled without a tap.
        activity.onBackPressed()
        waitUntil { activity.pickerRows() == listOf("Squats") }
        val row = activity.view<RecyclerView>(R.id.exerciseTypePickerList).getChildAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.exerciseTypeSelectedMark)!!.visibility)
        assertTrue(activity.view<View>(R.id.doneFab).isEnabled)
    }

    @Test
    @Config(qualifiers = "w320dp-h900dp")
    fun onATallScreenTheNextCardSitsOneCardOnFromTheMiddle() {
        val activity = openPicker()
        activity.click(R.id.createNewExerciseTypeFAB)
        // Child 0 of the XViewPagerPicker is taken as its ViewPager2, and child 0 of that as the
        // RecyclerView holding the cards.
        val iconPager = activity.view<XViewPagerPicker>(R.id.etViewPagerPicker).getChildAt(0) as ViewPager2
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val pages = (iconPager.getChildAt(0) as RecyclerView).layoutManager!!
        // A card's on-screen left edge adds its translationX to its layout left, so cards shifted
        // by translation are measured where they are drawn.
        fun left(position: Int) = pages.findViewByPosition(position)!!.let { it.left + it.translationX }

        val middle = pages.findViewByPosition(iconPager.currentItem)!!
        // On this tall screen the middle card must be taller than wide, and the next card's left
        // edge must sit exactly one card width to its right.
        assertTrue(middle.height > middle.width)
        assertEquals(middle.width.toFloat(), left(iconPager.currentItem + 1) - left(iconPager.currentItem))
    }

    @Test
    fun editOpensTheTypeWithItsNameIconAndColourAndSaveUpdatesIt() {
        runBlocking { repository.insertExerciseType(ExerciseTypeDTO(null, "Burpees", "icon_et_circle", "#e53935")) }
        val activity = openPicker()
        waitUntil { activity.pickerRows() == listOf("Burpees") }

        // Row 0 is the only row, Burpees; the edit item opens the type creator filled from the
        // stored type.
        activity.typeMenu(0, R.id.et_menu_edit)
        assertEquals(R.id.exerciseTypeCreator, activity.destination)
        // The name field fills in after navigation, so the test waits for it before typing over
        // it.
        waitUntil { activity.view<EditText>(R.id.etExerciseTypeName).text.toString() == "Burpees" }
        // createType skips the FAB here because the screen is already the type creator, not the
        // picker.
        activity.createType("Burpee jumps")

        val types = repository.getExerciseTypesLive().awaitValue()
        // A single type with the new name and the old icon and colour shows that the save updated
        // the stored row instead of adding one.
        assertEquals(listOf(ExerciseTypeDTO(types[0].id, "Burpee jumps", "icon_et_circle", "#e53935")), types)
    }

    @Test
    fun deleteRemovesAnUnusedTypeAndNamesTheSavedWorkoutThatUsesOne() {
        insertTypes("Burpees", "Squats")
        val burpees = repository.getExerciseTypesLive().awaitValue().first { it.name == "Burpees" }
        runBlocking {
            // Only Burpees is used, by the saved workout Morning; Squats stays unused.
            repository.insertWorkout(WorkoutDTO(null, "Morning", mutableListOf(WorkoutSetDTO(burpees, 30, 10, 3, 20, 0))))
        }
        val activity = openPicker()
        waitUntil { activity.pickerRows() == listOf("Burpees", "Squats") }

        // Row 1 is Squats in A to Z order, and deleting it succeeds because no workout uses it.
        activity.typeMenu(1, R.id.et_menu_delete)
        waitUntil { activity.pickerRows() == listOf("Burpees") }

        activity.typeMenu(0, R.id.et_menu_delete)
        // The expected snackbar is the prefix formatted with the type name, then the workout name
        // in single quotes, then the postfix.
        val message = app.getString(R.string.error_delete_et_prefix, "Burpees") + "'Morning'" +
            app.getString(R.string.error_delete_et_postfix)
        waitUntil { activity.snackbars().contains(message) }
        // The used type stays in the list after the refused delete.
        assertEquals(listOf("Burpees"), activity.pickerRows())
    }

    @Test
    fun setsMadeInTheSetCreatorAppearInTheWorkoutCreatorWithTheirTimes() {
        insertTypes("Burpees")
        val activity = openPicker()

        // A new type straight from the exercise type creator
        activity.createType("Squats")
        // The new type leads straight to the set creator, and done there returns to the workout
        // creator.
        activity.fillSet("30", "10", "3", "20")
        assertEquals(R.id.workoutCreatorFragment, activity.destination)

        // A type picked from the list
        activity.click(R.id.createNewWorkoutSetButton)
        waitUntil { activity.pickerRows() == listOf("Burpees", "Squats") }
        // Done stays disabled until a type is picked.
        assertFalse(activity.view<View>(R.id.doneFab).isEnabled)
        // Row 0 is Burpees, first in A to Z order.
        activity.view<RecyclerView>(R.id.exerciseTypePickerList).getChildAt(0).performClick()
        activity.click(R.id.doneFab)
        assertEquals(R.id.workoutSetCreator, activity.destination)
        activity.fillSet("20", "10", "2", "15")

        assertEquals(R.id.workoutCreatorFragment, activity.destination)
        waitUntil { activity.setRows().size == 2 }
        // Rows keep the order in which the sets were added, each with its type name and the four
        // values typed in.
        assertEquals(listOf(listOf("Squats", "30", "10", "3", "20"), listOf("Burpees", "20", "10", "2", "15")), activity.setRows())
    }

    /**
     * Every seeded type gets the same icon and colour, so the tests tell types apart only by name.
     */
    private fun insertTypes(vararg names: String) = runBlocking {
        for (name in names) repository.insertExerciseType(ExerciseTypeDTO(null, name, "icon_et_star", "#FF43A047"))
    }

    /** Home, "create new workout", "add set". */
    private fun openPicker(): MainActivity {
        val activity = startApp()
        activity.click(R.id.createNewWorkoutButton)
        activity.click(R.id.createNewWorkoutSetButton)
        assertEquals(R.id.exerciseTypePickerFragment, activity.destination)
        return activity
    }

    /** From the picker: a new type with this name, saved in the exercise type creator. */
    private fun MainActivity.createType(name: String) {
        // When the screen is already the type creator, as after edit, the FAB step is skipped.
        if (destination == R.id.exerciseTypePickerFragment) click(R.id.createNewExerciseTypeFAB)
        view<EditText>(R.id.etExerciseTypeName).setText(name)
        click(R.id.createOrUpdateExerciseTypeButton)
        // Both a new save and an edit end in the set creator.
        waitUntil { destination == R.id.workoutSetCreator }
    }

    /** In the set creator: the work, rest, reps and recover times, then done. */
    private fun MainActivity.fillSet(vararg times: String) {
        // zip pairs fields with values in order and stops at the shorter list, so passing fewer
        // values leaves the later fields untouched.
        listOf(R.id.setWorkTime, R.id.setRestTime, R.id.setNumReps, R.id.setRecoverTime)
            .zip(times).forEach { (id, time) -> view<EditText>(id).setText(time) }
        click(R.id.setDoneButton)
    }

    private fun MainActivity.pickerRows(): List<String> {
        // Off the picker screen the list is absent and the result is empty, so a waitUntil can
        // keep polling across navigation.
        val list = findViewById<RecyclerView>(R.id.exerciseTypePickerList) ?: return emptyList()
        // Only attached child views are read, in child order, so rows scrolled out of view are not
        // counted.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.exerciseTypeName)!!.text.toString() }
    }

    /** The workout creator's rows: name, work, rest, reps, recover. */
    private fun MainActivity.setRows(): List<List<String>> {
        // The result is likewise empty when the workout creator's list is not on screen.
        val list = findViewById<RecyclerView>(R.id.listWorkoutSets) ?: return emptyList()
        return (0 until list.childCount).map { row ->
            listOf(R.id.exerciseTypeName, R.id.workTimeText, R.id.restTimeText, R.id.numRepsText, R.id.recoverTimeText)
                .map { list.getChildAt(row).findViewById<TextView>(it)!!.text.toString() }
        }
    }

    /** Long-presses a type in the picker and chooses an item of its menu. */
    private fun MainActivity.typeMenu(row: Int, item: Int) {
        val list = view<RecyclerView>(R.id.exerciseTypePickerList)
        list.getChildAt(row).performLongClick()
        // After the long press on the row, the item is chosen by calling the adapter's listener
        // directly with a MenuItem taken from a fresh PopupMenu inflated from the same menu
        // resource.
        val menu = android.widget.PopupMenu(this, list).apply { inflate(R.menu.et_actions) }.menu
        ((list.adapter as ExerciseTypeListAdapter).itemListener as ExerciseTypeListAdapter.ExerciseTypeItemListener)
            .onMenuItemClick(menu.findItem(item))
        waitUntil { true }
    }

}
