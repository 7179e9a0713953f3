package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

// The category is restricted to the string constants declared in the companion object.
@Parcelize
@Entity(tableName = "extension_repository_extension_to_category_pair",
    indices = [Index(name = "idx_repository_extension_to_category_pair_repository_id_and_extension_id", value = ["repositoryId", "extensionId"], unique = false)]
)
/**
 * The index is not unique, so an extension can have several categories. Nothing here prevents the
 * same category being stored twice.
 */
data class ExtensionRepositoryExtensionToCategoryPairEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var repositoryId: String,
    var extensionId: String,
    var category: String,
) : Parcelable {
    companion object {
        /**
         * These strings are stored verbatim. Renaming one leaves existing rows under the old
         * value.
         */
        const val SCRAPER_CATEGORY = "scraper"
        const val EXTENSION_LIBRARIES_CATEGORY = "extension_libraries"
        const val LIBRARY_UI_CATEGORY = "library_ui"
        const val WIDGET_CATEGORY = "widget"

        // Keep this up-to date everytime one adds a new category here.
        val CATEGORY_LIST = listOf<String>(SCRAPER_CATEGORY, EXTENSION_LIBRARIES_CATEGORY, LIBRARY_UI_CATEGORY, WIDGET_CATEGORY)
    }
}
