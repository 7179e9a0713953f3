/*
 * Shows a checklist widget in the navigation area. newInstance stores the
 * ChecklistWidgetInstanceEntity under the same argument key the face fragment uses, and
 * onCreateView reads it back to inflate the navigation layout and set its title.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment
import com.beltazo.daijishou.daijishou_widget.widget_db.ChecklistWidgetInstanceEntity

class ChecklistWidgetNavFragment : WidgetNavFragment() {
    companion object {
        fun newInstance(checklistWidgetInstanceEntity: ChecklistWidgetInstanceEntity) =
            ChecklistWidgetNavFragment().apply {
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
        // Throws if the fragment was not made through newInstance: requireArguments fails without
        // arguments, and !! fails when the key is missing.
        val checklistWidgetInstanceEntity = requireArguments().getParcelable<ChecklistWidgetInstanceEntity>("reminderWidgetInstanceEntity")!!

        // The view is not attached here, because the fragment manager attaches whatever
        // onCreateView returns.
        val binding = inflater.inflate(R.layout.widget_nav_fragment_checklist, container, false)
        val titleTextView = binding.findViewById<TextView>(R.id.widget_nav_fragment_reminder_title)
        val descriptionTextView = binding.findViewById<TextView>(R.id.widget_nav_fragment_reminder_description)
        titleTextView.text = checklistWidgetInstanceEntity.title
        return binding
    }

}
