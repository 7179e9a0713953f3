/*
 * Shows the most recently played library item as a widget face, with its title and a preview
 * image. onCreateView observes the library's most-recent item, sets the title at once and decodes
 * the preview image on the IO dispatcher, then applies it on the main thread. The item and the
 * decoded bitmap are kept in fields that outlive the view, so a recreated view is filled from them
 * before new data arrives. A click either plays that item or opens its detail dialog, depending on
 * a preference.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.utils.ScaledBitmapLoader
import com.beltazo.daijishou.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityWidgetContinueFaceFragment : WidgetFaceFragment() {
    lateinit var background: ImageView
    /**
     * Last bitmap decoded for playableItemEntity, or null when it had no preview or decoding
     * failed; restored by updateViewByCached.
     */
    var cachedBitmap: Bitmap? = null

    private lateinit var description: TextView
    /**
     * Stays null until the observer first delivers a non-null item, so clicks do nothing until
     * then.
     */
    private var playableItemEntity: PlayableItemEntity? = null

    override fun onClick() {
        super.onClick()
        playableItemEntity?.let {
            // With the detail-view preference off, the item plays directly; with it on, the detail
            // dialog is shown instead.
            if (!defaultSharedPreferences.getBoolean(BooleanPreference.DETAIL_VIEW_ON_CLICK.key, BooleanPreference.DETAIL_VIEW_ON_CLICK.defaultValue)) {
                daijishouLibrary.play(requireActivity(), it)
            } else {
                PlayableItemDetailDialogFragment.newInstance(it).show(parentFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
            }
        }
    }

    /**
     * Requires playableItemEntity to be non-null; onCreateView checks this before calling.
     */
    private fun updateViewByCached() {
        description.text = daijishouLibrary.prettifyTitle(playableItemEntity!!.name, false)
        background.setImageBitmap(cachedBitmap)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireArguments().getLong("widgetInstanceId")
        val view = inflater.inflate(R.layout.widget_face_activity_continue, container, false)

        background = view.findViewById<ImageView>(R.id.widget_face_activity_continue_widget_background)
        description = view.findViewById<TextView>(R.id.widget_face_activity_continue_widget_item_description)

        if (playableItemEntity != null) {
            updateViewByCached()
        }

        // 監聽最近遊戲的變化
        daijishouLibrary.getMostRecentPlayableItem().observe(viewLifecycleOwner) { newlyFetchedPlayableItemEntity ->
            newlyFetchedPlayableItemEntity?.let {
                // When the newly fetched item equals the current one, the title and image are not
                // reloaded.
                if (playableItemEntity == newlyFetchedPlayableItemEntity) {
                    // Nothing to update when the item is unchanged
                    return@observe
                } else {
                    playableItemEntity = it
                }
                description.text = daijishouLibrary.prettifyTitle(playableItemEntity!!.name, false)
                val item = it
                // Posting to background delays the load to a later pass of the main loop, by which
                // time the view has normally been measured and background.width is set.
                background.post {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The prefix and suffix are joined with no separator, so the prefix must
                        // already end where the file name begins.
                        val mediaPathPrefix = item.previewMediaPath
                        // filename of suffix
                        val previewMediaSuffix = Utils.getPlayableItemPreviewMediaIndex(item)?.let {
                            // Prefers the snapshot, then the box art, then the title image; for
                            // example, with no snapshot but a box art path, the box art is used.
                            it.snapshotPath ?: it.boxArtPath ?: it.titlePath
                        }

                        if (previewMediaSuffix == null) {
                            withContext(Dispatchers.Main) {
                                // Identity check: if a newer item arrived while this load ran, the
                                // stale result is dropped so it cannot replace the newer item's
                                // image.
                                if (playableItemEntity === item) {
                                    cachedBitmap = null
                                    background.setImageBitmap(null)
                                }
                            }
                            return@launch
                        }

                        try {
                            // Both bounds use background.width, so the image is sampled against a
                            // square of that width.
                            val bitmap = ScaledBitmapLoader.decodeSampledBitmapFromFile(
                                mediaPathPrefix + previewMediaSuffix,
                                background.width,
                                background.width
                            )

                            withContext(Dispatchers.Main) {
                                if (playableItemEntity === item) {
                                    cachedBitmap = bitmap
                                    background.setImageBitmap(bitmap)
                                }
                            }

                        } catch (exception: Exception) {
                            withContext(Dispatchers.Main) {
                                if (playableItemEntity === item) {
                                    cachedBitmap = null
                                    background.setImageBitmap(null)
                                }
                                // The warning is logged even when the failed load belonged to a
                                // stale item.
                                logger.warn(this, exception.stackTraceToString())
                            }
                        }
                    }
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param widgetInstanceId Id of the widget instance.
         * @return A new instance of fragment ActivityWidgetContinueFaceFragment.
         */
        fun newInstance(widgetInstanceId: Long) =
            ActivityWidgetContinueFaceFragment().apply {
                // The id is stored under the key that onCreateView reads back through
                // requireArguments.
                arguments = Bundle().apply {
                    putLong("widgetInstanceId", widgetInstanceId)
                }
            }
    }
}
