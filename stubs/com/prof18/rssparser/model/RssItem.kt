// Stand-in for RSS-Parser's model (com.prof18.rssparser 6.x, not served by the registries here):
// one RSS item or Atom entry.
package com.prof18.rssparser.model

data class RssItem(
    val guid: String?,
    val title: String?,
    val link: String?,
    val pubDate: String?,
    val description: String?,
    val content: String?,
    val image: String?,
    val sourceUrl: String?
)
