package com.beltazo.daijishou.activities.abstract_classes

import android.app.Service
import android.os.Binder

/**
 * Base of the services that DaijishouServiceLauncher starts and binds. Binding hands out a
 * LocalBinder, through which the launcher reaches the service object itself.
 */
abstract class DaijishouService : Service() {
    open inner class LocalBinder : Binder() {
        open fun getService(): DaijishouService {
            return this@DaijishouService
        }
    }
}
