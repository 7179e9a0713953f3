package com.beltazo.daijishou.daijishou_uri

import com.beltazo.daijishou.DaijishouApplication
import org.apache.commons.io.FileUtils
import java.io.File
import java.net.URI
import java.nio.file.Paths

class DaijishouUriHandler(val application: DaijishouApplication) {
    val filesDirAbsolutePath: String = application.filesDir.absolutePath
    val tempFilesDirAbsolutePath = Paths.get(application.filesDir.absolutePath, "temp").toAbsolutePath().toString()
    val cacheDirAbsolutePath: String = application.cacheDir.absolutePath

    val fileUriToPathHashMap: HashMap<String, String> = hashMapOf(
        DAIJISHOU_FILE_FILES_BASE_URI to filesDirAbsolutePath,
        DAIJISHOU_FILE_TEMP_FILES_BASE_URI to tempFilesDirAbsolutePath,
        DAIJISHOU_FILE_CACHE_BASE_URI to cacheDirAbsolutePath)

    val extensionFileUriToPathHashMap = HashMap<String, String>()

    val extensionUriToPathHashMap = HashMap<String, String>()

    companion object {
        val DAIJISHOU_FILE_URI = "daijishou-file://"

        //Daijishou内置的内容
        val DAIJISHOU_FILE_FILES_BASE_URI = "${DAIJISHOU_FILE_URI}files"
        val DAIJISHOU_FILE_TEMP_FILES_BASE_URI = "${DAIJISHOU_FILE_URI}files/temp"
        val DAIJISHOU_FILE_CACHE_BASE_URI = "${DAIJISHOU_FILE_URI}cache"

        //特指通过扩展管理器安装的扩展
        val DAIJISHOU_FILE_EXTENSION_MANAGER_RUNTIME_INSTALLED_BASE_URI = "${DAIJISHOU_FILE_URI}extension_manager/installed"

        //扩展管理器中扩展的运行时文件
        val DAIJISHOU_FILE_EXTENSION_MANAGER_RUNTIME_FILES_BASE_URI = "${DAIJISHOU_FILE_URI}extension_manager/files"

        //扩展管理器中扩展的运行时缓存
        val DAIJISHOU_FILE_EXTENSION_MANAGER_RUNTIME_CACHE_BASE_URI = "${DAIJISHOU_FILE_URI}extension_manager/cache"

        //扩展URI的前缀
        val DAIJISHOU_EXTENSION_BASE_URI = "daijishou-ext://"
    }

    //清空临时目录并重新创建
    fun initializeFilesAndDirectories() {
        // The whole temp tree is deleted first. mkdir then creates only the last level, which is
        // enough because the parent filesDir already exists.
        File(tempFilesDirAbsolutePath).apply {
            FileUtils.deleteDirectory(this)
            if (!exists()) mkdir()
        }
    }

    fun isDaijishouFileUri(uriString: String) : Boolean {
        // normalize removes "." and ".." segments before the prefix test.
        val uri = URI(uriString).normalize() ?: return false
        val path = uri.toString()
        application.logger.debug(this, path)
        return path.startsWith(DAIJISHOU_FILE_URI)
    }

    //此函数为从真实文件路径到Daijishou内部文件URI的转换
    //当此文件的真实路径位于上述任何一个可使用的路径内时，返回此路径对于Daijish内部文件URI的表达式
    fun encodeToDaijishouFileUri(path: String) : String? {
        // A relative path is resolved against the process working directory before the prefixes
        // are compared.
        val uri = Paths.get(path).toAbsolutePath() ?: return null
        val uriString = uri.toString()
        fileUriToPathHashMap.forEach { (uriBase, basePath) ->
            if (!uriString.startsWith(basePath)) return@forEach
            return uriString.replace(basePath, uriBase)
        }
        return null
    }

    //此函数为从Daijishou内部文件URI到真实文件路径的转换
    fun decodeFromDaijishouFileUri(uriString: String) : String? {
        val uri = URI(uriString).normalize() ?: return null
        val path = uri.toString()
        fileUriToPathHashMap.forEach { (uriBase, basePath) ->
            if (!path.startsWith(uriBase)) return@forEach
            return path.replace(uriBase, basePath)
        }
        return null
    }

    fun encodeToDaijishouExtensionUri() {
    }

    fun decodeFromDaijishouExtensionUri() {
    }
}
