/*
 * Keeps the saved workouts screen's sort button icon, and the visibility of the TextView in slot
 * 2, in step with a WorkoutLoaderViewModel. A new view model, or a change in its sortOrder or
 * visibleWorkouts LiveData arriving through onFieldChange, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits and writes only the views they affect. Bit
 * 0x1 is sortOrder, 0x2 is visibleWorkouts, 0x4 is a new view model and 0x8 is a full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;

import java.util.List;

import app.inappreview.SortOrder;
import app.ui.recycler.workout.WorkoutItem;
import app.workout.loader.WorkoutLoaderViewModel;

public class SavedWorkoutsBindingImpl extends SavedWorkoutsBinding {

  /**
   * Maps view ids to bindings array slots 3 to 5. Slots 0 to 2, which are the root, sortButton and
   * the TextView, are not listed, and mapBindings is given size 6 to hold all of them.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view2, 3);
    sViewsWithIds.put(R.id.nameSearch, 4);
    sViewsWithIds.put(R.id.listSavedWorkouts, 5);
  }
  // views
  public final ConstraintLayout mboundView0;
  public final TextView mboundView2;

  /**
   * Any nonzero value means a pass is pending; the constructor swaps this all-bits start value for
   * 0x8.
   */
  public long mDirtyFlags = -1L;

  public SavedWorkoutsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private SavedWorkoutsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, matching cases 0 and 1 in onFieldChange().
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[5]
        , (SearchView) bindings[4]
        , (ImageButton) bindings[1]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    // Tag clearing covers only the views mapBindings found by tag, not those listed in
    // sViewsWithIds.
    this.mboundView2.setTag(null);
    this.sortButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x8 falls inside both the 0xd and 0xe masks, so the first pass sets the sort icon and
        // the TextView visibility.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs in, since 0x8 alone already refreshes every bound view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any variable id other than BR.viewModel is reported as not handled.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((WorkoutLoaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(WorkoutLoaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Because 0x4 is in both masks, a new or null view model rebinds both views and rewires both
      // LiveData observers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is sortOrder and 1 is visibleWorkouts, the same slots registered in
    // executeBindings().
    // Any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelSortOrder((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelVisibleWorkouts((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSortOrder(MutableLiveData ViewModelSortOrder, int fieldId) {
    // Only fieldId BR._all marks the binding dirty; other ids leave the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisibleWorkouts(LiveData ViewModelVisibleWorkouts, int fieldId) {
    // Sets 0x2, which is read only by the 0xe mask, so a list change rebinds just the TextView
    // visibility; returning true asks the caller for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside the lock keeps any change that lands during the view
      // updates as new bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<SortOrder> viewModelSortOrder = null;
    LiveData<List<WorkoutItem>> viewModelVisibleWorkouts = null;
    WorkoutLoaderViewModel viewModel = mViewModel;
    SortOrder viewModelSortOrderGetValue = null;
    List<WorkoutItem> viewModelVisibleWorkoutsGetValue = null;
    Drawable sortButtonAndroidDrawableIconSortAlphDescSortButtonAndroidDrawableIconSortAlphAsc = null;
    boolean viewModelVisibleWorkoutsSizeInt0 = false;
    int viewModelVisibleWorkoutsSizeInt0ViewGONEViewVISIBLE = 0;
    boolean viewModelSortOrderGetValueEqualsSortOrderASC = false;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd combines 0x8, 0x4 and 0x1, the events that can change the sort icon.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sortOrder
                    viewModelSortOrder = viewModel.sortOrder;
                }
                // Points the slot 0 observer at the current sortOrder LiveData, or removes it when
                // the view model is null, so its changes come back as localFieldId 0.
                updateLiveDataRegistration(0, viewModelSortOrder);


                // A null view model, LiveData or value is not SortOrder.ASC, so each of these
                // cases falls to the descending icon.
                if (viewModelSortOrder != null) {
                    // read viewModel.sortOrder.getValue()
                    viewModelSortOrderGetValue = viewModelSortOrder.getValue();
                }


                // read viewModel.sortOrder.getValue() == SortOrder.ASC
                viewModelSortOrderGetValueEqualsSortOrderASC = viewModelSortOrderGetValue == SortOrder.ASC;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSortOrderGetValueEqualsSortOrderASC) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.sortOrder.getValue() == SortOrder.ASC ? @drawable/icon_sort_alph_asc : @drawable/icon_sort_alph_desc
                sortButtonAndroidDrawableIconSortAlphDescSortButtonAndroidDrawableIconSortAlphAsc = AppCompatResources.getDrawable(sortButton.getContext(),
                        viewModelSortOrderGetValueEqualsSortOrderASC ? R.drawable.icon_sort_alph_asc : R.drawable.icon_sort_alph_desc);
        }

        // 0xe combines 0x8, 0x4 and 0x2, the events that can change whether the list is empty.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.visibleWorkouts
                viewModelVisibleWorkouts = viewModel.visibleWorkouts;
            }
            // Slot 1 tracks visibleWorkouts the same way, so its changes reach
            // onChangeViewModelVisibleWorkouts.
            updateLiveDataRegistration(1, viewModelVisibleWorkouts);


            // A null list counts as size 0. With 3 workouts the size test is true and the TextView
            // is GONE; with an empty or null list, or no view model, it is VISIBLE.
            if (viewModelVisibleWorkouts != null) {
                // read viewModel.visibleWorkouts.getValue()
                viewModelVisibleWorkoutsGetValue = viewModelVisibleWorkouts.getValue();
            }


            // read viewModel.visibleWorkouts.getValue().size() > 0
            viewModelVisibleWorkoutsSizeInt0 = (viewModelVisibleWorkoutsGetValue != null ? viewModelVisibleWorkoutsGetValue.size() : 0) > 0;
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelVisibleWorkoutsSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.visibleWorkouts.getValue().size() > 0 ? View.GONE : View.VISIBLE
            viewModelVisibleWorkoutsSizeInt0ViewGONEViewVISIBLE = viewModelVisibleWorkoutsSizeInt0 ? View.GONE : View.VISIBLE;
        }
    }
    // Views are set only after every value is computed, each under its own mask, so a sortOrder
    // change alone, flags 0x1, leaves the TextView visibility as it was.
    if ((dirtyFlags & 0xdL) != 0) {

        this.sortButton.setImageDrawable(sortButtonAndroidDrawableIconSortAlphDescSortButtonAndroidDrawableIconSortAlphAsc);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.mboundView2.setVisibility(viewModelVisibleWorkoutsSizeInt0ViewGONEViewVISIBLE);
    }
}
}
