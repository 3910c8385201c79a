/*
 * Holds typed references to the exercise type picker screen's views and the
 * WorkoutSetCreatorViewModel they are bound to, so callers reach views through fields instead of
 * lookups. A concrete subclass supplies the views from the inflated layout and implements
 * setViewModel, which is where binding updates start.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldemex.hiit_trainer.ui.view.ColorChangeDisabledFAB;

import app.workoutset.creator.WorkoutSetCreatorViewModel;

public abstract class ExerciseTypePickerBinding extends ViewDataBinding {

  public final FloatingActionButton createNewExerciseTypeFAB;

  public final ColorChangeDisabledFAB doneFab;

  public final RecyclerView exerciseTypePickerList;

  public final SearchView nameSearch;

  public final ImageButton sortButton;

  public final View view2;

  public final View view3;

  /**
   * Null until setViewModel is called; each binding pass in the subclass reads it.
   */
  public WorkoutSetCreatorViewModel mViewModel;

  public ExerciseTypePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton createNewExerciseTypeFAB,
      RecyclerView exerciseTypePickerList, SearchView nameSearch, ImageButton sortButton,
      TextView textView2, View view2, View view3, ColorChangeDisabledFAB doneFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createNewExerciseTypeFAB = createNewExerciseTypeFAB;
    this.exerciseTypePickerList = exerciseTypePickerList;
    this.nameSearch = nameSearch;
    this.sortButton = sortButton;
    this.view2 = view2;
    this.view3 = view3;
    this.doneFab = doneFab;
  }

  public abstract void setViewModel(WorkoutSetCreatorViewModel value);
}
