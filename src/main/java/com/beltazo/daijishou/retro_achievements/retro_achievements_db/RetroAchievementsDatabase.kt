/*
 * Declares the Room database that holds the RetroAchievements tables and hands out one open
 * instance per database file name. getInstance builds a database the first time a name is
 * requested and caches it in a map. It registers the 1→2, 2→3 and 3→4 migrations, so an older file
 * is upgraded to VERSION. Later calls for the same name return the cached object until
 * closeInstance closes it and removes it. Both methods hold the same lock, so building and closing
 * for one name never interleave.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import java.util.HashMap

@Database(
    entities = [
        RetroAchievementsUserProfileEntity::class,
        RetroAchievementsUserRankingEntity::class,
        RetroAchievementsGameRecordEntity::class,
        RetroAchievementsAchievementRecordEntity::class,
        RetroAchievementsUserAwardEntity::class,
        RetroAchievementsUserIndependentGameRecordEntity::class,
        RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity::class
    ], version = RetroAchievementsDatabase.VERSION, exportSchema = false
)
//One instance is kept per database name
abstract class RetroAchievementsDatabase: RoomDatabase() {

    abstract fun retroAchievementsUserRankingDAO(): RetroAchievementsUserRankingDAO
    abstract fun retroAchievementsUserProfileDAO(): RetroAchievementsUserProfileDAO
    abstract fun retroAchievementsGameRecordDAO(): RetroAchievementsGameRecordDAO
    abstract fun retroAchievementsAchievementRecordDAO(): RetroAchievementsAchievementRecordDAO
    abstract fun retroAchievementsUserAwardDAO(): RetroAchievementsUserAwardDAO
    abstract fun retroAchievementsUserIndependentGameRecordDAO(): RetroAchievementsUserIndependentGameRecordDAO
    abstract fun retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO(): RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO

    companion object{
        /**
         * This must equal the end version of the last registered migration. If it is raised
         * without a matching Migration, Room cannot open an existing older file.
         */
        const val VERSION=4

        /**
         * Guards instancesHashMap. A plain HashMap is not thread-safe, so every read and write of
         * it happens inside synchronized(lock).
         */
        private val lock = Object()
        private val instancesHashMap = HashMap<String,RetroAchievementsDatabase>()

        const val DB_NAME = "RetroAchievements.db"

        /**
         * For example, two calls with the default name return the same object, while a call with
         * another name builds a separate database file. allowMainThreadQueries turns off Room's
         * check, so the non-LiveData DAO methods can run on the UI thread.
         */
        fun getInstance(application:Application, databaseName:String= DB_NAME): RetroAchievementsDatabase {
            synchronized(lock){
                if(instancesHashMap[databaseName] == null){
                    instancesHashMap[databaseName]=  Room.databaseBuilder(application,
                        RetroAchievementsDatabase::class.java,
                        databaseName)
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .allowMainThreadQueries()
                        .build()
                }
                return instancesHashMap[databaseName]!!
            }
        }

        /**
         * Removing the entry means the next getInstance for this name builds a fresh database. A
         * name that has no open instance is ignored.
         */
        fun closeInstance(databaseName: String= DB_NAME){
            synchronized(lock){
                instancesHashMap[databaseName]?.run {
                    this.close()
                    instancesHashMap.remove(databaseName)
                }
            }

        }
    }
}
