package com.beltazo.daijishou.dialog_fragments

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.switchMap
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play.PinAndPlayWidgetBuilder
import com.beltazo.daijishou.live_data.ConnectionLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.live_data.TripleLiveData
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.utils.getLanguageAndCountry
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.net.URLEncoder
import java.util.Locale

/**
 * Full-screen detail dialog for one playable item: preview video, play, favorite, pin and edit
 * actions, a RetroAchievements summary and a row of similar items.
 */
class PlayableItemDetailDialogFragment : DaijishouDialogFragment() {
    companion object {
        /**
         * Weight 750 (between bold and extra bold) needs the weight-based create, which exists
         * from API 28. Older versions fall back to plain bold.
         */
        private val typeface = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Typeface.create(null,750,false)
        }else{
            Typeface.defaultFromStyle(Typeface.BOLD)
        }
        /**
         * The entity is passed through arguments under this key, so the same key must be used
         * wherever the arguments are read.
         */
        fun newInstance(playableItemEntity: PlayableItemEntity)= PlayableItemDetailDialogFragment().apply {
            arguments=Bundle().apply {
                putParcelable("playableItemEntity",playableItemEntity)
            }
        }
    }

    private lateinit var detailScrollView: ScrollView
    private lateinit var background: ImageView
    private lateinit var root: ConstraintLayout
    private lateinit var titleTextView: TextView
    private lateinit var platformTextView: TextView
    private lateinit var platformDescriptionTextView: TextView
    private lateinit var genresTextView: TextView
    private lateinit var retroAchievementsTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var detailTextView: TextView
    private lateinit var thumbnail: ImageView
    private lateinit var gradientImageView: ImageView
    private lateinit var backgroundSetLayout: ConstraintLayout
    private lateinit var detailContainerLayout: ConstraintLayout
    private lateinit var placeholder: ImageView
    private lateinit var horizontalScrollView: HorizontalScrollView

    private lateinit var youtubePlayerView: YouTubePlayerView
    private lateinit var previewVideoButton: Chip
    private lateinit var playButton: Chip
    private lateinit var favoriteButton: Chip
    private lateinit var recentButton: Chip
    private lateinit var newlyButton: Chip
    private lateinit var editButton: Chip
    private lateinit var pinButton: Chip

    private lateinit var recentImageView: ImageView
    private lateinit var newlyImageView: ImageView
    private lateinit var favoriteImageView: ImageView

    private lateinit var similarItemsRecyclerView: DaijishouRecyclerView
    private lateinit var similarItemsRecyclerViewAdapter: PlayableItemDetailDialogFragment.SimilarListAdapter
    private lateinit var similarItemsRecyclerViewLayoutManager: DaijishouLinearLayoutManager

    private lateinit var similarItemsLayout: LinearLayout

    private var retroAchievementsGameRecord: RetroAchievementsGameRecordEntity?=null
    private lateinit var retroAchievementsSharedPreferences: SharedPreferences
    private lateinit var retroAchievementsLoginRequiredWitEmojiString: String
    private lateinit var retroAchievementsUnavailableWithEmojiString: String
    private lateinit var retroAchievementsDescriptionNewFormatString: String
    private lateinit var retroAchievementsDescriptionWithRatingFormatString: String

    private var youTubePlayer: YouTubePlayer? = null
    private var youtubeVideoId: String? = null

    private lateinit var playableItemEntity: PlayableItemEntity

    /**
     * doPlaying is whether the preview should currently be shown. hasPlayed becomes true after the
     * first delayed reveal and stops the automatic seeks.
     */
    private var doPlaying = false
    private var hasPlayed = false
    private var platformName: String? = null

    /**
     * Set elsewhere to ask for focus to return to the background set once the scroll view reaches
     * the top.
     */
    private var refocusOnScrolledToTop = false

    private var youTubePlayerCurrentSecond = 0.0F

    private var playPreviewVideo = false

    private var makePreviewVideoSounds = false

    /**
     * Starting value compared against in the connection observer below, so that the first emitted
     * type is acted on unless it equals this value.
     */
    private var connectionType = -42

    private val similarPlayableItemList = mutableListOf<PlayableItemEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val context = requireContext()
        val displayMetrics = resources.displayMetrics
        // Normalised to long side / short side so the check below behaves the same in portrait and
        // landscape. 1080x2400 gives 2.22 either way.
        var aspectRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels.toFloat()
        if (aspectRatio < 1) {
            aspectRatio = 1.0F / aspectRatio
        }
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // With attachToRoot set to true, inflate adds the layout to container and returns
        // container itself when container is non-null, so the lookups below search through it.
        val view = inflater.inflate(R.layout.fragment_playable_item_detail, container, true)
        root = view.findViewById(R.id.rounded_full_screen_dialog_root)
        detailScrollView = view.findViewById(R.id.playable_item_detail_scroll_view)
        titleTextView = view.findViewById(R.id.playable_item_detail_title_text_view)
        platformTextView = view.findViewById(R.id.playable_item_detail_platform_text_view)
        platformDescriptionTextView = view.findViewById(R.id.playable_item_detail_platform_description_text_view)
        genresTextView = view.findViewById(R.id.playable_item_detail_genres_text_view)
        retroAchievementsTextView = view.findViewById(R.id.playable_item_detail_retro_achievements_textview)
        descriptionTextView = view.findViewById(R.id.playable_item_detail_description_text_view)
        detailTextView = view.findViewById(R.id.playable_item_detail_detail_text_view)
        thumbnail = view.findViewById(R.id.playable_item_detail_thumbnail)
        gradientImageView = view.findViewById(R.id.playable_item_detail_content_grad)
        background = view.findViewById(R.id.rounded_full_screen_dialog_background)
        recentImageView = view.findViewById(R.id.playable_item_detail_recent_image_view)
        newlyImageView = view.findViewById(R.id.playable_item_detail_newly_image_view)
        favoriteImageView = view.findViewById(R.id.playable_item_detail_favorite_image_view)
        backgroundSetLayout = view.findViewById(R.id.playable_item_detail_background_set)
        detailContainerLayout = view.findViewById(R.id.rounded_full_screen_dialog_container)
        placeholder = view.findViewById(R.id.playable_item_detail_placeholder)
        horizontalScrollView = view.findViewById(R.id.player_associated_platforms_horizontal_scroll_view)
        previewVideoButton = view.findViewById(R.id.playable_item_detail_preview_video_button)
        playButton = view.findViewById(R.id.playable_item_detail_play_button)
        favoriteButton = view.findViewById(R.id.playable_item_detail_favorite_button)
        pinButton = view.findViewById(R.id.playable_item_detail_pin_button)
        recentButton = view.findViewById(R.id.playable_item_detail_recent_button)
        newlyButton = view.findViewById(R.id.playable_item_detail_newly_button)
        editButton = view.findViewById(R.id.playable_item_detail_edit_button)
        similarItemsRecyclerView = view.findViewById(R.id.playable_item_detail_similar_items_recycler_view)
        similarItemsRecyclerViewAdapter = SimilarListAdapter(similarPlayableItemList)
        similarItemsRecyclerViewLayoutManager = DaijishouLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        similarItemsLayout = view.findViewById(R.id.playable_item_detail_similar_items_layout)
        youtubePlayerView = view.findViewById(R.id.playable_item_detail_youtube_player_view)
        // The adapter holds this same list instance, so clearing it here also empties what the
        // adapter shows when the view is recreated.
        similarPlayableItemList.clear()

        // Editing is hidden in kiosk mode.
        editButton.visibility = if (isKioskMode()) View.GONE else View.VISIBLE
        // One-shot: after the scroll returns to the very top, focus goes back to the background
        // set and the flag is cleared.
        detailScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (refocusOnScrolledToTop) {
                if (detailScrollView.scrollY == 0) {
                    refocusOnScrolledToTop = false
                    backgroundSetLayout.requestFocus()
                }
            }
        }
        gradientImageView.visibility = View.GONE
        previewVideoButton.typeface = typeface
        playButton.setTypeface(null,Typeface.BOLD_ITALIC)
        favoriteButton.setTypeface(null,Typeface.BOLD)
        pinButton.setTypeface(null,Typeface.BOLD)
        recentButton.typeface = typeface
        newlyButton.typeface = typeface
        editButton.typeface = typeface
        // Ties the player view to this fragment's lifecycle so that it follows lifecycle changes.
        lifecycle.addObserver(youtubePlayerView)
        (detailContainerLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,getDpToPxConverter().convert(20F),0,0)
        similarItemsRecyclerViewLayoutManager.setFocusBoundEdge(false)
        similarItemsRecyclerViewLayoutManager.setFocusBoundStart(true)
        similarItemsRecyclerViewLayoutManager.setFocusBoundEnd(true)
        similarItemsRecyclerView.setLayoutManager(similarItemsRecyclerViewLayoutManager)
        similarItemsRecyclerView.setAdapter(similarItemsRecyclerViewAdapter)
        // 2.1111112 is 19 / 9. A 2400x1080 screen has a ratio of about 2.22, so the container is
        // held at 19:9 instead of stretching.
        if (aspectRatio > 2.1111112F) {
            (detailContainerLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "19:9"
            detailContainerLayout.requestLayout()
        }
        // Clips the player to its view outline, so its corners follow the container's shape.
        youtubePlayerView.clipToOutline = true
        youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            // Preview start point: a video shorter than 180 s jumps to its midpoint here, for
            // example 120 s seeks to 60 s. Longer videos are left to the 90 s seek on VIDEO_CUED.
            // Once hasPlayed is true, neither handler seeks again.
            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                super.onVideoDuration(youTubePlayer, duration)
                val halfDuration = duration / 2
                if (90F > halfDuration && !hasPlayed) {
                    youTubePlayer.seekTo(halfDuration)
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                // Restarts from the beginning when the video ends.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    youTubePlayer.seekTo(0F)
                } else if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
                    if (!hasPlayed) {
                        youTubePlayer.seekTo(90F)
                    }
                } else if (state == PlayerConstants.PlayerState.PLAYING) {
                    // The background image is swapped for the player only 1200 ms after playback
                    // starts. doPlaying is checked again inside the delay because it may have
                    // changed meanwhile. hasPlayed is set either way, which ends the automatic
                    // seeks.
                    if (!hasPlayed && doPlaying) {
                        Handler().postDelayed({
                            hasPlayed = true
                            if (doPlaying) {
                                if (background.visibility == View.VISIBLE) {
                                    background.visibility = View.GONE
                                }
                                if (youtubePlayerView.visibility != View.VISIBLE) {
                                    youtubePlayerView.visibility = View.VISIBLE
                                }
                            }
                        }, 1200)
                    }
                }
            }

            override fun onCurrentSecond(
                youTubePlayer: YouTubePlayer,
                second: Float,
            ) {
                super.onCurrentSecond(youTubePlayer, second)
                // Kept so the external link below can resume at the same point.
                youTubePlayerCurrentSecond = second
            }
        }, IFramePlayerOptions.Builder()
            .controls(0)
            .build())
        // If the video id was set before the player became ready, the video starts now. Before
        // this point, youTubePlayer is null and playback cannot begin.
        youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                this@PlayableItemDetailDialogFragment.youTubePlayer = youTubePlayer
                if (youtubeVideoId != null) {
                    playYoutubeVideo(youtubeVideoId!!)
                }
            }
        })
        // For D-pad navigation, the first visible similar item becomes the down target from the
        // detail text. It is updated after every scroll. When no view is laid out at that
        // position, the previous target is kept.
        similarItemsRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val position: Int = (similarItemsRecyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()
                val firstItemView = similarItemsRecyclerView.layoutManager!!.findViewByPosition(position)
                if (firstItemView!=null) {
                    detailTextView.nextFocusDownId = firstItemView.id
                }
            }
        })
        backgroundSetLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Focused elements grow to 103% and shrink back when focus leaves. Every button
                // below follows the same pattern.
                Utils.scaleView(view, 1F, 1.03F)
            } else {
                Utils.scaleView(view, 1.03F, 1F)
            }
        }
        playButton.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(view, 1F, 1.03F)
            } else {
                Utils.scaleView(view, 1.03F, 1F)
            }
        }
        favoriteButton.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(view, 1F, 1.03F)
            } else {
                Utils.scaleView(view, 1.03F, 1F)
            }
        }
        pinButton.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(view, 1F, 1.03F)
            } else {
                Utils.scaleView(view, 1.03F, 1F)
            }
        }
        previewVideoButton.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(view, 1F, 1.03F)
            } else {
                Utils.scaleView(view, 1.03F, 1F)
            }
        }
        recentButton.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(view, 1F, 1.03F)
            } else {
                Utils.scaleView(view, 1.03F, 1F)
            }
        }
        newlyButton.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(view, 1F, 1.03F)
            } else {
                Utils.scaleView(view, 1.03F, 1F)
            }
        }
        editButton.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(view, 1F, 1.03F)
            } else {
                Utils.scaleView(view, 1.03F, 1F)
            }
        }
        backgroundSetLayout.setOnClickListener {
            daijishouLibrary.play(activity, playableItemEntity) { }
        }
        retroAchievementsTextView.setOnClickListener {
            retroAchievementsGameRecord?.let {
                // A record without a name opens nothing. Otherwise the game dialog replaces this
                // one.
                if (it.name==null){
                    return@let
                }
                RetroAchievementsGameDialogFragment.newInstance(it.id, playableItemEntity)
                    .show(activity.supportFragmentManager, RetroAchievementsGameDialogFragment::class.java.name)
                dialog?.dismiss()
            }
        }
        playButton.setOnClickListener {
            daijishouLibrary.play(activity, playableItemEntity) { }
        }
        favoriteButton.setOnClickListener {
            daijishouLibrary.toggleIsPlayableItemFavorite(playableItemEntity)
        }
        pinButton.setOnClickListener {
            // With merged items, pin state covers the whole merged set. Creation passes only this
            // item's id, while removal passes every merged primary id. The button is refreshed at
            // once and again when the request completes.
            if (mergePlayableItems) {
                val fuseIds = playableItemEntity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds
                if (!pinAndPlayWidget.isPlayableItemIdsInAPinAndPlayWidget(fuseIds)) {
                    widgetManager.requestWidgetInstanceCreation((requireActivity() as AppCompatActivity),
                        PinAndPlayWidgetBuilder::class.java,
                        playableItemEntity.id
                    ) {
                        refreshPinButton()
                    }
                } else {
                    widgetManager.requestWidgetInstanceRemoval((requireActivity() as AppCompatActivity),PinAndPlayWidgetBuilder::class.java,fuseIds) {
                        refreshPinButton()
                    }
                }
            } else {
                if (!pinAndPlayWidget.isPlayableItemIdInAPinAndPlayWidget(playableItemEntity.id)) {
                    widgetManager.requestWidgetInstanceCreation((requireActivity() as AppCompatActivity),
                        PinAndPlayWidgetBuilder::class.java,
                        playableItemEntity.id
                    ) {
                        refreshPinButton()
                    }
                } else {
                    widgetManager.requestWidgetInstanceRemoval((requireActivity() as AppCompatActivity),PinAndPlayWidgetBuilder::class.java, playableItemEntity.id) {
                        refreshPinButton()
                    }
                }
            }
            refreshPinButton()
        }
        previewVideoButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=$youtubeVideoId&t=${youTubePlayerCurrentSecond.toInt()}")))
        }
        editButton.setOnClickListener {
            daijishouLibrary.editPlayableItem(requireActivity(),playableItemEntity)
        }
        detailTextView.setOnClickListener {
            // With no scraper keywords there is nothing to search for. Otherwise the query is the
            // first keyword, prettified, plus the platform name, URL-encoded as UTF-8, with
            // results in the device language and country.
            if (playableItemEntity.scraperKeywordList.isEmpty()){
                return@setOnClickListener
            }
            val query = URLEncoder.encode(daijishouLibrary.prettifyTitle(playableItemEntity.scraperKeywordList[0], false) + " " + platformName, "UTF-8")
            val locale = Locale.getDefault()
            startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://www.google.com/search?q=$query&hl=${getLanguageAndCountry(locale)}")))
        }
        similarItemsRecyclerViewAdapter.setOnItemClickListener { _, _, _, item ->
            newInstance(item).show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
            requireDialog().dismiss()
        }
        var firstTime = true
        refreshPlayableItem(playableItemEntity)
        playableItemDetailViewModel.selectedPlayableItem(playableItemEntity).observe(this) {
            // The first value was already shown by the refresh above
            if (firstTime) {
                firstTime = false
            } else {
                refreshPlayableItem(it)
            }
        }
        // Draws the platform synchronously so it is visible before the LiveData emits.
        playableItemEntity.attachedPlatformId?.let { platformId ->
            daijishouLibrary.getPlatformByIdStatically(platformId)?.let {
                refreshPlatform(it)
            }
        }
        // The static lookup above already drew the platform, so the first emission is skipped.
        // Later null values are ignored and keep the last platform shown.
        var platformFirstTime = true
        playableItemDetailViewModel.platformEntityLiveData.observe(this) {
            if (platformFirstTime) {
                platformFirstTime = false
            } else if (it != null) {
                refreshPlatform(it)
            }
        }
        playableItemDetailViewModel.selectedPlayableItemDescriptionLiveData.observe(this) {
            if (it != null) {
                // The description is HTML. A null description hides the view entirely.
                detailTextView.text = Html.fromHtml(it)
                detailTextView.visibility = View.VISIBLE
            } else {
                detailTextView.text = null
                detailTextView.visibility = View.GONE
            }
        }

        val retroAchievementsPreferencesLiveData = TripleLiveData(
            SharedPreferenceBooleanLiveData(getDefaultSharedPreferences(), "enable_retro_achievements", true),
            SharedPreferenceStringLiveData(retroAchievementsSharedPreferences, "username", null),
            SharedPreferenceStringLiveData(retroAchievementsSharedPreferences, "web_api_key", null)
        )
        retroAchievementsPreferencesLiveData.observe(viewLifecycleOwner) {
            // Only an explicit false hides the label. A null value keeps it visible.
            retroAchievementsTextView.visibility = if (it.first == false) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        var webApiKey: String? = null
        // Any change to the enabled flag, username or key replaces the record source. The key is
        // kept so that a null record can be shown as "login required" when there is no key, or as
        // "unavailable" when there is one.
        val retroAchievementsGameRecordLiveData = retroAchievementsPreferencesLiveData.switchMap {
            webApiKey = it.third
            playableItemDetailViewModel.getRetroAchievementsGameRecordLiveData(playableItemEntity, it.first, it.second, it.third)
        }
        retroAchievementsGameRecordLiveData.observe(viewLifecycleOwner) {
            this@PlayableItemDetailDialogFragment.retroAchievementsGameRecord=it
            retroAchievementsTextView.text = if (it == null) {
                if (webApiKey == null) {
                    retroAchievementsLoginRequiredWitEmojiString
                } else {
                    retroAchievementsUnavailableWithEmojiString
                }
            } else if (it.name != null && it.rating == null) {
                String.format(retroAchievementsDescriptionNewFormatString,
                    it.distinctPlayerCount,
                    getPlayerCountLabel(it.distinctPlayerCount),
                    it.unlockedAchievementsCount,
                    it.achievementsCount,
                    if (it.achievementsCount.toFloat() != 0F) {
                        it.unlockedAchievementsCount * 100F / it.achievementsCount
                    } else {
                        0F
                    }
                )
            } else if (it.name != null) {
                String.format(retroAchievementsDescriptionWithRatingFormatString,
                    it.rating,
                    it.ratingVotesCount,
                    it.unlockedAchievementsCount,
                    it.achievementsCount,
                    if (it.achievementsCount.toFloat() != 0F) {
                        it.unlockedAchievementsCount * 100F / it.achievementsCount
                    } else {
                        0F
                    }
                )
            } else {
                retroAchievementsUnavailableWithEmojiString
            }
        }

        // The emitted value itself is unused. Any change to the prettify setting recomputes the
        // title, which reads the preference itself.
        SharedPreferenceBooleanLiveData(PreferenceManager.getDefaultSharedPreferences(context), BooleanPreference.PRETTIFY_TITLES.key, BooleanPreference.PRETTIFY_TITLES.defaultValue).observe(this) {
            titleTextView.text = daijishouLibrary.prettifyTitleWithPreferences(playableItemEntity.name)
        }
        // Applies the preview setting immediately when a video id is known. Without an id, any
        // playback is stopped.
        SharedPreferenceBooleanLiveData(getDefaultSharedPreferences(), BooleanPreference.PLAY_PREVIEW_VIDEO.key, BooleanPreference.PLAY_PREVIEW_VIDEO.defaultValue).observe(this) {
            playPreviewVideo = it!!
            youtubeVideoId?.let {
                if (playPreviewVideo) {
                    playYoutubeVideo(it)
                } else {
                    stopYoutubeVideo()
                }
            }
            if (youtubeVideoId == null) {
                stopYoutubeVideo()
            }
        }
        // Defaults to sound on. The player may still be null here, in which case the setting is
        // only stored and the mute call is skipped.
        SharedPreferenceBooleanLiveData(getDefaultSharedPreferences(), "make_preview_video_sounds", true).observe(this) {
            makePreviewVideoSounds = it!!
            if (makePreviewVideoSounds) {
                youTubePlayer?.unMute()
            } else {
                youTubePlayer?.mute()
            }
        }
        // Reacts only when the connection type changes. Any type other than -1 loads the video if
        // previews are enabled. -1, or previews being off, stops it.
        ConnectionLiveData(context).observe(this) {
            if (connectionType != it) {
                connectionType = it!!
                if (connectionType != -1 && playPreviewVideo) {
                    loadYoutube(playableItemEntity)
                } else {
                    stopYoutubeVideo()
                }
            }
        }
        return view
    }
}
