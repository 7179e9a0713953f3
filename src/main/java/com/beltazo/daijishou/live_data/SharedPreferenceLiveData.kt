package com.beltazo.daijishou.live_data

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A [LiveData] that holds one value of [SharedPreferences] and follows its changes while it has
 * active observers.
 *
 * @param sharedPrefs the [SharedPreferences]
 * @param key the preference key
 * @param defValue the default value
 */
abstract class SharedPreferenceLiveData<T>(
    protected val sharedPrefs: SharedPreferences,
    private val key: String,
    private val defValue: T
) : LiveData<T>() {

    /**
     * A null key means the preferences were cleared, which also changes this value.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == null || changedKey == key) {
                value = getValueFromPreferences(key, defValue)
            }
        }

    abstract fun getValueFromPreferences(key: String, defValue: T): T

    /**
     * The stored value is read again on every activation, so observers get the current value even
     * if it changed while nothing was observing.
     */
    override fun onActive() {
        super.onActive()
        value = getValueFromPreferences(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onInactive()
    }
}
