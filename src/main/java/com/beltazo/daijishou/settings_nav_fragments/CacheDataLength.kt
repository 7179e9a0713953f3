/*
 * Maps a file to its size in bytes, giving 0 when it does not exist.
 */
package com.beltazo.daijishou.settings_nav_fragments

import java.io.File

object CacheDataLength : ((File) -> Long) {
    override fun invoke(it: File): Long {
        return it.length()
    }
}
