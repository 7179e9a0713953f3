/*
 * Answers permission and whitelist queries for one extension from its manifest, with the "all"
 * grant honoured only for preloaded extensions.
 */
package com.beltazo.daijishou.daijishou_extension

import com.beltazo.daijishou.daijishou_extension.extension_db.portables.ExtensionManifestJson

class ExtensionAuthorizationManager (
    private val manifest: ExtensionManifestJson,
    private val isPreloaded: Boolean
){
    /**
     * Computed once, so a non-preloaded extension that lists the all-permission id gets only the
     * ids it names one by one.
     */
    private val hasAllPermission = isPreloaded && manifest.permissions.contains(Permission.ALL.id)

    fun hasPermission(permission: Permission):Boolean{
         return  hasAllPermission || manifest.permissions.contains(permission.id)
    }
    fun hasPermission(permission: String):Boolean{
        return  hasAllPermission || manifest.permissions.contains(permission)
    }

    fun getWhitelist(whitelistName:String): List<String> {
        // An unknown whitelist name yields an empty list rather than null.
        val whitelist = manifest.whitelists[whitelistName] ?: emptyList()
        return whitelist
    }

}
