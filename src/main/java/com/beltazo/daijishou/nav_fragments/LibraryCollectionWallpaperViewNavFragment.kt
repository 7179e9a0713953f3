/*
 * Shows one platform at a time as a full-screen wallpaper with a title, a subtitle, statistic
 * chips and a horizontal card strip, and lets the user step through platforms by hotkey, swipe,
 * tap zone or the strip itself. The selected platform id lives in the activity-scoped
 * LibraryViewModel. This fragment observes that id, maps it to an index in platformIdList and
 * redraws the strip, title, subtitle and wallpaper through refreshCurrentPlatform. Platform lists,
 * statistics, sync progress and several preferences arrive through observers set up in
 * onCreateView, so views are bound there before any refresh runs.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.portables.FavoriteItemsShareable
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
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
import com.beltazo.daijishou.view_models.LibraryViewModel
import com.beltazo.daijishou.view_models.SynchronizationOfPlatform
import com.beltazo.daijishou.view_pager_selected_parameters.LibraryPageSelectedParameters
import com.beltazo.daijishou.views.PlatformCardLayout
import java.io.File
import java.util.Locale
import kotlin.math.max

class LibraryCollectionWallpaperViewNavFragment : PlatformNavFragment() {

    companion object {
        /**
         * Plain constructor call with no arguments bundle, so all state comes from the
         * activity-scoped view models and the preferences.
         */
        fun newInstance(): LibraryCollectionWallpaperViewNavFragment {
            return LibraryCollectionWallpaperViewNavFragment()
        }

        /**
         * Typeface.create with a weight exists only from API 28 (P). There it gives weight 750 of
         * the default family, between bold (700) and the next step up; older devices fall back to
         * plain bold. Shared by the statistic, share, edit and sync-tree chips.
         */
        private val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(null as Typeface?, 750, false)
        } else {
            Typeface.defaultFromStyle(Typeface.BOLD)
        }

        /**
         * Given in dp and converted to pixels before scrollToPositionWithOffset, so the selected
         * card stops 32 dp from the strip's start edge instead of flush against it.
         */
        const val RECYCLER_VIEW_SCROLL_OFFSET = 32.0f

        /**
         * Values of the integer "view_mode" preference; any other value makes the library-opening
         * handlers navigate nowhere.
         */
        const val PLATFORM_LIBRARY_LIST_VIEW_MODE = 0
        const val PLATFORM_LIBRARY_GRID_VIEW_MODE = 1
    }

    /**
     * Both view models are activity-scoped, so the selected platform id and the wallpaper color
     * cache outlive this fragment's view and its replacement by another collection view.
     */
    private val libraryViewModel: LibraryViewModel by activityViewModels()
    private val model: DaijishouViewModel by activityViewModels()

    private lateinit var libraryCollectionWallpaperViewRecyclerView: DaijishouRecyclerView
    private lateinit var libraryCollectionWallpaperViewRecyclerViewAdapter: LibraryCollectionWallpaperViewRecyclerViewAdapter
    private lateinit var libraryCollectionWallpaperViewLayoutManager: DaijishouLinearLayoutManager

    private lateinit var libraryChip: Chip
    private lateinit var randomButton: Chip
    private lateinit var syncButton: Chip
    private lateinit var recentPlayedButton: Chip
    private lateinit var favoriteButton: Chip
    private lateinit var newlyAddedButton: Chip
    private lateinit var shareButton: Chip
    private lateinit var editButton: Chip
    private lateinit var addSyncTreesButton: Chip
    private lateinit var platformDownloadButton: MaterialButton

    private lateinit var wallpaper: ShapeableImageView
    private lateinit var secondWallpaper: ShapeableImageView
    private lateinit var fullScreenGrad: ShapeableImageView
    private lateinit var title: TextSwitcher
    private lateinit var titleFirst: TextView
    private lateinit var titleSecond: TextView
    private lateinit var description: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarLayout: ConstraintLayout
    private lateinit var progressStatus: TextView
    private lateinit var platformCardLayout: PlatformCardLayout

    private lateinit var chipGroup: ChipGroup
    private lateinit var horizontalScrollView: HorizontalScrollView
    private lateinit var nextView: View
    private lateinit var previousView: View

    /**
     * Snaps its target to the start of the strip; refreshCurrentPlatform sets its target position
     * to one card before the selection.
     */
    private lateinit var smoothScroller: RecyclerView.SmoothScroller
    lateinit var navController: NavController

    /**
     * Set by onBackPressed while the chip row scrolls back; the scroll listener in onCreateView
     * clears it and focuses the library chip once scrollX reaches 0.
     */
    private var refocusOnScrolledToTop = false

    /**
     * Tiled drawable used as the background of both wallpaper views, visible wherever no bitmap is
     * set.
     */
    private lateinit var defaultWallpaperDrawable: BitmapDrawable

    /**
     * Fallback colors applied when there is no wallpaper bitmap or auto theme color is off.
     */
    private lateinit var defaultChipTextColors: ColorStateList
    private lateinit var defaultChipBackgroundColors: ColorStateList
    private lateinit var defaultMonoChipIconColors: ColorStateList
    private lateinit var defaultDownloadIconColors: ColorStateList

    /**
     * Resource strings cached once in onCreate, so the refresh methods can format them without a
     * resource lookup each time.
     */
    private lateinit var noItemString: String
    private lateinit var syncingString: String
    private lateinit var syncString: String
    private lateinit var syncingFormatString: String
    private lateinit var descriptionItemsCountFormatString: String
    private lateinit var descriptionPlatformIndexFormatString: String
    private lateinit var shareString: String
    private lateinit var sharePlatformConfigString: String
    private lateinit var sharePlatformFavoriteItemsString: String
    private lateinit var platformFormatString: String
    private lateinit var favoriteFormatString: String
    private lateinit var recentFormatString: String
    private lateinit var newFormatString: String

    /**
     * The subtitle is the concatenation of these three parts. Each refresh path rewrites only its
     * own part and then reassembles the whole, so a statistics update keeps the current index text
     * and the reverse. The first part is a fixed symbol prefix, optionally followed by the
     * shortname.
     */
    private var descriptionFirstString : String = "\uD83D\uDD79 "
    private var descriptionSecondString : String = "0 items \u2022 "
    private var descriptionThirdString : String = "platform 0 of 0"

    /**
     * Filled in onCreate from the system's short animation time and applied to the fade and title
     * slide animations.
     */
    private var shortAnimationDuration: Long = -1

    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation

    private lateinit var slideInRightAnimation: Animation
    private lateinit var slideOutLeftAnimation: Animation

    private lateinit var slideInLeftAnimation: Animation
    private lateinit var slideOutRightAnimation: Animation

    var colorPrimary = -1
    var colorOnPrimary = -1

    /**
     * Parallel to platformEntityList, with the same order and size, and rebuilt together with it
     * in setPlatformList. An index found in one list can therefore be used on the other.
     */
    private var platformIdList = emptyList<Long>()
    /**
     * Last selected platform id received from the view model; -1 until one is known.
     */
    private var platformId = -1L
    /**
     * Position of platformId in platformIdList as computed by refreshCurrentPlatform, or -1 when
     * the id is not in the list.
     */
    private var selectedPlatformIndex = -1
    /**
     * Index shown before the current one, used only to pick the title slide direction; null before
     * the first platform is shown.
     */
    private var previousSelectedPlatformIndex: Int? = null

    /**
     * Re-entrancy guards: each refresh method returns at once if it is already running, so a
     * listener fired from inside a refresh cannot start a nested one.
     */
    private var isRefreshingCurrentPlatform = false
    private var isRefreshingCurrentPlatformStatistic = false
    private var isRefreshingSyncStatus = false
    private var isRefreshingAndUpdateWallpaper = false

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created. The callback receives the shared File and
     * deletes it.
     */
    internal val shareFileActivity: ActivityResultLauncher<File> =
        registerForActivityResult(ShareFileContract()) {
            it.delete()
        }

    /**
     * Backing list handed to the adapter in onCreateView. setPlatformList changes it in place, so
     * the adapter sees the new contents after notifyDataSetChanged.
     */
    private val platformEntityList = mutableListOf<PlatformEntity>()
    /**
     * Entity for platformId, set both by the selected-id observer and by refreshCurrentPlatform.
     * Read by the sync-tree button, the subtitle observer and the auto-theme observer.
     */
    internal var selectedPlatformEntity: PlatformEntity? = null
    /**
     * Latest list of running platform synchronizations, filtered by platformId in
     * refreshSyncStatus.
     */
    private var synchronizationOfPlatformList = listOf<SynchronizationOfPlatform>()
    /**
     * Theme colors resolved lazily from the activity theme on the first wallpaper color
     * computation, then reused.
     */
    var themeBackgroundColor: Int? = null
    var themeTextColor: Int? = null
    /**
     * Kiosk mode hides the edit and download buttons. The chip focus chain is rebuilt because it
     * links only visible chips and branches on isKioskMode.
     */
    override fun onKioskMode() {
        super.onKioskMode()
        editButton.visibility = View.GONE
        platformDownloadButton.visibility = View.GONE
        editButton.invalidate()
        platformDownloadButton.invalidate()
        refreshChipGroupNavigation()
    }

    /**
     * Reverses onKioskMode and rebuilds the focus chain so it includes the restored edit button.
     */
    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
        editButton.visibility = View.VISIBLE
        platformDownloadButton.visibility = View.VISIBLE
        refreshChipGroupNavigation()
    }

    /**
     * Listed codes return true when handled; any other code returns false.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        when (hotkeyCode) {
            // 切换到上个平台
            2 -> {
                switchPrevious()
                return true
            }
            // 切换到下个平台
            1 -> {
                switchNext()
                return true
            }
            // 随机游戏
            3 -> {
                // Picks an item synchronously. A null result makes the hotkey return false instead
                // of opening a dialog.
                val selectedPlayableItem =
                    daijishouLibrary.getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(
                        libraryViewModel.selectedPlatformId
                    ) ?: return false
                PlayableItemDetailDialogFragment.newInstance(selectedPlayableItem).show(
                    parentFragmentManager,
                    PlayableItemDetailDialogFragment::class.java.name
                )
                return true
            }
            // 进入平台游戏库视图
            4 -> {
                // Reads the view mode on every press, so a changed preference takes effect on the
                // next press. Values other than 0 and 1 navigate nowhere but still return true.
                with(libraryViewModel.preferences.getInt("view_mode", 0)) {
                    when (this) {
                        PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                            navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformLibraryListViewAction)
                        }
                        PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                            navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformLibraryGridViewAction)
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * 返回上一级界面
     */
    override fun onBackPressed(): Boolean {
        // With the chip row already at its start, back goes to the base class. Otherwise the press
        // only scrolls the row back, and refocusOnScrolledToTop makes the scroll listener focus
        // the library chip when scrollX reaches 0.
        if (horizontalScrollView.scrollX == 0) {
            return super.onBackPressed()
        } else {
            refocusOnScrolledToTop = true
            horizontalScrollView.smoothScrollTo(0, 0)
            return false
        }
    }

    /**
     * 上个平台
     */
    private fun switchPrevious() {
        // An empty strip has nothing to select.
        if (libraryCollectionWallpaperViewRecyclerViewAdapter.itemCount <= 0) return
        // Wraps from the first card to the last: with 5 cards, index 0 becomes 5 - 1 = 4 and index
        // 3 becomes 2. selectedPlatformIndex itself is not changed here; refreshCurrentPlatform
        // recomputes it from platformId.
        val previousItemSelectedIndex = (selectedPlatformIndex.let {
            if (it == 0) {
                // 当前为第0位时向上翻则翻页到底页
                libraryCollectionWallpaperViewRecyclerViewAdapter.itemCount
            } else {
                it
            }
        }) - 1
        libraryCollectionWallpaperViewRecyclerViewAdapter.selectPosition(previousItemSelectedIndex)
        // The immediate jump is skipped while a smooth scroll is running. max keeps the position
        // at 0 or above, for example when selectedPlatformIndex is -1 and the computed index is
        // -2.
        if (!libraryCollectionWallpaperViewLayoutManager.isSmoothScrolling) {
            libraryCollectionWallpaperViewLayoutManager.scrollToPositionWithOffset(
                max(0, previousItemSelectedIndex),
                dpToPxConverter.convert(RECYCLER_VIEW_SCROLL_OFFSET)
            )
        }
        // Clearing focus first and then requesting it moves focus back to the library chip after
        // every switch, whichever view held it before.
        libraryChip.clearFocus()
        libraryChip.requestFocus()
    }

    /**
     * 下个平台
     */
    private fun switchNext() {
        if (libraryCollectionWallpaperViewRecyclerViewAdapter.itemCount <= 0) return

        // The modulo wraps past the end: with 5 cards, index 4 gives (4 + 1) % 5 = 0, and an
        // unknown index of -1 also gives 0.
        val nextItemSelectedIndex =
            (selectedPlatformIndex + 1) % libraryCollectionWallpaperViewRecyclerViewAdapter.itemCount

        libraryCollectionWallpaperViewRecyclerViewAdapter.selectPosition(nextItemSelectedIndex)
        if (!libraryCollectionWallpaperViewLayoutManager.isSmoothScrolling) {
            libraryCollectionWallpaperViewLayoutManager.scrollToPositionWithOffset(
                max(0, nextItemSelectedIndex),
                dpToPxConverter.convert(RECYCLER_VIEW_SCROLL_OFFSET)
            )
        }
        libraryChip.clearFocus()
        libraryChip.requestFocus()
    }

    /**
     * 懒加载壁纸
     */
    internal fun refreshAndUpdateWallpaper(platformEntity: PlatformEntity?) {
        // The guard spans only this call. The bitmap is applied in the load listener, which can
        // run after the flag is cleared at the end.
        if (isRefreshingAndUpdateWallpaper) return
        isRefreshingAndUpdateWallpaper = true

        val wallpaperPath = platformEntity?.wallpaperPath

        // No wallpaper path means no bitmap. updateWallpaper then applies the default chip colors,
        // clears the image so the tiled background shows, and picks light or dark text from the
        // theme.
        if (wallpaperPath == null) {
            updateWallpaper(
                null,
                defaultSharedPreferences.getBoolean(
                    BooleanPreference.USE_AUTO_THEME_COLOR.key,
                    BooleanPreference.USE_AUTO_THEME_COLOR.defaultValue
                ), false
            )
        } else {
            // On success the loaded bitmap goes to updateWallpaper, which cross-fades it in and
            // may recolor the chips; the auto theme preference is read at that moment. A failure
            // is only logged, so the previous wallpaper and colors stay in place.
            daijishouLibrary.cachedPlatformWallpaperBitmapLoader.with(this)
                .setOnSucceedListener { bitmap: Bitmap, _: Boolean ->
                    updateWallpaper(
                        bitmap,
                        defaultSharedPreferences.getBoolean(
                            BooleanPreference.USE_AUTO_THEME_COLOR.key,
                            BooleanPreference.USE_AUTO_THEME_COLOR.defaultValue
                        ),
                        false
                    )
                }
                .setOnFailedListener {
                    logger.warn(this, it.stackTraceToString())
                }
                .load(wallpaperPath).into(wallpaper)
        }
        isRefreshingAndUpdateWallpaper = false
    }

    /**
     * Brings every platform-dependent view in line with platformId: strip selection and position,
     * tip text, sliding title, subtitle and wallpaper. Relies on platformIdList and
     * platformEntityList being parallel.
     */
    private fun refreshCurrentPlatform() {
        if (isRefreshingCurrentPlatform) {
            return
        }

        isRefreshingCurrentPlatform = true
        selectedPlatformIndex = platformIdList.indexOf(platformId)
        logger.debug(this, "selectedPlatformIndex: $selectedPlatformIndex, platformId: $platformId, platformIdList: $platformIdList, ")

        // An id missing from the list, including -1, leaves every view unchanged.
        if (selectedPlatformIndex == -1) {
            isRefreshingCurrentPlatform = false
            return
        }

        val platformEntity = platformEntityList[selectedPlatformIndex]
        this.selectedPlatformEntity = platformEntity

        libraryCollectionWallpaperViewRecyclerViewAdapter.selectPosition(selectedPlatformIndex)
        smoothScroller.targetPosition = max(0, selectedPlatformIndex - 1)
        if (!libraryCollectionWallpaperViewLayoutManager.isSmoothScrolling) {
            libraryCollectionWallpaperViewLayoutManager.scrollToPositionWithOffset(
                max(0, selectedPlatformIndex),
                dpToPxConverter.convert(RECYCLER_VIEW_SCROLL_OFFSET)
            )
        }

        // The tip uses Locale.ROOT while the subtitle uses Locale.getDefault(), so the two
        // uppercase forms can differ in locales with special casing rules.
        val platformFormatString =
            String.format(platformFormatString, platformEntity.shortname.uppercase(Locale.ROOT))
        model.setTips(platformFormatString)

        // Direction follows raw index order, not the wrap-around: with 5 platforms, switchNext
        // from 4 to 0 compares 4 > 0, so the title slides in from the left. The first display, or
        // showing the same index again, changes the text without animation.
        if (previousSelectedPlatformIndex != null && previousSelectedPlatformIndex != selectedPlatformIndex) {
            if (previousSelectedPlatformIndex!! < selectedPlatformIndex) {
                // next
                title.inAnimation = slideInRightAnimation
                title.outAnimation = slideOutLeftAnimation
            } else if (previousSelectedPlatformIndex!! > selectedPlatformIndex) {
                // previous
                title.inAnimation = slideInLeftAnimation
                title.outAnimation = slideOutRightAnimation
            }
        } else {
            title.inAnimation = null
            title.outAnimation = null
        }
        title.setText(platformEntity.name)
        title.requestLayout()

        previousSelectedPlatformIndex = selectedPlatformIndex

        // This only writes the shortname form. When the preference is off, the prefix keeps
        // whatever the subtitle observer in onCreateView last wrote.
        if (defaultSharedPreferences.getBoolean(
                BooleanPreference.DISPLAY_SHORTNAME_IN_PLATFORMS_PAGE_SUBTITLE.key,
                BooleanPreference.DISPLAY_SHORTNAME_IN_PLATFORMS_PAGE_SUBTITLE.defaultValue
            )
        ) {
            descriptionFirstString = "\uD83D\uDD79 \uFE0F${platformEntity.shortname.uppercase(Locale.getDefault())} \u2022 "
        }

        // The index is shown 1-based: selection 2 in a list of 10 platforms is formatted with 3
        // and 10.
        descriptionThirdString = String.format(descriptionPlatformIndexFormatString, selectedPlatformIndex + 1, platformEntityList.size)
        description.text = descriptionFirstString + descriptionSecondString + descriptionThirdString

        // The wallpaper comes last, so the title and subtitle change at once while the bitmap may
        // arrive later.
        refreshAndUpdateWallpaper(platformEntity)

        isRefreshingCurrentPlatform = false
    }

    /**
     * Rebuilds the left and right focus targets among the visible chips so D-pad navigation wraps
     * at the ends of the row. Chips are taken in chipGroup order and hidden ones are skipped,
     * which is why every visibility change calls this method.
     */
    private fun refreshChipGroupNavigation() {
        val childList = mutableListOf<View>()
        for (child in chipGroup.children) {
            if (child.visibility == View.VISIBLE) {
                childList.add(child)
            }
        }

        // Example in kiosk mode with five visible chips: the first chip's left target becomes the
        // fourth (size - 2 = 3), and the fourth's right target becomes the library chip. Outside
        // kiosk mode both ends point at the edit button. The library and random chips never get a
        // right target here, and -1 clears any earlier target so the default focus search applies.
        childList.forEachIndexed { i, child ->
            if (i == 0) {
                // first
                if (isKioskMode && childList.size > 1) {
                    child.nextFocusLeftId = childList[childList.size - 2].id
                } else {
                    child.nextFocusLeftId = editButton.id
                }
            } else if (child != libraryChip && child != randomButton) {
                // normal
                if (i == childList.size - 2) {
                    if (isKioskMode) {
                        child.nextFocusRightId = libraryChip.id
                    } else {
                        child.nextFocusRightId = editButton.id
                    }
                } else {
                    child.nextFocusRightId = -1
                }
            }
        }

        // Layout is requested on every chip and on the group so the changed focus links and
        // visibilities are picked up.
        chipGroup.children.forEach {
            it.requestLayout()
        }
        chipGroup.requestLayout()
    }

    /**
     * The arguments come from the view model statistics list in the order item count, recent,
     * favorite, newly added. Each chip shows its count and is hidden at zero. Focusability is
     * turned off while the visibility changes and turned back on afterwards.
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
        recentPlayedButton.isFocusable = false
        recentPlayedButton.visibility = if (recentPlayedCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        recentPlayedButton.isFocusable = true

        favoriteButton.text = String.format(favoriteFormatString, favoriteCount)
        favoriteButton.isFocusable = false
        favoriteButton.visibility = if (favoriteCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        favoriteButton.isFocusable = true

        newlyAddedButton.text = String.format(newFormatString, newlyAddedCount)
        newlyAddedButton.isFocusable = false
        newlyAddedButton.visibility = if (newlyAddedCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        newlyAddedButton.isFocusable = true

        // Up to three chips may have changed visibility, so the focus chain must be rebuilt.
        refreshChipGroupNavigation()

        // Only the middle part of the subtitle changes here.
        descriptionSecondString = String.format(descriptionItemsCountFormatString, platformItemCount)
        description.text = descriptionFirstString + descriptionSecondString + descriptionThirdString

        isRefreshingCurrentPlatformStatistic = false
    }

    /**
     * Shows the progress row only while a synchronization for the current platformId is listed,
     * with the first matching entry's status in the text.
     */
    private fun refreshSyncStatus() {
        if (isRefreshingSyncStatus) {
            return
        }

        isRefreshingSyncStatus = true
        val currentSynchronizationOfPlatformList = synchronizationOfPlatformList.filter {
            it.platformId == platformId
        }
        try {
            val currentSynchronizationOfPlatformStatus =
                if (currentSynchronizationOfPlatformList.isEmpty()) ""
                else currentSynchronizationOfPlatformList[0].statusString.run {
                    // The status is cut to at most 40 characters and "..." is appended in every
                    // case. A 55-character status shows its first 40 characters plus the dots; a
                    // 10-character one shows all 10 plus the dots.
                    this.substring(0, if (this.length <= 40) this.length else 40) + "..."
                }

            // With no match the text resets to the plain syncing string, although the row is
            // hidden below in that case.
            progressStatus.text = if (currentSynchronizationOfPlatformList.isEmpty())
                syncingString
            else
                String.format(
                    syncingFormatString,
                    currentSynchronizationOfPlatformStatus
                )
        } catch (e: Exception) {
            // A failure while building the text is logged, and the progress bar state below is
            // still updated.
            logger.warn(this, e.stackTraceToString())
        }
        // Visibility and indeterminate mode follow the same condition, so a visible bar always
        // spins.
        progressBar.isIndeterminate = currentSynchronizationOfPlatformList.isNotEmpty()
        progressBarLayout.visibility = if (currentSynchronizationOfPlatformList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        isRefreshingSyncStatus = false
    }

    /**
     * Prepares everything that needs no views: strings, animations, the default drawable and
     * colors. These are built once per fragment instance, before onCreateView binds them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val mainActivity = requireActivity()

        noItemString = getString(R.string.no_items)
        syncingString = getString(R.string.syncing)
        syncString = getString(R.string.sync)
        syncingFormatString = getString(R.string.syncing_format)
        descriptionItemsCountFormatString = getString(R.string.description_items_count_format)
        descriptionPlatformIndexFormatString = getString(R.string.description_platform_index_format)
        shareString = getString(R.string.share)
        sharePlatformConfigString =
            getString(R.string.share_platform_config_string)
        sharePlatformFavoriteItemsString =
            getString(R.string.share_platform_favorite_items_string)
        platformFormatString = getString(R.string.platform_format)
        favoriteFormatString = getString(R.string.favorite_format)
        recentFormatString = getString(R.string.recent_format)
        newFormatString = getString(R.string.new_format)

        // Retrieve and cache the system's default "short" animation time.
        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        // Every animation loaded here gets the short system duration. refreshCurrentPlatform swaps
        // the slide pairs into the TextSwitcher.
        fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeInAnimation.duration = shortAnimationDuration
        fadeOutAnimation.duration = shortAnimationDuration

        slideInRightAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        slideOutLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        slideInRightAnimation.duration = shortAnimationDuration
        slideOutLeftAnimation.duration = shortAnimationDuration

        slideInLeftAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
        slideOutRightAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)
        slideInLeftAnimation.duration = shortAnimationDuration
        slideOutRightAnimation.duration = shortAnimationDuration

        // 默认壁纸
        defaultWallpaperDrawable =
            BitmapDrawable(
                resources,
                ContextCompat.getDrawable(mainActivity, R.drawable.ic_polka_dots)?.toBitmap()
            )
        // Repeat tiling makes the small drawable fill the whole wallpaper area instead of being
        // stretched.
        defaultWallpaperDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

        // 默认颜色
        defaultChipTextColors = ContextCompat.getColorStateList(context, R.color.chip_normal_text_color)!!
        // getColorStateList is declared nullable, so the !! assertion turns an absent value into
        // an exception at this point rather than later.
        defaultChipBackgroundColors = ContextCompat.getColorStateList(context, R.color.chip_normal_background_color)!!
        defaultMonoChipIconColors = ContextCompat.getColorStateList(context, R.color.chip_mono_icon_color)!!
        defaultDownloadIconColors = ContextCompat.getColorStateList(context, R.color.download_icon_color)!!

        // Snapping to start places the target card at the left edge of the horizontal strip when a
        // smooth scroll uses this scroller.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // The wallpaper cross-fade uses its own 60 ms fades, shorter than the title animations.
        imageViewAnimationOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        imageViewAnimationOut.duration = 60
        imageViewAnimationIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        imageViewAnimationIn.duration = 60
    }

    /**
     * Binds all views, wires listeners and observers, and loads the first platform list
     * synchronously so the screen has content before any LiveData delivers. Observers use
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mainActivity = requireActivity() as AppCompatActivity
        val context = requireContext()
        val preferences = libraryViewModel.preferences
        val platformLiveData = daijishouLibrary.getAllVisiblePlatformsOrderedByShortName()
        // Kept as local vars captured by the preference observers below. Those observers compare
        // against them and act only when an emitted value differs from the last one.
        var enforcePlatformCardAspectRatio = defaultSharedPreferences.getBoolean(
            BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.key,
            BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.defaultValue
        )
        var useAutoThemeColor = defaultSharedPreferences.getBoolean(
            BooleanPreference.USE_AUTO_THEME_COLOR.key,
            BooleanPreference.USE_AUTO_THEME_COLOR.defaultValue
        )

        // 加载布局
        val inflatedView: View = inflater.inflate(
            R.layout.fragment_library_collection_wallpaper_view,
            container,
            false
        )
        libraryCollectionWallpaperViewRecyclerView =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_recycler_view)
        libraryCollectionWallpaperViewRecyclerViewAdapter =
            LibraryCollectionWallpaperViewRecyclerViewAdapter(context, platformEntityList)
        libraryCollectionWallpaperViewLayoutManager =
            DaijishouLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        wallpaper =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_wallpaper)
        secondWallpaper =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_second_wallpaper)
        // Both image views share the tiled background, so a cleared image on either one shows the
        // same pattern.
        wallpaper.background = defaultWallpaperDrawable
        secondWallpaper.background = defaultWallpaperDrawable

        fullScreenGrad = inflatedView.findViewById(R.id.fullscreen_grad)
        title =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_title_text_view)
        titleFirst =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_title_first_text_view)
        titleSecond =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_title_second_text_view)
        description =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_description_text_view)
        progressBar =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_progress_bar)
        progressBarLayout =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_progress_bar_constraint_layout)
        progressStatus =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_progress_status)
        platformCardLayout =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_card_container)
        platformDownloadButton =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_download_button)

        horizontalScrollView =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_horizontal_scroll_view)
        chipGroup =
            inflatedView.findViewById(R.id.fragment_library_collection_wallpaper_view_chip_group)

        libraryChip = inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_lib_button)
        randomButton = inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_random_button)

        syncButton =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_sync_button)
        recentPlayedButton =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_recent_button)
        favoriteButton =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_favorite_button)
        newlyAddedButton =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_newly_button)
        shareButton =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_share_button)
        editButton = inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_edit_button)
        addSyncTreesButton = inflatedView.findViewById(R.id.library_collection_wallpaper_view_platform_add_sync_trees_button)

        nextView = inflatedView.findViewById(R.id.library_collection_wallpaper_view_next_view)
        previousView =
            inflatedView.findViewById(R.id.library_collection_wallpaper_view_previous_view)

        navController = findNavController()
        // A recreated view starts from empty lists; setPlatformList fills them further down.
        platformIdList = emptyList()
        platformEntityList.clear()

        editButton.visibility = if (isKioskMode) {
            View.GONE
        } else {
            View.VISIBLE
        }

        platformDownloadButton.visibility = if (isKioskMode) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Works with onBackPressed: focus moves to the library chip only after a back-triggered
        // scroll reaches the start, not on ordinary scrolls.
        horizontalScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (refocusOnScrolledToTop) {
                if (horizontalScrollView.scrollX == 0) {
                    refocusOnScrolledToTop = false
                    libraryChip.requestFocus()
                }
            }
        }

        libraryCollectionWallpaperViewLayoutManager.shakeOnFocusBound = true
        libraryCollectionWallpaperViewLayoutManager.focusBoundStart = true
        libraryCollectionWallpaperViewLayoutManager.focusBoundEnd = false
        libraryCollectionWallpaperViewLayoutManager.focusBoundEdge = false

        libraryCollectionWallpaperViewRecyclerView.layoutManager =
            libraryCollectionWallpaperViewLayoutManager
        libraryCollectionWallpaperViewRecyclerView.adapter =
            libraryCollectionWallpaperViewRecyclerViewAdapter
        // Without an item animator, notifyDataSetChanged and selection updates redraw the cards
        // without change animations.
        libraryCollectionWallpaperViewRecyclerView.itemAnimator = null
        // The library chip is bold italic, the random and sync chips are plain bold, and the rest
        // use the weight-750 typeface from the companion object.
        libraryChip.setTypeface(null, Typeface.BOLD_ITALIC)
        randomButton.setTypeface(null, Typeface.BOLD)
        syncButton.setTypeface(null, Typeface.BOLD)
        recentPlayedButton.setTypeface(typeface)
        favoriteButton.setTypeface(typeface)
        newlyAddedButton.setTypeface(typeface)
        shareButton.setTypeface(typeface)
        editButton.setTypeface(typeface)
        addSyncTreesButton.setTypeface(typeface)

        // A focused chip scales to 103% and scales back when focus leaves. The statistic chips
        // pass pivotAtStart = true.
        libraryChip.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f)
            }
        }

        randomButton.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f)
            }
        }
        syncButton.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f)
            }
        }
        recentPlayedButton.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f, pivotAtStart = true)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f, pivotAtStart = true)
            }
        }
        favoriteButton.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f, pivotAtStart = true)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f, pivotAtStart = true)
            }
        }
        newlyAddedButton.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f, pivotAtStart = true)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f, pivotAtStart = true)
            }
        }
        shareButton.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f)
            }
        }
        addSyncTreesButton.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f)
            }
        }
        editButton.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.scaleView(view, 1.0f, 1.03f)
            } else {
                Utils.scaleView(view, 1.03f, 1.0f)
            }
        }

        // Tap zones, swipes and hotkeys all go through switchNext and switchPrevious, so they
        // share the wrap-around and focus handling.
        nextView.setOnClickListener {
            switchNext()
        }

        previousView.setOnClickListener {
            switchPrevious()
        }

        platformCardLayout.setOnNextSwiped { switchNext() }
        platformCardLayout.setOnPreviousSwiped { switchPrevious() }

        platformDownloadButton.setOnClickListener {
            DownloadPlatformsDialogFragment.newInstance()
                .show(childFragmentManager, DownloadPlatformsDialogFragment::class.java.name)
        }

        // Checking currentDestination prevents a second navigation. After navigation has started,
        // the action would be looked up from the new destination, where it does not exist, and
        // navigate would throw.
        platformCardLayout.setOnTaped {
            with(preferences.getInt("view_mode", 0)) {
                when (this) {
                    PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                        if (navController.currentDestination?.id == R.id.libraryCollectionWallpaperViewNavFragment) {
                            navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformLibraryListViewAction)
                        }
                    }
                    PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                        if (navController.currentDestination?.id == R.id.libraryCollectionWallpaperViewNavFragment) {
                            navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformLibraryGridViewAction)
                        }
                    }
                }
            }
        }

        libraryChip.setOnClickListener {
            with(preferences.getInt("view_mode", 0)) {
                when (this) {
                    PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                        if (navController.currentDestination?.id == R.id.libraryCollectionWallpaperViewNavFragment) {
                            navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformLibraryListViewAction)
                        }
                    }
                    PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                        if (navController.currentDestination?.id == R.id.libraryCollectionWallpaperViewNavFragment) {
                            navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformLibraryGridViewAction)
                        }
                    }
                }
            }
        }

        // The random pick uses the view model's selected id. An empty result shows a short toast
        // instead of a dialog.
        randomButton.setOnClickListener {
            val selectedPlayableItem =
                daijishouLibrary.getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(
                    libraryViewModel.selectedPlatformId
                )

            if (selectedPlayableItem == null) {
                Toast.makeText(context, noItemString, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            PlayableItemDetailDialogFragment.newInstance(selectedPlayableItem).show(
                parentFragmentManager,
                PlayableItemDetailDialogFragment::class.java.name
            )
        }

        // The synchronization is only scheduled here; progress reaches this screen through the
        // synchronization observers below.
        syncButton.setOnClickListener {
            daijishouSynchronization.scheduleSynchronizationOfPlatformByPlatformId(
                requireActivity() as AppCompatActivity,
                libraryViewModel.selectedPlatformId
            )
        }

        // Each statistic chip opens the "library" page with a different first argument to
        // LibraryPageSelectedParameters, together with the current platformId.
        recentPlayedButton.setOnClickListener {
            (mainActivity as MainActivity).navigatePage(
                "library",
                LibraryPageSelectedParameters(
                    2,
                    platformId
                )
            )
        }

        favoriteButton.setOnClickListener {
            (mainActivity as MainActivity).navigatePage(
                "library",
                LibraryPageSelectedParameters(
                    1,
                    platformId
                )
            )
        }

        newlyAddedButton.setOnClickListener {
            (mainActivity as MainActivity).navigatePage(
                "library",
                LibraryPageSelectedParameters(
                    3,
                    platformId
                )
            )
        }

        // The platform is reloaded by id, and nothing happens if it no longer exists. The menu has
        // two entries: index 0 writes the exported platform config, and any other index writes its
        // favorite items.
        shareButton.setOnClickListener {
            val shareTargetPlatform = daijishouLibrary.getPlatformByIdStatically(platformId)
                ?: return@setOnClickListener
            val additionalPlatformShareMenuItemList = arrayListOf(
                sharePlatformConfigString,
                sharePlatformFavoriteItemsString
            )
            ListSelectDialogFragment.newInstance(shareString, additionalPlatformShareMenuItemList)
                .setOnSelectListener { selected ->
                    logger.debug(this, "shareTargetPlatform: ${shareTargetPlatform.id}, selected: $selected")
                    // Written to the cache folder the FileProvider serves; the launcher deletes it
                    // once the share activity returns.
                    val shareFile = if (selected == 0) {
                        // File names come from the shortname, so repeated shares of the same
                        // platform write to the same cache file.
                        File(requireContext().cacheDir, "${shareTargetPlatform.shortname}.json").apply {
                            writeText(weakJson.encodeToString(PlatformSharable.serializer(), daijishouLibrary.exportPlatform(shareTargetPlatform)))
                        }
                    } else {
                        File(requireContext().cacheDir, "${shareTargetPlatform.shortname}_favorites.json").apply {
                            writeText(weakJson.encodeToString(FavoriteItemsShareable.serializer(), daijishouLibrary.exportPlatformFavoriteItems(shareTargetPlatform)))
                        }
                    }
                    shareFileActivity.launch(shareFile)
                }.show(childFragmentManager, ListSelectDialogFragment::class.java.name)
        }

        // The !! assumes a platform entity has been set by the time the button is pressed.
        addSyncTreesButton.setOnClickListener {
            PickPlatformSyncTreeUrDialogFragment.newInstance(selectedPlatformEntity!!)
                .show(childFragmentManager, PickPlatformSyncTreeUrDialogFragment::class.java.name)
        }

        // The lookup result, which may be null, is passed straight to the edit dialog.
        editButton.setOnClickListener {
            val shareTargetPlatform = daijishouLibrary.getPlatformByIdStatically(platformId)
            EditPlatformDialogFragment.newInstance(shareTargetPlatform)
                .show(childFragmentManager, "edit_platform")
        }

        // Selecting a card pushes its id to the view model only when it differs, and the
        // selected-id observer then refreshes the screen. Selecting the current card again does
        // nothing.
        libraryCollectionWallpaperViewRecyclerViewAdapter.onItemSelectListener = { _, _, _, platformEntity ->
            if (platformEntity.id != libraryViewModel.selectedPlatformId) {
                libraryViewModel.selectedPlatformId = platformEntity.id
            }
        }

        // A first click on another card selects it. A click on the card that is already selected
        // opens its library in the list or grid view chosen by view_mode.
        libraryCollectionWallpaperViewRecyclerViewAdapter.onItemClickListener = { _, _, _, platformEntity ->
            if (platformEntity.id != libraryViewModel.selectedPlatformId) {
                libraryViewModel.selectedPlatformId = platformEntity.id
            } else {
                with(preferences.getInt("view_mode", 0)) {
                    when (this) {
                        PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                            if (navController.currentDestination?.id == R.id.libraryCollectionWallpaperViewNavFragment) {
                                navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformLibraryListViewAction)
                            }
                        }
                        PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                            if (navController.currentDestination?.id == R.id.libraryCollectionWallpaperViewNavFragment) {
                                navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformLibraryGridViewAction)
                            }
                        }
                    }
                }
            }
        }

        // Marks this view as the graph's start destination. The empty-list branch of
        // setPlatformList and the view-mode observer below replace it with other destinations.
        navController.graph.setStartDestination(R.id.libraryCollectionWallpaperViewNavFragment)

        // Seeded from the view model before the list loads, so setPlatformList can check whether
        // the current selection is still present.
        platformId = libraryViewModel.selectedPlatformId
        // Each new selected id updates platformId and the entity, then refreshes the views and the
        // sync progress for it.
        libraryViewModel.selectedPlatformIdLiveData.observe(viewLifecycleOwner) { newPlatformId ->
            logger.debug(this, "newPlatformId: $newPlatformId")
            platformId = newPlatformId
            selectedPlatformEntity = daijishouLibrary.getPlatformByIdStatically(platformId)
            refreshCurrentPlatform()
            refreshSyncStatus()
        }

        // A non-empty list is read at indexes 0 to 3, so it must hold at least four counts.
        libraryViewModel.selectedPlatformStatistics.observe(viewLifecycleOwner) { statisticList ->
            if (statisticList.isNotEmpty()) {
                refreshCurrentPlatformStatistic(
                    statisticList[0],
                    statisticList[1],
                    statisticList[2],
                    statisticList[3]
                )
            }
        }

        // 刷新平台列表
        setPlatformList(daijishouLibrary.getAllVisiblePlatformsOrderedByShortNameStatically())
        // The list was already set synchronously just above, so the first LiveData emission is
        // ignored and only later changes rebuild the list.
        var firstTimeSetDataSource = true
        platformLiveData.observe(viewLifecycleOwner) { newPlatformEntityList ->
            if (firstTimeSetDataSource) {
                firstTimeSetDataSource = false
            } else {
                setPlatformList(newPlatformEntityList)
            }
        }

        // 是否在副标题显示短名
        val displayShortnameInPlatformsPageSubtitleLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.DISPLAY_SHORTNAME_IN_PLATFORMS_PAGE_SUBTITLE.key,
            BooleanPreference.DISPLAY_SHORTNAME_IN_PLATFORMS_PAGE_SUBTITLE.defaultValue
        )

        // Rewrites only the first subtitle part when the preference toggles; nothing happens until
        // a platform entity is known.
        displayShortnameInPlatformsPageSubtitleLiveData.observe(viewLifecycleOwner) { displayShortnameInPlatformsPageSubtitle ->
            // 刷新副标题
            if (selectedPlatformEntity != null) {
                descriptionFirstString = if (displayShortnameInPlatformsPageSubtitle) {
                    "\uD83D\uDD79 \uFE0F${selectedPlatformEntity!!.shortname.uppercase(Locale.getDefault())} \u2022 "
                } else {
                    "\uD83D\uDD79 "
                }
                description.text = descriptionFirstString + descriptionSecondString + descriptionThirdString
            }
        }

        // 是否隐藏标题
        val hidePlatformsPageTitleLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            "hide_platforms_page_title", false
        )
        // GONE removes the title from layout entirely instead of leaving empty space.
        hidePlatformsPageTitleLiveData.observe(viewLifecycleOwner) {
            title.visibility = if (it) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // 是否隐藏副标题
        val hidePlatformsPageSubtitleLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            "hide_platforms_page_subtitle", false
        )
        hidePlatformsPageSubtitleLiveData.observe(viewLifecycleOwner) {
            description.visibility = if (it) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // 视图模式
        SharedPreferenceStringLiveData(
            defaultSharedPreferences,
            StringPreference.LIBRARY_COLLECTION_VIEW_MODE.key,
            StringPreference.LIBRARY_COLLECTION_VIEW_MODE.defaultValue
        ).observe(viewLifecycleOwner) { viewMode ->
            if (viewMode == "1") {
                // Mode "1" switches to the thumbnails collection view and mode "2" to the web view
                // one; any other value keeps this wallpaper view. popUpTo on this fragment with
                // inclusive set removes it from the back stack, so back does not return here.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.libraryCollectionWallpaperViewNavFragment, true)
                    .build()

                // The start destination changes even when navigation is skipped because another
                // destination is currently shown.
                navController.graph.setStartDestination(R.id.libraryCollectionThumbnailsViewNavFragment)
                if (navController.currentDestination?.id == R.id.libraryCollectionWallpaperViewNavFragment) {
                    navController.navigate(
                        LibraryCollectionWallpaperViewNavFragmentDirections.libraryCollectionWallpaperViewToLibraryCollectionThumbnailsViewAction(),
                        navOptions
                    )
                }
            } else if (viewMode == "2") {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.libraryCollectionWallpaperViewNavFragment, true)
                    .build()

                navController.graph.setStartDestination(R.id.libraryCollectionWebViewViewNavFragment)
                if (navController.currentDestination?.id == R.id.libraryCollectionWallpaperViewNavFragment) {
                    navController.navigate(
                        LibraryCollectionWallpaperViewNavFragmentDirections.libraryCollectionWallpaperViewToLibraryCollectionWebViewViewAction(),
                        navOptions
                    )
                }
            }
        }

        // 是否使用调试模式
        val useDebugModeLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.USE_DEBUG_MODE.key,
            BooleanPreference.USE_DEBUG_MODE.defaultValue
        )
        // The share chip is shown only in debug mode.
        useDebugModeLiveData.observe(viewLifecycleOwner) { useDebugMode ->
            shareButton.visibility = if (useDebugMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The whole list is replaced, then refreshSyncStatus filters it for the current platform.
        daijishouSynchronization.synchronizationOfPlatformListLiveData.observe(viewLifecycleOwner) {
            synchronizationOfPlatformList = it
            refreshSyncStatus()
        }

        // A finished synchronization triggers a refresh only when it belongs to the current
        // platform; a null value is ignored.
        daijishouSynchronization.onSynchronizationFinishedLiveData.observe(viewLifecycleOwner) {
            if (it != null && it == platformId)
                refreshSyncStatus()
        }

        // 是否使用自动主题色
        val useAutoThemeColorLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.USE_AUTO_THEME_COLOR.key,
            BooleanPreference.USE_AUTO_THEME_COLOR.defaultValue
        )
        // The wallpaper reloads only on an actual change, which reapplies or drops the
        // wallpaper-derived chip colors.
        useAutoThemeColorLiveData.observe(viewLifecycleOwner) { newUseAutoThemeColor ->
            if (useAutoThemeColor != newUseAutoThemeColor) {
                useAutoThemeColor = newUseAutoThemeColor
                refreshAndUpdateWallpaper(selectedPlatformEntity)
            }
        }
        // Reads the default preferences through PreferenceManager. On a change,
        // notifyDataSetChanged makes the adapter rebind every card.
        SharedPreferenceBooleanLiveData(
            PreferenceManager.getDefaultSharedPreferences(context),
            BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.key,
            BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.defaultValue
        ).observe(viewLifecycleOwner) { newEnforcePlatformCardAspectRatio ->
            if (enforcePlatformCardAspectRatio != newEnforcePlatformCardAspectRatio) {
                enforcePlatformCardAspectRatio = newEnforcePlatformCardAspectRatio
                libraryCollectionWallpaperViewRecyclerViewAdapter.notifyDataSetChanged()
            }
        }

        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts D-pad focus on the library chip once the view exists.
        libraryChip.requestFocus()
    }

    /**
     * Chooses light or dark text and gradient. Without a bitmap the choice follows the app theme;
     * otherwise it follows Utils.isBitmapDark. For a 1920x1080 bitmap, the arguments after the
     * bitmap are 0, 540, 960 and 1080.
     */
    private fun updateLightDarkDecorations(bitmap: Bitmap?) {
        val context = requireContext()
        val black = ContextCompat.getColorStateList(context, R.color.black)!!
        val white = ContextCompat.getColorStateList(context, R.color.white)!!
        val darkGrey = ContextCompat.getColorStateList(context, R.color.dark_grey)!!

        if (bitmap == null) {
            if (PlaidColorUtils.isDarkTheme(context)) {
                setDark(white, darkGrey)
            } else {
                setLight(black, white)
            }
        } else {
            if (Utils.isBitmapDark(
                    bitmap, 0, bitmap.height * 2 / 4, bitmap.width / 2, bitmap.height
                )
            )
                setDark(white, darkGrey)
            else setLight(black, white)
        }
    }

    /**
     * Light style: dark text on a light gradient, with shadows removed by a zero radius.
     */
    private fun setLight(textColor: ColorStateList, shadowColor: ColorStateList) {
        fullScreenGrad.setBackgroundResource(R.drawable.background_grad_light)
        titleFirst.setTextColor(textColor)
        titleSecond.setTextColor(textColor)
        description.setTextColor(textColor)
        progressStatus.setTextColor(textColor)
        titleFirst.setShadowLayer(0F, 0F, 0F, shadowColor.defaultColor)
        titleSecond.setShadowLayer(0F, 0F, 0F, shadowColor.defaultColor)
        description.setShadowLayer(0F, 0F, 0F, shadowColor.defaultColor)
    }

    /**
     * Dark style: light text on a dark gradient with a small downward shadow. The shadow radius is
     * 3 dp for the titles and 2 dp for the subtitle, converted to pixels.
     */
    private fun setDark(textColor: ColorStateList, shadowColor: ColorStateList) {
        fullScreenGrad.setBackgroundResource(R.drawable.background_grad_dark)
        titleFirst.setTextColor(textColor)
        titleSecond.setTextColor(textColor)
        description.setTextColor(textColor)
        progressStatus.setTextColor(textColor)
        titleFirst.setShadowLayer(dpToPxConverter.convertToFloat(3f), 0F, dpToPxConverter.convertToFloat(1f), shadowColor.defaultColor)
        titleSecond.setShadowLayer(dpToPxConverter.convertToFloat(3f), 0F, dpToPxConverter.convertToFloat(1f), shadowColor.defaultColor)
        description.setShadowLayer(dpToPxConverter.convertToFloat(2f), 0F, dpToPxConverter.convertToFloat(1f), shadowColor.defaultColor)
    }

    /**
     * Replaces the list in place, rebuilds the parallel id list and keeps a valid selection. An
     * empty list switches the graph to the empty-platform screen, sets the selected id to -1 and
     * returns before the adapter is notified.
     */
    internal fun setPlatformList(newPlatformEntityList: List<PlatformEntity>) {
        platformEntityList.clear()
        platformEntityList.addAll(newPlatformEntityList)
        val newPlatformIdList = List(newPlatformEntityList.size) { i ->
            newPlatformEntityList[i].id
        }
        platformIdList = newPlatformIdList
        if (newPlatformEntityList.isEmpty()) {
            navController.graph.setStartDestination(R.id.platformEmptyNavFragment)
            navController.navigate(R.id.libraryCollectionWallpaperViewToPlatformEmptyAction)
            libraryViewModel.selectedPlatformId = -1
            return
        }

        // Falls back to the first platform when nothing is selected or when the current platformId
        // is missing from the new list.
        if (libraryViewModel.selectedPlatformId == -1L || platformIdList.indexOf(platformId) == -1) {
            logger.debug(this, "setSelectedPlatformId(newPlatformEntityList[0].id), platformId: $platformId, platformIdList: $platformIdList")
            libraryViewModel.selectedPlatformId = newPlatformEntityList[0].id
        }
        // The refreshes use the platformId field, which still holds the previous id if the
        // fallback just changed the view model. In that case refreshCurrentPlatform returns early,
        // and the selected-id observer updates the screen when the new id is delivered.
        libraryCollectionWallpaperViewRecyclerViewAdapter.notifyDataSetChanged()
        refreshCurrentPlatform()
        refreshSyncStatus()
    }

    /**
     * Applies chip colors, starts the wallpaper change, then sets light or dark decorations.
     * Wallpaper-derived colors are used only when there is a bitmap and autoThemeColor is true;
     * otherwise the default color lists are restored.
     */
    private fun updateWallpaper(bitmap: Bitmap?, autoThemeColor: Boolean = true, onlyUpdateColor: Boolean = false) {
        val mainActivity = requireActivity()
        if (bitmap != null && autoThemeColor) {
            val bitmapHash = bitmap.hashCode()
            var themeBackgroundColorStateList: ColorStateList
            lateinit var chipTextColors: ColorStateList
            lateinit var chipBackgroundColors: ColorStateList
            lateinit var downloadIconColors: ColorStateList
            // Colors are cached in the activity-scoped view model, keyed by the bitmap's hashCode,
            // and a hit skips theme resolution and color extraction. The cached list order is
            // background, chip text, chip background, download icon.
            if (libraryViewModel.platformWallpaperColorsList.containsKey(bitmapHash)) {
                (libraryViewModel.platformWallpaperColorsList[bitmapHash])!!.let {
                    themeBackgroundColorStateList = it[0]
                    chipTextColors = it[1]
                    chipBackgroundColors = it[2]
                    downloadIconColors = it[3]
                }
            } else {
                // One TypedValue serves both lookups. Each field is resolved only while it is
                // null, so the theme is read at most once per fragment for each color.
                val typedValue = TypedValue()
                if (themeTextColor == null) {
                    mainActivity.theme.resolveAttribute(R.attr.themeTextColor, typedValue, true)
                }
                themeTextColor = themeTextColor ?: typedValue.data

                if (themeBackgroundColor == null) {
                    mainActivity.theme.resolveAttribute(R.attr.themeBackgroundColor, typedValue, true)
                }
                themeBackgroundColor = themeBackgroundColor ?: typedValue.data

                // getBitmapThemeColors returns three colors, read here as text, primary and accent
                // background.
                Utils.getBitmapThemeColors(bitmap, 0.8f).let {
                    val themeTextColorInt: Int = it.first
                    val themePrimaryColorInt: Int = it.second
                    val themeAccentBackgroundColorInt: Int = it.third

                    // States are matched in order, so a focused chip takes the first color and an
                    // unfocused one the second. Focused chips use the theme colors with text and
                    // background swapped, while unfocused chips use colors taken from the
                    // wallpaper.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled)
                    )
                    themeBackgroundColorStateList = ColorStateList(
                        states,
                        intArrayOf(
                            themeBackgroundColor!!,
                            themePrimaryColorInt,
                            themePrimaryColorInt
                        )
                    )
                    chipTextColors = ColorStateList(
                        states,
                        intArrayOf(
                            themeBackgroundColor!!,
                            themeAccentBackgroundColorInt,
                            themeAccentBackgroundColorInt
                        )
                    )
                    chipBackgroundColors = ColorStateList(
                        states,
                        intArrayOf(
                            themeTextColor!!,
                            themeTextColorInt,
                            themeTextColorInt
                        )
                    )
                    // The download icon uses the wallpaper's primary color in every state.
                    downloadIconColors = ColorStateList(
                        states,
                        intArrayOf(
                            themePrimaryColorInt,
                            themePrimaryColorInt,
                            themePrimaryColorInt
                        )
                    )

                    libraryViewModel.platformWallpaperColorsList[bitmapHash] = listOf(
                        themeBackgroundColorStateList,
                        chipTextColors,
                        chipBackgroundColors,
                        downloadIconColors
                    )
                }
            }

            // Only the three statistic chips and the download icon are recolored here; the other
            // chips keep their layout colors.
            recentPlayedButton.setTextColor(chipTextColors)
            favoriteButton.setTextColor(chipTextColors)
            newlyAddedButton.setTextColor(chipTextColors)

            recentPlayedButton.chipBackgroundColor = chipBackgroundColors
            favoriteButton.chipBackgroundColor = chipBackgroundColors
            newlyAddedButton.chipBackgroundColor = chipBackgroundColors

            recentPlayedButton.chipIconTint = chipTextColors
            favoriteButton.chipIconTint = chipTextColors
            newlyAddedButton.chipIconTint = chipTextColors

            platformDownloadButton.iconTint = downloadIconColors
        } else {
            recentPlayedButton.setTextColor(defaultChipTextColors)
            favoriteButton.setTextColor(defaultChipTextColors)
            newlyAddedButton.setTextColor(defaultChipTextColors)
            recentPlayedButton.chipBackgroundColor = defaultChipBackgroundColors
            favoriteButton.chipBackgroundColor = defaultChipBackgroundColors
            newlyAddedButton.chipBackgroundColor = defaultChipBackgroundColors
            // The icon tint reuses the default chip text colors.
            recentPlayedButton.chipIconTint = defaultChipTextColors
            favoriteButton.chipIconTint = defaultChipTextColors
            newlyAddedButton.chipIconTint = defaultChipTextColors

            platformDownloadButton.iconTint = defaultDownloadIconColors
        }

        // With onlyUpdateColor true, the chips are recolored without touching the image; every
        // call in this class passes false.
        if (!onlyUpdateColor) {
            imageViewAnimatedChange(bitmap)
        }

        updateLightDarkDecorations(bitmap)
    }

    /**
     * Fade pair for the wallpaper swap, 60 ms each, set up in onCreate.
     */
    lateinit var imageViewAnimationIn: Animation
    private lateinit var imageViewAnimationOut: Animation

    /**
     * Cross-fades between the two stacked wallpaper views. The view whose tag becomes 1 receives
     * the new bitmap, is brought to the front and fades in over the old one. The other view is
     * hidden when the fade ends.
     */
    private fun imageViewAnimatedChange(bitmap: Bitmap?) {
        imageViewAnimationOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        imageViewAnimationIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The tags are set before startAnimation, so at this point wallpaper.tag already
                // names the view that is fading in.
                if (wallpaper.tag == 1) {
                    wallpaper.visibility = View.VISIBLE
                    secondWallpaper.visibility = View.VISIBLE
                    wallpaper.bringToFront()
                } else {
                    wallpaper.visibility = View.VISIBLE
                    secondWallpaper.visibility = View.VISIBLE
                    secondWallpaper.bringToFront()
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (wallpaper.tag == 1) {
                    secondWallpaper.visibility = View.GONE
                } else {
                    wallpaper.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        // 两张壁纸交替显示，新壁纸淡入覆盖旧壁纸
        if (wallpaper.tag == 0) {
            wallpaper.tag = 1
            secondWallpaper.tag = 0

            wallpaper.setImageBitmap(bitmap)
            wallpaper.startAnimation(imageViewAnimationIn)
        } else {
            wallpaper.tag = 0
            secondWallpaper.tag = 1

            secondWallpaper.setImageBitmap(bitmap)
            secondWallpaper.startAnimation(imageViewAnimationIn)
        }
    }

}
