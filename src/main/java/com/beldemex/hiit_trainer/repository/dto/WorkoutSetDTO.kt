/*
 * Carries one set of a workout through a Parcel. Its exercise type is nested as a Parcelable, and
 * every number is boxed so that an unset field comes back as null rather than zero.
 */
package com.beldemex.hiit_trainer.repository.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * One set of a workout: an exercise type done numReps times, each rep workTime seconds of work and
 * restTime seconds of rest, followed by recoverTime seconds before the next set.
 */
data class WorkoutSetDTO(
    @JvmField var exerciseTypeDTO: ExerciseTypeDTO? = null,
    @JvmField var workTime: Int? = null,
    @JvmField var restTime: Int? = null,
    @JvmField var numReps: Int? = null,
    @JvmField var recoverTime: Int? = null,
    @JvmField var orderInWorkout: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class name before the fields, so the reader needs a class
        // loader that can find ExerciseTypeDTO. A null type is written and read back as null.
        parcel.writeParcelable(exerciseTypeDTO, flags)
        // Boxed Ints go through writeValue so nulls survive. The five readValue calls in
        // createFromParcel take them back in exactly this order: work, rest, reps, recover, order.
        parcel.writeValue(workTime)
        parcel.writeValue(restTime)
        parcel.writeValue(numReps)
        parcel.writeValue(recoverTime)
        parcel.writeValue(orderInWorkout)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkoutSetDTO> {
            override fun createFromParcel(parcel: Parcel): WorkoutSetDTO {
                // The app's class loader serves both the nested ExerciseTypeDTO and the boxed
                // Integer reads.
                val loader = WorkoutSetDTO::class.java.classLoader
                return WorkoutSetDTO(
                    parcel.readParcelable(loader),
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WorkoutSetDTO>(size)
        }
    }
}
