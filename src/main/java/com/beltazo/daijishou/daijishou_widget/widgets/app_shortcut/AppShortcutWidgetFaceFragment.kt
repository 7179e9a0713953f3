/*
 * Shows one app-shortcut widget instance as a title and image, launches its app on click, and lets
 * the user pick a replacement image. The fragment takes its instance id from arguments set by
 * newInstance and observes that instance's record from the widget repository. It resolves the
 * record's string id to a ResolveInfo and bitmap through the activity-scoped AppsViewModel maps.
 * updateFace draws only when AppsViewModel has a label for the app, so it runs again whenever the
 * record or the app list changes. A picked image is scaled, written under filesDir, and its path
 * is saved back onto the record.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.app_shortcut

import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.activityViewModels
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.widget_db.AppShortcutWidgetInstanceEntity
import com.beltazo.daijishou.scraper.getResizedBitmap
import com.beltazo.daijishou.view_models.AppsViewModel
import java.io.File
import java.io.FileOutputStream

class AppShortcutWidgetFaceFragment : WidgetFaceFragment() {

    private val appsViewModel: AppsViewModel by activityViewModels()

    private lateinit var imageView: ImageView
    private lateinit var title: TextView

    /**
     * Record time, in milliseconds, that was last applied to the face. Because it starts at 0, a
     * null record or a record with no timestamp is ignored until a record with a real time
     * arrives.
     */
    private var lastUpdateTimestamp = 0L
    private var resolveInfo: ResolveInfo? = null
    private var resolveInfoStringId: String? = null
    private var appShortcutWidgetInstanceEntity: AppShortcutWidgetInstanceEntity? = null
    private var cachedBitmap: Bitmap? = null

    /**
     * Launches nothing until the record observer has found a ResolveInfo.
     */
    override fun onClick() {
        super.onClick()
        resolveInfo?.let { resolveInfo ->
            appsViewModel.launchAppByResolveInfo(
                requireActivity(),
                resolveInfo
            )
        }
    }

    /**
     * Registered as a field initialiser because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    val selectImageActivity = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")
        // The uri is null when the user cancels the picker, and then nothing changes.
        it?.let { uri ->
            val dam = (requireActivity().application as DaijishouApplication).daijishouWidgetRepository
            ensureWallpaperDirectory()
            val instance = dam.getAppShortcutWidgetInstanceByIdStatically(widgetInstanceId)
            instance?.let {
                // If the stream can't be opened or decoded, the callback exits without writing a
                // file or touching the record.
                val bitmap = requireActivity().contentResolver.openInputStream(uri)?.use { input ->
                    BitmapFactory.decodeStream(input)
                } ?: return@let
                // The file is named after the instance id, so a new pick for the same widget
                // overwrites the earlier image.
                val bitmapPath = "${requireContext().filesDir}/app_shortcut_widget_images/${widgetInstanceId}.png"
                FileOutputStream(bitmapPath).use { output ->
                    bitmap
                        .getResizedBitmap(256)!!
                        .compress(
                            Constants.widgetThumbnailFormat,
                            100,
                            output
                        )
                }
                instance.alternativeImagePath = bitmapPath
                dam.updateAppShortcutWidgetInstance(instance)
            }
        }
    }

    /**
     * mkdirs also creates any missing parent directories. An existing directory is left as it is.
     */
    private fun ensureWallpaperDirectory() {
        File("${requireContext().filesDir}/app_shortcut_widget_images/").let { file ->
            if (!file.exists()) { file.mkdirs() }
        }
    }

    private fun updateFace() {
        resolveInfo?.let {
            val resolveInfoStringId = appsViewModel.resolveInfoToResolveInfoStringId(it)
            val label = appsViewModel.resolveInfoStringIdToLabelCache[resolveInfoStringId]
            // If the label cache has no entry yet, the current title and image stay unchanged even
            // when resolveInfo is set.
            label?.let { label ->
                title.text = label
                imageView.setImageBitmap(cachedBitmap)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        daijishouWidgetRepository = (requireActivity().application as DaijishouApplication).daijishouWidgetRepository
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")

        val view = inflater.inflate(R.layout.widget_face_app_shortcut, container, false)
        imageView = view.findViewById(R.id.widget_face_app_shortcut_widget_image_view)
        title = view.findViewById(R.id.widget_face_app_shortcut_widget_title)

        // These fields outlive the view, so when the view is recreated the face is redrawn at once
        // from values already resolved.
        if (resolveInfoStringId != null) { updateFace() }

        daijishouWidgetRepository
            .getAppShortcutWidgetInstanceById(widgetInstanceId)
            .observe(viewLifecycleOwner) { app ->
                appShortcutWidgetInstanceEntity = app
                val theNewLastUpdateTimestamp = app?.lastUpdateTimestamp?.time ?: 0

                // For example, an emission whose time equals the last applied time (or 0 against
                // the initial 0) is skipped, so repeated emissions don't decode the bitmap again.
                if (lastUpdateTimestamp == theNewLastUpdateTimestamp) {
                    return@observe
                }

                lastUpdateTimestamp = theNewLastUpdateTimestamp

                resolveInfoStringId = app?.resolveInfoStringId
                resolveInfoStringId?.let {
                    resolveInfo = appsViewModel.resolveInfoStringIdToResolveInfo[it]
                    // A custom image path takes priority. If decodeFile returns null because the
                    // file is missing or unreadable, the app's cached icon is used instead.
                    cachedBitmap = app?.alternativeImagePath?.let { path -> BitmapFactory.decodeFile(path) }
                        ?: appsViewModel.resolveInfoStringIdToBitmapCache[it]
                }

                updateFace()
            }

        // Redraws whenever the app list emits, so a label that wasn't cached when the record
        // arrived appears once the caches are filled.
        requireActivity()
            .viewModels<AppsViewModel>()
            .value
            .packageResolveInfoListLiveData
            .observe(viewLifecycleOwner) {
                updateFace()
            }

        return view
    }

    companion object {
        fun newInstance(widgetInstanceId: Long) =
            AppShortcutWidgetFaceFragment().apply {
                // The id stored here is read back through requireArguments in onCreateView and in
                // the picker callback.
                arguments = Bundle().apply {
                    putLong("widgetInstanceId", widgetInstanceId)
                }
            }
    }
}
