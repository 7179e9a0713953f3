/*
 * Declares nine extension permissions as shared constants in a companion object and gathers them
 * into one map keyed by each permission's id string. Every permission here is built with the same
 * two numeric arguments, and the map is the only place that ties an id string back to its
 * constant.
 */
package com.beltazo.daijishou.daijishou_extension

// Implemented through a HashMap to allow us to easily look up
// permissions by their id
class ExtensionPermissionManager {
    companion object {
        /**
         * The id strings become the map keys below, so each one must be unique across all
         * permissions.
         */
        val ALL_PERMISSION = Permission(
            "all",
            0,
            0
        )

        val READ_LIBRARY_PERMISSION = Permission(
            "read_library",
            0,
            0
        )

        val WRITE_LIBRARY_PERMISSION = Permission(
            "write_library",
            0,
            0
        )

        val EXTENSION_CALL_PERMISSION = Permission(
            "extension_call",
            0,
            0
        )

        val INTERNET_PERMISSION = Permission(
            "internet",
            0,
            0
        )

        val JSOUP_PERMISSION = Permission(
            "jsoup",
            0,
            0
        )

        val EXPORT_LIBRARIES_PERMISSION = Permission(
            "export_libraries",
            0,
            0
        )

        val USE_SCRAPERS_PERMISSION = Permission(
            "use_scrapers",
            0,
            0
        )

        val READ_EXTENSIONS_PUBLIC_DATA_PERMISSION = Permission(
            "read_extensions_public_data",
            0,
            0
        )

        /**
         * A public mutable HashMap, so any caller can add or remove entries at runtime. Looking up
         * an id that is not here returns null. A new permission needs both a constant and an entry
         * here. If two permissions shared an id, the later entry would replace the earlier one.
         */
        val permissions = hashMapOf(
            ALL_PERMISSION.id to ALL_PERMISSION,
            READ_LIBRARY_PERMISSION.id to READ_LIBRARY_PERMISSION,
            WRITE_LIBRARY_PERMISSION.id to WRITE_LIBRARY_PERMISSION,
            EXTENSION_CALL_PERMISSION.id to EXTENSION_CALL_PERMISSION,
            INTERNET_PERMISSION.id to INTERNET_PERMISSION,
            JSOUP_PERMISSION.id to JSOUP_PERMISSION,
            EXPORT_LIBRARIES_PERMISSION.id to EXPORT_LIBRARIES_PERMISSION,
            USE_SCRAPERS_PERMISSION.id to USE_SCRAPERS_PERMISSION,
            READ_EXTENSIONS_PUBLIC_DATA_PERMISSION.id to
                READ_EXTENSIONS_PUBLIC_DATA_PERMISSION,
        )
    }
}
