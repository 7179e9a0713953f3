/*
 * Returns the activity's default view model factory each time it is invoked, for building a lazily
 * created activity view model.
 */
package com.beltazo.daijishou.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityCheckSyncEntirelyOnStartFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
