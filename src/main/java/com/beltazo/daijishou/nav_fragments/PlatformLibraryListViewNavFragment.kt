/*
 * Shows one platform's playable items as a vertical list next to a detail panel (preview image,
 * title, description and a row of action chips) and keeps that panel in step with the row the
 * adapter reports as selected. Item lists come from LibraryViewModel.allPlayableItems and the
 * platform from daijishouLibrary, both observed in onCreateView. refreshPlayableItems either
 * patches changed rows in place or rebuilds the list together with a first-letter index that the
 * letter-hop hotkeys use. Selecting a row runs refreshPlayableItemEntity, which fills the text and
 * chips and then calls refreshPinButton and refreshPreview. The selected position is stored per
 * platform in preferences and restored on every rebuild, and switching to the grid view stays
 * locked until the first list has arrived.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouCycleLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play.PinAndPlayWidgetBuilder
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.utils.PlaidColorUtils
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.AppsViewModel
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.LibraryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Every view reference is a lateinit field filled in onCreateView, so the kiosk-mode hooks, the
 * hotkey handler and the refresh helpers must not run before the view exists.
 */
class PlatformLibraryListViewNavFragment : PlatformNavFragment() {

    /**
     * These are activity-scoped view models, so their state, such as the selected platform id and
     * the preview aspect-ratio mode, is shared with the activity's other fragments and outlives
     * this fragment's view.
     */
    private val model: DaijishouViewModel by activityViewModels()
    internal val libraryViewModel: LibraryViewModel by activityViewModels()
    private val appsViewModel: AppsViewModel by activityViewModels()

    private lateinit var platformLibraryListRecyclerView: RecyclerView

    private lateinit var platformLibraryListRecyclerViewAdapter: PlatformLibraryListAdapter

    /**
     * Action chips in chipGroup. onCreateView points the up-focus of each one at
     * backgroundSetLayout, so pressing up from any chip lands on the preview.
     */
    private lateinit var playButton: Chip
    private lateinit var newlyButton: Chip
    private lateinit var recentButton: Chip
    private lateinit var favoriteButton: Chip
    private lateinit var pinButton: Chip
    private lateinit var detailButton: Chip
    private lateinit var gridViewButton: Chip

    /**
     * The only chip whose presence depends on kiosk mode. It is removed from chipGroup in kiosk
     * mode and added back, at the end, when kiosk mode is left.
     */
    private lateinit var editButton: Chip

    private lateinit var platformTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    internal lateinit var thumbnailImageView: ImageView
    internal lateinit var backgroundImageView: ImageView
    internal lateinit var backgroundGradientImageView: ImageView
    private lateinit var backgroundSetLayout: ConstraintLayout

    private lateinit var chipGroup: ChipGroup

    private lateinit var placeholderImageView: ImageView

    /**
     * Loaded once in onCreate. refreshPlayableItemEntity swaps them onto favoriteButton according
     * to the item's favorite flag.
     */
    private lateinit var isFavoriteDrawable: Drawable
    private lateinit var isNotFavoriteDrawable: Drawable

    /**
     * Stays -1 until onCreate copies libraryViewModel.selectedPlatformId. It also prefixes the
     * preference key that stores the selected row, for example "7_selected_position".
     */
    internal var platformId = -1L

    /**
     * Rows in display order, given to the adapter at construction. Only refreshPlayableItems and
     * its updateAll change it, and each change is followed by an adapter notify call.
     */
    private val playableItemList = mutableListOf<PlayableItemEntity>()

    /**
     * Resolved once in onCreate so that the refresh and click paths do not look up resources
     * again.
     */
    private lateinit var platformString: String
    private lateinit var noneString: String
    private lateinit var setPreviewToBoxArtString: String
    private lateinit var setPreviewToSnapshotString: String
    private lateinit var setPreviewToTitleString: String
    private lateinit var addFavoriteString: String
    private lateinit var isFavoriteString: String
    private lateinit var selectedLetterFormatString: String
    private lateinit var platformFormatString: String

    /**
     * Both throttle clocks start at construction time. A hop within 45 ms, or a view toggle within
     * 360 ms, of the fragment being created is therefore ignored as well.
     */
    private var lastHopToNextItemTimeMillis: Long = System.currentTimeMillis()
    private var lastToggleViewModeTimeMillis: Long = System.currentTimeMillis()

    /**
     * Last item shown in the detail panel. The play, favorite, pin, detail and edit actions act on
     * it, and each does nothing while it is null.
     */
    internal var selectedPlayableItemEntity: PlayableItemEntity? = null

    /**
     * Maps an uppercase first character to a row index, with keys sorted by char code, so '1'
     * sorts before 'A'. It is rebuilt by updateAll and read by hopToNextItemByFirstCharacter.
     */
    private val playableItemCharacterIndexingHashmap = sortedMapOf<Char, Int>()

    /**
     * Indexed by the platform's boxArtAspectRatioId and screenAspectRatioId when the platform does
     * not use a custom ratio.
     */
    private lateinit var boxArtAspectRatioList: List<String>
    private lateinit var screenAspectRatioList: List<String>

    private var platformEntity: PlatformEntity? = null

    /**
     * Stay null until the platform observer in onCreateView has run. Until then setThumbnail finds
     * no ratio and leaves the preview layout's ratio alone.
     */
    private var boxArtAspectRatio: String? = null
    private var screenAspectRatio: String? = null

    /**
     * Last ratio applied to backgroundSetLayout. A mode outside 0..2 keeps the previous value.
     */
    private var dimensionRatio: String? = null

    /**
     * lockToggleViewMode starts true and is cleared on every exit path of refreshPlayableItems, so
     * the grid switch cannot happen before a list has been delivered.
     */
    private var lockToggleViewMode = true
    private var hopToNextItemLock = false


    /**
     * The plain format takes the relative last-played time and the play count. The genres variant
     * takes the joined genre names first, then the same two values.
     */
    private lateinit var descriptionFormatString: String
    private lateinit var descriptionWithGenresFormatString: String

    private lateinit var tipsFormatString: String

    private lateinit var packageManager: PackageManager

    /**
     * Read from shared preferences on every access, so each caller sees the current setting rather
     * than a cached one.
     */
    private val mergePlayableItemsPreference: Boolean
        get() = defaultSharedPreferences.getBoolean(
            BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
            BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
        )

    /**
     * Looked up from widgetManager on first use and cast to the concrete builder, which is needed
     * for the pinned-item checks.
     */
    private val pinAndPlayWidget: PinAndPlayWidgetBuilder by lazy {
        widgetManager.widgetBuilders[PinAndPlayWidgetBuilder::class.java] as PinAndPlayWidgetBuilder
    }

    /**
     * Repeats the kiosk branch of onCreateView for a mode change while the view exists: it hides
     * and detaches the edit chip and turns the grid chip into the last chip.
     */
    override fun onKioskMode() {
        super.onKioskMode()
        editButton.visibility = View.GONE
        // With the edit chip gone, pressing right from the grid chip wraps focus back to the play
        // chip.
        gridViewButton.nextFocusRightId = playButton.id
        val layoutParams = gridViewButton.layoutParams as ChipGroup.LayoutParams
        chipGroup.children.forEach {
            if (it == editButton) {
                chipGroup.removeView(it)
            }
        }
        // The grid chip now sits at the end of the group, so it takes the 8 dp end margin that the
        // edit chip no longer provides.
        layoutParams.setMarginEnd(dpToPxConverter.convert(8.0f).toInt())
        gridViewButton.layoutParams = layoutParams
    }

    /**
     * Reverses onKioskMode: the edit chip returns to the end of chipGroup, right-focus from the
     * grid chip goes to it again, and the grid chip's end margin drops to 0.
     */
    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
        editButton.visibility = View.VISIBLE
        gridViewButton.nextFocusRightId = editButton.id
        val layoutParams = gridViewButton.layoutParams as ChipGroup.LayoutParams
        chipGroup.addView(editButton)
        layoutParams.setMarginEnd(dpToPxConverter.convert(0.0f).toInt())
        gridViewButton.layoutParams = layoutParams
    }

    /**
     * Returns true only for a hotkey it handles. For code 4 with no selected view holder it falls
     * through and returns false.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        // 1: next letter, 2: previous letter, 3: toggle view mode, 4: item details
        when (hotkeyCode) {
            1 -> {
                hopToNextItemByFirstCharacter(1)
                return true
            }

            2 -> {
                hopToNextItemByFirstCharacter(-1)
                return true
            }

            3 -> {
                toggleViewMode()
                return true
            }

            4 -> {
                // The long click opens the detail dialog through the adapter's long-click
                // listener. It fires only if the row really has focus and is still bound to a
                // valid adapter position, but the key is consumed either way.
                platformLibraryListRecyclerViewAdapter.selectedViewHolder?.let { selectedViewHolder ->
                    if (selectedViewHolder.itemView.isFocused && selectedViewHolder.absoluteAdapterPosition >= 0) {
                        selectedViewHolder.itemView.performLongClick()
                    }
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * On API 28 and later this uses the three-argument Typeface.create with weight 750 and no
         * italics; older versions fall back to plain bold. The typeface is shared by all
         * instances.
         */
        private val typeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(
                null,
                750,
                false
            ) else Typeface.defaultFromStyle(Typeface.BOLD)

        fun newInstance(): PlatformLibraryListViewNavFragment {
            return PlatformLibraryListViewNavFragment()
        }
    }

    /**
     * Jumps the selection to the first row of the next or previous letter group, wrapping around
     * the sorted key list. Example with keys [A, B, C]: from a "banana" row, offset 1 picks C;
     * from an "apple" row, offset -1 gives (0 - 1).mod(3) = 2, which is C again.
     */
    private fun hopToNextItemByFirstCharacter(offset: Int) {
        if (playableItemList.isNotEmpty() && playableItemCharacterIndexingHashmap.isNotEmpty()) {
            val currentTime = System.currentTimeMillis()
            // Drops presses that come less than 45 ms after the previous accepted one, which also
            // covers key repeat.
            if (hopToNextItemLock || currentTime - lastHopToNextItemTimeMillis < 45L) return
            lastHopToNextItemTimeMillis = currentTime
            hopToNextItemLock = true
            // The current row's first character is uppercased the same way updateAll builds the
            // keys, so lookups ignore case.
            val firstCharacter =
                playableItemList[platformLibraryListRecyclerViewAdapter.selectedPosition].name.uppercase().firstOrNull()
            val keysList =
                playableItemCharacterIndexingHashmap.keys.toList()
            // If the current row's character is not a key (an empty name, for example), indexOf
            // returns -1. Offset 1 then lands on the first key, and offset -1 gives
            // (-2).mod(size).
            val currentCharacterIndex = keysList.indexOf(firstCharacter)
            val targetCharacterIndex =
                (currentCharacterIndex + offset).mod(keysList.size)
            val targetCharacter = keysList[targetCharacterIndex]
            // Every key in the map has an index, so the 0 fallback is only a default.
            val targetPosition = playableItemCharacterIndexingHashmap[targetCharacter] ?: 0
            platformLibraryListRecyclerViewAdapter.selectPosition(targetPosition)
            platformLibraryListRecyclerViewAdapter.notifyItemChanged(targetPosition)
            // Scrolls so that the target row itself is in view. updateAll instead leaves three
            // rows above it.
            platformLibraryListRecyclerView.scrollToPosition(max(0, targetPosition))
            hopToNextItemLock = false
        }
    }

    /**
     * Switches to the grid destination after recording view mode 1 in the library preferences, so
     * later visits to the library can start in the grid.
     */
    private fun toggleViewMode() {
        // Locked until refreshPlayableItems has run once.
        if (lockToggleViewMode) return
        val currentTime = System.currentTimeMillis()
        // Ignores repeats within 360 ms, so a held key or a double press does not navigate twice.
        if (currentTime - lastToggleViewModeTimeMillis < 360L) return
        lastToggleViewModeTimeMillis = currentTime
        libraryViewModel.preferences.edit().putInt(
            "view_mode",
            1
        ).apply()
        val navController = findNavController()
        navController.currentDestination?.let {
            // Navigates only while this list fragment is the current destination. The action
            // belongs to it, and a second navigate after the first has already left would use the
            // wrong starting point.
            if (it.id == R.id.platformLibraryListViewNavFragment) {
                navController.navigate(R.id.platformLibraryListToPlatformLibraryGridAction)
            }
        }
    }

    /**
     * Fills the detail panel for the row at position and records the item as selected. After the
     * title, description and chips are set, it updates the pin chip and starts the preview
     * refresh. It is called on each selection and when the selected row's data changes in place.
     */
    internal fun refreshPlayableItemEntity(
        playableItemEntity: PlayableItemEntity,
        position: Int
    ) {
        val platformName = platformEntity?.shortname?.uppercase()
        // The position is shown 1-based: row index 4 in a list of 20 gives 5 and 20. The platform
        // name is null until the platform observer has run.
        val newTips =
            String.format(
                tipsFormatString,
                platformName,
                position + 1,
                platformLibraryListRecyclerViewAdapter.itemCount
            )
        model.setTips(newTips)

        // An item counts as recent when its last-played time is strictly after now minus
        // Constants.recentDurationDefinition.
        val recentTimestamp = Date(
            System.currentTimeMillis() -
                    Constants.recentDurationDefinition.inWholeMilliseconds
        )
        selectedPlayableItemEntity = playableItemEntity
        titleTextView.isSelected = true
        descriptionTextView.isSelected = true

        // Genre ids without an entry in Genres.genres show the unknown-genre string rather than
        // being dropped.
        val genreIds = daijishouLibrary.getGenreIdsByPlayableItemIdStatically(
            playableItemEntity.id
        )
        // The genre lookup above uses the item's own id even when merging is on.
        val genreNames = genreIds.map {
            val genre = Genres.genres[it]
            getString(genre?.nameStringId ?: R.string.unknown_genre_name)
        }

        // With merging on, every shown value (name, last played, play count, favorite) comes from
        // mergedInfo instead of the entity's own fields.
        if (mergePlayableItemsPreference) {
            titleTextView.text =
                daijishouLibrary.prettifyTitleWithPreferences(playableItemEntity.mergedInfo.mergedName)

            // When there are no genres the shorter format is used, so no empty genre slot is
            // shown. A missing last-played time prints noneString instead of a relative time.
            if (genreIds.isEmpty()) {
                descriptionTextView.text = String.format(
                    descriptionFormatString,
                    playableItemEntity.mergedInfo.mergedLastPlayedTimestamp?.time
                        ?.let { Utils.getRelativeTimeString(it).decapitalize(Locale.getDefault()) }
                        ?: noneString,
                    playableItemEntity.mergedInfo.mergedPlayedCount
                )
            } else {
                descriptionTextView.text = String.format(
                    descriptionWithGenresFormatString,
                    genreNames.joinToString(", "),
                    playableItemEntity.mergedInfo.mergedLastPlayedTimestamp?.time
                        ?.let { Utils.getRelativeTimeString(it).decapitalize(Locale.getDefault()) }
                        ?: noneString,
                    playableItemEntity.mergedInfo.mergedPlayedCount
                )
            }

            favoriteButton.chipIcon =
                if (playableItemEntity.mergedInfo.mergedIsFavorite) isFavoriteDrawable else isNotFavoriteDrawable
            favoriteButton.text =
                if (playableItemEntity.mergedInfo.mergedIsFavorite) isFavoriteString else addFavoriteString

            // A null timestamp compares as not recent, so the recent chip is hidden.
            recentButton.visibility =
                if (playableItemEntity.mergedInfo.mergedLastPlayedTimestamp
                        ?.after(recentTimestamp) == true
                ) View.VISIBLE
                else View.GONE
        } else {
            titleTextView.text =
                daijishouLibrary.prettifyTitleWithPreferences(playableItemEntity.name)

            if (genreIds.isEmpty()) {
                descriptionTextView.text = String.format(
                    descriptionFormatString,
                    playableItemEntity.lastPlayedTimestamp?.time
                        ?.let { Utils.getRelativeTimeString(it).decapitalize(Locale.getDefault()) }
                        ?: noneString,
                    playableItemEntity.playCount
                )
            } else {
                descriptionTextView.text = String.format(
                    descriptionWithGenresFormatString,
                    genreNames.joinToString(", "),
                    playableItemEntity.lastPlayedTimestamp?.time
                        ?.let { Utils.getRelativeTimeString(it).decapitalize(Locale.getDefault()) }
                        ?: noneString,
                    playableItemEntity.playCount
                )
            }

            favoriteButton.chipIcon =
                if (playableItemEntity.isFavorite) isFavoriteDrawable else isNotFavoriteDrawable
            favoriteButton.text =
                if (playableItemEntity.isFavorite) isFavoriteString else addFavoriteString

            recentButton.visibility =
                if (playableItemEntity.lastPlayedTimestamp?.after(recentTimestamp) == true)
                    View.VISIBLE
                else View.GONE
        }
        // Runs after selectedPlayableItemEntity is set, because both helpers read it.
        refreshPinButton()
        refreshPreview()
        // Only visibility changed on these chips, and a layout pass is requested so the chip group
        // re-flows.
        recentButton.requestLayout()
        newlyButton.requestLayout()
    }

    /**
     * A null bitmap shows the placeholder plus the platform's short name, or the generic platform
     * string before the platform is known. A non-null bitmap hides both.
     */
    internal fun setThumbnail(bmp: Bitmap?) {
        thumbnailImageView.setImageBitmap(bmp)
        placeholderImageView.visibility = if (bmp == null) View.VISIBLE else View.GONE
        platformTextView.visibility =
            if (bmp == null) View.VISIBLE else View.GONE
        platformTextView.text =
            platformEntity?.shortname ?: platformString

        // 0: box art, 1: snapshot, 2: title
        when (libraryViewModel.getPreviewAspectRatioMode()) {
            0 -> {
                dimensionRatio = boxArtAspectRatio
                (backgroundSetLayout.layoutParams as ConstraintLayout.LayoutParams)
                    .dimensionRatio = boxArtAspectRatio
            }
            1, 2 -> {
                dimensionRatio = screenAspectRatio
                (backgroundSetLayout.layoutParams as ConstraintLayout.LayoutParams)
                    .dimensionRatio = screenAspectRatio
            }
        }
        // Applies the chosen ratio only when one is known and then requests a layout, since
        // changing layout params in place does not re-measure the view by itself.
        dimensionRatio?.let {
            val layoutParams = backgroundSetLayout.layoutParams as ConstraintLayout.LayoutParams
            if (layoutParams.dimensionRatio != it) {
                layoutParams.dimensionRatio = it
            }
            backgroundSetLayout.requestLayout()
        }
    }

    /**
     * The gradient overlay is shown only when there is a bitmap and FORCE_SET_WALLPAPER_FOR_ALL is
     * off. Otherwise it is hidden.
     */
    internal fun setBackground(bmp: Bitmap?) {
        val shouldBackgroundBeBlurred = (bmp != null
                && !defaultSharedPreferences.getBoolean(
            BooleanPreference.FORCE_SET_WALLPAPER_FOR_ALL.key,
            BooleanPreference.FORCE_SET_WALLPAPER_FOR_ALL.defaultValue
        ))
        backgroundImageView.setImageBitmap(bmp)
        // Visibility is written only when it has to change, so repeated calls with the same state
        // leave the view untouched.
        val isBackgroundBlurred = backgroundGradientImageView.visibility == View.VISIBLE
        if (isBackgroundBlurred != shouldBackgroundBeBlurred) {
            backgroundGradientImageView.visibility =
                if (shouldBackgroundBeBlurred) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides the pin chip while the selected item is already pinned; otherwise it shows the chip
     * with the pin icon and label. With merging on, the check uses the merged group's primary ids
     * instead of the item's own id.
     */
    private fun refreshPinButton() {
        val entity = selectedPlayableItemEntity
        if (mergePlayableItemsPreference) {
            if (entity != null && pinAndPlayWidget.isPlayableItemIdsInAPinAndPlayWidget(entity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds)) {
                // Focus moves back to the list before the focused chip is set to GONE, so focus is
                // not left on a view that disappears.
                if (pinButton.isFocused) {
                    platformLibraryListRecyclerView.requestFocus()
                }
                pinButton.visibility = View.GONE
            } else {
                pinButton.visibility = View.VISIBLE
                pinButton.setChipIconResource(R.drawable.outline_push_pin_24)
                pinButton.text = getString(R.string.pin_item)
            }
        } else {
            if (entity != null && pinAndPlayWidget.isPlayableItemIdInAPinAndPlayWidget(entity.id)) {
                if (pinButton.isFocused) {
                    platformLibraryListRecyclerView.requestFocus()
                }
                pinButton.visibility = View.GONE
            } else {
                pinButton.visibility = View.VISIBLE
                pinButton.setChipIconResource(R.drawable.outline_push_pin_24)
                pinButton.text = getString(R.string.pin_item)
            }
        }
    }

    /**
     * Does nothing without a selected item. The aspect-ratio mode is read here, on the main
     * thread, so the background job works with the mode that was current when the refresh was
     * asked for.
     */
    private fun refreshPreview() {
        val previewAspectRatioMode = libraryViewModel.getPreviewAspectRatioMode()
        selectedPlayableItemEntity?.let { entity ->
            if (entity.previewMediaPath == null) {
                setThumbnail(null)
                setBackground(null)
            } else {
                // The job runs on the IO dispatcher in lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    RefreshPreviewJob(
                        entity,
                        entity,
                        this@PlatformLibraryListViewNavFragment,
                        previewAspectRatioMode
                    ).invoke(this)
                }
            }
        }
    }

    /**
     * Reads resources and the selected platform id once per fragment instance. The view-related
     * setup waits for onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        val activity = requireActivity()

        platformString = getString(R.string.platform)
        noneString = getString(R.string.none_lowercase)

        setPreviewToBoxArtString = getString(R.string.set_preview_to_box_art)
        setPreviewToSnapshotString = getString(R.string.set_preview_to_snapshot)
        setPreviewToTitleString = getString(R.string.set_preview_to_title)

        addFavoriteString = getString(R.string.add_favorite)
        isFavoriteString = getString(R.string.is_favorite)

        selectedLetterFormatString = getString(R.string.selected_letter_formant)
        // Read once, so the fragment keeps showing this platform even if the view model later
        // selects another one.
        platformId = libraryViewModel.selectedPlatformId
        platformFormatString = getString(R.string.platform_format)
        tipsFormatString = getString(R.string.platform_library_list_tips_format)

        descriptionFormatString = getString(R.string.playable_item_subtitle_format)
        descriptionWithGenresFormatString =
            getString(R.string.playable_item_subtitle_with_genres_format)

        packageManager = activity.packageManager

        // The non-null assertions require both favorite drawables to exist as resources.
        isFavoriteDrawable =
            AppCompatResources.getDrawable(context, R.drawable.ic_round_favorite_24)!!
        isNotFavoriteDrawable =
            AppCompatResources.getDrawable(context, R.drawable.ic_round_favorite_border_24)!!

        // The array order must match the platform's ratio ids, since those ids are used directly
        // as indices.
        boxArtAspectRatioList = resources.getStringArray(R.array.box_art_aspect_ratio_array).toList()
        screenAspectRatioList = resources.getStringArray(R.array.screen_aspect_ratio_array).toList()
    }

    /**
     * Builds the view, wires focus, click and selection handlers, and registers all observers on
     * viewLifecycleOwner, so they stop when this view is destroyed even if the fragment instance
     * lives on.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity()
        val context = requireContext()
        val preferences = libraryViewModel.preferences

        val rootView =
            inflater.inflate(R.layout.fragment_platform_library_list_view, container, false)

        chipGroup = rootView.findViewById(R.id.player_associated_platforms_chip_group)

        playButton = rootView.findViewById(R.id.platform_library_play_button)
        platformLibraryListRecyclerView =
            rootView.findViewById(R.id.platform_library_list_recycler_view)
        // The play chip's id is passed so that pressing right on a selected row moves focus to the
        // play chip (see onSelect).
        platformLibraryListRecyclerViewAdapter =
            PlatformLibraryListAdapter(playableItemList, playButton.id)

        titleTextView = rootView.findViewById(R.id.platform_library_title_text_view)
        descriptionTextView = rootView.findViewById(R.id.platform_library_description_text_view)
        platformTextView = rootView.findViewById(R.id.platform_library_platform_text_view)
        thumbnailImageView = rootView.findViewById(R.id.platform_library_thumbnail)
        backgroundImageView = rootView.findViewById(R.id.platform_library_background)
        backgroundGradientImageView =
            rootView.findViewById(R.id.platform_library_background_gradient)
        backgroundSetLayout = rootView.findViewById(R.id.platform_library_background_set)
        placeholderImageView = rootView.findViewById(R.id.platform_library_placeholder)

        favoriteButton = rootView.findViewById(R.id.platform_library_favorite_button)
        pinButton = rootView.findViewById(R.id.platform_library_pin_button)
        recentButton = rootView.findViewById(R.id.platform_library_recent_button)
        newlyButton = rootView.findViewById(R.id.platform_library_newly_button)

        detailButton = rootView.findViewById(R.id.platform_library_detail_button)
        gridViewButton = rootView.findViewById(R.id.platform_library_grid_view_button)

        editButton = rootView.findViewById(R.id.platform_library_edit_button)

        // A recreated view starts with an empty list. The allPlayableItems observer below refills
        // it and restores the stored selection.
        playableItemList.clear()

        // Same kiosk handling as onKioskMode, applied to the freshly inflated views.
        editButton.visibility = if (isKioskMode) View.GONE else View.VISIBLE

        gridViewButton.nextFocusRightId =
            (if (isKioskMode) playButton else editButton).id
        if (isKioskMode) {
            val layoutParams = gridViewButton.layoutParams as ChipGroup.LayoutParams
            chipGroup.children.forEach {
                if (it == editButton) {
                    chipGroup.removeView(it)
                }
            }
            layoutParams.setMarginEnd(dpToPxConverter.convert(8.0f).toInt())
            gridViewButton.layoutParams = layoutParams
        }

        // The list uses the cycling layout manager from DaijishouRecyclerView.
        platformLibraryListRecyclerView.layoutManager =
            DaijishouCycleLinearLayoutManager(requireContext())
        platformLibraryListRecyclerView.adapter = platformLibraryListRecyclerViewAdapter
        // With no item animator, the frequent notifyItemChanged calls rebind rows directly,
        // without change animations.
        platformLibraryListRecyclerView.itemAnimator = null

        // Chip typefaces: play is bold italic, favorite and pin are bold, and the other chips use
        // the shared weight-750 typeface.
        playButton.setTypeface(null, Typeface.BOLD_ITALIC)

        favoriteButton.setTypeface(null, Typeface.BOLD)
        pinButton.setTypeface(null, Typeface.BOLD)
        recentButton.setTypeface(typeface)
        newlyButton.setTypeface(typeface)
        detailButton.setTypeface(typeface)
        gridViewButton.setTypeface(typeface)
        editButton.setTypeface(typeface)

        // Up from any chip goes to the preview layout, whose click and long-click are handled
        // below.
        playButton.nextFocusUpId = backgroundSetLayout.id
        favoriteButton.nextFocusUpId = backgroundSetLayout.id
        pinButton.nextFocusUpId = backgroundSetLayout.id
        recentButton.nextFocusUpId = backgroundSetLayout.id
        newlyButton.nextFocusUpId = backgroundSetLayout.id
        detailButton.nextFocusUpId = backgroundSetLayout.id
        gridViewButton.nextFocusUpId = backgroundSetLayout.id
        editButton.nextFocusUpId = backgroundSetLayout.id

        // Every focusable control here grows to 1.03x on focus and shrinks back on blur, the same
        // as list rows in the adapter.
        backgroundSetLayout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }

        playButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        favoriteButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        pinButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        recentButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        newlyButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        detailButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        gridViewButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }
        editButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.scaleView(v, 1.0f, 1.03f)
            } else {
                Utils.scaleView(v, 1.03f, 1.0f)
            }
        }

        // A click cycles the preview aspect-ratio mode, redraws the preview for the new mode and
        // reports the new mode both as a tip and as a toast.
        backgroundSetLayout.setOnClickListener {
            val newMode = libraryViewModel.togglePreviewAspectRatioMode()
            refreshPreview()
            // Only modes 0, 1 and 2 assign a message.
            lateinit var toastMessage: String
            when (newMode) {
                0 -> toastMessage = setPreviewToBoxArtString
                1 -> toastMessage = setPreviewToSnapshotString
                2 -> toastMessage = setPreviewToTitleString
            }
            model.setTips(toastMessage)
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
        }

        // A long press on the preview opens the same detail dialog as the detail chip, and
        // returning true consumes the event.
        backgroundSetLayout.setOnLongClickListener {
            selectedPlayableItemEntity?.let { entity ->
                PlayableItemDetailDialogFragment.newInstance(entity)
                    .show(parentFragmentManager, "playable_item_detail")
            }
            true
        }

        playButton.setOnClickListener {
            selectedPlayableItemEntity?.let { entity ->
                daijishouLibrary.play(requireActivity(), entity)
            }
        }

        // The chip's icon and label are not changed here. They change when the edited item comes
        // back through allPlayableItems and refreshPlayableItems calls refreshPlayableItemEntity
        // for the selected row.
        favoriteButton.setOnClickListener {
            selectedPlayableItemEntity?.let { entity ->
                daijishouLibrary.toggleIsPlayableItemFavorite(entity)
            }
        }

        // Toggles the pinned state of the selected item: it asks widgetManager to create a
        // pin-and-play widget, or to remove it, and refreshes the chip from the completion
        // callback as well as right away.
        pinButton.setOnClickListener {
            val entity = selectedPlayableItemEntity ?: return@setOnClickListener
            if (mergePlayableItemsPreference) {
                if (!pinAndPlayWidget.isPlayableItemIdsInAPinAndPlayWidget(entity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds)) {
                    // Creation always passes the item's own id, while the removal below passes the
                    // merged primary ids, matching the merged check.
                    widgetManager.requestWidgetInstanceCreation(
                        requireActivity() as AppCompatActivity,
                        PinAndPlayWidgetBuilder::class.java,
                        entity.id
                    ) { refreshPinButton() }
                } else {
                    widgetManager.requestWidgetInstanceRemoval(
                        requireActivity() as AppCompatActivity,
                        PinAndPlayWidgetBuilder::class.java,
                        entity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds
                    ) { refreshPinButton() }
                }
            } else {
                if (!pinAndPlayWidget.isPlayableItemIdInAPinAndPlayWidget(entity.id)) {
                    widgetManager.requestWidgetInstanceCreation(
                        requireActivity() as AppCompatActivity,
                        PinAndPlayWidgetBuilder::class.java,
                        entity.id
                    ) { refreshPinButton() }
                } else {
                    widgetManager.requestWidgetInstanceRemoval(
                        requireActivity() as AppCompatActivity,
                        PinAndPlayWidgetBuilder::class.java,
                        entity.id
                    ) { refreshPinButton() }
                }
            }
            // Updates the chip at once, before the callbacks above report back.
            refreshPinButton()
        }

        detailButton.setOnClickListener {
            selectedPlayableItemEntity?.let { entity ->
                PlayableItemDetailDialogFragment.newInstance(entity)
                    .show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
            }
        }

        gridViewButton.setOnClickListener {
            toggleViewMode()
        }

        editButton.setOnClickListener {
            selectedPlayableItemEntity?.let { entity ->
                daijishouLibrary.editPlayableItem(requireActivity(), entity)
            }
        }

        // On each selection: shows the row's uppercased first letter (a space for an empty name)
        // together with the position tip, refreshes the detail panel and saves the position under
        // "<platformId>_selected_position" for updateAll to restore.
        platformLibraryListRecyclerViewAdapter.onItemSelectListener = { _, position, _, item ->
            val tips = String.format(
                selectedLetterFormatString,
                item.name.uppercase().firstOrNull() ?: ' '
            ) + " " + String.format(
                tipsFormatString,
                platformEntity?.shortname?.uppercase(),
                position + 1,
                platformLibraryListRecyclerViewAdapter.itemCount
            )
            model.setTips(tips)
            refreshPlayableItemEntity(item, position)
            preferences.edit()
                .putInt("${platformId}_selected_position", position)
                .apply()
        }

        // A plain click plays the item directly, without using selectedPlayableItemEntity.
        platformLibraryListRecyclerViewAdapter.onItemClickListener = { _, _, _, item ->
            daijishouLibrary.play(requireActivity(), item)
        }

        // A long click opens the detail dialog and returns true to consume the event.
        platformLibraryListRecyclerViewAdapter.onItemLongClickListener = { _, _, _, item ->
            PlayableItemDetailDialogFragment.newInstance(item)
                .show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
            true
        }

        // When title prettifying changes, the detail title is redone with the same merged-or-own
        // name rule, and every row is rebound so list titles follow.
        SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.PRETTIFY_TITLES.key,
            BooleanPreference.PRETTIFY_TITLES.defaultValue
        ).observe(viewLifecycleOwner) { _ ->
            selectedPlayableItemEntity?.let {
                titleTextView.text = daijishouLibrary.prettifyTitleWithPreferences(
                    if (mergePlayableItemsPreference) it.mergedInfo.mergedName else it.name
                )
            }
            // Every row's title goes through prettifyTitleWithPreferences, so the whole list is
            // rebound.
            platformLibraryListRecyclerViewAdapter.notifyDataSetChanged()
        }

        // onBind reads SHOW_RECENT_INDICATORS on every bind, so a full rebind is enough to apply a
        // change.
        SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.SHOW_RECENT_INDICATORS.key,
            BooleanPreference.SHOW_RECENT_INDICATORS.defaultValue
        ).observe(viewLifecycleOwner) {
            platformLibraryListRecyclerViewAdapter.notifyDataSetChanged()
        }

        // Forcing the wallpaper hides both background views. A later setBackground call can still
        // show the gradient again, but only while the setting is off.
        SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.FORCE_SET_WALLPAPER_FOR_ALL.key,
            BooleanPreference.FORCE_SET_WALLPAPER_FOR_ALL.defaultValue
        ).observe(viewLifecycleOwner) { shouldForceSetWallpaper ->
            backgroundImageView.visibility =
                if (shouldForceSetWallpaper) View.GONE else View.VISIBLE
            backgroundGradientImageView.visibility =
                if (shouldForceSetWallpaper) View.GONE else View.VISIBLE
        }

        // Updates changed items in place while every id is still present, otherwise rebuilds the whole list.
        fun refreshPlayableItems(playableItems: List<PlayableItemEntity>) {
            // Replaces the whole list and rebuilds the letter index. For each run of rows sharing
            // a first letter it stores the run's start, and a letter that comes back later is
            // overwritten by its later run. Example: apple, Avocado, banana, Cherry gives A→0,
            // B→2, C→3.
            fun updateAll(list: List<PlayableItemEntity>) {
                playableItemList.clear()
                playableItemList.addAll(list)
                playableItemCharacterIndexingHashmap.clear()
                var lastIndexedCharacter: Char? = null
                // Merged names are used only for rows that have a disjoint-set primary id while
                // merging is on, so the letters match what the rows display.
                list.forEachIndexed { i, playableItemEntity ->
                    val playableItemName =
                        if (playableItemEntity.disjointSetPrimaryPlayableItemId != null && mergePlayableItemsPreference)
                            playableItemEntity.mergedInfo.mergedName else playableItemEntity.name
                    // Rows with empty names get no index entry and do not break the current run.
                    if (playableItemName.isNotEmpty()) {
                        val firstCharacter = playableItemName.uppercase()[0]
                        if (lastIndexedCharacter == null || lastIndexedCharacter != firstCharacter) {
                            lastIndexedCharacter = firstCharacter
                            playableItemCharacterIndexingHashmap[firstCharacter] = i
                        }
                    }
                }
                platformLibraryListRecyclerViewAdapter.notifyDataSetChanged()
                // With an empty list no selection is restored, so selectedPlayableItemEntity and
                // the panel keep their last values.
                if (list.isEmpty()) {
                    return
                }
                // Clamps the stored position to the new list: a saved 50 with 30 rows selects row
                // 29, and a missing key selects row 0.
                val selectedPosition = min(
                    list.size - 1,
                    preferences.getInt("${platformId}_selected_position", 0)
                )
                platformLibraryListRecyclerViewAdapter.selectPosition(selectedPosition)
                platformLibraryListRecyclerViewAdapter.notifyItemChanged(selectedPosition)
                // Scrolls to three rows before the selection, so some context shows above it.
                // max(0, …) covers selections 0 to 2.
                platformLibraryListRecyclerView.scrollToPosition(max(0, selectedPosition - 3))
            }

            // Merging happens before the size comparison, so the comparison and the in-place path
            // work on rows as they will be shown.
            val list = if (mergePlayableItemsPreference)
                daijishouLibrary.getMergedPlayableItems(*playableItems.toTypedArray()) else playableItems
            // With equal sizes, each incoming row is matched by id against the current rows. Rows
            // that changed are replaced in place and rebound, and the panel is refreshed when the
            // changed row is selected. Example: old ids [1, 2, 3] against new [1, 2, 4] reaches id
            // 4, finds no match and rebuilds everything.
            if (list.size == playableItemList.size) {
                for (entity in list) {
                    var found = false
                    for ((i, oldEntity) in playableItemList.withIndex()) {
                        if (entity.id == oldEntity.id) {
                            if (entity != oldEntity) {
                                playableItemList[i] = entity
                                platformLibraryListRecyclerViewAdapter.notifyItemChanged(i)
                                // Keeps the detail panel in step when the selected row's data
                                // changes, such as after a favorite toggle.
                                if (i == platformLibraryListRecyclerViewAdapter.selectedPosition) {
                                    refreshPlayableItemEntity(entity, i)
                                }
                            }
                            found = true
                        }
                    }
                    // Any incoming id not already present means membership changed. Rows patched
                    // so far are discarded by the full rebuild, and the function returns so the
                    // outer loop stops.
                    if (!found) {
                        updateAll(list)
                        lockToggleViewMode = false
                        return
                    }
                }
                // Every exit path clears the toggle lock, including the case where nothing
                // changed.
                lockToggleViewMode = false
                return
            }
            // A different size always means a full rebuild, which also re-applies the saved
            // selection.
            updateAll(list)
            lockToggleViewMode = false
        }

        // Holds the last merge setting that was handled. The observer below rebuilds only on a
        // real change, which skips an emission that repeats the setting the list was already built
        // with.
        var isMergeEnabled = mergePlayableItemsPreference
        SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
            BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
        ).observe(viewLifecycleOwner) { shouldMerge ->
            if (isMergeEnabled == shouldMerge) return@observe
            // Rebuilds from the view model's current items. Rows are merged or unmerged inside
            // refreshPlayableItems, and the sizes then usually differ, which forces a full
            // rebuild.
            isMergeEnabled = shouldMerge
            refreshPlayableItems(
                libraryViewModel.allPlayableItems.value ?: emptyList()
            )
        }

        // Saved before the observer can change it, so turning pure dark off can restore the
        // layout's own alpha.
        val initialBackgroundImageViewAlpha = backgroundImageView.alpha
        SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            "use_pure_dark_theme",
            false
        ).observe(viewLifecycleOwner) { shouldUsePureDarkTheme ->
            if (PlaidColorUtils.isDarkTheme(requireContext())) {
                // The override applies only while the app is in a dark theme. In a light theme the
                // alpha is never changed here.
                if (shouldUsePureDarkTheme) {
                    backgroundImageView.alpha = 0.225f
                } else {
                    backgroundImageView.alpha = initialBackgroundImageViewAlpha
                }
            }
        }

        // The main data path: every emitted list goes through refreshPlayableItems.
        libraryViewModel.allPlayableItems
            .observe(viewLifecycleOwner) { list ->
                refreshPlayableItems(list)
            }

        // Each platform emission records the entity, resolves both aspect ratios (custom strings,
        // or the resource arrays indexed by id), shows the platform tip and refreshes the preview
        // so the new ratios are used. Null emissions are ignored.
        daijishouLibrary.getPlatformById(platformId)
            .observe(viewLifecycleOwner) {
                if (it == null) return@observe
                platformEntity = it
                screenAspectRatio = if (it.useCustomScreenAspectRatio)
                    it.customScreenAspectRatio else screenAspectRatioList[it.screenAspectRatioId]
                boxArtAspectRatio = if (it.useCustomBoxArtAspectRatio)
                    it.customBoxArtAspectRatio else boxArtAspectRatioList[it.boxArtAspectRatioId]
                val newTips = String.format(platformFormatString, it.shortname.uppercase())
                model.setTips(newTips)
                refreshPreview()
            }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment puts focus on the list, so D-pad input goes to the rows and
        // not to a chip.
        platformLibraryListRecyclerView.requestFocus()
        platformEntity?.let { model.setTips(it.shortname.uppercase() + " platform") }
    }

    /**
     * Binds rows from the given list. For the selected row it swaps in the primary-colored rounded
     * background and on-primary tints, and it restores each row's original colors when it is
     * unselected.
     */
    inner class PlatformLibraryListAdapter(
        playableItemEntityList: List<PlayableItemEntity>,
        private val RIGHT_FOCUS_ID: Int
    ) :
        DaijishouRecyclerView.Adapter<PlayableItemEntity>(playableItemEntityList, true) {
        /**
         * A single TypedValue is reused for both theme lookups in init. Each lookup's result is
         * copied out before the next one runs.
         */
        private val typedValue = TypedValue()
        private val theme: Resources.Theme = requireContext().theme
        /**
         * One drawable shared by all view holders. It works because it is only set as the
         * background of the currently selected row.
         */
        private val shape = GradientDrawable()
        private val colorPrimary: Int
        private val colorOnPrimary: Int

        /**
         * Both colors are read from the TypedValue's data field. The rounded background gets a 6
         * dp corner radius and colorPrimary as its fill.
         */
        init {
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            colorPrimary = typedValue.data

            theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true)
            colorOnPrimary = typedValue.data

            shape.cornerRadius = dpToPxConverter.convert(6.0f).toFloat()
            shape.setColor(colorPrimary)
        }

        /**
         * Every row uses the same layout, so viewType is ignored.
         */
        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(
                        R.layout.list_item_platform_library_playable_item,
                        viewGroup,
                        false
                    )
            )
        }

        /**
         * Caches the row's child views and their original colors at construction, so onUnselect
         * can put back exactly what the layout defined.
         */
        inner class ViewHolder(itemView: View) :
            DaijishouRecyclerView.Adapter<PlayableItemEntity>.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(
                R.id.platform_library_list_item_text_view
            )
            private val recentImageView: ImageView = itemView.findViewById(
                R.id.platform_library_list_item_recent_image_view
            )
            private val favoriteImageView: ImageView = itemView.findViewById(
                R.id.platform_library_list_item_favorite_image_view
            )
            private val newlyImageView: ImageView = itemView.findViewById(
                R.id.platform_library_list_item_newly_image_view
            )
            private val layout: ConstraintLayout = itemView.findViewById(
                R.id.platform_library_list_item_constraint_layout
            )

            /**
             * The non-null assertions below require the row layout to give all three icons a tint
             * list.
             */
            private val textColorsBackup: ColorStateList = textView.textColors
            private var favoriteImageTintBackup: ColorStateList = favoriteImageView.imageTintList!!
            private var newlyImageTintBackup: ColorStateList = newlyImageView.imageTintList!!
            private var recentImageTintBackup: ColorStateList = recentImageView.imageTintList!!

            /**
             * Sets the title and icon visibility from the merged or the plain fields, matching the
             * detail panel. Both cutoffs come from the bind time: newly when added at or after now
             * minus the newly duration; recent only with a last-played time no older than now
             * minus the recent duration.
             */
            override fun onBind(position: Int, item: PlayableItemEntity) {
                val now = System.currentTimeMillis()
                val recentTimestamp =
                    now - Constants.recentDurationDefinition.inWholeMilliseconds
                val newlyTimestamp =
                    now - Constants.newlyDurationDefinition.inWholeMilliseconds
                if (mergePlayableItemsPreference) {
                    textView.text = daijishouLibrary.prettifyTitleWithPreferences(item.mergedInfo.mergedName)
                    favoriteImageView.visibility =
                        if (item.mergedInfo.mergedIsFavorite) View.VISIBLE else View.GONE
                    newlyImageView.visibility =
                        if (item.mergedInfo.mergedAddedDateTimestamp.time >= newlyTimestamp) View.VISIBLE else View.GONE
                    if (defaultSharedPreferences.getBoolean(
                            BooleanPreference.SHOW_RECENT_INDICATORS.key,
                            BooleanPreference.SHOW_RECENT_INDICATORS.defaultValue
                        )
                    ) {
                        // The != false form hides the icon both for a null timestamp (null !=
                        // false is true) and for an old one (true != false). Only a time at or
                        // after the cutoff gives false, which shows it.
                        recentImageView.visibility =
                            if (item.mergedInfo.mergedLastPlayedTimestamp?.let { it.time < recentTimestamp } != false) View.GONE else View.VISIBLE
                    } else {
                        // The icon is written only when it is not already GONE, so rows that are
                        // rebound often do not set it again.
                        if (recentImageView.visibility != View.GONE) {
                            recentImageView.visibility = View.GONE
                        }
                    }
                } else {
                    textView.text = daijishouLibrary.prettifyTitleWithPreferences(item.name)
                    favoriteImageView.visibility =
                        if (item.isFavorite) View.VISIBLE else View.GONE
                    newlyImageView.visibility =
                        if (item.addedDateTimestamp.time >= newlyTimestamp) View.VISIBLE else View.GONE
                    if (defaultSharedPreferences.getBoolean(
                            BooleanPreference.SHOW_RECENT_INDICATORS.key,
                            BooleanPreference.SHOW_RECENT_INDICATORS.defaultValue
                        )
                    ) {
                        recentImageView.visibility =
                            if (item.lastPlayedTimestamp?.let { it.time < recentTimestamp } != false) View.GONE else View.VISIBLE
                    } else {
                        if (recentImageView.visibility != View.GONE) {
                            recentImageView.visibility = View.GONE
                        }
                    }
                }
            }

            /**
             * Highlights the row: shared primary background, on-primary text and icon tints, full
             * opacity and bold text.
             */
            override fun onSelect() {
                super.onSelect()
                layout.background = shape
                textView.setTextColor(colorOnPrimary)
                textView.alpha = 1.0f
                // Each tint list covers only the enabled state.
                favoriteImageView.imageTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(colorOnPrimary)
                )
                newlyImageView.imageTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(colorOnPrimary)
                )
                recentImageView.imageTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(colorOnPrimary)
                )
                textView.setTypeface(null, Typeface.BOLD)
                // Puts the title TextView in the selected state, which a marquee-ellipsized
                // TextView needs before it scrolls.
                textView.isSelected = true
                // Pressing right from the selected row moves focus to the play chip, whose id was
                // given to the adapter.
                itemView.nextFocusRightId = RIGHT_FOCUS_ID
            }

            /**
             * Undoes onSelect using the backups taken at construction.
             */
            override fun onUnselect() {
                super.onUnselect()
                layout.background = null
                textView.setTextColor(textColorsBackup)
                // Unselected rows are dimmed to 60% so the selected row stands out.
                textView.alpha = 0.6f
                favoriteImageView.imageTintList = favoriteImageTintBackup
                newlyImageView.imageTintList = newlyImageTintBackup
                recentImageView.imageTintList = recentImageTintBackup
                textView.setTypeface(null, Typeface.NORMAL)
                textView.isSelected = false
            }

            /**
             * Only scales the row up and returns true. Playing the item is handled by the
             * adapter's onItemClickListener.
             */
            override fun onClick(): Boolean {
                Utils.scaleView(itemView, 1.0f, 1.03f)
                return true
            }

            override fun onFocus() {
                super.onFocus()
                Utils.scaleView(itemView, 1.0f, 1.03f)
            }

            /**
             * The row scales back down only when it still has a valid adapter position.
             */
            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                if (isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(itemView, 1.03f, 1.0f)
                }
            }
        }
    }
}
