/*
 * Converts byte arrays to hex text, ints and longs. The hex helper is static. The number
 * conversions reuse one buffer per instance in ByteBuffer's big-endian order, so intToBytes(1)
 * gives 00 00 00 01. Calls on one instance must not overlap across threads.
 */
package com.beltazo.daijishou.utils

import java.nio.ByteBuffer

class ByteUtils {
    companion object {
        const val intBytesLength = 4
        const val longBytesLength = 8
        private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

        fun bytesToHex(bytes: ByteArray): String {
            val hexChars = CharArray(bytes.size * 2)
            for (j in bytes.indices) {
                // Masking turns a byte of -1 into 255, which maps to "FF".
                val v = (bytes[j].toInt() and 0xFF)
                hexChars[j * 2] = HEX_ARRAY[v ushr 4]
                hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
            }
            return String(hexChars)
        }
    }

    private val longBuffer: ByteBuffer = ByteBuffer.allocate(java.lang.Long.BYTES)
    private val intBuffer: ByteBuffer = ByteBuffer.allocate(Integer.BYTES)

    fun intToBytes(x: Int): ByteArray {
        intBuffer.clear()
        intBuffer.putInt(0, x)
        // Cloning keeps the returned array from changing on the next call.
        return intBuffer.array().clone()
    }

    fun bytesToInt(bytes: ByteArray): Int {
        intBuffer.clear()
        intBuffer.put(bytes, 0, bytes.size)
        intBuffer.flip() //need flip

        return intBuffer.int
    }

    fun longToBytes(x: Long): ByteArray {
        longBuffer.clear()
        longBuffer.putLong(0, x)
        return longBuffer.array().clone()
    }

    fun bytesToLong(bytes: ByteArray): Long {
        longBuffer.clear()
        longBuffer.put(bytes, 0, bytes.size)
        longBuffer.flip() //need flip

        return longBuffer.long
    }
}
