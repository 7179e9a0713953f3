/*
 * Shows a genre-filtered grid of playable items under a horizontal row of chips: one overview
 * chip, then one chip per genre id from the library. Picking a chip in selectChip recolours it,
 * stores its genre id in the shared GenresWidgetViewModel, and updates the tips. The view model's
 * item LiveData then fills playableItemEntityList, which the grid adapter reads directly.
 * Preference LiveData for merging, aspect ratio and title prettifying trigger a refresh, a
 * re-layout or a rebind. Back presses and hotkeys move focus, scroll the grid, cycle chips and
 * toggle the filter mode.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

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
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouGridLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.DaijishouViewModel
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GenresWidgetNavFragment : WidgetNavFragment() {
    private val model: DaijishouViewModel by activityViewModels()
    internal val genresWidgetViewModel: GenresWidgetViewModel by activityViewModels()
    internal lateinit var gridLayoutManager: DaijishouGridLayoutManager
    /**
     * The same list instance is passed to the adapter, so clearing and refilling it here, followed
     * by a notify call, is how the grid changes content.
     */
    internal val playableItemEntityList: MutableList<PlayableItemEntity> = mutableListOf()
    /**
     * Holds the genre ids from the last rebuild of the chip row. The observer compares it with
     * each new emission, and selection restore uses it to find a chip's position.
     */
    private val genreIdList: MutableList<String> = mutableListOf()
    private val genreIdToNameHashMap = hashMapOf<String, String>()
    /**
     * Chips are kept across genre-list emissions and reused by id. The overview chip is never
     * stored here, so a reverse lookup of it yields a null genre id.
     */
    private val genreIdToChipHashMap = hashMapOf<String, Chip>()
    private val platformIdToShortnameHashMap = hashMapOf<Long, String>()

    /**
     * These stay white until onCreate resolves them from the theme attributes.
     */
    private var colorPrimary = Color.WHITE
    private var colorOnPrimary = Color.WHITE
    private var colorHighlight = Color.WHITE
    private var colorOnHighlight = Color.WHITE

    internal lateinit var recyclerViewAdapter: GenresRecyclerViewAdapter
    internal lateinit var recyclerView: RecyclerView
    private lateinit var titleLayout: ConstraintLayout
    private lateinit var iconImageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var chipGroup: ChipGroup
    internal lateinit var emptyLayout: LinearLayout
    internal lateinit var emptyTextView: TextView
    private lateinit var horizontalScrollView: HorizontalScrollView
    private lateinit var overviewChip: Chip

    internal lateinit var filterModeTitleStringHashMap: HashMap<Int, String>
    private lateinit var overviewString: String
    private lateinit var setToFilterModeFormatString: String
    internal lateinit var noItemsFormatString: String
    internal lateinit var noItemsString: String
    private var strokeWidth = 0F

    private var selectedChip: Chip? = null
    /**
     * A null value means the overview chip is selected. onBind also uses it as the fallback label
     * when an item's platform is unknown.
     */
    var currentGenreId: String? = null

    private lateinit var overviewColorStateList: ColorStateList
    private lateinit var chipColorStateList: ColorStateList
    private lateinit var filterModeIconHashMap: HashMap<Int, Drawable>
    private lateinit var filterModeIconTintHashMap: HashMap<Int, ColorStateList>

    override var useDefaultWallpaper: Boolean = false

    companion object {
        fun newInstance(): GenresWidgetNavFragment {
            return GenresWidgetNavFragment()
        }
    }

    /**
     * Removes by equality, so the first element equal to this[from] is the one taken out. It then
     * inserts at index to of the shortened list. For example, [a,b,c].move(0,2) gives [b,c] and
     * then [b,c,a].
     */
    fun <T> MutableList<T>.move(from: Int, to: Int) {
        val item = this[from]
        remove(item)
        add(to, item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Init Constant parameters
        val context = requireContext()
        val theme = context.theme
        val typedValue = TypedValue()

        filterModeTitleStringHashMap = hashMapOf(
            0 to getString(R.string.all_items),
            1 to getString(R.string.favorite),
            2 to getString(R.string.recent),
            3 to getString(R.string.newly)
        )
        overviewString = getString(R.string.overview)
        setToFilterModeFormatString = getString(R.string.set_to_mode_format)
        noItemsFormatString = getString(R.string.no_items_format)
        noItemsString = getString(R.string.no_items)

        // One TypedValue is reused for every attribute. Each colour is copied out of data before
        // the next resolveAttribute call overwrites it.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        colorPrimary = typedValue.data
        theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true)
        colorOnPrimary = typedValue.data
        theme.resolveAttribute(R.attr.colorHighlight, typedValue, true)
        colorHighlight = typedValue.data
        theme.resolveAttribute(R.attr.colorOnHighlight, typedValue, true)
        colorOnHighlight = typedValue.data
        // Sets the chip outline to 1.5 dp, converted to pixels once here and applied to the
        // overview chip in onCreateView.
        strokeWidth = dpToPxConverter.convert(1.5f).toFloat()

        // The non-null assertion makes fragment creation throw if any of these drawables cannot be
        // loaded.
        val filterModeAllIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.round_wallet_24, context.theme)!!
        val filterModeFavoriteIcon =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_round_favorite_24,
                context.theme
            )!!
        val filterModeActivityIcon =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_twotone_brightness_1_24,
                context.theme
            )!!
        val filterModeNewlyIcon = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_baseline_auto_awesome_24,
            context.theme
        )!!

        // Keys 0 to 3 are the filter modes and match filterModeTitleStringHashMap. The filter-mode
        // observer looks up icon, tint and title by the same key.
        filterModeIconHashMap = hashMapOf(
            0 to filterModeAllIcon,
            1 to filterModeFavoriteIcon,
            2 to filterModeActivityIcon,
            3 to filterModeNewlyIcon
        )
        filterModeIconTintHashMap = hashMapOf(
            0 to ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(colorPrimary)
            ),
            1 to ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(resources.getColor(R.color.favorite, context.theme))
            ),
            2 to ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(resources.getColor(R.color.activity, context.theme))
            ),
            3 to ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(resources.getColor(R.color.newly, context.theme))
            ),
        )

        // Each list has a single state_enabled entry, so an enabled chip always gets this one
        // colour.
        overviewColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(colorHighlight)
        )
        chipColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(colorPrimary)
        )
    }

    /**
     * Returns early on the current chip, so tapping the selected chip again neither re-saves the
     * genre nor scrolls the grid back to the top.
     */
    private fun selectChip(chip: Chip, smoothScroll:Boolean = true) {
        if (selectedChip == chip) return
        // The previous chip copies the new chip's background and text colours. Those are still its
        // unselected colours at this point, so the old chip goes back to the default look before
        // the new one is recoloured.
        selectedChip?.let {
            it.chipBackgroundColor = chip.chipBackgroundColor
            it.setTextColor(chip.textColors)
        }
        if (chip == overviewChip) {
            overviewChip.chipBackgroundColor = overviewColorStateList
            overviewChip.setTextColor(colorOnHighlight)
        } else {
            chip.chipBackgroundColor = chipColorStateList
            chip.setTextColor(colorOnPrimary)
        }

        selectedChip = chip

        selectedChip?.let {
            var genreId: String? = null
            // Finds the genre by a linear reverse scan of the chip map. The overview chip has no
            // entry, so it leaves genreId null, meaning no genre filter.
            genreIdToChipHashMap.forEach { entry ->
                if (entry.value == it) genreId = entry.key
            }
            currentGenreId = genreId

            recyclerView.requestLayout()

            genresWidgetViewModel.setSelectedGenreId(genreId)

            // A new genre means a new item list, so the grid jumps back to its first item.
            recyclerView.scrollToPosition(0)
            if (currentGenreId == null) {
                model.setTips(overviewString)
            } else {
                // The non-null assertion relies on every genre chip having had its name stored
                // when it was created in the genre observer.
                model.setTips(genreIdToNameHashMap[currentGenreId]!!)
            }

            // Posted so the chip's left edge is read after layout. The target keeps a 32 dp margin
            // before the chip and is clamped at 0. For example, with left = 20 px and 32 dp = 64
            // px, max(0, -44) gives 0.
            horizontalScrollView.post {
                if (smoothScroll) {
                    horizontalScrollView.smoothScrollTo(
                        max(0,
                            it.left - dpToPxConverter.convert(32.0f)),
                        0
                    )
                } else {
                    horizontalScrollView.scrollX = max(
                        0,
                        it.left - dpToPxConverter.convert(32.0f)
                    )
                }

            }
        }
    }

    inner class GenresRecyclerViewAdapter(private val playableItemEntityList: List<PlayableItemEntity>) :
        DaijishouRecyclerView.Adapter<PlayableItemEntity>(playableItemEntityList, true) {

        /**
         * Becomes true only when the setter receives a ratio different from the current one.
         * Assigning the same value resets it to false.
         */
        var dimensionRatioHasChanged = false
        /**
         * Captures the text colours of the first view holder ever bound, once per adapter.
         */
        private var textColorsBackup: ColorStateList? = null

        var dimensionRatio = "1:1"
            set(value) {
                dimensionRatioHasChanged = field != value
                field = value
            }

        init {
            enforceSelectionInSelectableMode = false
        }

        val cachedBitmapLoader =
            daijishouLibrary.cachedBoxArtBitmapLoader

        val model: DaijishouViewModel by activityViewModels()

        /**
         * Each row's id is the entity's database id, not its position.
         */
        override fun getItemId(position: Int): Long {
            return playableItemEntityList[position].id
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_item_playable_item_thumbnail, parent, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlayableItemEntity>.ViewHolder(itemView) {
            private lateinit var textView: TextView
            lateinit var platformTextView: TextView
            lateinit var imageView: ImageView
            lateinit var placeholder: ImageView
            private lateinit var backgroundSet: ConstraintLayout

            init {
                textView = itemView.findViewById(R.id.playable_item_thumbnail_text_view)
                platformTextView = itemView.findViewById(R.id.playable_item_platform_text_view)
                imageView = itemView.findViewById(R.id.playable_item_thumbnail_wallpaper)
                placeholder = itemView.findViewById(R.id.playable_item_thumbnail_placeholder)
                backgroundSet = itemView.findViewById(R.id.playable_item_thumbnail_background_set)
            }

            override fun onClick(): Boolean {
                Utils.scaleView(
                    itemView,
                    1.0f,
                    1.03f
                )
                return true
            }

            override fun onFocus() {
                super.onFocus()
                Utils.scaleView(
                    itemView,
                    1.0f,
                    1.03f
                )
            }

            /**
             * Scales the item back down only when its adapter position is still valid.
             */
            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                if (isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(
                        itemView,
                        1.03f,
                        1.0f
                    )
                }
            }

            /**
             * Clears the old bitmap and shows the placeholder and platform label first, so a
             * recycled holder never shows the previous item's art while the new image loads.
             */
            override fun onBind(position: Int, item: PlayableItemEntity) {
                imageView.setImageBitmap(null)
                if (placeholder.visibility != View.VISIBLE) placeholder.visibility = View.VISIBLE
                if (platformTextView.visibility != View.VISIBLE) platformTextView.visibility =
                    View.VISIBLE
                if (textColorsBackup == null) textColorsBackup = textView.textColors
                textView.text =
                    daijishouLibrary.prettifyTitleWithPreferences(item.name)
                // Falls back to the current genre's name when the item's platform id is not in the
                // shortname map yet.
                platformTextView.text = platformIdToShortnameHashMap[item.attachedPlatformId]
                    ?: genreIdToNameHashMap[currentGenreId]
                // The layout params are changed, and a layout requested, only when the ratio
                // differs. After updateDimensionRatio, each rebound holder takes the new ratio
                // here.
                if ((backgroundSet.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio != dimensionRatio) {
                    (backgroundSet.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        dimensionRatio
                    backgroundSet.requestLayout()
                }
                // With no box-art path, nothing is loaded and the placeholder and platform label
                // stay visible. A successful load hides both.
                Utils.getBoxArtPath(item)?.let {
                    cachedBitmapLoader.with(this@GenresWidgetNavFragment).load(it)
                        .setOnFailedListener {
                            placeholder.visibility = View.VISIBLE
                        }.setOnSucceedListener { _, _ ->
                            placeholder.visibility = View.GONE
                            platformTextView.visibility = View.GONE
                        }.into(imageView)
                }
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every holder, and that is what applies the new ratio through
     * onBind. Setting the property alone would not update the views already on screen.
     */
    private fun updateDimensionRatio(dimensionRatio: String) {
        recyclerViewAdapter.let {
            it.dimensionRatio = dimensionRatio
            it.notifyDataSetChanged()
        }
        recyclerView.invalidate()
        recyclerView.requestLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val activity = requireActivity()
        val view = inflater.inflate(R.layout.widget_nav_fragment_genres, container, false)

        titleLayout = view.findViewById(R.id.highlight_title_layout)
        recyclerView = view.findViewById(R.id.highlight_recycler_view)
        recyclerViewAdapter =
            GenresRecyclerViewAdapter(
                playableItemEntityList
            )
        gridLayoutManager = DaijishouGridLayoutManager(context, 120f, 8, 16f)
        chipGroup = view.findViewById(R.id.highlight_chip_group)
        iconImageView = view.findViewById(R.id.highlight_icon_image_view)
        titleTextView = view.findViewById(R.id.highlight_title_text_view)
        emptyLayout = view.findViewById(R.id.highlight_empty_layout)
        emptyTextView = view.findViewById(R.id.highlight_empty_textview)
        horizontalScrollView = view.findViewById(R.id.highlight_horizontal_view)
        // A recreated view needs fresh state. The old selection and overview chip belonged to the
        // previous view hierarchy, and the cleared map forces genre chips to be rebuilt with this
        // context.
        selectedChip = null
        overviewChip = Chip(context)
        genreIdToChipHashMap.clear()

        titleLayout.setOnClickListener {
            genresWidgetViewModel.toggleFilterMode()
        }
        recyclerViewAdapter.onItemClickListener = { _, _, _, playableItemEntity ->
            daijishouLibrary.play(
                activity,
                playableItemEntity
            )
        }
        recyclerViewAdapter.onItemLongClickListener = PlayableItemDetailLambda(activity, this)
        recyclerViewAdapter.onItemSelectListener = { _, _, _, playableItemEntity ->
            model.setTipsForPlayableItem(playableItemEntity)
        }

        gridLayoutManager.isItemPrefetchEnabled = true
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = recyclerViewAdapter
        recyclerView.setHasFixedSize(true)

        // Fills the platform map synchronously first so the first binds can show shortnames, then
        // keeps it current from the LiveData.
        daijishouLibrary.getAllPlatformsStatically().forEach {
            platformIdToShortnameHashMap[it.id] = it.shortname
        }

        daijishouLibrary.getAllPlatforms().observe(viewLifecycleOwner) {
            it.forEach {
                platformIdToShortnameHashMap[it.id] = it.shortname
            }
        }

        overviewChip.let {
            it.setEnsureMinTouchTargetSize(false)
            it.isAllCaps = true
            it.setChipStrokeColorResource(R.color.material_on_surface_stroke)
            it.chipStrokeWidth = strokeWidth
            it.text = overviewString
            it.setTypeface(null, Typeface.BOLD)
        }

        overviewChip.setOnClickListener {
            selectChip(overviewChip)
        }


        // Because selectedChip is reset in onCreateView, the first emission after a view is
        // recreated always rebuilds the row, even when genreIdList still holds the same ids.
        daijishouLibrary.getAllGenreIds().observe(viewLifecycleOwner) { genreIdsList ->
            // Rebuild the chip row only when the genre list changed or nothing is selected yet
            if (genreIdsList == genreIdList && selectedChip != null) return@observe
            chipGroup.removeAllViews()
            genreIdList.clear()
            genreIdList.addAll(genreIdsList)
            // The overview chip is always child 0, so a genre at index i in genreIdList is child i
            // + 1.
            chipGroup.addView(overviewChip)
            var lastChip: Chip? = null
            genreIdsList.forEach { genreId ->
                val chip = if (genreIdToChipHashMap[genreId] != null) {
                    genreIdToChipHashMap[genreId]
                } else {
                    val newChip = Chip(context)
                    val genre = Genres.genres[genreId]
                    val genreName = getString(genre?.nameStringId ?: R.string.unknown_genre_name)
                    genreIdToNameHashMap[genreId] = genreName
                    newChip.let {
                        it.setEnsureMinTouchTargetSize(false)
                        it.isAllCaps = true
                        it.setChipStrokeColorResource(R.color.material_on_surface_stroke)
                        it.text = genreName
                        it.setTypeface(null, Typeface.BOLD_ITALIC)
                        it.id = View.generateViewId()
                    }
                    newChip.setOnClickListener {
                        selectChip(newChip)
                    }
                    genreIdToChipHashMap[genreId] = newChip
                    newChip
                }
                chip?.let {
                    // A view may have only one parent, so a reused chip is detached from any
                    // earlier group before it is added again.
                    if (it.parent != null) {
                        (it.parent as ViewGroup).removeView(it)
                    }
                    // Links neighbouring genre chips for left and right key focus. The first genre
                    // chip gets no left link, because lastChip starts null after the overview chip
                    // is added.
                    lastChip?.let { previousChip ->
                        previousChip.nextFocusRightId = it.id
                        it.nextFocusLeftId = previousChip.id
                    }
                    chipGroup.addView(it)
                    lastChip = it
                }
            }
            // The last chip's right focus points to itself, so pressing right on it keeps focus in
            // place.
            lastChip?.nextFocusRightId = lastChip?.id ?: View.NO_ID
            // Restores the saved genre. If the saved id is no longer in the list, indexOf gives
            // -1, and -1 + 1 = 0 selects the overview chip. Smooth scrolling is off so the row
            // jumps straight to it.
            val genreId = genresWidgetViewModel.getSelectedGenreId()
            val genreIndex = genreIdList.indexOf(genreId)
            if (genreId != null) {
                if (selectedChip != chipGroup.children.elementAt(genreIndex + 1)) {
                    selectChip(chipGroup.children.elementAt(genreIndex + 1) as Chip, false)
                }
            } else {
                if (selectedChip != chipGroup.children.elementAt(0)) {
                    selectChip(chipGroup.children.elementAt(0) as Chip, false)
                }
            }

        }

        // This local copy is captured by the observer below. An emission equal to the value read
        // here does nothing, and only a real change forces the items to be reloaded.
        var mergePlayableItems: Boolean =
            defaultSharedPreferences.getBoolean("merge_playable_items", true)
        val mergePlayableItemsLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            "merge_playable_items",
            true
        )
        mergePlayableItemsLiveData.observe(viewLifecycleOwner) {
            if (mergePlayableItems != it) {
                mergePlayableItems = it
                genresWidgetViewModel.setForceRefreshItems()
            }
        }

        var currentDimensionRatio =
            defaultSharedPreferences.getString(
                "genres_widget_nav_aspect_ratio",
                "1:1"
            )
        // The stored ratio is used only if it matches Constants.aspectRatioRegex. Otherwise the
        // adapter keeps 1:1. Here it is assigned directly, before any item is bound.
        currentDimensionRatio?.let {
            if (recyclerViewAdapter.dimensionRatio != it && Constants.aspectRatioRegex.matches(it))
                recyclerViewAdapter.dimensionRatio = it
        }
        val aspectRatioLiveData = SharedPreferenceStringLiveData(
            defaultSharedPreferences,
            "genres_widget_nav_aspect_ratio",
            "1:1"
        )
        // Later changes go through updateDimensionRatio so items already bound pick up the new
        // ratio. Null values and values that fail the regex are ignored.
        aspectRatioLiveData.observe(viewLifecycleOwner) {
            if (recyclerViewAdapter.dimensionRatio == it) return@observe
            if (it != null && Constants.aspectRatioRegex.matches(it)) {
                updateDimensionRatio(it)
            }
        }

        // The update is switched onto the main thread because the shared list and the adapter must
        // be changed where the RecyclerView reads them.
        fun refreshPlayableItems(playableItems: List<PlayableItemEntity>) {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    playableItemEntityList.clear()
                    playableItemEntityList.addAll(playableItems)
                    recyclerViewAdapter.notifyDataSetChanged()
                    if (playableItemEntityList.isEmpty()) {
                        // Filter mode 0 shows the plain no-items text. Other modes insert that
                        // mode's title into the format string.
                        emptyTextView.text = if (genresWidgetViewModel.filterMode == 0) {
                            noItemsString
                        } else {
                            String.format(
                                noItemsFormatString,
                                filterModeTitleStringHashMap[genresWidgetViewModel.filterMode]
                            )
                        }
                        emptyLayout.visibility = View.VISIBLE
                    } else {
                        emptyLayout.visibility = View.GONE
                    }
                }
            }
        }

        genresWidgetViewModel.genresWidgetPlayableItemsLiveData.observe(viewLifecycleOwner) {
            refreshPlayableItems(it)
        }
        // The icon and tint use the emitted mode, while the title is read from
        // genresWidgetViewModel.filterMode. Focus moves to the title row each time the mode
        // changes.
        genresWidgetViewModel.filterModeLiveData.observe(viewLifecycleOwner) {
            iconImageView.setImageDrawable(filterModeIconHashMap[it])
            titleLayout.requestFocus()
            iconImageView.imageTintList = filterModeIconTintHashMap[it]
            var title =
                filterModeTitleStringHashMap[genresWidgetViewModel.filterMode]
            titleTextView.text = title
            title =
                String.format(setToFilterModeFormatString, title)
            model.setTips(title)
        }
        val prettifyTitlesLiveData =
            SharedPreferenceBooleanLiveData(
                defaultSharedPreferences,
                "prettify_titles",
                true
            )
        // Every holder is rebound so onBind reapplies prettifyTitleWithPreferences to each title.
        prettifyTitlesLiveData.observe(viewLifecycleOwner) {
            recyclerViewAdapter.notifyDataSetChanged()
        }
        return view
    }

    /**
     * At the top of the grid, this returns true if the title row already has focus. Otherwise it
     * requests focus and returns true only if that request did not take. When scrolled down, it
     * moves focus to the title, scrolls toward the top and returns false.
     */
    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            if (titleLayout.isFocused)
                return true
            else
                titleLayout.requestFocus()
            return !titleLayout.isFocused
        } else {
            titleLayout.requestFocus()
            // When far down the list, the grid first jumps to position 128, so the smooth scroll
            // covers at most about 128 positions instead of the whole distance.
            if (gridLayoutManager.findFirstVisibleItemPosition() > 256) {
                recyclerView.scrollToPosition(128)
                recyclerView.smoothScrollToPosition(0)
            } else {
                recyclerView.smoothScrollToPosition(0)
            }
        }
        return false

    }

    /**
     * Code 1 and code 2 share this timestamp, so a press of either within 45 ms of the last
     * accepted press of either is dropped. It starts at construction time, so the same applies to
     * the first press.
     */
    private var lastToggleGenreTimeMillis = System.currentTimeMillis()
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        when (hotkeyCode) {
            1 -> {
                // ignore presses that follow the previous one too quickly
                val now = System.currentTimeMillis()
                if ((now - lastToggleGenreTimeMillis) < 45L) {
                    return false
                } else {
                    lastToggleGenreTimeMillis = now
                }
                if (selectedChip == null) {
                    // Clicking a chip runs its listener, which calls selectChip, so hotkeys take
                    // the same path as a tap.
                    if (chipGroup.childCount > 0) chipGroup.children.elementAt(0).performClick()
                } else {
                    val index = chipGroup.indexOfChild(selectedChip)
                    // Moves to the next chip and wraps around. With 5 children and index 4, (4 +
                    // 1) % 5 selects child 0, the overview chip.
                    chipGroup.children.elementAt((index + 1) % chipGroup.childCount).performClick()
                }
                return true
            }
            2 -> {
                // ignore presses that follow the previous one too quickly
                val now = System.currentTimeMillis()
                if ((now - lastToggleGenreTimeMillis) < 45L) {
                    return false
                } else {
                    lastToggleGenreTimeMillis = now
                }
                if (selectedChip == null) {
                    if (chipGroup.childCount > 0) chipGroup.children.elementAt(0).performClick()
                } else {
                    val index = chipGroup.indexOfChild(selectedChip)
                    // Moves to the previous chip. Index 0 wraps to childCount - 1. For example,
                    // with 5 children it selects child 4. Any index above 0 just steps back by
                    // one.
                    chipGroup.children.elementAt(
                        if (index == 0) chipGroup.childCount - 1 else
                            (index - 1) % chipGroup.childCount
                    ).performClick()
                }
                return true
            }
            3 -> {
                genresWidgetViewModel.toggleFilterMode()
                return true
            }
            4 -> {
                // Long-clicks the selected grid item only if it has focus and a valid adapter
                // position. That runs the PlayableItemDetailLambda listener set in onCreateView.
                // The key counts as handled either way.
                recyclerViewAdapter.selectedViewHolder?.let {
                    if ((it.itemView.isFocused) && (it.absoluteAdapterPosition >= 0)) {
                        it.itemView.performLongClick()
                    }
                }
                return true
            }
            else -> {
                return false
            }
        }
    }
}
