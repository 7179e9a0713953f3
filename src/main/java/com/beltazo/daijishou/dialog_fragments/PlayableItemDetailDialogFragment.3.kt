package com.beltazo.daijishou.dialog_fragments

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.utils.Utils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min
import kotlin.math.pow

class PlayableItemDetailDialogFragment: DaijishouDialogFragment() {
    lateinit var playableItemEntity: PlayableItemEntity

    private lateinit var nameTitle: TextView
    private lateinit var mergedNameTitle: TextView
    private lateinit var platformTitle: TextView
    private lateinit var favoriteButton: Chip
    private lateinit var websiteQueryButton: Chip
    private lateinit var emulatorQueryButton: Chip
    private lateinit var pinButton: Chip

    private lateinit var backgroundSetLayout: ConstraintLayout
    private lateinit var youtubePlayerView: YouTubePlayerView

    private lateinit var contentView: View
    private lateinit var rootView: View
    private lateinit var playButton: Chip
    private lateinit var previewVideoButton: Chip

    var youtubeVideoId: String? = null
    private var isLoadingYoutube: Boolean = false // this is for loading the data NOT the video, even in some cases we don't need to load video we still need to load the id of the video

    private var playPreviewVideo: Boolean = false
    private var makePreviewVideoSounds: Boolean = false

    private var doPlaying: Boolean = false // a switch to decide do we want this to be played (!= whether it is actually playing)
    private var hasPlayed: Boolean = false

    private var boxArtAspectRatio: String? = null

    private var displayHeightPixels: Int = 0

    private var connectionType: Int = 0

    private var youTubePlayer: YouTubePlayer? = null

    fun playYoutubeVideo(id: String) {
        youtubeVideoId = id
        previewVideoButton.visibility = View.VISIBLE
        if (playPreviewVideo) if (connectionType != -1) youTubePlayer?.apply {
            // play youtube video
            if (doPlaying and hasPlayed) {
                // When the player has already reached cued or playing once, resume the loaded
                // video instead of loading it again.
                youtubePlayerView.visibility = View.VISIBLE
                this.play()
            } else {
                // The view stays hidden until onStateChange reports cued or playing, so nothing
                // shows while the video buffers.
                if (makePreviewVideoSounds) this.unMute() else this.mute()
                youtubePlayerView.visibility = View.INVISIBLE
                doPlaying = true
                // The start position is in seconds, so playback begins 90 seconds into the video.
                this.loadVideo(id, 90f)
            }
        }
    }

    /**
     * Runs at most one lookup at a time. Calls made while a lookup is running are dropped, not
     * queued.
     */
    private fun loadYoutube(playableItemEntity: PlayableItemEntity) {
        /* Looks up the platform and scrapes the YouTube video id in the background */
        if (isLoadingYoutube) return
        isLoadingYoutube = true
        // Stops the current video before looking up a new id.
        stopYoutubeVideo()

        lifecycleScope.launch(Dispatchers.IO) {
            val websiteQueryKeywordList: MutableList<String> = mutableListOf()
            // Uses -1 when no platform is attached. Its scraper sources are added only when an id
            // is present.
            val platform = daijishouLibrary.getPlatformByIdStatically(playableItemEntity.attachedPlatformId?: -1)
            if (playableItemEntity.attachedPlatformId != null) platform?.apply {
                websiteQueryKeywordList.addAll(this.scraperSourceList)
            }
            /* try to get a youtube video id */
            youtubeVideoId = daijishouLibrary.scraper.scrapeYoutubeVideoIdByKeywords(websiteQueryKeywordList, platform?.name, playableItemEntity.scraperKeywordList)
            withContext(Dispatchers.Main) {
                /* Here we are on main thread */
                if (!this@PlayableItemDetailDialogFragment.isVisible || this@PlayableItemDetailDialogFragment.isRemoving || this@PlayableItemDetailDialogFragment.isDetached) return@withContext
                // youTubePlayer is only set in onReady, so non-null means the view was already set
                // up and only the new id needs playing.
                youTubePlayer?.apply {
                    // here we do need to load youtube video again
                    playYoutubeVideo(youtubeVideoId!!)
                } ?: youtubePlayerView.apply {
                    // This is the first time we load it!
                    playPreviewVideo = (settingsPreferences.getBoolean(
                        getString(R.string.settings_key_autoplay_video),
                        true
                    ) or doPlaying) // if the user wants to play a video or the player has started playing once we will use autoplay
                    makePreviewVideoSounds = settingsPreferences.getBoolean(
                        getString(R.string.settings_key_autoplay_video_sounds),
                        false
                    )
                    doPlaying = doPlaying or settingsPreferences.getBoolean(
                        getString(R.string.settings_key_video_default_autoplay_status),
                        true
                    ) // if the current doPlaying is true, there's no way we should make it turn false
                    connectionType = settingsPreferences.getInt(
                        getString(R.string.settings_key_auto_video_connection_type),
                        ConnectionType.Wi_Fi_AND_CELL
                    )
                    // Ties the player view to the fragment lifecycle.
                    this@PlayableItemDetailDialogFragment.lifecycle.addObserver(this)

                    addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            this@PlayableItemDetailDialogFragment.youTubePlayer = youTubePlayer
                            initYoutubePlayer()
                        }

                        override fun onError(
                            youTubePlayer: YouTubePlayer,
                            error: PlayerConstants.PlayerError
                        ) {
                            super.onError(youTubePlayer, error)
                            if (!this@PlayableItemDetailDialogFragment.isVisible || this@PlayableItemDetailDialogFragment.isRemoving || this@PlayableItemDetailDialogFragment.isDetached) return
                            // Only INVALID_PARAMETER_IN_REQUEST triggers another initYoutubePlayer
                            // call. Other errors are ignored here.
                            if (error == PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST) initYoutubePlayer(
                                true
                            )
                        }

                        override fun onStateChange(
                            youTubePlayer: YouTubePlayer,
                            state: PlayerConstants.PlayerState
                        ) {
                            super.onStateChange(youTubePlayer, state)
                            if (!this@PlayableItemDetailDialogFragment.isVisible || this@PlayableItemDetailDialogFragment.isRemoving || this@PlayableItemDetailDialogFragment.isDetached) return
                            // Any state other than cued or playing hides the view again. hasPlayed
                            // is never reset, so later calls resume instead of reloading.
                            if (state == PlayerConstants.PlayerState.VIDEO_CUED || state == PlayerConstants.PlayerState.PLAYING) {
                                youtubePlayerView.visibility = View.VISIBLE
                                hasPlayed = true
                            } else {
                                youtubePlayerView.visibility = View.INVISIBLE
                            }
                        }
                    })
                }
            }
            // Cleared only after the main-thread block finishes, so a new lookup cannot start
            // during player setup.
            isLoadingYoutube = false
        }

    }

    private fun refreshDimensionRatioHeight() {
        val aspectRatio = Utils.dimensionRatioToFloat(boxArtAspectRatio)
        if (aspectRatio > 1) {
            backgroundSetLayout.layoutParams.apply {
                // Height is min(320dp in px, 42% of the screen height) times (1/ratio)^0.15. For
                // example, at 2 px/dp on a 2000 px screen the base is min(640, 840) = 640. Ratio 2
                // gives 640 × 0.901 ≈ 577 px, and ratio 0.75 gives 640 × 1.044 ≈ 668 px.
                this.height = (( min(dpToPxConverter.convert(320f), 0.42f * displayHeightPixels)) * (1f / aspectRatio).pow(
                    0.15f /* do not let it goes too thin!*/
                )
                        ).toInt()
                // Assigning layoutParams back makes the view apply the new height.
                backgroundSetLayout.layoutParams = this
            }
        } else {
            backgroundSetLayout.layoutParams.apply {
                this.height = (( min(dpToPxConverter.convert(320f), 0.42f * displayHeightPixels)) * (1f / aspectRatio).pow(
                    0.15f /* do not let it goes too thin!*/
                )
                        ).toInt()
                backgroundSetLayout.layoutParams = this
            }
        }
    }

    private fun refreshPinButton() {
        val mergePlayableItems = mergePlayableItems
        when (mergePlayableItems) {
            true -> {
                val pinAndPlayWidget = pinAndPlayWidget
                // With merging on, the check uses the ids of the whole merged set, not just this
                // item.
                if (pinAndPlayWidget.isPlayableItemIdsInAPinAndPlayWidget(playableItemEntity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds)) {
                    // Move focus to the play button before hiding a focused pin button, so focus
                    // does not sit on a gone view.
                    if (pinButton.isFocused) playButton.requestFocus()
                    pinButton.visibility = View.GONE
                } else {
                    pinButton.visibility = View.VISIBLE
                    pinButton.setChipIconResource(R.drawable.outline_push_pin_24)
                    pinButton.text = getString(R.string.pin_item)
                }
            }
            false -> {
                val pinAndPlayWidget = pinAndPlayWidget
                if (pinAndPlayWidget.isPlayableItemIdInAPinAndPlayWidget(playableItemEntity.id)) {
                    if (pinButton.isFocused) playButton.requestFocus()
                    pinButton.visibility = View.GONE
                } else {
                    pinButton.visibility = View.VISIBLE
                    pinButton.setChipIconResource(R.drawable.outline_push_pin_24)
                    pinButton.text = getString(R.string.pin_item)
                }
            }
        }
    }

    private fun getScreenHeight(activity: Activity): Int {
        // API 30 and up read the current window bounds. Older versions fall back to the deprecated
        // real display metrics.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            windowMetrics.bounds.height()
        } else {
            @Suppress("DEPRECATION")
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)

            displayMetrics.heightPixels
        }
    }
}
