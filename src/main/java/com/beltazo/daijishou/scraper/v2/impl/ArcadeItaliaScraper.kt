/*
 * Scrapes game details from the ArcadeItalia MAME database, where every lookup fills one search
 * URL from the config with a URL-encoded keyword and parses the page with Jsoup. The description,
 * name and video lookups each return one value taken from fixed page elements. The media lookup
 * downloads box art, snapshot and title images into a local folder and records their filenames on
 * the index object it is given. Network or parsing failures are logged as warnings and never
 * thrown, so callers get null, or an index with fewer paths filled.
 */
package com.beltazo.daijishou.scraper.v2.impl

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.hasAllMedia
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import org.jsoup.Jsoup
import java.net.URLEncoder

class ArcadeItaliaScraper(
    application: DaijishouApplication,
    config: ScraperConfig,
    private val arcadeItaliaConfig: Config = Config()
) : AbstractScraper(application, config) {

    data class Config(
        val baseUrl: String = "http://adb.arcadeitalia.net/dettaglio_mame.php?game_name=%s&arcade_only=0&autosearch=1",
        val genericNameRegex: Regex = Constants.toGenericNameRegex,
        val boxArtTag: String = "Flyer-0",
        val snapshotTag: String = "Game-0",
        val titleTag: String = "Title-0",
        val youtubeVideoIdRegex: Regex = Regex("^.*youtube\\.com.*/([^/|?]*).*")
    )

    /**
     * Tries the keywords in order and returns the inner HTML of the first page that has a
     * #history_detail element. If no page has one, or every request fails, it returns null.
     */
    fun scrapeDescriptionByKeywords(keywords: List<String>): String? {
        for (keyword in keywords) {
            try {
                // URLEncoder uses form encoding, so "sf2 ce" becomes "sf2+ce" before it is put
                // into the query string.
                val baseUrl = String.format(arcadeItaliaConfig.baseUrl, URLEncoder.encode(keyword, "UTF-8"))
                val doc = Jsoup.connect(baseUrl).get()
                val hist = doc.selectFirst("#history_detail")
                if (hist != null) {
                    return hist.html()
                }
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
            }
        }
        return null
    }


    fun scrapeScraperKeywordsByName(name: String): List<String> {
        return ArrayList()
    }

    fun scrapeNameByName(name: String): String? {
        try {
            val baseUrl = String.format(arcadeItaliaConfig.baseUrl, URLEncoder.encode(name, "UTF-8"))
            val doc = Jsoup.connect(baseUrl).get()
            val arcadeName = doc.selectFirst(".romset_name")
            // The page lays out label and value as siblings: the value is the .dettaglio element
            // under the same parent as the .romset_name label, so a missing value gives null.
            if (arcadeName != null && arcadeName.parent() != null) {
                return arcadeName.parent()!!.selectFirst(".dettaglio")?.text()
            }
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
        }
        return null
    }

    fun scrapeYoutubeVideoIdByKeywords(keywords: List<String>): String? {
        for (keyword in keywords) {
            try {
                val baseUrl = String.format(arcadeItaliaConfig.baseUrl, URLEncoder.encode(keyword, "UTF-8"))
                val doc = Jsoup.connect(baseUrl).get()
                // absUrl returns an empty string rather than null when the attribute is missing.
                // An absent .elenco_video element skips to the next keyword, and an empty URL
                // fails the regex on the following line.
                val dataCustomSrc = doc.selectFirst(".elenco_video")?.absUrl("data-custom-src") ?: continue
                val idRegexResult = arcadeItaliaConfig.youtubeVideoIdRegex.find(dataCustomSrc) ?: continue
                return idRegexResult.groupValues[1]
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
            }
        }
        return null
    }

    fun scrapePreviewMediaByKeywords(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        keywords: List<String>,
        path: String
    ): PlayableItemPreviewMediaIndex {
        // If every slot is already filled, no request is made at all.
        if (playableItemPreviewMediaIndex.hasAllMedia()) {
            return playableItemPreviewMediaIndex
        }
        // Files are written to path plus filename, but the index stores only the bare filename, so
        // it stays relative to path.
        val snapshotLocalPath = "$path${config.snapshotFilename}"
        val boxArtLocalPath = "$path${config.boxArtFilename}"
        val titleLocalPath = "$path${config.titleFilename}"

        // The loop has no break, so every keyword's page is fetched. Only slots that are still
        // null are tried, which means a later keyword fills only the media the earlier ones
        // lacked.
        for (keyword in keywords) {
            try {
                val encodedKeyword = URLEncoder.encode(keyword, "UTF-8")
                val baseUrl = String.format(arcadeItaliaConfig.baseUrl, encodedKeyword)
                // If the page fails to load, the outer catch logs it and the loop moves on to the
                // next keyword.
                val doc = Jsoup.connect(baseUrl).get()

                if (playableItemPreviewMediaIndex.boxArtPath == null) {
                    // Each media type has its own try, so a failed box-art download still lets the
                    // snapshot and title be attempted from the same page.
                    try {
                        val boxArtUrl = doc.selectFirst("li[data-custom-tag=${arcadeItaliaConfig.boxArtTag}]")
                            ?.selectFirst("img")
                            ?.absUrl("src")
                        if (boxArtUrl != null) {
                            //use full size instead of small size if available
                            saveURLImageToPath(boxArtUrl.replace("small/", ""), boxArtLocalPath, 360)
                            // This is set only after the save returns, so if the save throws, the
                            // slot stays null and a later keyword can retry it.
                            playableItemPreviewMediaIndex.boxArtPath = config.boxArtFilename
                        }
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }

                if (playableItemPreviewMediaIndex.snapshotPath == null) {
                    try {
                        val snapshotUrl = doc.selectFirst("li[data-custom-tag=${arcadeItaliaConfig.snapshotTag}]")
                            ?.selectFirst("img")
                            ?.absUrl("src")
                        if (snapshotUrl != null) {
                            //use full size instead of small size if available
                            saveURLImageToPath(snapshotUrl.replace("small/", ""), snapshotLocalPath)
                            playableItemPreviewMediaIndex.snapshotPath = config.snapshotFilename
                        }
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }

                if (playableItemPreviewMediaIndex.titlePath == null) {
                    try {
                        val titleUrl = doc.selectFirst("li[data-custom-tag=${arcadeItaliaConfig.titleTag}]")
                            ?.selectFirst("img")
                            ?.absUrl("src")
                        if (titleUrl != null) {
                            //use full size instead of small size if available
                            saveURLImageToPath(titleUrl.replace("small/", ""), titleLocalPath)
                            playableItemPreviewMediaIndex.titlePath = config.titleFilename
                        }
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
            }
        }
        // The same index object passed in is returned, changed in place.
        return playableItemPreviewMediaIndex
    }
}
