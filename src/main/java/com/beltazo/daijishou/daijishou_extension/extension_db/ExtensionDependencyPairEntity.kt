/*
 * Describes one dependency edge between two installed extensions as a Room row. Both ends
 * reference Extension ids, and deleting either extension removes the edge.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import kotlinx.parcelize.Parcelize

/**
 * Represent a extension-to-extension pair.
 * */
@Entity(
    tableName = "Extension_Dependency",
    indices = [Index("providerExtensionId"), Index("requirerExtensionId")],
    foreignKeys = [
        ForeignKey(
            entity = ExtensionEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("providerExtensionId"),
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = ExtensionEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("requirerExtensionId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    primaryKeys = ["providerExtensionId", "requirerExtensionId"]
)
/**
 * The key is the provider and requirer pair, so each pair has at most one row whatever id holds.
 * Both ends are indexed so lookups from either side avoid table scans.
 */
@Parcelize
class ExtensionDependencyPairEntity(
    var id: Long = 0,
    // The meaning of provider is the extension-to-be-depended.
    var providerExtensionId: String,
    // The meaning of requirer is the extension-to-have-dependency.
    var requirerExtensionId: String,
    var versionConstraint: String,
    var extra: String = ""
): Parcelable
