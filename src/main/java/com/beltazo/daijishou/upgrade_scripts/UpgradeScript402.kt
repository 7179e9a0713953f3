/*
 * Turns a saved home page choice of "platforms" into "library" and leaves any other value as it
 * is. The callback always reports success, because this step has no prompt and no path that can be
 * declined.
 */
package com.beltazo.daijishou.upgrade_scripts

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.StringPreference

class UpgradeScript402: UpgradeScript() {
    override val toVersion = 400

    override val upgradeDescription = "Upgrade platform retroachievements systemId."

    override suspend fun upgrade(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        val application = activity.application as DaijishouApplication
        val homePageId = application.defaultSharedPreferences.getString(StringPreference.HOME_PAGE_ID.key, StringPreference.HOME_PAGE_ID.defaultValue)!!
        if (homePageId == "platforms") {
            // commit() writes the change synchronously, so the new value is stored before the
            // callback reports success.
            application.defaultSharedPreferences.edit().putString("home_page_id", "library").commit()
        }
        callback(true)
    }
}
