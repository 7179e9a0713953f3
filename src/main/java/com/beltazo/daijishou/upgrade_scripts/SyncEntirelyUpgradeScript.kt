/*
 * Upgrade step for version 405 that turns on the sync-entirely-on-start preference and saves two
 * localized hint strings under their preference keys, then reports success.
 */
package com.beltazo.daijishou.upgrade_scripts

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.StringPreference

class SyncEntirelyUpgradeScript : UpgradeScript(){
  override val upgradeDescription = "Scheduling synchronization on start"
  override val toVersion = 405

  override suspend fun upgrade(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
    val application = activity.applicationContext as DaijishouApplication
    // All three values go through one editor, so apply() commits them together. The in-memory
    // preferences update at once, while the disk write is asynchronous and may finish after the
    // callback.
    application.defaultSharedPreferences.edit()
      .putBoolean(BooleanPreference.SYNC_ENTIRELY_ON_START.key, true)
      .putString(StringPreference.SYNC_ENTIRELY_ON_START_HINT.key, activity.getString(R.string.daijishou_upgrade_update_every_platform_hint))
      .putString(StringPreference.SYNC_ENTIRELY_ON_START_CANCEL_HINT.key, activity.getString(R.string.daijishou_upgrade_update_every_platform_cancel_hint))
      .apply()
    callback(true)
  }
}
