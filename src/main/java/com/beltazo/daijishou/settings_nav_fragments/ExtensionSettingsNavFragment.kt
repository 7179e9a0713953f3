/*
 * Shows and manages one installed extension as a preference screen. newInstance stores the
 * extension id in the arguments, onCreate binds the rows declared in the XML, and onCreateView
 * reads the id back, fills the entity-based rows once from the repository, then observes the
 * runtime counter and the permission list so the start/stop, restart, lifecycle and permission
 * rows follow live changes. The lifecycle row follows the running runtime's own Lifecycle through
 * lifecycleEventObserver, which is moved whenever that Lifecycle object changes and is detached in
 * onDestroyView. Restart and stop first disable their row and then run on the IO dispatcher, and
 * the runtime observer sets their enabled state again on its next emission.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.daijishou_extension.Permission
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionEntity
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.utils.capitalized
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtensionSettingsNavFragment : DaijishouPreferenceFragmentCompat() {
    /**
     * Scoped to the host activity, so other fragments of that activity using the same view model
     * share the title set here.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    /**
     * Generic screen title, loaded in onCreate and pushed to both view models in onStart.
     */
    private lateinit var titleString: String

    /**
     * Read from the "extensionId" argument in onCreateView, so the key must match the one
     * newInstance writes.
     */
    internal lateinit var extensionId: String
    private lateinit var nameAndDescriptionPreference: Preference
    private lateinit var versionAndIdPreference: Preference
    private lateinit var enableExtensionPreference: SwitchPreferenceCompat
    private lateinit var implementationsPreference: Preference
    private lateinit var storagePreference: Preference
    private lateinit var apiLevePreference: Preference
    private lateinit var dependenciesPreference: Preference
    private lateinit var isTopLevelPreference: Preference
    internal lateinit var lifecyclePreference: Preference
    internal lateinit var startAndStopPreference: Preference
    private lateinit var restartPreference: Preference
    private lateinit var uninstallPreference: Preference
    private lateinit var moreDetailsPreference: Preference
    private lateinit var moreDetailsCategory: PreferenceCategory
    private lateinit var permissionsPreference: Preference

    /**
     * Set from the runtime's creationTime on each runtime update. It keeps its last value (0
     * before any runtime is seen) while the extension is stopped.
     */
    internal var extensionCreationTime: Long = 0
    /**
     * The Lifecycle that lifecycleEventObserver is currently attached to, or null. The runtime
     * observer compares it with the current runtime's lifecycle and removes the observer before
     * adding it again, so it is never attached to two lifecycles at once.
     */
    private var extensionsRuntimeLifecycle: Lifecycle? = null
    /**
     * Format with two placeholders. When no runtime exists it is filled with the no-lifecycle and
     * none strings.
     */
    internal lateinit var extensionLifecycleSummaryString: String


    /**
     * Runs for every event of the observed runtime lifecycle. Lifecycle also replays events up to
     * the current state right after addObserver, so the row is refreshed as soon as the observer
     * is attached.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { source, _ ->
        updateLifecyclePreference(source.lifecycle.currentState)
    }

    /**
     * Last runtime state received, or null before the first event. The lifecycle row's click
     * handler reuses it to redraw the summary.
     */
    private var lifecycleState: Lifecycle.State? = null

    /**
     * Stores the state, then renders it on the main thread. repeatOnLifecycle(CREATED) runs the
     * block once the fragment is at least CREATED and only returns when the fragment is destroyed,
     * so each call keeps a coroutine in lifecycleScope until then.
     */
    private fun updateLifecyclePreference(lifecycleState: Lifecycle.State?) {
        this.lifecycleState = lifecycleState
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                updateLifecycleSummary(this@ExtensionSettingsNavFragment, lifecycleState)
            }
        }
    }

    companion object {
        /**
         * The id travels in the arguments Bundle rather than a constructor, so a fragment the
         * framework recreates still carries it.
         */
        fun newInstance(extensionId: String): ExtensionSettingsNavFragment {
            val fragment = ExtensionSettingsNavFragment()
            val bundle = Bundle()
            bundle.putString("extensionId", extensionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Every key looked up in onCreate must exist in this XML, because each of those lookups is
     * forced non-null.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.extension_preferences, rootKey)
    }

    /**
     * PreferenceFragmentCompat.onCreate calls onCreatePreferences, so the findPreference calls
     * below only work after super.onCreate. A missing key throws a NullPointerException here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.extension_settings)
        nameAndDescriptionPreference = findPreference("extension_name_and_description")!!
        versionAndIdPreference = findPreference("extension_version")!!
        enableExtensionPreference = findPreference("enable_extension")!!
        implementationsPreference = findPreference("extension_implementations")!!
        storagePreference = findPreference("extension_storage")!!
        apiLevePreference = findPreference("extension_api_level")!!
        isTopLevelPreference = findPreference("extension_is_top_level")!!
        lifecyclePreference = findPreference("extension_lifecycle")!!
        startAndStopPreference = findPreference("extension_start_and_stop")!!
        restartPreference = findPreference("extension_restart")!!
        uninstallPreference = findPreference("extension_uninstall")!!
        moreDetailsPreference = findPreference("more_extension_details")!!
        moreDetailsCategory = findPreference("more_extension_details_category")!!
        dependenciesPreference = findPreference("extension_dependencies")!!
        permissionsPreference = findPreference("extension_permissions")!!

        extensionLifecycleSummaryString = getString(R.string.extension_lifecycle_summary)
    }

    /**
     * Fills the rows that come from the stored entity rather than from the running runtime. A null
     * entity returns at once and leaves the XML defaults in place.
     */
    private fun updateViewByExtensionEntity(extensionEntity: ExtensionEntity?) {
        if (extensionEntity == null) return
        settingsViewModel.setTitle(extensionEntity.name)
        nameAndDescriptionPreference.title = extensionEntity.name
        if (extensionEntity.isPreloaded) {
            nameAndDescriptionPreference.summary =
                extensionEntity.description + " (" + getString(R.string.preloaded)
                    .capitalized() + ")"
        } else {
            nameAndDescriptionPreference.summary =
                extensionEntity.description
        }
        // icon
        val extensionIconFilePath = extensionManager
            .getExtensionInstalledPathById(extensionEntity.id) + "/" + extensionEntity.icon
        // The path is built even when icon is null, so the null check must come first. Without a
        // readable icon file the default extension drawable is used.
        if (
            extensionEntity.icon != null
            && File(extensionIconFilePath).exists()
        ) {
            // Decodes the whole file, then scales it to a 24 dp square whatever its original size
            // or aspect ratio.
            val originalBitmap = FileInputStream(extensionIconFilePath).use {
                BitmapDrawable(
                    requireContext().resources,
                    it
                ).bitmap
            }
            val scaledBitmap = Bitmap.createScaledBitmap(
                originalBitmap,
                dpToPxConverter.convert(24.0f),
                dpToPxConverter.convert(24.0f),
                true
            )
            nameAndDescriptionPreference.icon = BitmapDrawable(resources, scaledBitmap)
        } else {
            nameAndDescriptionPreference.setIcon(R.drawable.outline_extension_24)
        }

        val extensionIdAndVersion = String.format(
            getString(R.string.extension_id_and_version_summary),
            extensionEntity.id,
            extensionEntity.version
        )
        versionAndIdPreference.summary = extensionIdAndVersion
        enableExtensionPreference.isChecked = extensionEntity.isEnabled
        // The new value is ignored and the manager toggles the stored state. Returning false on
        // failure makes the switch reject the change and keep its previous checked state, while
        // true lets it flip.
        enableExtensionPreference.setOnPreferenceChangeListener { _, _ ->
            try {
                extensionManager.toggleExtensionEnablementById(extensionEntity.id)
            } catch (e: Exception) {
                AcknowledgementDialogFragment.newInstance(
                    title = getString(R.string.toggle_enable_switch_error),
                    message = e.message
                ).show(
                    parentFragmentManager,
                    AcknowledgementDialogFragment::class.java.name
                )
                return@setOnPreferenceChangeListener false
            }
            true
        }
        implementationsPreference.setOnPreferenceClickListener {
            true
        }
        // compute size
        val extensionInstalledDirectorySize: Long = File(extensionManager.getExtensionInstalledPathById(extensionEntity.id)!!)
            .walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()
        // Like the installed size above, the data and cache sizes walk their directory recursively
        // and add up only regular files. Each path is forced non-null, and the walks run
        // synchronously on the thread calling onCreateView.
        val extensionDataDirectorySize: Long = File(extensionManager.getExtensionDataPathById(extensionEntity.id)!!)
            .walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()
        val extensionCacheDirectorySize: Long = File(extensionManager.getExtensionCachePathById(extensionEntity.id)!!)
            .walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()
        // Example: installed 3,000,000 bytes, data 500,000 and cache 0 give a total of 3,500,000.
        // The summary formats the four values in the order total, installed, data, cache.
        val totalSize: Long = extensionInstalledDirectorySize +
                extensionDataDirectorySize +
                extensionCacheDirectorySize
        storagePreference.summary = String.format(
            getString(R.string.extension_storage_summary),
            Utils.readableFileSize(totalSize),
            Utils.readableFileSize(extensionInstalledDirectorySize),
            Utils.readableFileSize(extensionDataDirectorySize),
            Utils.readableFileSize(extensionCacheDirectorySize),
        )
        apiLevePreference.summary = String.format(
            getString(R.string.extension_api_level_summary),
            extensionEntity.apiLevel,
        )
        // The requirer lookup gives the extensions this one depends on, and the provider lookup
        // gives those that depend on it. Only the two counts appear in the summary, for example 2
        // and 0.
        val dependencies = extensionManager.daijishouExtensionRepository
            .getExtensionDependenciesByRequirerExtensionIdStatically(extensionEntity.id)
        val dependedOnBy = extensionManager.daijishouExtensionRepository
            .getExtensionDependenciesByProviderExtensionIdStatically(extensionEntity.id)
        dependenciesPreference.summary = String.format(
            getString(R.string.extension_direct_dependencies_summary),
            dependencies.size,
            dependedOnBy.size,
        )
        dependenciesPreference.setOnPreferenceClickListener {
            // start to show dependencies dialog
            showDependenciesDialog(this, extensionEntity)
            true
        }
        isTopLevelPreference.summary = if (extensionEntity.isTopLevel)
            getString(R.string.extension_is_top_level_true_summary)
        else
            getString(R.string.extension_is_top_level_false_summary)
        // Uninstalling goes only through the confirmation dialog. UninstallExtensionAction gets
        // this fragment and the entity and runs on acknowledgement, while cancelling does nothing.
        uninstallPreference.setOnPreferenceClickListener {
            AcknowledgementDialogFragment.newInstance(
                title = getString(R.string.uninstall_extension_dialog_title),
                message = String.format(
                    getString(R.string.uninstall_extension_dialog_message),
                    extensionEntity.name
                ),
                positiveText = getString(R.string.uninstall_extension_dialog_confirm),
                negativeText = getString(R.string.uninstall_extension_dialog_cancel)
            ).setOnAcknowledgedListener(
                UninstallExtensionAction(this, extensionEntity)
            ).setOnCanceledListener {
            }.show(
                parentFragmentManager,
                AcknowledgementDialogFragment::class.java.name,
            )
            true
        }
        // One-way: the button hides itself and reveals the details category, and nothing in this
        // fragment shows the button again.
        moreDetailsPreference.setOnPreferenceClickListener {
            moreDetailsPreference.isSelectable = false
            moreDetailsPreference.isVisible = false
            moreDetailsCategory.isVisible = true
            true
        }
        // Re-renders the summary from the last stored state without waiting for a new runtime
        // event.
        lifecyclePreference.setOnPreferenceClickListener {
            // do update when click
            updateLifecyclePreference(lifecycleState)
            true
        }

        // Disabled before the IO restart starts, so repeated taps cannot launch more restarts. The
        // runtime observer sets it back to enabled whenever the extension is found running.
        restartPreference.setOnPreferenceClickListener {
            restartPreference.isEnabled = false
            lifecycleScope.launch(Dispatchers.IO) {
                restartExtension(this@ExtensionSettingsNavFragment)
            }
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Forced non-null, so a fragment built without newInstance fails here.
        extensionId = requireArguments().getString("extensionId")!!

        // A one-time synchronous read: the entity rows are filled once per view and do not follow
        // later changes to the entity.
        updateViewByExtensionEntity(extensionManager.daijishouExtensionRepository.getExtensionByIdStatically(extensionId))

        // observe the change of runtime
        extensionManager.extensionRuntimesUpdateCounterLiveData.observe(viewLifecycleOwner) {
            logger.debug(this, "onCreateView, observe")
            // Each counter emission may mean the runtime set changed. Running means a runtime is
            // registered under this id in extensionRuntimes.
            val isRunning = extensionManager.extensionRuntimes.keys.contains(extensionId)
            restartPreference.isEnabled = isRunning
            startAndStopPreference.setIcon(
                if (isRunning) R.drawable.round_stop_extension
                else R.drawable.round_start_extension
            )
            startAndStopPreference.setTitle(
                if (isRunning) R.string.extension_stop_title
                else R.string.extension_start_title
            )
            startAndStopPreference.setSummary(
                if (isRunning) {
                    // A runtime running in the background gets the daemon-specific stop summary.
                    if (extensionManager.extensionRuntimes[extensionId]!!.isRunningInBackground()) {
                        R.string.extension_daemon_stop_summary
                    } else
                        R.string.extension_stop_summary
                } else
                    R.string.extension_start_summary
            )
            // Enabled on every emission, which undoes the disabling done by the stop click once
            // the runtime set changes.
            startAndStopPreference.isEnabled = true
            if (isRunning) {
                // Listeners are replaced on each emission so the row's action matches the current
                // state. While running, a tap disables the row and stops the extension together
                // with its dependents on the IO dispatcher.
                startAndStopPreference.setOnPreferenceClickListener {
                    startAndStopPreference.isEnabled = false
                    lifecycleScope.launch(Dispatchers.IO) {
                        killExtensionAndDependents(this@ExtensionSettingsNavFragment)
                    }
                    true
                }
            } else {
                // While stopped, a tap offers the start modes from the resource array, and
                // StartAndStopChoiceHandler acts on the chosen entry.
                startAndStopPreference.setOnPreferenceClickListener {
                    ListSelectDialogFragment.newInstance(
                        title = getString(R.string.extension_start_title),
                        titleList = ArrayList(
                            resources.getStringArray(R.array.extension_start_mode_array).asList()
                        ),
                    ).setOnSelectListener(
                        StartAndStopChoiceHandler(this@ExtensionSettingsNavFragment)
                    ).show(
                        parentFragmentManager,
                        ListSelectDialogFragment::class.java.name
                    )
                    true
                }
            }
            val runtime = extensionManager.extensionRuntimes[extensionId]
            if (runtime != null) {
                extensionCreationTime = runtime.creationTime

                // update lifecycle
                if (this@ExtensionSettingsNavFragment.extensionsRuntimeLifecycle != runtime.lifecycle) {
                    extensionsRuntimeLifecycle?.removeObserver(lifecycleEventObserver)
                    extensionsRuntimeLifecycle = runtime.lifecycle
                    extensionsRuntimeLifecycle!!.addObserver(lifecycleEventObserver)
                }
            } else {
                // With no runtime there is no lifecycle to follow, so the summary is written
                // directly and the observer is detached.
                lifecyclePreference.summary =
                    String.format(
                        extensionLifecycleSummaryString,
                        getString(R.string.no_lifecycle),
                        getString(R.string.none),
                    )
                extensionsRuntimeLifecycle?.removeObserver(lifecycleEventObserver)
                extensionsRuntimeLifecycle = null
            }
        }

        // observe the change of extensionToPermissionPair
        extensionManager.daijishouExtensionRepository
            .getExtensionToPermissionPairsByExtensionId(extensionId)
            .observe(viewLifecycleOwner) { list ->
                if (list.isEmpty()) {
                    // An empty pair list restores the plain permissions summary, while a non-empty
                    // one lists the required permissions.
                    logger.debug(this@ExtensionSettingsNavFragment, "isEmpty")
                    permissionsPreference.setSummary(R.string.extension_permissions_summary)
                    return@observe
                }
                logger.debug(this@ExtensionSettingsNavFragment, "isNotEmpty")
                val str = getString(R.string.extension_permissions_required_summary)
                // Each permission id maps to its name string, and unknown ids fall back to the
                // unknown-permission string. Example: one known and one unknown pair yield both
                // names joined by ", " inside the required summary.
                val friendlyPermissionsArr = list.map { pair ->
                    getString(
                        Permission.fromId(pair.permission)?.nameStringId
                            ?: R.string.extension_permission_unknown
                    )
                }
                permissionsPreference.summary =
                    String.format(str, friendlyPermissionsArr.joinToString(", "))
            }

        // Returns the list view built by the preference library. The LiveData observers above are
        // tied to viewLifecycleOwner and go away with this view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The runtime lifecycle is not tied to this view, so the observer must be removed by hand.
     * Clearing the field makes the next onCreateView see a changed lifecycle and attach again.
     */
    override fun onDestroyView() {
        extensionsRuntimeLifecycle?.removeObserver(lifecycleEventObserver)
        extensionsRuntimeLifecycle = null
        super.onDestroyView()
    }

    /**
     * onStart runs after onCreateView, so this generic title is set after the extension name that
     * updateViewByExtensionEntity passed to setTitle.
     */
    override fun onStart() {
        super.onStart()
        /* Set the title. */
        settingsViewModel.setTitle(titleString)

        /* Set the tips. */
        val daijishouViewModel by activityViewModels<DaijishouViewModel>()
        // The activityViewModels delegate is lazy and resolves here. The tips are keyed by the
        // same generic title string.
        daijishouViewModel.setTips(titleString)
    }
}
