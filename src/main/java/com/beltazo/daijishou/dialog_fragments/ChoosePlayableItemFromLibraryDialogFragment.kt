/*
 * Shows a searchable list of the library's playable items. The list is rebuilt as the user types
 * and whenever the repository's count of items with the requested visibility changes. newInstance
 * packs the options into the arguments, and onStart unpacks them, sets the title and text
 * listener, and starts observing that count. The captured searchText variable carries the latest
 * query to the local refreshItems from both the text listener and the observer.
 */
package com.beltazo.daijishou.dialog_fragments

import android.os.Bundle
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlayableItemCollectionDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference

class ChoosePlayableItemFromLibraryDialogFragment: PlayableItemCollectionDialogFragment() {

    override fun onStart() {
        super.onStart()

        val title = requireArguments().getString("title") ?: this.getString(R.string.search_your_library)
        // newInstance never stores search_text, so for fragments it builds, the query starts as an
        // empty string.
        var searchText = requireArguments().getString("search_text") ?: ""
        val populateList = requireArguments().getBoolean("populateList")
        itemFIOF = requireArguments().getBoolean("itemFIOF")
        val withVisibility = requireArguments().getBoolean("withVisibility")
        val visibility = requireArguments().getBoolean("visibility")
        val doNotMerge = requireArguments().getBoolean("doNotMerge")

        // When populateList is false, an empty query shows nothing. Otherwise, if merging is
        // enabled in preferences and doNotMerge is false, up to 128 matches are fetched and
        // merged. In any other case, up to 64 matches are shown unmerged.
        fun refreshItems(searchText: String) {
            if (searchText == "" && !populateList) setPlayableItemCollection(emptyList())
            else if (defaultSharedPreferences.getBoolean(BooleanPreference.MERGE_PLAYABLE_ITEMS.key, BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue) && !doNotMerge) setPlayableItemCollection(
                daijishouLibrary.getMergedPlayableItems(
                    *daijishouLibrary.searchPlayableItemsByKeyword(
                        searchText, 128, withVisibility = withVisibility, visibility = visibility
                    ).toTypedArray()
                )
            )
            else setPlayableItemCollection(
                daijishouLibrary.searchPlayableItemsByKeyword(
                    searchText, 64, withVisibility = withVisibility, visibility = visibility
                )
            )
        }

        setTitle(title)
        // The query is stored before refreshing so that later observer-triggered refreshes reuse
        // it.
        setOnTextChangedListener {text,_,_,_ -> searchText = text.toString(); refreshItems(searchText); false }

        val workingSetLiveData = (requireActivity().application as DaijishouApplication).daijishouLibraryRepository.countAllPlayableItemsByVisibility(visibility)
        // Each value the count LiveData delivers reruns the search with the current query,
        // whatever the count is.
        workingSetLiveData.observe(this.viewLifecycleOwner) { refreshItems(searchText) }
    }

    companion object {
        fun newInstance(title: String? = null, populateList: Boolean = true, itemFIOF: Boolean = false, withVisibility: Boolean = true, visibility: Boolean = true, doNotMerge: Boolean = false): ChoosePlayableItemFromLibraryDialogFragment {
            val fragment = ChoosePlayableItemFromLibraryDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putBoolean("populateList", populateList)
            args.putBoolean("itemFIOF", itemFIOF)
            args.putBoolean("withVisibility", withVisibility)
            args.putBoolean("visibility", visibility)
            args.putBoolean("doNotMerge", doNotMerge)
            fragment.arguments = args
            return fragment
        }
    }
}
