/*
 * Checks that SharedPreferenceStringLiveData delivers its key's stored string, or its default when
 * the key is unset, to an observer only while one is attached.
 */
package com.beltazo.daijishou.live_data

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferenceLiveDataTest {
    @Test
    fun followsThePreferenceOnlyWhileObserved() {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test", Context.MODE_PRIVATE)
        val themeId = SharedPreferenceStringLiveData(preferences, "theme_id", "purple")
        val seen = mutableListOf<String?>()
        val observer = Observer<String?> { seen += it }

        // The key is not yet stored, so observing first delivers the default "purple".
        themeId.observeForever(observer)
        preferences.edit().putString("theme_id", "blue").commit()
        // A write to another key must not produce an emission.
        preferences.edit().putString("other", "x").commit()
        themeId.removeObserver(observer)
        preferences.edit().putString("theme_id", "red").commit()
        // Observing again delivers the current value once, so "red" appears even though its write
        // happened while nothing was observing.
        themeId.observeForever(observer)

        assertEquals(listOf("purple", "blue", "red"), seen)
    }
}
