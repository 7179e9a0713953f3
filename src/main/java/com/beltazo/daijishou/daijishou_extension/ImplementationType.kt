/*
 * Lists the kinds of extension implementation, each with a string id, a flag saying whether only
 * one may be chosen, and its Kotlin wrapper class. The companion looks entries up by id or by
 * class and returns null when nothing matches.
 */
package com.beltazo.daijishou.daijishou_extension

import com.beltazo.daijishou.daijishou_extension.implementations.WidgetsSubtitleImplementation

enum class ImplementationType(
    val id: String,
    val isSingleton: Boolean,
    val implementationClass: Class<out Implementation>
) {
    SCRAPER("scraper", false, Implementation::class.java),
    LIBRARY_PAGE("library_page", true, Implementation::class.java),
    WIDGETS_PAGE_SUBTITLE(
        "widgets_page_subtitle",
        true,
        WidgetsSubtitleImplementation::class.java
    ),
    WIDGET("widget", false, Implementation::class.java),
    SETTINGS("settings", false, Implementation::class.java),
    ;

    /**
     * Only singleton kinds have a key; for example, LIBRARY_PAGE gives
     * "library_page_chosen_implementation", and non-singleton kinds throw.
     */
    fun getChosenPreferenceKey(): String {
        if (!isSingleton) throw IllegalStateException()
        return id + "_chosen_implementation"
    }

    companion object {
        fun fromId(id: String) = entries.firstOrNull { it.id == id }
        /**
         * Several entries share Implementation::class.java, so that class resolves to SCRAPER, the
         * first one declared.
         */
        fun fromImplementationClass(implementationClass: Class<out Implementation>) =
            entries.firstOrNull { it.implementationClass == implementationClass }
    }
}
