/*
 * onTimeLeftChanged gets two counts: seconds left in the whole workout and seconds left in the
 * current section.
 */
package app.workout;

import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO;

/**
 * Told by WorkoutTimer of each section entered, of each tick's time left and of the workout's end.
 */
public interface WorkoutSetActionListener {
    void onSetAction(IntervalPhase phase, WorkoutSetDTO set, int rep);

    void onTimeLeftChanged(int totalSecondsLeft, int sectionSecondsLeft);

    void onWorkoutComplete();
}
