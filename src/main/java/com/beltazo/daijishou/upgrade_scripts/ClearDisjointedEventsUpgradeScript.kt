/*
 * Upgrade step for version 349 that asks the application's library repository to remove disjointed
 * events, then reports success to the callback without checking any result.
 */
package com.beltazo.daijishou.upgrade_scripts

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication

class ClearDisjointedEventsUpgradeScript : UpgradeScript(){
  override val upgradeDescription = "Removing disjointed events"
  override val toVersion = 349

  override suspend fun upgrade(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
    val application = activity.application as DaijishouApplication
    val daijishouLibraryRepository = application.daijishouLibraryRepository
    daijishouLibraryRepository.removeDisjointedEvents()
    callback(true)
  }
}
