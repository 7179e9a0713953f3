/*
 * Turns an image read from a content URI into an item's box art. The stream is decoded to a
 * bitmap, re-encoded with the configured format and quality, and written beside the other preview
 * media. The index gains a box art entry only after a successful write. Any failure is logged, and
 * the index comes back as it was passed in.
 */
package com.beltazo.daijishou.scraper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.abstract_classes.Scraper

import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

import net.jodah.expiringmap.ExpiringMap

class RawPico8Scraper(
    application: DaijishouApplication,
    private val boxArtFilename: String,
    private val snapshotFilename: String,
    private val titleFilename: String,
    private val scraperFormat: Bitmap.CompressFormat,
    private val scraperQuality: Int,
    private val baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>,
) : Scraper(application) {

    private val genericNameRegex = Constants.toGenericNameRegex

    /**
     * Takes capture group 1 of the first regex match, lowercases it in the default locale, turns
     * each run of whitespace or underscores into one space, and then deletes every character other
     * than digits, ASCII letters, colon and comma, which removes those spaces too. For example,
     * the group "Super_Game 2!" becomes "super_game 2!", then "super game 2!", then "supergame2".
     * It returns null when the regex does not match.
     */
    private fun toGenericName(string: String): String? {
        val match = genericNameRegex.find(string)

        if (match != null) {
            val str = match.groupValues[1]
                .lowercase(Locale.getDefault())
                .replace("""(\s+|_+)""".toRegex(), " ")
                .replace("""[^0-9a-zA-Z:,]+""".toRegex(), "")

            return str
        }

        return null
    }

    fun scrapePreviewMediaByFileUri(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        fileUri: Uri,
        path: String,
    ): PlayableItemPreviewMediaIndex {
        //only scrape when some media is still missing
        if (!playableItemPreviewMediaIndex.hasAllMedia()) {
            try {
                val inputStream: InputStream? = application.contentResolver.openInputStream(fileUri)
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                // The target is built by plain concatenation, so path must end with a separator
                // for the file to land inside that directory.
                val written = FileOutputStream("$path$boxArtFilename").use { outputStream ->
                    bitmap.compress(scraperFormat,
                        scraperQuality,
                        outputStream)
                }

                // Only box art is produced here, and only when compress succeeds. The stored value
                // is the bare filename, relative to path.
                if (written) playableItemPreviewMediaIndex.boxArtPath = boxArtFilename
            } catch(e: Exception) {
                logger.warn(this, e.stackTraceToString())
            }
        }

        return playableItemPreviewMediaIndex
    }
}
