/*
 * Deletes a named app database for "\db delete <name>". Context.deleteDatabase runs first, then
 * the database file and its -shm, -wal and -bkp siblings are removed by path if they still exist.
 * The confirmation text is returned whatever the deletions achieved. Input whose second word is
 * not "delete" gets the unsupported result.
 */
package com.beltazo.daijishou.view_models

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.CommandResult
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.splitCommandBySpaces
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.unsupportedCommandResult

import java.io.File

class DatabaseCommand: DaijishouConsoleViewModel.Companion.Command() {
    override val startWith = "\\db "
    override val description = """
        Database command. Usage:
        > \db delete "You Database code to be deleted"
    """.trimIndent()

    override suspend fun execute(activity: AppCompatActivity, application: DaijishouApplication, command: String): CommandResult {
        return if (splitCommandBySpaces(command).getOrNull(1) == "delete")  {
            // Everything after the first "delete", trimmed and with surrounding quotes removed,
            // becomes the name; "\db delete games" gives "games".
            val code = command.split("delete", limit = 2).getOrNull(1)?.trim()?.removeSurrounding("\"")
            if (code != null) {
                application.deleteDatabase(code)

                // Siblings are built by appending suffixes to the resolved path, so a path ending
                // in games gives games-shm, games-wal and games-bkp beside it.
                val dbFile = application.getDatabasePath(code)
                val dbFileShm = File(dbFile.path + "-shm")
                val dbFileWal = File(dbFile.path + "-wal")
                val dbFileBkp = File(dbFile.path + "-bkp")
                // Each delete is tried only for an existing file, and its boolean result is
                // ignored.
                if (dbFile.exists()) {
                    dbFile.delete()
                }
                if (dbFileShm.exists()) {
                    dbFileShm.delete()
                }
                if (dbFileWal.exists()) {
                    dbFileWal.delete()
                }
                if (dbFileBkp.exists()) {
                    dbFileBkp.delete()
                }

                // Success is neither checked nor reported, since open connections can keep the
                // files in place.
                return CommandResult("Database \"${code}\" deletion executed. All connections have to be closed to be succeed.")
            } else {
                unsupportedCommandResult
            }
        } else {
            unsupportedCommandResult
        }
    }
}
