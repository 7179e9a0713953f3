/*
 * Checks the title-parsing regexes and the trivial-word checks in Constants against sample game
 * titles. The two helpers return the first capture group of the first match, or null when nothing
 * matches.
 */
package com.beltazo.daijishou.application_data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConstantsTest {
    /**
     * For example "  Super Mario Bros. 3  " yields "Super Mario Bros. 3", and "[BIOS] PlayStation"
     * yields null.
     */
    private fun genericName(title: String) = Constants.toGenericNameRegex.find(title)?.groupValues?.get(1)
    /**
     * Both "(Disc 2)" and "disk3" match, but "Discworld" has no index and gives null.
     */
    private fun discIndex(title: String) = Constants.discIndexRegex.find(title)?.groupValues?.get(1)

    @Test
    fun regexesReadSampleTitles() {
        assertEquals("Final_Fantasy  VII - Disc 1", genericName("Final_Fantasy  VII - Disc 1 (USA) [SLUS-00892]"))
        assertEquals("Super Mario Bros. 3", genericName("  Super Mario Bros. 3  "))
        assertEquals("Sonic", genericName("Sonic{Hack}"))
        assertNull(genericName("[BIOS] PlayStation"))

        assertEquals("2", discIndex("Final Fantasy VII (USA) (Disc 2)"))
        assertEquals("3", discIndex("Metal Gear Solid - disk3"))
        assertNull(discIndex("Discworld (Europe)"))

        // matches needs the whole string to fit, so surrounding spaces and a bare leading decimal
        // point such as ".75" are accepted, while a sign or a third part is rejected.
        listOf("1:1", "16:9", " 3.5 : 4 ", ".75:1").forEach { assertTrue(it, Constants.aspectRatioRegex.matches(it)) }
        listOf("", "1", "1:", "a:b", "1:1:1", "-1:1").forEach { assertFalse(it, Constants.aspectRatioRegex.matches(it)) }

        // A word counts as trivial when either the list holds it or the regex matches it.
        listOf("", "-", "a", "3", "vii", "the").forEach {
            assertTrue(it, Constants.trivialWords.contains(it) || Constants.trivialRegex.matches(it))
        }
        listOf("zelda", "mix", "3d").forEach {
            assertFalse(it, Constants.trivialWords.contains(it) || Constants.trivialRegex.matches(it))
        }
    }
}
