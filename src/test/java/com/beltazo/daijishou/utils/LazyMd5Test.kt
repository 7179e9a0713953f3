/*
 * Checks LazyMd5 both on an in-memory stream and on file streams: small input gives the ordinary
 * MD5, while input above LAZY_THRESHOLD is hashed from its start, its end and its size only.
 */
package com.beltazo.daijishou.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class LazyMd5Test {
    @get:Rule
    val temporaryFolder = TemporaryFolder()

    /**
     * The file name comes from the array's identity hash, so separate arrays usually land in
     * separate files.
     */
    private fun md5OfFile(bytes: ByteArray): String {
        val file = File(temporaryFolder.root, "f${bytes.hashCode()}")
        file.writeBytes(bytes)
        return LazyMd5.md5Hex(file.inputStream())
    }

    @Test
    fun smallContentGivesTheOrdinaryMd5() {
        // This is the standard MD5 digest of "abc"; the file path must give the same digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", LazyMd5.md5Hex("abc".byteInputStream()))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5OfFile("abc".toByteArray()))
    }

    @Test
    fun largeFilesAreToldApartByTheirEndsAndSize() {
        // 4096 bytes past the threshold, so the lazy path is taken.
        val size = (LazyMd5.LAZY_THRESHOLD + 4096).toInt()
        // A period of 251 makes the bytes vary across the whole file instead of repeating every
        // 256.
        val base = ByteArray(size) { (it % 251).toByte() }
        val hash = md5OfFile(base)
        // A middle byte is outside both samples, so it does not change the hash.
        assertEquals(hash, md5OfFile(base.copyOf().also { it[size / 2] = 7 }))
        assertNotEquals(hash, md5OfFile(base.copyOf().also { it[0] = 7 }))
        assertNotEquals(hash, md5OfFile(base.copyOf().also { it[size - 1] = 7 }))
        // copyOf(size + 1) appends one zero byte, so only the length differs.
        assertNotEquals(hash, md5OfFile(base.copyOf(size + 1)))
    }
}
