/*
 * Checks the saved-workouts screen: its A to Z and Z to A sort, its search, the free and locked
 * slot rows shown to a user without the pro upgrade, and where taps, the start button and the
 * long-press delete lead. Workouts are seeded through save. openSavedWorkouts then starts the app
 * with the timer and creator swapped for blank fragments, so navigating there only changes the
 * destination and its arguments. rows turns the list into strings by data binding type, and
 * awaitRows polls them until they match, letting the looper settle before every read.
 */
package com.beldemex.hiit_trainer.ui.workout_loader

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.store.ProUpgrade
import app.clearDatabases
import app.click
import app.databinding.ExerciseItemBinding
import app.databinding.SavedWorkoutsBindingImpl
import app.databinding.WorkoutSummaryBinding
import app.destination
import app.navController
import app.repository.WorkoutRepositoryRoomDb
import app.startApp
import app.view
import app.waitUntil
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.billing.LocalBillingDb
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import com.beldemex.hiit_trainer.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The saved workouts, on a phone-sized screen tall enough to show a free user's whole list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LoadSavedWorkoutFragmentTest {
    private val app = clearDatabases()
    private val repository = WorkoutRepositoryRoomDb(app)

    @Before
    fun setUp() {
        clearDatabases()
    }

    /** Saves one workout of one set for each name; returns their ids by name. */
    private fun save(vararg names: String): Map<String, Long> = runBlocking {
        // One exercise type is stored first and its generated id copied back, so every workout's
        // set refers to the stored type.
        val type = ExerciseTypeDTO(null, "Burpee", "icon_fire", "#FF0000")
        type.id = repository.insertExerciseType(type)
        // associateWith keeps each name's id from insertWorkout, so tests can compare navigation
        // arguments and stored rows against it.
        names.associateWith {
            repository.insertWorkout(WorkoutDTO(null, it, mutableListOf(WorkoutSetDTO(type, 30, 10, 2, 0, 0)), 1, 0))
        }
    }

    /** The timer and the creator stand as blank fragments here. */
    private fun MainActivity.withBlankTimerAndCreator() = apply {
        // The factory goes on the nav host's child fragment manager, which creates the
        // destinations, and must be in place before the first navigation to those screens.
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Matching on the end of the class name swaps out only these two screens; every other
            // destination is built as usual.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".WorkoutFragment") || className.endsWith(".WorkoutCreatorFragment")) Fragment()
                else super.instantiate(classLoader, className)
        }
    }

    private fun openSavedWorkouts(): MainActivity = startApp().withBlankTimerAndCreator().also {
        it.click(R.id.loadSavedWorkoutsButton)
        assertEquals(R.id.loadSavedWorkoutFragment, it.destination)
    }

    private fun settle() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    /** The list's rows as shown, top to bottom. */
    private fun MainActivity.rowViews(): List<View> {
        // Running the looper first lets pending layout and animations finish before the children
        // are read.
        settle()
        val list = view<RecyclerView>(R.id.listSavedWorkouts)
        // Children without an adapter position, such as rows being removed, are dropped, and the
        // rest are sorted by adapter position because child order can differ from list order.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
            .sortedBy { list.getChildAdapterPosition(it) }
    }

    /** Each row as its text: a workout's name, or a slot's title marked free or locked (pro icon). */
    private fun MainActivity.rows(): List<String> = rowViews().map { row ->
        when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(row)) {
            is WorkoutSummaryBinding -> binding.workoutNameText.text.toString()
            is ExerciseItemBinding -> (if (binding.actionIcon.visibility == View.VISIBLE) "locked: " else "free: ") +
                binding.titleText.text
            else -> error("unknown row $binding")
        }
    }

    private fun MainActivity.awaitRows(vararg expected: String) {
        // If waitUntil gives up with an AssertionError, the same comparison is asserted again so
        // the failure shows the expected and the actual rows.
        try {
            waitUntil { settle(); rows() == expected.toList() }
        } catch (e: AssertionError) {
            assertEquals(expected.toList(), rows())
        }
    }

    /**
     * indexOf gives -1 for a name that is not shown, which makes the lookup fail.
     */
    private fun MainActivity.row(name: String) = rowViews()[rows().indexOf(name)]

    /**
     * These match the strings rows builds for slot rows.
     */
    private val free = "free: Free workout slot"
    private val locked = "locked: Unlock more slots with Pro"

    @Test
    fun listIsSortedByNameBothWays() {
        save("Core", "Arms", "Legs")
        val activity = openSavedWorkouts()

        // Three workouts leave no free slot, only the locked one; the tests below show workouts
        // and free slots always add up to three rows, so one workout gets two free slots and two
        // workouts get one.
        activity.awaitRows("Arms", "Core", "Legs", locked)
        // The sort button's icon follows the order and is read back as the resource it was created
        // from.
        assertEquals(R.drawable.icon_sort_alph_asc, activity.sortIcon())
        activity.click(R.id.sortButton)
        activity.awaitRows("Legs", "Core", "Arms", locked)
        assertEquals(R.drawable.icon_sort_alph_desc, activity.sortIcon())
        activity.click(R.id.sortButton)
        activity.awaitRows("Arms", "Core", "Legs", locked)
    }

    private fun MainActivity.sortIcon() = Shadows.shadowOf(view<ImageButton>(R.id.sortButton).drawable).createdFromResId

    @Test
    fun searchShowsOnlyMatchesAndNoSlots() {
        save("Legs", "Leg day", "Arms")
        val activity = openSavedWorkouts()
        activity.awaitRows("Arms", "Leg day", "Legs", locked)

        // Upper case LEG still finds both names, and no slot rows are shown while searching.
        activity.view<SearchView>(R.id.nameSearch).setQuery("LEG", false)
        activity.awaitRows("Leg day", "Legs")

        activity.view<SearchView>(R.id.nameSearch).setQuery("xyz", false)
        // No match leaves no rows, and the empty-list text becomes visible.
        activity.awaitRows()
        assertEquals(View.VISIBLE, activity.emptyText().visibility)
    }

    private fun MainActivity.emptyText(): View =
        DataBindingUtil.findBinding<SavedWorkoutsBindingImpl>(view(R.id.listSavedWorkouts))!!.mboundView2

    @Test
    fun freeUserSeesFreeSlotsAndALockedSlotThatOpensTheUpgrade() {
        save("Legs")
        val activity = openSavedWorkouts()

        activity.awaitRows("Legs", free, free, locked)

        // A free slot opens the upgrade dialog, just like the locked one; cancel returns to the
        // list before the second tap.
        activity.row(free).performClick()
        waitUntil { true }
        assertEquals(R.id.upgradeDialog, activity.destination)
        activity.click(R.id.cancelButton)
        activity.row(locked).performClick()
        waitUntil { true }
        assertEquals(R.id.upgradeDialog, activity.destination)
    }

    @Test
    fun proUserSeesNoSlots() {
        // The pro flag is written to the billing database before the app starts, off the main
        // thread.
        runBlocking(Dispatchers.IO) { LocalBillingDb.getInstance(app).proUpgrade().insert(ProUpgrade(true)) }
        save("Legs")
        val activity = startApp()
        // The upgrade button hides once the app has read the pro flag, so waiting for that keeps
        // the list from opening before the flag is known.
        waitUntil { activity.view<View>(R.id.upgradeToProButton).visibility == View.INVISIBLE }

        activity.click(R.id.loadSavedWorkoutsButton)
        // A pro user sees only the workout, with no free or locked slot rows.
        activity.awaitRows("Legs")
    }

    @Test
    fun tapEditsTheWorkoutAndTheStartButtonRunsIt() {
        val ids = save("Legs")
        val activity = openSavedWorkouts()
        activity.awaitRows("Legs", free, free, locked)

        activity.row("Legs").performClick()
        waitUntil { true }
        assertEquals(R.id.workoutCreatorFragment, activity.destination)
        // The creator receives the tapped workout's id under workoutCreatorWorkoutId; the timer
        // below receives it under workoutId.
        assertEquals(ids["Legs"], activity.navController.currentBackStackEntry!!.arguments!!.getLong("workoutCreatorWorkoutId"))

        // Popping back from the blank creator brings the list back before the start button is
        // tried.
        activity.navController.popBackStack()
        activity.awaitRows("Legs", free, free, locked)
        activity.row("Legs").findViewById<View>(R.id.startWorkoutButton)!!.performClick()
        waitUntil { true }
        assertEquals(R.id.workoutFragment, activity.destination)
        assertEquals(ids["Legs"], activity.navController.currentBackStackEntry!!.arguments!!.getLong("workoutId"))
    }

    @Test
    fun deleteFromTheLongPressMenuRemovesTheWorkout() {
        val ids = save("Arms", "Legs")
        val activity = openSavedWorkouts()
        activity.awaitRows("Arms", "Legs", free, locked)

        activity.row("Arms").performLongClick()
        activity.chooseFromPopupMenu("Delete")

        // With one workout left, a second free slot appears.
        activity.awaitRows("Legs", free, free, locked)
        assertEquals(1, runBlocking { repository.countWorkouts() })
        // The workout left in storage is Legs, under its original id.
        assertEquals(ids["Legs"], runBlocking { repository.getWorkout(ids["Legs"]!!).id })

        // The row moved up without being bound again: its start button still runs its own workout
        activity.row("Legs").findViewById<View>(R.id.startWorkoutButton)!!.performClick()
        waitUntil { true }
        assertEquals(ids["Legs"], activity.navController.currentBackStackEntry!!.arguments!!.getLong("workoutId"))
    }

    /** Taps the item with this title in the popup menu that shows. */
    private fun MainActivity.chooseFromPopupMenu(title: String) {
        settle()
        // Robolectric records the latest popup window on the application; its content view is
        // searched for the ListView holding the menu items.
        val list = listIn(Shadows.shadowOf(app).latestPopupWindow!!.contentView)!!
        // Items are matched by their string form against the title; first fails if none matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        waitUntil { true }
    }

    /**
     * A depth-first search that returns the first ListView in the view tree, or null if there is
     * none.
     */
    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }
}
