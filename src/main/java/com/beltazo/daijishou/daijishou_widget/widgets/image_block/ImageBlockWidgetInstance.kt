/*
 * Binds one stored image block entity id to its face fragment and action list. The one action,
 * choose image, opens that fragment's picker only while the entity still exists in the repository;
 * otherwise it does nothing.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.image_block

import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance

class ImageBlockWidgetInstance(
    widgetBuilder: WidgetBuilder,
    override val widgetInstanceId: Long,
) : WidgetInstance(widgetBuilder) {
    /**
     * Created once per instance, so the action below launches the picker of this same fragment.
     */
    override val widgetFaceFragment: WidgetFaceFragment = ImageBlockWidgetFaceFragment.newInstance(widgetInstanceId)

    override val actions: List<Pair<Int, (AppCompatActivity) -> Unit>> = listOf(
        Pair(R.string.image_block_widget_choose_image_action) {
            if (widgetBuilder.daijishouWidgetRepository.getImageBlockWidgetInstanceByIdStatically(widgetInstanceId) != null) {
                (widgetFaceFragment as ImageBlockWidgetFaceFragment).selectImageActivity.launch("image/*")
            }
        }
    )
}
