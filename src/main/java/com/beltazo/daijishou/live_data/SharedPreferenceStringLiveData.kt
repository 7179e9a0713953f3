package com.beltazo.daijishou.live_data

import android.content.SharedPreferences

/**
 * A [LiveData] that holds a string of [SharedPreferences]
 *
 * @param sharedPrefs the [SharedPreferences]
 * @param key the preference key
 * @param defValue the default value
 */
class SharedPreferenceStringLiveData(sharedPrefs: SharedPreferences, key: String, defValue: String?) :
    SharedPreferenceLiveData<String?>(sharedPrefs, key, defValue) {

    /**
     * Returns defValue when the key is absent; a non-string value stored under this key makes
     * getString throw ClassCastException.
     */
    override fun getValueFromPreferences(key: String, defValue: String?): String? {
        return sharedPrefs.getString(key, defValue)
    }
}
