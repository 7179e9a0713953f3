/*
 * Defines the pin-and-play widget type: its icon, name and description strings, id and view model
 * class, plus creating, restoring and removing instances whose rows live in
 * daijishouWidgetRepository. Creation inserts an empty entity, optionally stores a playable item
 * id passed as data, then hands a PinAndPlayWidgetInstance to the caller's submit callback. Any
 * failure deletes the new row and submits null. Removal works either by instance id or by playable
 * item ids and reports the outcome through a callback. Two helper queries tell whether playable
 * items are already pinned.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.DataRemovalWidget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.PinAndPlayWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId

class PinAndPlayWidgetBuilder(
    application: DaijishouApplication
) : WidgetBuilder(
    application,
), DataRemovalWidget {
    /**
     * The !! makes a missing drawable resource crash the builder at construction time.
     */
    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(
            application.applicationContext,
            R.drawable.ic_round_play_arrow_24
        )!!
    override val widgetNameStringId: Int = R.string.pin_and_play_widget_name
    override val widgetDescriptionStringId: Int = R.string.pin_and_play_widget_description
    override val widgetId: String = WidgetId.PIN_AND_PLAY.id
    override val widgetViewModelClass: Class<out WidgetViewModel> =
        PinAndPlayWidgetViewModel::class.java

    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?,
        data: Any?,
        submitWidgetInstance: (WidgetInstance?) -> Boolean
    ) {
        // The row is inserted first so that its generated id exists for the later lookup, for the
        // update and, on failure, for the removal.
        val pinAndPlayWidgetInstanceId =
            daijishouWidgetRepository.addPinAndPlayWidgetInstance(PinAndPlayWidgetInstanceEntity())

        try {
            // Any data that is not a Long, null included, leaves the entity empty, so the widget
            // starts with no playable item.
            if (data is Long) {
                // This reads back the row just inserted. If it cannot be found, !! throws into the
                // catch, which then removes the row.
                val pinAndPlayWidgetInstance =
                    daijishouWidgetRepository.getPinAndPlayWidgetInstanceByIdStatically(
                        pinAndPlayWidgetInstanceId
                    )!!

                pinAndPlayWidgetInstance.playableItemId = data

                daijishouWidgetRepository.updatePinAndPlayWidgetInstance(pinAndPlayWidgetInstance)
            }

            submitWidgetInstance(
                PinAndPlayWidgetInstance(
                    this,
                    pinAndPlayWidgetInstanceId,
                )
            )
        } catch (exception: Exception) {
            logger.warn(this, exception.stackTraceToString())

            // Deleting the row here keeps a half-created instance from remaining in the database.
            // This uses the generic removal, not removePinAndPlayWidgetInstanceById.
            daijishouWidgetRepository.removeWidgetInstanceById(pinAndPlayWidgetInstanceId)

            // The Boolean returned by submitWidgetInstance is not used on either path.
            submitWidgetInstance(null)
        }
    }

    override fun acquireWidgetInstance(
        activity: AppCompatActivity?,
        widgetInstanceId: Long
    ): WidgetInstance? {
        // An id with no stored row yields null instead of an instance, so stale ids produce no
        // widget.
        return daijishouWidgetRepository.getPinAndPlayWidgetInstanceByIdStatically(widgetInstanceId)
            ?.let {
                PinAndPlayWidgetInstance(
                    this,
                    widgetInstanceId,
                )
            }
    }

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetInstanceId: Long,
        callback: (Boolean) -> Unit
    ) {
        try {
            daijishouWidgetRepository.removePinAndPlayWidgetInstanceById(widgetInstanceId)

            // The callback reports true only if the repository call returned without throwing.
            callback(true)
        } catch (exception: Exception) {
            logger.warn(this, exception.stackTraceToString())

            callback(false)
        }
    }

    /**
     * data is either a playable item id (Long) or a list of playable item ids. For a list, only
     * the first matching instance is removed. If nothing matches, or data has any other type, the
     * code throws and the callback gets null.
     */
    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        data: Any?,
        callback: (Long?) -> Unit
    ) {
        try {
            val entity =
                when (data) {
                    is Long -> {
                        // An item that is not pinned makes !! throw, which ends in callback(null).
                        daijishouWidgetRepository.getPinAndPlayWidgetInstanceByPlayableItemIdStatically(data)!!
                    }

                    else -> {
                        // For example, with ids [3, 7] where only 7 is pinned, the lookup returns
                        // one entity and that instance is removed. A non-List value fails the
                        // cast, and an empty result makes first() throw.
                        daijishouWidgetRepository.getPinAndPlayWidgetInstanceByPlayableItemIdsStatically(
                            *(data as List<Long>).toLongArray()
                        ).first()
                    }
                }

            daijishouWidgetRepository.removePinAndPlayWidgetInstanceById(entity.id)

            // The callback receives the removed widget instance id, not the playable item id.
            callback(entity.id)
        } catch (exception: Exception) {
            logger.warn(this, exception.stackTraceToString())

            callback(null)
        }
    }

    fun isPlayableItemIdInAPinAndPlayWidget(playableItemId: Long): Boolean =
        daijishouWidgetRepository.getPinAndPlayWidgetInstanceByPlayableItemIdStatically(
            playableItemId,
        ) != null

    /**
     * Returns true when at least one of the given ids is pinned in some instance.
     */
    fun isPlayableItemIdsInAPinAndPlayWidget(playableItemIds: List<Long>): Boolean =
        daijishouWidgetRepository.getPinAndPlayWidgetInstanceByPlayableItemIdsStatically(
            *playableItemIds.toLongArray(),
        ).isNotEmpty()

    /**
     * Nothing to reset, because the builder keeps no state of its own beyond fixed properties.
     */
    override fun reset() {}

    companion object {
        const val IMAGES_DIRECTORY = "pin_and_play_widget_images"
    }
}
