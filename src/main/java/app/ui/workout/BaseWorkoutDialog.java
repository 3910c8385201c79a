/*
 * Base for the workout save dialogs. Subclasses supply a WorkoutSaverViewModel through
 * createViewModel, which runs on the first getViewModel call. On each resume the dialog builds the
 * empty-name snackbar and registers three WorkoutObservers, kinds 0, 1 and 2, on the view model's
 * nameEmpty, nameTooLong and saved LiveData. The observers are tied to the view lifecycle.
 */
package app.ui.workout;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.billing.store.WorkoutUtilsKt;
import app.ui.base.FullWidthDialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.beldemex.hiit_trainer.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class BaseWorkoutDialog extends FullWidthDialogFragment {

    public ViewDataBinding binding;

    public abstract WorkoutSaverViewModel createViewModel();

    /**
     * The view model is created by createViewModel on the first getViewModel call, so a subclass
     * must be able to build it by then.
     */
    public final Lazy viewModelLazy = WorkoutUtilsKt.createLazy(new ViewModelInit());

    public final WorkoutSaverViewModel getViewModel() {
        return (WorkoutSaverViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onDialogReady();
    }

    @Override
    public void onDialogReady() {}

    /**
     * It is rebuilt on every resume; the kind 0 observer shows it.
     */
    public Snackbar emptyNameSnackbar;

    @Override
    public void onResume() {
        super.onResume();

        // Show snackbars on the parent fragment's view, or on this view when there is none
        Fragment parent = getParentFragment();
        View parentView;
        // The assignment inside the condition takes the parent's view only when both the parent
        // and its view exist.
        if (parent == null || (parentView = parent.getView()) == null) {
            parentView = requireView();
        }

        emptyNameSnackbar = Snackbar.make(parentView, parentView.getResources().getText(R.string.error_name_required), Snackbar.LENGTH_SHORT);

        // Using getViewLifecycleOwner means these observers are removed when the dialog's view is
        // destroyed.
        getViewModel().nameEmpty.observe(getViewLifecycleOwner(), new WorkoutObserver<>(0, this));
        getViewModel().nameTooLong.observe(getViewLifecycleOwner(), new WorkoutObserver<>(1, this));
        getViewModel().saved.observe(getViewLifecycleOwner(), new WorkoutObserver<>(2, this));
    }


    final class ViewModelInit extends Lambda<WorkoutSaverViewModel> implements Function0<WorkoutSaverViewModel> {

        @Override
        public WorkoutSaverViewModel invoke() {
            // This runs once, on the first access to viewModelLazy's value.
            return createViewModel();
        }

        ViewModelInit() {
            super(0);
        }
    }

}
