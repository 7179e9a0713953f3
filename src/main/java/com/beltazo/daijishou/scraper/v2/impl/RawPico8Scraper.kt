/*
 * Treats the file behind a URI as an image, re-encodes it with the configured format and quality,
 * and writes it as box art under an output folder. The index object passed in is updated in place
 * and returned.
 */
package com.beltazo.daijishou.scraper.v2.impl

import android.graphics.BitmapFactory
import android.net.Uri
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import java.io.FileOutputStream

class RawPico8Scraper(
    application: DaijishouApplication, config: ScraperConfig
) : AbstractScraper(
    application,
    config
) {
    // 将文件本身解码为图片，保存为封面图
    fun scrapePreviewMediaByFileUri(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        fileUri: Uri,
        outputPath: String
    ): PlayableItemPreviewMediaIndex {
        // Nothing is read or written when the index already has all its media.
        if (hasAllMedia(playableItemPreviewMediaIndex)) {
            return playableItemPreviewMediaIndex
        }

        try {
            application.contentResolver.openInputStream(fileUri).use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream)
                // The output file name is built by plain concatenation, so outputPath must already
                // end with a path separator.
                val compressed = FileOutputStream(outputPath + config.boxArtFilename).use { outputStream ->
                    bitmap
                        .compress(
                            config.scraperFormat,
                            config.scraperQuality,
                            outputStream
                        )
                }
                // The path is set only after compress succeeds. The stored value is the filename
                // alone, without outputPath.
                if (compressed) {
                    playableItemPreviewMediaIndex.boxArtPath = config.boxArtFilename
                }
            }
        } catch (e: Exception) {
            // If the stream cannot be decoded or the file cannot be written, the error is logged
            // and the index comes back without a new box art path.
            logger.warn(this, e.stackTraceToString())
        }

        // The same index instance is returned whether or not it was changed.
        return playableItemPreviewMediaIndex
    }
}
