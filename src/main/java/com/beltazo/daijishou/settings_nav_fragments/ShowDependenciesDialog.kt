/*
 * Builds and shows an acknowledgement dialog listing an extension's deep dependencies in both
 * directions. Each direction asks the repository for its list, turns an empty list into null, and
 * otherwise joins one formatted line per dependency into a section. The two sections are
 * concatenated with the "requires" section first.
 */
package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionEntity
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment

fun showDependenciesDialog(
    fragment: ExtensionSettingsNavFragment,
    extensionEntity: ExtensionEntity
) {
    // With postfix, every entry ends in a newline, so two entries give "a\nb\n" before it is
    // placed into the section format.
    val requiresDependenciesMessage = fragment.extensionManager.daijishouExtensionRepository.getDeepProviderDependenciesByRequirerId(
        extensionEntity.id
    ).ifEmpty { null }?.let {
        fragment.getString(R.string.extension_dependencies_dialog_requires_message_format).format(
            it.joinToString("\n", postfix = "\n", transform = RequiresMessage(fragment))
        )
    }
    val requiredByDependenciesMessage = fragment.extensionManager.daijishouExtensionRepository.getDeepRequirerDependenciesByProviderId(
        extensionEntity.id
    ).ifEmpty { null }?.let {
        fragment.getString(R.string.extension_dependencies_dialog_required_by_message_format).format(
            it.joinToString("\n", postfix = "\n", transform = RequiredByMessage(fragment))
        )
    }

    // Falls back to "none" only when the extension has no dependencies in either direction
    val message = if (requiresDependenciesMessage == null && requiredByDependenciesMessage == null) {
        fragment.getString(R.string.none)
    } else {
        (requiresDependenciesMessage ?: "") + (requiredByDependenciesMessage ?: "")
    }

    // The dialog goes to the parent fragment manager, tagged with the dialog class name.
    AcknowledgementDialogFragment.newInstance(
        fragment.getString(R.string.extension_deep_dependencies_dialog_title),
        message
    ).show(fragment.parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
}
