package com.beltazo.daijishou.repositories

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity

//! Notifies the callback with a null platform
internal class ImportPlatformDoneCallback(
    private val callback: ((PlatformEntity?) -> Unit)?,
) : () -> Unit {
    /**
     * A null callback makes this do nothing; otherwise no platform is reported.
     */
    override fun invoke() {
        callback?.invoke(null)
    }
}
