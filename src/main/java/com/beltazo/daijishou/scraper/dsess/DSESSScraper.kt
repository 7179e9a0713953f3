/*
 * Turns a DSESS string shaped DSESS:<TARGET>:TAGS(<tags>):<url> into one scraped string. The inner
 * DSESS class parses the target, the tags and the URL. Its scrapeString fills the tags with
 * keyword, platform and locale values and strips the dsess_* query parameters to get the
 * search-engine URL. It then fetches that page with Jsoup, optionally follows one matching link to
 * a target site, and selects, extracts and rewrites a value. The public scrape* methods get a
 * DSESS through a cache, skip it unless its target fits and it uses a keyword tag, and try
 * keywords in order until one succeeds.
 */
package com.beltazo.daijishou.scraper.dsess

import android.graphics.Bitmap
import android.net.Uri

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.Genre
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.getBaseURLStringFromURL
import com.beltazo.daijishou.scraper.getCookiesFromURLStringFromCache
import com.beltazo.daijishou.scraper.saveURLImageToPath

import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit

import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

/**
 * 解析DSESS字符串，并按其描述从搜索引擎站点及目标站点抓取内容
 *
 * 可用的模板标签:
 * {scraperKeyword}
 * {scraperKeywordNormalized}
 * {platformName}
 * {localeLanguage}
 * {localeCountry}
 * {localeLanguageAndCountry}
 */
class DSESSScraper(
    val application: DaijishouApplication,
    private val boxArtFilename: String,
    private val snapshotFilename: String,
    private val titleFilename: String,
    private val scraperFormat: Bitmap.CompressFormat,
    private val scraperQuality: Int,
    private val baseURLStringCookiesCache: ExpiringMap<String, Map<String, String>>,
){
    /**
     * Ids here are plain Ints. The SCRAPER_TARGET_* values come from the second colon-separated
     * segment, the TEMPLATE_TAG_* values come from the TAGS(...) list, and the PARAMETER_* values
     * name the dsess_* query parameters.
     */
    companion object {
        const val componentName: String = "DSESS (Daijishou Search Engine Scraper Syntax)"
        val genericNameRegex: Regex = Constants.toGenericNameRegex
        /**
         * Passed to Jsoup's timeout, which counts milliseconds, for both the search-engine request
         * and the target-site request.
         */
        const val JSOUP_CONNECT_TIMEOUT = 16000
        const val JSOUP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36"

        /**
         * Any target segment not listed in extractDSESSPartsFromDSESSString maps to
         * SCRAPER_TARGET_NONE, which none of the public scrape methods accept.
         */
        const val SCRAPER_TARGET_NONE = 0
        const val SCRAPER_TARGET_BOX_ART = 1
        const val SCRAPER_TARGET_SNAPSHOT = 2
        const val SCRAPER_TARGET_TITLE = 3
        const val SCRAPER_TARGET_YOUTUBE = 4
        const val SCRAPER_TARGET_DESCRIPTION = 5
        const val SCRAPER_TARGET_GENRES = 6

        /**
         * Group 1 is everything between the first and second colon after DSESS, e.g. BOX_ART in
         * DSESS:BOX_ART:TAGS(scraperKeyword):...
         */
        val scraperTargetRegex = Regex("^DSESS:([^:]*):.*$")

        const val TEMPLATE_TAG_NONE = 0
        const val TEMPLATE_TAG_SCRAPER_KEYWORD = 1
        const val TEMPLATE_TAG_SCRAPER_KEYWORD_NORMALIZED = 2
        const val TEMPLATE_TAG_PLATFORM_NAME = 3
        const val TEMPLATE_TAG_LOCALE_LANGUAGE = 4
        const val TEMPLATE_TAG_LOCALE_COUNTRY = 5
        const val TEMPLATE_TAG_LOCALE_LANGUAGE_AND_COUNTRY = 6

        /**
         * Literal placeholders replaced by applyTemplateTagsToString and
         * applyTemplateTagsToDSESSURLUri. A placeholder is only replaced when its tag was declared
         * in TAGS(...), since only declared tags receive a value.
         */
        val templateTagToStringHashMap = hashMapOf<Int, String>(
            TEMPLATE_TAG_SCRAPER_KEYWORD to "{scraperKeyword}",
            TEMPLATE_TAG_SCRAPER_KEYWORD_NORMALIZED to "{scraperKeywordNormalized}",
            TEMPLATE_TAG_PLATFORM_NAME to "{platformName}",
            TEMPLATE_TAG_LOCALE_LANGUAGE to "{localeLanguage}",
            TEMPLATE_TAG_LOCALE_COUNTRY to "{localeCountry}",
            TEMPLATE_TAG_LOCALE_LANGUAGE_AND_COUNTRY to "{localeLanguageAndCountry}",
        )

        /**
         * Group 1 is the raw comma list inside TAGS(...), which therefore cannot contain a closing
         * parenthesis.
         */
        val templateTagsRegex = Regex("^DSESS:[^:]*:TAGS\\(([^)]*)\\).*$")



        /**
         * Group 1 is everything after TAGS(...):, including any further colons, so a scheme such
         * as https: stays part of the URL. A string without a TAGS(...) section gives no match at
         * all.
         */
        val dSESSURLRegex = Regex("^DSESS:[^:]*:TAGS\\([^)]*\\):(.*)$")

        /**
         * Query parameter names that configure scraping. removeDSESSURLParametersFromDESSURLUri
         * drops exactly these names, so they never reach the search engine, and
         * extractDSESSURLParametersFromDESSURLUri reads them back by id.
         */
        val dSESSURLParameterToStringHashMap = hashMapOf<Int, String>(
            PARAMETER_TARGET_SITE_SELECTOR to "dsess_target_site_selector",
            PARAMETER_TARGET_SITE_LABEL_SUBSELECTOR to "dsess_target_site_label_subselector",
            PARAMETER_TARGET_SITE_LABEL_MATCHERS to "dsess_target_site_label_matchers",

            PARAMETER_TARGET_SITE_LINK_SUBSELECTOR to "dsess_target_site_link_subselector",
            PARAMETER_TARGET_SITE to "dsess_target_site",



            PARAMETER_SELECTOR to "dsess_selector",

            PARAMETER_ATTRIBUTE to "dsess_attribute",

            PARAMETER_EXTRACTOR to "dsess_extractor",

            PARAMETER_REPLACER to "dsess_replacer",
            PARAMETER_REPLACER_VALUE to "dsess_replacer_value",
        )
        const val PARAMETER_TARGET_SITE_SELECTOR = 1
        const val PARAMETER_TARGET_SITE_LABEL_SUBSELECTOR = 2
        const val PARAMETER_TARGET_SITE_LABEL_MATCHERS = 3

        const val PARAMETER_TARGET_SITE_LINK_SUBSELECTOR = 4
        const val PARAMETER_TARGET_SITE = 5

        const val PARAMETER_SELECTOR = 6
        const val PARAMETER_ATTRIBUTE = 7
        const val PARAMETER_EXTRACTOR = 8

        const val PARAMETER_REPLACER = 9
        const val PARAMETER_REPLACER_VALUE = 10

        /**
         * One candidate element on the search-engine page. Its score rises with how well its label
         * text matches the template values, and scrapeString tries candidates in descending score.
         */
        data class TargetSiteElementWithInfo(
            var score: Int = 0,
            var targetSiteLink: String? = null,
            var label: String? = null,

            var targetSiteElement: Element
        )
    }

    private val logger: DaijishouApplication.WrappedLogger = application.logger

    /**
     * Lowercases the string and drops every run of non-alphanumeric characters, so "Super Game:
     * II" becomes "supergameii". Used only for label scoring.
     */
    private fun String.toStrictGenericName(): String{
        return this.lowercase().replace("""[^0-9a-zA-Z]+""".toRegex(),"")
    }

    /**
     * Splits on the separator plus any surrounding whitespace, so "a , b,c" gives [a, b, c]. An
     * empty input yields one empty string, which extractTemplateTagsFromString filters out.
     */
    private fun String.extractStringListFromTightString(splitterRegexString: String = """\,"""): List<String>{
        return this.split("""\s*$splitterRegexString\s*""".toRegex())
    }
    /**
     * Builds one info per element in document order. Each info takes the absolute href of the
     * first element matched by the link subselector, which defaults to "a". Elements without such
     * a link keep a null link and are skipped later in scrapeString.
     */
    private fun Elements.extractTargetSiteElementWithInfoListFromElements(
        templateTagValueHashMap: HashMap<Int,String>,
        dSESSTargetSiteLabelSubselector: String?,
        dSESSTargetSiteLabelMatchers: List<Int>,
        dSESSTargetSiteLinkSubselector: String?,
    ): List<TargetSiteElementWithInfo>{
        val elementInfoList: MutableList<TargetSiteElementWithInfo> = mutableListOf()
        this.forEach { element ->
            val elementInfo = TargetSiteElementWithInfo(targetSiteElement = element)
            val targetSiteLink = element.selectFirst(dSESSTargetSiteLinkSubselector ?: "a")?.absUrl("href")
            elementInfo.targetSiteLink = targetSiteLink

            elementInfoList.add(elementInfo)
        }
        // Scoring runs only when a label subselector is given and at least one template value
        // exists. Otherwise the list stays in document order with every score at 0.
        if (dSESSTargetSiteLabelSubselector != null && templateTagValueHashMap.isNotEmpty()){
            val matchers: MutableList<Int> = mutableListOf()
            // An empty matcher list means every filled template tag is compared with the label.
            if(dSESSTargetSiteLabelMatchers.isEmpty()){
                matchers.addAll(templateTagValueHashMap.keys)
            }else{
                matchers.addAll(dSESSTargetSiteLabelMatchers)
            }
            elementInfoList.forEach{elementInfo ->
                val labelText = elementInfo.targetSiteElement.select(dSESSTargetSiteLabelSubselector).text()
                val label = labelText.toStrictGenericName()
                elementInfo.label = labelText
                // Each matcher adds 5 on an exact strict match and 1 when either string contains
                // the other. Example: label "Super Game (USA)" becomes "supergameusa" and keyword
                // "super game" becomes "supergame". The label contains the keyword, so it gets +1,
                // while a platform value that appears in neither string adds 0.
                matchers.forEach { matcher ->
                    val rawCompareString = templateTagValueHashMap[matcher]
                    // A matcher naming a tag not declared in TAGS(...) has no value and
                    // contributes nothing.
                    if (rawCompareString != null){
                        val compareString = rawCompareString.toStrictGenericName()
                        if (compareString == label){
                            elementInfo.score += 5
                        }else if (label.contains(compareString)||compareString.contains(label)){
                            elementInfo.score += 1
                        }
                    }
                }
            }
            //排序
            elementInfoList.sortByDescending{elementInfo -> elementInfo.score}
        }
        // Candidates with equal scores keep their document order, because sortByDescending is a
        // stable sort.
        return elementInfoList
    }

    /**
     * Second templating pass on the parsed Uri. Each query value is read decoded, declared tags in
     * it are replaced with raw values, and the query is rebuilt so Uri re-encodes it. This catches
     * tags that were percent-encoded in the string and only appear after decoding, such as
     * %7BscraperKeyword%7D. Rebuilding keeps only the first value of a repeated parameter name.
     */
    private fun applyTemplateTagsToDSESSURLUri(dSESSURLUri: Uri, templateTagValueHashMap: HashMap<Int,String>): Uri{
        val dSESSURLParameterNameList = dSESSURLUri.queryParameterNames
        val builder = dSESSURLUri.buildUpon().clearQuery()
        dSESSURLParameterNameList.forEach {dSESSURLQueryParameterName ->
            var dSESSURLParameterValue = dSESSURLUri.getQueryParameter(dSESSURLQueryParameterName)?: return@forEach
            templateTagValueHashMap.forEach { (tag, value) ->
                val templateTagString = templateTagToStringHashMap[tag]
                if (templateTagString != null) {
                    dSESSURLParameterValue = dSESSURLParameterValue.replace(templateTagString,value)
                }
            }
            builder.appendQueryParameter(dSESSURLQueryParameterName,dSESSURLParameterValue)
        }
        return builder.build()
    }
    /**
     * First templating pass over the whole DSESS URL string. Each declared tag is replaced with
     * its URL-encoded value, and then every "+" in the string is turned into %20. Example: keyword
     * "a b+c" encodes to a+b%2Bc and ends as a%20b%2Bc. The "+" rewrite runs over the entire
     * string on each tag, not just over the inserted value.
     */
    private fun applyTemplateTagsToString(string: String, templateTagValueHashMap: HashMap<Int,String>): String{
        var stringAfterwards = string
        templateTagValueHashMap.forEach { (tag, value) ->
            val templateTagString = templateTagToStringHashMap[tag]
            if (templateTagString != null) {
                val replacement = URLEncoder.encode(value,"UTF-8")
                stringAfterwards = stringAfterwards.replace(templateTagString,replacement).replace("+","%20")
            }
        }
        return stringAfterwards
    }
    /**
     * Builds the URL sent to the search engine. It keeps every query parameter except the dsess_*
     * names, each with its first value only.
     */
    private fun removeDSESSURLParametersFromDESSURLUri(dSESSURLUri: Uri): Uri{

        val dSESSURLParameterNameList = dSESSURLUri.queryParameterNames

        val builder = dSESSURLUri.buildUpon().clearQuery()

        dSESSURLParameterNameList.forEach { dSESSURLQueryParameterName ->
            if(!dSESSURLParameterToStringHashMap.values.contains(dSESSURLQueryParameterName)){
                builder.appendQueryParameter(dSESSURLQueryParameterName, dSESSURLUri.getQueryParameter(dSESSURLQueryParameterName))
            }
        }

        return builder.build()
    }
    /**
     * Maps each dsess_* parameter that is present to its first decoded value. Absent names are
     * missing from the map, while an empty value is kept as an empty string.
     */
    private fun extractDSESSURLParametersFromDESSURLUri(dSESSURLUri: Uri): HashMap<Int,String>{
        val dSESSURLParameterHashMap = hashMapOf<Int, String>()
        for (pair in dSESSURLParameterToStringHashMap){
            val dSESSURLParameter = dSESSURLUri.getQueryParameter(pair.value)
            if(dSESSURLParameter != null){
                dSESSURLParameterHashMap[pair.key] = dSESSURLParameter
            }
        }
        return dSESSURLParameterHashMap
    }

    /**
     * Recognised names become tag ids in order of first appearance, and duplicates and unknown
     * names are dropped. Example: "scraperKeyword, platformName,scraperKeyword,foo" gives
     * [TEMPLATE_TAG_SCRAPER_KEYWORD, TEMPLATE_TAG_PLATFORM_NAME]. The same parser reads
     * dsess_target_site_label_matchers.
     */
    private fun extractTemplateTagsFromString(templateTagsString: String): List<Int>{
        val templateTagIntList = mutableListOf<Int>()
        templateTagsString.extractStringListFromTightString().filter{it.isNotEmpty()}.forEach {
            when(it){
                "scraperKeyword" -> {if (!templateTagIntList.contains(TEMPLATE_TAG_SCRAPER_KEYWORD)) templateTagIntList.add(TEMPLATE_TAG_SCRAPER_KEYWORD)}
                "scraperKeywordNormalized" -> {if (!templateTagIntList.contains(TEMPLATE_TAG_SCRAPER_KEYWORD_NORMALIZED)) templateTagIntList.add(TEMPLATE_TAG_SCRAPER_KEYWORD_NORMALIZED)}
                "platformName" -> {if (!templateTagIntList.contains(TEMPLATE_TAG_PLATFORM_NAME)) templateTagIntList.add(TEMPLATE_TAG_PLATFORM_NAME)}
                "localeCountry" -> {if (!templateTagIntList.contains(TEMPLATE_TAG_LOCALE_COUNTRY)) templateTagIntList.add(TEMPLATE_TAG_LOCALE_COUNTRY)}
                "localeLanguage" -> {if (!templateTagIntList.contains(TEMPLATE_TAG_LOCALE_LANGUAGE)) templateTagIntList.add(TEMPLATE_TAG_LOCALE_LANGUAGE)}
                "localeLanguageAndCountry" -> {if (!templateTagIntList.contains(TEMPLATE_TAG_LOCALE_LANGUAGE_AND_COUNTRY)) templateTagIntList.add(TEMPLATE_TAG_LOCALE_LANGUAGE_AND_COUNTRY)}
            }
        }
        return templateTagIntList
    }

    /**
     * Each part is matched independently. An unknown or missing target gives SCRAPER_TARGET_NONE.
     * A missing TAGS section gives an empty tag list and also a null URL, because the URL regex
     * requires TAGS(...).
     */
    private fun extractDSESSPartsFromDSESSString(dSESSString: String): Triple<Int, List<Int>, String?>{
        val templateTagIntList: MutableList<Int> = mutableListOf()

        val scraperTarget = when(scraperTargetRegex.find(dSESSString)?.groupValues?.get(1)){
            "BOX_ART" -> SCRAPER_TARGET_BOX_ART
            "SNAPSHOT" -> SCRAPER_TARGET_SNAPSHOT
            "TITLE" -> SCRAPER_TARGET_TITLE
            "YOUTUBE" -> SCRAPER_TARGET_YOUTUBE
            "DESCRIPTION" -> SCRAPER_TARGET_DESCRIPTION
            "GENRES" -> SCRAPER_TARGET_GENRES
            else -> SCRAPER_TARGET_NONE
        }

        templateTagsRegex.find(dSESSString)?.groupValues?.get(1)?.let { templateTagsString ->
            templateTagIntList.addAll(extractTemplateTagsFromString(templateTagsString))
        }

        val dSESSURLString = dSESSURLRegex.find(dSESSString)?.groupValues?.get(1)

        return Triple(scraperTarget,templateTagIntList,dSESSURLString)
    }
    /**
     * Returns null when genericNameRegex does not match. Otherwise it lowercases the captured
     * name, removes a " - Disc N" suffix and turns runs of spaces or underscores into one space,
     * so a capture "Super_Game - Disc 2" becomes "super game".
     */
    private fun String.toGenericName(): String?{
        val capturedBaseName = genericNameRegex.find(this)?.groupValues?.get(1)

        return capturedBaseName?.lowercase(Locale.ROOT)?.replace("""\s*-\s+Disc\s+\d+\s*""".toRegex(RegexOption.IGNORE_CASE),"")?.replace("""(\s+|_+)""".toRegex()," ")
    }
    /**
     * Follows the same steps as toGenericName, then removes every character that is not a letter,
     * digit or whitespace, so a capture "Mega-Man: X" becomes "megaman x". Used only for the
     * scraperKeywordNormalized tag.
     */
    private fun String.normalizeString(): String?{
        val capturedBaseName = genericNameRegex.find(this)?.groupValues?.get(1)
        var result = capturedBaseName?.lowercase(Locale.ROOT)
        result = result?.replace("""\s*-\s+Disc\s+\d+\s*""".toRegex(RegexOption.IGNORE_CASE),"")
        result = result?.replace("""(\s+|_+)""".toRegex()," ")
        result = result?.replace("""[^0-9a-zA-Z\s]+""".toRegex(),"")
        return result
    }
    /**
     * Parsed DSESS objects keyed by their raw string, at most 64 of them, each dropped 30 minutes
     * after its last access. Parsing depends only on the string, so a cached object is
     * interchangeable with a fresh one.
     */
    private val dSESSFromDSESSStringCache: ExpiringMap<String,DSESS> = ExpiringMap.builder()
        .maxSize(64)
        .expiration(30, TimeUnit.MINUTES)
        .expirationPolicy(ExpirationPolicy.ACCESSED)
        .build()
    /**
     * Final results keyed by the fully templated URL, dsess_* parameters included. The failure
     * paths in scrapeString write null under the same key.
     */
    private val dSESSURLUriStringToResultCache: ExpiringMap<String,String?> = ExpiringMap.builder()
        .maxSize(64)
        .expiration(3, TimeUnit.MINUTES)
        .expirationPolicy(ExpirationPolicy.ACCESSED)
        .build()
    /**
     * Search-engine pages keyed by the URL with dsess_* parameters removed, so DSESS strings that
     * differ only in their dsess_* parameters share one fetch.
     */
    private val dSESSURLUriStringToSearchEngineSiteDocCache: ExpiringMap<String,Document?> = ExpiringMap.builder()
        .maxSize(64)
        .expiration(3, TimeUnit.MINUTES)
        .expirationPolicy(ExpirationPolicy.ACCESSED)
        .build()
    /**
     * Target-site pages keyed by the absolute candidate link that matched dsess_target_site.
     */
    private val targetSiteURLStringToTargetSiteDocCache: ExpiringMap<String,Document?> = ExpiringMap.builder()
        .maxSize(128)
        .expiration(3, TimeUnit.MINUTES)
        .expirationPolicy(ExpirationPolicy.ACCESSED)
        .build()

    /**
     * Holds one parsed DSESS string. As an inner class it uses the enclosing scraper's helpers,
     * caches, cookie cache and logger, so each instance is tied to one DSESSScraper.
     */
    inner class DSESS(val dSESSString: String){
        val scraperTarget: Int
        val templateTagList: List<Int>
        val dSESSURLString: String

        init {
            val dSESSParts = extractDSESSPartsFromDSESSString(dSESSString)
            scraperTarget = dSESSParts.first
            templateTagList = dSESSParts.second
            // Construction throws NullPointerException when the string has no TAGS(...) section,
            // since then no URL part is found.
            dSESSURLString = dSESSParts.third!!
        }

        /**
         * 按templateTagList填入模板值后抓取结果
         * templateTagList需要的参数为null时抛出NullPointerException
         */
        fun scrapeString(
            scraperKeyword: String? = null,
            platformName: String? = null,
            locale: Locale? = null
        ): String? {
            // Produces one value per declared tag, in declaration order. A declared tag whose
            // argument is null throws NullPointerException here, before any network access.
            // scraperKeywordNormalized falls back to the raw keyword when normalizeString returns
            // null.
            val writeableValues = templateTagList.map<Int,String>{
                when(it){
                    TEMPLATE_TAG_SCRAPER_KEYWORD -> scraperKeyword!!
                    TEMPLATE_TAG_SCRAPER_KEYWORD_NORMALIZED -> scraperKeyword!!.normalizeString() ?: scraperKeyword
                    TEMPLATE_TAG_PLATFORM_NAME -> platformName!!
                    TEMPLATE_TAG_LOCALE_LANGUAGE -> locale!!.language
                    TEMPLATE_TAG_LOCALE_COUNTRY -> locale!!.country
                    TEMPLATE_TAG_LOCALE_LANGUAGE_AND_COUNTRY -> locale!!.let {
                        "${it.language}-${it.country}"
                    }
                    else -> ""
                }
            }.toMutableList()
            // zip pairs tags with values by position. The tag list holds no duplicates, so no
            // value is overwritten in the map.
            val templateTagPairList: HashMap<Int,String> = templateTagList.zip(writeableValues).toMap(hashMapOf())

            val dSESSStringAfterTemplate = applyTemplateTagsToString(dSESSURLString,templateTagPairList)
            val dSESSStringAfterTemplateUri = Uri.parse(dSESSStringAfterTemplate)
            val dSESSUriAfterQueryTemplate = applyTemplateTagsToDSESSURLUri(dSESSStringAfterTemplateUri,templateTagPairList)


            // A cache hit is decided by containsKey rather than by the value, because the failure
            // paths below write null under this same key.
            val cachedResult = dSESSURLUriStringToResultCache[dSESSUriAfterQueryTemplate.toString()]
            if(dSESSURLUriStringToResultCache.containsKey(dSESSUriAfterQueryTemplate.toString())) {
                logger.debug(this, "dSESSString -> $dSESSString\n\nresultString:\n$cachedResult\n\nReturn with cached result.")
                return cachedResult
            }
            val dSESSURLParameters = extractDSESSURLParametersFromDESSURLUri(dSESSUriAfterQueryTemplate)
            // Without dsess_target_site_selector, every <a> element on the search page becomes a
            // candidate.
            val dSESSTargetSiteSelector = dSESSURLParameters[PARAMETER_TARGET_SITE_SELECTOR] ?: "a"
            val dSESSTargetSiteLabelSubselector = dSESSURLParameters[PARAMETER_TARGET_SITE_LABEL_SUBSELECTOR]
            val dSESSTargetSiteLabelMatchers = dSESSURLParameters[PARAMETER_TARGET_SITE_LABEL_MATCHERS]?.let { extractTemplateTagsFromString(it) } ?: listOf()
            val dSESSTargetSiteLinkSubselector = dSESSURLParameters[PARAMETER_TARGET_SITE_LINK_SUBSELECTOR]
            val dSESSTargetSiteRegex = dSESSURLParameters[PARAMETER_TARGET_SITE]
            val dSESSSelector = dSESSURLParameters[PARAMETER_SELECTOR]
            val dSESSAttribute = dSESSURLParameters[PARAMETER_ATTRIBUTE]
            val dSESSExtractor = dSESSURLParameters[PARAMETER_EXTRACTOR]
            val dSESSReplacer = dSESSURLParameters[PARAMETER_REPLACER]
            val dSESSReplacerValue = dSESSURLParameters[PARAMETER_REPLACER_VALUE]
            val dSESSSearchEngineSiteURI = removeDSESSURLParametersFromDESSURLUri(dSESSUriAfterQueryTemplate)
            // Trace lines are collected in order and logged once, at debug level, on each exit
            // path below.
            val resultTrace = mutableListOf(
                """Meta:
  dSESSString -> $dSESSString
  templateTagPairList -> $templateTagPairList
  dSESSStringAfterAppliedTemplate -> $dSESSUriAfterQueryTemplate
  searchEngineSiteURL -> $dSESSSearchEngineSiteURI
  dSESSURLParameters -> $dSESSURLParameters

Select The Target Site:
  dSESSTargetSiteSelector -> $dSESSTargetSiteSelector
  dSESSTargetSiteLabelSubselector -> $dSESSTargetSiteLabelSubselector
  dSESSTargetSiteLabelMatchers -> $dSESSTargetSiteLabelMatchers
  dSESSTargetSiteLinkSubselector -> $dSESSTargetSiteLinkSubselector
  dSESSTargetSite (Regex) -> $dSESSTargetSiteRegex

In The Target Site:
  dSESSSelector -> $dSESSSelector
  dSESSAttribute -> $dSESSAttribute
  dSESSExtractor (Regex) -> $dSESSExtractor
  dSESSReplacer (Regex) -> $dSESSReplacer
  dSESSReplacerValue -> $dSESSReplacerValue

Executed results:""")

            // A DSESS without dsess_selector never fetches anything, and its null result is
            // recorded like any other failure.
            if(dSESSSelector == null){
                dSESSURLUriStringToResultCache[dSESSUriAfterQueryTemplate.toString()] = null
                logger.debug(this,"")
                resultTrace.add("Aborted because dSESSSelector==null.")
                logger.debug(this,resultTrace.joinToString("\n"))
                return null
            }
            // The fetch runs only on a cache miss. Jsoup's get() throws on network or HTTP errors,
            // and that exception propagates out of scrapeString without anything being cached.
            val searchEngineSiteDoc = dSESSURLUriStringToSearchEngineSiteDocCache[dSESSSearchEngineSiteURI.toString()]?:Jsoup.connect(dSESSSearchEngineSiteURI.toString())
                    .userAgent(JSOUP_USER_AGENT)
                    .timeout(JSOUP_CONNECT_TIMEOUT)
                    .let{
                        // Cookies for this URL are looked up in the caller-supplied cache and
                        // attached only when found.
                        val cookies = getCookiesFromURLStringFromCache(dSESSSearchEngineSiteURI.toString(),baseURLStringCookiesCache)
                        if(cookies != null){
                            it.cookies(cookies)
                        }
                        return@let it
                    }
                    .get()
            if(searchEngineSiteDoc !=null){
                dSESSURLUriStringToSearchEngineSiteDocCache[dSESSSearchEngineSiteURI.toString()] = searchEngineSiteDoc
            }
            var targetSiteDoc: Document? = null
            // With dsess_target_site, the search page serves only as a list of links. Candidates
            // are tried by descending score, and the first one whose absolute link matches the
            // regex in full is fetched. Later candidates are ignored even if the fetched page
            // lacks the selector.
            if(dSESSTargetSiteRegex != null){
                searchEngineSiteDoc.select(dSESSTargetSiteSelector).extractTargetSiteElementWithInfoListFromElements(
                    templateTagPairList,
                    dSESSTargetSiteLabelSubselector,
                    dSESSTargetSiteLabelMatchers,
                    dSESSTargetSiteLinkSubselector
                ).let{
                    outter@for (targetSiteElementWithInfo in it){
                        val siteURLString = targetSiteElementWithInfo.targetSiteLink?:continue
                        resultTrace.add("targetSite candidate -> score: ${targetSiteElementWithInfo.score}, siteURLString: $siteURLString")
                        if (dSESSTargetSiteRegex.toRegex().matches(siteURLString)){
                            targetSiteDoc = targetSiteURLStringToTargetSiteDocCache[siteURLString]?:Jsoup.connect(siteURLString)
                                .userAgent(JSOUP_USER_AGENT)
                                .timeout(JSOUP_CONNECT_TIMEOUT)
                                .let { connection ->
                                    val cookies = getCookiesFromURLStringFromCache(siteURLString,baseURLStringCookiesCache)
                                    if(cookies != null){
                                        return@let connection.cookies(cookies)
                                    }
                                    return@let connection
                                }
                                .get()

                            if(targetSiteDoc!=null){
                                targetSiteURLStringToTargetSiteDocCache[siteURLString] = targetSiteDoc
                            }
                            break@outter
                        }
                    }
                }
            }else{
                // Without dsess_target_site, the selector is applied to the search-engine page
                // itself.
                targetSiteDoc = searchEngineSiteDoc
            }
            resultTrace.add("targetSiteURL finale -> ${targetSiteDoc?.baseUri()}")
            // Reached when no candidate had a link matching dsess_target_site.
            if(targetSiteDoc == null){
                dSESSURLUriStringToResultCache[dSESSUriAfterQueryTemplate.toString()] = null
                resultTrace.add("Aborted because targetSiteDoc==null.")
                logger.debug(this,resultTrace.joinToString("\n"))
                return null
            }
            // Only the first element matching dsess_selector is used.
            targetSiteDoc.selectFirst(dSESSSelector)?.let{ selectedDoc ->
                var selectedContentString: String? = if(dSESSAttribute == null) {
                    selectedDoc.html()
                }else{
                    selectedDoc.attr(dSESSAttribute)
                }
                resultTrace.add("\nselectedContentString: \n$selectedContentString")

                //extractor取第1个捕获组，未匹配时结果为null
                if (dSESSExtractor != null){
                    selectedContentString = dSESSExtractor.toRegex().find(selectedContentString!!)?.groupValues?.get(1)
                }
                resultTrace.add("\nstringAfterExtractor: \n$selectedContentString")

                // The replacer needs both its pattern and its value; with only one of them set,
                // the string passes through unchanged. The value follows Java regex replacement
                // rules, so $1 refers to the first group.
                if(dSESSReplacer != null && dSESSReplacerValue != null){
                    selectedContentString = selectedContentString?.replace(dSESSReplacer.toRegex(), dSESSReplacerValue)
                }
                resultTrace.add("\nstringAfterReplacer: \n$selectedContentString")

                // Only attribute values starting with "/" are prefixed: "//" gets the page's
                // scheme, any other "/" the base of the page's URI. Content taken from html() is
                // never prefixed.
                if(dSESSAttribute != null && selectedContentString?.startsWith("//") == true){
                    selectedContentString = URL(targetSiteDoc.baseUri()).protocol + ":" + selectedContentString
                }else if(dSESSAttribute != null && selectedContentString?.startsWith("/") == true){
                    selectedContentString = getBaseURLStringFromURL(URL(targetSiteDoc.baseUri())) + selectedContentString
                }
                resultTrace.add("\nresultString: \n$selectedContentString")
                resultTrace.add("\nSucceed.")
                // This result is cached under the same key as the failures. It can still be null
                // when the extractor found no match.
                dSESSURLUriStringToResultCache[dSESSUriAfterQueryTemplate.toString()] = selectedContentString
                logger.debug(this,resultTrace.joinToString("\n"))
                return selectedContentString
            }
            // Reached when the target page has no element matching dsess_selector.
            dSESSURLUriStringToResultCache[dSESSUriAfterQueryTemplate.toString()] = null
            resultTrace.add("Aborted because selectedDoc==null. Using dSESSSelector \"$dSESSSelector\".")
            logger.debug(this,resultTrace.joinToString("\n"))
            return null
        }
    }
    /**
     * Returns the cached DSESS for this exact string, or parses and caches a new one. If the DSESS
     * constructor throws, the exception propagates and nothing is cached.
     */
    fun getDSESSFromDSESSSTRING(dSESSString: String): DSESS{
        val dSESS = dSESSFromDSESSStringCache[dSESSString] ?: DSESS(dSESSString)
        if (!dSESSFromDSESSStringCache.containsKey(dSESSString)){
            dSESSFromDSESSStringCache[dSESSString] = dSESS
        }
        return dSESS
    }

    /**
     * Targets accepted by scrapePreviewMediaByKeywords. Each DSESS has exactly one target, so in
     * one call at most one of the three branches below can run.
     */
    private val scrapePreviewMediaByKeywordsScraperTargetList = listOf(SCRAPER_TARGET_BOX_ART, SCRAPER_TARGET_SNAPSHOT, SCRAPER_TARGET_TITLE)
    fun scrapePreviewMediaByKeywords(
        playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex,
        dSESSString: String, platformName: String?, keywords: List<String>,
        path: String
    ): PlayableItemPreviewMediaIndex {
        // The save paths are plain concatenations, so path must already end with its separator.
        // The index stores only the filename, not the full path.
        val boxArtSavePath = path + boxArtFilename
        val snapshotSavePath = path + snapshotFilename
        val titleSavePath = path + titleFilename
        val locale = Locale.getDefault()

        val dSESS = getDSESSFromDSESSSTRING(dSESSString)

        //只处理预览图类型且使用关键词标签的DSESS，其余直接跳过
        if(scrapePreviewMediaByKeywordsScraperTargetList.contains(dSESS.scraperTarget)
            && (dSESS.templateTagList.contains(TEMPLATE_TAG_SCRAPER_KEYWORD) || dSESS.templateTagList.contains(TEMPLATE_TAG_SCRAPER_KEYWORD_NORMALIZED))){
            // Keywords are tried in order. Once a branch sets its path field, that field's null
            // check stops further scraping, so the first keyword that works wins.
            for (keyword in keywords){
                // toGenericName can return null. scrapeString then throws for a keyword tag, and
                // the catch blocks below log that before moving on to the next keyword.
                val genericKeyword = keyword.toGenericName()
                if (playableItemPreviewMediaIndex.boxArtPath == null && dSESS.scraperTarget == SCRAPER_TARGET_BOX_ART) {
                    try{
                        // The !! turns a null result into an exception. A miss, a network error
                        // and a failed save are therefore all logged the same way, and the field
                        // stays null.
                        val boxArtURLString = dSESS.scrapeString(genericKeyword,platformName,locale)!!
                        saveURLImageToPath(boxArtURLString, boxArtSavePath, 360)
                        playableItemPreviewMediaIndex.boxArtPath = boxArtFilename
                    }catch (e: Exception){
                        logger.warn(this,e.stackTraceToString())
                    }
                }
                if (playableItemPreviewMediaIndex.snapshotPath == null && dSESS.scraperTarget == SCRAPER_TARGET_SNAPSHOT) {
                    try{
                        val snapshotURLString = dSESS.scrapeString(genericKeyword,platformName,locale)!!
                        saveURLImageToPath(snapshotURLString, snapshotSavePath)
                        playableItemPreviewMediaIndex.snapshotPath = snapshotFilename
                    }catch (e: Exception){
                        logger.warn(this,e.stackTraceToString())
                    }
                }
                if (playableItemPreviewMediaIndex.titlePath == null && dSESS.scraperTarget == SCRAPER_TARGET_TITLE) {
                    try{
                        val titleURLString = dSESS.scrapeString(genericKeyword,platformName,locale)!!
                        saveURLImageToPath(titleURLString, titleSavePath)
                        playableItemPreviewMediaIndex.titlePath = titleFilename
                    }catch (e: Exception){
                        logger.warn(this,e.stackTraceToString())
                    }
                }
            }
        }
        return playableItemPreviewMediaIndex
    }

    private val scrapeYoutubeVideoIdByKeywordsScraperTargetList = listOf(SCRAPER_TARGET_YOUTUBE)
    /**
     * Returns the first non-null string scraped for any keyword. Exceptions from scrapeString,
     * including the one thrown for a null generic keyword, are not caught here and reach the
     * caller.
     */
    fun scrapeYoutubeVideoIdByKeywords(
        dSESSString: String,platformName: String?, keywords: List<String>
    ): String? {
        val locale = Locale.getDefault()

        val dSESS = getDSESSFromDSESSSTRING(dSESSString)

        //只处理该类型且使用关键词标签的DSESS，其余直接跳过
        if(scrapeYoutubeVideoIdByKeywordsScraperTargetList.contains(dSESS.scraperTarget)
            && (dSESS.templateTagList.contains(TEMPLATE_TAG_SCRAPER_KEYWORD) || dSESS.templateTagList.contains(TEMPLATE_TAG_SCRAPER_KEYWORD_NORMALIZED))){
            for (keyword in keywords){
                val genericKeyword = keyword.toGenericName()
                dSESS.scrapeString(genericKeyword,platformName,locale)?.let {
                    return it
                }
            }
        }
        return null
    }

    private val scrapeGenresByKeywordsScraperTargetList = listOf(SCRAPER_TARGET_GENRES)
    /**
     * Returns the Genre list from the first keyword whose scraped string gives a non-empty list. A
     * string that gives an empty list moves on to the next keyword. Exceptions from scrapeString
     * reach the caller.
     */
    fun scrapeGenresByKeywords(
        dSESSString: String,platformName: String?, keywords: List<String>
    ): List<Genre>{
        val locale = Locale.getDefault()

        val dSESS = getDSESSFromDSESSSTRING(dSESSString)

        //只处理该类型且使用关键词标签的DSESS，其余直接跳过
        if(scrapeGenresByKeywordsScraperTargetList.contains(dSESS.scraperTarget)
            && (dSESS.templateTagList.contains(TEMPLATE_TAG_SCRAPER_KEYWORD) || dSESS.templateTagList.contains(TEMPLATE_TAG_SCRAPER_KEYWORD_NORMALIZED))){
            for (keyword in keywords){
                val genericKeyword = keyword.toGenericName()
                dSESS.scrapeString(genericKeyword,platformName,locale)?.let {
                    val genres = Genres.extractGenresFromString(it)
                    if(genres.isNotEmpty()) {
                        return genres
                    }
                }
            }
        }
        // Also returned when the DSESS target is not GENRES or the DSESS declares no keyword tag.
        return listOf()
    }
}
