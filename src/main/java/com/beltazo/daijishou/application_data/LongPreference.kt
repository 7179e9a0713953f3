package com.beltazo.daijishou.application_data

/**
 * Each constant pairs a lookup key with its own default. The key string, not the constant name, is
 * the identifier to keep stable.
 */
enum class LongPreference(val key: String, val defaultValue: Long) {
    /**
     * Stored in the "platform_library_view_model" file under the same key PlatformLibraryViewModel
     * uses there; -1 means no platform is selected.
     */
    LIBRARY_SELECTED_PLATFORM_ID("current_platform_id", -1L),
}
