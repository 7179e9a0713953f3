/*
 * Defines the Room row for an installed extension, keyed by its string id, which dependency and
 * permission rows point to.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Room can store the categories list and the Date fields only through type converters registered
 * on the database.
 */
@Entity(tableName = "Extension")
@Parcelize
data class ExtensionEntity(
    @PrimaryKey
    var id: String,
    var name: String?,
    var description: String? = null,
    var icon: String?,
    var isPreloaded: Boolean = false,
    var isNSFW: Boolean = false,
    var version: String = "0.0.0",
    var apiLevel: Int? = null,
    var isTopLevel: Boolean,
    var isEnabled: Boolean,
    var categories: List<@JvmSuppressWildcards String>,

    var lastUpdateTimestamp: Date? = null,
    var installationTimestamp: Date,
    var repositoryBaseUrl: String? = null,
) : Parcelable
