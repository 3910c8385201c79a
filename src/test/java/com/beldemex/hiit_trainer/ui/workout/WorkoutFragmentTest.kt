/*
 * Drives the workout timer screen under Robolectric. A workout is passed by saved id or as a dto,
 * the main looper's clock is advanced by hand, and the phase, set and time labels are read as it
 * moves. The test workout lasts 13 s: prepare 5, work 3, rest 2, work 3, with no rest after the
 * last rep. Review state lives in ReviewState's shared fields, which one test sets by hand and
 * every test clears afterwards.
 */
package com.beldemex.hiit_trainer.ui.workout

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.billing.store.expandWorkoutSets
import app.clearDatabases
import app.click
import app.destination
import app.inappreview.ReviewState
import app.navController
import app.repository.WorkoutRepositoryRoomDb
import app.startApp
import app.view
import app.waitUntil
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import com.beldemex.hiit_trainer.ui.MainActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WorkoutFragmentTest {
    private val app = clearDatabases()

    @Before
    fun setUp() {
        clearDatabases()
    }

    @After
    fun forgetReviewInfo() {
        // ReviewState outlives a test, so a fake info left here would reach the next one.
        ReviewState.reviewInfo = null
    }

    /** One set: work 3 s, rest 2 s, 2 reps, recover 0; the preparation set (5 s) comes first. */
    private fun workout(type: ExerciseTypeDTO = ExerciseTypeDTO(null, "Burpee", "icon_fire", "#FF0000")) =
        WorkoutDTO(null, "Short", mutableListOf(WorkoutSetDTO(type, 3, 2, 2, 0, 0)))

    /** Starts the workout as the saved list (by id) or the creator (a dto) would. */
    private fun MainActivity.run(args: Bundle) {
        // The key decides the source: "workoutId" for a saved workout, "dto" for one not saved.
        navController.navigate(R.id.workoutFragment, args)
        waitUntil { true }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /**
     * Moves Robolectric's main-looper clock forward and runs every task due by then, which is how
     * the timer's ticks fire.
     */
    private fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    private fun MainActivity.runToTheEnd() {
        run(Bundle().apply { putParcelable("dto", workout()) })
        // 14 s covers the 13 s the workout lasts, with a second to spare.
        advance(14_000)
        assertEquals(R.id.workoutCompleteFragment, destination)
    }

    @Test
    fun phasesComeInOrderThenTheCompletionScreen() {
        // The type is stored first and its new id copied in, so the saved set refers to it.
        val repository = WorkoutRepositoryRoomDb(app)
        val id = runBlocking {
            val type = ExerciseTypeDTO(null, "Burpee", "icon_fire", "#FF0000")
            repository.insertWorkout(workout(type.copy(id = repository.insertExerciseType(type))))
        }
        val activity = startApp()
        activity.run(Bundle().apply { putLong("workoutId", id) })

        // Half a second into each second the clock has moved: prepare 5 s, work 3, rest 2, work 3.
        advance(500)
        assertEquals("PREPARE", activity.text(R.id.phaseLabel))
        assertEquals("Get ready", activity.text(R.id.currentSetName))
        // 5 s more makes 5.5 s: preparation is over and the first of two reps has begun.
        advance(5_000)
        assertEquals("WORK", activity.text(R.id.phaseLabel))
        assertEquals("Burpee", activity.text(R.id.currentSetName))
        assertEquals("1/2", activity.text(R.id.currentSetLabel))
        advance(3_000)
        assertEquals("REST", activity.text(R.id.phaseLabel))
        advance(2_000)
        assertEquals("WORK", activity.text(R.id.phaseLabel))
        assertEquals("2/2", activity.text(R.id.currentSetLabel))
        advance(3_000)
        // 3 s later is 13.5 s, past the 13 s total, because no rest follows the last rep.
        assertEquals(R.id.workoutCompleteFragment, activity.destination)

        // A saved workout has nothing unsaved: back goes straight home.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        assertEquals(R.id.homeScreenFragment, activity.destination)
    }

    @Test
    fun roundsRepeatCopiesOfTheSetsWithTheRecoveryTimeAtEachRoundsEnd() {
        // Two sets with recover times 10 and 20, two rounds, and 60 s recovery between rounds.
        val dto = WorkoutDTO(null, "Two", mutableListOf(WorkoutSetDTO(null, 3, 2, 2, 10, 0), WorkoutSetDTO(null, 4, 2, 1, 20, 1)), 2, 60)

        // drop(1) removes the preparation set that comes first.
        val sets = expandWorkoutSets(dto, app).drop(1)

        // Two rounds of two sets give four copies, numbered 0 to 3 across both rounds.
        assertEquals(listOf(0, 1, 2, 3), sets.map { it.orderInWorkout })
        // Each copy keeps its own recover time except the set ending round one, which takes the
        // workout's 60; the very last set keeps its 20.
        assertEquals(listOf(10, 60, 10, 20), sets.map { it.recoverTime })
        // The dto's own sets are left as they were, because the expansion works on copies.
        assertEquals(listOf(WorkoutSetDTO(null, 3, 2, 2, 10, 0), WorkoutSetDTO(null, 4, 2, 1, 20, 1)), dto.workoutSets)
    }

    @Test
    fun pauseStopsTheClockAndPlayResumesIt() {
        val activity = startApp()
        activity.run(Bundle().apply { putParcelable("dto", workout()) })
        advance(1_500)
        // At 1.5 s one tick has passed, leaving 4 of the 5 preparation seconds.
        assertEquals("00:04", activity.text(R.id.workTimeLabel))

        activity.click(R.id.playPauseButton)
        val timeLeft = activity.text(R.id.timeLeftText)
        // Ten seconds is more than the 3.5 s of preparation left, so a running clock would have
        // moved past PREPARE.
        advance(10_000)
        assertEquals(timeLeft, activity.text(R.id.timeLeftText))
        assertEquals("00:04", activity.text(R.id.workTimeLabel))
        assertEquals("PREPARE", activity.text(R.id.phaseLabel))
        assertEquals(View.INVISIBLE, activity.view<View>(R.id.runningIndicator).visibility)

        activity.click(R.id.playPauseButton)
        // 4 s covers the 4 seconds of preparation left when the clock stopped.
        advance(4_000)
        assertNotEquals(timeLeft, activity.text(R.id.timeLeftText))
        assertEquals("WORK", activity.text(R.id.phaseLabel))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.runningIndicator).visibility)
    }

    @Test
    fun soundButtonFlipsTheSoundIcon() {
        val activity = startApp()
        activity.run(Bundle().apply { putParcelable("dto", workout()) })
        val button = activity.view<ImageView>(R.id.soundButton)
        // Drawables loaded twice are different objects, but the same resource shares one
        // constantState, so that is what is compared.
        fun icon(id: Int) = AppCompatResources.getDrawable(activity, id)!!.constantState

        assertEquals(icon(R.drawable.icon_sound_on), button.drawable.constantState)
        activity.click(R.id.soundButton)
        assertEquals(icon(R.drawable.icon_sound_off), button.drawable.constantState)
        activity.click(R.id.soundButton)
        assertEquals(icon(R.drawable.icon_sound_on), button.drawable.constantState)
    }

    @Test
    fun skipEndsTheSectionAtOnce() {
        val activity = startApp()
        activity.run(Bundle().apply { putParcelable("dto", workout()) })
        // Half a second into the preparation, before its first tick.
        advance(500)

        activity.click(R.id.skipButton)
        assertEquals("WORK", activity.text(R.id.phaseLabel))
        // A full 3 s of work follows the skip, so the work section starts from its beginning.
        advance(3_000)
        assertEquals("REST", activity.text(R.id.phaseLabel))
    }

    @Test
    fun backWithUnsavedChangesWarnsAndContinueGoesHome() {
        val activity = startApp()
        // This workout ran from a dto, not a saved id, so it counts as unsaved, unlike in the
        // first test.
        activity.runToTheEnd()

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        assertEquals(R.id.unsavedWorkoutWarningDialog, activity.destination)

        activity.click(R.id.continueButton)
        assertEquals(R.id.homeScreenFragment, activity.destination)
    }

    @Test
    fun reviewIsRequestedAtStartAndOfferedOnCompletionWhenAllowed() {
        val activity = startApp()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The last-ask preference is written once the app has tried to request a review at start.
        waitUntil { prefs.contains(app.getString(R.string.pref_review_last_ask)) }
        // Without the store the request fails: no review may be asked for.
        assertFalse(ReviewState.canAskForReview)
        assertNull(ReviewState.reviewInfo)

        // Had the store allowed one, the completion screen launches the review flow.
        val launched = mutableListOf<ReviewInfo>()
        // An empty subclass serves only as an identity to compare with what gets launched.
        val info = object : ReviewInfo() {}
        ReviewState.reviewInfo = info
        ReviewState.reviewManager = object : ReviewManager {
            // Completion must use the stored info; asking for a new one throws.
            override fun requestReviewFlow() = throw AssertionError()
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                launched += reviewInfo
                return Task(Exception("closed"))
            }
        }
        // Set last, once the manager and info it relies on are in place.
        ReviewState.canAskForReview = true
        activity.runToTheEnd()
        // Exactly one launch, with the stored info.
        assertEquals(listOf(info), launched)
    }
}
