/*
 * Reads activity.viewModelStore on every invoke, not at construction, as a zero-argument function
 * whose Lambda arity is 0.
 */
package com.beltazo.daijishou.view_models

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

// Supplies the activity's ViewModel store.
class ViewModelStoreProducer11(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke()= activity.viewModelStore
}
