/*
 * Returns a file's size in bytes, or 0 if the file is absent.
 */
package com.beltazo.daijishou.settings_nav_fragments

import java.io.File

object ExtensionInstalledLength: ((File) -> Long) {
    override fun invoke(it: File): Long {
        return it.length()
    }
}
