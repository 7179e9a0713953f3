/*
 * Runs a text console for debugging: the caller's input is matched by prefix against a fixed list
 * of Command handlers, and the first handler that matches runs. Each outcome goes to the
 * application logger and comes back as a CommandResult. In execute, the debug-mode preference
 * decides the route. When it is on, any listed command may run and its status code picks an info,
 * warning or unsupported log entry. When it is off, only the debug command runs, and every other
 * input is refused as a failure. The preferences command reads and writes default shared
 * preferences, and the help command walks the same command list.
 */
package com.beltazo.daijishou.view_models

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_player.DaijishouPlayerTemplate
import com.beltazo.daijishou.dialog_fragments.DebugAndExperimentalDialogFragment
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel
import java.util.Locale
import kotlin.math.min

/**
 * View model that owns the command list and the logging helpers; execute is the single entry point
 * for console input.
 */
class DaijishouConsoleViewModel(application: Application) :
    DaijishouAndroidViewModel(application) {

    internal val daijishouPlayerTemplate = DaijishouPlayerTemplate(application)

    /**
     * Kept in fields because execute calls debugCommand directly when debug mode is off.
     */
    private val helpCommand = HelpCommand()
    private val debugCommand = DebugCommand()

    /**
     * Order matters: execute takes the first handler whose startWith prefixes the input, and help
     * prints the handlers in this order.
     */
    @Suppress("SpellCheckingInspection")
    private val commands = listOf(
        helpCommand,
        debugCommand,
        EchoCommand(),
        FilesCommand(),
        LibraryCommand(),
        object : Command() {
            // The trailing space means a bare "\prefs" does not match this handler and is reported
            // as unsupported.
            @Suppress("SpellCheckingInspection")
            override val startWith: String = "\\prefs "

            override val description: String =
                "Preferences command. View and modify android preferences. Usage:\n" +
                        "> \\prefs list all/bool/int/string/float/long\n" +
                        "> \\prefs show \"your key\"\n" +
                        "> \\prefs set bool/int/string/float/long \"your key\" value"

            override suspend fun execute(
                activity: AppCompatActivity,
                application: DaijishouApplication,
                command: String
            ): CommandResult {
                // Token 0 is "\prefs", so the subcommand is token 1 and the type name is token 2.
                val parameters = splitCommandBySpaces(command)
                // The values are only samples: their runtime classes filter the list output and
                // pick the setter in the when below, and "bool"/"boolean" and "int"/"integer" are
                // aliases.
                val supportedPreference = hashMapOf(
                    "bool" to false,
                    "boolean" to false,

                    @Suppress("SpellCheckingInspection")
                    "int" to 0,

                    "integer" to 0,
                    "string" to "",
                    "float" to 0f,
                    "long" to 0L
                )
                if (parameters.size == 3 && parameters[1] == "list") {
                    val call = supportedPreference[parameters[2]]
                    val result = ArrayList<String>()
                    // "all" is not a key in the map, so it reaches this branch with call null and
                    // lists every entry; any other unknown type name is unsupported.
                    if (parameters[2] == "all" || call != null) {
                        application.defaultSharedPreferences.all.forEach { (key, value) ->
                            if (call != null) {
                                // Compares boxed classes, so a stored Long is not listed under
                                // "int", and null values are skipped whenever a type filter is
                                // given.
                                if (value != null && value::class.java == call::class.java) {
                                    result.add("$key -> $value")
                                }
                            } else {
                                result.add("$key -> $value")
                            }
                        }
                    } else {
                        return unsupportedCommandResult
                    }
                    // Divide into groups with 8 elements
                    val groupSize = 8
                    // Ceiling division: 17 entries give 16 / 8 + 1 = 3 pages of 8, 8 and 1. No
                    // entries give -1 / 8 + 1 = 1 page, because the division truncates toward
                    // zero, so one empty "Page 1 of 1:" block is logged.
                    val pageTotal = (result.size - 1) / groupSize + 1
                    for (page in 1..pageTotal) {
                        logCommand(
                            command,
                            "Page $page of $pageTotal:\n" +
                                    result
                                        .subList(
                                            (page - 1) * groupSize,
                                            min(page * groupSize, result.size)
                                        )
                                        .joinToString("\n")
                        )
                    }
                    // The listing itself goes only to the logger; the returned message just points
                    // there.
                    return CommandResult("Results printed in the logger.")
                } else if (parameters.size >= 3 && parameters[1] == "show") {
                    // The key is everything after the first "show ", trimmed and with surrounding
                    // quotes removed, so keys containing spaces can be shown.
                    val key = command.split("show ", limit = 2)[1].trim().removeSurrounding("\"")
                    // Checking contains first tells a missing key apart from a key whose stored
                    // value prints as "null".
                    return if (defaultSharedPreferences.contains(key)) {
                        CommandResult(defaultSharedPreferences.all[key].toString())
                    } else {
                        CommandResult(
                            "key \"$key\" does not exist.",
                            CommandResult.FAILED_STATUS_CODE
                        )
                    }
                } else if (parameters.size >= 4 && parameters[1] == "set") {
                    val call = supportedPreference[parameters[2]]
                    // The key is a single space-separated token, so unlike show, set cannot target
                    // keys that contain spaces.
                    val key = parameters[3]
                    // The value is everything after the key token and the single space that
                    // follows it. It is null when nothing follows the key, which yields the
                    // unsupported result.
                    val keyEnd = parameters.take(4)
                        .fold(0) { index, token -> command.indexOf(token, index) + token.length }
                    // Worked example with "\prefs set int volume 5": the fold finds "\prefs"
                    // ending at 6, "set" at 10, "int" at 14 and "volume" at 21. Index 21 is a
                    // space, so the value is "5". Any extra spaces after the key stay in the
                    // value.
                    val value =
                        if (command.startsWith(" ", keyEnd)) command.substring(keyEnd + 1) else null
                    try {
                        return if (call != null && value != null) {
                            when (call) {
                                is Boolean -> {
                                    // Spaces are stripped, and toBoolean gives true only for
                                    // "true" in any letter case; every other text silently becomes
                                    // false.
                                    val result = value.replace(" ", "").toBoolean()
                                    defaultSharedPreferences.edit().putBoolean(key, result)
                                        .apply()
                                    CommandResult("Succeed. Set key \"$key\" to \"$result\".")
                                }

                                is Int -> {
                                    // Text that is not a valid number throws NumberFormatException
                                    // here; the catch below turns it into a failed result instead
                                    // of letting it escape.
                                    val result = value.toInt()
                                    defaultSharedPreferences.edit().putInt(key, result)
                                        .apply()
                                    CommandResult("Succeed. Set key \"$key\" to \"$result\".")
                                }

                                is String -> {
                                    // Strings are stored exactly as typed, with inner and trailing
                                    // spaces kept.
                                    val result = value
                                    defaultSharedPreferences.edit()
                                        .putString(key, result).apply()
                                    CommandResult("Succeed. Set key \"$key\" to \"$result\".")
                                }

                                is Float -> {
                                    val result = value.toFloat()
                                    defaultSharedPreferences.edit()
                                        .putFloat(key, result).apply()
                                    CommandResult("Succeed. Set key \"$key\" to \"$result\".")
                                }

                                is Long -> {
                                    val result = value.toLong()
                                    defaultSharedPreferences.edit()
                                        .putLong(key, result).apply()
                                    CommandResult("Succeed. Set key \"$key\" to \"$result\".")
                                }

                                else -> unsupportedCommandResult
                            }
                        } else {
                            unsupportedCommandResult
                        }
                    } catch (e: Exception) {
                        // Prefers the exception message and falls back to the full stack trace
                        // when the message is null.
                        return CommandResult(
                            e.message ?: e.stackTraceToString(),
                            CommandResult.FAILED_STATUS_CODE,
                            e
                        )
                    }
                }
                // Reached when the subcommand is not list, show or set, or when too few tokens
                // were given.
                return unsupportedCommandResult
            }
        },
        DsessCommand(this),
        DriveCommand(this),
        AmStartCommand(this),
        AppCommand(),
        RetroAchievementsCommand(),
        CacheCommand(),
        DatabaseCommand()
    )

    /**
     * Returns null when Constants.toGenericNameRegex finds nothing; otherwise it lowercases the
     * first group, drops "- Disc N" parts and turns runs of whitespace or underscores into one
     * space. Example: group "Game_Name - Disc 2" becomes "game_name - disc 2", then "game_name",
     * then "game name".
     */
    internal fun toGenericNameDSESS(string: String): String? {
        return Constants.toGenericNameRegex.find(string)?.let {
            return it.groupValues[1].lowercase(Locale.getDefault()).replace(
                Regex("\\s*-\\s+Disc\\s+\\d+\\s*", RegexOption.IGNORE_CASE),
                ""
            ).replace(
                Regex("(\\s+|_+)"), " "
            )
        }
    }

    /**
     * Inner so it can write the view model's preferences; it is the one handler execute runs when
     * debug mode is off, which lets the mode be switched back on.
     */
    inner class DebugCommand : Command() {
        @Suppress("SpellCheckingInspection")
        override val startWith: String = "\\debug"

        override val description: String =
            "Debug command to toggle debug mode. Usage:\n" +
                    "> \\debug on/off\n" +
                    "> \\debug show menu"

        override suspend fun execute(
            activity: AppCompatActivity,
            application: DaijishouApplication,
            command: String
        ): CommandResult {
            val parameters = splitCommandBySpaces(command)
            // Tests the raw text after "\debug" for the substring " on" rather than a token, and
            // checks " on" before " off".
            return if (command.split("\\debug")[1].contains(" on")) {
                defaultSharedPreferences.edit().putBoolean(
                    BooleanPreference.USE_DEBUG_MODE.key, true
                ).apply()
                CommandResult("Debug mode set to \"true\".")
            } else if (command.split("\\debug")[1].contains(" off")) {
                defaultSharedPreferences.edit().putBoolean(
                    BooleanPreference.USE_DEBUG_MODE.key, false
                ).apply()
                CommandResult("Debug mode set to \"false\".")
            } else if (parameters.size == 3 && parameters[1] == "show" && parameters[2] == "menu") {
                // Opens the dialog through the calling activity's fragment manager, tagged with
                // the dialog class name.
                val dialogFragment = DebugAndExperimentalDialogFragment.newInstance()
                dialogFragment.show(
                    activity.supportFragmentManager,
                    DebugAndExperimentalDialogFragment::class.java.name
                )
                CommandResult("Menu is shown in app.")
            } else {
                unsupportedCommandResult
            }
        }
    }

    /**
     * Inner so it can read the commands list, which also contains this handler.
     */
    inner class HelpCommand : Command() {
        @Suppress("SpellCheckingInspection")
        override val startWith: String = "\\help"

        override val description: String =
            "Help command. Type to see commands usages.\n" +
                    "> \\help\n" +
                    "> \\help \"keyword\""

        override suspend fun execute(
            activity: AppCompatActivity,
            application: DaijishouApplication,
            command: String
        ): CommandResult {
            val parameters = splitCommandBySpaces(command)
            val keyWord = parameters.getOrNull(1)
            val finalResult = StringBuilder()
            commands.forEach {
                // The keyword is token 1 and matches any prefix that contains it, so "\help prefs"
                // prints the preferences command; with no keyword, every command is printed.
                if (keyWord == null || it.startWith.contains(keyWord)) {
                    finalResult.append("Start with: ${it.startWith}\n")
                        .append("  ${it.description.replace("\n", "\n  ")}\n\n")
                }
            }
            finalResult.append("If you are using Daijishou SDK, there will be additional commands.\n")
                .append("Please check: https://sdk.example/")
            // prettyPrint is false because the text is already indented, so logCommand writes it
            // without "> " line prefixes.
            return CommandResult(finalResult.toString(), prettyPrint = false)
        }
    }

    /**
     * With prettyPrint on, each log line is prefixed by "> ": command "\x" with log "a\nb" is
     * logged as "\x", "> a", "> b".
     */
    internal fun logCommand(command: String, log: String, prettyPrint: Boolean = true) {
        if (prettyPrint) {
            daijishouApplication.logger.info(
                consoleTitle, "$command\n> ${log.replace("\n", "\n> ")}"
            )
        } else {
            daijishouApplication.logger.info(
                consoleTitle, "$command\n$log"
            )
        }
    }

    private fun logWarningCommand(command: String, log: String) {
        daijishouApplication.logger.warn(
            consoleTitle, "$command\n> ${log.replace("\n", "\n> ")}"
        )
    }

    private fun logUnsupportedCommand(command: String) {
        daijishouApplication.logger.warn(
            consoleTitle, "$command\n> Unsupported command."
        )
    }

    suspend fun execute(activity: AppCompatActivity, command: String): CommandResult {
        // Only leading whitespace is removed so prefix matching works; trailing text reaches the
        // handler unchanged.
        val finalCommand = command.trimStart()
        // The preference is read on every call, so toggling debug mode takes effect from the next
        // command.
        if (daijishouApplication.defaultSharedPreferences.getBoolean(
                BooleanPreference.USE_DEBUG_MODE.key, false
            )
        ) {
            val commandProcessor = commands.firstOrNull { finalCommand.startsWith(it.startWith) }
            if (commandProcessor == null) {
                logUnsupportedCommand(finalCommand)
                return unsupportedCommandResult
            }
            return try {
                val result = commandProcessor.execute(activity, daijishouApplication, finalCommand)
                if (result.statusCode == CommandResult.SUCCEED_STATUS_CODE) {
                    // message is a var, so the default is written into the returned result as well
                    // as into the log.
                    result.message = result.message ?: "Succeed. With null value."
                    logCommand(finalCommand, result.message!!, result.prettyPrint)
                } else if (result.statusCode == CommandResult.FAILED_STATUS_CODE) {
                    result.message = result.message ?: "Failed. With null value."
                    logWarningCommand(finalCommand, result.message!!)
                } else if (result.statusCode == CommandResult.UNSUPPORTED_COMMAND_STATUS_CODE) {
                    // Handlers that return the unsupported result are logged here, and the result
                    // is returned unchanged.
                    logUnsupportedCommand(finalCommand)
                }
                result
            } catch (e: Exception) {
                // Failures thrown by a handler are logged and converted to a failed result rather
                // than rethrown.
                daijishouApplication.logger.warn(this, e.stackTraceToString())
                CommandResult(
                    message = e.message ?: e.stackTraceToString(),
                    CommandResult.FAILED_STATUS_CODE,
                    exception = e
                )
            }
        }
        // Outside debug mode only the debug command runs; every other input gets a failed result
        // with the refused command echoed after "> ".
        return if (finalCommand.startsWith(debugCommand.startWith)) {
            debugCommand.execute(activity, daijishouApplication, finalCommand)
        } else {
            val message = "This action only allowed in debug mode.\n" +
                    "> $finalCommand"
            daijishouApplication.logger.warn(
                this,
                message
            )
            CommandResult(
                message,
                CommandResult.FAILED_STATUS_CODE
            )
        }
    }

    companion object {
        /**
         * Used as the logger tag for every console entry except the two warnings that pass the
         * view model itself.
         */
        val consoleTitle = "\uD83D\uDCBB Daijishou Console"

        /**
         * Group 1 captures the first brace pair that appears before any other opening brace, e.g.
         * "a {x} b" yields "{x}".
         */
        val hasTemplateTagsRegex = Regex("^[^{]*(\\{[^{]*\\}).*$")

        /**
         * One shared instance, returned by every handler and by execute for unmatched or malformed
         * input.
         */
        val unsupportedCommandResult =
            CommandResult(
                "Unsupported command.",
                CommandResult.UNSUPPORTED_COMMAND_STATUS_CODE
            )

        /**
         * Splits on single spaces and drops empty pieces, so "\prefs  list  all" gives ["\prefs",
         * "list", "all"]; quotes are not treated specially.
         */
        internal fun splitCommandBySpaces(command: String): List<String> {
            return command.split(" ").filter { it.isNotEmpty() }
        }

        /**
         * Handler contract: startWith is matched as a raw prefix of the trimmed input, description
         * is printed by help, and execute receives the whole trimmed command, including the
         * prefix.
         */
        abstract class Command {
            abstract val startWith: String
            abstract val description: String
            abstract suspend fun execute(
                activity: AppCompatActivity,
                application: DaijishouApplication,
                command: String
            ): CommandResult
        }

        /**
         * prettyPrint only affects how a successful message is logged, and exception carries the
         * caught failure back to the caller.
         */
        data class CommandResult(
            var message: String?, val statusCode: Int = SUCCEED_STATUS_CODE,
            val exception: Exception? = null, val prettyPrint: Boolean = true
        ) {
            companion object {
                /**
                 * These three codes are the only statuses execute logs; any other code is returned
                 * without logging.
                 */
                val SUCCEED_STATUS_CODE = 0
                val UNSUPPORTED_COMMAND_STATUS_CODE = -1
                val FAILED_STATUS_CODE = -2
            }
        }
    }
}
