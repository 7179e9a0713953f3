package com.beltazo.daijishou.dialog_fragments

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import java.util.Date
import kotlinx.serialization.json.Json
import org.apache.commons.io.IOUtils

class PlayableItemDetailDialogFragment : DaijishouDialogFragment() {
    lateinit var playableItemEntity: PlayableItemEntity
    var youtubeVideoId: String? = null

    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var genresTextView: TextView

    private lateinit var recentButton: Chip
    private lateinit var newlyButton: Chip
    private lateinit var favoriteButton: Chip

    private lateinit var recentImageView: ImageView
    private lateinit var newlyImageView: ImageView
    private lateinit var favoriteImageView: ImageView

    private lateinit var similarItemsLayout: LinearLayout
    private lateinit var similarItemsRecyclerView: DaijishouRecyclerView
    private lateinit var similarItemsRecyclerViewAdapter: SimilarListAdapter
    private val similarPlayableItemList = mutableListOf<PlayableItemEntity>()

    private lateinit var descriptionFormatString: String
    private lateinit var noneString: String
    private lateinit var addFavoriteString: String
    private lateinit var isFavoriteString: String

    private lateinit var isFavoriteDrawable: Drawable
    private lateinit var isNotFavoriteDrawable: Drawable

    // Shows the given item: title, description, genres, favorite/recent/newly badges,
    // similar items and preview media.
    fun refreshPlayableItem(newPlayableItemEntity: PlayableItemEntity) {
        // The previous item is kept so the YouTube check at the end can tell whether the item
        // actually changed. playableItemEntity must already be set before the first call, or
        // reading it throws.
        val oldPlayableItemEntity = playableItemEntity
        playableItemEntity = newPlayableItemEntity

        if (mergePlayableItems) {
            // Merged info is injected before any mergedInfo field is read below.
            daijishouLibrary.injectPlayableItemWithMergedInfo(newPlayableItemEntity)
        }

        // previewMediaPath is joined by plain concatenation, so it must end with a path separator.
        // The box art and snapshot paths below are joined the same way.
        val previewMediaIndexPath = "${newPlayableItemEntity.previewMediaPath}index.json"
        var previewMediaIndexObj: PlayableItemPreviewMediaIndex? = null
        if (File(previewMediaIndexPath).exists()) {
            val indexStr = IOUtils.toString(FileInputStream(previewMediaIndexPath), StandardCharsets.UTF_8)
            previewMediaIndexObj = Json.decodeFromString(PlayableItemPreviewMediaIndex.serializer(), indexStr)
        } else {
            // With no index file, a default index is used, and box art and background are still
            // loaded from its default paths.
            previewMediaIndexObj = PlayableItemPreviewMediaIndex()
        }

        // Cutoffs are now minus each duration. With a 7-day duration, an item last played 8 days
        // ago falls before the cutoff and gets no badge.
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)

        titleTextView.text = daijishouLibrary.prettifyTitleWithPreferences(newPlayableItemEntity.name)
        // A TextView only runs its marquee scrolling while it is selected.
        titleTextView.isSelected = true

        if (mergePlayableItems) {
            // With no play yet, noneString is shown. The relative time is decapitalized because it
            // sits mid-sentence in the format string.
            val playedTimeString = newPlayableItemEntity.mergedInfo.mergedLastPlayedTimestamp?.let { Utils.getRelativeTimeString(it.time).decapitalize() } ?: noneString
            // Format arguments are played time first, then play count.
            val descriptionString = String.format(descriptionFormatString, playedTimeString, newPlayableItemEntity.mergedInfo.mergedPlayedCount)
            descriptionTextView.text = descriptionString
        } else {
            val playedTimeString = newPlayableItemEntity.lastPlayedTimestamp?.let { Utils.getRelativeTimeString(it.time).decapitalize() } ?: noneString
            val descriptionString = String.format(descriptionFormatString, playedTimeString, newPlayableItemEntity.playCount)
            descriptionTextView.text = descriptionString
        }

        val genreIdList = daijishouLibrary.getGenreIdsByPlayableItemIdStatically(newPlayableItemEntity.id)
        if (genreIdList.isNotEmpty()) {
            // A genre id missing from Genres.genres shows the unknown-genre name instead of
            // failing.
            val genreNameList = genreIdList.map { getString(Genres.genres[it]?.nameStringId ?: R.string.unknown_genre_name) }
            genresTextView.text = genreNameList.joinToString(" \u2022 ")
        }

        if (mergePlayableItems) {
            val favoriteDrawable = if (newPlayableItemEntity.mergedInfo.mergedIsFavorite) {
                isFavoriteDrawable
            } else {
                isNotFavoriteDrawable
            }
            favoriteButton.chipIcon = favoriteDrawable
        } else {
            val favoriteDrawable = if (newPlayableItemEntity.isFavorite) {
                isFavoriteDrawable
            } else {
                isNotFavoriteDrawable
            }
            favoriteButton.chipIcon = favoriteDrawable
        }

        if (mergePlayableItems) {
            favoriteButton.text = if (newPlayableItemEntity.mergedInfo.mergedIsFavorite) {
                isFavoriteString
            } else {
                addFavoriteString
            }
        } else {
            favoriteButton.text = if (newPlayableItemEntity.isFavorite) {
                isFavoriteString
            } else {
                addFavoriteString
            }
        }

        refreshPinButton()

        if (mergePlayableItems) {
            favoriteImageView.visibility = if (newPlayableItemEntity.mergedInfo.mergedIsFavorite) View.VISIBLE else View.GONE
        } else {
            favoriteImageView.visibility = if (newPlayableItemEntity.isFavorite) View.VISIBLE else View.GONE
        }

        val lastPlayedTimestamp: Date? = if (mergePlayableItems) {
            newPlayableItemEntity.mergedInfo.mergedLastPlayedTimestamp
        } else {
            newPlayableItemEntity.lastPlayedTimestamp
        }

        if (lastPlayedTimestamp != null) {
            // after() is strict, so a timestamp exactly at the cutoff does not count as recent.
            recentButton.visibility = if (lastPlayedTimestamp.after(recentTime)) View.VISIBLE else View.GONE
            recentImageView.visibility = if (lastPlayedTimestamp.after(recentTime)) View.VISIBLE else View.GONE
        } else {
            recentButton.visibility = View.GONE
            recentImageView.visibility = View.GONE
        }

        val sharedPref = defaultSharedPreferences
        if (sharedPref.getBoolean(BooleanPreference.SHOW_SIMILAR_ITEMS.key, BooleanPreference.SHOW_SIMILAR_ITEMS.defaultValue)) {
            val allPlayableItems = daijishouLibrary.getSimilarPlayableItems(newPlayableItemEntity).toTypedArray()
            val accessiblePlayableItems = daijishouLibrary.getMergedPlayableItemsWithPreferences(*allPlayableItems)
            val similarItemList = mutableListOf<PlayableItemEntity>()
            for (i in accessiblePlayableItems) {
                // When merging, items in the same disjoint set as this item are its own merged
                // variants and are left out. Without merging, every accessible item is kept.
                if (i.disjointSetPrimaryPlayableItemId != newPlayableItemEntity.disjointSetPrimaryPlayableItemId || !mergePlayableItems) {
                    similarItemList.add(i)
                }
            }
            similarItemsLayout.visibility = if (similarItemList.isEmpty()) View.GONE else View.VISIBLE
            // The list is refilled in place rather than replaced, then the adapter is told to
            // rebind everything.
            similarPlayableItemList.clear()
            similarPlayableItemList.addAll(similarItemList)
            similarItemsRecyclerViewAdapter.notifyDataSetChanged()
            // Scrolls back to the start so a new item's list does not open at the old scroll
            // offset.
            similarItemsRecyclerView.scrollToPosition(0)
        } else {
            similarItemsLayout.visibility = View.GONE
        }

        val addedTimestamp = if (mergePlayableItems) newPlayableItemEntity.mergedInfo.mergedAddedDateTimestamp else newPlayableItemEntity.addedDateTimestamp
        // Like the recent cutoff, this uses a strict after(), so the cutoff instant itself is not
        // newly added.
        newlyButton.visibility = if (addedTimestamp.after(newlyTime)) View.VISIBLE else View.GONE
        newlyImageView.visibility = if (addedTimestamp.after(newlyTime)) View.VISIBLE else View.GONE

        loadBoxArt("${newPlayableItemEntity.previewMediaPath}${previewMediaIndexObj!!.boxArtPath}")
        loadBackground("${newPlayableItemEntity.previewMediaPath}${previewMediaIndexObj.snapshotPath}")

        // Refreshing the same item leaves an already loaded video alone. A new item, or no video
        // id yet, triggers a reload.
        if (oldPlayableItemEntity.id != newPlayableItemEntity.id || youtubeVideoId == null) {
            loadYoutube(newPlayableItemEntity)
        }

        recentButton.requestLayout()
        newlyButton.requestLayout()
    }

}
