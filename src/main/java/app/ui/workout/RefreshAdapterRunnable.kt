package app.ui.workout

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.workout.OverwriteWorkoutListAdapter
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.ui.workout_saver.OverwriteExistingWorkoutDialog

/**
 * Copies the dialog's current selectedWorkoutId into the list adapter. requireView throws if the
 * dialog has no view yet.
 */
class RefreshAdapterRunnable(val host: OverwriteExistingWorkoutDialog.SelectionCallback) : Runnable {
    override fun run() {
        val recyclerView: RecyclerView = host.dialog.requireView().findViewById(R.id.recyclerView)

        val existingWorkoutsAdapter = recyclerView.adapter as OverwriteWorkoutListAdapter
        existingWorkoutsAdapter.setSelectedId(host.dialog.viewModel.selectedWorkoutId.value)
    }
}
