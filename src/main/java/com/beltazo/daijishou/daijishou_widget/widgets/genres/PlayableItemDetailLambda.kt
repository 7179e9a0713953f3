/*
 * Opens a detail dialog for the chosen playable item, shown in the fragment's child fragment
 * manager with the dialog's class name as its tag.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment

internal class PlayableItemDetailLambda(
    private val hostActivity: FragmentActivity,
    private val fragment: GenresWidgetNavFragment,
) : Function4<View?, Int, Long, PlayableItemEntity, Boolean> {
    /**
     * The host must be a MainActivity or the cast throws; its key-dispatch flag is set before the
     * dialog shows.
     */
    override fun invoke(
        view: View?,
        pos: Int,
        l: Long,
        playableItemEntity: PlayableItemEntity,
    ): Boolean {
        (hostActivity as MainActivity).setAndroidPDialogFixStopKeyDispatching(
            true
        )
        PlayableItemDetailDialogFragment.newInstance(
            playableItemEntity
        )
            .show(
                fragment.childFragmentManager,
                PlayableItemDetailDialogFragment::class.java.name
            )
        // Returning true reports the event as handled.
        return true
    }
}
