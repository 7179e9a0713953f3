/*
 * Shows one platform's playable items as a grid, under a row of filter chips (all items, recent,
 * favorite, newly added) that is followed by one chip per visible genre, and lets a gamepad or
 * remote move through both. filterMode holds the active filter (0 all, 1 favorite, 2 recent, 3
 * newly added, 4 genre). The hotkey, back and refresh paths all read it, and every chip click sets
 * it before calling refreshPlayableItems, which runs the reload in lifecycleScope on the IO
 * dispatcher. updateEntireList refills playableItemEntityList, the list given to the adapter when
 * it is created, rebuilds the first-letter index used for letter hopping, and restores the saved
 * position in mode 0. LiveData observers registered in onCreateView reload or restyle the grid
 * when the library, the merge preference, the platform or the genre list changes. They use the
 * strings, colors and platformId that onCreate fills first.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.cache.CachedBitmapLoader
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouGridLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.LibraryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class PlatformLibraryGridViewNavFragment: PlatformNavFragment() {
    internal val libraryViewModel: LibraryViewModel by activityViewModels()
    internal val model: DaijishouViewModel by activityViewModels()
    /**
     * Stays -1 until onCreate copies the selected platform id from the shared LibraryViewModel; it
     * keys the saved grid position and every platform and genre query made here.
     */
    internal var platformId = -1L
    /**
     * 0 all items, 1 favorites, 2 recently played, 3 newly added, 4 a single genre named by
     * currentGenreId; fragment arguments can only preset 0 to 3.
     */
    internal var filterMode = 0
    internal val playableItemEntityList = mutableListOf<PlayableItemEntity>()
    /**
     * Maps each upper-cased first character to the list index where its run of items begins; being
     * a sorted map, its keys come out in character order, so hops step through letters in order.
     * Filled only in filter mode 0.
     */
    private val playableItemCharacterIndexingHashmap = sortedMapOf<Char, Int>()
    private var platformEntity: PlatformEntity? = null
    /**
     * Set when a back press starts a smooth scroll to the top and cleared when the grid goes idle,
     * so a second press during that scroll skips the animation and jumps straight to the top.
     */
    private var scrollingOnBackPressed = false
    /**
     * Index in chipGroup of the filter chip whose right-focus neighbour is linked to the genre
     * row; values below zero skip that linking.
     */
    internal var lastVisibleChipIndex = -1
    /**
     * Genre chips are kept across genre-list updates, so a genre that reappears reuses its Chip
     * and its click listener.
     */
    private val genreIdToChipHashMap = HashMap<String, Chip>()
    private var colorPrimary = -1
    private var colorOnPrimary = -1
    private lateinit var chipColorStateList: ColorStateList
    /**
     * An untouched Chip whose default background and text colors are copied back onto a chip when
     * it stops being selected.
     */
    private lateinit var backupChip: Chip
    /**
     * Comes from the fromOnPageSelected argument; the first refresh outside mode 0 consumes it to
     * focus the selected chip instead of clearing the grid selection.
     */
    private var filterModeRequestFromOnPageSelected = false
    var currentGenreId: String? = null
    internal  var genreIds: List<String> = listOf()
    private lateinit var boxArtAspectRatioList: List<String>
    /**
     * The lock and timestamps throttle repeated input: letter hops and genre switches need 45 ms
     * between them, view-mode toggles 360 ms.
     */
    private var hopToNextItemLock = false
    private var lastHopToNextItemTimeMillis = System.currentTimeMillis()
    private var lastToggleViewModeTimeMillis = System.currentTimeMillis()
    private var lastToggleGenreTimeMillis = System.currentTimeMillis()
    /**
     * While true, toggleViewMode does nothing.
     */
    internal var lockToggleViewMode = true

    /**
     * Box-art ratio written as width:height, e.g. 3:4; it is split on the colon to size both the
     * item cells and the grid columns.
     */
    internal var boxArtAspectRatio = "1:1"

    private lateinit var selectedLetterFormatString: String

    private lateinit var titleLayout: ConstraintLayout
    private lateinit var titleTextView: TextView
    internal lateinit var horizontalScrollView: HorizontalScrollView
    internal lateinit var emptyLayout: LinearLayout
    internal lateinit var platformLibraryGridRecyclerView: RecyclerView
    internal lateinit var platformLibraryGridRecyclerViewAdapter: PlatformLibraryGridAdapter
    private lateinit var gridLayoutManager: DaijishouGridLayoutManager
    internal lateinit var chipGroup: ChipGroup
    private lateinit var dividerView: View
    private lateinit var genresChipGroup: ChipGroup
    internal var selectedChip: Chip? = null
    internal lateinit var listViewButton: Chip
    internal lateinit var itemCountButton: Chip
    internal lateinit var recentPlayedButton: Chip
    internal lateinit var favoriteButton: Chip
    internal lateinit var newlyAddedButton: Chip

    private lateinit var platformString: String
    private lateinit var platformFormatString: String
    internal lateinit var itemCountFormatString: String
    internal lateinit var favoriteFormatString: String
    internal lateinit var recentFormatString: String
    internal lateinit var newFormatString: String

    /**
     * Read from the default shared preferences on every access, so each caller sees the current
     * setting.
     */
    internal val mergePlayableItemsPreference: Boolean
        get() = this.defaultSharedPreferences.getBoolean(
                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
        )

    /**
     * Handled hotkeys return true even when nothing moved; an unknown hotkey, or a genre switch
     * within 45 ms of the previous one, returns false.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        when(hotkeyCode) {
            // previous letter section or genre
            2 -> {
                when(filterMode) {
                    0 -> {
                        // The letter hop only runs in mode 0; in filter modes 1 to 3 the key is
                        // consumed without effect.
                        hopToNextItemByFirstCharacter(-1)
                    }
                    4 -> {
                        // genres
                        val currentSystemTimeMillis = System.currentTimeMillis()
                        if((currentSystemTimeMillis - lastToggleGenreTimeMillis) < 45) {
                            return false
                        }
                        lastToggleGenreTimeMillis = currentSystemTimeMillis
                        // With no chip selected the first genre chip is picked; clicking it runs
                        // that chip's listener, which sets mode 4 and reloads the grid.
                        if(selectedChip == null) {
                            if(genresChipGroup.childCount > 0) {
                                genresChipGroup.children.elementAt(0).performClick()
                            }
                        } else {
                            val index = genresChipGroup.indexOfChild(selectedChip)
                            // Wraps from the first chip to the last: with 5 chips, index 0 gives 4
                            // and index 3 gives 2.
                            val previousIndex = if(index == 0) {
                                genresChipGroup.childCount - 1
                            } else {
                                (index - 1) % genresChipGroup.childCount
                            }
                            genresChipGroup.children.elementAt(previousIndex).performClick()
                        }
                    }
                }
                return true
            }
            // next letter section or genre
            1 -> {
                when(filterMode) {
                    0 -> {
                        hopToNextItemByFirstCharacter(1)
                    }
                    4 -> {
                        // genres
                        val currentSystemTimeMillis = System.currentTimeMillis()
                        if((currentSystemTimeMillis - lastToggleGenreTimeMillis) < 45) {
                            return false
                        }
                        lastToggleGenreTimeMillis = currentSystemTimeMillis
                        if(selectedChip == null) {
                            if(genresChipGroup.childCount > 0) {
                                genresChipGroup.children.elementAt(0).performClick()
                            }
                        } else {
                            val index = genresChipGroup.indexOfChild(selectedChip)
                            // Wraps forward: with 5 chips, index 4 gives (4 + 1) % 5 = 0.
                            genresChipGroup.children.elementAt((index+1) % genresChipGroup.childCount).performClick()
                        }
                    }
                }
                return true
            }
            // toggle view mode
            3 -> {
                toggleViewMode()
                return true
            }
            // open the details dialog of the selected item
            4 -> {
                // Only a holder that has focus and a valid adapter position gets the long click,
                // which is the same action that opens the item's detail dialog through
                // onItemLongClickListener.
                val vh = platformLibraryGridRecyclerViewAdapter.selectedViewHolder
                if(vh != null) {
                    if(vh.itemView.isFocused) {
                        if(vh.absoluteAdapterPosition >= 0) {
                            vh.itemView.performLongClick()
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * In mode 0, back presses are absorbed into scrolling the chip row home and focusing the
     * title. Other modes go in stages: first scroll the grid up, then focus the selected chip,
     * then switch back to all items.
     */
    override fun onBackPressed(): Boolean {
        super.onBackPressed()

        when(filterMode) {
            0 -> {
                if(titleLayout.isFocused) {
                    return true
                } else {
                    // Returns true only when the title already has focus or the request to focus
                    // it failed.
                    horizontalScrollView.smoothScrollTo(0,0)
                    titleLayout.requestFocus()
                    return !titleLayout.isFocused
                }
            } else -> {
                // Starts a smooth scroll to the top unless the grid is already at the top, or is
                // still settling from a scroll that an earlier back press started; in that case it
                // falls through to the instant jump below.
                if(!(scrollingOnBackPressed && platformLibraryGridRecyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING)
                        && platformLibraryGridRecyclerView.computeVerticalScrollOffset() != 0) {
                    scrollingOnBackPressed = true
                    selectedChip?.requestFocus()
                    // jump close to the top first so the smooth scroll stays short
                    if(gridLayoutManager.findFirstVisibleItemPosition() > 256) {
                        platformLibraryGridRecyclerView.scrollToPosition(128)
                        platformLibraryGridRecyclerView.smoothScrollToPosition(0)
                    } else {
                        platformLibraryGridRecyclerView.smoothScrollToPosition(0)
                    }
                    return false
                }
                // Second stage: snap to the top, then move focus to the selected chip. If the chip
                // cannot take focus, or already has it, clicking itemCountButton drops back to the
                // all-items filter.
                platformLibraryGridRecyclerView.scrollToPosition(0)
                val currentSelectedChip = selectedChip
                if(currentSelectedChip != null && !currentSelectedChip.isFocused) {
                    currentSelectedChip.requestFocus()
                    if(!currentSelectedChip.isFocused) {
                        itemCountButton.performClick()
                    }
                    return false
                }
                itemCountButton.performClick()
                return false
            }
        }
    }

    /*
        hopToNextItemByFirstCharacter: Selects the first item of the next (or previous) section,
        where sections are formed by the upper-cased first character of the item names.
     */
    private fun hopToNextItemByFirstCharacter (offset: Int) {
        // There is nothing to hop through until updateEntireList has built the index in mode 0.
        if(playableItemEntityList.isEmpty() || playableItemCharacterIndexingHashmap.isEmpty()) {
            return
        }
        val currentSystemTimeMillis = System.currentTimeMillis()
        // Calls are ignored while a hop is running or within 45 ms of the previous hop.
        if(hopToNextItemLock || (currentSystemTimeMillis - lastHopToNextItemTimeMillis) < 45) {
            return
        }
        lastHopToNextItemTimeMillis = currentSystemTimeMillis
        hopToNextItemLock = true
        // The hop starts from the item the adapter currently has selected.
        val playableItemEntityReference: PlayableItemEntity =
            playableItemEntityList[platformLibraryGridRecyclerViewAdapter.selectedPosition]
        val selectedCharacter =
            playableItemEntityReference.name
                .uppercase().firstOrNull()
        val indexingHashMapKeys = playableItemCharacterIndexingHashmap.keys.toList()
        val size = indexingHashMapKeys.size
        // Example: with keys [A, B, D] and a selected name "Bomb", the index is 1, so offset 1
        // picks D and offset -1 picks A. A character missing from the keys gives indexOf -1, so
        // offset 1 lands on the first key and offset -1 on the second to last. mod keeps the
        // result within 0 until size.
        val hopCharacter =
            indexingHashMapKeys[(indexingHashMapKeys.indexOf(selectedCharacter) + offset).mod(size)]
        val hopIndex = playableItemCharacterIndexingHashmap[hopCharacter] ?: 0
        // Selects and redraws the first item of the target section, then jumps the grid to it.
        platformLibraryGridRecyclerViewAdapter.selectPosition(hopIndex)
        platformLibraryGridRecyclerViewAdapter.notifyItemChanged(hopIndex)
        platformLibraryGridRecyclerView.scrollToPosition(
                hopIndex.coerceAtLeast(0)
        )
        hopToNextItemLock = false
    }

    /**
     * Stores view_mode 0 in the library preferences and navigates to the list view; calls within
     * 360 ms of the last toggle are dropped.
     */
    private fun toggleViewMode () {
        // lockToggleViewMode keeps the view mode from being toggled while it is set
        if(!lockToggleViewMode) {
            val currentSystemTimeMillis = System.currentTimeMillis()
            if((currentSystemTimeMillis - lastToggleViewModeTimeMillis) < 360) {
                return
            }
            lastToggleViewModeTimeMillis = currentSystemTimeMillis
            libraryViewModel.preferences.edit {
                this.putInt("view_mode", 0)
            }
            // The preference is written before the destination check, so it is saved even when no
            // navigation happens.
            val navController = this.findNavController()
            if(navController.currentDestination?.id != R.id.platformLibraryGridViewNavFragment) {
                // current fragment is not grid view so return directly
                return
            }
            navController.navigate(R.id.platformLibraryGridToPlatformLibraryListAction)
        }
    }

    /**
     * Format strings, theme colors and platformId are filled here because the listeners and
     * observers set up in onCreateView use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = requireContext()
        val typedValue = TypedValue()
        platformString = getString(R.string.platform)
        platformFormatString = getString(R.string.platform_format)
        itemCountFormatString = getString(R.string.items_count_format)
        favoriteFormatString = getString(R.string.favorite_format)
        recentFormatString = getString(R.string.recent_format)
        newFormatString = getString(R.string.new_format)
        selectedLetterFormatString = getString(R.string.selected_letter_formant)

        platformId = libraryViewModel.selectedPlatformId

        boxArtAspectRatioList = resources.getStringArray(R.array.box_art_aspect_ratio_array).toList()
        val theme = context.theme
        // resolveAttribute fills typedValue in place, so each data read must directly follow its
        // own resolve call.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        colorPrimary = typedValue.data
        theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true)
        colorOnPrimary = typedValue.data
        // A single entry for the enabled state, so a selected chip gets colorPrimary as its
        // background.
        chipColorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(colorPrimary)
        )
        backupChip = Chip(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val parentActivity: FragmentActivity = requireActivity()
        val context: Context = requireContext()
        val preferences = libraryViewModel.preferences

        val view: View =
                inflater.inflate(R.layout.fragment_platform_library_grid_view, container, false)

        // getInt gives 0 for a missing key, and a null arguments bundle gives null, which the
        // check below rejects. Only 0 to 3 are accepted, so genre mode 4 is reached only by a
        // genre chip click, which also sets currentGenreId.
        val requestedFilterMode = arguments?.getInt("filterMode")

        filterModeRequestFromOnPageSelected = arguments?.getBoolean("fromOnPageSelected") ?: false

        if(requestedFilterMode in listOf(0, 2, 1, 3)) {
            filterMode = requestedFilterMode!!
        }

        titleLayout = view.findViewById(R.id.platform_library_grid_title_layout)
        titleTextView = view.findViewById(R.id.platform_library_grid_title_text_view)
        horizontalScrollView = view.findViewById(R.id.platform_library_grid_horizontal_view)
        emptyLayout = view.findViewById(R.id.platform_library_grid_empty_layout)
        platformLibraryGridRecyclerView = view.findViewById(R.id.platform_library_grid_recycler_view)
        // The adapter is built on this fragment's playableItemEntityList, which updateEntireList
        // clears and refills before notifying it.
        platformLibraryGridRecyclerViewAdapter = PlatformLibraryGridAdapter(playableItemEntityList)
        gridLayoutManager =
                DaijishouGridLayoutManager(context, 120f, 8, 16f)
        chipGroup = view.findViewById(R.id.platform_library_grid_chip_group)
        dividerView = view.findViewById(R.id.platform_library_grid_divider)
        genresChipGroup = view.findViewById(R.id.platform_library_grid_genres_chip_group)
        listViewButton = view.findViewById(R.id.platform_library_list_view_button)
        itemCountButton = view.findViewById(R.id.platform_library_grid_items_count_button)
        recentPlayedButton = view.findViewById(R.id.platform_library_grid_recent_button)
        favoriteButton = view.findViewById(R.id.platform_library_grid_favorite_button)
        newlyAddedButton = view.findViewById(R.id.platform_library_grid_newly_button)

        // Drops items left from a previous view, so the grid starts empty until the first refresh.
        playableItemEntityList.clear()
        platformLibraryGridRecyclerView.layoutManager =
                gridLayoutManager
        platformLibraryGridRecyclerView.adapter = platformLibraryGridRecyclerViewAdapter
        // no item animations
        platformLibraryGridRecyclerView.itemAnimator = null

        // set Typeface for the filter chips
        listViewButton.typeface = typeface

        // With a null typeface, TextView falls back to the default typeface in the given style.
        itemCountButton.setTypeface(null, Typeface.BOLD)
        recentPlayedButton.setTypeface(null, Typeface.BOLD)
        favoriteButton.setTypeface(null, Typeface.BOLD)
        newlyAddedButton.setTypeface(null, Typeface.BOLD)

        // At the top of the grid the title acts as back. Otherwise it scrolls the grid home, and
        // also the chip row unless a genre is selected.
        titleLayout.setOnClickListener { v: View? ->
            if (platformLibraryGridRecyclerView.computeVerticalScrollOffset() == 0) {
                (parentActivity as MainActivity).onBackPressedCallback()
                return@setOnClickListener
            }
            if (filterMode != 4) {
                horizontalScrollView.smoothScrollTo(0, 0)
            }
            titleLayout.requestFocus()
            // jump close to the top first so the smooth scroll stays short
            if(gridLayoutManager.findFirstVisibleItemPosition() > 256) {
                platformLibraryGridRecyclerView.scrollToPosition(128)
                platformLibraryGridRecyclerView.smoothScrollToPosition(0)
            } else {
                platformLibraryGridRecyclerView.smoothScrollToPosition(0)
            }
        }

        // The list-view chip only works once lockToggleViewMode has been cleared.
        listViewButton.setOnClickListener { v: View? -> toggleViewMode() }

        // In mode 0 the selected position is saved under "<platformId>_selected_position" for
        // updateEntireList to restore; positions in filtered modes are not saved. Every selection
        // also passes the item to the shared view model's tips.
        platformLibraryGridRecyclerViewAdapter.onItemSelectListener = {
            _, position, _, _ ->
            if(filterMode == 0) {
                preferences
                        .edit {
                            this.putInt(
                                    "${platformId}_selected_position",
                                    position
                            )
                        }
            }
            model.setTipsForPlayableItem(playableItemEntityList[position])
        }
        // A click plays the item through the library, using the hosting activity.
        platformLibraryGridRecyclerViewAdapter.onItemClickListener = {
            _, _, _, playableItemEntity ->
            daijishouLibrary.play(parentActivity, playableItemEntity)
        }
        // Returning true marks the long click as consumed.
        platformLibraryGridRecyclerViewAdapter.onItemLongClickListener = {
            _, _, _, playableItemEntity ->
            val playableItemDetailDialogFragment: PlayableItemDetailDialogFragment =
                PlayableItemDetailDialogFragment.newInstance(playableItemEntity)
            playableItemDetailDialogFragment.show(
                this.parentFragmentManager,
                PlayableItemDetailDialogFragment::class.java.name
            )
            true
        }

        // Clears scrollingOnBackPressed once any scroll comes to rest, which re-arms the
        // smooth-scroll stage of onBackPressed.
        platformLibraryGridRecyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                    ) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollingOnBackPressed = false
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })

        // The count is filled asynchronously; the button keeps its layout text until it arrives.
        refreshCountingButtons(this)

        val libPreferences = libraryViewModel.preferences
        // Each filter button ignores a click on its own mode, removes the old chip highlight,
        // records itself as selectedChip, sets its mode and reloads from the full item list.
        itemCountButton.setOnClickListener {
            if (filterMode == 0) {
                return@setOnClickListener
            }
            clearSelectedChip(this)
            selectedChip = itemCountButton
            // Returning to all items also stores view_mode 1 and scrolls the chip row back to its
            // start; up-focus from the grid stays on the title set by clearSelectedChip.
            libraryViewModel.preferences.edit { this.putInt("view_mode", 1) }
            filterMode = 0
            refreshPlayableItems(
                    this, libPreferences, libraryViewModel.getAllPlayableItemsStatically()
            )
            horizontalScrollView.smoothScrollTo(0, 0)
        }
        recentPlayedButton.setOnClickListener {
            if (filterMode == 2) {
                return@setOnClickListener
            }
            clearSelectedChip(this)
            selectedChip = recentPlayedButton
            // Pressing up from the grid moves focus to the active filter chip.
            platformLibraryGridRecyclerView.nextFocusUpId = recentPlayedButton.id
            filterMode = 2
            refreshPlayableItems(
                    this,
                    libPreferences,
                    libraryViewModel.getAllPlayableItemsStatically()
            )
        }
        favoriteButton.setOnClickListener {
            if (filterMode == 1) {
                return@setOnClickListener
            }
            clearSelectedChip(this)
            selectedChip = favoriteButton
            platformLibraryGridRecyclerView.nextFocusUpId = favoriteButton.id
            filterMode = 1
            refreshPlayableItems(
                    this,
                    libPreferences,
                    libraryViewModel.getAllPlayableItemsStatically()
            )
        }
        newlyAddedButton.setOnClickListener {
            if (filterMode == 3) {
                return@setOnClickListener
            }
            clearSelectedChip(this)
            selectedChip = newlyAddedButton
            platformLibraryGridRecyclerView.nextFocusUpId = newlyAddedButton.id
            filterMode = 3
            refreshPlayableItems(
                    this,
                    libPreferences,
                    libraryViewModel.getAllPlayableItemsStatically()
            )
        }

        // Holds the last value seen; it is updated only when a different value arrives.
        var lastMergePlayableItemsPreference = mergePlayableItemsPreference
        SharedPreferenceBooleanLiveData(
                this.defaultSharedPreferences,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
        )
                .observe(viewLifecycleOwner) { newValue: Boolean ->
                    // reload the items only when the merge setting really changed
                    if (newValue != lastMergePlayableItemsPreference) {
                        lastMergePlayableItemsPreference = newValue
                        refreshPlayableItems(
                                this, libPreferences, libraryViewModel.getAllPlayableItemsStatically()
                        )
                    }
                }

        // Any change to the library reloads the grid; in genre mode the items come from the genre
        // query for currentGenreId instead of the full list.
        libraryViewModel.allPlayableItems.observe(viewLifecycleOwner) { _: List<PlayableItemEntity>? ->
            if(filterMode == 4) {
                refreshPlayableItems(this,
                        libPreferences,
                        daijishouLibrary.getPlayableItemIdsByPlatformIdGenreIdAndVisibilityStatically(platformId, currentGenreId!!)
                )
            } else {
                refreshPlayableItems(
                        this, libPreferences, libraryViewModel.getAllPlayableItemsStatically()
                )
            }
        }

        // Sets the title synchronously, before the platform LiveData below first delivers. Names
        // over 20 characters are replaced by the upper-cased short name, and Locale.ROOT keeps
        // that case mapping independent of the device language.
        val _platformEntity = daijishouLibrary.getPlatformByIdStatically(platformId)
        if (_platformEntity != null) {
            platformEntity = _platformEntity
            titleTextView.text =
                    if (_platformEntity.name.length > 20) _platformEntity.shortname.uppercase(Locale.ROOT) else _platformEntity.name
        }

        val platformEntityLiveData = daijishouLibrary.getPlatformById(platformId)
        platformEntityLiveData
                .observe(viewLifecycleOwner) { platformEntity: PlatformEntity? ->
                    if(platformEntity != null) {
                        this.platformEntity = platformEntity
                        // A null custom ratio falls back to 1:1; otherwise boxArtAspectRatioId
                        // indexes the box_art_aspect_ratio_array resource.
                        boxArtAspectRatio = if(platformEntity.useCustomBoxArtAspectRatio) {
                            platformEntity.customBoxArtAspectRatio ?: "1:1"
                        } else {
                            boxArtAspectRatioList[platformEntity.boxArtAspectRatioId]
                        }
                        platformLibraryGridRecyclerViewAdapter.dimensionRatio = boxArtAspectRatio
                        // The column width scales 120 dp by width over height, with 120 dp as the
                        // minimum: 16:9 gives about 213.3 dp, while 3:4 gives 90 dp and is raised
                        // to 120.
                        val ratios = boxArtAspectRatio.split(":")
                        val newTargetColumnWidth =
                            ((ratios[0].toFloat() * 120f) / ratios[1].toFloat()).coerceAtLeast(120f)
                        val gridLayoutManager =
                            (platformLibraryGridRecyclerView.layoutManager as DaijishouGridLayoutManager)
                        gridLayoutManager.updateTargetWidthDp(newTargetColumnWidth)
                        // The layout pass lets the layout manager apply the new column width.
                        platformLibraryGridRecyclerView.requestLayout()
                        titleTextView.text = if (platformEntity.name.length > 20) {
                            platformEntity.shortname.uppercase(Locale.ROOT)
                        } else {
                            platformEntity.name
                        }
                        // The tip shows the platform's short name, upper-cased, inside
                        // platformFormatString.
                        model.setTips(
                                String.format(
                                        platformFormatString,
                                        platformEntity.shortname.uppercase(Locale.ROOT)
                                )
                        )
                    }
                }

        // genres
        val showGenresInPlatformGridViewPreference =
                SharedPreferenceBooleanLiveData(
                        defaultSharedPreferences,
                        BooleanPreference.SHOW_GENRES_IN_PLATFORM_GRID_VIEW.key,
                        BooleanPreference.SHOW_GENRES_IN_PLATFORM_GRID_VIEW.defaultValue
                )
        // The divider and genre chips appear only when there is at least one genre and the
        // preference is on; the genre-list observer below applies the same rule when the list
        // changes.
        showGenresInPlatformGridViewPreference.observe(viewLifecycleOwner) {
            showGenresInPlatformGridView ->
            dividerView.visibility = if(genreIds.isNotEmpty() && showGenresInPlatformGridView) {
                View.VISIBLE
            } else {
                View.GONE
            }
            genresChipGroup.visibility = if(genreIds.isNotEmpty() && showGenresInPlatformGridView) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        daijishouLibrary.getGenreIdsByPlatformIdAndVisibility(platformId)
                .observe(viewLifecycleOwner) {
                    genreIds = it!!
                    val showGenresInPlatformGridView =
                            defaultSharedPreferences.getBoolean(
                                    BooleanPreference.SHOW_GENRES_IN_PLATFORM_GRID_VIEW.key,
                                    BooleanPreference.SHOW_GENRES_IN_PLATFORM_GRID_VIEW.defaultValue
                            )
                    // With genres hidden or absent, right-focus from the last visible filter chip
                    // goes to the list button.
                    if((genreIds.isEmpty() || (!showGenresInPlatformGridView)) && lastVisibleChipIndex >= 0) {
                        chipGroup.getChildAt(lastVisibleChipIndex).nextFocusRightId = listViewButton.id
                    }
                    // Rebuilds the row in the order of the emitted ids; cached chips are re-added
                    // rather than recreated.
                    genresChipGroup.removeAllViews()
                    var lastGenreChip: Chip? = null
                    var firstGenreChip: Chip? = null
                    dividerView.visibility = if(genreIds.isNotEmpty() && showGenresInPlatformGridView) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    for(genreId in it) {
                        val chip: Chip?
                        if(genreIdToChipHashMap[genreId] != null) {
                            chip = genreIdToChipHashMap[genreId]
                        } else {
                            chip = Chip(context)
                            // Genres without an entry in Genres.genres show the unknown_genre_name
                            // string.
                            val genreRepr: String = getString(
                                    Genres.genres[genreId]?.nameStringId ?: R.string.unknown_genre_name
                            )
                            chip.isFocusable = true
                            chip.tag = 1
                            chip.setEnsureMinTouchTargetSize(false)
                            chip.isAllCaps = true
                            chip.setChipStrokeColorResource(R.color.material_on_surface_stroke)
                            chip.text = genreRepr
                            chip.setTypeface(null, Typeface.BOLD_ITALIC)
                            // Clicking the already selected chip does nothing. Otherwise the
                            // highlight moves to this chip, the mode becomes 4 with this genre,
                            // and the grid reloads from the genre query.
                            chip.setOnClickListener {
                                if(selectedChip != chip) {
                                    val previousChip = selectedChip
                                    if(previousChip != null) {
                                        previousChip.chipBackgroundColor = backupChip.chipBackgroundColor
                                        previousChip.setTextColor(backupChip.textColors)
                                    }
                                    selectedChip = chip
                                    chip.chipBackgroundColor = chipColorStateList
                                    chip.setTextColor(colorOnPrimary)
                                    filterMode = 4
                                    currentGenreId = genreId
                                    platformLibraryGridRecyclerView.nextFocusUpId = chip.id
                                    refreshPlayableItems(
                                            this,
                                            libPreferences,
                                            daijishouLibrary.getPlayableItemIdsByPlatformIdGenreIdAndVisibilityStatically(
                                                    platformId,
                                                    genreId
                                            )
                                    )
                                    chip.requestFocus()
                                    model.setTips(
                                            genreRepr
                                    )
                                    // Scrolls the row so the chip starts 32 dp from the left edge.
                                    // The chip's left inside genresChipGroup is offset by the
                                    // filter chip group's width and both divider margins, with a
                                    // missing margin counted as 0. Example: left 200 px, group 600
                                    // px, margins 8 and 8 px, and 32 dp = 64 px give 752; the
                                    // result is never below 0.
                                    horizontalScrollView.smoothScrollTo(
                                            max(
                                                    0,
                                                    chip.left +
                                                            chipGroup.width +
                                                            (dividerView.layoutParams as? ViewGroup.MarginLayoutParams)
                                                                ?.leftMargin.let {
                                                                    if(it == null) {
                                                                        0
                                                                    } else {
                                                                        it
                                                                    }
                                                                } +
                                                            (dividerView.layoutParams as? ViewGroup.MarginLayoutParams)
                                                                ?.rightMargin.let {
                                                                    if(it == null) {
                                                                        0
                                                                    } else {
                                                                        it
                                                                    }
                                                                } -
                                                            dpToPxConverter.convert(32f)
                                            ),
                                            0
                                    )
                                }
                            }.also {
                                // Caches the chip as soon as its listener is set, so later
                                // emissions reuse it.
                                genreIdToChipHashMap[genreId] = chip
                            }
                        }
                        if (chip != null) {
                            // A View can have only one parent, so a reused chip is detached from
                            // wherever it still sits before addView.
                            if(chip.parent != null) {
                                (chip.parent as ViewGroup).removeView(chip)
                            }
                            // Up from any genre chip goes to tab_layout. A right id of -1 clears
                            // any wrap link a reused chip may still carry from being last in an
                            // earlier list.
                            chip.nextFocusUpId = R.id.tab_layout
                            chip.nextFocusRightId = -1
                            genresChipGroup.addView(chip)
                            if(firstGenreChip == null) {
                                firstGenreChip = chip
                            }
                            lastGenreChip = chip
                        }
                    }
                    genresChipGroup.visibility = if(genreIds.isNotEmpty() && showGenresInPlatformGridView) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Right from the last genre chip wraps around to the first.
                    lastGenreChip?.nextFocusRightId = firstGenreChip?.id ?: -1
                    if(lastVisibleChipIndex >= 0) {
                        // Links the filter row to the genre row: right from the last visible
                        // filter chip lands on the first genre chip, or on the list button when
                        // there are none.
                        chipGroup.getChildAt(lastVisibleChipIndex).nextFocusRightId = firstGenreChip?.id ?: listViewButton.id
                    }
                }

        return view
    }

    /**
     * Counts all playable items on the IO dispatcher and writes the number into itemCountButton
     * through its format string on the main thread.
     */
    private fun refreshCountingButtons(fragmentReference: PlatformLibraryGridViewNavFragment) {
        with(fragmentReference) {
            lifecycleScope.launch(Dispatchers.IO) {
                val itemCount = libraryViewModel.getAllPlayableItemsStatically().size
                withContext(Dispatchers.Main) {
                    itemCountButton.text = String.format(itemCountFormatString, itemCount)
                }
            }
        }
    }

    /**
     * Replaces the list contents with newData and resets the selection. Mode 0 restores the saved
     * position, clamped to the last index; other modes start at 0. Example: a saved 57 with 40
     * items gives 39; with no items the value is -1, and the final scroll clamps it to 0.
     */
    internal fun updateEntireList(fragment: PlatformLibraryGridViewNavFragment, preferences: SharedPreferences,  newData: List<PlayableItemEntity>) {
        with(fragment) {
            playableItemEntityList.clear()
            playableItemEntityList.addAll(newData)

            val selectedPosition =
                    if (filterMode == 0) {
                        min(
                                newData.size - 1,
                                preferences.getInt("${platformId}_selected_position", 0)
                        )
                    } else {
                        0
                    }
            // Focus is cleared before notifyDataSetChanged rebinds every holder.
            platformLibraryGridRecyclerView.clearFocus()
            platformLibraryGridRecyclerViewAdapter.notifyDataSetChanged()
            // The letter index is built only in mode 0. Items that have a primary id while merging
            // is on use their merged name, and empty names are skipped. Each character maps to the
            // index where its run starts, and a later run of the same character overwrites it.
            // Example: apple, Axe, bat give A→0 and B→2.
            if (filterMode == 0) {
                var currentCharacter: Char? = null
                with(playableItemCharacterIndexingHashmap) {
                    clear()
                    for(index in newData.indices) {
                        val name = (
                                if(newData[index].disjointSetPrimaryPlayableItemId != null && mergePlayableItemsPreference) {
                                    newData[index].mergedInfo.mergedName
                                } else {
                                    newData[index].name
                                }
                        ).uppercase()
                        if(name.isEmpty()) {
                            continue
                        }
                        if(currentCharacter == null || currentCharacter != name[0]) {
                            with(name[0]) {
                                currentCharacter = this
                                this@with.also {
                                    fragment.playableItemCharacterIndexingHashmap[it] = index
                                }
                            }
                        }
                    }
                }
                platformLibraryGridRecyclerViewAdapter.selectPosition(selectedPosition)
                platformLibraryGridRecyclerViewAdapter.notifyItemChanged(selectedPosition)
            } else {
                // Outside mode 0, the first refresh after a page-selected request focuses the
                // active chip; later refreshes clear the grid selection instead.
                if(filterModeRequestFromOnPageSelected) {
                    filterModeRequestFromOnPageSelected = false
                    selectedChip?.requestFocus()
                } else {
                    platformLibraryGridRecyclerViewAdapter.selectPosition(-1)
                }
            }
            // Puts the selected row 2 dp below the top edge of the grid.
            gridLayoutManager.scrollToPositionWithOffset(
                    selectedPosition.coerceAtLeast(0),
                    dpToPxConverter.convert(2f)
            )
        }
    }
    /**
     * Launches the reload in the fragment's lifecycleScope on the IO dispatcher, so the calling
     * thread does not wait and the work is cancelled with that scope.
     */
    internal fun refreshPlayableItems(
            fragmentReference: PlatformLibraryGridViewNavFragment,
            preferences: SharedPreferences,
            playableItems: List<PlayableItemEntity>
    ) {
        with(fragmentReference) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Filters by the current mode, then updates the views on the main thread.
                refreshPlayableItems(playableItems, preferences)
            }
        }
    }

    /**
     * Restores the selected chip's default colors, points up-focus from the grid back at the title
     * and leaves no chip selected.
     */
    private fun clearSelectedChip(fragment: PlatformLibraryGridViewNavFragment) {
        fragment.run {
            val previousChip = selectedChip
            if (previousChip != null) {
                previousChip.chipBackgroundColor = backupChip.chipBackgroundColor
                previousChip.setTextColor(backupChip.textColors)
            }
            platformLibraryGridRecyclerView.nextFocusUpId = titleLayout.id
            selectedChip = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * On resume, shows the selected platform's upper-cased short name from the shared LiveData as
     * a tip.
     */
    override fun onResume() {
        super.onResume()
        model.setTips(
            "${libraryViewModel.selectedPlatformEntityLiveData.value?.shortname?.uppercase()} platform"
        )
    }

    /**
     * Binds playable items to thumbnail cells. Each bind reads the display preferences again, so
     * changed settings show up on the next bind.
     */
    internal inner class PlatformLibraryGridAdapter(playableItemEntityList: List<PlayableItemEntity>) :
        DaijishouRecyclerView.Adapter<PlayableItemEntity>(playableItemEntityList, true) {
        private var textColorsBackup: ColorStateList? = null

        init {
            this.enforceSelectionInSelectableMode = false
        }

        /**
         * Width:height string applied to every bound cell; the platform observer sets it.
         */
        var dimensionRatio = "1:1"

        val cachedBitmapLoader: CachedBitmapLoader =
            this@PlatformLibraryGridViewNavFragment.daijishouLibrary.cachedBoxArtBitmapLoader


        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                    LayoutInflater.from(viewGroup.context)
                            .inflate(
                                    R.layout.grid_item_playable_item_thumbnail, viewGroup, false
                            )
            )
        }

        internal inner class ViewHolder(itemView: View) :
                DaijishouRecyclerView.Adapter<PlayableItemEntity>.ViewHolder(itemView) {
            var currentItem: PlayableItemEntity? = null
            private val textView: TextView = itemView.findViewById(R.id.playable_item_thumbnail_text_view)
            val platformTextView: TextView = itemView.findViewById(R.id.playable_item_platform_text_view)
            val imageView: ImageView = itemView.findViewById(R.id.playable_item_thumbnail_wallpaper)
            val placeholder: ImageView = itemView.findViewById(R.id.playable_item_thumbnail_placeholder)
            private val backgroundSet = itemView.findViewById<ConstraintLayout>(R.id.playable_item_thumbnail_background_set)

            /**
             * Focus grows the cell by 3 percent; onFocusClear shrinks it back only when the
             * adapter position is still valid.
             */
            override fun onFocus() {
                super.onFocus()
                Utils.scaleView(itemView, 1f, 1.03f)
            }

            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                if(isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(itemView, 1.03f, 1f)
                }
            }

            override fun onClick(): Boolean {
                Utils.scaleView(itemView, 1f, 1.03f)
                return true
            }

            override fun onBind(position: Int, item: PlayableItemEntity) {
                currentItem = item
                imageView.setImageBitmap(null) // clear the image left from the recycled item
                if(placeholder.visibility != View.VISIBLE) {
                    placeholder.visibility = View.VISIBLE
                }
                if(platformTextView.visibility != View.VISIBLE) {
                    platformTextView.visibility = View.VISIBLE
                }
                // Keeps the text colors of the first bound cell, once per adapter.
                if (textColorsBackup == null) {
                    textColorsBackup = textView.textColors
                }
                // Titles show unless HIDE_GAME_TITLES is set; with merging on, the merged name is
                // prettified instead of the item name.
                if (!this@PlatformLibraryGridViewNavFragment.defaultSharedPreferences
                        .getBoolean(BooleanPreference.HIDE_GAME_TITLES.key, BooleanPreference.HIDE_GAME_TITLES.defaultValue)
                ) {
                    textView.text = if (mergePlayableItemsPreference) daijishouLibrary.prettifyTitleWithPreferences(
                            item.mergedInfo.mergedName
                    ) else daijishouLibrary.prettifyTitleWithPreferences(item.name)
                } else {
                    textView.visibility = View.GONE
                }

                if (this@PlatformLibraryGridViewNavFragment.defaultSharedPreferences
                        .getBoolean(
                                BooleanPreference.SQUARE_PLAYABLE_ITEM_ART.key,
                                BooleanPreference.SQUARE_PLAYABLE_ITEM_ART.defaultValue
                        )
                ) {
                    // The cast smart-casts imageView to ShapeableImageView for the rest of the
                    // block; square art sets every corner size to 0.
                    imageView as ShapeableImageView
                    imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
                            .setAllCornerSizes(0f)
                            .build()
                }

                // Falls back to the generic platform string until the platform observer has set
                // platformEntity.
                platformTextView.text = platformEntity?.shortname ?: platformString
                val constraintLayoutParams = backgroundSet.layoutParams as ConstraintLayout.LayoutParams
                // Changes the layout only when the ratio differs, avoiding a layout pass on every
                // bind.
                if(constraintLayoutParams.dimensionRatio != dimensionRatio) {
                    constraintLayoutParams.dimensionRatio = dimensionRatio
                    backgroundSet.requestLayout()
                }
                val boxArtPath = Utils.getBoxArtPath(item)
                // Without a box-art path, the placeholder made visible above stays shown.
                if(boxArtPath != null) {
                    // A failure touches the placeholder only if this holder still shows the same
                    // item, since a recycled holder may have been rebound before the load ends;
                    // success hides it.
                    cachedBitmapLoader.with(this@PlatformLibraryGridViewNavFragment)
                            .load(
                                    boxArtPath
                            )
                            .setOnFailedListener { _ ->
                                if (currentItem == item) {
                                    placeholder.visibility = View.VISIBLE
                                }
                            }
                            .setOnSucceedListener { _, _ ->
                                placeholder.visibility = View.GONE
                            }
                            .into(imageView)
                }
            }
        }
    }

    companion object {
        /**
         * Weight-based Typeface.create exists from API 28. Weight 750 lies between bold (700) and
         * extra-bold (800); older devices use plain bold.
         */
        private val typeface: Typeface =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface.create(null, 750, false)
            } else {
                Typeface.defaultFromStyle(Typeface.BOLD)
            }

        /**
         * Creates the fragment without arguments, so filterMode stays 0 and fromOnPageSelected
         * reads as false.
         */
        fun newInstance(): PlatformLibraryGridViewNavFragment {
            return PlatformLibraryGridViewNavFragment()
        }
    }
}
