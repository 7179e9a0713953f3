/*
 * Room row for one pin-and-play widget instance that can also travel through an Android Parcel.
 * writeToParcel and the CREATOR's createFromParcel must handle id, playableItemId,
 * alternativeImagePath and lastUpdateTimestamp in the same order.
 * copyAndResetDatabaseAndDeviceDependentValues yields a duplicate that is ready to insert as a new
 * row.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "pin_and_play_widget_instance")
data class PinAndPlayWidgetInstanceEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var playableItemId: Long? = null,
    var alternativeImagePath: String? = null,
    var lastUpdateTimestamp: Date = Date()
) : Parcelable {
    fun copyAndResetDatabaseAndDeviceDependentValues(): PinAndPlayWidgetInstanceEntity {
        val copy = copy()
        // With autoGenerate, Room treats an id of 0 as unset, so inserting the copy makes a new
        // row instead of replacing the original.
        copy.id = 0
        return copy
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // A nullable Long has no direct Parcel form, so an int flag is written first. 0 alone
        // means null, and 1 is followed by the value; createFromParcel reads it back in the same
        // pattern.
        if (playableItemId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(playableItemId!!)
        }
        out.writeString(alternativeImagePath)
        out.writeSerializable(lastUpdateTimestamp)
    }

    companion object CREATOR : Parcelable.Creator<PinAndPlayWidgetInstanceEntity> {
        override fun createFromParcel(parcel: Parcel): PinAndPlayWidgetInstanceEntity {
            val id = parcel.readLong()
            val playableItemId = if (parcel.readInt() == 0) null else parcel.readLong()
            val alternativeImagePath = parcel.readString()
            val lastUpdateTimestamp = parcel.readSerializable() as Date
            return PinAndPlayWidgetInstanceEntity(
                id = id,
                playableItemId = playableItemId,
                alternativeImagePath = alternativeImagePath,
                lastUpdateTimestamp = lastUpdateTimestamp
            )
        }

        override fun newArray(size: Int): Array<PinAndPlayWidgetInstanceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
