package com.beltazo.daijishou.application_data

/**
 * Each constant pairs a lookup key with its own default. The key string, not the constant name, is
 * the identifier to keep stable.
 */
enum class IntPreference(val key: String, val defaultValue: Int) {
    /**
     * DaijishouViewModel reads the version stored before an upgrade from the literal
     * "current_version", so this key must stay that string.
     */
    CURRENT_VERSION("current_version", 0),
    PREVIOUS_VERSION("previous_version", 0),
    /**
     * The version the splash screen's upgrade scripts last brought the data to. A fresh install
     * starts past 64, so the scripts that unconditionally ask to drop old preview media (60 and
     * 64) only run for data stored before them.
     */
    UPGRADED_VERSION("upgraded_version", 64),
    APPS_ITEMS_MODE("apps_items_mode", 0),
    APPS_SORTING_MODE("apps_sorting_mode", 0),
    /**
     * -99 is LoggerDialogFragment.NO_FILTER.
     */
    LOGGER_DIALOG_FILTER_STATUS("logger_dialog_filter_status", -99),
    /**
     * 0 is RetroAchievementsNavFragment.RECENT_VIEW_MODE.
     */
    RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE("retro_achievements_user_profile_view_mode", 0),
    WIDGET_GRID_LAST_FOCUSED_POSITION("widget_grid_last_focused_position", 0),
    /**
     * Hotkeys hold a key code; -1 means no key is assigned.
     */
    LEFT_TAB_HOTKEY("left_tab_hotkey", -1),
    RIGHT_TAB_HOTKEY("right_tab_hotkey", -1),
    SWITCHING_PREVIOUS_HOTKEY("switching_previous_hotkey", -1),
    SWITCHING_NEXT_HOTKEY("switching_next_hotkey", -1),
    SEARCH_HOTKEY("search_hotkey", -1),
    FIRST_ADDITIONAL_HOTKEY("first_additional_hotkey", -1),
    SECOND_ADDITIONAL_HOTKEY("second_additional_hotkey", -1),
    /**
     * 0 means no custom wallpaper or music has been set.
     */
    WALLPAPER_HASH_CODE("wallpaper_hash_code", 0),
    WALLPAPER_COLOR_THEME("wallpaper_color_theme", 0),
    WALLPAPER_COLOR_ICON_THEME("wallpaper_color_icon_theme", 0),
    WALLPAPER_COLOR_ON_THEME("wallpaper_color_on_theme", 0),
    BACKGROUND_MUSIC_HASH_CODE("background_music_hash_code", 0),
}
