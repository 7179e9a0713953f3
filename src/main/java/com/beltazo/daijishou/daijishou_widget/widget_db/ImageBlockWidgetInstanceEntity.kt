/*
 * Defines a Room row for an image widget: an optional image file path and the time it was last
 * updated. It is Parcelable, writing id, path and timestamp in that order, with the Date sent as a
 * Serializable and cast back on read.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import java.util.Date

@Entity(
    tableName = "image_widget_instance"
)
data class ImageBlockWidgetInstanceEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "image_path")
    var imagePath: String? = null,
    @ColumnInfo(name = "last_update_timestamp")
    var lastUpdateTimestamp: Date = Date()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(imagePath)
        parcel.writeSerializable(lastUpdateTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a copy ready to insert as a new row. Setting id to 0 lets Room assign a fresh key,
     * and the path is kept only if that file exists on this device. copy() is shallow, so the
     * returned entity shares the same Date object with this one.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): ImageBlockWidgetInstanceEntity {
        val imageBlockWidgetInstanceEntity = copy()
        imageBlockWidgetInstanceEntity.id = 0L

        // Drop the image path when the file is not present on this device
        if (imagePath == null || !File(imagePath!!).exists()) {
            imageBlockWidgetInstanceEntity.imagePath = null
        }

        return imageBlockWidgetInstanceEntity
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageBlockWidgetInstanceEntity> {
            override fun createFromParcel(parcel: Parcel): ImageBlockWidgetInstanceEntity {
                return ImageBlockWidgetInstanceEntity(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<ImageBlockWidgetInstanceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
