/*
 * Serializes one backup entry into a flat byte record and parses it back. toByteArray appends the
 * fields in a fixed order, putting each string's encoded byte count before it. fromByteArray reads
 * that same order with a moving index range. The content field carries no length and takes every
 * byte left after the key, so it must stay last in both methods.
 */
package com.beltazo.daijishou.backup_and_restore

import android.util.Log

import com.beltazo.daijishou.utils.ByteUtils

data class BackupData(
    val moduleId: String,            // 4 bytes + moduleId.length
    val moduleVersion: Int,          // 4 bytes
    val moduleRandomInt: Int,        // 4 bytes
    val contentHashMapTimestamp: Long,        // 8 bytes
    val contentHashMapKey: String,   // 4 bytes + contentHashMapKey.length
    val content: ByteArray           // a lot of bytes
){
    /**
     * Each += builds a new array from the old bytes plus the appended ones. The string prefixes
     * store the byte size of the encoded string, not its character count.
     */
    fun toByteArray(): ByteArray {
        var output = ByteArray(0)
        val moduleIdBytes = moduleId.toByteArray()
        output += byteUtils.intToBytes(moduleIdBytes.size)
        output += moduleIdBytes
        output += byteUtils.intToBytes(moduleVersion)
        output += byteUtils.intToBytes(moduleRandomInt)
        output += byteUtils.longToBytes(contentHashMapTimestamp)
        val contentHashMapKeyBytes = contentHashMapKey.toByteArray()
        output += byteUtils.intToBytes(contentHashMapKeyBytes.size)
        output += contentHashMapKeyBytes
        output += content
        return output
    }

    companion object {

        private val byteUtils = ByteUtils()

        fun fromByteArray(
            byteArray: ByteArray
        ): BackupData {

            // The cursor range always covers the bytes just read, and each next range starts at
            // range.last + 1. For a 14-byte moduleId such as "daijishou.misc", the fields fall at:
            // length 0..3, id 4..17, version 18..21, random int 22..25, timestamp 26..33, key
            // length 34..37.
            var range = 0..3
            val moduleIdLength = byteUtils.bytesToInt(byteArray.copyOfRange(range.first, range.last + 1))

            // A zero length gives an empty range such as 4..3. It copies no bytes and leaves
            // range.last at 3, so the next field still starts at 4.
            range = range.last + 1 .. range.last + moduleIdLength
            val moduleId = byteArray.copyOfRange(range.first, range.last + 1).decodeToString()
            Log.d("BackupData","moduleId: $moduleId")

            range = range.last + 1 .. range.last + 1 + 3
            val moduleVersion = byteUtils.bytesToInt(byteArray.copyOfRange(range.first, range.last + 1))
            Log.d("BackupData","moduleVersion: $moduleVersion")

            range = range.last + 1 .. range.last + 1 + 3
            val moduleRandomInt = byteUtils.bytesToInt(byteArray.copyOfRange(range.first, range.last + 1))
            Log.d("BackupData","moduleRandomInt: $moduleRandomInt")

            range = range.last + 1 .. range.last + 1 + 7
            val contentHashMapTimestamp = byteUtils.bytesToLong(byteArray.copyOfRange(range.first, range.last + 1))
            Log.d("BackupData","contentHashMapTimestamp: $contentHashMapTimestamp")

            range = range.last + 1 .. range.last + 1 + 3
            val contentHashMapKeyLength = byteUtils.bytesToInt(byteArray.copyOfRange(range.first, range.last + 1))
            Log.d("BackupData","contentHashMapKeyLength: $contentHashMapKeyLength")

            range = range.last + 1 .. range.last + contentHashMapKeyLength
            val contentHashMapKey = byteArray.copyOfRange(range.first, range.last + 1).decodeToString()
            Log.d("BackupData","contentHashMapKey: $contentHashMapKey")

            // Content is everything after the key, so a record that ends right after the key
            // yields an empty array.
            return BackupData(
                moduleId,
                moduleVersion,
                moduleRandomInt,
                contentHashMapTimestamp,
                contentHashMapKey,
                content = byteArray.copyOfRange(range.last + 1, byteArray.size)
            )
        }
    }
}
