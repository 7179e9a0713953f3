/*
 * Builds navigation directions out of the players-and-platforms settings screen, each wrapping
 * only an action ID with no arguments, toward the players list or the platforms list.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

class LibrarySettingsNavFragmentDirections private constructor() {
  companion object {
    fun playersAndPlatformsSettingsToPlayersListAction(): NavDirections =
        ActionOnlyNavDirections(R.id.playersAndPlatformsSettingsToPlayersListAction)

    fun playersAndPlatformsSettingsToPlatformsListAction(): NavDirections =
        ActionOnlyNavDirections(R.id.playersAndPlatformsSettingsToPlatformsListAction)
  }
}
