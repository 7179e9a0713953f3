/*
 * Shows a fixed list of ResolveInfo entries in a collection dialog. newInstance stores the list
 * and an optional title in the fragment arguments, and onStart reads them back into setTitle and
 * setResolveInfoCollection.
 */
package com.beltazo.daijishou.dialog_fragments

import android.content.pm.ResolveInfo
import android.os.Bundle
import com.beltazo.daijishou.abstract_fragment_classes.ResolveInfoCollectionDialogFragment

/**
 * A static [ResolveInfoCollectionDialogFragment] that uses [ResolveInfo] list as data
 */
class StaticResolveInfoCollectionDialogFragment: ResolveInfoCollectionDialogFragment() {
    /**
     * The suppression covers the untyped getParcelableArrayList overload, which is deprecated on
     * newer Android versions.
     */
    @Suppress("DEPRECATION")
    public override fun onStart() {
        super.onStart()
        // The !! throws if the "resolveInfoList" argument is absent.
        val resolveInfoList =
            requireArguments().getParcelableArrayList<ResolveInfo>("resolveInfoList")!!
        val title = requireArguments().getString("title")
        title?.let { setTitle(it) }
        setResolveInfoCollection(resolveInfoList.toList())
    }

    companion object {
        /**
         * Get a new instance of [StaticResolveInfoCollectionDialogFragment]
         *
         * @param resolveInfoList the [ResolveInfo] list
         * @param title the title
         */
        fun newInstance(
            resolveInfoList: List<ResolveInfo>, title: String? = null
        ): StaticResolveInfoCollectionDialogFragment {
            val fragment = StaticResolveInfoCollectionDialogFragment()
            val args = Bundle()
            // The cast only succeeds when the caller passed an ArrayList.
            args.putParcelableArrayList(
                "resolveInfoList",
                resolveInfoList as ArrayList<ResolveInfo>
            )
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
