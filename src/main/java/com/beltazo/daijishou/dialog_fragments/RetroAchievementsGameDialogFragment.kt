/*
 * Shows one game record's achievement progress in a full-screen dialog. The header holds a
 * thumbnail, console icon, title, an unlocked-of-total line and a progress bar, followed by a row
 * of action chips and a RecyclerView of achievements that switches between list and grid. onCreate
 * reads optional tint lists from the arguments and resolves the softcore and hardcore colors.
 * onCreateView loads the game record synchronously by the id in the arguments, binds and wires the
 * views, draws the initial content, and then observes LiveData for the record, the user awards,
 * the set of refreshing game ids, and the view-mode preference paired with the achievement
 * records. Later record emissions go through updateRetroAchievementsGameRecord, and later list or
 * mode emissions go through refreshViewType, which diffs the shared achievements list into a newly
 * built adapter.
 */
package com.beltazo.daijishou.dialog_fragments

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouGridLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.live_data.PairLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceIntLiveData
import com.beltazo.daijishou.repositories.RetroAchievementsRepository
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.utils.DpToPxConverter
import com.beltazo.daijishou.utils.Utils
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The arguments must carry "retroAchievementsGameRecordId", which onCreateView reads behind !! and
 * looks up behind a second !!. Build instances through newInstance so the argument keys match the
 * keys read in onCreate and onCreateView.
 */
class RetroAchievementsGameDialogFragment : DaijishouDialogFragment() {

    /**
     * One backing list, shared by whichever adapter is current. Both adapters receive this same
     * reference, so refreshViewType changes its contents in place and then dispatches a diff,
     * rather than handing the adapter a new list.
     */
    private val achievements: MutableList<RetroAchievementsAchievementRecordEntity> = mutableListOf()
    private lateinit var associateItemButton: Chip
    private lateinit var bottomDivider: View
    private lateinit var consoleIcon: ImageView
    private lateinit var description: TextView
    private lateinit var descriptionSuffix: TextView
    private lateinit var forumButton: Chip
    private lateinit var guideButton: Chip
    /**
     * Set to VISIBLE when the awards query for this user and game returns a non-empty list, and to
     * GONE when it returns an empty one.
     */
    internal lateinit var awardIcon: ImageView
    private lateinit var placeHolder: ImageView
    private lateinit var playableItemButton: Chip
    private lateinit var playerCountButton: Chip
    private lateinit var progressBar: LinearProgressIndicator
    private lateinit var recyclerView: DaijishouRecyclerView
    private lateinit var refreshButton: Chip
    private lateinit var retroAchievementsButton: Chip
    private lateinit var scrollView: HorizontalScrollView
    private lateinit var thumbnail: ShapeableImageView
    private lateinit var title: TextView
    private lateinit var toggleViewButton: Chip
    /**
     * Assigned to refreshButton in onCreateView. It is lateinit, so it must be set before
     * onViewCreated and onStart call requestFocus on it, and the fragment lifecycle runs
     * onCreateView before both of those.
     */
    private lateinit var viewToBeRefocus: View
    /**
     * Resolved from color resources in onCreate. The view holders wrap it in a single-state
     * ColorStateList to draw hardcore borders and tint hardcore icons.
     */
    private var colorHardcore: Int = 0
    /**
     * The three tint lists stay null when newInstance got none. Null means each view keeps the
     * colors from its layout, or falls back to the chip color resources.
     */
    private var colorIconThemeTintList: ColorStateList? = null
    private var colorOnThemeTintList: ColorStateList? = null
    private var colorSoftcore: Int = 0
    private var colorThemeTintList: ColorStateList? = null
    /**
     * When non-null, a back press that closes this dialog reopens a
     * PlayableItemDetailDialogFragment for this entity. The associated-item observer also uses it
     * directly instead of looking up the first mapped item.
     */
    private var playableItemEntityToBeRestoredInDialog: PlayableItemEntity? = null
    /**
     * Becomes true when a back press starts a smooth scroll, and is cleared by
     * onScrollStateChanged once the RecyclerView leaves SETTLING. While it is true, a second back
     * press during the fling counts as already being at the top.
     */
    private var scrollingOnBackPressed = false
    /**
     * Set by the same back press that starts the smooth scrolls. Whichever scroll listener first
     * sees the chip row at scrollX 0 clears it and moves focus to the refresh chip.
     */
    private var refocusOnScrolledToTop = false
    /**
     * Lazy, so getString only runs on first use, after the fragment has views; both format strings
     * are read only from click handlers and record binding.
     */
    private val playerCountFormatString: String by lazy { getString(R.string.achievement_player_count_format) }
    private val playerCountDetailsFormatString: String by lazy { getString(R.string.achievement_player_count_details_format) }
    internal val retroAchievementsRepository: RetroAchievementsRepository by lazy { retroAchievementsManager.retroAchievementsRepository }
    /**
     * 0 selects the list layout and 1 selects the grid layout; refreshViewType does nothing for
     * any other value. It mirrors the preference "retro_achievements_game_view_mode".
     */
    internal var viewMode = 0
    /**
     * Highlight border
     */
    private val highlightStrokeWidth: Float by lazy { dpToPxConverter.convertToFloat(3f) }
    /**
     * Saturation 0 turns icons grey. Locked achievements get this filter, and clearing colorFilter
     * to null restores full color.
     */
    private val greyscaleColorMatrix = ColorMatrix().apply { setSaturation(0f) }
    private val greyscaleFilter = ColorMatrixColorFilter(greyscaleColorMatrix)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each tint key is optional. A missing key leaves the matching field null, and that
        // field's styling step in onCreateView is then skipped.
        arguments?.apply {
            (getParcelable("colorThemeTintList") as ColorStateList?)?.also {
                colorThemeTintList = it
            }
        }
        arguments?.apply {
            (getParcelable("colorIconThemeTintList") as ColorStateList?)?.also {
                colorIconThemeTintList = it
            }
        }
        arguments?.apply {
            (getParcelable("colorOnThemeTintList") as ColorStateList?)?.also {
                colorOnThemeTintList = it
            }
        }
        colorSoftcore = ContextCompat.getColor(requireContext(), R.color.retroachievements_softcore)
        colorHardcore = ContextCompat.getColor(requireContext(), R.color.retroachievements_hardcore)
    }

    /**
     * A null list is treated as empty, then sorted by orderingIndex. Each call builds a new
     * adapter over the shared achievements list and installs it before the diff is applied. The
     * order is required: calculateDiff must compare the old contents with the new list first, then
     * the contents are replaced, and only then are updates dispatched to the adapter.
     */
    internal fun refreshViewType(retroAchievementsAchievementRecords: List<RetroAchievementsAchievementRecordEntity>?) {
        val retroAchievementsAchievementDataList = retroAchievementsAchievementRecords ?: emptyList()
        // sortedBy is stable, so records with the same orderingIndex keep the order the repository
        // returned them in.
        val filteredList = retroAchievementsAchievementDataList.sortedBy { it.orderingIndex }
        when (viewMode) {
            0 -> {
                toggleViewButton.setChipIconResource(R.drawable.ic_round_grid_view_24)
                toggleViewButton.text = getString(R.string.grid_view)
                // The layout manager is replaced only when it is of a different type, so a refresh
                // in the same mode keeps the existing manager.
                if (recyclerView.layoutManager !is DaijishouLinearLayoutManager) {
                    recyclerView.layoutManager = DaijishouLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                }
                var adapter = AchievementListAdapter(requireContext(), achievements)
                // Opens the achievement's url with ACTION_VIEW. Achievements without a url ignore
                // the click.
                adapter.onItemClickListener = { _, _, _, item ->
                    item.url?.also {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        requireActivity().startActivity(intent)
                    }
                }
                recyclerView.adapter = adapter
                // Removes decorations one at a time from index 0 until none are left, so the list
                // layout starts with no item decorations.
                while (recyclerView.itemDecorationCount > 0) {
                    recyclerView.removeItemDecorationAt(0)
                }
                // This comparison must run while achievements still holds the previous contents.
                // Computing it after clear and addAll would compare the new list with itself.
                val callback = RetroAchievementsAchievementRecordDiffUtilCallback(achievements, filteredList)
                val diffResult = DiffUtil.calculateDiff(callback)
                achievements.clear()
                achievements.addAll(filteredList)
                // The diff is dispatched to the adapter just installed, which already reads the
                // replaced contents through the shared list.
                diffResult.dispatchUpdatesTo(adapter)
            }

            1 -> {
                toggleViewButton.setChipIconResource(R.drawable.ic_round_view_list_24)
                toggleViewButton.text = getString(R.string.list_view)

                if (recyclerView.layoutManager !is DaijishouGridLayoutManager) {
                    recyclerView.layoutManager = DaijishouGridLayoutManager(requireContext(), 76f, 16)
                }

                // Same steps as the list branch, but with the grid layout manager and the grid
                // adapter.
                var adapter = AchievementGridAdapter(achievements)
                adapter.onItemClickListener = { _, _, _, item ->
                    item.url?.also {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        requireActivity().startActivity(intent)
                    }
                }
                recyclerView.adapter = adapter
                val callback = RetroAchievementsAchievementRecordDiffUtilCallback(achievements, filteredList)
                val diffResult = DiffUtil.calculateDiff(callback)
                achievements.clear()
                achievements.addAll(filteredList)
                diffResult.dispatchUpdatesTo(adapter)
            }
        }
    }

    /**
     * Hotkey code 3 moves focus to the refresh chip and clicks the toggle chip. The click only
     * flips the stored preference; the PairLiveData observer then rebuilds the list in the other
     * mode.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent) {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        logger.debug(this, "onHotKeyPressed")
        when (hotkeyCode) {
            3 -> {
                refreshButton.requestFocus()
                toggleViewButton.performClick()
            }
        }
    }

    /**
     * Treats the content as at the top when a back-started fling is still settling, or when both
     * the RecyclerView offset and the chip row scrollX are 0. In that case, if the refresh chip
     * already has focus, or cannot take it, the dialog reopens any restore entity and calls super.
     * Otherwise the press only scrolls or refocuses and returns false. For example, with the list
     * scrolled 500 px, the first press starts both smooth scrolls, and a second press during the
     * fling jumps straight to position 0.
     */
    override fun onBackPressed(): Boolean {
            if (
                (scrollingOnBackPressed && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) ||
                (recyclerView.computeVerticalScrollOffset() == 0 && scrollView.scrollX == 0)) {
                // Jumps to position 0 without animation, which ends a settling fling begun by an
                // earlier press.
                recyclerView.scrollToPosition(0)

                if(refreshButton.isFocused){
                    playableItemEntityToBeRestoredInDialog?.apply {
                        PlayableItemDetailDialogFragment.newInstance(this).also {
                            it.show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
                        }
                    }
                    return super.onBackPressed()
                }

                // If requestFocus fails, for example because the chip cannot take focus, the close
                // path below runs instead of keeping the dialog.
                refreshButton.requestFocus()
                if (!refreshButton.isFocused) {
                    playableItemEntityToBeRestoredInDialog?.apply {
                        PlayableItemDetailDialogFragment.newInstance(this).also {
                            it.show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
                        }
                    }
                    return super.onBackPressed()
                } else {
                    return false
                }
            } else {
                // Not at the top yet. Both containers scroll back smoothly, and the flags let the
                // scroll listeners return focus to the refresh chip once they arrive.
                scrollingOnBackPressed = true
                refocusOnScrolledToTop = true
                recyclerView.smoothScrollToPosition(0)
                scrollView.smoothScrollTo(0,0)
                return false
            }
    }

    /**
     * Makes the dialog window match its parent in both dimensions with the fullscreen flag. This
     * is reapplied on every start, and focus is then restored to viewToBeRefocus.
     */
    override fun onStart() {
        super.onStart()

        requireDialog().also {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
            it.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        viewToBeRefocus.requestFocus()
    }

    /**
     * The console icon is hidden when there is no url or the load fails, and shown when the image
     * arrives. The thumbnail placeholder is shown when there is no url or the load fails, and
     * hidden on success. Both listeners return false, so Glide still updates the target as it
     * normally would. The method also writes the title, the completion text, the progress and the
     * console name.
     */
    private fun fillInRetroAchievementsMetaDataView(
        view_:View,
        retroAchievementsGameRecord:RetroAchievementsGameRecordEntity) {

        val url = retroAchievementsManager.getConsoleImageUrl(retroAchievementsGameRecord.consoleId)
        if(url == null) {
            // Clearing cancels any earlier request, so an old icon cannot arrive after a record
            // that has no console image.
            Glide.with(this).clear(consoleIcon)
            consoleIcon.visibility = View.GONE
        } else {
            Glide.with(this)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        consoleIcon.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        consoleIcon.visibility = View.VISIBLE
                        return false
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(consoleIcon)
        }

        if (retroAchievementsGameRecord.imageUrl == null)
        {
            Glide.with(this).clear(thumbnail)
            placeHolder.visibility = View.VISIBLE
        }else{
            Glide.with(this)
                .load(retroAchievementsGameRecord.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        placeHolder.visibility = View.VISIBLE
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
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbnail)
        }
        title.text = retroAchievementsGameRecord.name

        // The format receives the unlocked count first and the total second.
        val text = getString(R.string.achievement_completion_format, retroAchievementsGameRecord.unlockedAchievementsCount, retroAchievementsGameRecord.achievementsCount)
        description.text = text

        // Integer percent, truncated. For example, 7 of 20 gives 35, and 1 of 300 gives 0.33,
        // which becomes 0.
        val progress = if (retroAchievementsGameRecord.achievementsCount.toFloat() != 0f) {
            (retroAchievementsGameRecord.unlockedAchievementsCount.toFloat() * 100 / retroAchievementsGameRecord.achievementsCount).toInt()
        } else {
            0 // When achievementsCount is zero, calculate progress as 0 to avoid dividing by zero.
        }

        // Enforces a floor of 3, so a game with nothing unlocked, or with no achievements, still
        // draws a small bar. A progress of 0 shows 3, and 35 stays 35.
        val display = Math.max(3, progress)


        progressBar.progress = display

        // Set only when the console name is non-null; a null name leaves the previous text in
        // place.
        retroAchievementsGameRecord.consoleName?.also {
            descriptionSuffix.text = it

        }
    }

    /**
     * The order matters here. The record must exist (both !! would throw otherwise), all views
     * must be bound before refreshViewType and the observers touch them, and the synchronous
     * initial draw comes before the LiveData observers that skip their first emission.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Bundle.getLong returns 0 for a missing key, so a missing id only fails later, if the
        // record lookup returns null.
        val retroAchievementsGameRecordId = arguments?.getLong("retroAchievementsGameRecordId")!!
        val retroAchievementsGameRecord =
            retroAchievementsRepository.getRetroAchievementsGameRecordByIdStatically(retroAchievementsGameRecordId)!!
        playableItemEntityToBeRestoredInDialog =
            arguments?.getParcelable("playableItemEntityToBeRestoredInDialog")
        // A local variable captured by both the playable item chip's click listener and the
        // mapping observer. The observer fills it in, so the chip does nothing until then.
        var playableItemEntity: PlayableItemEntity? = null
        // Weight 750 needs the Typeface.create overload added in API 28; older versions fall back
        // to plain bold.
        val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(null, 750, false)
        } else {
            Typeface.defaultFromStyle(Typeface.BOLD)
        }

        val view =
            inflater.inflate(R.layout.fragment_retro_achievements_game, container, false)
        dpToPxConverter.convert(2f)

        // A transparent window background lets the rounded drawable set on the root in
        // onViewCreated show its corners.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layout = view.findViewById(R.id.rounded_full_screen_dialog_container) as ConstraintLayout
        val displayMetrics = requireContext().resources.displayMetrics
        // The ratio is always long side over short side, whatever the orientation. For example,
        // 2400x1080 gives 2.22, which is above 19/9 (about 2.11), so the container is limited to
        // 19:9. 1920x1080 gives 1.78, which leaves the layout unchanged.
        var screenAspectRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels
        if (screenAspectRatio < 1) {
            screenAspectRatio = 1f / screenAspectRatio
        }
        if (screenAspectRatio > 19f / 9) {
            val params: ConstraintLayout.LayoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "19:9"
            layout.requestLayout()
        }

        thumbnail = view.findViewById(R.id.fragment_retro_achievements_game_thumbnail) as ShapeableImageView
        consoleIcon = view.findViewById(R.id.fragment_retro_achievements_game_console_icon_image_view) as ImageView
        awardIcon = view.findViewById(R.id.fragment_retro_achievements_game_award_image_view) as ImageView
        placeHolder = view.findViewById(R.id.fragment_retro_achievements_game_placeholder) as ImageView
        title = view.findViewById(R.id.fragment_retro_achievements_game_title_text_view) as TextView
        description = view.findViewById(R.id.fragment_retro_achievements_game_description_text_view) as TextView
        descriptionSuffix =
            view.findViewById(R.id.fragment_retro_achievements_game_description_suffix_text_view) as TextView
        progressBar =
            view.findViewById(R.id.list_item_retro_achievements_game_linear_progress_indicator) as LinearProgressIndicator
        bottomDivider = view.findViewById(R.id.fragment_retro_achievements_game_bottom_divider) as View
        refreshButton = view.findViewById(R.id.fragment_retro_achievements_game_refresh_button) as Chip
        toggleViewButton = view.findViewById(R.id.fragment_retro_achievements_game_toggle_view_button) as Chip
        associateItemButton =
            view.findViewById(R.id.fragment_retro_achievements_game_associate_item_button) as Chip
        playerCountButton =
            view.findViewById(R.id.fragment_retro_achievements_game_player_count_button) as Chip
        guideButton = view.findViewById(R.id.fragment_retro_achievements_game_guide_button) as Chip
        forumButton = view.findViewById(R.id.fragment_retro_achievements_game_forum_button) as Chip
        playableItemButton =
            view.findViewById(R.id.fragment_retro_achievements_game_playable_item_button) as Chip
        retroAchievementsButton =
            view.findViewById(R.id.fragment_retro_achievements_game_retro_achievements_button)
                    as Chip
        scrollView = view.findViewById(R.id.fragment_retro_achievements_game_horizontal_scroll_view) as HorizontalScrollView
        recyclerView =
            view.findViewById(R.id.fragment_retro_achievements_game_recycler_view) as DaijishouRecyclerView
        // Each tint is applied only when it was passed in; otherwise the layout's colors stay.
        if (colorThemeTintList != null) {
            description.backgroundTintList = colorThemeTintList
            toggleViewButton.chipBackgroundColor = colorThemeTintList
            associateItemButton.chipBackgroundColor = colorThemeTintList
            playerCountButton.chipBackgroundColor = colorThemeTintList
            guideButton.chipBackgroundColor = colorThemeTintList
            forumButton.chipBackgroundColor = colorThemeTintList
            playableItemButton.chipBackgroundColor = colorThemeTintList
            retroAchievementsButton.chipStrokeColor = colorThemeTintList
        }
        if (colorIconThemeTintList != null) {
            refreshButton.chipIconTint = colorIconThemeTintList
            retroAchievementsButton.chipIconTint = colorIconThemeTintList
        }
        if (colorOnThemeTintList != null) {
            toggleViewButton.setTextColor(colorOnThemeTintList)
            associateItemButton.setTextColor(colorOnThemeTintList)
            playerCountButton.setTextColor(colorOnThemeTintList)
            guideButton.setTextColor(colorOnThemeTintList)
            forumButton.setTextColor(colorOnThemeTintList)
            playableItemButton.setTextColor(colorOnThemeTintList)
        }

        val fragment = this

        // Completes a back-press refocus when the chip row reaches scrollX 0. The RecyclerView
        // listener below does the same check, because either scroll may finish last.
        scrollView.setOnScrollChangeListener { scrollvView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(refocusOnScrolledToTop) {
                if (scrollView.scrollX == 0 ) {
                    refocusOnScrolledToTop = false;
                    refreshButton.requestFocus()
                }
            }
        }
        recyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The divider shows only after the list has scrolled more than 8 dp. The
                // visibility checks avoid setting the same value again on every scroll event.
                val bottomDividerShown = recyclerView.computeVerticalScrollOffset() > dpToPxConverter.convert(8f)
                if(bottomDividerShown && bottomDivider.visibility != View.VISIBLE) {
                    bottomDivider.visibility = View.VISIBLE
                } else if (!bottomDividerShown && bottomDivider.visibility != View.INVISIBLE){
                    bottomDivider.visibility = View.INVISIBLE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than SETTLING, such as a drag or idle, ends the window in which
                // a back press counts as being at the top.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    scrollingOnBackPressed = false
                }
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(refocusOnScrolledToTop) {
                        if (scrollView.scrollX == 0 ) {
                            refocusOnScrolledToTop = false;
                            refreshButton.requestFocus()
                        }
                    }
                }
            }
        })

        refreshButton.typeface = typeface
        viewToBeRefocus =  refreshButton
        toggleViewButton.typeface = typeface
        associateItemButton.typeface = typeface
        playerCountButton.typeface = typeface
        guideButton.typeface = typeface
        forumButton.typeface = typeface
        playableItemButton.typeface = typeface
        // The refresh runs on the IO dispatcher within lifecycleScope, so it is cancelled with the
        // fragment's lifecycle. Progress shows through the refreshingGameIdsLiveData observer
        // below.
        refreshButton.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                fragment.retroAchievementsManager.refreshGameRecord(retroAchievementsGameRecord)
            }
        }
        // Writes only the preference: 1 becomes 0, and any other value becomes 1. The display
        // changes through the PairLiveData observer, which sees the SharedPreferenceIntLiveData
        // change.
        toggleViewButton.setOnClickListener {
            when (fragment.defaultSharedPreferences.getInt("retro_achievements_game_view_mode", 0)) {
                1 -> {
                    fragment.defaultSharedPreferences.edit()
                        .putInt("retro_achievements_game_view_mode", 0).apply()
                }

                else -> {
                    fragment.defaultSharedPreferences.edit()
                        .putInt("retro_achievements_game_view_mode", 1).apply()
                }
            }
        }
        // Item id 0 starts associating a library item, and item id 1 lists the items already
        // associated with this game.
        val menu = PopupMenu(requireContext(), associateItemButton)
        menu.menu.add(Menu.NONE, 0, 0, getString(R.string.retro_achievements_associate_playable_item))
        menu.menu.add(Menu.NONE, 1, 1, getString(R.string.retro_achievements_view_associated_playable_item))
        menu.setOnMenuItemClickListener {
            if (it.itemId == 0) {
                // The chooser opens with the game name as search text. Picking an item associates
                // it with this game record and dismisses only the chooser.
                ChoosePlayableItemFromLibraryDialogFragment.newInstance().also {
                    it.setOnClickListener { playableItem ->
                        fragment.retroAchievementsManager.associatePlayableItemWithGame(playableItem, retroAchievementsGameRecord)
                        it.dismiss()
                    }
                    retroAchievementsGameRecord.name?.also { playableItemName ->
                        it.setSearchText(playableItemName)
                    }
                    it.show(fragment.parentFragmentManager, ChoosePlayableItemFromLibraryDialogFragment::class.java.name)
                }
            } else if (it.itemId == 1) {
                // Synchronous lookup of every mapping for this game id. The playable item ids are
                // then passed to the library repository as a vararg array.
                val retroAchievementsCachedPlayableItemIdToGameIdSurjections =
                    fragment.retroAchievementsRepository.getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionsByGameIdStatically(
                        retroAchievementsGameRecord.gameId
                    )
                val playableItemIds = retroAchievementsCachedPlayableItemIdToGameIdSurjections.map { it.playableItemId }
                val playableItemsByIdsStatically = (fragment.requireActivity().application as DaijishouApplication).daijishouLibraryRepository.getPlayableItemsByIdsStatically(*playableItemIds.toLongArray())
                val staticPlayableItemCollectionDialogFragment = StaticPlayableItemCollectionDialogFragment.newInstance(
                    playableItemsByIdsStatically,
                    fragment.getString(R.string.retro_achievements_view_associated_playable_item_title)
                )
                // Choosing an item dismisses the list and this dialog, then opens that item's
                // detail dialog.
                staticPlayableItemCollectionDialogFragment.setOnClickListener { playableItem ->
                    staticPlayableItemCollectionDialogFragment.dismiss()
                    fragment.dismiss()
                    PlayableItemDetailDialogFragment.newInstance(playableItem).show(fragment.parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
                }
                    .show(fragment.parentFragmentManager, StaticPlayableItemCollectionDialogFragment::class.java.name)
            }
            // Returns false for every menu item.
            false
        }
        associateItemButton.setOnClickListener {
            menu.show()
        }
        // The toast shows the total, casual and hardcore distinct player counts, in that order,
        // through the details format.
        playerCountButton.setOnClickListener {
            Toast.makeText(
                requireContext(),
                String.format(
                    fragment.playerCountDetailsFormatString,
                    retroAchievementsGameRecord.distinctPlayerCount,
                    retroAchievementsGameRecord.distinctCasualPlayerCount,
                    retroAchievementsGameRecord.distinctHardcorePlayerCount
                ), Toast.LENGTH_LONG
            ).show()
        }
        // Hidden when the player count is zero or negative.
        playerCountButton.visibility =
            if (retroAchievementsGameRecord.distinctPlayerCount <= 0) View.GONE else View.VISIBLE
        playerCountButton.text = String.format(
            playerCountFormatString,
            retroAchievementsGameRecord.distinctPlayerCount
        )
        guideButton.setOnClickListener {
            retroAchievementsGameRecord.guideUrl?.also {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                requireActivity().startActivity(intent)
            }
        }
        // The guide and forum chips are hidden when their url or topic id is null, so their click
        // handlers only run when the value exists.
        guideButton.visibility =
            if (retroAchievementsGameRecord.guideUrl == null) View.GONE else View.VISIBLE
        forumButton.setOnClickListener {
            retroAchievementsGameRecord.forumTopicId?.also {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.retroAchievementsManager.getForumUrlString(it))
                )
                requireActivity().startActivity(intent)
            }
        }
        forumButton.visibility =
            if (retroAchievementsGameRecord.forumTopicId == null) View.GONE else View.VISIBLE
        // Dismisses this dialog before opening the detail dialog. A click does nothing while
        // playableItemEntity is still null.
        playableItemButton.setOnClickListener {
            playableItemEntity?.also {
                fragment.dismiss()
                PlayableItemDetailDialogFragment.newInstance(it).show(fragment.parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
            }
        }
        refreshButton.requestFocus()
        val retroAchievementsCachedPlayableItemIdToGameIdSurjections =
            retroAchievementsRepository.getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionsByGameId(
                retroAchievementsGameRecord.gameId
            )
        // Without a restore entity, the first mapping's item is looked up, and the chip is shown
        // only if the lookup finds it. An empty mapping list leaves the chip's visibility
        // unchanged. With a restore entity, that entity is used and the chip is always shown.
        retroAchievementsCachedPlayableItemIdToGameIdSurjections.observe(this) {
            if (playableItemEntityToBeRestoredInDialog == null) {
                it.getOrNull(0)?.also {
                    playableItemEntity = daijishouLibrary.getPlayableItemByIdStatically(it.playableItemId)
                    playableItemButton.visibility = if (playableItemEntity == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            } else {
                playableItemEntity = playableItemEntityToBeRestoredInDialog
                playableItemButton.visibility = View.VISIBLE
            }
        }

        // The first draw uses the stored mode and a synchronous query, so the list appears before
        // any LiveData emits. The PairLiveData observer below skips its first emission for this
        // reason.
        viewMode =
            defaultSharedPreferences.getInt("retro_achievements_game_view_mode", 0)
        refreshViewType(retroAchievementsRepository.getRetroAchievementsAchievementRecordsByGameRecordIdStatically(
            retroAchievementsGameRecordId))

        // Applies the header and chip state once from a fresh synchronous read of the same record.
        retroAchievementsRepository.getRetroAchievementsGameRecordByIdStatically(retroAchievementsGameRecordId)?.also {
            updateRetroAchievementsGameRecord(fragment, view, it)
        }

        var isFirstTime = true

        // Observe changes in the RetroAchievementsGameRecord
        retroAchievementsRepository.getRetroAchievementsGameRecordById(retroAchievementsGameRecordId).observe(viewLifecycleOwner) {
            // The first emission repeats the record that is already shown
            if (isFirstTime) {
                isFirstTime = false
            } else {
                it?.also { updateRetroAchievementsGameRecord(fragment, view, it) }
            }
        }

        // Show the award icon if the user already has an award for this game
        retroAchievementsRepository.getRetroAchievementsUserAwardsByUserIdAndAwardDataStatically(retroAchievementsGameRecord.userId, retroAchievementsGameRecord.gameId)
            .also {
                    // Initial award state from a synchronous query: an empty list hides the icon
                    // and any award shows it.
                    supposedVisibility ->
                awardIcon.visibility = if (supposedVisibility.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        // Like isFirstTime: the first emission matches the state just set synchronously, so only
        // later changes update the icon.
        var isFirstUserAwards = true

        // Observe changes in the user awards
        retroAchievementsRepository.getRetroAchievementsUserAwardsByUserIdAndAwardData(retroAchievementsGameRecord.userId, retroAchievementsGameRecord.gameId)
            .observe(viewLifecycleOwner){
                if (isFirstUserAwards) {
                    isFirstUserAwards = false
                } else {
                    awardIcon.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }

        // The bar spins while this game's id is in the refreshing set. Otherwise it shows the
        // percentage set by fillInRetroAchievementsMetaDataView.
        retroAchievementsManager.refreshingGameIdsLiveData.observe(viewLifecycleOwner) {
            progressBar.isIndeterminate = it.contains(retroAchievementsGameRecord.gameId)
        }

        // After the skipped first emission, any change to the view-mode preference or to the
        // achievement records rebuilds the list. A null mode is treated as 0, the list view.
        var ignoreFirst = true
        PairLiveData(
            SharedPreferenceIntLiveData(defaultSharedPreferences, "retro_achievements_game_view_mode", 0),
            retroAchievementsRepository.getRetroAchievementsAchievementRecordsByGameRecordId(retroAchievementsGameRecordId))
            .observe(viewLifecycleOwner) {
                if (ignoreFirst) {
                    ignoreFirst = false
                } else {
                    viewMode = it.first ?: 0
                    refreshViewType(it.second)
                }
            }
        return view
    }

    /**
     * Rebinds the chip listeners so they capture the given record's latest url, counts and ids,
     * updates each chip's visibility to match, and then redraws the header through
     * fillInRetroAchievementsMetaDataView.
     */
    internal fun updateRetroAchievementsGameRecord(
        fragment: RetroAchievementsGameDialogFragment,
        view: View,
        retroAchievementsGameRecord: RetroAchievementsGameRecordEntity
    ) {
        fragment.retroAchievementsButton.setOnClickListener {
            retroAchievementsGameRecord.url?.also {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                requireActivity().startActivity(intent)
            }
        }
        fragment.playerCountButton.setOnClickListener {
            Toast.makeText(
                requireContext(),
                String.format(
                    fragment.playerCountDetailsFormatString,
                    retroAchievementsGameRecord.distinctPlayerCount,
                    retroAchievementsGameRecord.distinctCasualPlayerCount,
                    retroAchievementsGameRecord.distinctHardcorePlayerCount
                ), Toast.LENGTH_LONG
            ).show()
        }
        fragment.playerCountButton.visibility =
            if (retroAchievementsGameRecord.distinctPlayerCount <= 0) View.GONE else View.VISIBLE
        fragment.playerCountButton.text = String.format(
            fragment.playerCountFormatString,
            retroAchievementsGameRecord.distinctPlayerCount
        )
        fragment.guideButton.setOnClickListener {
            retroAchievementsGameRecord.guideUrl?.also {
                fragment.logger.debug(fragment, "guideUrl: \"$it\"")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                requireActivity().startActivity(intent)
            }
        }
        fragment.guideButton.visibility =
            if (retroAchievementsGameRecord.guideUrl == null) View.GONE else View.VISIBLE
        fragment.forumButton.setOnClickListener {
            retroAchievementsGameRecord.forumTopicId?.also {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.retroAchievementsManager.getForumUrlString(it))
                )
                requireActivity().startActivity(intent)
            }
        }
        fragment.forumButton.visibility =
            if (retroAchievementsGameRecord.forumTopicId == null) View.GONE else View.VISIBLE
        fragment.fillInRetroAchievementsMetaDataView(view, retroAchievementsGameRecord)
    }

    /**
     * Reapplies the window's current attributes through its window manager before re-enabling key
     * dispatch on MainActivity.
     */
    override fun onResume() {
        super.onResume()

        val dialog = requireDialog()
        val window = dialog.window!!
        val params = window.attributes

        window.windowManager.updateViewLayout(window.decorView, params)
        // 停止屏蔽手柄按键事件
        (requireActivity() as MainActivity).setAndroidPDialogFixStopKeyDispatching(false)
    }

    /**
     * Requests focus again, insets the root by 12 dp on every side, gives it the rounded
     * background, and sets the window animation style.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewToBeRefocus.requestFocus()

        val dpToPxConverter = DpToPxConverter(requireContext())
        val layout = view.findViewById(R.id.rounded_full_screen_dialog_root) as ConstraintLayout
        val margin = 12
        val lp = layout.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(dpToPxConverter.convert(margin.toFloat()), dpToPxConverter.convert(margin.toFloat()), dpToPxConverter.convert(margin.toFloat()), dpToPxConverter.convert(margin.toFloat()))
        layout.background = AppCompatResources.getDrawable(requireContext(), R.drawable.rounded_full_screen_dialog)

        requireDialog().window?.setWindowAnimations(R.style.FullScreenDialogAnimation)
    }

    companion object {
        /**
         * The grid view holder resolves its unqualified typeface references to this value for the
         * points text and the tooltip text. The logic is the same as in onCreateView: weight 750
         * from API 28, bold before that.
         */
        val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(null, 750, false)
        } else {
            Typeface.defaultFromStyle(Typeface.BOLD)
        }

        /**
         * The restore entity is always stored, even when null. Each tint list is stored only when
         * non-null, which matches onCreate's optional reads.
         */
        fun newInstance(retroAchievementsGameRecordId: Long,
                        playableItemEntityToBeRestoredInDialog: PlayableItemEntity? = null,
                        colorThemeTintList: ColorStateList? = null,
                        colorOnThemeTintList: ColorStateList? = null,
                        colorIconThemeTintList: ColorStateList? = null): RetroAchievementsGameDialogFragment {
            val fragment = RetroAchievementsGameDialogFragment()
            val args = Bundle()
            args.putLong("retroAchievementsGameRecordId", retroAchievementsGameRecordId)
            args.putParcelable("playableItemEntityToBeRestoredInDialog", playableItemEntityToBeRestoredInDialog)
            colorThemeTintList?.also {
                args.putParcelable("colorThemeTintList", it)
            }
            colorIconThemeTintList?.also {
                args.putParcelable("colorIconThemeTintList", it)
            }
            colorOnThemeTintList?.also {
                args.putParcelable("colorOnThemeTintList", it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built over the fragment's shared achievements list. refreshViewType changes that list before
     * dispatching diffs, so positions read here always match the current contents.
     */
    inner class AchievementGridAdapter(
        private val retroAchievementsAchievementDataList: List<RetroAchievementsAchievementRecordEntity>) :
        DaijishouRecyclerView.Adapter<RetroAchievementsAchievementRecordEntity>(
            retroAchievementsAchievementDataList,
            true) {

        init {
            enforceSelectionInSelectableMode = false
        }

        private val achievementPointsFormatString = getString(R.string.achievement_points_format)

        /**
         * Builds the preload request for an item from its imageUrl, through the same Glide manager
         * used for binding.
         */
        val getGlidePreloadRequestBuilder: (RetroAchievementsAchievementRecordEntity) -> RequestBuilder<Drawable> = {
            Glide.with(this@RetroAchievementsGameDialogFragment).load(it.imageUrl)
        }

        val glideViewPreloadSizeProvider: ViewPreloadSizeProvider<RetroAchievementsAchievementRecordEntity> =
            addGlidePreloaderBuilderCreator(
                getGlidePreloadRequestBuilder)

        /**
         * Item ids come from each record's hashCode, so equal records map to the same id.
         */
        override fun getItemId(position: Int): Long = retroAchievementsAchievementDataList[position].hashCode().toLong()

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AchievementGridAdapter.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.grid_item_retro_achievements_achievement,
                viewGroup,
                false)
            return ViewHolder(view)
        }


        inner class ViewHolder(itemView: View) :
            DaijishouRecyclerView.Adapter<RetroAchievementsAchievementRecordEntity>.ViewHolder(itemView) {
            private val imageView: ShapeableImageView =
                itemView.findViewById(R.id.retro_achievements_item_image_view) as ShapeableImageView

            private val pointsSubtitle: TextView =
                itemView.findViewById(R.id.retro_achievements_item_points_subtitle) as TextView
            /**
             * Defaults are captured from the inflated layout when the holder is created, so a
             * locked achievement can get back its original border.
             */
            private val defaultBorderColor: ColorStateList? = imageView.strokeColor
            private val defaultStrokeWidth = imageView.strokeWidth
            private val defaultPointsBackgroundTintList = imageView.backgroundTintList

            //The item in the adapter that the viewHolder is holding.
            private var item: RetroAchievementsAchievementRecordEntity? = null

            /**
             * True from the first click until the balloon is dismissed or focus leaves. While it
             * is true, further clicks return true without building a new balloon.
             */
            internal var isBalloonShown = false
            private var balloon: Balloon? = null
            private var focused = false

            init {
                glideViewPreloadSizeProvider.setView(imageView)
            }

            /**
             * Priority is hardcore, then unlocked, then locked. A hardcore achievement gets full
             * color and a hardcore-colored border. An unlocked one gets full color and the theme
             * tint, or the chip background color resource when no tint was given. Everything else,
             * including a holder with no item yet, gets the greyscale filter and the default
             * border.
             */
            private fun refreshBorderStyle() {
                item?.also {
                    if (it.isHardcoreUnlocked) {
                        imageView.colorFilter = null
                        val colorStateList =
                            ColorStateList(
                                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                                intArrayOf(colorHardcore)
                            )
                        imageView.strokeWidth = highlightStrokeWidth
                        imageView.strokeColor = colorStateList
                        return
                    }
                }

                item?.also {
                    if (it.isUnlocked) {
                        imageView.colorFilter = null
                        imageView.strokeWidth = highlightStrokeWidth
                        if (colorThemeTintList == null) {
                            imageView.setStrokeColorResource(R.color.chip_normal_background_color)
                        } else {
                            imageView.strokeColor = colorThemeTintList
                        }
                        return

                    }
                }

                imageView.colorFilter = greyscaleFilter
                imageView.strokeWidth = defaultStrokeWidth
                imageView.strokeColor = defaultBorderColor
            }

            override fun onBind(position: Int, item: RetroAchievementsAchievementRecordEntity) {
                this.item = item
                // Uses the companion typeface, not the local one from onCreateView.
                pointsSubtitle.typeface = typeface

                val achievementPointsFormatString = String.format(
                    achievementPointsFormatString,
                    item.points)
                pointsSubtitle.text = achievementPointsFormatString

                if (focused) {
                    imageView.strokeWidth = this@RetroAchievementsGameDialogFragment.highlightStrokeWidth
                }

                refreshBorderStyle()

                // A null url clears the view, so a recycled holder does not keep the previous
                // achievement's image.
                if (item.imageUrl == null) {
                    Glide.with(this@RetroAchievementsGameDialogFragment).clear(imageView)
                } else {
                    Glide.with(this@RetroAchievementsGameDialogFragment)
                        .load(item.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                }
            }

            /**
             * Reads the record at absoluteAdapterPosition from the shared list. The first line is
             * the achievement name, and the second is the description preceded by a mark that
             * depends on isUnlocked. When tint lists exist, the background and text colors come
             * from their enabled-state colors, defaulting to 0. The balloon closes itself after
             * 8000 ms, and its dismiss listener resets isBalloonShown.
             */
            private fun showToolTips() {
                val retroAchievementsAchievementRecordEntity =
                    this@AchievementGridAdapter.retroAchievementsAchievementDataList[absoluteAdapterPosition]
                val builder = Balloon.Builder(requireContext())
                    .setDismissWhenTouchOutside(false)
                    .setFocusable(false)
                    .setText(
                        "\uD83C\uDFC1 " + retroAchievementsAchievementRecordEntity.name + "\n" +
                                (if (retroAchievementsAchievementRecordEntity.isUnlocked) "✔ \uFE0F" else "❌ ") +
                                retroAchievementsAchievementRecordEntity.description)  // Tooltip text
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setCornerRadius(8f)
                    .setPadding(8)
                    .setTextSize(15f)
                    .setMaxWidth(300)
                    .setMargin(12)
                    .setTextTypeface(typeface)
                    .setBackgroundColorResource(R.color.chip_normal_background_color)
                    .setTextColorResource(R.color.chip_normal_text_color)
                    .setBalloonAnimation(BalloonAnimation.NONE)
                    .setLifecycleOwner(this@RetroAchievementsGameDialogFragment.viewLifecycleOwner)
                // The tint colors override the color resources set above because they are applied
                // later on the same builder.
                colorThemeTintList?.also {
                    builder.setBackgroundColor(
                        it.getColorForState(intArrayOf(android.R.attr.state_enabled), 0)
                    )
                }
                colorOnThemeTintList?.also {
                    builder.setTextColor(
                        it.getColorForState(intArrayOf(android.R.attr.state_enabled), 0)
                    )
                }
                balloon = builder.build()
                itemView.showAlignBottom(balloon!!)
                balloon?.setOnBalloonDismissListener {
                    isBalloonShown = false
                }
                balloon?.dismissWithDelay(8000)
            }

            /**
             * The super call runs first on every click. Only a click while no balloon is up opens
             * the tooltip.
             */
            override fun onClick(): Boolean {
                super.onClick()
                if (isBalloonShown) {
                    return true
                }
                isBalloonShown = true
                showToolTips()
                return false
            }

            /**
             * On focus, the holder reveals the points text, raises the item, reapplies the border
             * style and scales the item from 1 to 1.1.
             */
            override fun onFocus() {
                super.onFocus()
                focused = true

                pointsSubtitle.visibility = View.VISIBLE

                this@ViewHolder.itemView.elevation = 8f
                refreshBorderStyle()
                Utils.scaleView(itemView, 1f, 1.1f)

            }

            /**
             * Hides the points text, closes and forgets any balloon, and reapplies the border
             * style. The scale is reset to 1 only when the holder still has a valid adapter
             * position.
             */
            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                focused = false

                isBalloonShown = false
                pointsSubtitle.visibility = View.INVISIBLE
                balloon?.dismiss()
                balloon = null
                this@ViewHolder.itemView.elevation = 4f
                refreshBorderStyle()
                if (isAbsoluteAdapterPositionValid) {

                    Utils.scaleView(itemView, 1.1f, 1f)
                }
                this@ViewHolder.itemView.elevation = 0f
            }

        }

    }

    /**
     * The list form of the achievements. Each row has a title, points, a status label, a completed
     * icon, and a detail line that includes the row's place in the list.
     */
    inner class AchievementListAdapter(
        private val context: Context,
        private val retroAchievementsAchievementDataList: List<RetroAchievementsAchievementRecordEntity>) :
        DaijishouRecyclerView.Adapter<RetroAchievementsAchievementRecordEntity>(
            retroAchievementsAchievementDataList,
            true) {

        init {
            enforceSelectionInSelectableMode = false
        }

        /**
         * All strings are read once when the adapter is built, rather than on every bind.
         */
        private val achievementPointsFormatString =
            this@RetroAchievementsGameDialogFragment.getString(R.string.achievement_points_format)
        private val achievementCompletedString =
            this@RetroAchievementsGameDialogFragment.getString(R.string.achievement_softcore)
        private val achievementHardcoreCompletedString =
            this@RetroAchievementsGameDialogFragment.getString(R.string.achievement_hardcore)
        private val achievementIncompleteString =
            this@RetroAchievementsGameDialogFragment.getString(R.string.achievement_incomplete)
        private val achievementDetailFormatString =
            this@RetroAchievementsGameDialogFragment.getString(R.string.achievement_detail_format)
        private val noDescriptionForThisAchievementString =
            this@RetroAchievementsGameDialogFragment.getString(R.string.no_description_for_this_achievement)
        private val getGlidePreloadRequestBuilder: (RetroAchievementsAchievementRecordEntity) -> RequestBuilder<Drawable> = {
            Glide.with(this@RetroAchievementsGameDialogFragment).load(it.imageUrl)
        }
        private val glideViewPreloadSizeProvider: ViewPreloadSizeProvider<RetroAchievementsAchievementRecordEntity> =
            addGlidePreloaderBuilderCreator(
                getGlidePreloadRequestBuilder
            )

        override fun getItemId(position: Int): Long = retroAchievementsAchievementDataList[position].hashCode().toLong()

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AchievementListAdapter.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_retro_achievements_achievement, viewGroup, false)
            return ViewHolder(view)
        }


        inner class ViewHolder(itemView: View) :
            DaijishouRecyclerView.Adapter<RetroAchievementsAchievementRecordEntity>.ViewHolder(itemView) {

            private val description: TextView =
                itemView.findViewById(R.id.retro_achievements_item_description) as TextView

            private val title: TextView =
                itemView.findViewById(R.id.retro_achievements_item_title) as TextView
            private val imageView: ShapeableImageView =
                itemView.findViewById(R.id.retro_achievements_item_image_view) as ShapeableImageView
            private val pointsSubtitle: TextView =
                itemView.findViewById(R.id.retro_achievements_item_points_subtitle) as TextView
            private val progressDescription =
                itemView.findViewById(R.id.retro_achievements_item_progress_description) as TextView
            private val completedIcon =
                itemView.findViewById(R.id.retro_achievements_item_completed_icon) as ImageView
            private val defaultBorderColor = imageView.strokeColor
            private val defaultStrokeWidth = imageView.strokeWidth
            /**
             * The tint from the layout, kept so that non-hardcore rows can restore it after a
             * hardcore row used this holder.
             */
            private val completedIconImageTintList = completedIcon.imageTintList
            /**
             * Built once per holder from colorHardcore, which onCreate has already resolved.
             */
            private val colorHardcoreColorStateList =
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(colorHardcore)
                )

            init {
                glideViewPreloadSizeProvider.setView(imageView)
            }

            override fun onBind(position: Int, item: RetroAchievementsAchievementRecordEntity) {
                // 使用 requireActivity() 获取 Activity 实例
                val typedValue = TypedValue()
                requireActivity()
                    .theme.resolveAttribute(R.attr.colorControlNormal, typedValue, true)
                // The attribute must resolve to a color resource, because its resourceId is passed
                // to getColor.
                val color = ContextCompat.getColor(requireContext(), typedValue.resourceId)


                title.text = item.name

                val achievementPointsFormatString = String.format(
                    achievementPointsFormatString,
                    item.points)
                pointsSubtitle.text = achievementPointsFormatString
                // Label priority is hardcore, then unlocked, then incomplete, so a record with
                // both flags shows the hardcore label.
                progressDescription.text = if (item.isHardcoreUnlocked) {
                    achievementHardcoreCompletedString
                } else if (item.isUnlocked) {
                    achievementCompletedString
                } else {
                    achievementIncompleteString
                }
                // The icon shows if either flag is set. Only hardcore rows get the hardcore tint;
                // other rows get the tint from the layout back.
                completedIcon.visibility = if (item.isUnlocked || item.isHardcoreUnlocked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                completedIcon.imageTintList =
                    if (item.isHardcoreUnlocked) {
                        colorHardcoreColorStateList
                    } else {
                        completedIconImageTintList
                    }

                // Same three-way styling as the grid's refreshBorderStyle, and the two unlocked
                // branches also set the label color to colorControlNormal.
                if (item.isHardcoreUnlocked) {
                    imageView.colorFilter = null
                    progressDescription.setTextColor(color)
                    imageView.strokeWidth = this@RetroAchievementsGameDialogFragment.highlightStrokeWidth
                    imageView.strokeColor = colorHardcoreColorStateList
                } else if (item.isUnlocked) {
                    imageView.colorFilter = null
                    progressDescription.setTextColor(color)
                    imageView.strokeWidth = this@RetroAchievementsGameDialogFragment.highlightStrokeWidth
                    if (colorThemeTintList == null) {
                        imageView.setStrokeColorResource(R.color.chip_normal_background_color)
                    } else {
                        imageView.strokeColor = colorThemeTintList
                    }
                } else {
                    imageView.colorFilter = greyscaleFilter
                    imageView.strokeWidth = defaultStrokeWidth
                    imageView.strokeColor = defaultBorderColor
                }

                // The detail line gives the 1-based position, the list size and the description,
                // falling back to a fixed string when the description is null. For example, the
                // first of 12 rows passes 1 and 12.
                val achievementDetailFormatString = String.format(
                    achievementDetailFormatString,
                    position + 1,
                    retroAchievementsAchievementDataList.size,
                    item.description ?: noDescriptionForThisAchievementString
                )
                description.text = achievementDetailFormatString

                if (item.imageUrl == null) {
                    Glide.with(this@RetroAchievementsGameDialogFragment).clear(imageView)
                } else {
                    Glide.with(this@RetroAchievementsGameDialogFragment)
                        .load(item.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                }
            }

        }
    }
}
