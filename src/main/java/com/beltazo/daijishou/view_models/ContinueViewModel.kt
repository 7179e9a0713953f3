/*
 * Tracks the most recently played library item within a recent time window, the platform it is
 * attached to, and a description text for it. The platform mediator swaps its platform source each
 * time the recent item changes. The description mediator reacts to both connectivity and the
 * recent list. Both callbacks store their latest value in fields and call updateDescription, which
 * shows the stored text when offline, or otherwise scrapes a new description on the IO dispatcher,
 * saves it to the library and posts it.
 */
package com.beltazo.daijishou.view_models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.live_data.ConnectionLiveData
import com.beltazo.daijishou.scraper.ScraperManager
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContinueViewModel(application: Application) :
    DaijishouAndroidViewModel(application) {
    // repository
    private val daijishouLibraryRepository = daijishouApplication.daijishouLibraryRepository

    /**
     * Remembers the platform source currently attached to platformEntityLiveData so it can be
     * detached when the recent item changes, leaving at most one platform source feeding the
     * mediator.
     */
    private var platformLiveDataSource: LiveData<PlatformEntity>? = null

    // live data
    private val connectionLiveData = ConnectionLiveData(application.applicationContext)
    /**
     * Computed once when the view model is built, so the cutoff stays fixed for the view model's
     * lifetime rather than moving forward with the clock.
     */
    private val recentDate =
        Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
    val recentPlayableItemLiveData = daijishouLibraryRepository.getRecentPlayableItems(
        recentDate,
        1
    )
    /**
     * Only index 0 of the recent list is used, so this emits the platform of the single most
     * recent item.
     */
    val platformEntityLiveData = MediatorLiveData<PlatformEntity>().also {
        it.addSource(recentPlayableItemLiveData) { recentPlayableItems ->
            if (recentPlayableItems.isNotEmpty()) {
                val attachedPlatformId = recentPlayableItems[0].attachedPlatformId
                // The old source is removed before the new one is added; otherwise platform
                // changes for an earlier item could still post values. If the new item has no
                // platform, the old source is removed and nothing replaces it.
                platformLiveDataSource?.let { previousSource ->
                    it.removeSource(previousSource)
                }
                if (attachedPlatformId != null) {
                    platformLiveDataSource =
                        daijishouLibraryRepository.getPlatformById(attachedPlatformId)
                    platformLiveDataSource?.let { source ->
                        it.addSource(source) { platform ->
                            it.postValue(platform)
                        }
                    }
                }

            }
        }
    }
    val recentPlayableItemDescriptionLiveData = MediatorLiveData<String>().also {
        // Both sources write their value into a field first, because updateDescription reads
        // connectionType and recentPlayableItems together whichever one changed.
        it.addSource(connectionLiveData) { connectionType ->
            this.connectionType = connectionType
            updateDescription(application)
        }
        it.addSource(recentPlayableItemLiveData) { recentPlayableItems ->
            this.recentPlayableItems = recentPlayableItems
            updateDescription(application)
        }
    }

    private fun updateDescription(application: Application) {
        // Skips work when the list is empty or the first item was already scraped successfully, so
        // repeated connection or list emissions for the same item do not fetch again.
        if (recentPlayableItems.isNotEmpty() && previousLoadedPlayableItemId != recentPlayableItems[0].id) {
            val firstPlayableItem = recentPlayableItems[0]
            // CONNECTION_NONE is treated as offline, so only the stored description is shown.
            if (this.connectionType == ConnectionLiveData.CONNECTION_NONE) {
                if (firstPlayableItem.description != null) {
                    firstPlayableItem.description?.let { description ->
                        recentPlayableItemDescriptionLiveData.postValue(description)
                    }
                } else {
                    recentPlayableItemDescriptionLiveData.postValue(application.getString(R.string.no_internet_connection))
                }
            } else {
                // The placeholder is posted first; if the item already has a stored description,
                // that replaces it while the scrape runs.
                recentPlayableItemDescriptionLiveData.postValue(
                    "${application.getString(R.string.loading)}..."
                )
                // start fetch description
                firstPlayableItem.description?.let { description ->
                    recentPlayableItemDescriptionLiveData.postValue(description)
                }
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // The platform is read inside the coroutine because the repository lookup
                        // runs on the IO dispatcher; without a platform, nothing is scraped and
                        // the shown text is left unchanged.
                        val attachedPlatform = firstPlayableItem.attachedPlatformId?.let {
                            daijishouLibraryRepository.getPlatformByIdStatically(
                                it
                            )
                        }

                        if (attachedPlatform != null) {
                            val fetchedDescription =
                                scraper.scrapeDescriptionByPlatformNameAndKeywords(
                                    scraperSources = attachedPlatform.scraperSourceList,
                                    platformName = attachedPlatform.name,
                                    useKeywordStrings = firstPlayableItem.scraperKeywordList,
                                )
                            // The item is read again from the repository so that only the
                            // description of the current row changes, not the rest of the snapshot
                            // taken when the list emitted.
                            daijishouLibraryRepository.getPlayableItemByIdStatically(
                                firstPlayableItem.id
                            )?.let { freshPlayableItem ->
                                freshPlayableItem.description = fetchedDescription
                                daijishouLibraryRepository.updatePlayableItem(freshPlayableItem)
                                recentPlayableItemDescriptionLiveData.postValue(fetchedDescription)
                                // Set only after a successful save, so an offline pass or a failed
                                // scrape leaves the id unmarked and a later emission retries.
                                previousLoadedPlayableItemId = firstPlayableItem.id
                            }

                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // With a stored description, the error text is posted and then the stored
                        // text. With no stored description, only the error text is posted.
                        if (firstPlayableItem.description != null) {
                            firstPlayableItem.description?.let { description ->
                                recentPlayableItemDescriptionLiveData.postValue(
                                    "😥 ${application.getString(R.string.item_description_error_prefix)}<br>${exception.message}"
                                )
                                recentPlayableItemDescriptionLiveData.postValue(description)
                            }
                        } else {
                            recentPlayableItemDescriptionLiveData.postValue(
                                "😥 ${application.getString(R.string.item_description_error_prefix)}<br>${exception.message}"
                            )
                        }
                    }
                }
            }


        }
    }

    /**
     * Written by the mediator callbacks above; the initial empty list makes updateDescription do
     * nothing until the recent list emits.
     */
    private var recentPlayableItems = listOf<PlayableItemEntity>()
    private var connectionType: Int = 0
    /**
     * Id of the last item whose description was fetched and saved.
     */
    private var previousLoadedPlayableItemId: Long = 0
    val scraper: ScraperManager = daijishouApplication.scraperManager
}
