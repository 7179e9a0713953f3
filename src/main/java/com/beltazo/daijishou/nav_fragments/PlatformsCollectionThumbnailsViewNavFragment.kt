/*
 * Shows the visible platforms as a horizontal strip of thumbnail cards, with a sliding title and a
 * row of chips for the library, a random item, sync trees and the recent, favorite and newly added
 * counts. The platform list LiveData fills platformEntityList and platformIdList, and the view
 * model's selected id LiveData sets platformId. Each change then runs refreshCurrentPlatform,
 * which moves the adapter selection, scrolls the strip and animates the title. Selecting a card
 * writes the new id back to the shared view model, which closes the loop. The statistics LiveData
 * decides which count chips are shown. Preference LiveData can move navigation to the wallpaper or
 * web collection views. onCreate must load the strings and animations before onCreateView wires
 * the views, because the refresh methods read those lateinit fields.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.dialog_fragments.PickPlatformSyncTreeUrDialogFragment
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.utils.PlaidColorUtils
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.PlatformLibraryViewModel
import com.beltazo.daijishou.view_models.SynchronizationOfPlatform
import com.beltazo.daijishou.view_pager_selected_parameters.PlatformsPageSelectedParameters
import java.util.ArrayList
import java.util.Locale

/**
 * Lifecycle-bound screen that owns the view references, the cached resources and the selection
 * state shared by the refresh methods, the adapter callbacks and the LiveData observers.
 */
class PlatformsCollectionThumbnailsViewNavFragment : PlatformNavFragment() {
    /**
     * Both view models are scoped to the activity, so the selected platform and its statistics are
     * shared with other fragments of the same activity and survive this fragment's view being
     * recreated.
     */
    private val platformLibraryViewModel: PlatformLibraryViewModel by activityViewModels()
    private val model: DaijishouViewModel by activityViewModels()

    /**
     * Stays -1 until onCreate reads the platform's config_shortAnimTime, which then becomes the
     * duration of all four title slide animations and both fades.
     */
    private var shortAnimationDuration: Long = -1
    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation
    private lateinit var slideInRightAnimation: Animation
    private lateinit var slideOutLeftAnimation: Animation
    private lateinit var slideInLeftAnimation: Animation
    private lateinit var slideOutRightAnimation: Animation
    private lateinit var libraryChip: Chip
    private lateinit var randomButton: Chip
    private lateinit var addSyncTreesButton: Chip
    private lateinit var recentPlayedButton: Chip
    private lateinit var favoriteButton: Chip
    private lateinit var newlyAddedButton: Chip

    private lateinit var horizontalScrollView: HorizontalScrollView
    private lateinit var chipGroup: ChipGroup
    private lateinit var title: TextSwitcher
    private lateinit var titleFirst: TextView
    private lateinit var titleSecond: TextView

    private lateinit var firstContainerLayout: ConstraintLayout
    private lateinit var secondContainerLayout: ConstraintLayout
    /**
     * Set by onBackPressed when it starts scrolling the chip row back to its start, and cleared
     * again by the scroll listener installed in onCreateView.
     */
    private var refocusOnScrolledToTop = false
    /**
     * A single scroller instance is reused: refreshCurrentPlatform resets its targetPosition on
     * every later selection, and starts it only when the layout manager is not already smooth
     * scrolling.
     */
    private lateinit var smoothScroller: RecyclerView.SmoothScroller

    var themeBackgroundColor: Int? = null
    var themeTextColor: Int? = null

    private lateinit var syncString: String
    private lateinit var syncingString: String
    private lateinit var syncingFormatString: String
    private lateinit var descriptionItemCountFormatString: String
    private lateinit var descriptionPlatformIndexFormatString: String
    private lateinit var shareString: String
    private lateinit var sharePlatformConfigString: String
    private lateinit var sharePlatformFavoriteItemsString: String
    private lateinit var platformFormatString: String
    private lateinit var favoriteFormatString: String
    private lateinit var recentFormatString: String
    private lateinit var newFormatString: String
    /**
     * The three description parts begin as placeholders. refreshCurrentPlatform rewrites the first
     * and third parts, and refreshCurrentPlatformStatistic rewrites the second.
     */
    private var descriptionFirstString = "\uD83D\uDD79 \uFE0Fplatform \u2022 "
    private var descriptionSecondString = "0 items \u2022 "
    private var descriptionThirdString = "platform 0 of 0"

    private lateinit var platformsCollectionThumbnailsViewRecyclerView: DaijishouRecyclerView
    private lateinit var platformsCollectionThumbnailsViewLayoutManager: DaijishouLinearLayoutManager
    private lateinit var platformsCollectionThumbnailsViewRecyclerViewAdapter: PlatformsCollectionThumbnailsViewRecyclerViewAdapter

    var colorPrimary: Int = -1
    var colorOnPrimary: Int = -1

    /**
     * While false, the next refresh jumps to the selected card with scrollToPosition instead of
     * animating. onCreate and onStart reset it, so the first refresh after creation or after
     * returning to the screen lands instantly.
     */
    var hasRefreshedBefore = false
    /**
     * Each refresh method returns at once while its own flag is set. The flags are set and cleared
     * within one synchronous call, so they only block a nested re-entry into the same refresh.
     */
    private var isRefreshingCurrentPlatform = false
    private var isRefreshingCurrentPlatformStatistic = false
    private var isRefreshingAndUpdateThumbnail = false
    private var isRefreshingSyncStatus = false

    /**
     * Holds the ids of platformEntityList in the same order, so an index found here is also the
     * entity's index in that list and the adapter position of its card.
     */
    private var platformIdList: List<Long> = emptyList()
    /**
     * -1 means no platform is selected. It is overwritten by every emission of the view model's
     * selected id.
     */
    private var platformId: Long = -1L
    private var selectedPlatformIndex: Int = -1
    /**
     * Null until the first successful refresh. While it is null, the title changes without
     * animation because there is no previous position to compare with.
     */
    private var previousSelectedPlatformIndex: Int? = null
    private lateinit var imageViewAnimationOut: Animation
    lateinit var imageViewAnimationIn: Animation

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the fragment is started. When the share activity returns, delete() is called on the
     * result.
     */
    private val shareFileActivity = registerForActivityResult(ShareFileContract()) { it.delete() }
    /**
     * The same list instance is given to the adapter in onCreateView. The platform list observer
     * clears and refills it in place and then calls notifyDataSetChanged, instead of replacing it.
     */
    private val platformEntityList = mutableListOf<PlatformEntity>()

    private lateinit var navController: NavController

    private lateinit var defaultThumbnailDrawable: BitmapDrawable

    private lateinit var defaultChipTextColors: ColorStateList
    private lateinit var defaultChipBackgroundColors: ColorStateList
    private lateinit var defaultMonoChipIconColors: ColorStateList
    private lateinit var defaultDownloadIconColors: ColorStateList

    /**
     * The latest synchronization states from daijishouSynchronization. refreshSyncStatus filters
     * them down to the current platformId.
     */
    private var synchronizationOfPlatformList: List<SynchronizationOfPlatform> = mutableListOf()
    /**
     * Written by the selection observer and by refreshCurrentPlatform. The sync-trees chip
     * dereferences it with !!, so it must be non-null whenever that chip is clicked.
     */
    private var selectedPlatformEntity: PlatformEntity? = null

    companion object {
        /**
         * These values are read from the "view_mode" preference and choose which library
         * destination the library chip, the card click and hotkey 4 navigate to.
         */
        const val PLATFORM_LIBRARY_LIST_VIEW_MODE = 0
        const val PLATFORM_LIBRARY_GRID_VIEW_MODE = 1
        /**
         * On API 28 and above a numeric weight of 750 is requested from the default family, not
         * italic. Older versions fall back to the plain bold default typeface. It is used for the
         * three count chips.
         */
        private val typeface = if (Build.VERSION.SDK_INT >= 28) Typeface.create(
            null as Typeface?, 750, false
        ) else Typeface.defaultFromStyle(Typeface.BOLD)
        fun newInstance() = PlatformsCollectionThumbnailsViewNavFragment()
        const val RECYCLER_VIEW_SCROLL_OFFSET = 32f
    }

    override fun onKioskMode() {
        super.onKioskMode()
    }

    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
    }

    /**
     * Returns true when the hotkey was handled, so the caller can stop dispatching it. Codes other
     * than 1 to 4 fall through to false.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        when (hotkeyCode) {
            // switch to next platform
            1 -> {
                switchNext()
                return true
            }

            // switch to previous platform
            2 -> {
                switchPrevious()
                return true
            }

            // open a random item of the current platform
            3 -> {
                // The query yields null when the current platform has no matching item. In that
                // case the hotkey is reported as unhandled and no dialog opens.
                val randomItem =
                    daijishouLibrary.getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(
                        platformLibraryViewModel.getCurrentPlatformId()
                    ) ?: return false
                val dialogFragment = PlayableItemDetailDialogFragment.newInstance(randomItem)
                dialogFragment.show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
                return true
            }

            // jump to the platform library
            4 -> {
                // If preferences is null, or the stored mode is neither constant, neither branch
                // matches and nothing navigates, yet the key is still reported as handled.
                when (platformLibraryViewModel.preferences?.getInt(
                    "view_mode",
                    PLATFORM_LIBRARY_LIST_VIEW_MODE
                )) {
                    PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                        navController.navigate(R.id.platformsCollectionThumbnailsViewToPlatformLibraryListViewAction)
                    }

                    PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                        navController.navigate(R.id.platformsCollectionThumbnailsViewToPlatformLibraryGridViewAction)
                    }

                }
                return true
            }
        }

        return false
    }

    /**
     * When the chip row is scrolled away from its start, the first back press only scrolls it back
     * to 0 and returns false without calling the base handler. Only at scrollX 0 does the base
     * class handle back.
     */
    override fun onBackPressed(): Boolean {
        return if (horizontalScrollView.scrollX == 0) {
            super.onBackPressed()
        } else {
            refocusOnScrolledToTop = true
            horizontalScrollView.smoothScrollTo(0, 0)
            false
        }

    }

    /**
     * Resolves platformId to a position through platformIdList. If the id is not there, for
     * example before the list has emitted, nothing changes. Example: ids [7, 3, 9] with platformId
     * 3 give index 1, so card 1 is selected and the index text is formatted with 2 and 3.
     */
    private fun refreshCurrentPlatform() {
        if (isRefreshingCurrentPlatform) {
            return
        }
        isRefreshingCurrentPlatform = true
        selectedPlatformIndex = platformIdList.indexOf(platformId)
        if (selectedPlatformIndex != -1) {
            selectedPlatformEntity = platformEntityList[selectedPlatformIndex]
            selectedPlatformEntity?.let {
                (requireActivity() as MainActivity).useDefaultWallpaper(null, false)
                // This marks the card as selected in the adapter, which leads to that ViewHolder's
                // onSelect, so it takes focus and gets the thicker primary stroke.
                platformsCollectionThumbnailsViewRecyclerViewAdapter.selectPosition(
                    selectedPlatformIndex
                )
                if (hasRefreshedBefore) {
                    smoothScroller.targetPosition =
                        Math.max(0, selectedPlatformIndex - 0)
                    // If a smooth scroll is already running, no second one is started.
                    if (!platformsCollectionThumbnailsViewLayoutManager.isSmoothScrolling) {
                        platformsCollectionThumbnailsViewLayoutManager.startSmoothScroll(
                            smoothScroller
                        )
                    }
                } else {
                    // The first refresh jumps straight to the card without animating, so opening
                    // the screen does not scroll across the whole strip.
                    platformsCollectionThumbnailsViewLayoutManager.scrollToPosition(
                        Math.max(0, selectedPlatformIndex - 0)
                    )
                }
                hasRefreshedBefore = true
                model.setTips(String.format(platformFormatString, it.shortname.uppercase()))
                // Moving to a higher index slides the new title in from the right and the old one
                // out to the left, and a lower index does the reverse. Example: going from 2 to 5
                // uses slideInRight and slideOutLeft. Re-selecting the same index, or the first
                // refresh, swaps the text with no animation.
                if (previousSelectedPlatformIndex != null && previousSelectedPlatformIndex != selectedPlatformIndex) {
                    if (previousSelectedPlatformIndex!! < selectedPlatformIndex) {
                        title.inAnimation = slideInRightAnimation
                        title.outAnimation = slideOutLeftAnimation
                    } else if (previousSelectedPlatformIndex!! > selectedPlatformIndex) {
                        title.inAnimation = slideInLeftAnimation
                        title.outAnimation = slideOutRightAnimation
                    }
                } else {
                    title.inAnimation = null
                    title.outAnimation = null
                }
                title.setText(it.name)
                title.requestLayout()
                previousSelectedPlatformIndex = selectedPlatformIndex
                descriptionFirstString = "\uD83D\uDD79 \uFE0F" + it.shortname.uppercase(Locale.getDefault()) + " \u2022 "
                // The index is shifted by one for display. Example: the first of four platforms
                // formats the string with 1 and 4.
                descriptionThirdString = String.format(
                    descriptionPlatformIndexFormatString,
                    selectedPlatformIndex + 1,
                    platformEntityList.size
                )
            }
        }
        isRefreshingCurrentPlatform = false
    }

    /**
     * Rewires d-pad focus across the chips that are currently visible, in their layout order.
     * Example in kiosk mode with visible [library, random, recent, favorite]: library gets left
     * focus to recent (the second to last), random is skipped, recent (index size-2) gets right
     * focus to library, and favorite gets NO_ID.
     */
    private fun refreshChipGroupNavigation() {
        val visibleChips = ArrayList<View>()
        // Only VISIBLE chips count, so chips hidden by a zero count are left out of the focus
        // chain.
        for (chip in chipGroup.children) {
            if (chip.visibility == View.VISIBLE) {
                visibleChips.add(chip)
            }
        }
        visibleChips.forEachIndexed { index, view ->
            if (index == 0) {
                if (isKioskMode) {
                    if (visibleChips.size > 1) {
                        view.nextFocusLeftId = visibleChips[visibleChips.size - 2].id
                    }
                }
            } else if (view !== libraryChip && view !== randomButton) {
                if (index == visibleChips.size - 2) {
                    if (isKioskMode) {
                        view.nextFocusRightId = libraryChip.id
                    }
                } else {
                    view.nextFocusRightId = View.NO_ID
                }
            }
        }
        // Every chip and the group itself request a layout after the visibility and focus changes.
        for (chip in chipGroup.children) {
            chip.requestLayout()
        }
        chipGroup.requestLayout()
    }

    /**
     * The four counts come in the order item count, recent, favorite, newly added. A chip with a
     * count of 0 is GONE, so on a platform with 0 recent and 5 favorites only the favorite chip
     * shows, with text formatted from 5.
     */
    private fun refreshCurrentPlatformStatistic(
        platformItemCount: Long,
        recentPlayedCount: Long,
        favoriteCount: Long,
        newlyAddedCount: Long
    ) {
        if (isRefreshingCurrentPlatformStatistic) {
            return
        }
        isRefreshingCurrentPlatformStatistic = true

        recentPlayedButton.text = String.format(recentFormatString, recentPlayedCount)
        // Focusable is cleared while the visibility changes and then always set back to true. The
        // visibility decides whether the chip can really take focus, because GONE views are never
        // focused.
        recentPlayedButton.isFocusable = false
        recentPlayedButton.visibility = if (recentPlayedCount > 0) View.VISIBLE else View.GONE
        recentPlayedButton.isFocusable = true

        favoriteButton.text = String.format(favoriteFormatString, favoriteCount)
        favoriteButton.isFocusable = false
        favoriteButton.visibility = if (favoriteCount > 0) View.VISIBLE else View.GONE
        favoriteButton.isFocusable = true

        newlyAddedButton.text = String.format(newFormatString, newlyAddedCount)
        newlyAddedButton.isFocusable = false
        newlyAddedButton.visibility = if (newlyAddedCount > 0) View.VISIBLE else View.GONE
        newlyAddedButton.isFocusable = true

        // This must run after the three visibility updates, because it builds the focus chain from
        // the chips' current visibility.
        refreshChipGroupNavigation()

        descriptionSecondString = String.format(descriptionItemCountFormatString, platformItemCount)
        isRefreshingCurrentPlatformStatistic = false
    }

    /**
     * Narrows the latest synchronization states to the entries whose platformId matches the
     * currently selected platform.
     */
    private fun refreshSyncStatus() {
        if (isRefreshingSyncStatus) {
            return
        }
        isRefreshingSyncStatus = true

        val list = synchronizationOfPlatformList.filter { it.platformId == platformId }

        isRefreshingSyncStatus = false
    }

    /**
     * Resolves every string and animation once per fragment instance. They survive view
     * recreation, so onCreateView and the refresh methods can use the lateinit fields without
     * loading them again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val activity = requireActivity()

        syncString = getString(R.string.sync)
        syncingString = getString(R.string.syncing)
        syncingFormatString = getString(R.string.syncing_format)
        descriptionItemCountFormatString = getString(R.string.description_items_count_format)
        descriptionPlatformIndexFormatString =
            getString(R.string.description_platform_index_format)
        shareString = getString(R.string.share)
        sharePlatformConfigString = getString(R.string.share_platform_config_string)
        sharePlatformFavoriteItemsString =
            getString(R.string.share_platform_favorite_items_string)
        platformFormatString = getString(R.string.platform_format)
        favoriteFormatString = getString(R.string.favorite_format)
        recentFormatString = getString(R.string.recent_format)
        newFormatString = getString(R.string.new_format)

        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeInAnimation.duration = shortAnimationDuration
        fadeOutAnimation.duration = shortAnimationDuration

        // The right-side slide pair comes from app resources and the left-side pair from the
        // framework. All four get the same short duration, so both directions of the title change
        // run for the same time.
        slideInRightAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        slideOutLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        slideInRightAnimation.duration = shortAnimationDuration
        slideOutLeftAnimation.duration = shortAnimationDuration

        slideInLeftAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
        slideOutRightAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)
        slideInLeftAnimation.duration = shortAnimationDuration
        slideOutRightAnimation.duration = shortAnimationDuration

        // The polka-dot drawable is turned into a bitmap and tiled in both directions. It fills
        // any card whose platform has no thumbnail path or whose thumbnail load failed.
        val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_polka_dots)
        defaultThumbnailDrawable = BitmapDrawable(resources, drawable?.toBitmap())
        defaultThumbnailDrawable.tileModeX = Shader.TileMode.REPEAT
        defaultThumbnailDrawable.tileModeY = Shader.TileMode.REPEAT
        defaultChipTextColors =
            ContextCompat.getColorStateList(context, R.color.chip_normal_text_color)!!
        defaultChipBackgroundColors =
            ContextCompat.getColorStateList(context, R.color.chip_normal_background_color)!!
        defaultMonoChipIconColors =
            ContextCompat.getColorStateList(context, R.color.chip_mono_icon_color)!!
        defaultDownloadIconColors =
            ContextCompat.getColorStateList(context, R.color.download_icon_color)!!
        // An anonymous subclass with default behaviour. refreshCurrentPlatform retargets and
        // reuses this one instance.
        smoothScroller =
            object : LinearSmoothScroller(context) {}
        // These image fades use a fixed 60 ms rather than the system short animation time used for
        // the title.
        imageViewAnimationOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        imageViewAnimationOut.duration = 60

        imageViewAnimationIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        imageViewAnimationIn.duration = 60

        // Resets the flag so that the first refresh after this fragment is created jumps instead
        // of smooth scrolling.
        hasRefreshedBefore = false
    }

    /**
     * Every observer below uses viewLifecycleOwner, so the observers stop when the view is
     * destroyed and are registered again with the next view. The list, selection and preference
     * observers drive all later refreshes.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity() as AppCompatActivity
        val context = requireContext()
        val displayMetrics = resources.displayMetrics
        // The ratio is always long side over short side, so it is at least 1 in either
        // orientation. Example: 1080×2400 gives about 2.22, which is above 19/9 (about 2.11), so
        // the first container is capped to 19:9 further down.
        var aspectRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels.toFloat()
        if (aspectRatio < 1f) {
            aspectRatio = 1f / aspectRatio
        }
        val preferences = platformLibraryViewModel.preferences
        val allVisiblePlatformListLiveData = daijishouLibrary.getAllVisiblePlatformsOrderedByShortName()
        // These values are read once here, before the preference observers start. The aspect-ratio
        // observer compares each emission with this value and rebinds the cards only when it
        // really changed.
        var enforceAspectRatio = defaultSharedPreferences.getBoolean("enforce_platform_card_aspect_ratio", true)
        var useAutoThemeColor = defaultSharedPreferences.getBoolean("use_auto_theme_color", true)

        val view = inflater.inflate(
            R.layout.fragment_platforms_collection_thumbnails_view,
            container,
            false
        )
        platformsCollectionThumbnailsViewRecyclerView =
            view.findViewById(R.id.platforms_collection_thumbnails_view_recycler_view)
        platformsCollectionThumbnailsViewRecyclerViewAdapter =
            PlatformsCollectionThumbnailsViewRecyclerViewAdapter(
                context,
                platformEntityList
            )
        platformsCollectionThumbnailsViewLayoutManager =
            DaijishouLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        firstContainerLayout =
            view.findViewById(R.id.platforms_collection_thumbnails_view_first_layout)
        secondContainerLayout =
            view.findViewById(R.id.platforms_collection_thumbnails_view_second_layout)
        title =
            view.findViewById(R.id.platforms_collection_thumbnails_view_platform_title_text_view)
        titleFirst =
            view.findViewById(R.id.platforms_collection_thumbnails_view_platform_title_first_text_view)
        titleSecond =
            view.findViewById(R.id.platforms_collection_thumbnails_view_platform_title_second_text_view)

        horizontalScrollView =
            view.findViewById(R.id.platforms_collection_thumbnails_view_horizontal_scroll_view)
        chipGroup = view.findViewById(R.id.fragment_platforms_collection_thumbnails_view_chip_group)
        libraryChip = view.findViewById(R.id.platforms_collection_thumbnails_view_platform_lib_button)
        randomButton = view.findViewById(R.id.platforms_collection_thumbnails_view_platform_random_button)
        addSyncTreesButton = view.findViewById(R.id.platforms_collection_thumbnails_view_platform_add_sync_trees_button)
        recentPlayedButton = view.findViewById(R.id.platforms_collection_thumbnails_view_platform_recent_button)
        favoriteButton = view.findViewById(R.id.platforms_collection_thumbnails_view_platform_favorite_button)
        newlyAddedButton = view.findViewById(R.id.platforms_collection_thumbnails_view_platform_newly_button)

        navController = findNavController()

        // The fragment instance, and so this list, can outlive its view. Both lists are emptied so
        // a recreated view shows no stale cards before the platform list emits again.
        platformIdList = listOf()
        platformEntityList.clear()
        platformsCollectionThumbnailsViewLayoutManager.shakeOnFocusBound = true
        platformsCollectionThumbnailsViewLayoutManager.focusBoundStart = true
        platformsCollectionThumbnailsViewLayoutManager.focusBoundEnd = true
        platformsCollectionThumbnailsViewLayoutManager.focusBoundEdge = false
        platformsCollectionThumbnailsViewRecyclerView.layoutManager = platformsCollectionThumbnailsViewLayoutManager
        platformsCollectionThumbnailsViewRecyclerView.adapter = platformsCollectionThumbnailsViewRecyclerViewAdapter

        // On screens taller than 19:9 (long side over short side), the first container's dimension
        // ratio is forced to "19:9" and relaid out.
        if (aspectRatio > 19f / 9f) {
            val layoutParams = firstContainerLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "19:9"
            firstContainerLayout.requestLayout()
        }
        // Once a back-press scroll has reached the top, the pending refocus flag is cleared.
        horizontalScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (refocusOnScrolledToTop) {
                if (horizontalScrollView.scrollY == 0) {
                    refocusOnScrolledToTop = false
                }
            }
        }
        libraryChip.setTypeface(null, Typeface.BOLD_ITALIC)
        randomButton.setTypeface(null, Typeface.BOLD)
        addSyncTreesButton.setTypeface(null, Typeface.BOLD)
        recentPlayedButton.setTypeface(typeface)
        favoriteButton.setTypeface(typeface)
        newlyAddedButton.setTypeface(typeface)
        // The three action chips scale to 1.03 when focused and back to 1.0 when they lose focus.
        // The three count chips below do the same with pivotAtStart = true.
        libraryChip.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        randomButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        addSyncTreesButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        recentPlayedButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f, pivotAtStart = true)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f, pivotAtStart = true)
            }
        }
        favoriteButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f, pivotAtStart = true)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f, pivotAtStart = true)
            }
        }
        newlyAddedButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f, pivotAtStart = true)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f, pivotAtStart = true)
            }
        }
        // Navigation happens only while this fragment is still the current destination. A repeated
        // click after leaving would otherwise ask the NavController for an action that the new
        // destination does not have, which makes navigate throw.
        libraryChip.setOnClickListener {
            when (preferences?.getInt("view_mode", PLATFORM_LIBRARY_LIST_VIEW_MODE)) {
                PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                    if (navController.currentDestination?.id == R.id.platformsCollectionThumbnailsViewNavFragment) {
                        navController.navigate(R.id.platformsCollectionThumbnailsViewToPlatformLibraryListViewAction)
                    }
                }

                PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                    if (navController.currentDestination?.id == R.id.platformsCollectionThumbnailsViewNavFragment) {
                        navController.navigate(R.id.platformsCollectionThumbnailsViewToPlatformLibraryGridViewAction)
                    }
                }

            }
        }
        randomButton.setOnClickListener {
            val randomItem =
                daijishouLibrary.getPlayableItemRandomlyByAttachedPlatformIdStatically(
                    platformLibraryViewModel.getCurrentPlatformId()
                ) ?: return@setOnClickListener
            val dialogFragment = PlayableItemDetailDialogFragment.newInstance(randomItem)
            dialogFragment.show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
        }
        addSyncTreesButton.setOnClickListener {
            // The sync-tree picker takes the selected entity with !! and is shown with
            // childFragmentManager, while the item dialogs use parentFragmentManager.
            val pickPlatformSyncTreeUrDialogFragment = PickPlatformSyncTreeUrDialogFragment.newInstance(selectedPlatformEntity!!)
            pickPlatformSyncTreeUrDialogFragment.show(childFragmentManager, PickPlatformSyncTreeUrDialogFragment::class.java.name)
        }
        // page parameter modes: 1 favorite, 2 recently played, 3 newly added
        recentPlayedButton.setOnClickListener {
            (activity as MainActivity).navigatePage(
                "platforms",
                PlatformsPageSelectedParameters(
                    2,
                    platformId
                )
            )
        }
        favoriteButton.setOnClickListener {
            (activity as MainActivity).navigatePage(
                "platforms",
                PlatformsPageSelectedParameters(
                    1,
                    platformId
                )
            )
        }
        newlyAddedButton.setOnClickListener {
            (activity as MainActivity).navigatePage(
                "platforms",
                PlatformsPageSelectedParameters(
                    3,
                    platformId
                )
            )
        }
        // Writes to the view model only when the id differs. The view model change leads back to
        // refreshCurrentPlatform, which selects the card again, so re-sending an equal id would
        // only repeat that round trip.
        platformsCollectionThumbnailsViewRecyclerViewAdapter.onItemSelectListener = { _, _, _, newSelectedItem ->
            if (newSelectedItem.id != platformLibraryViewModel.getCurrentPlatformId()) {
                platformLibraryViewModel.setSelectedPlatformId(newSelectedItem.id)
            }
        }
        platformsCollectionThumbnailsViewRecyclerViewAdapter.onItemClickListener = { _, _, _, _ ->
            when (preferences?.getInt("view_mode", PLATFORM_LIBRARY_LIST_VIEW_MODE)) {
                PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                    if (navController.currentDestination?.id == R.id.platformsCollectionThumbnailsViewNavFragment) {
                        navController.navigate(R.id.platformsCollectionThumbnailsViewToPlatformLibraryListViewAction)
                    }
                }

                PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                    if (navController.currentDestination?.id == R.id.platformsCollectionThumbnailsViewNavFragment) {
                        navController.navigate(R.id.platformsCollectionThumbnailsViewToPlatformLibraryGridViewAction)
                    }
                }
            }
        }
        // Makes this fragment the graph's start destination. The empty-list and view-mode
        // observers below can replace it with another start destination.
        navController.graph.setStartDestination(R.id.platformsCollectionThumbnailsViewNavFragment)
        platformLibraryViewModel.selectedPlatformIdLiveData.observe(
            viewLifecycleOwner,
            Observer { selectedPlatformId: Long ->

                this.platformId = selectedPlatformId
                // The entity is looked up by id on its own, so it is set even before the platform
                // list has emitted. refreshCurrentPlatform replaces it with the matching element
                // of platformEntityList when the id is found there.
                this.selectedPlatformEntity = daijishouLibrary.getPlatformByIdStatically(selectedPlatformId)

                refreshCurrentPlatform()
                refreshSyncStatus()
            })
        // The !! requires the statistics LiveData to exist by the time the view is created. An
        // empty list is ignored, and otherwise entries 0 to 3 are read by position.
        platformLibraryViewModel.selectedPlatformStatistics!!.observe(
            viewLifecycleOwner,
            Observer { statistic: List<Long> ->

                if (statistic.isNotEmpty()) {
                    this.refreshCurrentPlatformStatistic(
                        statistic[0],
                        statistic[1],
                        statistic[2],
                        statistic[3]
                    )
                }
            }
        )
        // There are three cases. With no visible platforms, the screen switches to the empty
        // destination and the selection becomes -1. If nothing is selected or the selected id is
        // gone, the first platform is selected. Otherwise the cards are rebound and refreshed in
        // place.
        allVisiblePlatformListLiveData.observe(viewLifecycleOwner, Observer { allPlatformEntities ->
            platformEntityList.clear()
            platformEntityList.addAll(allPlatformEntities)
            platformIdList = allPlatformEntities.map { it.id }
            if (allPlatformEntities.isEmpty()) {
                navController.graph.setStartDestination(R.id.platformEmptyNavFragment)
                navController.navigate(R.id.platformsCollectionThumbnailsViewToPlatformEmptyAction)
                platformLibraryViewModel.setSelectedPlatformId(-1L)
            } else if (platformLibraryViewModel.getCurrentPlatformId() == -1L || platformIdList.indexOf(
                    platformId
                ) == -1
            ) {
                // Setting the id makes the selection observer run refreshCurrentPlatform with the
                // new id. The direct refresh calls that follow still use the current platformId,
                // which returns early when that id is absent from the new list.
                platformLibraryViewModel.setSelectedPlatformId(allPlatformEntities[0].id)
                platformsCollectionThumbnailsViewRecyclerViewAdapter.notifyDataSetChanged()
                refreshCurrentPlatform()
                refreshSyncStatus()
            } else {
                platformsCollectionThumbnailsViewRecyclerViewAdapter.notifyDataSetChanged()
                refreshCurrentPlatform()
                refreshSyncStatus()
            }
        })
        // For "0" the wallpaper view becomes the start destination, and for "2" the web view does.
        // In both cases this fragment is popped inclusively, so back does not return here. Any
        // other value leaves navigation unchanged.
        SharedPreferenceStringLiveData(
            defaultSharedPreferences,
            "platforms_collection_view_mode",
            "0"
        ).observe(viewLifecycleOwner,
            Observer { mode ->
                if (mode == "0") {
                    val navOptions =
                        NavOptions.Builder().setPopUpTo(
                            R.id.platformsCollectionThumbnailsViewNavFragment,
                            true
                        ).build()
                    navController.graph.setStartDestination(R.id.platformsCollectionWallpaperViewNavFragment)
                    if (navController.currentDestination?.id == R.id.platformsCollectionThumbnailsViewNavFragment) {
                        navController.navigate(
                            PlatformsCollectionThumbnailsViewNavFragmentDirections
                                .platformsCollectionThumbnailsViewToPlatformsCollectionWallpaperViewAction(),
                            navOptions
                        )
                    }
                } else if (mode == "2") {
                    val navOptions =
                        NavOptions.Builder().setPopUpTo(
                            R.id.platformsCollectionThumbnailsViewNavFragment,
                            true
                        ).build()
                    navController.graph.setStartDestination(R.id.platformsCollectionWebViewViewNavFragment)
                    if (navController.currentDestination?.id == R.id.platformsCollectionThumbnailsViewNavFragment) {
                        navController.navigate(
                            PlatformsCollectionThumbnailsViewNavFragmentDirections
                                .platformsCollectionThumbnailsViewToPlatformsCollectionWebViewViewAction(),
                            navOptions
                        )
                    }
                }
            }
        )
        daijishouSynchronization.synchronizationOfPlatformListLiveData.observe(viewLifecycleOwner) {
            synchronizationOfPlatformList = it
            refreshSyncStatus()
        }
        // Only a completion event for the currently selected platform starts a sync status
        // refresh, and a null event is ignored.
        daijishouSynchronization.onSynchronizationFinishedLiveData.observe(viewLifecycleOwner) {
            if (it != null && it == platformId) {
                refreshSyncStatus()
            }
        }
        SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            "use_auto_theme_color",
            true
        ).observe(viewLifecycleOwner) {
            useAutoThemeColor = it
        }
        // The observer's first emission normally equals the value read at the start of
        // onCreateView, so all cards are rebound only on a real change of the preference.
        SharedPreferenceBooleanLiveData(
            PreferenceManager.getDefaultSharedPreferences(context),
            "enforce_platform_card_aspect_ratio",
            true
        ).observe(viewLifecycleOwner) {
            if (it != enforceAspectRatio) {
                enforceAspectRatio = it
                platformsCollectionThumbnailsViewRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Picks the title text colour and shadow for light or dark content. Without a bitmap it
     * follows the app theme. With a bitmap it passes 0, height*2/4, width/2 and height to
     * isBitmapDark, which for a 400×300 bitmap are 0, 150, 200 and 300.
     */
    private fun updateLightDarkDecorations(bitmap: Bitmap?) {
        val context = requireContext()
        val black = ContextCompat.getColorStateList(context, R.color.black)!!
        val white = ContextCompat.getColorStateList(context, R.color.white)!!
        val darkGrey = ContextCompat.getColorStateList(context, R.color.dark_grey)!!

        fun setLight(textColor: ColorStateList, shadowColor: ColorStateList) {
            titleFirst.setTextColor(textColor)
            titleSecond.setTextColor(textColor)
            // A shadow radius of 0 removes the shadow layer, so light decorations draw the text
            // with no shadow.
            titleFirst.setShadowLayer(0f, 0f, 0f, shadowColor.defaultColor)
            titleSecond.setShadowLayer(0f, 0f, 0f, shadowColor.defaultColor)
        }

        fun setDark(textColor: ColorStateList, shadowColor: ColorStateList) {
            titleFirst.setTextColor(textColor)
            titleSecond.setTextColor(textColor)
            // Dark decorations add a 3 dp blur shadow shifted 1 dp downward, converted to pixels
            // for the current density.
            titleFirst.setShadowLayer(dpToPxConverter.convertToFloat(3f), 0f, dpToPxConverter.convertToFloat(1f), shadowColor.defaultColor)
            titleSecond.setShadowLayer(dpToPxConverter.convertToFloat(3f), 0f, dpToPxConverter.convertToFloat(1f), shadowColor.defaultColor)
        }

        if (bitmap == null) {
            if (PlaidColorUtils.isDarkTheme(context)) {
                setDark(white, darkGrey)
            } else {
                setLight(black, white)
            }
        } else {
            if (Utils.isBitmapDark(bitmap, 0, bitmap.height * 2 / 4, bitmap.width / 2, bitmap.height)) {
                setDark(white, darkGrey)
            } else {
                setLight(black, white)
            }
        }
    }

    /**
     * Runs on every return to the started state, so the next refresh jumps to the selected card
     * instead of smooth scrolling.
     */
    override fun onStart() {
        super.onStart()
        hasRefreshedBefore = false
    }

    /**
     * Adapter over the fragment's platformEntityList. It is an inner class so it can read
     * defaultThumbnailDrawable and daijishouLibrary from the fragment. The card selection itself
     * is driven from refreshCurrentPlatform through selectPosition.
     */
    inner class PlatformsCollectionThumbnailsViewRecyclerViewAdapter(
        val context: Context,
        itemList: List<PlatformEntity>
    ) : DaijishouRecyclerView.Adapter<PlatformEntity>(itemList, true) {
        /**
         * One TypedValue serves as scratch space for the adapter and every ViewHolder. Each
         * resolveAttribute result is read immediately into a field before the next call overwrites
         * it.
         */
        private val typedValue: TypedValue = TypedValue()
        val theme: Resources.Theme = context.theme
        val themeTextColor: Int

        init {
            keepSelectedItemFocusedInSelectableMode = false
            theme.resolveAttribute(R.attr.themeTextColor, typedValue, true)
            themeTextColor = typedValue.data
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.grid_item_platforms_collection_thumbnails_view_platform,
                viewGroup,
                false
            )
            return ViewHolder(view)
        }

        /**
         * Each row's id is the platform's database id, not its position.
         */
        override fun getItemId(position: Int): Long {
            return itemList[position].id
        }

        inner class ViewHolder(itemView: View) :
            DaijishouRecyclerView.Adapter<PlatformEntity>.ViewHolder(itemView) {

            private val background: MaterialCardView =
                itemView.findViewById(R.id.grid_item_platforms_collection_thumbnails_view_card)
            val imageView: ImageView =
                itemView.findViewById(R.id.grid_item_platforms_collection_thumbnails_image_view)
            val iconImageView: ImageView =
                itemView.findViewById(R.id.grid_item_platforms_collection_thumbnails_icon_image_view)

            /**
             * The card's stroke width and colour from the layout are captured when the holder is
             * created, so unHighlight can restore them exactly.
             */
            private val baseStrokeWidth: Int = background.strokeWidth
            private val baseStrokeColor: ColorStateList? = background.strokeColorStateList

            private val colorPrimary: Int
            private val colorPrimaryColorStateList: ColorStateList

            init {
                theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                colorPrimary = typedValue.data
                // All three state entries map to colorPrimary, so the highlight stroke has the
                // same colour whether or not the card is focused.
                colorPrimaryColorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                        colorPrimary, colorPrimary, colorPrimary
                    )
                )
            }

            /**
             * Only platforms with a thumbnail path start a load; with a null path the card shows
             * the default drawable and the icon.
             */
            override fun onBind(position: Int, item: PlatformEntity) {
                val thumbnailPath = item.thumbnailPath
                if (thumbnailPath != null) {
                    // The load is tied to the fragment through with(). On success the fallback
                    // icon is hidden. On failure the tiled default drawable and the icon are
                    // shown, just as for a platform without a path.
                    daijishouLibrary.cachedPlatformThumbnailBitmapLoader.with(this@PlatformsCollectionThumbnailsViewNavFragment)
                        .setOnSucceedListener { _, _ ->
                            iconImageView.visibility = View.GONE
                        }
                        .setOnFailedListener { _ ->
                            imageView.setImageDrawable(defaultThumbnailDrawable)
                            iconImageView.visibility = View.VISIBLE
                        }
                        .load(thumbnailPath)
                        .into(imageView)
                } else {
                    imageView.setImageDrawable(defaultThumbnailDrawable)
                    iconImageView.visibility = View.VISIBLE
                }
            }

            /**
             * The focused card grows to 1.03, and onFocusClear shrinks it back.
             */
            override fun onFocus() {
                super.onFocus()
                Utils.scaleView(background, 1.0f, 1.03f)
            }

            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                // The scale-back runs only when the holder still has a valid adapter position.
                if (isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(background, 1.03f, 1.0f)
                }
            }

            /**
             * Selecting a card also moves focus to it, then highlights it. The adapter disables
             * keepSelectedItemFocusedInSelectableMode in its init block.
             */
            override fun onSelect() {
                super.onSelect()
                itemView.requestFocus()
                highlight()
            }

            override fun onUnselect() {
                super.onUnselect()
                unHighlight()
            }

            private fun highlight() {
                background.setStrokeColor(colorPrimaryColorStateList)
                // The highlight stroke is 1.5 times the base width, truncated. Example: 4 px
                // becomes 6 px and 3 px becomes 4 px.
                background.strokeWidth = (baseStrokeWidth * 1.5f).toInt()
            }

            private fun unHighlight() {
                background.setStrokeColor(baseStrokeColor)
                background.strokeWidth = baseStrokeWidth
            }

        }
    }


    private fun switchPrevious() {
    }

    private fun switchNext() {
    }
}
