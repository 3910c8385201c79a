/*
 * Base for the exercise type editor binding. It holds the name field, save button, color picker
 * and separator view that the subclass constructor passes in, plus the current
 * ExerciseTypeViewModel, which each binding pass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.exercisetype.creator.ExerciseTypeViewModel;
import com.beldemex.hiit_trainer.ui.view.list_adapter.exercise_type.XViewPagerPicker;

public abstract class AbstractExerciseTypeBinding extends ViewDataBinding {

    public final EditText nameField;
    public ExerciseTypeViewModel exerciseType;
    public final FloatingActionButton saveButton;
    public final XViewPagerPicker colorPicker;
    public final View separatorView;

    public AbstractExerciseTypeBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton saveButton, EditText nameField, XViewPagerPicker colorPicker, View separatorView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.colorPicker = colorPicker;
        this.separatorView = separatorView;
    }

    /**
     * ExerciseTypeEditBinding stores the model, sets dirty bit 8 and requests a rebind. Assigning
     * the exerciseType field directly skips all three steps.
     */
    public abstract void setExerciseType(ExerciseTypeViewModel exerciseTypeViewModel);

}
