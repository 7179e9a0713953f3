/*
 * Shows the library's players as a vertical list in settings, each row giving the player's name
 * and accepted filename regex; tapping a row opens an edit dialog for that player. The view is
 * built in onCreateView, where LiveData from the library refills one shared list that the adapter
 * reads from. The title string is read in onCreate and the recycler view is set in onCreateView,
 * so both exist before onStart and onBackPressed use them. The back key scrolls the list toward
 * its top before the event is consumed.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragment
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.dialog_fragments.EditPlayerDialogFragment
import com.beltazo.daijishou.view_models.SettingsViewModel

class PlayerListSettingsNavFragment : DaijishouPreferenceFragment() {
    companion object {
        fun newInstance(): PlayerListSettingsNavFragment = PlayerListSettingsNavFragment()
    }

    lateinit var recyclerView: DaijishouRecyclerView
    lateinit var recyclerViewAdapter: DaijishouRecyclerViewAdapter
    /**
     * Set when a back press starts a smooth scroll; cleared when the scroll listener sees the list
     * go idle.
     */
    private var scrollingOnBackPressed = false

    private lateinit var titleString : String

    // First press scrolls back to the top; a further press (or one at the top) jumps there and consumes the event
    override fun onBackPressed(): Boolean {
        // Since && binds tighter than ||, being at offset 0 alone returns true; away from the top,
        // true needs both the flag and a list that is still settling.
        return if (scrollingOnBackPressed && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING || recyclerView.computeVerticalScrollOffset() == 0) {
            recyclerView.scrollToPosition(0)
            true
        } else {
            scrollingOnBackPressed = true
            recyclerView.smoothScrollToPosition(0)
            false
        }
    }

    /**
     * Reads the same list object it was given, so changes made to that list elsewhere show up
     * after a notify call.
     */
    inner class DaijishouRecyclerViewAdapter(private val playerEntityList: MutableList<PlayerEntity>) : DaijishouRecyclerView.Adapter<PlayerEntity>(playerEntityList) {
        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlayerEntity>.ViewHolder(itemView) {
            private val text1 : TextView
            private val text2 : TextView


            override fun onBind(position: Int, item: PlayerEntity) {
                text1.text = item.name
                text2.text = item.acceptedFilenameRegex
            }

            init {
                text1 = itemView.findViewById(R.id.list_item_player_first_line)
                text2 = itemView.findViewById(R.id.list_item_player_second_line)
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_player,
                parent,
                false
            )
            return ViewHolder(view)
        }

        override fun getItemId(position: Int): Long {
            // Each row's id is the player's id widened to Long, so it follows the player rather
            // than the row's position.
            return playerEntityList[position].id.toLong()
        }
    }

    /**
     * Owned by the fragment and handed to the adapter; the LiveData observer is the only place
     * that changes it.
     */
    private val arrayItems = mutableListOf<PlayerEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleString = getString(R.string.player_list_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_list_view, container, false)
        recyclerView = view.findViewById(R.id.fragment_settings_recycler_view)

        recyclerViewAdapter = DaijishouRecyclerViewAdapter(arrayItems).also { recyclerView.adapter = it }

        recyclerView.layoutManager = DaijishouLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The dialog is shown with the child fragment manager and tagged with the dialog's class
        // name.
        recyclerViewAdapter.onItemClickListener = { _, _, _, item ->
            val bundle = EditPlayerDialogFragment.newInstance(item)
            bundle.show(childFragmentManager, EditPlayerDialogFragment::class.java.name)
        }

        // Runs only until the first idle state: it clears the back-press flag, focuses the first
        // visible row and then removes itself.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollingOnBackPressed = false
                    recyclerView.findViewHolderForAdapterPosition((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())?.itemView?.requestFocus()
                    recyclerView.removeOnScrollListener(this)
                }
            }
        })

        val playerListLiveData = daijishouLibrary.getAllPlayers()

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed; a
        // null list is treated as empty.
        playerListLiveData.observe(viewLifecycleOwner) {
            arrayItems.clear()
            arrayItems.addAll(it.orEmpty())
            recyclerViewAdapter.notifyDataSetChanged()
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        // The ViewModel is scoped to the activity, so the title goes to state shared with the host
        // rather than to this fragment.
        val viewModel: SettingsViewModel by activityViewModels()
        viewModel.setTitle(titleString)

        recyclerView.focusFirstCompletelyVisibleView()
    }
}
