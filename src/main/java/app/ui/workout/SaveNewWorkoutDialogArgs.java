/*
 * Navigation argument holder for the save-new dialog, with a single required WorkoutDTO stored
 * under "dto". fromBundle rejects a bundle that lacks the key or holds null there. Equality,
 * hashing and the string form all depend only on the dto.
 */
package app.ui.workout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SaveNewWorkoutDialogArgs implements NavArgs {
    public final WorkoutDTO dto;

    public static final SaveNewWorkoutDialogArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            // For a null bundle the not-null check throws first, so throw null is never reached.
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            throw null;
        }
        // The class loader must be set before get, so that unparceling can resolve the WorkoutDTO
        // class.
        bundle.setClassLoader(SaveNewWorkoutDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("dto")) {
            throw new IllegalArgumentException("Required argument \"dto\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(WorkoutDTO.class) && !Serializable.class.isAssignableFrom(WorkoutDTO.class)) {
            throw new UnsupportedOperationException(WorkoutDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // A stored value of another type makes the cast throw ClassCastException.
            WorkoutDTO dto = (WorkoutDTO)bundle.get("dto");
            if (dto == null) {
                throw new IllegalArgumentException("Argument \"dto\" is marked as non-null but was passed a null value.");
            } else {
                return new SaveNewWorkoutDialogArgs(dto);
            }
        }
    }

    public SaveNewWorkoutDialogArgs(WorkoutDTO dto) {
        super();
        this.dto = dto;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same object, or for another instance of this type whose dto is
        // equal by the null-safe areEqual.
        if (this != other) {
            if (other instanceof SaveNewWorkoutDialogArgs) {
                SaveNewWorkoutDialogArgs otherArgs = (SaveNewWorkoutDialogArgs)other;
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
        // Returns 0 for a null dto, so equal holders still hash alike.
        return dto != null ? dto.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SaveNewWorkoutDialogArgs(dto=" + this.dto + ")";
    }
}
