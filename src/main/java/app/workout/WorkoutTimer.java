package app.workout;

import android.content.Context;
import android.os.CountDownTimer;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Encapsulates the main workout timer and handles any events triggered by the timer.
 */
public final class WorkoutTimer {

    public final WorkoutSetActionListener observer;
    public long totalTimeLeft;
    public WorkoutSetDTO currentSet;
    public Iterator<WorkoutSetDTO> setsIterator;
    public int repCount;
    public final SoundPlayer soundPlayer;
    public long sectionTimeLeft;
    public IntervalPhase section;
    public int completedSets;
    public CountDownTimer timer;
    public boolean started;
    public boolean paused;

    public WorkoutTimer(Context context, int workoutDuration, List<WorkoutSetDTO> exercises, WorkoutSetActionListener observer) {

        this.observer = observer;
        // workoutDuration is in seconds, so 90 becomes 90000 ms.
        this.totalTimeLeft = workoutDuration * 1000L;
        this.soundPlayer = new SoundPlayer(context);
        this.setsIterator = exercises.iterator();
        // exercises must not be empty, because next() on an empty iterator throws
        // NoSuchElementException.
        this.currentSet = this.setsIterator.next();
        this.repCount = 1;
        // Even when the workout opens with PREPARE, the first section's length is the first set's
        // workTime.
        this.sectionTimeLeft = getWorkDurationMillis();

        // This only builds the CountDownTimer; it does not start it.
        startCountDown(totalTimeLeft);

        // Start with the prepare section if the first set is a "get ready" set without an id
        boolean startWithPrepare = Objects.equals(currentSet.exerciseTypeDTO.name, context.getString(R.string.get_ready))
                && currentSet.exerciseTypeDTO.id == null;
        // PREPARE is used only if the first set's type name matches the localized get_ready string
        // and that type has no id.
        section = startWithPrepare ? IntervalPhase.PREPARE : IntervalPhase.WORK;
        // The observer gets rep 1 of the first set before any tick arrives.
        observer.onSetAction(section, currentSet, repCount);
    }

    public final long getWorkDurationMillis() {
        return 1000L * currentSet.workTime;
    }

    public final void startCountDown(long totalTimeLeft) {

        timer = new CountDownTimer(totalTimeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive about every 1000 ms. The section and total counters below fall by a
                // fixed 1000 per tick rather than being read from millisUntilFinished.
                Timber.d("Timer: Timer: " + WorkoutTimer.this.totalTimeLeft / 1000);

                observer.onTimeLeftChanged((int) (WorkoutTimer.this.totalTimeLeft / 1000), (int) (sectionTimeLeft / 1000));

                // Trigger the countdown vocals depending on the timeLeft
                if (section == IntervalPhase.WORK) {
                    long timeLeftSeconds = sectionTimeLeft / 1000;
                    // Cues match whole seconds, so 15999 ms counts as 15.
                    if (timeLeftSeconds == 15) {
                        soundPlayer.play(SoundPlayer.SoundEffect.SOUND_VOCAL_15);
                    }
                    else if (timeLeftSeconds == 10) {
                        soundPlayer.play(SoundPlayer.SoundEffect.SOUND_VOCAL_10);
                    }
                    else if (timeLeftSeconds == 5) {
                        soundPlayer.play(SoundPlayer.SoundEffect.SOUND_VOCAL_5);
                    }
                }
                // Plays on every tick in a section's last three seconds, in any section, including
                // PREPARE.
                if (sectionTimeLeft <= 3000 && sectionTimeLeft >= 1) {
                    soundPlayer.play(SoundPlayer.SoundEffect.SOUND_321);
                }
                // A section only advances on a tick after its time reaches 0. In the final second
                // of the whole workout, onFinish runs instead.
                if (sectionTimeLeft <= 0 && millisUntilFinished > 1000) {
                    advanceSection();
                }

                // This also runs right after advanceSection(), so the new section loses its first
                // second on this same tick.
                sectionTimeLeft -= 1000;
                WorkoutTimer.this.totalTimeLeft -= 1000;
            }

            @Override
            public void onFinish() {
                soundPlayer.play(SoundPlayer.SoundEffect.SOUND_WORKOUT_COMPLETE);
                timer.cancel();

                observer.onWorkoutComplete();
            }
        };
    }

    /**
     * Releases the sound pool as well as cancelling the timer. Nothing here recreates either one.
     */
    public final void stop() {
        soundPlayer.soundPool.release();
        timer.cancel();
    }

    /**
     * The workout timer runs as a single countdown timer counting down to 0
     * from the duration of the workout that the user had selected.
     * <p>
     * This method runs every time a section of the workout is completed and is used
     * to set the {@code section} ready for the CountdownTimer to know
     * which sound to trigger for the section that the workout has just entered
     * as well as to determine how long the next workout section should last
     * (either the work time, rest time or recover time).
     */
    public final void advanceSection() {

        // Leaving PREPARE moves on to the next set without adding to completedSets.
        if (section == IntervalPhase.PREPARE) {
            section = IntervalPhase.WORK;
            // Once the iterator is exhausted, the last set repeats until the total countdown ends.
            currentSet = setsIterator.hasNext() ? setsIterator.next(): currentSet;
            sectionTimeLeft = getWorkDurationMillis();
        }
        else if (currentSet.numReps != null && repCount == currentSet.numReps && section == IntervalPhase.RECOVER) {
            section = IntervalPhase.WORK;
            repCount = 1;
            currentSet = setsIterator.hasNext() ? setsIterator.next(): currentSet;
            sectionTimeLeft = getWorkDurationMillis();
            completedSets++;
        }
        else if (currentSet.numReps != null && repCount == currentSet.numReps && section != IntervalPhase.RECOVER) {
            section = IntervalPhase.RECOVER;
            // For example, recoverTime 30 gives 30000 ms.
            sectionTimeLeft = 1000L * currentSet.recoverTime;
        }
        else if (section == IntervalPhase.WORK) {
            section = IntervalPhase.REST;
            sectionTimeLeft = 1000L * currentSet.restTime;
        }
        else if (section == IntervalPhase.REST) {
            // repCount only grows when leaving REST, so it numbers work intervals within a set.
            repCount++;
            section = IntervalPhase.WORK;
            sectionTimeLeft = getWorkDurationMillis();
        }

        // Play the start sound of the section that has just been entered
        switch (section) {
            case WORK:
                soundPlayer.play(SoundPlayer.SoundEffect.SOUND_WORK_START);
                break;
            case REST:
                soundPlayer.play(SoundPlayer.SoundEffect.SOUND_REST_START);
                break;
            case RECOVER:
                soundPlayer.play(SoundPlayer.SoundEffect.SOUND_RECOVER_START);
                break;
            default:
                break;
        }
        observer.onSetAction(section, currentSet, repCount);
        observer.onTimeLeftChanged((int) totalTimeLeft / 1000, (int) sectionTimeLeft / 1000);
    }
}
