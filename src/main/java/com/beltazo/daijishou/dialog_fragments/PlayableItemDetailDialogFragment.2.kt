package com.beltazo.daijishou.dialog_fragments

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.utils.Utils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class PlayableItemDetailDialogFragment : DaijishouDialogFragment() {
    // similar list
    private lateinit var similarItemsRecyclerViewAdapter: SimilarListAdapter

    // youtube player
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Playback position in seconds, reset to 0 whenever the preview is stopped.
     */
    private var youTubePlayerCurrentSecond: Float = 0f

    // flag
    private var hasPlayed = false
    private var doPlaying = false

    // UI widgets
    private lateinit var thumbnail: ImageView
    private lateinit var placeholder: ImageView
    private lateinit var background: ImageView
    private lateinit var youtubePlayerView: YouTubePlayerView

    private lateinit var platformTextView: TextView
    private lateinit var platformDescriptionTextView: TextView
    private lateinit var detailTextView: TextView

    private lateinit var pinButton: Chip
    private lateinit var previewVideoButton: Chip
    private lateinit var recentButton: Chip
    private lateinit var newlyButton: Chip
    private lateinit var editButton: Chip

    // theme colours taken from the box art
    private var colorThemeTintList: ColorStateList? = null
    private var colorIconThemeTintList: ColorStateList? = null
    private var colorOnThemeTintList: ColorStateList? = null

    private fun loadBoxArt(pathName: String?) {
        // With no box art path, the placeholder and platform name are shown in its place.
        if (pathName == null) {
            thumbnail.setImageBitmap(null)
            placeholder.isVisible = true
            platformTextView.isVisible = true
            return
        }
        val task = daijishouLibrary.cachedBoxArtBitmapLoader
            .with(this)
            .setOnSucceedListener { image: Bitmap, _ ->
                thumbnail.setImageBitmap(image)
                // The loaded art replaces the placeholder and the platform name.
                placeholder.isVisible = false
                platformTextView.isVisible = false
                // With this preference off, the chips keep whatever tints they already had; only
                // the box art changes.
                if (defaultSharedPreferences.getBoolean(
                        BooleanPreference.USE_AUTO_THEME_COLOR.key,
                        BooleanPreference.USE_AUTO_THEME_COLOR.defaultValue
                    )
                ) {
                    // One TypedValue is reused for both lookups, so each colour is copied into a
                    // val before the next resolveAttribute overwrites it.
                    val typedValue = TypedValue()

                    requireActivity().theme.resolveAttribute(
                        R.attr.themeTextColor,
                        typedValue,
                        true
                    )
                    @ColorInt val colorThemeText = typedValue.data

                    requireActivity().theme.resolveAttribute(
                        R.attr.themeBackgroundColor,
                        typedValue,
                        true
                    )
                    // The icon colour comes from the theme background, and the focused state of
                    // both the icon and "on" lists shows it.
                    @ColorInt val colorThemeIcon = typedValue.data

                    val (colorFromBitmap, colorIconFromBitmap, colorOnFromBitmap) = Utils.getBitmapThemeColors(
                        image
                    )

                    // ColorStateList uses the first state set that matches, so a focused view
                    // takes the theme colour and an unfocused one takes the box-art colour.
                    val states =
                        arrayOf(
                            intArrayOf(android.R.attr.state_focused),
                            intArrayOf(-android.R.attr.state_focused),
                            intArrayOf(android.R.attr.state_enabled)
                        )


                    colorThemeTintList = ColorStateList(
                        states, intArrayOf(
                            colorThemeText,
                            colorFromBitmap.toInt(),
                            colorFromBitmap.toInt()
                        )
                    )
                    colorIconThemeTintList = ColorStateList(
                        states, intArrayOf(
                            colorThemeIcon,
                            colorIconFromBitmap.toInt(),
                            colorIconFromBitmap.toInt()
                        )
                    )
                    colorOnThemeTintList = ColorStateList(
                        states, intArrayOf(
                            colorThemeIcon,
                            colorOnFromBitmap.toInt(),
                            colorOnFromBitmap.toInt()
                        )
                    )

                    // Rebinds every similar-items row so they are redrawn after the tint lists are
                    // replaced.
                    similarItemsRecyclerViewAdapter.notifyDataSetChanged()
                    platformDescriptionTextView.backgroundTintList = colorThemeTintList
                    pinButton.chipBackgroundColor = colorThemeTintList
                    previewVideoButton.chipBackgroundColor = colorThemeTintList
                    recentButton.chipBackgroundColor = colorThemeTintList
                    newlyButton.chipBackgroundColor = colorThemeTintList

                    pinButton.chipStrokeColor = colorThemeTintList
                    previewVideoButton.chipStrokeColor = colorThemeTintList
                    recentButton.chipStrokeColor = colorThemeTintList
                    newlyButton.chipStrokeColor = colorThemeTintList

                    platformDescriptionTextView.setTextColor(colorOnThemeTintList)
                    pinButton.setTextColor(colorOnThemeTintList)
                    previewVideoButton.setTextColor(colorOnThemeTintList)
                    recentButton.setTextColor(colorOnThemeTintList)
                    newlyButton.setTextColor(colorOnThemeTintList)

                    pinButton.chipIconTint = colorOnThemeTintList
                    previewVideoButton.chipIconTint = colorOnThemeTintList
                    recentButton.chipIconTint = colorOnThemeTintList
                    newlyButton.chipIconTint = colorOnThemeTintList
                    // The edit chip only gets an icon tint; its background and text keep their
                    // layout colours.
                    editButton.chipIconTint = colorIconThemeTintList
                    // Links take the plain box-art icon colour, with no focused variant.
                    detailTextView.setLinkTextColor(
                        colorIconFromBitmap.toInt()
                    )
                }
            }
            .setOnFailedListener { e: Exception ->
                logger.warn(this, e.stackTraceToString())
                // A failed load falls back to the same placeholder state as a missing path.
                thumbnail.setImageBitmap(null)
                placeholder.isVisible = true
                platformTextView.isVisible = true
            }
            .load(pathName)
        task.into(thumbnail)
    }

    private fun loadBackground(pathName: String?) {
        if (pathName == null) {
            background.setImageBitmap(null)
            return
        }
        val task = daijishouLibrary.cachedSnapshotBitmapLoader
            .with(this)
            .setOnSucceedListener { image: Bitmap, _ ->
                background.setImageBitmap(image)
            }
            .setOnFailedListener { e: Exception ->
                logger.warn(this, e.stackTraceToString())
                background.setImageBitmap(null)
            }
            .load(pathName)
        task.into(thumbnail)
    }

    /**
     * Clears both flags and the saved second so a later preview starts fresh from zero.
     */
    private fun stopYoutubeVideo() {
        doPlaying = false
        hasPlayed = false
        youTubePlayerCurrentSecond = 0f
        youTubePlayer?.pause()
        youTubePlayer?.cueVideo("", 0f)
        // Hides the player and shows the background image in its place.
        youtubePlayerView.isGone = true
        background.isVisible = true
        previewVideoButton.isGone = true
    }

}
