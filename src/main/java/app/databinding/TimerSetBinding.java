/*
 * Binds a WorkoutViewModel to the workout timer screen. Nine LiveData fields feed the set labels,
 * the exercise type views, the phase icon and color, the time texts, the running indicator and the
 * play/pause and sound icons. Each LiveData owns one dirty bit from 0x1 to 0x100, 0x200 marks a
 * new view model and 0x400 the first bind, and every update block tests its own bit together with
 * those two. A change handler or setWorkoutViewModel sets a bit and requests a rebind.
 * executeBindings then copies and clears the flags, reads only the affected values, re-registers
 * their observers and writes them to the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listener.ToggleClickListener;
import app.workout.WorkoutViewModel;
import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO;
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public class TimerSetBinding extends AbstractWorkoutViewBinding implements ToggleClickListener.ClickHandler {
    
    public final ConstraintLayout rootLayout;
    
    /**
     * Starts at -1, but the constructor replaces it with 0x400 before the first rebind request.
     */
    public long dirtyFlags = -1;
    /**
     * Maps ids of views without bound values to slots 15 to 18 of the 19-slot array from
     * mapBindings. Slots 0 to 14 are the root and the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener soundClickListener;
    public final View.OnClickListener skipClickListener;
    
    public final TextView timeLeftText;
    public final TextView currentSetLabel;
    
    static {
        viewIdMap.put(R.id.currentExerciseTypeView, 15);
        viewIdMap.put(R.id.imageView, 16);
        viewIdMap.put(R.id.textView6, 17);
        viewIdMap.put(R.id.view4, 18);
    }
    
    public TimerSetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }
    
    private TimerSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local LiveData ids, 0 to 8, that executeBindings registers.
        super(bindingComponent, root, 9, (CircularIconImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[15], (ImageView) bindings[16], (ImageView) bindings[13], (ImageView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[8], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[10], (CircularIconImageView) bindings[6], (TextView) bindings[7], (ConstraintLayout) bindings[5], (View) bindings[18], (TextView) bindings[9]);
        
        this.currentSetIcon.setTag(null);
        this.currentSetName.setTag(null);
        this.playPauseButton.setTag(null);
        
        this.soundButton.setTag(null);
        this.skipButton.setTag(null);
        this.phaseIcon.setTag(null);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.timeLeftText = (TextView) bindings[11];
        this.timeLeftText.setTag(null);
        
        this.currentSetLabel = (TextView) bindings[3];
        this.currentSetLabel.setTag(null);
        
        this.runningIndicator.setTag(null);
        this.workTimeLabel.setTag(null);
        this.exerciseTypeIcon.setTag(null);
        this.exerciseTypeLabel.setTag(null);
        this.exerciseTypeContainer.setTag(null);
        this.phaseLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        
        // Each listener is built with this binding as its ClickHandler and a fixed id: 2 for
        // play/pause, 1 for sound and 3 for skip. They are attached only on passes with the
        // first-bind bit 0x400.
        this.playClickListener = new ToggleClickListener(this, 2);
        this.soundClickListener = new ToggleClickListener(this, 1);
        this.skipClickListener = new ToggleClickListener(this, 3);
        synchronized (this) {
            // 0x400 alone falls inside every block mask from 0x601 to 0x700 and inside 0x7ff. The
            // first pass therefore fills every view and attaches the click listeners.
            dirtyFlags = 1024L;
        }
        requestRebind();
        
    }
    
    @Override
    public void executeBindings() {
        
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen in one locked step, so bits set by a change during the pass
            // stay pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // Read once, so every block in this pass works from the same view model reference.
        WorkoutViewModel workoutViewModel = this.workoutViewModel;
        
        
        Drawable drawablePlayButton = null;
        
        Drawable drawableSoundButton = null;
        
        boolean statePhaseWork = false;
        
        String typeDescription = null;
        
        String phaseText = null;
        
        LiveData<String> workoutViewModelPhaseText = null;
        
        String sectionTimeLeft = null;
        String typeBackground = null;
        
        String totalTimeLeftText = null;
        
        String setBackground = null;
        
        String setIcon = null;
        
        String exerciseTypeName = null;
        
        String currentSetTitle = null;
        String typeIcon = null;
        int exerciseTypeContainerVisibility = 0;
        int runningIndicatorVisibility = 0;
        // 0x7ff covers bits 0x1 to 0x400. Each block below runs on its own LiveData bit, on 0x200
        // for a new view model, or on 0x400.
        if (((dirtyFlags & 0x7ffL) != 0)) {
            
            
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<String> workoutViewModelCurrentSetLabel = null;
                if (workoutViewModel != null) {
                    workoutViewModelCurrentSetLabel = workoutViewModel.currentSetLabel;
                }
                // Registers local id 0 on the current view model's LiveData, or passes null when
                // there is no view model. Ids 1 to 8 below follow the same pattern.
                updateLiveDataRegistration(0, workoutViewModelCurrentSetLabel);
                
                if (workoutViewModelCurrentSetLabel != null) {
                    currentSetTitle = workoutViewModelCurrentSetLabel.getValue();
                }
            }
            if (((dirtyFlags & 0x602L) != 0)) {
                LiveData<ExerciseTypeDTO> workoutViewModelExerciseType = null;
                if (workoutViewModel != null) {
                    workoutViewModelExerciseType = workoutViewModel.exerciseType;
                }
                updateLiveDataRegistration(1, workoutViewModelExerciseType);
                
                ExerciseTypeDTO workoutViewModelExerciseTypeValue = null;
                if (workoutViewModelExerciseType != null) {
                    workoutViewModelExerciseTypeValue = workoutViewModelExerciseType.getValue();
                }
                
                // When the exercise type value is null, background, icon and description all stay
                // null and are passed on as null to the views below.
                typeBackground = ((workoutViewModelExerciseTypeValue != null)? workoutViewModelExerciseTypeValue.colorHex : null);
                typeIcon = ((workoutViewModelExerciseTypeValue != null)? workoutViewModelExerciseTypeValue.iconName : null);
                typeDescription = ((workoutViewModelExerciseTypeValue != null)? workoutViewModelExerciseTypeValue.name : null);
                
                boolean stateExerciseTypeValueNotNull = (workoutViewModelExerciseTypeValue) != (null);
                if ((dirtyFlags & 0x602L) != 0) {
                    if (stateExerciseTypeValueNotNull) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }
                
                // INVISIBLE, not GONE, so the hidden container keeps its layout space.
                exerciseTypeContainerVisibility = (stateExerciseTypeValueNotNull)? View.VISIBLE : View.INVISIBLE;
            }
            
            // Registers phaseText under local id 2. The REST and RECOVER blocks further down read
            // the same LiveData through the same id.
            if ((dirtyFlags & 0x604L) != 0) {
                
                if (workoutViewModel != null) {
                    workoutViewModelPhaseText = workoutViewModel.phaseText;
                }
                updateLiveDataRegistration(2, workoutViewModelPhaseText);
                
                if (workoutViewModelPhaseText != null) {
                    phaseText = workoutViewModelPhaseText.getValue();
                }
                
                // Only the exact string WORK matches, and null gives false. The bits set next pick
                // the phase path: 0x4000 and 0x10000 for WORK, otherwise 0x2000 and 0x8000, which
                // send the later blocks on to test REST and RECOVER.
                statePhaseWork = "WORK".equals(phaseText);
                if ((dirtyFlags & 0x604L) != 0) {
                    if (statePhaseWork) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                
            }
            if ((dirtyFlags & 0x608L) != 0) {
                
                LiveData<Boolean> workoutViewModelIsSoundOn = null;
                if (workoutViewModel != null) {
                    workoutViewModelIsSoundOn = workoutViewModel.isSoundOn;
                }
                updateLiveDataRegistration(3, workoutViewModelIsSoundOn);
                
                // safeUnbox turns a null value or a missing LiveData into false, so the sound-off
                // icon shows until isSoundOn has a value.
                boolean isSoundOn = ViewDataBinding.safeUnbox(workoutViewModelIsSoundOn != null ? workoutViewModelIsSoundOn.getValue() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    if (isSoundOn) {
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }
                
                drawableSoundButton = AppCompatResources.getDrawable(soundButton.getContext(), (isSoundOn) ? R.drawable.icon_sound_on : R.drawable.icon_sound_off);
            }
            // Total and section time texts are copied as given, so a null LiveData or null value
            // writes null text.
            if (((dirtyFlags & 0x610L) != 0)) {
                LiveData<String> workoutViewModelTotalTimeLeftText = null;
                if (workoutViewModel != null) {
                    workoutViewModelTotalTimeLeftText = workoutViewModel.totalTimeLeftText;
                }
                updateLiveDataRegistration(4, workoutViewModelTotalTimeLeftText);
                
                if (workoutViewModelTotalTimeLeftText != null) {
                    totalTimeLeftText = workoutViewModelTotalTimeLeftText.getValue();
                }
            }
            if (((dirtyFlags & 0x620L) != 0)) {
                LiveData<String> workoutViewModelSectionTimeLeftText = null;
                if (workoutViewModel != null) {
                    workoutViewModelSectionTimeLeftText = workoutViewModel.sectionTimeLeftText;
                }
                updateLiveDataRegistration(5, workoutViewModelSectionTimeLeftText);
                
                if (workoutViewModelSectionTimeLeftText != null) {
                    sectionTimeLeft = workoutViewModelSectionTimeLeftText.getValue();
                }
            }
            // Reads the exercise type nested in the current set, a separate source from the
            // exerciseType LiveData held at id 1.
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<WorkoutSetDTO> workoutViewModelCurrentWorkoutSet = null;
                if (workoutViewModel != null) {
                    workoutViewModelCurrentWorkoutSet = workoutViewModel.currentWorkoutSet;
                }
                updateLiveDataRegistration(6, workoutViewModelCurrentWorkoutSet);
                
                WorkoutSetDTO workoutViewModelCurrentWorkoutSetValue = null;
                if (workoutViewModelCurrentWorkoutSet != null) {
                    workoutViewModelCurrentWorkoutSetValue = workoutViewModelCurrentWorkoutSet.getValue();
                }
                
                
                ExerciseTypeDTO currentWorkoutSetExerciseType = null;
                if (workoutViewModelCurrentWorkoutSetValue != null) {
                    currentWorkoutSetExerciseType = workoutViewModelCurrentWorkoutSetValue.exerciseTypeDTO;
                }
                
                // If the set or its exercise type is null, icon, background and name stay null and
                // are passed on as null.
                if (currentWorkoutSetExerciseType != null) {
                    setIcon = currentWorkoutSetExerciseType.iconName;
                    setBackground = currentWorkoutSetExerciseType.colorHex;
                    exerciseTypeName = currentWorkoutSetExerciseType.name;
                }
                
            }
            if (((dirtyFlags & 0x680L) != 0)) {
                LiveData<Boolean> workoutViewModelIsRunning = null;
                if (workoutViewModel != null) {
                    workoutViewModelIsRunning = workoutViewModel.isRunning;
                }
                updateLiveDataRegistration(7, workoutViewModelIsRunning);
                
                // safeUnbox gives false for a null value or a missing LiveData. The running
                // indicator therefore stays invisible, keeping its space, until isRunning is true.
                boolean workoutTimerRunningValue = ViewDataBinding.safeUnbox(workoutViewModelIsRunning != null ? workoutViewModelIsRunning.getValue() : null);
                if ((dirtyFlags & 0x680L) != 0) {
                    if (workoutTimerRunningValue) {
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }
                
                runningIndicatorVisibility = (workoutTimerRunningValue)? View.VISIBLE : View.INVISIBLE;
            }
            if (((dirtyFlags & 0x700L) != 0)) {
                LiveData<Boolean> workoutViewModelIsPaused = null;
                if (workoutViewModel != null) {
                    workoutViewModelIsPaused = workoutViewModel.isPaused;
                }
                updateLiveDataRegistration(8, workoutViewModelIsPaused);
                
                boolean isPaused = ViewDataBinding.safeUnbox(workoutViewModelIsPaused != null ? workoutViewModelIsPaused.getValue() : null);
                if ((dirtyFlags & 0x700L) != 0) {
                    if (isPaused) {
                        dirtyFlags |= 67108864L;
                    } else {
                        dirtyFlags |= 33554432L;
                    }
                }
                
                // A paused workout shows the play icon. Anything else, including null, shows
                // pause.
                drawablePlayButton = AppCompatResources.getDrawable(playPauseButton.getContext(), (isPaused) ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
            }
        }
        
        boolean statePhaseRest = false;
        // Runs only when the phase is not WORK, since only that path sets 0x2000 and 0x8000. It
        // decides REST; 0x1000 or 0x800 then picks the icon path, and 0x40000000 or 0x20000000
        // picks the color path.
        if ((dirtyFlags & 0xa000L) != 0) {
            
            if (workoutViewModel != null) {
                workoutViewModelPhaseText = workoutViewModel.phaseText;
            }
            updateLiveDataRegistration(2, workoutViewModelPhaseText);
            
            if (workoutViewModelPhaseText != null) {
                phaseText = workoutViewModelPhaseText.getValue();
            }
            
            statePhaseRest = "REST".equals(phaseText);
            if ((dirtyFlags & 0x2000L) != 0) {
                if (statePhaseRest) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            
            if ((dirtyFlags & 0x8000L) != 0) {
                if (statePhaseRest) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        
        Drawable drawablePhaseIcon = null;
        int colorTintPhase = 0;
        // Runs for phases that are neither WORK nor REST. RECOVER picks the recover color and
        // icon; any other text, including null, picks white and the heart-pulse icon. Example: a
        // null phaseText sets 0x2000 and 0x8000, then 0x800 and 0x20000000, giving
        // icon_heart_pulse and white.
        if ((dirtyFlags & 0x20000800L) != 0) {
            
            boolean statePhaseRecover = "RECOVER".equals(phaseText);
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (statePhaseRecover) {
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 8388608L;
                }
            }
            
            if ((dirtyFlags & 0x800L) != 0) {
                if (statePhaseRecover) {
                    dirtyFlags |= 268435456L;
                } else {
                    dirtyFlags |= 134217728L;
                }
            }
            
            if ((dirtyFlags & 0x20000000L) != 0) {
                colorTintPhase = ((statePhaseRecover)? ViewDataBinding.getColorFromResource(phaseLabel, R.color.recover) : ViewDataBinding.getColorFromResource(phaseLabel, android.R.color.white));
            }
            
            if ((dirtyFlags & 0x800L) != 0) {
                drawablePhaseIcon = ((statePhaseRecover)? AppCompatResources.getDrawable(phaseIcon.getContext(), R.drawable.icon_recover) : AppCompatResources.getDrawable(phaseIcon.getContext(), R.drawable.icon_heart_pulse));
            }
        }
        
        // Without 0x2000 the phase is WORK or was not re-read, so the icon resets to null before
        // the WORK block. For REST this replaces the icon with icon_rest; otherwise the icon
        // chosen in the recover block stays.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (statePhaseRest) {
                drawablePhaseIcon = AppCompatResources.getDrawable(phaseIcon.getContext(), R.drawable.icon_rest);
            }
        } else {
            drawablePhaseIcon = null;
        }
        // Same rule for the color: REST takes R.color.rest, other non-WORK phases keep the
        // recover-block tint, and without 0x8000 the tint is 0.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (statePhaseRest) {
                colorTintPhase = ViewDataBinding.getColorFromResource(phaseLabel, R.color.rest);
            }
        } else {
            colorTintPhase = 0;
        }
        
        // Final phase choice. Example: REST sets 0x2000 and 0x8000, then 0x1000 and 0x40000000.
        // The recover block is skipped, icon_rest and R.color.rest are chosen, and since the phase
        // is not WORK the label takes colorTintPhase. WORK gives icon_fire and R.color.work.
        int phaseLabelColor = 0;
        if ((dirtyFlags & 0x604L) != 0) {
            if (statePhaseWork) {
                drawablePhaseIcon = AppCompatResources.getDrawable(phaseIcon.getContext(), R.drawable.icon_fire);
            }
            phaseLabelColor = ((statePhaseWork)? ViewDataBinding.getColorFromResource(phaseLabel, R.color.work) : colorTintPhase);
        } else {
            drawablePhaseIcon = null;
        }
        
        // Each write below is guarded by the same mask as the block that computed its value. A
        // view changes only when its source changed, when the view model changed, or on the first
        // pass.
        if ((dirtyFlags & 0x640L) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(this.currentSetIcon, setBackground);
            WorkoutUtilsKt.setIconByName(this.currentSetIcon, setIcon);
            TextViewBindingAdapter.setText(this.currentSetName, exerciseTypeName);
        }
        // Listeners are set only on passes with 0x400, that is, the first pass and the pass after
        // invalidateAll.
        if (((dirtyFlags & 0x400L) != 0)) {
            
            this.playPauseButton.setOnClickListener(this.playClickListener);
            this.soundButton.setOnClickListener(this.soundClickListener);
            this.skipButton.setOnClickListener(this.skipClickListener);
        }
        if (((dirtyFlags & 0x700L) != 0)) {
            this.playPauseButton.setImageDrawable(drawablePlayButton);
        }
        if (((dirtyFlags & 0x608L) != 0)) {
            this.soundButton.setImageDrawable(drawableSoundButton);
        }
        // Icon, text and color are written together, so they change only on a pass that
        // re-evaluated the phase.
        if (((dirtyFlags & 0x604L) != 0)) {
            this.phaseIcon.setImageDrawable(drawablePhaseIcon);
            TextViewBindingAdapter.setText(this.phaseLabel, phaseText);
            this.phaseLabel.setTextColor(phaseLabelColor);
        }
        if (((dirtyFlags & 0x610L) != 0)) {
            TextViewBindingAdapter.setText(this.timeLeftText, totalTimeLeftText);
        }
        if (((dirtyFlags & 0x601L) != 0)) {
            TextViewBindingAdapter.setText(this.currentSetLabel, currentSetTitle);
        }
        if (((dirtyFlags & 0x680L) != 0)) {
            this.runningIndicator.setVisibility(runningIndicatorVisibility);
        }
        if (((dirtyFlags & 0x620L) != 0)) {
            TextViewBindingAdapter.setText(this.workTimeLabel, sectionTimeLeft);
        }
        if (((dirtyFlags & 0x602L) != 0)) {
            WorkoutUtilsKt.setBackgroundColorByHex(this.exerciseTypeIcon, typeBackground);
            WorkoutUtilsKt.setIconByName(this.exerciseTypeIcon, typeIcon);
            TextViewBindingAdapter.setText(this.exerciseTypeLabel, typeDescription);
            this.exerciseTypeContainer.setVisibility(exerciseTypeContainerVisibility);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x400, which every block mask includes, so the next pass
            // rereads all values and reattaches the listeners.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the initial 0x400, waits for a pass.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 current set label, 1
        // exercise type, 2 phase text, 3 sound, 4 total time, 5 section time, 6 current set, 7
        // running and 8 paused. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeWorkoutViewModelCurrentSetLabel((LiveData<String>) object, fieldId);
            case 1:
                return onChangeWorkoutViewModelExerciseType((LiveData<ExerciseTypeDTO>) object, fieldId);
            case 2:
                return onChangeWorkoutViewModelPhaseText((LiveData<String>) object, fieldId);
            case 3:
                return onChangeWorkoutViewModelIsSoundOn((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeWorkoutViewModelTotalTimeLeftText((LiveData<String>) object, fieldId);
            case 5:
                return onChangeWorkoutViewModelSectionTimeLeftText((LiveData<String>) object, fieldId);
            case 6:
                return onChangeWorkoutViewModelCurrentWorkoutSet((LiveData<WorkoutSetDTO>) object, fieldId);
            case 7:
                return onChangeWorkoutViewModelIsRunning((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeWorkoutViewModelIsPaused((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    
    /**
     * Only fieldId BR._all marks bit 0x1 and returns true; other ids leave the flags alone. The
     * handlers below follow the same rule with bits 0x2 to 0x100.
     */
    private boolean onChangeWorkoutViewModelCurrentSetLabel(LiveData<String> workoutViewModelCurrentSetLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeWorkoutViewModelExerciseType(LiveData<ExerciseTypeDTO> workoutViewModelExerciseType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeWorkoutViewModelPhaseText(LiveData<String> workoutViewModelPhaseText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeWorkoutViewModelIsSoundOn(LiveData<Boolean> workoutViewModelIsSoundOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeWorkoutViewModelTotalTimeLeftText(LiveData<String> workoutViewModelTotalTimeLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeWorkoutViewModelSectionTimeLeftText(LiveData<String> workoutViewModelSectionTimeLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeWorkoutViewModelCurrentWorkoutSet(LiveData<WorkoutSetDTO> workoutViewModelCurrentWorkoutSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeWorkoutViewModelIsRunning(LiveData<Boolean> workoutViewModelIsRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeWorkoutViewModelIsPaused(LiveData<Boolean> workoutViewModelIsPaused, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setWorkoutViewModel(WorkoutViewModel workoutViewModel) {
        
        this.workoutViewModel = workoutViewModel;
        synchronized (this) {
            // 0x200 is in every block mask, so the next pass reads all nine LiveData of the new
            // view model and moves each observer to it. A null view model leaves every value null
            // or false.
            dirtyFlags |= 0x200;
        }
        // Notifies under BR.viewModel, the same id that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.viewModel. Other ids are ignored and return false.
        if (BR.viewModel == variableId) {
            setWorkoutViewModel((WorkoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
}
