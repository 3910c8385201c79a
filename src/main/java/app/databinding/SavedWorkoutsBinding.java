/*
 * Holds typed references to the saved workouts screen's list, search field, sort button and a
 * plain view, plus the WorkoutLoaderViewModel they are bound to. A concrete subclass supplies the
 * views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.loader.WorkoutLoaderViewModel;

public abstract class SavedWorkoutsBinding extends ViewDataBinding {

  public final RecyclerView listSavedWorkouts;

  public final SearchView nameSearch;

  public final ImageButton sortButton;

  /**
   * Null until setViewModel is called; each binding pass reads it.
   */
  public WorkoutLoaderViewModel mViewModel;

  public final View view2;

  public SavedWorkoutsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listSavedWorkouts, SearchView nameSearch,
      ImageButton sortButton, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listSavedWorkouts = listSavedWorkouts;
    this.nameSearch = nameSearch;
    this.sortButton = sortButton;
    this.view2 = view2;
  }

  public abstract void setViewModel(WorkoutLoaderViewModel value);
}
