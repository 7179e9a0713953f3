package com.beltazo.daijishou.daijishou_widget.widget_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One widget placed on the widget page. widgetId names the kind of widget, widgetInstanceId the
 * row of that kind's own table, and position the place in the page's order.
 */
@Entity(
    tableName = "WidgetInstanceEntity",
    indices = [Index(value = ["widget_id", "widget_instance_id"], unique = true)]
)
data class WidgetInstanceEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "widget_id")
    var widgetId: String,
    @ColumnInfo(name = "widget_instance_id")
    var widgetInstanceId: Long,
    @ColumnInfo(name = "added_date_timestamp")
    var addedDateTimestamp: Date = Date(),
    @ColumnInfo(name = "position")
    var position: Int = 0
) {
    /**
     * Returns a copy with id 0, so Room autogenerates a fresh id on insert.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): WidgetInstanceEntity {
        val copy = copy()
        copy.id = 0
        return copy
    }
}
