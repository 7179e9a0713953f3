/*
 * Settings shared by scrapers: output filenames for the three preview media, image encoding, a
 * per-site cookie cache, and the Jsoup timeout (milliseconds, 16 s by default) and user agent.
 */
package com.beltazo.daijishou.scraper.v2

import android.graphics.Bitmap

import net.jodah.expiringmap.ExpiringMap

data class ScraperConfig(
    val boxArtFilename: String,
    val snapshotFilename: String,
    val titleFilename: String,
    val scraperFormat: Bitmap.CompressFormat,
    val scraperQuality: Int,
    val baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>,
    val jsoupConnectTimeout: Int = 16000,
    val jsoupUserAgent: String = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36"
)
