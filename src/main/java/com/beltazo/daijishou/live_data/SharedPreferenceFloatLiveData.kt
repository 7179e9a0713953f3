package com.beltazo.daijishou.live_data

import android.content.SharedPreferences

/**
 * A [LiveData] that holds a float of [SharedPreferences]
 *
 * @param sharedPrefs the [SharedPreferences]
 * @param key the preference key
 * @param defValue the default value
 */
class SharedPreferenceFloatLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Float) :
    SharedPreferenceLiveData<Float>(sharedPrefs, key, defValue) {

    /**
     * Returns defValue when the key is absent; a value stored under this key with another type
     * makes getFloat throw ClassCastException.
     */
    override fun getValueFromPreferences(key: String, defValue: Float): Float {
        return sharedPrefs.getFloat(key, defValue)
    }
}
