/*
 * Upgrade step for version 405 that enables updating every platform on start and saves the
 * localized hint and cancel-hint strings under their preference keys, then reports success.
 */
package com.beltazo.daijishou.upgrade_scripts

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.StringPreference

class UpdateEveryPlatformUpgradeScript : UpgradeScript(){
  override val upgradeDescription = "Scheduling every platform update on start"
  override val toVersion = 405

  override suspend fun upgrade(appCompatActivity: AppCompatActivity, callback: (Boolean) -> Unit) {
    val application = appCompatActivity.applicationContext as DaijishouApplication
    // One editor batches the flag and both strings, so apply() commits them together. The disk
    // write is asynchronous, but readers of these preferences see the new values right away.
    application.defaultSharedPreferences.edit()
      .putBoolean(BooleanPreference.UPDATE_EVERY_PLATFORM_ON_START.key, true)
      .putString(StringPreference.UPDATE_EVERY_PLATFORM_ON_START_HINT.key, appCompatActivity.getString(R.string.daijishou_upgrade_update_every_platform_hint))
      .putString(StringPreference.UPDATE_EVERY_PLATFORM_ON_START_CANCEL_HINT.key, appCompatActivity.getString(R.string.daijishou_upgrade_update_every_platform_cancel_hint))
      .apply()
    // Success is reported unconditionally, since this step has no path that reports false.
    callback(true)
  }
}
