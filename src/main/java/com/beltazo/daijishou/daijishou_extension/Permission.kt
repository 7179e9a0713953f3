/*
 * Enumerates the permission kinds an extension can hold. Each has a string id used to look it up
 * and a string resource for its display name, and every entry passes 0 as its description
 * resource.
 */
package com.beltazo.daijishou.daijishou_extension

import com.beltazo.daijishou.R

enum class Permission(val id: String, val nameStringId: Int, val descriptionStringId: Int) {

    ALL("all", R.string.extension_permission_all, 0),
    DEBUG("debug", R.string.extension_permission_debug, 0),
    SYSTEM("system", R.string.extension_permission_system, 0),
    LIBRARY("library", R.string.extension_permission_library, 0),
    RETRO_ACHIEVEMENTS("retro_achievements", R.string.extension_permission_retro_achievements, 0),
    FILES("files", R.string.extension_permission_files, 0),
    INTERNET("internet", R.string.extension_permission_internet, 0),
    JSOUP("jsoup", R.string.extension_permission_jsoup, 0),
    INTERACTIONS("interactions", R.string.extension_permission_interactions, 0),
    EXPORT_MODULES("export_modules", R.string.extension_permission_export_modules, 0),
    JAVASCRIPT_EVAL("javascript_eval", R.string.extension_permission_javascript_eval, 0),

    RUN_AS_DAEMON("run_as_daemon", R.string.extension_permission_run_as_daemon, 0),
    ;

    companion object {
        /**
         * Scans all entries for an exact, case-sensitive id match; an unknown id, such as
         * "Internet" rather than "internet", gives null.
         */
        fun fromId(id: String): Permission? {
            return entries.find { it.id == id }
        }
    }
}
