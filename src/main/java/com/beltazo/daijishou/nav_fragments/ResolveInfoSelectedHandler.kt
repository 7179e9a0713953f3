/*
 * Handles an app entry picked from the static ResolveInfo dialog. It turns the ResolveInfo into
 * its string id through the apps view model, toasts the cached label, requests a widget of the
 * given class for that id, and dismisses the dialog. The view model comes from a Lazy that is read
 * inside each selection. Creation results return through ResolveInfoWidgetCreationCallback, which
 * updates the shared canceled flag.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.content.pm.ResolveInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.dialog_fragments.StaticResolveInfoCollectionDialogFragment
import com.beltazo.daijishou.view_models.AppsViewModel
import kotlin.Lazy
import kotlin.jvm.internal.Ref

internal class ResolveInfoSelectedHandler(
    private val activity: FragmentActivity,
    private val navFragment: WidgetGridNavFragment,
    private val widgetClass: Class<out WidgetBuilder>,
    private val context: Context,
    private val staticDialogFragment: StaticResolveInfoCollectionDialogFragment,
    private val appsViewModelDelegate: Lazy<AppsViewModel>,
    private val canceled: Ref.BooleanRef
) : (ResolveInfo) -> Unit {
    override fun invoke(resolveInfo: ResolveInfo) {
        // The same string id serves both as the label cache key and as the key passed to widget
        // creation.
        val resolveInfoStringId = appsViewModelDelegate.value.resolveInfoToResolveInfoStringId(resolveInfo)
        // The label is only looked up in the view model's cache here, not loaded.
        val label = appsViewModelDelegate.value.resolveInfoStringIdToLabelCache[resolveInfoStringId]

        // This toast uses the activity's application context, while the failure toast below uses
        // the passed context.
        Toast.makeText(activity.applicationContext, label, Toast.LENGTH_SHORT).show()

        try {
            navFragment.widgetsManager.requestWidgetInstanceCreation(
                navFragment.requireActivity() as AppCompatActivity,
                widgetClass,
                resolveInfoStringId,
                ResolveInfoWidgetCreationCallback(canceled, context, navFragment)
            )
        } catch (e: Exception) {
            // A throw from the request or the AppCompatActivity cast is logged and shown as
            // canceled without touching the flag.
            navFragment.logger.warn(navFragment, e.stackTraceToString())
            Toast.makeText(context, navFragment.widgetCreateCanceledString, Toast.LENGTH_SHORT).show()
        }
        // Reached on both paths, so the dialog closes even after a failed request.
        staticDialogFragment.dismiss()
    }
}
