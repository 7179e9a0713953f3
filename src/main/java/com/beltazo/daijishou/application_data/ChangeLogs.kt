/*
 * Holds a fixed, in-memory release history: one object exposes a list where each entry is a
 * three-element list of a numeric code, a patch title and that release's note lines. Nothing is
 * computed or loaded at run time; the list is built once, when the object is first accessed, and
 * callers read each entry's parts by position within its inner list.
 */
package com.beltazo.daijishou.application_data

/**
 * Entries run oldest first, with codes rising from 400 to 413, but code 406 and version 1.4.74 do
 * not appear, so from 407 on an entry's index is not its code minus 400. Each code equals the
 * title's last version component plus 332, for example 1.4.75 gives 75 + 332 = 407, and 1.4.81
 * gives 413.
 */
object ChangeLogs {
    /**
     * Because each inner list mixes an Int, a String and a List<String>, its element type is
     * inferred as Any, so a reader must cast by index: 0 is the Int code, 1 is the title with the
     * version wrapped in angle brackets, and 2 is the list of note strings. A new release goes at
     * the end with the next higher code to keep the ascending order, and adding a fourth element
     * or reordering the three changes what each index-based cast receives. Note counts vary, from
     * one line for code 412 up to eleven for code 402.
     */
    val changeLogs = listOf(
        listOf(
            400,
            "Patch <1.4.68>",
            listOf(
                "Restore partial RetroAchievements features.",
                "Upgraded components.",
                "Improved UI/UX.",
            )
        ),
        listOf(
            401,
            "Patch <1.4.69>",
            listOf(
                "Updated AmStartCommandToIntentConverter (issue #222).",
                "Improved Daijishou service implementation.",
                "Improved UI/UX.",
                "Updated experimental features.",
            )
        ),
        listOf(
            402,
            "Patch <1.4.70>",
            listOf(
                "Improved UI/UX.",
                "Improved back to top navigation. (issue #686)",
                "Improved widget navigation.",
                "Added \"Detail view on click\" toggle (issue #686).",
                "Added pin button.",
                "Added Google KGSearch Scraper.",
                "Added ability to restore widgets.",
                "Renamed \"Platforms\" to \"Library\".",
                "Updated logger.",
                "Updated experimental features.",
                "Streamlined widgets creation.",
            )
        ),
        listOf(
            403,
            "Patch <1.4.71>",
            listOf(
                "Improved layout.",
                "Improved RetroAchievements UIs.",
                "Improved RetroAchievements preload.",
                "Improved Google Drive Implementation.",
                "Improved playable detail view loading.",
                "Added guide button for game in Retro Achievements. (There are very few guides on RA for now)",
                "Added ability to associate an item to a RetroAchievements game.",
                "Fixed Retro Achievements unlocks not being fetched correctly.",
                "Fixed pin feature, alphabetic scroll broken when merge items option disabled.",
                "Renamed \"Genre Widget\" to \"Category Widget\".",
            )
        ),
        listOf(
            404,
            "Patch <1.4.72>",
            listOf(
                "Updated dependencies.",
                "Fixed issues that can cause crashes.",
            )
        ),
        listOf(
            405,
            "Patch <1.4.73>",
            listOf(
                "Improved searches.",
                "Improved RetroAchievements by applying grayscale on not awarded items.",
                "Restored the ability to associate RetroAchievements games automatically.",
                "Fixed several bugs.",
                "Added rescue mode in debug mode.",
                "Updated experimental.",
            )
        ),
        listOf(
            407,
            "Patch <1.4.75>",
            listOf(
                "Fixed typos.",
                "Fixed platform not re-selected in library page after restart.",
                "Added award icon for RetroAchievements game view.",
                "Improved RetroAchievements behavior.",
                "Improved platform default player editor by filtering out players not in the player list.",
                "Updated experimental.",
            )
        ),
        listOf(
            408,
            "Patch <1.4.76>",
            listOf(
                "Fixed app page not memorizing sorting mode.",
                "Fixed a crash related to pin and play widget.",
                "Added GIF support for image block widget.",
                "Updated experimental.",
            )
        ),
        listOf(
            409,
            "Patch <1.4.77>",
            listOf(
                "Fixed a crash related to RetroAchievements credentials.",
                "Fixed a bug related to Retroid Pocket 5.",
                "Updated Android SDK Level to 35.",
                "Updated default YouTube DSESS.",
                "Updated dependencies.",
                "Updated experimental.",
            )
        ),
        listOf(
            410,
            "Patch <1.4.78>",
            listOf(
                "Fixed crashes related to experimental feature.",
                "Updated experimental.",
            )
        ),
        listOf(
            411,
            "Patch <1.4.79>",
            listOf(
                "Updated RetroAchievements by Alex Sample.",
                "Updated RetroAchievements game lining algorithm.",
                "Updated experimental.",
            )
        ),
        listOf(
            412,
            "Patch <1.4.80>",
            listOf(
                "Updated dependencies.",
            )
        ),
        listOf(
            413,
            "Patch <1.4.81>",
            listOf(
                "Updated scraper implementations by Alex Sample.",
                "Updated dependencies.",
            )
        ),
    )
}
