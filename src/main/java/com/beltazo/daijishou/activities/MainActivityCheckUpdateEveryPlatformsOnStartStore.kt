/*
 * Returns the activity's view model store, so the created view model is kept for the activity's
 * lifetime.
 */
package com.beltazo.daijishou.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityCheckUpdateEveryPlatformsOnStartStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
