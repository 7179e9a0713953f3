package com.beltazo.daijishou.application_data

import android.graphics.Bitmap

import com.beltazo.daijishou.R
import com.beltazo.daijishou.upgrade_scripts.ClearDisjointedEventsUpgradeScript
import com.beltazo.daijishou.upgrade_scripts.ForeverUpgradeScript
import com.beltazo.daijishou.upgrade_scripts.PlatformsForeverUpgradeScript
import com.beltazo.daijishou.upgrade_scripts.SyncEntirelyUpgradeScript
import com.beltazo.daijishou.upgrade_scripts.UpdateEveryPlatformUpgradeScript
import com.beltazo.daijishou.upgrade_scripts.UpgradeScript
import com.beltazo.daijishou.upgrade_scripts.UpgradeScript402
import com.beltazo.daijishou.upgrade_scripts.UpgradeScript60
import com.beltazo.daijishou.upgrade_scripts.UpgradeScript64
import com.beltazo.daijishou.upgrade_scripts.UpgradeScript67
import com.beltazo.daijishou.upgrade_scripts.UpgradeScript69
import com.beltazo.daijishou.upgrade_scripts.UpgradeScript73

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

object Constants {
    /**
     * An item counts as recently played, or newly added, when its timestamp falls within this
     * duration before now.
     */
    val recentDurationDefinition: Duration = 7.days
    val newlyDurationDefinition: Duration = 7.days

    /**
     * Group 1 is the title without the bracketed tags that follow it, trimmed. For example
     * "Final_Fantasy  VII - Disc 1 (USA) [SLUS-00892]" gives "Final_Fantasy  VII - Disc 1". A title
     * that starts with a bracket does not match.
     */
    val toGenericNameRegex = Regex("""^\s*([^(\[{\s][^(\[{]*?)\s*(?:[(\[{].*)?$""")

    /**
     * Group 1 is the disc number, written as "Disc 2", "Disk 2" or "CD2" anywhere in the title.
     */
    val discIndexRegex = Regex("""\b(?:Disc|Disk|CD)\s*(\d+)""", RegexOption.IGNORE_CASE)

    /**
     * Lowercase words skipped when searching by the words of a title.
     */
    val trivialWords = setOf(
        "a", "an", "the", "of", "and", "or", "in", "on", "at", "to", "for", "with", "by", "from",
        "vs", "de", "la", "le", "el", "du", "der", "die", "das",
    )

    /**
     * Matches lowercase words too short or too common to tell titles apart: words with no letter
     * or digit (the empty word included), single characters, plain numbers and Roman numerals
     * made of i, v and x.
     */
    val trivialRegex = Regex("""^(?:[^\p{L}\p{N}]*|.|\d+|[ivx]+)$""")

    /**
     * A ConstraintLayout dimension ratio of two decimal numbers, e.g. "1:1", "16:9" or "3.5:4".
     */
    val aspectRatioRegex = Regex("""^\s*(?:\d+(?:\.\d+)?|\.\d+)\s*:\s*(?:\d+(?:\.\d+)?|\.\d+)\s*$""")

    /**
     * Image files are written as PNG, matching the ".png" names they are saved under.
     */
    val scraperFormat = Bitmap.CompressFormat.PNG
    val platformWallpaperFormat = Bitmap.CompressFormat.PNG
    val platformThumbnailFormat = Bitmap.CompressFormat.PNG
    val widgetThumbnailFormat = Bitmap.CompressFormat.PNG
    const val widgetThumbnailFormatExtension = "png"

    /**
     * Index-aligned: themeIds[i] is the "theme_id" preference value of the style themes[i].
     */
    val themeIds = listOf("purple", "blue", "teal", "green", "orange", "red")
    val themes = listOf(
        R.style.Theme_Daijishou_Purple,
        R.style.Theme_Daijishou_Blue,
        R.style.Theme_Daijishou_Teal,
        R.style.Theme_Daijishou_Green,
        R.style.Theme_Daijishou_Orange,
        R.style.Theme_Daijishou_Red,
    )

    /**
     * Index-aligned: soundIds[i] is the sound id preference value of the raw sound sounds[i].
     */
    val soundIds = listOf("0", "1", "2", "3", "4", "5", "6")
    val sounds = listOf(
        R.raw.back,
        R.raw.accept,
        R.raw.navigation,
        R.raw.wooden,
        R.raw.navigation,
        R.raw.play,
        R.raw.wooden,
    )

    /**
     * Display names of emulator packages, used to name players imported from Pegasus metadata.
     */
    val packageNameToDisplayNameHashMap = hashMapOf(
        "com.retroarch" to "RetroArch",
        "com.retroarch.aarch64" to "RetroArch (AArch64)",
        "com.retroarch.ra32" to "RetroArch (32-bit)",
        "org.ppsspp.ppsspp" to "PPSSPP",
        "org.ppsspp.ppssppgold" to "PPSSPP Gold",
        "org.dolphinemu.dolphinemu" to "Dolphin",
        "org.citra.citra_emu" to "Citra",
        "com.github.stenzek.duckstation" to "DuckStation",
        "org.mupen64plusae.v3.fzurita" to "Mupen64Plus FZ",
        "com.explusalpha.Snes9xPlus" to "Snes9x EX+",
        "com.explusalpha.GbaEmu" to "GBA.emu",
        "com.explusalpha.MdEmu" to "MD.emu",
        "com.explusalpha.NesEmu" to "NES.emu",
        "com.dsemu.drastic" to "DraStic",
        "com.flycast.emulator" to "Flycast",
        "org.yabasanshiro" to "Yaba Sanshiro",
        "com.seleuco.mame4droid" to "MAME4droid",
        "io.github.lime3ds.android" to "Lime3DS",
    )

    /**
     * The splash screen sorts this list by version and runs each script above the stored upgraded
     * version, in order.
     */
    val upgradeScripts: MutableList<UpgradeScript> = mutableListOf(
        UpgradeScript60(),
        UpgradeScript64(),
        UpgradeScript67(),
        UpgradeScript69(),
        UpgradeScript73(),
        ClearDisjointedEventsUpgradeScript(),
        UpgradeScript402(),
        SyncEntirelyUpgradeScript(),
        UpdateEveryPlatformUpgradeScript(),
        ForeverUpgradeScript(),
        PlatformsForeverUpgradeScript(),
    )
}
