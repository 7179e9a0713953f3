/*
 * Shows one playable item in a full-screen rounded dialog: box art over a snapshot, title and play
 * stats, genres, platform, a RetroAchievements summary, similar items and a YouTube preview.
 * newInstance stores the entity in the arguments. onCreate reads it along with strings, drawables
 * and preferences. onCreateView builds the views and wires clicks and focus, shows the entity once
 * through refreshPlayableItem, and then observes view-model and preference LiveData for later
 * changes. refreshPlatform sets the box-art ratio that refreshDimensionRatioHeight turns into a
 * height, while loadBoxArt may derive tint lists that the chips and SimilarListAdapter both read.
 * The preview runs through loadYoutube, which scrapes a video id on the IO dispatcher and hands it
 * to playYoutubeVideo on the main thread; doPlaying, hasPlayed and youTubePlayer are shared by
 * those methods, stopYoutubeVideo and the player listeners.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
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
import com.beltazo.daijishou.view_models.PlayableItemDetailViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.io.File
import java.io.FileInputStream
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.apache.commons.io.IOUtils

class PlayableItemDetailDialogFragment : DaijishouDialogFragment() {
    companion object {
        /**
         * Shared by every instance of the dialog. On API 28 and up it is the default family at
         * weight 750; below that it is the platform bold. It styles the preview, recent, newly and
         * edit chips.
         */
        private val typeface = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            Typeface.create(null, 750, false)
        else
            Typeface.defaultFromStyle(Typeface.BOLD)

        /**
         * The argument key must match the one onCreate reads. onCreate unwraps it with !!, so a
         * fragment built without this factory throws there.
         */
        fun newInstance(playableItemEntity: PlayableItemEntity): PlayableItemDetailDialogFragment {
            val fragment = PlayableItemDetailDialogFragment()
            val args = Bundle()
            args.putParcelable("playableItemEntity", playableItemEntity)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inner so that each bind can read the fragment's daijishouLibrary and the tint lists
     * loadBoxArt derives from the box art. It is built over similarPlayableItemList, which
     * refreshPlayableItem clears and refills in place. The same list instance therefore stays
     * behind the adapter, and notifyDataSetChanged is enough to show new contents.
     */
    inner class SimilarListAdapter(
        private val playableItemEntityList:List<PlayableItemEntity>
    ):DaijishouRecyclerView.Adapter<PlayableItemEntity>(playableItemEntityList){
        inner class ViewHolder(itemView:View): DaijishouRecyclerView.Adapter<PlayableItemEntity>.ViewHolder(itemView){
            private val firstLine: TextView = itemView.findViewById(R.id.list_item_log_record_first_line)
            private val secondLine: TextView = itemView.findViewById(R.id.list_item_log_record_second_line)
            private val recentImageView: ImageView = itemView.findViewById(R.id.similar_list_item_recent_image_view)
            private val newlyImageView: ImageView = itemView.findViewById(R.id.similar_list_item_newly_image_view)
            private val favoriteImageView: ImageView = itemView.findViewById(R.id.similar_list_item_favorite_image_view)
            override fun onBind(
                position: Int,
                item: PlayableItemEntity
            ) {
                // The tint lists stay null until loadBoxArt derives colours with auto theme colour
                // on. loadBoxArt sets colorThemeTintList and colorOnThemeTintList in the same
                // block, so the !! on the second holds once the first is non-null. Without auto
                // theme colour the label keeps its layout colours.
                if (colorThemeTintList!=null){
                    secondLine.backgroundTintList = colorThemeTintList!!
                    secondLine.setTextColor(colorOnThemeTintList!!)
                }
                firstLine.text = daijishouLibrary.prettifyTitleWithPreferences(item.name)
                // With no attached platform, or none found by the lookup, the second line keeps
                // whatever text the recycled row already had.
                item.attachedPlatformId?.let {attachedPlatformId->
                    daijishouLibrary.getPlatformByIdStatically(attachedPlatformId)?.let {
                        // The full platform name is used only when it has no character outside
                        // letters, digits and whitespace and is at most 12 characters long;
                        // otherwise the short name is shown in upper case. For example, "Game Box
                        // 64" (11 characters) is shown as is, while "Alpha/Beta" falls back to the
                        // short name because of the slash.
                        secondLine.text = if (
                            !"[^0-9a-zA-Z\\s]+".toRegex().containsMatchIn(it.name)
                            && it.name.length<=12
                        ) it.name else it.shortname.uppercase(Locale.ROOT)
                    }
                }
                //判断最近游玩
                val recentMilliSecondsThreshold = System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds
                // A lastPlayedTimestamp later than now minus the recent duration shows the recent
                // badge. A null timestamp hides it through the run branch.
                item.lastPlayedTimestamp?.time?.let{
                    recentImageView.visibility = if (it>recentMilliSecondsThreshold) View.VISIBLE else View.GONE
                }?:run{
                    recentImageView.visibility = View.GONE
                }

                //判断新游戏
                val newlyMilliSecondsThreshold = System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds
                // addedDateTimestamp is non-null here, so the newly badge depends only on whether
                // the item was added within the newly duration.
                item.addedDateTimestamp.time.let {
                    newlyImageView.visibility = if (it>newlyMilliSecondsThreshold) View.VISIBLE else View.GONE
                }

                //判断收藏
                favoriteImageView.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
            }

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_similar_playable_item,viewGroup,false))
        }


        /**
         * Ids equal positions, so an id names a slot in the list rather than a particular item.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }

    /**
     * Set when playYoutubeVideo starts loading a preview and cleared by stopYoutubeVideo. The
     * delayed PLAYING handler reveals the player only while it is still set.
     */
    private var doPlaying: Boolean = false
    /**
     * Marks that the current preview has played at least once. While it is false, cued videos and
     * short durations seek to the preview point. stopYoutubeVideo clears it.
     */
    private var hasPlayed: Boolean = false
    /**
     * Set by onBackPressed when it scrolls the detail view back up. The scroll listener clears it
     * and focuses the box-art area once scrollY reaches zero.
     */
    private var refocusOnScrolledToTop: Boolean = false
    /**
     * Stays true for the rest of this instance, so the viewed event is registered only on the
     * first onCreate of this instance.
     */
    private var playableItemViewedEventRegistered: Boolean = false

    private lateinit var root: ConstraintLayout
    private lateinit var detailContainerLayout: ConstraintLayout
    private lateinit var detailScrollView: ScrollView
    private lateinit var gradientImageView: ImageView
    private lateinit var background: ImageView
    private lateinit var backgroundSetLayout: ConstraintLayout
    private lateinit var thumbnail: ImageView
    private lateinit var placeholder: ImageView
    private lateinit var isFavoriteDrawable: Drawable
    private lateinit var isNotFavoriteDrawable: Drawable
    private lateinit var favoriteImageView: ImageView
    private lateinit var newlyImageView: ImageView
    private lateinit var recentImageView: ImageView
    private lateinit var pinButton: Chip
    private lateinit var playButton: Chip
    private lateinit var favoriteButton: Chip
    private lateinit var editButton: Chip
    private lateinit var previewVideoButton: Chip
    private lateinit var newlyButton: Chip
    private lateinit var recentButton: Chip
    private lateinit var titleTextView: TextView
    private lateinit var detailTextView: TextView
    private lateinit var descriptionTextView: TextView
    // theme colours taken from the box art
    private var colorThemeTintList: ColorStateList? = null
    private var colorOnThemeTintList: ColorStateList? = null
    private var colorIconThemeTintList: ColorStateList? = null
    private lateinit var youtubePlayerView: YouTubePlayerView
    /**
     * Null until the player view reports ready. Every use goes through ?. or is assigned first, so
     * calls made before then do nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Latest playback position reported by the player. It is used as the t parameter of the link
     * that the preview chip opens, and stopYoutubeVideo resets it.
     */
    private var youTubePlayerCurrentSecond: Float = 0f
    /**
     * Written by playYoutubeVideo and also by the scrape in loadYoutube, which assigns it from an
     * IO thread.
     */
    internal var youtubeVideoId: String? = null
    private lateinit var horizontalScrollView: HorizontalScrollView
    private val playableItemDetailViewModel: PlayableItemDetailViewModel by activityViewModels()
    internal lateinit var playableItemEntity: PlayableItemEntity
    internal lateinit var retroAchievementsTextView: TextView
    private var retroAchievementsRefreshing: Boolean = false
    private var retroAchievementsGameId: Long? = null
    /**
     * The last record emitted by the game-record LiveData. The achievements text opens the game
     * dialog only when a record is present and has a name.
     */
    private var retroAchievementsGameRecord: RetroAchievementsGameRecordEntity? = null
    private var retroAchievementsNextRefreshDate: Date? = null

    private lateinit var similarItemsLayout: LinearLayout
    private lateinit var similarItemsRecyclerView: DaijishouRecyclerView
    private lateinit var similarItemsRecyclerViewAdapter: SimilarListAdapter
    private lateinit var similarItemsRecyclerViewLayoutManager: DaijishouLinearLayoutManager
    /**
     * Mirrors the preview-video preference. It is set in onCreate, updated by its LiveData
     * observer, and checked by playYoutubeVideo and by the connection observer.
     */
    private var playPreviewVideo: Boolean = true
    private var makePreviewVideoSounds: Boolean = true
    /**
     * Empty until refreshPlatform runs. It is appended to the web-search query built when the
     * detail text is clicked.
     */
    private var platformName: String = ""
    private lateinit var platformTextView: TextView
    private lateinit var platformDescriptionTextView: TextView
    /**
     * Makes loadYoutube return at once while a scrape is already in flight.
     */
    private var isLoadingYoutube: Boolean = false
    private lateinit var genresTextView: TextView
    /**
     * An aspect-ratio string in the form taken by ConstraintLayout's dimensionRatio.
     * refreshPlatform replaces it, and refreshDimensionRatioHeight turns it into a height.
     */
    private var boxArtAspectRatio: String = "1:1"


    // Similar items
    private val similarPlayableItemList = mutableListOf<PlayableItemEntity>()
    /**
     * The screen height in pixels from getScreenHeight. It caps the box-art height in
     * refreshDimensionRatioHeight.
     */
    private var displayHeightPixels: Int = 0
    private var boxArtAspectRatioFloat: Float = 1f

    // StringProvider
    private lateinit var addFavoriteString: String
    private lateinit var isFavoriteString: String
    private lateinit var descriptionFormatString: String
    internal lateinit var retroAchievementsRefreshingString: String
    private lateinit var retroAchievementsUnavailableWithEmojiString: String
    internal lateinit var retroAchievementsLoginRequiredWitEmojiString: String
    private lateinit var retroAchievementsLoginRequiredDetailString: String
    private lateinit var retroAchievementsDescriptionFormatString: String
    private lateinit var retroAchievementsDescriptionWithPlayerCountFormatString: String
    private lateinit var retroAchievementsDescriptionWithRatingFormatString: String
    private lateinit var retroAchievementsDescriptionNewFormatString: String
    private lateinit var retroAchievementsUnavailableString: String
    /**
     * Resolved on first use, which happens in getPlayerCountLabel once the fragment is attached,
     * so getString has a context.
     */
    private val retroAchievementsGame0PlayerString by lazy { getString(R.string.retro_achievements_game_0_distinct_player) }
    private val retroAchievementsGameMoreThan64PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_64_distinct_players) }
    private val retroAchievementsGameMoreThan128PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_128_distinct_players) }
    private val retroAchievementsGameMoreThan256PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_256_distinct_players) }
    private val retroAchievementsGameMoreThan512PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_512_distinct_players) }
    private val retroAchievementsGameMoreThan1024PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_1024_distinct_players) }
    private val retroAchievementsGameMoreThan2048PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_2048_distinct_players) }
    private val retroAchievementsGameMoreThan4096PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_4096_distinct_players) }
    private val retroAchievementsGameMoreThan8192PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_8192_distinct_players) }
    private val retroAchievementsGameMoreThan16384PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_16384_distinct_players) }

    /**
     * Looked up once on first use. If widgetManager holds no builder under this class, the cast to
     * a non-null type throws.
     */
    private val pinAndPlayWidget: PinAndPlayWidgetBuilder by lazy {widgetManager.widgetBuilders[PinAndPlayWidgetBuilder::class.java] as PinAndPlayWidgetBuilder }
    private lateinit var retroAchievementsSharedPreferences: SharedPreferences
    /**
     * Read once per fragment on first use, so this value does not follow a change of the merge
     * preference while the dialog is open.
     */
    private val mergePlayableItems by lazy{
        defaultSharedPreferences.getBoolean("merge_playable_items", true)
    }
    private lateinit var boxArtAspectRatioList: List<String>
    private lateinit var screenAspectRatioList: List<String>
    /**
     * The connection observer acts only when an emission differs from the stored value. The first
     * emission that differs from this starting value therefore triggers a load or a stop.
     */
    private var connectionType = -42
    private lateinit var noneString: String

    // views of the title block, which the current layout does not hold
    private lateinit var nameTitle: TextView
    private lateinit var mergedNameTitle: TextView
    private lateinit var platformTitle: TextView
    private lateinit var websiteQueryButton: Chip
    private lateinit var emulatorQueryButton: Chip
    private lateinit var contentView: View
    private lateinit var rootView: View



    /**
     * Runs before onCreateView and fills the strings, drawables, preference values and
     * playableItemEntity that the view setup and refreshPlayableItem read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        val bundle = requireArguments()
        val activity = requireActivity()

        noneString = getString(R.string.none_lowercase)

        addFavoriteString = getString(R.string.add_favorite)
        isFavoriteString = getString(R.string.is_favorite)

        // The prefix is placed before a format string that refreshPlayableItem fills with the
        // relative last-played time and the play count.
        descriptionFormatString =
            "\uD83D\uDD51 " + getString(R.string.playable_item_subtitle_format)

        retroAchievementsUnavailableString =
            getString(R.string.retro_achievements_achievement_unavailable)

        retroAchievementsUnavailableWithEmojiString =
            getString(R.string.retro_achievements_achievement_unavailable_with_emoji)

        retroAchievementsRefreshingString =
            getString(R.string.retro_achievements_refreshing)

        retroAchievementsLoginRequiredWitEmojiString =
            getString(R.string.retro_achievements_login_required_with_emoji)

        retroAchievementsLoginRequiredDetailString =
            getString(R.string.retro_achievements_login_required_detail)

        retroAchievementsDescriptionFormatString =
            getString(R.string.retro_achievements_game_description_format)

        retroAchievementsDescriptionNewFormatString =
            getString(R.string.retro_achievements_game_description_new_format)

        retroAchievementsDescriptionWithPlayerCountFormatString =
            getString(R.string.retro_achievements_game_description_with_player_count_format)

        retroAchievementsDescriptionWithRatingFormatString =
            getString(R.string.retro_achievements_game_rating_format)


        // The !! makes a missing drawable fail here at creation rather than later, when
        // refreshPlayableItem sets the favorite icon.
        isFavoriteDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_round_favorite_24,
            context.theme
        )!!

        isNotFavoriteDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_round_favorite_border_24,
            context.theme
        )!!

        // Indexed by a platform's boxArtAspectRatioId in refreshPlatform, so the order of the
        // resource array defines what each id means.
        boxArtAspectRatioList =
            resources.getStringArray(R.array.box_art_aspect_ratio_array).toList()
        screenAspectRatioList =
            resources.getStringArray(R.array.screen_aspect_ratio_array).toList()

        playPreviewVideo = defaultSharedPreferences.getBoolean(
            BooleanPreference.PLAY_PREVIEW_VIDEO.key,
            BooleanPreference.PLAY_PREVIEW_VIDEO.defaultValue
        )

        makePreviewVideoSounds = defaultSharedPreferences.getBoolean(
            BooleanPreference.MAKE_PREVIEW_VIDEO_SOUNDS.key,
            BooleanPreference.MAKE_PREVIEW_VIDEO_SOUNDS.defaultValue
        )

        // The next-refresh date starts at the current time, and the refreshing flag starts
        // cleared.
        retroAchievementsNextRefreshDate = Date()
        retroAchievementsRefreshing = false

        // API 33 and up use the typed lookup; older versions use the untyped one. In both cases
        // the !! throws if the argument is absent.
        playableItemEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("playableItemEntity", PlayableItemEntity::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("playableItemEntity")!!
        }

        retroAchievementsSharedPreferences = retroAchievementsManager.retroAchievementsSharedPreferences

        // Needs the activity's window manager, so it is read here, where requireActivity succeeds.
        displayHeightPixels = getScreenHeight(activity)

        retroAchievementsManager = (requireActivity().application as DaijishouApplication).retroAchievementsManager

        // Registration happens once per instance; the flag prevents a repeat if this code runs
        // again.
        if (!playableItemViewedEventRegistered) {
            daijishouLibrary.apply {
                registerPlayableItemViewedEvent(playableItemEntity)
                playableItemViewedEventRegistered = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val context = requireContext()
        val displayMetrics = resources.displayMetrics
        // Long side over short side, whatever the orientation. A 1080 by 2400 pixel display gives
        // 2400 / 1080 ≈ 2.22 in portrait and in landscape.
        var aspectRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels.toFloat()
        if (aspectRatio < 1) {
            aspectRatio = 1.0F / aspectRatio
        }
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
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
        // The adapter and the field share one list instance, so the clear below also empties what
        // the adapter shows.
        similarItemsRecyclerViewAdapter = SimilarListAdapter(similarPlayableItemList)
        similarItemsRecyclerViewLayoutManager = DaijishouLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        similarItemsLayout = view.findViewById(R.id.playable_item_detail_similar_items_layout)
        youtubePlayerView = view.findViewById(R.id.playable_item_detail_youtube_player_view)
        similarPlayableItemList.clear()

        // After this point, kiosk changes are handled by onKioskMode and onNoneKioskMode.
        editButton.visibility = if (isKioskMode()) View.GONE else View.VISIBLE
        // Moves focus back to the box art only on the scroll that reaches the top after
        // onBackPressed set the flag. Ordinary scrolling leaves focus alone.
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
        // Registered as a lifecycle observer so the player view follows this fragment's lifecycle.
        lifecycle.addObserver(youtubePlayerView)
        (detailContainerLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,dpToPxConverter.convert(20F),0,0)
        similarItemsRecyclerViewLayoutManager.focusBoundEdge = false
        similarItemsRecyclerViewLayoutManager.focusBoundStart = true
        similarItemsRecyclerViewLayoutManager.focusBoundEnd = true
        similarItemsRecyclerView.setLayoutManager(similarItemsRecyclerViewLayoutManager)
        similarItemsRecyclerView.setAdapter(similarItemsRecyclerViewAdapter)
        // Above 19/9 (≈ 2.1111) the container is held to a 19:9 ratio. The 2.22 example qualifies,
        // while a 1080 by 1920 display (≈ 1.78) keeps the layout's own ratio.
        if (aspectRatio > 2.1111112F) {
            (detailContainerLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "19:9"
            detailContainerLayout.requestLayout()
        }
        youtubePlayerView.clipToOutline = true
        // This listener shapes how the preview plays: where it starts, how it loops, and when the
        // snapshot gives way to the video. The player is built with controls(0), so it shows no
        // controls of its own.
        youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                super.onVideoDuration(youTubePlayer, duration)
                // A 120 s video has a half of 60 s, which is below 90, so before the first play it
                // seeks to 60 s. A 300 s video has a half of 150 s and keeps the 90 s start that
                // playYoutubeVideo loads with.
                val halfDuration = duration / 2
                if (90F > halfDuration && !hasPlayed) {
                    youTubePlayer.seekTo(halfDuration)
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                // A finished video jumps back to 0 so it starts over. A cued video that has not
                // yet played seeks to 90 s.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    youTubePlayer.seekTo(0F)
                } else if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
                    if (!hasPlayed) {
                        youTubePlayer.seekTo(90F)
                    }
                } else if (state == PlayerConstants.PlayerState.PLAYING) {
                    // The snapshot stays in front for 1200 ms after playback starts before the
                    // player is shown. doPlaying is checked again inside the delay, so a stop
                    // during that time keeps the player hidden. hasPlayed is set in either case.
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
                youTubePlayerCurrentSecond = second
            }
        }, IFramePlayerOptions.Builder()
            .controls(0)
            .build())
        // The scrape in loadYoutube and player readiness can finish in either order. This call
        // plays the id when the scrape finished first; loadYoutube plays it when the player was
        // ready first.
        youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                this@PlayableItemDetailDialogFragment.youTubePlayer = youTubePlayer
                if (youtubeVideoId != null) {
                    playYoutubeVideo(youtubeVideoId!!)
                }
            }
        })
        // After each scroll-state change, D-pad down from the detail text is pointed at the first
        // visible similar item, so focus lands on what is on screen. When that view cannot be
        // found, the previous target stays.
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
        // Each focusable element here scales to 103% when it gains focus and back to 100% when it
        // loses it.
        backgroundSetLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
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
        // Clicking the box-art area plays the item, the same as the play chip does.
        backgroundSetLayout.setOnClickListener {
            daijishouLibrary.play(activity, playableItemEntity) { }
        }
        // Does nothing until a record with a name has arrived. After that it replaces this dialog
        // with the RetroAchievements game dialog for the record's id.
        retroAchievementsTextView.setOnClickListener {
            retroAchievementsGameRecord?.let {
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
        // The chip is not updated here. Its icon and text are set only in refreshPlayableItem.
        favoriteButton.setOnClickListener {
            daijishouLibrary.toggleIsPlayableItemFavorite(playableItemEntity)
        }
        pinButton.setOnClickListener {
            // With merging on, pin state is checked against every primary id of the merged set.
            // Creation passes only this item's id, while removal passes the whole set.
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
            // The chip is refreshed at once here and again when each request's callback runs.
            refreshPinButton()
        }
        previewVideoButton.setOnClickListener {
            // At 37.8 s the link gets t=37, because toInt drops the fraction.
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=$youtubeVideoId&t=${youTubePlayerCurrentSecond.toInt()}")))
        }
        editButton.setOnClickListener {
            daijishouLibrary.editPlayableItem(requireActivity(),playableItemEntity)
        }
        detailTextView.setOnClickListener {
            // With no keywords there is nothing to search for, so the click is ignored.
            if (playableItemEntity.scraperKeywordList.isEmpty()){
                return@setOnClickListener
            }
            // The query is the first keyword, prettified, plus a space and platformName,
            // URL-encoded as UTF-8. Before refreshPlatform runs, platformName is empty and the
            // query ends with the encoded space. The hl parameter comes from the default locale.
            val query = URLEncoder.encode(daijishouLibrary.prettifyTitle(playableItemEntity.scraperKeywordList[0], false) + " " + platformName, "UTF-8")
            val locale = Locale.getDefault()
            startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://www.google.com/search?q=$query&hl=${getLanguageAndCountry(locale)}")))
        }
        // Opens a detail dialog for the tapped item and dismisses this one.
        similarItemsRecyclerViewAdapter.onItemClickListener = { _, _, _, item ->
            newInstance(item).show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
            requireDialog().dismiss()
        }
        // The first value was already shown by the refresh below
        val firstTime = Ref.BooleanRef().apply { element = true }
        // refreshPlayableItem runs before the observer is attached, so the view shows the argument
        // entity at once.
        refreshPlayableItem(playableItemEntity)
        playableItemDetailViewModel.selectedPlayableItem(playableItemEntity).observe(this, PlayableItemRefreshCallback(firstTime, this))
        // The platform is first shown from a direct lookup. The observer below skips its first
        // emission because this lookup already covered it, and later non-null emissions refresh
        // it. With no attached platform, that first emission is still skipped.
        playableItemEntity.attachedPlatformId?.let { platformId ->
            daijishouLibrary.getPlatformByIdStatically(platformId)?.let {
                refreshPlatform(it)
            }
        }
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
                // The description is rendered as HTML. A null value clears and hides the text
                // view.
                detailTextView.text = Html.fromHtml(it)
                detailTextView.visibility = View.VISIBLE
            } else {
                detailTextView.text = null
                detailTextView.visibility = View.GONE
            }
        }

        // Combines the enable switch, the stored web API key and the username, so the achievements
        // views react when any of the three changes.
        val retroAchievementsPreferencesLiveData = TripleLiveData(
            SharedPreferenceBooleanLiveData(defaultSharedPreferences, "enable_retro_achievements", true),
            SharedPreferenceStringLiveData(retroAchievementsSharedPreferences, "web_api_key", null),
            SharedPreferenceStringLiveData(retroAchievementsSharedPreferences, "username", null)
        )
        retroAchievementsPreferencesLiveData.observe(viewLifecycleOwner) {
            // Only an explicit false hides the text; a null flag leaves it visible.
            retroAchievementsTextView.visibility = if (it.first == false) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // A box shared with the switchMap lambda. When no record arrives, the observer below reads
        // it to choose between the login-required text and the unavailable text.
        val webApiKey = Ref.ObjectRef<String?>()
        val retroAchievementsGameRecordLiveData = retroAchievementsPreferencesLiveData.switchMap(TripleToGameRecordLambda(webApiKey, this))
        retroAchievementsGameRecordLiveData.observe(viewLifecycleOwner) {
            this@PlayableItemDetailDialogFragment.retroAchievementsGameRecord=it
            // With no record, the text is login required when the key box is empty and unavailable
            // otherwise. A named record without a rating uses the new-game format with player
            // count and label. A named record with a rating uses the rating format. A record
            // without a name is shown as unavailable.
            retroAchievementsTextView.text = if (it == null) {
                if (webApiKey.element == null) {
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
                        // The guard gives a game with no achievements 0 percent instead of
                        // dividing by zero. For example, 12 unlocked of 48 gives 12 * 100 / 48 =
                        // 25.0.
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

        // Runs on the first emission too, so the title is rendered with the current prettify
        // setting and again whenever that setting changes.
        SharedPreferenceBooleanLiveData(PreferenceManager.getDefaultSharedPreferences(context), BooleanPreference.PRETTIFY_TITLES.key, BooleanPreference.PRETTIFY_TITLES.defaultValue).observe(this) {
            titleTextView.text = daijishouLibrary.prettifyTitleWithPreferences(playableItemEntity.name)
        }
        // With a known video id the toggle plays or stops it; with none it stops, which keeps the
        // preview chip and player hidden. The !! expects a non-null value.
        SharedPreferenceBooleanLiveData(defaultSharedPreferences, BooleanPreference.PLAY_PREVIEW_VIDEO.key, BooleanPreference.PLAY_PREVIEW_VIDEO.defaultValue).observe(this) {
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
        // Applies the sound preference to a ready player at once. Without a player,
        // playYoutubeVideo applies it when the video loads.
        SharedPreferenceBooleanLiveData(defaultSharedPreferences, "make_preview_video_sounds", true).observe(this) {
            makePreviewVideoSounds = it!!
            if (makePreviewVideoSounds) {
                youTubePlayer?.unMute()
            } else {
                youTubePlayer?.mute()
            }
        }
        // Reacts only when the connection type changes. Any type other than CONNECTION_NONE loads
        // the video if previews are enabled. CONNECTION_NONE, or previews being off, stops it.
        ConnectionLiveData(context).observe(this) {
            if (connectionType != it) {
                connectionType = it!!
                if (connectionType != ConnectionLiveData.CONNECTION_NONE && playPreviewVideo) {
                    loadYoutube(playableItemEntity)
                } else {
                    stopYoutubeVideo()
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val dialog = requireDialog()
        super.onViewCreated(view, savedInstanceState)
       // The root view takes focus right away; the box-art area takes it later through the delayed
       // post below.
       view.requestFocus()
        (root.layoutParams as FrameLayout.LayoutParams).setMargins(
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f)
        )

        // The window background is made transparent so that only the rounded drawable on root,
        // inset 12 dp on each side, is drawn.
        root.background = ResourcesCompat.getDrawable(resources, R.drawable.roundest_full_screen_dialog,context.theme)!!
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        backgroundSetLayout.requestLayout()
        dialog.window?.setWindowAnimations(R.style.FullScreenDialogAnimation)
        // Focus moves to the box-art area after the system's short animation time, once the window
        // animation has had that long to run.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                backgroundSetLayout.requestFocus()
            },
            resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }




    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // The window is stretched to the full screen and given the full-screen flag each time the
        // fragment starts.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onResume() {
        super.onResume()
        // Pushes the window's attributes to its decor view again, so the size and flags set in
        // onStart are applied.
        val window = requireDialog().window!!
        val windowManager = window.windowManager
        // The host must be MainActivity; for any other activity the cast throws.
        windowManager.updateViewLayout(window.decorView, window.attributes)
        (activity as MainActivity).setAndroidPDialogFixStopKeyDispatching(false)
    }
    // Shows the given item: title, description, genres, favorite/recent/newly badges,
    // similar items and preview media.
    fun refreshPlayableItem(newPlayableItemEntity: PlayableItemEntity) {
        // The previous entity is kept so the end of this method can decide whether the preview
        // video must be fetched again.
        val oldPlayableItemEntity = playableItemEntity
        playableItemEntity = newPlayableItemEntity

        // Merged info is injected before any mergedInfo field below is read.
        if (mergePlayableItems) {
            daijishouLibrary.injectPlayableItemWithMergedInfo(newPlayableItemEntity)
        }

        // The index path is built by plain concatenation, so previewMediaPath must end with a
        // separator. Without the file a default index is used, and malformed JSON makes
        // decodeFromString throw.
        val previewMediaIndexPath = "${newPlayableItemEntity.previewMediaPath}index.json"
        var previewMediaIndexObj: PlayableItemPreviewMediaIndex? = null
        if (File(previewMediaIndexPath).exists()) {
            val indexStr = FileInputStream(previewMediaIndexPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
            previewMediaIndexObj = Json.decodeFromString(PlayableItemPreviewMediaIndex.serializer(), indexStr)
        } else {
            previewMediaIndexObj = PlayableItemPreviewMediaIndex()
        }

        // These are the cut-off dates: a time after recentTime counts as recently played, and a
        // time after newlyTime counts as newly added.
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)

        titleTextView.text = daijishouLibrary.prettifyTitleWithPreferences(newPlayableItemEntity.name)
        titleTextView.isSelected = true

        if (mergePlayableItems) {
            // The relative time's first letter is lowercased so it reads inside the sentence, and
            // an item never played shows noneString. Merged mode uses the merged last-played time
            // and the merged play count.
            val playedTimeString = newPlayableItemEntity.mergedInfo.mergedLastPlayedTimestamp?.let { Utils.getRelativeTimeString(it.time).replaceFirstChar { c -> c.lowercase() } } ?: noneString
            val descriptionString = String.format(descriptionFormatString, playedTimeString, newPlayableItemEntity.mergedInfo.mergedPlayedCount)
            descriptionTextView.text = descriptionString
        } else {
            val playedTimeString = newPlayableItemEntity.lastPlayedTimestamp?.let { Utils.getRelativeTimeString(it.time).replaceFirstChar { c -> c.lowercase() } } ?: noneString
            val descriptionString = String.format(descriptionFormatString, playedTimeString, newPlayableItemEntity.playCount)
            descriptionTextView.text = descriptionString
        }

        val genreIdList = daijishouLibrary.getGenreIdsByPlayableItemIdStatically(newPlayableItemEntity.id)
        // Unknown ids fall back to the unknown-genre name. With no genres, the text view keeps its
        // previous text.
        if (genreIdList.isNotEmpty()) {
            val genreNameList = genreIdList.map { getString(Genres.genres[it]?.nameStringId ?: R.string.unknown_genre_name) }
            genresTextView.text = genreNameList.joinToString(" \u2022 ")
        }

        if (mergePlayableItems) {
            // Merged mode uses the merged set's favorite state, and otherwise the item's own flag.
            // The same choice drives the icon, the chip text and the badge below.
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

        // A null timestamp hides both recent views. Otherwise both are shown only when the
        // timestamp is after recentTime.
        if (lastPlayedTimestamp != null) {
            recentButton.visibility = if (lastPlayedTimestamp.after(recentTime)) View.VISIBLE else View.GONE
            recentImageView.visibility = if (lastPlayedTimestamp.after(recentTime)) View.VISIBLE else View.GONE
        } else {
            recentButton.visibility = View.GONE
            recentImageView.visibility = View.GONE
        }

        val sharedPref = defaultSharedPreferences
        // Similar items first pass through the merge preferences. With merging on, entries in the
        // same merged set as this item are dropped, which also removes the item itself. With
        // merging off, every returned item is kept.
        if (sharedPref.getBoolean(BooleanPreference.SHOW_SIMILAR_ITEMS.key, BooleanPreference.SHOW_SIMILAR_ITEMS.defaultValue)) {
            val allPlayableItems = daijishouLibrary.getSimilarPlayableItems(newPlayableItemEntity).toTypedArray()
            val accessiblePlayableItems = daijishouLibrary.getMergedPlayableItemsWithPreferences(*allPlayableItems)
            val similarItemList = mutableListOf<PlayableItemEntity>()
            for (i in accessiblePlayableItems) {
                if (i.disjointSetPrimaryPlayableItemId != newPlayableItemEntity.disjointSetPrimaryPlayableItemId || !mergePlayableItems) {
                    similarItemList.add(i)
                }
            }
            similarItemsLayout.visibility = if (similarItemList.isEmpty()) View.GONE else View.VISIBLE
            similarPlayableItemList.clear()
            similarPlayableItemList.addAll(similarItemList)
            // The list is replaced in place, and the row scrolls back to its start for the new
            // item.
            similarItemsRecyclerViewAdapter.notifyDataSetChanged()
            similarItemsRecyclerView.scrollToPosition(0)
        } else {
            similarItemsLayout.visibility = View.GONE
        }

        // Merged mode uses the merged added date. The newly chip and badge are shown only when
        // that date is after newlyTime.
        val addedTimestamp = if (mergePlayableItems) newPlayableItemEntity.mergedInfo.mergedAddedDateTimestamp else newPlayableItemEntity.addedDateTimestamp
        newlyButton.visibility = if (addedTimestamp.after(newlyTime)) View.VISIBLE else View.GONE
        newlyImageView.visibility = if (addedTimestamp.after(newlyTime)) View.VISIBLE else View.GONE

        // Both paths join the media directory with paths taken from the index. The !! holds
        // because both branches above assign an index.
        loadBoxArt("${newPlayableItemEntity.previewMediaPath}${previewMediaIndexObj!!.boxArtPath}")
        loadBackground("${newPlayableItemEntity.previewMediaPath}${previewMediaIndexObj.snapshotPath}")

        // The preview is fetched again only for a different item or when no video id is known, so
        // a re-emission of the same item does not restart a running preview.
        if (oldPlayableItemEntity.id != newPlayableItemEntity.id || youtubeVideoId == null) {
            loadYoutube(newPlayableItemEntity)
        }

        recentButton.requestLayout()
        newlyButton.requestLayout()
    }


    /**
     * Called with the platform found by direct lookup and with later view-model emissions.
     */
    fun refreshPlatform(platform: PlatformEntity) {
        logger.debug(this, "refreshPlatform")

        // Stored for the web-search query built when the detail text is clicked.
        platformName = platform.name

        platformTextView.text = platform.shortname.uppercase()
        platformDescriptionTextView.text = platformName
        platformDescriptionTextView.isSelected = true

        val customBoxArtAspectRatio = platform.customBoxArtAspectRatio
        // A custom ratio is used only when it is enabled and set. Otherwise the id indexes
        // boxArtAspectRatioList, and an id outside the array throws.
        boxArtAspectRatio = if (platform.useCustomBoxArtAspectRatio && customBoxArtAspectRatio != null) {
            customBoxArtAspectRatio
        } else {
            boxArtAspectRatioList[platform.boxArtAspectRatioId]
        }

        (backgroundSetLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = boxArtAspectRatio
        logger.debug(this, "refreshPlatform boxArtAspectRatio: $boxArtAspectRatio")
        // The ratio goes into the layout params first; refreshDimensionRatioHeight then derives
        // the height from the same string.
        refreshDimensionRatioHeight()
        backgroundSetLayout.requestLayout()
    }

    // Picks the RetroAchievements player-count label for the given number of players.
    fun getPlayerCountLabel(playerCount: Long): String {
        // Zero players get their own label, and every count below 128, negative counts included,
        // gets the 64 label. From 128 onward, each doubling band gets the label of its lower
        // bound, and 16384 or more gets the last label. For example, 300 falls in 256 to 511 and
        // gets the 256 label.
        return if (playerCount == 0L) {
            retroAchievementsGame0PlayerString
        } else if (playerCount < 128) {
            retroAchievementsGameMoreThan64PlayersString
        } else if (128 <= playerCount && playerCount < 256) {
            retroAchievementsGameMoreThan128PlayersString
        } else if (256 <= playerCount && playerCount < 512) {
            retroAchievementsGameMoreThan256PlayersString
        } else if (512 <= playerCount && playerCount < 1024) {
            retroAchievementsGameMoreThan512PlayersString
        } else if (1024 <= playerCount && playerCount < 2048) {
            retroAchievementsGameMoreThan1024PlayersString
        } else if (2048 <= playerCount && playerCount < 4096) {
            retroAchievementsGameMoreThan2048PlayersString
        } else if (4096 <= playerCount && playerCount < 8192) {
            retroAchievementsGameMoreThan4096PlayersString
        } else if (8192 <= playerCount && playerCount < 16384) {
            retroAchievementsGameMoreThan8192PlayersString
        } else {
            retroAchievementsGameMoreThan16384PlayersString
        }
    }

    private fun loadBoxArt(pathName: String?) {
        // A null path clears the image and shows the placeholder, with the platform short name in
        // its place.
        if (pathName == null) {
            thumbnail.setImageBitmap(null)
            placeholder.isVisible = true
            platformTextView.isVisible = true
            return
        }
        // The load is tied to this fragment through with(this). Its success and failure listeners
        // update the views.
        val task = daijishouLibrary.cachedBoxArtBitmapLoader
            .with(this)
            .setOnSucceedListener { image: Bitmap, _ ->
                thumbnail.setImageBitmap(image)
                placeholder.isVisible = false
                platformTextView.isVisible = false
                // Colours from the art are used only when auto theme colour is on; otherwise the
                // layout's own colours stay.
                if (defaultSharedPreferences.getBoolean(
                        BooleanPreference.USE_AUTO_THEME_COLOR.key,
                        BooleanPreference.USE_AUTO_THEME_COLOR.defaultValue
                    )
                ) {
                    // One TypedValue is reused, so each colour is read from data right after its
                    // own resolveAttribute call.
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
                    @ColorInt val colorThemeIcon = typedValue.data

                    val (colorFromBitmap, colorIconFromBitmap, colorOnFromBitmap) = Utils.getBitmapThemeColors(
                        image
                    )

                    // A ColorStateList uses the first state set a view matches. A focused view
                    // gets the theme colour, and an unfocused one gets the colour taken from the
                    // bitmap.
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

                    // The adapter rebinds so the similar items pick up the new tints.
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
                    // The edit chip gets only the icon tint. The detail text's link colour uses
                    // the icon colour taken from the bitmap.
                    editButton.chipIconTint = colorIconThemeTintList
                    detailTextView.setLinkTextColor(
                        colorIconFromBitmap.toInt()
                    )
                }
            }
            .setOnFailedListener { e: Exception ->
                logger.warn(this, e.stackTraceToString())
                // On failure, the placeholder and short name come back.
                thumbnail.setImageBitmap(null)
                placeholder.isVisible = true
                platformTextView.isVisible = true
            }
            .load(pathName)
        task.into(thumbnail)
    }

    private fun loadBackground(pathName: String?) {
        // A null path only clears the snapshot; no placeholder is shown for it.
        if (pathName == null) {
            background.setImageBitmap(null)
            return
        }
        // Uses the same loader pattern as loadBoxArt, with the snapshot cache. A failed load
        // leaves the background empty.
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
        task.into(background)
    }

    /**
     * Called when a new scrape starts, when previews are turned off or no id is known, and when
     * the connection type becomes CONNECTION_NONE.
     */
    private fun stopYoutubeVideo() {
        // Both flags are cleared first, so a PLAYING handler still waiting on its delay finds
        // doPlaying false and does not reveal the player.
        doPlaying = false
        hasPlayed = false
        youTubePlayerCurrentSecond = 0f
        youTubePlayer?.pause()
        youTubePlayer?.cueVideo("", 0f)
        // The snapshot returns in place of the player. The preview chip stays hidden until
        // playYoutubeVideo shows it again.
        youtubePlayerView.isGone = true
        background.isVisible = true
        previewVideoButton.isGone = true
    }


    fun playYoutubeVideo(id: String) {
        // The id and the preview chip are set even when playback is not allowed, so the chip can
        // still open the video in a browser.
        youtubeVideoId = id
        previewVideoButton.visibility = View.VISIBLE
        // Playback goes ahead only with previews enabled, a connection type other than
        // CONNECTION_NONE and a ready player. Otherwise only the id is stored.
        if (playPreviewVideo) if (connectionType != ConnectionLiveData.CONNECTION_NONE) youTubePlayer?.apply {
            // play youtube video
            if (doPlaying and hasPlayed) {
                // A preview that has already started and been revealed is simply shown and
                // resumed.
                youtubePlayerView.visibility = View.VISIBLE
                this.play()
            } else {
                // Otherwise the video loads at 90 s with the player INVISIBLE, which keeps its
                // space in the layout until the PLAYING handler in onCreateView shows it.
                // onVideoDuration moves shorter videos back to their midpoint.
                if (makePreviewVideoSounds) this.unMute() else this.mute()
                youtubePlayerView.visibility = View.INVISIBLE
                doPlaying = true
                this.loadVideo(id, 90f)
            }
        }
    }

    private fun loadYoutube(playableItemEntity: PlayableItemEntity) {
        /* Looks up the platform and scrapes the YouTube video id in the background */
        if (isLoadingYoutube) return
        // The flag is set before the coroutine starts and cleared at its end. Calls from the
        // connection observer and refreshPlayableItem during a scrape therefore return at once.
        isLoadingYoutube = true
        // The current preview is stopped first, so the old video does not keep playing while the
        // new id is looked up.
        stopYoutubeVideo()

        lifecycleScope.launch(Dispatchers.IO) {
            val websiteQueryKeywordList: MutableList<String> = mutableListOf()
            // Scraper sources are added as website keywords only when the item has an attached
            // platform. When it has none, -1 is passed to the lookup.
            val platform = daijishouLibrary.getPlatformByIdStatically(playableItemEntity.attachedPlatformId?: -1)
            if (playableItemEntity.attachedPlatformId != null) platform?.apply {
                websiteQueryKeywordList.addAll(this.scraperSourceList)
            }
            /* try to get a youtube video id */
            youtubeVideoId = daijishouLibrary.scraper.scrapeYoutubeVideoIdByKeywords(websiteQueryKeywordList, platform?.name, playableItemEntity.scraperKeywordList)
            // Switches to the main thread for view work. It returns early when the dialog is no
            // longer visible, or is being removed or detached.
            withContext(Dispatchers.Main) {
                /* Here we are on main thread */
                if (!this@PlayableItemDetailDialogFragment.isVisible || this@PlayableItemDetailDialogFragment.isRemoving || this@PlayableItemDetailDialogFragment.isDetached) return@withContext
                // With a ready player, the new id is played at once. Otherwise the player view is
                // set up from settings and given a listener.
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
                    // doPlaying can only stay true or become true here.
                    doPlaying = doPlaying or settingsPreferences.getBoolean(
                        getString(R.string.settings_key_video_default_autoplay_status),
                        true
                    ) // if the current doPlaying is true, there's no way we should make it turn false
                    connectionType = settingsPreferences.getInt(
                        getString(R.string.settings_key_auto_video_connection_type),
                        ConnectionType.Wi_Fi_AND_CELL
                    )
                    this@PlayableItemDetailDialogFragment.lifecycle.addObserver(this)

                    addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        // Once ready, the player is stored and the known preview is started.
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
                            // An INVALID_PARAMETER_IN_REQUEST error starts the preview again with
                            // hasPlayed cleared.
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
                            // A cued or playing video shows the player and sets hasPlayed; every
                            // other state hides the player.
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
            // Runs after withContext returns, including after its early return, so the guard is
            // lifted once the main-thread step ends.
            isLoadingYoutube = false
        }

    }

    /**
     * Starts the known preview on a player that has just become ready. After a rejected request
     * the video is loaded again rather than resumed.
     */
    private fun initYoutubePlayer(reload: Boolean = false) {
        if (reload) hasPlayed = false
        playYoutubeVideoIfIdKnown()
    }

    private fun refreshDimensionRatioHeight() {
        val aspectRatio = Utils.dimensionRatioToFloat(boxArtAspectRatio)
        if (aspectRatio > 1) {
            backgroundSetLayout.layoutParams.apply {
                // The height is the smaller of 320 dp and 42% of the screen height, multiplied by
                // (1 / ratio) raised to 0.15, so the ratio changes the height only mildly. At
                // density 3 on a 2400-pixel screen, 960 is below 1008, so the base is 960. A ratio
                // value of 2 multiplies it by 0.5^0.15 ≈ 0.901, giving about 865 px. A ratio value
                // of 0.75 multiplies it by 1.333^0.15 ≈ 1.044, giving about 1002 px.
                this.height = (( min(dpToPxConverter.convertToFloat(320f), 0.42f * displayHeightPixels)) * (1f / aspectRatio).pow(
                    0.15f /* do not let it goes too thin!*/
                )
                        ).toInt()
                backgroundSetLayout.layoutParams = this
            }
        } else {
            backgroundSetLayout.layoutParams.apply {
                this.height = (( min(dpToPxConverter.convertToFloat(320f), 0.42f * displayHeightPixels)) * (1f / aspectRatio).pow(
                    0.15f /* do not let it goes too thin!*/
                )
                        ).toInt()
                backgroundSetLayout.layoutParams = this
            }
        }
    }

    /**
     * Called from refreshPlayableItem, from the pin chip's click, and from that click's request
     * callbacks.
     */
    private fun refreshPinButton() {
        val mergePlayableItems = mergePlayableItems
        when (mergePlayableItems) {
            true -> {
                val pinAndPlayWidget = pinAndPlayWidget
                // The merged check covers every primary id of the merged set. With merging off,
                // the branch below checks only this item's id.
                if (pinAndPlayWidget.isPlayableItemIdsInAPinAndPlayWidget(playableItemEntity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds)) {
                    // Focus moves to the play chip before the pin chip is hidden, so a D-pad user
                    // is not left on a view that is gone.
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
        // API 30 and up use the current window's bounds. Older versions use the real display
        // metrics.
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


    override fun onKioskMode() {
        super.onKioskMode()
        // Matches the visibility check made in onCreateView.
        editButton.visibility = View.GONE
    }

    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
        editButton.visibility = View.VISIBLE
    }

    /**
     * The first back press away from the top scrolls the detail view, the platform row and the
     * similar items back to their start and arms the refocus flag. A press made at the top goes to
     * the base class.
     */
    override fun onBackPressed(): Boolean {
        // 如果不是在顶部就让页面回到顶部
        if(detailScrollView.scrollY != 0) {
            // scroll back to top

            refocusOnScrolledToTop = true

            detailScrollView.smoothScrollTo(0,0)

            horizontalScrollView.smoothScrollTo(0, 0)
            similarItemsRecyclerView.smoothScrollToPosition(0)
            // Returns false here instead of the base class's result.
            return false
        }else{
            return super.onBackPressed()
        }
    }


}
