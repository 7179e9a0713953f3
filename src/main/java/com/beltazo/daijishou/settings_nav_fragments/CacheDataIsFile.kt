/*
 * Predicate that keeps regular files and rejects directories and missing paths.
 */
package com.beltazo.daijishou.settings_nav_fragments

import java.io.File

object CacheDataIsFile : ((File) -> Boolean) {
    override fun invoke(it: File): Boolean {
        return it.isFile
    }
}
