/*
 * Returns the activity's view model store, so the view model is kept and shared within this
 * activity's scope.
 */
package com.beltazo.daijishou.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityOnTrimMemoryDaijishouLibraryModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
