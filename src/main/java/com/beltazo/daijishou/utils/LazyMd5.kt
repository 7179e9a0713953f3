package com.beltazo.daijishou.utils

import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * An MD5 that identifies a file without reading all of it. Content up to LAZY_THRESHOLD bytes,
 * and any stream that is not a seekable file, is hashed whole, giving the ordinary MD5. A larger
 * file is hashed over its first and last SAMPLE_SIZE bytes followed by its size as 8 big-endian
 * bytes, so copies of one file agree while files of different size or ends differ.
 */
object LazyMd5 {
    const val SAMPLE_SIZE = 1024 * 1024
    const val LAZY_THRESHOLD = 2L * SAMPLE_SIZE

    /**
     * Closes inputStream.
     */
    fun md5Hex(inputStream: InputStream): String {
        val digest = MessageDigest.getInstance("MD5")
        inputStream.use { stream ->
            val size = if (stream is FileInputStream) {
                try { stream.channel.size() } catch (e: Exception) { 0L }
            } else 0L
            if (size > LAZY_THRESHOLD && stream is FileInputStream) {
                val channel = stream.channel
                val buffer = ByteBuffer.allocate(SAMPLE_SIZE)
                readFully(channel, buffer, 0L)
                digest.update(buffer.array(), 0, buffer.position())
                buffer.clear()
                readFully(channel, buffer, size - SAMPLE_SIZE)
                digest.update(buffer.array(), 0, buffer.position())
                digest.update(ByteBuffer.allocate(8).putLong(size).array())
            } else {
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) break
                    digest.update(buffer, 0, read)
                }
            }
        }
        return ByteUtils.bytesToHex(digest.digest()).lowercase()
    }

    private fun readFully(channel: java.nio.channels.FileChannel, buffer: ByteBuffer, position: Long) {
        var offset = position
        while (buffer.hasRemaining()) {
            val read = channel.read(buffer, offset)
            if (read == -1) break
            offset += read
        }
    }
}
