/*
 * Reloads the fragment's playable items through refreshPlayableItems when the merge preference
 * changes, remembering the last applied value in a shared BooleanRef.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.SharedPreferences
import kotlin.jvm.internal.Ref

class MergePreferenceListener(
    private val oldPref: Ref.BooleanRef,
    private val fragment: PlatformLibraryGridViewNavFragment,
    private val preferences: SharedPreferences
) : (Boolean?) -> Unit {
    override fun invoke(mergePreference: Boolean?) {
        // A value equal to the stored one triggers no reload.
        if (oldPref.element == mergePreference) return
        oldPref.element = mergePreference!!
        // When filterMode is 4, the reload uses ids for the platform and current genre; otherwise
        // it uses all playable items.
        if (fragment.filterMode != 4) {
            fragment.refreshPlayableItems(
                fragment,
                preferences,
                fragment.libraryViewModel.getAllPlayableItemsStatically()
            )
        } else {
            fragment.refreshPlayableItems(
                fragment,
                preferences,
                fragment.daijishouLibrary
                    .getPlayableItemIdsByPlatformIdGenreIdAndVisibilityStatically(
                        fragment.platformId,
                        fragment.currentGenreId!!
                    )
            )
        }
    }
}
