/*
 * Defines the app shortcut widget instance: a face fragment bound to its instance id, and one
 * action that lets the user pick a launchable app. The action receives the hosting activity, opens
 * a picker dialog over that activity's apps view model, and on a pick rewrites the stored instance
 * record through the builder's repository.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.app_shortcut

import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.dialog_fragments.StaticResolveInfoCollectionDialogFragment
import com.beltazo.daijishou.view_models.AppsViewModel

class AppShortcutWidgetInstance (widgetBuilder: WidgetBuilder, override val widgetInstanceId: Long
): WidgetInstance(widgetBuilder) {
    override val widgetFaceFragment: WidgetFaceFragment = AppShortcutWidgetFaceFragment.newInstance(widgetInstanceId)
    /**
     * Each entry pairs a string resource id for the action's label with a handler that takes the
     * activity the action runs in.
     */
    override val actions: List<Pair<Int, (AppCompatActivity) -> Unit>> = listOf(
            Pair(R.string.app_shortcut_widget_pick_an_item_action) {
                // The view model is resolved from the activity passed in, so the picker list and
                // the label cache come from that activity's scope.
                val appsViewModel by it.viewModels<AppsViewModel>()
                val staticResolveInfoCollectionDialogFragment = StaticResolveInfoCollectionDialogFragment.newInstance(appsViewModel.launcherIntentResolveInfoList).apply {
                    // Inside this listener, it still names the outer activity, since the clicked
                    // value is named resolveInfo.
                    setOnClickListener { resolveInfo ->
                        val resolveInfoStringId = appsViewModel.resolveInfoToResolveInfoStringId(resolveInfo)
                        val charSequence = appsViewModel.resolveInfoStringIdToLabelCache[resolveInfoStringId]
                        Toast.makeText(it.applicationContext, charSequence, Toast.LENGTH_SHORT).show()
                        // A stored record must exist for this instance id; the non-null assertion
                        // throws otherwise.
                        with(widgetBuilder.daijishouWidgetRepository.getAppShortcutWidgetInstanceByIdStatically(widgetInstanceId)!!) {
                            this.resolveInfoStringId = resolveInfoStringId
                            // The image is deleted while alternativeImagePath still holds its old
                            // value, and only then is the path cleared before saving.
                            widgetBuilder.daijishouWidgetRepository.deleteAppShortcutWidgetInstanceEntityImage(this)
                            alternativeImagePath = null
                            widgetBuilder.daijishouWidgetRepository.updateAppShortcutWidgetInstance(this)
                        }
                        dismiss()
                    }
                }
                // The fragment's class name serves as its transaction tag.
                staticResolveInfoCollectionDialogFragment.show(it.supportFragmentManager, StaticResolveInfoCollectionDialogFragment::class.java.name)
            }
        )
}
