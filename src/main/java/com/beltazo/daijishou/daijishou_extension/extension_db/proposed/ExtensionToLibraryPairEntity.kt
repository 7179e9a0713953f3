/*
 * Represents one extension-to-library link and implements Parcelable by hand, writing the fields
 * in a fixed order that Creator reads back in that same order.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.proposed

import android.os.Parcel
import android.os.Parcelable

data class ExtensionToLibraryPairEntity(
    var id: Long = 0, var extensionId: String, var libraryId: String, var path: String, var export: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(extensionId)
        parcel.writeString(libraryId)
        parcel.writeString(path)
        // export is written as an Int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (export) 1 else 0)
    }

    class Creator : Parcelable.Creator<ExtensionToLibraryPairEntity> {
        override fun createFromParcel(parcel: Parcel): ExtensionToLibraryPairEntity {
            // Reads must follow writeToParcel's order; each !! throws if a string slot read back
            // null.
            return ExtensionToLibraryPairEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExtensionToLibraryPairEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtensionToLibraryPairEntity> = Creator()
    }
}
