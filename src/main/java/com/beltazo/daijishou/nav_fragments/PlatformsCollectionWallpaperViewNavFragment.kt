/*
 * Shows one platform at a time over a full-screen wallpaper, with a horizontal RecyclerView of
 * platforms and a row of chips that open the library, pick a random item, start a sync or jump to
 * filtered pages. The selected platform id lives in PlatformLibraryViewModel. LiveData observers
 * registered in onCreateView copy the selected id, the visible platform list, per-platform counts
 * and sync state into fields, then call the matching refresh method. refreshCurrentPlatform
 * positions the list, animates the title and passes the platform to refreshAndUpdateWallpaper; the
 * loaded bitmap then sets the chip colours, a cross-fade between two image views and a light or
 * dark text style. Every refresh path dereferences views found in onCreateView, so those paths
 * assume the view exists.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.res.ColorStateList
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
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.dialog_fragments.DownloadPlatformsDialogFragment
import com.beltazo.daijishou.dialog_fragments.EditPlatformDialogFragment
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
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
import com.beltazo.daijishou.views.PlatformCardLayout
import java.io.File
import java.util.Locale

class PlatformsCollectionWallpaperViewNavFragment : PlatformNavFragment() {
    /**
     * Both view models are obtained with activityViewModels, so the selected platform id and the
     * wallpaper colour cache belong to the activity and outlive this fragment when navigation
     * replaces it.
     */
    private val platformLibraryViewModel: PlatformLibraryViewModel by activityViewModels<PlatformLibraryViewModel>()
    private val model: DaijishouViewModel by activityViewModels<DaijishouViewModel>()
    /**
     * The strings below are read from resources once in onCreate, then reused for chip labels, the
     * subtitle, sync progress text and the share dialog.
     */
    private var noItemString: String? = null
    private var syncString: String? = null
    private var syncingString: String? = null
    private var syncingFormatString: String? = null
    private var descriptionItemsCountFormatString: String? = null
    private var descriptionPlatformIndexFormatString: String? = null
    private var shareString: String? = null
    private var sharePlatformConfigString: String? = null
    private var sharePlatformFavoriteItemsString: String? = null
    /**
     * The subtitle is always set to descriptionFirstString + descriptionSecondString +
     * descriptionThirdString. The shortname preference rewrites the first part, the statistics
     * observer the second and refreshCurrentPlatform the third. Each path changes only its own
     * part and then rejoins all three, so the other two keep their last values.
     */
    private var descriptionFirstString = "\uD83D\uDD79 "
    private var descriptionSecondString = "0 items • "
    private var descriptionThirdString = "platform 0 of 0"

    /**
     * Stays -1 until onCreate reads the platform short animation time. The fade and slide
     * animations loaded in onCreate all take this one duration.
     */
    private var shortAnimationDuration: Long = -1
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    private var slideInRightAnimation: Animation? = null
    private var slideOutLeftAnimation: Animation? = null
    private var slideInLeftAnimation: Animation? = null
    private var slideOutRightAnimation: Animation? = null
    /**
     * Built in onCreate as a tiled BitmapDrawable and set as the background of both wallpaper
     * image views, so it shows wherever no wallpaper image covers them.
     */
    private var defaultWallpaperDrawable: BitmapDrawable? = null
    /**
     * Chip and download colours used when there is no wallpaper bitmap or auto theme colour is
     * off. updateWallpaper switches back to them in that case.
     */
    private var defaultChipTextColors: ColorStateList? = null
    private var defaultChipBackgroundColors: ColorStateList? = null
    private var defaultMonoChipIconColors: ColorStateList? = null
    private var defaultDownloadIconColors: ColorStateList? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    private var editButton: Chip? = null
    private var addSyncTreesButton: Chip? = null

    var colorPrimary = -1
    var colorOnPrimary = -1

    /**
     * Both start as null and are read from the activity theme the first time updateWallpaper has
     * to compute colours. They are then kept for the rest of this fragment's life.
     */
    var themeTextColor: Int? = null
    var themeBackgroundColor: Int? = null
    /**
     * Stays null until the first platform is shown, so the first title change has no slide
     * animation. Afterwards refreshCurrentPlatform compares it with the new index to pick the
     * slide direction.
     */
    private var previousSelectedPlatformIndex: Int? = null
    /**
     * Reentrancy guards. Each refresh method sets its flag on entry and clears it on exit, so a
     * call made while the same method is still running returns at once.
     */
    private var isRefreshingCurrentPlatform = false
    private var isRefreshingCurrentPlatformStatistic = false
    private var isRefreshingSyncStatus = false
    private var isRefreshingAndUpdateWallpaper = false
    /**
     * onBackPressed sets this flag while it scrolls the chip row back to its start. The scroll
     * listener clears it the first time scrollX reaches 0.
     */
    private var refocusOnScrolledToTop = false

    @JvmField
    var selectedPlatformEntity: PlatformEntity? = null
    /**
     * Runs parallel to platformEntityList: same order, and both are rebuilt together in the
     * visible-platforms observer. refreshCurrentPlatform finds the index in this list and reads
     * the entity at the same index from the other list.
     */
    private var platformIdList = emptyList<Long>()
    /**
     * Stays -1 until the selected-id LiveData emits. The list observer also sets the view model to
     * -1 when no platforms are visible.
     */
    private var platformId: Long = -1
    /**
     * Is -1 when platformId is not in platformIdList. switchNext and switchPrevious start from
     * this value, and refreshCurrentPlatform recomputes it on every refresh.
     */
    private var selectedPlatformIndex = -1
    private var platformsCollectionWallpaperViewRecyclerView: DaijishouRecyclerView? = null
    private var platformsCollectionWallpaperViewRecyclerViewAdapter: PlatformsCollectionWallpaperViewRecyclerViewAdapter? = null
    private var platformsCollectionWallpaperViewLayoutManager: DaijishouLinearLayoutManager? = null
    private var horizontalScrollView: HorizontalScrollView? = null
    private var wallpaper: ShapeableImageView? = null
    private var secondWallpaper: ShapeableImageView? = null
    private var fullScreenGrad: ShapeableImageView? = null
    private var title: TextSwitcher? = null
    private var titleFirst: TextView? = null
    private var titleSecond: TextView? = null
    private var description: TextView? = null
    private var chipGroup: ChipGroup? = null
    private var libraryChip: Chip? = null
    private var randomButton: Chip? = null
    private var syncButton: Chip? = null
    private var recentPlayedButton: Chip? = null
    private var favoriteButton: Chip? = null
    private var newlyAddedButton: Chip? = null
    private var shareButton: Chip? = null
    private var platformDownloadButton: MaterialButton? = null
    private var progressBar: ProgressBar? = null
    private var progressBarLayout: ConstraintLayout? = null
    private var progressStatus: TextView? = null
    private var platformCardLayout: PlatformCardLayout? = null
    private var nextView: View? = null
    private var previousView: View? = null
    private var recentFormatString: String? = null
    private var favoriteFormatString: String? = null
    private var newFormatString: String? = null
    private var platformFormatString: String? = null
    lateinit var navController: NavController
    lateinit var imageViewAnimationIn: Animation
    private var imageViewAnimationOut: Animation? = null
    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment reaches the CREATED state. The result callback deletes the
     * File it receives.
     */
    val shareFileActivity: ActivityResultLauncher<File> =
        registerForActivityResult(ShareFileContract()) { f: File -> f.delete() }
    /**
     * Declared val and never reassigned. The visible-platforms observer clears and refills it in
     * place, and it is passed to the adapter when the view is created.
     */
    private val platformEntityList = mutableListOf<PlatformEntity>()
    /**
     * The latest list from the synchronization LiveData. refreshSyncStatus filters it for entries
     * whose platformId matches the selected platform.
     */
    private var synchronizationOfPlatformList: List<SynchronizationOfPlatform> = ArrayList()

    /**
     * Prepares strings, animations, default colours and the tiled background once per fragment
     * instance. None of this depends on the view, so it stays valid when onCreateView runs again
     * after navigating back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val activity = requireActivity()
        noItemString = getString(R.string.no_items)
        syncString = getString(R.string.sync)
        syncingString = getString(R.string.syncing)
        syncingFormatString = getString(R.string.syncing_format)
        descriptionItemsCountFormatString = getString(R.string.description_items_count_format)
        descriptionPlatformIndexFormatString = getString(R.string.description_platform_index_format)
        shareString = getString(R.string.share)
        sharePlatformConfigString = getString(R.string.share_platform_config_string)
        sharePlatformFavoriteItemsString = getString(R.string.share_platform_favorite_items_string)
        platformFormatString = getString(R.string.platform_format)
        favoriteFormatString = getString(R.string.favorite_format)
        recentFormatString = getString(R.string.recent_format)
        newFormatString = getString(R.string.new_format)
        // The fade and slide animations below share this system duration, so the title slide and
        // the platform change take the same time.
        shortAnimationDuration =
            resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeInAnimation!!.duration = shortAnimationDuration
        fadeOutAnimation!!.duration = shortAnimationDuration
        slideInRightAnimation =
            AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        slideOutLeftAnimation =
            AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        slideInRightAnimation!!.duration = shortAnimationDuration
        slideOutLeftAnimation!!.duration = shortAnimationDuration
        slideInLeftAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
        slideOutRightAnimation =
            AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)
        slideInLeftAnimation!!.duration = shortAnimationDuration
        slideOutRightAnimation!!.duration = shortAnimationDuration
        // The drawable is turned into a bitmap and wrapped again because tile modes are set on a
        // BitmapDrawable. REPEAT on both axes tiles the pattern across the whole wallpaper area
        // instead of stretching it.
        defaultWallpaperDrawable = BitmapDrawable(
            resources, ContextCompat.getDrawable(
                activity, R.drawable.ic_polka_dots
            )?.toBitmap()
        )
        defaultWallpaperDrawable!!.tileModeX = Shader.TileMode.REPEAT
        defaultWallpaperDrawable!!.tileModeY = Shader.TileMode.REPEAT
        // The !! asserts that each colour resource resolves. These four lists are the fallbacks
        // that updateWallpaper applies in its default branch.
        defaultChipTextColors =
            ContextCompat.getColorStateList(context, R.color.chip_normal_text_color)!!
        defaultChipBackgroundColors =
            ContextCompat.getColorStateList(context, R.color.chip_normal_background_color)!!
        defaultMonoChipIconColors =
            ContextCompat.getColorStateList(context, R.color.chip_mono_icon_color)!!
        defaultDownloadIconColors =
            ContextCompat.getColorStateList(context, R.color.download_icon_color)!!
        // SNAP_TO_START aligns the target item with the start edge of the horizontal list, instead
        // of scrolling only as far as needed to make it visible.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // The wallpaper fades use a fixed 60 ms instead of shortAnimationDuration.
        // imageViewAnimatedChange starts imageViewAnimationIn on whichever of the two image views
        // receives the new bitmap.
        imageViewAnimationOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        imageViewAnimationOut!!.duration = 60

        imageViewAnimationIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        imageViewAnimationIn.duration = 60
    }

    /**
     * Finds every view, wires listeners, and registers observers bound to viewLifecycleOwner. The
     * observers are therefore dropped when the view is destroyed and registered again on the next
     * creation, while fields set in onCreate carry over.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        val context = requireContext()
        val preferences = platformLibraryViewModel.preferences
        // The LiveData is fetched here but only observed at the end, after the adapter, layout
        // manager and views it refreshes have been set up.
        val allVisiblePlatformsOrderedByShortName =
            daijishouLibrary.getAllVisiblePlatformsOrderedByShortName()
        var enforceAspectRatio = defaultSharedPreferences.getBoolean(
            "enforce_platform_card_aspect_ratio", true
        )
        var useAutoThemeColor = defaultSharedPreferences.getBoolean(
            "use_auto_theme_color", true
        )
        val view = inflater.inflate(R.layout.fragment_platforms_collection_wallpaper_view, container, false)
        platformsCollectionWallpaperViewRecyclerView =
            view.findViewById(R.id.platforms_collection_wallpaper_view_recycler_view)
        // The adapter gets platformEntityList, which is empty at this point. It is filled only
        // when the visible-platforms observer first delivers.
        platformsCollectionWallpaperViewRecyclerViewAdapter =
            PlatformsCollectionWallpaperViewRecyclerViewAdapter(context, platformEntityList)
        platformsCollectionWallpaperViewLayoutManager =
            DaijishouLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        wallpaper = view.findViewById(R.id.platforms_collection_wallpaper_view_platform_wallpaper)
        secondWallpaper =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_second_wallpaper)
        // Both layered image views get the tiled default background, so it shows through whenever
        // the front image view holds a null bitmap.
        wallpaper!!.background = defaultWallpaperDrawable
        secondWallpaper!!.background = defaultWallpaperDrawable
        fullScreenGrad = view.findViewById(R.id.fullscreen_grad)
        title = view.findViewById(R.id.platforms_collection_wallpaper_view_platform_title_text_view)
        titleFirst =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_title_first_text_view)
        titleSecond =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_title_second_text_view)
        description =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_description_text_view)
        progressBar =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_progress_bar)
        progressBarLayout =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_progress_bar_constraint_layout)
        progressStatus =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_progress_status)
        platformCardLayout =
            view.findViewById(R.id.platforms_collection_wallpaper_view_card_container)
        platformDownloadButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_download_button)
        horizontalScrollView =
            view.findViewById(R.id.platforms_collection_wallpaper_view_horizontal_scroll_view)
        chipGroup = view.findViewById(R.id.fragment_platforms_collection_wallpaper_view_chip_group)
        libraryChip =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_lib_button)
        randomButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_random_button)
        syncButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_sync_button)
        recentPlayedButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_recent_button)
        favoriteButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_favorite_button)
        newlyAddedButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_newly_button)
        shareButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_share_button)
        editButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_edit_button)
        addSyncTreesButton =
            view.findViewById(R.id.platforms_collection_wallpaper_view_platform_add_sync_trees_button)
        nextView = view.findViewById(R.id.platforms_collection_wallpaper_view_next_view)
        previousView = view.findViewById(R.id.platforms_collection_wallpaper_view_previous_view)
        navController = findNavController()
        // Both lists are emptied on every view creation. platformEntityList outlives the view, so
        // otherwise entries from the previous view would be shown until the observer delivers
        // again.
        platformIdList = emptyList()
        platformEntityList.clear()
        // Sets the kiosk visibility once when the view is built. onKioskMode and onNoneKioskMode
        // handle switches that happen later.
        editButton!!.setVisibility(if (isKioskMode) View.GONE else View.VISIBLE)
        platformDownloadButton!!.setVisibility(if (isKioskMode) View.GONE else View.VISIBLE)
        val fragment = this
        // When onBackPressed has armed refocusOnScrolledToTop, focus returns to the library chip
        // on the next scroll event where scrollX is 0. The flag is cleared so this happens once
        // per back press.
        horizontalScrollView!!.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (fragment.refocusOnScrolledToTop) {
                if (scrollX == 0) {
                    fragment.refocusOnScrolledToTop = false
                    fragment.libraryChip!!.requestFocus()
                }
            }
        }
        platformsCollectionWallpaperViewLayoutManager!!.shakeOnFocusBound = true
        platformsCollectionWallpaperViewLayoutManager!!.focusBoundStart = true
        platformsCollectionWallpaperViewLayoutManager!!.focusBoundEnd = false
        platformsCollectionWallpaperViewLayoutManager!!.focusBoundEdge = false
        platformsCollectionWallpaperViewRecyclerView!!.setLayoutManager(
            platformsCollectionWallpaperViewLayoutManager
        )
        platformsCollectionWallpaperViewRecyclerView!!.setAdapter(
            platformsCollectionWallpaperViewRecyclerViewAdapter
        )
        // A null item animator turns off RecyclerView's change animations, so selection updates
        // and notifyDataSetChanged redraw items immediately.
        platformsCollectionWallpaperViewRecyclerView!!.setItemAnimator(null)
        // Library is bold italic, random and sync are bold, and the remaining chips use the
        // companion typeface.
        libraryChip!!.setTypeface(null, Typeface.BOLD_ITALIC)
        randomButton!!.setTypeface(null, Typeface.BOLD)
        syncButton!!.setTypeface(null, Typeface.BOLD)
        recentPlayedButton!!.setTypeface(typeface)
        favoriteButton!!.setTypeface(typeface)
        newlyAddedButton!!.setTypeface(typeface)
        shareButton!!.setTypeface(typeface)
        editButton!!.setTypeface(typeface)
        addSyncTreesButton!!.setTypeface(typeface)
        // Each chip scales from 1.0 to 1.03 when it gains focus and back when it loses it. The
        // recent, favorite and newly added chips pass true as the bold flag, the others pass
        // false.
        libraryChip!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                false
            )
        }
        randomButton!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                false
            )
        }
        syncButton!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                false
            )
        }
        recentPlayedButton!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                true
            )
        }
        favoriteButton!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                true
            )
        }
        newlyAddedButton!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                true
            )
        }
        shareButton!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                false
            )
        }
        addSyncTreesButton!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                false
            )
        }
        editButton!!.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            scaleFocus(
                v,
                hasFocus,
                1.03f,
                false
            )
        }
        // The next and previous tap areas and the card swipe callbacks all go through switchNext
        // and switchPrevious, so taps, swipes and hotkeys 1 and 2 wrap around in the same way.
        nextView!!.setOnClickListener { v: View ->
            fragment.switchNext()
        }
        previousView!!.setOnClickListener { v: View ->
            fragment.switchPrevious()
        }
        platformCardLayout!!.setOnNextSwiped(::switchNext)
        platformCardLayout!!.setOnPreviousSwiped(::switchPrevious)
        platformDownloadButton!!.setOnClickListener { v: View? ->
            DownloadPlatformsDialogFragment.newInstance()
                .show(fragment.childFragmentManager, DownloadPlatformsDialogFragment::class.java.name)
        }
        // Tapping the card opens the selected platform's library as a list or a grid, depending on
        // the "view_mode" preference. Any other value does nothing. The destination check skips
        // navigate once this fragment is no longer the current destination; NavController throws
        // when an action is not reachable from the current destination.
        platformCardLayout!!.setOnTaped {
            val viewMode = preferences.getInt("view_mode", PLATFORM_LIBRARY_LIST_VIEW_MODE)
            if (viewMode == PLATFORM_LIBRARY_LIST_VIEW_MODE) {
                if (fragment.navController.currentDestination != null && fragment.navController.currentDestination!!.id == R.id.platformsCollectionWallpaperViewNavFragment) {
                    fragment.navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformLibraryListViewAction)
                }
            } else if (viewMode == PLATFORM_LIBRARY_GRID_VIEW_MODE) {
                if (fragment.navController.currentDestination != null && fragment.navController.currentDestination!!.id == R.id.platformsCollectionWallpaperViewNavFragment) {
                    fragment.navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformLibraryGridViewAction)
                }
            }
        }
        libraryChip!!.setOnClickListener { v: View? ->
            val viewMode = preferences.getInt("view_mode", PLATFORM_LIBRARY_LIST_VIEW_MODE)
            if (viewMode == PLATFORM_LIBRARY_LIST_VIEW_MODE) {
                if (fragment.navController.currentDestination != null && fragment.navController.currentDestination!!.id == R.id.platformsCollectionWallpaperViewNavFragment) {
                    fragment.navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformLibraryListViewAction)
                }
            } else if (viewMode == PLATFORM_LIBRARY_GRID_VIEW_MODE) {
                if (fragment.navController.currentDestination != null && fragment.navController.currentDestination!!.id == R.id.platformsCollectionWallpaperViewNavFragment) {
                    fragment.navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformLibraryGridViewAction)
                }
            }
        }
        // Looks up a random visible item for the view model's current platform id. With no item it
        // shows the no-items toast and stops. Otherwise the detail dialog goes to
        // parentFragmentManager, while the other dialogs here use childFragmentManager.
        randomButton!!.setOnClickListener { v: View? ->
            val playableItemRandomlyByAttachedPlatformId =
                fragment.daijishouLibrary.getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(
                    fragment.platformLibraryViewModel.getCurrentPlatformId()
                )
            if (playableItemRandomlyByAttachedPlatformId == null) {
                Toast.makeText(context, fragment.noItemString, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            PlayableItemDetailDialogFragment.newInstance(playableItemRandomlyByAttachedPlatformId)
                .show(
                    fragment.parentFragmentManager,
                    PlayableItemDetailDialogFragment::class.java.name
                )
        }
        // Only schedules the sync. Progress comes back later through
        // synchronizationOfPlatformListLiveData, and onSynchronizationFinishedLiveData hides it
        // afterwards.
        syncButton!!.setOnClickListener { v: View? ->
            fragment.daijishouSynchronization.scheduleSynchronizationOfPlatformByPlatformId(
                activity, fragment.platformLibraryViewModel.getCurrentPlatformId()
            )
        }
        // The recent, favorite and newly added chips all open the activity's "platforms" page for
        // platformId. They differ only in the first argument: 2 for recent, 1 for favorite, 3 for
        // newly added.
        recentPlayedButton!!.setOnClickListener { v: View? ->
            (activity as MainActivity).navigatePage(
                "platforms",
                PlatformsPageSelectedParameters(
                    2,
                    fragment.platformId
                )
            )
        }
        favoriteButton!!.setOnClickListener { v: View? ->
            (activity as MainActivity).navigatePage(
                "platforms",
                PlatformsPageSelectedParameters(
                    1,
                    fragment.platformId
                )
            )
        }
        newlyAddedButton!!.setOnClickListener { v: View? ->
            (activity as MainActivity).navigatePage(
                "platforms",
                PlatformsPageSelectedParameters(
                    3,
                    fragment.platformId
                )
            )
        }
        // Returns without showing anything if platformId no longer matches a stored platform, for
        // example after the platform list has changed.
        shareButton!!.setOnClickListener { v: View? ->
            val platformById =
                fragment.daijishouLibrary.getPlatformByIdStatically(fragment.platformId)
            if (platformById == null) {
                return@setOnClickListener
            }
            ListSelectDialogFragment.newInstance(
                fragment.shareString!!,
                arrayListOf(
                    fragment.sharePlatformConfigString!!,
                    fragment.sharePlatformFavoriteItemsString!!
                )
            )
                .setOnSelectListener { _: Int -> }
                .show(fragment.childFragmentManager, ListSelectDialogFragment::class.java.name)
        }
        // Requires selectedPlatformEntity to be set. The !! throws if this is clicked before any
        // platform has been loaded.
        addSyncTreesButton!!.setOnClickListener { v: View? ->
            PickPlatformSyncTreeUrDialogFragment.newInstance(fragment.selectedPlatformEntity!!)
                .show(
                    fragment.childFragmentManager,
                    PickPlatformSyncTreeUrDialogFragment::class.java.name
                )
        }
        // Passes the fresh lookup result for platformId to the dialog, including a null result
        // when no platform has that id.
        editButton!!.setOnClickListener { v: View? ->
            val platformById =
                fragment.daijishouLibrary.getPlatformByIdStatically(fragment.platformId)
            EditPlatformDialogFragment.newInstance(platformById)
                .show(fragment.childFragmentManager, "edit_platform")
        }
        // Moving selection in the list only updates the view model, and the selected-id observer
        // redraws everything. An item whose id is already current is ignored, so refocusing the
        // current item does not set the same id again.
        platformsCollectionWallpaperViewRecyclerViewAdapter!!.onItemSelectListener = setOnItemSelectListener@{ view1: View?, position: Int, itemId: Long, platformEntity: PlatformEntity ->
            if (platformEntity.id == platformLibraryViewModel.getCurrentPlatformId()) return@setOnItemSelectListener
            platformLibraryViewModel.setSelectedPlatformId(platformEntity.id)
        }
        // Clicking an unselected platform only selects it. Clicking the platform that is already
        // selected opens its library, so two clicks on one item select it and then open it.
        platformsCollectionWallpaperViewRecyclerViewAdapter!!.onItemClickListener = setOnItemClickListener@{ view1: View?, position: Int, itemId: Long, platformEntity: PlatformEntity ->
            if (platformEntity.id != platformLibraryViewModel.getCurrentPlatformId()) {
                platformLibraryViewModel.setSelectedPlatformId(platformEntity.id)
                return@setOnItemClickListener
            }
            // Clicking the already selected platform opens its library
            val viewMode = preferences.getInt("view_mode", PLATFORM_LIBRARY_LIST_VIEW_MODE)
            if (viewMode == PLATFORM_LIBRARY_LIST_VIEW_MODE) {
                if (fragment.navController.currentDestination != null && fragment.navController.currentDestination!!.id == R.id.platformsCollectionWallpaperViewNavFragment) {
                    fragment.navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformLibraryListViewAction)
                }
            } else if (viewMode == PLATFORM_LIBRARY_GRID_VIEW_MODE) {
                if (fragment.navController.currentDestination != null && fragment.navController.currentDestination!!.id == R.id.platformsCollectionWallpaperViewNavFragment) {
                    fragment.navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformLibraryGridViewAction)
                }
            }
        }
        // Makes this fragment the graph's start destination each time its view is built. The
        // empty-list and view-mode observers below may switch it to another fragment.
        navController.graph.setStartDestination(R.id.platformsCollectionWallpaperViewNavFragment)
        val selectedPlatformIdLiveData = platformLibraryViewModel.selectedPlatformIdLiveData
        // The entity is looked up before the refreshes run, because refreshCurrentPlatform and
        // refreshSyncStatus both read platformId and the subtitle code reads
        // selectedPlatformEntity.
        selectedPlatformIdLiveData.observe(viewLifecycleOwner) { newPlatformId: Long ->
            fragment.platformId = newPlatformId
            fragment.selectedPlatformEntity =
                fragment.daijishouLibrary.getPlatformByIdStatically(fragment.platformId)
            fragment.refreshCurrentPlatform()
            fragment.refreshSyncStatus()
        }
        val selectedPlatformStatistics =
            platformLibraryViewModel.selectedPlatformStatistics
        // An empty list is skipped. A non-empty list must hold at least four counts, read in order
        // as item count, recently played, favorite and newly added.
        selectedPlatformStatistics.observe(viewLifecycleOwner) { statisticCounts: List<Long> ->
            if (statisticCounts.isEmpty()) return@observe
            fragment.refreshCurrentPlatformStatistic(
                statisticCounts[0], statisticCounts[1], statisticCounts[2], statisticCounts[3]
            )
        }
        // Refills both lists in place from one snapshot. platformIdList must be rebuilt before
        // refreshCurrentPlatform runs, since that method indexes platformEntityList by positions
        // found in platformIdList.
        allVisiblePlatformsOrderedByShortName.observe(viewLifecycleOwner) { newPlatformEntityList: List<PlatformEntity> ->
            platformEntityList.clear()
            platformEntityList.addAll(newPlatformEntityList)
            fragment.platformIdList = newPlatformEntityList.map { it.id }
            val empty = newPlatformEntityList.isEmpty()
            // With no visible platforms, the empty fragment becomes the start destination and is
            // shown, and the selection is set to -1. The refresh calls below are skipped.
            if (empty) {
                fragment.navController.graph.setStartDestination(R.id.platformEmptyNavFragment)
                fragment.navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformEmptyAction)
                fragment.platformLibraryViewModel.setSelectedPlatformId(-1L)
                return@observe
            }
            // Selects the first platform when nothing is selected or the old id is gone. Example:
            // ids [7, 9, 12] with platformId 5 gives indexOf -1, so id 7 is selected.
            if (fragment.platformLibraryViewModel.getCurrentPlatformId() == -1L
                || fragment.platformIdList.indexOf(fragment.platformId) == -1
            ) {
                fragment.platformLibraryViewModel.setSelectedPlatformId(newPlatformEntityList[0].id)
            }

            // The refresh runs even when the selected id did not change, so the list position and
            // the "of N" count in the subtitle follow additions and removals.
            fragment.platformsCollectionWallpaperViewRecyclerViewAdapter!!.notifyDataSetChanged()
            fragment.refreshCurrentPlatform()
            fragment.refreshSyncStatus()
        }
        // Waits until a platform is loaded, then rebuilds only the first subtitle part and sets
        // the joined text again. Turning the preference off brings back the plain prefix.
        val displayShortnameInPlatformPageSubtitle = SharedPreferenceBooleanLiveData(defaultSharedPreferences,
            "display_shortname_in_platforms_page_subtitle",
            false
        )
        displayShortnameInPlatformPageSubtitle.observe(
            viewLifecycleOwner
        ) { display: Boolean? ->
            if (fragment.selectedPlatformEntity == null) return@observe
            if (display!!) {
                val shortname =
                    fragment.selectedPlatformEntity!!.shortname.uppercase(Locale.getDefault())
                fragment.descriptionFirstString = "\uD83D\uDD79 \uFE0F" + shortname + " • "
            } else {
                fragment.descriptionFirstString = "\uD83D\uDD79 "
            }
            fragment.description!!.setText(
                fragment.descriptionFirstString + fragment.descriptionSecondString + fragment.descriptionThirdString
            )
        }
        val hidePlatformPageTitle = SharedPreferenceBooleanLiveData(defaultSharedPreferences,
            "hide_platforms_page_title", false
        )
        // The title and the subtitle can each be hidden through their own preference,
        // independently of each other.
        hidePlatformPageTitle.observe(
            viewLifecycleOwner
        ) { hide: Boolean? -> fragment.title!!.setVisibility(if (hide!!) View.GONE else View.VISIBLE) }
        val hidePlatformPageSubtitle = SharedPreferenceBooleanLiveData(defaultSharedPreferences,
            "hide_platforms_page_subtitle", false
        )
        hidePlatformPageSubtitle.observe(
            viewLifecycleOwner
        ) { hide: Boolean? ->
            fragment.description!!.setVisibility(
                if (hide!!) View.GONE else View.VISIBLE
            )
        }
        // "1" moves to the thumbnails view and "2" to the web view. Any other value, including the
        // default "0", keeps this fragment. setPopUpTo with inclusive true removes this fragment
        // from the back stack, and the new start destination makes the graph restart in the chosen
        // view.
        val platformsCollectionViewMode = SharedPreferenceStringLiveData(defaultSharedPreferences,
            "platforms_collection_view_mode", "0"
        )
        platformsCollectionViewMode.observe(
            viewLifecycleOwner
        ) { mode: String? ->
            if ("1" == mode) {
                val navOptions =
                    NavOptions.Builder()
                        .setPopUpTo(
                            R.id.platformsCollectionWallpaperViewNavFragment, true
                        )
                        .build()
                fragment.navController.graph.setStartDestination(R.id.platformsCollectionThumbnailsViewNavFragment)
                if (fragment.navController.currentDestination != null && fragment.navController.currentDestination!!.id == R.id.platformsCollectionWallpaperViewNavFragment) {
                    fragment.navController.navigate(
                        PlatformsCollectionWallpaperViewNavFragmentDirections.platformsCollectionWallpaperViewToPlatformsCollectionThumbnailsViewAction(),
                        navOptions
                    )
                }
            } else if ("2" == mode) {
                val navOptions =
                    NavOptions.Builder()
                        .setPopUpTo(
                            R.id.platformsCollectionWallpaperViewNavFragment, true
                        )
                        .build()
                fragment.navController.graph.setStartDestination(R.id.platformsCollectionWebViewViewNavFragment)
                if (fragment.navController.currentDestination != null && fragment.navController.currentDestination!!.id == R.id.platformsCollectionWallpaperViewNavFragment) {
                    fragment.navController.navigate(
                        PlatformsCollectionWallpaperViewNavFragmentDirections.platformsCollectionWallpaperViewToPlatformsCollectionWebViewViewAction(),
                        navOptions
                    )
                }
            }
        }
        val useDebugMode = SharedPreferenceBooleanLiveData(defaultSharedPreferences,
            "use_debug_mode", false
        )
        // The share chip is visible only while the debug-mode preference is on.
        useDebugMode.observe(
            viewLifecycleOwner
        ) { isDebug: Boolean? -> fragment.shareButton!!.setVisibility(if (isDebug!!) View.VISIBLE else View.GONE) }
        val synchronizationOfPlatformListLiveData =
            fragment.daijishouSynchronization.synchronizationOfPlatformListLiveData
        // Every new sync list replaces the stored one and redraws the progress area for the
        // current platform.
        synchronizationOfPlatformListLiveData.observe(
            viewLifecycleOwner
        ) { synchronizationOfPlatforms: List<SynchronizationOfPlatform> ->
            fragment.synchronizationOfPlatformList = synchronizationOfPlatforms
            fragment.refreshSyncStatus()
        }
        val onSynchronizationFinishedLiveData =
            fragment.daijishouSynchronization.onSynchronizationFinishedLiveData
        // Finish events for other platforms, or null ids, are ignored. Only the shown platform's
        // progress area is refreshed.
        onSynchronizationFinishedLiveData.observe(
            viewLifecycleOwner
        ) { platformIdFinished: Long? ->
            if (platformIdFinished == null || platformIdFinished != fragment.platformId) return@observe
            fragment.refreshSyncStatus()
        }
        val useAutoThemeColorLiveData =
            SharedPreferenceBooleanLiveData(defaultSharedPreferences, "use_auto_theme_color", true)
        useAutoThemeColorLiveData.observe(viewLifecycleOwner) { isUse: Boolean? -> useAutoThemeColor = isUse!! }
        val contextDefaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val enforceAspectRatioLiveData = SharedPreferenceBooleanLiveData(contextDefaultSharedPreferences,
            "enforce_platform_card_aspect_ratio", true
        )
        enforceAspectRatioLiveData.observe(viewLifecycleOwner) { isEnforce: Boolean? -> enforceAspectRatio = isEnforce!! }
        return view
    }

    /**
     * Hides edit and download, then rebuilds the chip focus chain, because
     * refreshChipGroupNavigation routes focus over visible chips only.
     */
    override fun onKioskMode() {
        super.onKioskMode()
        editButton!!.setVisibility(View.GONE)
        platformDownloadButton!!.setVisibility(View.GONE)
        editButton!!.invalidate()
        platformDownloadButton!!.invalidate()
        refreshChipGroupNavigation()
    }

    /**
     * Shows edit and download again, and rebuilds the focus chain so focus at the chip ends
     * reaches the edit chip.
     */
    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
        editButton!!.setVisibility(View.VISIBLE)
        platformDownloadButton!!.setVisibility(View.VISIBLE)
        refreshChipGroupNavigation()
    }

    /**
     * Returns true when the hotkey was handled: 1 moves to the next platform, 2 to the previous
     * one, 3 opens a random item, 4 opens the library. Hotkey 3 returns false when the platform
     * has no item, and unknown codes return false. super is always called first.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        when (hotkeyCode) {
            1 -> {
                switchNext()
                return true
            }

            2 -> {
                switchPrevious()
                return true
            }

            3 -> {
                val playableItemRandomlyByAttachedPlatformId =
                    daijishouLibrary.getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(
                        platformLibraryViewModel.getCurrentPlatformId()
                    )
                if (playableItemRandomlyByAttachedPlatformId == null) {
                    return false
                }
                PlayableItemDetailDialogFragment.newInstance(playableItemRandomlyByAttachedPlatformId)
                    .show(
                        parentFragmentManager,
                        PlayableItemDetailDialogFragment::class.java.name
                    )
                return true
            }

            4 -> {
                val viewMode = platformLibraryViewModel.preferences.getInt(
                    "view_mode",
                    PLATFORM_LIBRARY_LIST_VIEW_MODE
                )
                if (viewMode == PLATFORM_LIBRARY_LIST_VIEW_MODE) {
                    navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformLibraryListViewAction)
                } else if (viewMode == PLATFORM_LIBRARY_GRID_VIEW_MODE) {
                    navController.navigate(R.id.platformsCollectionWallpaperViewToPlatformLibraryGridViewAction)
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * A first back press while the chip row is scrolled only scrolls it to the start and arms the
     * refocus flag, returning false. A press when scrollX is already 0 is passed to super.
     */
    override fun onBackPressed(): Boolean {
        var onBackPressed = false
        if (horizontalScrollView!!.getScrollX() == 0) {
            onBackPressed = super.onBackPressed()
        } else {
            refocusOnScrolledToTop = true
            horizontalScrollView!!.smoothScrollTo(0, 0)
            onBackPressed = false
        }
        return onBackPressed
    }

    /**
     * Moves to the previous platform and wraps from the first to the last. Example with 5 items:
     * index 0 becomes 5 and then 4, and index 3 becomes 2. Nothing happens on an empty list.
     */
    private fun switchPrevious() {
        if (platformsCollectionWallpaperViewRecyclerViewAdapter!!.itemCount <= 0) return
        var position = selectedPlatformIndex
        if (position == 0) position = platformsCollectionWallpaperViewRecyclerViewAdapter!!.itemCount
        position--
        platformsCollectionWallpaperViewRecyclerViewAdapter!!.selectPosition(position)
        // Jumps straight to the new position only while no smooth scroll is running, so it does
        // not interrupt a smooth scroll in progress.
        if (!platformsCollectionWallpaperViewLayoutManager!!.isSmoothScrolling()) {
            platformsCollectionWallpaperViewLayoutManager!!.scrollToPositionWithOffset(
                Math.max(0, position),
                dpToPxConverter.convert(RECYCLER_VIEW_SCROLL_OFFSET).toInt()
            )
        }
        // Focus goes back to the library chip after each switch. Clearing it first makes the
        // request run even when the chip already has focus.
        libraryChip!!.clearFocus()
        libraryChip!!.requestFocus()
    }

    /**
     * Moves to the next platform and wraps from last to first. Example with 5 items: index 4 gives
     * (4 + 1) % 5 = 0, and an unknown index of -1 also gives 0. Nothing happens on an empty list.
     */
    private fun switchNext() {
        if (platformsCollectionWallpaperViewRecyclerViewAdapter!!.itemCount <= 0) return
        val position =
            (selectedPlatformIndex + 1) % platformsCollectionWallpaperViewRecyclerViewAdapter!!.itemCount
        // Only the adapter's selection is moved here. selectedPlatformIndex is recomputed later by
        // refreshCurrentPlatform, once the selected id changes.
        platformsCollectionWallpaperViewRecyclerViewAdapter!!.selectPosition(position)
        if (!platformsCollectionWallpaperViewLayoutManager!!.isSmoothScrolling()) {
            platformsCollectionWallpaperViewLayoutManager!!.scrollToPositionWithOffset(
                Math.max(0, position),
                dpToPxConverter.convert(RECYCLER_VIEW_SCROLL_OFFSET).toInt()
            )
        }
        libraryChip!!.clearFocus()
        libraryChip!!.requestFocus()
    }

    /**
     * Initial focus goes to the library chip once the view hierarchy exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        libraryChip!!.requestFocus()
    }

    /**
     * With no platform or no wallpaper path, applies the default colours and fades to an empty
     * image. Otherwise it asks the cached loader for the path, and the success listener passes the
     * bitmap to updateWallpaper with the current auto-theme preference. Failures are only logged.
     * The guard flag is cleared when this method returns, so it only blocks reentry while this
     * call is running.
     */
    fun refreshAndUpdateWallpaper(platformEntity: PlatformEntity?) {
        if (isRefreshingAndUpdateWallpaper) return
        isRefreshingAndUpdateWallpaper = true
        val platformWallpaperPath =
            if (platformEntity == null) null else platformEntity.wallpaperPath
        if (platformWallpaperPath == null) {
            updateWallpaper(
                null,
                defaultSharedPreferences.getBoolean(
                    "use_auto_theme_color",
                    true
                ),
                false
            )
        } else {
            val cachedPlatformWallpaperBitmapLoader =
                daijishouLibrary.cachedPlatformWallpaperBitmapLoader
            val cachedBitmapLoadTask =
                cachedPlatformWallpaperBitmapLoader.with(this)
                    .setOnSucceedListener { b: Bitmap, alreadyRun: Boolean ->
                        updateWallpaper(
                            b,
                            defaultSharedPreferences.getBoolean(
                                "use_auto_theme_color",
                                true
                            ),
                            false
                        )
                    }
                    .setOnFailedListener { exception: Exception ->
                        logger.warn(
                            this, exception.stackTraceToString()
                        )
                    }
                    .load(platformWallpaperPath)
            cachedBitmapLoadTask.into(wallpaper!!)
        }
        isRefreshingAndUpdateWallpaper = false
    }

    /**
     * Finds the selected platform's position and updates the list scroll, the tips text, the
     * title, the subtitle and the wallpaper. It does nothing when platformId is not in
     * platformIdList.
     */
    private fun refreshCurrentPlatform() {
        if (isRefreshingCurrentPlatform) return
        isRefreshingCurrentPlatform = true
        selectedPlatformIndex = platformIdList.indexOf(platformId)
        if (selectedPlatformIndex != -1) {
            val platformEntity = platformEntityList[selectedPlatformIndex]
            selectedPlatformEntity = platformEntity
            if (selectedPlatformEntity == null) return
            platformsCollectionWallpaperViewRecyclerViewAdapter!!.selectPosition(
                selectedPlatformIndex
            )
            // The target is one position before the selection, clamped at 0: index 0 gives 0,
            // index 5 gives 4.
            smoothScroller!!.targetPosition = Math.max(0, selectedPlatformIndex - 1)
            if (!platformsCollectionWallpaperViewLayoutManager!!.isSmoothScrolling()) {
                // The scroll offset is RECYCLER_VIEW_SCROLL_OFFSET passed through dpToPxConverter
                // and truncated to an Int.
                platformsCollectionWallpaperViewLayoutManager!!.scrollToPositionWithOffset(
                    Math.max(0, selectedPlatformIndex),
                    dpToPxConverter.convert(RECYCLER_VIEW_SCROLL_OFFSET).toInt()
                )
            }
            // Locale.ROOT makes the uppercase shortname in the tips the same on every device
            // locale. The subtitle below uppercases with Locale.getDefault().
            model.setTips(
                String.format(
                    platformFormatString!!, platformEntity.shortname.uppercase(Locale.ROOT)
                )
            )
            val previousSelectedPlatformIndex = this.previousSelectedPlatformIndex
            // The title slides in from the right when the index grows and from the left when it
            // shrinks. Wrapping from the last platform to index 0 therefore slides from the left,
            // and a first or unchanged index has no animation.
            if (previousSelectedPlatformIndex == null || previousSelectedPlatformIndex == selectedPlatformIndex) {
                title!!.inAnimation = null
                title!!.outAnimation = null
            } else if (previousSelectedPlatformIndex < selectedPlatformIndex) {
                title!!.inAnimation = slideInRightAnimation
                title!!.outAnimation = slideOutLeftAnimation
            } else if (previousSelectedPlatformIndex > selectedPlatformIndex) {
                title!!.inAnimation = slideInLeftAnimation
                title!!.outAnimation = slideOutRightAnimation
            }
            title!!.setText(platformEntity.name)
            title!!.requestLayout()
            this.previousSelectedPlatformIndex = selectedPlatformIndex
            // The first subtitle part is only overwritten when the shortname preference is on.
            // When it is off, the value last set by the preference observer stays.
            if (defaultSharedPreferences.getBoolean(
                    "display_shortname_in_platforms_page_subtitle", false
                )
            ) {
                val shortname = selectedPlatformEntity!!.shortname.uppercase(Locale.getDefault())
                descriptionFirstString = "\uD83D\uDD79 \uFE0F" + shortname + " • "
            }
            // The displayed position is one-based. Example: index 2 in a list of 10 platforms
            // passes 3 and 10 to the format string.
            descriptionThirdString = String.format(
                descriptionPlatformIndexFormatString!!,
                selectedPlatformIndex + 1,
                platformEntityList.size
            )
            description!!.text =
                descriptionFirstString + descriptionSecondString + descriptionThirdString
            refreshAndUpdateWallpaper(platformEntity)
        }
        isRefreshingCurrentPlatform = false
    }

    /**
     * Collects the chip group's visible children in order and sets explicit focus targets at the
     * row's ends. The first visible view moves left to the second-to-last visible view in kiosk
     * mode, or to the edit chip otherwise. The second-to-last visible view moves right to the
     * library chip in kiosk mode, or to the edit chip otherwise. Other views, except the library
     * and random chips, get -1, which clears any earlier right target.
     */
    private fun refreshChipGroupNavigation() {
        val focusableViews: MutableList<View> = ArrayList()
        for (child in chipGroup!!.children) {
            if (child.visibility == View.VISIBLE) focusableViews.add(child)
        }
        var i = 0
        for (focusableView in focusableViews) {
            if (i == 0) {
                // Example: with five visible views in kiosk mode, the first one moves left to the
                // view at index 3, and the view at index 3 moves right to the library chip.
                if (isKioskMode && focusableViews.size > 1) {
                    focusableView.nextFocusLeftId = focusableViews[focusableViews.size - 2].id
                } else {
                    focusableView.nextFocusLeftId = editButton!!.id
                }
            } else if (focusableView !== libraryChip && focusableView !== randomButton) {
                if (i == focusableViews.size - 2) {
                    if (isKioskMode) {
                        focusableView.nextFocusRightId = libraryChip!!.id
                    } else {
                        focusableView.nextFocusRightId = editButton!!.id
                    }
                } else {
                    focusableView.nextFocusRightId = -1
                }
            }
            i++
        }
        // Every child and the group are laid out again after their focus targets change.
        for (child in chipGroup!!.children) {
            child.requestLayout()
        }
        chipGroup!!.requestLayout()
    }

    /**
     * Writes the counts into the recent, favorite and newly added chip labels, and hides each chip
     * whose count is 0. Example: favoriteCount 0 makes the favorite chip GONE. The focus chain is
     * rebuilt afterwards because the set of visible chips may have changed.
     */
    private fun refreshCurrentPlatformStatistic(
        itemCount: Long, recentPlayedCount: Long, favoriteCount: Long, newlyAddedCount: Long
    ) {
        if (isRefreshingCurrentPlatformStatistic) return
        isRefreshingCurrentPlatformStatistic = true
        val recentLabel = String.format(recentFormatString!!, recentPlayedCount)
        recentPlayedButton!!.text = recentLabel
        recentPlayedButton!!.setFocusable(false)
        recentPlayedButton!!.setVisibility(if (recentPlayedCount > 0) View.VISIBLE else View.GONE)
        recentPlayedButton!!.setFocusable(true)
        val favoriteLabel = String.format(favoriteFormatString!!, favoriteCount)
        favoriteButton!!.text = favoriteLabel
        favoriteButton!!.setFocusable(false)
        favoriteButton!!.setVisibility(if (favoriteCount > 0) View.VISIBLE else View.GONE)
        favoriteButton!!.setFocusable(true)
        val newlyAddedLabel = String.format(
            newFormatString!!, newlyAddedCount
        )
        newlyAddedButton!!.text = newlyAddedLabel
        newlyAddedButton!!.setFocusable(false)
        newlyAddedButton!!.setVisibility(if (newlyAddedCount > 0) View.VISIBLE else View.GONE)
        newlyAddedButton!!.setFocusable(true)
        refreshChipGroupNavigation()
        // Only the second subtitle part comes from these counts. The other two parts keep their
        // last values.
        descriptionSecondString = String.format(descriptionItemsCountFormatString!!, itemCount)
        description!!.setText(descriptionFirstString + descriptionSecondString + descriptionThirdString)
        isRefreshingCurrentPlatformStatistic = false
    }

    /**
     * Shows the progress area only while the current platform has an entry in the sync list, and
     * uses the first matching entry's status text. Example: a 50-character status is cut to its
     * first 40 characters, "..." is added, and the result goes into the syncing format. With no
     * entry, the plain syncing string is used. Formatting errors are logged, and the progress bar
     * is still updated.
     */
    private fun refreshSyncStatus() {
        if (isRefreshingSyncStatus) return
        isRefreshingSyncStatus = true
        val isSyncingPlatformList = synchronizationOfPlatformList.filter{ it.platformId == platformId }
        try{
            val statusString = if(isSyncingPlatformList.isEmpty()) "" else isSyncingPlatformList[0].statusString.substring(0,if (isSyncingPlatformList[0].statusString.length <= 40) isSyncingPlatformList[0].statusString.length else 40)+"..."
            val statusText = if(isSyncingPlatformList.isEmpty()) syncingString else String.format(syncingFormatString!!,statusString)
            progressStatus!!.text = statusText
        }catch(e:Exception){
            logger.warn(this,e.stackTraceToString())
        }
        progressBar!!.isIndeterminate = isSyncingPlatformList.isNotEmpty()
        progressBarLayout!!.visibility = if (isSyncingPlatformList.isNotEmpty()) View.VISIBLE else View.GONE
        isRefreshingSyncStatus = false
    }

    /**
     * With no bitmap, the style follows the app's dark theme. With a bitmap, Utils.isBitmapDark
     * decides from a part of the image, and dark images get light text with a shadow.
     */
    private fun updateLightDarkDecorations(bitmap: Bitmap?) {
        val context = requireContext()
        val textColorPrimary =
            ContextCompat.getColorStateList(context, R.color.black) as ColorStateList
        val textColorOnPrimary =
            ContextCompat.getColorStateList(context, R.color.white) as ColorStateList
        val textColorOnPrimaryVariant =
            ContextCompat.getColorStateList(context, R.color.dark_grey) as ColorStateList
        if (bitmap == null) {
            if (PlaidColorUtils.isDarkTheme(context)) {
                setDark(textColorOnPrimary, textColorOnPrimaryVariant)
            } else {
                setLight(textColorPrimary, textColorOnPrimary)
            }
        } else if (Utils.isBitmapDark(
                bitmap, 0, (bitmap.height * 2) / 4, bitmap.width / 2, bitmap.height
            )
        ) {
            setDark(textColorOnPrimary, textColorOnPrimaryVariant)
        } else {
            setLight(textColorPrimary, textColorOnPrimary)
        }
    }

    /**
     * Uses the light gradient and applies the first colour list to the title, subtitle and
     * progress text. A shadow radius of 0 removes the text shadow layer, so the second list's
     * colour has no visible effect here.
     */
    private fun setLight(textColorPrimaryVariant: ColorStateList, textColorOnPrimary: ColorStateList) {
        fullScreenGrad!!.setBackgroundResource(R.drawable.background_grad_light)
        titleFirst!!.setTextColor(textColorPrimaryVariant)
        titleSecond!!.setTextColor(textColorPrimaryVariant)
        description!!.setTextColor(textColorPrimaryVariant)
        progressStatus!!.setTextColor(textColorPrimaryVariant)
        titleFirst!!.setShadowLayer(0f, 0f, 0f, textColorOnPrimary.defaultColor)
        titleSecond!!.setShadowLayer(0f, 0f, 0f, textColorOnPrimary.defaultColor)
        description!!.setShadowLayer(0f, 0f, 0f, textColorOnPrimary.defaultColor)
    }

    /**
     * Uses the dark gradient and the first colour list for text, with shadows in the second list's
     * default colour. The shadow radius and y offset go through dpToPxConverter, and the subtitle
     * gets a smaller radius than the title.
     */
    private fun setDark(textColorPrimaryVariant: ColorStateList, textColorOnPrimary: ColorStateList) {
        fullScreenGrad!!.setBackgroundResource(R.drawable.background_grad_dark)
        titleFirst!!.setTextColor(textColorPrimaryVariant)
        titleSecond!!.setTextColor(textColorPrimaryVariant)
        description!!.setTextColor(textColorPrimaryVariant)
        progressStatus!!.setTextColor(textColorPrimaryVariant)
        titleFirst!!.setShadowLayer(
            dpToPxConverter.convertToFloat(3f), 0f, dpToPxConverter.convertToFloat(1f), textColorOnPrimary.defaultColor
        )
        titleSecond!!.setShadowLayer(
            dpToPxConverter.convertToFloat(3f), 0f, dpToPxConverter.convertToFloat(1f), textColorOnPrimary.defaultColor
        )
        description!!.setShadowLayer(
            dpToPxConverter.convertToFloat(2f), 0f, dpToPxConverter.convertToFloat(1f), textColorOnPrimary.defaultColor
        )
    }

    /**
     * Sets the chip and download icon colours from the wallpaper bitmap, or from the defaults when
     * there is no bitmap or autoThemeColor is false. Unless colorChangeOnly is true it cross-fades
     * to the bitmap, and it always sets the light or dark text style.
     */
    private fun updateWallpaper(bitmap: Bitmap?, autoThemeColor: Boolean, colorChangeOnly: Boolean) {
        val activity = requireActivity()
        val chipTextColors: ColorStateList
        val chipBackgroundColors: ColorStateList
        val downloadIconColors: ColorStateList
        if (bitmap == null || !autoThemeColor) {
            recentPlayedButton!!.setTextColor(defaultChipTextColors)
            favoriteButton!!.setTextColor(defaultChipTextColors)
            newlyAddedButton!!.setTextColor(defaultChipTextColors)
            recentPlayedButton!!.setChipBackgroundColor(defaultChipBackgroundColors)
            favoriteButton!!.setChipBackgroundColor(defaultChipBackgroundColors)
            newlyAddedButton!!.setChipBackgroundColor(defaultChipBackgroundColors)
            recentPlayedButton!!.chipIconTint = defaultChipTextColors
            favoriteButton!!.chipIconTint = defaultChipTextColors
            newlyAddedButton!!.chipIconTint = defaultChipTextColors
            platformDownloadButton!!.setIconTint(defaultDownloadIconColors)
        } else {
            // Colours computed from a bitmap are cached in the activity-scoped view model, keyed
            // by bitmap.hashCode(). A bitmap whose hash code is already in the cache reuses the
            // stored lists instead of analysing the image again.
            val bitmapHashCode = bitmap.hashCode()
            if (platformLibraryViewModel.platformWallpaperColorsList
                    .containsKey(bitmapHashCode)
            ) {
                val colorCaches = platformLibraryViewModel.platformWallpaperColorsList
                    .get(bitmapHashCode)!!
                chipTextColors = colorCaches[1] as ColorStateList
                chipBackgroundColors = colorCaches[2] as ColorStateList
                downloadIconColors = colorCaches[3] as ColorStateList
            } else {
                val themeValue = TypedValue()
                // The single TypedValue is reused. themeTextColor is taken from it before it is
                // resolved again for the background colour, so the first value is not overwritten.
                if (themeTextColor == null) activity.theme.resolveAttribute(
                    R.attr.themeTextColor, themeValue, true
                )
                themeTextColor = if (themeTextColor == null) themeValue.data else themeTextColor
                if (themeBackgroundColor == null) activity.theme.resolveAttribute(
                    R.attr.themeBackgroundColor, themeValue, true
                )
                themeBackgroundColor =
                    if (themeBackgroundColor == null) themeValue.data else themeBackgroundColor
                val colors =
                    Utils.getBitmapThemeColors(bitmap, 0.8f)
                val textColor = colors.first!!
                val backgroundColor = colors.second!!
                val backgroundColorOnPrimary = colors.third!!
                // ColorStateList uses the first state set that matches. Focused chips get the
                // theme colours, and unfocused chips get the colours taken from the wallpaper.
                val chipIconColors = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(themeBackgroundColor!!, backgroundColor, backgroundColor)
                )
                chipTextColors = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(themeBackgroundColor!!, backgroundColorOnPrimary, backgroundColorOnPrimary)
                )
                // The focused background takes the theme text colour and the focused text takes
                // the theme background colour, so a focused chip shows the theme colours swapped.
                chipBackgroundColors = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(themeTextColor!!, textColor, textColor)
                )
                downloadIconColors = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                        backgroundColor, backgroundColor, backgroundColor
                    )
                )
                // Stored in the order icon, text, background, download. The cache branch above
                // reads indices 1 to 3 in that same order.
                platformLibraryViewModel.platformWallpaperColorsList[bitmapHashCode] =
                    listOf(
                        chipIconColors, chipTextColors, chipBackgroundColors, downloadIconColors
                    )
            }
            recentPlayedButton!!.setTextColor(chipTextColors)
            favoriteButton!!.setTextColor(chipTextColors)
            newlyAddedButton!!.setTextColor(chipTextColors)
            recentPlayedButton!!.setChipBackgroundColor(chipBackgroundColors)
            favoriteButton!!.setChipBackgroundColor(chipBackgroundColors)
            newlyAddedButton!!.setChipBackgroundColor(chipBackgroundColors)
            recentPlayedButton!!.chipIconTint = chipTextColors
            favoriteButton!!.chipIconTint = chipTextColors
            newlyAddedButton!!.chipIconTint = chipTextColors
            platformDownloadButton!!.setIconTint(downloadIconColors)
        }
        if (!colorChangeOnly) imageViewAnimatedChange(bitmap)
        updateLightDarkDecorations(bitmap)
    }

    /**
     * Alternates the new bitmap between the two stacked image views using their tags, and fades
     * the one that received it in on top. When the fade ends, the other view is set to GONE. The
     * same Animation object is reused, so its listener is replaced on every call.
     */
    private fun imageViewAnimatedChange(bitmap: Bitmap?) {
        imageViewAnimationOut!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        imageViewAnimationIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The tags are swapped before the animation starts, so a tag of 1 here means the
                // main wallpaper view received the new bitmap and must be brought to the front.
                if (wallpaper!!.tag == 1) {
                    wallpaper!!.visibility = View.VISIBLE
                    secondWallpaper!!.visibility = View.VISIBLE
                    wallpaper!!.bringToFront()
                } else {
                    wallpaper!!.visibility = View.VISIBLE
                    secondWallpaper!!.visibility = View.VISIBLE
                    secondWallpaper!!.bringToFront()
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (wallpaper!!.tag == 1) {
                    secondWallpaper!!.visibility = View.GONE
                } else {
                    wallpaper!!.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Example: with tag 0, the main view gets the bitmap and fades in, and the second view is
        // hidden afterwards. The next call finds tag 1 and uses the second view. Any tag other
        // than 0 takes the second-view branch.
        if (wallpaper!!.tag == 0) {
            wallpaper!!.tag = 1
            secondWallpaper!!.tag = 0
            wallpaper!!.setImageBitmap(bitmap)
            wallpaper!!.startAnimation(imageViewAnimationIn)
        } else {
            wallpaper!!.tag = 0
            secondWallpaper!!.tag = 1
            secondWallpaper!!.setImageBitmap(bitmap)
            secondWallpaper!!.startAnimation(imageViewAnimationIn)
        }
    }

    /**
     * Scales the view from 1.0 to size when it gains focus, and from size back to 1.0 when it
     * loses focus.
     */
    private fun scaleFocus(
        view: View, hasFocus: Boolean, size: Float, useTypefaceBold: Boolean
    ) {
        // Without the bold flag, scaleView keeps its own defaults for duration and typeface
        if (hasFocus) {
            if (useTypefaceBold) Utils.scaleView(view, 1.0f, size)
            else Utils.scaleView(view, 1.0f, size)
        } else {
            if (useTypefaceBold) Utils.scaleView(view, size, 1.0f)
            else Utils.scaleView(view, size, 1.0f)
        }
    }

    companion object {
        /**
         * Compared with the "view_mode" preference when opening the library. Any other stored
         * value leaves the library closed.
         */
        const val PLATFORM_LIBRARY_LIST_VIEW_MODE = 0
        const val PLATFORM_LIBRARY_GRID_VIEW_MODE = 1
        /**
         * Distance in dp that is converted and passed as the offset whenever the list scrolls to
         * the selected platform.
         */
        const val RECYCLER_VIEW_SCROLL_OFFSET = 32f
        /**
         * Uses weight 750 without italics on Android P and later, where Typeface.create accepts a
         * numeric weight, and plain bold on older versions.
         */
        private val typeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(
                null, 750, false
            ) else Typeface.defaultFromStyle(
                Typeface.BOLD
            )

        fun newInstance(): PlatformsCollectionWallpaperViewNavFragment {
            return PlatformsCollectionWallpaperViewNavFragment()
        }
    }
}
