/*
 * Opens the detail dialog for the chosen playable item as a child of the category fragment, so the
 * dialog lives and is restored within that fragment.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment

class PlayableItemDetailHandler(
    private val activity: FragmentActivity,
    private val fragment: CategoryWidgetNavFragment
) : (View?, Int, Long, PlayableItemEntity) -> Boolean {
    override fun invoke(view: View?, position: Int, id: Long, playableItemEntity: PlayableItemEntity): Boolean {
        (activity as MainActivity).setAndroidPDialogFixStopKeyDispatching(true)
        val d = PlayableItemDetailDialogFragment.newInstance(playableItemEntity)
        d.show(fragment.childFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
        // Always returns true, marking the event as handled.
        return true
    }
}
