/*
 * Scrapes preview images, a YouTube video id, a display name and a description from a MAME game
 * detail page. For each keyword it fetches one page, built by putting the URL-encoded keyword into
 * baseUrl. Media scraping fills only the box art, snapshot and title slots that are still null in
 * the index. Each image is saved under the given folder, and only its bare filename is recorded,
 * so later keywords fill just the slots earlier ones missed. The other lookups return the first
 * hit across keywords and turn any exception into a logged warning and null.
 */
package com.beltazo.daijishou.scraper

import android.graphics.Bitmap
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.abstract_classes.Scraper
import java.net.URLEncoder
import net.jodah.expiringmap.ExpiringMap
import org.jsoup.Jsoup

class ArcadeItaliaScraper(
    application: DaijishouApplication,
    private val boxArtFilename: String,
    private val snapshotFilename: String,
    private val titleFilename: String,
    private val scraperFormat: Bitmap.CompressFormat,
    private val scraperQuality: Int,
    private val baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>
): Scraper(application) {
    // http://adb.arcadeitalia.net/dettaglio_mame.php?game_name=factfa&arcade_only=0&autosearch=1
    private val baseUrl = "http://adb.arcadeitalia.net/dettaglio_mame.php?game_name=%s&arcade_only=0&autosearch=1"
    val genericNameRegex = Constants.toGenericNameRegex
    /**
     * These tags are matched against the data-custom-tag attribute of list items on the page, and
     * each list item is expected to wrap an img.
     */
    private val boxArtTag = "Flyer-0"
    private val snapshotTag = "Game-0"
    private val titleTag = "Title-0"
    private val youtubeVideoIdRegex = Regex("^.*youtube\\.com.*/([^/|?]*).*")

    fun scrapePreviewMediaByKeywords(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        keywords: List<String>,
        path: String
    ): PlayableItemPreviewMediaIndex {
        // Returns early when hasAllMedia reports the index complete, so no page is fetched.
        if (hasAllMedia(playableItemPreviewMediaIndex)) return playableItemPreviewMediaIndex
        // The path is joined directly to the filename, so it must already end with a separator.
        val boxArtPath = "${path}${boxArtFilename}"
        val snapshotPath = "${path}${snapshotFilename}"
        val titlePath = "${path}${titleFilename}"
        try {
            for (keyword in keywords) {
                // A keyword such as "Street Fighter" is encoded as "Street+Fighter" before being
                // placed in the query.
                val encodedKeyword = URLEncoder.encode(keyword, "UTF-8")
                val urlString = String.format(baseUrl, encodedKeyword)
                // If the fetch fails, the exception reaches the outer catch and ends the loop, so
                // the remaining keywords are not tried.
                val document = Jsoup.connect(urlString).get()
                if (playableItemPreviewMediaIndex.boxArtPath == null) {
                    try {
                        val boxArtElement = document.selectFirst("li[data-custom-tag=${boxArtTag}]")
                        if (boxArtElement != null) {
                            val e = boxArtElement.selectFirst("img")
                            val url = e?.absUrl("src")
                            if (url != null) {
                                // Drop "small/" to get the full-size image instead of the thumbnail
                                saveURLImageToPath(url.replace("small/", ""), boxArtPath, 360)
                                // Only the filename is stored, so the index entry stays relative
                                // to path.
                                playableItemPreviewMediaIndex.boxArtPath = boxArtFilename
                            }
                        }
                    } catch (e: Exception) {
                        // A box art failure is only logged. The snapshot and title slots are still
                        // attempted for the same page.
                        logger.warn(this, e.stackTraceToString())
                    }
                }
                // An exception caught at this level stops the keyword loop and leaves any unfilled
                // slots null.
                try {
                    if (playableItemPreviewMediaIndex.snapshotPath == null) {
                        try {
                            val snapshotElement = document.selectFirst("li[data-custom-tag=${snapshotTag}]")
                            if (snapshotElement != null) {
                                val e = snapshotElement.selectFirst("img")
                                val url = e?.absUrl("src")
                                if (url != null) {
                                    // Unlike the box art call, no size argument is passed here.
                                    saveURLImageToPath(url.replace("small/", ""), snapshotPath)
                                    playableItemPreviewMediaIndex.snapshotPath = snapshotFilename
                                }
                            }
                        } catch (e: Exception) {
                            logger.warn(this, e.stackTraceToString())
                        }
                    }
                    if (playableItemPreviewMediaIndex.titlePath == null) {
                        try {
                            val titleElement = document.selectFirst("li[data-custom-tag=${titleTag}]")
                            if (titleElement != null) {
                                val e = titleElement.selectFirst("img")
                                val url = e?.absUrl("src")
                                if (url != null) {
                                    saveURLImageToPath(url.replace("small/", ""), titlePath)
                                    playableItemPreviewMediaIndex.titlePath = titleFilename
                                }
                            }
                        } catch (e: Exception) {
                            logger.warn(this, e.stackTraceToString())
                        }
                    }
                } catch (e: Exception) {
                    application.logger.warn(this, e.stackTraceToString())
                    break
                }
            }
        } catch (e: Exception) {
            application.logger.warn(this, e.stackTraceToString())
        }
        // Returns the same index object that was passed in, mutated in place, whether or not any
        // download succeeded.
        return playableItemPreviewMediaIndex
    }

    fun scrapeYoutubeVideoIdByKeywords(keywords: List<String>): String? {
        return try {
            for (keyword in keywords) {
                val urlString = String.format(baseUrl, URLEncoder.encode(keyword, "UTF-8"))
                val document = Jsoup.connect(urlString).get()
                // Only the first .elenco_video element on each page is examined.
                val e = document.selectFirst(".elenco_video")
                if (e != null) {
                    // absUrl gives an empty string when the attribute is missing, and the regex
                    // then finds no match.
                    val url = e.absUrl("data-custom-src")
                    val result = youtubeVideoIdRegex.find(url)
                    // Returns from the function on the first id found, so any later keywords are
                    // not fetched.
                    if (result != null) return result.groupValues[1]
                }
            }
            null
        } catch (e: Exception) {
            application.logger.warn(this, e.stackTraceToString())
            null
        }
    }

    fun scrapeNameByName(name: String): String? {
        return try {
            val urlString = String.format(baseUrl, URLEncoder.encode(name, "UTF-8"))
            val document = Jsoup.connect(urlString).get()
            // Finds the .romset_name element, moves to its parent and reads the text of the
            // parent's .dettaglio child. A missing step at any point yields null.
            document.selectFirst(".romset_name")?.parent()?.selectFirst(".dettaglio")?.text()
        } catch (e: Exception) {
            application.logger.warn(this, e.stackTraceToString())
            null
        }
    }

    fun scrapeScraperKeywordsByName(name: String): List<String> {
        return ArrayList()
    }

    fun scrapeDescriptionByPlatformNameAndKeywords(
        platformName: String?,
        keywords: List<String>
    ): String? {
        return try {
            for (keyword in keywords) {
                val urlString = String.format(baseUrl, URLEncoder.encode(keyword, "UTF-8"))
                val document = Jsoup.connect(urlString).get()
                // Returns the inner HTML with its markup intact. The return inside let exits the
                // whole function on the first page that has the element.
                document.selectFirst("#history_detail")?.html()?.let {
                    return it
                }
            }
            // Reached when no keyword's page contained #history_detail, including when the keyword
            // list is empty.
            null
        } catch (e: Exception) {
            application.logger.warn(this, e.stackTraceToString())
            null
        }
    }
}
