/*
 * Widget kinds, each with the string that is stored in the widget_id column; old 'genres' rows are
 * rewritten to CATEGORY's value.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

enum class WidgetId(val id: String) {
    ACTIVITY("activity"),
    APP_SHORTCUT("app_shortcut"),
    CHECKLIST("checklist"),
    CATEGORY("category"),
    IMAGE_BLOCK("image_block"),
    PIN_AND_PLAY("pin_and_play"),
    PLAYLIST("playlist"),
    RANDOM("random"),
    RETRO_ACHIEVEMENTS("retro_achievements"),
    RSS("rss"),
    SHORTCUT("shortcut")
}
