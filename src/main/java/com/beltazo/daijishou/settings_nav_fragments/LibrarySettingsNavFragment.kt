/*
 * Screen of library maintenance settings. Each button preference inflated from library_preferences
 * gets a click listener in onCreate: some open dialogs, some schedule synchronization, some run
 * bulk library changes, and three start file pickers. The three GetContent launchers are
 * registered as properties, so they exist before the fragment is created, which
 * registerForActivityResult requires. Each launcher reads the picked file as UTF-8 text, hands it
 * to daijishouLibrary and shows notImportedString when anything throws. The string fields are
 * filled in onCreate and read later by listeners and callbacks. onViewCreated manages D-pad focus
 * in the list, and onStart pushes the title to activity-scoped view models.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.daijishou_library_db.portables.FavoriteItemsShareable
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import com.beltazo.daijishou.dialog_fragments.DownloadPlatformsDialogFragment
import com.beltazo.daijishou.dialog_fragments.EditPlatformDialogFragment
import com.beltazo.daijishou.dialog_fragments.EditPlayerDialogFragment
import com.beltazo.daijishou.dialog_fragments.ProgressDialogFragment
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.apache.commons.io.IOUtils

class LibrarySettingsNavFragment : DaijishouPreferenceFragmentCompat() {
    /**
     * Imports a Pegasus config read as text. GetContent delivers a null uri when the picker is
     * cancelled, so uri!! throws and the catch shows the not-imported toast. context?.let drops
     * the result silently if the fragment is no longer attached.
     */
    private val selectPegasusConfigActivity = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        context?.let { ctx ->
            try {
                // openInputStream may return null, which the second !! turns into a caught
                // exception; use closes the stream even when reading fails, and the whole file is
                // held in memory as one string.
                val string = ctx.contentResolver.openInputStream(uri!!)!!.use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                // Only exceptions thrown synchronously by this call reach the catch below; the
                // parsed result is not inspected here.
                daijishouLibrary.importPlatformFromPegasus(string)
            } catch (_: Exception) {
                Toast.makeText(ctx, notImportedString, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Decodes the picked file into a PlatformSharable and imports it through a dialog. A malformed
     * or mismatched JSON file throws during decoding and ends in the not-imported toast.
     */
    private val importPlatformActivity =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            context?.let { ctx ->
            try {
                val string = ctx.contentResolver.openInputStream(uri!!)!!.use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                // Uses the application's weakJson instance, unlike the favorites import below,
                // which uses the default Json configuration.
                val platformSharable = (ctx.applicationContext as DaijishouApplication).weakJson.decodeFromString<PlatformSharable>(string)
                // The callback gets null when nothing was imported, otherwise the imported
                // platform, whose shortname and player id count go into the success toast.
                daijishouLibrary.importPlatformWithDialog(requireActivity(), platformSharable) {
                    if (it == null) {
                        Toast.makeText(ctx, notImportedString, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Added ${it.shortname} platforms, ${it.playerIdList.size} players.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (_: Exception) {
                Toast.makeText(ctx, notImportedString, Toast.LENGTH_SHORT).show()
            }}
        }

    /**
     * Imports favorites from JSON. Default Json fails on keys the FavoriteItemsShareable class
     * does not declare, and any such failure shows notImportedString.
     */
    private val importFavoritedItemsActivity =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            context?.let { ctx ->
                try {
                    val string = ctx.contentResolver.openInputStream(uri!!)!!.use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                    val favoriteItemsShareable = Json.decodeFromString<FavoriteItemsShareable>(string)
                    daijishouLibrary.importFavoriteItems(favoriteItemsShareable)
                } catch (_: Exception) {
                    Toast.makeText(ctx, notImportedString, Toast.LENGTH_SHORT).show()
                }
            }
        }

    // String Resources
    private lateinit var titleString: String
    private lateinit var disabledString: String
    /**
     * Public lateinit, set in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var canceledString: String
    lateinit var clearedString: String
    lateinit var clearedItemsFormatString: String
    lateinit var notImportedString: String
    private lateinit var clearAllDisjointedPlayableItemsWarningString: String
    private lateinit var removeAllNewlyAddedPlayableItemsWarningString: String
    private lateinit var removeAllPlayableItemsPreviewMediaWarningString: String
    private lateinit var areYouSureString: String

    /**
     * Runs from within super.onCreate, so the preference keys looked up in onCreate already exist.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.library_preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay before the findPreference calls: this call inflates the preferences. Each
        // lookup uses !!, so a key missing from the XML crashes fragment creation.
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.library_settings_title)
        notImportedString = getString(R.string.not_imported)
        disabledString = getString(R.string.disabled_period)
        canceledString = getString(R.string.canceled_period)
        clearedString = getString(R.string.cleared_period)
        clearedItemsFormatString = getString(R.string.cleared_items_format)
        // @formatter:off
        clearAllDisjointedPlayableItemsWarningString = getString(R.string.clear_all_disjointed_playable_items_warning)
        removeAllNewlyAddedPlayableItemsWarningString = getString(R.string.remove_all_newly_added_playable_items_summary)
        removeAllPlayableItemsPreviewMediaWarningString = getString(R.string.remove_all_playable_items_preview_media_summary)
        areYouSureString = getString(R.string.are_you_sure)
        // @formatter:on

        findPreference<Preference>("download_platforms_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Returning true from each listener marks the click as handled.
            DownloadPlatformsDialogFragment.newInstance()
                .show(childFragmentManager, DownloadPlatformsDialogFragment::class.java.name)
            true
        }
        findPreference<Preference>("sync_entirely_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The cast throws ClassCastException if the hosting activity is not an
            // AppCompatActivity.
            daijishouSynchronization.scheduleSynchronizationOfAllPlatforms(requireActivity() as AppCompatActivity)
            true
        }
        findPreference<Preference>("update_every_platform_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            daijishouSynchronization.scheduleEveryPlatformUpdate()
            true
        }
        findPreference<Preference>("disable_all_custom_players_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Runs directly on the main thread, and the toast follows at once, unlike the removals
            // below that move to Dispatchers.IO.
            daijishouLibrary.disableAllPlayableItemsCustomPlayer()
            Toast.makeText(requireContext(), disabledString, Toast.LENGTH_SHORT).show()
            true
        }
        findPreference<Preference>("clear_all_disjointed_playable_items_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The work runs only after the user acknowledges the warning; cancelling just shows
            // canceledString.
            AcknowledgementDialogFragment.newInstance(areYouSureString, clearAllDisjointedPlayableItemsWarningString)
                .setOnAcknowledgedListener {
                    // The progress dialog is shown before the IO coroutine starts and dismissed on
                    // Main once the returned count is known.
                    val progressDialogFragment = ProgressDialogFragment.newInstance()
                    progressDialogFragment.show(parentFragmentManager, ProgressDialogFragment::class.java.name)
                    // lifecycleScope cancels this coroutine if the fragment is destroyed, so the
                    // dismissal and toast are then skipped.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val cleared = daijishouLibrary.clearAllDisjointedPlayableItems()
                        withContext(Dispatchers.Main) {
                            progressDialogFragment.dismiss()
                            // The count returned by the clear call is substituted into
                            // clearedItemsFormatString, e.g. 5 cleared items fills its placeholder
                            // with 5.
                            Toast.makeText(requireContext(), String.format(clearedItemsFormatString, cleared), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                .setOnCanceledListener {
                    Toast.makeText(requireContext(), canceledString, Toast.LENGTH_SHORT).show()
                }
                .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
            true
        }
        findPreference<Preference>("remove_all_newly_added_playable_items_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            AcknowledgementDialogFragment.newInstance(areYouSureString, removeAllNewlyAddedPlayableItemsWarningString)
                .setOnAcknowledgedListener {
                    // No progress dialog here; the result toast is the only sign the removal
                    // finished.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // onEach removes each returned item and passes the collection on, so
                        // count() equals the number of items removal was called on; an empty
                        // result gives 0.
                        val count = daijishouLibrary.getNewlyPlayableItemsStatically(2048).onEach {
                            daijishouLibrary.removePlayableItem(it)
                        }.count()
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                requireContext(),
                                String.format(
                                    clearedItemsFormatString,
                                    count
                                ), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                .setOnCanceledListener {
                    Toast.makeText(requireContext(), canceledString, Toast.LENGTH_SHORT).show()
                }
                .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
            true
        }
        findPreference<Preference>("remove_all_playable_items_preview_media_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            AcknowledgementDialogFragment.newInstance(areYouSureString, removeAllPlayableItemsPreviewMediaWarningString)
                .setOnAcknowledgedListener {
                    val progressDialogFragment = ProgressDialogFragment.newInstance()
                    progressDialogFragment.show(parentFragmentManager, ProgressDialogFragment::class.java.name)
                    lifecycleScope.launch(Dispatchers.IO) {
                        // This call yields no count, so the plain clearedString is shown instead
                        // of the formatted message.
                        daijishouLibrary.removeAllPlayableItemsPreviewMedia()
                        withContext(Dispatchers.Main) {
                            progressDialogFragment.dismiss()
                            Toast.makeText(requireContext(), clearedString, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                .setOnCanceledListener {
                    Toast.makeText(requireContext(), canceledString, Toast.LENGTH_SHORT).show()
                }
                .show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
            true
        }
        findPreference<Preference>("add_platform_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Editor dialogs are shown on childFragmentManager, while acknowledgement and choose
            // dialogs use parentFragmentManager.
            EditPlatformDialogFragment.newInstance(null).show(childFragmentManager, "add_platform")
            true
        }
        findPreference<Preference>("add_player_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            EditPlayerDialogFragment.newInstance(null).show(childFragmentManager, "add_player")
            true
        }
        findPreference<Preference>("import_from_pegasus_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The picker is filtered to text/plain files.
            selectPegasusConfigActivity.launch("text/plain")
            true
        }
        findPreference<Preference>("import_platform_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // From API 29 the picker filters on application/json; below it any file can be picked,
            // and a non-JSON one fails decoding and shows the not-imported toast.
            if (Build.VERSION.SDK_INT >= 29) {
                importPlatformActivity.launch("application/json")
            } else {
                importPlatformActivity.launch("*/*")
            }
            true
        }
        findPreference<Preference>("import_favorite_items_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            if (Build.VERSION.SDK_INT >= 29) {
                importFavoritedItemsActivity.launch("application/json")
            } else {
                importFavoritedItemsActivity.launch("*/*")
            }
            true
        }

        findPreference<Preference>("inspect_invisible_playable_items_button")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Lists only items whose visibility is false; the title text tells the user a click
            // makes an item visible.
            val chooseDialogFragment = ChoosePlayableItemFromLibraryDialogFragment.newInstance(
                getString(R.string.click_to_set_visible),
                visibility = false
            )
            chooseDialogFragment
                .setOnClickListener { playableItemEntity ->
                    playableItemEntity.isVisible = true
                    daijishouLibrary.updatePlayableItem(playableItemEntity)
                    Toast.makeText(requireContext(),  getString(R.string.restored_period), Toast.LENGTH_SHORT).show()
                }.setOnLongClickListener { playableItemEntity ->
                    daijishouLibrary.editPlayableItem(requireActivity(), playableItemEntity)
                }
            chooseDialogFragment.show(parentFragmentManager, ChoosePlayableItemFromLibraryDialogFragment::class.java.name)

            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener acts only when listView itself has focus rather than one of its rows, and
        // moves focus into a row. It assumes a LinearLayoutManager, or the cast throws.
        super.onViewCreated(view, savedInstanceState)
        // Keep focus on the first focusable, completely visible item after layout changes
        listView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (listView.isFocused) {
                (listView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                    .let { first ->
                        (first..(listView.layoutManager as LinearLayoutManager)
                            .findLastCompletelyVisibleItemPosition()).forEach {
                            // findViewHolderForAdapterPosition returns null for positions with no
                            // bound holder, which are skipped. With no completely visible item
                            // both ends are -1, so the single lookup returns null and nothing
                            // changes.
                            listView.findViewHolderForAdapterPosition(it)?.itemView?.let { view ->
                                if (view.isFocusable) {
                                    view.requestFocus()
                                    // Leaving the listener here stops at the first focusable row,
                                    // so focus goes to the topmost one.
                                    return@addOnLayoutChangeListener
                                }
                            }
                        }
                    }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // activityViewModels scopes both view models to the host activity, so other fragments
        // share them; setting them on every start restores this screen's title and tips when
        // returning to it.
        val settingsViewModel: SettingsViewModel by activityViewModels()
        settingsViewModel.setTitle(titleString)
        val daijishouViewModel: DaijishouViewModel by activityViewModels()
        daijishouViewModel.setTips(titleString)
    }
}
