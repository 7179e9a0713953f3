/*
 * Formats one deep dependency as a line of the "required by" list by filling a string resource
 * with extension id, adjacent id, version constraint and level.
 */
package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.R
import com.beltazo.daijishou.repositories.DaijishouExtensionRepository

internal class RequiredByMessage(private val fragment: ExtensionSettingsNavFragment) : ((DaijishouExtensionRepository.DeepDependency) -> CharSequence) {
    override fun invoke(it: DaijishouExtensionRepository.DeepDependency): CharSequence {
        // Constraint and adjacent id are in the opposite order to RequiresMessage, so this
        // resource's placeholders must follow this order.
        return fragment.getString(R.string.extension_dependencies_required_by_level_format).format(
            it.extensionId,
            it.adjacentExtensionsId,
            it.versionConstraint,
            it.level
        )
    }
}
