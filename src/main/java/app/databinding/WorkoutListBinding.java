/*
 * Binds a WorkoutCreatorViewModel to the workout list screen and enables the start button only
 * while the workout LiveData holds at least one set. Bit 0x1 (workout LiveData), 0x2 (new view
 * model) and 0x4 (first bind) share dirtyFlags. The setter and the change handler set a bit under
 * the lock and request a rebind. executeBindings then copies and clears the flags, re-registers
 * the workout observer and writes the enabled state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.creator.WorkoutCreatorViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO;
import com.beldemex.hiit_trainer.ui.view.ColorChangeDisabledFAB;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.List;

public class WorkoutListBinding extends WorkoutListBaseBinding
{
	
	public final ConstraintLayout rootLayout;
	
	public long dirtyFlags = -1;
	/**
	 * Maps view ids to slots 2 to 8 of the 9-slot array. Slot 0 is the root and slot 1 the start
	 * button, whose tags the constructor clears.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	
	static
	{
		viewIdMap.put(R.id.listWorkoutSets, 2);
		viewIdMap.put(R.id.createNewWorkoutSetButton, 3);
		viewIdMap.put(R.id.noSetsTextHint, 4);
		viewIdMap.put(R.id.saveSpeedDial, 5);
		viewIdMap.put(R.id.workoutRepeaterFAB, 6);
		viewIdMap.put(R.id.durationText, 7);
		viewIdMap.put(R.id.workoutRepeatText, 8);
	}
	
	public WorkoutListBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
	}
	
	private WorkoutListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 1 is the single local id 0 used for the workout LiveData.
		super(bindingComponent, root, 1, (FloatingActionButton) bindings[3], (TextView) bindings[7], (RecyclerView) bindings[2], (TextView) bindings[4], (FabSpeedDial) bindings[5], (ColorChangeDisabledFAB) bindings[1], (TextView) bindings[8], (FloatingActionButton) bindings[6]);
		
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		
		this.startWorkoutFAB.setTag(null);
		root.setTag(R.id.dataBinding, this);
		
		synchronized (this)
		{
			// Only the first-bind bit. Mask 7 includes it, so the first pass sets the start button
			// state.
			dirtyFlags = 4L;
		}
		requestRebind();
		
	}
	
	@Override
	public void executeBindings()
	{
		
		long dirtyFlags;
		synchronized (this)
		{
			// Copy and clear happen in one locked step, so a change during the pass stays pending
			// for the next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		boolean hasSets = false;
		
		WorkoutCreatorViewModel workoutState = this.workoutState;
		
		if (((dirtyFlags & 7) != 0))
		{
			
			LiveData<WorkoutDTO> workoutStateWorkout = null;
			if (workoutState != null)
			{
				workoutStateWorkout = workoutState.workout;
			}
			// Ties local id 0 to the current model's workout LiveData, so onFieldChange hears
			// later changes. After setWorkoutState it follows the new model.
			updateLiveDataRegistration(0, workoutStateWorkout);
			
			WorkoutDTO workoutStateWorkoutValue = null;
			if (workoutStateWorkout != null)
			{
				workoutStateWorkoutValue = workoutStateWorkout.getValue();
			}
			
			
			List<WorkoutSetDTO> workoutWorkoutSets = null;
			if (workoutStateWorkoutValue != null)
			{
				workoutWorkoutSets = workoutStateWorkoutValue.workoutSets;
			}
			
			int workoutSetsSize = 0;
			if (workoutWorkoutSets != null)
			{
				workoutSetsSize = workoutWorkoutSets.size();
			}
			
			// Start is enabled only with at least one set. For example, 3 sets gives true, while an
			// empty or null list gives false.
			hasSets = workoutSetsSize > 0;
			
		}
		
		if (((dirtyFlags & 7) != 0))
		{
			this.startWorkoutFAB.setEnabled(hasSets);
		}
	}
	
	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Replaces pending bits with 0x4, which mask 7 includes, so the next pass recomputes
			// the enabled state.
			dirtyFlags = 4L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0;
		}
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Only local id 0 is registered; other ids return false.
		switch (localFieldId)
		{
			case 0:
				return onChangeWorkoutStateWorkout((LiveData<WorkoutDTO>) object, fieldId);
			default:
				return false;
		}
	}
	
	private boolean onChangeWorkoutStateWorkout(LiveData<WorkoutDTO> workoutStateWorkout, int fieldId)
	{
		// Only fieldId BR._all marks bit 0x1; other ids leave the flags alone.
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void setWorkoutState(WorkoutCreatorViewModel workoutState)
	{
		
		this.workoutState = workoutState;
		synchronized (this)
		{
			// Bit 0x2 makes the next pass read the new model's workout. A null model disables the
			// start button.
			dirtyFlags |= 0x2;
		}
		// Notifies under BR.viewModel, the same id that setVariable accepts.
		notifyPropertyChanged(BR.viewModel);
		
		requestRebind();
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		// Returns true only for BR.viewModel. A non-matching id returns false without changing
		// anything.
		if (BR.viewModel == variableId)
		{
			setWorkoutState((WorkoutCreatorViewModel) variable);
		} else
		{
			variableSet = false;
		}
		return variableSet;
	}
	
}
