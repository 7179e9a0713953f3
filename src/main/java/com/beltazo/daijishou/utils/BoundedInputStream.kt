/*
 * Wraps another stream and stops supplying data once a byte budget is used up, returning -1 from
 * then on. Each read and skip asks for no more than the remaining budget. It then subtracts only
 * what the wrapped stream actually returned. Marking is unsupported and reset throws. Closing this
 * stream closes the wrapped stream.
 */
package com.beltazo.daijishou.utils

import java.io.IOException
import java.io.InputStream

class BoundedInputStream(private val data: InputStream, maxBytes: Long) : InputStream() {
    /**
     * A negative limit is treated as zero.
     */
    private var bytesRemaining: Long = kotlin.math.max(maxBytes, 0)

    override fun available(): Int =
        kotlin.math.min(data.available().toLong(), bytesRemaining).toInt()

    override fun close() = data.close()

    override fun mark(readlimit: Int) {}

    override fun read(): Int {
        return if (bytesRemaining > 0) {
            val resp = data.read()
            if (resp >= 0) bytesRemaining--
            resp
        } else
            -1
    }

    override fun read(buffer: ByteArray): Int =
        read(buffer, 0, buffer.size)

    override fun read(buffer: ByteArray, offset: Int, readSize: Int): Int {
        return if (bytesRemaining > 0) {
            val resp = data.read(
                buffer, offset, kotlin.math.min(readSize.toLong(), bytesRemaining).toInt()
            )
            if (resp > 0) bytesRemaining -= resp
            resp
        } else -1
    }

    override fun reset() {
        throw IOException("reset() not supported")
    }

    override fun markSupported(): Boolean = false

    override fun skip(bytesToSkip: Long): Long {
        val resp = data.skip(kotlin.math.min(bytesToSkip, bytesRemaining))
        bytesRemaining -= resp
        return resp
    }
}
