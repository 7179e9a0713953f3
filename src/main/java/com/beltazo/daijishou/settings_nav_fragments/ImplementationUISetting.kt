/*
 * Pairs each ImplementationType with the drawable and string resources shown at the top of its
 * implementation settings screen. fromImplementationType is the only lookup and does a linear
 * search over the entries.
 */
package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_extension.ImplementationType

enum class ImplementationUISetting(
    val implementationType: ImplementationType,
    val iconResourceId: Int,
    val titleResourceId: Int,
    val summaryResourceId: Int
) {
    SCRAPER(
        ImplementationType.SCRAPER,
        R.drawable.round_image_search_24,
        R.string.scraper_implementation,
        R.string.scraper_implementation_summary
    ),
    LIBRARY_PAGE(
        ImplementationType.LIBRARY_PAGE,
        R.drawable.ic_round_preview_24,
        R.string.library_page_implementation,
        R.string.library_page_implementation_summary
    ),
    WIDGETS_PAGE_SUBTITLE(
        ImplementationType.WIDGETS_PAGE_SUBTITLE,
        R.drawable.round_format_color_text_24,
        R.string.widgets_page_subtitle_implementation,
        R.string.widgets_page_subtitle_implementation_summary
    ),
    WIDGET(
        ImplementationType.WIDGET,
        R.drawable.ic_round_widgets_24,
        R.string.widget_implementation,
        R.string.widget_implementation_summary
    );


    companion object {
        /**
         * Returns the first entry whose type matches, for example WIDGET for
         * ImplementationType.WIDGET, and null when none does. The settings fragment treats null as
         * fatal, so any type whose screen can be opened needs an entry here.
         */
        fun fromImplementationType(implementationType: ImplementationType): ImplementationUISetting? {
            return entries.find { it.implementationType == implementationType }
        }
    }
}
