/*
 * Holds the view references and the WorkoutCreatorViewModel for a workout list layout. A subclass
 * passes its views to the constructor and implements setWorkoutState to store the model and
 * trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.creator.WorkoutCreatorViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldemex.hiit_trainer.ui.view.ColorChangeDisabledFAB;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public abstract class WorkoutListBaseBinding extends ViewDataBinding
{
	public WorkoutCreatorViewModel workoutState;
	
	public final FloatingActionButton createSetButton;
	public final RecyclerView setList;
	public final ColorChangeDisabledFAB startWorkoutFAB;
	public final FloatingActionButton repeaterFab;
	public final TextView durationText;
	public final TextView noSetsTextHint;
	public final FabSpeedDial saveSpeedDial;
	public final TextView workoutRepeatText;
	
	/**
	 * Parameters are not in field order. Callers must pass views in the order listed here, and the
	 * listWorkoutSets argument ends up in setList.
	 */
	public WorkoutListBaseBinding(
			Object bindingComponent, View root, int localFieldCount,
			FloatingActionButton createSetButton, TextView durationText, RecyclerView listWorkoutSets, TextView noSetsTextHint,
			FabSpeedDial saveSpeedDial, ColorChangeDisabledFAB startWorkoutFAB, TextView workoutRepeatText, FloatingActionButton repeaterFab)
	{
		
		super(bindingComponent, root, localFieldCount);
		this.createSetButton = createSetButton;
		this.setList = listWorkoutSets;
		this.startWorkoutFAB = startWorkoutFAB;
		this.repeaterFab = repeaterFab;
		this.durationText = durationText;
		this.noSetsTextHint = noSetsTextHint;
		this.saveSpeedDial = saveSpeedDial;
		this.workoutRepeatText = workoutRepeatText;
	}
	
	/**
	 * WorkoutListBinding stores vm in workoutState, sets dirty bit 0x2 and requests a rebind. A
	 * null vm is stored as is.
	 */
	public abstract void setWorkoutState(WorkoutCreatorViewModel vm);
}
