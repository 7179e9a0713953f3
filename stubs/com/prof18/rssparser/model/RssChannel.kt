// Stand-in for RSS-Parser's model (com.prof18.rssparser 6.x, not served by the registries here):
// a parsed RSS channel or Atom feed.
package com.prof18.rssparser.model

data class RssChannel(
    val title: String?,
    val link: String?,
    val description: String?,
    val items: List<RssItem>
)
