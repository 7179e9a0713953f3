/*
 * Sends each kind of scrape across an ordered list of source strings. Most lookups return the
 * first non-null or non-empty result, keyword scraping gathers results from all sources, and
 * preview media scraping keeps trying sources until the item's index holds all three kinds. Each
 * scraper is built on first use and then reused, and all of them share one ScraperConfig that
 * holds the cookie cache. For preview media, the shared index.json is loaded, passed from source
 * to source, and written back only when it ends up holding some media. Top-level helpers check
 * index completeness, fetch and cache cookies for each host, and download, resize and save images.
 */
package com.beltazo.daijishou.scraper

import android.graphics.BitmapFactory
import android.net.Uri

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.Genre
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import com.beltazo.daijishou.scraper.v2.impl.ArcadeItaliaScraper
import com.beltazo.daijishou.scraper.v2.impl.BingScraper
import com.beltazo.daijishou.scraper.v2.impl.IGDBScraper
import com.beltazo.daijishou.scraper.v2.impl.LibRetroScraper
import com.beltazo.daijishou.scraper.v2.impl.RawPico8Scraper
import com.beltazo.daijishou.scraper.v2.impl.dsess.DSESS
import com.beltazo.daijishou.scraper.v2.impl.dsess.DSESSScraper
import com.beltazo.daijishou.scraper.v2.impl.google.GoogleKGSearchScraper
import com.beltazo.daijishou.scraper.v2.impl.google.GoogleScraper

import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import net.jodah.expiringmap.ExpiringMap

import org.jsoup.Jsoup

/**
 * Runs a platform's scraper sources in their listed order. A source is a fixed name such as
 * "ARCADE_ITALIA", or a prefix followed by what that scraper needs: "LIBRETRO:<system name>",
 * "IGDB:<query>" or a whole "DSESS:..." string. Preview media go to box_art.png, snapshot.png and
 * title.png under the item's preview media path, listed in its index.json. Each site's scraper
 * takes its URLs from its config.
 */
class ScraperManager(
    val application: DaijishouApplication,
    private val arcadeItaliaConfig: ArcadeItaliaScraper.Config = ArcadeItaliaScraper.Config(),
    private val bingConfig: BingScraper.Config = BingScraper.Config(),
    private val googleConfig: GoogleScraper.Config = GoogleScraper.Config(),
    private val googleKGSearchConfig: GoogleKGSearchScraper.Config? = null,
    private val libRetroConfig: LibRetroScraper.Config = LibRetroScraper.Config(),
) {
    private val logger = application.logger

    /**
     * One config is passed to every scraper, so they all share the same filenames, encoding and
     * cookie cache. The cache holds at most 64 base URLs, and each entry expires 30 minutes after
     * it is stored.
     */
    private val config = ScraperConfig(
        boxArtFilename = "box_art.png",
        snapshotFilename = "snapshot.png",
        titleFilename = "title.png",
        scraperFormat = Constants.scraperFormat,
        scraperQuality = 100,
        baseURLStringCookiesCache = ExpiringMap.builder()
            .maxSize(64)
            .expiration(30, TimeUnit.MINUTES)
            .build()
    )

    /**
     * Lazy delegates keep a scraper from being constructed until a source that needs it is
     * actually listed.
     */
    private val arcadeItaliaScraper by lazy { ArcadeItaliaScraper(application, config, arcadeItaliaConfig) }
    private val bingScraper by lazy { BingScraper(application, config, bingConfig) }
    private val googleScraper by lazy { GoogleScraper(application, config, googleConfig) }
    // Its default config builds an HTTP transport, so it is made only when the source is first used.
    private val googleKGSearchScraper by lazy {
        GoogleKGSearchScraper(application, config, googleKGSearchConfig ?: GoogleKGSearchScraper.Config())
    }
    private val igdbScraper by lazy { IGDBScraper(application, config) }
    private val libRetroScraper by lazy { LibRetroScraper(application, config, libRetroConfig) }
    private val rawPico8Scraper by lazy { RawPico8Scraper(application, config) }
    val dsessScraper by lazy { DSESSScraper(application, config) }

    /**
     * Only ARCADE_ITALIA entries can produce a name, and other entries give null and are skipped.
     * For example, ["BING", "ARCADE_ITALIA"] skips BING and returns whatever Arcade Italia finds.
     */
    fun scrapeNameByName(scraperSources: List<String>, name: String): String? {
        for (scraperSource in scraperSources) {
            val scrapedName = when (scraperSource) {
                ARCADE_ITALIA_SCRAPER_SOURCE -> arcadeItaliaScraper.scrapeNameByName(name)
                else -> null
            }
            if (scrapedName != null) return scrapedName
        }
        return null
    }

    fun scrapeScraperKeywordsByName(scraperSources: List<String>, name: String): List<String> {
        val keywords = mutableListOf<String>()
        for (scraperSource in scraperSources) {
            when (scraperSource) {
                ARCADE_ITALIA_SCRAPER_SOURCE -> keywords.addAll(arcadeItaliaScraper.scrapeScraperKeywordsByName(name))
            }
        }
        // Keywords from every ARCADE_ITALIA entry are merged, and distinct keeps the first
        // occurrence of each in order.
        return keywords.distinct()
    }

    /**
     * Returns null both when index.json is absent and when it cannot be read or parsed; the second
     * case is logged. The caller then starts from an empty index.
     */
    fun getPlayableItemPreviewMediaIndexFromPath(path: String): PlayableItemPreviewMediaIndex? {
        val indexFile = File(path + INDEX_FILENAME)
        if (!indexFile.exists()) return null
        return try {
            Json.decodeFromString(PlayableItemPreviewMediaIndex.serializer(), indexFile.readText())
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            null
        }
    }

    /**
     * @return true if a source that reads the file is listed and the item has any preview media
     * afterwards.
     */
    fun scrapePreviewMediaByFileUri(scraperSources: List<String>, platformName: String?, fileUri: Uri, path: String): Boolean {
        // Without a RAW_PICO8 entry nothing is scraped, no directory is created and nothing is
        // written. Other listed sources pass the index through unchanged, so they never stop the
        // loop early.
        if (RAW_PICO8_SCRAPER_SOURCE !in scraperSources) return false
        return scrapePreviewMedia(scraperSources, path) { scraperSource, index ->
            when (scraperSource) {
                RAW_PICO8_SCRAPER_SOURCE -> rawPico8Scraper.scrapePreviewMediaByFileUri(index, fileUri, path)
                else -> index
            }
        }
    }

    /**
     * @return true if the item has any preview media afterwards.
     */
    fun scrapePreviewMediaByKeywords(scraperSources: List<String>, platformName: String?, keywords: List<String>, path: String): Boolean {
        // Bing, Google and DSESS receive the platform name. LIBRETRO receives only the text after
        // its prefix, so "LIBRETRO:Some System" passes "Some System". DSESS receives the whole
        // source string. Unknown sources return the index unchanged.
        return scrapePreviewMedia(scraperSources, path) { scraperSource, index ->
            when {
                scraperSource == ARCADE_ITALIA_SCRAPER_SOURCE -> arcadeItaliaScraper.scrapePreviewMediaByKeywords(index, keywords, path)
                scraperSource == BING_SCRAPER_SOURCE -> bingScraper.scrapePreviewMediaByKeywords(index, platformName, keywords, path)
                scraperSource == GOOGLE_SCRAPER_SOURCE -> googleScraper.scrapePreviewMediaByKeywords(index, platformName, keywords, path)
                scraperSource.startsWith(LIBRETRO_SCRAPER_SOURCE_PREFIX) ->
                    libRetroScraper.scrapePreviewMediaByKeywords(index, scraperSource.removePrefix(LIBRETRO_SCRAPER_SOURCE_PREFIX), keywords, path)
                scraperSource.startsWith(DSESS_SCRAPER_SOURCE_PREFIX) ->
                    dsessScraper.scrapePreviewMediaByKeywords(index, scraperSource, platformName, keywords, path)
                else -> index
            }
        }
    }

    /**
     * Sources are tried until the index holds every kind of media. The index is written only
     * when it holds some.
     */
    private fun scrapePreviewMedia(
        scraperSources: List<String>,
        path: String,
        scrapeBySource: (String, PlayableItemPreviewMediaIndex) -> PlayableItemPreviewMediaIndex
    ): Boolean {
        // The directory has to exist before any scraper writes image files or the index into it.
        File(path).mkdirs()
        // Starting from the stored index keeps media found in earlier runs, and a complete stored
        // index means no source is called at all.
        var index = getPlayableItemPreviewMediaIndexFromPath(path) ?: PlayableItemPreviewMediaIndex()
        for (scraperSource in scraperSources) {
            if (index.hasAllMedia()) break
            try {
                // When a source throws, the failure is logged, the index from the previous step is
                // kept, and the next source is still tried.
                index = scrapeBySource(scraperSource, index)
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
            }
        }
        // On false the existing index.json is left untouched. Any index that holds media,
        // including one that was only loaded, is written back in full.
        if (!index.hasAnyMedia()) return false
        File(path + INDEX_FILENAME).writeText(
            Json.encodeToString(PlayableItemPreviewMediaIndex.serializer(), index)
        )
        return true
    }

    /**
     * Only DSESS entries are consulted, and the first one that gives a non-empty list wins. With
     * no DSESS entry, or only empty results, the list is empty.
     */
    fun scrapeGenresByKeywords(scraperSources: List<String>, platformName: String?, keywords: List<String>): List<Genre> {
        for (scraperSource in scraperSources) {
            if (scraperSource.startsWith(DSESS_SCRAPER_SOURCE_PREFIX)) {
                val genres = dsessScraper.scrapeGenresByKeywords(scraperSource, platformName, keywords)
                if (genres.isNotEmpty()) return genres
            }
        }
        return listOf()
    }

    /**
     * Throws when no source gives a description.
     */
    fun scrapeDescriptionByPlatformNameAndKeywords(scraperSources: List<String>, platformName: String?, useKeywordStrings: List<String>): String {
        // Each source's exception is caught and logged, so a failing source falls through to the
        // next one, just as a null result does.
        for (scraperSource in scraperSources) {
            val description = try {
                when {
                    scraperSource == ARCADE_ITALIA_SCRAPER_SOURCE -> arcadeItaliaScraper.scrapeDescriptionByKeywords(useKeywordStrings)
                    // This first access constructs the GOOGLE_KG_SEARCH scraper, using the default
                    // config when none was supplied.
                    scraperSource == GOOGLE_KG_SEARCH_SCRAPER_SOURCE ->
                        googleKGSearchScraper.scrapeDescriptionByPlatformNameAndKeywords(platformName, useKeywordStrings)
                    scraperSource.startsWith(DSESS_SCRAPER_SOURCE_PREFIX) ->
                        scrapeDSESSTargetByKeywords(scraperSource, DSESS.Scraper.TARGET_DESCRIPTION, platformName, useKeywordStrings)
                    else -> null
                }
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
                null
            }
            if (description != null) return description
        }
        throw Exception(application.getString(R.string.scraper_failed_to_scrape_message))
    }

    /**
     * Unlike description scraping, an exception from any source here is not caught and reaches the
     * caller.
     */
    fun scrapeYoutubeVideoIdByKeywords(scraperSources: List<String>, platformName: String?, keywords: List<String>): String? {
        for (scraperSource in scraperSources) {
            val videoId = when {
                scraperSource == ARCADE_ITALIA_SCRAPER_SOURCE -> arcadeItaliaScraper.scrapeYoutubeVideoIdByKeywords(keywords)
                scraperSource.startsWith(IGDB_SCRAPER_SOURCE_PREFIX) ->
                    igdbScraper.scrapeYoutubeVideoIdByKeywords(scraperSource.removePrefix(IGDB_SCRAPER_SOURCE_PREFIX), keywords)
                scraperSource.startsWith(DSESS_SCRAPER_SOURCE_PREFIX) ->
                    dsessScraper.scrapeYoutubeVideoIdByKeywords(scraperSource, platformName, keywords)
                else -> null
            }
            if (videoId != null) return videoId
        }
        return null
    }

    /**
     * Parses the DSESS string and gives up when its scraper target differs from the requested one.
     * Otherwise it tries each keyword in order, using the DSESS generic name of the keyword when
     * there is one and the raw keyword when there is not. A null result or a logged exception
     * moves on to the next keyword, and the first non-null text is returned.
     */
    private fun scrapeDSESSTargetByKeywords(dsessString: String, target: DSESS.Scraper, platformName: String?, keywords: List<String>): String? {
        val dsess = dsessScraper.getDSESSFromDSESSString(dsessString)
        if (dsess.dsessParts.scraper != target) return null
        for (keyword in keywords) {
            try {
                return dsess.scrape(dsess.toGenericName(keyword) ?: keyword, platformName, Locale.getDefault()) ?: continue
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
            }
        }
        return null
    }

    companion object {
        const val ARCADE_ITALIA_SCRAPER_SOURCE = "ARCADE_ITALIA"
        const val BING_SCRAPER_SOURCE = "BING"
        const val GOOGLE_SCRAPER_SOURCE = "GOOGLE"
        const val GOOGLE_KG_SEARCH_SCRAPER_SOURCE = "GOOGLE_KG_SEARCH"
        const val RAW_PICO8_SCRAPER_SOURCE = "RAW_PICO8"
        /**
         * Prefixes include the colon, so removePrefix leaves just the argument that follows it.
         */
        const val LIBRETRO_SCRAPER_SOURCE_PREFIX = "LIBRETRO:"
        const val IGDB_SCRAPER_SOURCE_PREFIX = "IGDB:"
        const val DSESS_SCRAPER_SOURCE_PREFIX = "DSESS:"
        /**
         * Appended directly to the item path, so that path is expected to end with a separator.
         */
        private const val INDEX_FILENAME = "index.json"
    }
}

/**
 * True only when box art, snapshot and title paths are all set; the scrape loop stops on this.
 */
fun PlayableItemPreviewMediaIndex.hasAllMedia(): Boolean {
    return (this.boxArtPath != null) &&
           (this.snapshotPath != null) &&
           (this.titlePath != null)
}

/**
 * True when at least one of the three paths is set, which decides whether the index is written.
 */
fun PlayableItemPreviewMediaIndex.hasAnyMedia(): Boolean {
    return (this.boxArtPath != null) ||
           (this.snapshotPath != null) ||
           (this.titlePath != null)
}

/**
 * The exact negation of hasAnyMedia.
 */
fun PlayableItemPreviewMediaIndex.hasNotAnyMedia(): Boolean {
    return (this.boxArtPath == null) &&
           (this.snapshotPath == null) &&
           (this.titlePath == null)
}

fun getBaseURLStringFromURL(uRL: URL): String {
    return uRL.protocol + "://" + uRL.host
}

/**
 * Cookies are cached per base URL. On a miss, one GET is sent to the base URL with a desktop
 * browser user agent and a 16-second timeout, and the response cookies are stored. Errors from
 * parsing the URL or from the request propagate to the caller.
 */
fun getCookiesFromURLStringFromCache(
    uRLString: String,
    baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>
): Map<String, String>? {
    val url = URL(uRLString)
    val baseURLString = getBaseURLStringFromURL(url)
    if (baseURLStringCookiesCache.containsKey(baseURLString)) {
        return baseURLStringCookiesCache[baseURLString]
    } else {
        if (!baseURLStringCookiesCache.containsKey(baseURLString)) {
            val document  = Jsoup.connect(baseURLString)
                .userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36")
                .timeout(16_000)
                .execute()
            baseURLStringCookiesCache[baseURLString] = document.cookies()
        }

        return baseURLStringCookiesCache[baseURLString]
    }
}

/**
 * Downloads and decodes the image, passes it to getResizedBitmap with the short-edge size (720 by
 * default), and writes it at quality 100 in the shared scraper format. Here path is the full file
 * path, and any existing file there is overwritten.
 */
fun saveURLImageToPath(url: String,
                       path: String,
                       shortEdgeSize: Int = 720) {
    val bitmap = URL(url).openStream().use { stream -> BitmapFactory.decodeStream(stream) }
    val compressedBitmap = getResizedBitmap(bitmap, shortEdgeSize)

    FileOutputStream(path).use { outputStream ->
        compressedBitmap.compress(Constants.scraperFormat,
                100,
                outputStream)
    }
}
