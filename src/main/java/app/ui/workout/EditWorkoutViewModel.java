/*
 * View model for editing a workout. It exposes the repository's live workout list as
 * OverwriteItems, each flagged when its id equals selectedId. workoutItems is a MediatorLiveData
 * that rebuilds the whole list whenever either the workout list or selectedId changes. Selecting
 * another workout therefore re-marks the items without a new query. selectedId starts at the
 * edited workout's id.
 */
package app.ui.workout;

import androidx.lifecycle.LiveData;

import app.billing.store.WorkoutUtilsKt;
import app.repository.WorkoutRepository;
import app.repository.WorkoutRepositoryRoomDb;
import app.ads.retry.BillingViewModel;
import app.ui.recycler.workout.OverwriteItem;

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EditWorkoutViewModel extends WorkoutSaverViewModel {
    public final LiveData<List<WorkoutDTO>> workoutsLiveData;
    public final MediatorLiveData<List<OverwriteItem>> workoutItems;
    public final MutableLiveData<Long> selectedId;
    public final WorkoutDTO dto;

    // Wraps each workout in an item, marking the one whose id is selected
    public static final List<OverwriteItem> toItems(EditWorkoutViewModel viewModel, List<WorkoutDTO> workouts) {
        Objects.requireNonNull(viewModel);
        ArrayList items = new ArrayList(WorkoutUtilsKt.collectionSizeOrDefault(workouts, 10));
        for (WorkoutDTO workout : workouts) {
            // areEqual is null-safe, so a workout whose id is null counts as selected when
            // selectedId is also null; with selectedId 5 and ids 3, 5, 7 the flags come out false,
            // true, false.
            items.add(new OverwriteItem(workout, Intrinsics.areEqual(workout.id, viewModel.selectedId.getValue())));
        }
        return items;
    }

    public EditWorkoutViewModel(BillingViewModel billingViewModel, WorkoutRepository repository, WorkoutDTO dto) {
        super(billingViewModel, repository, dto);
        this.dto = dto;
        // The repository must be a WorkoutRepositoryRoomDb, otherwise this cast throws
        // ClassCastException.
        this.workoutsLiveData = ((WorkoutRepositoryRoomDb) repository).getWorkoutsLive();
        this.workoutItems = new MediatorLiveData<>();
        this.selectedId = new MutableLiveData<>(dto.id);
        this.workoutItems.addSource(this.workoutsLiveData, new Observer<List<WorkoutDTO>>() {
            @Override
            public final void onChanged(List<WorkoutDTO> list) {
                // A null list sends no update, so workoutItems keeps its previous value.
                if (list != null) {
                    EditWorkoutViewModel.this.workoutItems.setValue(EditWorkoutViewModel.toItems(EditWorkoutViewModel.this, list));
                }

            }
        });

        // Until the workout list has loaded, getValue returns null and a change of selection sends
        // nothing. MediatorLiveData only listens to these sources while workoutItems has an active
        // observer.
        this.workoutItems.addSource(this.selectedId, new Observer<Long>() {
            @Override
            public final void onChanged(Long id) {
                List<WorkoutDTO> workouts = EditWorkoutViewModel.this.workoutsLiveData.getValue();
                if (workouts != null) {
                    EditWorkoutViewModel.this.workoutItems.setValue(EditWorkoutViewModel.toItems(EditWorkoutViewModel.this, workouts));
                }

            }
        });
    }
}
