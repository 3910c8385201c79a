/*
 * Creates or edits an exercise type from a name field and an icon-and-colour picker. The fragment
 * builds its own ExerciseTypeViewModel from the WorkoutSetCreatorViewModel, which it shares
 * through the nav_workout_set_creator back-stack entry. The save button checks the name, builds an
 * ExerciseTypeDTO and launches a create-or-update coroutine in the view model's scope. Once
 * mediatedId emits an id, the fragment passes it to the shared view model and navigates back. The
 * name-too-long Snackbar is created in onResume, and a save click only shows it after that.
 */
package com.beldemex.hiit_trainer.ui.workout_creator.exercise_type_creator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.billing.store.WorkoutUtilsKt;
import app.databinding.AbstractExerciseTypeBinding;
import app.exercisetype.creator.CreateOrUpdateExerciseTypeCoroutine;
import app.exercisetype.creator.ExerciseTypeViewModel;
import app.exercisetype.creator.ExerciseTypeViewModelFactory;
import app.workoutset.creator.WorkoutSetCreatorViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO;
import com.beldemex.hiit_trainer.ui.view.list_adapter.exercise_type.XViewPagerPicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineStart;

import java.util.HashMap;

public final class ExerciseTypeCreatorFragment extends Fragment {
    /**
     * Set in onCreateView. Every later reader throws through Intrinsics if it is still null.
     */
    public ExerciseTypeViewModel viewModel;
    /**
     * Name-too-long warning, built once in onResume and reused.
     */
    public Snackbar snackbar;
    /**
     * Cache of views by id, cleared in onDestroyView.
     */
    public HashMap findViewCache;

    /**
     * Returns the view with the given id from the cache, or else finds it in the root view and
     * caches it. A null result is cached too, but is searched for again on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Before the view exists, or after it is gone, the result is null and nothing is
                // cached.
                return null;
            }

            view = rootView.findViewById(viewId);
            this.findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else {
            AbstractExerciseTypeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exercise_type_creator, container, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…          false\n        )");

            // Access the VM for the Workout Set screen
            Lazy navEntry = WorkoutUtilsKt.createLazy(new BackStackEntryProvider(this, R.id.nav_workout_set_creator));
            ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(navEntry, null);
            // Store and factory come from the nav_workout_set_creator entry, so this fragment and
            // the Workout Set Creator share one WorkoutSetCreatorViewModel.
            final Lazy<WorkoutSetCreatorViewModel> workoutSetViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                    this, Reflection.getOrCreateKotlinClass(WorkoutSetCreatorViewModel.class),
                    storeProvider,
                    new ViewModelFactoryProvider(null, navEntry, null));

            // Configure the VM for the current screen (Exercise Type Editor)
            FragmentActivity activity = requireActivity();
            // Read once, when the view is created. This may resolve the shared view model right
            // here, and later changes to the id do not rebuild the factory.
            Long selectedExerciseTypeId = workoutSetViewModelLazy.getValue().selectedExerciseTypeId.getValue();

            ExerciseTypeViewModelFactory factory = new ExerciseTypeViewModelFactory(activity, selectedExerciseTypeId,
                    workoutSetViewModelLazy.getValue());

            // The view model is scoped to this fragment. The factory is only used when no
            // ExerciseTypeViewModel exists yet in this fragment's store.
            ExerciseTypeViewModel vm = new ViewModelProvider(this, factory).get(ExerciseTypeViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(vm, "ViewModelProvider(this, …ypeViewModel::class.java)");

            this.viewModel = vm;

            binding.setExerciseType(this.viewModel);
            binding.setLifecycleOwner(this);

            // Upper bound, counted in characters, taken from a resource.
            final int maxNameLength = this.requireActivity().getResources().getInteger(R.integer.et_name_length_max);

            // Validate and save the Exercise Type; the saved id then leads back to the Workout Set Creator
            binding.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EditText nameText = (EditText) ExerciseTypeCreatorFragment.this.findCachedViewById(R.id.etExerciseTypeName);
                    Intrinsics.checkExpressionValueIsNotNull(nameText, "etExerciseTypeName");
                    Snackbar snackbarToShow;
                    // Whitespace-only names count as blank.
                    if (StringsKt.isBlank(nameText.getText().toString())) {
                        snackbarToShow = Snackbar.make((EditText) ExerciseTypeCreatorFragment.this.findCachedViewById(R.id.etExerciseTypeName),
                                R.string.error_name_required, Snackbar.LENGTH_SHORT);
                    } else {
                        EditText lengthText = (EditText) ExerciseTypeCreatorFragment.this.findCachedViewById(R.id.etExerciseTypeName);
                        Intrinsics.checkExpressionValueIsNotNull(lengthText, "etExerciseTypeName");
                        // The check is inclusive. With a maximum of 20, a 20-character name is
                        // saved and a 21-character name gets the warning.
                        if (lengthText.getText().toString().length() <= maxNameLength) {
                            ExerciseTypeViewModel typeViewModel = ExerciseTypeCreatorFragment.this.viewModel;
                            if (typeViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }

                            final Context context = ExerciseTypeCreatorFragment.this.requireActivity();

                            EditText valueText = (EditText) ExerciseTypeCreatorFragment.this.findCachedViewById(R.id.etExerciseTypeName);
                            Intrinsics.checkExpressionValueIsNotNull(valueText, "etExerciseTypeName");
                            String name = valueText.getText().toString();
                            // Icon resource id and ARGB colour currently selected in the picker.
                            int iconResId = ((XViewPagerPicker) ExerciseTypeCreatorFragment.this.findCachedViewById(R.id.etViewPagerPicker)).getIconId();
                            int colour = ((XViewPagerPicker) ExerciseTypeCreatorFragment.this.findCachedViewById(R.id.etViewPagerPicker)).getColor();
                            if (name == null) {
                                Intrinsics.checkNotNullParameter(name, "name");
                                throw null;
                            }

                            // For example, 0xFF3366CC gives "ff3366cc", dropping two characters
                            // leaves "3366cc", and the stored colour becomes "#3366cc".
                            String hexColor = Integer.toHexString(colour);

                            // Drop the alpha part of the colour
                            String colourDigits = hexColor.substring(2);
                            String colourString = "#" + colourDigits;
                            // The icon is stored by its resource entry name, not its numeric id.
                            String iconResourceName = context.getResources().getResourceEntryName(iconResId);

                            // The view model's exerciseTypeId is passed along with the new values.
                            ExerciseTypeDTO exerciseType = new ExerciseTypeDTO(typeViewModel.exerciseTypeId,
                                    name, iconResourceName, colourString);

                            // The coroutine runs in viewModelScope, which is cancelled when the
                            // view model is cleared. The click handler returns without waiting for
                            // it.
                            WorkoutUtilsKt.launchCoroutine(ViewModelKt.getViewModelScope(typeViewModel), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new CreateOrUpdateExerciseTypeCoroutine(typeViewModel, exerciseType));
                            return;
                        }

                        // Name too long: show the warning unless it is already showing
                        Snackbar tooLongSnackbar = ExerciseTypeCreatorFragment.this.snackbar;
                        // This avoids queueing the same warning again while it is showing or
                        // waiting to show.
                        if (tooLongSnackbar != null && tooLongSnackbar.isShownOrQueued()) {
                            return;
                        }
                        snackbarToShow = ExerciseTypeCreatorFragment.this.snackbar;
                        // Before onResume has built the Snackbar, the click shows nothing.
                        if (snackbarToShow == null) {
                            return;
                        }
                    }

                    // Shows either the name-required message or the name-too-long warning.
                    snackbarToShow.show();
                }
            });

            ExerciseTypeViewModel observedViewModel = this.viewModel;
            if (observedViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Because the observer is tied to the view lifecycle, it stops when the view is
            // destroyed.
            observedViewModel.mediatedId.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    Long id = (Long) value;
                    // A null emission is ignored, so only a real id leads back to the Workout Set
                    // Creator.
                    if (id != null) {
                        long exerciseTypeId = id.longValue();
                        // The shared view model gets the id both as its LiveData value and through
                        // selectExerciseType, before this screen is left.
                        workoutSetViewModelLazy.getValue().selectedExerciseTypeId.setValue(exerciseTypeId);
                        workoutSetViewModelLazy.getValue().selectExerciseType(exerciseTypeId);
                        ExerciseTypeViewModel typeViewModel = ExerciseTypeCreatorFragment.this.viewModel;
                        if (typeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // selectedId is cleared on this fragment's view model before navigation.
                        typeViewModel.selectedId.setValue(null);
                        NavHostFragment.findNavController(ExerciseTypeCreatorFragment.this)
                                .navigate(R.id.action_exerciseTypeCreator_to_workoutSetCreator, null, null);
                    }
                }
            });

            return binding.getRoot();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be reused with the next
        // view.
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = requireActivity();
        Window window = activity.getWindow();
        // A missing window makes Intrinsics throw.
        if (window == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // The window pans to keep the focused field above the keyboard instead of resizing.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // The Snackbar is built only once per fragment instance and anchored on the name
            // field, which exists by onResume.
            if (this.snackbar == null) {
                this.snackbar = Snackbar.make((EditText) this.findCachedViewById(R.id.etExerciseTypeName),
                        R.string.name_too_long_warning, Snackbar.LENGTH_SHORT);

                // The Dismiss action hides the warning straight away instead of waiting for
                // LENGTH_SHORT to run out.
                this.snackbar.setAction(R.string.dismiss, new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (ExerciseTypeCreatorFragment.this.snackbar != null) {
                            ExerciseTypeCreatorFragment.this.snackbar.dismiss();
                        }
                    }
                });
            }
        }
    }
}
