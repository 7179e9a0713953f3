// Stand-in for the RSS and Atom feeds a user enters in the RSS widget, which can't be reached here:
// an HTTP server on 127.0.0.1 that serves the feed files of a folder (stubs/feeds: news.rss, an RSS
// 2.0 channel, and news.atom, an Atom feed) by name. The widget reaches it through the feed URL it
// is given, e.g. feedUrl("news.rss").
package com.beltazo.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class RssFeedServer(
    val feedDirectory: File = File("stubs/feeds"),
    port: Int = 0
) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun feedUrl(name: String) = "$baseUrl/$name"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", "$e".toByteArray())
            }
        }
    }

    fun start(): RssFeedServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/")
        val file = File(feedDirectory, name)
        // Only files directly in the folder are served
        if (exchange.requestMethod != "GET" || name.isEmpty() || name.contains('/') || !file.isFile) {
            send(exchange, 404, "text/plain", "Not found: /$name".toByteArray())
            return
        }
        val contentType = when (file.extension) {
            "atom" -> "application/atom+xml; charset=utf-8"
            "rss" -> "application/rss+xml; charset=utf-8"
            else -> "application/xml; charset=utf-8"
        }
        send(exchange, 200, contentType, file.readBytes())
    }

    private fun send(exchange: HttpExchange, code: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
