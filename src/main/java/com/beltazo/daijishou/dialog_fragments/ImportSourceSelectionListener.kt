/*
 * Maps a chosen list index to one of the fragment's import launchers: 0 box arts, 1 snapshots, 2
 * titles. Each launcher gets the same /storage/ Uri.
 */
package com.beltazo.daijishou.dialog_fragments

import android.net.Uri

class ImportSourceSelectionListener(private val fragment: EditPlatformDialogFragment
)  : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Any other index does nothing.
        when (p1) {
            0 -> fragment.importBoxArtsFromUriActivity.launch(Uri.parse("/storage/"))
            1 -> fragment.importSnapshotsFromUriActivity.launch(Uri.parse("/storage/"))
            2 -> fragment.importTitlesFromUriActivity.launch(Uri.parse("/storage/"))
        }
    }
}
