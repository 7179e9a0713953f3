/*
 * Provides the genres widget's face as a fragment whose view is inflated from
 * R.layout.widget_face_genres. getInstance returns a new fragment on each call.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment

class GenresWidgetFaceFragment() : WidgetFaceFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.widget_face_genres, container, false)
    }

    companion object {

        fun getInstance(): GenresWidgetFaceFragment = GenresWidgetFaceFragment()
    }
}
