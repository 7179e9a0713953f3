/*
 * Handles requests with header 0x01. It reads a one-byte length and that many bytes of UTF-8 text,
 * then throws an Exception carrying the text. The failure propagates to whatever called
 * handleDataStreams, and nothing is written back.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol.client_operations

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation

import java.io.DataInputStream
import java.io.DataOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExceptionOperation(application: DaijishouApplication) : ClientOperation(application) {
    override fun getHeaderByteCode(): Byte {
        return 0x01
    }

    override val isMainActivityRequired: Boolean
        get() = true

    override suspend fun handleDataStreams(
        dataInputStream: DataInputStream,
        dataOutputStream: DataOutputStream
    ) {
        withContext(Dispatchers.IO) {
            // The unsigned byte limits the message to 0 to 255 bytes, and a length of 0 yields an
            // empty message.
            val bufferSize = dataInputStream.readUnsignedByte()
            val byteBuffer = ByteArray(bufferSize)
            dataInputStream.readFully(byteBuffer)
            val msg = byteBuffer.decodeToString()
            throw Exception("ExceptionOperation: $msg")
        }
    }
}
