/*
 * Creates, looks up and removes app shortcut widget instances backed by entities in the widget
 * repository. Creation first inserts a blank entity to get its id. If the data is a string, it
 * stores it as resolveInfoStringId and clears any alternative image, then hands a new instance to
 * the callback. Lookup returns an instance only when the entity exists, and removal reports
 * through its callback whether the repository call threw.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.app_shortcut

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.AppShortcutWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId

class AppShortcutWidgetBuilder (
    application: DaijishouApplication
):WidgetBuilder(application) {

    companion object{
        const val IMAGES_DIRECTORY = "app_shortcut_widget_images"
    }

    override val widgetIcon: Drawable = ContextCompat.getDrawable(
        application.applicationContext,
        R.drawable.ic_round_play_arrow_24
    )!!

    override val widgetNameStringId = R.string.app_shortcut_widget_name

    override val widgetDescriptionStringId = R.string.app_shortcut_widget_description

    override val widgetId: String = WidgetId.APP_SHORTCUT.id

    @Suppress("UNCHECKED_CAST")
    override val widgetViewModelClass: Class<WidgetViewModel> = AppShortcutWidgetViewModel::class.java as Class<WidgetViewModel>

    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?,
        data: Any?,
        submitWidgetInstance: (WidgetInstance?) -> Boolean
    ) {
        // The entity is inserted before anything else so its generated id is available to both the
        // new instance and the cleanup in the catch block.
        val appShortcutWidgetInstanceEntityId = daijishouWidgetRepository.addAppShortcutWidgetInstance(AppShortcutWidgetInstanceEntity())
        try {
            if(data is String){
                //data is resolveInfoStringId
                daijishouWidgetRepository.getAppShortcutWidgetInstanceByIdStatically(appShortcutWidgetInstanceEntityId)!!.apply {
                    resolveInfoStringId = data

                }.also { appShortcutWidgetInstanceEntity ->
                    daijishouWidgetRepository.deleteAppShortcutWidgetInstanceEntityImage(appShortcutWidgetInstanceEntity)
                    appShortcutWidgetInstanceEntity.alternativeImagePath = null
                    daijishouWidgetRepository.updateAppShortcutWidgetInstance(appShortcutWidgetInstanceEntity)
                }
            }
            submitWidgetInstance.invoke(AppShortcutWidgetInstance(this,appShortcutWidgetInstanceEntityId))
        } catch (e: Exception) {
            logger.warn(this,e.stackTraceToString())
            // On any exception, including the !! above when the row cannot be read back, the
            // just-inserted id is removed and the callback receives null instead of an instance.
            daijishouWidgetRepository.removeWidgetInstanceById(appShortcutWidgetInstanceEntityId)
            submitWidgetInstance.invoke(null)
        }
    }

    override fun acquireWidgetInstance(
        activity: AppCompatActivity?,
        widgetInstanceId: Long
    ): WidgetInstance? {
        // Only the entity's existence is checked; the instance itself is built from the id alone.
        return if(daijishouWidgetRepository.getAppShortcutWidgetInstanceByIdStatically(widgetInstanceId)==null){
            null
        }else{
            AppShortcutWidgetInstance(this,widgetInstanceId)
        }
    }

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetInstanceId: Long,
        callback: (Boolean) -> Unit
    ) {
        try {
            // Success is reported whenever this call returns without throwing.
            daijishouWidgetRepository.removeAppShortcutWidgetInstanceById(widgetInstanceId)
            callback.invoke(true)
        } catch (e: Exception) {
            logger.warn(this,e.stackTraceToString())
            callback.invoke(false)
        }
    }

    override fun reset() {

    }

}
