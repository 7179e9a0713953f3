package com.beltazo.daijishou.view_models

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

// Supplies the given creation extras, falling back to the activity's defaults.
class ViewModelExtrasProducer6(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * A null producer and a producer returning null both fall back to the defaults.
     */
    override fun invoke()= extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
