package app.ui.workout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.billing.store.WorkoutUtilsKt;
import app.ui.base.FullWidthDialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.beldemex.hiit_trainer.R;

import k.p.b.a;
import k.p.c.i_2;

/**
 * Base for dialogs that save a workout. Subclasses supply the view model through
 * createViewModel().
 */
public abstract class BaseWorkoutDialog extends FullWidthDialogFragment {

    public ViewDataBinding binding;

    public abstract WorkoutSaverViewModel createViewModel();

    /**
     * Built lazily through createViewModel() on first access, so subclass state is in place before
     * it runs.
     */
    public final k.c_2 viewModelLazy = WorkoutUtilsKt.lazy(new ViewModelInit());

    public final WorkoutSaverViewModel getViewModel() {
        return (WorkoutSaverViewModel) viewModelLazy.getValue();
    }

    @Override
    public void W() {
        super.W();
        onDialogReady();
    }

    @Override
    public void onDialogReady() {}

    public Snackbar emptyNameSnackbar;

    @Override
    public void j0() {
        super.j0();

        // Show snackbars on the parent fragment's view, or on this view when there is none
        Fragment parent = this.x_2;
        View parentView;
        if (parent == null || (parentView = parent.I) == null) {
            parentView = w0();
        }

        int[] x = Snackbar.t;
        // Built once here and reused each time the name-empty event fires.
        emptyNameSnackbar = Snackbar.make(parentView, parentView.getResources().getText(R.string.error_name_required), Snackbar.LENGTH_SHORT);

        // Kind codes 0, 1 and 2 pick the handler in WorkoutObserver's switch and must stay in step
        // with it.
        getViewModel().nameEmpty.f(F(), new WorkoutObserver<>(0, this));
        getViewModel().nameTooLong.f(F(), new WorkoutObserver<>(1, this));
        getViewModel().saved.f(F(), new WorkoutObserver<>(2, this));
    }


    final class ViewModelInit extends i_2 implements a<WorkoutSaverViewModel> {

        @Override
        public WorkoutSaverViewModel invoke() {
            return createViewModel();
        }

        ViewModelInit() {
            super(0);
        }
    }

}
