/*
 * Shows a widget face for today's activity: how many events of one type happened since midnight,
 * with cover art from up to two different items. renewAndUpdateFace loads today's events into
 * recentEvents, then loads bitmaps on the IO dispatcher and sets the images and texts on the main
 * thread. It runs when the view is created, when the library's latest event changes, and when the
 * day-changed receiver fires. The receiver is registered in onCreate and unregistered in
 * onDestroy. A click opens a dialog listing the distinct items behind recentEvents.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.activity

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.imageview.ShapeableImageView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.EventEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.dialog_fragments.StaticPlayableItemCollectionDialogFragment
import com.beltazo.daijishou.utils.DayChangedBroadcastReceiver
import com.beltazo.daijishou.utils.ScaledBitmapLoader
import com.beltazo.daijishou.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class ActivityWidgetTodayFaceFragment : WidgetFaceFragment() {
    companion object {
        /**
         * The three maps hold entries only for widget instance ids 4 and 5. Every lookup uses !!,
         * so the id stored in the arguments must be one of these keys.
         */
        val widgetInstanceIdToTitle = hashMapOf(
            4L to R.string.widget_face_activity_today_you_have_played,
            5L to R.string.widget_face_activity_today_you_have_viewed
        )
        val widgetInstanceIdToDescription = hashMapOf(
            4L to R.string.widget_face_activity_today_you_have_played_today,
            5L to R.string.widget_face_activity_today_you_have_viewed_today
        )
        val widgetInstanceIdToDialogTitle = hashMapOf(
            4L to R.string.widget_face_activity_today_playable_items_played,
            5L to R.string.widget_face_activity_today_playable_items_viewed
        )

        /**
         * The id is stored under "widgetInstanceId". renewAndUpdateFace, onClick and onCreateView
         * each read it back with that exact key.
         */
        fun newInstance(widgetInstanceId: Long): ActivityWidgetTodayFaceFragment {
            val fragment = ActivityWidgetTodayFaceFragment()
            val args = Bundle()
            args.putLong("widgetInstanceId", widgetInstanceId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in onCreate rather than here, because the anonymous subclass calls back into this
     * fragment.
     */
    private lateinit var dataChangedBroadcastReceiver: DayChangedBroadcastReceiver
    /**
     * Last value delivered by the latest-event observer, used to skip refreshes when the same
     * event arrives again.
     */
    private var latestEvent: EventEntity? = null
    /**
     * Today's events from the last refresh. onClick reads them as well as the face, so a click
     * shows the list as of the last refresh.
     */
    private var recentEvents = emptyList<EventEntity>()
    /**
     * Kept on the fragment so that a recreated view can show the last images at once, before the
     * new load finishes.
     */
    var backgroundBitmap: Bitmap? = null
    var secondBackgroundBitmap: Bitmap? = null
    lateinit var title: TextView
    lateinit var itemCount: TextView
    lateinit var description: TextView
    lateinit var background: ShapeableImageView
    lateinit var secondBackground: ShapeableImageView

    private fun registerDateChangedBroadcast() =
        requireActivity().registerReceiver(
            dataChangedBroadcastReceiver,
            DayChangedBroadcastReceiver.intentFilter
        )

    private fun unregisterDateChangedBroadcast() =
        requireActivity().unregisterReceiver(dataChangedBroadcastReceiver)

    private fun renewAndUpdateFace() {
        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")
        // Widget instance ids 4 and 5 map to event types 1 and 2
        val event = widgetInstanceId.toInt() - 3
        // Events are queried from the start of the current day, so the count resets when the day
        // changes.
        val today = Utils.atStartOfDay(Date())!!
        val recentEvents =
            daijishouLibrary.getRecentEventsByEventStatically(event, today)
        // With no events today, both images are cleared so that covers from an earlier refresh do
        // not stay visible.
        if (daijishouLibrary.getRecentEventsByEventStatically(event, today).isEmpty()) {
            backgroundBitmap = null
            secondBackgroundBitmap = null
            background.setImageBitmap(null)
            secondBackground.setImageBitmap(null)
        }
        this.recentEvents = recentEvents
        val self = this
        // Posted to the background view's queue because getBitmapFromEvent sizes bitmaps from
        // background.width, which is read inside this block.
        background.post {
            // Suspends while the fragment is below STARTED, so images are not loaded for a face
            // that is not shown.
            self.lifecycleScope.launchWhenStarted {
                if (self.recentEvents.isNotEmpty()) {
                    // The first event that yields a bitmap sets the main background. The first
                    // later event whose item differs from that event's item is tried once for the
                    // second background, and the loop then ends. Example: for events A (no art),
                    // B, B, C, the background comes from B, the duplicate B is passed over, and
                    // the second image comes from C.
                    var foundCount = 0
                    var firstEvent: EventEntity? = null
                    var index = 0
                    while (index < self.recentEvents.size) {
                        val e = self.recentEvents[index]
                        if (foundCount == 0) {
                            val bitmap = withContext(Dispatchers.IO) { getBitmapFromEvent(e) }
                            if (bitmap != null) {
                                firstEvent = e
                                foundCount += 1
                                backgroundBitmap = bitmap
                                withContext(Dispatchers.Main) {
                                    background.setImageBitmap(bitmap)
                                }
                            }
                        } else if (foundCount == 1) {
                            if (e.playableItemId != firstEvent!!.playableItemId) {
                                val bitmap = withContext(Dispatchers.IO) { getBitmapFromEvent(e) }
                                if (bitmap != null) {
                                    foundCount += 1
                                    secondBackgroundBitmap = bitmap
                                    withContext(Dispatchers.Main) {
                                        secondBackground.setImageBitmap(bitmap)
                                    }
                                }
                                // Only the first event of another item is tried for the second background
                                break
                            }
                        }
                        index += 1
                    }
                }
                // The count is the number of events, not distinct items. Playing one item three
                // times today shows 3.
                withContext(Dispatchers.Main) {
                    title.text = getString(widgetInstanceIdToTitle[widgetInstanceId]!!)
                    description.text =
                        getString(widgetInstanceIdToDescription[widgetInstanceId]!!)
                    itemCount.text = String.format(
                        getString(R.string.widget_face_activity_today_subtitle_format),
                        self.recentEvents.size
                    )
                }
            }
        }
    }

    /**
     * Builds the dialog list in first-seen order with each item only once. Events with no
     * playableItemId, or whose item the library no longer returns, are skipped.
     */
    override fun onClick() {
        super.onClick()
        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")
        val playableItems = arrayListOf<PlayableItemEntity>()
        val counted = arrayListOf<Long>()
        recentEvents.forEach {
            it.playableItemId?.let { playableItemId ->
                val playableItem = daijishouLibrary
                    .getPlayableItemByIdStatically(playableItemId)
                if (playableItem != null) {
                    if (!counted.contains(playableItem.id)) {
                        playableItems.add(playableItem)
                        counted.add(playableItem.id)
                    }
                }
            }
        }

        val dialog = StaticPlayableItemCollectionDialogFragment.newInstance(
            playableItems,
            (getString(widgetInstanceIdToDialogTitle[widgetInstanceId]!!))
        )
        // A tap closes the collection before playing. A long press opens the detail dialog on top
        // and leaves the collection open.
        dialog.setOnClickListener {
            dialog.dismiss()
            daijishouLibrary.play(
                requireActivity(),
                it
            )
        }.setOnLongClickListener {
            PlayableItemDetailDialogFragment
                .newInstance(it)
                .show(
                    parentFragmentManager,
                    PlayableItemDetailDialogFragment::class.java.name
                )
        }
        dialog.show(parentFragmentManager, StaticPlayableItemCollectionDialogFragment::class.java.name)
    }

    /**
     * Only event types 1 and 2 can give art. Box art is preferred, then snapshot, then title
     * image. The path is appended directly to previewMediaPath. The file is decoded with sampling
     * for a square of twice the view width and then cut to exactly that square. For a width of
     * 300, the result is 600×600. Any exception is logged and gives null, so the caller moves on
     * to the next event.
     */
    private fun getBitmapFromEvent(recentEvent: EventEntity): Bitmap? {
        if (recentEvent.event == 1 || recentEvent.event == 2) {
            recentEvent.playableItemId?.let {
                val playableItem = daijishouLibrary
                    .getPlayableItemByIdStatically(it)
                if (playableItem != null) {
                    val previewMediaRoot = playableItem.previewMediaPath
                    val previewMediaIndex =
                        Utils.getPlayableItemPreviewMediaIndex(playableItem)
                    val artPath = previewMediaIndex?.boxArtPath
                        ?: previewMediaIndex?.snapshotPath
                        ?: previewMediaIndex?.titlePath
                    artPath?.let { path ->
                        try {
                            val bitmap = ScaledBitmapLoader.decodeSampledBitmapFromFile(
                                previewMediaRoot + path,
                                background.width * 2,
                                background.width * 2
                            )
                            return ThumbnailUtils.extractThumbnail(
                                bitmap,
                                background.width * 2,
                                background.width * 2
                            )
                        } catch (e: Exception) {
                            logger.warn(this, e.stackTraceToString())
                        }
                    }
                }
            }
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A day change reruns the whole refresh, so the count and images switch to the new day's
        // events.
        dataChangedBroadcastReceiver = object : DayChangedBroadcastReceiver() {
            override fun onDayChanged() = renewAndUpdateFace()
        }
        // Registered on the activity and tied to the fragment's lifetime, not the view's. The
        // matching unregister is in onDestroy.
        registerDateChangedBroadcast()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")
        val view = inflater.inflate(
            R.layout.widget_face_activity_today,
            container,
            false
        )

        title = view.findViewById(R.id.widget_face_activity_today_widget_title)
        background = view.findViewById(R.id.widget_face_activity_today_widget_background)
        secondBackground = view.findViewById(R.id.widget_face_activity_today_widget_second_background)
        itemCount = view.findViewById(R.id.widget_face_activity_today_widget_items_count)
        description = view.findViewById(R.id.widget_face_activity_today_widget_description)

        title.text = getString(widgetInstanceIdToTitle[widgetInstanceId]!!)
        description.text = getString(widgetInstanceIdToDescription[widgetInstanceId]!!)
        // When the fragment survives a view rebuild, the retained bitmaps and count are shown
        // right away. renewAndUpdateFace below then refreshes them.
        if (recentEvents.isNotEmpty()) {
            background.setImageBitmap(backgroundBitmap)
            secondBackground.setImageBitmap(secondBackgroundBitmap)
            itemCount.text = String.format(
                getString(R.string.widget_face_activity_today_subtitle_format),
                recentEvents.size
            )
        }

        renewAndUpdateFace()

        // The observer is bound to the view lifecycle, so it stops with the view. The equality
        // check avoids a second query when LiveData re-delivers a value already handled, such as
        // on a restart.
        daijishouLibrary.getLatestEvent().observe(viewLifecycleOwner) {
            if (latestEvent == it) return@observe
            latestEvent = it
            renewAndUpdateFace()
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the activity does not keep calling a
        // destroyed fragment.
        unregisterDateChangedBroadcast()
    }
}
