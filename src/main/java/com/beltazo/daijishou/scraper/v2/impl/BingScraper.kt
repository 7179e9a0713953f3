/*
 * Finds box art through Bing image search: each keyword is turned into a lowercase generic name,
 * searched, and the first result's detail page is opened to get the full image. That image is
 * saved locally as box art, and the search stops at the first keyword that succeeds.
 */
package com.beltazo.daijishou.scraper.v2.impl

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import org.jsoup.Jsoup
import java.net.URLEncoder
import java.util.Locale

class BingScraper(
    application: DaijishouApplication,
    config: ScraperConfig,
    private val bingConfig: Config
) : AbstractScraper(application, config) {
    /**
     * queryURL has one %s slot for the encoded query, and baseURL is put in front of the relative
     * href from the results page.
     */
    data class Config(
        val genericNameRegex: Regex = Constants.toGenericNameRegex,
        val queryURL: String = "https://www.bing.com/images/search?q=%s&hl=en",
        val baseURL: String = "https://www.bing.com"
    )

    fun scrapePreviewMediaByKeywords(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        platformName: String?,
        keywords: List<String>,
        path: String
    ): PlayableItemPreviewMediaIndex {
        /**
         * Only the box-art slot is written, and an existing value is overwritten without checking.
         */
        val boxArtLocalPath = "$path${config.boxArtFilename}"

        for (keyword in keywords) {
            try {
                // Keywords that the generic-name regex does not match are skipped.
                val genericName = toGenericName(keyword) ?: continue
                // With platform "Arcade", the name "pac man" becomes the query "pac man Arcade
                // box-art".
                val query = if (platformName == null) {
                    genericName
                } else {
                    "$genericName $platformName box-art"
                }

                val searchDoc = Jsoup.connect(String.format(bingConfig.queryURL, URLEncoder.encode(query, "UTF-8"))).get()
                val linkResults = searchDoc.selectFirst("a.iusc") ?: continue
                val linkHref = linkResults.attr("href")
                // Two requests per keyword: the search page gives a relative link, and the detail
                // page behind it holds the full image.
                val targetDoc = Jsoup.connect(bingConfig.baseURL + linkHref).get()
                val imgResult = targetDoc.selectFirst("div#mainImageViewer div[role=main] img") ?: continue
                val src = imgResult.attr("src")
                // A missing or blank src attribute moves on to the next keyword instead of saving.
                if (src.isBlank()) {
                    continue
                }
                saveURLImageToPath(
                    src, boxArtLocalPath, 360
                )
                playableItemPreviewMediaIndex.boxArtPath = config.boxArtFilename
                // Stops at the first keyword whose image was saved. A keyword that throws is
                // logged and the next one is tried.
                break
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
            }
        }
        return playableItemPreviewMediaIndex
    }

    private fun toGenericName(string: String): String? {
        val regexResult = bingConfig.genericNameRegex.find(string) ?: return null
        // Lowercases capture group 1 and turns each run of whitespace or of underscores into one
        // space, so a capture of "Street_Fighter  II" becomes "street fighter ii".
        return regexResult.groupValues[1].lowercase(Locale.getDefault()).replace(Regex("(\\s+|_+)"), " ")
    }
}
