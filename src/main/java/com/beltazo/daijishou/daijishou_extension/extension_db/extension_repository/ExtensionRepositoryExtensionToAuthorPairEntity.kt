/*
 * Room table of extension authors, one row per author, tied to an extension by its repository and
 * extension ids; Parcelize lets a row be put into a Bundle or Intent.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "extension_repository_extension_to_author_pair",
    indices = [Index(name = "idx_repository_extension_to_author_pair_repository_id_and_extension_id", value = ["repositoryId", "extensionId"], unique = false)]
)
/**
 * An id of 0 lets Room assign a new key on insert, and the non-unique index allows several author
 * rows per extension.
 */
data class ExtensionRepositoryExtensionToAuthorPairEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var repositoryId: String,
    var extensionId: String,
    var email: String,
    var name: String?,
    var url: String?
) : Parcelable
