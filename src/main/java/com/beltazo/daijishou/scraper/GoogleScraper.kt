/*
 * Looks up box art and descriptions for a game title by querying Google search through Jsoup and
 * parsing the returned HTML. Each keyword is reduced to a lowercase generic name, and that name is
 * used to build a search URL. The box-art path follows an image result to an English Wikipedia
 * article, then to the file page linked from its infobox, and saves that image under the given
 * directory. The description path fetches the search page, follows the first result link when one
 * exists, and builds an HTML string from the first matching snippet plus review and attribute
 * rows. Each request attaches cookies from the shared cookie cache, and description results,
 * including misses, are memoized per URL for a few minutes.
 */
package com.beltazo.daijishou.scraper

import android.graphics.Bitmap
import android.util.Log

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.abstract_classes.Scraper
import com.beltazo.daijishou.utils.getLanguageAndCountry

import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit

import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap

import org.jsoup.Jsoup
import org.jsoup.select.Elements

class GoogleScraper(
    application: DaijishouApplication,
    private val boxArtFilename: String,
    private val snapshotFilename: String,
    private val titleFilename: String,
    private val scraperFormat: Bitmap.CompressFormat,
    private val scraperQuality: Int,
    private val baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>
) : Scraper(application) {
    private val genericNameRegex = Constants.toGenericNameRegex

    /**
     * Memoizes description results by search URL. A null value records a search that found no
     * description, so the same query is later skipped without a network request. Entries expire
     * three minutes after their last access, and at most 64 are kept.
     */
    private val uRLStringToResultCache: ExpiringMap<String, String?> =
        ExpiringMap.builder().maxSize(64)
            .expiration(3, TimeUnit.MINUTES)
            .expirationPolicy(ExpirationPolicy.ACCESSED).build()

    /**
     * Returns null when the title does not match the shared generic-name pattern. Otherwise it
     * takes the first capture group, lowercases it with the default locale, removes a "- Disc N"
     * suffix and collapses runs of whitespace or underscores into single spaces. For example, a
     * captured "Final_Fantasy  VII - Disc 2" becomes "final fantasy vii".
     */
    private fun toGenericName(
        string: String
    ): String? {
        val ret = genericNameRegex.find(string)?.groupValues?.get(1)?.lowercase(Locale.getDefault())
            ?.replace(Regex("\\s*-\\s+Disc\\s+\\d+\\s*", RegexOption.IGNORE_CASE), "")
            ?.replace(Regex("(\\s+|_+)"), " ")

        return ret
    }

    /**
     * Tries keywords in order and stops at the first one that yields a saved image. Keywords whose
     * generic name is null are skipped. When no keyword produces an image, an Exception carrying
     * failedToScrapeString is thrown, and network or parsing exceptions from Jsoup reach the
     * caller unchanged.
     */
    @Throws(Exception::class)
    fun scrapePreviewMediaByKeywords(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        platformName: String?,
        keywords: List<String>,
        path: String
    ): PlayableItemPreviewMediaIndex {
        var keyword: String
        for (k in keywords) {
            keyword = k
            val genericName = toGenericName(keyword) ?: continue
            // The query combines the generic name, the platform name and fixed search terms, and
            // tbm=isch requests image results.
            val url = "https://www.google.com/search?q=" +
                    URLEncoder.encode(
                        "${genericName} ${platformName} box art wiki",
                        "UTF-8"
                    ) +
                    "&hl=${Locale.getDefault().getLanguageAndCountry()}" +
                    "&tbm=isch"
            val connection = Jsoup.connect(url)
            connection.userAgent(
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 " +
                        "(KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36"
            )
            connection.timeout(16000)
            // Cookies looked up in the shared cache for this URL are attached when found;
            // otherwise the request is sent without cookies.
            val baseURLStringCookies = getCookiesFromURLStringFromCache(
                url,
                baseURLStringCookiesCache
            )
            if (baseURLStringCookies != null) {
                connection.cookies(baseURLStringCookies)
            }
            val doc = connection.get()
            // Each matched anchor is a candidate result link. Only hrefs on en.wikipedia.org are
            // followed, and the first one that leads to a saved image ends the loop for this
            // keyword.
            val infoboxImage = doc.select("a[jsname=uy6ald]")
            var saved = false
            for (info in infoboxImage) {
                val imageURL = info.attr("href")
                if (!imageURL.contains("en.wikipedia.org")) {
                    continue
                }
                Log.d("daijishou_scraper", imageURL)
                // Runs three requests in sequence: the Wikipedia article, the file page linked
                // from its infobox image, and the image itself. If the article has no infobox
                // image link, or the file page has no image, this candidate is skipped.
                val imageLink = Jsoup.connect(imageURL).get().selectFirst("td.infobox-image a")
                    ?: continue
                Log.d(
                    "daijishou_scraper",
                    "https://en.wikipedia.org${imageLink?.attr("href")}"
                )
                val img = Jsoup.connect(
                    "https://en.wikipedia.org${
                        imageLink?.attr(
                            "href"
                        )
                    }"
                ).get().selectFirst("div#file img")
                    ?: continue
                // Prepend the scheme to the src attribute
                val imgSrc = "https:" + img?.attr("src")
                // path is used as a plain prefix, so it must end with a separator for the file to
                // land inside that directory.
                val boxArtFullPath = "${path}${boxArtFilename}"

                // The 360 argument is passed through to saveURLImageToPath. Only the bare
                // filename, not the full path, is stored on the index.
                saveURLImageToPath(
                    imgSrc,
                    boxArtFullPath,
                    360
                )
                playableItemPreviewMediaIndex.boxArtPath = boxArtFilename
                saved = true
                break
            }
            // Returns after the first keyword whose image was saved; otherwise the next keyword is
            // tried, and the exception below is thrown when none yields an image.
            if (saved) return playableItemPreviewMediaIndex
        }
        throw Exception(failedToScrapeString)
    }

    /**
     * Returns an HTML fragment: the snippet text, a <br>, then review and attribute rows whose
     * markup depends on which selector matched. Keywords are tried in order. A cached URL returns
     * at once, a cached miss moves on to the next keyword, and an Exception with
     * failedToScrapeString is thrown when every keyword fails.
     */
    @Throws(Exception::class)
    fun scrapeDescriptionByPlatformNameAndKeywords(
        platformName: String?,
        keywords: List<String>
    ): String {
        lateinit var keyword: String
        for (key in keywords) {
            keyword = key

            var retDesc: String? = null

            val genericName = toGenericName(keyword) ?: continue
            // No extra search terms are added here, and the platform name is appended only when
            // present, so "halo" with platform "Xbox" searches for "halo Xbox".
            val query = genericName + (
                    if (platformName == null)
                        ""
                    else
                        " ${platformName}")
            val url = "https://www.google.com/search?q=" +
                    URLEncoder.encode(
                        query,
                        "UTF-8"
                    ) +
                    "&hl=${Locale.getDefault().getLanguageAndCountry()}"

            // containsKey is checked before reading because a stored null means a recorded miss,
            // not an absent entry. In that case the elvis continue skips straight to the next
            // keyword.
            if (uRLStringToResultCache.containsKey(url)) {
                retDesc = uRLStringToResultCache[url] ?: continue
                return retDesc
            }

            var connection = Jsoup.connect(url)
            connection.userAgent(
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 " +
                        "(KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36"
            )
            connection.timeout(16000)
            var baseURLStringCookies = getCookiesFromURLStringFromCache(
                url,
                baseURLStringCookiesCache
            )
            if (baseURLStringCookies != null) {
                connection.cookies(baseURLStringCookies)
            }
            var doc = connection.get()

            // Follow the first result link, if any
            val searchResult = doc.selectFirst("a.ct5Ked")
            // When a result link is present, the description is read from that page instead of the
            // search page. Its href is relative, so the Google host is prepended, and its cookies
            // are looked up separately.
            if (searchResult != null) {
                val resultURL = "https://www.google.com${searchResult.attr("href")}"
                connection = Jsoup.connect(resultURL)
                connection.userAgent(
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 " +
                            "(KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36"
                )
                connection.timeout(16000)
                baseURLStringCookies = getCookiesFromURLStringFromCache(
                    resultURL,
                    baseURLStringCookiesCache
                )
                if (baseURLStringCookies != null) {
                    connection.cookies(baseURLStringCookies)
                }
                doc = connection.get()
            }

            // Identify description parent element
            var desc = doc?.selectFirst(".zsYMMe+ span")
            // table records which selector matched, so the when below knows which row layout to
            // read. The order of these checks decides which layout wins when several would match.
            var table = 1
            if (desc == null) {
                desc = doc?.selectFirst(".ILfuVd span")
                table = 2
            }
            // also runs whatever the result is, so table is set even when this selector misses
            // too. That value goes unused, because a null desc leads to the continue below.
            if (desc == null) desc = doc?.selectFirst("div.kno-rdesc span").also { table = 3 }
            if (desc == null) desc = doc?.selectFirst(
                "div.kno-rdesc span").also { table = 4 }

            // Storing null marks this URL as a miss, so a later call within the expiry window
            // skips it without a request.
            if (desc == null) {
                uRLStringToResultCache[url] = null
                continue
            }

            retDesc = desc.text().toString()
            retDesc += "<br>"

            var _data: Elements
            // Each branch appends "<br>"-separated rows of a bold name and a value to the snippet.
            // A table value with no branch returns the snippet and its trailing <br> alone.
            when (table) {
                1 -> {
                    // Reviews
                    _data = doc.select(".NY3LVe")
                    var _res = ""

                    for (i in _data.indices) {
                        // The Reviews heading is added only when there is at least one review, and
                        // the last review gets no separator. Two rows give "<b>A</b>:
                        // 9/10,&nbsp;&nbsp;<b>B</b>: 8/10".
                        if (i == 0) _res += "<br><a href=\"\"><b>Reviews</b></a>: "

                        val metrica = _data?.get(i)?.selectFirst(".wDgjf")?.text()
                        val value = _data?.get(i)?.selectFirst(".IZACzd")?.text()

                        if (i == _data.size - 1) _res += "<b>$metrica</b>: $value"
                        else _res += "<b>$metrica</b>: $value" + ",&nbsp;&nbsp;"
                    }

                    // Attribute rows
                    _data = doc.select(".rVusze")

                    // Each attribute row becomes its own line after the reviews, in the form
                    // "<br><a href=""><b>Name</b></a> value".
                    for (i in _data.indices) {
                        val metrica = _data?.get(i)?.selectFirst(".w8qArf")?.text()
                        val value = _data?.get(i)?.selectFirst(".kno-fv")?.text()

                        _res += "<br><a href=\"\"><b>$metrica</b></a> $value"
                    }
                    retDesc += _res
                }
                3 -> {
                    // Attribute rows, only those with a name
                    _data = doc.select(".UDZeY").select(".wDYxhc")

                    for (i in _data.indices) {
                        val metrica = _data[i].selectFirst(".w8qArf")?.text()
                        var value: String? = null

                        if (metrica !== null) {
                            value = _data[i].selectFirst(".kno-fv")?.text()
                            retDesc += "<br><a href=\"\"><b>$metrica</b></a> $value"
                        }
                    }
                }
                2 -> {
                    // Attribute rows
                    _data = doc.select(".V3FYCf").select(".zloOqf")

                    for (i in _data.indices) {
                        val metrica = _data[i].selectFirst(".w8qArf")?.text()
                        val value = _data[i].selectFirst(".kno-fv")?.text()
                        retDesc += "<br><a href=\"\"><b>$metrica</b></a> $value"
                    }
                }
            }

            // Only successful results reach this point, so the cache now holds the full HTML
            // fragment for this URL.
            uRLStringToResultCache[url] = retDesc
            return retDesc
        }
        throw Exception(failedToScrapeString)
    }
}
