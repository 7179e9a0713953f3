/*
 * Maps a file to its byte length, which is 0 for a missing file.
 */
package com.beltazo.daijishou.settings_nav_fragments

import java.io.File

object ExtensionDataLength: ((File) -> Long) {
    override fun invoke(it: File): Long {
        return it.length()
    }
}
