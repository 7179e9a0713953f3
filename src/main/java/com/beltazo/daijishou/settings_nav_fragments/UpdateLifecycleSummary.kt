/*
 * Builds the lifecycle preference's summary from the fragment's template. For a known state, the
 * first argument is that state's localized name and the second the time since the extension's
 * creation, phrased relative to now. A null state, or any other, fills both slots with fixed
 * strings instead.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.lifecycle.Lifecycle
import com.beltazo.daijishou.R
import com.beltazo.daijishou.utils.Utils

fun updateLifecycleSummary(fragment: ExtensionSettingsNavFragment, state: Lifecycle.State?) {
    val template = fragment.extensionLifecycleSummaryString
    val creationTime = fragment.extensionCreationTime
    // All five known states share one creation time and differ only in label. String.format uses
    // the default locale and throws if the template asks for more than two arguments.
    val summary = when (state) {
        Lifecycle.State.INITIALIZED -> String.format(
            template,
            fragment.getString(R.string.initialized_lifecycle),
            Utils.getRelativeTimeString(creationTime)
        )

        Lifecycle.State.CREATED -> String.format(
            template,
            fragment.getString(R.string.created_lifecycle),
            Utils.getRelativeTimeString(creationTime)
        )

        Lifecycle.State.STARTED -> String.format(
            template,
            fragment.getString(R.string.started_lifecycle),
            Utils.getRelativeTimeString(creationTime)
        )

        Lifecycle.State.RESUMED -> String.format(
            template,
            fragment.getString(R.string.resumed_lifecycle),
            Utils.getRelativeTimeString(creationTime)
        )

        Lifecycle.State.DESTROYED -> String.format(
            template,
            fragment.getString(R.string.destroyed_lifecycle),
            Utils.getRelativeTimeString(creationTime)
        )

        else -> String.format(
            template,
            fragment.getString(R.string.no_lifecycle),
            fragment.getString(R.string.none)
        )
    }
    // Overwrites the previous summary on every call.
    fragment.lifecyclePreference.summary = summary
}
