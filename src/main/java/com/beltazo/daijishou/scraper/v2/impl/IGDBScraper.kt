/*
 * Looks up a YouTube video id for a game by turning each keyword into a normalized name,
 * substituting it into a templated query string and asking IGDB for matching games. The query
 * string drives everything: the text before the first colon picks the endpoint, the TAGS(...)
 * group lists template tags, and a where or search clause after them is copied onto the request.
 * For each game found, its first linked video is fetched by id and that video id is returned, so
 * the first hit wins.
 */
package com.beltazo.daijishou.scraper.v2.impl

import com.api.igdb.apicalypse.APICalypse
import com.api.igdb.request.IGDBWrapper
import com.api.igdb.request.games
import com.api.igdb.request.gameVideos
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import java.util.Locale

class IGDBScraper(
    application: DaijishouApplication,
    config: ScraperConfig,
    private val igdbConfig: Config = Config()
) : AbstractScraper(application, config) {
    /**
     * Patterns that split a query of the form ENDPOINT:TAGS(a,b):rest and capture a where clause
     * or quoted search term that ends in a semicolon.
     */
    data class Config(
        val genericNameRegex: Regex = Constants.toGenericNameRegex,
        val templateTagsRegex: Regex = "^[^:]+:TAGS\\(([0-9a-zA-Z,]*)\\):.*$".toRegex(),
        val queryRegex: Regex = "^[^:]+:TAGS\\([0-9a-zA-Z,]*\\):(.*)$".toRegex(),
        val queryOptionWhereRegex: Regex = "^.*where\\s+((?:[^;\"]|\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\")*);.*$".toRegex(),
        val queryOptionSearchRegex: Regex = "^.*search\\s+\"((?:[^;\"]|[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*)*)\";.*$".toRegex()
    )

    init {
        // API Wrapper数据
        IGDBWrapper.setCredentials(
            "YOUR_IGDB_CLIENT_ID",
            "YOUR_IGDB_ACCESS_TOKEN"
        )
    }

    /**
     * Returns null when no keyword yields a video. For example, the query
     * GAMES:TAGS(scraperKeyword):where name = "{scraperKeyword}"; with a keyword normalized to
     * "mario kart" sends fields videos, limit 1, search mario kart and where name = "mario kart".
     */
    fun scrapeYoutubeVideoIdByKeywords(query: String, keywords: List<String>): String? {
        val endpoint = getEndpointFromQuery(query)
        val templateTags = getTemplateTagsFromQuery(query)
        // Any single tag passes, whatever its value. TAGS() also passes because it yields one
        // empty tag, while a query without a TAGS group gives an empty list and is skipped.
        if (templateTags.size == 1 || templateTags.firstOrNull() == "scraperKeyword") {
            val defaultQuery = igdbConfig.queryRegex.find(query)?.groupValues?.get(1)
            if (defaultQuery != null) {
                for (keyword in keywords) {
                    // Keywords that the generic-name pattern cannot match are skipped, and the
                    // search goes on with the next one.
                    val genericName = toGenericName(keyword) ?: continue
                    try {
                        val q = query.replace("{scraperKeyword}", genericName)
                        // SEARCH throws NotImplementedError, which is an Error rather than an
                        // Exception, so the catch below does not stop it and it reaches the
                        // caller.
                        val api = when (endpoint) {
                            "GAMES" -> addOptionsByQuery(
                                APICalypse()
                                    .fields("videos")
                                    .limit(1)
                                    .search(genericName), q
                            )
                            "SEARCH" -> throw NotImplementedError("The search endpoint is not currently supported.")
                            else -> null
                        }
                        // Any endpoint other than GAMES or SEARCH ends the whole method with null,
                        // not just the current keyword.
                        api ?: return null
                        val result = IGDBWrapper.games(api) // API查询结果
                        if (result.isNotEmpty()) {
                            for (r in result) {
                                try {
                                    if (r.videosCount > 0) {
                                        // Only the first linked video of each game is tried. Its
                                        // id is then resolved through the game video endpoint to
                                        // get the YouTube id.
                                        val videoId = r.videosList[0].id
                                        val video = IGDBWrapper.gameVideos(APICalypse().fields("*").where("id = $videoId"))
                                        if (video.isNotEmpty()) {
                                            return video[0].videoId
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A failure on one game is logged, and the next game is tried.
                                    logger.warn(this,e.stackTraceToString())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure for one keyword is logged, and the loop moves on to the next
                        // keyword.
                        logger.warn(this,e.stackTraceToString())
                    }
                }
            }
        }
        return null
    }


    // 获取请求API所用的数据库名称
    private fun getEndpointFromQuery(query: String): String? {
        // split always yields at least one element, so a query without a colon returns the whole
        // query as the endpoint.
        return query.split(":").firstOrNull()
    }

    private fun getTemplateTagsFromQuery(query: String): List<String> {
        // For GAMES:TAGS(a,b):x this gives [a, b]. Without a TAGS group the list is empty.
        val str = igdbConfig.templateTagsRegex.find(query)?.groupValues?.get(1)
        return if (str != null) {
            str.split(",")
        } else {
            emptyList()
        }
    }

    // 添加搜索参数
    private fun addOptionsByQuery(
        api: APICalypse,
        query: String
    ): APICalypse {
        // 匹配出 where 语句
        val whereQuery = igdbConfig.queryOptionWhereRegex.find(query)?.groupValues?.get(1)
        // A where clause takes priority and is added beside the keyword search. A search clause
        // from the query is passed to search only when no where clause matches.
        return if (whereQuery != null) {
            api.where(whereQuery)
        } else {
            // 匹配出 search 语句
            val searchQuery = igdbConfig.queryOptionSearchRegex.find(query)?.groupValues?.get(1)
            if (searchQuery != null) {
                api.search(searchQuery)
            } else {
                api
            }
        }
    }

    /**
     * Returns null when the generic-name pattern finds no match. Example: a captured "Sonic &
     * Knuckles - Disc 2" becomes "sonic & knuckles" after lowercasing and dropping the disc
     * suffix. Removing symbols then gives "sonic  knuckles", and collapsing runs of spaces or
     * underscores gives "sonic knuckles".
     */
    private fun toGenericName(name: String): String? {
        return igdbConfig.genericNameRegex.find(name)?.groupValues?.get(1)
            ?.lowercase(Locale.ROOT)
            ?.replace("\\s*-\\s+Disc\\s+\\d+\\s*".toRegex(RegexOption.IGNORE_CASE), "")
            ?.replace("[^0-9a-zA-Z\\s]+".toRegex(), "")?.replace("(\\s+|_+)".toRegex(), " ")
    }
}
