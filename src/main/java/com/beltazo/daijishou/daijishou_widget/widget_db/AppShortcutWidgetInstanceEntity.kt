/*
 * Room row and Parcelable for one app shortcut widget instance, whose last update time defaults to
 * the moment the object is created.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.io.File
import java.util.Date

@Entity(
    tableName = "App_Shortcut_Widget_Instance"
)
@Parcelize
data class AppShortcutWidgetInstanceEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "resolve_info_string_id") var resolveInfoStringId: String? = null,
    @ColumnInfo(name = "alternative_image_path") var alternativeImagePath: String? = null,
    @ColumnInfo(name = "last_update_time_stamp") var lastUpdateTimestamp: Date = Date()
): Parcelable {

    /**
     * Makes a copy ready to insert as a new row: id 0 lets Room assign a fresh key, and the image
     * path is kept only if that file exists on this device.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): AppShortcutWidgetInstanceEntity {
        val copy = this.copy()
        copy.id = 0L
        if (alternativeImagePath == null || !File(alternativeImagePath!!).exists()) {
            copy.alternativeImagePath = null
        }
        return copy
    }

}
