/*
 * Shows a category widget: a horizontal row of chips (an overview chip plus one chip per genre id)
 * above a grid of playable items, with a title bar that toggles the filter mode. Genre ids,
 * platform short names and preferences are read once synchronously and then kept current through
 * LiveData observers set up in onCreateView. Choosing a chip records the genre id in
 * currentGenreId and in categoryWidgetViewModel.selectedGenreId, so the selection can be restored
 * when the chips are rebuilt. onCreate must run before onCreateView, because the view setup uses
 * the strings, colors and stroke width that onCreate resolves. Hotkeys and the back key move
 * between chips, toggle the filter mode, open item details and scroll the grid back to the top.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouGridLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.DaijishouViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryWidgetNavFragment : WidgetNavFragment() {
    override var useDefaultWallpaper: Boolean = false

    companion object {
        fun newInstance(): CategoryWidgetNavFragment {
            return CategoryWidgetNavFragment()
        }
    }

    private val model: DaijishouViewModel by activityViewModels()
    internal val categoryWidgetViewModel: CategoryWidgetViewModel by activityViewModels()
    internal lateinit var recyclerViewAdapter: CategoryWidgetRecyclerViewAdapter
    internal lateinit var gridLayoutManager: DaijishouGridLayoutManager
    internal lateinit var recyclerView: RecyclerView
    private lateinit var titleLayout: ConstraintLayout
    /**
     * Genre of the selected chip; null while the overview chip is selected. The adapter reads it
     * to label items whose platform is unknown.
     */
    var currentGenreId: String? = null
    /**
     * The same list instance is handed to the adapter in onCreateView, so changes made here are
     * the data the adapter shows.
     */
    internal val playableItemEntityList: MutableList<PlayableItemEntity> = mutableListOf()
    /**
     * Genre ids the chips were last built from; updateGenres compares against it to skip
     * rebuilding when nothing changed.
     */
    private val genreIdList: MutableList<String> = mutableListOf()
    private val genreIdToNameHashMap: HashMap<String, String> = HashMap()
    /**
     * Caches genre chips so a rebuild reuses the same Chip objects; cleared in onCreateView
     * because old chips belong to the destroyed view.
     */
    private val genreIdToChipHashMap: HashMap<String, Chip> = HashMap()
    private val platformIdToShortnameHashMap: HashMap<Long, String> = HashMap()
    private lateinit var chipGroup: ChipGroup
    private lateinit var iconImageView: ImageView
    private lateinit var titleTextView: TextView
    internal lateinit var emptyLayout: LinearLayout
    internal lateinit var emptyTextView: TextView
    private lateinit var horizontalScrollView: HorizontalScrollView
    private var colorPrimary: Int = Color.WHITE
    private var colorOnPrimary: Int = Color.WHITE
    private var colorHighlight: Int = Color.WHITE
    private var colorOnHighlight: Int = Color.WHITE
    private lateinit var overviewColorStateList: ColorStateList
    private lateinit var chipColorStateList: ColorStateList
    private lateinit var overviewString: String
    internal lateinit var noItemsFormatString: String
    internal lateinit var noItemsString: String
    private var selectedChip: Chip? = null
    private lateinit var overviewChip: Chip
    internal lateinit var filterModeTitleStringHashMap: HashMap<Int, String>
    private lateinit var setToFilterModeFormatString: String
    private var strokeWidth: Float = 0f
    private lateinit var filterModeIconHashMap: HashMap<Int, Drawable>
    private lateinit var filterModeIconTintHashMap: HashMap<Int, ColorStateList>
    /**
     * Set while the back key's smooth scroll to the top is running; the scroll listener clears it
     * when the grid goes idle.
     */
    private var scrollingOnBackPressed: Boolean = false

    /**
     * Moves the element at from to index to, where to counts positions in the list after the
     * removal. Example: [a,b,c,d].move(0,2) removes a to give [b,c,d], then inserts at 2 to give
     * [b,c,a,d].
     */
    fun <T> MutableList<T>.move(from: Int, to: Int) {
        val temp = this[from]
        this.remove(temp)
        this.add(to, temp)
    }

    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        // Takes the smooth-scroll path unless a back-triggered smooth scroll is still settling. A
        // second back press during that animation falls through to the instant jump below.
        if (!scrollingOnBackPressed || recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
            if (recyclerView.computeVerticalScrollOffset() != 0) {
                // recyclerView滚了一点下去，按返回回到顶部
                scrollingOnBackPressed = true
                titleLayout.requestFocus()
                // For far positions, jumping to 128 first keeps the smooth scroll short. Example:
                // first visible item 1000 jumps to 128, then animates to 0.
                if (gridLayoutManager.findFirstVisibleItemPosition() > 256) {
                    recyclerView.scrollToPosition(128)
                    recyclerView.smoothScrollToPosition(0)
                } else {
                    recyclerView.smoothScrollToPosition(0)
                }
                // Returns false after starting the scroll to the top.
                return false
            }
        }
        // Reached when the grid is already at the top or a back scroll is still settling; the jump
        // to 0 is instant.
        recyclerView.scrollToPosition(0)
        if (titleLayout.isFocused) {
            return true
        } else {
            titleLayout.requestFocus()
            // Returns true only when the title could not take focus.
            return !titleLayout.isFocused
        }
    }

    /**
     * Shared by hotkeys 1 and 2. Since it starts at construction time, a chip switch within 45 ms
     * of creation is also rejected.
     */
    private var lastToggleGenreTimeMillis: Long = System.currentTimeMillis()

    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        if (hotkeyCode == 1) {
            val currentTimeMillis = System.currentTimeMillis()
            // Presses that arrive less than 45 ms after the last accepted switch return false and
            // are not handled.
            if (currentTimeMillis - lastToggleGenreTimeMillis >= 45) lastToggleGenreTimeMillis =
                currentTimeMillis else return false
            if (selectedChip == null) {
                // With nothing selected, clicking child 0 selects the overview chip, which
                // updateGenres always adds first.
                if (chipGroup.childCount > 0) chipGroup.children.elementAt(0)
                    .performClick()
            } else {
                val newSelectedIndex =
                    (chipGroup.indexOfChild(selectedChip!!) + 1) % chipGroup.childCount
                chipGroup.children.elementAt(newSelectedIndex).performClick()
            }
            return true
        }
        if (hotkeyCode == 2) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastToggleGenreTimeMillis >= 45) lastToggleGenreTimeMillis =
                currentTimeMillis else return false
            if (selectedChip == null) {
                if (chipGroup.childCount > 0) chipGroup.children.elementAt(0)
                    .performClick()
            } else {
                val oldSelectedIndex = chipGroup.indexOfChild(selectedChip!!)
                val newSelectedIndex =
                    if (oldSelectedIndex == 0) chipGroup.childCount - 1 else (oldSelectedIndex - 1) % chipGroup.childCount
                chipGroup.children.elementAt(newSelectedIndex).performClick()
            }
            return true
        }
        if (hotkeyCode == 3) {
            categoryWidgetViewModel.toggleFilterMode()
            return true
        }
        if (hotkeyCode == 4) {
            val viewHolder = recyclerViewAdapter.selectedViewHolder
            // Only a focused holder still bound to a position is long-clicked, which runs the
            // PlayableItemDetailHandler set in onCreateView.
            if (viewHolder != null && viewHolder.itemView.isFocused && viewHolder.absoluteAdapterPosition >= 0) {
                viewHolder.itemView.performLongClick()
            }
            return true
        }
        return false
    }

    /**
     * Rebinding every holder is what applies the new ratio, since onBind copies dimensionRatio
     * into each item's layout params.
     */
    private fun updateDimensionRatio(aspectRatio: String) {
        recyclerViewAdapter.dimensionRatio = aspectRatio
        recyclerViewAdapter.notifyDataSetChanged()
        recyclerView.invalidate()
        recyclerView.requestLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        val typedValue = TypedValue()
        val theme = context.theme

        // Keys 0 to 3 are filter modes; the title, icon and tint maps share these keys and are
        // indexed by the values from filterModeLiveData.
        filterModeTitleStringHashMap =
            hashMapOf(
                0 to getString(R.string.all_items),
                1 to getString(R.string.favorite),
                2 to getString(R.string.recent),
                3 to getString(R.string.newly),
            )
        overviewString = getString(R.string.overview)
        setToFilterModeFormatString = getString(R.string.set_to_mode_format)
        noItemsFormatString = getString(R.string.no_items_format)
        noItemsString = getString(R.string.no_items)
        // typedValue is reused; each resolveAttribute overwrites it, so each color is read right
        // after its own resolve.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        colorPrimary = typedValue.data
        theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true)
        colorOnPrimary = typedValue.data
        theme.resolveAttribute(R.attr.colorHighlight, typedValue, true)
        colorHighlight = typedValue.data
        theme.resolveAttribute(R.attr.colorOnHighlight, typedValue, true)
        colorOnHighlight = typedValue.data
        strokeWidth = dpToPxConverter.convert(1.5f).toFloat()
        // The !! throws if a drawable cannot be loaded, failing in onCreate instead of later in
        // the observer.
        filterModeIconHashMap =
            hashMapOf(
                0 to ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.round_category_24,
                    context.theme
                )!!,
                1 to ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_round_favorite_24,
                    context.theme
                )!!,
                2 to ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_twotone_brightness_1_24,
                    context.theme
                )!!,
                3 to ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_baseline_auto_awesome_24,
                    context.theme
                )!!,
            )
        filterModeIconTintHashMap = hashMapOf(
            0 to ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(colorPrimary)
            ),
            1 to ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(
                    resources.getColor(
                        R.color.favorite,
                        context.theme
                    )
                )
            ),
            2 to ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(
                    resources.getColor(
                        R.color.activity,
                        context.theme
                    )
                )
            ),
            3 to ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(resources.getColor(R.color.newly, context.theme))
            ),
        )
        // Background of the overview chip when selected; genre chips use chipColorStateList
        // instead.
        overviewColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(colorHighlight)
        )
        chipColorStateList =
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(colorPrimary))
    }

    private fun selectChip(chip: Chip, smoothScroll: Boolean = true) {
        // Selecting the already selected chip does nothing, so it does not reset the scroll or the
        // tips again.
        if (selectedChip == null || (selectedChip != null && selectedChip != chip)) {
            if (selectedChip != null) {
                // Copies the new chip's unselected colors back onto the old chip. This must happen
                // before the new chip is recolored below, or the old chip would keep the selected
                // colors.
                selectedChip!!.chipBackgroundColor = chip.chipBackgroundColor
                selectedChip!!.setTextColor(chip.textColors)
            }
            if (chip == overviewChip) {
                overviewChip.chipBackgroundColor = overviewColorStateList
                overviewChip.setTextColor(colorOnHighlight)
            } else {
                chip.chipBackgroundColor = chipColorStateList
                chip.setTextColor(colorOnPrimary)
            }
            selectedChip = chip
            // Reverse lookup from chip to genre id. The overview chip is never stored in the map,
            // so selecting it yields null.
            currentGenreId = genreIdToChipHashMap.filterValues { it == chip }.keys.lastOrNull()
            recyclerView.requestLayout()
            // Storing the id in the activity-scoped view model lets updateGenres restore the
            // selection after the view is recreated.
            categoryWidgetViewModel.selectedGenreId = currentGenreId
            recyclerView.scrollToPosition(0)
            if (currentGenreId == null) {
                model.setTips(overviewString)
            } else {
                // The !! relies on updateGenres storing a name for every genre id whenever it
                // creates that genre's chip.
                model.setTips(genreIdToNameHashMap[currentGenreId]!!)
            }
            // Posted so that chip.left is read after layout. The scroll leaves a 32 dp margin,
            // clamped at 0. Example: left 50 px and 32 dp = 64 px gives max(0, -14) = 0.
            horizontalScrollView.post {
                if (smoothScroll) {
                    horizontalScrollView.smoothScrollTo(0.coerceAtLeast(chip.left - dpToPxConverter.convert(32f)), 0)
                } else {
                    horizontalScrollView.scrollX = 0.coerceAtLeast(chip.left - dpToPxConverter.convert(32f))
                }
            }
        }
    }

    internal fun updateGenres(genreIds: List<String>) {
        // The check on a null selectedChip forces the first call after onCreateView to build the
        // chips even when the ids are unchanged.
        if (genreIds != genreIdList || selectedChip == null) {
            chipGroup.removeAllViews()
            genreIdList.clear()
            genreIdList.addAll(genreIds)
            // The overview chip goes in first, so genre i sits at child index i+1.
            chipGroup.addView(overviewChip)
            var previousChip: Chip? = null

            for (genreId in genreIds) {
                // Reuses a cached chip or creates one. Unknown ids fall back to the
                // unknown_genre_name string.
                val chip = genreIdToChipHashMap[genreId] ?: Chip(context).let {
                    val genre = Genres.genres[genreId]
                    val name = if (genre != null) getString(genre.nameStringId) else getString(R.string.unknown_genre_name)
                    genreIdToNameHashMap[genreId] = name

                    // A generated id is needed for the nextFocusLeft and nextFocusRight links set
                    // below.
                    it.id = View.generateViewId()
                    it.setEnsureMinTouchTargetSize(false)
                    it.isAllCaps = true
                    it.setChipStrokeColorResource(R.color.material_on_surface_stroke)
                    it.text = name
                    it.setTypeface(null, Typeface.BOLD_ITALIC)
                    it.setOnClickListener { _ ->
                        selectChip(it)
                    }
                    genreIdToChipHashMap[genreId] = it
                    it
                }
                // Detaches a reused chip from any earlier parent, because a view with a parent
                // cannot be added to another ViewGroup.
                if (chip.parent != null) {
                    (chip.parent as ViewGroup).removeView(chip)
                }
                if (previousChip != null) {
                    previousChip.nextFocusRightId = chip.id
                    chip.nextFocusLeftId = previousChip.id
                }
                chipGroup.addView(chip)
                previousChip = chip
            }
            previousChip?.let {
                // Pointing the last chip's right focus at itself keeps D-pad right from leaving
                // the chip row.
                it.nextFocusRightId = it.id
            }

            val genreIdToSelect = categoryWidgetViewModel.selectedGenreId
            // indexOf gives -1 for an id that is no longer present, so selectedIndex + 1 = 0 falls
            // back to the overview chip. Example: ids [a,b,c] with b stored gives index 1, which
            // is child 2.
            val selectedIndex = genreIdList.indexOf(genreIdToSelect) // 总是要+1，因为overviewChip毕竟不是genreChip
            if (genreIdToSelect != null) {
                if (selectedChip != chipGroup.children.elementAt(selectedIndex + 1)) {
                    selectChip(chipGroup.children.elementAt(selectedIndex + 1) as Chip, false) // 这里是不平滑选择的
                }
            } else {
                if (selectedChip != chipGroup.children.elementAt(0)) {
                    selectChip(chipGroup.children.elementAt(0) as Chip, false)
                }
            }
        }
    }

    /**
     * Wires views, listeners and observers. Each observer is bound to viewLifecycleOwner, so it
     * stops when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val activity = requireActivity()
        val v = inflater.inflate(R.layout.widget_nav_fragment_genres, container, false)

        titleLayout = v.findViewById(R.id.highlight_title_layout)
        recyclerView = v.findViewById(R.id.highlight_recycler_view)
        recyclerViewAdapter = CategoryWidgetRecyclerViewAdapter(playableItemEntityList)
        gridLayoutManager = DaijishouGridLayoutManager(context, 120f, 8, 16f)
        chipGroup = v.findViewById(R.id.highlight_chip_group)
        iconImageView = v.findViewById(R.id.highlight_icon_image_view)
        titleTextView = v.findViewById(R.id.highlight_title_text_view)
        emptyLayout = v.findViewById(R.id.highlight_empty_layout)
        emptyTextView = v.findViewById(R.id.highlight_empty_textview)
        horizontalScrollView = v.findViewById(R.id.highlight_horizontal_view)

        // Resetting these means a recreated view builds fresh chips and the next updateGenres call
        // performs a full rebuild.
        selectedChip = null
        overviewChip = Chip(context)
        genreIdToChipHashMap.clear()

        titleLayout.setOnClickListener {
            categoryWidgetViewModel.toggleFilterMode()
        }

        recyclerViewAdapter.onItemClickListener = { _, _, _, item ->
            daijishouLibrary.play(activity, item)
        }
        // Long clicks, including the one from hotkey 4, open item details through this handler.
        recyclerViewAdapter.onItemLongClickListener = PlayableItemDetailHandler(activity, this)
        recyclerViewAdapter.onItemSelectListener = { _, _, _, item ->
            model.setTipsForPlayableItem(item)
        }

        gridLayoutManager.isItemPrefetchEnabled = true
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = recyclerViewAdapter
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Clearing the flag here re-enables the smooth-scroll branch in onBackPressed.
                    scrollingOnBackPressed = false
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // The synchronous load fills short names before the first bind; the LiveData below then
        // keeps them current.
        daijishouLibrary.getAllPlatformsStatically().forEach { entity ->
            platformIdToShortnameHashMap[entity.id] = entity.shortname
        }
        daijishouLibrary.getAllPlatforms().observe(viewLifecycleOwner) { platformEntities ->
            platformEntities.forEach { entity ->
                platformIdToShortnameHashMap[entity.id] = entity.shortname
            }
        }

        overviewChip.setEnsureMinTouchTargetSize(false)
        overviewChip.isAllCaps = true
        overviewChip.setChipStrokeColorResource(R.color.material_on_surface_stroke)
        overviewChip.chipStrokeWidth = strokeWidth
        overviewChip.text = overviewString
        overviewChip.setTypeface(null, Typeface.BOLD)
        overviewChip.setOnClickListener {
            selectChip(overviewChip)
        }
        // Builds the chips right away from a synchronous read, so the row is filled before the
        // observer emits.
        updateGenres(daijishouLibrary.getAllGenreIdsStatically())

        var isFirstTimeObserve: Boolean
        isFirstTimeObserve = true
        daijishouLibrary.getAllGenreIds().observe(viewLifecycleOwner) { genreIds ->
            if (genreIds.isEmpty() && isFirstTimeObserve) {
                return@observe
            }
            isFirstTimeObserve = false
            updateGenres(genreIds)
        }

        var shouldMergePlayableItems: Boolean
        shouldMergePlayableItems = defaultSharedPreferences.getBoolean(BooleanPreference.MERGE_PLAYABLE_ITEMS.key, BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue)
        SharedPreferenceBooleanLiveData(defaultSharedPreferences, BooleanPreference.MERGE_PLAYABLE_ITEMS.key, BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue)
            .observe(viewLifecycleOwner) { newValue ->
                if (shouldMergePlayableItems != newValue) {
                    shouldMergePlayableItems = newValue
                    categoryWidgetViewModel.reloadPlayableItems()
                }
            }

        // Sets the field directly without notifying the adapter, because nothing has been bound
        // yet. A value that fails aspectRatioRegex is ignored and the current ratio kept.
        defaultSharedPreferences.getString(StringPreference.CATEGORY_WIDGET_NAV_ASPECT_RATIO.key, StringPreference.CATEGORY_WIDGET_NAV_ASPECT_RATIO.defaultValue)?.let { newAspectRatio ->
            if (recyclerViewAdapter.dimensionRatio != newAspectRatio && Constants.aspectRatioRegex.matches(newAspectRatio)) {
                recyclerViewAdapter.dimensionRatio = newAspectRatio
            }
        }
        SharedPreferenceStringLiveData(defaultSharedPreferences, StringPreference.CATEGORY_WIDGET_NAV_ASPECT_RATIO.key, StringPreference.CATEGORY_WIDGET_NAV_ASPECT_RATIO.defaultValue)
            .observe(viewLifecycleOwner) { newAspectRatio ->
                if (newAspectRatio != null && recyclerViewAdapter.dimensionRatio != newAspectRatio && Constants.aspectRatioRegex.matches(
                        newAspectRatio
                    )
                ) {
                    updateDimensionRatio(newAspectRatio)
                }
            }

        // Merges and sorts the new item list off the main thread; the adapter is updated on the
        // main thread.
        fun refreshPlayableItems(newList: List<PlayableItemEntity>) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The qualified receiver calls the fragment's member function; an unqualified call
                // would resolve to this local function and call itself again.
                this@CategoryWidgetNavFragment.refreshPlayableItems(newList)
            }
        }

        categoryWidgetViewModel.genresWidgetPlayableItemsLiveData.observe(viewLifecycleOwner) { newList ->
            refreshPlayableItems(newList)
        }
        categoryWidgetViewModel.filterModeLiveData.observe(viewLifecycleOwner) { newFilterMode ->
            iconImageView.setImageDrawable(filterModeIconHashMap[newFilterMode])
            // Focuses the title so the grid selection does not stay on an item from the previous
            // filter.
            titleLayout.requestFocus()
            iconImageView.imageTintList = filterModeIconTintHashMap[newFilterMode]
            // The title and tips read categoryWidgetViewModel.filterMode, not newFilterMode, while
            // the icon and tint use newFilterMode.
            titleTextView.text = filterModeTitleStringHashMap[categoryWidgetViewModel.filterMode]
            model.setTips(
                String.format(
                    setToFilterModeFormatString,
                    filterModeTitleStringHashMap[categoryWidgetViewModel.filterMode]
                )
            )
        }
        SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.PRETTIFY_TITLES.key,
            BooleanPreference.PRETTIFY_TITLES.defaultValue
        ).observe(viewLifecycleOwner) {
            // A full rebind reruns prettifyTitleWithPreferences on every visible title.
            recyclerViewAdapter.notifyDataSetChanged()
        }
        return v
    }

    /**
     * An inner class so that binding can read the fragment's platform and genre maps and
     * currentGenreId.
     */
    inner class CategoryWidgetRecyclerViewAdapter(private val playableItemEntityList: List<PlayableItemEntity>) :
        DaijishouRecyclerView.Adapter<PlayableItemEntity>(playableItemEntityList, true) {

        init {
            enforceSelectionInSelectableMode = false
        }

        override fun getItemId(position: Int): Long {
            // Stable ids come from the entity id, so they follow the item rather than its
            // position.
            return playableItemEntityList[position].id
        }

        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlayableItemEntity>.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(R.id.playable_item_thumbnail_text_view)
            internal val platformTextView: TextView =
                itemView.findViewById(R.id.playable_item_platform_text_view)
            internal val imageView: ImageView =
                itemView.findViewById(R.id.playable_item_thumbnail_wallpaper)
            internal val placeholder: ImageView =
                itemView.findViewById(R.id.playable_item_thumbnail_placeholder)
            private val backgroundSet: ConstraintLayout =
                itemView.findViewById(R.id.playable_item_thumbnail_background_set)

            /**
             * Grows the item to 1.03 scale on click and returns true.
             */
            override fun onClick(): Boolean {
                Utils.scaleView(itemView, 1f, 1.03f)
                return true
            }

            override fun onFocus() {
                super.onFocus()
                Utils.scaleView(itemView, 1f, 1.03f)
            }

            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                // The scale is reset to 1 only for a holder still bound to a valid position.
                if (isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(itemView, 1.03f, 1f)
                }
            }

            override fun onBind(position: Int, item: PlayableItemEntity) {
                // Holders are recycled, so the old bitmap is cleared and the placeholder and
                // platform label are shown until a new image loads.
                imageView.setImageBitmap(null)
                if (placeholder.visibility != View.VISIBLE) {
                    placeholder.visibility = View.VISIBLE
                }
                if (platformTextView.visibility != View.VISIBLE) {
                    platformTextView.visibility = View.VISIBLE
                }
                if (textColorsBackup == null) {
                    textColorsBackup = textView.textColors
                }
                textView.text = daijishouLibrary.prettifyTitleWithPreferences(item.name)
                platformTextView.text =
                    platformIdToShortnameHashMap[item.attachedPlatformId] ?: if (currentGenreId != null) genreIdToNameHashMap[currentGenreId] else null
                with(backgroundSet.layoutParams as ConstraintLayout.LayoutParams) {
                    // Ratio is written only when it differs, which avoids a layout request on
                    // every bind.
                    if (dimensionRatio != this@CategoryWidgetRecyclerViewAdapter.dimensionRatio) {
                        dimensionRatio = this@CategoryWidgetRecyclerViewAdapter.dimensionRatio
                        backgroundSet.requestLayout()
                    }
                }
                // With no box art path, the placeholder and label stay visible.
                Utils.getBoxArtPath(item)?.also {
                    cachedBitmapLoader.with(this@CategoryWidgetNavFragment)
                        .load(it)
                        .setOnFailedListener {
                            placeholder.visibility = View.VISIBLE
                            platformTextView.visibility = View.VISIBLE
                        }
                        .setOnSucceedListener { _, _ ->
                            placeholder.visibility = View.GONE
                            platformTextView.visibility = View.GONE
                        }
                        .into(imageView)
                }
            }
        }

        var dimensionRatio: String = "1:1"
            set(value) {
                // Records whether the latest assignment changed the value; setting the same ratio
                // again leaves it false.
                dimensionRatioHasChanged = value != field
                field = value
            }

        var dimensionRatioHasChanged: Boolean = false
        private var textColorsBackup: ColorStateList? = null
        /**
         * Resolved through the enclosing fragment's activityViewModels, so it is scoped to the
         * same activity as the fragment's own model.
         */
        val model: DaijishouViewModel by activityViewModels()
        val cachedBitmapLoader = daijishouLibrary.cachedBoxArtBitmapLoader

        /**
         * There is one item layout, so viewType is not used.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.grid_item_playable_item_thumbnail, parent, false)
            return ViewHolder(v)
        }
    }
}
