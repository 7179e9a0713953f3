/*
 * Checks the converter that turns an am start argument string into an Intent. Placeholders are
 * substituted from pairs given with the call, before parsing. One test sets every supported option
 * and reads it back. One covers the bare last argument, and one lists inputs that must raise
 * IllegalArgumentException.
 */
package com.beltazo.daijishou.daijishou_player

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmStartCommandToIntentConverterTest {
    /**
     * The path contains spaces and quotes, yet the ROM extra below equals it exactly, so a
     * substituted value stays a single argument.
     */
    private val replacements = listOf(
        "\"{file.path}\"" to "/storage/My Games/Zelda \"Gold\".zip",
        "{file.path}" to "/storage/My Games/Zelda \"Gold\".zip",
        "{file.uri}" to "content://docs/tree/a%20b",
    )

    @Test
    fun convertsEveryKindOfArgument() {
        // "\\n" is a literal backslash and n, and "\n" is a real newline. The action and component
        // are still read, so both work as separators here.
        val args = "--user 0 -a android.intent.action.VIEW\\n-n com.retroarch/.browser.RetroActivity\n" +
            "-e ROM \"{file.path}\" --ez SKIP 'false' --ei LEVEL 0x10 --el SIZE 5000000000 --ef SCALE 1.5 " +
            "--esa LIST a\\,b,c --eia IDS 1,2 -d {file.uri} -t application/zip -c android.intent.category.DEFAULT " +
            "--activity-clear-task --grant-read-uri-permission"
        val intent = AmStartCommandToIntentConverter.createIntentByCommandArgs(args, replacements)

        assertEquals(Intent.ACTION_VIEW, intent.action)
        // A class starting with "." is expanded with the package name before it.
        assertEquals(ComponentName("com.retroarch", "com.retroarch.browser.RetroActivity"), intent.component)
        assertEquals("/storage/My Games/Zelda \"Gold\".zip", intent.getStringExtra("ROM"))
        assertEquals(false, intent.getBooleanExtra("SKIP", true))
        // 0x10 is read as hexadecimal: 16.
        assertEquals(16, intent.getIntExtra("LEVEL", 0))
        // 5000000000 does not fit an Int, which --el accepts.
        assertEquals(5000000000L, intent.getLongExtra("SIZE", 0))
        assertEquals(1.5f, intent.getFloatExtra("SCALE", 0f))
        // "a\\,b,c" reaches the converter as a\,b,c; the escaped comma stays inside an element,
        // giving "a,b" and "c".
        assertArrayEquals(arrayOf("a,b", "c"), intent.getStringArrayExtra("LIST"))
        assertArrayEquals(intArrayOf(1, 2), intent.getIntArrayExtra("IDS"))
        assertEquals(Uri.parse("content://docs/tree/a%20b"), intent.data)
        assertEquals("application/zip", intent.type)
        assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT))
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_ACTIVITY_NEW_TASK is set without being asked for. The masked comparison tolerates
        // any other flags.
        assertEquals(flags, intent.flags and flags)
    }

    @Test
    fun lastBareArgumentIsDataComponentOrPackage() {
        // A bare last argument becomes the data when it is a URI, the component when it has a
        // slash, and otherwise the package.
        val convert = { args: String -> AmStartCommandToIntentConverter.createIntentByCommandArgs(args, emptyList()) }
        assertEquals(Uri.parse("https://example.org/a"), convert("-a android.intent.action.VIEW https://example.org/a").data)
        assertEquals("org.example.app", convert("-W org.example.app/.Main").component?.packageName)
        assertEquals("org.example.app", convert("org.example.app").`package`)
    }

    @Test
    fun rejectsBadArguments() {
        listOf(
            "",
            "-S --user 0",
            "-n",
            "-n not-a-component",
            "--ei LEVEL ten",
            "--ez SKIP maybe",
            "-f 0x1ffffffff",
            "--bogus x",
            "-e ROM \"unterminated",
            "-a android.intent.action.VIEW stray -d x:y",
        ).forEach { args ->
            assertThrows(args, IllegalArgumentException::class.java) {
                AmStartCommandToIntentConverter.createIntentByCommandArgs(args, emptyList())
            }
        }
    }
}
