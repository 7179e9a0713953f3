/*
 * Lists the installed extensions as preferences in a settings screen and opens a settings fragment
 * for one extension when its entry is tapped. onCreate loads the preference XML and caches the
 * title and the category. onCreateView observes the extension repository and rebuilds the
 * category's entries from each emitted list, adding an icon from the extension's install folder
 * when there is one. onStart sends the title to two activity-scoped view models.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel
import java.io.File
import java.io.FileInputStream

class ExtensionsSettingsNavFragment: DaijishouPreferenceFragmentCompat() {
    private val settingsViewModel : SettingsViewModel by activityViewModels()
    private lateinit var titleString: String
    lateinit var installedExtensionsCategory:PreferenceCategory
    /**
     * Lives as long as the fragment instance, not its view, so it stays true when the view is
     * recreated after returning from the back stack.
     */
    private var onCreatedBefore = false
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.extensions_preferences,rootKey)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.extensions_title)


        // Works only because super.onCreate has already run onCreatePreferences; the non-null
        // assertion throws if the XML lacks this key.
        installedExtensionsCategory = findPreference("installed_extensions_category")!!

    }

    override fun onNavigateToScreen(preferenceScreen: PreferenceScreen) {
        logger.debug(this,"onNavigateToScreen")
        super.onNavigateToScreen(preferenceScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reset for every new view, so only the first emission after returning can be skipped. For
        // example, if 3 entries are kept and 3 extensions are emitted, nothing is rebuilt; if 4
        // are emitted, everything is rebuilt.
        var onCreateViewBefore = false
        val allExtensions = extensionManager.daijishouExtensionRepository.getAllExtensions()
        allExtensions.observe(viewLifecycleOwner){
            // Skip rebuilding when returning to an already populated list of the same size
            if (!(onCreatedBefore && !onCreateViewBefore && installedExtensionsCategory.preferenceCount == it.size)) {
                onCreateViewBefore = true
                onCreatedBefore = true
                // 清空分类下的所有条目
                installedExtensionsCategory.removeAll()
                // 迭代扩展实体集合，为每个扩展实体创建Preference并添加到分类中
                it.forEach{ extensionEntity ->
                    val preference = Preference(requireContext())
                    preference.setLayoutResource(R.layout.preference_extension)
                    preference.title = extensionEntity.name
                    preference.summary = extensionEntity.description
                    val iconPath =
                        extensionManager.getExtensionInstalledPathById(extensionEntity.id)+"/"+extensionEntity.icon
                    // The icon is set only when the entity names one and that file exists under
                    // the install path; otherwise the layout's default is kept.
                    if ((extensionEntity.icon != null) && (File(iconPath).exists())) {
                        // use closes the stream once the bitmap is decoded.
                        preference.icon = FileInputStream(iconPath).use { stream ->
                            BitmapDrawable(requireContext().resources, stream)
                        }
                    }
                    preference.setOnPreferenceClickListener {
                        // Replace the container that holds this fragment's view
                        val extensionSettingsNavFragment = ExtensionSettingsNavFragment.newInstance(extensionEntity.id)
                        // Swaps out the container holding this list, so that container needs an
                        // id; the back stack entry lets Back return to the list.
                        parentFragmentManager
                            .beginTransaction()
                            .replace(
                                (requireView().parent as ViewGroup).id,
                                extensionSettingsNavFragment
                            )
                            .addToBackStack(extensionSettingsNavFragment::class.java.name)
                            .commit()
                        // Returning true marks the click as handled.
                        true
                    }
                    installedExtensionsCategory.addPreference(preference)
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, including on return from an extension's
        // settings.
        settingsViewModel.setTitle(titleString)
        val viewModel:DaijishouViewModel by activityViewModels()
        viewModel.setTips(titleString)
    }
}
