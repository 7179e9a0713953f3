/*
 * Declares the Room database that holds installed extensions, their stored data, dependency and
 * permission pairs, and the repository tables. The companion keeps one open instance per database
 * file name: getInstance builds it on first request and returns the cached one afterwards, while
 * closeInstance closes and forgets it, both under the same lock. Each abstract accessor gives
 * Room's generated DAO for one group of tables.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryDAO
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToAuthorPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToCategoryPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToKeywordPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionDAO
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToAuthorPairDAO
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToCategoryPairDAO
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToKeywordPairDAO

/**
 * The schema version comes from VERSION; exportSchema false means Room writes no schema JSON at
 * build time.
 */
@Database(
    entities = [
        ExtensionEntity::class,
        ExtensionDataEntity::class,
        ExtensionDependencyPairEntity::class,
        ExtensionToPermissionPairEntity::class,

        ExtensionRepositoryEntity::class,
        ExtensionRepositoryExtensionEntity::class,
        ExtensionRepositoryExtensionToAuthorPairEntity::class,
        ExtensionRepositoryExtensionToCategoryPairEntity::class,
        ExtensionRepositoryExtensionToKeywordPairEntity::class,
    ],
    version = ExtensionDatabase.VERSION,
    exportSchema = false
)
abstract class ExtensionDatabase : RoomDatabase() {
    companion object {
        const val VERSION = 1
        const val DB_NAME = "Extension.db"


        /**
         * Keyed by database file name, so callers passing different names get separate databases
         * side by side.
         */
        private val instancesHashMap = HashMap<String, ExtensionDatabase>()
        private val lock = Any()
        fun getInstance(application: Application, databaseName: String = DB_NAME): ExtensionDatabase {
            // The lock makes the check-then-build step atomic, so concurrent first calls for one
            // name cannot build two Room instances.
            synchronized(lock) {
                if (instancesHashMap[databaseName] == null) {
                    // allowMainThreadQueries lets the Statically DAO methods run synchronously on
                    // the main thread without Room throwing.
                    val newDatabase = Room.databaseBuilder(application, ExtensionDatabase::class.java, databaseName)
                        .allowMainThreadQueries()
                        .build()
                    instancesHashMap[databaseName] = newDatabase
                }
                return instancesHashMap[databaseName]!!
            }
        }

        /**
         * After this, the next getInstance for that name builds a new database, and anyone still
         * holding the old object holds a closed one. An unknown name does nothing.
         */
        fun closeInstance(databaseName: String = DB_NAME) {
            synchronized(lock) {
                instancesHashMap[databaseName]?.close()
                instancesHashMap.remove(databaseName)
            }
        }
    }

    abstract fun extensionDAO(): ExtensionDAO
    abstract fun extensionDataDAO(): ExtensionDataDAO
    abstract fun extensionDependencyPairDAO(): ExtensionDependencyPairDAO

    abstract fun extensionToPermissionPairDAO(): ExtensionToPermissionPairDAO

    abstract fun extensionRepositoryDAO(): ExtensionRepositoryDAO
    abstract fun extensionRepositoryExtensionDAO(): ExtensionRepositoryExtensionDAO
    abstract fun extensionRepositoryExtensionToAuthorPairDAO(): ExtensionRepositoryExtensionToAuthorPairDAO
    abstract fun extensionRepositoryExtensionToCategoryPairDAO(): ExtensionRepositoryExtensionToCategoryPairDAO
    abstract fun extensionRepositoryExtensionToKeywordPairDAO(): ExtensionRepositoryExtensionToKeywordPairDAO
}
