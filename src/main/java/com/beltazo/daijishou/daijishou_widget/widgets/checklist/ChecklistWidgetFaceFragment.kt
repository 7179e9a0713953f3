/*
 * Shows a checklist widget's face: newInstance packs a ChecklistWidgetInstanceEntity into the
 * fragment's arguments, and onCreateView reads it back to inflate the checklist face layout and
 * fill in the title. Clicks arrive through onClick, which overrides the WidgetFaceFragment
 * handler.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.widget_db.ChecklistWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetViewModel

class ChecklistWidgetFaceFragment : WidgetFaceFragment() {

    companion object {
        /**
         * The entity goes into the arguments instead of a constructor parameter, so it is restored
         * along with them when the system recreates the fragment. The key must match the one read
         * in onCreateView.
         */
        fun newInstance(checklistWidgetInstanceEntity: ChecklistWidgetInstanceEntity) =
            ChecklistWidgetFaceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("reminderWidgetInstanceEntity", checklistWidgetInstanceEntity)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val randomWidgetViewModel: RandomWidgetViewModel by activityViewModels()

        // Throws if the fragment was built without newInstance: requireArguments fails when there
        // are no arguments, and !! fails when the key is absent.
        val checklistWidgetInstanceEntity =
            requireArguments().getParcelable<ChecklistWidgetInstanceEntity>("reminderWidgetInstanceEntity")!!

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = inflater.inflate(
            com.beltazo.daijishou.R.layout.widget_face_checklist,
            container,
            false
        )
        val titleTextView =
            binding.findViewById<TextView>(com.beltazo.daijishou.R.id.widget_face_reminder_widget_title)
        val descriptionTextView =
            binding.findViewById<TextView>(com.beltazo.daijishou.R.id.widget_face_reminder_widget_description)
        titleTextView.text = checklistWidgetInstanceEntity.title
        return binding
    }

    override fun onClick() {
        super.onClick()
        Toast.makeText(requireContext(), "clicked", Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        requireArguments().getInt("randInt")
    }

    override fun onPause() {
        super.onPause()
        requireArguments().getInt("randInt")
    }
}
