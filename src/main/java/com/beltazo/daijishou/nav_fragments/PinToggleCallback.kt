/*
 * Watches the pin setting and refreshes the fragment's playable items from the view model's static
 * list only when the value differs from the last one.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.SharedPreferences
import kotlin.jvm.internal.Ref

class PinToggleCallback(
    private val oldPref: Ref.BooleanRef,
    private val fragment: PlatformLibraryListViewNavFragment,
    private val preferences: SharedPreferences,
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (oldPref.element != value) {
            // A null value always differs from a Boolean, so it reaches this line and makes !!
            // throw.
            oldPref.element = value!!
            fragment.refreshPlayableItems(
                preferences,
                fragment.libraryViewModel.allPlayableItemsStatically
            )
        }
    }

}
