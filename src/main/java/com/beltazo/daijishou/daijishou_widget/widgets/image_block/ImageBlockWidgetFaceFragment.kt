/*
 * Shows an image block widget's picture and lets the user replace it. The fragment gets its
 * instance id from its arguments. onPreload reads the stored image path so onCreateView can draw
 * it at once, and a LiveData observer then redraws when the stored entity arrives with a new
 * timestamp. Picking an image goes through a GetContent launcher: GIFs are copied byte for byte,
 * other images are decoded, resized and re-encoded to the thumbnail format. Then the entity's path
 * is saved through the repository, which the observer picks up.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.image_block

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.scraper.getResizedBitmap
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class ImageBlockWidgetFaceFragment : WidgetFaceFragment() {
    /**
     * Used as Glide's cache signature; raising it after each save makes Glide reload a file
     * rewritten at the same path instead of reusing its cached copy.
     */
    private var imageCounter = 0
    private var cachedImageFile: File? = null
    /**
     * Timestamp of the entity last drawn, so the observer can skip emissions that carry no newer
     * change.
     */
    private var lastUpdateTimestamp: Date? = null

    companion object {
        /**
         * The id travels in the arguments bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(
            widgetInstanceId: Long,
        ): ImageBlockWidgetFaceFragment {
            val fragment = ImageBlockWidgetFaceFragment()
            val bundle = Bundle()
            bundle.putLong("widgetInstanceId", widgetInstanceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun ensureWallpaperDirectory() {
        val directory =
            File(
                this.requireContext().filesDir.toString() + "/"
                        + ImageBlockWidgetBuilder.IMAGES_DIRECTORY + "/",
            )
        // mkdirs also creates missing parent folders; its boolean result is not checked.
        if (!directory.exists()) directory.mkdirs()
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as
     * activity-result launchers require; ImageBlockWidgetInstance launches it from its
     * choose-image action.
     */
    val selectImageActivity: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        val widgetInstanceId = this.requireArguments().getLong("widgetInstanceId")
        // A null uri means the picker was cancelled, so nothing changes.
        uri?.let { imageUri ->
            val contentResolver = this.requireActivity().contentResolver
            val daijishouApplication = (this.requireActivity().application as DaijishouApplication)
            val daijishouWidgetRepository = daijishouApplication.daijishouWidgetRepository

            ensureWallpaperDirectory()

            // The instance may have been removed while the picker was open; the result is then
            // dropped.
            val imageBlockWidgetInstanceEntity = daijishouWidgetRepository.getImageBlockWidgetInstanceByIdStatically(widgetInstanceId) ?: return@registerForActivityResult

            val contentType = contentResolver.getType(imageUri)
            val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
            val logString = "$imageUri"
            logger.debug(this, logString)
            val inputStream = contentResolver.openInputStream(imageUri)
            // The file is named by instance id, so a new pick overwrites the old one; for example,
            // id 7 with a GIF gives image_block_widget_images/7.gif under filesDir.
            val imagePath = requireContext().filesDir.toString() + "/" + ImageBlockWidgetBuilder.IMAGES_DIRECTORY + "/" + widgetInstanceId +"." + (if (fileExtension == "gif") "gif" else Constants.widgetThumbnailFormatExtension)
            // GIFs are not decoded, so all their frames are kept; for other formats, use closes
            // the input stream once decoding ends.
            val bitmap = if (fileExtension == "gif") null else inputStream?.use { BitmapFactory.decodeStream(it) }
            // Returns before the output file is opened, so undecodable data leaves the existing
            // image in place.
            if (fileExtension != "gif" && bitmap == null) return@registerForActivityResult
            FileOutputStream(imagePath).use { imageOutputStream ->
                if (fileExtension == "gif") {
                    inputStream?.use { input -> input.copyTo(imageOutputStream) }
                } else {
                    val resizedBitmap = bitmap!!.getResizedBitmap(256)!!
                    resizedBitmap.compress(Constants.widgetThumbnailFormat, 100, imageOutputStream)
                }
            }


            // The observer in onCreateView redraws only if the saved entity's lastUpdateTimestamp
            // differs from the one it last drew.
            imageBlockWidgetInstanceEntity.imagePath = imagePath

            // Raised before the update so a redraw it triggers gets a new Glide signature.
            imageCounter++
            daijishouWidgetRepository.updateImageBlockWidgetInstance(imageBlockWidgetInstanceEntity)
        }

    }

    /**
     * Only records the stored path in cachedImageFile; drawing waits for onCreateView.
     */
    override fun onPreload() {
        super.onPreload()
        val widgetInstanceId = this.requireArguments().getLong("widgetInstanceId")
        val imageBlockWidgetInstanceEntity = daijishouWidgetRepository.getImageBlockWidgetInstanceByIdStatically(widgetInstanceId)
        if (imageBlockWidgetInstanceEntity != null) {
            imageBlockWidgetInstanceEntity.imagePath?.let {
                cachedImageFile = File(it)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val widgetInstanceId = this.requireArguments().getLong("widgetInstanceId")
        val view = inflater.inflate(
            R.layout.widget_face_image_block,
            container,
            false,
        )

        val widgetFaceImageBlockImageView = view.findViewById<ImageView>(R.id.widget_face_image_block_image_view)

        val daijishouApplication = (this.requireActivity().application as DaijishouApplication)
        val daijishouWidgetRepository = daijishouApplication.daijishouWidgetRepository

        // Draws the preloaded path right away, before LiveData delivers its first value.
        cachedImageFile?.let {
            Glide.with(this)
                .load(it)
                .signature(ObjectKey(imageCounter.toString()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widgetFaceImageBlockImageView)
        }

        val imageBlockWidgetInstanceEntityLiveData = daijishouWidgetRepository.getImageBlockWidgetInstanceById(widgetInstanceId)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view registers a fresh one.
        imageBlockWidgetInstanceEntityLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // While lastUpdateTimestamp is still null every emission passes this check; after that
            // only a different timestamp does.
            if (lastUpdateTimestamp != null && it.lastUpdateTimestamp == lastUpdateTimestamp) return@observe
            val path = it.imagePath
            // An entity with no image yet leaves the current picture in place and does not record
            // its timestamp.
            if (path != null) {
                cachedImageFile = File(path)
                lastUpdateTimestamp = it.lastUpdateTimestamp
            } else {
                return@observe
            }
            logger.debug(this, "imagePath: " + it.imagePath + "\n" + cachedImageFile)
            try {
                Glide.with(this)
                    .load(cachedImageFile)
                    .signature(ObjectKey(imageCounter.toString()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(widgetFaceImageBlockImageView)
            } catch (e: Exception) {
                logger.error(this, e.stackTraceToString())
            }
        }

        return view
    }
}
