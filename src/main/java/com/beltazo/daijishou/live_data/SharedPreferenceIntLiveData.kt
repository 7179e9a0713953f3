package com.beltazo.daijishou.live_data

import android.content.SharedPreferences

/**
 * A [LiveData] that holds an integer of [SharedPreferences]
 *
 * @param sharedPrefs the [SharedPreferences]
 * @param key the preference key
 * @param defValue the default value
 */
class SharedPreferenceIntLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Int) :
    SharedPreferenceLiveData<Int>(sharedPrefs, key, defValue) {

    /**
     * Returns defValue when the key is absent; a non-int value stored under this key makes getInt
     * throw ClassCastException.
     */
    override fun getValueFromPreferences(key: String, defValue: Int): Int {
        return sharedPrefs.getInt(key, defValue)
    }
}
