/*
 * Detects zip archives by their leading four bytes and extracts them into a directory. unpackZip
 * streams each entry through one shared 1 KB buffer and passes every destination through
 * resolveEntry, which canonicalises the path and refuses anything that lands outside the target
 * folder.
 */
package com.beltazo.daijishou.daijishou_extension

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtils {
    /**
     * 是否是压缩包
     */
    fun isArchive(f: File): Boolean {
        // readInt reads four bytes big-endian. A file shorter than four bytes returns false.
        val raf = RandomAccessFile(f, "r")
        try {
            // The length is checked first so that readInt never throws EOFException on a tiny
            // file.
            if (raf.length() < 4) {
                return false
            }
            val header = raf.readInt()
            when (header) {
                0x504b0304, 0x504b0506, 0x504b0708 -> return true
                else -> {}
            }

            return false
        } finally {
            raf.close()
        }
    }

    /**
     * 解压zip包
     * @param source String
     * @param target String
     * @return Boolean
     */
    fun unpackZip(source: String, target: String):Boolean {
        // resolveEntry compares against this canonical form, so symlinks or ".." in target cannot
        // defeat the containment check.
        val targetDir = File(target).canonicalFile
        val fis = FileInputStream(source)
        val bis = BufferedInputStream(fis)
        val zis = ZipInputStream(bis)
        try {
        val buffer = ByteArray(1024)
        var entry: ZipEntry?
        while (zis.nextEntry.also { entry = it } != null) {
            val entryName = entry?.name
            val entryFile = resolveEntry(targetDir, target + entryName)
            if (entry?.isDirectory == true) { // 如果接下来是文件夹
                val file = entryFile
                file.mkdirs() // 就创建相应的文件夹
            } else {
                // Parent folders are created here when the archive has no directory entries for them.
                entryFile.parentFile?.mkdirs()
                val fos = FileOutputStream(entryFile)
                try {
                    var length = zis.read(buffer)
                    while (length != -1) {
                        fos.write(buffer, 0, length)
                        length = zis.read(buffer)
                    }
                } finally {
                    fos.close()
                }
                zis.closeEntry()
            }
        }
        } finally {
            zis.close()
        }
        // This is reached only when every entry was written; any failure, including an entry
        // rejected by resolveEntry, leaves as an exception instead of false.
        return true
    }

    private fun resolveEntry(targetDir: File, path: String): File {
        val file = File(path).canonicalFile
        val base = targetDir.path
        // The separator suffix stops sibling folders from passing the prefix test: with base
        // /data/out, /data/out/a.txt is accepted but /data/outx/a.txt is rejected.
        if (file.path != base && !file.path.startsWith(base + File.separator)) {
            throw IOException("Zip entry is outside of the target directory: $path")
        }
        return file
    }
}
