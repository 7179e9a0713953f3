/*
 * Turns one deep dependency into a "requires" line by filling a string resource with extension id,
 * version constraint, adjacent id and level.
 */
package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.R
import com.beltazo.daijishou.repositories.DaijishouExtensionRepository

internal class RequiresMessage(private val fragment: ExtensionSettingsNavFragment) : ((DaijishouExtensionRepository.DeepDependency) -> CharSequence) {
    override fun invoke(it: DaijishouExtensionRepository.DeepDependency): CharSequence {
        // Version constraint comes before adjacent id here, unlike RequiredByMessage; the
        // resource's placeholder order must match.
        return fragment.getString(R.string.extension_dependencies_requires_level_format).format(
            it.extensionId,
            it.versionConstraint,
            it.adjacentExtensionsId,
            it.level
        )
    }
}
