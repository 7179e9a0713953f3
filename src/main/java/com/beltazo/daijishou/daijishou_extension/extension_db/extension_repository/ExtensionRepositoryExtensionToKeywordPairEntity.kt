/*
 * Room table linking an extension, by repository and extension id, to one search keyword per row;
 * the non-unique index lets one extension hold many keywords.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "extension_repository_extension_to_keyword_pair",
    indices = [Index(name = "idx_repository_extension_to_keyword_pair_repository_id_and_extension_id", value = ["repositoryId", "extensionId"], unique = false)]
)
/**
 * Leave id at 0 so Room assigns the key on insert.
 */
data class ExtensionRepositoryExtensionToKeywordPairEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var repositoryId: String,
    var extensionId: String,
    var keyword: String,
) : Parcelable
