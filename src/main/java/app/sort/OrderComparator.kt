/*
 * Sorts workout sets ascending by orderInWorkout through compareValues, so a sorted list runs in
 * workout order.
 */
package app.sort

import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO

/**
 * Orders sets by their place in the workout.
 */
class OrderComparator : Comparator<WorkoutSetDTO> {
    override fun compare(a: WorkoutSetDTO, b: WorkoutSetDTO) =
        compareValues(a.orderInWorkout, b.orderInWorkout)
}
