/*
 * Orders WorkoutDTO items by name through compareNullable. Elements are cast to WorkoutDTO, so any
 * other element type fails with ClassCastException.
 */
package app.workout.loader;

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import app.billing.store.WorkoutUtilsKt;

import java.util.Comparator;

public final class WorkoutNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return WorkoutUtilsKt.compareNullable(((WorkoutDTO) first).name, ((WorkoutDTO) second).name);
    }
}
