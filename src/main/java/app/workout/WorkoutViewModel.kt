package app.workout

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.billing.store.expandWorkoutSets
import app.billing.store.getDuration
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import kotlinx.coroutines.launch

/**
 * The WorkoutViewModel holds the observable state for the WorkoutFragment
 */
class WorkoutViewModel(application: Application, val workoutDto: WorkoutDTO) : AndroidViewModel(application) {

    /**
     * The workout as live data
     */
    val workoutLiveData = MutableLiveData<WorkoutDTO>()

    /**
     * The workout sets expanded lazily from the current workout
     */
    private val workoutSetsLazy: List<WorkoutSetDTO> by lazy { expandWorkoutSets(workoutLiveData.value!!, application.applicationContext) }
    /**
     * Built once, on first call, from workoutLiveData; calling before init has posted the workout
     * throws, and later changes to workoutLiveData are not reflected.
     */
    fun getWorkoutSets(): List<WorkoutSetDTO> = workoutSetsLazy

    /**
     * Publicly observable workout state
     */
    @JvmField val currentWorkoutSet = MutableLiveData<WorkoutSetDTO>()
    val currentSetNumber = MutableLiveData(1)
    /**
     * Recomputed only when currentSetNumber changes; if no set is loaded yet, the total part reads
     * "null".
     */
    @JvmField var currentSetLabel =
        currentSetNumber.map { "$it/${currentWorkoutSet.value?.numReps}" }
    val sectionSecondsLeft: MutableLiveData<Int> = MutableLiveData(5)
    /**
     * For example, 65 seconds becomes "01:05".
     */
    @JvmField val sectionTimeLeftText = sectionSecondsLeft.map { DateUtils.formatElapsedTime(it.toLong()) }
    @JvmField val isRunning = MutableLiveData(false)
    @JvmField val isSoundOn = MutableLiveData(true)
    @JvmField val isPaused = MutableLiveData(false)
    val totalSecondsLeft: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField val totalTimeLeftText =
        totalSecondsLeft.map { DateUtils.formatElapsedTime(it.toLong()) }
    val phase = MutableLiveData(IntervalPhase.WORK)
    @JvmField val phaseText = phase.map { it.toString() }
    @JvmField val exerciseType = MutableLiveData<ExerciseTypeDTO?>(null)
    var isReady = true
    @JvmField var isLastSet = MutableLiveData(false)
    /** The skip button asks for the next section with true. */
    @JvmField val skipSection = MutableLiveData(false)
    /** True for a workout handed over unsaved (as a dto rather than a saved id). */
    @JvmField var hasUnsavedChanges = false

    init {
        viewModelScope.launch {
            // Work on copies of the workout sets
            val newWorkoutSets = workoutDto.workoutSets.map {
                // The sets are copied so that changes made during the workout leave the sets of
                // workoutDto untouched.
                WorkoutSetDTO(
                    it.exerciseTypeDTO,
                    it.workTime,
                    it.restTime,
                    it.numReps,
                    it.recoverTime,
                    it.orderInWorkout
                )
            }

            val newWorkout = workoutDto.copy(workoutSets = newWorkoutSets.toMutableList())
            // The workout needs at least one set; an empty list throws here.
            currentWorkoutSet.value = newWorkout.workoutSets[0]
            currentSetNumber.value = 1
            sectionSecondsLeft.value = currentWorkoutSet.value!!.workTime
            // Starts at the whole workout's duration rather than zero.
            totalSecondsLeft.value = getDuration(newWorkout)

            // Set last, after the per-set values, because workoutSetsLazy reads this value.
            workoutLiveData.value = newWorkout
        }
    }
}
