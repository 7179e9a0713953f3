/*
 * Turns a DSESS string into a cached DSESS object and uses it to scrape genres, preview images or
 * a YouTube video id from a list of keywords. Each public method first checks that the DSESS
 * targets the kind of result asked for and that its template has a keyword tag. If not, it returns
 * an empty list, the unchanged index or null without scraping. Keywords are tried in order, each
 * passed through toGenericName and scraped with the platform name and default locale. An exception
 * for one keyword is logged and the next keyword is tried. The cache is shared by all calls on one
 * instance.
 */
package com.beltazo.daijishou.scraper.v2.impl.dsess

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_library_db.Genre
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import com.beltazo.daijishou.scraper.v2.impl.dsess.DSESS.Scraper
import com.beltazo.daijishou.scraper.v2.impl.dsess.DSESS.Template
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class DSESSScraper(application: DaijishouApplication, config: ScraperConfig) : AbstractScraper(application, config)
{
    /**
     * Keyed by the raw DSESS string and holding at most 64 entries, so repeated calls with the
     * same string reuse one parsed object. An entry expires 30 minutes after it was last read, not
     * after it was created.
     */
    private val dSESSFromDSESSStringCache = ExpiringMap.builder()
        .maxSize(64)
        .expiration(30, TimeUnit.MINUTES)
        .expirationPolicy(ExpirationPolicy.ACCESSED)
        .build<String, DSESS>()

    fun scrapeGenresByKeywords(dsessString: String, platformName: String?, keywords: List<String>): List<Genre>
    {
        val targetScraper = listOf(Scraper.TARGET_GENRES)
        // Read once per call and passed unchanged to every scrape attempt below.
        val languageCode = Locale.getDefault()

        val dSess = getDSESSFromDSESSString(dsessString)

        // Check if the scraper information matches.
        if (!targetScraper.contains(dSess.dsessParts.scraper))
        {
            return listOf()
        }

        // Don't execute the request if there are no scraper keywords tags.
        if (!dSess.dsessParts.templateTags.contains(Template.TAG_SCRAPER_KEYWORD) && !dSess.dsessParts.templateTags.contains(Template.TAG_SCRAPER_KEYWORD_NORMALIZED))
        {
            return listOf()
        }

        // Stops at the first keyword whose result yields at least one genre. A null result or a
        // string with no genres moves on to the next keyword.
        for (keyword in keywords)
        {
            try
            {
                val genreStr = dSess.scrape(dSess.toGenericName(keyword), platformName, languageCode) ?: continue
                val genreList = Genres.extractGenresFromString(genreStr)

                if (genreList.isNotEmpty())
                {
                    return genreList
                }
            }
            catch (e: Exception)
            {
                logger.warn(this, e.stackTraceToString())
            }
        }

        return listOf()
    }

    fun scrapePreviewMediaByKeywords(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex, dsessString: String, platformName: String?, keywords: List<String>, path: String): PlayableItemPreviewMediaIndex
    {
        val targetScraper = listOf(Scraper.TARGET_BOX_ART, Scraper.TARGET_SNAPSHOT, Scraper.TARGET_TITLE)
        // Joined by plain string concatenation, with no separator added between path and filename.
        val boxArtPath = path + config.boxArtFilename
        val snapshotPath = path + config.snapshotFilename
        val titlePath = path + config.titleFilename
        val languageCode = Locale.getDefault()

        val dSess = getDSESSFromDSESSString(dsessString)

        // Check if the scraper information matches.
        if (!targetScraper.contains(dSess.dsessParts.scraper))
        {
            return playableItemPreviewMediaIndex
        }

        // Don't execute the request if there are no scraper keywords tags.
        if (!dSess.dsessParts.templateTags.contains(Template.TAG_SCRAPER_KEYWORD) && !dSess.dsessParts.templateTags.contains(Template.TAG_SCRAPER_KEYWORD_NORMALIZED))
        {
            return playableItemPreviewMediaIndex
        }

        // A DSESS has one scraper target, so on each keyword at most one of the three branches
        // below can scrape.
        for (keyword  in keywords)
        {
            // Computed once per keyword and reused by whichever branch matches.
            val normalizedKeyword = dSess.toGenericName(keyword)

            // Snapshot and title are only scraped while the box art is still missing.
            if (playableItemPreviewMediaIndex.boxArtPath == null)
            {
                if (dSess.dsessParts.scraper == Scraper.TARGET_BOX_ART)
                {
                    try
                    {
                        // The !! turns a null result into an exception, which the catch below logs
                        // before the next keyword is tried.
                        val imgURL = dSess.scrape(normalizedKeyword, platformName, languageCode)!!
                        saveURLImageToPath(imgURL, boxArtPath, 360)
                        // The index stores only the filename; the file itself was written to path
                        // plus that filename. Once this is set, the outer check stops all later
                        // keywords from scraping.
                        playableItemPreviewMediaIndex.boxArtPath = config.boxArtFilename
                    }
                    catch (e: Exception)
                    {
                        logger.warn(this, e.stackTraceToString())
                    }
                }

                // The target here is snapshot, so box art stays null and the loop keeps running.
                // This null check is what stops a second download after a keyword succeeds.
                if (playableItemPreviewMediaIndex.snapshotPath == null)
                {
                    if (dSess.dsessParts.scraper == Scraper.TARGET_SNAPSHOT)
                    {
                        try
                        {
                            val imgURL = dSess.scrape(normalizedKeyword, platformName, languageCode)!!
                            saveURLImageToPath(imgURL, snapshotPath)
                            playableItemPreviewMediaIndex.snapshotPath = config.snapshotFilename
                        }
                        catch (e: Exception)
                        {
                            logger.warn(this, e.stackTraceToString())
                        }
                    }
                }

                // Same pattern as the snapshot branch: after the first success, titlePath is set
                // and later keywords are skipped.
                if (playableItemPreviewMediaIndex.titlePath == null)
                {
                    if (dSess.dsessParts.scraper == Scraper.TARGET_TITLE)
                    {
                        try
                        {
                            val imgURL = dSess.scrape(normalizedKeyword, platformName, languageCode)!!
                            saveURLImageToPath(imgURL, titlePath)
                            playableItemPreviewMediaIndex.titlePath = config.titleFilename
                        }
                        catch (e: Exception)
                        {
                            logger.warn(this, e.stackTraceToString())
                        }
                    }
                }
            }
        }

        return playableItemPreviewMediaIndex
    }

    fun scrapeYoutubeVideoIdByKeywords(dsessString: String, platformName: String?, keywords: List<String>): String?
    {
        val targetScraper = listOf(Scraper.TARGET_YOUTUBE)
        val languageCode = Locale.getDefault()

        val dSess = getDSESSFromDSESSString(dsessString)

        // Check if the scraper information matches.
        if (!targetScraper.contains(dSess.dsessParts.scraper))
        {
            return null
        }

        // Don't execute the request if there are no scraper keywords or normalized keywords tags.
        if (!dSess.dsessParts.templateTags.contains(Template.TAG_SCRAPER_KEYWORD) && !dSess.dsessParts.templateTags.contains(Template.TAG_SCRAPER_KEYWORD_NORMALIZED))
        {
            return null
        }

        for (keyword in keywords)
        {
            try
            {
                // Returns the first non-null id; null only skips to the next keyword.
                val videoId = dSess.scrape(dSess.toGenericName(keyword), platformName, languageCode) ?: continue

                return videoId
            }
            catch (e: Exception)
            {
                logger.warn(this, e.stackTraceToString())
            }
        }

        return null
    }

    fun getDSESSFromDSESSString(string: String): DSESS
    {
        // A DSESS is built only on a cache miss, and every caller with the same string gets the
        // same instance.
        return dSESSFromDSESSStringCache.computeIfAbsent(string) { k -> DSESS(application, config, k) }
    }
}
