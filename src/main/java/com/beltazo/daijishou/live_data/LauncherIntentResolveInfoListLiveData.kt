package com.beltazo.daijishou.live_data

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

/**
 * The activities that show in a launcher (ACTION_MAIN with CATEGORY_LAUNCHER), queried again
 * whenever a package is added, removed, replaced or changed while observed.
 */
class LauncherIntentResolveInfoListLiveData(private val application: Application) :
    LiveData<List<ResolveInfo>>() {

    private val packageChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateResolveInfoList()
        }
    }

    private fun updateResolveInfoList() {
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        value = application.packageManager.queryIntentActivities(launcherIntent, 0)
    }

    override fun onActive() {
        super.onActive()
        updateResolveInfoList()
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_CHANGED)
            addDataScheme("package")
        }
        // Package broadcasts come from the system, which reaches a not-exported receiver too.
        ContextCompat.registerReceiver(
            application, packageChangedReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onInactive() {
        application.unregisterReceiver(packageChangedReceiver)
        super.onInactive()
    }
}
