/*
 * An abstract full-screen dialog that shows ResolveInfo entries in a grid and filters them by
 * search text. It keeps two lists: the full collection and the visible subset. The adapter holds
 * the visible list itself, so every change edits that list in place and then sends a DiffUtil
 * result to the adapter. Search text is matched against labels cached in the activity-scoped
 * AppsViewModel. Click, long-click, select, text-change and dismiss callbacks are stored through
 * chainable setters. The collection and title setters use views created in onCreateView, so they
 * work only after the view exists.
 */
package com.beltazo.daijishou.abstract_fragment_classes

import android.content.DialogInterface
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouGridLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.AppsViewModel

/**
 * This class provides a dialog to help user choose app from an app list
 *
 * Usage:
 *  To add an instance of this class a button click listener:
 *  ```
 *  setOnClickListener { DialogFragment().show(requireActivity().supportFragmentManager, DIALOG_TAG) }
 *  ```
 *
 *  To change the title of the dialog:
 *  ```
 *  DialogFragment().setTitle("Text To Show")
 *  ```
 */

abstract class ResolveInfoCollectionDialogFragment : DaijishouDialogFragment() {
    /**
     * Full source list; search filtering always reads from this list, never from the visible one.
     */
    private val resolveInfoCollection = ArrayList<ResolveInfo>()
    /**
     * The visible list, passed by reference to GridRecyclerViewAdapter, so it is only cleared and
     * refilled, never reassigned.
     */
    private val resolveInfoCollectionInRecyclerView = ArrayList<ResolveInfo>()

    /**
     * Scoped to the activity, so its label and bitmap caches are shared with the rest of the
     * screen.
     */
    private val appsViewModel: AppsViewModel by activityViewModels()

    private var onLongClickListener: ((ResolveInfo) -> Unit)? = null
    private var onClickListener: ((ResolveInfo) -> Unit)? = null
    private var onSelectListener: ((ResolveInfo) -> Unit)? = null
    /**
     * Returning false from this callback skips the built-in label filtering for that text change.
     */
    private var onTextChangedListener: ((CharSequence?, Int, Int, Int) -> Boolean)? = null
    private var onDialogDismissedListener: (() -> Unit)? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerViewAdapter: GridRecyclerViewAdapter
    private lateinit var backButton: ConstraintLayout
    private lateinit var textInputEditText: TextInputEditText
    private lateinit var textInputLayout: TextInputLayout

    /**
     * Set when a back press starts the smooth scroll to the top and cleared when scrolling goes
     * idle, so a second back press during that scroll closes the dialog.
     */
    private var scrollingOnBackPressed = false

    fun setOnLongClickListener(onLongClickListener: ((ResolveInfo) -> Unit)): ResolveInfoCollectionDialogFragment {
        this.onLongClickListener = onLongClickListener
        return this
    }

    fun setOnClickListener(onClickListener: ((ResolveInfo) -> Unit)): ResolveInfoCollectionDialogFragment {
        this.onClickListener = onClickListener
        return this
    }

    fun setOnSelectListener(onSelectListener: ((ResolveInfo) -> Unit)): ResolveInfoCollectionDialogFragment {
        this.onSelectListener = onSelectListener
        return this
    }

    /**
     * If returns true, then we will continue the default search logic.
     */
    fun setOnTextChangedListener(onTextChangedListener: (CharSequence?, Int, Int, Int) -> Boolean): ResolveInfoCollectionDialogFragment {
        this.onTextChangedListener = onTextChangedListener
        return this
    }

    fun setOnDialogDismissedListener(onDialogDismissedListener: () -> Unit): ResolveInfoCollectionDialogFragment {
        this.onDialogDismissedListener = onDialogDismissedListener
        return this
    }

    /**
     * Replaces both lists with the new data; recyclerViewAdapter must already exist, so call this
     * only after onCreateView.
     */
    fun setResolveInfoCollection(resolveInfoCollection: List<ResolveInfo>) {
        // The diff is calculated before clearing because the callback reads the same visible list
        // object; clearing first would make the old list look empty.
        val diff = DiffUtil.calculateDiff(ResolveInfoDiffUtilCallback(this.resolveInfoCollectionInRecyclerView, resolveInfoCollection))
        this.resolveInfoCollection.clear()
        this.resolveInfoCollection.addAll(resolveInfoCollection)

        this.resolveInfoCollectionInRecyclerView.clear()
        this.resolveInfoCollectionInRecyclerView.addAll(resolveInfoCollection)

        diff.dispatchUpdatesTo(recyclerViewAdapter)
    }

    /**
     * Changes only what the grid shows and leaves the full collection unchanged.
     */
    private fun setResolveInfoCollectionInRecyclerView(resolveInfoCollection: List<ResolveInfo>) {
        val diff = DiffUtil.calculateDiff(ResolveInfoDiffUtilCallback(this.resolveInfoCollectionInRecyclerView, resolveInfoCollection))
        this.resolveInfoCollectionInRecyclerView.clear()
        this.resolveInfoCollectionInRecyclerView.addAll(resolveInfoCollection)
        diff.dispatchUpdatesTo(recyclerViewAdapter)
    }

    /**
     * Shows the whole collection again, for example when the search text is emptied.
     */
    fun resetResolveInfoCollectionInRecyclerView() {
        setResolveInfoCollectionInRecyclerView(resolveInfoCollection)
    }

    /**
     * Writes into textInputLayout, which is assigned in onCreateView, so calling this earlier
     * throws an uninitialized-property error.
     */
    fun setTitle(title: String): ResolveInfoCollectionDialogFragment {
        textInputLayout.hint = title
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the base dismissal, so the listener sees the dialog already dismissed.
        onDialogDismissedListener?.invoke()
    }

    override fun onStart() {
        super.onStart()

        // Removing the decor background and matching the parent size lets the layout fill the
        // whole screen.
        requireDialog().window?.decorView!!.background = null
        requireDialog().window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Hide the status bar while the dialog is shown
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
     * The dialog closes, with the result of super.onBackPressed, when the grid is already at the
     * top or is still settling from an earlier back-triggered scroll; otherwise it scrolls up and
     * returns false. Example: at offset 500 the first press starts the scroll and returns false,
     * and a second press while it settles jumps to 0 and closes.
     */
    override fun onBackPressed() = if (
        (scrollingOnBackPressed && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) ||
        recyclerView.computeVerticalScrollOffset() == 0) {
        // Jumps straight to the top so the settling smooth scroll does not continue past the
        // dismissal.
        recyclerView.scrollToPosition(0)
        super.onBackPressed()
    }
    else {
        scrollingOnBackPressed = true
        // Moves focus off the grid items onto the back button before the scroll starts.
        backButton.requestFocus()
        recyclerView.smoothScrollToPosition(0)
        false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_app_collection_dialog, container, false).also { view ->
        recyclerView = view.findViewById(R.id.fragment_app_collection_dialog_recycler_view)

        // Each grid callback passes only the item on to the matching stored listener; a listener
        // that was never set turns the event into a no-op.
        recyclerViewAdapter = GridRecyclerViewAdapter(resolveInfoCollectionInRecyclerView).apply {
            onItemClickListener = { _, _, _, item ->
                onClickListener?.invoke(item)
            }
            // Returns true so the long press is always consumed, even when no listener is set.
            onItemLongClickListener = { _, _, _, item ->
                onLongClickListener?.invoke(item)
                true
            }
            onItemSelectListener = { _, _, _, item ->
                onSelectListener?.invoke(item)
            }

        }

        recyclerView.adapter = recyclerViewAdapter
        recyclerView.layoutManager = DaijishouGridLayoutManager(requireContext(), 96f, 8, 4f)
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state resets the flag; dragging or settling leave it as it was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollingOnBackPressed = false
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        backButton = view.findViewById(R.id.fragment_app_collection_dialog_back_button)
        backButton.setOnClickListener {
            // Goes through the dialog's own back handling instead of dismissing directly.
            requireDialog().onBackPressed()
        }
        textInputEditText = view.findViewById(R.id.fragment_app_collection_dialog_edit_text)
        textInputEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // If no listener is set, the default filtering runs.
                val shouldContinue = onTextChangedListener?.invoke(s, start, before, count) ?: true

                if (!shouldContinue) {
                    return
                }

                // Null or empty text restores the full collection instead of filtering.
                if (s.isNullOrEmpty()) {
                    resetResolveInfoCollectionInRecyclerView()
                }
                else {
                    val cs = s.toString()
                    val labelCache = appsViewModel.resolveInfoStringIdToLabelCache


                    val newApps = ArrayList<ResolveInfo>()
                    // Case-insensitive substring match on cached labels: typing "ca" keeps
                    // "Camera" and "Pocket Calc". Entries with no cached label are left out while
                    // a search is active.
                    resolveInfoCollection.stream().forEach {
                        val label = labelCache[appsViewModel.resolveInfoToResolveInfoStringId(it)]
                        if (label != null) {
                            if (label.lowercase().contains(cs.lowercase())) {
                                newApps.add(it)
                            }
                        }
                    }

                    // Same diff-then-refill order as setResolveInfoCollection, for the same
                    // reason.
                    val diff = DiffUtil.calculateDiff(ResolveInfoDiffUtilCallback(resolveInfoCollectionInRecyclerView, newApps))
                    resolveInfoCollectionInRecyclerView.clear()
                    resolveInfoCollectionInRecyclerView.addAll(newApps)
                    diff.dispatchUpdatesTo(recyclerViewAdapter)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        textInputLayout = view.findViewById(R.id.fragment_app_collection_dialog_text_input_layout)
        textInputLayout.setEndIconOnClickListener {
            // Clearing the text fires onTextChanged with empty text, which restores the full list.
            textInputEditText.text?.clear()
        }
    }

    /**
     * Reads the list it was given at construction, which is the fragment's visible list, so
     * in-place edits there are what it shows.
     */
    inner class GridRecyclerViewAdapter(private val resolveInfoList: List<ResolveInfo>) : DaijishouRecyclerView.Adapter<ResolveInfo>(resolveInfoList) {
        /**
         *  This is the ViewHolder class that will hold the views for each item that is displayed in the RecyclerView.
         */
        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<ResolveInfo>.ViewHolder(itemView) {
            private val textView = itemView.findViewById<TextView>(R.id.app_label)
            private val imageView = itemView.findViewById<ImageView>(R.id.app_icon)

            private val resolveInfoStringIdToBitmapCache = appsViewModel.resolveInfoStringIdToBitmapCache
            private val resolveInfoStringIdToLabelCache = appsViewModel.resolveInfoStringIdToLabelCache

            /**
             * Enlarges the focused item from 1 to 1.03 and lets it take focus in touch mode.
             */
            override fun onFocus() {
                super.onFocus()
                itemView.isFocusableInTouchMode = true
                Utils.scaleView(itemView, 1f, 1.03f)
                itemView.requestFocus()
            }

            /**
             * Scales back to 1 only when the position is still valid; touch-mode focus is turned
             * off in every case.
             */
            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)

                if (isAbsoluteAdapterPositionValid) {
                    Utils.scaleView(itemView, 1.03f, 1f)
                }
                itemView.isFocusableInTouchMode = false
            }

            override fun onBind(position: Int, item: ResolveInfo) {
                // The string id is the key into both caches; a missing entry binds a null bitmap
                // and label.
                val hashCode = appsViewModel.resolveInfoToResolveInfoStringId(item)

                imageView.setImageBitmap(resolveInfoStringIdToBitmapCache[hashCode])
                textView.text = resolveInfoStringIdToLabelCache[hashCode]
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_item_app, parent, false)!!
            return ViewHolder(view)
        }

        override fun getItemId(position: Int): Long {
            // Stable ids come from each entry's hashCode at that position.
            return resolveInfoList[position].hashCode().toLong()
        }
    }

    /*
     * Two items are the same when their string ids match
     */
    inner class ResolveInfoDiffUtilCallback(private val oldList: List<ResolveInfo>, private val newList: List<ResolveInfo>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Items count as the same entry when the view model gives them equal string ids; the
         * view-model delegate is looked up from the activity on each call.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) : Boolean {
            val appsVm : AppsViewModel by requireActivity().viewModels()
            return appsVm.resolveInfoToResolveInfoStringId(newList[newItemPosition]) == appsVm.resolveInfoToResolveInfoStringId(oldList[oldItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) : Boolean {
            // Contents are compared with equals on the ResolveInfo objects themselves.
            return newList[newItemPosition] == oldList[oldItemPosition]
        }
    }
}
