/*
 * Gets the activity-scoped synchronization view model and asks it to update platforms from GitHub.
 * It reports true when that finishes, or if the call throws.
 */
package com.beltazo.daijishou.upgrade_scripts

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel

class PlatformsForeverUpgradeScript : UpgradeScript(){
  override val upgradeDescription = "Updating platforms"
  override val toVersion: Int = 999999999
  override suspend fun upgrade(appCompatActivity: AppCompatActivity, callback: (Boolean) -> Unit) {
    // The view model is created lazily on first access, which happens inside the try below.
    val daijishouSyncModel by appCompatActivity.viewModels<DaijishouSynchronizationModel>()
    try{
      daijishouSyncModel.updatePlatformsFromGitHub(){
        callback(true)
      }
    }
    catch (e: Exception){
      e.printStackTrace()
      callback(true)
    }
  }
}
