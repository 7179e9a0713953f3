/*
 * Supplies creation extras for a lazily created activity view model, preferring a producer given
 * by the caller.
 */
package com.beltazo.daijishou.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCheckSyncEntirelyOnStartExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer, or none at all, falls back to the activity's default creation extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
