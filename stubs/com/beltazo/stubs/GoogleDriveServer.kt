// Stand-in for the Google Drive v3 API, which can't be reached here: an HTTP server on 127.0.0.1
// that keeps files in memory and answers the requests of the google-api-services-drive client made
// by GoogleDrive: files.list (spaces, q with name = / != / contains joined by "and", pageSize,
// pageToken), files.create and files.update with media (resumable, multipart or media upload),
// files.get (metadata, or the content with alt=media and Range), files.update of metadata,
// files.delete and batch requests of them. Every request needs an "Authorization: Bearer" header
// (each part, in a batch).
// The app reaches it through the "google_drive_root_url" default preference (GoogleDrive).
package com.beltazo.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.zip.GZIPInputStream

class GoogleDriveServer(port: Int = 0) {
    class DriveFile(
        val id: String,
        var name: String,
        val parents: List<String>,
        var mimeType: String,
        val createdTime: Long,
        var modifiedTime: Long,
        var content: ByteArray
    )

    private class Upload(val fileId: String?, val metadata: JsonObject, val mimeType: String) {
        val received = ByteArrayOutputStream()
    }

    private class Response(val code: Int, val contentType: String, val body: ByteArray, val headers: Map<String, String> = emptyMap())

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val files = LinkedHashMap<String, DriveFile>()
    private val uploads = HashMap<String, Upload>()

    /** The root URL to set as the Drive client's root URL. */
    val rootUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val response = try {
                val body = exchange.requestBody.readBytes().let {
                    if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(ByteArrayInputStream(it)).readBytes() else it
                }
                val method = exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
                handle(method, exchange.requestURI, exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }, body)
            } catch (e: Exception) {
                error(500, "$e")
            }
            response.headers.forEach { (key, value) -> exchange.responseHeaders.add(key, value) }
            exchange.responseHeaders.add("Content-Type", response.contentType)
            exchange.sendResponseHeaders(response.code, if (response.body.isEmpty()) -1 else response.body.size.toLong())
            if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
            exchange.close()
        }
    }

    fun start(): GoogleDriveServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    /** The files kept, in the order they were created. */
    fun listFiles(): List<DriveFile> = synchronized(files) { files.values.toList() }

    fun deleteFile(id: String) = synchronized(files) { files.remove(id) }

    private fun handle(method: String, uri: URI, headers: Map<String, String>, body: ByteArray): Response {
        val query = (uri.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val path = uri.path
        // A batch is checked part by part, each part carrying its own authorization.
        if (path == "/batch/drive/v3" && method == "POST") return batch(headers["content-type"] ?: "", body)
        // Any token after "Bearer " is accepted here, and its value is never checked, unlike
        // Drive, which answers 401 for a token it does not recognise.
        if (headers["authorization"]?.startsWith("Bearer ") != true) return error(401, "Login Required.")
        return when {
            path.startsWith("/upload/drive/v3/files") -> upload(path.removePrefix("/upload/drive/v3/files").removePrefix("/").ifEmpty { null }, query, headers, body)
            path == "/drive/v3/files" && method == "GET" -> list(query)
            path == "/drive/v3/files" && method == "POST" -> {
                val metadata = gson.fromJson(body.decodeToString().ifEmpty { "{}" }, JsonObject::class.java)
                json(200, resource(create(metadata, metadata.string("mimeType") ?: "application/octet-stream", ByteArray(0))))
            }
            path.startsWith("/drive/v3/files/") -> {
                val id = path.removePrefix("/drive/v3/files/")
                val file = synchronized(files) { files[id] } ?: return error(404, "File not found: $id.")
                when (method) {
                    "GET" -> if (query["alt"] == "media") media(file, headers["range"]) else json(200, resource(file))
                    "PATCH" -> {
                        updateMetadata(file, gson.fromJson(body.decodeToString().ifEmpty { "{}" }, JsonObject::class.java))
                        json(200, resource(file))
                    }
                    "DELETE" -> {
                        synchronized(files) { files.remove(id) }
                        Response(204, "application/json", ByteArray(0))
                    }
                    else -> error(405, "Method not allowed.")
                }
            }
            else -> error(404, "Not found.")
        }
    }

    private fun list(query: Map<String, String>): Response {
        val inAppData = (query["spaces"] ?: "drive").split(",").contains(APP_DATA_FOLDER)
        val matches = matcher(query["q"]) ?: return error(400, "Invalid Value")
        val all = listFiles().filter { it.parents.contains(APP_DATA_FOLDER) == inAppData && matches(it) }
        val start = query["pageToken"]?.toIntOrNull() ?: 0
        val pageSize = query["pageSize"]?.toIntOrNull() ?: 100
        val page = all.drop(start).take(pageSize)
        val result = HashMap<String, Any>()
        result["files"] = page.map { resource(it) }
        if (start + pageSize < all.size) result["nextPageToken"] = "${start + pageSize}"
        return json(200, result)
    }

    /**
     * Parses terms such as name = 'a\'b' or name contains 'x' joined by "and"; null when the query
     * has any other form.
     */
    private fun matcher(q: String?): ((DriveFile) -> Boolean)? {
        if (q.isNullOrBlank()) return { true }
        val terms = mutableListOf<(DriveFile) -> Boolean>()
        var rest = q.trim()
        while (true) {
            val field = Regex("^(\\w+)\\s*").find(rest) ?: return null
            // Only the name field is accepted, and any other field makes the query invalid. Drive
            // also accepts fields such as mimeType, trashed and parents in q.
            if (field.groupValues[1] != "name") return null
            rest = rest.substring(field.range.last + 1)
            val operator = Regex("^(=|!=|contains)\\s*").find(rest) ?: return null
            rest = rest.substring(operator.range.last + 1)
            if (!rest.startsWith("'")) return null
            val value = StringBuilder()
            var i = 1
            while (i < rest.length && rest[i] != '\'') {
                if (rest[i] == '\\' && i + 1 < rest.length) i++
                value.append(rest[i])
                i++
            }
            if (i >= rest.length) return null
            rest = rest.substring(i + 1).trim()
            val text = value.toString()
            val term: (DriveFile) -> Boolean = when (operator.groupValues[1]) {
                "=" -> { file -> file.name == text }
                "!=" -> { file -> file.name != text }
                else -> { file -> file.name.contains(text, ignoreCase = true) }
            }
            terms.add(term)
            if (rest.isEmpty()) break
            val and = Regex("^and\\s+", RegexOption.IGNORE_CASE).find(rest) ?: return null
            rest = rest.substring(and.range.last + 1)
        }
        return { file -> terms.all { it(file) } }
    }

    private fun upload(fileId: String?, query: Map<String, String>, headers: Map<String, String>, body: ByteArray): Response {
        if (fileId != null && synchronized(files) { files[fileId] } == null) return error(404, "File not found: $fileId.")
        val uploadId = query["upload_id"]
        if (uploadId != null) return resumableChunk(uploadId, headers["content-range"], body)
        return when (query["uploadType"]) {
            "resumable" -> {
                val metadata = gson.fromJson(body.decodeToString().ifEmpty { "{}" }, JsonObject::class.java)
                val id = UUID.randomUUID().toString()
                synchronized(uploads) {
                    uploads[id] = Upload(fileId, metadata, headers["x-upload-content-type"] ?: "application/octet-stream")
                }
                val location = "${rootUrl}upload/drive/v3/files${fileId?.let { "/$it" } ?: ""}?uploadType=resumable&upload_id=$id"
                Response(200, "application/json", ByteArray(0), mapOf("Location" to location))
            }
            "multipart" -> {
                val parts = multipart(headers["content-type"] ?: "", body)
                if (parts.size != 2) return error(400, "Multipart upload needs metadata and media.")
                val metadata = gson.fromJson(parts[0].second.decodeToString().ifEmpty { "{}" }, JsonObject::class.java)
                finish(fileId, metadata, parts[1].first["content-type"] ?: "application/octet-stream", parts[1].second)
            }
            "media" -> finish(fileId, JsonObject(), headers["content-type"] ?: "application/octet-stream", body)
            else -> error(400, "Invalid uploadType.")
        }
    }

    private fun resumableChunk(uploadId: String, contentRange: String?, body: ByteArray): Response {
        val upload = synchronized(uploads) { uploads[uploadId] } ?: return error(404, "Upload not found.")
        // "bytes 0-9/20", "bytes 0-9/*" or "bytes */20"
        val range = Regex("bytes (\\*|(\\d+)-(\\d+))/(\\*|\\d+)").find(contentRange ?: "bytes */*")
            ?: return error(400, "Invalid Content-Range.")
        if (range.groupValues[2].isNotEmpty() && range.groupValues[2].toLong() == upload.received.size().toLong()) {
            upload.received.write(body)
        }
        val total = range.groupValues[4].toLongOrNull()
        if (total != null && total == upload.received.size().toLong()) {
            synchronized(uploads) { uploads.remove(uploadId) }
            return finish(upload.fileId, upload.metadata, upload.mimeType, upload.received.toByteArray())
        }
        val headers = if (upload.received.size() > 0) mapOf("Range" to "bytes=0-${upload.received.size() - 1}") else emptyMap()
        return Response(308, "text/plain", ByteArray(0), headers)
    }

    private fun finish(fileId: String?, metadata: JsonObject, mimeType: String, content: ByteArray): Response {
        val file = synchronized(files) {
            if (fileId == null) {
                create(metadata, metadata.string("mimeType") ?: mimeType, content)
            } else {
                files[fileId]!!.also {
                    updateMetadata(it, metadata)
                    it.content = content
                    it.modifiedTime = System.currentTimeMillis()
                }
            }
        }
        return json(200, resource(file))
    }

    private fun create(metadata: JsonObject, mimeType: String, content: ByteArray): DriveFile {
        val now = System.currentTimeMillis()
        val parents = metadata.getAsJsonArray("parents")?.map { it.asString } ?: listOf("root")
        val file = DriveFile(
            UUID.randomUUID().toString().replace("-", ""),
            metadata.string("name") ?: "Untitled", parents, mimeType, now, now, content
        )
        synchronized(files) { files[file.id] = file }
        return file
    }

    private fun updateMetadata(file: DriveFile, metadata: JsonObject) {
        metadata.string("name")?.let { file.name = it }
        metadata.string("mimeType")?.let { file.mimeType = it }
        file.modifiedTime = System.currentTimeMillis()
    }

    private fun media(file: DriveFile, range: String?): Response {
        val bytes = file.content
        val match = range?.let { Regex("bytes=(\\d+)-(\\d*)").find(it) }
        if (match == null || bytes.isEmpty()) return Response(200, file.mimeType, bytes)
        val first = match.groupValues[1].toInt()
        val last = minOf(match.groupValues[2].toIntOrNull() ?: (bytes.size - 1), bytes.size - 1)
        if (first > last) return error(416, "Requested range not satisfiable.")
        return Response(206, file.mimeType, bytes.copyOfRange(first, last + 1), mapOf("Content-Range" to "bytes $first-$last/${bytes.size}"))
    }

    /** Runs each part of a multipart/mixed batch as its own request and answers in the same order. */
    private fun batch(contentType: String, body: ByteArray): Response {
        val boundary = "batch_" + UUID.randomUUID().toString().replace("-", "")
        val output = ByteArrayOutputStream()
        multipart(contentType, body).forEachIndexed { index, (partHeaders, request) ->
            val text = request.toString(Charsets.ISO_8859_1)
            val head = text.substringBefore("\r\n\r\n")
            val requestLine = head.lines().first().split(" ")
            val requestHeaders = head.lines().drop(1).filter { it.contains(":") }
                .associate { it.substringBefore(":").trim().lowercase() to it.substringAfter(":").trim() }
            val requestBody = request.copyOfRange(minOf(request.size, head.length + 4), request.size)
            val response = handle(requestHeaders["x-http-method-override"] ?: requestLine[0], URI(requestLine[1]), requestHeaders, requestBody)
            val contentId = partHeaders["content-id"]?.trim('<', '>') ?: "${index + 1}"
            output.write(("--$boundary\r\nContent-Type: application/http\r\nContent-ID: <response-$contentId>\r\n\r\n" +
                    "HTTP/1.1 ${response.code} ${if (response.code < 300) "OK" else "Error"}\r\n" +
                    "Content-Type: ${response.contentType}\r\nContent-Length: ${response.body.size}\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
            output.write(response.body)
            output.write("\r\n".toByteArray())
        }
        output.write("--$boundary--\r\n".toByteArray())
        return Response(200, "multipart/mixed; boundary=$boundary", output.toByteArray())
    }

    /** Splits a multipart body into the headers (lower-case names) and the bytes of each part. */
    private fun multipart(contentType: String, body: ByteArray): List<Pair<Map<String, String>, ByteArray>> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
        val text = body.toString(Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
            val trimmed = part.removePrefix("\r\n").removeSuffix("\r\n")
            val head = trimmed.substringBefore("\r\n\r\n")
            val headers = head.lines().filter { it.contains(":") }
                .associate { it.substringBefore(":").trim().lowercase() to it.substringAfter(":").trim() }
            headers to trimmed.substringAfter("\r\n\r\n", "").toByteArray(Charsets.ISO_8859_1)
        }
    }

    /**
     * Every response carries all these fields, and the fields parameter is ignored. Drive v3
     * returns only kind, id, name and mimeType unless fields asks for more.
     */
    private fun resource(file: DriveFile): Map<String, Any> = mapOf(
        "kind" to "drive#file",
        "id" to file.id,
        "name" to file.name,
        "mimeType" to file.mimeType,
        "parents" to file.parents,
        "createdTime" to time(file.createdTime),
        "modifiedTime" to time(file.modifiedTime),
        "size" to "${file.content.size}",
        "md5Checksum" to MessageDigest.getInstance("MD5").digest(file.content).joinToString("") { "%02x".format(it) }
    )

    private fun time(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun json(code: Int, body: Any) = Response(code, "application/json; charset=UTF-8", gson.toJson(body).toByteArray())

    private fun error(code: Int, message: String) =
        json(code, mapOf("error" to mapOf("code" to code, "message" to message, "errors" to listOf(mapOf("message" to message)))))

    companion object {
        const val APP_DATA_FOLDER = "appDataFolder"
    }
}
