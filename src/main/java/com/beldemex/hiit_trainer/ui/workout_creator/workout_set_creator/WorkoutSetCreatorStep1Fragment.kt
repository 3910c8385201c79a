/*
 * Shows the first step of building a workout set: a searchable, sortable grid of exercise types
 * where the user picks one, creates one, edits one or deletes one. Selection, search text, sort
 * order and messages all live in WorkoutSetCreatorViewModel, which is shared across the
 * set-creator navigation graph. The fragment writes user input into that view model's LiveData and
 * observes its filtered list, selection and message to redraw the grid. The done button moves on
 * only when a type is selected.
 */
package com.beldemex.hiit_trainer.ui.workout_creator.workout_set_creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.beldemex.hiit_trainer.R
import app.databinding.ExerciseTypePickerBinding
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import com.beldemex.hiit_trainer.ui.MainActivity
import app.inappreview.SortOrder
import app.ui.grid.GridSpacingDecoration
import app.ui.grid.WorkoutActionListener
import app.exercise.typelist.ExerciseTypeListItem
import app.exercise.typelist.ExerciseTypeListAdapter
import app.exercise.typelist.FunctionRunnable
import app.workout.creator.WorkoutCreatorViewModel
import app.billing.store.hideKeyboard
import app.billing.store.navigateToDestination
import app.workoutset.creator.WorkoutSetCreatorViewModel
import app.workoutset.creator.WorkoutSetCreatorViewModelFactory
import timber.log.Timber

@Suppress("RedundantNullableReturnType")
class WorkoutSetCreatorStep1Fragment : Fragment() {

    /**
     * Scoped to the outer workout-creator graph, so every fragment inside it shares this instance
     * and the workout being built.
     */
    private val workoutCreatorViewModel: WorkoutCreatorViewModel by navGraphViewModels(R.id.nav_workout_creator)
    /**
     * The factory runs only when the view model is first created in this graph's scope; later
     * fragments reuse that instance and ignore the current workoutSet.
     */
    private val workoutSetCreatorViewModel: WorkoutSetCreatorViewModel by navGraphViewModels(R.id.nav_workout_set_creator) {
        // Starts from the workout set being edited or, if there is none yet, from an empty
        // WorkoutSetDTO.
        WorkoutSetCreatorViewModelFactory(workoutCreatorViewModel.workoutSet.value ?: WorkoutSetDTO(), requireContext())
    }

    override fun onPause() {
        super.onPause()
        // Keeps the keyboard from lingering after leaving while the search field has focus.
        hideKeyboard(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ExerciseTypePickerBinding>(
                inflater, R.layout.fragment_workout_set_creator_step_1, container, false)

        binding.apply {
            // Without a lifecycle owner, LiveData used in the layout's bindings would not update
            // the views.
            lifecycleOwner = this@WorkoutSetCreatorStep1Fragment
            setViewModel(workoutSetCreatorViewModel)
        }

        // Set the title on the nav bar
        if (!workoutCreatorViewModel.isEditing)
            (this.requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.nav_set_editor_step_1)

        // Setup the RecyclerView
        val exerciseTypePickerList = binding.exerciseTypePickerList

        // Each callback writes the chosen id into the shared selection so the grid highlight and
        // the done button see the same value.
        exerciseTypePickerList.adapter = ExerciseTypeListAdapter(object : WorkoutActionListener {
            override fun editItem(id: Long) {
                workoutSetCreatorViewModel.selectedExerciseTypeId.value = id
                findNavController().navigateToDestination(R.id.action_exerciseTypePickerFragment_to_exerciseTypeCreator)
            }

            override fun startItem(id: Long?) {
                workoutSetCreatorViewModel.selectedExerciseTypeId.value = id
            }

            // Clears the selection first so the done button cannot go on with a type that is being
            // removed; the workout must already be set here.
            override fun deleteItem(id: Long) {
                workoutSetCreatorViewModel.selectedExerciseTypeId.value = null
                workoutSetCreatorViewModel.deleteExerciseType(id, workoutCreatorViewModel.workout.value!!.workoutSets)
            }
        })

        // Add a grid item decoration to space out the cards
        val context = exerciseTypePickerList.context
        // The layout must declare a GridLayoutManager, or this cast throws; the span count lets
        // the decoration space cards evenly per column.
        val span = (exerciseTypePickerList.layoutManager as GridLayoutManager).spanCount
        exerciseTypePickerList.addItemDecoration(GridSpacingDecoration(context, span))

        // Show any message from the view model in a snackbar
        workoutSetCreatorViewModel.message.observe(this.viewLifecycleOwner, Observer { message ->
            if (!message.isNullOrBlank()) {
                // Three lines lets longer messages show in full instead of being cut at the
                // default length.
                val snackCard = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                val snackText = snackCard.view.findViewById<TextView>(R.id.snackbar_text)!!
                snackText.maxLines = 3
                // The message is cleared after showing because LiveData hands its last value to
                // new observers, which would show it again after the view is recreated.
                snackCard.show()

                // Reset the message once it has been shown
                workoutSetCreatorViewModel.message.value = null
            }
        })

        // Highlight the selected exercise type in the list
        workoutSetCreatorViewModel.selectedExerciseTypeId.observe(this.viewLifecycleOwner, Observer { selectedId ->
            val recyclerList: RecyclerView = requireView().findViewById(R.id.exerciseTypePickerList)!!
            // No selection is -1 to the adapter, which clears the highlight.
            (recyclerList.adapter as ExerciseTypeListAdapter).setSelectedId(selectedId ?: -1L)
        })

        // Fires on every change to the search text, the sort order or the stored types, so the
        // list is always rebuilt from the current filter.
        workoutSetCreatorViewModel.filteredExerciseTypes.observe(this.viewLifecycleOwner, Observer { types ->
            if (types != null) {
                val recyclerList: RecyclerView = requireView().findViewById(R.id.exerciseTypePickerList)!!
                val listAdapter = recyclerList.adapter as ExerciseTypeListAdapter
                val scrollFunc = SelectExerciseTypeAction(listAdapter, this)

                // The selected flag is rebuilt from the adapter's selectedId, so the highlight
                // survives filtering and re-sorting.
                val items = types.map { type ->
                    ExerciseTypeListItem(type, type.id == listAdapter.selectedId)
                }
                // The runnable wraps SelectExerciseTypeAction and is passed to submitList together
                // with the new list.
                listAdapter.submitList(items.toList(), FunctionRunnable(scrollFunc))
            }
        })

        // Creates a new Exercise Type
        binding.createNewExerciseTypeFAB.setOnClickListener {
                // Deselect any currently selected exercise type (user must choose one or the other)
                workoutSetCreatorViewModel.selectedExerciseTypeId.value = null

                // navigate throws IllegalArgumentException when the action is not valid from the
                // current destination, as after a fast double tap; the error is logged and
                // ignored.
                try {
                    findNavController().navigate(R.id.action_exerciseTypePickerFragment_to_exerciseTypeCreator)
                } catch (exception: IllegalArgumentException) {
                    Timber.d(exception)
                }
            }

        // Allows the selected Exercise Type to be configured, then added to the Workout
        binding.doneFab.setOnClickListener {
            val selectedId = workoutSetCreatorViewModel.selectedExerciseTypeId.value
            if (selectedId != null) {
                // Loads the chosen type into the view model before navigating, so the next step
                // opens already set up.
                workoutSetCreatorViewModel.selectExerciseType(selectedId)
                findNavController().navigate(R.id.action_exerciseTypePickerFragment_to_workoutSetCreator)
            } else {
                Snackbar.make(requireView(), requireView().resources.getText(R.string.select_exercise_type), Snackbar.LENGTH_SHORT).show()
            }
        }

        // Allows the user to switch between ascending and descending sort order
        binding.sortButton.setOnClickListener {
            // Any value other than ASC, null included, becomes ASC; for example null goes to ASC,
            // ASC goes to DESC and DESC goes to ASC.
            workoutSetCreatorViewModel.sortOrder.value = if (workoutSetCreatorViewModel.sortOrder.value == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC
        }

        // Filters the list as the search text changes
        binding.nameSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks submit as handled, since filtering already happens on each
            // keystroke.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is skipped, but an empty string is stored, which clears the filter.
                if (newText != null)
                    workoutSetCreatorViewModel.searchQuery.value = newText

                return true
            }
        })

        return binding.root
    }

}
