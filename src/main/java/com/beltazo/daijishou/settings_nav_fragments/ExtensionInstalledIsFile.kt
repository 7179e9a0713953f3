/*
 * Filters out directories and missing paths, keeping only existing regular files.
 */
package com.beltazo.daijishou.settings_nav_fragments

import java.io.File

object ExtensionInstalledIsFile: ((File) -> Boolean) {
    override fun invoke(it: File): Boolean {
        return it.isFile
    }
}
