/*
 * Shows the visible platforms as a horizontal row of thumbnail cards, with a title and a row of
 * chips that open the platform's library, a random item or filtered library pages. The selected
 * platform id in the shared LibraryViewModel drives the screen. Selecting a card writes that id,
 * and its observer calls refreshCurrentPlatform to highlight and scroll to the card and slide in
 * the title. The platform-list observer refills platformEntityList, which the adapter shares, and
 * keeps platformIdList parallel to it so ids map to card positions. Statistics from the view model
 * set the count chips' text and visibility, then rebuild the chips' focus links.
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
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.StringPreference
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
import com.beltazo.daijishou.view_models.LibraryViewModel
import com.beltazo.daijishou.view_models.SynchronizationOfPlatform
import com.beltazo.daijishou.view_pager_selected_parameters.LibraryPageSelectedParameters

import java.util.Locale
import kotlin.math.max

class LibraryCollectionThumbnailsViewNavFragment : PlatformNavFragment() {
    /**
     * Activity-scoped, so selectedPlatformId and its LiveData outlive this fragment's view and are
     * shared with any other fragment of the activity that uses the same view model.
     */
    private val libraryViewModel: LibraryViewModel by activityViewModels()

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created; when the launched activity returns, delete() is called on the
     * result the contract produces.
     */
    private val shareFileActivity = registerForActivityResult(ShareFileContract()) {
        it.delete()
    }

    private lateinit var libraryChip : Chip
    private lateinit var randomButton : Chip
    private lateinit var recentPlayedButton : Chip
    private lateinit var favoriteButton : Chip
    private lateinit var newlyAddedButton : Chip
    private lateinit var addSyncTreesButton : Chip

    private lateinit var firstContainerLayout : ConstraintLayout
    private lateinit var secondContainerLayout : ConstraintLayout

    private val model: DaijishouViewModel by activityViewModels()
    private lateinit var title : TextSwitcher
    private lateinit var titleFirst : TextView
    private lateinit var titleSecond : TextView
    /**
     * Description parts for platform shortname, item count and position; refreshCurrentPlatform
     * and refreshCurrentPlatformStatistic rebuild them from format strings, so these literals are
     * only the starting values.
     */
    private var descriptionFirstString = "🕹 \uFE0Fplatform" + " • "
    private var descriptionSecondString = "0 items" + " • "
    private var descriptionThirdString = "platform 0 of 0"

    var themeBackgroundColor : Int? = null
    var themeTextColor : Int? = null
    /**
     * Set by the id observer from a database lookup, then overwritten by refreshCurrentPlatform
     * with the list entry at the matching position; the sync-tree chip reads it with !!.
     */
    private var selectedPlatformEntity: PlatformEntity? = null
    /**
     * The same list instance is handed to the adapter in onCreateView, so it is only cleared and
     * refilled in place, followed by notifyDataSetChanged, and never reassigned.
     */
    private val platformEntityList : MutableList<PlatformEntity> = mutableListOf<PlatformEntity>()
    /**
     * Ids of platformEntityList in the same order, used with indexOf to turn an id into a card
     * position; a result of -1 means the id is not in the current list.
     */
    private var platformIdList : List<Long> = listOf()
    private lateinit var smoothScroller : RecyclerView.SmoothScroller
    /**
     * Position shown by the previous refresh; null until the first refresh, which makes the first
     * title appear without a slide.
     */
    private var previousSelectedPlatformIndex : Int? = null
    /**
     * -1 whenever platformId is not found in platformIdList.
     */
    private var selectedPlatformIndex = -1
    private var platformId : Long = -1L // should be initialized as any value representing 'unselected'

    /**
     * False until the first refreshCurrentPlatform that finds its platform; that first refresh
     * jumps with scrollToPosition and later ones smooth-scroll. onCreate and onStart set it back
     * to false.
     */
    var hasRefreshedBefore = false

    private var shortAnimationDuration: Long = -1
    private lateinit var fadeInAnimation : Animation
    private lateinit var fadeOutAnimation : Animation

    private lateinit var slideInRightAnimation : Animation
    private lateinit var slideOutLeftAnimation : Animation
    private lateinit var slideInLeftAnimation : Animation
    private lateinit var slideOutRightAnimation : Animation

    private var synchronizationOfPlatformList = listOf<SynchronizationOfPlatform>()

    private lateinit var libraryCollectionThumbnailsViewRecyclerView : DaijishouRecyclerView
    private lateinit var libraryCollectionThumbnailsViewRecyclerViewAdapter : LibraryCollectionThumbnailsViewRecyclerViewAdapter
    private lateinit var libraryCollectionThumbnailsViewLayoutManager : DaijishouLinearLayoutManager

    private lateinit var chipGroup: ChipGroup
    private lateinit var horizontalScrollView: HorizontalScrollView
    private lateinit var defaultChipTextColors : ColorStateList
    private lateinit var defaultChipBackgroundColors : ColorStateList
    private lateinit var defaultMonoChipIconColors: ColorStateList
    private lateinit var defaultDownloadIconColors : ColorStateList
    private lateinit var defaultThumbnailDrawable : BitmapDrawable

    /**
     * Re-entrancy guards: each refresh method returns at once if its own flag is already set and
     * clears the flag when done, so a nested call made while one is running is ignored.
     */
    private var isRefreshingSyncStatus = false
    private var isRefreshingCurrentPlatformStatistic = false
    private var isRefreshingCurrentPlatform = false

    private var refocusOnScrolledToTop = false

    private lateinit var shareString : String
    private lateinit var syncString : String
    private lateinit var syncingString : String
    private lateinit var syncingFormatString : String
    private lateinit var descriptionItemCountFormatString: String
    private lateinit var descriptionPlatformIndexFormatString: String

    private lateinit var sharePlatformConfigString : String
    private lateinit var sharePlatformFavoriteItemsString : String

    private lateinit var platformFormatString : String
    private lateinit var recentFormatString : String
    private lateinit var favoriteFormatString : String
    private lateinit var newFormatString : String

    lateinit var imageViewAnimationIn : Animation
    private lateinit var imageViewAnimationOut : Animation

    var colorPrimary : Int = -1
    var colorOnPrimary : Int = -1

    lateinit var navController: NavController

    override fun onKioskMode() {
        super.onKioskMode()
    }

    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
    }

    /**
     * Returns true when this fragment handles the hotkey and false otherwise, so the caller can
     * pass unhandled keys on; the base class is called first, but its result is not used.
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
                // Picks a random visible item of the platform stored in the view model; if there
                // is none, it returns false so the hotkey counts as unhandled.
                val entity = daijishouLibrary.getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(libraryViewModel.selectedPlatformId)
                if(entity == null) return false
                PlayableItemDetailDialogFragment.newInstance(entity).show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
                return true
            }

            4 -> {
                val preferences = libraryViewModel.preferences
                // Uses the integer view_mode preference to choose the list or grid action; any
                // other value navigates nowhere but still reports the key as handled.
                when(preferences.getInt("view_mode", PLATFORM_LIBRARY_LIST_VIEW_MODE)){
                    PLATFORM_LIBRARY_LIST_VIEW_MODE->{
                        navController.navigate(R.id.libraryCollectionThumbnailsViewToPlatformLibraryListViewAction)
                    }
                    PLATFORM_LIBRARY_GRID_VIEW_MODE->{
                        navController.navigate(R.id.libraryCollectionThumbnailsViewToPlatformLibraryGridViewAction)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * When the chip row is already at its left edge (scrollX 0), back handling goes to the base
     * class. Otherwise this press only starts a smooth scroll back to the left edge and returns
     * false.
     */
    override fun onBackPressed(): Boolean {
        if(horizontalScrollView.scrollX == 0) return super.onBackPressed()

        refocusOnScrolledToTop = true
        horizontalScrollView.smoothScrollTo(0, 0)
        return false
    }

    private fun switchNext(){

    }

    private fun switchPrevious(){

    }

    /**
     * Brings the card row, title and description in line with platformId. It finds the platform's
     * position, selects and scrolls to that card, sets the tip text, and slides the title in from
     * the side the selection moved toward. When platformId is not in platformIdList, for example
     * before the platform list has arrived, nothing changes.
     */
    private fun refreshCurrentPlatform() {
        if(isRefreshingCurrentPlatform) return
        isRefreshingCurrentPlatform = true

        // indexOf gives -1 when platformId is -1L or not in the list yet; then only the guard is
        // cleared.
        selectedPlatformIndex = platformIdList.indexOf(platformId)
        if(selectedPlatformIndex != -1) {
            // The list entry replaces the entity the id observer looked up, so the title matches
            // the card at this position.
            selectedPlatformEntity = platformEntityList[selectedPlatformIndex]

            selectedPlatformEntity?.let { entity ->
                val activity = requireActivity() as MainActivity

                activity.useDefaultWallpaper(null, false)
                libraryCollectionThumbnailsViewRecyclerViewAdapter.selectPosition(selectedPlatformIndex)

                // The first refresh after creation or start jumps straight to the card. Later ones
                // smooth-scroll with the shared SNAP_TO_START scroller, and no new scroll is
                // started while one is already running.
                if(hasRefreshedBefore) {
                    smoothScroller.targetPosition = max(0, selectedPlatformIndex)

                    if(!libraryCollectionThumbnailsViewLayoutManager.isSmoothScrolling){
                        libraryCollectionThumbnailsViewLayoutManager.startSmoothScroll(smoothScroller)
                    }
                }
                else{
                    libraryCollectionThumbnailsViewLayoutManager.scrollToPosition(max(0, selectedPlatformIndex))
                }
                hasRefreshedBefore = true

                // The uppercased shortname fills platformFormatString, so shortname "abc" is
                // inserted as "ABC" before being passed to model.setTips.
                val platform = String.format(platformFormatString, entity.shortname.uppercase())
                model.setTips(platform)

                // The slide direction follows the move. From position 2 to 5, the new name enters
                // from the right and the old one leaves to the left; from 5 to 2 it is the
                // reverse. On the first refresh, or when the position is unchanged, the animations
                // are cleared so the text changes instantly.
                if(previousSelectedPlatformIndex == null){
                    title.inAnimation = null
                    title.outAnimation = null
                    title.setText(entity.name)
                }
                else{
                    if(previousSelectedPlatformIndex!! < selectedPlatformIndex){
                        title.inAnimation = slideInRightAnimation
                        title.outAnimation = slideOutLeftAnimation
                        title.setText(entity.name)
                    }
                    else if(previousSelectedPlatformIndex!! > selectedPlatformIndex){
                        title.inAnimation = slideInLeftAnimation
                        title.outAnimation = slideOutRightAnimation
                        title.setText(entity.name)
                    }
                    else{
                        title.inAnimation = null
                        title.outAnimation = null
                        title.setText(entity.name)
                    }
                }

                title.requestLayout()

                // Stored only after the title is set, so the next refresh compares against this
                // position.
                previousSelectedPlatformIndex = selectedPlatformIndex

                descriptionFirstString = "🕹 \uFE0F" + entity.shortname.uppercase(Locale.getDefault()) + " • "
                // Shown one-based: position 4 in a list of 10 formats with 5 and 10.
                descriptionThirdString = String.format(descriptionPlatformIndexFormatString, selectedPlatformIndex + 1, platformEntityList.size)
            }
        }

        isRefreshingCurrentPlatform = false
    }

    /**
     * Rebuilds horizontal focus links over the chips that are currently visible, in ChipGroup
     * order. In kiosk mode it makes a loop: with five visible chips, index 0 links left to index
     * 3, and index 3, unless it is libraryChip or randomButton, links right to libraryChip. Must
     * run after any chip's visibility changes.
     */
    private fun refreshChipGroupNavigation(){
        val visibleChilds = mutableListOf<View>()
        // GONE chips are left out, so the indices below count only chips that are on screen.
        chipGroup.children.forEach { if(it.visibility == View.VISIBLE) visibleChilds.add(it) }

        visibleChilds.forEachIndexed { i, child ->
            when {
                // Index 0 is tested before the identity branches, so whichever chip comes first
                // takes this branch, even when it is libraryChip or randomButton.
                i == 0 -> {
                    if(isKioskMode) {
                        if (visibleChilds.size > 1)
                            child.nextFocusLeftId = visibleChilds[visibleChilds.size-2].id
                    }
                }
                child == libraryChip -> {

                }
                child == randomButton -> {

                }
                else -> {
                    // Outside kiosk mode the second-to-last chip keeps whatever nextFocusRightId
                    // it already had. Every other chip not matched above has its right link
                    // cleared to NO_ID, which leaves focus to the default search.
                    if(i == visibleChilds.size - 2){
                        if (isKioskMode) {
                            child.nextFocusRightId = libraryChip.id
                        }
                    }
                    else{
                        child.nextFocusRightId = View.NO_ID
                    }
                }
            }
        }

        chipGroup.children.forEach {
            it.requestLayout()
        }
        chipGroup.requestLayout()
    }

    /**
     * Expects the four counts from selectedPlatformStatistics. A count of 0 hides its chip (GONE)
     * and any positive count shows it with the number filled into its format string. The focus
     * links are then rebuilt, because the set of visible chips may have changed.
     */
    private fun refreshCurrentPlatformStatistic(
        platformItemCount: Long,
        recentPlayedCount: Long,
        favoriteCount: Long,
        newlyAddedCount: Long
    ) {
        if(isRefreshingCurrentPlatformStatistic) return
        isRefreshingCurrentPlatformStatistic = true

        recentPlayedButton.text = String.format(recentFormatString, recentPlayedCount)
        // Focusability is switched off around the visibility change and back on afterwards, so
        // each count chip ends up focusable whether it is shown or hidden.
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

        refreshChipGroupNavigation()

        // Only the total item count goes here; for example 42 is formatted through
        // description_items_count_format.
        descriptionSecondString = String.format(descriptionItemCountFormatString, platformItemCount)

        isRefreshingCurrentPlatformStatistic = false
    }

    private fun refreshSyncStatus(){
        if(isRefreshingSyncStatus) return

        isRefreshingSyncStatus = true

        val syncTreesList = synchronizationOfPlatformList.filter { it.platformId == platformId }

        isRefreshingSyncStatus = false
    }

    /**
     * Loads everything that does not depend on the view: strings, animations, colors, the
     * placeholder thumbnail and the smooth scroller. It runs once per fragment instance, while
     * onCreateView can run again after the view is destroyed, so these objects outlive view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appContext = requireContext()
        val activity = requireActivity()

        syncString = getString(R.string.sync)
        syncingString = getString(R.string.syncing)
        syncingFormatString = getString(R.string.syncing_format)
        descriptionItemCountFormatString = getString(R.string.description_items_count_format)
        descriptionPlatformIndexFormatString = getString(R.string.description_platform_index_format)
        shareString = getString(R.string.share)
        sharePlatformConfigString = getString(R.string.share_platform_config_string)
        sharePlatformFavoriteItemsString = getString(R.string.share_platform_favorite_items_string)

        platformFormatString = getString(R.string.platform_format)

        favoriteFormatString = getString(R.string.favorite_format)
        recentFormatString = getString(R.string.recent_format)
        newFormatString = getString(R.string.new_format)

        // All title slides and fades use the system short animation time, which overrides the
        // durations set in the animation resources.
        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        fadeInAnimation = AnimationUtils.loadAnimation(appContext, android.R.anim.fade_in)
        fadeOutAnimation = AnimationUtils.loadAnimation(appContext, android.R.anim.fade_out)
        fadeInAnimation.duration = shortAnimationDuration
        fadeOutAnimation.duration = shortAnimationDuration

        slideInRightAnimation = AnimationUtils.loadAnimation(appContext, R.anim.slide_in_right)
        slideOutLeftAnimation = AnimationUtils.loadAnimation(appContext, R.anim.slide_out_left)
        slideInRightAnimation.duration = shortAnimationDuration
        slideOutLeftAnimation.duration = shortAnimationDuration

        slideInLeftAnimation = AnimationUtils.loadAnimation(appContext, android.R.anim.slide_in_left)
        slideOutRightAnimation = AnimationUtils.loadAnimation(appContext, android.R.anim.slide_out_right)
        slideInLeftAnimation.duration = shortAnimationDuration
        slideOutRightAnimation.duration = shortAnimationDuration

        // Placeholder thumbnail: the polka-dot drawable drawn into a bitmap and tiled in both
        // directions, so it repeats instead of stretching across the bounds it is drawn into.
        val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_polka_dots)
        val bitmap = drawable?.toBitmap()

        defaultThumbnailDrawable = BitmapDrawable(resources, bitmap)
        defaultThumbnailDrawable.setTileModeX(Shader.TileMode.REPEAT)
        defaultThumbnailDrawable.setTileModeY(Shader.TileMode.REPEAT)

        // With !!, a color resource that fails to resolve throws here in onCreate rather than
        // later when the color is used.
        defaultChipTextColors = ContextCompat.getColorStateList(appContext, R.color.chip_normal_text_color)!!
        defaultChipBackgroundColors = ContextCompat.getColorStateList(appContext, R.color.chip_normal_background_color)!!
        defaultMonoChipIconColors = ContextCompat.getColorStateList(appContext, R.color.chip_mono_icon_color)!!
        defaultDownloadIconColors = ContextCompat.getColorStateList(appContext, R.color.download_icon_color)!!

        // One scroller object is reused by refreshCurrentPlatform for every smooth scroll.
        // SNAP_TO_START lines the target card up with the row's start edge rather than scrolling
        // it just into view.
        smoothScroller = object : LinearSmoothScroller(appContext) {
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }

        // Fixed 60 ms fades, independent of config_shortAnimTime.
        imageViewAnimationOut = AnimationUtils.loadAnimation(appContext, android.R.anim.fade_out)
        imageViewAnimationOut.duration = 60L

        imageViewAnimationIn = AnimationUtils.loadAnimation(appContext, android.R.anim.fade_in)
        imageViewAnimationIn.duration = 60L

        hasRefreshedBefore = false
    }

    companion object {
        /**
         * A weight of 750, between bold 700 and extra-bold 800, needs the weight overload of
         * Typeface.create, available from API 28; older versions fall back to plain bold. Used by
         * the three count chips.
         */
        private val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(null, 750, false)
        } else {
            Typeface.defaultFromStyle(Typeface.BOLD)
        }

        const val RECYCLER_VIEW_SCROLL_OFFSET = 32f

        fun newInstance(): LibraryCollectionThumbnailsViewNavFragment {
            val fragment = LibraryCollectionThumbnailsViewNavFragment()
            return fragment
        }

        /**
         * Values of the integer view_mode preference read by the hotkey, the library chip and card
         * clicks; any other value navigates nowhere.
         */
        const val PLATFORM_LIBRARY_LIST_VIEW_MODE = 0
        const val PLATFORM_LIBRARY_GRID_VIEW_MODE = 1
    }

    /**
     * Binds platformEntityList to thumbnail cards. It is an inner class so its view holders can
     * reach the fragment's placeholder drawable and daijishouLibrary, and can pass the fragment
     * itself to the thumbnail loader's with().
     */
    inner class LibraryCollectionThumbnailsViewRecyclerViewAdapter(val context: Context, itemList: List<PlatformEntity>) : DaijishouRecyclerView.Adapter<PlatformEntity>(itemList, true) {
        val themeTextColor : Int
        private val typedValue = TypedValue()
        val theme : Resources.Theme = context.theme


        init {
            keepSelectedItemFocusedInSelectableMode = false

            //set colors
            theme.resolveAttribute(R.attr.themeTextColor, typedValue, true)
            // typedValue.data now holds the color resolved from the theme attribute; every
            // ViewHolder's init reuses the same TypedValue, so the value has to be read right
            // after each resolve.
            themeTextColor = typedValue.data
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.grid_item_library_collection_thumbnails_view_platform, viewGroup, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlatformEntity>.ViewHolder(itemView) {
            private val background: MaterialCardView = itemView.findViewById(R.id.grid_item_library_collection_thumbnails_view_card)
            val imageView: ImageView = itemView.findViewById(R.id.grid_item_library_collection_thumbnails_image_view)
            val iconImageView: ImageView = itemView.findViewById(R.id.grid_item_library_collection_thumbnails_icon_image_view)
            /**
             * The card stroke as the layout set it, captured when the holder is created so
             * unHighlight can restore it exactly.
             */
            private val baseStrokeWidth: Int = background.strokeWidth
            private val baseStrokeColor: ColorStateList? = background.strokeColorStateList
            private val colorPrimaryColorStateList : ColorStateList
            private val colorPrimary : Int

            init {
                //set colors
                theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                colorPrimary = typedValue.data

                // All three states map to colorPrimary, so the highlighted stroke has that color
                // whether or not the card is focused.
                val colors = intArrayOf(colorPrimary, colorPrimary, colorPrimary)
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_enabled)
                )
                colorPrimaryColorStateList = ColorStateList(states, colors)
            }

            /**
             * Holders are recycled, so the placeholder and icon are reset on every bind; a card
             * whose platform has no thumbnailPath never keeps the previous platform's image. When
             * a path exists, a successful load hides the icon and a failed one puts the
             * placeholder back.
             */
            override fun onBind(position: Int, item: PlatformEntity) {
                val thumbnailPath = item.thumbnailPath
                iconImageView.visibility = View.VISIBLE
                imageView.setImageDrawable(defaultThumbnailDrawable)

                if(thumbnailPath != null){
                    daijishouLibrary.cachedPlatformThumbnailBitmapLoader.with(this@LibraryCollectionThumbnailsViewNavFragment)
                        .setOnSucceedListener { _, _ ->
                            iconImageView.visibility = View.GONE
                        }
                        .setOnFailedListener { _ ->
                            imageView.setImageDrawable(defaultThumbnailDrawable)
                        }
                        .load(thumbnailPath)
                        .into(imageView)
                }
            }

            /**
             * Focus grows the card by 3% (scale 1 to 1.03); onFocusClear shrinks it back only when
             * the adapter position is still valid.
             */
            override fun onFocus() {
                super.onFocus()
                Utils.scaleView(background, 1f, 1.03f)
            }

            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                if (isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(background, 1.03f, 1f)
                }
            }

            /**
             * Selection also pulls focus onto the card and thickens its stroke by half: a 2 px
             * base becomes 3 px, and a 3 px base becomes 4 px because toInt truncates 4.5.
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

            private fun highlight(){
                background.setStrokeColor(colorPrimaryColorStateList)
                background.strokeWidth = (baseStrokeWidth * 1.5f).toInt()
            }

            private fun unHighlight(){
                background.setStrokeColor(baseStrokeColor)
                background.strokeWidth = baseStrokeWidth
            }
        }

        /**
         * The item id for a position is the platform's own id.
         */
        override fun getItemId(position: Int): Long {
            return itemList[position].id
        }
    }

    /**
     * Finds the views, attaches the adapter to the shared platformEntityList, and sets click and
     * focus behavior. It registers LiveData observers on viewLifecycleOwner, so they stop when the
     * view is destroyed. The lists are cleared first, so a recreated view starts empty until
     * allVisiblePlatforms delivers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity() as AppCompatActivity
        val appContext = requireContext()
        val metrics = resources.displayMetrics
        // Long side over short side in either orientation: 1080x2400 gives 2.22 directly, and
        // 2400x1080 gives 0.45, which is inverted to 2.22.
        val density = metrics.heightPixels.toFloat() / metrics.widthPixels
        val screenRatio = if(density < 1) 1/density else density
        val preferences = libraryViewModel.preferences
        val allVisiblePlatforms = daijishouLibrary.getAllVisiblePlatformsOrderedByShortName()

        // Read once here so the aspect-ratio observer below can tell a real change from a first
        // emission of the same value.
        var enforcePlatformCardAspectRatio = defaultSharedPreferences.getBoolean(BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.key, BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.defaultValue)
        var useAutoThemeColorFinal = defaultSharedPreferences.getBoolean(BooleanPreference.USE_AUTO_THEME_COLOR.key, BooleanPreference.USE_AUTO_THEME_COLOR.defaultValue)

        // Inflate the layout for this fragment
        val contentView = inflater.inflate(R.layout.fragment_library_collection_thumbnails_view, container, false)
        libraryCollectionThumbnailsViewRecyclerView = contentView.findViewById(R.id.library_collection_thumbnails_view_recycler_view)
        // The adapter receives platformEntityList itself, which is why the observers refill that
        // list in place.
        libraryCollectionThumbnailsViewRecyclerViewAdapter = LibraryCollectionThumbnailsViewRecyclerViewAdapter(appContext, platformEntityList)
        libraryCollectionThumbnailsViewLayoutManager = DaijishouLinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        firstContainerLayout = contentView.findViewById(R.id.library_collection_thumbnails_view_first_layout)
        secondContainerLayout = contentView.findViewById(R.id.library_collection_thumbnails_view_second_layout)
        title = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_title_text_view)
        titleFirst = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_title_first_text_view)
        titleSecond = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_title_second_text_view)
        horizontalScrollView = contentView.findViewById(R.id.library_collection_thumbnails_view_horizontal_scroll_view)
        chipGroup = contentView.findViewById(R.id.fragment_library_collection_thumbnails_view_chip_group)
        libraryChip = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_lib_button)
        randomButton = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_random_button)
        addSyncTreesButton = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_add_sync_trees_button)
        recentPlayedButton = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_recent_button)
        favoriteButton = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_favorite_button)
        newlyAddedButton = contentView.findViewById(R.id.library_collection_thumbnails_view_platform_newly_button)

        navController = findNavController()

        platformIdList = listOf()
        platformEntityList.clear()

        libraryCollectionThumbnailsViewLayoutManager.shakeOnFocusBound = true
        libraryCollectionThumbnailsViewLayoutManager.focusBoundStart = true
        libraryCollectionThumbnailsViewLayoutManager.focusBoundEnd = true
        libraryCollectionThumbnailsViewLayoutManager.focusBoundEdge = false

        libraryCollectionThumbnailsViewRecyclerView.setLayoutManager(libraryCollectionThumbnailsViewLayoutManager)
        libraryCollectionThumbnailsViewRecyclerView.setAdapter(libraryCollectionThumbnailsViewRecyclerViewAdapter)

        // A 2400x1080 screen gives 2.22, above 2.1111112, so the first container is given a 19:9
        // ratio; a 1920x1080 screen gives 1.78 and keeps the layout's ratio.
        if(screenRatio > 2.1111112f){
            val params = firstContainerLayout.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "19:9"
            firstContainerLayout.requestLayout()
        }

        horizontalScrollView.setOnScrollChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int ->
            if(refocusOnScrolledToTop && horizontalScrollView.scrollY == 0){
                refocusOnScrolledToTop = false
            }
        }

        // Action chips use the built-in bold styles; the three count chips use the companion's
        // weight-750 typeface.
        libraryChip.setTypeface(null, Typeface.BOLD_ITALIC)
        randomButton.setTypeface(null, Typeface.BOLD)
        addSyncTreesButton.setTypeface(null, Typeface.BOLD)

        recentPlayedButton.setTypeface(typeface)
        favoriteButton.setTypeface(typeface)
        newlyAddedButton.setTypeface(typeface)

        libraryChip.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if(hasFocus){
                Utils.scaleView(v, 1f, 1.03f)
            }
            else{
                Utils.scaleView(v, 1.03f, 1f)
            }
        }
        randomButton.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if(hasFocus){
                Utils.scaleView(v, 1f, 1.03f)
            }
            else{
                Utils.scaleView(v, 1.03f, 1f)
            }
        }
        addSyncTreesButton.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if(hasFocus){
                Utils.scaleView(v, 1f, 1.03f)
            }
            else{
                Utils.scaleView(v, 1.03f, 1f)
            }
        }
        // Count chips pass pivotAtStart = true, so they grow from their start edge, while the
        // chips above use Utils.scaleView's default pivot.
        recentPlayedButton.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if(hasFocus){
                Utils.scaleView(v, 1f, 1.03f, pivotAtStart = true)
            }
            else{
                Utils.scaleView(v, 1.03f, 1f, pivotAtStart = true)
            }
        }
        favoriteButton.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if(hasFocus){
                Utils.scaleView(v, 1f, 1.03f, pivotAtStart = true)
            }
            else{
                Utils.scaleView(v, 1.03f, 1f, pivotAtStart = true)
            }
        }
        newlyAddedButton.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if(hasFocus){
                Utils.scaleView(v, 1f, 1.03f, pivotAtStart = true)
            }
            else{
                Utils.scaleView(v, 1.03f, 1f, pivotAtStart = true)
            }
        }
        // Navigates only while the current destination is still this fragment, so a repeat click
        // during the transition does not run this fragment's action from another destination,
        // where Navigation would fail to find it.
        libraryChip.setOnClickListener { v: View? ->
            when(preferences.getInt("view_mode", PLATFORM_LIBRARY_LIST_VIEW_MODE)){
                PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                    if(navController.currentDestination?.id == R.id.libraryCollectionThumbnailsViewNavFragment)
                        navController.navigate(R.id.libraryCollectionThumbnailsViewToPlatformLibraryListViewAction)
                }
                PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                    if(navController.currentDestination?.id == R.id.libraryCollectionThumbnailsViewNavFragment)
                        navController.navigate(R.id.libraryCollectionThumbnailsViewToPlatformLibraryGridViewAction)
                }
            }
        }
        // Nothing happens when the selected platform has no item to pick.
        randomButton.setOnClickListener { v: View? ->
            val entity = daijishouLibrary.getPlayableItemRandomlyByAttachedPlatformIdStatically(libraryViewModel.selectedPlatformId)
            if(entity != null) PlayableItemDetailDialogFragment.newInstance(entity).show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
        }
        // Needs selectedPlatformEntity to be set, which the id observer does; the !! throws if it
        // is still null.
        addSyncTreesButton.setOnClickListener { v: View? ->
            PickPlatformSyncTreeUrDialogFragment.newInstance(selectedPlatformEntity!!).show(childFragmentManager, PickPlatformSyncTreeUrDialogFragment::class.java.name)
        }
        // Each count chip opens the library page for the current platformId; the three chips
        // differ only in the first LibraryPageSelectedParameters argument.
        recentPlayedButton.setOnClickListener { v: View? ->
            (activity as MainActivity).navigatePage("library", LibraryPageSelectedParameters(2, platformId))
        }
        favoriteButton.setOnClickListener { v: View? ->
            (activity as MainActivity).navigatePage("library", LibraryPageSelectedParameters(1, platformId))
        }
        newlyAddedButton.setOnClickListener { v: View? ->
            (activity as MainActivity).navigatePage("library", LibraryPageSelectedParameters(3, platformId))
        }

        // Selecting a card writes its id to the view model only when it differs, so reselecting
        // the current card does not write the same id again; the id observer below then refreshes
        // the title and scroll position.
        libraryCollectionThumbnailsViewRecyclerViewAdapter.onItemSelectListener = { _: View?, _: Int, _: Long, item: PlatformEntity ->
            if(item.id != libraryViewModel.selectedPlatformId) libraryViewModel.selectedPlatformId = item.id
        }
        libraryCollectionThumbnailsViewRecyclerViewAdapter.onItemClickListener = { _: View?, _: Int, _: Long, _: PlatformEntity ->
            when(preferences.getInt("view_mode", PLATFORM_LIBRARY_LIST_VIEW_MODE)){
                PLATFORM_LIBRARY_LIST_VIEW_MODE -> {
                    if(navController.currentDestination?.id == R.id.libraryCollectionThumbnailsViewNavFragment)
                        navController.navigate(R.id.libraryCollectionThumbnailsViewToPlatformLibraryListViewAction)
                }
                PLATFORM_LIBRARY_GRID_VIEW_MODE -> {
                    if(navController.currentDestination?.id == R.id.libraryCollectionThumbnailsViewNavFragment)
                        navController.navigate(R.id.libraryCollectionThumbnailsViewToPlatformLibraryGridViewAction)
                }
            }
        }



        // Makes this fragment the graph's start destination; the platform-list and view-mode
        // observers below may replace it.
        navController.graph.setStartDestination(R.id.libraryCollectionThumbnailsViewNavFragment)

        // The id can arrive before the platform list. In that case refreshCurrentPlatform finds no
        // position and changes nothing, and the list observer refreshes again once the list is
        // filled.
        libraryViewModel.selectedPlatformIdLiveData.observe(viewLifecycleOwner) {
            platformId = it
            selectedPlatformEntity = daijishouLibrary.getPlatformByIdStatically(it)

            refreshCurrentPlatform()
            refreshSyncStatus()
        }

        // Values are read by position: item count, recent, favorite, newly added. An empty list
        // means there are no statistics yet and is skipped; a non-empty list must hold all four
        // entries.
        libraryViewModel.selectedPlatformStatistics.observe(viewLifecycleOwner) { value ->
            if(value.isNotEmpty()){
                refreshCurrentPlatformStatistic(value[0], value[1], value[2], value[3])
            }
        }

        // Replaces the list contents in place and rebuilds platformIdList in the same order, so
        // positions and ids stay aligned.
        allVisiblePlatforms.observe(viewLifecycleOwner) { value ->
            platformEntityList.clear()
            platformEntityList.addAll(value)
            platformIdList = value.map { it.id }

            // With no visible platforms, both the start destination and the current screen switch
            // to the empty-platform fragment and the selection is reset to -1. Otherwise the
            // selection falls back to the first platform when it is -1 or platformId is missing
            // from the new list: with ids [7, 9] and platformId 4, selectedPlatformId becomes 7.
            if(value.isEmpty()){
                //do a graph hack while there's no platform in database
                navController.graph.setStartDestination(R.id.platformEmptyNavFragment)
                navController.navigate(R.id.libraryCollectionThumbnailsViewToPlatformEmptyAction)

                libraryViewModel.selectedPlatformId = -1L

                return@observe
            }
            else if(libraryViewModel.selectedPlatformId == -1L || platformIdList.indexOf(platformId) == -1) libraryViewModel.selectedPlatformId = value[0].id

            // Full rebind because the contents were replaced in place; both refreshes then run
            // against the new list.
            libraryCollectionThumbnailsViewRecyclerViewAdapter.notifyDataSetChanged()

            refreshCurrentPlatform()
            refreshSyncStatus()
        }

        // "0" and "2" hand the screen to the wallpaper or web-view collection view. Both change
        // the start destination and, if this fragment is on screen, navigate with popUpTo
        // inclusive, which removes this fragment from the back stack. Any other value keeps this
        // view.
        SharedPreferenceStringLiveData(defaultSharedPreferences, StringPreference.LIBRARY_COLLECTION_VIEW_MODE.key, StringPreference.LIBRARY_COLLECTION_VIEW_MODE.defaultValue).observe(viewLifecycleOwner){
            when(it){
                "0" -> {
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.libraryCollectionThumbnailsViewNavFragment, true).build()

                    navController.graph.setStartDestination(R.id.libraryCollectionWallpaperViewNavFragment)
                    if(navController.currentDestination?.id == R.id.libraryCollectionThumbnailsViewNavFragment) navController.navigate(LibraryCollectionThumbnailsViewNavFragmentDirections.libraryCollectionThumbnailsViewToLibraryCollectionWallpaperViewAction(), navOptions)
                }
                "2" -> {
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.libraryCollectionThumbnailsViewNavFragment, true).build()

                    navController.graph.setStartDestination(R.id.libraryCollectionWebViewViewNavFragment)
                    if(navController.currentDestination?.id == R.id.libraryCollectionThumbnailsViewNavFragment) navController.navigate(LibraryCollectionThumbnailsViewNavFragmentDirections.libraryCollectionThumbnailsViewToLibraryCollectionWebViewViewAction(), navOptions)
                }
            }
        }

        // Stores the latest synchronization list for refreshSyncStatus.
        daijishouSynchronization.synchronizationOfPlatformListLiveData.observe(viewLifecycleOwner) {
            synchronizationOfPlatformList = it
            refreshSyncStatus()
        }
        // Finish events for other platforms are ignored.
        daijishouSynchronization.onSynchronizationFinishedLiveData.observe(viewLifecycleOwner) {
            if(it == platformId) refreshSyncStatus()
        }

        SharedPreferenceBooleanLiveData(defaultSharedPreferences, BooleanPreference.USE_AUTO_THEME_COLOR.key, BooleanPreference.USE_AUTO_THEME_COLOR.defaultValue).observe(viewLifecycleOwner){
            useAutoThemeColorFinal = it
        }

        // Rebinds every card only when the value differs from the last one seen; a first emission
        // equal to the value read at the top causes no rebind.
        SharedPreferenceBooleanLiveData(PreferenceManager.getDefaultSharedPreferences(appContext), BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.key, BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.defaultValue).observe(viewLifecycleOwner){
            if(enforcePlatformCardAspectRatio != it) {
                enforcePlatformCardAspectRatio = it
                libraryCollectionThumbnailsViewRecyclerViewAdapter.notifyDataSetChanged()
            }
            else enforcePlatformCardAspectRatio = it
        }

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun updateLightDarkDecorations(bitmap: Bitmap?){
        fun setLight(textColors: ColorStateList, shadowColors: ColorStateList){
            titleFirst.setTextColor(textColors)
            titleSecond.setTextColor(textColors)

            titleFirst.setShadowLayer(0f, 0f, 0f, shadowColors.defaultColor)
            titleSecond.setShadowLayer(0f, 0f, 0f, shadowColors.defaultColor)
        }

        fun setDark(textColors: ColorStateList, shadowColors: ColorStateList){
            titleFirst.setTextColor(textColors)
            titleSecond.setTextColor(textColors)

            titleFirst.setShadowLayer(dpToPxConverter.convertToFloat(3f), 0f, dpToPxConverter.convertToFloat(1f), shadowColors.defaultColor)
            titleSecond.setShadowLayer(dpToPxConverter.convertToFloat(3f), 0f, dpToPxConverter.convertToFloat(1f), shadowColors.defaultColor)
        }

        val appContext = requireContext()
        val darkTextColors = ContextCompat.getColorStateList(appContext, R.color.black)!!
        val lightTextColors = ContextCompat.getColorStateList(appContext, R.color.white)!!
        val shadowTextColors = ContextCompat.getColorStateList(appContext, R.color.dark_grey)!!

        if(bitmap == null){
            if(PlaidColorUtils.isDarkTheme(appContext)){
                setDark(lightTextColors, shadowTextColors)
            } else{
                setLight(darkTextColors, lightTextColors)
            }
            return
        }

        if (Utils.isBitmapDark(bitmap, 0, bitmap.height * 2 / 4, bitmap.width / 2, bitmap.height)) {
            setDark(lightTextColors, shadowTextColors)
        }
        else{
            setLight(darkTextColors, lightTextColors)
        }
    }

    /**
     * Lets the first refresh after the fragment becomes visible again jump straight to the
     * selected card instead of smooth-scrolling.
     */
    override fun onStart() {
        super.onStart()

        hasRefreshedBefore = false
    }
}
