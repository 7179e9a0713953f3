/*
 * Shows the video and sounds preference screen, built from an XML resource, and publishes its
 * title to activity-scoped view models each time it starts. It also registers a content picker
 * whose result is decoded as a bitmap, resized, written to a private wallpaper.png file, and
 * recorded by hash code in shared preferences. The decoding and writing run on the IO dispatcher,
 * and only the confirmation toast returns to the main thread.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.scraper.getResizedBitmap
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoAndSoundsSettingsNavFragment : DaijishouPreferenceFragmentCompat() {
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    private val setBackgroundMusicActivity =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // A null or empty URI means no content was chosen, so the user is told the action was
            // aborted and nothing is written.
            if (it == Uri.EMPTY || it == null) {
                Toast.makeText(
                    requireContext(), getString(R.string.aborted_period), Toast.LENGTH_SHORT
                ).show()
                return@registerForActivityResult
            }
            lifecycleScope.launch(Dispatchers.IO) {
                val contentResolver = requireActivity().contentResolver
                val imageMimeType = contentResolver.getType(it)
                val imageExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(imageMimeType)
                // Returns silently if the stream cannot be opened or the data does not decode to a
                // bitmap.
                val bitmap = requireActivity().contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) } ?: return@launch
                val resizedbitmap = getResizedBitmap(bitmap, 720)
                // Falls back to the full-size bitmap when resizing yields null.
                val scaledBitmap = resizedbitmap ?: bitmap
                // MODE_PRIVATE truncates any existing file, so each pick replaces the previous
                // image.
                val oFile = requireContext().openFileOutput("wallpaper.png", Context.MODE_PRIVATE)
                oFile.use { scaledBitmap.compress(Constants.scraperFormat,100,it) }
                // The hash comes from the unscaled bitmap, not the one saved, and apply() persists
                // it asynchronously.
                defaultSharedPreferences.edit().putInt(IntPreference.BACKGROUND_MUSIC_HASH_CODE.key, bitmap.hashCode()).apply()
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(), getString(R.string.wallpaper_set), Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.video_and_sounds_preferences, rootKey)
    }

    /**
     * Set in onCreate and read in onStart, which the lifecycle always runs afterwards.
     */
    private lateinit var titleString: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.video_and_sounds_settings_title)
    }

    override fun onStart() {
        super.onStart()
        // Both view models are scoped to the host activity, so the title and tips reach views
        // outside this fragment.
        val settingsViewModel: SettingsViewModel by activityViewModels()
        settingsViewModel.setTitle(titleString)
        val daijishouViewModel: DaijishouViewModel by activityViewModels()
        daijishouViewModel.setTips(titleString)
    }
}
