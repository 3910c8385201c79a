package com.beldemex.hiit_trainer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.beldemex.hiit_trainer.R;

import app.databinding.AbstractWorkoutListBinding;
import c.a.a.a.analytics.AnalyticsConsent;
import app.ads.retry.BillingViewModel;
import app.billing.store.WorkoutUtilsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * The home screen.
 *
 * Provides buttons to:
 *    Start creating a new workout
 *    Load a previous workout that has been saved
 *    Upgrade to Pro
 */
public final class HomeScreenFragment extends Fragment {

    public HashMap findViewCache;

    /**
     * Looks up a view of this fragment by id, caching the result.
     * Returns null if the fragment has no view.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        // A null result is stored but still counts as a miss, so only views that were found skip
        // the lookup on later calls.
        if (view == null) {
            View root = getView();
            if (root == null) {
                // There is no view before onCreateView returns or after onDestroyView, and nothing
                // is cached then.
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        AbstractWorkoutListBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_home_screen, container, false);

        // Assign the binding to the LifeCycleOwner
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(this);

        // Get the activity-scoped BillingViewModel and store it in the binding
        ViewModel workoutViewModel = new ViewModelProvider(requireActivity()).get(BillingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(workoutViewModel, "ViewModelProvider(requir\u2026ingViewModel::class.java)");
        binding.setBillingViewModel((BillingViewModel) workoutViewModel);

        // Ask for the user's consent until it has been given
        if (!AnalyticsConsent.consentGiven) {
            // This runs on every view creation, so the dialog opens again each time the view is
            // rebuilt until consent is given.
            NavHostFragment.findNavController(this).navigate(
                R.id.action_homeScreenFragment_to_userConsentDialog, null, null);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        // Button to start creating a new workout
        ((Button) findCachedViewById(R.id.createNewWorkoutButton)).setOnClickListener(Navigation.createNavigateOnClickListener(
            R.id.action_homeScreenFragment_to_workoutCreatorHomeFragment, null));

        // Button to go to the 'Load Saved Workouts' Fragment
        ((Button) findCachedViewById(R.id.loadSavedWorkoutsButton)).setOnClickListener(Navigation.createNavigateOnClickListener(
            R.id.action_homeScreenFragment_to_loadSavedWorkoutFragment, null));

        // Button to open the upgrade dialog
        ((Button) findCachedViewById(R.id.upgradeToProButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WorkoutUtilsKt.navigateToDestination(NavHostFragment.findNavController(HomeScreenFragment.this),
                    R.id.action_homeScreenFragment_to_upgradeDialog);
            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the view hierarchy being destroyed, so clearing the cache
        // lets a recreated view be looked up again instead of reusing the old views.
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }
}
