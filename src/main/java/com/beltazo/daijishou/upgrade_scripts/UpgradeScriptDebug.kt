/*
 * Declares an upgrade step whose target version is 59. Its upgrade method takes no action.
 */
package com.beltazo.daijishou.upgrade_scripts

import androidx.appcompat.app.AppCompatActivity

class UpgradeScriptDebug : UpgradeScript() {
    override val toVersion: Int
        get() = 59
    override val upgradeDescription: String
        get() = "Upgrade implementations for preview medias."

    override suspend fun upgrade(
        activity: AppCompatActivity,
        callback: (success: Boolean) -> Unit
    ) {
    }
}
