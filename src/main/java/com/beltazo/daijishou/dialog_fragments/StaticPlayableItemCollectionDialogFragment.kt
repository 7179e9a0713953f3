/*
 * Shows a fixed list of playable items in a collection dialog. newInstance packs the list, an
 * optional title and a doNotMerge flag into the fragment arguments. onStart reads them back,
 * merges the items with their preferences through daijishouLibrary, and hands the result to
 * setPlayableItemCollection. The fragment must be built through newInstance so that the arguments
 * exist before onStart runs.
 */
package com.beltazo.daijishou.dialog_fragments

import android.os.Bundle
import com.beltazo.daijishou.abstract_fragment_classes.PlayableItemCollectionDialogFragment
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

/**
 * A static [PlayableItemCollectionDialogFragment] that uses [PlayableItemEntity] as data
 */
class StaticPlayableItemCollectionDialogFragment: PlayableItemCollectionDialogFragment() {
    public override fun onStart() {
        super.onStart()
        val title = requireArguments().getString("title")
        val daijishouLibraryModel = daijishouLibrary
        // The !! throws if the fragment was created without the "playableItemEntityList" argument.
        // The list becomes an array so it can be spread into the vararg merge call.
        val playableItemEntityList =
            requireArguments().getParcelableArrayList<PlayableItemEntity>("playableItemEntityList")!!
                .toTypedArray()
        val aggregatedPlayableItemsWithPreferences =
            daijishouLibraryModel.getMergedPlayableItemsWithPreferences(*playableItemEntityList)

        // A null title leaves the dialog's current title unchanged.
        title?.let { setTitle(it) }
        setPlayableItemCollection(aggregatedPlayableItemsWithPreferences.toList())
    }

    companion object {
        /**
         * Get a new instance of [StaticPlayableItemCollectionDialogFragment]
         *
         * @param playableItemEntityList the [PlayableItemEntity] list
         * @param title the title
         * @param doNotMerge the doNotMerge flag stored in the arguments
         */
        fun newInstance(
            playableItemEntityList: List<PlayableItemEntity>, title: String? = null,
            doNotMerge: Boolean = false,
        ): StaticPlayableItemCollectionDialogFragment {
            val fragment = StaticPlayableItemCollectionDialogFragment()
            val args = Bundle()
            // The list is cast rather than copied, so callers must pass an ArrayList or this
            // throws ClassCastException.
            args.putParcelableArrayList(
                "playableItemEntityList",
                playableItemEntityList as ArrayList<PlayableItemEntity>
            )
            args.putString("title", title)
            args.putBoolean("doNotMerge", doNotMerge)
            fragment.arguments = args
            return fragment
        }
    }
}
