/*
 * Looks up a YouTube video id for a game through the IGDB API, driven by a query body of the form
 * ENDPOINT:TAGS(tag,...):query text. The body is split into its endpoint, template tags and query
 * text. For each keyword, {scraperKeyword} is replaced with the keyword's generic name, and the
 * query's where and search clauses are copied onto an APICalypse request. The first video of a
 * matching game is then resolved to a video record, and that record's videoId is returned.
 */
package com.beltazo.daijishou.scraper

import android.graphics.Bitmap
import android.util.Log

import com.api.igdb.apicalypse.APICalypse
import com.api.igdb.exceptions.RequestException
import com.api.igdb.request.IGDBWrapper
import com.api.igdb.request.games
import com.api.igdb.request.gameVideos
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.abstract_classes.Scraper

import java.util.Locale

import net.jodah.expiringmap.ExpiringMap

class IGDBScraper(
    application: DaijishouApplication,
    private val boxArtFilename: String,
    private val snapshotFilename: String,
    private val titleFilename: String,
    private val scraperFormat: Bitmap.CompressFormat,
    private val scraperQuality: Int,
    private val baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>
) : Scraper(application) {
    companion object {
        /**
         * Each pattern reads one part of a body such as GAMES:TAGS(scraperKeyword):search
         * "{scraperKeyword}"; where ...; and the four patterns in turn extract: the
         * comma-separated tag list; everything after the tags; the text of a where clause up to
         * its semicolon, with quoted strings kept whole; and the quoted text of a search clause.
         */
        private val templateTagsRegex = Regex("^[^:]+:TAGS\\(([0-9a-zA-Z,]*)\\):.*$")
        private val queryRegex = Regex("^[^:]+:TAGS\\([0-9a-zA-Z,]*\\):(.*)$")
        private val queryOptionWhereRegex = Regex("^.*where\\s+((?:[^;\"]|\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\")*);.*$")
        private val queryOptionSearchRegex = Regex("^.*search\\s+\"((?:[^\"]|(?<=\\\\)\")*)\";.*$")
    }

    private val genericNameRegex = Constants.toGenericNameRegex

    /**
     * Runs on every construction. The credentials are set on IGDBWrapper itself, so they apply to
     * every later IGDBWrapper call.
     */
    init {
        IGDBWrapper.setCredentials(
            "YOUR_IGDB_CLIENT_ID",
            "YOUR_IGDB_ACCESS_TOKEN"
        )
    }

    /**
     * Unlike GoogleScraper.toGenericName, this lowercases with Locale.ROOT and drops every
     * character that is not an ASCII letter, digit or whitespace. For example, "Zelda: Link's
     * Awakening - Disc 1" becomes "zelda links awakening".
     */
    private fun toGenericName(
        string: String
    ): String? {
        val ret = genericNameRegex.find(string)?.groupValues?.get(1)?.lowercase(Locale.ROOT)
            ?.replace(Regex("\\s*-\\s+Disc\\s+\\d+\\s*", RegexOption.IGNORE_CASE), "")
            ?.replace(Regex("[^0-9a-zA-Z\\s]+"), "")
            ?.replace(Regex("(\\s+|_+)"), " ")

        return ret
    }

    private fun getTemplateTagsFromIGDBQueryBody(queryBody: String): List<String> {
        // Returns an empty list when the body has no TAGS(...) section, while TAGS() yields a list
        // holding one empty string.
        return templateTagsRegex.find(queryBody)?.groupValues?.get(1)?.split(",") ?: listOf()
    }

    private fun getEndpointFromIGDBQueryBody(queryBody: String): String? {
        // split always returns at least one element, so this yields the text before the first
        // colon, or the whole body when there is no colon.
        return queryBody.split(":").takeIf { it.isNotEmpty() }?.get(0)
    }

    /**
     * Only the first where clause and the first quoted search string are taken, and each is
     * applied only when present. All other clauses in the query are ignored.
     */
    private fun addOptionsToAPICalypseByQuery(
        apiCalypse: APICalypse, query: String
    ): APICalypse {
        var ret = apiCalypse
        
        queryOptionWhereRegex.find(query)?.groupValues?.get(1)?.let {
            ret = ret.where(it)
        }

        queryOptionSearchRegex.find(query)?.groupValues?.get(1)?.let {
            ret = ret.search(it)
        }

        return ret
    }

    fun scrapeYoutubeVideoIdByKeywords(
        iGDBQueryBody: String,
        keywords: List<String>
    ): String? {
        val endpoint = getEndpointFromIGDBQueryBody(iGDBQueryBody)
        val templateTags = getTemplateTagsFromIGDBQueryBody(iGDBQueryBody)

        // Only bodies whose tag list is exactly scraperKeyword are handled. Any other tag list, or
        // a body with no query text, returns null.
        if (templateTags == listOf("scraperKeyword")) {
            val query = queryRegex.find(iGDBQueryBody)?.groupValues?.get(1) ?: return null
            for (keyword in keywords) {
                val genericName = toGenericName(keyword) ?: continue
                // Only the GAMES endpoint builds a request. It asks for the videos field of one
                // game matched by the generic name, and then the query's own clauses are layered
                // on top.
                val apiCalypse = when (endpoint) {
                    "GAMES" -> {
                        addOptionsToAPICalypseByQuery(
                            APICalypse()
                                .fields("videos")
                                .limit(1)
                                .search(genericName), query.replace("{scraperKeyword}", genericName)
                        )
                    }
                    "SEARCH" -> {
                        null
                    }
                    else -> {
                        null
                    }
                }
                // Request failures are logged and the next keyword is tried, so one failure does
                // not end the search.
                try {
                    if (apiCalypse != null) {
                        val results = IGDBWrapper.games(apiCalypse)

                        if (results.isNotEmpty()) {
                            for (result in results) {
                                // The first game with at least one video wins. Its first video
                                // reference is fetched in full to read the videoId, and a game
                                // whose lookup returns nothing falls through to the next result.
                                if (result.videosCount > 0) {
                                    val id = result.videosList[0].id

                                    val gameVideosResult = IGDBWrapper.gameVideos(
                                        APICalypse()
                                            .fields("*")
                                            .where("id = ${id}")
                                    )

                                    if (gameVideosResult.isNotEmpty()) {
                                        return gameVideosResult[0].videoId
                                    }
                                }
                            }
                        }
                    }
                } catch (e: RequestException) {
                    logger.warn(this, e.stackTraceToString())
                    Log.d("daijishou_debug", "${e.statusCode}")
                } catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                }
            }
        }

        return null
    }

    fun scrapePreviewMediaByKeywords(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        iGDBQueryBody: String,
        keywords: List<String>,
        path: String
    ): PlayableItemPreviewMediaIndex {
        // Returns the given index unchanged and makes no request.
        return playableItemPreviewMediaIndex
    }
}
