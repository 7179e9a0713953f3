/*
 * Wraps one achievements widget instance by pairing the id with a face fragment built for that id
 * and a nav fragment. It offers a single action, which opens the account-credential edit dialog on
 * the given activity.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment
import com.beltazo.daijishou.dialog_fragments.EditRetroAchievementsAccountDialogFragment

class RetroAchievementsWidgetInstance(
    widgetBuilder: WidgetBuilder,
    widgetInstanceId: Long
) : WidgetInstance(widgetBuilder) {
    override val widgetInstanceId: Long = widgetInstanceId
    /**
     * The fragments are created once per instance object, when it is constructed; the builder
     * makes a new instance object on every acquire.
     */
    override val widgetFaceFragment: WidgetFaceFragment =
        RetroAchievementsFaceFragment.newInstance(widgetInstanceId) as WidgetFaceFragment
    override val widgetNavFragment: WidgetNavFragment =
        RetroAchievementsNavFragment.newInstance() as WidgetNavFragment
    override val actions: List<Pair<Int, (AppCompatActivity) -> Unit>> =
        listOf<Pair<Int, ((AppCompatActivity) -> Unit)>>(
            // Edit the credential
            Pair<Int, ((AppCompatActivity) -> Unit)>(
                R.string.retro_achievements_widget_edit_credential_action,
                {
                    // Tagged with the dialog class name so the fragment manager can find it later.
                    EditRetroAchievementsAccountDialogFragment.newInstance().show(
                        it.supportFragmentManager,
                        EditRetroAchievementsAccountDialogFragment::class.java.name
                    )
                }
            )
        )
}
