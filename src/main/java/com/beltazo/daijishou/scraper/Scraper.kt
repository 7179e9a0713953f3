/*
 * Downloads and shrinks remote images for saving to files, and fetches the cookies a site sets,
 * caching them per host in an ExpiringMap. The media checks look at a preview index's box art and
 * snapshot paths. The resize step chooses target dimensions from the image's aspect ratio and
 * refuses to enlarge.
 */
package com.beltazo.daijishou.scraper

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex

import java.io.FileOutputStream
import java.net.URL

import net.jodah.expiringmap.ExpiringMap

import org.jsoup.Jsoup

fun hasAllMedia(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex): Boolean {
    return playableItemPreviewMediaIndex.boxArtPath != null && playableItemPreviewMediaIndex.snapshotPath != null && playableItemPreviewMediaIndex.boxArtPath != null
}

fun hasAnyMedia(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex): Boolean {
    return playableItemPreviewMediaIndex.boxArtPath != null || playableItemPreviewMediaIndex.snapshotPath != null || playableItemPreviewMediaIndex.boxArtPath != null
}

fun hasNotAnyMedia(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex): Boolean {
    return playableItemPreviewMediaIndex.boxArtPath == null || playableItemPreviewMediaIndex.snapshotPath == null || playableItemPreviewMediaIndex.boxArtPath == null
}

/**
 * Keeps only the scheme and host and drops any port, path and query, so every page on one host
 * shares a single cache key.
 */
fun getBaseURLStringFromURL(uRL: URL): String {
    return uRL.protocol + "://" + uRL.host
}

/**
 * Returns the cookies set by a GET of the site root, fetched at most once per base URL while the
 * cache entry lives. A network failure, an HTTP error status or the 16 second timeout throws out
 * of the call, and nothing is cached for that host.
 */
fun getCookiesFromURLStringFromCache(
    uRLString: String,
    baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>
): Map<String, String>? {
    val url = URL(uRLString)
    val baseURLString = getBaseURLStringFromURL(url)
    if (baseURLStringCookiesCache.containsKey(baseURLString)) {
        return baseURLStringCookiesCache[baseURLString]
    }

    if (!baseURLStringCookiesCache.containsKey(baseURLString)) {
        baseURLStringCookiesCache[baseURLString] =
            Jsoup.connect(baseURLString)
                .userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                .timeout(16_000)
                .execute().cookies()
    }
    return baseURLStringCookiesCache[baseURLString]
}


// Scales so the shorter edge equals shortEdgeSize; returns the original image instead of upscaling.
fun getResizedBitmap(image: Bitmap, shortEdgeSize: Int): Bitmap? {
    var width = shortEdgeSize
    var height = shortEdgeSize

    val ratioToSetWidth = image.width.toFloat()

    // The ratio is height over width. For a 1920x1080 image with size 720, the ratio is 0.5625, so
    // the else branch sets width to 720 / 0.5625 = 1280 and keeps height 720, giving 1280x720.
    val ratioBetweenTwo = image.height / ratioToSetWidth

    if (ratioBetweenTwo > 1) {
        height = (shortEdgeSize * ratioBetweenTwo).toInt()
    } else {
        width = (shortEdgeSize / ratioBetweenTwo).toInt()
    }

    // For a 640x480 image with size 720, the target would be 960x720, which is larger than the
    // source, so the image is returned unchanged.
    return if (width > image.width || height > image.height) {
        image
    } else {
        Bitmap.createScaledBitmap(image, width, height, true)
    }
}


fun saveURLImageToPath(url: String, path: String, shortEdgeSize: Int = 720) {
    // The use blocks close both the network stream and the output file even if decoding or
    // compression throws. Any existing file at path is overwritten at quality 100.
    URL(url).openStream().use { inputStream ->
        val bitmap = getResizedBitmap(BitmapFactory.decodeStream(inputStream), shortEdgeSize)!!
        FileOutputStream(path).use { bitmap.compress(Constants.scraperFormat, 100, it) }
    }
}
