/*
 * ViewModelProvider factory that builds the view model for a workout dialog, chosen by the
 * duplicate flag. When duplicate is set it returns a WorkoutSaverViewModel over the workout with
 * its id cleared. Otherwise it returns an EditWorkoutViewModel over the workout as given. Each
 * create call builds a new BillingViewModel and a new Room-backed repository.
 */
package app.ui.workout;

import android.app.Application;
import android.content.Context;

import app.repository.WorkoutRepositoryRoomDb;
import app.ads.retry.BillingViewModel;

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final Context context;
    public final WorkoutDTO workout;
    public final boolean duplicate;

    public WorkoutViewModelFactory(Application application, Context context, WorkoutDTO workout, boolean duplicate) {
        // A null workout makes the not-null check throw, so the factory always holds a workout.
        if (workout == null) {
            Intrinsics.checkNotNullParameter(workout, "workout");
            throw null;
        }
        this.application = application;
        this.context = context;
        this.workout = workout;
        this.duplicate = duplicate;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            throw null;
        }
        // This passes when modelClass is WorkoutSaverViewModel or one of its supertypes, such as
        // ViewModel; asking for EditWorkoutViewModel.class fails, because a subclass is not
        // assignable from its superclass, and ends in the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(WorkoutSaverViewModel.class)) {

            BillingViewModel billingViewModel = new BillingViewModel(this.application);
            // With a null context, create ends in throw null, a NullPointerException.
            if (this.context != null) {
                WorkoutRepositoryRoomDb repository = new WorkoutRepositoryRoomDb(this.context);
                WorkoutSaverViewModel viewModel;
                if (this.duplicate) {
                    // The duplicate is saved as a new workout, so the passed workout loses its id
                    // Changes the factory's own workout object, which the caller also holds. No
                    // copy is made here.
                    this.workout.id = null;
                    viewModel = new WorkoutSaverViewModel(billingViewModel, repository, this.workout);
                } else {
                    viewModel = new EditWorkoutViewModel(billingViewModel, repository, this.workout);
                }
                // This is an unchecked cast: the caller gets the WorkoutSaverViewModel or
                // EditWorkoutViewModel typed as T.
                return (T) viewModel;
            } else {
                throw null;
            }
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
