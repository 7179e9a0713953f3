/*
 * Recursively copies a file or folder tree out of the app's bundled assets onto the device file
 * system. copyAssetFolder lists the asset path, creates destination directories and recurses per
 * child, while copyAssetFile streams each single file and throws on I/O failure; the folder copy
 * turns every IOException into a false result.
 */
package com.beltazo.daijishou.daijishou_extension

import android.content.res.AssetManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

fun AssetManager.copyAssetFolder(srcName: String, dstName: String): Boolean {
    return try {
// list all files inside folder
        val fileList = list(srcName)
            ?: return false
        // An empty listing is taken to mean srcName names a single asset file, not a folder.
        if (fileList.isEmpty()) {
            // for file
            copyAssetFile(srcName, dstName)
            true
        } else {
            // for directory
            val file = File(dstName)
            // True when the directory was just created or already existed.
            var result = file.mkdirs() || file.isDirectory
            for (filename in fileList) {
                val src = srcName + File.separator.toString() + filename
                val dst = dstName + File.separator.toString() + filename
                // Kotlin's infix `and` evaluates both sides, so every child is still copied after
                // an earlier failure, and the result ends false if any one failed.
                result = result and copyAssetFolder(src, dst)
            }
            result
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
@Throws(IOException::class)
fun AssetManager.copyAssetFile(srcName: String, dstName: String): String {
    // An existing file at dstName is overwritten, and its parent directory must already exist.
    val outfile = File(dstName)
    open(srcName).use { inputStream ->
        FileOutputStream(outfile).use { out: OutputStream ->
            val buffer = ByteArray(1024)
            var read: Int
            // Only the bytes actually read are written, so a 2500-byte asset goes out as 1024,
            // 1024 and 452 bytes until read returns -1.
            while (inputStream.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
        }
    }
    return outfile.absolutePath
}
