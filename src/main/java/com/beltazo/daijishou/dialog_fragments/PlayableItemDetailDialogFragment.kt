package com.beltazo.daijishou.dialog_fragments

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.Chip
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play.PinAndPlayWidgetBuilder
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.view_models.PlayableItemDetailViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.Date

class PlayableItemDetailDialogFragment : DaijishouDialogFragment() {
    companion object {
        /**
         * Weight 750 needs the weight-taking Typeface.create added in API 28; older releases fall
         * back to plain bold.
         */
        private val typeface = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            Typeface.create(null, 750, false)
        else
            Typeface.defaultFromStyle(Typeface.BOLD)

        /**
         * The entity goes through the arguments Bundle, not a constructor, so the framework can
         * restore it when the fragment is recreated.
         */
        fun newInstance(playableItemEntity: PlayableItemEntity): PlayableItemDetailDialogFragment {
            val fragment = PlayableItemDetailDialogFragment()
            val args = Bundle()
            args.putParcelable("playableItemEntity", playableItemEntity)
            fragment.arguments = args
            return fragment
        }
    }

    private var doPlaying: Boolean = false
    private var hasPlayed: Boolean = false
    private var refocusOnScrolledToTop: Boolean = false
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
    private lateinit var colorThemeTintList: ColorStateList
    private lateinit var colorOnThemeTintList: ColorStateList
    private lateinit var colorIconThemeTintList: ColorStateList
    private lateinit var youtubePlayerView: YouTubePlayerView
    private lateinit var youTubePlayer: YouTubePlayer
    private var youTubePlayerCurrentSecond: Float = 0f
    internal lateinit var youtubeVideoId: String
    private lateinit var horizontalScrollView: HorizontalScrollView
    private val playableItemDetailViewModel: PlayableItemDetailViewModel by activityViewModels()
    internal lateinit var playableItemEntity: PlayableItemEntity
    internal lateinit var retroAchievementsTextView: TextView
    private var retroAchievementsRefreshing: Boolean = false
    private var retroAchievementsGameId: Long? = null
    private var retroAchievementsGameRecord: RetroAchievementsGameRecordEntity? = null
    private var retroAchievementsNextRefreshDate: Date? = null

    private lateinit var similarItemsLayout: LinearLayout
    private lateinit var similarItemsRecyclerView: DaijishouRecyclerView
    private lateinit var similarItemsRecyclerViewAdapter: SimilarListAdapter
    private lateinit var similarItemsRecyclerViewLayoutManager: DaijishouLinearLayoutManager
    private var playPreviewVideo: Boolean = true
    private var makePreviewVideoSounds: Boolean = true
    private var platformName: String = ""
    private lateinit var platformTextView: TextView
    private lateinit var platformDescriptionTextView: TextView
    private var isLoadingYoutube: Boolean = false
    private lateinit var genresTextView: TextView
    /**
     * The default string and the default float below agree: "1:1" is a ratio of 1f.
     */
    private var boxArtAspectRatio: String = "1:1"


    // Similar items
    private val similarPlayableItemList: List<PlayableItemEntity> = mutableListOf()
    private var displayHeightPixels: Int = -1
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
     * Lazy because getString needs an attached context, which a field initializer would run
     * before. Each string is loaded once, on first use.
     */
    private val retroAchievementsGame0PlayerString by lazy { getString(R.string.retro_achievements_game_0_distinct_player) }
    private val retroAchievementsGameMoreThen64PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_64_distinct_players) }
    private val retroAchievementsGameMoreThen128PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_128_distinct_players) }
    private val retroAchievementsGameMoreThen256PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_256_distinct_players) }
    private val retroAchievementsGameMoreThen512PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_512_distinct_players) }
    private val retroAchievementsGameMoreThen1024PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_1024_distinct_players) }
    private val retroAchievementsGameMoreThen2048PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_2048_distinct_players) }
    private val retroAchievementsGameMoreThen4096PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_4096_distinct_players) }
    private val retroAchievementsGameMoreThen8192PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_8192_distinct_players) }
    private val retroAchievementsGameMoreThen16284PlayersString by lazy { getString(R.string.retro_achievements_game_more_than_16384_distinct_players) }

    /**
     * Looked up and cast on first access, so the widget manager must be available by then.
     */
    private val pinAndPlayWidget: PinAndPlayWidgetBuilder by lazy {widgetManager.widgetBuilders[PinAndPlayWidgetBuilder::class.java] as PinAndPlayWidgetBuilder }
    private lateinit var retroAchievementsSharedPreferences: SharedPreferences
    /**
     * Read once per fragment instance, defaulting to true. A later change to the preference is not
     * seen until a new dialog is created.
     */
    private val mergePlayableItems by lazy{
        defaultSharedPreferences.getBoolean("merge_playable_items", true)
    }
    private lateinit var boxArtAspectRatioList: List<String>
    private lateinit var screenAspectRatioList: List<String>
    private var connectionType: Int = 0
    private lateinit var noneString: String


    /**
     * Kiosk mode hides the edit chip. GONE also frees its space in the chip row.
     */
    override fun onKioskMode() {
        super.onKioskMode()
        editButton.visibility = View.GONE
    }

    /**
     * Restores the edit chip that kiosk mode hid.
     */
    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
        editButton.visibility = View.VISIBLE
    }

    /**
     * The first back press while scrolled down only returns the page to the top. Only a press made
     * at the top reaches super.
     */
    override fun onBackPressed(): Boolean {
        // 如果不是在顶部就让页面回到顶部
        if(detailScrollView.scrollY != 0) {
            // scroll back to top

            refocusOnScrolledToTop = true

            // The scroll is animated, so it finishes after this method returns. The refocus flag
            // is set before it starts so the pending refocus is already recorded.
            detailScrollView.smoothScrollTo(0,0)

            // The chip row and the similar-items list are also reset to their start, so the whole
            // page shows as it first opened.
            horizontalScrollView.smoothScrollTo(0, 0)
            similarItemsRecyclerView.smoothScrollToPosition(0)
            // Super is skipped here, so the dialog's default back handling does not run for this
            // press.
            return false
        }else{
            return super.onBackPressed()
        }
    }


}
