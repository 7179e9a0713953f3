/*
 * Reacts to a playable item picked from the library dialog. It toasts the item's name, asks the
 * fragment's widgets manager to create a widget of the given class keyed by the item's id, then
 * dismisses the dialog. The creation result arrives later through
 * PlayableItemWidgetCreationCallback, which writes the shared canceled flag.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import kotlin.jvm.internal.Ref

internal class PlayableItemSelectedHandler(
    private val context: Context,
    private val navFragment: WidgetGridNavFragment,
    private val widgetClass: Class<out WidgetBuilder>,
    private val dialogFragment: ChoosePlayableItemFromLibraryDialogFragment,
    private val canceled: Ref.BooleanRef
) : (PlayableItemEntity) -> Unit {
    override fun invoke(item: PlayableItemEntity) {
        Toast.makeText(context, item.name, Toast.LENGTH_SHORT).show()
        try {
            navFragment.widgetsManager.requestWidgetInstanceCreation(
                navFragment.requireActivity() as AppCompatActivity,
                widgetClass,
                item.id,
                PlayableItemWidgetCreationCallback(canceled, context, navFragment)
            )
        } catch (e: Exception) {
            // A throw from the request, including a failed cast to AppCompatActivity, is logged
            // and shown as a cancellation; the canceled flag is left unchanged.
            navFragment.logger.warn(navFragment, e.stackTraceToString())
            Toast.makeText(context, navFragment.widgetCreateCanceledString, Toast.LENGTH_SHORT).show()
        }
        // Runs after both the normal and the failing path, so the dialog closes either way.
        dialogFragment.dismiss()
    }
}
