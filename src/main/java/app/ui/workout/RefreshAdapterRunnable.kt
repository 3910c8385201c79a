package app.ui.workout

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.workout.OverwriteWorkoutAdapter
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.ui.workout_saver.OverwriteExistingWorkoutDialog

/**
 * Copies the dialog's current selected workout id into the list adapter. A list committed after the
 * dialog closed (saving changes the workouts) finds no view and has nothing to refresh.
 */
class RefreshAdapterRunnable(val host: OverwriteExistingWorkoutDialog.SelectionCallback) : Runnable {
    override fun run() {
        val recyclerView: RecyclerView = host.dialog.view?.findViewById(R.id.recyclerView) ?: return

        val existingWorkoutsAdapter = recyclerView.adapter as OverwriteWorkoutAdapter
        existingWorkoutsAdapter.setSelectedId(host.dialog.overwriteViewModel.selectedId.value)
    }
}
