/*
 * Backs up the app's default SharedPreferences by Java-serializing the whole preferences map into
 * one byte array stored under a fixed key. Restore reads that array through an ObjectInputStream
 * that accepts only an allow-list of class names. It then clears the preferences and writes each
 * entry back using the put method that matches the value's runtime type. The single migration maps
 * content version 0 to 0 and returns it unchanged.
 */
package com.beltazo.daijishou.backup_and_restore.modules.settings

import android.content.SharedPreferences
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule.Companion.BackupContentMigration
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass

class SettingsBackupAndRestoreModule(application: DaijishouApplication) :
    BackupAndRestoreModule(application) {

    override val version: Int = 0

    override val id: String = "daijishou.settings"

    override val nameStringId: Int = R.string.settings_backup_and_restore_name

    override val backupContentListMigrations: List<BackupContentMigration> = listOf(
        object : BackupContentMigration(0, 0) {

            override fun migrate(contentHashMap: HashMap<String, ByteArray>): HashMap<String, ByteArray> {
                // no need to migrate
                return contentHashMap
            }
        }
    )

    override val supportedPolicies: List<Int> = listOf(
        0,
        1,
        2
    )

    /**
     * Names are matched exactly in resolveClass, so any class in the stream that is not listed
     * aborts the read; for example, a TreeMap or an ArrayList would throw InvalidClassException.
     */
    private val preferencesBackupClassNames: Set<String> = setOf(
        "java.util.HashMap",
        "java.util.LinkedHashMap",
        "java.util.HashSet",
        "java.util.LinkedHashSet",
        "java.lang.String",
        "java.lang.Number",
        "java.lang.Boolean",
        "java.lang.Integer",
        "java.lang.Float",
        "java.lang.Long"
    )

    private fun createPreferencesInputStream(inputStream: InputStream): ObjectInputStream =
        object : ObjectInputStream(inputStream) {
            // resolveClass runs for each class descriptor in the stream before that object is
            // built, so a rejected class stops deserialization before any of its data is used.
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                if (desc.name !in preferencesBackupClassNames) {
                    throw InvalidClassException(desc.name, "Unsupported class in preferences backup")
                }
                return super.resolveClass(desc)
            }
        }

    /**
     * On any exception this logs the stack trace and returns an empty map, so the backup contains
     * no "defaultSharedPreferences" entry and restore later skips it.
     */
    override suspend fun createBackupContentHashMap(pipeLineData: HashMap<String, Any>): HashMap<String, ByteArray> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        return try {
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(application.defaultSharedPreferences.all)
            // Closing flushes the object stream's buffer into byteArrayOutputStream, so the bytes
            // must be read after this call and not before.
            objectOutputStream.close()
            hashMapOf("defaultSharedPreferences" to byteArrayOutputStream.toByteArray())
        } catch (e: Exception) {
            application.logger.error(this, e.stackTraceToString())
            return HashMap()
        }
    }

    override suspend fun restoreFromBackupContentHashMap(
        contentHashMap: HashMap<String, ByteArray>,
        pipeLineData: HashMap<String, Any>,
        restorePolicy: Int
    ) {
        application.logger.debug("defaultSharedPreferences", contentHashMap["defaultSharedPreferences"].toString())

        // If the backup has no entry under this key, nothing runs and the current preferences stay
        // untouched.
        contentHashMap["defaultSharedPreferences"]?.let {
            ByteArrayInputStream(it).use { byteArrayInputStream ->
                createPreferencesInputStream(byteArrayInputStream).use { objectInputStream ->
                    val allEntries: Map<String, *> =
                        objectInputStream.readObject() as Map<String, *>
                    val editor: SharedPreferences.Editor =
                        application.defaultSharedPreferences.edit()
                    // Clearing first removes keys that are absent from the backup, so the
                    // preferences end up matching the backed-up map once the edits are committed.
                    editor.clear()
                    for ((key, v) in allEntries) {
                        // For example, a Float 1.5f goes to putFloat and a HashSet goes to
                        // putStringSet; the allow-list means set elements can only be Strings.
                        when (v) {
                            is Boolean -> {
                                editor.putBoolean(key, v)
                            }

                            is String -> {
                                editor.putString(key, v)
                            }

                            is Int -> {
                                editor.putInt(key, v)
                            }

                            is Float -> {
                                editor.putFloat(key, v)
                            }

                            is Long -> {
                                editor.putLong(key, v)
                            }

                            is Set<*> -> {
                                editor.putStringSet(key, v as Set<String>)
                            }

                            else -> {
                                application.logger.error(
                                    this, "Type ${v!!::class.java.name} is unknown"
                                )
                            }
                        }
                        // commit writes the pending edits synchronously; the first call also
                        // applies the clear.
                        editor.commit()
                    }
                }
            }
        }
    }
}
