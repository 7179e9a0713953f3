/*
 * Plays the fragment's YouTube video only when its video id is non-null.
 */
package com.beltazo.daijishou.dialog_fragments

internal fun PlayableItemDetailDialogFragment.playYoutubeVideoIfIdKnown() {
    youtubeVideoId?.also {
        playYoutubeVideo(it)
    }
}
