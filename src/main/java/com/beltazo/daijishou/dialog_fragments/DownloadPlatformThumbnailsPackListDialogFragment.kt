/*
 * Shows a dialog listing the platform thumbnail packs named in a remote index, and opens the
 * download dialog for whichever pack is picked. onCreateDialog inflates the views and binds an
 * adapter to the shared listViewItems list, which must happen first because onStart uses the
 * lateinit views. onStart reads the index URL from preferences, fetches and decodes it off the
 * main thread, and then on the main thread refills the list, dropping NSFW packs unless they are
 * enabled. Both row binding and the click handler build URLs from the decoded index's baseUri.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.imageview.ShapeableImageView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformThumbnailsPacksIndexJson
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformThumbnailsPacksIndexPlatformThumbnailPackListItemJson
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.daijishou.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadPlatformThumbnailsPackListDialogFragment: DaijishouDialogFragment() {
    companion object {
        fun newInstance(): DownloadPlatformThumbnailsPackListDialogFragment {
            val fragment = DownloadPlatformThumbnailsPackListDialogFragment()
            return fragment
        }
    }

    /**
     * Stays null until decoding in onStart succeeds; rows exist only after it is set, so binding
     * and clicks see a decoded index.
     */
    private var platformThumbnailsPacksIndexJson: PlatformThumbnailsPacksIndexJson? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: DaijishouRecyclerView
    /**
     * The adapter holds this same list instance, so it is refilled in place and the adapter is
     * notified rather than replaced.
     */
    private val listViewItems = mutableListOf<PlatformThumbnailsPacksIndexPlatformThumbnailPackListItemJson>()
    /**
     * Runs on every start of the fragment, so the index is fetched again each time the dialog
     * comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // The window is sized to its content, made fullscreen and given the app's dialog
        // background here, once the dialog from onCreateDialog exists.
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background))
        // Runs on the IO dispatcher because it reads text over the network before decoding it.
        lifecycleScope.launch(Dispatchers.IO){
            try{
                // Uses the stored index URL, or the preference's default when nothing is stored,
                // and decodes the text with weakJson.
                platformThumbnailsPacksIndexJson = weakJson.decodeFromString(PlatformThumbnailsPacksIndexJson.serializer(), Utils.readEntireTextFromURL(defaultSharedPreferences.getString(StringPreference.PLATFORM_THUMBNAILS_PACKS_INDEX_URL.key, StringPreference.PLATFORM_THUMBNAILS_PACKS_INDEX_URL.defaultValue)!!))
                val indexJson = platformThumbnailsPacksIndexJson ?: return@launch
                withContext(Dispatchers.Main){
                    // If no adapter is attached, nothing is updated and the progress bar stays
                    // visible.
                    val adapter = recyclerView.adapter ?: return@withContext
                    dialog.setTitle("Platform thumbnails packs")
                    // Clearing first keeps a repeated onStart from appending the same packs twice.
                    listViewItems.clear()
                    val enableNSFWContent = defaultSharedPreferences.getBoolean(BooleanPreference.USE_NSFW.key, BooleanPreference.USE_NSFW.defaultValue)
                    if (enableNSFWContent) {
                        listViewItems.addAll(indexJson.platformThumbnailsPackList)
                    } else {
                        // For example, with three packs of which one is flagged NSFW and the
                        // preference off, two rows are shown.
                        listViewItems.addAll(indexJson.platformThumbnailsPackList.filter{ !it.platformThumbnailsPackIsNSFW })
                    }
                    adapter.notifyDataSetChanged()
                    recyclerView.requestFocus()
                    // The spinner is hidden only on success; after a failure it keeps spinning
                    // behind the toast.
                    progressBar.visibility = View.GONE
                }
            }
            catch (ex: Exception) {
                // Any failure, whether network or decoding, is shown as the exception's text in a
                // short toast on the main thread.
                withContext(Dispatchers.Main){
                    Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
     }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater;
        val dialogView = inflater.inflate(R.layout.fragment_recycler_view_with_progress_bar_dialog, null)

        progressBar = dialogView.findViewById(R.id.fragment_recycler_view_with_progress_bar_dialog_progress_bar)
        recyclerView = dialogView.findViewById(R.id.fragment_recycler_view_with_progress_bar_dialog_recycler_view)

        // An anonymous adapter over listViewItems, so its rows always reflect the list that
        // onStart refills.
        val adapter = object: DaijishouRecyclerView.Adapter<PlatformThumbnailsPacksIndexPlatformThumbnailPackListItemJson>(listViewItems) {
            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
                // Inflate the custom layout
                val contactView =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.list_item_theme_pack_choice, viewGroup, false)

                // Return a new holder instance
                return ViewHolder(contactView)
            }

            // Looks up the title, subtitle and image views once per holder so binding does not
            // search the layout again.
            inner class ViewHolder(itemView: View) : DaijishouRecyclerView.Adapter<PlatformThumbnailsPacksIndexPlatformThumbnailPackListItemJson>.ViewHolder(itemView) {
                val text1: TextView
                val text2: TextView
                val imageView: ShapeableImageView

                init {
                    text1 = itemView.findViewById(R.id.list_item_theme_pack_choice_title)
                    text2 = itemView.findViewById(R.id.list_item_theme_pack_choice_subtitle)
                    imageView = itemView.findViewById(R.id.list_item_theme_pack_choice_image_view)
                }

                override fun onBind(position: Int, item: PlatformThumbnailsPacksIndexPlatformThumbnailPackListItemJson){
                    // The preview URL is plain concatenation with no separator added, so baseUri
                    // "base/" plus "p/a.png" gives "base/p/a.png".
                    Glide.with(this@DownloadPlatformThumbnailsPackListDialogFragment)
                        .load(platformThumbnailsPacksIndexJson!!.baseUri + item.platformThumbnailsPackPreviewThumbnailPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                    text1.text = item.platformThumbnailsPackName
                    // Authors are joined with ", " and placed into the authors_format string, so
                    // ["A", "B"] becomes "A, B".
                    val authorsText = getString(R.string.authors_format).format(item.platformThumbnailsPackAuthors.joinToString(", "))
                    text2.text = authorsText
                    // Dims the author line so the pack name stands out.
                    text2.alpha = .75f
                }
            }
        }

        recyclerView.adapter = adapter

        // Spins with no known progress until the index has loaded.
        progressBar.isIndeterminate = true

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setTitle("Platform thumbnails packs")
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }.create()

        // A trailing "/" is appended to the pack root, so "base/" plus "packs/x" opens the
        // download dialog with "base/packs/x/"; clicks do nothing while the index is null.
        adapter.onItemClickListener = { _, _, _, item ->
            platformThumbnailsPacksIndexJson?.let { platformThumbnailsPacksIndexJson ->
                // Opens the download dialog of the chosen pack.
                val downloadPlaformThumbnailsPackDialogFragment = DownloadPlatformThumbnailsPackDialogFragment.newInstance(platformThumbnailsPacksIndexJson.baseUri + item.platformThumbnailsPackRootPath + "/")
                downloadPlaformThumbnailsPackDialogFragment.show(parentFragmentManager, DownloadPlatformThumbnailsPackDialogFragment::class.java.name)
            }
        }

        // Handle Dialog state and style
        setupDaijishouDialog(dialog)
        return dialog
    }
}
