package app.workout.loader;

import android.content.Context;

import androidx.lifecycle.LiveData;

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

import h.p.c0;
import h.p.q;
import h.p.s;
import h.p.t;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the saved workouts list with the search filter, sort order and slot placeholders applied.
 */
public final class WorkoutLoaderViewModel extends c0 {
    /**
     * Set on the first workouts emission. Until then, sort or search changes build nothing, so no
     * list is built from missing data.
     */
    public boolean isLoaded;
    public final BillingRepository workoutSlots;
    public final Context context;
    public final WorkoutRepository repository;
    public final s<SortOrder> sortOrder;
    public final s<String> searchQuery;
    public final LiveData<List<WorkoutDTO>> workouts;
    public final q<List<WorkoutItem>> visibleWorkouts;
    public final t<Object> workoutsObserver;

    public WorkoutLoaderViewModel(BillingRepository billingRepository, Context context2, WorkoutRepository workoutRepository) {
        if (context2 == null) {
            Intrinsics.checkNotNullParameter(context2, "context");
            throw null;
        }
        this.workoutSlots = billingRepository;
        this.context = context2;
        this.repository = workoutRepository;
        this.sortOrder = new s<>(SortOrder.ASC);
        this.searchQuery = new s<>("");
        this.workouts = ((WorkoutRepositoryRoomDb) workoutRepository).getWorkoutsLive();
        q<List<WorkoutItem>> qVar = new q<>();
        this.visibleWorkouts = qVar;
        this.workoutsObserver = new t<Object>() {
            @Override // h.p.t
            public final void d(Object obj) {
                WorkoutLoaderViewModel workoutLoaderViewModel = WorkoutLoaderViewModel.this;
                if (workoutLoaderViewModel.isLoaded) {
                    workoutLoaderViewModel.visibleWorkouts.k(WorkoutLoaderViewModel.buildVisibleWorkouts(workoutLoaderViewModel));
                }
            }
        };
        // Both sources share one observer, so a change to either rebuilds the list.
        qVar.l(this.sortOrder, this.workoutsObserver);
        qVar.l(this.searchQuery, this.workoutsObserver);
        // The workouts source is added to visibleWorkouts in a coroutine, not here.
        WorkoutUtilsKt.launchCoroutine$default(h.h.b.f_2.B(this), null, null, new LoadWorkoutsJob(this, null), 3, null);
    }

    /**
     * Builds the visible list. Null workouts count as empty. The list is filtered by the search
     * text, sorted by name, and then placeholders may be appended.
     */
    public static final List buildVisibleWorkouts(WorkoutLoaderViewModel viewModel) {
        boolean noQuery;
        List list = (List) viewModel.workouts.d();
        boolean showPlaceholders = false;
        if (list == null) {
            list = new ArrayList();
        }
        Intrinsics.checkNotNullExpressionValue(list, "_workouts.value ?: arrayListOf()");
        String query = viewModel.searchQuery.d();
        if (query == null || k.u.f_2.i(query)) {
            noQuery = true;
        } else {
            noQuery = false;
        }
        if (!noQuery) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (k.u.f_2.a(((WorkoutDTO) obj).name, query, true)) {
                    arrayList.add(obj);
                }
            }
            list = arrayList;
        }
        Iterable sorted = k.m.c_2.h(list, new WorkoutNameComparator());
        if (viewModel.sortOrder.d() == SortOrder.ASC) {
            sorted = k.m.c_2.f(sorted);
        }
        Iterable<WorkoutDTO> iterable = sorted;
        ArrayList arrayList2 = new ArrayList(WorkoutUtilsKt.collectionSizeOrDefault((Iterable) iterable, 10));
        for (WorkoutDTO dto : iterable) {
            arrayList2.add(new WorkoutItem(dto, WorkoutItemType.USER));
        }
        List items = k.m.c_2.n(arrayList2);
        ProUpgrade proUpgrade = viewModel.workoutSlots.proUpgradeLiveData.d();
        // Placeholders appear only for users without the pro entitlement.
        if (proUpgrade == null || !proUpgrade.entitled) {
            String currentQuery = viewModel.searchQuery.d();
            // Any search text hides the placeholders, so results show matches only.
            if (currentQuery == null || currentQuery.length() == 0) {
                showPlaceholders = true;
            }
            if (showPlaceholders) {
                // Fill the free slots, then add one locked slot
                while (items.size() < viewModel.workoutSlots.getMaxRetries()) {
                    Context context2 = viewModel.context;
                    if (context2 != null) {
                        String string = context2.getString(R.string.workout_slot_free);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.workout_slot_free)");
                        items.add(new WorkoutItem(new WorkoutDTO(null, string, null, 0, 0, 29), WorkoutItemType.PLACEHOLDER_UNLOCKED));
                    } else {
                        h_2.e("context");
                        throw null;
                    }
                }
                Context context3 = viewModel.context;
                if (context3 != null) {
                    String string2 = context3.getString(R.string.workout_slot_locked);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.workout_slot_locked)");
                    items.add(new WorkoutItem(new WorkoutDTO(null, string2, null, 0, 0, 29), WorkoutItemType.PLACEHOLDER_LOCKED));
                } else {
                    h_2.e("context");
                    throw null;
                }
            }
        }
        return items;
    }
}
