// Stand-in for the sites the scrapers read, which can't be reached here: one HTTP server on
// 127.0.0.1 that serves each site under a path named for its host ("/<host>/..."): the libretro
// thumbnails server and its GitHub repositories (listings and images), the ArcadeItalia MAME
// database pages, Google image search, Wikipedia articles and file pages, Bing image search, the
// Google Knowledge Graph search API (JSON), the IGDB API (protobuf, games and game_videos), a
// search engine and a game site for DSESS strings, and the images they link to. It answers from
// the small game list it holds and draws each image as one solid colour per kind of media. The
// app reaches it through the URLs of the scrapers' configs (url("<host>/...")). It reads requests
// itself rather than through the JDK's HttpServer: a URL that an Android device sends percent-
// encoded (a space in a libretro file name) leaves the JVM's URL connection with the space as is,
// and the request target is taken up to the request line's last space.
package com.beltazo.stubs

import com.google.gson.Gson
import com.google.protobuf.CodedOutputStream
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import javax.imageio.ImageIO

class ScraperSitesServer(
    val games: List<Game> = defaultGames,
    port: Int = 0
) {
    /**
     * A game as the sites list it: [name] is the libretro/No-Intro style title, [system] the
     * libretro system name and [romset] the MAME romset, when it has one.
     */
    class Game(
        val name: String,
        val system: String,
        val romset: String? = null,
        val description: String,
        val developer: String,
        val genres: String,
        val youtubeId: String,
        val igdbId: Long
    ) {
        val title get() = name.substringBefore(" (").trim()
        val slug get() = title.lowercase().replace(Regex("[^0-9a-z]+"), "-").trim('-')
    }

    companion object {
        val defaultGames = listOf(
            Game(
                "Pac-Man (Midway)", "MAME", "pacman",
                "A maze game in which the player eats dots while four ghosts give chase.",
                "Namco", "Maze, Action", "standInVid1", 1001
            ),
            Game(
                "Galaga (Namco rev. B)", "MAME", "galaga",
                "A fixed shooter in which the player's fighter meets waves of insect-like aliens.",
                "Namco", "Shooter", "standInVid2", 1002
            ),
            Game(
                "Star Runner (USA)", "Nintendo - Nintendo Entertainment System", null,
                "A side-scrolling platform game across eight worlds.",
                "Example Soft", "Platform", "standInVid3", 1003
            ),
        )

        private val mediaColors = mapOf(
            "boxart" to Color(0x1E, 0x5A, 0xC8),
            "snap" to Color(0x2E, 0x9E, 0x4A),
            "title" to Color(0xC8, 0x3C, 0x32),
            "flyer" to Color(0x1E, 0x5A, 0xC8),
            "cover" to Color(0x8A, 0x3C, 0xB4),
        )

        private val libretroKinds = mapOf("Named_Boxarts" to "boxart", "Named_Snaps" to "snap", "Named_Titles" to "title")

        private fun alphanumeric(string: String) = string.lowercase().replace(Regex("[^0-9a-z]+"), "")
    }

    private class Request(val path: String, val query: Map<String, String>, val body: ByteArray)

    private class Response(val code: Int, val contentType: String, val bytes: ByteArray)

    private val serverSocket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))

    val baseUrl: String get() = "http://127.0.0.1:${serverSocket.localPort}"

    /**
     * The stand-in's URL for a site's page, e.g. url("thumbnails.libretro.com/").
     */
    fun url(hostAndPath: String) = "$baseUrl/$hostAndPath"

    /**
     * Every request's host and path, in order.
     */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun start(): ScraperSitesServer {
        Thread {
            while (!serverSocket.isClosed) {
                val socket = try { serverSocket.accept() } catch (e: IOException) { break }
                Thread { socket.use { serve(it) } }.apply { isDaemon = true }.start()
            }
        }.apply { isDaemon = true }.start()
        return this
    }

    fun stop() {
        serverSocket.close()
    }

    private fun readLine(input: InputStream): String {
        val line = ByteArrayOutputStream()
        while (true) {
            val byte = input.read()
            if (byte == -1 || byte == '\n'.code) break
            if (byte != '\r'.code) line.write(byte)
        }
        return line.toString(Charsets.ISO_8859_1)
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream().buffered()
        val requestLine = readLine(input)
        if (requestLine.isEmpty()) return
        var contentLength = 0
        while (true) {
            val header = readLine(input)
            if (header.isEmpty()) break
            if (header.substringBefore(":").trim().equals("Content-Length", true)) {
                contentLength = header.substringAfter(":").trim().toInt()
            }
        }
        val body = ByteArray(contentLength).also { var read = 0; while (read < it.size) read += input.read(it, read, it.size - read) }
        val target = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(' '))
        val path = URLDecoder.decode(target.substringBefore("?").replace("+", "%2B"), "UTF-8")
        val response = try {
            handle(Request(path, parseQuery(target.substringAfter("?", "")), body))
                ?: Response(404, "text/plain", "Not found: $path".toByteArray())
        } catch (e: Exception) {
            Response(500, "text/plain", "$e".toByteArray())
        }
        val output = socket.getOutputStream()
        output.write(
            ("HTTP/1.1 ${response.code} ${if (response.code == 200) "OK" else "Error"}\r\n" +
                "Content-Type: ${response.contentType}\r\nContent-Length: ${response.bytes.size}\r\n" +
                "Connection: close\r\n\r\n").toByteArray(Charsets.ISO_8859_1)
        )
        output.write(response.bytes)
        output.flush()
    }

    private fun handle(request: Request): Response? {
        val path = request.path
        val query = request.query
        requests.add(path)
        val host = path.removePrefix("/").substringBefore("/")
        val rest = path.removePrefix("/$host")
        return when (host) {
            "" -> html("")
            "thumbnails.libretro.com" -> libretroThumbnails(rest)
            "github.com" -> githubListing(rest)
            "raw.githubusercontent.com" -> libretroImage(rest.substringAfter("/master/"), rest)
            "adb.arcadeitalia.net" -> arcadeItalia(rest, query)
            "www.google.com" -> googleSearch(query["q"] ?: "")
            "en.wikipedia.org" -> wikipedia(rest)
            "www.bing.com" -> bing(query)
            "kgsearch.googleapis.com" -> knowledgeGraph(query["query"] ?: "")
            "api.igdb.com" -> igdb(rest, request.body.decodeToString())
            "search.example" -> searchEngine(query["q"] ?: "")
            "games.example" -> gameSite(rest)
            "upload.wikimedia.org", "tse.mm.bing.net" -> image("boxart")
            else -> null
        }
    }

    private fun parseQuery(rawQuery: String): Map<String, String> =
        rawQuery.split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }

    private fun html(body: String) = Response(
        200, "text/html; charset=utf-8",
        "<!DOCTYPE html><html><head><title>Stand-in</title></head><body>$body</body></html>".toByteArray()
    )

    /**
     * Games whose title appears in the search text, compared by letters and digits only.
     */
    private fun gamesIn(text: String) = games.filter { alphanumeric(text).contains(alphanumeric(it.title)) }

    // libretro thumbnails: "/<system>/<kind>/" lists the images, "/<system>/<kind>/<name>.png" is one
    private fun libretroThumbnails(rest: String): Response? {
        val parts = rest.trim('/').split("/")
        if (parts.size < 2) return null
        if (rest.endsWith("/")) {
            val links = games.filter { it.system == parts[0] }.joinToString("") {
                val href = URLEncoder.encode(it.name, "UTF-8").replace("+", "%20") + ".png"
                "<a href=\"$href\">${it.name}.png</a><br>"
            }
            return html("<h1>Index of $rest</h1><pre><a href=\"../\">../</a><br>$links</pre>")
        }
        return libretroImage(parts.drop(1).joinToString("/"), parts[0])
    }

    private fun libretroImage(kindAndFile: String, systemPath: String): Response? {
        val kind = libretroKinds[kindAndFile.substringBefore("/")] ?: return null
        val name = kindAndFile.substringAfter("/").removeSuffix(".png")
        val system = systemPath.trim('/').substringAfter("libretro-thumbnails/").substringBefore("/")
        if (games.none { it.name == name && (it.system == system || it.system.replace(" ", "_") == system) }) return null
        return image(kind)
    }

    // GitHub: "/libretro-thumbnails/<system_>/tree/master/<kind>/" lists a repository folder
    private fun githubListing(rest: String): Response? {
        val system = rest.removePrefix("/libretro-thumbnails/").substringBefore("/")
        if (!rest.contains("/tree/master/") || libretroKinds[rest.substringAfter("/tree/master/").trim('/')] == null) return null
        val rows = games.filter { it.system.replace(" ", "_") == system }.joinToString("") {
            "<div role=\"row\"><a class=\"Link--primary\" title=\"${it.name}.png\" href=\"#\">${it.name}.png</a></div>"
        }
        return html("<div class=\"Details\"><div role=\"grid\">$rows</div></div>")
    }

    // ArcadeItalia: the MAME detail page of a romset
    private fun arcadeItalia(rest: String, query: Map<String, String>): Response? {
        if (rest.startsWith("/media/")) {
            val kind = rest.removePrefix("/media/").removePrefix("small/").substringBefore("/")
            val romset = rest.substringAfterLast("/").removeSuffix(".png")
            if (games.none { it.romset == romset }) return null
            return image(if (kind == "flyer") "boxart" else kind)
        }
        if (rest != "/dettaglio_mame.php") return null
        val gameName = query["game_name"] ?: ""
        val game = games.firstOrNull { it.romset != null && (it.romset == gameName || alphanumeric(it.title) == alphanumeric(gameName)) }
            ?: return html("<div class=\"risultati\">No results</div>")
        val media = listOf("Flyer-0" to "flyer", "Game-0" to "snap", "Title-0" to "title").joinToString("") { (tag, kind) ->
            "<li data-custom-tag=\"$tag\"><img src=\"/adb.arcadeitalia.net/media/small/$kind/${game.romset}.png\"></li>"
        }
        return html(
            "<div><span class=\"romset_name\">${game.romset}</span><span class=\"dettaglio\">${game.name}</span></div>" +
                "<ul class=\"elenco_media\">$media</ul>" +
                "<div class=\"elenco_video\" data-custom-src=\"https://www.youtube.com/embed/${game.youtubeId}\"></div>" +
                "<div id=\"history_detail\"><p>${game.description}</p></div>"
        )
    }

    // Google image search: results link to the games' Wikipedia articles
    private fun googleSearch(q: String): Response {
        val results = gamesIn(q).joinToString("") {
            "<div><a jsname=\"uy6ald\" href=\"${url("en.wikipedia.org/wiki/" + it.title.replace(' ', '_'))}\">${it.title}</a></div>"
        }
        return html(results)
    }

    // Wikipedia: an article with its infobox, and a file page for its image
    private fun wikipedia(rest: String): Response? {
        val title = rest.removePrefix("/wiki/")
        if (title.startsWith("File:")) {
            val fileName = title.removePrefix("File:")
            return html("<div id=\"file\"><a href=\"#\"><img src=\"//127.0.0.1:${serverSocket.localPort}/upload.wikimedia.org/$fileName\"></a></div>")
        }
        val game = games.firstOrNull { it.title.replace(' ', '_') == title } ?: return null
        return html(
            "<div id=\"mw-content-text\"><div class=\"mw-parser-output\">" +
                "<table class=\"infobox\"><tr><td class=\"infobox-image\"><a href=\"/wiki/File:${game.slug}.png\"><img></a></td></tr>" +
                "<tr><th scope=\"row\">Developer(s)</th><td>${game.developer}</td></tr>" +
                "<tr><th scope=\"row\">Genre(s)</th><td>${game.genres.replace(", ", "<br>")}</td></tr></table>" +
                "<p>${game.title}[1] is a video game. ${game.description} It was developed by ${game.developer}.</p>" +
                "</div></div>"
        )
    }

    // Bing image search: a result list, then the detail view of one image
    private fun bing(query: Map<String, String>): Response {
        if (query["view"] == "detailV2") {
            val game = games.firstOrNull { it.slug == query["id"] } ?: return html("")
            return html("<div id=\"mainImageViewer\"><div role=\"main\"><img src=\"${url("tse.mm.bing.net/" + game.slug + ".png")}\"></div></div>")
        }
        val results = gamesIn(query["q"] ?: "").joinToString("") {
            "<a class=\"iusc\" href=\"/images/search?view=detailV2&id=${it.slug}\">${it.title}</a>"
        }
        return html(results)
    }

    // Knowledge Graph search API: entities whose name shares words with the query
    private fun knowledgeGraph(query: String): Response {
        val words = query.lowercase().split(" ").filter { it.isNotBlank() }
        val items = games.filter { game -> words.any { game.title.lowercase().contains(it) } }.map {
            mapOf(
                "@type" to "EntitySearchResult",
                "result" to mapOf(
                    "@id" to "kg:/g/${it.igdbId}", "name" to it.title, "@type" to listOf("VideoGame", "Thing"),
                    "detailedDescription" to mapOf(
                        "articleBody" to it.description,
                        "url" to url("en.wikipedia.org/wiki/" + it.title.replace(' ', '_')),
                        "license" to "https://en.wikipedia.org/wiki/Wikipedia:Text_of_Creative_Commons_Attribution-ShareAlike_3.0_Unported_License"
                    )
                ),
                "resultScore" to 100
            )
        }
        val json = Gson().toJson(mapOf("@type" to "ItemList", "itemListElement" to items))
        return Response(200, "application/json; charset=utf-8", json.toByteArray())
    }

    // IGDB: apicalypse bodies answered with protobuf results (GameResult and GameVideoResult of the
    // client's igdbproto.proto, written field by field)
    private fun igdb(rest: String, body: String): Response? {
        val bytes = when (rest.substringAfterLast("/").removeSuffix(".pb")) {
            "games" -> {
                val search = Regex("search \"([^\"]*)\"").find(body)?.groupValues?.get(1) ?: ""
                protobuf {
                    games.filter { alphanumeric(it.title) == alphanumeric(search) }.forEach { game ->
                        writeByteArray(1, protobuf {
                            writeUInt64(1, game.igdbId)
                            writeString(26, game.title)
                            writeByteArray(48, protobuf { writeUInt64(1, game.igdbId * 10) })
                        })
                    }
                }
            }
            "game_videos" -> {
                val id = Regex("id = (\\d+)").find(body)?.groupValues?.get(1)?.toLong()
                protobuf {
                    games.filter { it.igdbId * 10 == id }.forEach { game ->
                        writeByteArray(1, protobuf {
                            writeUInt64(1, game.igdbId * 10)
                            writeString(3, "Trailer")
                            writeString(4, game.youtubeId)
                        })
                    }
                }
            }
            else -> return null
        }
        return Response(200, "application/protobuf", bytes)
    }

    private fun protobuf(write: CodedOutputStream.() -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        CodedOutputStream.newInstance(bytes).apply(write).flush()
        return bytes.toByteArray()
    }

    // A search engine for DSESS strings: results link to the game site, best matches first
    private fun searchEngine(q: String): Response {
        val decoy = "<div class=\"result\"><a class=\"title\" href=\"${url("games.example/news")}\">Game news</a></div>"
        val results = gamesIn(q).joinToString("") {
            "<div class=\"result\"><a class=\"title\" href=\"${url("games.example/game/" + it.slug)}\">${it.name}</a></div>"
        }
        return html(decoy + results)
    }

    // The game site of the DSESS strings: a page per game, and its cover
    private fun gameSite(rest: String): Response? {
        if (rest.startsWith("/covers/")) {
            if (games.none { it.slug == rest.removePrefix("/covers/").removeSuffix(".png") }) return null
            return image("cover")
        }
        val game = games.firstOrNull { rest == "/game/${it.slug}" } ?: return null
        return html(
            "<h1>${game.name}</h1><img class=\"cover\" src=\"/games.example/covers/${game.slug}.png\">" +
                "<div class=\"description\">${game.description}</div><span class=\"genres\">${game.genres}</span>" +
                "<iframe class=\"trailer\" src=\"https://www.youtube.com/embed/${game.youtubeId}\"></iframe>"
        )
    }

    private fun image(kind: String): Response {
        val image = BufferedImage(96, 128, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = mediaColors[kind] ?: Color.GRAY
        graphics.fillRect(0, 0, image.width, image.height)
        graphics.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Response(200, "image/png", bytes)
    }
}
