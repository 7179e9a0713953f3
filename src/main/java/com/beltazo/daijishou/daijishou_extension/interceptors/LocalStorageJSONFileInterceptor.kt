/*
 * Exposes two script-callable functions that load and store JSON text in a single file fixed at
 * construction.
 */
package com.beltazo.daijishou.daijishou_extension.interceptors

import com.caoccao.javet.annotations.V8Function
import java.io.File

class LocalStorageJSONFileInterceptor(
    jsonFilePathString: String
) {
    private val jsonFile = File(jsonFilePathString)

    @V8Function
    fun readJSONString(): String? {
        // Returns null rather than an empty string when the file does not exist.
        return if (jsonFile.exists()) {
            jsonFile.readText()
        } else { null }
    }

    @V8Function
    fun saveJSONString(string: String) {
        // Replaces the whole file content in UTF-8, creating the file if it is absent.
        jsonFile.writeText(string)
    }
}
