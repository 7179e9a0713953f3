/*
 * Holds one player configuration and lets it cross process or component boundaries as an Android
 * Parcelable. writeToParcel flattens the fields in declaration order, and the nested Creator
 * rebuilds them in that same order, so the two must change together.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.os.Parcel
import android.os.Parcelable

data class PlayerEntity(
    var id: Long = 0,
    var uniqueId: String? = null,
    var player: Int = FILES_PLAYER,
    var name: String = "Player name",
    var description: String? = null,
    var amStartArguments: String = "-a android.intent.action.VIEW\\n" +
            "-n org.example.app/.AppActivity\\n" +
            "-d {file.path}",
    var killPackageProcesses: Boolean = false,
    var killPackageProcessesWarning: Boolean = true,
    var acceptedFilenameRegex: String = "^(.*)\\.(?:ext1|ext2|ext3)$",
    var extra: String = ""
) : Parcelable {

    companion object {
        const val FILES_PLAYER: Int = 1
        const val ACTIVITIES_PLAYER: Int = 2

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerEntity> = Creator()
    }

    class Creator : Parcelable.Creator<PlayerEntity> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel) = PlayerEntity(
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PlayerEntity>(size)
    }

    /**
     * Copies every field but sets id to 0, leaving uniqueId and all other values unchanged.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): PlayerEntity {
        return copy().also {
            it.id = 0L
        }
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // uniqueId and description may be null; Creator reads them without !!, unlike the other
        // strings.
        parcel.writeString(uniqueId)
        parcel.writeInt(player)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(amStartArguments)
        // Booleans are written as 1 or 0, and Creator turns any nonzero int back into true.
        parcel.writeInt(if (killPackageProcesses) 1 else 0)
        parcel.writeInt(if (killPackageProcessesWarning) 1 else 0)
        parcel.writeString(acceptedFilenameRegex)
        parcel.writeString(extra)
    }

}
