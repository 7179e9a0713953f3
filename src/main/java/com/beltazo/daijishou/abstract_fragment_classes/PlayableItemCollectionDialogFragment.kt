/*
 * Abstract full-screen dialog that shows playable items in a searchable grid. The full set lives
 * in playableItemCollection, and the rows on screen live in playableItemCollectionInRecyclerView,
 * which GridRecyclerViewAdapter reads directly; every change to the shown rows goes through
 * setPlayableItemCollectionInRecyclerView so the adapter is told about each change. Typing in the
 * search field filters the full set by name or description, unless a caller-supplied text listener
 * returns false. Callers chain the setters for click, long-click, select, text and dismiss
 * callbacks; title and search text go into the arguments bundle and are only read in onCreateView.
 * setCurrentPlatform observes one platform's LiveData to choose the box-art aspect ratio that
 * cells take on when they are bound.
 */
package com.beltazo.daijishou.abstract_fragment_classes

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouGridLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.utils.Utils

import java.util.Locale

abstract class PlayableItemCollectionDialogFragment : DaijishouDialogFragment() {

    /**
     * When true, setPlayableItemCollectionInRecyclerView uses the hand-made add/remove pass
     * instead of DiffUtil; that pass never moves existing rows, so new items always land at the
     * end.
     */
    var itemFIOF = false

    private var onLongClickListener: ((PlayableItemEntity) -> Unit)? = null
    /**
     * Each setter returns this so calls can be chained on one fragment instance.
     */
    fun setOnLongClickListener(onLongClickListener: (PlayableItemEntity) -> Unit): PlayableItemCollectionDialogFragment {
        this.onLongClickListener = onLongClickListener
        return this
    }

    private var onClickListener: ((PlayableItemEntity) -> Unit)? = null
    fun setOnClickListener(onClickListener: (PlayableItemEntity) -> Unit): PlayableItemCollectionDialogFragment {
        this.onClickListener = onClickListener
        return this
    }

    private var onSelectListener: ((PlayableItemEntity) -> Unit)? = null
    fun setOnSelectListener(onSelectListener: (PlayableItemEntity) -> Unit): PlayableItemCollectionDialogFragment {
        this.onSelectListener = onSelectListener
        return this
    }

    private var onTextChangedListener: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Boolean)? = null
    fun setOnTextChangedListener(onTextChangedListener: (s: CharSequence?, start: Int, before: Int, count: Int) -> Boolean): PlayableItemCollectionDialogFragment {
        this.onTextChangedListener = onTextChangedListener
        return this
    }

    private var onDialogDismissedListener: (() -> Unit)? = null
    fun setOnDialogDismissedListener(onDialogDismissedListener: () -> Unit): PlayableItemCollectionDialogFragment {
        this.onDialogDismissedListener = onDialogDismissedListener
        return this
    }

    private lateinit var recyclerViewAdapter: GridRecyclerViewAdapter
    private val playableItemCollection = mutableListOf<PlayableItemEntity>()
    /**
     * The adapter is built over this same list instance, so its contents are replaced in place and
     * never reassigned, and each change is followed by an adapter notification.
     */
    private val playableItemCollectionInRecyclerView = mutableListOf<PlayableItemEntity>()
    private lateinit var recyclerView: RecyclerView
    /**
     * Maps a platform id to the short label shown on cells without box art; an id that is not in
     * the map gives a null label.
     */
    private val platformIdToShortnameHashMap = HashMap<Long, String>()

    // This value may be different with the actual ratio because it takes effect immediately no matter what the users choose
    private var currentPlatformEntityDimensionRatio = "1:1"
    private var currentPlatformEntityLiveData: LiveData<PlatformEntity>? = null
    private var currentPlatformEntityLiveDataObserver: Observer<PlatformEntity>? = null
    private var currentPlatformEntity: PlatformEntity? = null
    /**
     * Shows the whole new collection and drops any active search filter; recyclerViewAdapter and
     * recyclerView are lateinit, so this must not run before onCreateView.
     */
    fun setPlayableItemCollection(playableItemCollection: List<PlayableItemEntity>) {
        this.playableItemCollection.clear()
        this.playableItemCollection.addAll(playableItemCollection)
        resetPlayableItemCollectionInRecyclerView()
    }

    private fun setPlayableItemCollectionInRecyclerView(collection: List<PlayableItemEntity>) {
        if (!itemFIOF) {
            // DiffUtil
            val diffUtilCallback = PlayableItemEntityDiffUtilCallback(
                playableItemCollectionInRecyclerView,
                collection
            )

            // The diff is computed before the list is cleared so the comparison sees the old rows;
            // updates are dispatched only after the new rows are in place, so the adapter reads
            // the new data.
            val diffUtilResults = DiffUtil.calculateDiff(diffUtilCallback)

            playableItemCollectionInRecyclerView.clear()
            playableItemCollectionInRecyclerView.addAll(collection)

            diffUtilResults.dispatchUpdatesTo(recyclerViewAdapter)

        } else {
            // Hand-made diff: add missing items, then remove items no longer present
            loop1@ for (i in collection) {
                // Linear scan by id per incoming item, so cost grows with both list sizes; a match
                // jumps to the next incoming item. Example: shown [A,B], incoming [B,C]: A and B
                // are kept, and C is appended and notified at index 2.
                for (j in playableItemCollectionInRecyclerView) {
                    if (j.id == i.id) {
                        continue@loop1
                    }
                }

                playableItemCollectionInRecyclerView.add(i)
                recyclerView.adapter?.notifyItemInserted(playableItemCollectionInRecyclerView.size - 1)
            }

            // Indexes are gathered first and removed in descending order, because each removal
            // shifts later rows. Continuing the example, [A,B,C] loses A at index 0 and becomes
            // [B,C]; had it removed index 0 and then index 2 in ascending order, the second
            // removal would hit the wrong row or run out of range.
            val toBeRemovedsIndexes = mutableListOf<Int>()
            playableItemCollectionInRecyclerView.forEachIndexed { index, j ->
                val result = collection.any {
                    it.id == j.id
                }

                if (!result) {
                    toBeRemovedsIndexes.add(index)
                }
            }

            toBeRemovedsIndexes.sortDescending()
            toBeRemovedsIndexes.forEach {
                playableItemCollectionInRecyclerView.removeAt(it)
                recyclerView.adapter?.notifyItemRemoved(it)
            }
        }
    }

    fun resetPlayableItemCollectionInRecyclerView() {
        setPlayableItemCollectionInRecyclerView(playableItemCollection)
    }

    /**
     * Detaches any earlier observer and falls back to "1:1" before observing the new platform;
     * passing null just leaves the ratio at "1:1". viewLifecycleOwner is used, so this needs the
     * fragment's view to exist.
     */
    fun setCurrentPlatform(currentPlatformEntity: PlatformEntity?) {
        this.currentPlatformEntity = currentPlatformEntity

        currentPlatformEntityLiveDataObserver?.let { currentPlatformEntityLiveData?.removeObserver(it) }
        currentPlatformEntityLiveDataObserver = null
        currentPlatformEntityDimensionRatio = "1:1"

        if (currentPlatformEntity != null) {
            currentPlatformEntityLiveData =
                daijishouLibrary.getPlatformById(currentPlatformEntity.id)
            currentPlatformEntityLiveDataObserver = Observer {
                if (it != null) {
                    // A custom ratio string wins only when the flag is set and the string is
                    // non-null; otherwise the id is looked up in boxArtAspectRatioList, and the !!
                    // throws if that id has no entry. Only cells bound after this point pick up
                    // the new ratio.
                    val ratioId = it.boxArtAspectRatioId
                    val customRatio =
                        it.customBoxArtAspectRatio
                    val ratioStr =
                        if (it.useCustomBoxArtAspectRatio && customRatio != null) it.customBoxArtAspectRatio!! else daijishouLibrary.boxArtAspectRatioList[ratioId]!!

                    currentPlatformEntityDimensionRatio = ratioStr
                }
            }
            currentPlatformEntityLiveData!!.observe(viewLifecycleOwner, currentPlatformEntityLiveDataObserver!!)
        }
    }

    private var lastSearchText: String? = null
    /**
     * Stored in the arguments bundle and read only in onCreateView, so a call made after the view
     * exists does not change the hint.
     */
    fun setTitle(title: String): PlayableItemCollectionDialogFragment {
        requireArguments().putString("title", title)
        return this
    }

    fun setSearchText(text: String): PlayableItemCollectionDialogFragment {
        requireArguments().putString("search_text", text)
        return this
    }

    /**
     * Always filters the full collection rather than the rows already shown, so a shorter keyword
     * brings back rows that a longer one removed. Matching is case-insensitive under Locale.ROOT:
     * "mario" matches the name "Super Mario", and a null description never matches.
     */
    fun refreshSearchItemsByKeyword(keyword: String) {
        lastSearchText = keyword

        val searchItemsByKeyword =
            playableItemCollection.filter { i ->
                i.name.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT)) || (i.description?.lowercase(Locale.ROOT)?.contains(keyword.lowercase(Locale.ROOT)) == true)
            }

        setPlayableItemCollectionInRecyclerView(searchItemsByKeyword)
    }


    /**
     * When the grid is scrolled away from the top, a press starts a scroll back to the top and
     * returns false without calling super. A press while that scroll is still settling, or any
     * press at the top, jumps to row 0 and defers to super.
     */
    override fun onBackPressed(): Boolean {
        if (scrollingOnBackPressed &&
            recyclerView.scrollState == 2
        ) { // SCROLL_STATE_SETTLING
            // recycler view is scrolling ignore this
        } else {
            if (recyclerView.computeVerticalScrollOffset() != 0) {
                // Cleared by the scroll listener once the grid reaches SCROLL_STATE_IDLE, so a
                // later press starts a new scroll-to-top.
                scrollingOnBackPressed = true

                backButton.requestFocus()

                // Quickly jump to top if it's too low.
                if (gridLayoutManager.findFirstVisibleItemPosition() > 256) {
                    // Far down the list, jumping to row 128 first caps the smooth scroll at 128
                    // rows. Example: with first visible row 1000, the grid snaps to 128 and then
                    // animates to 0.
                    recyclerView.scrollToPosition(128)
                    recyclerView.smoothScrollToPosition(0)
                } else {
                    recyclerView.smoothScrollToPosition(0)
                }

                return false
            }
        }

        recyclerView.scrollToPosition((0))
        return super.onBackPressed()
    }

    private lateinit var backButton: ConstraintLayout
    private lateinit var textInputEditText: TextInputEditText
    private lateinit var textInputLayout: TextInputLayout
    private lateinit var gridLayoutManager: DaijishouGridLayoutManager
    private var scrollingOnBackPressed = false

    /**
     * Hotkey codes 3 and 4 both fire the long-click callback for the selected row, after checking
     * the selection is within the shown list, which a search may have shortened.
     */
    final override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent) {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)

        when (hotkeyCode) {
            3,
            4 -> {
                if (recyclerViewAdapter.selectedPosition >= 0) {
                    if (recyclerViewAdapter.selectedPosition < playableItemCollectionInRecyclerView.size) {
                        onLongClickListener?.invoke(playableItemCollectionInRecyclerView[recyclerViewAdapter.selectedPosition])
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDialogDismissedListener?.invoke()
    }

    /**
     * Runs once the dialog window exists: it drops the decor background, fills the screen and sets
     * the fullscreen flag so the layout draws edge to edge.
     */
    override fun onStart() {
        super.onStart()

        requireDialog().window?.decorView!!.background = null
        requireDialog().window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        requireDialog().window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window?.setWindowAnimations(R.style.FullScreenDialogAnimation)
    }

    /**
     * Builds the views; the adapter has to be assigned before refreshSearchItemsByKeyword runs
     * below, because the filter dispatches updates to it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val title =
            requireArguments().getString("title") ?: getString(R.string.search_your_library)
        val searchString = requireArguments().getString("search_text")

        val v = inflater.inflate(
            R.layout.fragment_playable_item_collection_dialog,
            container,
            false
        )

        // Configure recycler view
        recyclerView =
            v.findViewById(R.id.fragment_playable_item_collection_dialog_recycler_view)

        val cellWidthDp: Float = 108F
        val spanWidth = 8

        recyclerViewAdapter = GridRecyclerViewAdapter(playableItemCollectionInRecyclerView).apply {
            // Set on item click listener
            onItemClickListener = { _, _, _, item ->
                // Invoke item click listener
                onClickListener?.invoke(item)
            }
            // The labelled return reports the long click as handled by returning true.
            onItemLongClickListener = setOnItemLongClickListener@{ _, _, _, item ->
                // Invoke item long click listener
                onLongClickListener?.invoke(item)
                return@setOnItemLongClickListener true
            }
            onItemSelectListener = { _, _, _, item ->
                // Invoke item select listener
                onSelectListener?.invoke(item)
            }
        }
        recyclerView.adapter = recyclerViewAdapter
        gridLayoutManager = DaijishouGridLayoutManager(
            requireContext(),
            cellWidthDp,
            spanWidth,
            4F
        )
        recyclerView.layoutManager = gridLayoutManager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> scrollingOnBackPressed = false
                }

                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Back button for d-pad controller
        backButton =
            v.findViewById(R.id.fragment_playable_item_collection_dialog_back_button)
        backButton.setOnClickListener {
            requireDialog().onBackPressed()
        }

        // Search view
        textInputEditText =
            v.findViewById(R.id.fragment_playable_item_collection_dialog_edit_text)
        // Text is set before the watcher is attached, so the initial search does not fire
        // onTextChanged; the filter is applied once, explicitly, instead.
        textInputEditText.setText(searchString)
        if (searchString != null) {
            refreshSearchItemsByKeyword(searchString)
        }
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // A caller listener can veto the built-in filtering by returning false; with no
            // listener, filtering always runs. Cleared text restores the full collection.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Execute and see if we can
                if (onTextChangedListener == null || onTextChangedListener!!.invoke(
                        s,
                        start,
                        before,
                        count
                    )
                ) {
                    if (s != null && s != "") {
                        refreshSearchItemsByKeyword(s.toString())
                    } else { // Cleared
                        resetPlayableItemCollectionInRecyclerView()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        textInputLayout =
            v.findViewById(R.id.fragment_playable_item_collection_dialog_text_input_layout)
        textInputLayout.hint = title
        // Clearing the text fires onTextChanged with empty text, which brings back the full
        // collection.
        textInputLayout.setEndIconOnClickListener {
            textInputEditText.text?.clear()
        }

        // Gather platform info
        for (i in daijishouLibrary.getAllPlatformsStatically()) {
            // The static query fills the labels before the first bind; the LiveData then adds or
            // overwrites entries but never removes them, and cells already bound are not rebound
            // when it fires.
            platformIdToShortnameHashMap[i.id] = i.shortname
        }
        daijishouLibrary.getAllPlatforms().observe(viewLifecycleOwner) {
            for (i in it) {
                platformIdToShortnameHashMap[i.id] = i.shortname
            }
        }

        return v
    }

    /**
     * Inner class, so binding reads the fragment's current ratio, platform labels and
     * daijishouLibrary.
     */
    inner class GridRecyclerViewAdapter(private val playableItemEntityList: List<PlayableItemEntity>) :
        DaijishouRecyclerView.Adapter<PlayableItemEntity>(playableItemEntityList) {

        /**
         * Uses the entity id, the same key the hand-made diff matches rows on.
         */
        override fun getItemId(position: Int): Long {
            return playableItemEntityList[position].id
        }

        /**
         * Fades the view out over 100 ms, swaps in the bitmap when the fade-out ends, then fades
         * in over 100 ms.
         */
        private fun imageViewAnimatedChange(v: ImageView, bitmap: Bitmap) {
            val anim_out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
            anim_out.setDuration(100)
            val anim_in  = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
            anim_in.setDuration(100)
            anim_out.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    v.setImageBitmap(bitmap)
                    anim_in.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                        }
                    })
                    v.startAnimation(anim_in)
                }
            })
            v.startAnimation(anim_out)
        }

        inner class ViewHolder(itemView: View) :
            DaijishouRecyclerView.Adapter<PlayableItemEntity>.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(R.id.playable_item_thumbnail_text_view)
            val platformTextView: TextView = itemView.findViewById(R.id.playable_item_platform_text_view)
            val imageView: ImageView = itemView.findViewById(R.id.playable_item_thumbnail_wallpaper)
            val placeholder: ImageView = itemView.findViewById(R.id.playable_item_thumbnail_placeholder)
            private val backgroundSet: ConstraintLayout = itemView.findViewById(R.id.playable_item_thumbnail_background_set)

            /**
             * Focus enlarges the cell from 1.0 to 1.03 and moves view focus onto it.
             */
            override fun onFocus() {
                super.onFocus()

                Utils.scaleView(itemView, 1.0f, 1.03f)
                itemView.requestFocus()
            }

            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)

                // Scales the cell back only when its adapter position is still valid.
                if (isAbsoluteAdapterPositionValid) Utils.scaleView(itemView, 1.03f, 1.0f)
            }

            override fun onBind(position: Int, item: PlayableItemEntity) {
                // Holders are recycled, so a loaded bitmap and the hidden placeholder and label
                // left by an earlier item are reset before binding.
                imageView.setImageBitmap(null)
                if (placeholder.visibility != View.VISIBLE) placeholder.visibility = View.VISIBLE
                if (platformTextView.visibility != View.VISIBLE) platformTextView.visibility = View.VISIBLE
                textView.text = daijishouLibrary.prettifyTitleWithPreferences(item.name)
                platformTextView.text = platformIdToShortnameHashMap[item.attachedPlatformId]
                val boxArtAspectRatioParameter = backgroundSet.layoutParams as ConstraintLayout.LayoutParams
                // The ratio is written and a layout requested only when it differs, which avoids a
                // layout pass on cells that already match.
                if (boxArtAspectRatioParameter.dimensionRatio != currentPlatformEntityDimensionRatio) {
                    boxArtAspectRatioParameter.dimensionRatio = currentPlatformEntityDimensionRatio
                    backgroundSet.requestLayout()
                }
                val finalBoxArtPath = Utils.getBoxArtPath(item)
                // With no box-art path, the placeholder and platform label stay visible; the
                // loader is tied to this fragment.
                if (finalBoxArtPath != null) {
                    daijishouLibrary.cachedBoxArtBitmapLoader.with(this@PlayableItemCollectionDialogFragment)
                        .load(finalBoxArtPath)
                        .setOnFailedListener {
                            placeholder.visibility = View.VISIBLE
                            platformTextView.visibility = View.VISIBLE
                        }
                        .setOnSucceedListener { bitmap, _ ->
                            placeholder.visibility = (View.GONE)
                            platformTextView.visibility = (View.GONE)
                            imageView.setImageBitmap(bitmap)
                        }
                        .into(imageView)
                }
            }
        }

        /**
         * Inflates one grid cell, not attached to the parent, and wraps it in the inner
         * ViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.grid_item_playable_item_thumbnail, parent, false)
            return ViewHolder(v)
        }
    }
}
