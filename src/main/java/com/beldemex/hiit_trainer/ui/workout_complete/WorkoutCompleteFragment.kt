/*
 * Builds the completion screen from three sources. The timer screen's WorkoutViewModel comes from
 * that screen's back-stack entry. The activity's BillingViewModel supplies the pro state. The
 * parcelled dto argument feeds the save actions. The screen also installs a back handler tied to
 * the view's lifecycle. When the start-up check allowed asking and left a ReviewInfo, it launches
 * the review flow.
 */
package com.beldemex.hiit_trainer.ui.workout_complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ads.retry.BillingViewModel
import app.billing.store.createLazy
import app.billing.store.navigateToAction
import app.billing.store.navigateToDestination
import app.databinding.TrainerBaseBinding
import app.inappreview.ReviewCompleteListener
import app.inappreview.ReviewFailureListener
import app.inappreview.ReviewState
import app.inappreview.ReviewSuccessListener
import app.navigation.workout.NavigateBackPressHandler
import app.navigation.workout.OverwriteExistingWorkoutDialogAction
import app.navigation.workout.SaveNewWorkoutDialogAction
import app.navigation.workout.WorkoutCompleteObserver
import app.workout.WorkoutViewModel
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.ui.workout.BackStackViewModelFactoryProvider
import com.beldemex.hiit_trainer.ui.workout.BackStackViewModelStoreProvider
import com.beldemex.hiit_trainer.ui.workout.WorkoutBackStackEntryProvider
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter

/**
 * The completion screen: the trophy, the save speed dial, go home, and the in-app review when the
 * start-up request allowed one. Back with unsaved changes warns first.
 */
class WorkoutCompleteFragment : Fragment() {

    /**
     * Lazy, so the back-stack lookup waits until first use, when the fragment is attached. Naming
     * R.id.workoutFragment makes workoutViewModel the instance WorkoutFragment created through
     * navGraphViewModels.
     */
    private val backStackEntry = createLazy(WorkoutBackStackEntryProvider(this, R.id.workoutFragment))

    /** The timer screen's view model, from its back-stack entry. */
    val workoutViewModel: WorkoutViewModel by createViewModelLazy(WorkoutViewModel::class,
        BackStackViewModelStoreProvider(backStackEntry, null), BackStackViewModelFactoryProvider(null, backStackEntry, null))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TrainerBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_complete, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to the activity, so this is the same BillingViewModel that MainActivity observes.
        binding.setBillingViewModel(ViewModelProvider(requireActivity()).get(BillingViewModel::class.java))

        // May be null, and both save actions receive it as it is.
        val dto = requireArguments().getParcelable<WorkoutDTO>("dto")
        binding.saveSpeedDial.setMenuListener(object : SimpleMenuListenerAdapter() {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                findNavController().navigateToAction(
                    if (menuItem.itemId == R.id.saveAsNewWorkout) SaveNewWorkoutDialogAction(dto)
                    else OverwriteExistingWorkoutDialogAction(dto))
                return true
            }
        })
        binding.goHome.setOnClickListener {
            findNavController().navigateToDestination(R.id.action_workoutCompleteFragment_to_homeScreenFragment)
        }
        // Shown to free users only.
        binding.upgradeToProButton.setOnClickListener { findNavController().navigateToDestination(R.id.upgradeDialog) }

        val backPressHandler = NavigateBackPressHandler(this)
        // Enabled from the start and tied to the view's lifecycle, so it is removed with the view;
        // the handler receives the callback itself.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressHandler.invoke(this)
            }
        })
        // Continue in the unsaved-workout dialog marks the last set done: then it is home.
        workoutViewModel.isLastSet.observe(viewLifecycleOwner, WorkoutCompleteObserver(this))

        // Read once into a local, so the null check and the launch use the same value.
        val reviewInfo = ReviewState.reviewInfo
        if (ReviewState.canAskForReview && reviewInfo != null) {
            // Completion, success and failure each go to a shared listener instance.
            ReviewState.reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                .addOnCompleteListener(ReviewCompleteListener.INSTANCE)
                .addOnSuccessListener(ReviewSuccessListener.INSTANCE)
                .addOnFailureListener(ReviewFailureListener.INSTANCE)
        }
        return binding.root
    }
}
