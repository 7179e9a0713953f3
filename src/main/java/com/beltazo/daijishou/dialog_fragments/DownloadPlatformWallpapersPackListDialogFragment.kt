/*
 * Downloads a remote index of platform wallpaper packs and shows it as a list in a fullscreen
 * dialog; tapping a pack opens a second dialog for that pack. onCreateDialog builds the view, the
 * adapter and the click handler around a shared item list. onStart then reads the index URL from
 * preferences, downloads and decodes the index off the main thread, and refills that shared list
 * on the main thread before hiding the spinner. The decoded index is kept in a field because both
 * the click handler and the adapter's thumbnail loader prefix their paths with its baseUri.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformWallpapersPacksIndexJson
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouLinearLayoutManager
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadPlatformWallpapersPackListDialogFragment: DaijishouDialogFragment() {
    companion object {
        fun newInstance(): DownloadPlatformWallpapersPackListDialogFragment {
            return DownloadPlatformWallpapersPackListDialogFragment()
        }
    }

    /**
     * Set only after a successful download and decode, and items are added only after that. Until
     * then, item clicks do nothing, and the adapter's thumbnail loader can rely on the value being
     * non-null.
     */
    var platformWallpapersPacksIndexJson: PlatformWallpapersPacksIndexJson? = null

    lateinit var recyclerViewAdapter: DaijishouRecyclerView.Adapter<PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson>
    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: DaijishouRecyclerView

    var scrollingOnBackPressed = false

    /**
     * The adapter gets this same list object in onCreateDialog. Clearing and refilling it here and
     * then calling notifyDataSetChanged is therefore the only way the displayed rows change.
     */
    private val recyclerViewItems: MutableList<PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson> = mutableListOf()

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // The dialog sizes itself to its content rather than filling the screen width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN

        )
        dialog.window?.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(),R.drawable.dialog_background))
        // Every onStart launches a fresh download. Clearing the list before refilling it keeps
        // repeated starts from duplicating entries.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The URL is the stored preference, or its default when nothing is stored. Network
                // and JSON errors thrown here are handled by the catch below.
                platformWallpapersPacksIndexJson = weakJson.decodeFromString(PlatformWallpapersPacksIndexJson.serializer(), Utils.readEntireTextFromURL(defaultSharedPreferences.getString(StringPreference.PLATFORM_WALLPAPERS_PACKS_INDEX_URL.key, StringPreference.PLATFORM_WALLPAPERS_PACKS_INDEX_URL.defaultValue)!!))
                logger.debug(this, "platformWallpapersPacksIndexJson: $platformWallpapersPacksIndexJson")
                platformWallpapersPacksIndexJson?.let {
                    // The adapter's list, focus and view changes must run on the main thread, not
                    // the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        recyclerViewItems.clear()
                        // NSFW packs are only listed when the user enabled them
                        recyclerViewItems.addAll(if (defaultSharedPreferences.getBoolean(BooleanPreference.USE_NSFW.key, BooleanPreference.USE_NSFW.defaultValue)) it.platformWallpapersPackList else it.platformWallpapersPackList.filter { platformWallpapersPack -> !platformWallpapersPack.platformWallpapersPackIsNSFW })
                        recyclerViewAdapter.notifyDataSetChanged()
                        logger.debug(this, "notifyDataSetChanged")
                        // Focus is moved into the list only once it has rows to land on.
                        recyclerView.requestFocus()
                        progressBar.visibility = View.GONE
                    }
                }
            }catch (e: Exception) {
                // A failure is only logged: the progress bar stays visible and the list stays
                // empty, with Cancel as the way out.
                logger.error(this, e.stackTraceToString())}
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = requireActivity().layoutInflater
        val view = layoutInflater.inflate(R.layout.fragment_recycler_view_with_progress_bar_dialog, null)
        progressBar = view.findViewById(R.id.fragment_recycler_view_with_progress_bar_dialog_progress_bar)
        recyclerView = view.findViewById(R.id.fragment_recycler_view_with_progress_bar_dialog_recycler_view)
        recyclerViewAdapter = PlatformWallpapersPackListAdapter(this, recyclerViewItems)
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = DaijishouLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = recyclerViewAdapter
        // The spinner keeps running until onStart's download hides it. It is never hidden on
        // failure.
        progressBar.isIndeterminate = true
        val alertDialog =
                AlertDialog.Builder(context)
                    .setView(view)
                        .setTitle(getString(R.string.platform_wallpapers_packs))
                    .setNegativeButton(getString(R.string.cancel) ) { dialog, which ->
                        dialog.cancel()
                    }
                    .create()
        // The pack URL is baseUri followed directly by the pack's root path and a trailing slash.
        // For example, baseUri "B/" and root path "p" give "B/p/", so baseUri must carry its own
        // trailing separator.
        recyclerViewAdapter.onItemClickListener = { _, _, _, item ->
            platformWallpapersPacksIndexJson?.let {
                DownloadPlatformWallpapersPackDialogFragment.newInstance("${it.baseUri}${item.platformWallpapersPackRootPath}/").show(parentFragmentManager, DownloadPlatformWallpapersPackDialogFragment::class.java.name)
            }
        }
        setupDaijishouDialog(alertDialog)
        return alertDialog
    }
}
