/*
 * Keeps a filter mode and an optional genre id for the genres widget, and turns each change into a
 * new repository LiveData query. `setMode1`, `toggleFilterMode`, `setSelectedGenreId` and
 * `setForceRefreshItems` all go through `refreshHighlightPlayableItemsLiveDataSource`. That method
 * swaps the query in as the only source of `genresWidgetPlayableItemsLiveData`, which the widget
 * observes. Both settings are saved in shared preferences. The mediator stays empty until one of
 * those methods runs, because `init` builds no query and `genreId` is not read back from
 * preferences.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import android.app.Application
import android.content.Context

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository

import java.util.Date

class GenresWidgetViewModel(application: Application) : WidgetViewModel(application) {
    companion object {
        const val DEFAULT_FILTER_MODE = 0
        const val FAVORITE_FILTER_MODE = 1
        const val RECENT_FILTER_MODE = 2
        const val NEWLY_FILTER_MODE = 3

        /**
         * Passed as the limit argument only to the four genre-specific queries; the library-wide
         * queries get none.
         */
        const val LIMIT = 1024
    }

    private val app = application as DaijishouApplication
    /**
     * Holds the keys "filter_mode" and "selected_genre_id".
     */
    private val preferences = app.getSharedPreferences("genres_widget_view_model", Context.MODE_PRIVATE)
    private val daijishouLibraryRepository: DaijishouLibraryRepository =
        app.daijishouLibraryRepository

    /**
     * Null selects the library-wide queries in the refresh; it is set only through
     * `setSelectedGenreId`.
     */
    private var genreId: String? = null
    var filterMode: Int = preferences.getInt("filter_mode", DEFAULT_FILTER_MODE)//0：默认，1：最喜欢,2：最近游玩，3：最新加入

    private val _filterModeLiveData = MutableLiveData<Int>()
    val filterModeLiveData: LiveData<Int> = _filterModeLiveData

    /**
     * Any int is accepted; a value outside 0 to 3 is saved and reaches the `else` branches of the
     * refresh.
     */
    fun setMode1(mode: Int) {
        filterMode = mode
        // `value` is a synchronous set on LiveData, so this must run on the main thread.
        _filterModeLiveData.value = mode
        refreshHighlightPlayableItemsLiveDataSource()
        preferences.edit {
            putInt("filter_mode", mode)
        }

    }

    fun toggleFilterMode() {
        // Cycles 0, 1, 2, 3 and back to 0; for example (3 + 1) % 4 = 0.
        filterMode = (filterMode + 1) % 4
        _filterModeLiveData.value = filterMode
        refreshHighlightPlayableItemsLiveDataSource()
        // 持久化
        preferences.edit {
            putInt("filter_mode", filterMode)
        }
    }

    /**
     * Remembered so it can be detached before the next query is attached. Being non-null also
     * tells `setSelectedGenreId` that a query has already been built.
     */
    private var genresWidgetPlayableItemsLiveDataSource: LiveData<List<PlayableItemEntity>>? =
        null
    val genresWidgetPlayableItemsLiveData = MediatorLiveData<List<PlayableItemEntity>>()

    init {
        // Mirrors the initializer of `filterMode`, so observers see the saved mode before any
        // change.
        _filterModeLiveData.value = preferences.getInt("filter_mode", DEFAULT_FILTER_MODE)
    }

    // Runs the current query again, e.g. after the merge setting changed.
    fun setForceRefreshItems() = refreshHighlightPlayableItemsLiveDataSource()

    private fun refreshHighlightPlayableItemsLiveDataSource() {
        // Detaching first matters. Otherwise the old query keeps feeding the mediator, and
        // re-adding the same source with a new observer lambda would make `addSource` throw.
        genresWidgetPlayableItemsLiveDataSource?.let {
            genresWidgetPlayableItemsLiveData.removeSource(it)
        }

        // An unknown filter mode keeps the current source
        if (genreId != null) {
            genresWidgetPlayableItemsLiveDataSource = when (filterMode) {
                DEFAULT_FILTER_MODE -> daijishouLibraryRepository.getPlayableItemsByGenreIdAndVisibility(
                    genreId!!,
                    LIMIT
                )

                FAVORITE_FILTER_MODE -> daijishouLibraryRepository.getFavoritePlayableItemsByGenreIdAndVisibility(
                    genreId!!,
                    LIMIT
                )

                RECENT_FILTER_MODE -> {
                    // The cutoff is now minus the configured duration; with a 14-day duration,
                    // only items after the moment 14 days ago qualify.
                    val recentAfter =
                        Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
                    daijishouLibraryRepository.getRecentPlayableItemsByGenreIdAndVisibility(
                        genreId!!,
                        recentAfter,
                        LIMIT
                    )
                }

                NEWLY_FILTER_MODE -> {
                    val newlyAfter =
                        Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
                    daijishouLibraryRepository.getNewlyPlayableItemsByGenreIdAndVisibility(
                        genreId!!,
                        newlyAfter,
                        LIMIT
                    )
                }

                else -> genresWidgetPlayableItemsLiveDataSource
            }
        } else {
            // With no genre, the default mode asks for one combined query. It takes two separate
            // cutoffs, one for recent and one for newly added.
            genresWidgetPlayableItemsLiveDataSource = when (filterMode) {
                DEFAULT_FILTER_MODE -> {
                    val recentAfter =
                        Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
                    val newlyAfter =
                        Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)

                    daijishouLibraryRepository.getFavoriteRecentOrNewlyPlayableItemsByVisibility(
                        recentAfter,
                        newlyAfter
                    )
                }

                FAVORITE_FILTER_MODE -> daijishouLibraryRepository.getFavoritePlayableItemsByVisibility()

                RECENT_FILTER_MODE -> {
                    val recentAfter =
                        Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
                    daijishouLibraryRepository.getRecentPlayableItemsByVisibility(recentAfter)
                }

                NEWLY_FILTER_MODE -> {
                    val newlyAfter =
                        Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
                    daijishouLibraryRepository.getNewlyPlayableItemsByVisibility(newlyAfter)
                }

                else -> genresWidgetPlayableItemsLiveDataSource
            }
        }

        // Re-attached even when an unknown mode kept the same source, because it was detached
        // above.
        genresWidgetPlayableItemsLiveDataSource?.let { source ->
            genresWidgetPlayableItemsLiveData.addSource(source) {
                // `postValue` queues the value to the main thread; if several posts arrive before
                // it runs, only the last is delivered.
                genresWidgetPlayableItemsLiveData.postValue(it)
            }
        }
    }

    /**
     * Reads the saved id, not the in-memory `genreId`, so the two can differ until
     * `setSelectedGenreId` is called.
     */
    fun getSelectedGenreId(): String? {
        return preferences.getString("selected_genre_id", null)
    }

    fun setSelectedGenreId(genreId: String?) {
        // Skips the work only when a query exists and the id is unchanged. For example, the first
        // `setSelectedGenreId(null)` still builds the library-wide query because the source is
        // null, while a second identical call does nothing.
        if (!(genresWidgetPlayableItemsLiveDataSource != null && this.genreId == genreId)) {
            this.genreId = genreId
            refreshHighlightPlayableItemsLiveDataSource()
            preferences.edit {
                // Putting null for a String key removes it, so `getSelectedGenreId` then returns
                // null.
                putString("selected_genre_id", genreId)
            }
        }
    }
}
