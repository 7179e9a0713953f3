/*
 * Ties one stored pin-and-play row, by id, to its face fragment and two menu actions. The first
 * action starts the face fragment's image picker for any image type, but only while the row still
 * exists. The second opens a library dialog. Choosing an item there toasts its name, stores its id
 * on the row, deletes any previously chosen alternative image and clears its path, then saves the
 * row and closes the dialog.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play

import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment

class PinAndPlayWidgetInstance(
    widgetBuilder: WidgetBuilder,
    override val widgetInstanceId: Long,
) : WidgetInstance(
    widgetBuilder
) {
    /**
     * The fragment is created once per instance. The first action casts it back to
     * PinAndPlayWidgetFaceFragment to reach its image launcher.
     */
    override val widgetFaceFragment: WidgetFaceFragment =
        PinAndPlayWidgetFaceFragment.newInstance(widgetInstanceId)
    /**
     * Each pair maps a label string resource to the code run with the host activity.
     */
    override val actions: List<Pair<Int, (AppCompatActivity) -> Unit>> =
        listOf(
            Pair(R.string.pin_and_play_widget_choose_alternative_image_action) { activity ->
                widgetBuilder.daijishouWidgetRepository
                    .getPinAndPlayWidgetInstanceByIdStatically(widgetInstanceId)?.let {
                        (widgetFaceFragment as PinAndPlayWidgetFaceFragment).selectImageActivity.launch(
                            "image/*"
                        )
                    }
            },
            Pair(R.string.pin_and_play_widget_pick_an_item_action) { activity ->
                val fragment = ChoosePlayableItemFromLibraryDialogFragment.newInstance()

                fragment.setOnClickListener {
                    Toast.makeText(activity.applicationContext, it.name, Toast.LENGTH_SHORT)
                        .show()

                    widgetBuilder.daijishouWidgetRepository
                        .getPinAndPlayWidgetInstanceByIdStatically(widgetInstanceId)!!.apply {
                            playableItemId = it.id

                            // The image is deleted while the entity still carries its
                            // alternativeImagePath, which is cleared only afterwards.
                            widgetBuilder.daijishouWidgetRepository
                                .deletePinAndPlayWidgetInstanceEntityImage(this)

                            alternativeImagePath = null
                        }.also {
                            // The changes above exist only in memory until this update saves the
                            // row.
                            widgetBuilder.daijishouWidgetRepository.updatePinAndPlayWidgetInstance(
                                it
                            )
                        }

                    fragment.dismiss()
                }.show(
                    activity.supportFragmentManager,
                    ChoosePlayableItemFromLibraryDialogFragment::class.java.name,
                )
            },
        )
}
