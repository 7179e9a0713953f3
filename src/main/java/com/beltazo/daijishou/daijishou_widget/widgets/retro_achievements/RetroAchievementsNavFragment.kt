/*
 * Shows the signed-in RetroAchievements user's profile header above one recycler list, which
 * switches between the user's game lists (recent, completion, beaten) and friend rankings (daily,
 * weekly, all-time). The chosen view mode lives in the default shared preferences. Chip and menu
 * clicks only write that preference. A SharedPreferenceIntLiveData watches it and is combined
 * through switchMap with the username LiveData, and the result is loaded on the IO dispatcher and
 * emitted as a Triple. The observer then picks the adapter, outlines the active chip and rewrites
 * the fragment-owned lists that both adapters read, while the header follows its own switchMap
 * over the username. Back presses first scroll both lists to the start, then move focus to the
 * refresh chip.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment
import com.beltazo.daijishou.dialog_fragments.RetroAchievementsGameDialogFragment
import com.beltazo.daijishou.live_data.SharedPreferenceIntLiveData
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserRankingEntity
import com.beltazo.daijishou.view_models.DaijishouViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment for the RetroAchievements widget navigation page; all views, adapters and LiveData
 * wiring are created in onCreateView, so anything touching them must run after that.
 */
class RetroAchievementsNavFragment : WidgetNavFragment() {
    
    companion object {
        /**
         * Modes 0 to 2 select game lists and 3 to 5 select rankings; the observer and the loader
         * split on "<= BEATEN_VIEW_MODE" and ">= RANKING_DAILY_VIEW_MODE", so this numeric order
         * must be kept, and the ranking values double as popup menu item ids.
         */
        const val RECENT_VIEW_MODE = 0
        const val COMPLETION_VIEW_MODE = 1
        const val BEATEN_VIEW_MODE = 2
        const val RANKING_DAILY_VIEW_MODE = 3
        const val RANKING_WEEKLY_VIEW_MODE = 4
        const val RANKING_ALL_TIME_VIEW_MODE = 5
        
        /**
         * Shared by all chips; on API 28 and above a numeric weight is used through
         * Typeface.create(family, weight, italic), and older devices fall back to the system bold
         * face.
         */
        private val typeface =
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) Typeface.create(null, 750, false)
            else Typeface.defaultFromStyle(Typeface.BOLD)
        
        /**
         * Arguments are set to an empty Bundle; nothing here reads any argument.
         */
        fun newInstance() = RetroAchievementsNavFragment().apply {
            arguments = Bundle()
        }
    }
    
    /**
     * Resolved once in onCreate, so reading any of these lateinit strings before onCreate throws.
     */
    private lateinit var loadingString: String
    internal lateinit var noMottoString: String
    private lateinit var pleaseLoginString: String
    private lateinit var loadingUsernameString: String
    internal lateinit var loadingDataString: String
    private lateinit var nOfMFormatString: String
    private lateinit var nOfMCompletedAbbreviationFormatString: String
    private lateinit var achievementPointsFormatString: String
    private lateinit var achievementCompletedFormatString: String
    private lateinit var userAchievementDescriptionFormatString: String
    private lateinit var dailyString: String
    private lateinit var weeklyString: String
    private lateinit var allTimeString: String
    
    private val model: DaijishouViewModel by activityViewModels()
    private lateinit var title: TextView
    internal lateinit var motto: TextView
    internal lateinit var description: TextView
    private lateinit var placeHolder: ImageView
    private lateinit var thumbnail: ImageView
    private lateinit var scrollView: HorizontalScrollView
    private lateinit var divider: View
    private lateinit var recyclerView: DaijishouRecyclerView
    private lateinit var recyclerViewGameListAdapter: GameListAdapter
    private lateinit var recyclerViewRankingUserProfileListAdapter: RankingUserProfileListAdapter
    private lateinit var refreshButton: Chip
    private lateinit var recentButton: Chip
    private lateinit var completionButton: Chip
    private lateinit var awardsButton: Chip
    private lateinit var rankingButton: Chip
    /**
     * Outline width in pixels for the active chip, set to 2 dp in onCreate; inactive chips get 0.
     */
    private var chipStrokeWidth = 0f
    /**
     * Set by onBackPressed and consumed by the chip row's scroll listener once the row is back at
     * its left edge.
     */
    private var refocusOnScrolledToTop = false
    /**
     * True from the moment back starts a smooth scroll until the recycler reports
     * SCROLL_STATE_IDLE, so a second press during the animation jumps straight to the top.
     */
    private var scrollingOnBackPressed = false
    /**
     * Both adapters are built over these exact list objects, so the observer clears and refills
     * them in place instead of assigning new lists.
     */
    private val retroAchievementsGameRecordList: MutableList<RetroAchievementsGameRecordEntity> = ArrayList()
    private val retroAchievementsUserRankingList: MutableList<RetroAchievementsUserRankingEntity> = ArrayList()
    
    /**
     * Returns true only when both lists already sit at the start and the refresh chip is focused
     * or refuses focus; every press that starts scrolling or moves focus returns false. Example:
     * mid-list press scrolls and returns false, a second press while settling jumps and focuses
     * refresh (false), a third press returns true.
     */
    override fun onBackPressed(): Boolean {
        
        // Already at the top, or a previous back press is still settling: jump to the top right away
        if ((scrollingOnBackPressed&&recyclerView.scrollState==RecyclerView.SCROLL_STATE_SETTLING)
                ||(recyclerView.computeVerticalScrollOffset()==0&&scrollView.scrollX==0)) {
            recyclerView.scrollToPosition(0)
            scrollView.scrollTo(0, 0)
            
            // If requestFocus fails, isFocused stays false and true is returned instead of
            // consuming another press.
            return if (refreshButton.isFocused) {
                true
            } else {
                refreshButton.requestFocus()
                !refreshButton.isFocused
            }
        } else {
            // Focus is moved before the smooth scrolls start; the horizontal listener asks for it
            // again once the chip row reaches scrollX 0.
            scrollingOnBackPressed = true
            refocusOnScrolledToTop = true
            refreshButton.requestFocus()
            recyclerView.smoothScrollToPosition(0)
            scrollView.smoothScrollTo(0, 0)
            
            return false
        }
    }
    
    /**
     * Fills the header from a stored profile. The description format gets the total points,
     * hardcore, softcore and the completion ratio scaled to a percent, e.g. hardcore 1200,
     * softcore 300, average 0.42 gives 1500, 1200, 300 and 42.0.
     */
    @SuppressLint("SetTextI18n")
    private fun renderUserProfile(userProfile: RetroAchievementsUserProfileEntity) {
        title.text = userProfile.id
        motto.text =
            if (userProfile.motto!=null) "“ ${userProfile.motto} ”"
            else noMottoString
        description.text = String.format(
            userAchievementDescriptionFormatString,
            userProfile.hardcorePoints+userProfile.softcorePoints,
            userProfile.hardcorePoints,
            userProfile.softcorePoints,
            100*userProfile.averageCompletionPercentage
        )
        // The listener is replaced on each render so the chip opens the latest profile URL; with a
        // null URL a click does nothing.
        retroAchievementsButton.setOnClickListener {
            userProfile.url?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                requireActivity().startActivity(intent)
            }
        }
        // Clearing cancels any load still running into the thumbnail, so an older image cannot
        // land after the user has no picture.
        if (userProfile.imageUrl==null) {
            Glide.with(this).clear(thumbnail)
            placeHolder.visibility = View.VISIBLE
        } else {
            // dontAnimate shows the avatar without a transition; the placeholder is hidden only
            // once a drawable is ready and shown again on failure.
            Glide
                .with(this)
                .load(userProfile.imageUrl)
                .dontAnimate()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ) : Boolean {
                        placeHolder.visibility = View.VISIBLE
                        // Returning false leaves Glide to continue its normal handling of the
                        // failure; the listener only toggles the placeholder.
                        return false
                    }
                    
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        placeHolder.visibility = View.GONE
                        return false
                    }
                })
                .into(thumbnail)
        }
    }
    
    /**
     * Assigned in onCreateView before the profile observer is registered, so renderUserProfile
     * never sees it uninitialised.
     */
    private lateinit var retroAchievementsButton: Chip
    
    /**
     * Looks up every display string and converts the 2 dp chip outline to pixels once, before any
     * view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingString = getString(R.string.loading)
        noMottoString = getString(R.string.achievement_no_motto)
        pleaseLoginString = getString(R.string.please_login)
        loadingUsernameString = getString(R.string.loading_username)
        loadingDataString = getString(R.string.loading_data)
        nOfMFormatString = getString(R.string.n_of_m_format)
        nOfMCompletedAbbreviationFormatString = getString(R.string.n_of_m_completed_abbreviation_format)
        achievementPointsFormatString = getString(R.string.achievement_points_format)
        achievementCompletedFormatString = getString(R.string.achievement_completed_format)
        userAchievementDescriptionFormatString = getString(R.string.user_achievement_description_format)
        dailyString = getString(R.string.daily)
        weeklyString = getString(R.string.weekly)
        allTimeString = getString(R.string.all_time)
        
        chipStrokeWidth = dpToPxConverter.convert(2f).toFloat()
    }
    
    /**
     * Order matters here: views are found first, then adapters and listeners are attached, then
     * the LiveData chains are observed, and last an expired-data refresh is started for the
     * current user.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.widget_nav_retro_achievements_user_profile, container, false)
        title = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_title_text_view)
        motto = view.findViewById(R.id.fragment_retro_achievements_user_motto_text_view)
        description = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_description_text_view)
        placeHolder = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_placeholder)
        thumbnail = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_thumbnail)
        scrollView = view.findViewById(R.id.player_associated_platforms_horizontal_scroll_view)
        divider = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_divider)
        recyclerView = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_recycler_view)
        // Each view gets one instance of each adapter, and only one of them is attached to the
        // recycler at a time.
        recyclerViewGameListAdapter = GameListAdapter(retroAchievementsGameRecordList)
        recyclerViewRankingUserProfileListAdapter = RankingUserProfileListAdapter(retroAchievementsUserRankingList)
        recyclerView.layoutManager = DaijishouLinearLayoutManager(requireContext())
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    // Ends the back-press scroll window, so the next back press goes through the
                    // plain "already at top" check.
                    scrollingOnBackPressed = false
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
            
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Once the list scrolls more than 8 dp the divider appears; INVISIBLE keeps its
                // layout space so the header does not shift, and visibility is written only when
                // it differs.
                if (recyclerView.computeVerticalScrollOffset()>dpToPxConverter.convert(8f)) {
                    if (divider.visibility!=View.VISIBLE) {
                        divider.visibility = View.VISIBLE
                    }
                } else {
                    if (divider.visibility!=View.INVISIBLE) {
                        divider.visibility = View.INVISIBLE
                    }
                }
            }
        })
        refreshButton = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_refresh_button)
        recentButton = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_recent_button)
        completionButton = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_completion_button)
        awardsButton = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_awards_button)
        rankingButton = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_friends_ranking_button)
        retroAchievementsButton = view.findViewById(R.id.widget_nav_retro_achievements_user_profile_retro_achievements_button)
        
        // Only reacts after a back press: when the chip row has scrolled back to x = 0 it hands
        // focus to refresh and clears the flag, so later manual scrolling leaves focus alone.
        scrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            if (refocusOnScrolledToTop) {
                if (scrollView.scrollX==0) {
                    refocusOnScrolledToTop = false
                    refreshButton.requestFocus()
                }
            }
        }
        
        // The refresh chip takes focus as soon as the view is built, giving the D-pad a starting
        // point.
        refreshButton.apply {
            this.typeface = RetroAchievementsNavFragment.typeface
            requestFocus()
        }
    
        recentButton.typeface = RetroAchievementsNavFragment.typeface
        completionButton.typeface = RetroAchievementsNavFragment.typeface
        awardsButton.typeface = RetroAchievementsNavFragment.typeface
        rankingButton.typeface = RetroAchievementsNavFragment.typeface
    
        // Captured by both the click listener and the data observer: a click marks the next
        // emission so that it resets selection and scroll even when the mode is unchanged.
        var refreshButtonClicked = false
        refreshButton.setOnClickListener {
            refreshButtonClicked = true
            // Runs on IO; when no username is stored nothing is refreshed and the flag stays set
            // until the next game-mode emission.
            lifecycleScope.launch(Dispatchers.IO) {
                retroAchievementsManager.getMyRetroAchievementsUsername()?.let {
                    retroAchievementsManager.refreshRetroAchievementsUserProfileData(it)
                }
            }
        }
        // Each chip follows the same pattern: when its mode is already active it smooth-scrolls to
        // the top, otherwise it jumps to the top and writes the preference, and the new list then
        // arrives through the preference LiveData rather than from this handler.
        recentButton.setOnClickListener {
            if (defaultSharedPreferences.getInt(IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key, IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.defaultValue)== RECENT_VIEW_MODE) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                recyclerView.scrollToPosition(0)
                defaultSharedPreferences
                    .edit()
                    .putInt(IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key, IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.defaultValue)
                    .apply()
            }
        }
        completionButton.setOnClickListener {
            if (defaultSharedPreferences.getInt(IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key, IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.defaultValue)== COMPLETION_VIEW_MODE) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                recyclerView.scrollToPosition(0)
                defaultSharedPreferences
                    .edit()
                    .putInt(IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key, COMPLETION_VIEW_MODE)
                    .apply()
            }
        }
        awardsButton.setOnClickListener {
            if (defaultSharedPreferences.getInt(IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key, IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.defaultValue)== BEATEN_VIEW_MODE) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                recyclerView.scrollToPosition(0)
                defaultSharedPreferences
                    .edit()
                    .putInt(IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key, BEATEN_VIEW_MODE)
                    .apply()
            }
        }
    
        // Items use the ranking mode constants as ids and orders 0 to 2, so item.itemId can be
        // compared with and stored into the preference directly.
        val popupMenu = PopupMenu(requireContext(), rankingButton)
        popupMenu.menu.add(0, RANKING_DAILY_VIEW_MODE, 0, dailyString)
        popupMenu.menu.add(0, RANKING_WEEKLY_VIEW_MODE, 1, weeklyString)
        popupMenu.menu.add(0, RANKING_ALL_TIME_VIEW_MODE, 2, allTimeString)
        popupMenu.setOnMenuItemClickListener { item ->
            if (defaultSharedPreferences.getInt(
                    IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key,
                    IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.defaultValue
                )== item.itemId
            ) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                recyclerView.scrollToPosition(0)
                defaultSharedPreferences
                    .edit()
                    .putInt(IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key, item.itemId)
                    .apply()
            }
            // Reports the menu click as not consumed; the work is already done above.
            false
        }
        rankingButton.setOnClickListener { popupMenu.show() }
    
        // A null username maps to a constant null LiveData, which makes the header show the login
        // prompt; otherwise the header follows the stored profile for that username.
        val userProfileLiveData = retroAchievementsManager.myUsernameLiveData.switchMap {
            if (it==null) {
                MutableLiveData<RetroAchievementsUserProfileEntity?>(null)
            } else {
                retroAchievementsManager.retroAchievementsRepository.getRetroAchievementsUserProfileById(it)
            }
        }
    
        // The outer switchMap follows the mode and the inner one follows the username, so a change
        // to either starts a new load. Only the list matching the mode's range is filled, e.g.
        // mode 4 emits (4, empty games, weekly ranking).
        val viewModeAndDataLiveData = SharedPreferenceIntLiveData(
            defaultSharedPreferences,
            IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.key,
            IntPreference.RETRO_ACHIEVEMENTS_USER_PROFILE_VIEW_MODE.defaultValue
        ).switchMap { viewMode ->
            retroAchievementsManager.myUsernameLiveData.switchMap {
                // With no username both lists are empty, but the mode is still emitted so the
                // chips and adapter follow the selection.
                return@switchMap if (it==null) {
                    MutableLiveData(
                        Triple(
                            viewMode,
                            listOf<RetroAchievementsGameRecordEntity>(),
                            listOf<RetroAchievementsUserRankingEntity>()
                        )
                    )
                } else {
                    // The repository queries run on the IO dispatcher inside the liveData builder,
                    // and emit hands the Triple to observers on the main thread.
                    liveData(Dispatchers.IO) {
                        val retroAchievementsGameRecordList =
                            if (viewMode <= BEATEN_VIEW_MODE) {
                                when (viewMode) {
                                    RECENT_VIEW_MODE -> {
                                        retroAchievementsManager.retroAchievementsRepository.getRecentlyPlayedRetroAchievementsGameListByUserId(it)
                                    }
                                    COMPLETION_VIEW_MODE -> {
                                        retroAchievementsManager.retroAchievementsRepository.getRetroAchievementsGameCompletionListByUserId(it)
                                    }

                                    BEATEN_VIEW_MODE -> {
                                        retroAchievementsManager.retroAchievementsRepository.getRetroAchievementsGameBeatenListByUserId(it)
                                    }

                                    else -> listOf()
                                }
                            } else listOf()
        
                        val retroAchievementsUserRankingList =
                            if (viewMode >= RANKING_DAILY_VIEW_MODE) {
                                when (viewMode) {
                                    RANKING_DAILY_VIEW_MODE -> {
                                        retroAchievementsManager.retroAchievementsRepository.getDailyFriendsUserRankingListByUserId(it)
                                    }
                                    RANKING_WEEKLY_VIEW_MODE -> {
                                        retroAchievementsManager.retroAchievementsRepository.getWeeklyFriendsUserRankingListByUserId(it)
                                    }

                                    RANKING_ALL_TIME_VIEW_MODE -> {
                                        retroAchievementsManager.retroAchievementsRepository.getAllTimeFriendsUserRankingListByUserId(it)
                                    }

                                    else -> listOf()
                                }
                            } else listOf()
        
                        emit(Triple(viewMode, retroAchievementsGameRecordList, retroAchievementsUserRankingList))
                    }
                }
            }
        }
    
        // Per-view observer state: -1 never equals a mode, and firstTime forces a reset on the
        // first game emission.
        var oldViewMode = -1
        var firstTime = true
        viewModeAndDataLiveData.observe(viewLifecycleOwner) {
            val viewMode = it.first
            val retroAchievementsGameRecordList = it.second
            val retroAchievementsUserRankingList = it.third
        
            // Game branch: attaches the game adapter if the ranking one was showing, outlines the
            // chip and sets nextFocusUpId so D-pad up from the list lands on the active chip.
            if (viewMode <= BEATEN_VIEW_MODE) {
                if (recyclerView.adapter !is GameListAdapter) {
                    recyclerView.adapter = recyclerViewGameListAdapter
                }
                when (viewMode) {
                    RECENT_VIEW_MODE -> {
                        recentButton.setChipStrokeWidth(chipStrokeWidth)
                        completionButton.setChipStrokeWidth(0f)
                        awardsButton.setChipStrokeWidth(0f)
                        rankingButton.setChipStrokeWidth(0f)
                        recyclerView.nextFocusUpId = recentButton.id
                    }
                    COMPLETION_VIEW_MODE -> {
                        recentButton.setChipStrokeWidth(0f)
                        completionButton.setChipStrokeWidth(chipStrokeWidth)
                        awardsButton.setChipStrokeWidth(0f)
                        rankingButton.setChipStrokeWidth(0f)
                        recyclerView.nextFocusUpId = completionButton.id
                    }
                    BEATEN_VIEW_MODE -> {
                        recentButton.setChipStrokeWidth(0f)
                        completionButton.setChipStrokeWidth(0f)
                        awardsButton.setChipStrokeWidth(chipStrokeWidth)
                        rankingButton.setChipStrokeWidth(0f)
                        recyclerView.nextFocusUpId = awardsButton.id
                    }
                }
                // The diff is calculated while the shared list still holds the old rows; the list
                // is then refilled and only afterwards are the updates dispatched, so the adapter
                // reads the new contents when it handles the change events.
                val diffResult = DiffUtil.calculateDiff(
                    RetroAchievementsGameRecordDiffUtilCallback(this@RetroAchievementsNavFragment.retroAchievementsGameRecordList, retroAchievementsGameRecordList
                ))
                this@RetroAchievementsNavFragment.retroAchievementsGameRecordList.clear()
                this@RetroAchievementsNavFragment.retroAchievementsGameRecordList.addAll(retroAchievementsGameRecordList)
                diffResult.dispatchUpdatesTo(recyclerViewGameListAdapter)
                // Selection, focus and scroll are reset only on the first emission, after a
                // refresh click or on a mode change; a plain data update in the same mode keeps
                // the user's position. Only game modes are recorded in oldViewMode.
                if (firstTime||refreshButtonClicked||oldViewMode!=viewMode) {
                    oldViewMode = viewMode
                    recyclerViewGameListAdapter.selectPosition(RecyclerView.NO_POSITION)
                    recyclerView.clearFocus()
                    recyclerView.scrollToPosition(0)
                    refreshButtonClicked = false
                    firstTime = false
                }
            } else {
                // Ranking branch: no diff is computed, the shared list is cleared and refilled and
                // the whole adapter is notified; a mode above 5 leaves the list empty and no chip
                // outlined.
                if (recyclerView.adapter !is RankingUserProfileListAdapter) {
                    recyclerView.adapter = recyclerViewRankingUserProfileListAdapter
                }
                this@RetroAchievementsNavFragment.retroAchievementsUserRankingList.clear()
                when (viewMode) {
                    RANKING_DAILY_VIEW_MODE, RANKING_WEEKLY_VIEW_MODE, RANKING_ALL_TIME_VIEW_MODE -> {
                        this@RetroAchievementsNavFragment.retroAchievementsUserRankingList.addAll(retroAchievementsUserRankingList)
                        recentButton.setChipStrokeWidth(0f)
                        completionButton.setChipStrokeWidth(0f)
                        awardsButton.setChipStrokeWidth(0f)
                        rankingButton.setChipStrokeWidth(chipStrokeWidth)
                        recyclerView.nextFocusUpId = rankingButton.id
                    }
                }
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    
        retroAchievementsManager.refreshingUsernamesLiveData.observe(viewLifecycleOwner) {
            lifecycleScope.launch(Dispatchers.IO) {
            
            }
        }
    
        // A null profile shows the login prompt, the site name and the no-motto text in place of
        // user data.
        userProfileLiveData.observe(viewLifecycleOwner) {
            if (it==null) {
                title.text = pleaseLoginString
                description.text = "RetroAchievements.org"
                motto.text = noMottoString
            } else renderUserProfile(it)
        }
    
        // On each view creation the profile is refreshed only if the stored data has expired, and
        // only when a username exists.
        lifecycleScope.launch(Dispatchers.IO) {
            retroAchievementsManager.getMyRetroAchievementsUsername()?.let {
                retroAchievementsManager.refreshRetroAchievementsUserProfileDataIfExpired(it)
            }
        }
        return view
    }
    
    /**
     * Focus is given back to refresh whenever the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        refreshButton.requestFocus()
    }
    
    private fun refreshData(useCached: Boolean = true) {
    
    }
    
    /**
     * Adapter over the fragment's game list; item ids come from the record's id, not its gameId.
     */
    inner class GameListAdapter(private val retroAchievementsGameRecordList: List<RetroAchievementsGameRecordEntity>) :
        DaijishouRecyclerView.Adapter<RetroAchievementsGameRecordEntity>(retroAchievementsGameRecordList, true) {
    
        override var enforceSelectionInSelectableMode = false
        
        override fun getItemId(position: Int) = retroAchievementsGameRecordList[position].id
    
        /**
         * Builders for Glide preloading of cover art and console icons; the size providers
         * returned are given each holder's views in the ViewHolder init.
         */
        private val getGlidePreloadRequestBuilderOfImageView: (RetroAchievementsGameRecordEntity) -> RequestBuilder<Drawable> = {
            Glide.with(this@RetroAchievementsNavFragment).load(it.imageUrl)
        }
        private val getGlidePreloadRequestBuilderOfSystemIcon: (RetroAchievementsGameRecordEntity) -> RequestBuilder<Drawable> = {
            Glide.with(this@RetroAchievementsNavFragment).load(retroAchievementsManager.getConsoleImageUrl(it.consoleId))
        }
        private val imageViewGlideViewPreloadSizeProvider = addGlidePreloaderBuilderCreator(getGlidePreloadRequestBuilderOfImageView)
        private val systemIconGlideViewPreloadSizeProvider = addGlidePreloaderBuilderCreator(getGlidePreloadRequestBuilderOfSystemIcon)
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_retro_achievements_game, parent, false)
            return ViewHolder(view)
        }
    
        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<RetroAchievementsGameRecordEntity>.ViewHolder(itemView) {
            private val imageView = itemView.findViewById<ImageView>(R.id.list_item_retro_achievements_game_image_view)!!
            private val title = itemView.findViewById<TextView>(R.id.list_item_retro_achievements_game_title)!!
            private val linearProgressIndicator = itemView.findViewById<LinearProgressIndicator>(R.id.list_item_retro_achievements_game_linear_progress_indicator)!!
            private val systemIcon = itemView.findViewById<ImageView>(R.id.list_item_retro_achievements_game_system_icon)!!
            private val pointsSubtitle = itemView.findViewById<TextView>(R.id.list_item_retro_achievements_game_points_subtitle)!!
            private val description = itemView.findViewById<TextView>(R.id.list_item_retro_achievements_game_progress_description)!!
            
            init {
                enforceSelectionInSelectableMode = false
                imageViewGlideViewPreloadSizeProvider.setView(imageView)
                systemIconGlideViewPreloadSizeProvider.setView(systemIcon)
                keepSelectedItemFocusedInSelectableMode = false
            }
            
            var gameId = -1L
            private var progress = 0f
            
            /**
             * Fills one row. Progress is a percent, e.g. 12 of 48 unlocked gives 25.0, and a game
             * with 0 achievements shows 0 instead of a NaN or infinite value; the bar receives the
             * truncated integer.
             */
            private fun loadGameData(retroAchievementsGameRecord: RetroAchievementsGameRecordEntity) {
                title.text = daijishouLibrary.prettifyTitleWithPreferences("${retroAchievementsGameRecord.name}")
                pointsSubtitle.text = String.format(
                    nOfMCompletedAbbreviationFormatString,
                    retroAchievementsGameRecord.unlockedAchievementsCount,
                    retroAchievementsGameRecord.achievementsCount
                )
                progress =
                    if (retroAchievementsGameRecord.achievementsCount!=0) 100f*retroAchievementsGameRecord.unlockedAchievementsCount/retroAchievementsGameRecord.achievementsCount
                    else 0f
                linearProgressIndicator.progress = progress.toInt()
                description.text = retroAchievementsGameRecord.consoleName
                // A recycled row with no cover has its view cleared, so it does not keep the
                // previous game's image.
                if (retroAchievementsGameRecord.imageUrl==null) {
                    Glide.with(this@RetroAchievementsNavFragment).clear(imageView)
                } else {
                    Glide
                        .with(this@RetroAchievementsNavFragment)
                        .load(retroAchievementsGameRecord.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                }
                // The console icon URL is resolved from consoleId through the manager; a null URL
                // clears the icon in the same way.
                val imageUrl = retroAchievementsManager.getConsoleImageUrl(retroAchievementsGameRecord.consoleId)
                if (imageUrl==null) {
                    Glide.with(this@RetroAchievementsNavFragment).clear(systemIcon)
                } else {
                    Glide
                        .with(this@RetroAchievementsNavFragment)
                        .load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(systemIcon)
                }
            }
    
            /**
             * Opens the game dialog for the clicked record's id, reading the record from the
             * shared list by its absolute adapter position.
             */
            override fun onClick(): Boolean {
                val retroAchievementsGameRecordEntity = retroAchievementsGameRecordList[absoluteAdapterPosition]
                RetroAchievementsGameDialogFragment.newInstance(retroAchievementsGameRecordEntity.id)
                    .show(parentFragmentManager, RetroAchievementsGameDialogFragment::class.java.name)
                return super.onClick()
            }
            
            /**
             * The tips text uses the progress value stored by the last bind of this holder.
             */
            override fun onFocus() {
                super.onFocus()
                model.setTips(String.format(achievementCompletedFormatString, progress))
            }
    
            /**
             * Binding stores the row's gameId on the holder alongside the displayed data.
             */
            override fun onBind(position: Int, item: RetroAchievementsGameRecordEntity) {
                loadGameData(item)
                gameId = item.gameId
                lifecycleScope.launch(Dispatchers.IO) {
            
                }
            }
        }
    }
    
    /**
     * Adapter over the fragment's ranking list, refreshed with notifyDataSetChanged by the
     * observer rather than through a diff.
     */
    inner class RankingUserProfileListAdapter(private val retroAchievementsUserRankingList: List<RetroAchievementsUserRankingEntity>) :
        DaijishouRecyclerView.Adapter<RetroAchievementsUserRankingEntity>(retroAchievementsUserRankingList, true) {
    
        init {
            enforceSelectionInSelectableMode = false
        }
        override fun getItemId(position: Int) = retroAchievementsUserRankingList[position].id
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_retro_achievements_ranking_user_profile, parent, false)
            return ViewHolder(view)
        }
    
        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<RetroAchievementsUserRankingEntity>.ViewHolder(itemView) {
            private val imageView = itemView.findViewById<ImageView>(R.id.list_item_retro_achievements_ranking_user_profile_image_view)!!
            private val title = itemView.findViewById<TextView>(R.id.list_item_retro_achievements_ranking_user_profile_title)!!
            private val pointsSubtitle = itemView.findViewById<TextView>(R.id.list_item_retro_achievements_ranking_user_profile_points_subtitle)!!
    
            /**
             * Opens the friend's profile URL with ACTION_VIEW when there is one; with a null URL
             * only the base click handling runs.
             */
            override fun onClick(): Boolean {
                val retroAchievementsUserRankingEntity = retroAchievementsUserRankingList[absoluteAdapterPosition]
                if (retroAchievementsUserRankingEntity.url!=null) {
                    val url = retroAchievementsUserRankingEntity.url!!
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    requireActivity().startActivity(intent)
                }
                return super.onClick()
            }
    
            /**
             * earnedPoints goes through toInt before formatting, so the format receives an
             * integer; a null avatar URL clears the recycled image view.
             */
            override fun onBind(position: Int, entity: RetroAchievementsUserRankingEntity) {
                title.text = entity.userId
                pointsSubtitle.text = String.format(achievementPointsFormatString, entity.earnedPoints.toInt())
                if (entity.imageUrl==null) {
                    Glide.with(this@RetroAchievementsNavFragment).clear(imageView)
                } else {
                    Glide
                        .with(this@RetroAchievementsNavFragment)
                        .load(entity.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                }
            }
        }
    }
}
