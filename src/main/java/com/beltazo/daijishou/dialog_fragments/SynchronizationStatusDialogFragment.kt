/*
 * Shows a full-screen dialog with an overall synchronization status line, a per-platform progress
 * list and a chip that starts synchronization of all platforms. onCreateView binds the views and
 * observes two LiveData streams from daijishouSynchronization. The status integer drives the
 * subtitle, progress bar and chip. Each list emission is merged in place into
 * synchronizationOfPlatformList, matched by platformId, and the adapter is told about each row
 * that changed, was added or was removed; the adapter reads that same list object. Back presses
 * scroll the list to the top before the dialog may close. onViewCreated, onStart and onResume then
 * give the window margins, rounded corners and full-screen size.
 */
package com.beltazo.daijishou.dialog_fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.view_models.SynchronizationOfPlatform

class SynchronizationStatusDialogFragment : DaijishouDialogFragment() {
    companion object {
        /**
         * Attaches an empty Bundle so that requireArguments in onCreate finds arguments and does
         * not throw.
         */
        fun newInstance() = SynchronizationStatusDialogFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Set when a back press starts a smooth scroll to the top, and cleared by the scroll listener
     * once scrolling goes idle. While it is set and the list is still settling, a second back
     * press takes the close path instead of starting another scroll.
     */
    private var scrollingOnBackPressed = false

    /**
     * In the close path the result is true if the title already had focus. Otherwise focus is
     * requested, and the result is true only if the title did not take it. The scroll path always
     * returns false. Example: if the list is at offset 0 and the title is unfocused but focusable,
     * the first press moves focus and returns false, and the next press returns true.
     */
    override fun onBackPressed(): Boolean {
        // Use a variable to record whether a scroll to top was already started on this back press.
        // If it was (or the list is already at the top), close this fragment.
        // If it wasn't, scroll to top.
        if ((scrollingOnBackPressed && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING)
            || recyclerView.computeVerticalScrollOffset() == 0
            ) {
            // Jumps straight to the top, which also ends any smooth scroll still settling from an
            // earlier press.
            recyclerView.scrollToPosition(0)
            if (titleLayout.isFocused) {
                return true
            }
            titleLayout.requestFocus()
            return !titleLayout.isFocused
        } else {
            scrollingOnBackPressed = true
            titleLayout.requestFocus()
            recyclerView.smoothScrollToPosition(0)
            return false
        }
    }

    /**
     * The adapter is given this same list object, so every edit here must be followed by the
     * matching notify call or the RecyclerView's view of the data goes stale.
     */
    private var synchronizationOfPlatformList: MutableList<SynchronizationOfPlatform> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val arguments = requireArguments()
        val activity = requireActivity()

        // Starts the mirror empty, so the first list emission inserts every row.
        synchronizationOfPlatformList.clear()
    }

    private lateinit var root: ConstraintLayout
    private lateinit var recyclerView: DaijishouRecyclerView
    private lateinit var recyclerViewAdapter: SynchronizationOfPlatformListAdapter
    private lateinit var progressBar: ProgressBar
    private lateinit var syncChip: Chip
    private lateinit var titleLayout: ConstraintLayout
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()
        val context = requireContext()
        val view = inflater.inflate(R.layout.fragment_sychronization_status, container, false)
        root = view.findViewById(R.id.fragment_synchronization_status_root)
        recyclerView = view.findViewById(R.id.fragment_synchronization_status_recycler_view)
        // Passes the list itself, not a copy; the observer below edits it in place.
        recyclerViewAdapter = SynchronizationOfPlatformListAdapter(synchronizationOfPlatformList)
        progressBar = view.findViewById(R.id.fragment_synchronization_status_progress_bar)
        syncChip = view.findViewById(R.id.fragment_synchronization_status_sync_chip)
        titleLayout = view.findViewById(R.id.fragment_synchronization_status_title_layout)
        titleTextView = view.findViewById(R.id.fragment_synchronization_status_title)
        subtitleTextView = view.findViewById(R.id.fragment_synchronization_status_subtitle)

        recyclerView.adapter = recyclerViewAdapter
        recyclerView.layoutManager = DaijishouLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // With no item animator, the notifyItemChanged calls on each emission redraw rows without
        // change animations.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Resets the flag only at idle, so a back press that arrives while a scroll is
                // settling still counts as a second press.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) scrollingOnBackPressed = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        titleLayout.setOnClickListener {
            // Tapping the title acts like a back press on the dialog.
            requireDialog().onBackPressed()
        }

        syncChip.setOnClickListener {
            daijishouSynchronization.scheduleSynchronizationOfAllPlatforms(activity as AppCompatActivity)
        }

        // Every code other than 0 shows the progress bar, labels the chip as syncing and disables
        // it, so no second run can be started from here while one is in progress. Codes not listed
        // show unknown_status. Example: 3 shows syncing_library with the progress bar visible and
        // the chip disabled.
        daijishouSynchronization.statusLiveData.observe(this) {
            when (it) {
                0 -> subtitleTextView.text = getString(R.string.not_syncing)
                1 -> subtitleTextView.text = getString(R.string.preparing_synchronization)
                2 -> subtitleTextView.text = getString(R.string.updating_platforms)
                3 -> subtitleTextView.text = getString(R.string.syncing_library)
                4 -> subtitleTextView.text = getString(R.string.backing_up)
                5 -> subtitleTextView.text = getString(R.string.generating_backup_data)
                6 -> subtitleTextView.text = getString(R.string.uploading_backup_data)
                99 -> subtitleTextView.text = getString(R.string.finishing)
                997 -> subtitleTextView.text = getString(R.string.restoring)
                998 -> subtitleTextView.text = getString(R.string.downloading_backup_data)
                999 -> subtitleTextView.text = getString(R.string.restoring_backup_data)
                else -> subtitleTextView.text = getString(R.string.unknown_status)
            }
            progressBar.visibility = if (it == 0) View.GONE else View.VISIBLE
            syncChip.text = if (it == 0) getString(R.string.sync) else getString(R.string.syncing)
            syncChip.isEnabled = (it == 0)
        }

        // Merges by platformId in two passes: first replace or append, then remove what has
        // disappeared. Example: old [A,B,C] and new [B',D] give B' changed at index 1 and D
        // inserted at index 3. Then A is removed at index 0, leaving [B',C,D], and C is removed at
        // index 1, leaving [B',D]. Rows that already exist keep their old position, even when the
        // new list orders them differently.
        daijishouSynchronization.synchronizationOfPlatformListLiveData.observe(this) { newList ->
            // Add/update items
            for (newEntity in newList) {
                // Try to update existing item
                var updateSuccessful = false
                // The loop does not stop at the first match, so every row with this platformId is
                // replaced and notified.
                for ((index, oldEntity) in synchronizationOfPlatformList.withIndex()) {
                    if (newEntity.platformId == oldEntity.platformId) {
                        synchronizationOfPlatformList[index] = newEntity
                        recyclerViewAdapter.notifyItemChanged(index)
                        updateSuccessful = true
                    }
                }

                // Add new item
                if (!updateSuccessful) {
                    synchronizationOfPlatformList.add(newEntity)
                    // Appended rows always go at the end, so their index is size - 1.
                    recyclerViewAdapter.notifyItemInserted(synchronizationOfPlatformList.size - 1)
                }
            }

            // Delete items
            // Construct a list of items that need to be removed
            // because the for loop below shouldn't do modifications to synchronizationOfPlatformList
            val deletionList = mutableListOf<SynchronizationOfPlatform>()
            // Select items that don't appear in newList as items that need to be removed
            for (oldEntity in synchronizationOfPlatformList) {
                // Each old row is checked against the whole new list, so the cost grows with the
                // product of the two sizes.
                var existsInNewEntityList = false
                for (newEntity in newList) {
                    if (oldEntity.platformId == newEntity.platformId) {
                        existsInNewEntityList = true
                    }
                }
                if (!existsInNewEntityList) {
                    deletionList.add(oldEntity)
                }
            }
            for (entityToBeRemoved in deletionList) {
                // Stays -1 when no row matches. Otherwise it ends as the last matching index.
                var foundItemIndex = -1
                for ((index, oldEntity) in synchronizationOfPlatformList.withIndex()) {
                    if (entityToBeRemoved.platformId == oldEntity.platformId) {
                        foundItemIndex = index
                    }
                }
                if (foundItemIndex >= 0) {
                    // Rows are removed one at a time, and each index is looked up again after the
                    // earlier removals, so the notified index matches the list at the moment of
                    // removal.
                    synchronizationOfPlatformList.removeAt(foundItemIndex)
                    recyclerViewAdapter.notifyItemRemoved(foundItemIndex)
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val dialog = requireDialog()
        super.onViewCreated(view, savedInstanceState)
        view.requestFocus()

        // Make margins around the dialog
        val layoutParams = root.layoutParams as FrameLayout.LayoutParams
        // Each side gets a 12 dp margin so the rounded background is inset from the full-screen
        // window. The cast assumes the root's parent lays it out with FrameLayout.LayoutParams.
        layoutParams.setMargins(
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f),
            dpToPxConverter.convert(12f)
        )

        // Round corners
        val background = ResourcesCompat.getDrawable(resources, R.drawable.roundest_full_screen_dialog, context.theme)!!
        // Sets the rounded-corner drawable as the root's background.
        root.background = background

        // Smooth animation
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setWindowAnimations(R.style.FullScreenDialogAnimation)

        // Empty callback posted after "shortAnimTime"
        Handler(Looper.getMainLooper()).postDelayed({
        }, resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()

        // The window size and fullscreen flag are applied on every start, once the dialog window
        // exists.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()

        val window = requireDialog().window
        // Re-applies the window's current attributes to its decor view, so the size and flags set
        // in onStart take effect on the shown window.
        window!!.windowManager.updateViewLayout(window.decorView, window.attributes)

        (activity as MainActivity).setAndroidPDialogFixStopKeyDispatching(false)
    }

    inner class SynchronizationOfPlatformListAdapter(private val synchronizationOfPlatformList: List<SynchronizationOfPlatform>) : DaijishouRecyclerView.Adapter<SynchronizationOfPlatform>(synchronizationOfPlatformList) {
        override fun getItemId(position: Int): Long {
            // Row ids come from platformId, the same key the merge uses to match rows.
            return synchronizationOfPlatformList[position].platformId
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): DaijishouRecyclerView.Adapter<SynchronizationOfPlatform>.ViewHolder {
            return ViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_synchronization_status,
                    viewGroup,
                    false
                )
            )
        }

        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<SynchronizationOfPlatform>.ViewHolder(itemView) {
            private val firstLine: TextView
            private val secondLine: TextView
            private val thirdLine: TextView
            private val timestamp: TextView
            private val syncingImageView: ImageView
            private val completedImageView: ImageView
            private val addingToLibraryImageView: ImageView
            private val scrapingImageView: ImageView

            init {
                firstLine = itemView.findViewById(R.id.list_item_synchronization_status_first_line)
                secondLine = itemView.findViewById(R.id.list_item_synchronization_status_second_line)
                thirdLine = itemView.findViewById(R.id.list_item_synchronization_status_third_line)
                timestamp = itemView.findViewById(R.id.list_item_synchronization_status_third_line)
                syncingImageView = itemView.findViewById(R.id.list_item_synchronization_status_syncing_image_view)
                completedImageView = itemView.findViewById(R.id.list_item_synchronization_status_completed_image_view)
                addingToLibraryImageView = itemView.findViewById(R.id.list_item_synchronization_status_adding_to_library_image_view)
                scrapingImageView = itemView.findViewById(R.id.list_item_synchronization_status_scraping_image_view)
            }

            /**
             * The first line shows the platform name looked up by id, or unknown_status when the
             * lookup returns null. The second line maps the row's statusCode with its own table,
             * separate from the overall status codes above. The third line shows statusString as
             * given. Each icon is visible only for the SynchronizationOfPlatform constants it is
             * compared with, and completedImageView is always hidden.
             */
            override fun onBind(position: Int, item: SynchronizationOfPlatform) {
                val platformEntity = daijishouLibrary.getPlatformByIdStatically(item.platformId)
                firstLine.text = platformEntity?.name ?: getString(R.string.unknown_status)
                when (item.statusCode) {
                    0 -> secondLine.text = getString(R.string.not_syncing)
                    1 -> secondLine.text = getString(R.string.preparing_synchronization)
                    2 -> secondLine.text = getString(R.string.syncing_library)
                    3 -> secondLine.text = getString(R.string.aggregating)
                    4 -> secondLine.text = getString(R.string.scraping)
                    else -> secondLine.text = getString(R.string.unknown_status)
                }
                thirdLine.text = item.statusString

                syncingImageView.visibility = if (item.statusCode == SynchronizationOfPlatform.IS_PREPARING_SYNCHRONIZATION) View.VISIBLE else View.GONE
                completedImageView.visibility = View.GONE
                addingToLibraryImageView.visibility = if (item.statusCode == SynchronizationOfPlatform.IS_SYNCING_PLAYABLE_ITEMS || item.statusCode == SynchronizationOfPlatform.IS_AGGREGATING_PLAYABLE_ITEMS) View.VISIBLE else View.GONE
                scrapingImageView.visibility = if (item.statusCode == SynchronizationOfPlatform.IS_SCRAPING_PLAYABLE_ITEMS) View.VISIBLE else View.GONE
            }
        }
    }
}
