/*
 * Defines a Room row for one checklist entry, and the same object can travel through an Android
 * Parcel. Each row belongs to a checklist widget instance and may point to a playable item, a
 * platform and a player. Deleting any referenced parent row deletes the entry too. writeToParcel
 * and CREATOR.createFromParcel share one format: values are written and read back in the same
 * order, so adding, removing or reordering a field means changing both together.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import androidx.room.PrimaryKey

@Entity(
    tableName = "checklist_widget_checklistitem",
    foreignKeys = [
        ForeignKey(
            entity = ChecklistWidgetInstanceEntity::class,
            parentColumns = ["id"],
            childColumns = ["attached_widget_instance_id"],
            onDelete = CASCADE
        ), ForeignKey(
            entity = PlayableItemEntity::class,
            parentColumns = ["id"],
            childColumns = ["playable_item_id"],
            onDelete = CASCADE
        ), ForeignKey(
            entity = PlatformEntity::class,
            parentColumns = ["id"],
            childColumns = ["platform_id"],
            onDelete = CASCADE
        ), ForeignKey(
            entity = PlayerEntity::class,
            parentColumns = ["id"],
            childColumns = ["player_id"],
            onDelete = CASCADE
        )
    ]
)
/**
 * attachedWidgetInstanceId defaults to -1, which names no instance row, so it must be set to a
 * real instance id before insert when foreign keys are enforced. The three nullable ids may stay
 * null, since SQLite does not check a null foreign key.
 */
data class ChecklistWidgetChecklistItemEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "attached_widget_instance_id") var attachedWidgetInstanceId: Long = -1,
    @ColumnInfo(name = "title") var title: String = "Checklist item",
    @ColumnInfo(name = "checked") var checked: Boolean = false,
    @ColumnInfo(name = "playable_item_id", index = true) var playableItemId: Long? = null,
    @ColumnInfo(name = "platform_id", index = true) var platformId: Long? = null,
    @ColumnInfo(name = "player_id", index = true) var playerId: Long? = null,
    var parcelable: Parcelable? = null,
    var extra: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(attachedWidgetInstanceId)
        parcel.writeString(title)
        parcel.writeInt(if (checked) 1 else 0)
        // Each nullable id is written as an int flag, followed by the long only when a value is
        // present. For example, playableItemId = 42 writes 1 then 42, while null writes just 0;
        // the reader checks the flag before reading a long.
        if (playableItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(playableItemId!!)
        }
        if (platformId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(platformId!!)
        }
        if (playerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(playerId!!)
        }
        // writeParcelable also writes the nested object's class name so it can be rebuilt, and the
        // reader loads that class with this class's class loader.
        parcel.writeParcelable(parcelable, flags)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChecklistWidgetChecklistItemEntity> {
            override fun createFromParcel(parcel: Parcel): ChecklistWidgetChecklistItemEntity {
                return ChecklistWidgetChecklistItemEntity(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readParcelable(ChecklistWidgetChecklistItemEntity::class.java.classLoader),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChecklistWidgetChecklistItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
