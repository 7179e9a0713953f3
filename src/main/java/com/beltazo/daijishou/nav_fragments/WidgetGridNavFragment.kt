/*
 * Shows the launcher's widget page: a clock and date header, a count of playable items, a chip
 * that opens a menu of widget types, and a grid of widget faces that comes from the activity's
 * widgets manager. The widgets manager's LiveData refills widgetInstances, which the
 * WidgetFaceRecyclerViewAdapter reads directly. The adapter's select, click and long-click
 * callbacks come back here to save focus, open a widget's own fragment or show a per-widget
 * options menu. A broadcast receiver registered at the end of onCreateView, and released in
 * onDestroy, drives the clock texts through date formatters shared by every instance. Kiosk mode
 * hides the add chip and the move and remove actions.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouFragment
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouGridLayoutManager
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_recycler_view.WidgetFaceRecyclerViewAdapter
import com.beltazo.daijishou.daijishou_widget.widgets.app_shortcut.AppShortcutWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play.PinAndPlayWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.rss.RSSWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.rss.RSSWidgetEditDialogFragment
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import com.beltazo.daijishou.dialog_fragments.StaticResolveInfoCollectionDialogFragment
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.view_models.AppsViewModel
import com.beltazo.daijishou.view_models.DaijishouViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Hosts the widget grid; onCreate must run before onCreateView, because the cached strings and the
 * 24-hour preference LiveData it sets up are used by the view callbacks.
 */
class WidgetGridNavFragment : DaijishouFragment() {

    private val model: DaijishouViewModel by activityViewModels()
    /**
     * The lateinit view fields are assigned in onCreateView, so the hotkey, back and receiver
     * paths that touch them need a created view.
     */
    private lateinit var clockConstraintLayout: ConstraintLayout
    private lateinit var clockFirstTextView: TextView
    private lateinit var clockSecondTextView: TextView
    private lateinit var descriptionTextView: TextView

    private lateinit var addWidgetChip: Chip
    private lateinit var divider: View
    private lateinit var widgetRecyclerView: RecyclerView
    /**
     * Internal, like widgetInstances and the cached result strings below, so objects built with
     * this fragment as an argument can reach them.
     */
    internal lateinit var widgetFaceRecyclerViewAdapter: WidgetFaceRecyclerViewAdapter
    private lateinit var widgetGridLayoutManager: DaijishouGridLayoutManager
    private lateinit var addWidgetChipPopupMenu: PopupMenu

    /**
     * Holds the chip's icon tint as read right after inflation.
     */
    private var chipIconTint: ColorStateList? = null

    /**
     * Updates the clock on ACTION_TIME_TICK, which the system sends once per minute, and when the
     * time or time zone changes.
     */
    private val timeTickBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action!!) {
                Intent.ACTION_TIME_TICK, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED -> {
                    // The formatters are companion objects created with the zone current at class
                    // load, so the default zone is copied into them before each format; otherwise
                    // a time zone change would not show.
                    syncFormatTimeZones()
                    if (use24HourClockPreferenceLiveData.value == true) {
                        clockFirstTextView.text = clockTime24HourFormat.format(Date())
                    } else {
                        clockFirstTextView.text = clockTimeFormat.format(Date())
                    }
                    clockSecondTextView.text = clockTimeAMPMFormat.format(Date())
                    // The date part is kept in a field so that the playable count observer, which
                    // rewrites only the second part, can rebuild the full description.
                    descriptionFirstString = dateFormat.format(Date())
                    descriptionTextView.text = descriptionFirstString + descriptionSecondString
                }
            }
        }
    }

    /**
     * Lets unregisterTimeTickBroadcast skip the call when nothing was registered, since
     * unregistering an unknown receiver throws.
     */
    private var hasRegisteredTimeTickBroadcastReceiver = false

    private lateinit var moveString: String
    private lateinit var removeString: String
    internal lateinit var widgetRemovedSuccessfullyString: String
    internal lateinit var widgetRemoveCanceledString: String

    internal lateinit var widgetCreatedSuccessfullyString: String
    internal lateinit var widgetCreateCanceledString: String

    private lateinit var totalPlayableItemCountFormatString: String

    /**
     * Placeholder shown until onCreate formats the current date into it.
     */
    var descriptionFirstString = "1, Jan, 1980. "
    /**
     * Placeholder shown until the playable item count observer formats the real count into it.
     */
    var descriptionSecondString = "Daijishō Launcher."

    private lateinit var use24HourClockPreferenceLiveData: SharedPreferenceBooleanLiveData

    /**
     * False only for the first view this fragment creates; later views restore the saved focused
     * position instead of starting on the clock.
     */
    private var viewCreatedBefore = false

    /**
     * Set when a back press starts the smooth scroll to the top, and cleared by the scroll
     * listener once scrolling goes idle.
     */
    private var scrollingOnBackPressed = false

    /**
     * Passed by reference to the adapter, so the widgetInstancesLiveData observer clears and
     * refills this same list instead of replacing it.
     */
    internal val widgetInstances = mutableListOf<WidgetInstance>()

    /**
     * Lazy because requireActivity only works once the fragment is attached; the first read must
     * come after that.
     */
    internal val widgetsManager by lazy {
        (requireActivity() as MainActivity).widgetsManager
    }

    companion object {
        fun newInstance(): WidgetGridNavFragment {
            return WidgetGridNavFragment()
        }

        /**
         * Twelve-hour pattern, so 14:05 is shown as 02:05 and the separate aa formatter supplies
         * the AM/PM marker.
         */
        private val clockTimeFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
        private val clockTime24HourFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        /**
         * Only the AM/PM marker, shown in its own text view, which is hidden in 24-hour mode.
         */
        private val clockTimeAMPMFormat = SimpleDateFormat("aa", Locale.getDefault())

        /**
         * Month abbreviation, two-digit day and four-digit year, ending in a bullet separator so
         * descriptionSecondString can follow it directly.
         */
        private val dateFormat = SimpleDateFormat("MMM dd, yyyy • ", Locale.getDefault())
        /**
         * Covers the minute tick and both kinds of clock change, matching the actions handled in
         * timeTickBroadcastReceiver.
         */
        private val timeTickIntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        }
    }

    override fun onKioskMode() {
        super.onKioskMode()
        addWidgetChip.visibility = View.GONE
    }

    override fun onNoneKioskMode() {
        super.onNoneKioskMode()
        addWidgetChip.visibility = View.VISIBLE
    }

    /**
     * Maps hotkey codes to actions: 1 opens the add-widget menu, 2 clicks the clock, 3 starts or
     * finishes moving the selected widget, and 4 long-clicks it to show its options; any other
     * code returns false.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        when (hotkeyCode) {
            1 -> {
                // In kiosk mode the chip is hidden, so the key is left unhandled.
                if (isKioskMode) {
                    return false
                }
                addWidgetChip.requestFocus()
                addWidgetChip.performClick()
                return true
            }
            2 -> {
                clockConstraintLayout.requestFocus()
                clockConstraintLayout.performClick()
                return true
            }
            3 -> {
                if (isKioskMode) {
                    return false
                }
                // While a move is already running, clicking the selected item hands the key to the
                // adapter's move handling, and the method returns false.
                if (widgetFaceRecyclerViewAdapter.requestMovingViewHolderPositionMode) {
                    val oldViewHolder = widgetFaceRecyclerViewAdapter.selectedViewHolder
                    oldViewHolder?.itemView?.performClick()
                    return false
                }

                // A move starts only when a view holder is selected, holds focus and is bound to a
                // real position; otherwise the key is still reported as handled.
                val currentSelectedViewHolder =
                    widgetFaceRecyclerViewAdapter.selectedViewHolder ?: return true
                if (!currentSelectedViewHolder.itemView.isFocused) return true
                if (currentSelectedViewHolder.absoluteAdapterPosition < 0) return true

                (currentSelectedViewHolder as WidgetFaceRecyclerViewAdapter.WidgetViewHolder)
                    .requestMovingPosition { oldPosition, newPosition ->
                        if (oldPosition == newPosition) return@requestMovingPosition
                        // Runs only for a real change of position; a widget dropped where it
                        // started does nothing.
                        MoveWidgetCallback(this, (activity as MainActivity).widgetsManager)(oldPosition, newPosition)
                    }

                return true
            }
            4 -> {
                // Same checks as hotkey 3, so only a focused, bound widget gets its options menu.
                val currentSelectedViewHolder =
                    widgetFaceRecyclerViewAdapter.selectedViewHolder ?: return true
                if (!currentSelectedViewHolder.itemView.isFocused) return true
                if (currentSelectedViewHolder.absoluteAdapterPosition < 0) return true
                currentSelectedViewHolder.itemView.performLongClick()
                return true
            }
        }
        return false
    }

    /**
     * Back first cancels a pending move, then scrolls the grid to the top, and returns true only
     * once the grid is already at the top with the clock focused.
     */
    override fun onBackPressed(): Boolean {
        if (widgetRecyclerView.adapter != null) {
            (widgetRecyclerView.adapter!! as WidgetFaceRecyclerViewAdapter)
            if ((widgetRecyclerView.adapter!! as WidgetFaceRecyclerViewAdapter).requestMovingViewHolderPositionMode) {
                (widgetRecyclerView.adapter!! as WidgetFaceRecyclerViewAdapter).cancelMovingPosition()
                return false
            }
        }
        // While the user drags after an earlier back press, jump straight to the top instead.
        val skipSmoothScroll = scrollingOnBackPressed &&
                widgetRecyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        // For example, with a scroll offset of 300 and no back-press scroll running, this starts a
        // smooth scroll and returns false; at offset 0 it falls through and returns true.
        if (!skipSmoothScroll && widgetRecyclerView.computeVerticalScrollOffset() != 0) {
            scrollingOnBackPressed = true
            clockConstraintLayout.requestFocus()
            widgetRecyclerView.smoothScrollToPosition(0)
            return false
        }
        // Instant jump, used when the grid is already at the top or when the user drags during a
        // back-press scroll.
        widgetRecyclerView.scrollToPosition(0)
        clockConstraintLayout.requestFocus()
        return true
    }

    /**
     * Copies the current default zone into all four shared formatters; called before each
     * formatting pass in the receiver and onCreate.
     */
    private fun syncFormatTimeZones() {
        val zone = TimeZone.getDefault()
        clockTimeFormat.timeZone = zone
        clockTime24HourFormat.timeZone = zone
        clockTimeAMPMFormat.timeZone = zone
        dateFormat.timeZone = zone
    }

    private fun registerTimeTickBroadcast() {
        // Registered on the activity, so the receiver outlives the view and is released only by
        // unregisterTimeTickBroadcast in onDestroy.
        requireActivity().registerReceiver(timeTickBroadcastReceiver, timeTickIntentFilter)
        hasRegisteredTimeTickBroadcastReceiver = true
    }

    private fun unregisterTimeTickBroadcast() {
        if (!hasRegisteredTimeTickBroadcastReceiver) {
            return
        }
        requireActivity().unregisterReceiver(timeTickBroadcastReceiver)
        hasRegisteredTimeTickBroadcastReceiver = false
    }

    /**
     * Builds a popup menu for the widget at the holder's position: group 0 holds the widget's own
     * actions, and group 1 holds move and remove, which are added only outside kiosk mode.
     */
    private fun showOptionsForViewHolder(viewHolder: WidgetFaceRecyclerViewAdapter.WidgetViewHolder) {
        val widgetsManager = (activity as MainActivity).widgetsManager
        val widgetInstance = widgetsManager.widgetInstanceList[viewHolder.absoluteAdapterPosition]

        val popupMenu = PopupMenu(requireContext(), viewHolder.itemView)

        // Each action's index is both its item id and its order, so a click can index straight
        // back into actions.
        widgetInstance.actions.forEachIndexed { index, action ->
            popupMenu.menu.add(0, index, index, action.first)
        }

        if (!isKioskMode) {
            // The order starts after the last action, so move and remove always sort below the
            // widget's own actions.
            popupMenu.menu.add(
                1,
                0,
                widgetInstance.actions.size,
                "\uD83D\uDCE6 $moveString"
            )
        }
        if (!isKioskMode) {
            popupMenu.menu.add(
                1,
                1,
                widgetInstance.actions.size + 1,
                "\uD83D\uDDD1\uFE0F $removeString"
            )
        }

        // Group dividers are only available from API 28, and they are only needed when group 1
        // exists.
        if (!isKioskMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            popupMenu.menu.setGroupDividerEnabled(true)
        }

        popupMenu.setOnMenuItemClickListener {
            if (it.groupId == 0) {
                widgetInstance.actions[it.itemId].second(activity as AppCompatActivity)
            } else if (it.groupId == 1 && it.itemId == 0) {
                // A second move is not started while the adapter is already in move mode.
                if (!widgetFaceRecyclerViewAdapter.requestMovingViewHolderPositionMode) {
                    viewHolder.requestMovingPosition { oldPosition, newPosition ->
                        if (oldPosition == newPosition) return@requestMovingPosition
                        MoveWidgetCallback(this, widgetsManager)(oldPosition, newPosition)
                    }
                }
            } else if (it.groupId == 1 && it.itemId == 1) {
                // The removal result goes to WidgetRemoveResultCallback, which is built with this
                // fragment.
                widgetsManager.requestWidgetInstanceRemoval(
                    requireActivity() as AppCompatActivity,
                    widgetInstance,
                    WidgetRemoveResultCallback(this)
                )
            }
            return@setOnMenuItemClickListener false
        }
        popupMenu.show()
    }

    /**
     * Caches the strings that later callbacks use, creates the 24-hour clock preference LiveData
     * with a false default, and formats today's date for the description.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moveString = getString(R.string.move)
        removeString = getString(R.string.remove)
        widgetRemovedSuccessfullyString = getString(R.string.widget_removed_successfully)
        widgetRemoveCanceledString = getString(R.string.widget_remove_canceled)
        widgetCreatedSuccessfullyString = getString(R.string.widget_created_successfully)
        widgetCreateCanceledString = getString(R.string.widget_create_canceled)
        totalPlayableItemCountFormatString = getString(R.string.total_playable_items_count_format)
        use24HourClockPreferenceLiveData =
            SharedPreferenceBooleanLiveData(defaultSharedPreferences, "use_24_hour_clock", false)
        syncFormatTimeZones()
        descriptionFirstString = dateFormat.format(Date())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val activity = requireActivity()
        // Inflates a fresh view each time; every view field and the adapter are rebuilt here,
        // while widgetInstances and the description strings carry over.
        val view = inflater.inflate(R.layout.fragment_widget_gird, container, false)
        clockFirstTextView = view.findViewById(R.id.fragment_widget_grid_clock_first_textview)
        clockSecondTextView = view.findViewById(R.id.fragment_widget_grid_clock_second_textview)
        clockConstraintLayout = view.findViewById(R.id.fragment_widget_grid_clock)
        descriptionTextView = view.findViewById(R.id.fragment_widget_grid_description_textview)
        addWidgetChip = view.findViewById(R.id.fragment_widget_grid_create_widget_button)
        divider = view.findViewById(R.id.fragment_widget_grid_divider)
        widgetRecyclerView = view.findViewById(R.id.fragment_widget_grid_recycler_view)
        // A new adapter is created for every view, sharing the fragment's widgetInstances list.
        widgetFaceRecyclerViewAdapter = WidgetFaceRecyclerViewAdapter(this, widgetInstances)
        widgetGridLayoutManager = DaijishouGridLayoutManager(context, 117f, 8)
        addWidgetChipPopupMenu = PopupMenu(context, addWidgetChip)
        chipIconTint = addWidgetChip.chipIconTint
        addWidgetChip.visibility = if (isKioskMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
        clockConstraintLayout.setOnClickListener {
            widgetRecyclerView.smoothScrollToPosition(0)
        }
        descriptionTextView.text = descriptionFirstString + descriptionSecondString

        if (viewCreatedBefore) {
            // Restores the position that onItemSelectListener last saved in the preferences.
            widgetFaceRecyclerViewAdapter.selectPosition(
                defaultSharedPreferences.getInt(
                    IntPreference.WIDGET_GRID_LAST_FOCUSED_POSITION.key,
                    IntPreference.WIDGET_GRID_LAST_FOCUSED_POSITION.defaultValue
                )
            )
        } else {
            viewCreatedBefore = true
            // On first creation nothing in the grid is selected and the clock header gets focus.
            widgetFaceRecyclerViewAdapter.selectPosition(RecyclerView.NO_POSITION)
            clockSecondTextView.requestFocus()
        }

        // Each selection shows the widget's tip and saves its position, so the next view created
        // can restore it.
        widgetFaceRecyclerViewAdapter.onItemSelectListener = { _, position, _, widgetInstance ->
            val tips = getString(widgetInstance.tipsStringId)
            model.setTips(tips)
            defaultSharedPreferences.edit()
                .putInt(
                    IntPreference.WIDGET_GRID_LAST_FOCUSED_POSITION.key, position
                )
                .apply()
        }
        // Calls the face fragment's onClick first, then, only if the widget has its own nav
        // fragment, replaces this fragment's parent container with it and adds the change to the
        // back stack, using the class name as tag.
        widgetFaceRecyclerViewAdapter.setOnWidgetClickListener { _, position ->
            val widgetInstance = widgetsManager.widgetInstanceList[position]
            widgetInstance.widgetFaceFragment.onClick()
            val widgetNavFragment = widgetInstance.widgetNavFragment
            if (widgetNavFragment != null) {
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in_faster, 0)
                    .replace(
                        (requireView().parent as ViewGroup).id,
                        widgetNavFragment,
                        widgetNavFragment.javaClass.name
                    )
                    .addToBackStack(widgetNavFragment.javaClass.name).commit()
            }

        }
        widgetFaceRecyclerViewAdapter.setOnWidgetLongClickListener { viewHolder, _ ->
            showOptionsForViewHolder(viewHolder)
        }
        widgetRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The divider shows once the grid is scrolled past 8 dp; at density 3 that is 24
                // px, so an offset of 30 px shows it and 20 px hides it.
                val thresholdQualifiedForShowDivider = widgetRecyclerView
                    .computeVerticalScrollOffset() > dpToPxConverter.convert(8f)
                if (thresholdQualifiedForShowDivider) {
                    if (divider.visibility != View.VISIBLE) {
                        divider.visibility = View.VISIBLE
                    }
                } else {
                    if (divider.visibility != View.INVISIBLE) {
                        divider.visibility = View.INVISIBLE
                    }
                }
            }
        })
        widgetRecyclerView.layoutManager = widgetGridLayoutManager
        widgetRecyclerView.adapter = widgetFaceRecyclerViewAdapter
        widgetRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollingOnBackPressed = false
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Menu item ids are the indexes of the builder list, and this map turns a clicked id back
        // into its builder class.
        val widgetBuilderPairClassIndexMap = hashMapOf<Int, Class<out WidgetBuilder>>()
        widgetsManager.widgetBuilders.toList().forEachIndexed { index, pair ->
            widgetBuilderPairClassIndexMap[index] = pair.first
            addWidgetChipPopupMenu.menu.add(
                0,
                index,
                index,
                getString(pair.second.widgetNameStringId)
            )
        }

        addWidgetChipPopupMenu.setOnMenuItemClickListener { item ->
            val widgetBuilderClass = widgetBuilderPairClassIndexMap[item.itemId]!!
            // Each special builder first collects its input in a dialog; the handlers get the
            // fragment and the builder class and are passed on to the dialogs.
            if (widgetBuilderClass == PinAndPlayWidgetBuilder::class.java) {
                // Stays true unless a picked item's widget is created, so a dismiss without one
                // shows the cancel toast.
                val canceled = Ref.BooleanRef().apply { element = true }
                val pinAndPlayItemSelectionDialogFragment =
                    ChoosePlayableItemFromLibraryDialogFragment.newInstance()
                pinAndPlayItemSelectionDialogFragment
                    .setOnClickListener(
                        PlayableItemSelectedHandler(
                            context, this, widgetBuilderClass,
                            pinAndPlayItemSelectionDialogFragment, canceled
                        )
                    )
                    .setOnDialogDismissedListener(CreationCanceledToastAction(canceled, context, this))
                    .show(
                        parentFragmentManager,
                        ChoosePlayableItemFromLibraryDialogFragment::class.java.name
                    )
            } else if (widgetBuilderClass == AppShortcutWidgetBuilder::class.java) {
                // The same AppsViewModel is shared with the ResolveInfoSelectedHandler, and its
                // launcher resolve info list fills the picker.
                val appsViewModel = activityViewModels<AppsViewModel>()
                val shortCutInfoDialogFragment =
                    StaticResolveInfoCollectionDialogFragment.newInstance(
                        appsViewModel.value.launcherIntentResolveInfoList,
                    )
                // Shared between the selection handler and the dismiss action, as in the pin and
                // play case.
                val canceled = Ref.BooleanRef().apply { element = true }
                shortCutInfoDialogFragment.setOnClickListener(
                    ResolveInfoSelectedHandler(
                        activity, this, widgetBuilderClass, context,
                        shortCutInfoDialogFragment, appsViewModel, canceled
                    )
                ).setOnDialogDismissedListener(CanceledPeriodToastAction(canceled, context, this))
                    .show(
                        parentFragmentManager,
                        ChoosePlayableItemFromLibraryDialogFragment::class.java.name
                    )
            } else if (widgetBuilderClass == RSSWidgetBuilder::class.java) {
                // A new empty entity is edited in the dialog; cancelling shows the create-canceled
                // toast, and a finished edit goes to RssWidgetInstanceHandler.
                val rssWidgetDataEntity = RSSWidgetInstanceEntity()
                RSSWidgetEditDialogFragment.newInstance(rssWidgetDataEntity).setOnCanceledListener {
                    Toast.makeText(activity, R.string.widget_create_canceled, Toast.LENGTH_SHORT)
                        .show()
                }.setOnEditedListener(RssWidgetInstanceHandler(this, widgetBuilderClass, context))
                    .show(
                        activity.supportFragmentManager,
                        RSSWidgetEditDialogFragment::class.java.name
                    )
            } else {
                // Builders without a dialog are created directly with no extra data, and the
                // result goes to WidgetCreationResultCallback.
                widgetsManager.requestWidgetInstanceCreation(
                    requireActivity() as AppCompatActivity,
                    widgetBuilderClass,
                    null,
                    WidgetCreationResultCallback(context, this)
                )
            }
            // Returning false reports that the click was not consumed by the listener.
            return@setOnMenuItemClickListener false
        }
        addWidgetChip.setOnClickListener { addWidgetChipPopupMenu.show() }
        // Rewrites only the second half of the description; the date half stays as the receiver or
        // onCreate last set it.
        daijishouLibrary.getAllPlayableItemCount().observe(viewLifecycleOwner) {
            descriptionSecondString =
                String.format(totalPlayableItemCountFormatString, it)
            descriptionTextView.text = descriptionFirstString + descriptionSecondString
        }

        // Keeps the launcher apps loaded, so the app shortcut pickers list them before the apps
        // page has been opened.
        activityViewModels<AppsViewModel>().value.packageResolveInfoListLiveData.observe(viewLifecycleOwner) {}
        // Replaces the shared list's contents with each emitted list and redraws the whole grid,
        // since no per-item change is computed.
        widgetsManager.widgetInstancesLiveData.observe(viewLifecycleOwner) {
            widgetInstances.clear()
            widgetInstances.addAll(it)
            widgetFaceRecyclerViewAdapter.notifyDataSetChanged()
        }
        // Redraws the clock at once when the preference changes, and hides the AM/PM view in
        // 24-hour mode.
        use24HourClockPreferenceLiveData.observe(viewLifecycleOwner) { value ->
            if (value) {
                clockFirstTextView.text = clockTime24HourFormat.format(Date())
            } else {
                clockFirstTextView.text = clockTimeFormat.format(Date())
            }
            clockSecondTextView.text = clockTimeAMPMFormat.format(Date())
            clockSecondTextView.visibility = if (value) View.GONE else View.VISIBLE
        }
        // Registered last, after every view the receiver writes to has been assigned.
        registerTimeTickBroadcast()
        return view
    }

    /**
     * The receiver is tied to the fragment's lifetime rather than the view's, so it is released
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterTimeTickBroadcast()
    }

}
