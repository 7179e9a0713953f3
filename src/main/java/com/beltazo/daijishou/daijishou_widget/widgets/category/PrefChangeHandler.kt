/*
 * Re-runs the fragment's item refresh with the view model's current list whenever a Boolean
 * preference differs from the value held in a shared BooleanRef.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PrefChangeHandler(
    private val oldPref: Ref.BooleanRef,
    private val fragment: CategoryWidgetNavFragment
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Only refresh when the preference value actually changed
        if (oldPref.element != it) {
            // Storing the new value first makes a repeat of the same value a no-op; a null that
            // differs from the stored value throws at !!.
            updateOldPref(it!!)
            val item = fragment.categoryWidgetViewModel.genresWidgetPlayableItemsLiveData.value
            // Nothing is refreshed until the live data holds a list.
            if (item != null) {
                // Runs in the fragment's lifecycle scope, so the work stops when that lifecycle is
                // destroyed.
                fragment.lifecycleScope.launch { fragment.refreshPlayableItems(item) }
            }
        }
    }

    private fun updateOldPref(newValue: Boolean) {
        oldPref.element = newValue
    }
}
