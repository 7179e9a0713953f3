package com.beltazo.daijishou.scraper

import com.api.igdb.request.IGDBWrapper
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.scraper.v2.impl.ArcadeItaliaScraper
import com.beltazo.daijishou.scraper.v2.impl.BingScraper
import com.beltazo.daijishou.scraper.v2.impl.LibRetroScraper
import com.beltazo.daijishou.scraper.v2.impl.google.GoogleKGSearchRequestInitializer
import com.beltazo.daijishou.scraper.v2.impl.google.GoogleKGSearchScraper
import com.beltazo.daijishou.scraper.v2.impl.google.GoogleScraper
import com.beltazo.stubs.ScraperSitesServer
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.kgsearch.v1.Kgsearch

/**
 * The app's ScraperManager with every site's URL pointed at the stand-in, as the start command and
 * the tests use it.
 */
fun standInScraperManager(application: DaijishouApplication, server: ScraperSitesServer): ScraperManager {
    // This is a process-wide setting on the IGDB wrapper, not part of the returned manager, so it
    // also affects IGDB calls made outside this manager; the empty map adds no extra headers.
    IGDBWrapper.setupProxy(server.url("api.igdb.com/v4"), mapOf())
    // One transport is shared by the knowledge-graph scraper's config and by the Kgsearch client
    // built for it.
    val transport = NetHttpTransport()
    return ScraperManager(
        application,
        arcadeItaliaConfig = ArcadeItaliaScraper.Config(
            baseUrl = server.url("adb.arcadeitalia.net/dettaglio_mame.php?game_name=%s&arcade_only=0&autosearch=1")
        ),
        bingConfig = BingScraper.Config(
            queryURL = server.url("www.bing.com/images/search?q=%s&hl=en"),
            baseURL = server.url("www.bing.com")
        ),
        googleConfig = GoogleScraper.Config(
            queryURL = server.url("www.google.com/search?q=%s&hl=%s&tbm=isch"),
            wikiBaseURL = server.url("en.wikipedia.org")
        ),
        googleKGSearchConfig = GoogleKGSearchScraper.Config(
            httpTransport = transport,
            kgSearch = Kgsearch.Builder(transport, GsonFactory(), null)
                .setRootUrl(server.url("kgsearch.googleapis.com/"))
                .setGoogleClientRequestInitializer(GoogleKGSearchRequestInitializer())
                .setApplicationName("com.beltazo.daijishou")
                .build()
        ),
        libRetroConfig = LibRetroScraper.Config(
            baseUrlWebsite = server.url("thumbnails.libretro.com/"),
            baseUrlGithub = server.url("raw.githubusercontent.com/libretro-thumbnails/"),
            baseUrlGithubIndex = server.url("github.com/libretro-thumbnails/")
        ),
    )
}
