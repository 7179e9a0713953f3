/*
 * Hands out the activity's own view model store, so the view model shares the activity's lifetime.
 */
package com.beltazo.daijishou.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityCheckSyncEntirelyOnStartStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
