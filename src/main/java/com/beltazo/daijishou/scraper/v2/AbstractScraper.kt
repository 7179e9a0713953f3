/*
 * Base class for scrapers that holds the application and a ScraperConfig and provides helpers for
 * saving preview images and fetching per-site cookies. An image is downloaded, decoded, shrunk to
 * a short-edge size, and then written to a file. Cookies are looked up in an expiring cache keyed
 * by scheme and authority, and Jsoup fetches them only when that key is missing.
 */
package com.beltazo.daijishou.scraper.v2

import android.graphics.BitmapFactory

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.getResizedBitmap

import java.io.FileOutputStream
import java.net.URL

import net.jodah.expiringmap.ExpiringMap

import org.jsoup.Jsoup

abstract class AbstractScraper(val application: DaijishouApplication, val config: ScraperConfig) {
    protected val logger = application.logger


    protected val failedToScrapeString by lazy {
        application.getString(R.string.scraper_failed_to_scrape_message)
    }

    fun hasAllMedia(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex): Boolean {
        return playableItemPreviewMediaIndex.boxArtPath != null && playableItemPreviewMediaIndex.snapshotPath != null && playableItemPreviewMediaIndex.titlePath != null
    }

    fun saveURLImageToPath(url: String, path: String, shortEdgeSize: Int = 720) {
        // The download stream is closed once the image is decoded. An image whose short edge is
        // already below shortEdgeSize is saved at its own size.
        val bmp = getResizedBitmap(URL(url).openStream().use { BitmapFactory.decodeStream(it) }, shortEdgeSize)
        FileOutputStream(path).use { out ->
            bmp.compress(Constants.scraperFormat, 100, out)
        }
    }

    fun getCookiesFromURLStringFromCache(
        uRLString: String,
        baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>
    ): Map<String, String>? {
        val baseURLString = getBaseURLStringFromURL(URL(uRLString))
        if (baseURLStringCookiesCache.containsKey(baseURLString)) {
            return baseURLStringCookiesCache[baseURLString]
        }
        if (!baseURLStringCookiesCache.containsKey(baseURLString)) {
            // On a miss, a GET to the site root with the configured user agent and timeout
            // supplies the cookies. If that request fails, the exception escapes and the cache
            // stays unchanged.
            baseURLStringCookiesCache[baseURLString] =
                Jsoup
                    .connect(baseURLString)
                    .userAgent(config.jsoupUserAgent)
                    .timeout(config.jsoupConnectTimeout)
                    .execute().cookies()
        }
        return baseURLStringCookiesCache[baseURLString]
    }

    fun getBaseURLStringFromURL(
        uRL: URL
    ): String {

        // Path and query are dropped, so every page of a site shares one cache key.
        return uRL.protocol + "://" + uRL.authority
    }
}
