/*
 * Shows a dialog that previews a platform thumbnails pack read from a base URL and, once the user
 * confirms, applies that pack to all platforms. newInstance puts the URL in the arguments, and
 * onCreateView binds the views with the download button disabled. Each onStart then sizes the
 * window and reads "<url>index.json" on the IO dispatcher. It fills the views on the main thread,
 * or dismisses the dialog for an NSFW pack the user has not allowed. The button asks for
 * acknowledgement, saves the URL to preferences and starts the library apply, whose callback
 * drives the progress bar; packApplyStarted stops later fetches.
 */
package com.beltazo.daijishou.dialog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformThumbnailsPackIndexJson
import com.beltazo.daijishou.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadPlatformThumbnailsPackDialogFragment : DaijishouDialogFragment() {
    lateinit var linearProgressIndicator: LinearProgressIndicator

    lateinit var imageView: ShapeableImageView
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var description: TextView
    private lateinit var sourcesTitle: TextView
    lateinit var sources: TextView
    lateinit var downloadButton: MaterialButton

    /**
     * Resolved once in onCreate, so the completion callback only reads this field and does not
     * look up the resource itself.
     */
    lateinit var downloadedString: String

    /**
     * Stays null until the first index decodes; it is written from the IO coroutine and replaced
     * on each fetch.
     */
    private var platformThumbnailsPackIndexJson: PlatformThumbnailsPackIndexJson? = null

    /**
     * Becomes true only inside the acknowledgement listener and is never reset, so once an apply
     * starts, onStart no longer refetches and overwrites the progress state in the views.
     */
    private var packApplyStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloadedString = getString(R.string.downloaded)
    }

    override fun onStart() {
        super.onStart()

        // requireArguments throws if no arguments were set, and !! throws if the key is missing;
        // newInstance always sets the key.
        val platformThumbnailPackUrlString = requireArguments().getString("platformThumbnailPackUrlString")!!

        val dialog = requireDialog()
        // The result is unused; the call only throws if the fragment is not attached to an
        // activity.
        requireActivity()

        dialog.apply {
            // The dialog and its window exist by onStart, so size, fullscreen flag and background
            // are set here on every start.
            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.dialog_background
                )
            )
        }

        // Until the pack has been applied, this runs on every onStart, so the index is fetched
        // again each time the dialog becomes visible.
        if (packApplyStarted) return
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The base URL has file names appended with no separator, so a base of "packs/x/"
                // reads "packs/x/index.json". Network and decoding failures fall to the catch
                // below.
                platformThumbnailsPackIndexJson = weakJson.decodeFromString(
                    PlatformThumbnailsPackIndexJson.serializer(),
                    Utils.readEntireTextFromURL("${platformThumbnailPackUrlString}index.json")
                )
                platformThumbnailsPackIndexJson?.let { wallpaperIndexJson ->
                    withContext(Dispatchers.Main) {
                        // The dialog aborts only when the pack is marked NSFW and the USE_NSFW
                        // preference, or its default, is false.
                        if (wallpaperIndexJson.isNSFW && !defaultSharedPreferences.getBoolean(
                                BooleanPreference.USE_NSFW.key,
                                BooleanPreference.USE_NSFW.defaultValue
                            )
                        ) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.aborted_period),
                                Toast.LENGTH_SHORT
                            ).show()
                            dialog.dismiss()
                            // This leaves only the main-thread block, so none of the views are
                            // filled and the download button stays disabled.
                            return@withContext
                        }

                        title.text = wallpaperIndexJson.name
                        // Authors ["A", "B"] become "A, B" inside the authors_format string. A
                        // newline and a sentence about the default thumbnail then follow.
                        subtitle.text =
                            "${String.format(getString(R.string.authors_format), wallpaperIndexJson.authors.joinToString(", "))}\n" +
                                    if (wallpaperIndexJson.hasDefaultThumbnail)
                                        "Default thumbnails is included."
                                    else
                                        "Default thumbnails is not included."
                        description.text = wallpaperIndexJson.description
                        sources.text = wallpaperIndexJson.sources.joinToString("\n")

                        // Glide.with(fragment) ties the load to this fragment's lifecycle; the
                        // preview URL is the base plus previewThumbnailFilename.
                        Glide.with(this@DownloadPlatformThumbnailsPackDialogFragment)
                            .load("${platformThumbnailPackUrlString}${wallpaperIndexJson.previewThumbnailFilename}")
                            .into(imageView)

                        linearProgressIndicator.visibility = View.GONE

                        // This is set again on every completed fetch, and each call replaces the
                        // previous listener.
                        downloadButton.setOnClickListener {
                            AcknowledgementDialogFragment.newInstance(getString(R.string.are_you_sure), "This will replace your all of your thumbnails.")
                                .setOnAcknowledgedListener {
                                    // The pack URL is saved as the selected pack before the apply
                                    // begins, so it is stored even if applying does not finish.
                                    defaultSharedPreferences.edit()
                                        .putString(StringPreference.SELECTED_PLATFORM_THUMBNAILS_PACK_URL_STRING.key, platformThumbnailPackUrlString)
                                        .apply()

                                    // The dialog cannot be dismissed while applying; isCancelable
                                    // is set back to true in the done branch.
                                    isCancelable = false
                                    packApplyStarted = true
                                    linearProgressIndicator.visibility = View.VISIBLE
                                    linearProgressIndicator.isIndeterminate = false
                                    // This shows a determinate bar at 1 before the first callback
                                    // reports any progress.
                                    linearProgressIndicator.progress = 1
                                    downloadButton.isEnabled = false
                                    downloadButton.text = getString(R.string.downloading)

                                    daijishouLibrary.applyPlatformPreviewMediaPackIndexJsonToAllPlatforms(platformThumbnailPackUrlString, 1) { done, progress ->
                                        if (done) {
                                            isCancelable = true
                                            linearProgressIndicator.visibility = View.GONE
                                            linearProgressIndicator.progress = 100
                                            // The button stays disabled after completion, so the
                                            // same dialog instance cannot start a second apply.
                                            downloadButton.isEnabled = false
                                            downloadButton.text = downloadedString
                                        } else {
                                            // A progress of -1 is ignored, leaving the bar at its
                                            // last value.
                                            if (progress != -1)
                                                linearProgressIndicator.progress = progress
                                        }
                                    }
                                }
                                .setOnCanceledListener { }
                                .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
                        }
                        // The button is enabled only after every view has been filled, matching
                        // the disabled state set in onCreateView.
                        downloadButton.isEnabled = true
                        // This asks for a fresh layout so the wrap-content window can be
                        // remeasured around the new text and image.
                        requireView().requestLayout()
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    // Any failure is shown as the exception's text, and the progress indicator and
                    // disabled button are left as they were.
                    Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * This runs before onStart, so every lateinit view is bound before the fetch coroutine writes
     * to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(
            R.layout.fragment_download_platform_wallpaper_pack_dialog,
            container,
            false
        )

        imageView = rootView.findViewById(R.id.fragment_download_platform_wallpaper_pack_dialog_image_view)
        title = rootView.findViewById(R.id.fragment_download_platform_wallpaper_pack_dialog_title)
        subtitle = rootView.findViewById(R.id.fragment_download_platform_wallpaper_pack_dialog_subtitle)
        description = rootView.findViewById(R.id.fragment_download_platform_wallpaper_pack_dialog_description)
        sourcesTitle = rootView.findViewById(R.id.fragment_download_platform_wallpaper_pack_dialog_sources_title)
        sources = rootView.findViewById(R.id.fragment_download_platform_wallpaper_pack_dialog_sources)
        linearProgressIndicator = rootView.findViewById(R.id.fragment_download_platform_wallpaper_pack_dialog_progress_bar)
        downloadButton = rootView.findViewById(R.id.fragment_download_platform_wallpaper_pack_dialog_download_button)

        // The button stays disabled until an index has loaded and passed the NSFW check.
        downloadButton.isEnabled = false

        return rootView
    }

    companion object {
        /**
         * The key stored here must match the one read in onStart; the URL should end with a
         * separator because file names are appended to it directly.
         */
        fun newInstance(platformThumbnailPackUrlString: String): DownloadPlatformThumbnailsPackDialogFragment =
            DownloadPlatformThumbnailsPackDialogFragment()
                .apply {
                    arguments = Bundle().also {
                        it.putString("platformThumbnailPackUrlString", platformThumbnailPackUrlString)
                    }
                }
    }
}
