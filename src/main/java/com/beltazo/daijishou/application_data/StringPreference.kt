/*
 * Defines each stored string setting as a pair of a persistence key and the value to use when
 * nothing has been saved yet. A null default means the setting has no value until one is written.
 * An empty default is different, because it is a real, present value. Numeric and flag settings
 * are also kept as text, so readers must parse them. Changing a key string makes values saved
 * under the old key unreachable.
 */
package com.beltazo.daijishou.application_data

enum class StringPreference(val key: String, val defaultValue: String?) {
    /**
     * Scale is kept as the text "1", not a number, so callers convert it before use.
     */
    SCALE_UI("scale_ui", "1"),
    SELECTED_PAGE_ID("selected_page_id", "widgets"),
    HOME_PAGE_ID("home_page_id", "widgets"),
    USE_DARK_THEME("use_dark_theme", "0"),
    THEME_ID("theme_id", "purple"),
    /**
     * The ratio is written as width and height joined by a colon, as in "1:1".
     */
    CATEGORY_WIDGET_NAV_ASPECT_RATIO("category_widget_nav_aspect_ratio", "1:1"),
    INDEX_URI(
        "index_uri", "https://repo.example/main/platforms/index.json"
    ),
    LOGGER_DIALOG_COMPONENT_FILTER_STATUS("logger_dialog_component_filter_status", ""),
    LIBRARY_COLLECTION_VIEW_MODE("library_collection_view_mode", "0"),
    SELECTED_PLATFORM_WALLPAPERS_PACK_URL_STRING("selected_platform_wallpapers_pack_url_string", "https://repo.example/main/themes/platform_wallpapers_packs/colorful/"),
    SELECTED_PLATFORM_THUMBNAILS_PACK_URL_STRING("selected_platform_thumbnails_pack_url_string", ""),
    PREVIOUS_PLATFORMS_INDEX_JSON("previous_platforms_index_json", null),
    /**
     * The persisted key is "apps_state" and differs from the constant's name; only the key string
     * decides which saved value is read.
     */
    APP_STATE("apps_state", null),
    SYNC_ENTIRELY_ON_START_HINT("sync_entirely_on_start_hint", null),
    SYNC_ENTIRELY_ON_START_CANCEL_HINT("sync_entirely_on_start_cancel_hint", null),
    UPDATE_EVERY_PLATFORM_ON_START_HINT("update_every_platform_on_start_hint", null),
    UPDATE_EVERY_PLATFORM_ON_START_CANCEL_HINT("update_every_platform_on_start_cancel_hint", null),
    PLATFORM_WALLPAPERS_PACKS_INDEX_URL("platform_wallpapers_packs_index_url", "https://themes.example/themes/platform_wallpapers_packs/index.json"),
    PLATFORM_THUMBNAILS_PACKS_INDEX_URL("platform_thumbnails_packs_index_url", "https://raw.githubusercontent.com/example-user/example-repo/main/themes/platform_thumbnails_packs/index.json"),
    MESSAGES_INDEX_URL("messages_index_url", "https://raw.githubusercontent.com/example-owner/example-repo/main/messages/index.json"),
}
