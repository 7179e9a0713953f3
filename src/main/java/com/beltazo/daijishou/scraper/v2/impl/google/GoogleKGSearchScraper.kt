/*
 * Builds a game description by querying the Knowledge Graph Search API once per keyword and
 * choosing the candidate entity whose name best matches the query. When that entity's detailed
 * description links to Wikipedia, it fetches the page with Jsoup and appends a limited number of
 * infobox rows as HTML. Keywords are tried in order, and a failure or a non-Wikipedia link moves
 * on to the next one. If no keyword succeeds, an exception carrying failedToScrapeString is
 * thrown. Config supplies the shared Gson, the name regex and the prebuilt Kgsearch client.
 */
package com.beltazo.daijishou.scraper.v2.impl.google

import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.kgsearch.v1.Kgsearch
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig

import java.util.Locale

import org.jsoup.Jsoup
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * @property googleKGConfig GoogleKGSearchScraper的配置
 */
class GoogleKGSearchScraper(application: DaijishouApplication, config: ScraperConfig, private val googleKGConfig: Config = Config()) :
    AbstractScraper(application, config) {

    fun scrapeDescriptionByPlatformNameAndKeywords(
        platformName: String?,
        keywords: List<String>
    ): String {
        // 让每个关键词都得到最好的结果
        for (keyword in keywords) {
            try {
                // The query is the generic name followed by a space and the platform name, or just
                // the generic name when no platform is given.
                val theKeyword = platformName?.let { toGenericName(keyword) + ' ' + it } ?: toGenericName(keyword)

                // 得到结果
                val response = searchGoogleResult(theKeyword)

                // A missing key or an unexpected JSON type throws here, and the catch below turns
                // that into trying the next keyword.
                val resultBlock = response["result"].asJsonObject
                // 如果这个关键词没有得到结果，那么直接试下一个关键词。
                // 否则，解析内容
                val detailedDescription = resultBlock["detailedDescription"].asJsonObject
                // 描述
                val description = detailedDescription["articleBody"].asString
                // 维基百科的链接
                val url = detailedDescription["url"].asString

                // 尝试从维基百科获取描述
                if (url.contains("wikipedia.org")) {

                    val connection = Jsoup.connect(url)
                    connection.timeout(config.jsoupConnectTimeout)
                    connection.userAgent(config.jsoupUserAgent)
                    val document = connection.get()

                    val articleBody =
                        document.selectFirst("#mw-content-text div > p")?.text()

                    var returnDescription = description

                    // The Wikipedia paragraph replaces the Knowledge Graph text only when it is
                    // longer. The trailing " <br>" separates it from the infobox rows appended
                    // below.
                    if (articleBody != null && articleBody.length > description.length) {
                        returnDescription = cleanUpBoxBrackets(articleBody) + " <br>"
                    }

                    val tableRows = document.select("table.infobox tr th[scope=row]")
                    // coerceAtMost keeps subList in range; with the default limit of 12 and only 5
                    // rows, this takes subList(0, 5).
                    val tableData = tableRows
                        .subList(0, googleKGConfig.maxWikipediaTableRows.coerceAtMost(tableRows.size))

                    for (row in tableData) {
                        val tr = row.parent() ?: continue
                        val td = tr.selectFirst("td") ?: continue
                        // The marker is added at each br and li so that line and list breaks
                        // survive td.text() flattening and are later rewritten as ", ".
                        td.select("br, li").append("REPLACE_AS_COMMA")

                        val tableKey = row.text()

                        // The "(s)" replacement turns a key such as "Developer(s)" into
                        // "Developers".
                        returnDescription += "<br><a href=''><b>${
                            cleanUpBoxBrackets(tableKey).replace("(s)", "s")
                        }:</b></a> ${
                            cleanUpBoxBrackets(td.text()).replace("\\s*REPLACE_AS_COMMA\\s*".toRegex(), ", ")
                        }"
                    }

                    logger.debug(this, "keyword: $theKeyword\nclass:${response.javaClass}\nresponse.itemListElement:\n${response["result"]}")

                    return returnDescription
                }
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
            }
        }
        throw Exception(failedToScrapeString)
    }

    private fun searchGoogleResult(keyword: String?, customScoring: Boolean = true): JsonObject {
        // Up to five candidates are requested, in the language of the device's default locale.
        val response = googleKGConfig.kgSearch.entities().search()
            .setLimit(5)
            .setLanguages(listOf(Locale.getDefault().language))
            .setQuery(keyword.toString())
            .execute()

        val keywordList = keyword?.split(" ") ?: listOf()
        val jsonMap: Map<JsonObject, Int> = response.itemListElement.associate {
            // Serialising and reparsing with Gson converts each API result into a Gson JsonObject
            // that can be read by key.
            val jsonObj = googleKGConfig.gson.fromJson(googleKGConfig.gson.toJson(it), JsonObject::class.java)
            val name = jsonObj["result"].asJsonObject["name"].asString
            // Score is the number of space-separated query words found case-insensitively in the
            // name; for the query "super mario snes" and the name "Super Mario World", the score
            // is 2.
            jsonObj to keywordList.count { keywordEntry -> name.contains(keywordEntry, true) }
        }
        return if (customScoring) {
            // maxBy and first() throw on an empty result list, which the caller catches.
            jsonMap.maxBy { it.value }.key
        } else {
            jsonMap.entries.first().key
        }
    }

    /**
     * Returns null when the regex does not match. Otherwise group 1 is lowercased, " - Disc N" is
     * removed and runs of spaces or underscores become one space, so "final_fantasy - disc 2"
     * becomes "final fantasy".
     */
    private fun toGenericName(string: String): String? {
        return googleKGConfig.genericNameRegex.find(string)?.groupValues?.get(1)
            ?.lowercase(Locale.getDefault())
            ?.replace("\\s*-\\s+Disc\\s+\\d+\\s*".toRegex(RegexOption.IGNORE_CASE), "")
            ?.replace("(\\s+|_+)".toRegex(), " ")
    }

    private fun cleanUpBoxBrackets(string: String): String {
        // Replaces each bracketed segment with a space, so "Nintendo[2]" becomes "Nintendo ".
        return string.replace("\\[[^\\[]*]".toRegex(), " ")
    }

    /**
     * The default kgSearch is built from the httpTransport and jsonFactory values of the same
     * Config instance.
     */
    data class Config(
        val wikipediaTableKeys: List<String> = listOf("Developer(s)"),
        val maxWikipediaTableRows: Int = 12,
        val gson: Gson = Gson(),
        val httpTransport: HttpTransport = GoogleNetHttpTransport.newTrustedTransport(),
        val jsonFactory: JsonFactory = GsonFactory(),
        val genericNameRegex: Regex = Constants.toGenericNameRegex,
        val kgSearch: Kgsearch = Kgsearch.Builder(httpTransport, jsonFactory, null)
            .setGoogleClientRequestInitializer(GoogleKGSearchRequestInitializer())
            .setApplicationName("com.beltazo.daijishou")
            .build()
    )
}
