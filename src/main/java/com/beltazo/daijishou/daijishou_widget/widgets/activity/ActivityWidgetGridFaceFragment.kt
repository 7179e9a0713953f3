/*
 * Draws a grid of day cells whose shading shows how many events of one kind happened on each of
 * the last ITEM_COUNTS days, and opens a list of the items behind those events when clicked. A
 * renewal reads the events on the IO dispatcher and buckets them by day. It turns each day's count
 * into a one-pixel bitmap whose alpha is relative to the busiest day, then assigns the bitmaps to
 * the grid cells on the main thread. Renewals run at preload, on a new latest event and on a day
 * change. A mutex keeps them from overlapping each other and the redraw of a new view, since all
 * of these share the list fields.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.activity

import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope

import com.google.android.material.imageview.ShapeableImageView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.EventEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.dialog_fragments.StaticPlayableItemCollectionDialogFragment
import com.beltazo.daijishou.utils.DayChangedBroadcastReceiver
import com.beltazo.daijishou.utils.Utils

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ActivityWidgetGridFaceFragment : WidgetFaceFragment() {
    /**
     * Events fetched by the last renewal, newest first as the day split needs; set to an empty
     * list in onCreate unless a renewal is running.
     */
    lateinit var recentEvents: List<EventEntity>
    /**
     * One list per day, index 0 being today and index n being n days back; this is also the order
     * in which the cells are filled.
     */
    val recentEventsList = ArrayList<List<EventEntity>>()
    val recentEventsTintList = ArrayList<ColorStateList>()
    val recentEventsBitmapList = ArrayList<Bitmap>()
    /**
     * Last event seen by the observer in onCreateView, compared so that repeated emissions don't
     * start another renewal.
     */
    private var latestEvent: EventEntity? = null
    private lateinit var dataChangedBroadcastReceiver: DayChangedBroadcastReceiver
    var activityColor = Color.WHITE
    /**
     * Held for a whole renewal, including the main-thread drawing, and taken by onCreateView
     * before it redraws.
     */
    private val updateTableMutex = Mutex()
    /**
     * Largest per-day count from the last renewal, used as the divisor for every cell's alpha.
     */
    var maxEventsPerDayCount = 0
    /**
     * Counts only events placed into a day bucket, not every fetched event.
     */
    var eventsCount = 0
    private lateinit var table: TableLayout

    private fun registerDateChangedBroadcast() {
        requireActivity().registerReceiver(dataChangedBroadcastReceiver, DayChangedBroadcastReceiver.intentFilter)
    }

    private fun unregisterDateChangedBroadcast() {
        requireActivity().unregisterReceiver(dataChangedBroadcastReceiver)
    }

    /**
     * Builds the day lists without drawing, since the table view may not exist yet; onCreateView
     * draws them later.
     */
    override fun onPreload() {
        super.onPreload()
        activityColor = ContextCompat.getColor(application, R.color.activity)
        latestEvent = daijishouLibraryRepository.getLatestEventStatically()
        lifecycleScope.launch {
            renewAndUpdateTable(false)
        }
    }

    override fun onClick() {
        super.onClick()
        val widgetInstanceId = this.requireArguments().getLong("widgetInstanceId")
        val uniquePlayableItems = ArrayList<PlayableItemEntity>()
        val uniquePlayableItemIds = ArrayList<Long>()
        var counter = 0
        // Walks the events newest first and keeps the first occurrence of each item. Events with
        // no item id or no matching item are skipped, and the walk stops after EVENTS_LIMITS
        // distinct items.
        for (event in recentEvents) {
            if (counter >= EVENTS_LIMITS) {
                break
            }
            val playableItem = event.playableItemId?.let {playableItemId ->
                daijishouLibrary.getPlayableItemByIdStatically(playableItemId)
            } ?: continue
            if (!uniquePlayableItemIds.contains(playableItem.id)) {
                uniquePlayableItems.add(playableItem)
                uniquePlayableItemIds.add(playableItem.id)
                counter += 1
            }
        }
        // The instance id must be a key of widgetInstanceIdToDialogTitle (2 or 3), or the !!
        // throws.
        val dialogTitle = widgetInstanceIdToDialogTitle[widgetInstanceId]!!
        val staticPlayableItemCollectionDialogFragment = StaticPlayableItemCollectionDialogFragment.newInstance(
            uniquePlayableItems,
            getString(dialogTitle)
        )
        // A tap dismisses the list and plays the item; a long press opens the item's detail dialog
        // and leaves the list open.
        staticPlayableItemCollectionDialogFragment.setOnClickListener { playableItem ->
            staticPlayableItemCollectionDialogFragment.dismiss()
            daijishouLibrary.play(requireActivity() , playableItem)
        }.setOnLongClickListener { playableItem ->
            PlayableItemDetailDialogFragment.newInstance(playableItem).show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
        }
        staticPlayableItemCollectionDialogFragment.show(parentFragmentManager, StaticPlayableItemCollectionDialogFragment::class.java.name)
    }

    /**
     * Assigns bitmaps to the ShapeableImageView cells in layout order, row by row, so the first
     * cell gets today. The layout must not hold more such cells than there are bitmaps, or the
     * index goes out of range. It touches views, so it must run on the main thread.
     */
    suspend fun updateTableBitmap() {
        var bitmapIndex = 0
        for (row in table.children) {
            if (row !is TableRow) {
                continue
            }
            for (column in row.children) {
                if (column !is ShapeableImageView) {
                    continue
                }
                column.setImageBitmap(recentEventsBitmapList[bitmapIndex])
                bitmapIndex++
            }
        }
    }

    private suspend fun renewAndUpdateTable(updateTable: Boolean = true) {
        val widgetInstanceId = this.requireArguments().getLong("widgetInstanceId")

        // Locked by hand and released in finally, so a failure or cancellation still frees the
        // mutex that onCreateView waits on.
        updateTableMutex.lock()
        try {
            withContext(Dispatchers.IO) {
                // Instance 2 reads event id 1 and instance 3 reads event id 2.
                val eventId = widgetInstanceId.toInt() - 1
                val now = Date()
                val startOfToday = Utils.atStartOfDay(now)!!

                // The query starts at midnight ITEM_COUNTS days before today.
                val startTime = Utils.dateToLocalDateTime(startOfToday).minusDays(ITEM_COUNTS.toLong()).let {
                    Utils.localDateTimeToDate(it)!!
                }
                this@ActivityWidgetGridFaceFragment.recentEvents =
                    daijishouLibraryRepository.getRecentEventsByEventStatically(eventId, startTime)

                // Split recentEvents into ITEM_COUNTS lists, one per day
                recentEventsList.clear()
                recentEventsTintList.clear()
                recentEventsBitmapList.clear()
                maxEventsPerDayCount = 0
                eventsCount = 0
                val startOfDay = Utils.dateToLocalDateTime(startOfToday)
                var recentEventsIndex = 0
                // Buckets are filled in one forward pass: an event belongs to the current day if
                // its timestamp is at or after that day's midnight. With newest-first events at
                // noon on day D, an event from 22:00 on D-1 fails day 0 and is taken by day 1.
                for (dayIndex in 0..<ITEM_COUNTS) {
                    val startOfDayDate = Utils.localDateTimeToDate(startOfDay.minusDays(dayIndex.toLong()))
                    val eventsOfThisDay = ArrayList<EventEntity>()
                    while (true) {
                        if (!(recentEventsIndex < recentEvents.size && recentEvents[recentEventsIndex].timestamp >= startOfDayDate)) {
                            break
                        }
                        eventsOfThisDay.add(recentEvents[recentEventsIndex])
                        eventsCount += 1
                        recentEventsIndex++
                    }
                    if (eventsOfThisDay.size > maxEventsPerDayCount) {
                        maxEventsPerDayCount = eventsOfThisDay.size
                    }
                    recentEventsList.add(eventsOfThisDay)
                }
                for (eventsList in recentEventsList) {
                    // Alpha is the day's share of the busiest day times BASE_ALPHA, so 3 events
                    // against a maximum of 6 gives 90. With no events at all, 0/0 is NaN and toInt
                    // turns it into 0, so every cell is transparent.
                    val bitmap = eventsList.size.toFloat().div(maxEventsPerDayCount).times(BASE_ALPHA).toInt().let { alpha ->
                        createBitmap(1, 1).apply {
                            applyCanvas {
                                drawColor(ColorUtils.setAlphaComponent(activityColor, alpha))
                            }
                        }
                    }
                    recentEventsBitmapList.add(bitmap)
                }
                // Returns with the lists filled but the cells untouched.
                if (!updateTable) {
                    return@withContext
                }
                // Views are changed only on the main thread, while the mutex is still held.
                withContext(Dispatchers.Main) {
                    updateTableBitmap()
                }
            }
        } finally {
            updateTableMutex.unlock()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State lives in the fields and is reset here only when no renewal holds the mutex, so
        // lists being filled aren't cleared mid-run.
        if (!updateTableMutex.isLocked) {
            this.recentEvents = emptyList()
            this.latestEvent = null
            this.recentEventsList.clear()
            this.recentEventsTintList.clear()
            this.recentEventsBitmapList.clear()
            this.maxEventsPerDayCount = 0
            this.eventsCount = 0
        }
        activityColor = ContextCompat.getColor(requireContext(), R.color.activity)
        // Registered here and unregistered in onDestroy, so the receiver lives for the fragment's
        // whole lifetime, not just its view's.
        dataChangedBroadcastReceiver = object : DayChangedBroadcastReceiver() {
            override fun onDayChanged() {
                lifecycleScope.launch(Dispatchers.IO) {
                    renewAndUpdateTable()
                }
            }
        }
        registerDateChangedBroadcast()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.widget_face_activity_grid, container, false)

        table = view.findViewById(R.id.widget_face_activity_grid_table_layout)

        // A recreated view is redrawn from the lists already computed. It waits for any renewal
        // that holds the mutex, so the lists are complete when it draws.
        lifecycleScope.launch(Dispatchers.Main) {
            updateTableMutex.withLock {
                if (recentEventsList.isNotEmpty()) {
                    updateTableBitmap()
                }
            }
        }
        val daijishouLibraryViewModel = daijishouLibrary

        // Renews only when the latest event differs from the stored one; after the reset in
        // onCreate, a non-null first emission always starts a renewal.
        daijishouLibraryViewModel.getLatestEvent().observe(viewLifecycleOwner) { eventEntity ->
            if (this.latestEvent == eventEntity) {
                return@observe
            }
            this.latestEvent = eventEntity

            lifecycleScope.launch(Dispatchers.IO) {
                renewAndUpdateTable()
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterDateChangedBroadcast()
    }


    companion object {
        /**
         * Number of days fetched, bucketed and drawn.
         */
        const val ITEM_COUNTS = 25
        /**
         * Alpha of the busiest day; other days scale down from it.
         */
        const val BASE_ALPHA = 180
        const val EVENTS_LIMITS = 512

        private val timeTickIntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        }

        /**
         * The id stored here selects the event id (the id minus one) and the dialog title.
         */
        fun newInstance(widgetInstanceId: Long) =
            ActivityWidgetGridFaceFragment().apply {
                arguments = Bundle().apply {
                    putLong("widgetInstanceId", widgetInstanceId)
                }
            }
        val widgetInstanceIdToDialogTitle = hashMapOf(
            2L to R.string.widget_face_activity_grid_playable_item_played,
            3L to R.string.widget_face_activity_grid_playable_item_viewed
        )
    }
}
