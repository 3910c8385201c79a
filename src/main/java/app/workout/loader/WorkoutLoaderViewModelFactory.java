/*
 * Creates WorkoutLoaderViewModel for a ViewModelProvider, passing the application's
 * BillingRepository instance and a new WorkoutRepositoryRoomDb built on the stored context. Any
 * other requested class gets IllegalArgumentException.
 */
package app.workout.loader;

import android.app.Application;
import android.content.Context;

import app.repository.WorkoutRepositoryRoomDb;
import app.billing.repository.BillingRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutLoaderViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final Context context;

    public WorkoutLoaderViewModelFactory(Application application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            throw null;
        }
        // Because the check runs from modelClass, it accepts WorkoutLoaderViewModel itself and any
        // of its supertypes, such as ViewModel.
        if (modelClass.isAssignableFrom(WorkoutLoaderViewModel.class)) {
            BillingRepository billingRepository = BillingRepository.Companion.getInstance(this.application);
            Context context = this.context;
            // A null context fails here, before the repository is built.
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            return (T) new WorkoutLoaderViewModel(billingRepository, this.context, new WorkoutRepositoryRoomDb(context));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
