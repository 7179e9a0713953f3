/*
 * Adapts SQLiteOpenHelper to caller-supplied lambdas, so whoever builds the helper decides the
 * create, upgrade and downgrade steps for a named, versioned database; no cursor factory is
 * passed.
 */
package com.beltazo.daijishou.daijishou_extension

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class JavaScriptRuntimeSQLiteOpenHelper(
    context: Context, databaseName: String, databaseVersion: Int,
    val onCreateListener: (db:SQLiteDatabase) -> Unit,
    val onUpgradeListener: (db:SQLiteDatabase, oldVersion:Int, newVersion:Int) -> Unit,
    val onDowngradeListener: ((db: SQLiteDatabase, oldVersion:Int, newVersion:Int) -> Unit)?
) : SQLiteOpenHelper(context, databaseName, null, databaseVersion){
    override fun onCreate(db: SQLiteDatabase) {
        onCreateListener.invoke(db)
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        onUpgradeListener.invoke(db, oldVersion, newVersion)
    }

    /**
     * Overriding this replaces the base behaviour of throwing on a downgrade, so with a null
     * listener the downgrade goes ahead with no schema change.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onDowngradeListener?.invoke(db, oldVersion, newVersion)
    }
}
