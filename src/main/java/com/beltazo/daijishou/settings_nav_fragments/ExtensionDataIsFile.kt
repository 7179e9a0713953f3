/*
 * Predicate that is true only for existing regular files, not directories.
 */
package com.beltazo.daijishou.settings_nav_fragments

import java.io.File

object ExtensionDataIsFile: ((File) -> Boolean) {
    override fun invoke(it: File): Boolean {
        return it.isFile
    }
}
