/*
 * Looks up box art for a playable item by running a Google image search for each keyword and
 * following only English Wikipedia result links. For each such link it reads the article's infobox
 * image link, opens that file page, downloads the image into the item's folder and records the
 * box-art filename on the index. Keywords are tried in order, and the first saved image ends the
 * whole search. Failures for one keyword are logged and the next keyword is tried.
 */
package com.beltazo.daijishou.scraper.v2.impl.google

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import com.beltazo.daijishou.utils.getLanguageAndCountry
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap
import org.jsoup.Jsoup
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit

class GoogleScraper(
    application: DaijishouApplication,
    config: ScraperConfig,
    private val googleConfig: Config = Config()
) : AbstractScraper(application, config) {

    data class Config(
        val genericNameRegex: Regex = Constants.toGenericNameRegex,
        val uRLStringToResultCache: Map<String, String> = ExpiringMap.builder().apply {
            /**
             * Holds at most 64 entries; with the ACCESSED policy each entry expires three minutes
             * after it was last read or written.
             */
            maxSize(64)
            expiration(3, TimeUnit.MINUTES)
            expirationPolicy(ExpirationPolicy.ACCESSED)
        }.build(),
        val queryURL: String = "https://www.google.com/search?q=%s&hl=%s&tbm=isch",
        val wikiBaseURL: String = "https://en.wikipedia.org",
    )

    fun scrapePreviewMediaByKeywords(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        platformName: String?,
        keywords: List<String>,
        path: String
    ): PlayableItemPreviewMediaIndex {
        // The folder path and filename are joined with no separator added.
        val boxArtPath = path + config.boxArtFilename
        keywords.forEach { keyword ->
            try {
                // Keywords the regex cannot match are skipped. For example, if group 1 is
                // "Final_Fantasy_VII - Disc 1", the generic name is "final fantasy vii".
                val genericName = keyword.toGenericName() ?: return@forEach
                val searchKeyword = "$genericName $platformName box art wiki"
                // The search words are URL-encoded with spaces becoming "+", and the
                // language-country tag fills the second placeholder.
                val queryURLString = String.format(
                    googleConfig.queryURL,
                    URLEncoder.encode(searchKeyword, "UTF-8"),
                    Locale.getDefault().getLanguageAndCountry()
                )
                val documentJsoupConnect =
                    Jsoup.connect(queryURLString).timeout(config.jsoupConnectTimeout)
                documentJsoupConnect.userAgent(config.jsoupUserAgent)
                // Cookies are attached only when the cache helper returns some for this URL.
                getCookiesFromURLStringFromCache(queryURLString, config.baseURLStringCookiesCache)?.let { cookies ->
                    documentJsoupConnect.cookies(cookies)
                }

                val document = documentJsoupConnect.get()
                // The href of each matched anchor is read and checked in page order.
                val resultATags = document.select("a[jsname=uy6ald]").iterator()

                while (resultATags.hasNext()) {
                    val link = resultATags.next().attr("href")
                    var imgSrc: String
                    if (link.isNotEmpty()) {
                        if (link.contains("en.wikipedia.org")) {
                            // follow the article's infobox image to its file page to get the image itself
                            Jsoup.connect(link).get().apply {
                                // return@apply leaves only this block, so a missing infobox image
                                // or file image moves on to the next result link.
                                val imgLink = selectFirst("td.infobox-image a")?.attr("href") ?: return@apply
                                if (imgLink.isEmpty()) return@apply
                                imgSrc = Jsoup.connect(googleConfig.wikiBaseURL + imgLink).get().selectFirst("div#file img")
                                    ?.attr("src") ?: return@apply
                                if (imgSrc.isEmpty()) return@apply
                                // Only a scheme, the wiki's, is prepended, so the file page's src
                                // is expected to begin with "//".
                                saveURLImageToPath("${URL(googleConfig.wikiBaseURL).protocol}:$imgSrc", boxArtPath, 360)
                                // Only the filename is stored, not the full folder path.
                                playableItemPreviewMediaIndex.apply { this.boxArtPath = config.boxArtFilename }
                                // This non-local return leaves the function at once, so any
                                // remaining links and keywords are not tried.
                                return playableItemPreviewMediaIndex
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Network, parse and URL errors end only the current keyword's attempt.
                logger.warn(this@GoogleScraper, e.stackTraceToString())
            }
        }
        // When no image was saved, the index is returned unchanged.
        return playableItemPreviewMediaIndex
    }

    private fun String.toGenericName(): String? {
        // Group 1 is lowercased, any "- Disc N" marker is removed regardless of case, and each run
        // of whitespace or underscores becomes one space.
        return this.let { googleConfig.genericNameRegex.find(it)?.groupValues?.get(1)?.lowercase(Locale.getDefault())?.replace(
            "\\s*-\\s+Disc\\s+\\d+\\s*".toRegex(RegexOption.IGNORE_CASE), ""
        )?.replace("(\\s+|_+)".toRegex(), " ") }
    }
}
