/*
 * Runs MainActivity under Robolectric through the consent dialog, the upgrade dialog and the pro
 * state. It reads the destination from the NavController and the results from preferences and view
 * visibility. Each test starts with both databases empty, so pro state comes only from what a test
 * inserts.
 */
package com.beldemex.hiit_trainer.ui

import android.view.View
import androidx.preference.PreferenceManager
import app.billing.store.ProUpgrade
import app.clearDatabases
import app.click
import app.destination
import app.startApp
import app.view
import app.waitUntil
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.billing.LocalBillingDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * clearDatabases also returns the Robolectric application, used here for preferences and
     * strings.
     */
    private val app = clearDatabases()

    @Before
    fun setUp() {
        clearDatabases()
    }

    @Test
    fun consentIsAskedOnceAndAgreeingLeadsHome() {
        val first = startApp(consent = false)
        assertEquals(R.id.userConsentDialog, first.destination)

        first.click(R.id.userConsentAgreeButton)

        assertEquals(R.id.homeScreenFragment, first.destination)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(prefs.getBoolean(app.getString(R.string.key_user_consent_given), false))
        // Agreeing turns analytics and personalized ads on as well as recording consent.
        assertTrue(prefs.getBoolean(app.getString(R.string.key_analytics_enabled), false))
        assertTrue(prefs.getBoolean(app.getString(R.string.key_personalized_ads_enabled), false))
        for (button in listOf(R.id.createNewWorkoutButton, R.id.loadSavedWorkoutsButton, R.id.upgradeToProButton)) {
            assertEquals(View.VISIBLE, first.view<View>(button).visibility)
        }

        // Built directly rather than through startApp, so only the preference written by agreeing
        // keeps the consent dialog away.
        val restarted = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { true }
        assertEquals(R.id.homeScreenFragment, restarted.destination)
    }

    @Test
    fun upgradeDialogCancelsAndUpgradeLeavesTheUserUnpaid() {
        val activity = startApp()

        activity.click(R.id.upgradeToProButton)
        assertEquals(R.id.upgradeDialog, activity.destination)
        activity.click(R.id.cancelButton)
        assertEquals(R.id.homeScreenFragment, activity.destination)

        activity.click(R.id.upgradeToProButton)
        activity.click(R.id.upgradeButton)
        // The upgrade does not complete here: the dialog stays open and the home screen's upgrade
        // button is still visible.
        assertEquals(R.id.upgradeDialog, activity.destination)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.upgradeToProButton)!!.visibility)
    }

    @Test
    fun proUserSeesNoUpgradeButtonNorProIcon() {
        // Inserted before the app starts, so it is already there when the app first reads its pro
        // state.
        runBlocking(Dispatchers.IO) { LocalBillingDb.getInstance(app).proUpgrade().insert(ProUpgrade(true)) }

        val activity = startApp()

        // The pro state arrives after setup, so the test waits for the button to turn INVISIBLE
        // instead of asserting at once.
        waitUntil { activity.findViewById<View>(R.id.upgradeToProButton)!!.visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.proIcon)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView)!!.visibility)
    }
}
