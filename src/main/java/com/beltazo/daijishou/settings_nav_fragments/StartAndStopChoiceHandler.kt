/*
 * Handles a chosen revive option by disabling the start-and-stop preference, then reviving the
 * extension on the IO dispatcher.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StartAndStopChoiceHandler(private val fragment: ExtensionSettingsNavFragment) :
    (Int) -> Unit {
    override fun invoke(checkedItem: Int) {
        // Disabled before launching, so repeat taps cannot start another revive; this handler
        // never re-enables it.
        fragment.startAndStopPreference.isEnabled =
            false
        // The coroutine is cancelled if the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            reviveExtension(fragment, checkedItem)
        }
    }
}
