/*
 * Drives ScraperManager's scraping entry points against ScraperSitesServer, a local server
 * answering for the search and game sites, and checks the files, index entries and strings that
 * come back. Sources are passed as strings: plain names such as ARCADE_ITALIA, an IGDB query
 * string, or DSESS strings built by dsess. Media tests write into separate folders under
 * filesDir/preview_media and read them back through getPlayableItemPreviewMediaIndexFromPath. The
 * failure test stops the server midway to see what unreachable sources leave behind.
 */
package com.beltazo.daijishou.scraper

import android.graphics.Bitmap
import android.net.Uri
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.scraper.v2.impl.dsess.DSESS
import com.beltazo.stubs.ScraperSitesServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class ScraperManagerTest {
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val server = ScraperSitesServer().start()
    /**
     * The manager is built from the application and the running server, so every scrape below is
     * answered locally.
     */
    private val scraperManager = standInScraperManager(application, server)

    @After
    fun stopServer() = server.stop()

    /**
     * Builds "DSESS:<target>:TAGS(scraperKeyword):" followed by a search URL. Its query names the
     * keyword template, the result and label selectors, a target-site pattern and the final
     * selector. extra is appended as it stands, so it must start with '&'. sites lets the same
     * string be built for another server.
     */
    private fun dsess(target: String, selector: String, extra: String = "", sites: ScraperSitesServer = server) =
        "DSESS:$target:TAGS(scraperKeyword):" + sites.url(
            "search.example/search?q={scraperKeyword}&dsess_target_site_selector=div.result" +
                "&dsess_target_site_label_subselector=a.title&dsess_target_site=.*games.example/.*" +
                "&dsess_selector=$selector$extra"
        )

    /**
     * The path ends with '/' because file names such as "box_art.png" and "index.json" are
     * appended straight to it.
     */
    private fun mediaPath(name: String) = File(application.filesDir, "preview_media/$name").path + "/"

    /**
     * Returns null when the folder has no index, as for a scrape that found nothing.
     */
    private fun index(path: String) = scraperManager.getPlayableItemPreviewMediaIndexFromPath(path)

    @Test
    fun eachSiteGivesPreviewMedia() {
        // ARCADE_ITALIA is given its short keyword "pacman", while the other sources are given the
        // full title.
        val bySource = mapOf(
            "ARCADE_ITALIA" to listOf("pacman"),
            "LIBRETRO:MAME" to listOf("Pac-Man (Midway)"),
            "GOOGLE" to listOf("Pac-Man (Midway)"),
            "BING" to listOf("Pac-Man (Midway)"),
            dsess("BOX_ART", "img.cover", "&dsess_attribute=src") to listOf("Pac-Man (Midway)"),
        )
        // Each source writes to its own folder, named by its position 0 to 4. The source string is
        // passed as the assertion message.
        bySource.entries.forEachIndexed { i, (source, keywords) ->
            val path = mediaPath("$i")
            assertTrue(source, scraperManager.scrapePreviewMediaByKeywords(listOf(source), "Arcade", keywords, path))
            assertEquals(source, "box_art.png", index(path)!!.boxArtPath)
            assertTrue(source, File(path + "box_art.png").length() > 0)
        }
        // ArcadeItalia and libretro also have snapshots and titles.
        assertEquals(PlayableItemPreviewMediaIndex("box_art.png", "snapshot.png", "title.png"), index(mediaPath("0")))
        assertEquals(PlayableItemPreviewMediaIndex("box_art.png", "snapshot.png", "title.png"), index(mediaPath("1")))

        // A PICO-8 cartridge is its own box art; the keyword sources are not asked then.
        val cartridge = File(application.filesDir, "star.p8.png")
        // Writes a small 16x16 PNG to stand as the cartridge file.
        FileOutputStream(cartridge).use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val path = mediaPath("pico8")
        assertTrue(scraperManager.scrapePreviewMediaByFileUri(listOf("RAW_PICO8"), "PICO-8", Uri.fromFile(cartridge), path))
        assertEquals("box_art.png", index(path)!!.boxArtPath)
        // A keyword-only source given a file URI is expected to return false.
        assertFalse(scraperManager.scrapePreviewMediaByFileUri(listOf("ARCADE_ITALIA"), "Arcade", Uri.fromFile(cartridge), mediaPath("none")))
    }

    @Test
    fun namesDescriptionsVideosAndGenresComeFromTheirSources() {
        assertEquals("Pac-Man (Midway)", scraperManager.scrapeNameByName(listOf("BING", "ARCADE_ITALIA"), "pacman"))
        // A name no source knows gives null rather than the input.
        assertNull(scraperManager.scrapeNameByName(listOf("ARCADE_ITALIA"), "unknown"))

        val arcadeDescription = scraperManager.scrapeDescriptionByPlatformNameAndKeywords(listOf("ARCADE_ITALIA"), "Arcade", listOf("pacman"))
        assertTrue(arcadeDescription.contains("eats dots"))
        // The Knowledge Graph's entity leads to its Wikipedia article: the longer paragraph
        // without reference marks, then the infobox rows.
        val kgDescription = scraperManager.scrapeDescriptionByPlatformNameAndKeywords(listOf("GOOGLE_KG_SEARCH"), "Arcade", listOf("Galaga (Namco rev. B)"))
        assertTrue(kgDescription, kgDescription.startsWith("Galaga  is a video game."))
        assertTrue(kgDescription, kgDescription.contains("<b>Developers:</b></a> Namco"))
        assertTrue(kgDescription, kgDescription.contains("<b>Genres:</b></a> Shooter"))
        assertTrue(
            scraperManager.scrapeDescriptionByPlatformNameAndKeywords(
                listOf(dsess("DESCRIPTION", "div.description")), "Arcade", listOf("Pac-Man (Midway)")
            ).contains("eats dots")
        )

        // The IGDB source names target GAMES, one template tag, and a query body whose placeholder
        // is filled with each keyword.
        val igdb = "IGDB:GAMES:TAGS(scraperKeyword):search \"{scraperKeyword}\";"
        assertEquals("standInVid1", scraperManager.scrapeYoutubeVideoIdByKeywords(listOf("ARCADE_ITALIA"), "Arcade", listOf("pacman")))
        assertEquals("standInVid2", scraperManager.scrapeYoutubeVideoIdByKeywords(listOf(igdb), "Arcade", listOf("Galaga (Namco rev. B)")))
        assertEquals(
            "standInVid3",
            scraperManager.scrapeYoutubeVideoIdByKeywords(
                listOf(dsess("YOUTUBE", "iframe.trailer", "&dsess_attribute=src&dsess_extractor=embed/([^/?]*)")),
                "NES", listOf("Star Runner (USA)")
            )
        )

        // Genres from both sources are combined, and compared as a set of ids.
        val genres = scraperManager.scrapeGenresByKeywords(listOf("ARCADE_ITALIA", dsess("GENRES", "span.genres")), "Arcade", listOf("Pac-Man (Midway)"))
        assertEquals(setOf("maze", "action"), genres.map { it.id }.toSet())
    }

    @Test
    fun dsessStringsAreParsedAndTheBestLabelledResultIsFollowed() {
        val string = dsess("BOX_ART", "img.cover", "&dsess_attribute=src")
        // Parsing takes the target, the template tags and the URL from the string's
        // colon-separated parts.
        val parts = scraperManager.dsessScraper.getDSESSFromDSESSString(string).dsessParts
        assertEquals(DSESS.Scraper.TARGET_BOX_ART, parts.scraper)
        assertEquals(listOf(DSESS.Template.TAG_SCRAPER_KEYWORD), parts.templateTags)
        assertTrue(parts.dsessURL!!.startsWith(server.url("search.example/search?q={scraperKeyword}")))
        // LOGO is not a recognised target, so it parses as TARGET_NONE. The tags are still read,
        // despite the space after the comma.
        val unknown = scraperManager.dsessScraper.getDSESSFromDSESSString("DSESS:LOGO:TAGS(scraperKeyword, platformName):x")
        assertEquals(DSESS.Scraper.TARGET_NONE, unknown.dsessParts.scraper)
        assertEquals(setOf(DSESS.Template.TAG_SCRAPER_KEYWORD, DSESS.Template.TAG_PLATFORM_NAME), unknown.dsessParts.templateTags.toSet())

        // The news link comes first on the results page and fits the target-site pattern too; the
        // label that matches the keyword wins, and the cover's root-relative src is made absolute.
        val cover = scraperManager.dsessScraper.getDSESSFromDSESSString(string).scrape("galaga", "Arcade")
        assertEquals(server.url("games.example/covers/galaga.png"), cover)
        // A '+' and a '%' that starts no escape are kept in the selected text.
        val plusSites = ScraperSitesServer(listOf(ScraperSitesServer.Game("Plus Game (USA)", "MAME", null, "Scores 100% more + fewer bugs.", "Dev", "Action", "vid4", 1004))).start()
        try {
            val description = DSESS(application, scraperManager.dsessScraper.config, dsess("DESCRIPTION", "div.description", sites = plusSites)).scrape("plus game")
            assertEquals("Scores 100% more + fewer bugs.", description)
        } finally {
            plusSites.stop()
        }
        // Without a selector nothing is requested.
        val requests = server.requests.size
        assertNull(DSESS(application, scraperManager.dsessScraper.config, string.replace("&dsess_selector=img.cover", "")).scrape("galaga"))
        assertEquals(requests, server.requests.size)
    }

    @Test
    fun failingSourcesLeaveTheItemAsItWas() {
        val path = mediaPath("kept")
        // A first BING scrape fills the folder, and its index.json text becomes the reference for
        // the checks below.
        assertTrue(scraperManager.scrapePreviewMediaByKeywords(listOf("BING"), "Arcade", listOf("Pac-Man (Midway)"), path))
        val indexJson = File(path + "index.json").readText()

        // An unknown game and an unreachable site add nothing, and the media already there stay.
        val sources = listOf("ARCADE_ITALIA", "LIBRETRO:MAME", "GOOGLE")
        // The call still returns true for an unknown game, but the index file must stay
        // byte-for-byte the same.
        assertTrue(scraperManager.scrapePreviewMediaByKeywords(sources, "Arcade", listOf("Unknown Game (USA)"), path))
        assertEquals(indexJson, File(path + "index.json").readText())
        // With the server stopped, every source is unreachable, yet a folder that already holds
        // media still reports true and keeps its index.
        server.stop()
        assertTrue(scraperManager.scrapePreviewMediaByKeywords(sources, "Arcade", listOf("pacman"), path))
        assertEquals(indexJson, File(path + "index.json").readText())
        // A fresh folder with only unreachable sources gives false and no index.
        assertFalse(scraperManager.scrapePreviewMediaByKeywords(listOf("ARCADE_ITALIA", "BING"), "Arcade", listOf("pacman"), mediaPath("new")))
        assertNull(index(mediaPath("new")))
        assertNull(scraperManager.scrapeYoutubeVideoIdByKeywords(listOf("ARCADE_ITALIA"), "Arcade", listOf("pacman")))
        // With every description source unreachable, the call throws, and its message is the
        // scraper-failed string resource.
        val failure = runCatching {
            scraperManager.scrapeDescriptionByPlatformNameAndKeywords(listOf("ARCADE_ITALIA", "GOOGLE_KG_SEARCH"), "Arcade", listOf("pacman"))
        }.exceptionOrNull()
        assertEquals(application.getString(com.beltazo.daijishou.R.string.scraper_failed_to_scrape_message), failure?.message)
    }
}
