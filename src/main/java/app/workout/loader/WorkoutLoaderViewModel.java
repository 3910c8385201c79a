/*
 * Holds the workout list screen state: the repository's workouts LiveData, a sort order and a
 * search query, merged into visibleWorkouts through a MediatorLiveData. Sort and query changes go
 * through workoutsObserver, which rebuilds only after isLoaded is set. The workouts source is
 * attached later by LoadWorkoutsJob, whose observer sets isLoaded and rebuilds.
 * buildVisibleWorkouts filters by name, sorts, and wraps each DTO as a user item. For users
 * without the pro entitlement who have an empty query, it also pads the list with free slots and
 * one locked slot.
 */
package app.workout.loader;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.billing.store.ProUpgrade;
import app.billing.store.WorkoutUtilsKt;
import app.repository.WorkoutRepository;
import app.repository.WorkoutRepositoryRoomDb;
import app.billing.repository.BillingRepository;
import app.ui.recycler.workout.WorkoutItem;
import app.ui.recycler.workout.WorkoutItemType;
import app.inappreview.SortOrder;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;

public final class WorkoutLoaderViewModel extends ViewModel {
    /**
     * Stays false until workouts first emits. It keeps sort or query changes from triggering a
     * rebuild before any data has arrived.
     */
    public boolean isLoaded;
    /**
     * Supplies the pro entitlement and the slot count that buildVisibleWorkouts uses for
     * placeholders.
     */
    public final BillingRepository workoutSlots;
    public final Context context;
    public final WorkoutRepository repository;
    public final MutableLiveData<SortOrder> sortOrder;
    public final MutableLiveData<String> searchQuery;
    public final LiveData<List<WorkoutDTO>> workouts;
    public final MediatorLiveData<List<WorkoutItem>> visibleWorkouts;
    public final Observer<Object> workoutsObserver;

    public WorkoutLoaderViewModel(BillingRepository billingRepository, Context context, WorkoutRepository workoutRepository) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.workoutSlots = billingRepository;
        this.context = context;
        this.repository = workoutRepository;
        // Starts in ascending order with an empty query, so the first build neither reverses nor
        // filters.
        this.sortOrder = new MutableLiveData<>(SortOrder.ASC);
        this.searchQuery = new MutableLiveData<>("");
        // The repository is cast to WorkoutRepositoryRoomDb, so any other WorkoutRepository
        // implementation fails here with ClassCastException.
        this.workouts = ((WorkoutRepositoryRoomDb) workoutRepository).getWorkoutsLive();
        this.visibleWorkouts = new MediatorLiveData<>();
        this.workoutsObserver = new Observer<Object>() {
            @Override
            public final void onChanged(Object obj) {
                if (isLoaded) {
                    visibleWorkouts.setValue(WorkoutLoaderViewModel.buildVisibleWorkouts(WorkoutLoaderViewModel.this));
                }
            }
        };
        // Both sources share one observer. They fire once each when visibleWorkouts becomes
        // active, but isLoaded blocks those early rebuilds.
        this.visibleWorkouts.addSource(this.sortOrder, this.workoutsObserver);
        this.visibleWorkouts.addSource(this.searchQuery, this.workoutsObserver);
        // Launched last, so every field the job's observer reads is already assigned.
        WorkoutUtilsKt.launchCoroutine(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWorkoutsJob(this, null));
    }

    public static final List buildVisibleWorkouts(WorkoutLoaderViewModel viewModel) {
        boolean noQuery;
        List list = viewModel.workouts.getValue();
        boolean showPlaceholders = false;
        // A null workouts value is treated as an empty list.
        if (list == null) {
            list = new ArrayList();
        }
        String query = viewModel.searchQuery.getValue();
        // A null, empty or whitespace-only query skips filtering.
        if (query == null || StringsKt.isBlank(query)) {
            noQuery = true;
        } else {
            noQuery = false;
        }
        if (!noQuery) {
            ArrayList filtered = new ArrayList();
            for (Object obj : list) {
                // Case-insensitive substring match on the name. For example, the query "hiit"
                // keeps "Morning HIIT".
                if (StringsKt.contains(((WorkoutDTO) obj).name, query, true)) {
                    filtered.add(obj);
                }
            }
            list = filtered;
        }
        // Sorts by name in ascending order, then reverses the whole list for DESC.
        Iterable sorted = CollectionsKt.sortedWith(list, new WorkoutNameComparator());
        if (viewModel.sortOrder.getValue() == SortOrder.DESC) {
            sorted = CollectionsKt.reversed(sorted);
        }
        Iterable<WorkoutDTO> iterable = sorted;
        ArrayList userItems = new ArrayList(WorkoutUtilsKt.collectionSizeOrDefault(iterable, 10));
        for (WorkoutDTO dto : iterable) {
            userItems.add(new WorkoutItem(dto, WorkoutItemType.USER));
        }
        List items = CollectionsKt.toMutableList(userItems);
        ProUpgrade proUpgrade = viewModel.workoutSlots.getProUpgradeLiveData().getValue();
        if (proUpgrade == null || !proUpgrade.entitled) {
            String currentQuery = viewModel.searchQuery.getValue();
            // Unlike the filter check, whitespace counts here. A query of only spaces disables
            // filtering but also hides the placeholders.
            if (currentQuery == null || currentQuery.length() == 0) {
                showPlaceholders = true;
            }
            // For example, with 2 user workouts and getMaxRetries() returning 3, one free slot is
            // added and then the locked one, for 4 items. With 5 workouts no free slot is added,
            // but the locked one still is.
            if (showPlaceholders) {
                // Fill the free slots, then add one locked slot
                while (items.size() < viewModel.workoutSlots.getMaxRetries()) {
                    Context context = viewModel.context;
                    if (context != null) {
                        String freeSlotName = context.getString(R.string.workout_slot_free);
                        Intrinsics.checkNotNullExpressionValue(freeSlotName, "context.getString(R.string.workout_slot_free)");
                        items.add(new WorkoutItem(new WorkoutDTO(null, freeSlotName, new ArrayList<>(), 1, 0), WorkoutItemType.PLACEHOLDER_UNLOCKED));
                    } else {
                        Intrinsics.checkNotNullParameter(context, "context");
                        throw null;
                    }
                }
                Context context = viewModel.context;
                if (context != null) {
                    String lockedSlotName = context.getString(R.string.workout_slot_locked);
                    Intrinsics.checkNotNullExpressionValue(lockedSlotName, "context.getString(R.string.workout_slot_locked)");
                    items.add(new WorkoutItem(new WorkoutDTO(null, lockedSlotName, new ArrayList<>(), 1, 0), WorkoutItemType.PLACEHOLDER_LOCKED));
                } else {
                    Intrinsics.checkNotNullParameter(context, "context");
                    throw null;
                }
            }
        }
        // A new mutable list is built on every call.
        return items;
    }
}
