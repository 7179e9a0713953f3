/*
 * Room row for one RSS widget instance, holding its url and last update Date, which also writes
 * itself to and reads itself from a Parcel field by field. writeToParcel and createFromParcel must
 * use the same order: id, url, then the Date.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "RSSWidgetInstanceEntity")
data class RSSWidgetInstanceEntity (
    @PrimaryKey
    var id: Long = 0,
    var url: String? = null,
    @ColumnInfo(name="last_update_timestamp")
    var lastUpdateTimestamp: Date = Date()
): Parcelable {
    /**
     * Copies url and timestamp and sets id to 0. copy() is shallow, so the copy shares the same
     * Date object.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): RSSWidgetInstanceEntity {
        val entityCopy = copy()
        entityCopy.id = 0
        return entityCopy
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(url)
        // Date is Serializable, so createFromParcel reads it back with readSerializable and casts
        // it to Date.
        parcel.writeSerializable(lastUpdateTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSSWidgetInstanceEntity> {
        override fun createFromParcel(parcel: Parcel): RSSWidgetInstanceEntity {
            return RSSWidgetInstanceEntity(
                id = parcel.readLong(),
                url = parcel.readString(),
                lastUpdateTimestamp = parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<RSSWidgetInstanceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
