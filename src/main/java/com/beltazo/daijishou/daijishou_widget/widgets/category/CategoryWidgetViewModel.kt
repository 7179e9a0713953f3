/*
 * Keeps a category widget's chosen genre and filter mode, saves both in private shared
 * preferences, and exposes the matching library items through one MediatorLiveData. Any change of
 * mode (setMode1, toggleFilterMode) or genre (the selectedGenreId setter) first updates the
 * in-memory state, then calls refreshHighlightPlayableItemsLiveDataSource, then saves. The refresh
 * detaches the previous repository LiveData and attaches a new one, chosen by whether a genre is
 * set and by the mode. Observers keep watching the same genresWidgetPlayableItemsLiveData while
 * its source is swapped underneath. No query runs until one of these calls or reloadPlayableItems
 * happens.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import java.util.Date

class CategoryWidgetViewModel(
    application: Application
) : WidgetViewModel(application) {
    private val app = application as DaijishouApplication
    private val categoryWidgetSharedPreferences =
        app.getSharedPreferences("category_widget_view_model", Context.MODE_PRIVATE)
    private val daijishouLibraryRepository = app.daijishouLibraryRepository

    /**
     * Read from the same preference key as _filterModeLiveData, so the plain field and the
     * LiveData start with the same value; default mode 0 when nothing is saved.
     */
    var filterMode = categoryWidgetSharedPreferences.getInt("filter_mode", DEFAULT_FILTER_MODE)

    private val _filterModeLiveData = MutableLiveData<Int>().apply {
        value = categoryWidgetSharedPreferences.getInt("filter_mode", DEFAULT_FILTER_MODE)
    }
    val filterModeLiveData: LiveData<Int>
        get() = _filterModeLiveData

    val genresWidgetPlayableItemsLiveData: MediatorLiveData<List<PlayableItemEntity>> =
        MediatorLiveData()

    /**
     * The repository query now feeding the mediator; null until the first refresh, and kept so it
     * can be detached before the next query is attached.
     */
    private var genresWidgetPlayableItemsLiveDataSource: LiveData<List<PlayableItemEntity>>? = null

    fun setMode1(mode: Int) {
        filterMode = mode
        _filterModeLiveData.value = filterMode
        refreshHighlightPlayableItemsLiveDataSource()
        // Saved after the refresh; apply() writes asynchronously, so the new query runs even if
        // the write has not finished.
        categoryWidgetSharedPreferences.edit()
            .putInt("filter_mode", mode)
            .apply()
    }

    fun toggleFilterMode() {
        // Cycles through the four modes 0 → 1 → 2 → 3 → 0, e.g. 3 + 1 = 4 and 4 % 4 = 0 returns to
        // the default mode; relies on the mode constants being 0 to 3.
        filterMode = (filterMode + 1) % 4
        _filterModeLiveData.value = filterMode
        refreshHighlightPlayableItemsLiveDataSource()
        categoryWidgetSharedPreferences.edit()
            .putInt("filter_mode", filterMode)
            .apply()
    }

    /**
     * In-memory genre used by the queries; it starts null even when a genre is saved, so a refresh
     * that runs before the setter uses the all-genres queries.
     */
    private var genreId: String? = null

    // Runs the current query again, e.g. after the merge setting changed.
    fun reloadPlayableItems() = refreshHighlightPlayableItemsLiveDataSource()

    private fun refreshHighlightPlayableItemsLiveDataSource() {
        // Detaching the old source first stops results of the previous query from being posted
        // into the mediator after the switch.
        genresWidgetPlayableItemsLiveDataSource?.let {
            genresWidgetPlayableItemsLiveData.removeSource(it)
        }
        // With a genre, every query is limited to LIMIT rows; without one, the queries take no
        // limit.
        if (genreId != null) {
            when (filterMode) {
                DEFAULT_FILTER_MODE -> {
                    genresWidgetPlayableItemsLiveDataSource =
                        daijishouLibraryRepository.getPlayableItemsByGenreIdAndVisibility(genreId!!, LIMIT)
                }
                FAVORITE_FILTER_MODE -> {
                    genresWidgetPlayableItemsLiveDataSource =
                        daijishouLibraryRepository.getFavoritePlayableItemsByGenreIdAndVisibility(genreId!!, LIMIT)
                }
                RECENT_FILTER_MODE -> {
                    // Cutoff is now minus the recent duration, and only items played after it
                    // count. It is fixed when the refresh runs, so the window does not slide until
                    // the next refresh.
                    val lastPlayedTimeAfter = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
                    genresWidgetPlayableItemsLiveDataSource =
                        daijishouLibraryRepository.getRecentPlayableItemsByGenreIdAndVisibility(genreId!!, lastPlayedTimeAfter, LIMIT)
                }
                NEWLY_FILTER_MODE -> {
                    val importedTimeAfter = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
                    genresWidgetPlayableItemsLiveDataSource =
                        daijishouLibraryRepository.getNewlyPlayableItemsByGenreIdAndVisibility(genreId!!, importedTimeAfter, LIMIT)
                }
            }
        } else {
            when (filterMode) {
                DEFAULT_FILTER_MODE -> {
                    // Without a genre, the default mode asks for items that are favorite, recently
                    // played or newly imported, using both cutoffs.
                    val lastPlayedTimeAfter =
                        Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
                    val importedTimeAfter =
                        Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
                    genresWidgetPlayableItemsLiveDataSource =
                        daijishouLibraryRepository.getFavoriteRecentOrNewlyPlayableItemsByVisibility(
                            lastPlayedTimeAfter,
                            importedTimeAfter
                        )
                }
                FAVORITE_FILTER_MODE -> {
                    genresWidgetPlayableItemsLiveDataSource =
                        daijishouLibraryRepository.getFavoritePlayableItemsByVisibility()
                }
                RECENT_FILTER_MODE -> {
                    val afterDate =
                        Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
                    genresWidgetPlayableItemsLiveDataSource =
                        daijishouLibraryRepository.getRecentPlayableItemsByVisibility(afterDate)
                }
                NEWLY_FILTER_MODE -> {
                    val afterDate =
                        Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
                    genresWidgetPlayableItemsLiveDataSource =
                        daijishouLibraryRepository.getNewlyPlayableItemsByVisibility(afterDate)
                }
            }
        }

        genresWidgetPlayableItemsLiveDataSource?.let {
            // Each emission of the current source is forwarded; postValue makes the mediator's
            // observers receive it on the main thread.
            genresWidgetPlayableItemsLiveData.addSource(it) {
                genresWidgetPlayableItemsLiveData.postValue(it)
            }
        }
    }

    /**
     * The getter reads the saved value, not genreId. The setter skips a repeated value only once a
     * source exists, so the first assignment always runs a query.
     */
    var selectedGenreId: String?
        get() {
            return categoryWidgetSharedPreferences.getString("selected_genre_id", null)
        }
        set(value) {
            if (genresWidgetPlayableItemsLiveDataSource != null && genreId == value)
                return

            genreId = value
            refreshHighlightPlayableItemsLiveDataSource()
            categoryWidgetSharedPreferences.edit()
                .putString("selected_genre_id", value)
                .apply()
        }


    companion object {
        /**
         * Cap applied only to the per-genre queries.
         */
        const val LIMIT = 1024
        const val DEFAULT_FILTER_MODE = 0
        const val FAVORITE_FILTER_MODE = 1
        const val RECENT_FILTER_MODE = 2
        const val NEWLY_FILTER_MODE = 3
    }
}
