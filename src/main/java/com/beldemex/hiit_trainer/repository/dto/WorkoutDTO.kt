/*
 * Carries a whole workout, sets included, through a Parcel. writeToParcel and CREATOR mirror each
 * other field by field, and the sets go through WorkoutSetDTO's own parcelling.
 */
package com.beldemex.hiit_trainer.repository.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A workout: its sets in order, repeated numReps times (rounds) with recoveryTime seconds between
 * the rounds.
 */
data class WorkoutDTO(
    @JvmField var id: Long? = null,
    @JvmField var name: String?,
    @JvmField var workoutSets: MutableList<WorkoutSetDTO> = mutableListOf(),
    @JvmField var numReps: Int = 1,
    @JvmField var recoveryTime: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        // The list is never null when written, so createTypedArrayList in CREATOR returns a list
        // for data written here and its !! holds.
        parcel.writeTypedList(workoutSets)
        parcel.writeInt(numReps)
        parcel.writeInt(recoveryTime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkoutDTO> {
            // Reads back in write order: id, name, sets, rounds, then recovery time.
            override fun createFromParcel(parcel: Parcel) = WorkoutDTO(
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString(),
                parcel.createTypedArrayList(WorkoutSetDTO.CREATOR)!!,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<WorkoutDTO>(size)
        }
    }
}
