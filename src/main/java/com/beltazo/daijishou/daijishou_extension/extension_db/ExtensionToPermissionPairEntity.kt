/*
 * Defines one permission granted to one extension, stored as a Room row linked to the Extension
 * table.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Nothing makes extensionId plus permission unique, so the same grant can be stored twice under
 * different ids.
 */
@Entity(tableName="Extension_Permission",
    indices = [Index("extensionId"), Index("permission")],
    foreignKeys = [
        ForeignKey(
            entity = ExtensionEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("extensionId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    )
/**
 * An id of 0 lets Room assign the next key on insert.
 */
@Parcelize
data class ExtensionToPermissionPairEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var extensionId: String,
    var permission: String,
    var extra: String = ""
): Parcelable
