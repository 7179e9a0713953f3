package com.beltazo.daijishou.dialog_fragments

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import java.util.Date

// Dialog fragment that displays the details of a playable item.
class PlayableItemDetailDialogFragment : DaijishouDialogFragment() {
    private lateinit var addFavoriteString: String
    private lateinit var backgroundSetLayout: ConstraintLayout
    private lateinit var boxArtAspectRatioList: List<String>
    private lateinit var descriptionFormatString: String
    private lateinit var isFavoriteDrawable: Drawable
    private lateinit var isFavoriteString: String
    private lateinit var isNotFavoriteDrawable: Drawable
    private lateinit var noneString: String
    private lateinit var platformDescriptionTextView: TextView
    private lateinit var platformTextView: TextView
    private lateinit var retroAchievementsDescriptionFormatString: String
    private lateinit var retroAchievementsDescriptionNewFormatString: String
    private lateinit var retroAchievementsDescriptionWithPlayerCountFormatString: String
    private lateinit var retroAchievementsDescriptionWithRatingFormatString: String
    private lateinit var retroAchievementsLoginRequiredDetailString: String
    private lateinit var retroAchievementsLoginRequiredWitEmojiString: String
    private lateinit var retroAchievementsNextRefreshDate: Date
    private var retroAchievementsRefreshing = false
    private lateinit var retroAchievementsRefreshingString: String
    private lateinit var retroAchievementsSharedPreferences: SharedPreferences
    private lateinit var retroAchievementsUnavailableString: String
    private lateinit var retroAchievementsUnavailableWithEmojiString: String
    private lateinit var screenAspectRatioList: List<String>
    private var boxArtAspectRatio: String? = null
    private var displayHeightPixels = 0

    private lateinit var platformName: String

    private lateinit var playableItemEntity: PlayableItemEntity

    /**
     * Lazy so the string is resolved on first use, when the fragment has a context, not at
     * construction time.
     */
    private val retroAchievementsGame0PlayerString: String by lazy { getString(R.string.retro_achievements_game_0_player) }
    private val retroAchievementsGameMoreThen64PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_64_players) }
    private val retroAchievementsGameMoreThen128PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_128_players) }
    private val retroAchievementsGameMoreThen256PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_256_players) }
    private val retroAchievementsGameMoreThen512PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_512_players) }
    private val retroAchievementsGameMoreThen1024PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_1024_players) }
    private val retroAchievementsGameMoreThen2048PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_2048_players) }
    private val retroAchievementsGameMoreThen4096PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_4096_players) }
    private val retroAchievementsGameMoreThen8192PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_8192_players) }
    private val retroAchievementsGameMoreThen16284PlayersString: String by lazy { getString(R.string.retro_achievements_game_more_then_16284_players) }

    private var playPreviewVideo = true
    private var makePreviewVideoSounds = true

    private var playableItemViewedEventRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        val bundle = requireArguments()
        val activity = requireActivity()

        noneString = getString(R.string.none_lowercase)

        addFavoriteString = getString(R.string.add_favorite)
        isFavoriteString = getString(R.string.is_favorite)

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


        // ResourcesCompat.getDrawable is nullable, so the result is asserted non-null to fill the
        // lateinit field. A missing drawable fails here rather than at first use.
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

        // The aspect ratio arrays are copied to lists once here, so refreshPlatform can index them
        // without going back to resources.
        boxArtAspectRatioList =
            resources.getStringArray(R.array.box_art_aspect_ratio_array).toList()
        screenAspectRatioList =
            resources.getStringArray(R.array.screen_aspect_ratio_array).toList()

        // Both preview settings are read once when the fragment is created. A change made while
        // the dialog is open has no effect until it is created again.
        playPreviewVideo = getDefaultSharedPreferences().getBoolean(
            BooleanPreference.PLAY_PREVIEW_VIDEO.key,
            BooleanPreference.PLAY_PREVIEW_VIDEO.defaultValue
        )

        makePreviewVideoSounds = getDefaultSharedPreferences().getBoolean(
            BooleanPreference.MAKE_PREVIEW_VIDEO_SOUNDS.key,
            BooleanPreference.MAKE_PREVIEW_VIDEO_SOUNDS.defaultValue
        )

        retroAchievementsNextRefreshDate = Date()
        retroAchievementsRefreshing = false

        playableItemEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, the typed getParcelable overload replaces the deprecated
            // untyped one. Either way the arguments must contain a "playableItemEntity"
            // parcelable, or the non-null assertion throws.
            bundle.getParcelable("playableItemEntity", PlayableItemEntity::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("playableItemEntity")!!
        }

        retroAchievementsSharedPreferences = retroAchievementsManager.retroAchievementsSharedPreferences

        displayHeightPixels = getScreenHeight(activity)

        retroAchievementsManager = (requireActivity().application as DaijishouApplication).retroAchievementsManager

        // Ensures this instance registers the viewed event with the library at most once.
        if (!playableItemViewedEventRegistered) {
            getDaijishouLibrary().apply {
                registerPlayableItemViewedEvent(playableItemEntity)
                playableItemViewedEventRegistered = true
            }
        }
    }

    fun refreshPlatform(platform: PlatformEntity) {
        getLogger().debug(this, "refreshPlatform")

        platformName = platform.name

        // Kotlin's uppercase() is locale-invariant, so the short name renders the same in every
        // system language.
        platformTextView.text = platform.shortname.uppercase()
        platformDescriptionTextView.text = platformName
        // A TextView needs to be selected before a marquee ellipsis will scroll, which lets a long
        // platform name scroll instead of staying cut off.
        platformDescriptionTextView.isSelected = true

        val customBoxArtAspectRatio = platform.customBoxArtAspectRatio
        // The custom ratio applies only when the platform enables it and actually has a value;
        // otherwise the platform's ratio id picks an entry from the box art ratio array.
        boxArtAspectRatio = if (platform.useCustomBoxArtAspectRatio && customBoxArtAspectRatio != null) {
            customBoxArtAspectRatio
        } else {
            // boxArtAspectRatioId must be a valid index into box_art_aspect_ratio_array, or this
            // throws.
            boxArtAspectRatioList[platform.boxArtAspectRatioId]
        }

        (backgroundSetLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = boxArtAspectRatio
        getLogger().debug(this, "refreshPlatform boxArtAspectRatio: $boxArtAspectRatio")
        // Runs before requestLayout so the recalculated height and the new ratio take effect in
        // the same layout pass.
        refreshDimensionRatioHeight()
        // Changing dimensionRatio on the existing layout params does not schedule a layout pass by
        // itself, so the new ratio only shows after this request.
        backgroundSetLayout.requestLayout()
    }

    // Picks the RetroAchievements player-count label for the given number of players.
    fun getPlayerCountLabel(playerCount: Long): String {
        return if (playerCount == 0L) {
            retroAchievementsGame0PlayerString
        } else if (64 <= playerCount && playerCount < 128) {
            retroAchievementsGameMoreThen64PlayersString
        } else if (128 <= playerCount && playerCount < 256) {
            retroAchievementsGameMoreThen128PlayersString
        } else if (256 <= playerCount && playerCount < 512) {
            retroAchievementsGameMoreThen256PlayersString
        } else if (512 <= playerCount && playerCount < 1024) {
            retroAchievementsGameMoreThen512PlayersString
        } else if (1024 <= playerCount && playerCount < 2048) {
            retroAchievementsGameMoreThen1024PlayersString
        } else if (2048 <= playerCount && playerCount < 4096) {
            retroAchievementsGameMoreThen2048PlayersString
        } else if (4096 <= playerCount && playerCount < 8192) {
            retroAchievementsGameMoreThen4096PlayersString
        } else if (8192 <= playerCount && playerCount < 16284) {
            retroAchievementsGameMoreThen8192PlayersString
        } else {
            retroAchievementsGameMoreThen16284PlayersString
        }
    }

}
