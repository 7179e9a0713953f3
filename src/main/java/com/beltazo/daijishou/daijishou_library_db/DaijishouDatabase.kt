package com.beltazo.daijishou.daijishou_library_db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.HashMap

@Database(
    entities = [
        PlatformEntity:: class,
        PlayerEntity:: class,
        PlayableItemEntity:: class,
        EventEntity:: class,
        PlayableItemToGenrePair:: class
    ],
    version = DaijishouDatabase.VERSION,
    exportSchema = false
)
@TypeConverters (AllTypeTypeConvertor:: class)
abstract class DaijishouDatabase : RoomDatabase(){
    companion object {
        /**
         * Raise this together with a new MIGRATION step in getInstance. With no destructive
         * fallback, Room refuses to open a file whose version has no migration path.
         */
        const val VERSION:Int = 17
        private val lock:Any = Any()
        private val instancesHashMap = HashMap<String, DaijishouDatabase>()

        /**
         * Caches one instance per file name until closeInstance. The lock makes concurrent first
         * calls share one build. Main-thread queries are allowed, so the Statically DAO methods
         * may block the UI thread.
         */
        fun getInstance(application: Application, databaseName: String = DB_NAME):DaijishouDatabase{
            synchronized (lock){
                if(instancesHashMap[databaseName] == null) instancesHashMap[databaseName] = Room
                    .databaseBuilder(
                        application,
                        DaijishouDatabase::class.java,
                        databaseName
                    )
                    .addMigrations(MIGRATION_1_2,
                        MIGRATION_2_3,
                        MIGRATION_3_4,
                        MIGRATION_4_5,
                        MIGRATION_5_6,
                        MIGRATION_6_7,
                        MIGRATION_7_8,
                        MIGRATION_8_9,
                        MIGRATION_9_10,
                        MIGRATION_10_11,
                        MIGRATION_11_12,
                        MIGRATION_12_13,
                        MIGRATION_13_14,
                        MIGRATION_14_15,
                        MIGRATION_15_16,
                        MIGRATION_16_17
                    )
                    .allowMainThreadQueries().build()
                return instancesHashMap[databaseName]!!
            }
        }

        /**
         * Closes the cached instance and forgets it, so the next getInstance reopens the file.
         * Does nothing if the name was never opened.
         */
        fun closeInstance(databaseName: String = DB_NAME){
            if(instancesHashMap[databaseName] != null){
                instancesHashMap[databaseName]!!.close()
                instancesHashMap.remove(databaseName)
            }
        }
        const val DB_NAME = "Daijishou.db"
    }
    abstract fun eventDAO():EventDAO
    abstract fun playerDAO(): PlayerDAO
    abstract fun platformDAO(): PlatformDAO
    abstract fun playableItemDAO():PlayableItemDAO
    abstract fun playableItemToGenrePairDAO():PlayableItemToGenrePairDAO

}
