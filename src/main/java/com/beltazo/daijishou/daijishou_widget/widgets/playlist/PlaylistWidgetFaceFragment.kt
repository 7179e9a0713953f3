/*
 * Face fragment for the playlist widget, which takes its instance id through the arguments bundle
 * and inflates the playlist layout. newInstance stores the id under "widgetInstanceId", and
 * onCreateView reads it back and gets the view model scoped to the hosting activity.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment

class PlaylistWidgetFaceFragment: WidgetFaceFragment() {
    companion object {
        fun newInstance(widgetInstanceId: Long): PlaylistWidgetFaceFragment {
            val fragment = PlaylistWidgetFaceFragment()

            val args = Bundle()
            // This key must match the one read in onCreateView. getLong there yields 0 if the key
            // is absent.
            args.putLong("widgetInstanceId", widgetInstanceId)
            fragment.arguments = args

            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // activityViewModels gives every fragment in the same activity one shared
        // PlaylistWidgetViewModel.
        val playlistWidgetViewModel: PlaylistWidgetViewModel by activityViewModels()

        // requireArguments throws if the fragment was created without newInstance and has no
        // arguments.
        val args = this@PlaylistWidgetFaceFragment.requireArguments()
        val widgetInstanceId = args.getLong("widgetInstanceId")


        return inflater.inflate(R.layout.widget_face_playlist, container, false)
    }
}
