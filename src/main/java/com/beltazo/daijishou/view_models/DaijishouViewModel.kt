/*
 * Holds the home screen's tip line as LiveData and, when constructed, records a version upgrade in
 * shared preferences. Tip text comes in through setTips, either as given or behind a date and
 * app-name prefix. It also comes in through setTipsForPlayableItem, which builds a summary of an
 * item's name, genres, last play time and play count and hands it to setTips as given. The latest
 * tip is kept in tipsString whether or not tips are visible. That lets turnOnTips republish it
 * after turnOffTips has replaced the visible line with just the date and app name.
 */
package com.beltazo.daijishou.view_models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DaijishouViewModel(application: Application) : DaijishouAndroidViewModel(application) {

    private val daijishouLibraryRepository: DaijishouLibraryRepository = this.application.daijishouLibraryRepository

    /**
     * Fixed at construction: true only if the stored current version was below 416 before init
     * overwrote it.
     */
    private val isNewVersion: Boolean

    private val _tipsLiveData = MutableLiveData<String>()
    val tipsLiveData: LiveData<String> get() = _tipsLiveData
    private var tipsString: String = ""
    private var tipsOn: Boolean = true

    companion object {
        /**
         * Shared by every instance; formats the full weekday name, a bullet, the abbreviated month
         * and a two-digit day in the device's default locale.
         */
        private val tipsDateFormat =
            SimpleDateFormat(
                "EEEE • MMM dd",
                Locale.getDefault()
            )
    }

    init {
        val previousVersionSharedPreferenceKey = "current_version"
        // The stored current version is read with its default; any value below 416 makes this
        // construction take the upgrade branch.
        isNewVersion = defaultSharedPreferences.getInt(
            IntPreference.CURRENT_VERSION.key,
            IntPreference.CURRENT_VERSION.defaultValue
        ) < 416

        // On that construction only, the value under the separate key current_version (0 if
        // absent) is copied into PREVIOUS_VERSION and CURRENT_VERSION is set to 416, so later
        // constructions read 416 and skip this block.
        if (isNewVersion()) {
            val previousVersion =
                defaultSharedPreferences.getInt(previousVersionSharedPreferenceKey, 0)
            defaultSharedPreferences.edit()
                .putInt(IntPreference.PREVIOUS_VERSION.key, previousVersion)
                .putInt(IntPreference.CURRENT_VERSION.key, 416)
                .apply()
        }
    }

    private fun isNewVersion(): Boolean {
        return isNewVersion
    }

    fun getCurrentVersion(): Int {
        return defaultSharedPreferences.getInt(
            IntPreference.CURRENT_VERSION.key,
            IntPreference.CURRENT_VERSION.defaultValue
        )
    }

    fun getPreviousVersion(): Int {
        return defaultSharedPreferences.getInt(
            IntPreference.PREVIOUS_VERSION.key,
            IntPreference.PREVIOUS_VERSION.defaultValue
        )
    }

    /**
     * With fullWidth the text is stored and shown exactly as given; otherwise the date and app
     * name are put in front. tipsString is updated even while tips are off, but LiveData is only
     * set when tipsOn is true.
     */
    fun setTips(newTips: String, fullWidth: Boolean = false) {
        val appName = application.getString(R.string.app_name)
        if (fullWidth) {
            tipsString = newTips
            if (tipsOn)
                _tipsLiveData.value = newTips
        } else { // prepend date
            // For a tip "Press start" this gives the formatted date, " • ", the app name, then " •
            // Press start".
            tipsString =
                "${tipsDateFormat.format(Date())} • $appName • $newTips"
            if (tipsOn)
                _tipsLiveData.value = tipsString
        }
    }

    /**
     * Builds a one-line summary for an item and shows it full width, so no date prefix is added.
     */
    fun setTipsForPlayableItem(playableItemEntity: PlayableItemEntity) {
        // Each genre id maps to its name resource; ids missing from Genres.genres fall back to the
        // unknown-genre name, so the name list keeps one entry per id.
        val genreIdList =
            daijishouLibraryRepository.getGenreIdsByPlayableItemIdStatically(playableItemEntity.id)
        val genreNameList = genreIdList.map {
            Genres.genres[it]?.nameStringId ?: R.string.unknown_genre_name
        }.map {
            application.getString(it)
        }

        // The heart is appended to the format pattern itself, so it ends up after everything the
        // pattern formats, at the end of the subtitle.
        val favoriteFlag = if (playableItemEntity.isFavorite) {
            " ❤️"
        } else {
            ""
        }


        val genreString = application.getString(R.string.playable_item_subtitle_format) + favoriteFlag
        val genreStringWithGenre =
            application.getString(R.string.playable_item_subtitle_with_genres_format) + favoriteFlag

        // When merging is enabled, the merged name, merged last-played time and merged play count
        // are used; otherwise the item's own fields are used. Apart from those sources, the two
        // branches are built the same way.
        if (defaultSharedPreferences.getBoolean(
                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
            )
        ) {
            // Shadows the field of the same name; only setTips writes the field.
            val tipsString: String
            // Without genres the plain pattern takes two arguments, last played and play count.
            // The genre pattern takes the comma-joined names first; for example, Action and Puzzle
            // give "Action, Puzzle". A null timestamp prints the none string; otherwise the
            // relative time text is printed with its first letter lowercased.
            if (genreIdList.isEmpty()) {
                val genreString = String.format(
                    genreString,
                    if (playableItemEntity.mergedInfo.mergedLastPlayedTimestamp == null) application.getString(
                        R.string.none_lowercase
                    ) else Utils.getRelativeTimeString(
                        playableItemEntity.mergedInfo.mergedLastPlayedTimestamp!!.time
                    ).decapitalize(Locale.getDefault()),
                    playableItemEntity.mergedInfo.mergedPlayedCount
                )
                tipsString =
                    "${application.prettifyTitle(playableItemEntity.mergedInfo.mergedName)} • $genreString"
            } else {
                val genreString = String.format(
                    genreStringWithGenre,
                    genreNameList.joinToString(", "),
                    if (playableItemEntity.mergedInfo.mergedLastPlayedTimestamp == null) application.getString(
                        R.string.none_lowercase
                    ) else Utils.getRelativeTimeString(
                        playableItemEntity.mergedInfo.mergedLastPlayedTimestamp!!.time
                    ).decapitalize(Locale.getDefault()),
                    playableItemEntity.mergedInfo.mergedPlayedCount
                )
                tipsString =
                    "${application.prettifyTitle(playableItemEntity.mergedInfo.mergedName)} • $genreString"
            }
            setTips(
                tipsString,
                true
            )
            return
        } else {
            val tipsString: String
            if (genreIdList.isEmpty()) {
                val genreString = String.format(
                    genreString,
                    if (playableItemEntity.lastPlayedTimestamp == null) application.getString(
                        R.string.none_lowercase
                    ) else Utils.getRelativeTimeString(playableItemEntity.lastPlayedTimestamp!!.time)
                        .decapitalize(Locale.getDefault()),
                    playableItemEntity.playCount
                )
                tipsString =
                    "${application.prettifyTitle(playableItemEntity.name)} • $genreString"

            } else {
                val genreString = String.format(
                    genreStringWithGenre,
                    genreNameList.joinToString(", "),
                    if (playableItemEntity.lastPlayedTimestamp == null) application.getString(R.string.none_lowercase) else Utils.getRelativeTimeString(
                        playableItemEntity.lastPlayedTimestamp!!.time
                    )
                        .decapitalize(Locale.getDefault()),
                    playableItemEntity.playCount
                )
                tipsString = "${application.prettifyTitle(playableItemEntity.name)} • $genreString"
            }
            setTips(tipsString, true)
            return
        }
    }

    /**
     * Republishes the last stored tip, including one set while tips were off.
     */
    fun turnOnTips() {
        tipsOn = true
        _tipsLiveData.value = tipsString
    }

    /**
     * Shows only the date and app name; tipsString is left as it was, so turnOnTips can restore
     * it.
     */
    fun turnOffTips() {
        tipsOn = false
        val appName = application.getString(R.string.app_name)
        _tipsLiveData.value = "${tipsDateFormat.format(Date())} • $appName"
    }
}
