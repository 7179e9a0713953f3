package com.beltazo.daijishou.live_data

import android.content.SharedPreferences

/**
 * A [LiveData] that holds a boolean of [SharedPreferences]
 *
 * @param sharedPrefs the [SharedPreferences]
 * @param key the preference key
 * @param defValue the default value
 */
class SharedPreferenceBooleanLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Boolean) :
    SharedPreferenceLiveData<Boolean>(sharedPrefs, key, defValue) {

    /**
     * Returns defValue when the key is absent; a value stored under this key with another type
     * makes getBoolean throw ClassCastException.
     */
    override fun getValueFromPreferences(key: String, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
