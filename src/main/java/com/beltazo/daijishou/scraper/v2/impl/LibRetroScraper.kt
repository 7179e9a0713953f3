/*
 * Downloads box art, snapshot and title images for a game from the LibRetro thumbnail sets,
 * picking file names from each system's directory listings. resolveSystem reads the listings from
 * the thumbnails website and from the GitHub tree pages once per system. It fills normalNameCache
 * and strictNameCache, which map a normalized key to the listed file name. The scrape methods look
 * keywords up in those caches, so resolveSystem has to run before them.
 * scrapePreviewMediaByKeywords calls it first, tries the website URLs, and falls back to raw
 * GitHub URLs only when the website gives no media. The passed media index is changed in place and
 * returned.
 */
package com.beltazo.daijishou.scraper.v2.impl

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.hasAnyMedia
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import com.beltazo.daijishou.utils.Utils
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.Locale
import org.jsoup.Jsoup

/**
 * Download helpers such as saveURLImageToPath, and the logger and config, come from
 * AbstractScraper.
 */
class LibRetroScraper(
    application: DaijishouApplication,
    config: ScraperConfig,
    private val libRetroConfig: Config = Config()
) : AbstractScraper(application, config) {

    /**
     * The three path fields name the same subfolder under each base URL, so every host is expected
     * to use one folder layout.
     */
    data class Config(
        val boxArtsPath: String = "Named_Boxarts",
        val snapshotsPath: String = "Named_Snaps",
        val titlesPath: String = "Named_Titles",
        val baseUrlWebsite: String = "https://thumbnails.libretro.com/",
        val baseUrlGithub: String = "https://raw.githubusercontent.com/libretro-thumbnails/",
        val baseUrlGithubIndex: String = "https://github.com/libretro-thumbnails/",
        val genericNameRegex: Regex = Constants.toGenericNameRegex,
        val strictGenericNameRegex: Regex = Regex("""^\s*([^\.]*)\s*(?:\.)*.*$""", RegexOption.IGNORE_CASE),
    )

    /**
     * baseURL is the system folder; the other three are that folder plus one media subfolder, each
     * ending in a slash, so a file name plus ".png" can be appended directly.
     */
    data class ResourceLinks(
        val baseURL: String,
        val boxArtURL: String,
        val snapshotURL: String,
        val titleURL: String,
    )

    /**
     * Keyed by system name; each value maps a toGenericName key to the file name as listed.
     */
    private val normalNameCache: Utils.MaxSizeHashMap<String, Map<String, String>> = Utils.MaxSizeHashMap(4)
    /**
     * Same keying as normalNameCache, but the inner keys come from toStrictGenericName.
     */
    private val strictNameCache: HashMap<String, Map<String, String>> = Utils.MaxSizeHashMap(4)

    /**
     * Both maps default to empty, which is what resolveSystem stores for a host whose listing
     * could not be read.
     */
    data class Resolved(
        val strict: Map<String, String> = HashMap(),
        val normal: Map<String, String> = HashMap(),
    )

    fun scrapePreviewMediaByKeywords(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        systemName: String,
        keywords: List<String>,
        path: String,
    ): PlayableItemPreviewMediaIndex {
        // cache all files from libretro baseUrl
        if (resolveSystem(systemName).isNotEmpty()) {
            logger.info(this, "Successfully cached $systemName from LibRetro.")
        }

        /**
         * The website pass tries strict keys before normal keys, so an exact file name is
         * preferred.
         */
        val retWeb = scrapeByKeywordsBaseUrlWebsite(playableItemPreviewMediaIndex, systemName, keywords, path)
        if (hasAnyMedia(retWeb)) {
            return retWeb
        }

        /**
         * The website pass may already have set some fields; the GitHub pass only fills the ones
         * that are still null.
         */
        return scrapeByKeywordsBaseUrlGithub(playableItemPreviewMediaIndex, systemName, keywords, path)
    }

    private fun scrapeByKeywordsBaseUrlGithub(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        systemName: String,
        keywords: List<String>,
        path: String,
    ): PlayableItemPreviewMediaIndex {

        // Downloads go to raw file URLs, not the tree pages that were used for listing.
        val resourceLinks = getResourceLinksBaseUrlGithubRaw(systemName)

        val boxArtFullPath = path + config.boxArtFilename
        val snapshotFullPath = path + config.snapshotFilename
        val titleFullPath = path + config.titleFilename

        // only try once for each media, first match by normal name match
        for (keyword in keywords) {
            // get boxArt, snapshot, and title
            val genericName = toGenericName(keyword)
            // Only the normal key is used here; strict keys play no part in the GitHub pass.
            val normal = normalNameCache[systemName]?.get(genericName)

            if (normal != null) {
                // A field set by an earlier keyword stays as it is, so for each media type the
                // first keyword that downloads wins.
                if (playableItemPreviewMediaIndex.boxArtPath == null) {
                    try {
                        saveURLImageToPath(resourceLinks.boxArtURL + normal + ".png", boxArtFullPath)
                        playableItemPreviewMediaIndex.boxArtPath = config.boxArtFilename
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }
                if (playableItemPreviewMediaIndex.snapshotPath == null) {
                    try {
                        saveURLImageToPath(resourceLinks.snapshotURL + normal + ".png", snapshotFullPath)
                        playableItemPreviewMediaIndex.snapshotPath = config.snapshotFilename
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }
                if (playableItemPreviewMediaIndex.titlePath == null) {
                    try {
                        saveURLImageToPath(resourceLinks.titleURL + normal + ".png", titleFullPath)
                        playableItemPreviewMediaIndex.titlePath = config.titleFilename
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }
            }
        }
        // Removes any partial files left at the three target paths when nothing was recorded in
        // the index.
        if (!hasAnyMedia(playableItemPreviewMediaIndex)) {
            File(boxArtFullPath).delete()
            File(snapshotFullPath).delete()
            File(titleFullPath).delete()
        }

        return playableItemPreviewMediaIndex
    }

    private fun scrapeByKeywordsBaseUrlWebsite(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        systemName: String,
        keywords: List<String>,
        path: String,
    ): PlayableItemPreviewMediaIndex {
        // cache all files from libretro baseUrl
        if (resolveSystem(systemName).isNotEmpty()) {
            // The call also serves as the cache warm-up; later lookups read normalNameCache and
            // strictNameCache directly.
            logger.info(this, "Successfully cached $systemName from LibRetro.")
        }

        val resourceLinks = getResourceLinksBaseUrlWebsite(systemName)

        val snapshotFullPath = path + config.snapshotFilename
        val boxArtFullPath = path + config.boxArtFilename
        val titleFullPath = path + config.titleFilename

        // try match by strict name match first
        for (keyword in keywords) {
            // get boxArt, snapshot, and title
            val normalName = normalNameCache[systemName]?.get(toGenericName(keyword)) ?: continue
            // Keywords with no normal match were already skipped by the line above, even when a
            // strict match would exist. A strict miss only leaves strictName null.
            val strictName = strictNameCache[systemName]?.get(toStrictGenericName(keyword))
            if (playableItemPreviewMediaIndex.boxArtPath == null) {
                try {
                    if (strictName == null) {
                        // Throwing sends control into the catch, so a missing strict name and a
                        // failed strict download both fall through to the normal-name attempt.
                        throw IOException("Next step.")
                    }
                    saveURLImageToPath(resourceLinks.boxArtURL + strictName + ".png", boxArtFullPath, 360)
                    playableItemPreviewMediaIndex.boxArtPath = config.boxArtFilename
                } catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                    // if strictName fails, use normal name
                    try {
                        // This is the second attempt for box art; if it also fails, the field
                        // stays null and the next keyword may try again.
                        saveURLImageToPath(resourceLinks.boxArtURL + normalName + ".png", boxArtFullPath, 360)
                        playableItemPreviewMediaIndex.boxArtPath = config.boxArtFilename
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }
            }
            if (playableItemPreviewMediaIndex.snapshotPath == null) {
                try {
                    if (strictName == null) {
                        throw IOException("Next step.")
                    }
                    saveURLImageToPath(resourceLinks.snapshotURL + strictName + ".png", snapshotFullPath, 360)
                    playableItemPreviewMediaIndex.snapshotPath = config.snapshotFilename
                } catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                    // if strictName fails, use normal name
                    try {
                        saveURLImageToPath(resourceLinks.snapshotURL + normalName + ".png", snapshotFullPath, 360)
                        playableItemPreviewMediaIndex.snapshotPath = config.snapshotFilename
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }
            }
            if (playableItemPreviewMediaIndex.titlePath == null) {
                try {
                    if (strictName == null) {
                        throw IOException("Next step.")
                    }
                    saveURLImageToPath(resourceLinks.titleURL + strictName + ".png", titleFullPath, 360)
                    playableItemPreviewMediaIndex.titlePath = config.titleFilename
                } catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                    // if strictName fails, use normal name
                    try {
                        saveURLImageToPath(resourceLinks.titleURL + normalName + ".png", titleFullPath, 360)
                        playableItemPreviewMediaIndex.titlePath = config.titleFilename
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                    }
                }
            }
        }

        return playableItemPreviewMediaIndex
    }

    /**
     * Returns only the normal map; the strict map is reached through strictNameCache.
     */
    private fun resolveSystem(systemName: String): Map<String, String> {
        val cache = normalNameCache[systemName]
        // Any non-null entry counts as a hit, including an empty map cached after both hosts
        // failed, so a failed system is not fetched again while the entry stays.
        if (cache != null) return cache

        // GitHub is listed before the website, and a failure on either host becomes an empty
        // Resolved instead of ending the merge.
        val github = resolveSystemBaseUrlGithub(systemName) ?: Resolved()
        val website = resolveSystemBaseUrlWebsite(systemName) ?: Resolved()
        // on duplicate keys the github entry wins
        val strict = website.strict + github.strict
        val normal = website.normal + github.normal
        // Both caches are written together so the scrape methods find matching entries for the
        // system.
        normalNameCache[systemName] = normal
        strictNameCache[systemName] = strict
        return normal
    }

    private fun resolveSystemBaseUrlWebsite(systemName: String): Resolved? {
        val strict = HashMap<String, String>()
        val normal = HashMap<String, String>()

        try {
            val resourceLinks = getResourceLinksBaseUrlWebsite(systemName)
            // In Jsoup, maxBodySize(0) removes the body size limit, so long listings are read in
            // full.
            val boxArtA = Jsoup.connect(resourceLinks.boxArtURL).maxBodySize(0).get()
            val snapshotA = Jsoup.connect(resourceLinks.snapshotURL).maxBodySize(0).get()
            val titleA = Jsoup.connect(resourceLinks.titleURL).maxBodySize(0).get()

            // collect file links from the boxArt, snapshot and title listings
            val elems = listOf(
                boxArtA.select("a"),
                snapshotA.select("a"),
                titleA.select("a"))
                .flatten()

            // Links from all three listings share one map, so an entry found only in the snapshot
            // listing still produces a key.
            for (elem in elems) {
                val href = elem.attr("href")
                // Whatever comes before the first ".png" is kept, still URL-encoded; for
                // "A%20B.png" gameName is "A%20B", which is later joined back onto the URL.
                val gameName = href
                    .split(".png")[0]
                // Keys come from the decoded name, so "A%20B" becomes the strict key "AB", while
                // the stored value stays encoded.
                val genericGameName = toGenericName(URLDecoder.decode(gameName, "UTF-8"))
                val strictGameName = toStrictGenericName(URLDecoder.decode(gameName, "UTF-8"))
                // The first link seen for a key wins; box art links come before snapshot and title
                // links.
                if (genericGameName != null && !normal.containsKey(genericGameName))
                    normal[genericGameName] = gameName
                if (!strict.containsKey(strictGameName))
                    strict[strictGameName] = gameName
            }
            return Resolved(strict, normal)
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
        }
        // Null tells resolveSystem to use empty maps for this host.
        return null
    }

    private fun resolveSystemBaseUrlGithub(systemName: String): Resolved? {
        val strict = HashMap<String, String>()
        val normal = HashMap<String, String>()

        try {
            val resourceLinks = getResourceLinksBaseUrlGithub(systemName)
            // The selector reads file entries from the GitHub tree page markup; if that markup
            // changes, the lists come out empty and no exception is raised.
            val boxArtA = Jsoup.connect(resourceLinks.boxArtURL).get()
            val snapshotA = Jsoup.connect(resourceLinks.snapshotURL).get()
            val titleA = Jsoup.connect(resourceLinks.titleURL).get()

            // collect file links from the boxArt, snapshot and title listings
            val elems = listOf(
                boxArtA.select("div.Details > div[role=grid] div[role=row] a.Link--primary"),
                snapshotA.select("div.Details > div[role=grid] div[role=row] a.Link--primary"),
                titleA.select("div.Details > div[role=grid] div[role=row] a.Link--primary"))
                .flatten()

            // Each entry has its own try, so one bad entry is logged and skipped instead of
            // discarding the whole listing.
            for (elem in elems) {
                try {
                    val gameTitle = elem.attr("title")
                    // The file name comes from the link title, not the href, and the generic key
                    // is built from it without URL decoding.
                    val gameName = gameTitle
                        .split(".png")[0]
                    val genericGameName = toGenericName(gameName)
                    if (genericGameName != null && !normal.containsKey(genericGameName))
                        normal[genericGameName] = gameName
                    val strictGameName = toStrictGenericName(URLDecoder.decode(gameName, "UTF-8"))
                    if (!strict.containsKey(strictGameName))
                        strict[strictGameName] = gameName
                }
                catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                }
            }
            return Resolved(strict, normal)
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
        }
        return null
    }

    /**
     * Spaces become underscores in the repository name, so "A B" gives
     * ".../libretro-thumbnails/A_B/tree/master/".
     */
    private fun getResourceLinksBaseUrlGithub(systemName: String): ResourceLinks {
        val baseUrlGithub = libRetroConfig.baseUrlGithubIndex + systemName.replace(" ", "_") + "/tree/master/"
        return ResourceLinks(baseUrlGithub,
            baseUrlGithub + libRetroConfig.boxArtsPath + "/",
            baseUrlGithub + libRetroConfig.snapshotsPath + "/",
            baseUrlGithub + libRetroConfig.titlesPath + "/")
    }

    /**
     * The files themselves, as the listings above name them.
     */
    private fun getResourceLinksBaseUrlGithubRaw(systemName: String): ResourceLinks {
        // Uses "/master/" without "tree", so the URLs point at file contents and not at the
        // listing page.
        val baseUrlGithub = libRetroConfig.baseUrlGithub + systemName.replace(" ", "_") + "/master/"
        return ResourceLinks(baseUrlGithub,
            baseUrlGithub + libRetroConfig.boxArtsPath + "/",
            baseUrlGithub + libRetroConfig.snapshotsPath + "/",
            baseUrlGithub + libRetroConfig.titlesPath + "/")
    }

    private fun getResourceLinksBaseUrlWebsite(systemName: String): ResourceLinks {
        // systemName is inserted unchanged here, spaces included, unlike the GitHub helpers.
        val baseUrlWebsite = libRetroConfig.baseUrlWebsite + systemName + "/"
        return ResourceLinks(baseUrlWebsite,
            baseUrlWebsite + libRetroConfig.boxArtsPath + "/",
            baseUrlWebsite + libRetroConfig.snapshotsPath + "/",
            baseUrlWebsite + libRetroConfig.titlesPath + "/")
    }

    /**
     * Returns null when genericNameRegex does not match; callers then skip the keyword or the
     * listing entry.
     */
    private fun toGenericName(string: String): String? {
        return libRetroConfig.genericNameRegex.find(string)?.let {
            // If group 1 is "Final Fantasy VII - Disc 1", lowercasing and removing " - disc 1"
            // leave "final fantasy vii", so keys for different discs are the same.
            val ret = it.groupValues[1]
                .lowercase(Locale.ROOT)
                .replace("""\s*-\s+Disc\s+\d+\s*""".toRegex(RegexOption.IGNORE_CASE), "")
                .replace("""(\s+|_+)""".toRegex(), " ")
            // Strips everything except ASCII letters and digits, so "final fantasy vii" becomes
            // "finalfantasyvii".
            ret.replace("""[^0-9a-zA-Z]+""".toRegex(), "")
        }
    }

    /**
     * Case is kept and strictGenericNameRegex is not applied: "Super Mario World (USA)" becomes
     * "SuperMarioWorldUSA".
     */
    private fun toStrictGenericName(string: String): String {
        val ret = string
        return ret.replace("""[^0-9a-zA-Z]+""".toRegex(), "")
    }
}
