/*
 * Shows a dialog that describes a remote platform wallpapers pack and lets the user apply it. The
 * pack's base URL comes in through newInstance. onCreateView inflates the layout and binds the
 * view fields. onStart styles the window, then reads and decodes the pack's index.json on an IO
 * coroutine and fills the views on the main thread, or dismisses the dialog for a flagged pack
 * when that content is turned off. A confirmed download click saves the pack URL as the selected
 * pack and applies it to all platforms, with the progress bar driven by the library's callback.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.Dialog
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
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformWallpapersPackIndexJson
import com.beltazo.daijishou.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

class DownloadPlatformWallpapersPackDialogFragment : DaijishouDialogFragment() {
    lateinit var imageView: ShapeableImageView
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var description: TextView
    private lateinit var sourcesTitle: TextView
    lateinit var sources: TextView
    lateinit var linearProgressIndicator: LinearProgressIndicator
    lateinit var downloadButton: MaterialButton

    /**
     * Filled in onCreate and used as the button label once the apply callback reports that it is
     * done.
     */
    lateinit var downloadedString: String
    /**
     * Stays null until index.json has been read and decoded on the IO coroutine.
     */
    private var platformWallpapersPackIndexJson: PlatformWallpapersPackIndexJson? = null
    /**
     * Set to true just before the coroutine launches, and reset to false only in the failure path
     * on the main thread.
     */
    private var isIndexFetchStarted = false

    companion object {
        /**
         * Stores the base URL under the key that onStart reads. The URL is used as a plain prefix,
         * so a base ending in a slash, such as .../pack/, gives .../pack/index.json and
         * .../pack/<thumbnail file>.
         */
        fun newInstance(platformWallpaperPackUrlString: String): DownloadPlatformWallpapersPackDialogFragment =
            DownloadPlatformWallpapersPackDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString("platformWallpaperPackUrlString", platformWallpaperPackUrlString)
                arguments = bundle
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.downloadedString = getString(R.string.downloaded)
    }

    override fun onStart() {
        super.onStart()
        // The !! throws if the fragment was built without the argument that newInstance sets.
        val platformWallpaperPackUrlString = requireArguments().getString("platformWallpaperPackUrlString")!!
        val daijishouDialog: Dialog = requireDialog()
        val w = requireActivity()
        // The window layout, flags and background are set on every onStart, ahead of the early
        // return, so they are applied each time the dialog starts.
        daijishouDialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        daijishouDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        daijishouDialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.dialog_background
            )
        )

        // The index is fetched once per fragment instance; it is fetched again on a later onStart
        // only if the previous attempt failed.
        if (this.isIndexFetchStarted) return
        this.isIndexFetchStarted = true
        // The coroutine runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed. The network read and JSON decode run on the IO dispatcher.
        this.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Any exception from reading the URL or decoding the JSON skips the UI work and
                // falls into the catch block below.
                this@DownloadPlatformWallpapersPackDialogFragment.platformWallpapersPackIndexJson =
                    this@DownloadPlatformWallpapersPackDialogFragment.weakJson.decodeFromString<PlatformWallpapersPackIndexJson>(
                        Utils.readEntireTextFromURL("${platformWallpaperPackUrlString}index.json")
                    )
                // All view updates move to the main thread, because Android views may only be
                // changed there.
                this@DownloadPlatformWallpapersPackDialogFragment.platformWallpapersPackIndexJson?.let { platformWallpapersPackIndexJson ->
                    withContext(Dispatchers.Main) {
                        // A pack flagged isNSFW is refused when the USE_NSFW preference is off: a
                        // short toast is shown, the dialog is dismissed, and the views are never
                        // filled or enabled.
                        if(platformWallpapersPackIndexJson.isNSFW && !this@DownloadPlatformWallpapersPackDialogFragment.defaultSharedPreferences.getBoolean(
                                BooleanPreference.USE_NSFW.key,
                                BooleanPreference.USE_NSFW.defaultValue
                            )) {
                            Toast.makeText(
                                this@DownloadPlatformWallpapersPackDialogFragment.requireContext(),
                                getString(R.string.aborted_period),
                                Toast.LENGTH_SHORT
                            ).show()
                            daijishouDialog.dismiss()
                            return@withContext
                        } // end NSFW guard

                        this@DownloadPlatformWallpapersPackDialogFragment.title.text =
                            platformWallpapersPackIndexJson.name
                        // The authors are joined with ", " into the format string, followed by a
                        // new line and one of two fixed strings. For example, authors A and B with
                        // hasDefaultWallpaper true give the formatted "A, B", then a line break,
                        // then the default_wallpaper_included text.
                        val subtitleText = String.format(
                            getString(R.string.authors_format),
                            platformWallpapersPackIndexJson.authors.joinToString(", ")
                        ) + "\n" + (if (platformWallpapersPackIndexJson.hasDefaultWallpaper) {
                            getString(R.string.default_wallpaper_included)
                        } else {
                            getString(R.string.default_wallpaper_not_included)
                        })
                        this@DownloadPlatformWallpapersPackDialogFragment.subtitle.text = subtitleText
                        this@DownloadPlatformWallpapersPackDialogFragment.description.text =
                            platformWallpapersPackIndexJson.description
                        // Each source is shown on its own line.
                        this@DownloadPlatformWallpapersPackDialogFragment.sources.text =
                            platformWallpapersPackIndexJson.sources.joinToString("\n")

                        // Glide loads the preview from the base URL plus previewThumbnailFilename.
                        Glide.with(this@DownloadPlatformWallpapersPackDialogFragment)
                            .load("$platformWallpaperPackUrlString${platformWallpapersPackIndexJson.previewThumbnailFilename}")
                            .into(this@DownloadPlatformWallpapersPackDialogFragment.imageView)
                        // The indicator is hidden once the details are shown. It becomes visible
                        // again only after a download is confirmed.
                        this@DownloadPlatformWallpapersPackDialogFragment.linearProgressIndicator.visibility =
                            View.GONE
                        // The click handler is set only after a successful index load. It does
                        // nothing by itself; it only opens a confirmation dialog, and the real
                        // work runs in that dialog's acknowledged listener.
                        this@DownloadPlatformWallpapersPackDialogFragment.downloadButton.setOnClickListener {
                            AcknowledgementDialogFragment.newInstance(
                                getString(R.string.are_you_sure),
                                getString(R.string.replace_wallpaper_warning)
                            ).setOnAcknowledgedListener {
                                // The selected pack URL is saved before the apply call starts.
                                this@DownloadPlatformWallpapersPackDialogFragment.defaultSharedPreferences.edit()
                                    .putString(
                                        StringPreference.SELECTED_PLATFORM_WALLPAPERS_PACK_URL_STRING.key,
                                        platformWallpaperPackUrlString
                                    ).apply()
                                // Back and outside touches cannot close the dialog while the apply
                                // runs. The done branch of the callback turns this back on.
                                this@DownloadPlatformWallpapersPackDialogFragment.isCancelable =
                                    false
                                this@DownloadPlatformWallpapersPackDialogFragment.linearProgressIndicator.visibility =
                                    View.VISIBLE
                                // The bar switches to determinate mode at 1, so it shows a started
                                // state before the first callback arrives.
                                this@DownloadPlatformWallpapersPackDialogFragment.linearProgressIndicator.isIndeterminate =
                                    false
                                this@DownloadPlatformWallpapersPackDialogFragment.linearProgressIndicator.progress =
                                    1
                                this@DownloadPlatformWallpapersPackDialogFragment.downloadButton.isEnabled =
                                    false
                                this@DownloadPlatformWallpapersPackDialogFragment.downloadButton.text =
                                    getString(R.string.downloading)
                                // Each callback either marks the apply as finished or reports a
                                // progress value; a value of -1 leaves the bar unchanged.
                                this@DownloadPlatformWallpapersPackDialogFragment.daijishouLibrary.applyPlatformPreviewMediaPackIndexJsonToAllPlatforms(
                                    platformWallpaperPackUrlString,
                                    0
                                ) { done, progress ->
                                    if (done) {
                                        // The button stays disabled with the downloaded label
                                        // after completion, so the same dialog cannot start a
                                        // second apply.
                                        this@DownloadPlatformWallpapersPackDialogFragment.isCancelable =
                                            true
                                        this@DownloadPlatformWallpapersPackDialogFragment.linearProgressIndicator.visibility =
                                            View.GONE
                                        this@DownloadPlatformWallpapersPackDialogFragment.linearProgressIndicator.progress =
                                            100
                                        this@DownloadPlatformWallpapersPackDialogFragment.downloadButton.isEnabled =
                                            false
                                        this@DownloadPlatformWallpapersPackDialogFragment.downloadButton.text =
                                            this@DownloadPlatformWallpapersPackDialogFragment.downloadedString
                                    } else if (progress != -1) {
                                        // Any progress value other than -1 is copied straight to
                                        // the bar.
                                        this@DownloadPlatformWallpapersPackDialogFragment.linearProgressIndicator.progress =
                                            progress
                                    }
                                }


                            }
                                .setOnCanceledListener {

                                }
                                .show(
                                    this@DownloadPlatformWallpapersPackDialogFragment.parentFragmentManager,
                                    AcknowledgementDialogFragment::class.java.name
                                )
                        }
                        // The button is enabled last, after every view is filled and its click
                        // handler is set.
                        this@DownloadPlatformWallpapersPackDialogFragment.downloadButton.isEnabled =
                            true
                        // The layout is requested again so the dialog, sized as WRAP_CONTENT,
                        // measures itself again with the new text.
                        requireView().requestLayout()
                    }
                }
            } catch (e: Exception) {
                // The failure is handled on the main thread: the flag is cleared so the next
                // onStart fetches again, and the exception text is shown in a toast. The button
                // stays disabled.
                withContext(Dispatchers.Main) {
                    this@DownloadPlatformWallpapersPackDialogFragment.isIndexFetchStarted = false
                    Toast.makeText(
                        this@DownloadPlatformWallpapersPackDialogFragment.context,
                        e.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * This runs before onStart, so the lateinit view fields used by the coroutine are already
     * bound.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(
                R.layout.fragment_download_platform_wallpaper_pack_dialog,
                container,
                false
            )
        this.imageView =
            rootView.findViewById<ShapeableImageView>(R.id.fragment_download_platform_wallpaper_pack_dialog_image_view)
        this.title =
            rootView.findViewById<TextView>(R.id.fragment_download_platform_wallpaper_pack_dialog_title)
        this.subtitle =
            rootView.findViewById<TextView>(R.id.fragment_download_platform_wallpaper_pack_dialog_subtitle)
        this.description =
            rootView.findViewById<TextView>(R.id.fragment_download_platform_wallpaper_pack_dialog_description)
        this.sourcesTitle =
            rootView.findViewById<TextView>(R.id.fragment_download_platform_wallpaper_pack_dialog_sources_title)
        this.sources =
            rootView.findViewById<TextView>(R.id.fragment_download_platform_wallpaper_pack_dialog_sources)
        this.linearProgressIndicator =
            rootView.findViewById<LinearProgressIndicator>(R.id.fragment_download_platform_wallpaper_pack_dialog_progress_bar)
        this.downloadButton =
            rootView.findViewById<MaterialButton>(R.id.fragment_download_platform_wallpaper_pack_dialog_download_button)
        // The button starts disabled and is enabled only once the index has loaded and the click
        // handler is set.
        this.downloadButton.isEnabled = false
        return rootView
    }
}
