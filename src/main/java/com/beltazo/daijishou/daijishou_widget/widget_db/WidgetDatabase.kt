/*
 * Room database that holds the widget instance tables, with one cached instance per database file
 * name. All access goes through a shared lock. getInstance builds a missing instance with every
 * migration from 1 to 8. closeInstance closes the instance and drops it from the cache, so the
 * next getInstance call opens a new one.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.beltazo.daijishou.application_data.RoomDatabaseConverters

@Database(entities = [WidgetInstanceEntity::class, ImageBlockWidgetInstanceEntity::class, PinAndPlayWidgetInstanceEntity::class, RSSWidgetInstanceEntity::class, AppShortcutWidgetInstanceEntity::class], version = WidgetDatabase.VERSION, exportSchema = false)
@TypeConverters(RoomDatabaseConverters::class)
abstract class WidgetDatabase : RoomDatabase() {
    companion object {
        /**
         * Must equal the target of the last migration added below, or Room cannot find a path to
         * open an older file.
         */
        const val VERSION = 8
        const val DB_NAME = "Widget.db"
        private val lock = Object()
        /**
         * Keyed by file name, so passing another databaseName gives a separate database with its
         * own instance.
         */
        private val instancesHashMap = HashMap<String, WidgetDatabase>()

        fun getInstance(application: Application, databaseName: String = DB_NAME): WidgetDatabase {
            synchronized(lock) {
                if (instancesHashMap[databaseName] == null) {
                    instancesHashMap[databaseName] = Room.databaseBuilder(
                        application,
                        WidgetDatabase::class.java, databaseName
                    )
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .addMigrations(MIGRATION_4_5)
                        .addMigrations(MIGRATION_5_6)
                        .addMigrations(MIGRATION_6_7)
                        .addMigrations(MIGRATION_7_8)
                        .allowMainThreadQueries()
                        .build()
                }
                return instancesHashMap[databaseName]!!
            }
        }

        /**
         * Does nothing for a name that has no cached instance.
         */
        fun closeInstance(databaseName: String = DB_NAME) {
            synchronized(lock) {
                instancesHashMap[databaseName]?.close()
                instancesHashMap.remove(databaseName)
            }
        }
    }

    abstract fun widgetInstanceDAO(): WidgetInstanceDAO
    abstract fun imageBlockWidgetInstanceDAO(): ImageBlockWidgetInstanceDAO
    abstract fun pinAndPlayWidgetInstanceDAO(): PinAndPlayWidgetInstanceDAO
    abstract fun rssWidgetInstanceDAO(): RSSWidgetInstanceDAO
    abstract fun appShortcutWidgetInstanceDAO(): AppShortcutWidgetInstanceDAO
}
