/*
 * Shows one of five fixed shortcut faces and navigates to a page when the face is clicked.
 * newInstance stores the id in the fragment's arguments. onCreateView uses that id to look up the
 * title, description and icon in the companion maps. onClick uses the same id to pick a navigation
 * lambda. An id outside 1–5 gives empty text, the layout's default icon and a click that does
 * nothing.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.shortcut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.beltazo.daijishou.R
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment

class ShortcutWidgetFaceFragment: WidgetFaceFragment() {
    /**
     * These maps live in the companion object, so every fragment instance shares them. All three
     * use the same keys, 1L to 5L, which must match the keys of the per-instance navigation map.
     */
    companion object{
        val widgetInstanceIdToTitle = hashMapOf(
            1L to "Platforms",
            2L to "Continue",
            3L to "Highlight",
            4L to "Apps",
            5L to "Settings",
        )

        val widgetInstanceIdToIconResourceId = hashMapOf(
            1L to R.drawable.ic_baseline_sports_esports_24,
            2L to R.drawable.ic_baseline_replay_24,
            3L to R.drawable.ic_baseline_auto_awesome_24,
            4L to R.drawable.ic_baseline_android_24,
            5L to R.drawable.ic_baseline_settings_24,
        )

        val widgetInstanceIdToDescription = hashMapOf(
            1L to "Navigate to platforms page.",
            2L to "Navigate to continue page.",
            3L to "Navigate to highlight page.",
            4L to "Navigate to apps page.",
            5L to "Navigate to settings page.",
        )

        /**
         * Use this instead of the bare constructor: onClick and onCreateView call
         * requireArguments, which throws if no arguments were set.
         */
        fun newInstance(widgetInstanceId: Long): ShortcutWidgetFaceFragment {
            val fragment = ShortcutWidgetFaceFragment()
            val args = Bundle().apply {
                putLong("widgetInstanceId", widgetInstanceId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each lambda runs only when the face is clicked, because requireActivity throws until the
     * fragment is attached. The cast fails if the host is not MainActivity. Id 1 is titled
     * Platforms but opens the "library" page.
     */
    private val widgetInstanceIdToShortcutFunction = hashMapOf<Long, ()->Unit>(
        1L to { (requireActivity() as MainActivity).navigatePage("library", null) },
        2L to { (requireActivity() as MainActivity).navigatePage("continue", null) },
        3L to { (requireActivity() as MainActivity).navigatePage("highlight", null) },
        4L to { (requireActivity() as MainActivity).navigatePage("apps", null) },
        5L to { (requireActivity() as MainActivity).navigatePage("settings", null) },
    )

    override fun onClick() {
        super.onClick()

        // If the key is absent, getLong returns 0. No map has key 0, so the click does nothing.
        val shortcutWidgetId = requireArguments().getLong("widgetInstanceId")

        val shortcutFunction = widgetInstanceIdToShortcutFunction[shortcutWidgetId]

        if(shortcutFunction != null) shortcutFunction()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModel by activityViewModels<ShortcutWidgetViewModel>()

        val widgetInstanceId = requireArguments().getLong("widgetInstanceId")

        val view = inflater.inflate(R.layout.widget_face_shortcut_default, container, false)

        val title = view.findViewById<TextView>(R.id.widget_face_shortcut_default_widget_title)
        val description = view.findViewById<TextView>(R.id.widget_face_shortcut_default_widget_description)
        val icon = view.findViewById<ImageView>(R.id.widget_face_shortcut_default_widget_icon)
        val background = view.findViewById<ImageView>(R.id.widget_face_shortcut_default_widget_background) // TODO: Set background.

        // An unmapped id gives null, which shows as empty text.
        title.text = widgetInstanceIdToTitle[widgetInstanceId]
        description.text = widgetInstanceIdToDescription[widgetInstanceId]

        val iconId = widgetInstanceIdToIconResourceId[widgetInstanceId]

        // With no mapping, the icon keeps whatever the layout sets.
        if(iconId != null) icon.setImageResource(iconId)

        return view
    }
}
