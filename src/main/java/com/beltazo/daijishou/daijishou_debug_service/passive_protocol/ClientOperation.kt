/*
 * Serves as the shared base for the operations of a binary request protocol. Each subclass
 * supplies a header byte, says whether it needs the main activity, and handles one request by
 * reading a DataInputStream and writing a DataOutputStream. Helpers read and write strings as a
 * 4-byte big-endian length followed by UTF-8 bytes. They also read fixed 32-byte blocks through
 * one reused buffer.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol

import com.beltazo.daijishou.DaijishouApplication

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer

abstract class ClientOperation(val application: DaijishouApplication) {
    abstract fun getHeaderByteCode(): Byte
    val logger = application.logger
    private val buffer32Bytes = ByteArray(32)
    fun requireMainActivity() = application.mainActivity!!
    val daijishouUriHandler = application.daijishouUriHandler
    /**
     * Reads in chunks of at most DEFAULT_BUFFER_SIZE, so a large declared length does not allocate
     * its full size before any bytes arrive. A length of 10 reads 10 bytes over one or more reads.
     * A negative length throws IOException, and a stream that ends before the count is reached
     * throws EOFException.
     */
    fun readStringFromDataInputStream(dataInputStream: DataInputStream): String {
        val messageLen = dataInputStream.readInt()
        if (messageLen < 0) {
            throw IOException("Invalid string length: $messageLen")
        }
        if (messageLen == 0) {
            return ""
        }
        val chunkSize = minOf(messageLen, DEFAULT_BUFFER_SIZE)
        val output = ByteArrayOutputStream(chunkSize)
        val chunk = ByteArray(chunkSize)
        var remaining = messageLen
        while (remaining > 0) {
            val n = dataInputStream.read(chunk, 0, minOf(remaining, chunkSize))
            if (n < 0) {
                throw EOFException()
            }
            output.write(chunk, 0, n)
            remaining -= n
        }
        return output.toByteArray().decodeToString()
    }

    // Writes a 4-byte length prefix followed by the UTF-8 bytes; returns the total bytes written
    fun writeStringToDataOutputStream(
        dataOutputStream: DataOutputStream,
        string: String
    ): Int {
        val stringBytes = string.encodeToByteArray()
        val messageLen = stringBytes.size
        dataOutputStream.write(
            ByteBuffer.allocate(Int.SIZE_BYTES)
                .putInt(messageLen)
                .array()
        )
        if (messageLen > 0) {
            dataOutputStream.write(stringBytes)
        }
        return messageLen + Int.SIZE_BYTES
    }

    /**
     * Returns a copy because buffer32Bytes is refilled by every call and would otherwise overwrite
     * earlier results.
     */
    fun read32BytesFromDataInputStream(dataInputStream: DataInputStream): ByteArray {
        dataInputStream.readFully(buffer32Bytes, 0, 32)
        return buffer32Bytes.copyOf()
    }

    abstract val isMainActivityRequired: Boolean

    /**
     * True when the operation needs no main activity or one is currently set.
     */
    fun isMainActivitySatisfied(): Boolean =
        !isMainActivityRequired || application.mainActivity != null

    abstract suspend fun handleDataStreams(
        dataInputStream: DataInputStream,
        dataOutputStream: DataOutputStream
    )
}
