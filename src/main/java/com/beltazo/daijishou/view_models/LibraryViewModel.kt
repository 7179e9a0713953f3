/*
 * Holds the library screen's state: a selected platform id persisted in this view model's own
 * preferences, the platform entity derived from it, and a four-element list of item counts. A
 * setter call on selectedPlatformId writes the id to preferences and pushes it into a LiveData.
 * That LiveData is paired with the merge-items preference to look up the platform, and each
 * emitted platform rewires the statistics mediator onto fresh count sources. When any of those
 * sources fires, all four counts are recomputed synchronously. The preview aspect-ratio mode
 * cycles separately and is persisted under its own key.
 */
package com.beltazo.daijishou.view_models

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.application_data.LongPreference
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.live_data.PairLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel

import java.util.Date

class LibraryViewModel(application: Application) : DaijishouAndroidViewModel(application) {

    companion object {
        /**
         * DEFAULT_FILTER_MODE (0) also serves as the starting preview mode when nothing has been
         * stored yet.
         */
        const val DEFAULT_FILTER_MODE = 0
        const val FAVORITE_FILTER_MODE = 1
        const val RECENT_FILTER_MODE = 2
        const val NEWLY_FILTER_MODE = 3
        const val GENRES_FILTER_MODE = 4
    }

    val preferences: SharedPreferences =
        application.getSharedPreferences("platform_library_view_model", Context.MODE_PRIVATE)

    private val daijishouLibraryRepository = DaijishouLibraryRepository(
        application = application
    )

    /**
     * Read once at construction, so a value written by an earlier instance through
     * togglePreviewAspectRatioMode is picked up here.
     */
    private var previewMode = preferences.getInt("preview_mode", DEFAULT_FILTER_MODE)

    /**
     * Cycles through 0, 1 and 2, for example 2 becomes (2 + 1) % 3 = 0. The result is persisted
     * with apply, which writes asynchronously, and is returned so the caller can react to it at
     * once.
     */
    fun togglePreviewAspectRatioMode(): Int {
        previewMode = (previewMode + 1) % 3
        preferences.edit()
            .putInt("preview_mode", previewMode)
            .apply()
        return previewMode
    }

    fun getPreviewAspectRatioMode() = previewMode

    private val _selectedPlatformIdLiveData =
        MutableLiveData<Long>()
    val selectedPlatformIdLiveData: LiveData<Long>
        get() = _selectedPlatformIdLiveData
    /**
     * Re-emits when either the id or the merge preference changes, so toggling merging re-queries
     * the platform even when the id is unchanged. When the id half of the pair is null, no
     * platform source is attached.
     */
    val selectedPlatformEntityLiveData: LiveData<PlatformEntity> =
        PairLiveData(
            selectedPlatformIdLiveData,
            SharedPreferenceBooleanLiveData(
                defaultSharedPreferences,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
            )
        ).switchMap { pair ->
            if (pair.first == null) null
            else daijishouLibraryRepository.getPlatformById(
                pair.first!!
            )
        }
    /**
     * Reads selectedPlatformId from preferences on every access, so each get returns a new
     * repository query for the id stored at that moment.
     */
    val allPlayableItems
        get() =
            daijishouLibraryRepository
                .getPlayableItemsByAttachedPlatformIdAndVisibility(
                    selectedPlatformId
                )

    /**
     * Same lookup as allPlayableItems, through the repository's non-LiveData variant.
     */
    fun getAllPlayableItemsStatically() =

            daijishouLibraryRepository
                .getPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
                    selectedPlatformId
                )

    /**
     * Holds the counts in the order total, recent, favorite, newly, as built in
     * refreshCurrentPlatformStatistics.
     */
    val selectedPlatformStatistics = MediatorLiveData<List<Long>>()

    /**
     * These hold the count sources currently attached to the mediator, so they can be detached on
     * the next platform emission. All three are assigned together, which is what the force-unwraps
     * on the detach path rely on.
     */
    private var oldRecentLiveData: LiveData<Long>? = null
    private var oldFavoriteLiveData: LiveData<Long>? = null
    private var oldNewlyLiveData: LiveData<Long>? = null

    /**
     * Ignores the value delivered by whichever source fired and re-runs all four static count
     * queries. It assigns only when the new list differs, which avoids redundant notifications.
     * Because it assigns through the value setter, it has to run on the main thread.
     */
    private fun refreshCurrentPlatformStatistics(
        appData: LibraryViewModel,
        platformId: Long,
        filterRecent: Date,
        filterNewly: Date
    ) {
        // The preference is read on every call and picks the DisjointSetPrimaryPlayableItemId
        // query family over the plain one. The branch can therefore differ from the one that chose
        // the attached sources if the preference changed in between.
        if(defaultSharedPreferences.getBoolean(
            BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
            BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue)) {
            val statistics =
                listOf(
                    appData.daijishouLibraryRepository
                        .countPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(platformId),
                    appData.daijishouLibraryRepository
                        .countRecentPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
                            platformId,
                            filterRecent
                        ),
                    appData.daijishouLibraryRepository
                        .countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
                            platformId
                        ),
                    appData.daijishouLibraryRepository
                        .countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
                            platformId,
                            filterNewly
                        )
                )
            // List equality compares element by element, so [5, 1, 0, 2] against an equal new list
            // leaves observers untouched.
            if (appData.selectedPlatformStatistics.value != statistics)
                appData.selectedPlatformStatistics.value = statistics
        }
        else {
            val statistics =
                listOf(
                    appData.daijishouLibraryRepository
                        .countPlayableItemsByAttachedPlatformIdAndVisibilityStatically(platformId),
                    appData.daijishouLibraryRepository
                        .countRecentPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
                            platformId,
                            filterRecent
                        ),
                    appData.daijishouLibraryRepository
                        .countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityStatically(
                            platformId
                        ),
                    appData.daijishouLibraryRepository
                        .countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
                            platformId,
                            filterNewly
                        )
                )
            if (appData.selectedPlatformStatistics.value != statistics)
                appData.selectedPlatformStatistics.value = statistics
        }
    }

    init {

        // Seeds the chain from the persisted id, so observers get a platform without any setter
        // call.
        _selectedPlatformIdLiveData.value =
            preferences.getLong(
                LongPreference.LIBRARY_SELECTED_PLATFORM_ID.key,
                LongPreference.LIBRARY_SELECTED_PLATFORM_ID.defaultValue
            )
        // A null platform entity leaves the existing sources and statistics as they are.
        selectedPlatformStatistics.addSource(selectedPlatformEntityLiveData) { platformEntity ->
            platformEntity?.apply {
                val selectedPlatformId = this.id
                // Both cutoffs are computed once per platform emission and captured by the
                // callbacks below. With a duration D, the cutoff is the current time minus D, and
                // it stays fixed until the next emission.
                val filterRecent = Date(
                    System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds
                )
                val filterNewly = Date(
                    System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds
                )
                // Detach the count sources of the previously selected platform
                oldRecentLiveData?.apply {
                    // Removal has to happen before the fields are reassigned, or the old
                    // platform's sources would stay attached and keep triggering refreshes.
                    selectedPlatformStatistics.removeSource(this)
                    selectedPlatformStatistics.removeSource(oldFavoriteLiveData!!)
                    selectedPlatformStatistics.removeSource(oldNewlyLiveData!!)
                }
                // A change to this preference re-emits the platform through the pairing above, so
                // these sources are rebuilt in the matching family.
                if(defaultSharedPreferences.getBoolean(
                    BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                    BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue)) {
                    oldRecentLiveData =
                        daijishouLibraryRepository
                            .countRecentPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(
                                selectedPlatformId,
                                filterRecent
                            )
                    oldFavoriteLiveData =
                        daijishouLibraryRepository
                            .countFavoritePlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(
                                selectedPlatformId
                            )
                    oldNewlyLiveData =
                        daijishouLibraryRepository
                            .countNewlyPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(
                                selectedPlatformId,
                                filterNewly
                            )
                }
                else {
                    oldRecentLiveData =
                        daijishouLibraryRepository
                            .countRecentPlayableItemsByAttachedPlatformId(
                                selectedPlatformId,
                                filterRecent
                            )
                    oldFavoriteLiveData =
                        daijishouLibraryRepository
                            .countFavoritePlayableItemsByAttachedPlatformId(
                                selectedPlatformId
                            )
                    oldNewlyLiveData =
                        daijishouLibraryRepository
                            .countNewlyPlayableItemsByAttachedPlatformId(
                                selectedPlatformId,
                                filterNewly
                            )
                }
                // The total count has no source of its own, so it is refreshed only when one of
                // these three fires. The first callbacks after attaching produce the platform's
                // initial statistics.
                selectedPlatformStatistics.addSource(oldRecentLiveData!!) {
                    refreshCurrentPlatformStatistics(this@LibraryViewModel, selectedPlatformId, filterRecent, filterNewly)
                }
                selectedPlatformStatistics.addSource(oldFavoriteLiveData!!) {
                    refreshCurrentPlatformStatistics(this@LibraryViewModel, selectedPlatformId, filterRecent, filterNewly)
                }
                selectedPlatformStatistics.addSource(oldNewlyLiveData!!) {
                    refreshCurrentPlatformStatistics(this@LibraryViewModel, selectedPlatformId, filterRecent, filterNewly)
                }
            }
        }
    }

    /**
     * The getter reads preferences, not the LiveData. The setter persists first and then sets the
     * LiveData value, so observers see a value that is already stored, and it must be called on
     * the main thread.
     */
    final var selectedPlatformId: Long
        set(value) {
            preferences.edit()
                .putLong(LongPreference.LIBRARY_SELECTED_PLATFORM_ID.key, value)
                .apply()
            _selectedPlatformIdLiveData.value = value
        }
        get() =
            preferences.getLong(
                LongPreference.LIBRARY_SELECTED_PLATFORM_ID.key,
                LongPreference.LIBRARY_SELECTED_PLATFORM_ID.defaultValue
            )




    /**
     * Colour lists keyed by Int, created with a size argument of 256.
     */
    val platformWallpaperColorsList = Utils.MaxSizeHashMap<Int, List<ColorStateList>>(256)


    /**
     * Uses the LiveData's current id rather than the preference. It does nothing if that id is
     * null or no platform matches it, and the static lookup runs on the calling thread.
     */
    fun removeSelectedPlatformSyncTreeUriSafely(uri: Uri, keepRecords: Boolean) {
        selectedPlatformIdLiveData.value?.also { nonNullPlatformId ->
            daijishouLibraryRepository
                .getPlatformByIdStatically(nonNullPlatformId)?.also { selectedPlatform ->
                daijishouLibraryRepository
                    .removePlatformSyncTreeUri(selectedPlatform, uri, keepRecords)
            }
        }
    }
}
