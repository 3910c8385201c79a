/*
 * Holds the editable name and error flags for saving a workout, then writes it through the
 * repository. The init block fills workoutCount from the repository. saveWorkout checks the count
 * limit, then the length, then a blank name, sets one flag and stops at the first failure;
 * otherwise it renumbers the sets, inserts the workout and sets saved.
 */
package app.ui.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.retry.BillingViewModel
import app.billing.store.launchCoroutine
import app.repository.WorkoutRepository
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO

open class WorkoutSaverViewModel(
    val settings: BillingViewModel,
    val workoutStore: WorkoutRepository,
    val workout: WorkoutDTO
) : ViewModel() {
    @JvmField val workoutName = MutableLiveData(workout.name)
    @JvmField val nameEmpty = MutableLiveData(false)
    @JvmField val saved = MutableLiveData(false)
    @JvmField val tooManyWorkouts = MutableLiveData(false)
    @JvmField val nameTooLong = MutableLiveData(false)

    /**
     * Until the real count arrives, Int.MAX_VALUE makes any non-forced save count as over the
     * limit.
     */
    val workoutCount = MutableLiveData(Int.MAX_VALUE)

    init {
        viewModelScope.launchCoroutine {
            workoutCount.value = workoutStore.countWorkouts()
        }
    }

    fun saveWorkout(force: Boolean) {
        // force skips only this limit check; for example, count 5 with a maximum of 5 sets
        // tooManyWorkouts.
        if (!force && workoutCount.value!! >= settings.billingRepository.getMaxRetries()) {
            tooManyWorkouts.value = true
            return
        } else if (workoutName.value.orEmpty().length > 30) {
            nameTooLong.value = true
            return
        } else if (workoutName.value.isNullOrBlank()) {
            nameEmpty.value = true
            return
        }

        // The blank check already rejected null, so this non-null assertion holds.
        workout.name = workoutName.value!!
        viewModelScope.launchCoroutine {
            // update the set orders with their new positions
            for ((orderInWorkout, workoutSet: WorkoutSetDTO) in workout.workoutSets.withIndex())
                workoutSet.orderInWorkout = orderInWorkout

            // insert the workout through the repository
            workoutStore.insertWorkout(workout)

            saved.value = true
        }
    }
}
