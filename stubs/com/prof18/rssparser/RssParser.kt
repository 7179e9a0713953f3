// Stand-in for RSS-Parser (com.prof18.rssparser 6.x, not served by the registries here): fetches a
// feed and reads RSS 2.0 (also RDF/RSS 1.0 items) or Atom with jsoup's XML parser.
package com.prof18.rssparser

import com.prof18.rssparser.model.RssChannel
import com.prof18.rssparser.model.RssItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

/**
 * Takes no arguments, unlike the library, whose builder accepts an HTTP client and a charset.
 */
class RssParser {

    /**
     * Fetches with jsoup's own connection rather than the OkHttp call the library makes.
     */
    suspend fun getRssChannel(url: String): RssChannel = withContext(Dispatchers.IO) {
        val document = Jsoup.connect(url)
            .parser(Parser.xmlParser())
            .ignoreContentType(true)
            .followRedirects(true)
            .get()
        parse(document)
    }

    /**
     * Private here, while the library also offers a public parse of a raw feed string.
     */
    private fun parse(document: Document): RssChannel {
        val root = document.children().firstOrNull()
            ?: throw IllegalArgumentException("Empty feed")
        if (root.tagName().equals("feed", true)) {
            return RssChannel(
                title = root.childText("title"),
                link = root.atomLink("alternate"),
                description = root.childText("subtitle"),
                items = root.childrenNamed("entry").map { atomEntry(it) }
            )
        }
        val channel = root.childrenNamed("channel").firstOrNull()
            ?: throw IllegalArgumentException("Neither an RSS channel nor an Atom feed: <${root.tagName()}>")
        // RSS 2.0 keeps items in the channel, RSS 1.0 (RDF) beside it
        val items = channel.childrenNamed("item") + root.childrenNamed("item")
        return RssChannel(
            title = channel.childText("title"),
            link = channel.childText("link"),
            description = channel.childText("description"),
            items = items.map { rssItem(it) }
        )
    }

    private fun rssItem(item: Element): RssItem {
        val description = item.childText("description")
        val content = item.childText("content:encoded")
        val enclosure = item.childrenNamed("enclosure")
            .firstOrNull { it.attr("type").startsWith("image") }?.attr("url")
        return RssItem(
            guid = item.childText("guid"),
            title = item.childText("title"),
            link = item.childText("link"),
            pubDate = item.childText("pubDate") ?: item.childText("dc:date"),
            description = description,
            content = content,
            image = enclosure ?: item.mediaImage() ?: item.childrenNamed("itunes:image").firstOrNull()?.attr("href")
                ?: firstImageIn(content) ?: firstImageIn(description),
            sourceUrl = item.childrenNamed("source").firstOrNull()?.attr("url")?.ifEmpty { null }
        )
    }

    private fun atomEntry(entry: Element): RssItem {
        val summary = entry.childText("summary")
        val content = entry.childText("content")
        return RssItem(
            guid = entry.childText("id"),
            title = entry.childText("title"),
            link = entry.atomLink("alternate"),
            pubDate = entry.childText("published") ?: entry.childText("updated"),
            description = summary,
            content = content,
            image = entry.childrenNamed("link")
                .firstOrNull { it.attr("rel") == "enclosure" && it.attr("type").startsWith("image") }?.attr("href")
                ?: entry.mediaImage() ?: firstImageIn(content) ?: firstImageIn(summary),
            sourceUrl = entry.childrenNamed("source").firstOrNull()?.atomLink("alternate")
        )
    }

    private fun Element.childrenNamed(name: String): List<Element> =
        children().filter { it.tagName().equals(name, true) }

    // Markup written as child elements (Atom type="xhtml") is kept as HTML
    private fun Element.childText(name: String): String? =
        childrenNamed(name).firstOrNull()?.let { if (it.children().isEmpty()) it.wholeText() else it.html() }
            ?.trim()?.ifEmpty { null }

    // An Atom link without rel is an alternate link
    private fun Element.atomLink(rel: String): String? =
        childrenNamed("link").firstOrNull { it.attr("rel").ifEmpty { "alternate" } == rel }?.attr("href")?.ifEmpty { null }

    private fun Element.mediaImage(): String? =
        (childrenNamed("media:thumbnail") + childrenNamed("media:content").filter { it.attr("medium") == "image" || it.attr("type").startsWith("image") })
            .firstOrNull()?.attr("url")?.ifEmpty { null }

    private fun firstImageIn(html: String?): String? =
        html?.let { Jsoup.parseBodyFragment(it).selectFirst("img[src]")?.attr("src") }
}
