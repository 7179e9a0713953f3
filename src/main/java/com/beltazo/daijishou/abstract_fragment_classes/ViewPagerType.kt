/*
 * Names the four pager pages, each with a lowercase string id.
 */
package com.beltazo.daijishou.abstract_fragment_classes

enum class ViewPagerType(val id: String) {
    LIBRARY("library"),
    WIDGETS("widgets"),
    APPS("apps"),
    SETTINGS("settings")
}
