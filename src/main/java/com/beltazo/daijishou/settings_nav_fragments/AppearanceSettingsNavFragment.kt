/*
 * Builds the appearance settings screen from an XML resource and wires its buttons to download
 * dialogs and a wallpaper flow. The wallpaper button opens a confirmation dialog. Confirming
 * launches the system image picker. The picked image is copied into app-private storage and
 * decoded, and its derived theme colors are saved to shared preferences. The neutral button resets
 * those preferences to their defaults. The title string is resolved in onCreate, which must run
 * before onStart sends it to the activity-scoped view models.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.DownloadPlatformThumbnailsPackListDialogFragment
import com.beltazo.daijishou.dialog_fragments.DownloadPlatformWallpapersPackListDialogFragment
import com.beltazo.daijishou.dialog_fragments.ProgressDialogFragment
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppearanceSettingsNavFragment:DaijishouPreferenceFragmentCompat(){
    private lateinit var titleString: String
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. The callback receives null when the user backs out of
     * the picker.
     */
    val setWallpaperActivity = registerForActivityResult(ActivityResultContracts.GetContent()){
        if (it == Uri.EMPTY || it == null) {
            Toast.makeText(requireContext(),getString(R.string.aborted_period),Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        val contentResolver = application.contentResolver
        // The limit is 5 × 1024 × 1024 = 5,242,880 bytes. A larger file is rejected before
        // anything is copied or decoded.
        if(with(Utils) { contentResolver.getFileSize(it) } > 5*1024*1024){
            //cannot bigger than 5MB
            Toast.makeText(requireContext(),getString(R.string.file_too_large),Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        //save the bitmap
        lifecycleScope.launch(Dispatchers.IO) {
            // The source is opened twice. This first stream is consumed by copyTo, which writes
            // the raw bytes into the app-private file and overwrites any earlier one. A fresh
            // stream is then opened for decoding.
            requireActivity().contentResolver.openInputStream(it)?.use { input ->
                requireContext().openFileOutput("wallpaper.png", Context.MODE_PRIVATE).use { output ->
                    input.copyTo(output)
                }
            }
            //calculate the color themes and store them in the shared preferences
            val bitmap = requireActivity().contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) } ?: return@launch
            // If decoding yields no bitmap, the coroutine returns without touching preferences,
            // though the copied file has already been written. The Triple's first, second and
            // third values become the theme, icon theme and on-theme colors.
            val colors = Utils.getBitmapThemeColors(bitmap)
            // All four values are written in one edit block, so they are applied together.
            defaultSharedPreferences.edit {
                putInt(
                    IntPreference.WALLPAPER_HASH_CODE.key,
                    bitmap.hashCode()
                )
                putInt(
                    IntPreference.WALLPAPER_COLOR_THEME.key,
                    colors.first
                )
                putInt(
                    IntPreference.WALLPAPER_COLOR_ICON_THEME.key,
                    colors.second
                )
                putInt(
                    IntPreference.WALLPAPER_COLOR_ON_THEME.key,
                    colors.third
                )
            }
            // A Toast has to be shown from the main thread, so the IO coroutine switches back to
            // it.
            withContext(Dispatchers.Main){
                Toast.makeText(requireContext(),getString(R.string.wallpaper_set),Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.appearance_preferences,rootKey)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.appearance_title)

        // The non-null assertions require each key to exist in appearance_preferences.
        // findPreference works here because super.onCreate has already run onCreatePreferences.
        findPreference<Preference>("download_platform_wallpapers_pack_button")!!.setOnPreferenceClickListener {
            val fragment = DownloadPlatformWallpapersPackListDialogFragment.newInstance()
            fragment.show(parentFragmentManager,ProgressDialogFragment::class.java.name)
            true
        }
        findPreference<Preference>("download_platform_thumbnails_pack_button")!!.setOnPreferenceClickListener {
            DownloadPlatformThumbnailsPackListDialogFragment.newInstance()
                .show(parentFragmentManager, DownloadPlatformThumbnailsPackListDialogFragment::class.java.name)
            true
        }
        findPreference<Preference>("set_wallpaper_button")!!.setOnPreferenceClickListener {
            // The constructor takes a title, a message and the select, cancel and clear button
            // labels. The clear label drives the neutral-button listener below.
            AcknowledgementDialogFragment.newInstance(
                getString(R.string.set_wallpaper_title),
                getString(R.string.set_wallpaper_summary),
                getString(R.string.select),
                getString(R.string.cancel),
                getString(R.string.clear)
            ).setOnAcknowledgedListener {
                setWallpaperActivity.launch("image/*")
            }.setOnNeutralButtonClickedListener {
                // Clearing resets the four wallpaper keys to their defaults, each in its own edit.
                // It leaves the saved image file in place.
                defaultSharedPreferences.edit { putInt(IntPreference.WALLPAPER_HASH_CODE.key,IntPreference.WALLPAPER_HASH_CODE.defaultValue) }
                defaultSharedPreferences.edit { putInt(IntPreference.WALLPAPER_COLOR_THEME.key,IntPreference.WALLPAPER_COLOR_THEME.defaultValue) }
                defaultSharedPreferences.edit { putInt(IntPreference.WALLPAPER_COLOR_ICON_THEME.key,IntPreference.WALLPAPER_COLOR_ICON_THEME.defaultValue) }
                defaultSharedPreferences.edit { putInt(IntPreference.WALLPAPER_COLOR_ON_THEME.key,IntPreference.WALLPAPER_COLOR_ON_THEME.defaultValue) }
                Toast.makeText(requireContext(),getString(R.string.wallpaper_set),Toast.LENGTH_SHORT).show()
            }.show(parentFragmentManager,AcknowledgementDialogFragment::class.java.name)
            true
        }

    }

    override fun onStart() {
        super.onStart()
        // Both view models are scoped to the host activity, so setting the title here updates what
        // the activity shows each time this screen starts.
        val settingsModel by activityViewModels<SettingsViewModel>()
        settingsModel.setTitle(titleString)
        val daijishouModel by activityViewModels<DaijishouViewModel>()
        daijishouModel.setTips(titleString)

    }
}
