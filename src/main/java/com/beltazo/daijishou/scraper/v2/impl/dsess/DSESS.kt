/*
 * Resolves one string value from web pages, driven by a single DSESS string of the form
 * DSESS:<target>:TAGS(<tags>):<url>. The string is parsed once into DSESSParts at construction.
 * scrape() then fills the listed template tags from its arguments and substitutes them into the
 * URL. It reads the dsess_* query parameters as instructions and strips them to get the page to
 * fetch. From that search page it may follow one scored, regex-matched link to a target page,
 * selects an element, takes an attribute or its inner HTML, and applies the optional extractor and
 * replacer regexes; three companion caches shared by all instances hold fetched pages and final
 * results.
 */
package com.beltazo.daijishou.scraper.v2.impl.dsess

import android.net.Uri
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.scraper.v2.AbstractScraper
import com.beltazo.daijishou.scraper.v2.ScraperConfig
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class DSESS(
    application: DaijishouApplication,
    config: ScraperConfig,
    val string: String,
    val dsessConfig: Config = Config(),
) : AbstractScraper(application, config) {

    companion object {
        /**
         * Maps the templated URI, dsess_* parameters included, to the final result, so an
         * identical request skips all parsing and fetching; at most 64 entries, each dropped 3
         * minutes after its last read or write.
         */
        private val dSESSURLUriStringToResultCache: ExpiringMap<String, String?> = ExpiringMap
            .builder()
            .maxSize(64)
            .expiration(3, TimeUnit.MINUTES)
            .expirationPolicy(ExpirationPolicy.ACCESSED)
            .build()

        /**
         * Keyed by the URI with dsess_* parameters removed, so DSESS strings that differ only in
         * their instructions share one fetched search page.
         */
        private val dSESSURLUriStringToSearchEngineSiteDocCache = ExpiringMap
            .builder()
            .maxSize(64)
            .expiration(3, TimeUnit.MINUTES)
            .expirationPolicy(ExpirationPolicy.ACCESSED)
            .build<String, Document>()

        /**
         * Fetched target pages keyed by the absolute link chosen in scrape; it holds twice as many
         * entries as the other two caches.
         */
        private val targetSiteURLStringToTargetSiteDocCache = ExpiringMap
            .builder()
            .maxSize(128)
            .expiration(3, TimeUnit.MINUTES)
            .expirationPolicy(ExpirationPolicy.ACCESSED)
            .build<String, Document>()
    }

    /**
     * genericNameRegex's group 1 feeds normalizeString and toGenericName, and dSESSURLRegex
     * captures everything after "TAGS(...):" as the URL template. Neither pattern allows ')'
     * inside the tag list or ':' in the target field. Parsing uses the class's own
     * templateTagsRegex, not the one held here.
     */
    data class Config(
        val genericNameRegex: Regex = Constants.toGenericNameRegex,
        val templateTagsRegex: Regex = Regex("^DSESS:[^:]*:TAGS\\(([^)]*)\\).*$"),
        val dSESSURLRegex: Regex = Regex("^DSESS:[^:]*:TAGS\\([^)]*\\):(.*)$"),
    )

    /**
     * Matched by exact label against the field between the first two colons of the DSESS string;
     * an unknown label becomes TARGET_NONE.
     */
    enum class Scraper(val id: Int, val label: String) {
        TARGET_BOX_ART(0, "BOX_ART"),
        TARGET_SNAPSHOT(1, "SNAPSHOT"),
        TARGET_TITLE(2, "TITLE"),
        TARGET_YOUTUBE(3, "YOUTUBE"),
        TARGET_DESCRIPTION(4, "DESCRIPTION"),
        TARGET_GENRES(5, "GENRES"),
        TARGET_NONE(-1, "NONE"),
    }

    /**
     * Each label is a literal placeholder replaced in the URL template. Inside TAGS(...) a tag is
     * written without braces, e.g. scraperKeyword; TAG_NONE, with its empty label, is never
     * produced by parsing.
     */
    enum class Template(val id: Int, val label: String) {
        TAG_NONE(0, ""),
        TAG_SCRAPER_KEYWORD(1, "{scraperKeyword}"),
        TAG_SCRAPER_KEYWORD_NORMALIZED(2, "{scraperKeywordNormalized}"),
        TAG_PLATFORM_NAME(3, "{platformName}"),
        TAG_LOCALE_LANGUAGE(4, "{localeLanguage}"),
        TAG_LOCALE_COUNTRY(5, "{localeCountry}"),
        TAG_LOCALE_LANGUAGE_AND_COUNTRY(6, "{localeLanguageAndCountry}"),
    }

    /**
     * Query parameter names that carry scraping instructions; scrape reads their values and
     * removes them from the URI before the page is fetched.
     */
    enum class Parameter(val id: Int, val label: String) {
        TARGET_SITE_SELECTOR(1, "dsess_target_site_selector"),
        TARGET_SITE_LABEL_SUBSELECTOR(2, "dsess_target_site_label_subselector"),
        TARGET_SITE_LABEL_MATCHERS(3, "dsess_target_site_label_matchers"),
        TARGET_SITE_LINK_SUBSELECTOR(4, "dsess_target_site_link_subselector"),
        TARGET_SITE(5, "dsess_target_site"),
        SELECTOR(6, "dsess_selector"),
        ATTRIBUTE(7, "dsess_attribute"),
        EXTRACTOR(8, "dsess_extractor"),
        REPLACER(9, "dsess_replacer"),
        REPLACER_VALUE(10, "dsess_replacer_value"),
    }

    /**
     * dsessURL is null when the string has no ":<url>" part after TAGS(...), and scrape then
     * throws at its !! on that field.
     */
    data class DSESSParts(
        val scraper: Scraper,
        val templateTags: List<Template>,
        val dsessURL: String? = null,
    )

    /**
     * Bundles the same values that createDebugLog receives as separate arguments.
     */
    data class DSESSData(
        val templates: Map<Template, String>,
        val dsessURLUri: String,
        val searchEngineSiteURLUri: String,
        val dsessUrlParameters: Map<Parameter, String>,
        val dsessTargetSiteSelector: String,
        val dsessTargetSiteLabelSubselector: String?,
        val dsessTargetSiteLabelMatchers: Collection<Template>,
        val dsessTargetSiteLinkSubselector: String?,
        val dsessTargetSite: String?,
        val dsessSelector: String?,
        val dsessAttribute: String?,
        val dsessExtractor: String?,
        val dsessReplacer: String?,
        val dsessReplacerValue: String?,
    ) {
    }

    /**
     * One candidate on the search page. score starts at 0 and grows only when label scoring runs,
     * which is also the only time label is set; targetSiteLink is null when the link subselector
     * finds nothing.
     */
    data class TargetSiteElementWithInfo(
        var score: Int = 0,
        var targetSiteLink: String? = null,
        var label: String? = null,
        var targetSiteElement: Element,
    ) {
    }

    /**
     * Captures the target label. Both regexes must stay declared above dsessParts, because
     * property initializers run in order and the parser reads them.
     */
    private val scraperTargetRegex: Regex = Regex("^DSESS:([^:]*):.*$")

    /**
     * Captures the comma-separated tag list inside TAGS(...).
     */
    private val templateTagsRegex: Regex = Regex("^DSESS:[^:]*:TAGS\\(([^)]*)\\).*$")

    /**
     * Parsed once at construction, so the DSESS string is fixed for the lifetime of the instance.
     */
    val dsessParts = extractDSESSPartsFromDSESSString(string)

    /**
     * Returns null when dsess_selector is missing, no candidate link matches dsess_target_site, or
     * the selector finds nothing. An argument is needed only if its tag is listed in TAGS(...); a
     * listed tag with a null argument throws via !!. Fetch errors from Jsoup reach the caller.
     */
    fun scrape(
        scraperKeyword: String? = null,
        platformName: String? = null,
        locale: Locale? = null,
    ): String? {
        // Only listed tags get values; placeholders for unlisted tags stay in the URL literally.
        // With locale en_US the three locale tags yield "en", "US" and "en-US".
        val templateValueHashMap: HashMap<Template, String> = hashMapOf()
        for (tag in dsessParts.templateTags) {
            when (tag) {
                Template.TAG_SCRAPER_KEYWORD ->
                    templateValueHashMap[tag] = scraperKeyword!!

                Template.TAG_SCRAPER_KEYWORD_NORMALIZED ->
                    templateValueHashMap[tag] = normalizeString(scraperKeyword!!) ?: scraperKeyword

                Template.TAG_PLATFORM_NAME ->
                    templateValueHashMap[tag] = platformName!!

                Template.TAG_LOCALE_LANGUAGE ->
                    templateValueHashMap[tag] = locale!!.language

                Template.TAG_LOCALE_COUNTRY ->
                    templateValueHashMap[tag] = locale!!.country

                Template.TAG_LOCALE_LANGUAGE_AND_COUNTRY ->
                    templateValueHashMap[tag] = "${locale!!.language}-${locale.country}"

                else ->
                    templateValueHashMap[tag] = ""
            }
        }

        // Values are URL-encoded with spaces as %20, so the keyword "Super Mario" is inserted as
        // "Super%20Mario".
        val uriStringWithTemplateTagValuesApplied = applyTemplateTagsToString(dsessParts.dsessURL!!, templateValueHashMap)

        // Re-parsing and rebuilding the query replaces placeholders that only appear once a value
        // is percent-decoded, and re-encodes every query value.
        val searchEngineSiteUri = applyTemplateTagsToDSESSURLUri(
            Uri.parse(uriStringWithTemplateTagValuesApplied),
            templateValueHashMap
        )

        // Checked before any fetch. The key still holds the dsess_* parameters, so changing any
        // instruction misses the cache.
        val cachedResult = dSESSURLUriStringToResultCache[searchEngineSiteUri.toString()]

        if (cachedResult != null) {
            logger.debug(this, "dSESSString -> $string\n\nresultString:\n$cachedResult\n\nReturn with cached result.")
            return cachedResult
        }

        val dsessURLParameters = extractDSESSURLParametersFromDESSURLUri(searchEngineSiteUri)
        // Without dsess_target_site_selector every anchor on the search page is a candidate.
        val dsessTargetSiteSelector = dsessURLParameters[Parameter.TARGET_SITE_SELECTOR] ?: "a"
        val dsessTargetSiteLabelSubselector = dsessURLParameters[Parameter.TARGET_SITE_LABEL_SUBSELECTOR]
        val dsessTargetSiteLabelMatchersString = dsessURLParameters[Parameter.TARGET_SITE_LABEL_MATCHERS]
        val dsessTargetSiteLinkSubselector = dsessURLParameters[Parameter.TARGET_SITE_LINK_SUBSELECTOR]
        val dsessTargetSite = dsessURLParameters[Parameter.TARGET_SITE]
        val dsessSelector = dsessURLParameters[Parameter.SELECTOR]
        val dsessAttribute = dsessURLParameters[Parameter.ATTRIBUTE]

        val dsessExtractor = dsessURLParameters[Parameter.EXTRACTOR]
        val dsessReplacer = dsessURLParameters[Parameter.REPLACER]
        val dsessReplacerValue = dsessURLParameters[Parameter.REPLACER_VALUE]
        // These tags pick which template values are compared with candidate labels; an absent or
        // empty list means all of them.
        val dsessTargetSiteLabelMatcherTemplates = if (!dsessTargetSiteLabelMatchersString.isNullOrEmpty()) {
            extractTemplateTagsFromString(dsessTargetSiteLabelMatchersString)
        } else {
            listOf()
        }
        // The URI that is fetched: searchEngineSiteUri with every dsess_* parameter dropped and
        // all other parameters kept.
        val searchEngineSiteURLUri = removeDsessURLParametersFromDsessURLUri(searchEngineSiteUri)
        var debugLog = createDebugLog(
            templateValueHashMap,
            searchEngineSiteUri.toString(),
            searchEngineSiteURLUri.toString(),
            dsessURLParameters,
            dsessTargetSiteSelector,
            dsessTargetSiteLabelSubselector,
            dsessTargetSiteLabelMatcherTemplates,
            dsessTargetSiteLinkSubselector,
            dsessTargetSite,
            dsessSelector,

            dsessAttribute,
            dsessExtractor,
            dsessReplacer,
            dsessReplacerValue,
        )

        // Nothing can be extracted without dsess_selector, so it returns before any network
        // access.
        if (dsessSelector == null) {
            dSESSURLUriStringToResultCache.put(searchEngineSiteUri.toString(), null)

            logger.debug(this, "Aborted because dsessSelector is null.\n${debugLog}")

            return null
        }

        // A failed fetch throws out of computeIfAbsent and leaves no entry, so the next call
        // retries. Cookies stored for this URL in config.baseURLStringCookiesCache are sent only
        // when found.
        val searchEngineSiteDocument = dSESSURLUriStringToSearchEngineSiteDocCache.computeIfAbsent(searchEngineSiteURLUri.toString()) {
            val conn = Jsoup.connect(searchEngineSiteURLUri.toString())

            conn.timeout(config.jsoupConnectTimeout)
            conn.userAgent(config.jsoupUserAgent)

            val documentCookies = getCookiesFromURLStringFromCache(
                searchEngineSiteURLUri.toString(),
                config.baseURLStringCookiesCache
            )

            if (documentCookies != null) {
                conn.cookies(documentCookies)
            }

            conn.get()
        }

        // Without dsess_target_site the search page itself is the page to extract from.
        val targetSiteDocument = if (dsessTargetSite != null) {
            val searchEngineSiteTargetSiteElements = searchEngineSiteDocument.select(dsessTargetSiteSelector)
            val targetSiteElementWithInfoList = extractTargetSiteElementWithInfoListFromElements(
                searchEngineSiteTargetSiteElements,
                templateValueHashMap,
                dsessTargetSiteLabelSubselector,
                dsessTargetSiteLabelMatcherTemplates,
                dsessTargetSiteLinkSubselector,
                )

            var selectedDocument: Document? = null

            // Candidates are tried in list order, best score first when scoring ran. Only the
            // first link matching dsess_target_site is fetched; if none matches, the document
            // stays null.
            for (info in targetSiteElementWithInfoList) {
                if (info.targetSiteLink == null) {
                    continue
                }

                debugLog += "targetSite candidate -> score: ${info.score}, siteURLString: ${info.targetSiteLink}\n"

                if (dsessTargetSite.let { Regex(it).matches(info.targetSiteLink!!) }) {
                    selectedDocument = targetSiteURLStringToTargetSiteDocCache.computeIfAbsent(info.targetSiteLink!!) {
                        val conn = Jsoup.connect(info.targetSiteLink)

                        conn.timeout(config.jsoupConnectTimeout)
                        conn.userAgent(config.jsoupUserAgent)

                        val documentCookies = getCookiesFromURLStringFromCache(
                            info.targetSiteLink!!,
                            config.baseURLStringCookiesCache
                        )

                        if (documentCookies != null) {
                            conn.cookies(documentCookies)
                        }

                        conn.get()
                    }

                    break
                }
            }

            selectedDocument
        } else {
            searchEngineSiteDocument
        }

        // Logs "null" when no candidate matched.
        debugLog += "targetSiteURL finale -> ${targetSiteDocument?.baseUri()}\n"

        if (targetSiteDocument == null) {
            // Failures are not stored as results, so the next call with this URI repeats the work,
            // though pages may still come from the document caches.
            dSESSURLUriStringToResultCache.remove(searchEngineSiteUri.toString())
            logger.debug(this, "Aborted because targetSiteDocument is null.\n$debugLog\n")

            return null
        }

        // Only the first match in document order is used.
        val selectedElement = targetSiteDocument.selectFirst(dsessSelector)

        if (selectedElement == null) {
            dSESSURLUriStringToResultCache.remove(searchEngineSiteUri.toString())
            logger.debug(this, "Aborted because selectedDocument is null. Using dSESSSelector '${dsessSelector}'.\n$debugLog\n")

            return null
        }

        // A missing attribute gives an empty string rather than null, so processing continues on
        // "".
        var selectedContentString = if (dsessAttribute != null) {
            selectedElement.attr(dsessAttribute)
        } else {
            selectedElement.html()
        }

        // Only %XX escapes are decoded: a '+' and a '%' that starts no escape are kept as they are,
        // so "a%20b+c" becomes "a b+c". This runs on inner HTML too, not only on attributes.
        selectedContentString = URLDecoder.decode(selectedContentString.replace("+", "%2B").replace(Regex("%(?![0-9A-Fa-f]{2})"), "%25"), "UTF-8")

        debugLog += "SelectedContentString is '$selectedContentString'\n"

        // The extractor must contain at least one capturing group, because group 1 of the first
        // match is kept; no match gives null. The extractor "id=(\d+)" on "x?id=42&y" gives "42".
        var stringAfterExtractor: String? = if (dsessExtractor != null) {
            selectedContentString.let { Regex(dsessExtractor).find(it) }?.groupValues?.get(1)
        } else {
            selectedContentString
        }

        debugLog += "StringAfterExtractor is '$stringAfterExtractor'\n"

        // Runs only when both replacer and value are set. The value is a Kotlin replacement
        // string, so "$1" refers to a group of the replacer regex; a null extractor result stays
        // null.
        var stringAfterReplacer = if (dsessReplacer != null && dsessReplacerValue != null) {
            stringAfterExtractor?.let { Regex(dsessReplacer).replace(it, dsessReplacerValue) }
        } else {
            stringAfterExtractor
        }

        debugLog += "StringAfterReplacer is '$stringAfterReplacer'\n"

        // Only attribute results are made absolute, against the base URI of the page they came
        // from. From an https page, "//cdn/x.png" gets "https:" prefixed.
        if (dsessAttribute != null && stringAfterReplacer != null && stringAfterReplacer.startsWith("//")) {
            stringAfterReplacer = URL(targetSiteDocument.baseUri()).protocol + ":" + stringAfterReplacer
        } else if (dsessAttribute != null && stringAfterReplacer != null && stringAfterReplacer.startsWith("/")) {
            stringAfterReplacer = getBaseURLStringFromURL(URL(targetSiteDocument.baseUri())) + stringAfterReplacer
        }

        debugLog += "ResultString is '$stringAfterReplacer'\n"

        debugLog += "Process successful."

        // Stored even when null, which happens when the extractor found no match.
        dSESSURLUriStringToResultCache.put(searchEngineSiteUri.toString(), stringAfterReplacer)

        logger.debug(this, debugLog)

        return stringAfterReplacer
    }

    /**
     * Rebuilds the query, replacing placeholders in each decoded value with the raw template
     * value; appendQueryParameter then re-encodes it. Path and fragment are kept. A key with no
     * value is dropped, and a repeated key keeps only its first value, since names come from a set
     * and getQueryParameter returns the first.
     */
    private fun applyTemplateTagsToDSESSURLUri(
        dsessURLUri: Uri,
        templateValues: HashMap<Template, String>
    ): Uri {
        val paramKeys = dsessURLUri.queryParameterNames

        val uriBuilder = dsessURLUri
            .buildUpon()
            .clearQuery()

        for (key in paramKeys) {
            var value = dsessURLUri.getQueryParameter(key) ?: continue

            for (templateValue in templateValues) {
                value = value.replace(templateValue.key.label, templateValue.value, false)
            }

            uriBuilder.appendQueryParameter(key, value)
        }

        val finaleURI = uriBuilder.build()

        return finaleURI
    }

    /**
     * Returns null when genericNameRegex has no match. Otherwise group 1 is lowercased, a " - Disc
     * N" part is removed, runs of whitespace or underscores become one space, and remaining
     * non-alphanumeric characters are dropped. Group 1 "Foo_Bar - Disc 2!" becomes "foo_bar!",
     * then "foo bar!", then "foo bar".
     */
    private fun normalizeString(string: String): String? {
        val genericNameString = dsessConfig.genericNameRegex.find(string)?.groupValues?.get(1) ?: return null

        return genericNameString
            .lowercase(Locale.ROOT)
            .replace(Regex("\\s*-\\s+Disc\\s+\\d+\\s*", RegexOption.IGNORE_CASE), "")
            .replace(Regex("(\\s+|_+)"), " ")
            .replace(Regex("[^0-9a-zA-Z\\s]+"), "")
    }

    /**
     * Each value is URL-encoded before substitution. After each tag, every '+' in the whole string
     * becomes %20, including a '+' written in the template itself; an empty map leaves the string
     * unchanged.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun applyTemplateTagsToString(string: String, templateTagValueHashMap: HashMap<Template, String>): String {
        var result = string

        for (tagValue in templateTagValueHashMap) {
            result = result.replace(tagValue.key.label, URLEncoder.encode(tagValue.value, "UTF-8"), false)
                .replace("+", "%20", false)
        }

        return result
    }

    /**
     * Keeps every query parameter whose name is not a Parameter label, each with its first value;
     * path and fragment are untouched.
     */
    private fun removeDsessURLParametersFromDsessURLUri(dsessURLUri: Uri): Uri {
        val paramKeys = dsessURLUri.queryParameterNames

        val uriBuilder = dsessURLUri
            .buildUpon()
            .clearQuery()

        paramKeys.forEach {
            if (Parameter.entries.firstOrNull {p -> p.label == it} == null) {
                uriBuilder.appendQueryParameter((it), dsessURLUri.getQueryParameter(it))
            }
        }

        val finaleURI = uriBuilder.build()

        return finaleURI
    }

    /**
     * Each part is optional: a missing target gives TARGET_NONE, a missing TAGS(...) gives an
     * empty list, and a missing ":<url>" gives null. "DSESS:BOX_ART:TAGS(scraperKeyword,
     * platformName):<url>" gives TARGET_BOX_ART, two tags and "<url>".
     */
    private fun extractDSESSPartsFromDSESSString(string: String): DSESSParts {

        val templateList: ArrayList<Template> = arrayListOf()

        val scraperString = scraperTargetRegex.find(string)?.groupValues?.get(1)

        val scraper = Scraper.entries.firstOrNull { it.label == scraperString } ?: Scraper.TARGET_NONE

        val templateString = templateTagsRegex.find(string)?.groupValues?.get(1)

        if (templateString != null) {
            templateList.addAll(extractTemplateTagsFromString(templateString))
        }

        val dsessURL = dsessConfig.dSESSURLRegex.find(string)?.groupValues?.get(1)

        return DSESSParts(
            scraper,
            templateList,
            dsessURL,
        )
    }

    /**
     * Unknown names are dropped silently and duplicates collapse into the set. Whitespace is
     * trimmed only around commas, so "TAGS( scraperKeyword)" yields no tag.
     */
    private fun extractTemplateTagsFromString(templateTagsString: String): Set<Template> {
        val result: HashSet<Template> = hashSetOf()

        result.addAll(extractStringListFromTightString(templateTagsString)
            .filter { it.isNotEmpty() }
            .mapNotNull { str -> Template.entries.firstOrNull { it.label == "{${str}}" } })

        return result
    }

    /**
     * splitterRegexString is inserted as regex source, so callers pass escaped text; "a , b,c"
     * splits into "a", "b" and "c".
     */
    private fun extractStringListFromTightString(string: String, splitterRegexString: String = "\\,"): List<String> {
        return Regex("\\s*${splitterRegexString}\\s*").split(string)
    }

    /**
     * Absent parameters are left out, so lookups for them return null.
     */
    private fun extractDSESSURLParametersFromDESSURLUri(dsessURLUri: Uri): Map<Parameter, String> {
        val result: HashMap<Parameter, String> = hashMapOf()

        for (parameter in Parameter.entries) {
            val parameterValue = dsessURLUri.getQueryParameter(parameter.label) ?: continue
            result[parameter] = parameterValue
        }

        return result
    }

    /**
     * Builds one entry per element with its absolute link. When a label subselector is set and
     * template values exist, each entry is scored by comparing its label with the matcher values,
     * and the list is returned best first. Ties keep document order because sortedByDescending is
     * stable; without scoring the list stays in document order.
     */
    private fun extractTargetSiteElementWithInfoListFromElements(
        targetSiteElements: Elements,
        templateTagValueHashMap: HashMap<Template, String>,
        dsessTargetSiteLabelSubselector: String?,
        dsessTargetSiteLabelMatchers: Collection<Template>,
        dsessTargetSiteLinkSubselector: String?,
    ): List<TargetSiteElementWithInfo> {
        val result: MutableList<TargetSiteElementWithInfo> = mutableListOf()

        for (targetSiteElement in targetSiteElements) {
            // absUrl resolves a relative href against the page base; a missing link element gives
            // null.
            val linkURLString = targetSiteElement.selectFirst(dsessTargetSiteLinkSubselector ?: "a")?.absUrl("href")

            result.add(
                TargetSiteElementWithInfo(
                    targetSiteLink = linkURLString,
                    targetSiteElement = targetSiteElement,
                )
            )
        }

        if (dsessTargetSiteLabelSubselector != null && templateTagValueHashMap.isNotEmpty()) {
            val matchersToUse: MutableList<Template> = mutableListOf()

            if (dsessTargetSiteLabelMatchers.isEmpty()) {
                matchersToUse.addAll(templateTagValueHashMap.keys)
            } else {
                matchersToUse.addAll(dsessTargetSiteLabelMatchers)
            }

            for (targetSiteElementWithInfo in result) {
                // Elements.text() joins the text of every matched node, so a broad subselector
                // compares their combined text.
                val targetSiteLabel = targetSiteElementWithInfo.targetSiteElement.select(dsessTargetSiteLabelSubselector).text()

                targetSiteElementWithInfo.label = targetSiteLabel

                val strictTargetSiteLabel = targetSiteLabel.toStrictGenericName()

                for (matchersToUse in matchersToUse) {
                    val scraperKeyword = templateTagValueHashMap[matchersToUse] ?: continue

                    val strictScraperKeyword = scraperKeyword.toStrictGenericName()

                    // An exact strict match scores 5 and skips the containment test; containment
                    // scores 1. With keyword "Zelda", label "Zelda" scores 5 and "Zelda II" scores
                    // 1. An empty strict keyword is contained in every label, so it adds at least
                    // 1 to each candidate.
                    if (strictScraperKeyword == strictTargetSiteLabel) {
                        targetSiteElementWithInfo.score += 5

                        continue
                    }

                    if (strictTargetSiteLabel.contains(strictScraperKeyword)) {
                        targetSiteElementWithInfo.score += 1
                    }
                }
            }

            // Best label matches first, so they are tried before weaker candidates
            return result.sortedByDescending { it.score }
        }

        return result
    }

    /**
     * Kotlin's lowercase() ignores the device locale. Every run of characters outside ASCII
     * letters and digits, spaces included, is removed, so "Super Mario Bros. 3" gives
     * "supermariobros3".
     */
    private fun String.toStrictGenericName(): String {
        return this
            .lowercase()
            .replace(Regex("[^0-9a-zA-Z]+"), "")
    }

    /**
     * Same steps as normalizeString minus the final punctuation removal, so "foo bar!" keeps its
     * '!'; null when genericNameRegex has no match.
     */
    fun toGenericName(string: String): String? {
        return dsessConfig.genericNameRegex.find(string)?.groupValues?.get(1)
            ?.lowercase(Locale.ROOT)
            ?.replace(Regex("\\s*-\\s+Disc\\s+\\d+\\s*", RegexOption.IGNORE_CASE), "")
            ?.replace(Regex("(\\s+|_+)"), " ")
    }

    /**
     * Produces only the header of the log; scrape appends candidate, intermediate and result lines
     * after "Executed results:".
     */
    private fun createDebugLog(
        templates: Map<Template, String>,
        dsessURLUri: String,
        searchEngineSiteURLUri: String,
        dsessUrlParameters: Map<Parameter, String>,
        dsessTargetSiteSelector: String,
        dsessTargetSiteLabelSubselector: String?,
        dsessTargetSiteLabelMatchers: Collection<Template>,
        dsessTargetSiteLinkSubselector: String?,
        dsessTargetSite: String?,
        dsessSelector: String?,
        dsessAttribute: String?,
        dsessExtractor: String?,
        dsessReplacer: String?,
        dsessReplacerValue: String?,
    ): String {
        return buildString {
            appendLine("Meta:")
            appendLine("  dSESSString -> ${string}")
            appendLine("  templateTagPairList -> ${templates}")
            appendLine("  dSESSStringAfterAppliedTemplate -> ${dsessURLUri}")
            appendLine("  searchEngineSiteURL -> ${searchEngineSiteURLUri}")
            appendLine("  dSESSURLParameters -> ${dsessUrlParameters}")

            appendLine()

            appendLine("Select The Target Site:")
            appendLine("  dSESSTargetSiteSelector -> ${dsessTargetSiteSelector}")
            appendLine("  dSESSTargetSiteLabelSubselector -> ${dsessTargetSiteLabelSubselector}")
            appendLine("  dSESSTargetSiteLabelMatchers -> ${dsessTargetSiteLabelMatchers}")
            appendLine("  dSESSTargetSiteLinkSubselector -> ${dsessTargetSiteLinkSubselector}")
            appendLine("  dSESSTargetSite (Regex) -> ${dsessTargetSite}")

            appendLine()

            appendLine("In The Target Site:")
            appendLine("  dSESSSelector -> ${dsessSelector}")

            appendLine("  dSESSAttribute -> ${dsessAttribute}")
            appendLine("  dSESSExtractor (Regex) -> ${dsessExtractor}")
            appendLine("  dSESSReplacer (Regex) -> ${dsessReplacer}")
            appendLine("  dSESSReplacerValue -> ${dsessReplacerValue}")

            appendLine()

            appendLine("Executed results:")
        }
    }
}
