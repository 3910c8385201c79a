/*
 * Holds one exercise type (id, name, icon name and colour string) and writes it to and reads it
 * from a Parcel, so it can travel in a Bundle or inside a WorkoutSetDTO.
 */
package com.beldemex.hiit_trainer.repository.dto

import android.os.Parcel
import android.os.Parcelable

data class ExerciseTypeDTO(
    @JvmField var id: Long? = null,
    @JvmField var name: String? = null,
    @JvmField var iconName: String? = null,
    @JvmField var colorHex: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null id distinct from any number. The reads in createFromParcel must
        // follow this exact field order.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(iconName)
        parcel.writeString(colorHex)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExerciseTypeDTO> {
            override fun createFromParcel(parcel: Parcel) = ExerciseTypeDTO(
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ExerciseTypeDTO>(size)
        }
    }
}
