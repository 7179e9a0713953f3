package com.beltazo.daijishou.utils

import java.util.Locale

/**
 * The length of the longest common substring of this string and other, e.g. 5 for "zelda2" and
 * "thezeldagame" ("zelda").
 */
fun String.getLCS(other: String): Int {
    var longest = 0
    var previous = IntArray(other.length + 1)
    var current = IntArray(other.length + 1)
    for (i in 1..this.length) {
        for (j in 1..other.length) {
            current[j] = if (this[i - 1] == other[j - 1]) previous[j - 1] + 1 else 0
            if (current[j] > longest) longest = current[j]
        }
        val swap = previous
        previous = current
        current = swap
    }
    return longest
}

/**
 * The string with its first character in title case, e.g. "preloaded" gives "Preloaded".
 */
fun String.capitalized(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * The language and country as used by web requests, e.g. "en-US", or the language alone, e.g.
 * "en", when the locale has no country.
 */
fun getLanguageAndCountry(locale: Locale): String =
    if (locale.country.isEmpty()) locale.language else "${locale.language}-${locale.country}"

@JvmName("getLanguageAndCountryOfLocale")
fun Locale.getLanguageAndCountry(): String = getLanguageAndCountry(this)
