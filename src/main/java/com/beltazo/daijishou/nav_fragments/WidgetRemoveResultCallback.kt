/*
 * Shows a short toast saying whether widget removal succeeded or was canceled, then reselects the
 * saved last-focused grid position either way.
 */
package com.beltazo.daijishou.nav_fragments

import android.widget.Toast
import com.beltazo.daijishou.application_data.IntPreference
import kotlin.math.min

internal class WidgetRemoveResultCallback(private val fragment: WidgetGridNavFragment) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            Toast.makeText(fragment.context, fragment.widgetRemovedSuccessfullyString, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(fragment.context, fragment.widgetRemoveCanceledString, Toast.LENGTH_SHORT).show()
        }
        // Restore the last focused position, clamped to the last remaining widget
        val posToSelect =
            min(
                fragment.widgetInstances.size - 1,
                fragment.defaultSharedPreferences.getInt(
                    IntPreference.WIDGET_GRID_LAST_FOCUSED_POSITION.key,
                    IntPreference.WIDGET_GRID_LAST_FOCUSED_POSITION.defaultValue,
                ),
            )
        // Example: saved position 7 with 5 widgets left gives min(4, 7) = 4; with no widgets left
        // the clamp yields -1, which is passed to selectPosition unchanged.
        fragment.widgetFaceRecyclerViewAdapter.selectPosition(posToSelect)
    }
}
