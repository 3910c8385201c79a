package app.workout.loader;

import android.app.Application;
import android.content.Context;

import app.repository.WorkoutRepositoryRoomDb;
import app.billing.repository.BillingRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates WorkoutLoaderViewModel with the shared billing repository and a Room-backed repository.
 */
public final class WorkoutLoaderViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final Context context;

    public WorkoutLoaderViewModelFactory(Application application2, Context context2) {
        this.application = application2;
        this.context = context2;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls == null) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            throw null;
        }
        // Also matches supertypes of WorkoutLoaderViewModel. Any other class throws
        // IllegalArgumentException.
        if (cls.isAssignableFrom(WorkoutLoaderViewModel.class)) {
            BillingRepository billingRepository = BillingRepository.Companion.getInstance(this.application);
            Context context2 = this.context;
            // A null context is rejected before the view model or repository is created.
            if (context2 == null) {
                Intrinsics.checkNotNullParameter(context2, "context");
                throw null;
            }
            return (T) new WorkoutLoaderViewModel(billingRepository, this.context, new WorkoutRepositoryRoomDb(context2));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
