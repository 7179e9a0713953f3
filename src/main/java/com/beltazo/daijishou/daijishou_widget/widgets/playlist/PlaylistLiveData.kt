/*
 * Provides a list of playable items as LiveData and watches a playlist widget instance LiveData
 * only while this LiveData has active observers. onActive subscribes with a forever observer, and
 * onInactive removes that same observer and clears the stored reference. The subscription to the
 * source therefore lasts exactly as long as the active period.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.PlaylistWidgetInstanceEntity

class PlaylistLiveData(
    private val application: DaijishouApplication,
    private val playlistWidgetInstanceEntityLiveData: LiveData<PlaylistWidgetInstanceEntity>
): LiveData<List<PlayableItemEntity>>() {
    /**
     * Keeps the registered observer so onInactive can remove the same instance; null while
     * inactive.
     */
    private var playlistWidgetInstanceEntityLiveDataObserver: Observer<PlaylistWidgetInstanceEntity>? = null

    private val playlist: MutableList<PlayableItemEntity> = mutableListOf()

    override fun onActive() {
        super.onActive()

        playlistWidgetInstanceEntityLiveDataObserver = Observer<PlaylistWidgetInstanceEntity> {   }
        // observeForever is not tied to a lifecycle, so the source holds this observer until
        // onInactive removes it.
        playlistWidgetInstanceEntityLiveData.observeForever(playlistWidgetInstanceEntityLiveDataObserver!!)

    }

    override fun onInactive() {
        super.onInactive()

        // remove observer
        playlistWidgetInstanceEntityLiveDataObserver?.let { playlistWidgetInstanceEntityLiveData.removeObserver(it) }
        // Clearing the field lets the next onActive register a fresh observer, and a repeated
        // onInactive does nothing through the ?.let above.
        playlistWidgetInstanceEntityLiveDataObserver = null

    }



}
