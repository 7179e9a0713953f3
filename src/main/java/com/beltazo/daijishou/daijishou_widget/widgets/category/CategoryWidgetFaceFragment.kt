/*
 * Shows the category widget's face by inflating its layout; getInstance returns a new fragment
 * with no arguments on every call.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment

class CategoryWidgetFaceFragment : WidgetFaceFragment() {
    companion object {
        fun getInstance() = CategoryWidgetFaceFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.widget_face_category, container, false)
    }
}
