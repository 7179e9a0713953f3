/*
 * Room row linking one playable item to one genre string. Its foreign key deletes the row along
 * with its parent playable_item, and genre_id is indexed for lookups by genre.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "playable_item_to_genre_pair",
    indices = [Index(value = ["genre_id"])],
    foreignKeys = [
        ForeignKey(
            entity = PlayableItemEntity::class,
            parentColumns = ["id"],
            childColumns = ["playable_item_id"],
            onDelete = ForeignKey.CASCADE
        ),
    ]
)
data class PlayableItemToGenrePairEntity (
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "playable_item_id")
    var playableItemId: Long = 0,

    @ColumnInfo(name = "genre_id")
    var genreId: String,

    @ColumnInfo(name = "extra")
    var extra: String = "",
): Parcelable {
    /**
     * Returns a copy with id reset to 0, so Room's autoGenerate assigns a new id on insert. For
     * example, inserting a copy of row 42 adds a new row rather than replacing 42.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): PlayableItemToGenrePairEntity {
        val ret = this.copy()
        ret.id = 0
        return ret
    }
}
