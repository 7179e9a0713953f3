/*
 * Provides navigation directions from the settings screen, wrapping the about action ID in an
 * action-only NavDirections without arguments.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

class SettingsNavFragmentDirections private constructor() {
    companion object {
        public fun settingsToAboutAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.settingsToAboutAction)
        }
    }
}
