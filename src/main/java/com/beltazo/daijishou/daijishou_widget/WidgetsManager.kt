/*
 * WidgetsManager keeps an ordered in-memory list of widget instances in step with the widget
 * repository, and republishes that list through LiveData after every change. On construction it
 * rebuilds the list from the stored entities. For each entity, the registered builder with the
 * matching widgetId acquires an instance, and positions are renumbered without gaps. Entities that
 * no builder can restore are deleted. Creation and both removal paths first ask a builder or
 * instance, then write the repository, then change the list. Reordering writes the repository and
 * the list directly.
 */
package com.beltazo.daijishou.daijishou_widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.DataRemovalWidget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widgets.activity.ActivityWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.app_shortcut.AppShortcutWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.category.CategoryWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.image_block.ImageBlockWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play.PinAndPlayWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements.RetroAchievementsWidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widgets.rss.RSSWidgetBuilder
import com.beltazo.daijishou.repositories.DaijishouWidgetRepository

@Suppress("UNCHECKED_CAST")
class WidgetsManager(private val application: DaijishouApplication, unlockExperimental: Boolean = false) {
    val logger = application.logger
    private val daijishouWidgetRepository = application.daijishouWidgetRepository
    /**
     * Builders are looked up by class with !! in creation and data removal, so a class missing
     * from this map throws NullPointerException.
     */
    val widgetBuilders: HashMap<Class<out WidgetBuilder>, WidgetBuilder> =
        hashMapOf(
            Pair(ActivityWidgetBuilder::class.java, ActivityWidgetBuilder(application)),
            Pair(CategoryWidgetBuilder::class.java, CategoryWidgetBuilder(application)),
            Pair(PinAndPlayWidgetBuilder::class.java, PinAndPlayWidgetBuilder(application)),
            Pair(RandomWidgetBuilder::class.java, RandomWidgetBuilder(application)),
            Pair(RSSWidgetBuilder::class.java, RSSWidgetBuilder(application)),
            Pair(ImageBlockWidgetBuilder::class.java, ImageBlockWidgetBuilder(application)),
            Pair(RetroAchievementsWidgetBuilder::class.java, RetroAchievementsWidgetBuilder(application)),
            Pair(AppShortcutWidgetBuilder::class.java, AppShortcutWidgetBuilder(application))
        )

    /**
     * The list order matches the stored position numbers assigned in resetAndInitialize, which is
     * why moveWidgetInstancePosition can use its indexes as positions.
     */
    val widgetInstanceList: MutableList<WidgetInstance> = mutableListOf()
    /**
     * Updates use setValue, so every mutating method must run on the main thread.
     */
    val widgetInstancesLiveData: MutableLiveData<List<WidgetInstance>> by lazy {
        MutableLiveData()
    }

    init {
        // The init block sits after the property initializers, so widgetBuilders and the list
        // already exist when the first load runs.
        resetAndInitialize()
    }

    /**
     * Reset the manager and initialize it from DB.
     */
    fun resetAndInitialize() {
        var positionPointer = 0
        // On the first call the list is empty, so builders are not reset. On later calls observers
        // briefly see an empty list before the reload.
        if (widgetInstanceList.isNotEmpty()) {
            widgetInstanceList.clear()
            widgetInstancesLiveData.value = widgetInstanceList
            widgetBuilders.forEach { (_, widgetBuilder) ->
                widgetBuilder.reset()
            }
        }

        daijishouWidgetRepository.getAllWidgetInstancesStatically().forEach { widgetInstanceEntity ->
            var widgetInstanceExists = false
            widgetBuilders.forEach { (_, widgetBuilder) ->
                if (widgetBuilder.widgetId == widgetInstanceEntity.widgetId) {
                    // Passing a null activity asks the builder to restore an existing instance
                    // rather than create one. A null result leaves widgetInstanceExists false.
                    widgetBuilder.acquireWidgetInstance(
                        null,
                        widgetInstanceEntity.widgetInstanceId
                    )?.let {
                        it.initialize(widgetInstanceEntity.id)
                        widgetInstanceList.add(it)
                        widgetInstanceExists = true
                        // update position
                        if (widgetInstanceEntity.position != positionPointer) {
                            widgetInstanceEntity.position = positionPointer
                            daijishouWidgetRepository.updateWidgetInstance(widgetInstanceEntity)
                        }
                        positionPointer++
                    }
                }
            }
            // An unrestorable entity is deleted from the repository, not just skipped for this
            // session.
            if (!widgetInstanceExists) {
                daijishouWidgetRepository.removeWidgetInstance(widgetInstanceEntity)
                logger.warn(this, "Widget instance unable to initialize:\n$widgetInstanceEntity")
            }
        }


        widgetInstancesLiveData.value = widgetInstanceList

    }

    // move [fromPosition] position to [toPosition] position.
    fun moveWidgetInstancePosition(fromPosition: Int, toPosition: Int) {
        // Example: moving from 1 to 3 in [A,B,C,D] removes B to give [A,C,D], then inserts at 3 to
        // give [A,C,D,B].
        val widgetInstance = widgetInstanceList[fromPosition]
        daijishouWidgetRepository.movePosition(
            id = widgetInstance.widgetInstanceDatabaseId,
            fromPosition = fromPosition,
            toPosition = toPosition
        )
        widgetInstanceList.removeAt(fromPosition)
        widgetInstanceList.add(toPosition, widgetInstance)
        widgetInstancesLiveData.value = widgetInstanceList

    }

    fun requestWidgetInstanceCreation(
        activity: AppCompatActivity,
        widgetBuilderClass: Class<out WidgetBuilder>,
        data: Any?,
        callback: (Boolean) -> Unit
    ) {
        val widgetBuilder = widgetBuilders[widgetBuilderClass]!!
        // The Boolean this lambda returns tells the builder whether the instance was stored and
        // listed.
        widgetBuilder.startWidgetInstanceCreation(activity, data) { widgetInstance ->
            if (widgetInstance == null) {
                // An exception thrown by callback(false) is logged here so the builder still
                // receives false.
                try {
                    callback(false)
                } catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                }
                return@startWidgetInstanceCreation false
            }
            try {
                // The value returned by addWidgetInstance plays the same role as entity.id in
                // resetAndInitialize. The new instance is appended at the end of the list.
                widgetInstance.initialize(
                    daijishouWidgetRepository.addWidgetInstance(
                        WidgetInstanceEntity(
                            widgetId = widgetBuilder.widgetId,
                            widgetInstanceId = widgetInstance.widgetInstanceId
                        )
                    )
                )
                widgetInstanceList.add(widgetInstance)
                widgetInstancesLiveData.value = widgetInstanceList
                // If callback(true) throws, the catch below returns false even though the instance
                // is already stored and listed.
                callback(true)
            } catch (e: Exception) {
                logger.warn(this, e.stackTraceToString())
                return@startWidgetInstanceCreation false
            }

            true
        }
    }

    fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetInstance: WidgetInstance,
        callback: (Boolean) -> Unit
    ) {
        // The instance decides whether removal goes ahead. The repository and list change only on
        // true, and callback always receives the result.
        widgetInstance.requestRemoval(activity) { removed ->
            if (removed) {
                daijishouWidgetRepository.removeWidgetInstanceById(widgetInstance.widgetInstanceDatabaseId)
                widgetInstanceList.remove(widgetInstance)
                widgetInstancesLiveData.value = widgetInstanceList
            }
            callback(removed)
        }
    }

    fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetBuilderClass: Class<out WidgetBuilder>,
        data: Any?,
        callback: (Boolean) -> Unit
    ) {
        // The registered builder must implement DataRemovalWidget; otherwise this cast throws
        // ClassCastException outside the try.
        val widget = widgetBuilders[widgetBuilderClass]!! as DataRemovalWidget
        try {
            // The lambda's !! calls throw if the id is null or no matching entity exists. Those
            // exceptions reach the catch only if the builder calls the lambda before
            // requestWidgetInstanceRemoval returns.
            widget.requestWidgetInstanceRemoval(activity, data) { widgetInstanceId ->
                // remove it from the database and the list
                val entity =
                    daijishouWidgetRepository.getWidgetInstanceByWidgetIdAndWidgetInstanceIdStatically(
                        (widget as WidgetBuilder).widgetId,
                        widgetInstanceId!!
                    )!!
                daijishouWidgetRepository.removeWidgetInstanceById(entity.id)
                // Matching is by database id because only the entity, not the instance object, is
                // known here.
                widgetInstanceList.removeAll { it.widgetInstanceDatabaseId == entity.id }
                widgetInstancesLiveData.value = widgetInstanceList
            }
            // This runs as soon as the request returns, whether or not the lambda has run.
            callback(true)
        } catch (e: Exception) {
            logger.warn(this, "Widget instance unable to remove by data:\n${e.stackTraceToString()}")
            callback(false)
        }
    }
}
