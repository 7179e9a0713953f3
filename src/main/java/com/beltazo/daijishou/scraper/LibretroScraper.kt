/*
 * Downloads box art, snapshot and title images for a game from the libretro thumbnail listings and
 * records them in a PlayableItemPreviewMediaIndex. The public entry point first makes sure the
 * system's listings are resolved, then tries the thumbnails website and falls back to raw GitHub
 * files when hasAnyMedia reports nothing. resolveSystemName fills two per-system lookup maps, one
 * keyed by toGenericName and one by toStrictGenericName. Both scrape paths read those maps. Each
 * index field is only filled while it is still null, so whichever keyword or host succeeds first
 * for a media kind keeps it.
 */
package com.beltazo.daijishou.scraper

import android.graphics.Bitmap

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.abstract_classes.Scraper
import com.beltazo.daijishou.utils.Utils

import java.io.File
import java.net.URLDecoder
import java.util.Locale

import net.jodah.expiringmap.ExpiringMap

import org.jsoup.Jsoup

/**
 * The three filename arguments are appended to the caller's path to form the download targets. The
 * same bare filenames are what get written into the index fields on success.
 */
class LibretroScraper(
    application: DaijishouApplication,
    private val boxArtFilename:String,
    private val snapshotFilename:String,
    private val titleFilename:String,
    private val scraperFormat:Bitmap.CompressFormat,
    private val scraperQuality:Int,
    private val baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>
) : Scraper(application) {
    /**
     * These folder names are appended under the system folder on the website, the raw GitHub host
     * and the GitHub index alike.
     */
    private val boxArtsPath = "Named_Boxarts"
    private val snapshotsPath = "Named_Snaps"
    private val titlesPath = "Named_Titles"

    /**
     * The website URLs use systemName exactly as given, while both GitHub hosts get spaces
     * replaced by underscores.
     */
    private val baseUrlWebsite = "https://thumbnails.libretro.com/"
    private val baseUrlGithub = "https://raw.githubusercontent.com/libretro-thumbnails/"
    private val baseUrlGithubIndex = "https://github.com/libretro-thumbnails/"

    /**
     * Maps system name to a map from generic name to the listing key used to build image URLs.
     * Having an entry here is what resolveSystemName treats as already resolved.
     */
    private val systemNameToResolvedHashMap = Utils.MaxSizeHashMap<String, HashMap<String, String>>(4)
    /**
     * Filled together with the generic map but keyed by toStrictGenericName. Only the website
     * scrape reads it.
     */
    private val strictSystemNameToResolvedHashMap = Utils.MaxSizeHashMap<String, HashMap<String, String>>(4)

    private val genericNameRegex = Constants.toGenericNameRegex
    private val strictGenericNameRegex = Regex("^\\s*([^\\.]*)\\s*(?:\\.)*.*\$", RegexOption.IGNORE_CASE)

    /**
     * Mutates and returns the given index. Both scrape paths share that one object, so media found
     * on the website is not fetched again from GitHub.
     */
    fun scrapePreviewMediaByKeywords(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex, systemName: String, keywords: List<String>, path:String):PlayableItemPreviewMediaIndex{
        try{
            // A failure here is only logged. If nothing got cached, the call inside
            // scrapeByKeywordsBaseUrlWebsite fetches every listing again.
            resolveSystemName(systemName)
        }catch (e:Exception){
            application.logger.warn(this, e.stackTraceToString())
        }

        val websiteResult = scrapeByKeywordsBaseUrlWebsite(playableItemPreviewMediaIndex, systemName, keywords, path)
        if(!hasAnyMedia(websiteResult)){
            // The GitHub pass receives the same object, and it deletes the three target files if
            // it also ends with no media.
            return scrapeByKeywordsBaseUrlGithub(websiteResult, systemName, keywords, path)
        }
        return websiteResult
    }

    /**
     * Takes group 1 of the shared regex, lowercases it, drops " - Disc N" parts and keeps only
     * ASCII letters and digits. If the group were "Final Fantasy VII - Disc 1", the result would
     * be "finalfantasyvii".
     */
    private fun toGenericName(string:String):String?{
        // No regex match yields null, and callers then skip that keyword or listing entry.
        val genericNameGroup = (genericNameRegex.find(string)?: return null).groupValues[1]
        return genericNameGroup.lowercase(Locale.ROOT)
            .replace(Regex("\\s*-\\s+Disc\\s+\\d+\\s*", RegexOption.IGNORE_CASE), "")
            .replace(Regex("(\\s+|_+)"), " ")
            .replace(Regex("[^0-9a-zA-Z]+"), "")
    }

    /**
     * Strips every non-alphanumeric character but keeps case and never returns null. For example,
     * "Sonic the Hedgehog (USA)" becomes "SonictheHedgehogUSA", so case must match exactly.
     */
    private fun toStrictGenericName(string:String):String?{
        return string
            .replace(Regex("[^0-9a-zA-Z]+"), "")
    }

    /**
     * Uses only the generic map, with no strict attempt, and downloads from raw GitHub files on
     * the master branch.
     */
    private fun scrapeByKeywordsBaseUrlGithub(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex, systemName: String, keywords: List<String>, path:String):PlayableItemPreviewMediaIndex{
        val baseUrlGithub = "$baseUrlGithub${systemName.replace(" ", "_")}/master/"
        val boxArtsUrl = "$baseUrlGithub${boxArtsPath}/"
        val snapshotsUrl = "$baseUrlGithub${snapshotsPath}/"
        val titlesUrl = "$baseUrlGithub${titlesPath}/"

        val boxArtPath = "$path$boxArtFilename"
        val snapshotPath = "$path$snapshotFilename"
        val titlePath = "$path$titleFilename"

        keywords.apply{
            forEach {keyword->
                val systemNameResolvedMap = systemNameToResolvedHashMap.get(systemName)

                if(systemNameResolvedMap != null){
                    // A keyword whose generic name is null or not listed moves on to the next
                    // keyword.
                    val resolved = systemNameResolvedMap.get(toGenericName(keyword)) ?: return@forEach

                    // A failed download leaves the field null, so a later keyword can still fill
                    // it.
                    if(playableItemPreviewMediaIndex.boxArtPath == null){
                        try{
                            saveURLImageToPath("$boxArtsUrl${resolved}.png", boxArtPath)
                            // Only the bare filename is stored, not the full path under path.
                            playableItemPreviewMediaIndex.boxArtPath = boxArtFilename
                        }catch (e:Exception){
                            logger.warn(this@LibretroScraper, e.stackTraceToString())
                        }
                    }

                    if(playableItemPreviewMediaIndex.snapshotPath == null){
                        try{
                            saveURLImageToPath("$snapshotsUrl${resolved}.png", snapshotPath)
                            playableItemPreviewMediaIndex.snapshotPath = snapshotFilename
                        }catch (e:Exception){
                            logger.warn(this@LibretroScraper, e.stackTraceToString())
                        }
                    }

                    if(playableItemPreviewMediaIndex.titlePath == null){
                        try{
                            saveURLImageToPath("$titlesUrl${resolved}.png", titlePath)
                            playableItemPreviewMediaIndex.titlePath = titleFilename
                        }catch (e:Exception){
                            logger.warn(this@LibretroScraper, e.stackTraceToString())
                        }
                    }
                }
            }

            // Runs once after every keyword has been tried. It removes files a partial download
            // may have left when no field was filled.
            if(!hasAnyMedia(playableItemPreviewMediaIndex)){
                val boxArtCache = File(boxArtPath)
                val snapshotCache = File(snapshotPath)
                val titleCache = File(titlePath)

                if(boxArtCache.exists()){
                    boxArtCache.delete()
                }
                if(snapshotCache.exists()){
                    snapshotCache.delete()
                }
                if(titleCache.exists()){
                    titleCache.delete()
                }
            }

        }

        return playableItemPreviewMediaIndex
    }

    /**
     * Builds the generic and strict maps for a system from the GitHub tree pages and then the
     * website directory listings. It returns at once when the generic map already holds the
     * system.
     */
    private fun resolveSystemName(systemName:String){
        var needDownload = true

        if(systemNameToResolvedHashMap.get(systemName) != null){
            // exists
            needDownload = false
        }

        if(!needDownload){
            return
        }

        val genericKeysDict = HashMap<String, String>()
        val strictKeysDict = HashMap<String, String>()

        try{
            val baseUrlGithubIndex = "$baseUrlGithubIndex${systemName.replace(" ", "_")}/tree/master/"
            val boxArtsUrl = "$baseUrlGithubIndex${boxArtsPath}/"
            val snapshotsUrl = "$baseUrlGithubIndex${snapshotsPath}/"
            val titlesUrl = "$baseUrlGithubIndex${titlesPath}/"

            // All three pages are fetched before any parsing, so one failed fetch sends control to
            // the outer catch with both maps still empty.
            val boxArtsHtml = Jsoup.connect(boxArtsUrl).get()
            val snapshotsHtml = Jsoup.connect(snapshotsUrl).get()
            val titlesHtml = Jsoup.connect(titlesUrl).get()


            // Each row link's title is cut before its first ".png", so "Game (USA).png" gives the
            // key "Game (USA)".
            boxArtsHtml.select("div.Details > div[role=grid] div[role=row] a.Link--primary").forEach {
                try{
                    val key = it.attr("title").split(".png")[0]
                    val genericKey = toGenericName(key)
                    val strictKey = toStrictGenericName(URLDecoder.decode(key, "UTF-8"))

                    // The first listing to produce a name wins, checked in order box art,
                    // snapshots, then titles.
                    if(genericKey != null && genericKeysDict.get(genericKey) == null){
                        genericKeysDict[genericKey] = key
                    }

                    if(strictKey != null && strictKeysDict.get(strictKey) == null){
                        strictKeysDict[strictKey] = key
                    }
                }catch (e:Exception){
                    // A bad entry is logged and skipped without stopping the rest of the listing.
                    logger.warn(this, e.stackTraceToString())
                }
            }

            snapshotsHtml.select("div.Details > div[role=grid] div[role=row] a.Link--primary").forEach {
                try{
                    val key = it.attr("title").split(".png")[0]
                    val genericKey = toGenericName(key)
                    val strictKey = toStrictGenericName(URLDecoder.decode(key, "UTF-8"))

                    if(genericKey != null && genericKeysDict.get(genericKey) == null){
                        genericKeysDict[genericKey] = key
                    }

                    if(strictKey != null && strictKeysDict.get(strictKey) == null){
                        strictKeysDict[strictKey] = key
                    }
                }catch (e:Exception){
                    logger.warn(this, e.stackTraceToString())
                }
            }

            titlesHtml.select("div.Details > div[role=grid] div[role=row] a.Link--primary").forEach {
                try{
                    val key = it.attr("title").split(".png")[0]
                    val genericKey = toGenericName(key)
                    val strictKey = toStrictGenericName(URLDecoder.decode(key, "UTF-8"))

                    if(genericKey != null && genericKeysDict.get(genericKey) == null){
                        genericKeysDict[genericKey] = key
                    }

                    if(strictKey != null && strictKeysDict.get(strictKey) == null){
                        strictKeysDict[strictKey] = key
                    }
                }catch (e:Exception){
                    logger.warn(this, e.stackTraceToString())
                }
            }

        }catch (e:Exception){
            logger.warn(this, e.stackTraceToString())
        }

        // Caching only non-empty results lets a system whose GitHub index gave nothing be fetched
        // again on the next call.
        if(genericKeysDict.isNotEmpty()){
            systemNameToResolvedHashMap[systemName] = genericKeysDict
            strictSystemNameToResolvedHashMap[systemName] = strictKeysDict
        }

        // These website fetches have no local catch. If one fails, the exception reaches the
        // caller and only GitHub entries, if any, stay cached; with none, the next call tries again.
        val baseUrlWebsite = "$baseUrlWebsite${systemName}/"
        val boxArtsUrl = "$baseUrlWebsite${boxArtsPath}/"
        val snapshotsUrl = "$baseUrlWebsite${snapshotsPath}/"
        val titlesUrl = "$baseUrlWebsite${titlesPath}/"
        val boxArtsHtml = Jsoup.connect(boxArtsUrl).get()
        val snapshotsHtml = Jsoup.connect(snapshotsUrl).get()
        val titlesHtml = Jsoup.connect(titlesUrl).get()

        boxArtsHtml.select("a").forEach {
            // Hrefs stay URL-encoded. "Sonic%20the%20Hedgehog%20(USA).png" yields that encoded
            // key, used as-is in URLs, while both lookup names are built from the decoded text.
            val key = it.attr("href").split(".png")[0]
            val genericKey = toGenericName(URLDecoder.decode(key, "UTF-8"))
            val strictKey = toStrictGenericName(URLDecoder.decode(key, "UTF-8"))
            // A name already taken from the GitHub index keeps its GitHub key, so the website only
            // adds names GitHub lacked.
            if(genericKey != null && genericKeysDict.get(genericKey) == null){
                genericKeysDict[genericKey] = key
            }
            if(strictKey != null && strictKeysDict.get(strictKey) == null){
                strictKeysDict[strictKey] = key
            }
        }
        snapshotsHtml.select("a").forEach {
            val key = it.attr("href").split(".png")[0]
            val genericKey = toGenericName(URLDecoder.decode(key, "UTF-8"))
            val strictKey = toStrictGenericName(URLDecoder.decode(key, "UTF-8"))
            if(genericKey != null && genericKeysDict.get(genericKey) == null){
                genericKeysDict[genericKey] = key
            }
            if(strictKey != null && strictKeysDict.get(strictKey) == null){
                strictKeysDict[strictKey] = key
            }
        }
        titlesHtml.select("a").forEach {
            val key = it.attr("href").split(".png")[0]
            val genericKey = toGenericName(URLDecoder.decode(key, "UTF-8"))
            val strictKey = toStrictGenericName(URLDecoder.decode(key, "UTF-8"))
            if(genericKey != null && genericKeysDict.get(genericKey) == null){
                genericKeysDict[genericKey] = key
            }
            if(strictKey != null && strictKeysDict.get(strictKey) == null){
                strictKeysDict[strictKey] = key
            }
        }

        // Both maps are stored after all three website listings have been read, or earlier when the
        // GitHub index gave entries. This is what makes the cache check above skip later downloads.
        systemNameToResolvedHashMap[systemName] = genericKeysDict
        strictSystemNameToResolvedHashMap[systemName] = strictKeysDict
    }

    /**
     * Tries the strict key before the generic key for each media kind, downloading from the
     * thumbnails website.
     */
    private fun scrapeByKeywordsBaseUrlWebsite(playableItemPreviewMediaIndex:PlayableItemPreviewMediaIndex, systemName: String, keywords: List<String>, path:String):PlayableItemPreviewMediaIndex{
        try{
            // When the maps are already cached this returns at once; otherwise it retries every
            // fetch.
            resolveSystemName(systemName)
        }catch (e:Exception){
            logger.warn(this, e.stackTraceToString())
        }

        val baseUrlWebsite = "$baseUrlWebsite${systemName}/"
        val boxArtsUrl = "$baseUrlWebsite${boxArtsPath}/"
        val snapshotsUrl = "$baseUrlWebsite${snapshotsPath}/"
        val titlesUrl = "$baseUrlWebsite${titlesPath}/"

        val boxArtPath = "$path$boxArtFilename"
        val snapshotPath = "$path$snapshotFilename"
        val titlePath = "$path$titleFilename"

        keywords.apply{
            forEach { keyword ->
                val systemNameResolvedMap = systemNameToResolvedHashMap.get(systemName)

                if(systemNameResolvedMap != null){
                    // A generic match is required even when only a strict match would be used, so
                    // keywords without one are skipped.
                    val resolved = systemNameResolvedMap.get(toGenericName(keyword)) ?: return@forEach

                    val strictKeysDict = strictSystemNameToResolvedHashMap.get(systemName)

                    // Null when no strict map was stored for the system or the keyword's strict
                    // name is not listed.
                    val resolvedStrict = strictKeysDict?.get(toStrictGenericName(keyword))

                    // Try the strict match first, then fall back to the generic one
                    if(playableItemPreviewMediaIndex.boxArtPath == null){
                        try{
                            if(resolvedStrict == null){
                                // The thrown exception only routes control into the catch, which
                                // logs it and tries the generic key.
                                throw Exception("Next step.")
                            }else{
                                // Box art passes 360 as an extra argument, while snapshot and
                                // title downloads do not.
                                saveURLImageToPath("$boxArtsUrl${resolvedStrict}.png", boxArtPath, 360)
                                playableItemPreviewMediaIndex.boxArtPath = boxArtFilename
                            }
                        }catch (e:Exception){
                            logger.warn(this@LibretroScraper, e.stackTraceToString())
                            try{
                                saveURLImageToPath("$boxArtsUrl${resolved}.png", boxArtPath, 360)
                                playableItemPreviewMediaIndex.boxArtPath = boxArtFilename
                            }catch (e:Exception){
                                logger.warn(this@LibretroScraper, e.stackTraceToString())
                            }
                        }
                    }

                    if(playableItemPreviewMediaIndex.snapshotPath == null){
                        try{
                            if(resolvedStrict == null){
                                throw Exception("Next step.")
                            }else{
                                saveURLImageToPath("$snapshotsUrl${resolvedStrict}.png", snapshotPath)
                                playableItemPreviewMediaIndex.snapshotPath = snapshotFilename
                            }
                        }catch (e:Exception){
                            logger.warn(this@LibretroScraper, e.stackTraceToString())
                            try{
                                saveURLImageToPath("$snapshotsUrl${resolved}.png", snapshotPath)
                                playableItemPreviewMediaIndex.snapshotPath = snapshotFilename
                            }catch (e:Exception){
                                logger.warn(this@LibretroScraper, e.stackTraceToString())
                            }
                        }
                    }

                    if(playableItemPreviewMediaIndex.titlePath == null){
                        try{
                            if(resolvedStrict == null){
                                throw Exception("Next step.")
                            }else{
                                saveURLImageToPath("$titlesUrl${resolvedStrict}.png", titlePath)
                                playableItemPreviewMediaIndex.titlePath = titleFilename
                            }
                        }catch (e:Exception){
                            logger.warn(this@LibretroScraper, e.stackTraceToString())
                            try{
                                saveURLImageToPath("$titlesUrl${resolved}.png", titlePath)
                                playableItemPreviewMediaIndex.titlePath = titleFilename
                            }catch (e:Exception){
                                logger.warn(this@LibretroScraper, e.stackTraceToString())
                            }
                        }
                    }
                }
            }
        }

        // The caller receives the same object it passed in, with whatever fields were filled here.
        return playableItemPreviewMediaIndex
    }
}
