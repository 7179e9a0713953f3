/*
 * Shows the app logger's records in a full-screen dialog as a list that can be narrowed by record
 * type or by source component and searched by text. onCreateView restores the saved type and
 * component filter from shared preferences and fills one mutable list through requireFilteredLogs.
 * It hands that list to the inner adapter, so every later change (a filter menu pick, a text
 * change, a new record from the logger's live data) clears or prepends into that same list and
 * then notifies the adapter. Text starting with a backslash is not searched; the search key sends
 * the text to the console view model instead. The back key scrolls a scrolled list to the top
 * before it closes the dialog.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.logger.Logger
import com.beltazo.daijishou.logger.Logger.LogRecord
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoggerDialogFragment : DaijishouDialogFragment() {
    companion object {
        /**
         * The arguments bundle stays empty; the fragment reads its filter state from shared
         * preferences in onCreateView instead.
         */
        fun newInstance(): LoggerDialogFragment {
            val args = Bundle()

            val fragment = LoggerDialogFragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * These sentinels are kept in filterStatus alongside the type ids -1 to 3 used by the
         * filter menu. NO_FILTER is also the item id of the "All" menu entry.
         */
        val NO_FILTER = -99
        val COMPONENT_FILTER = 99
        val SEARCH_HINT = "Search your logs"
    }

    lateinit var searchEditTextInputLayout: TextInputLayout
    /**
     * Holds NO_FILTER, COMPONENT_FILTER or a type id that is compared with LogRecord.type. It is
     * persisted under LOGGER_DIALOG_FILTER_STATUS whenever the menu changes it.
     */
    private var filterStatus = NO_FILTER
    /**
     * Compared for exact equality with fromComponent, and only read while filterStatus is
     * COMPONENT_FILTER.
     */
    private var componentFilterStatus: String = ""

    lateinit var recyclerView: DaijishouRecyclerView
    private lateinit var controlPanelButtonLayout: ConstraintLayout
    private lateinit var filterButtonLayout: ConstraintLayout
    lateinit var backButtonLayout: ConstraintLayout
    /**
     * Reassigned from the logger on each new record; when it becomes null, the visible list is
     * emptied.
     */
    var logs: Array<LogRecord>? = emptyArray<LogRecord>()
    private lateinit var popupMenu: PopupMenu
    /**
     * Items in menu group 1 use a component name's hashCode as their id, so this map turns a
     * picked item id back into the name.
     */
    val hashCodeToComponent = HashMap<Int, String>()
    /**
     * Set true when a back press starts a smooth scroll to the top. The scroll listener sets it
     * false again once the list goes idle.
     */
    var scrollingOnBackPressed = false

    /**
     * Removes group 1 and clears the map before re-adding, so repeated calls never duplicate
     * entries. Component items get orders 5, 6, 7 and so on, after the fixed type entries' orders
     * 0 to 5.
     */
    fun refreshComponentsInPopupMenu() {
        popupMenu.menu.removeGroup(1)
        hashCodeToComponent.clear()

        var number = 0

        if (logger.components != null)
            for (component in logger.components!!) {
                popupMenu.menu.add(1, component.hashCode(), number + 5, component)
                hashCodeToComponent[component.hashCode()] = component

                number += 1
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Suppose the list is scrolled down and no back-started scroll is still settling.
                // The first press moves focus to the back button and smooth-scrolls to the top. A
                // second press while that scroll settles, or any press at offset 0, jumps to the
                // top and closes the dialog.
                if (!(scrollingOnBackPressed && (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING))
                    && recyclerView.computeVerticalScrollOffset() != 0) {
                    scrollingOnBackPressed = true

                    backButtonLayout.requestFocus()
                    recyclerView.smoothScrollToPosition(0)

                } else {
                    recyclerView.scrollToPosition(0)
                    super.onBackPressed()
                }

            }
        }

        setupDaijishouDialog(dialog)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        if (dialog != null) {
            // Drops the window background and stretches the window to full screen with the
            // fullscreen flag, so the fragment layout covers the display.
            dialog.window?.decorView!!.background = null
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Appends the active filter to the hint. For example, filterStatus 2 gives "Search your logs <
     * Warn >" and a component filter on Net gives "Search your logs [Net]"; unknown values fall
     * back to the plain hint.
     */
    val searchHint: String
        get() {
            return when (filterStatus) {
                NO_FILTER -> {
                    SEARCH_HINT
                }
                COMPONENT_FILTER -> {
                    "${SEARCH_HINT} [${componentFilterStatus}]"
                }
                -1 -> {
                    "${SEARCH_HINT} < Logger >"
                }
                0 -> {
                    "${SEARCH_HINT} < Info >"
                }
                1 -> {
                    "${SEARCH_HINT} < Debug >"
                }
                2 -> {
                    "${SEARCH_HINT} < Warn >"
                }
                3 -> {
                    "${SEARCH_HINT} < Error >"
                }
                else -> {
                    SEARCH_HINT
                }
            }
        }

    /**
     * Reads the logger's list afresh on each call and returns it reversed, so the last record in
     * the logger's list comes first. A null list yields an empty result.
     */
    fun requireFilteredLogs(): List<LogRecord> {
        val logs = logger.logs ?: arrayListOf()

        return when (filterStatus) {
            NO_FILTER -> {
                logs.reversed()
            }
            COMPONENT_FILTER -> {
                // This is a side effect: every call under a component filter writes the component
                // name to preferences, including calls from the search coroutine on the IO
                // dispatcher.
                defaultSharedPreferences.edit().putString(
                    StringPreference.LOGGER_DIALOG_COMPONENT_FILTER_STATUS.key,
                    componentFilterStatus).apply()

                logs.filter { it.fromComponent == componentFilterStatus}.reversed()

            }
            else -> {
                logs.filter { it.type == filterStatus}.reversed()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        // This is the only list the adapter shows. Every handler below mutates it in place and
        // notifies the adapter instead of replacing it.
        val searchLogRecordList: MutableList<LogRecord> = ArrayList()

        val view = inflater.inflate(R.layout.fragment_logger_dialog, container, false)

        val console: DaijishouConsoleViewModel by activityViewModels()

        // The saved filter must be restored before searchHint and requireFilteredLogs are first
        // used further down.
        filterStatus = defaultSharedPreferences.getInt(
            IntPreference.LOGGER_DIALOG_FILTER_STATUS.key,
            IntPreference.LOGGER_DIALOG_FILTER_STATUS.defaultValue)

        componentFilterStatus = defaultSharedPreferences.getString(
            StringPreference.LOGGER_DIALOG_COMPONENT_FILTER_STATUS.key,
            StringPreference.LOGGER_DIALOG_COMPONENT_FILTER_STATUS.defaultValue) ?: ""

        recyclerView = view.findViewById(R.id.fragment_logger_dialog_recycler_view)

        val recyclerViewAdapter = SearchRecyclerViewAdapter(searchLogRecordList)
        val recyclerViewLayoutManager = DaijishouLinearLayoutManager(
        requireContext(),
        RecyclerView.VERTICAL,
        false)

        recyclerView.apply {
            adapter = recyclerViewAdapter
            layoutManager = recyclerViewLayoutManager
        }

        // Clicking a row copies its message to the clipboard under the label "logger" and confirms
        // it with a toast.
        recyclerViewAdapter.onItemClickListener = { _, _, _, item ->
            (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("logger", item.message))
            Toast.makeText(context, "Copied to clipboard: ${item.message}", Toast.LENGTH_SHORT).show()
        }

        // Resetting the flag when scrolling stops means the next back press is judged only by the
        // scroll offset.
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(_recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    scrollingOnBackPressed = false

                super.onScrollStateChanged(_recyclerView, newState)
            }
        })

        controlPanelButtonLayout = view.findViewById(R.id.fragment_logger_dialog_control_panel_button)
        filterButtonLayout = view.findViewById(R.id.fragment_logger_dialog_filter_button)
        backButtonLayout = view.findViewById(R.id.fragment_logger_dialog_back_button)

        // Gives the dialog an initial focus target on the back button rather than a list row.
        backButtonLayout.requestFocus()

        controlPanelButtonLayout.setOnClickListener {
            DebugAndExperimentalDialogFragment.newInstance().show(
                parentFragmentManager,
                DebugAndExperimentalDialogFragment::class.java.name)
        }

        popupMenu = PopupMenu(requireContext(), filterButtonLayout)

        // In group 0 each item id is exactly the value stored in filterStatus when picked. The
        // orders place Debug above Info even though Info has id 0.
        popupMenu.menu.add(0, NO_FILTER, 0, "\u2022 All")
        popupMenu.menu.add(0, -1, 1, "< Logger >")
        popupMenu.menu.add(0, 1, 2, "< Debug >")
        popupMenu.menu.add(0, 0, 3, "< Info >")
        popupMenu.menu.add(0, 2, 4, "< Warn >")
        popupMenu.menu.add(0, 3, 5, "< Error >")

        refreshComponentsInPopupMenu()

        // Group dividers need API level 28 and are skipped in kiosk mode. The infix and evaluates
        // both operands.
        if (!isKioskMode() and (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P))
            popupMenu.menu.setGroupDividerEnabled(true)

        // Picking the active filter again only smooth-scrolls to the top. Any other entry switches
        // the filter, saves it, rebuilds the list and updates the hint.
        popupMenu.setOnMenuItemClickListener {
            if (filterStatus == it.itemId) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                it.title = it.title.toString()
                recyclerView.scrollToPosition(0)

                // A group 0 item stores its own id. Any other item is a component entry whose id
                // is a name hash, so the filter becomes COMPONENT_FILTER and the name is looked up
                // in the map.
                filterStatus = if (it.groupId == 0)
                    it.itemId
                else
                    COMPONENT_FILTER

                if (filterStatus == COMPONENT_FILTER)
                    componentFilterStatus = hashCodeToComponent[it.itemId]!!

                defaultSharedPreferences.edit().putInt(
                    IntPreference.LOGGER_DIALOG_FILTER_STATUS.key,
                    filterStatus).apply()

                // The rebuilt list ignores whatever search text is currently typed.
                searchLogRecordList.clear()
                searchLogRecordList.addAll(requireFilteredLogs())

                searchEditTextInputLayout.hint = searchHint

                recyclerViewAdapter.notifyDataSetChanged()
            }
            false
        }

        filterButtonLayout.setOnClickListener {
            popupMenu.show()
        }

        backButtonLayout.setOnClickListener {
            requireDialog().onBackPressed()
        }

        // Assigned here, before anything can open the menu, because the menu listener above writes
        // its hint.
        searchEditTextInputLayout = view.findViewById(R.id.fragment_logger_dialog_text_input_layout)
        searchEditTextInputLayout.hint = searchHint

        searchLogRecordList.addAll(requireFilteredLogs())

        val searchEditText: TextInputEditText = view.findViewById(R.id.fragment_logger_dialog_edit_text)

        // Each keystroke cancels the previous job. A cancelled search then stops at withContext
        // and does not overwrite newer results.
        var searchJob: Job? = null

        searchEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                searchJob?.cancel()
                // Filtering runs on the IO dispatcher, and all view updates are moved back to the
                // main thread below.
                searchJob = lifecycleScope.launch(Dispatchers.IO) {
                    val input = p0.toString()

                    // Backslash text is meant for the console, so the job ends before filtering
                    // and the list keeps its previous results.
                    if (input.startsWith("\\"))
                        return@launch

                    val filtered = requireFilteredLogs().filter { (it.fromComponent.contains(input, true) || it.message.contains(input, true)) }

                    withContext(Dispatchers.Main) {
                        searchEditTextInputLayout.hint = searchHint

                        // Hidden commands typed into the search field
                        when (input) {
                            "howdoyouturndebugon?" -> {
                                // Turning debug mode on makes the preference live data at the end
                                // of onCreateView show the control panel button.
                                defaultSharedPreferences.edit().putBoolean(BooleanPreference.USE_DEBUG_MODE.key, true).apply()
                            }
                            "howdoyouturndebugoff?" -> {
                                // Writes the preference's default value rather than a literal
                                // false.
                                defaultSharedPreferences.edit().putBoolean(BooleanPreference.USE_DEBUG_MODE.key, BooleanPreference.USE_DEBUG_MODE.defaultValue).apply()
                            }
                            "nooxyhowdoyouturnthison?" -> {
                                DebugAndExperimentalDialogFragment.newInstance().show(
                                    parentFragmentManager,
                                    DebugAndExperimentalDialogFragment::class.java.name)
                            }
                            "NUKE!!!" -> {
                                throw Exception("NUKE!!!")
                            }
                            else -> {
                                // The filtered results replace the displayed list, and the list
                                // jumps to its first row.
                                searchLogRecordList.clear()
                                searchLogRecordList.addAll(filtered)

                                recyclerViewAdapter.notifyDataSetChanged()
                                recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) { }
        })

        searchEditText.setOnEditorActionListener { _, id, _ ->
            when (id) {
                // The raw text, backslash included, goes to console.execute on the Default
                // dispatcher, and the list is scrolled to the top on the main thread afterwards.
                // Returning true consumes the search action; every other action returns false.
                EditorInfo.IME_ACTION_SEARCH -> {
                    lifecycleScope.launch(Dispatchers.Default) {
                        console.execute(requireActivity() as AppCompatActivity, searchEditText.text.toString())

                        withContext(Dispatchers.Main) {
                            recyclerView.scrollToPosition(0)
                        }

                    }
                    true
                }
                else -> false
            }
        }

        // Clearing the text fires the text watcher, which refills the list with every record
        // passing the current filter.
        searchEditTextInputLayout.setEndIconOnClickListener {
            searchEditText.text?.clear()
        }

        val latestLogRecordLiveData = logger.latestLogRecordLiveData

        // Without live data, only a toast is shown and the list never updates as records arrive.
        if (latestLogRecordLiveData == null)
            Toast.makeText(requireContext(), "Logger is not properly setup.", Toast.LENGTH_SHORT).show()
        else {
            // A null record is treated as a cleared log: the list is emptied and the component
            // menu is rebuilt.
            latestLogRecordLiveData.observe(this, { record ->
                if (record == null) {
                    searchLogRecordList.clear()
                    recyclerViewAdapter.notifyDataSetChanged()
                    refreshComponentsInPopupMenu()
                }

                else {
                    logs = logger.logs?.toTypedArray()
                    // Yields the components not yet in the menu. For example, logger components
                    // {A, B, C} against menu names {A, B} give {C}, which triggers a rebuild.
                    val currentComponents = logger.components?.subtract(hashCodeToComponent.values.toSet())

                    if (!currentComponents.isNullOrEmpty())
                        refreshComponentsInPopupMenu()

                    if (logs == null) {
                        searchLogRecordList.clear()
                        backButtonLayout.requestFocus()
                        recyclerViewAdapter.notifyDataSetChanged()

                        recyclerView.scrollToPosition(0)

                        return@observe
                    }

                    val input = searchEditText.text.toString()
                    // Console text (leading backslash) is no search, as in the text watcher.
                    val filtered = requireFilteredLogs().filter { input.startsWith("\\") || (it.fromComponent.contains(input, true) || it.message.contains(input, true)) }

                    // filtered runs newest first, for example [r3, r2, r1] while the list already
                    // holds [r2, r1]. asReversed visits r1, r2, r3, and only r3 is missing, so it
                    // is inserted at index 0. Visiting oldest first keeps newer records above
                    // older ones when several arrive at once.
                    filtered.asReversed().forEach {
                        if (!searchLogRecordList.contains(it)) {
                            // The list follows new records only if the first row was visible
                            // before the insert; otherwise the reader's position is left alone.
                            val wasAtTop = (recyclerViewLayoutManager.findFirstVisibleItemPosition() == 0)

                            searchLogRecordList.add(0, it)
                            recyclerViewAdapter.notifyItemInserted(0)

                            if (wasAtTop)
                                recyclerView.scrollToPosition(0)
                        }
                    }
                }
            })
        }

        val observer = Observer<Boolean> {
            controlPanelButtonLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        val booleanLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.USE_DEBUG_MODE.key,
            BooleanPreference.USE_DEBUG_MODE.defaultValue
        )

        booleanLiveData.observe(viewLifecycleOwner, observer)

        return view
    }

    inner class SearchRecyclerViewAdapter(private val logs: MutableList<LogRecord>): DaijishouRecyclerView.Adapter<LogRecord>(logs) {

        /**
         * Stable item ids come from the record timestamp in milliseconds.
         */
        override fun getItemId(position: Int): Long = logs[position].timestamp

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_log_record, viewGroup, false)

            return ViewHolder(itemView)
        }

        /**
         * Binds one record to three text lines, a timestamp and at most one type icon.
         */
        inner class ViewHolder(itemView: View): DaijishouRecyclerView.Adapter<LogRecord>.ViewHolder(itemView) {
            private val firstLine: TextView = itemView.findViewById(R.id.list_item_log_record_first_line)
            private val secondLine: TextView = itemView.findViewById(R.id.list_item_log_record_second_line)
            private val thirdLine: TextView = itemView.findViewById(R.id.list_item_log_record_third_line)
            private val timestamp: TextView = itemView.findViewById(R.id.list_item_log_record_timestamp)

            private val infoImageView: ImageView = itemView.findViewById(R.id.list_item_log_record_info_image_view)
            private val debugImageView: ImageView = itemView.findViewById(R.id.list_item_log_record_debug_image_view)
            private val warnImageView: ImageView = itemView.findViewById(R.id.list_item_log_record_warn_image_view)
            private val errorImageView: ImageView = itemView.findViewById(R.id.list_item_log_record_error_image_view)

            /**
             * The second line names the type, and unknown types are labelled Logger. The timestamp
             * uses Date.toString, so it appears in the device's default time zone.
             */
            override fun onBind(position: Int, item: LogRecord) {
                firstLine.text = item.fromComponent

                when (item.type) {
                    Logger.LOGGER -> {
                        secondLine.text = "Logger"
                    }
                    Logger.INFO -> {
                        secondLine.text = "Info"
                    }
                    Logger.DEBUG -> {
                        secondLine.text = "Debug"
                    }
                    Logger.WARN -> {
                        secondLine.text = "Warn"
                    }
                    Logger.ERROR -> {
                        secondLine.text = "Error"
                    }
                    else -> {
                        secondLine.text = "Logger"
                    }
                }

                thirdLine.text = item.message

                timestamp.text = Date(item.timestamp).toString()

                // Type LOGGER and unknown types show no icon. Each other type shows exactly one.
                infoImageView.visibility = if (item.type == Logger.INFO) View.VISIBLE else View.GONE
                errorImageView.visibility = if (item.type == Logger.ERROR) View.VISIBLE else View.GONE
                debugImageView.visibility = if (item.type == Logger.DEBUG) View.VISIBLE else View.GONE
                warnImageView.visibility = if (item.type == Logger.WARN) View.VISIBLE else View.GONE
            }

            /**
             * The second line's selected state follows row focus: it is set here and cleared in
             * onFocusClear.
             */
            override fun onFocus() {
                super.onFocus()
                secondLine.isSelected = true
            }

            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                secondLine.isSelected = false
            }
        }

    }
}
