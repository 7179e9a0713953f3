/*
 * Shows one playable item's details: selectedPlayableItem points two MediatorLiveData objects at
 * that item's platform row and its item row, first removing the sources added by the previous
 * call. From init onward, the description mediator also follows the connection type. When the item
 * source emits and a connection exists, it posts a loading text, then any stored description, and
 * then scrapes a fresh description on an IO coroutine, saves it to the item row and posts it.
 * Offline, it posts only the stored description or a no-connection message.
 */
package com.beltazo.daijishou.view_models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.live_data.ConnectionLiveData
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayableItemDetailViewModel(application: Application) : DaijishouAndroidViewModel(application) {
    private val daijishouLibraryRepository = (getApplication() as DaijishouApplication).daijishouLibraryRepository
    private var platformLiveDataSource: LiveData<PlatformEntity>? = null
    private var selectedPlayableItemLiveDataSource: LiveData<PlayableItemEntity?>? = null
    val scraper = (application as DaijishouApplication).scraperManager
    val logger = (application as DaijishouApplication).logger

    private val connectionLiveData = ConnectionLiveData(application.applicationContext)
    private var connectionType = 0
    val platformEntityLiveData = MediatorLiveData<PlatformEntity?>()
    val selectedPlayableItemDescriptionLiveData = MediatorLiveData<String>()

    /**
     * connectionType starts at 0 and changes only while the description mediator has an active
     * observer, because MediatorLiveData listens to its sources only while it is active.
     */
    init {
        // Keep track of the current connection type.
        selectedPlayableItemDescriptionLiveData.addSource(connectionLiveData) { connectionType = it!! }
    }

    fun selectedPlayableItem(selectedPlayableItemEntity: PlayableItemEntity): LiveData<PlayableItemEntity?> {
        // Getting selectedPlayableItem's LiveData.
        val selectedPlayableItemLiveData = daijishouLibraryRepository.getPlayableItemById(selectedPlayableItemEntity.id)

        // Getting selectedPlayable's corresponding platform.
        val attachedPlatformId = selectedPlayableItemEntity.attachedPlatformId

        // This stops the previous item's platform from pushing into platformEntityLiveData. If the
        // new item has no attachedPlatformId, the mediator keeps the last platform it posted.
        platformLiveDataSource?.let { platformEntityLiveData.removeSource(it) }
        if (attachedPlatformId != null) {
            val getPlatformLiveData = daijishouLibraryRepository.getPlatformById(attachedPlatformId)
            platformLiveDataSource = getPlatformLiveData
            platformLiveDataSource?.let {
                it.let {
                    platformEntityLiveData.addSource(it) { platform_info -> platformEntityLiveData.postValue(platform_info) }
                }
            }
        }

        // Each call has its own marker, captured by the lambda and by the coroutine. For example,
        // after a successful save for id 42 it holds 42, so the re-emission caused by
        // updatePlayableItem returns early and does not scrape again. When no platform or row is
        // found, the marker stays 0 and every emission scrapes again.
        var playableItemDescriptionHasBeenSetBefore: Long = 0

        selectedPlayableItemLiveDataSource?.let { selectedPlayableItemDescriptionLiveData.removeSource(it) }
        selectedPlayableItemLiveDataSource = selectedPlayableItemLiveData

        // The checks below read the entity passed to this method, not the emitted
        // selectedPlayableItem, so the description that is tested and posted comes from the
        // caller's copy.
        selectedPlayableItemDescriptionLiveData.addSource(selectedPlayableItemLiveData) { selectedPlayableItem ->
            if (playableItemDescriptionHasBeenSetBefore == selectedPlayableItemEntity.id) return@addSource  // This function shouldn't be called if this playable item has been checked for description before.

            // CONNECTION_NONE means there is no connection.
            if (connectionType == ConnectionLiveData.CONNECTION_NONE) {
                if (selectedPlayableItemEntity.description == null) {
                    selectedPlayableItemDescriptionLiveData.postValue(getApplication<DaijishouApplication>().getString(R.string.no_internet_connection))
                } else {
                    selectedPlayableItemEntity.description?.let { selectedPlayableItemDescriptionLiveData.postValue(it) }
                }
            } else {
                // postValue calls made before the main thread runs collapse into the last one, so
                // a stored description posted on the next line usually replaces this loading text.
                selectedPlayableItemDescriptionLiveData.postValue(getApplication<DaijishouApplication>().getString(R.string.loading) + "...")
                selectedPlayableItemEntity.description?.let { selectedPlayableItemDescriptionLiveData.postValue(it) }

                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        if (attachedPlatformId != null) {
                            daijishouLibraryRepository.getPlatformByIdStatically(attachedPlatformId)?.let { platform ->
                                val description = scraper.scrapeDescriptionByPlatformNameAndKeywords(
                                    platform.scraperSourceList,
                                    platform.name,
                                    selectedPlayableItemEntity.scraperKeywordList,
                                )
                                // The row is read again so the update keeps the item's current
                                // fields and changes only its description.
                                daijishouLibraryRepository.getPlayableItemByIdStatically(selectedPlayableItemEntity.id)?.let {
                                    it.description = description
                                    daijishouLibraryRepository.updatePlayableItem(it)
                                    selectedPlayableItemDescriptionLiveData.postValue(description)
                                    playableItemDescriptionHasBeenSetBefore = selectedPlayableItemEntity.id
                                }
                            }
                        }
                    } catch (e: Exception) {
                        logger.warn(this, e.stackTraceToString())
                        // The stored description, if there is one, is posted right after and may
                        // replace this error text.
                        selectedPlayableItemDescriptionLiveData.postValue("😥 " + getApplication<DaijishouApplication>().getString(R.string.item_description_error_prefix) + "<br>" + e.message)
                        selectedPlayableItemEntity.description?.let { selectedPlayableItemDescriptionLiveData.postValue(it) }
                    }
                }
            }
        }
        return selectedPlayableItemLiveData
    }
}
