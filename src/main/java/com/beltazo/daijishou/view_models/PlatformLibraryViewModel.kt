/*
 * Backs the platform library screen by holding the selected platform id, which is persisted in a
 * private preferences file, and deriving from it the platform entity and a four-number statistics
 * list. The id and the merge_playable_items setting feed a switchMap to the repository. Each new
 * platform entity rewires three count LiveData sources into a MediatorLiveData, and any change in
 * them re-runs count queries that publish total, recent, favorite and newly. It also persists a
 * three-state preview aspect-ratio mode and passes sync-tree removal on to the repository.
 */
package com.beltazo.daijishou.view_models

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.live_data.PairLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import com.beltazo.daijishou.utils.Utils

import java.util.Date

class PlatformLibraryViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val DEFAULT_FILTER_MODE = 0
        const val FAVORITE_FILTER_MODE = 1
        const val RECENT_FILTER_MODE = 2
        const val NEWLY_FILTER_MODE = 3
        const val GENRES_FILTER_MODE = 4
    }

    private val application = application as DaijishouApplication
    private val defaultSharedPreferences = this.application.defaultSharedPreferences
    /**
     * This file is separate from the default preferences. It holds preview_mode and
     * current_platform_id, while merge_playable_items is read from the default preferences.
     */
    val preferences: SharedPreferences =
        this.application.getSharedPreferences("platform_library_view_model", Context.MODE_PRIVATE)
    /**
     * A copy of preview_mode loaded once at construction. togglePreviewAspectRatioMode keeps it
     * and the stored value in step.
     */
    private var previewMode = preferences.getInt("preview_mode", 0)
    private val daijishouLibraryRepository = DaijishouLibraryRepository(application)
    val platformWallpaperColorsList = Utils.MaxSizeHashMap<Int, List<ColorStateList>>(256)

    private val _selectedPlatformIdLiveData = MutableLiveData<Long>()
    val selectedPlatformIdLiveData: LiveData<Long> = _selectedPlatformIdLiveData
    /**
     * Pairs the id with the merge_playable_items setting so that the lookup depends on both. Only
     * it.first, the id, is read inside the lambda.
     */
    val selectedPlatformEntityLiveData: LiveData<PlatformEntity> =
        PairLiveData(
            selectedPlatformIdLiveData,
            SharedPreferenceBooleanLiveData(
                this.application.defaultSharedPreferences,
                "merge_playable_items",
                true
            )
        )
            .switchMap {
                val platformId = it.first
                // With a null id the lambda returns null, and switchMap then leaves this LiveData
                // without a source, so no entity is emitted.
                if (platformId != null) daijishouLibraryRepository.getPlatformById(platformId) else null
            }

    /**
     * Holds four counts in the order total visible, recent, favorite and newly, as built by
     * refreshCurrentPlatformStatistics.
     */
    val selectedPlatformStatistics: MediatorLiveData<List<Long>> = MediatorLiveData()
    /**
     * These are the three count sources currently attached to selectedPlatformStatistics. They are
     * always reassigned together, so a non-null oldRecentLiveData means the other two are set as
     * well.
     */
    private var oldRecentLiveData: LiveData<Long>? = null
    private var oldFavoriteLiveData: LiveData<Long>? = null
    private var oldNewlyLiveData: LiveData<Long>? = null

    init {
        // Starts from the stored id, or -1 when none was saved. The -1 is still passed on to the
        // repository lookup.
        _selectedPlatformIdLiveData.value = preferences.getLong("current_platform_id", -1)

        // rebind the statistics sources whenever the selected platform changes
        run {
            selectedPlatformStatistics.addSource(selectedPlatformEntityLiveData) {
                if (it != null) {
                    // The platformId and the two cutoffs below are captured by the source lambdas.
                    // This keeps the recent and newly windows anchored to the moment the entity
                    // emitted until it emits again.
                    val platformId = it.id

                    // time definition
                    val recentDuration = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
                    val newlyDuration = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)

                    // refresh statistics
                    if (oldRecentLiveData != null) {
                        selectedPlatformStatistics.removeSource(oldRecentLiveData!!)
                        selectedPlatformStatistics.removeSource(oldFavoriteLiveData!!)
                        selectedPlatformStatistics.removeSource(oldNewlyLiveData!!)
                    }
                    // The setting is read straight from preferences at emission time to choose
                    // which family of repository queries supplies the sources.
                    if (defaultSharedPreferences.getBoolean("merge_playable_items", true)) {
                        oldRecentLiveData = daijishouLibraryRepository.countRecentPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(platformId, recentDuration)
                        oldFavoriteLiveData = daijishouLibraryRepository.countFavoritePlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(platformId)
                        oldNewlyLiveData = daijishouLibraryRepository.countNewlyPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(platformId, newlyDuration)
                    } else {
                        oldRecentLiveData = daijishouLibraryRepository.countRecentPlayableItemsByAttachedPlatformId(platformId, recentDuration)
                        oldFavoriteLiveData = daijishouLibraryRepository.countFavoritePlayableItemsByAttachedPlatformId(platformId)
                        oldNewlyLiveData = daijishouLibraryRepository.countNewlyPlayableItemsByAttachedPlatformId(platformId, newlyDuration)
                    }
                    // The emitted count itself is ignored. A change in any of the three sources
                    // re-runs all four queries, so the list always comes from a single pass.
                    selectedPlatformStatistics.addSource(oldRecentLiveData!!) {
                        refreshCurrentPlatformStatistics(this, platformId, recentDuration, newlyDuration)
                    }
                    selectedPlatformStatistics.addSource(oldFavoriteLiveData!!) {
                        refreshCurrentPlatformStatistics(this, platformId, recentDuration, newlyDuration)
                    }
                    selectedPlatformStatistics.addSource(oldNewlyLiveData!!) {
                        refreshCurrentPlatformStatistics(this, platformId, recentDuration, newlyDuration)
                    }
                }
            }
        }
    }

    /**
     * Runs four repository count queries that return Long values directly, on the thread that
     * delivers the source change, then publishes the result with setValue, which LiveData requires
     * on the main thread. The equality check skips emitting when the result matches the current
     * value; for example, a source firing that still yields [12, 3, 2, 5] causes no new emission.
     */
    private fun refreshCurrentPlatformStatistics(
        platformLibraryViewModel: PlatformLibraryViewModel,
        platformId: Long,
        recentDuration: Date,
        newlyDuration: Date
    ) {
        if (defaultSharedPreferences.getBoolean("merge_playable_items", true)) {
            val newList = listOf(
                platformLibraryViewModel.daijishouLibraryRepository.countPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
                    platformId
                ),
                platformLibraryViewModel.daijishouLibraryRepository.countRecentPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
                    platformId,
                    recentDuration
                ),
                platformLibraryViewModel.daijishouLibraryRepository.countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
                    platformId,
                ),
                platformLibraryViewModel.daijishouLibraryRepository.countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
                    platformId,
                    newlyDuration
                ),
            )
            if (selectedPlatformStatistics.value != newList) {
                selectedPlatformStatistics.value = newList
            }
        } else {
            val newList = listOf(
                platformLibraryViewModel.daijishouLibraryRepository.countPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
                    platformId
                ),
                platformLibraryViewModel.daijishouLibraryRepository.countRecentPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
                    platformId,
                    recentDuration
                ),
                platformLibraryViewModel.daijishouLibraryRepository.countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityStatically(
                    platformId,
                ),
                platformLibraryViewModel.daijishouLibraryRepository.countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
                    platformId,
                    newlyDuration
                ),
            )
            if (selectedPlatformStatistics.value != newList) {
                selectedPlatformStatistics.value = newList
            }
        }
    }

    /**
     * Reads the stored id rather than the LiveData. setSelectedPlatformId writes the preference
     * first, and apply updates the in-memory preferences at once, so this already reflects a newly
     * selected id.
     */
    fun getCurrentPlatformId(): Long {
        return preferences.getLong("current_platform_id", -1)
    }


    /**
     * Each access builds a new repository LiveData for the id current at that moment. A later
     * platform change does not retarget a LiveData obtained earlier.
     */
    val allPlayableItems: LiveData<List<PlayableItemEntity>>
        get() = daijishouLibraryRepository.getPlayableItemsByAttachedPlatformIdAndVisibility(
            getCurrentPlatformId()
        )

    fun getAllPlayableItemsStatically(): List<PlayableItemEntity> {
        return daijishouLibraryRepository.getPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
            getCurrentPlatformId()
        )
    }
    /**
     * Cycles through 0, 1 and 2, then back to 0. apply writes the preference asynchronously, while
     * previewMode and the returned value change immediately.
     */
    fun togglePreviewAspectRatioMode(): Int {
        previewMode = (previewMode + 1) % 3
        preferences.edit().putInt("preview_mode", previewMode).apply()
        return previewMode
    }

    fun getPreviewAspectRatioMode(): Int {
        return previewMode
    }

    fun getDaijishouApplication(): DaijishouApplication {
        return application
    }

    /**
     * The preference is written before the LiveData value, so an observer reacting to the change
     * that calls getCurrentPlatformId sees the new id. Setting the value must happen on the main
     * thread.
     */
    fun setSelectedPlatformId(id: Long) {
        preferences.edit().putLong("current_platform_id", id).apply()
        _selectedPlatformIdLiveData.value = id
    }

    fun removeCurrentPlatformSyncTreeUriSafely(
        uri: Uri,
        keepRecords: Boolean
    ) {
        // Uses the LiveData id rather than the stored preference and returns when that value is
        // null. Nothing happens when the repository finds no platform for the id.
        val platformId = _selectedPlatformIdLiveData.value ?: return
        val platformEntity = daijishouLibraryRepository.getPlatformByIdStatically(platformId)
        if (platformEntity != null) {
            daijishouLibraryRepository.removePlatformSyncTreeUri(
                platformEntity,
                uri,
                keepRecords,
            )
        }
    }
}
