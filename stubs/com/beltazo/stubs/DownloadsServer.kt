// Stand-in for the hosts the app downloads from, which can't be reached here: the platforms index
// and platform files (`index_uri`), the platform wallpaper and thumbnail pack lists and packs, and
// the messages index. A static file server on 127.0.0.1 over a folder (stubs/downloads by
// default): a GET of /a/b.json serves <folder>/a/b.json. In served .json files, @SERVER@ stands
// for this server's base URL, so the indices' baseUri fields point back at it.
package com.beltazo.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class DownloadsServer(
    val dataDirectory: File = File("stubs/downloads"),
    port: Int = 0
) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    val platformsIndexUrl: String get() = "$baseUrl/platforms/index.json"
    val platformWallpapersPacksIndexUrl: String get() = "$baseUrl/themes/platform_wallpapers_packs/index.json"
    val platformThumbnailsPacksIndexUrl: String get() = "$baseUrl/themes/platform_thumbnails_packs/index.json"
    val messagesIndexUrl: String get() = "$baseUrl/messages/index.json"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", "$e".toByteArray())
            }
        }
    }

    fun start(): DownloadsServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val file = File(dataDirectory, path)
        // Only files inside the folder are served
        if (exchange.requestMethod != "GET" || path.split('/').any { it.isEmpty() || it == ".." } || !file.isFile) {
            send(exchange, 404, "text/plain", "Not found: /$path".toByteArray())
            return
        }
        when (file.extension) {
            "json" -> send(exchange, 200, "application/json; charset=utf-8", file.readText().replace("@SERVER@", baseUrl).toByteArray())
            "png" -> send(exchange, 200, "image/png", file.readBytes())
            else -> send(exchange, 200, "application/octet-stream", file.readBytes())
        }
    }

    private fun send(exchange: HttpExchange, code: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
