/*
 * Holds one stored repository row and lets it pass between Android components as a Parcelable. A
 * Parcel carries values without names, so writeToParcel and CREATOR.createFromParcel must handle
 * id, name, description, baseUrl and revisions in the same order.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "extension_repository")
@Keep
data class ExtensionRepositoryEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var name: String?,
    var description: String?,
    var baseUrl: String,
    var revisions: Long = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(baseUrl)
        parcel.writeLong(revisions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtensionRepositoryEntity> {
            override fun createFromParcel(parcel: Parcel): ExtensionRepositoryEntity {
                // baseUrl is read with !!, so a parcel whose third string slot holds null throws
                // NullPointerException.
                return ExtensionRepositoryEntity(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ExtensionRepositoryEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
