/*
 * Handles a boolean preference update; the shared BooleanRef holds the last value, so repeats
 * return early and only changes go on.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import kotlin.jvm.internal.Ref

internal class OnPrefChangedLambda(
    private val oldPref: Ref.BooleanRef,
    private val fragment: GenresWidgetNavFragment
) : Function1<Boolean, Unit> {
    override fun invoke(aBoolean: Boolean) {
        if (oldPref.element != aBoolean) {
            oldPref.element = aBoolean
        } else {
            return
        }

        val playableItemEntityList = fragment.genresWidgetViewModel.genresWidgetPlayableItemsLiveData.value
        // A forced refresh is requested only after the live data holds a list.
        if (playableItemEntityList != null) {
            fragment.genresWidgetViewModel.setForceRefreshItems()
        }
    }
}
