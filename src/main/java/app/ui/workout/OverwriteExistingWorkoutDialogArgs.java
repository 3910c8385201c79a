/*
 * Navigation argument holder for the overwrite dialog, carrying one required WorkoutDTO under the
 * key "dto". fromBundle reads and checks the argument and throws on a missing or null value.
 * equals, hashCode and toString all depend on that dto alone, so two holders with equal dtos are
 * equal.
 */
package app.ui.workout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OverwriteExistingWorkoutDialogArgs implements NavArgs {
    public final WorkoutDTO dto;

    public static final OverwriteExistingWorkoutDialogArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            // The not-null check throws for a null bundle, so the following throw null is not
            // reached.
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            throw null;
        }
        // Setting the class loader lets the bundle unparcel the WorkoutDTO, whose class it could
        // not otherwise find.
        bundle.setClassLoader(OverwriteExistingWorkoutDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("dto")) {
            throw new IllegalArgumentException("Required argument \"dto\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(WorkoutDTO.class) && !Serializable.class.isAssignableFrom(WorkoutDTO.class)) {
            throw new UnsupportedOperationException(WorkoutDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // A value of some other type under "dto" makes this cast throw ClassCastException.
            WorkoutDTO dto = (WorkoutDTO)bundle.get("dto");
            if (dto == null) {
                throw new IllegalArgumentException("Argument \"dto\" is marked as non-null but was passed a null value.");
            } else {
                return new OverwriteExistingWorkoutDialogArgs(dto);
            }
        }
    }

    public OverwriteExistingWorkoutDialogArgs(WorkoutDTO dto) {
        super();
        this.dto = dto;
    }

    @Override
    public boolean equals(Object other) {
        // Two holders are equal when they are the same object, or when the other is of this type
        // and its dto is equal by areEqual, which treats two nulls as equal.
        if (this != other) {
            if (other instanceof OverwriteExistingWorkoutDialogArgs) {
                OverwriteExistingWorkoutDialogArgs otherArgs = (OverwriteExistingWorkoutDialogArgs)other;
                if (Intrinsics.areEqual(this.dto, otherArgs.dto)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        WorkoutDTO dto = this.dto;
        // A null dto gives 0, which matches equals treating two null dtos as equal.
        return dto != null ? dto.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OverwriteExistingWorkoutDialogArgs(dto=" + this.dto + ")";
    }
}
