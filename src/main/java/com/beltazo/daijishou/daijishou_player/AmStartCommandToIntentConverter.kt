/*
 * Converts an `am start` argument string into an Intent in two passes. splitArguments tokenizes
 * the string, substituting placeholder values as it goes, and createIntentByCommandArgs then walks
 * the tokens with one shared index. Each option reads its values through the local next function,
 * and typed extras are parsed by decodeNumber and splitArray. Data and type are only collected
 * during the walk and applied together after it, followed by FLAG_ACTIVITY_NEW_TASK.
 */
package com.beltazo.daijishou.daijishou_player

import android.content.ComponentName
import android.content.Intent
import android.net.Uri

/**
 * Turns the arguments of an `am start` shell command into the Intent it would start.
 *
 * Arguments are split on whitespace, real line breaks and the two characters `\n`, except inside
 * single or double quotes; a backslash outside single quotes escapes a quote, a backslash or
 * whitespace. Replacements are applied inside each argument in list order at each position, and a
 * replaced value is taken as it is: a pair for `"{file.path}"` placed before the pair for
 * `{file.path}` swallows the quotes around the tag. Unknown options, missing values and values
 * that do not parse throw IllegalArgumentException.
 */
object AmStartCommandToIntentConverter {
    /**
     * Each option here takes no value and is ORed into the Intent's flags, so several can be
     * combined.
     */
    private val flagOptions = mapOf(
        "--grant-read-uri-permission" to Intent.FLAG_GRANT_READ_URI_PERMISSION,
        "--grant-write-uri-permission" to Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        "--grant-persistable-uri-permission" to Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
        "--grant-prefix-uri-permission" to Intent.FLAG_GRANT_PREFIX_URI_PERMISSION,
        "--exclude-stopped-packages" to Intent.FLAG_EXCLUDE_STOPPED_PACKAGES,
        "--include-stopped-packages" to Intent.FLAG_INCLUDE_STOPPED_PACKAGES,
        "--debug-log-resolution" to Intent.FLAG_DEBUG_LOG_RESOLUTION,
        "--activity-brought-to-front" to Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT,
        "--activity-clear-top" to Intent.FLAG_ACTIVITY_CLEAR_TOP,
        "--activity-clear-when-task-reset" to Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET,
        "--activity-exclude-from-recents" to Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS,
        "--activity-launched-from-history" to Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY,
        "--activity-multiple-task" to Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
        "--activity-no-animation" to Intent.FLAG_ACTIVITY_NO_ANIMATION,
        "--activity-no-history" to Intent.FLAG_ACTIVITY_NO_HISTORY,
        "--activity-no-user-action" to Intent.FLAG_ACTIVITY_NO_USER_ACTION,
        "--activity-previous-is-top" to Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP,
        "--activity-reorder-to-front" to Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
        "--activity-reset-task-if-needed" to Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED,
        "--activity-single-top" to Intent.FLAG_ACTIVITY_SINGLE_TOP,
        "--activity-clear-task" to Intent.FLAG_ACTIVITY_CLEAR_TASK,
        "--activity-task-on-home" to Intent.FLAG_ACTIVITY_TASK_ON_HOME,
        "--activity-match-external" to Intent.FLAG_ACTIVITY_MATCH_EXTERNAL,
    )

    /**
     * Options of am start itself (debugging, profiling, user, display) that do not change the
     * Intent, with whether each takes a value.
     */
    private val startOptions = mapOf(
        "-D" to false, "-N" to false, "-W" to false, "-S" to false,
        "--streaming" to false, "--track-allocation" to false,
        "-P" to true, "--start-profiler" to true, "--sampling" to true, "--attach-agent" to true,
        "-R" to true, "--user" to true, "--display" to true, "--windowingMode" to true,
        "--activityType" to true, "--task" to true,
    )

    /**
     * Builds the Intent by walking the tokens once; later options override earlier scalar settings
     * such as -a, -n or -p, while -c categories and extras accumulate.
     */
    fun createIntentByCommandArgs(args: String, replacements: List<Pair<String, String>>): Intent {
        // A replacement value is appended inside a token without being split, so `{file.path}`
        // becoming `/a b.mp4` still yields one token.
        val tokens = splitArguments(args, replacements)
        val intent = Intent()
        // Data and type are held back because Intent.setData and setType each clear the other;
        // applying them together at the end keeps both.
        var data: Uri? = null
        var type: String? = null
        // Set after every consumed option except the am start options, which skip it via continue,
        // so `-W -S` alone is rejected.
        var hasIntentArgument = false
        var index = 0

        // Takes the token after the option as its value even if it starts with a dash, so `-a -n`
        // sets the action to `-n`.
        fun next(option: String): String {
            if (index >= tokens.size) throw IllegalArgumentException("Option $option requires an argument.")
            return tokens[index++]
        }

        // Accepts true/t/false/f in any case, or any integer Integer.decode reads; for example
        // `0x1` gives true, `0` gives false and `yes` throws.
        fun parseBoolean(option: String, value: String): Boolean = when (value.lowercase()) {
            "true", "t" -> true
            "false", "f" -> false
            else -> try {
                Integer.decode(value) != 0
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException("Invalid boolean value for $option: $value")
            }
        }

        // unflattenFromString needs a `package/class` form; a value without a slash returns null
        // here and throws.
        fun parseComponent(option: String, value: String): ComponentName =
            ComponentName.unflattenFromString(value)
                ?: throw IllegalArgumentException("Bad component name for $option: $value")

        while (index < tokens.size) {
            val option = tokens[index++]
            // `-f` assigns the whole flags word, so it discards flags added by earlier flag
            // options; flag options placed after it are added on top.
            when (option) {
                "-a" -> intent.action = next(option)
                "-d" -> data = Uri.parse(next(option))
                "-t" -> type = next(option)
                "-c" -> intent.addCategory(next(option))
                "-n" -> intent.component = parseComponent(option, next(option))
                "-p" -> intent.setPackage(next(option))
                "-i" -> intent.identifier = next(option)
                "-f" -> intent.flags = decodeNumber(option, next(option)) { Integer.decode(it) }
                "-e", "--es" -> { val key = next(option); intent.putExtra(key, next(option)) }
                "--esn" -> intent.putExtra(next(option), null as String?)
                "--ez" -> { val key = next(option); intent.putExtra(key, parseBoolean(option, next(option))) }
                "--ei" -> { val key = next(option); intent.putExtra(key, decodeNumber(option, next(option)) { Integer.decode(it) }) }
                "--el" -> { val key = next(option); intent.putExtra(key, decodeNumber(option, next(option)) { it.toLong() }) }
                "--ef" -> { val key = next(option); intent.putExtra(key, decodeNumber(option, next(option)) { it.toFloat() }) }
                "--ed" -> { val key = next(option); intent.putExtra(key, decodeNumber(option, next(option)) { it.toDouble() }) }
                "--eu" -> { val key = next(option); intent.putExtra(key, Uri.parse(next(option))) }
                "--ecn" -> { val key = next(option); intent.putExtra(key, parseComponent(option, next(option))) }
                "--eia" -> { val key = next(option); intent.putExtra(key, splitArray(next(option)).map { decodeNumber(option, it) { v -> Integer.decode(v) } }.toIntArray()) }
                "--eial" -> { val key = next(option); intent.putIntegerArrayListExtra(key, ArrayList(splitArray(next(option)).map { decodeNumber(option, it) { v -> Integer.decode(v) } })) }
                "--ela" -> { val key = next(option); intent.putExtra(key, splitArray(next(option)).map { decodeNumber(option, it) { v -> v.toLong() } }.toLongArray()) }
                "--efa" -> { val key = next(option); intent.putExtra(key, splitArray(next(option)).map { decodeNumber(option, it) { v -> v.toFloat() } }.toFloatArray()) }
                "--eda" -> { val key = next(option); intent.putExtra(key, splitArray(next(option)).map { decodeNumber(option, it) { v -> v.toDouble() } }.toDoubleArray()) }
                "--esa" -> { val key = next(option); intent.putExtra(key, splitArray(next(option), escapedCommas = true).toTypedArray()) }
                "--esal" -> { val key = next(option); intent.putStringArrayListExtra(key, ArrayList(splitArray(next(option), escapedCommas = true))) }
                else -> when {
                    flagOptions.containsKey(option) -> intent.addFlags(flagOptions.getValue(option))
                    // A value-taking start option consumes its value so that value is not read as
                    // the next option.
                    startOptions.containsKey(option) -> {
                        if (startOptions.getValue(option)) next(option)
                        continue
                    }
                    // Only reached for dash tokens matching neither map, including a bare `-`.
                    option.startsWith("-") -> throw IllegalArgumentException("Unknown option: $option")
                    // A last bare argument is a URI when it has a scheme, a component when it has
                    // a slash, and a package otherwise, as am reads it.
                    index == tokens.size -> when {
                        option.contains(':') -> data = Uri.parse(option)
                        option.contains('/') -> intent.component = parseComponent("argument", option)
                        else -> intent.setPackage(option)
                    }
                    else -> throw IllegalArgumentException("Unexpected argument: $option")
                }
            }
            // Also reached by the final bare argument, so a command holding only a package name is
            // accepted.
            hasIntentArgument = true
        }
        if (!hasIntentArgument) throw IllegalArgumentException("No intent supplied.")
        // Runs only when at least one of the two was given; the other is passed as null.
        if (data != null || type != null) intent.setDataAndType(data, type)
        // am start always starts the activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * Turns the NumberFormatException from the decoder into IllegalArgumentException. For int
     * values Integer.decode accepts `0x10`, `#10` and octal `010`, and it rejects `4294967295` as
     * out of range.
     */
    private fun <T> decodeNumber(option: String, value: String, decode: (String) -> T): T =
        try {
            decode(value)
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException("Invalid number for $option: $value")
        }

    /**
     * Splits an array value on commas; for string arrays a comma preceded by a backslash is kept.
     */
    private fun splitArray(value: String, escapedCommas: Boolean = false): List<String> =
        if (escapedCommas) {
            // The lookbehind skips escaped commas, so `a\,b,c` gives `a,b` and `c`.
            value.split(Regex("""(?<!\\),""")).map { it.replace("\\,", ",") }
        } else {
            // An empty value yields one empty element, which makes every numeric decoder throw.
            value.split(",")
        }

    /**
     * Scans the string once, keeping the current token, whether a token has started and the open
     * quote character.
     */
    private fun splitArguments(args: String, replacements: List<Pair<String, String>>): List<String> {
        val tokens = mutableListOf<String>()
        val token = StringBuilder()
        var inToken = false
        var quote: Char? = null
        var i = 0
        while (i < args.length) {
            // Replacements are checked before quoting, so they also match inside single quotes.
            // Empty keys are skipped because they would never advance i. The first matching pair
            // in the list wins.
            val replacement = replacements.firstOrNull { it.first.isNotEmpty() && args.startsWith(it.first, i) }
            if (replacement != null) {
                token.append(replacement.second)
                // Marking the token as started means a replacement that yields an empty string
                // still produces an empty token.
                inToken = true
                i += replacement.first.length
                continue
            }
            val c = args[i]
            when {
                // Only the quote character that opened the section closes it, so the other kind
                // stays literal inside it.
                quote != null && c == quote -> quote = null
                // Inside single quotes every character, backslashes included, is kept as written.
                quote == '\'' -> token.append(c)
                // A backslash as the last character fails this test and is appended literally by a
                // later branch.
                c == '\\' && i + 1 < args.length -> {
                    val escaped = args[i + 1]
                    // Outside quotes the two characters `\n` split like whitespace; inside double
                    // quotes they reach the last branch and are kept as both characters.
                    if (quote == null && escaped == 'n') {
                        if (inToken) tokens.add(token.toString())
                        token.setLength(0)
                        inToken = false
                    } else if (escaped == '"' || escaped == '\'' || escaped == '\\' || (quote == null && escaped.isWhitespace())) {
                        token.append(escaped)
                        inToken = true
                    } else {
                        token.append(c).append(escaped)
                        inToken = true
                    }
                    // Skips the escaped character so it is not read again on the next pass.
                    i++
                }
                quote != null -> token.append(c)
                c == '"' || c == '\'' -> {
                    quote = c
                    // Starting the token here means `''` or `""` yields an empty argument.
                    inToken = true
                }
                c.isWhitespace() -> {
                    if (inToken) tokens.add(token.toString())
                    token.setLength(0)
                    inToken = false
                }
                else -> {
                    token.append(c)
                    inToken = true
                }
            }
            i++
        }
        // A quote left open at the end of input is rejected rather than closed implicitly.
        if (quote != null) throw IllegalArgumentException("Unterminated quote in arguments.")
        if (inToken) tokens.add(token.toString())
        return tokens
    }
}
