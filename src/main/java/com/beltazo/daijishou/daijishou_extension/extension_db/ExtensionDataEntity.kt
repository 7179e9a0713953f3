package com.beltazo.daijishou.daijishou_extension.extension_db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Id 0 marks an unsaved row. autoGenerate lets SQLite assign the real Id on insert.
 */
@Parcelize
@Entity(tableName = "ExtensionData")
data class ExtensionDataEntity constructor(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    var id: Long = 0,
    @ColumnInfo(name = "ExtensionId")
    var extensionId: String,
    @ColumnInfo(name = "KeyString")
    var keyString: String,
    @ColumnInfo(name = "IsPublic")
    var isPublic:Boolean,
    @ColumnInfo(name = "DataJsonString")
    var dataJsonString: String,
) : Parcelable
