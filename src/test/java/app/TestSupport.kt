/*
 * Helpers shared by the Robolectric tests. They empty the Room databases, start MainActivity with
 * the consent preference set, drive the main looper until a condition holds, and find, click and
 * read views on the screen or in the showing dialog. Most helpers that act on the app end with
 * waitUntil { true }, which idles the looper once so queued work runs before the next assertion.
 */
package app

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.billing.LocalBillingDb
import com.beldemex.hiit_trainer.data.WorkoutDatabase
import com.beldemex.hiit_trainer.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import io.github.yavski.fabspeeddial.FabSpeedDial
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowLooper

/** The databases are process-wide singletons: each test starts with them empty. */
fun clearDatabases(): Application = RuntimeEnvironment.getApplication().also {
    // Runs on IO because Room refuses to clear tables on the main thread; runBlocking waits, so
    // the test starts only once both databases are empty.
    runBlocking(Dispatchers.IO) {
        WorkoutDatabase.getDatabase(it).clearAllTables()
        LocalBillingDb.getInstance(it).clearAllTables()
    }
}

/** Runs the main looper, letting background work (Room, coroutines) finish, until [done]. */
fun waitUntil(done: () -> Boolean) {
    // At most 500 tries with 10 ms sleeps, about 5 s plus looper time, before giving up.
    repeat(500) {
        ShadowLooper.idleMainLooper()
        // The condition is checked after idling, so waitUntil { true } idles exactly once.
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Waits for the first value a Room LiveData delivers on the main looper. */
fun <T> LiveData<T>.awaitValue(): T {
    var values = listOf<T>()
    observeForever { values = values + it }
    waitUntil { values.isNotEmpty() }
    // If several values arrived during one idle, the latest is returned, not the first.
    return values.last()
}

/** Starts the app as a user would, with the consent already given unless [consent] is false. */
fun startApp(consent: Boolean = true): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // commit writes synchronously, so the value is settled before the activity is built.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean(app.getString(R.string.key_user_consent_given), consent).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitUntil { true } }
}

val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

/** The id of the destination the app shows. */
val MainActivity.destination get() = navController.currentDestination!!.id

/** Clicks a view of the screen or, when a dialog shows, of the dialog, then lets the app settle. */
fun MainActivity.click(id: Int) {
    view<View>(id).performClick()
    waitUntil { true }
}

@Suppress("UNCHECKED_CAST")
fun <T : View> MainActivity.view(id: Int): T {
    val dialog = ShadowDialog.getLatestDialog()
    // A dismissed dialog is ignored, and an id the dialog lacks falls back to the activity's
    // views.
    return (dialog?.takeIf { it.isShowing }?.findViewById(id) ?: findViewById<View>(id)) as T
}

/** The texts of the snackbars on the screen and in the showing dialog. */
fun MainActivity.snackbars(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view.id == com.google.android.material.R.id.snackbar_text) texts += (view as TextView).text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(window.decorView)
    // A dialog has its own window, so its views are not under the activity's decor view.
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
    return texts
}

/** Opens the screen's save speed dial and chooses an item. */
fun MainActivity.saveMenu(item: Int) {
    view<FabSpeedDial>(R.id.saveSpeedDial).getChildAt(0).performClick()
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    // The popup comes from Robolectric's record of the latest PopupMenu, and its listener is
    // called with the item directly instead of through a clicked view.
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    waitUntil { true }
}
