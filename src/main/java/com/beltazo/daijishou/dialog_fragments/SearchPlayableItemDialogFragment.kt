/*
 * Shows a full-screen search dialog over the playable-item library, with a text field driving
 * keyword queries and a list showing the matches. Building the view loads a first list with an
 * empty keyword. After that, each text change cancels the previous query, runs a new one on the IO
 * dispatcher and applies the result on the main thread through a DiffUtil diff. One mutable list
 * is shared by the adapter, the click handler and that diff, and it is always replaced in place
 * rather than swapped. The back key first scrolls the list to the top, and dismisses only once the
 * list is at the top or while that scroll is still settling.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.abstract_fragment_classes.PlayableItemEntityDiffUtilCallback
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchPlayableItemDialogFragment : DaijishouDialogFragment() {
    /**
     * Assigned in onCreateView and read by the dialog's back handler, so both views must exist
     * before a back press reaches the dialog.
     */
    lateinit var recyclerView: DaijishouRecyclerView
    lateinit var backButtonLayout: ConstraintLayout

    /**
     * Set by a back press that starts a scroll to the top, and cleared by the scroll listener once
     * the list goes idle.
     */
    private var scrollingOnBackPressed: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // This reads as (flag && settling) || offset == 0. A first press on a scrolled
                // list starts the smooth scroll. A second press while that scroll is still
                // settling dismisses at once, after jumping to position 0.
                if (scrollingOnBackPressed && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING || recyclerView.computeVerticalScrollOffset() == 0) {
                    recyclerView.scrollToPosition(0)
                    super.onBackPressed()
                } else {
                    scrollingOnBackPressed = true
                    // Focus moves to the back button so that focus does not stay on a row that is
                    // scrolling away.
                    backButtonLayout.requestFocus()
                    recyclerView.smoothScrollToPosition(0)
                }
            }
        }.also {
            setupDaijishouDialog(it)
        }
    }

    /**
     * The window is adjusted after super.onStart, once the dialog exists, so that it fills the
     * screen with no background of its own.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.decorView!!.background = null
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This same instance is handed to the adapter and indexed by the click listener, so later
        // updates mutate it in place rather than replace it.
        val searchPlayableItemList = mutableListOf<PlayableItemEntity>()

        return inflater.inflate(R.layout.fragment_search_dialog, container, false).also { layout ->
            recyclerView = layout.findViewById(R.id.fragment_search_dialog_recycler_view)

            // 128 lists the items for merging, 64 lists them as they are
            if (defaultSharedPreferences.getBoolean(
                    BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                    BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
                )
            ) {
                // The fetched items are spread into the vararg merge call, which returns the list
                // that is shown.
                daijishouLibrary.getMergedPlayableItems(
                    *daijishouLibrary.findPlayableItemsWithNameDescriptionAndVisibilityStatically(
                        keyword = "",
                        limit = 128
                    ).toTypedArray()
                )
            } else {
                daijishouLibrary.findPlayableItemsWithNameDescriptionAndVisibilityStatically(
                    keyword = "",
                    limit = 64
                )
            }.also {
                // Fills the shared list before the adapter is created, so the first layout already
                // has rows.
                searchPlayableItemList.addAll(it)
            }

            val searchRecyclerViewAdapter = SearchRecyclerViewAdapter(searchPlayableItemList)
            recyclerView.apply {
                adapter = searchRecyclerViewAdapter
                layoutManager = DaijishouLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // Idle is the only state that clears the back-press flag, so a press that comes
                // during any other scroll state is treated as part of the same scroll.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollingOnBackPressed = false
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })
            }
            // Position indexes the shared list, which always holds what the adapter shows. With
            // DETAIL_VIEW_ON_CLICK off the item launches directly; with it on, a detail dialog
            // opens instead.
            searchRecyclerViewAdapter.onItemClickListener = { _, position, _, _ ->
                val playableItem = searchPlayableItemList[position]
                if (!defaultSharedPreferences.getBoolean(
                        BooleanPreference.DETAIL_VIEW_ON_CLICK.key,
                        BooleanPreference.DETAIL_VIEW_ON_CLICK.defaultValue
                    )
                ) {
                    daijishouLibrary.play(requireActivity(), playableItem)
                } else {
                    PlayableItemDetailDialogFragment.newInstance(playableItem)
                        .show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
                }
            }

            backButtonLayout = layout.findViewById(R.id.fragment_search_dialog_back_button)
            backButtonLayout.apply {
                requestFocus()
                setOnClickListener {
                    // Clicking goes through the same back-press logic as the hardware key, so it
                    // too scrolls to the top before dismissing.
                    requireDialog().onBackPressed()
                }
            }

            val editText = layout.findViewById<TextInputEditText>(R.id.fragment_search_dialog_edit_text)
            editText.addTextChangedListener(object : TextWatcher {
                private var searchJob: Job? = null

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Cancelling the previous job lets a newer keystroke take over from an older,
                    // still running search.
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch(Dispatchers.IO) {
                        val keywordString = s.toString()
                        val searchResults = if (defaultSharedPreferences.getBoolean(
                                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
                            )
                        ) {
                            // Uses the same merge-or-not preference and the same limits as the
                            // initial load, so typing and the first list behave alike.
                            daijishouLibrary.getMergedPlayableItems(
                                *daijishouLibrary.searchPlayableItemsByKeyword(
                                    keyword = keywordString,
                                    limit = 128,
                                ).toTypedArray()
                            )
                        } else {
                            daijishouLibrary.searchPlayableItemsByKeyword(
                                keyword = keywordString,
                                limit = 64,
                            )
                        }

                        withContext(Dispatchers.Main) {
                            // A few exact keywords change the debug preference, open the debug
                            // dialog or throw, instead of updating the list. Any other text,
                            // including an empty one, updates the list normally.
                            when (keywordString) {
                                "howdoyouturndebugon?" -> defaultSharedPreferences.edit()
                                    .putBoolean(BooleanPreference.USE_DEBUG_MODE.key, true).apply()
                                "howdoyouturndebugoff?" -> defaultSharedPreferences.edit()
                                    .putBoolean(BooleanPreference.USE_DEBUG_MODE.key, false).apply()
                                "nooxyhowdoyouturnthison?" ->
                                    DebugAndExperimentalDialogFragment.newInstance().show(
                                        parentFragmentManager,
                                        DebugAndExperimentalDialogFragment::class.java.name
                                    )
                                "NUKE!!!" -> throw(Exception("NUKE!!!"))
                                else -> {
                                    // The diff is calculated while the shared list still holds the
                                    // old rows, because the callback reads that same instance.
                                    // Clearing it first would diff the new results against
                                    // themselves.
                                    DiffUtil.calculateDiff(
                                        PlayableItemEntityDiffUtilCallback(
                                            oldList = searchPlayableItemList,
                                            newList = searchResults
                                        )
                                    ).apply {
                                        searchPlayableItemList.clear()
                                        searchPlayableItemList.addAll(searchResults)
                                        dispatchUpdatesTo(searchRecyclerViewAdapter)
                                        // Each new result set is shown from its first row,
                                        // whatever the list was scrolled to before.
                                        recyclerView.scrollToPosition(0)
                                    }
                                }
                            }
                        }
                    }
                }
            })

            // This runs after the watcher is registered, so setting the initial query fires
            // onTextChanged and starts a search for it.
            requireArguments().getString("query")?.let { editText.setText(it) }

            val clearButton = layout.findViewById<TextInputLayout>(R.id.fragment_search_dialog_text_input_layout)
            clearButton.apply {
                // Clearing the text is itself a text change, so the watcher reruns the search with
                // an empty keyword.
                setEndIconOnClickListener {
                    editText.text?.clear()
                }
            }
        }
    }

    /**
     * Inner, so that binding can reach the fragment's daijishouLibrary and getString.
     */
    inner class SearchRecyclerViewAdapter(
        private val playableItemEntityList: MutableList<PlayableItemEntity>
    ) : DaijishouRecyclerView.Adapter<PlayableItemEntity>(itemList = playableItemEntityList) {
        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlayableItemEntity>.ViewHolder(
            itemView = itemView
        ) {
            private val firstLine =
                itemView.findViewById<TextView>(R.id.list_item_log_record_first_line)
            private val secondLine =
                itemView.findViewById<TextView>(R.id.list_item_log_record_second_line)
            private val genresTextView =
                itemView.findViewById<TextView>(R.id.list_item_log_record_genres_text_view)

            private val recentImageView =
                itemView.findViewById<ImageView>(R.id.list_item_search_playable_item_recent_image_view)
            private val newlyImageView =
                itemView.findViewById<ImageView>(R.id.list_item_search_playable_item_newly_image_view)
            private val favoriteImageView =
                itemView.findViewById<ImageView>(R.id.list_item_search_playable_item_favorite_image_view)

            /**
             * Rows are rebound when they are recycled, so every view is set on each call,
             * including hiding badges and clearing text, so that values from a previous item
             * cannot remain.
             */
            override fun onBind(position: Int, item: PlayableItemEntity) {
                firstLine.text = daijishouLibrary.prettifyTitleWithPreferences(item.name)

                // With no attached platform, or an id that is not found, the second line is
                // cleared.
                secondLine.text = null
                item.attachedPlatformId?.apply {
                    daijishouLibrary.getPlatformByIdStatically(this)?.run {
                        // Names longer than 18 characters are replaced by the uppercased short
                        // name. A 19-character name shows its short name, while an 18-character
                        // name is shown in full.
                        secondLine.text = if (name.length > 18) {
                            shortname.uppercase()
                        } else {
                            name
                        }
                    }
                }

                (daijishouLibrary.getGenreIdsByPlayableItemIdStatically(item.id)).also { genreIds ->
                    genresTextView.text = if (genreIds.isNotEmpty()) {
                        // Each genre id becomes its string resource, and ids missing from
                        // Genres.genres fall back to the unknown-genre name. For example, two ids
                        // become "A • B". With no ids the text is null.
                        genreIds.map {
                            getString(
                                Genres.genres[it]?.nameStringId ?: R.string.unknown_genre_name
                            )
                        }
                    } else {
                        null
                    }?.run {
                        joinToString(separator = " • ")
                    }
                }

                // Cutoffs are taken back from the current time. An item counts as recent if it was
                // last played after now minus the recent duration, and as newly added if it was
                // added after now minus the newly duration.
                val recentTimestamp = System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds
                val newlyTimestamp = System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds
                item.lastPlayedTimestamp?.time.also { lastPlayedTimestamp ->
                    val addedTimestamp = item.addedDateTimestamp.time
                    favoriteImageView.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
                    // An item that has never been played has a null timestamp and never shows the
                    // recent badge.
                    recentImageView.visibility = if (lastPlayedTimestamp != null && lastPlayedTimestamp > recentTimestamp) View.VISIBLE else View.GONE
                    newlyImageView.visibility = if (addedTimestamp > newlyTimestamp) View.VISIBLE else View.GONE
                }
            }

            override fun onFocus() {
                super.onFocus()
                // Selecting the second line lets it scroll as a marquee while the row has focus,
                // when its layout uses marquee ellipsizing.
                secondLine.isSelected = true
            }

            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                secondLine.isSelected = false
            }
        }

        /**
         * The id comes from the entity at that position in the shared list, so it follows the list
         * through diff updates.
         */
        override fun getItemId(position: Int): Long = playableItemEntityList[position].id

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.list_item_search_playable_item, viewGroup, false)
            )
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SearchPlayableItemDialogFragment.
         */
        fun newInstance(query: String? = null): SearchPlayableItemDialogFragment {
            // The query is always put into the bundle. When it is null, the lookup in onCreateView
            // returns null and no text is set.
            return SearchPlayableItemDialogFragment().apply {
                // The query, when given, is typed into the search field once the view exists.
                arguments = Bundle().apply { putString("query", query) }
            }
        }
    }
}
