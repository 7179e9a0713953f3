/*
 * Reads Daijishou Player Template text files through a content Uri. isUriDaijishouPlayerTemplate
 * checks only the first line against the known headers. getTemplateTagsAndValuesFromUri scans
 * every line for bracketed tags. Both methods run the same guards first: an empty Uri, a missing
 * or zero-length document, or a null stream. Either method returns an empty or false result when
 * any step throws.
 */
package com.beltazo.daijishou.daijishou_player

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.beltazo.daijishou.utils.BoundedInputStream
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

class  DaijishouPlayerTemplate(val context:Context) {

    companion object {
        /**
         * Accepts optional leading whitespace, then a bracketed name with no ']' inside, at least
         * one whitespace, and the rest of the line as the value. For example, "  [genre] Action
         * RPG" gives the name "genre" and the value "Action RPG", while "[genre]" alone has no
         * whitespace after the bracket and does not match.
         */
        val templateTagAndValueRegex = Regex("""^\s*\[([^]]+)]\s+(.*)$""")
        /**
         * Removes every run of characters that is not an ASCII letter, digit or whitespace, so
         * spaces survive normalization.
         */
        val normalizingReplaceRegex = """[^0-9a-zA-Z\s]+""".toRegex()
        val daijishouPlayerTemplateFirstLineList = listOf(
            "# DPT",
            "# Daijishou Player Template",
        )
        const val templateTagPrefix = "tags"
    }

    /**
     * Pairs come back in line order and duplicate names are kept. For example, "[genre] RPG"
     * yields ("{tags.genre}", "RPG"), and lines that do not match the regex are ignored.
     */
    fun getTemplateTagsAndValuesFromUri(uri: Uri): List<Pair<String, String>> {
        return try {
            if (uri == Uri.EMPTY) return emptyList()
            val file = DocumentFile.fromSingleUri(context,uri)
            if (file == null || file.exists() == false || file.length() == 0L) return emptyList()
            var inputStream: InputStream? = null
            inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream == null){ return emptyList() }
            val tagList = mutableListOf<Pair<String, String>>()
            val inputStreamReader = inputStream.reader()
            // Each "[name] value" line becomes a "{tags.name}" variable
            inputStreamReader.forEachLine {
                val matchResult = templateTagAndValueRegex.find(it)
                if (matchResult != null) {
                    val groupValues = matchResult.groupValues
                    if(groupValues != null && groupValues.size >= 3){
                        val variableKey = "{$templateTagPrefix.${groupValues[1]}}"
                        val value = groupValues[2]
                        tagList.add(Pair(variableKey, value))
                    }
                }
            }
            inputStream.close()
            tagList
        }
        catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun isUriDaijishouPlayerTemplate(context: Context, uri: Uri): Boolean {
        return try {
            if (uri == Uri.EMPTY) return false
            val file = DocumentFile.fromSingleUri(context,uri)
            if (file == null || file.exists() == false || file.length() == 0L) return false
            var inputStream: InputStream? = null
            inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream == null) {
                return false
            }
            // 256 * 1024 = 262144 bytes, the limit handed to BoundedInputStream before the first
            // line is read.
            val maxSize = 256 * 1024L
            val boundedInputStream = BoundedInputStream(inputStream, maxSize)
            val text = boundedInputStream.bufferedReader().readLine()
            // Compare the first line's text after '#' against the known headers, ignoring symbols and case
            val textNormalized = text.split("#",limit = 2).getOrNull(1)?.replace(normalizingReplaceRegex, "")?.lowercase()  ?: run {
                boundedInputStream.close()
                return false
            }
            // Headers go through the same normalization. For example, "# DPT" becomes " dpt", and
            // a first line "# DPT" splits into "" and " DPT", which also normalizes to " dpt" and
            // matches.
            val isValidDpt = daijishouPlayerTemplateFirstLineList.map { it.replace(normalizingReplaceRegex, "").lowercase() }
                .any { textNormalized == it}
            boundedInputStream.close()
            isValidDpt
        }
        catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


}
