/*
 * Defines the Room table row for one award a user holds. The row is keyed by the user, the award
 * kind and its data value together, and also carries optional display fields such as title,
 * console, flags and image.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * Since the key is the triple userId, awardType, awardData, id is an ordinary column that several
 * rows may share, and inserting a second row with the same triple breaks the key constraint.
 */
@Entity(
    tableName = "retro_achievements_user_award",
    primaryKeys = ["userId", "awardType", "awardData"],
)
data class RetroAchievementsUserAwardEntity(
    @ColumnInfo(name = "id", defaultValue = "0") var id: Long = 0,
    @ColumnInfo(name = "userId") var userId: String = "",
    @ColumnInfo(name = "awardType") var awardType: String = "",
    @ColumnInfo(name = "awardData") var awardData: Long = 0,
    @ColumnInfo(name = "awardDataExtra") var awardDataExtra: Int? = null,
    @ColumnInfo(name = "awardedAt") var awardedAt: Date? = null,
    @ColumnInfo(name = "displayOrder", defaultValue = "-1") var displayOrder: Int = -1,
    @ColumnInfo(name = "title", defaultValue = "\"\"") var title: String = "",
    @ColumnInfo(name = "consoleId") var consoleId: Long? = null,
    @ColumnInfo(name = "consoleName") var consoleName: String? = null,
    @ColumnInfo(name = "flags") var flags: Int? = null,
    @ColumnInfo(name = "imageUrl") var imageUrl: String? = null,

    @ColumnInfo(
        name = "last_updated_timestamp", defaultValue = "CURRENT_TIMESTAMP"
    ) var lastUpdatedTimestamp: Date? = null
) {
    companion object
}
