package com.beltazo.daijishou.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.beltazo.daijishou.DaijishouApplication
import java.io.File
import java.lang.reflect.InvocationTargetException

object FileUtils {
    @Throws(Exception::class)
    fun getFilePath(context: Context, uri: Uri): String {
        // Only DocumentsContract Uris are accepted here, so any other content or file Uri throws
        // before any lookup is tried.
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            throw Exception("The URI is unsupported.\nURI: $uri")
        }

        // Virtual documents are rejected before any path lookup is attempted.
        if (isVirtualFile(context, uri)) { // VirtualFile is not supported
            throw Exception("VirtualFile is not supported.\nURI: $uri")
        }

        // Downloads documents are refused outright, even when another branch below could have
        // resolved them.
        if (isDownloadsDocument(uri)) {
            throw Exception("DownloadsDocument is not supported.\nURI: $uri")
        } else {
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                var data: String? = null
                // The host must equal exactly "com.android.providers"; any other authority skips
                // the _data lookup and falls through to the checks below.
                if (uri.host.equals("com.android.providers", ignoreCase = true)) {
                    data = getDataColumn(context, uri, null, null)
                }

                if (data != null) {
                    return data
                }
            }

            if ("file".equals(uri.scheme, ignoreCase = true) && uri.path != null) {
                return uri.path!!
            } else if (isExternalStorageDocument(uri)) {
                return getPathFromExternalStorage(context, uri)
            } else if (isMediaDocument(uri)) {
                val path = getPathFromMedia(context, uri)
                if (path != null) {
                    return path
                }
            }

            // fallback to ExternalStorageDocument
            try {
                return getPathFromExternalStorage(context, uri)
            } catch (e: Exception) {}

            throw Exception("The URI is unsupported.\nURI: $uri")
        }
    }

    /**
     * Check if the document is a virtual file.
     *
     * @param context The context.
     * @param uri The `Uri` to check.
     * @return Whether the document is a virtual file.
     */
    private fun isVirtualFile(context: Context, uri: Uri): Boolean {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return false
        }

        // The `!!` makes a provider that returns no cursor throw NullPointerException.
        val cursor = context.contentResolver.query(
            uri,
            arrayOf(DocumentsContract.Document.COLUMN_FLAGS),
            null,
            null,
            null
        )!!

        // An empty cursor leaves flags at 0, so the document counts as not virtual.
        var flags = 0
        if (cursor.moveToFirst()) {
            flags = cursor.getInt(0)
        }
        cursor.close()
        return flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT != 0
    }

    /**
     * @param uri The `Uri` to check.
     * @return Whether the `Uri` authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The `Uri` to check.
     * @return Whether the `Uri` authority is DownloadsProvider.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The `Uri` to check.
     * @return Whether the `Uri` authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Resolves the file path of an external storage document.
     *
     * @param context The context.
     * @param uri The `Uri` to get path.
     * @return The path of the file.
     */
    private fun getPathFromExternalStorage(context: Context, uri: Uri): String {
        val docId = DocumentsContract.getDocumentId(uri)
        val logger = (context.applicationContext as DaijishouApplication).logger
        logger.debug(this, docId)

        // Mounted paths are only logged here; the secondary-volume branch queries them again.
        val mountedPaths = FileUtils.getMountedPaths(context)
        for (mountedPath in mountedPaths) {
            logger.debug(this, mountedPath)
        }

        // normal access
        val split = docId.split(":", limit = 2).toTypedArray()
        val type = split[0]
        // "primary" is mapped onto the primary storage root: "primary:Games/x.iso"
        // becomes "<external storage dir>/Games/x.iso". "home" is mapped onto its Documents folder.
        if ("primary".equals(type, ignoreCase = true)) { // For primary volumes
            return getPrimaryStoragePath() + "/" + split[1]
        } else if ("home".equals(type, ignoreCase = true)) {
            return getPrimaryStoragePath() + "/" + Environment.DIRECTORY_DOCUMENTS + "/" + split[1]
        } else { // For secondary volumes, use manual-parsing
            // UUID-mode
            val matchedPath = FileUtils.getMountedPaths(context).find { it.contains(type) }
            if (matchedPath != null) {
                return matchedPath + "/" + split[1]
            }
            // POSIX-mode
            return "/storage/$type/" + split[1]
        }
    }

    /**
     * @param context The context.
     * @param uri The `Uri` to get path.
     * @return The path of the file, or null if no path is found.
     */
    private fun getPathFromMedia(context: Context, uri: Uri): String? {
        val docId = DocumentsContract.getDocumentId(uri)
        val split = docId.split(":", limit = 2).toTypedArray()
        val type = split[0]

        // Only image, video and audio ids map to a MediaStore collection; any other type leaves
        // contentUri null.
        val contentUri: Uri? =
            when (type) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> null
            }

        // "video:42" queries the video collection for _id 42. With a null contentUri,
        // getDataColumn throws at uri!!, and the exception propagates out of getFilePath.
        return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri The Uri to query.
     * @param selection (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)

        try {
            cursor =
                context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            // A null or empty cursor gives null. The finally block closes the cursor on every
            // path, including a throw from getColumnIndexOrThrow.
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }

        return null
    }

    private fun getPrimaryStoragePath(): String {
        return Environment.getExternalStorageDirectory().absolutePath
    }

    /**
     * @param context The context.
     * @return A list of paths of the mounted volumes. Volumes include private primary, removable storages and USB storages.
     */
    fun getMountedPaths(context: Context): Array<String> {
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        val mountedPaths: MutableList<File?> = mutableListOf()
        // StorageVolume.getDirectory exists from API 30. Older versions call getPathFile by
        // reflection, and on failure the paths collected so far are kept.
        if (Build.VERSION.SDK_INT >= 30) {
            for (volume in storageManager.storageVolumes) {
                mountedPaths.add(volume.directory)
            }
        } else {
            try {
                val getPathFile = StorageVolume::class.java.getMethod("getPathFile")
                for (volume in storageManager.storageVolumes) {
                    val file = getPathFile.invoke(volume)
                    mountedPaths.add(file as File)
                }
            } catch(e: IllegalAccessException) {
                e.printStackTrace();
            } catch(e: InvocationTargetException) {
                e.printStackTrace();
            } catch(e: NoSuchMethodException) {
                e.printStackTrace();
            }
        }

        // Volumes without a directory, such as unmounted ones, are dropped.
        return mountedPaths.map { it?.absolutePath }.filterNotNull().toTypedArray()
    }
}
