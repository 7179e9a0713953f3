/*
 * Shows one random mode as a widget face. The mode id travels in the fragment arguments, where it
 * picks the subtitle when the view is built and the library query that runs on each click. A click
 * draws one random item and opens its detail dialog, or shows a short toast when nothing comes
 * back.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.random

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder.Companion.RANDOM_ALL_ID
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder.Companion.RANDOM_FAVORITE_ID
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder.Companion.RANDOM_NEWLY_ID
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder.Companion.RANDOM_RECENT_ID
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment

class RandomWidgetFaceFragment : WidgetFaceFragment() {

    /**
     * Each lambda reads this fragment's daijishouLibrary and runs its query only when invoked;
     * RandomWidgetInstance reuses these lambdas for its actions.
     */
    val widgetInstanceIdToRandomFunction =
        hashMapOf<Long, () -> PlayableItemEntity?>(
            RANDOM_ALL_ID to {
                daijishouLibrary.getPlayableItemRandomlyByVisibility()
            },
            RANDOM_FAVORITE_ID to {
                daijishouLibrary.getFavoritePlayableItemRandomlyByVisibility()
            },
            RANDOM_RECENT_ID to {
                daijishouLibrary.getRecentPlayableItemRandomlyByVisibility()
            },
            RANDOM_NEWLY_ID to {
                daijishouLibrary.getNewlyPlayableItemRandomlyByVisibility()
            }
        )

    companion object {

        fun newInstance(widgetInstanceId: Long): RandomWidgetFaceFragment {

            val fragment = RandomWidgetFaceFragment()

            val bundle = Bundle()
            // onCreateView and onClick read the id back under this same key, and a missing
            // argument would read as 0, which is RANDOM_ALL_ID.
            bundle.putLong("widgetInstanceId", widgetInstanceId)
            fragment.arguments = bundle

            return fragment
        }

        // RandomWidgetInstance also counts this map and indexes its keys to build one action per
        // mode.
        val widgetInstanceIdToSubtitleStringId = hashMapOf(
            RANDOM_ALL_ID to R.string.widget_face_random_all_subtitle,
            RANDOM_FAVORITE_ID to R.string.widget_face_random_favorite_subtitle,
            RANDOM_RECENT_ID to R.string.widget_face_random_recent_subtitle,
            RANDOM_NEWLY_ID to R.string.widget_face_random_newly_subtitle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")
        val view = inflater.inflate(R.layout.widget_face_random, container, false)

        val widgetSubtitle =
            view.findViewById<TextView>(R.id.widget_face_random_widget_subtitle)
        // Ids outside the four modes have no entry here, so the !! throws.
        widgetSubtitle.text = getString(widgetInstanceIdToSubtitleStringId[widgetInstanceId]!!)

        return view
    }

    override fun onClick() {

        // Base click handling runs first, before the random pick.
        super.onClick()

        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")

        // An unknown id gives a null function, which ends in the same toast as an empty query
        // result.
        val randomFunction = widgetInstanceIdToRandomFunction[widgetInstanceId]

        val item = randomFunction?.invoke()

        if (item == null) {
            Toast.makeText(requireContext(), "No item.", Toast.LENGTH_SHORT).show()
            return
        }

        PlayableItemDetailDialogFragment
            .newInstance(item)
            .show(
                parentFragmentManager,
                PlayableItemDetailDialogFragment::class.java.name
            )
    }
}
