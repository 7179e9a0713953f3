/*
 * Shows one pinned game as a widget face: its picked image or box art when one loads, otherwise a
 * title, subtitle and placeholder, and a click opens the game's detail dialog or plays it. The
 * widget instance id travels in the fragment arguments. onPreload can fill cachedBitmap before any
 * view exists, and onCreateView shows that bitmap at once. onCreateView then observes the instance
 * row, and each change of pinned game leads through an item observer to updateFace. A Mutex keeps
 * onPreload and updateFace from running their loading steps together, and selectImageActivity
 * stores a picked picture on the instance as its alternative image.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.widget_db.PinAndPlayWidgetInstanceEntity
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.scraper.getResizedBitmap
import com.beltazo.daijishou.utils.Utils

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Fields outlive any single view of this fragment, which is why onCreateView checks
 * playableItemEntity and cachedBitmap before it observes anything.
 */
class PinAndPlayWidgetFaceFragment : WidgetFaceFragment() {
    companion object {
        /**
         * The id goes into the arguments under "widgetInstanceId", the key that onPreload,
         * onCreateView and selectImageActivity read back with requireArguments, which throws when
         * a fragment has no arguments.
         */
        fun newInstance(widgetInstanceId: Long): PinAndPlayWidgetFaceFragment {
            val fragment = PinAndPlayWidgetFaceFragment()
            fragment.arguments = Bundle().apply {
                putLong(
                    "widgetInstanceId",
                    widgetInstanceId
                )
            }
            return fragment
        }
    }

    /**
     * Shared by onPreload and updateFace; a kotlinx Mutex is not reentrant, so code holding it
     * must not call updateFace or it suspends forever.
     */
    private val pinAndPlayWidgetMutex = Mutex()
    /**
     * Time in milliseconds of the last instance update acted on; 0 means none yet, the same value
     * onCreateView uses for a null instance or timestamp.
     */
    private var lastUpdateTimestamp = 0L
    /**
     * Latest instance row from the observer in onCreateView; updateFace reads its
     * alternativeImagePath, so it is null until that observer has fired.
     */
    private var pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity? = null

    private var playableItemId: Long? = null
    /**
     * Kept with the observer below so that a change of pinned game can detach the old subscription
     * before it attaches a new one.
     */
    private var playableItemLiveData: LiveData<PlayableItemEntity?>? = null
    private var playableItemObserver: Observer<PlayableItemEntity?>? = null
    /**
     * Set only by the item observer; null means no game is pinned, the item was not found or a new
     * subscription has not emitted yet.
     */
    private var playableItemEntity: PlayableItemEntity? = null

    private lateinit var imageView: ImageView
    private lateinit var placeholder: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView

    /**
     * Last bitmap loaded for the face, filled by onPreload or updateFace and shown by onCreateView
     * without waiting for a load.
     */
    private var cachedBitmap: Bitmap? = null

    override fun onPreload() {
        super.onPreload()
        // Runs on the IO dispatcher under the mutex, so the repository reads stay off the main
        // thread and cannot interleave with updateFace.
        lifecycleScope.launch(Dispatchers.IO) {
            pinAndPlayWidgetMutex.withLock {
                try {
                    val widgetInstanceId = requireArguments().getLong("widgetInstanceId")
                    val pinAndPlayWidgetInstanceEntity =
                        daijishouWidgetRepository.getPinAndPlayWidgetInstanceByIdStatically(
                            widgetInstanceId
                        )

                    // A missing instance or one with no pinned game loads nothing, and
                    // cachedBitmap keeps whatever it held.
                    pinAndPlayWidgetInstanceEntity?.playableItemId?.let { pinnedPlayableItemId ->
                        // User pinned a game
                        val playableItemEntity =
                            daijishouLibraryRepository.getPlayableItemByIdStatically(
                                pinnedPlayableItemId
                            )

                        if (playableItemEntity != null) {
                            val boxArtPath = Utils.getBoxArtPath(playableItemEntity)
                            // Read from the instance just loaded, as the fragment's field may not be set yet
                            val alternativeImagePath =
                                pinAndPlayWidgetInstanceEntity?.alternativeImagePath

                            // With neither image the coroutine ends here; withLock still releases
                            // the mutex because it unlocks in a finally block.
                            if (boxArtPath == null && alternativeImagePath == null) {
                                return@launch
                            } else {
                                // A picture the user picked wins over box art, the same order
                                // updateFace uses.
                                if (alternativeImagePath != null) {
                                    // No view is passed here; the listeners only fill or clear
                                    // cachedBitmap, so that onCreateView can show the image as
                                    // soon as its views exist.
                                    application.cachedBoxArtBitmapLoader.with(this@PinAndPlayWidgetFaceFragment)
                                        .load(alternativeImagePath)
                                        .setOnFailedListener {
                                            cachedBitmap = null
                                        }
                                        .setOnSucceedListener { bitmap, _ ->
                                            if (cachedBitmap == bitmap) return@setOnSucceedListener
                                            cachedBitmap = bitmap
                                        }
                                        .intoNothing()
                                } else if (boxArtPath != null) {
                                    application.cachedBoxArtBitmapLoader.with(this@PinAndPlayWidgetFaceFragment)
                                        .load(boxArtPath)
                                        .setOnFailedListener {
                                            cachedBitmap = null
                                        }
                                        .setOnSucceedListener { bitmap, _ ->
                                            if (cachedBitmap == bitmap) return@setOnSucceedListener
                                            cachedBitmap = bitmap
                                        }
                                        .intoNothing()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, a missing arguments Bundle included, is logged with its stack
                    // trace and not rethrown, so the face waits for updateFace.
                    logger.error(
                        this@PinAndPlayWidgetFaceFragment,
                        e.stackTraceToString()
                    )
                }
            }
        }
    }

    override fun onClick() {
        super.onClick()
        // Copies the field into a local so the null check smart-casts; a click with no game loaded
        // does nothing.
        val playableItemEntity = playableItemEntity
        if (playableItemEntity != null) {
            // The DETAIL_VIEW_ON_CLICK preference decides between opening the detail dialog and
            // launching the game at once.
            if (defaultSharedPreferences.getBoolean(
                    BooleanPreference.DETAIL_VIEW_ON_CLICK.key,
                    BooleanPreference.DETAIL_VIEW_ON_CLICK.defaultValue
                )
            ) {
                PlayableItemDetailDialogFragment.newInstance(playableItemEntity)
                    .show(
                        parentFragmentManager,
                        PlayableItemDetailDialogFragment::class.java.name
                    )
            } else {
                daijishouLibrary.play(requireActivity(), playableItemEntity)
            }
        }
    }

    /**
     * Creates the folder that selectImageActivity writes into; mkdirs also makes missing parents,
     * and an existing folder is left as is.
     */
    private fun ensureWallpaperDirectory() {
        val wallpaperDirectory = File(
            // This function name is a lie
            "${requireContext().filesDir}/pin_and_play_widget_images/"
        )
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }
    }

    /**
     * Set up as a field initializer because registerForActivityResult must be called before the
     * fragment reaches the created state; the String given to launch is the MIME type GetContent
     * asks the picker for.
     */
    val selectImageActivity: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val widgetInstanceId = requireArguments().getLong("widgetInstanceId")

            // A null uri means the picker returned no content, so nothing changes.
            if (uri != null) {
                val application = requireActivity().application as DaijishouApplication
                val repository = application.daijishouWidgetRepository
                ensureWallpaperDirectory()
                val widgetInstance = repository.getPinAndPlayWidgetInstanceByIdStatically(
                    widgetInstanceId
                )
                if (widgetInstance != null) {
                    // A null stream from the resolver and a null result from decodeStream both end
                    // the callback before any file is written.
                    var bitmap =
                        requireActivity().contentResolver.openInputStream(uri)?.use {
                            BitmapFactory.decodeStream(it)
                        } ?: return@registerForActivityResult
                    // Shrink the picked image before storing it
                    bitmap = getResizedBitmap(bitmap, 256)!!
                    // The file is named after the widget instance id, so picking again for the
                    // same widget overwrites its earlier image rather than adding a file.
                    val bitmapFilePath = "${requireContext().filesDir}/pin_and_play_widget_images/${widgetInstanceId}.png"
                    FileOutputStream(bitmapFilePath).use { bitmapFileOutputStream ->
                        bitmap.compress(Constants.widgetThumbnailFormat, 100, bitmapFileOutputStream)
                    }
                    // Once saved, this path makes onPreload and updateFace prefer the picked image
                    // over box art.
                    widgetInstance.alternativeImagePath = bitmapFilePath
                    repository.updatePinAndPlayWidgetInstance(widgetInstance)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")
        val rootView =
            inflater.inflate(R.layout.widget_face_pin_and_play, container, false)
        imageView = rootView.findViewById(R.id.widget_face_pin_and_play_image_view)
        placeholder = rootView.findViewById(R.id.widget_face_pin_and_play_placeholder)
        title = rootView.findViewById(R.id.widget_face_pin_and_play_title)
        subtitle = rootView.findViewById(R.id.widget_face_pin_and_play_subtitle)
        // When the view is recreated the fragment still holds its item, so the name shows before
        // any observer fires.
        if (playableItemEntity != null) {
            subtitle.text =
                daijishouLibrary.prettifyTitle(playableItemEntity!!.name, false)
        }

        // A bitmap from onPreload or an earlier view is shown at once with text and placeholder
        // hidden; each visibility is written only when it differs.
        if (cachedBitmap != null) {
            if (title.visibility != View.GONE) title.visibility = View.GONE
            if (subtitle.visibility != View.GONE) subtitle.visibility = View.GONE
            if (placeholder.visibility != View.GONE) placeholder.visibility = View.GONE
            imageView.setImageBitmap(cachedBitmap)
        }

        // Local to this view, so every new view counts its first instance change as the first;
        // that change keeps the bitmap shown above instead of blanking it.
        var isFirstTime = true

        // Tied to viewLifecycleOwner, so the subscription ends with this view. The body acts only
        // on a changed timestamp: a first emission stamped 1000 against 0 reloads, a repeat at
        // 1000 is skipped, and a null instance maps to 0 and is skipped while nothing has been
        // seen.
        daijishouWidgetRepository.getPinAndPlayWidgetInstanceById(
            widgetInstanceId
        ).observe(viewLifecycleOwner) { pinAndPlayWidgetInstanceEntity ->
            this.pinAndPlayWidgetInstanceEntity = pinAndPlayWidgetInstanceEntity
            // Check if timestamp updated
            if (lastUpdateTimestamp != (pinAndPlayWidgetInstanceEntity?.lastUpdateTimestamp?.time
                    ?: 0L)
            ) {
                // Update happened
                lastUpdateTimestamp = pinAndPlayWidgetInstanceEntity?.lastUpdateTimestamp?.time ?: 0L
                playableItemId = pinAndPlayWidgetInstanceEntity?.playableItemId
                // Changing images, reset thumbnail
                if (!isFirstTime) {
                    imageView.setImageBitmap(null)
                    cachedBitmap = null
                }
                isFirstTime = false

                // The old item subscription is detached and the item cleared first, so emissions
                // for a previously pinned game cannot overwrite the current one.
                playableItemObserver?.let { observer ->
                    playableItemLiveData?.removeObserver(observer)
                }
                playableItemObserver = null
                playableItemLiveData = null
                playableItemEntity = null
                val currentPlayableItemId = playableItemId
                // Each emission of the pinned item, the first included, stores it and redraws on
                // IO; with nothing pinned the face redraws at once and shows the placeholder,
                // since playableItemEntity was just cleared.
                if (currentPlayableItemId != null) {
                    // User pinned a game
                    playableItemObserver =
                        Observer<PlayableItemEntity?> { newPlayableItemEntity ->
                            playableItemEntity = newPlayableItemEntity
                            lifecycleScope.launch(Dispatchers.IO) { updateFace() }
                        }
                    playableItemLiveData = daijishouLibrary.getPlayableItemById(currentPlayableItemId)
                    // Observed with viewLifecycleOwner like the instance row, so both
                    // subscriptions end with the view.
                    playableItemLiveData!!.observe(viewLifecycleOwner, playableItemObserver!!)
                } else {
                    lifecycleScope.launch(Dispatchers.IO) { updateFace() }
                }
            }
        }

        return rootView
    }

    /**
     * Redraws from playableItemEntity and pinAndPlayWidgetInstanceEntity under the mutex, changing
     * views through Dispatchers.Main or in the loader callbacks. With updateView false, the image
     * branches change only cachedBitmap; the branch with no game redraws either way.
     */
    suspend fun updateFace(updateView: Boolean = true) {
        pinAndPlayWidgetMutex.withLock {
            val entity = playableItemEntity
            // No game: default subtitle, title and placeholder are shown, the image cleared, and
            // the cache dropped so a later onCreateView shows the text face.
            if (entity == null) {
                withContext(Dispatchers.Main) {
                    subtitle.text = getString(R.string.widget_face_pin_and_play_subtitle)
                    title.visibility = View.VISIBLE
                    subtitle.visibility = View.VISIBLE
                    placeholder.visibility = View.VISIBLE
                    imageView.setImageBitmap(null)
                }
                withContext(Dispatchers.Main) {
                    title.visibility = View.VISIBLE
                    subtitle.visibility = View.VISIBLE
                    placeholder.visibility = View.VISIBLE
                    imageView.setImageBitmap(null)
                }
                cachedBitmap = null
            } else {
                // The name is set first so the subtitle is right even if no image loads or the
                // load fails.
                withContext(Dispatchers.Main) {
                    subtitle.text =
                        daijishouLibrary.prettifyTitle(entity.name, false)
                }
                val boxArtPath = Utils.getBoxArtPath(entity)
                val alternativeImagePath =
                    pinAndPlayWidgetInstanceEntity?.alternativeImagePath

                // A game with no box art and no picked picture gets the text face and an empty
                // cache.
                if (boxArtPath == null && alternativeImagePath == null) {
                    cachedBitmap = null
                    if (updateView) {
                        withContext(Dispatchers.Main) {
                            title.visibility = View.VISIBLE
                            subtitle.visibility = View.VISIBLE
                            placeholder.visibility = View.VISIBLE
                            imageView.setImageBitmap(null)
                        }
                    }
                } else {
                    // The picked image wins over box art, matching onPreload.
                    if (alternativeImagePath != null) {
                        daijishouLibrary.cachedBoxArtBitmapLoader.with(this@PinAndPlayWidgetFaceFragment)
                            .load(alternativeImagePath)
                            .setOnFailedListener {
                                // A failed load clears the cache and falls back to the text face,
                                // so a picture from an earlier game does not stay.
                                cachedBitmap = null
                                if (updateView) {
                                    title.visibility = View.VISIBLE
                                    subtitle.visibility = View.VISIBLE
                                    placeholder.visibility = View.VISIBLE
                                    imageView.setImageBitmap(null)
                                }
                            }
                            .setOnSucceedListener { bitmap, _ ->
                                val ignoreSameResult = cachedBitmap == bitmap
                                // When the loader returns the very bitmap already cached, the
                                // texts are still hidden but setImageBitmap is skipped.
                                cachedBitmap = bitmap
                                if (updateView) {
                                    title.visibility = View.GONE
                                    subtitle.visibility = View.GONE
                                    placeholder.visibility = View.GONE
                                    if (!ignoreSameResult) imageView.setImageBitmap(bitmap)
                                }
                            }
                            .into(imageView)
                    } else if (boxArtPath != null) {
                        // Same flow as the branch above, loading the game's box art instead.
                        daijishouLibrary.cachedBoxArtBitmapLoader.with(this@PinAndPlayWidgetFaceFragment)
                            .load(boxArtPath)
                            .setOnFailedListener {
                                cachedBitmap = null
                                if (updateView) {
                                    title.visibility = View.VISIBLE
                                    subtitle.visibility = View.VISIBLE
                                    placeholder.visibility = View.VISIBLE
                                    imageView.setImageBitmap(null)
                                }
                            }
                            .setOnSucceedListener { bitmap, _ ->
                                val ignoreSameResult = cachedBitmap == bitmap
                                cachedBitmap = bitmap
                                if (updateView) {
                                    title.visibility = View.GONE
                                    subtitle.visibility = View.GONE
                                    placeholder.visibility = View.GONE
                                    if (!ignoreSameResult) imageView.setImageBitmap(bitmap)
                                }
                            }
                            .into(imageView)
                    }
                }
            }
        }
    }
}
