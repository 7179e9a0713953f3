package com.beltazo.daijishou.scraper

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex

import java.io.FileOutputStream
import java.net.URL

import net.jodah.expiringmap.ExpiringMap

import org.jsoup.Jsoup

fun PlayableItemPreviewMediaIndex.hasAllMedia(): Boolean {
    return (this.boxArtPath != null) &&
           (this.snapshotPath != null) &&
           (this.boxArtPath != null)
}

fun PlayableItemPreviewMediaIndex.hasAnyMedia(): Boolean {
    return (this.boxArtPath != null) ||
           (this.snapshotPath != null) ||
           (this.boxArtPath != null)
}

fun PlayableItemPreviewMediaIndex.hasNotAnyMedia(): Boolean {
    return (this.boxArtPath == null) ||
           (this.snapshotPath == null) ||
           (this.boxArtPath == null)
}

fun getBaseURLStringFromURL(uRL: URL): String {
    return uRL.protocol + "://" + uRL.host
}

fun getCookiesFromURLStringFromCache(
    uRLString: String,
    baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>
): Map<String, String>? {
    val url = URL(uRLString)
    val baseURLString = getBaseURLStringFromURL(url)
    // Cookies are cached per protocol and host, so every URL on one site shares one fetch until
    // the entry expires, whatever its port or path.
    if (baseURLStringCookiesCache.containsKey(baseURLString)) {
        return baseURLStringCookiesCache[baseURLString]
    } else {
        if (!baseURLStringCookiesCache.containsKey(baseURLString)) {
            // A timeout or an HTTP failure throws out of here and caches nothing.
            val document  = Jsoup.connect(baseURLString)
                .userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                .timeout(16_000)
                .execute()
            baseURLStringCookiesCache[baseURLString] = document.cookies()
        }

        return baseURLStringCookiesCache[baseURLString]
    }
}

//resize so that the short edge becomes shortEdgeSize
fun getResizedBitmap(image: Bitmap, shortEdgeSize: Int): Bitmap {
    //first get scale factor
    val scaleFactor = image.height.toFloat() / image.width
    // E.g. 1920x1080 with 720 gives 1280x720, and 1080x1920 gives 720x1280. A square takes the
    // else branch.
    val destSize: Pair<Int, Int> = if (scaleFactor > 1) {
        Pair(shortEdgeSize, (shortEdgeSize * scaleFactor).toInt())
    } else {
        Pair((shortEdgeSize / scaleFactor).toInt(), shortEdgeSize)
    }

    //only scale down, never up
    if ((destSize.second > image.height) || (destSize.first > image.width)) {
        // This returns the same instance whenever scaling would enlarge either edge.
        return image
    }

    return Bitmap.createScaledBitmap(image, destSize.first, destSize.second, true)
}

fun saveURLImageToPath(url: String,
                       path: String,
                       shortEdgeSize: Int = 720) {
    val stream = URL(url).openStream()
    val bitmap = BitmapFactory.decodeStream(stream)
    val compressedBitmap = getResizedBitmap(bitmap, shortEdgeSize)

    // This is always written at quality 100, not at a per-scraper quality.
    compressedBitmap.compress(Constants.scraperFormat,
            100,
            FileOutputStream(path))
}
