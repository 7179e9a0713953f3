/*
 * Defines a Room row for one checklist widget; checklist items reference its id and are deleted
 * along with it. It is Parcelable, writing id then title, and createFromParcel must read them back
 * in that same order.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "checklist_widget_instance"
)
data class ChecklistWidgetInstanceEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "title") var title: String = "Checklist",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChecklistWidgetInstanceEntity> {
            override fun createFromParcel(parcel: Parcel): ChecklistWidgetInstanceEntity {
                return ChecklistWidgetInstanceEntity(
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChecklistWidgetInstanceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
