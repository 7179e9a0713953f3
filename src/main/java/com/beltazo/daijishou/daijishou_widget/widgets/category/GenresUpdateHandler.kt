/*
 * Forwards genre list updates to the fragment but skips the first emission, clearing the shared
 * flag so that every later emission goes through.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import kotlin.jvm.internal.Ref

class GenresUpdateHandler(
    private val firstTime: Ref.BooleanRef,
    private val fragment: CategoryWidgetNavFragment
) : (List<String>?) -> Unit {
    override fun invoke(it: List<String>?) {
        // The first emission is skipped
        if (firstTime.element) {
            updateFirstTime()
        } else {
            // Emissions after the first must be non-null, since the !! throws on null.
            fragment.updateGenres(it!!)
        }
    }

    private fun updateFirstTime() {
        firstTime.element = false
    }
}
