/*
 * Fetches a platforms index from the URI saved in preferences and shows its entries as a
 * multiple-choice list, then downloads and imports the ones the user checks. onCreateDialog builds
 * the layout, adapter and buttons first and stores them in fields; onStart then loads the index on
 * the IO dispatcher and fills listViewItems on the main thread. Each list position matches the
 * same index in platformList, and the import button depends on that. Checked platforms are
 * downloaded one after another, then imported one at a time by chaining importNext through the
 * import callback. A final toast reports how many imports succeeded and how many failed.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformsIndexJson
import com.beltazo.daijishou.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialog listing remote platforms, each marked by whether the library already has a platform with
 * the same unique id.
 */
class DownloadPlatformsDialogFragment : DaijishouDialogFragment() {
    /**
     * Set by the background load in onStart; the import button does nothing while this is still
     * null.
     */
    private var platformsIndexJson: PlatformsIndexJson? = null
    /**
     * This exact list object backs the ArrayAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    val listViewItems = mutableListOf<String>()
    var adapter: ArrayAdapter<String>? = null
    var listView: ListView? = null
    var progressBar: ProgressBar? = null

    /**
     * Runs on every start, so the index is downloaded again each time the fragment becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        val dialog = dialog
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog?.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background)
        )

        // The load below calls setTitle on this dialog, so it is skipped when there is no dialog.
        if (dialog == null) return
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val application = activity.application as DaijishouApplication
                // The !! throws if the preference lookup returns null, and the catch below turns
                // that into a toast like any network or parse error.
                val json = defaultSharedPreferences.getString(
                    StringPreference.INDEX_URI.key,
                    (StringPreference.INDEX_URI.defaultValue)
                )!!.let {
                    application.weakJson.decodeFromString<PlatformsIndexJson>(
                        Utils.readEntireTextFromURL(it)
                    )
                }
                // Stored before the UI update so the import handler can map checked positions back
                // to index entries.
                this@DownloadPlatformsDialogFragment.platformsIndexJson = json
                withContext(Dispatchers.Main) {
                    // If the adapter was never created, the list stays empty and the progress bar
                    // stays visible.
                    adapter?.let { adapter ->
                        dialog.setTitle(
                            String.format(
                                getString(R.string.select_platforms_no_selections_format),
                                json.platformList.size
                            )
                        )
                        listViewItems.clear()
                        // For example, an index with three platforms gives a title count of 3 and
                        // three rows, each prefixed with "✅ " if its id is already in the library
                        // and "⬇️ " if it is not.
                        listViewItems.addAll(json.platformList.map {
                            val platform = daijishouLibrary.daijishouLibraryRepository
                                .getPlatformByUniqueIdStatically(it.platformUniqueId)
                            (if (platform == null) "⬇️ " else "✅ ") + it.platformName
                        })
                        adapter.notifyDataSetChanged()
                        listView!!.requestFocus()
                        progressBar?.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                // On any failure only the exception text is shown, and the dialog keeps its empty
                // list.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: error("Activity cannot be null")
        // Inflated once per dialog; the progress bar, list view and adapter are saved in fields
        // for onStart and the button handlers.
        val builder = activity.layoutInflater.inflate(
            R.layout.fragment_list_view_with_progress_bar_dialog,
            null
        ).let { view ->
            progressBar =
                view.findViewById(R.id.fragment_list_view_with_progress_bar_dialog_progress_bar)
            val listView =
                view.findViewById<ListView>(R.id.fragment_list_view_with_progress_bar_dialog_list_view)
            adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_multiple_choice, android.R.id.text1, listViewItems
            )
            listView.adapter = adapter
            this.listView = listView
            progressBar!!.isIndeterminate = true
            AlertDialog.Builder(context)
                .setView(view)
                .setTitle(getString(R.string.select_platforms))
                .setNeutralButton("Index uri") { _: DialogInterface?, _: Int ->
                    EditIndexUriDialogFragment.newInstance()
                        .show(parentFragmentManager, "edit_index_uri")
                    // Closes this dialog once the index-URI editor is shown, so the list is loaded
                    // again the next time it opens.
                    requireDialog().dismiss()
                }
                .setPositiveButton(
                    getString(R.string._import),
                    { _: DialogInterface?, _: Int -> }
                )
                .setNegativeButton(
                    getString(R.string.cancel),
                    { dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel() }
                )
                .create().also { d ->
                    listView.onItemClickListener =
                        OnItemClickListener { _: AdapterView<*>?, _: View?, _: Int, _: Long ->
                            d.setTitle(
                                String.format(
                                    getString(R.string.select_platforms_format),
                                    listView.checkedItemCount,
                                    listView.adapter.count
                                )
                            )
                        }
                    setupDaijishouDialog(d)
                    // Dialog buttons exist only after the dialog is shown, so they are looked up
                    // here.
                    d.setOnShowListener {
                        val button = d.getButton(AlertDialog.BUTTON_POSITIVE)
                        val negativeButton = d.getButton(AlertDialog.BUTTON_NEGATIVE)
                        // Despite its name, positiveButton holds the neutral "Index uri" button.
                        val positiveButton = d.getButton(AlertDialog.BUTTON_NEUTRAL)
                        button.setOnClickListener {
                            d.setTitle("Importing...")
                            progressBar!!.isIndeterminate = true
                            // All three buttons are disabled so a second import or a close cannot
                            // start while this one runs.
                            button.isEnabled = false
                            negativeButton.isEnabled = false
                            positiveButton.isEnabled = false
                            val checked = listView.checkedItemPositions
                            // Returns if the index has not loaded yet.
                            val json = platformsIndexJson ?: return@setOnClickListener
                            val baseUri = json.baseUri
                            val selectedPlatforms =
                                json.platformList.filterIndexed { index, _ -> checked.get(index) }
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Each selected file is fetched from baseUri plus its filename; a
                                // failed download or decode is logged and skipped, so this list
                                // can be shorter than selectedPlatforms.
                                val sharables = mutableListOf<PlatformSharable>()
                                for (i in selectedPlatforms) {
                                    try {
                                        val application = activity.application as DaijishouApplication
                                        val sharable: PlatformSharable =
                                            application.weakJson.decodeFromString(
                                                Utils.readEntireTextFromURL(
                                                    baseUri + i.filename
                                                )
                                            )
                                        sharables.add(sharable)
                                    } catch (e: Exception) {
                                        logger.warn(this, e.stackTraceToString())
                                    }
                                }
                                // Starts at -1 so the first call to importNext moves it to index
                                // 0.
                                var current = -1;
                                var succeed = 0;
                                // Imports one sharable, then starts the next call from the import
                                // callback, so only one import dialog is open at a time.
                                suspend fun importNext() {
                                    current++
                                    if (current >= sharables.size) {
                                        withContext(Dispatchers.Main) {
                                            d.dismiss()
                                            try {
                                                Toast.makeText(
                                                    d.context,
                                                    String.format(
                                                        (getString(
                                                            R.string.imported_platforms_result_format
                                                        )),
                                                        succeed, selectedPlatforms.size - succeed
                                                    ),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } catch (e: Exception) {
                                                Toast.makeText(
                                                    d.context,
                                                    e.stackTraceToString(),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                                logger.warn(this, e.stackTraceToString())
                                            }
                                        }
                                        return
                                    }

                                    val sharable = sharables[current]
                                    try {
                                        // A non-null result in the callback counts as one success.
                                        daijishouLibrary.importPlatformWithDialog(
                                            activity,
                                            sharable
                                        ) {
                                            if (it != null) succeed++
                                            // Continue with the next platform in a new coroutine
                                            lifecycleScope.launch(Dispatchers.Default) { importNext() }
                                        }
                                    } catch (e: Exception) {
                                        // If the import call throws, the chain moves straight on
                                        // to the next sharable; the warning is logged only after
                                        // that call returns.
                                        importNext()
                                        logger.warn(this, e.stackTraceToString())
                                    }
                                }

                                // Starts the chain with the first sharable.
                                importNext()
                            }
                        }
                    }
                }
        }
        return builder ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {
        /**
         * Takes no arguments.
         */
        fun newInstance(): DownloadPlatformsDialogFragment {
            return DownloadPlatformsDialogFragment()
        }
    }
}
