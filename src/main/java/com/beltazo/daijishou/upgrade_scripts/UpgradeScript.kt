package com.beltazo.daijishou.upgrade_scripts

import androidx.appcompat.app.AppCompatActivity

abstract class UpgradeScript : Comparable<UpgradeScript>{
  abstract val toVersion:Int
  abstract val upgradeDescription:String
  abstract suspend fun upgrade(appCompatActivity:AppCompatActivity, callback: (Boolean) -> Unit)

  // Scripts are ordered by the version they upgrade to.
  override fun compareTo(other: UpgradeScript): Int {
    // Equal toVersion values compare as 0, so scripts that share a version have no fixed order.
    return this.toVersion - other.toVersion
  }
}
