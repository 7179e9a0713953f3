/*
 * Reads the activity's defaultViewModelProviderFactory on every invoke, not at construction, as a
 * zero-argument function whose Lambda arity of 0 matches that invoke.
 */
package com.beltazo.daijishou.view_models

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

// Supplies the activity's default ViewModel factory.
class ViewModelFactoryProducer1(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke()= activity.defaultViewModelProviderFactory
}
