/*
 * Enumerates on/off settings, pairing each constant with a string key and a default Boolean.
 * Nothing here reads or stores a value; callers take key and defaultValue from the constant they
 * need. Of the 34 entries, 13 default to true and the rest to false.
 */
package com.beltazo.daijishou.application_data

/**
 * Each key is the lowercase snake_case form of its constant name, with one exception marked below.
 */
enum class BooleanPreference(val key: String, val defaultValue: Boolean) {
    MERGE_PLAYABLE_ITEMS("merge_playable_items", true),
    USE_DEBUG_MODE("use_debug_mode", false),
    KIOSK_MODE("kiosk_mode", false),
    PRETTIFY_TITLES("prettify_titles", true),
    UNLOCK_EXPERIMENTAL("unlock_experimental", false),
    /**
     * Unlike the other DISABLE_ and DO_NOT_ entries here, this one defaults to true.
     */
    DISABLE_B_BUTTON_SOUND("disable_b_button_sound", true),
    FORCE_SET_WALLPAPER_FOR_ALL("force_set_wallpaper_for_all", false),
    USE_AUTO_THEME_COLOR("use_auto_theme_color", true),
    /**
     * The key says widgets, plural, while the constant says WIDGET, so any lookup by string must
     * use the plural spelling.
     */
    USE_WIDGET_PAGE("use_widgets_page", true),
    ALWAYS_SHOW_SYNC_ICON("always_show_sync_icon", false),
    USE_NSFW("use_nsfw", false),
    HAS_STORE_REVIEWED("has_store_reviewed", false),
    EXIT_APP("exit_app", false),
    DETAIL_VIEW_ON_CLICK("detail_view_on_click", true),
    CLEAR_DISJOINTED_ITEMS_ON_SYNC("clear_disjointed_items_on_sync", false),
    UPDATE_PLATFORMS_AUTOMATICALLY("update_platforms_automatically", true),
    SHOW_SIMILAR_ITEMS("show_similar_items", true),
    SYNC_ENTIRELY_ON_START("sync_entirely_on_start", false),
    UPDATE_EVERY_PLATFORM_ON_START("update_every_platform_on_start", false),
    PLAY_PREVIEW_VIDEO("play_preview_video", true),
    ENFORCE_PLATFORM_CARD_ASPECT_RATIO("enforce_platform_card_aspect_ratio", true),
    SHOW_GENRES_IN_PLATFORM_GRID_VIEW("show_genres_in_platform_grid_view", true),
    USE_AGGRESSIVE_SCRAPING("use_aggressive_scraping", false),
    AUTOMATICALLY_BACKUP_TO_GOOGLE_DRIVE("automatically_backup_to_google_drive", false),
    USE_LIGHTWEIGHT_BACKUP("use_lightweight_backup", false),
    DO_NOT_SCRAP_PREVIEW_MEDIA("do_not_scrap_preview_media", false),
    MAKE_PREVIEW_VIDEO_SOUNDS("make_preview_video_sounds", true),
    SHOW_RECENT_INDICATORS("show_recent_indicators", true),
    DISPLAY_SHORTNAME_IN_PLATFORMS_PAGE_SUBTITLE("display_shortname_in_platforms_page_subtitle", false),
    DISABLE_PLAYER_KILL_PACKAGE_PROCESSES_WARNING("disable_player_kill_package_processes_warning", false),
    USE_PURE_DARK_THEME("use_pure_dark_theme", false),
    HIDE_GAME_TITLES("hide_game_titles", false),
    SQUARE_PLAYABLE_ITEM_ART("square_playable_item_art", false),
    /**
     * Kotlin allows the trailing comma after the last constant, so a new entry can be appended
     * below it without touching this line.
     */
    ENABLE_NON_HOME_ACTIVITY("enable_non_home_activity", false),
}
