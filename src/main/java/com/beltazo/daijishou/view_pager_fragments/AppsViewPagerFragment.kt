/*
 * Shows launchable apps as a focusable grid on one page of a view pager, with two buttons that
 * cycle the view model's filter mode and sort mode. App data flows from AppsViewModel's
 * packageResolveInfoListLiveData into an observer. The observer diffs the new list against a local
 * mutable list, which the adapter shares, and then dispatches the changes. The view model also
 * supplies each app's string id, cached label and icon, and game flag. Clicking a tile launches
 * the app, while a long click or hotkey code 4 opens an options dialog. Back presses, the title
 * bar's click handler and a scroll listener share scrollingOnBackPressed to scroll smoothly to the
 * top first and then jump there.
 */
package com.beltazo.daijishou.view_pager_fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerFragment
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouGridLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.AppsViewModel
import com.beltazo.daijishou.view_models.DaijishouViewModel

import kotlinx.coroutines.Job

class AppsViewPagerFragment : ViewPagerFragment() {
    companion object {
        private const val appIconResolutionPx: Int = 128

        /**
         * Takes no arguments, so every instance starts with the same state and loads its strings
         * in onCreate.
         */
        fun newInstance(): AppsViewPagerFragment {
            return AppsViewPagerFragment()
        }
    }

    private val model: DaijishouViewModel by activityViewModels()
    private val appsViewModel: AppsViewModel by activityViewModels()
    /**
     * This exact list object is handed to the adapter in onCreateView, so the adapter always
     * renders whatever the observer last copied in; changes become visible only through the notify
     * or dispatch calls that follow each update.
     */
    private val resolveInfoCollectionInRecyclerView = mutableListOf<ResolveInfo>()

    private lateinit var titleLayout: ConstraintLayout
    private lateinit var recyclerView: DaijishouRecyclerView
    private lateinit var recyclerViewAdapter: AppsRecyclerViewAdapter
    private lateinit var gridLayoutManager: DaijishouGridLayoutManager
    private lateinit var modeButton: MaterialButton
    private lateinit var sortButton: MaterialButton

    /**
     * Filled in onCreate, so onCreateView and any dialog code must run after it; the mode and
     * sorting lists are indexed directly by the view model's itemsMode and sortingMode.
     */
    private lateinit var modeNameStringList: List<String>
    private lateinit var sortingTypeStringList: List<String>
    private lateinit var sortingTypeIconList: List<Int>
    private lateinit var optionsString: String
    internal lateinit var copiedString: String
    private lateinit var uninstallFormatString: String
    private lateinit var uninstallConfirmFormatString: String
    private lateinit var flagAsGameFormatString: String
    private lateinit var flagAsNotGameFormatString: String
    private lateinit var viewActivitiesString: String
    private lateinit var applicationInfoString: String
    internal lateinit var activitiesFormatString: String

    private lateinit var isGameFormatString: String
    private lateinit var isNotGameFormatString: String

    /**
     * Set when a back press starts a smooth scroll and cleared by the scroll listener once
     * scrolling goes idle, letting a second back press during that scroll jump straight to the
     * top.
     */
    private var scrollingOnBackPressed = false

    override var useDefaultWallpaper = false

    override var displayNameStringId = R.string.apps_page

    /**
     * Each handled code returns true even when it does nothing, such as when there is no list yet
     * or no valid selection; unhandled codes fall through to false.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        when (hotkeyCode) {
            1 -> {
                // Scrolling to position 0 first brings the header buttons into view, so the focus
                // request and the click act on a visible control.
                recyclerView.scrollToPosition(0)
                modeButton.requestFocus()
                modeButton.performClick()
                return true
            }

            2 -> {
                onBackPressed()
                return true
            }

            3 -> {
                recyclerView.scrollToPosition(0)
                sortButton.requestFocus()
                sortButton.performClick()
                return true
            }

            4 -> {
                // The selection is checked against the LiveData list rather than the adapter's
                // copy; the observer keeps the two equal after every update, so the same index
                // selects the same app.
                val resolveInfoList = appsViewModel.packageResolveInfoListLiveData.value ?: return true
                if (recyclerViewAdapter.selectedPosition < 0 || recyclerViewAdapter.selectedPosition >= resolveInfoList.size) {
                    return true
                }
                showResolveInfoOptions(resolveInfoList[recyclerViewAdapter.selectedPosition])
                return true
            }
        }
        return false
    }

    /**
     * Returns false after starting the smooth scroll. On the jump path it returns true if the
     * title already had focus, otherwise true only when the title could not take focus.
     */
    override fun onBackPressed(): Boolean {
        // 上一次返回触发的滑动仍在进行时直接跳到顶部，否则不在顶部时平滑滚动到顶部
        if (!(scrollingOnBackPressed && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING)
            && recyclerView.computeVerticalScrollOffset() != 0
        ) {
            scrollingOnBackPressed = true
            titleLayout.requestFocus()
            // The click runs the title listener set in onCreateView, which smooth scrolls to
            // position 0; this is how the first back press scrolls.
            titleLayout.performClick()
            return false
        } else {
            recyclerView.scrollToPosition(0)
            if (titleLayout.isFocused) {
                return true
            } else {
                titleLayout.requestFocus()
                return !titleLayout.isFocused
            }
        }
    }

    /**
     * Dialog entries are built in a fixed order, and the select listener below maps positions 0 to
     * 3 back to that same order, so the two must be edited together.
     */
    private fun showResolveInfoOptions(resolveInfo: ResolveInfo) {
        val packageManager = requireActivity().packageManager
        val activityInfo = resolveInfo.activityInfo
        val packageName = activityInfo.packageName
        val resolveInfoStringId = appsViewModel.resolveInfoToResolveInfoStringId(resolveInfo)
        val resolveInfoLabel = resolveInfo.loadLabel(packageManager)
        // The game flag is read once when the dialog opens, so entry 1 shows the action that
        // toggling will perform at that moment.
        val isResolveInfoStringIdFlagAsGame = appsViewModel.isResolveInfoStringIdFlagAsGame(resolveInfoStringId)
        val optionsDialogFragment = ListSelectDialogFragment.newInstance(
            optionsString, arrayListOf(
                String.format(uninstallFormatString, resolveInfoLabel),
                String.format(if (isResolveInfoStringIdFlagAsGame) flagAsNotGameFormatString else flagAsGameFormatString, resolveInfoLabel),
                viewActivitiesString,
                applicationInfoString,
            )
        )
        // Every branch ends by dismissing this options dialog, including position 2, whose
        // activity dialog is shown first and stays open on its own.
        optionsDialogFragment.setOnSelectListener { position ->
            when (position) {
                0 -> { // Uninstall the App
                    val intent = Intent(Intent.ACTION_DELETE)
                    // The package: URI scheme tells the system uninstall screen which package to
                    // remove.
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }

                1 -> {
                    // Only the view model's flag changes here; the grid updates once the view
                    // model publishes a new list through the LiveData.
                    appsViewModel.toggleResolveInfoStringIdFlagAsGame(resolveInfoStringId)
                }

                2 -> { // Lookup All Activities of the App
                    // Each entry reads "package/ActivityClassName"; a package whose activities
                    // array is null yields an empty list, so the dialog opens with no entries.
                    val activityList = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities?.mapTo(ArrayList<String>()) { "$packageName/${it.name}" } ?: arrayListOf<String>()
                    val activitySelectDialogFragment = ListSelectDialogFragment.newInstance(String.format(activitiesFormatString, resolveInfoLabel), activityList)
                    activitySelectDialogFragment.setOnSelectListener { position ->
                        (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("activity", activityList[position]))
                        activitySelectDialogFragment.dismiss()
                        Toast.makeText(context, copiedString, Toast.LENGTH_SHORT).show()
                    }
                    activitySelectDialogFragment.show(childFragmentManager, ListSelectDialogFragment::class.java.name)
                }

                3 -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Opens the system app details settings screen for this package, using the
                    // same package: URI as the uninstall branch.
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            }
            optionsDialogFragment.dismiss()
        }
        optionsDialogFragment.show(childFragmentManager, ListSelectDialogFragment::class.java.name)
    }

    /**
     * Items count as the same app when the view model gives them the same string id, and as
     * unchanged only when ResolveInfo's own equals holds, so a freshly queried object for the same
     * app is reported as changed and rebound.
     */
    inner class ResolveInfoDiffUtilCallback(private val oldList: List<ResolveInfo>, private val newList: List<ResolveInfo>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Looks up the activity-scoped AppsViewModel on every comparison rather than reading the
         * fragment's appsViewModel field.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            requireActivity().viewModels<AppsViewModel>().value.resolveInfoToResolveInfoStringId(newList[newItemPosition]) == requireActivity().viewModels<AppsViewModel>().value.resolveInfoToResolveInfoStringId(
                oldList[oldItemPosition]
            )

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = newList[newItemPosition] == oldList[oldItemPosition]
    }

    /**
     * Receives the fragment's shared mutable list, so it never owns a copy and must be notified
     * after each change the observer makes.
     */
    inner class AppsRecyclerViewAdapter(private val packageResolveInfoList: List<ResolveInfo>) : DaijishouRecyclerView.Adapter<ResolveInfo>(packageResolveInfoList) {
        private val appsViewModel: AppsViewModel by activityViewModels()
        /**
         * Both caches are keyed by the string id from resolveInfoToResolveInfoStringId, the same
         * key the diff callback compares, and onBind only reads from them.
         */
        val resolveInfoStringIdToBitmapCache = this.appsViewModel.resolveInfoStringIdToBitmapCache
        val resolveInfoStringIdToLabelCache = this.appsViewModel.resolveInfoStringIdToLabelCache

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.grid_item_app, parent, false)
            return ViewHolder(itemView)
        }

        /**
         * The id comes from the ActivityInfo's hashCode widened to Long.
         */
        override fun getItemId(position: Int) = packageResolveInfoList[position].activityInfo.hashCode().toLong()

        inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<ResolveInfo>.ViewHolder(itemView) {
            var drawableJob: Job? = null
            val appIconImageView: ImageView = itemView.findViewById(R.id.app_icon)
            val appLabelView: TextView = itemView.findViewById(R.id.app_label)
            val appGamePadIconTextView: TextView = itemView.findViewById(R.id.app_game_pad_icon)
            var isGame: Boolean = false
            // Nullable because onBind assigns the label cache's result directly; onFocus shows no
            // tip while it is null.
            var appLabel: String? = "App"

            // Focus publishes a tip through the shared DaijishouViewModel, chosen by the game flag
            // from the last bind, then lifts and enlarges the tile from 1.0 to 1.03.
            override fun onFocus() {
                super.onFocus()
                this.appLabel?.let { appLabel ->
                    model.setTips(
                        if (this.isGame) String.format(
                            isGameFormatString, appLabel
                        )
                        else String.format(
                            isNotGameFormatString, appLabel
                        )
                    )
                }
                ViewCompat.setElevation(itemView, 16.0f)
                Utils.scaleView(itemView, 1.0f, 1.03F)
            }

            // Elevation is always reset, but the scale goes back from 1.03 to 1.0 only when the
            // adapter position is still valid.
            override fun onFocusClear(isAbsoluteAdapterPositionValid: Boolean) {
                super.onFocusClear(isAbsoluteAdapterPositionValid)
                ViewCompat.setElevation(itemView, 0.0f)
                if (isAbsoluteAdapterPositionValid) Utils.scaleView(itemView, 1.03F, 1.0f)
            }

            // Reads the label and icon only from the caches; nothing here loads them, so an app
            // missing from a cache shows whatever the cache returns for its id.
            override fun onBind(position: Int, item: ResolveInfo) {
                val stringId = this@AppsRecyclerViewAdapter.appsViewModel.resolveInfoToResolveInfoStringId(item)
                appLabel = resolveInfoStringIdToLabelCache[stringId]
                isGame = this@AppsRecyclerViewAdapter.appsViewModel.isResolveInfoStringIdFlagAsGame(stringId)
                appIconImageView.setImageBitmap(resolveInfoStringIdToBitmapCache[stringId])
                appLabelView.text = appLabel
            }
        }
    }

    /**
     * Describes the back action as going to the top, which matches what onBackPressed does.
     */
    override val backButtonDescriptionStringId: Int = R.string.go_top

    /**
     * Points downward focus at the title layout, which is the same view that onBackPressed
     * focuses.
     */
    override val nextFocusDown: Int = R.id.apps_title_layout

    override val viewPagerId: String = ViewPagerType.APPS.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Two mode names, so itemsMode from the view model must be 0 or 1 or the button text
        // lookup throws.
        modeNameStringList = listOf(
            getString(R.string.all_apps), getString(R.string.only_games)
        )
        sortingTypeStringList = listOf(
            getString(R.string.ordered_by_alphabetic), getString(R.string.ordered_by_reverse), getString(R.string.ordered_by_recent)
        )
        // Must match sortingTypeStringList entry for entry, since both are indexed by sortingMode;
        // alphabetic and reverse share one icon.
        sortingTypeIconList = listOf(
            R.drawable.round_sort_by_alpha_24, R.drawable.round_sort_by_alpha_24, R.drawable.ic_round_sort_24
        )
        this.optionsString = getString(R.string.options)
        this.copiedString = getString(R.string.copied)
        this.uninstallFormatString = getString(R.string.uninstall_format)
        this.uninstallConfirmFormatString = getString(R.string.uninstall_confirm_format)
        this.flagAsNotGameFormatString = getString(R.string.flag_as_not_game_formant)
        this.flagAsGameFormatString = getString(R.string.flag_as_game_formant)
        this.viewActivitiesString = getString(R.string.view_activities)
        this.applicationInfoString = getString(R.string.view_application_info)
        this.activitiesFormatString = getString(R.string.activities_format)
        this.isGameFormatString = getString(R.string.is_game_format)
        this.isNotGameFormatString = getString(R.string.is_not_game_format)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val activity = requireActivity()
        val view = inflater.inflate(R.layout.view_pager_fragment_apps, container, false)
        titleLayout = view.findViewById(R.id.apps_title_layout)
        recyclerView = view.findViewById(R.id.apps_grid)
        // With no item animator, diff updates and rebinds apply without the RecyclerView's default
        // change animations.
        recyclerView.itemAnimator = null
        recyclerViewAdapter = AppsRecyclerViewAdapter(resolveInfoCollectionInRecyclerView)
        gridLayoutManager = DaijishouGridLayoutManager(context, 96.0f, 6, 28.0f)
        modeButton = view.findViewById(R.id.apps_mode_button)
        sortButton = view.findViewById(R.id.apps_sort_button)

        modeButton.text = modeNameStringList[appsViewModel.itemsMode]
        // The view model advances the mode first, and the label is then read back from it, so the
        // text always reflects the view model's actual state.
        modeButton.setOnClickListener {
            appsViewModel.toggleNextItemsMode()
            modeButton.text = modeNameStringList[appsViewModel.itemsMode]
        }
        sortButton.text = sortingTypeStringList[appsViewModel.sortingMode]
        sortButton.setIconResource(sortingTypeIconList[appsViewModel.sortingMode])
        sortButton.setOnClickListener {
            appsViewModel.toggleNextSortingMode()
            sortButton.text = sortingTypeStringList[appsViewModel.sortingMode]
            sortButton.setIconResource(sortingTypeIconList[appsViewModel.sortingMode])
        }


        recyclerViewAdapter.onItemClickListener = { _, _, _, resolveInfo ->
            appsViewModel.launchAppByResolveInfo(activity, resolveInfo)
        }
        // Returns true so the long press is reported as handled after the options dialog opens.
        recyclerViewAdapter.onItemLongClickListener = { _, _, _, resolveInfo ->
            showResolveInfoOptions(resolveInfo)
            true
        }
        // Both a direct click and the click triggered by onBackPressed come through here.
        titleLayout.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = recyclerViewAdapter
        recyclerView.requestLayout()
        // Clearing the flag only at SCROLL_STATE_IDLE means that, during a back-triggered smooth
        // scroll, the next back press jumps instead of starting another smooth scroll.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollingOnBackPressed = false
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        val packageResolveInfoListLiveData = appsViewModel.packageResolveInfoListLiveData
        packageResolveInfoListLiveData.observe(viewLifecycleOwner) { packageResolveInfoList ->
            if (packageResolveInfoList.isEmpty()) {
                resolveInfoCollectionInRecyclerView.clear()
                recyclerViewAdapter.notifyDataSetChanged()
                return@observe
            }
            // The callback's old list is the same mutable list that is cleared just below, so
            // calculateDiff must finish before the list is replaced. For example, old [A, B, C]
            // and new [B, C, D] produce a removal of A and an insertion of D.
            val diffResult =
                DiffUtil.calculateDiff(
                    ResolveInfoDiffUtilCallback(
                        resolveInfoCollectionInRecyclerView, packageResolveInfoList
                    )
                )
            resolveInfoCollectionInRecyclerView.clear()
            resolveInfoCollectionInRecyclerView.addAll(packageResolveInfoList)
            // Dispatch runs after the shared list holds the new contents, so the adapter binds
            // from the updated data when it handles the notifications.
            diffResult.dispatchUpdatesTo(recyclerViewAdapter)
            // Every non-empty update returns the grid to the first item, even when only flags or
            // order changed.
            recyclerView.scrollToPosition(0)
        }


        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity()
    }

}
