/*
 * Shows a dialog with a title, a message and a linear progress bar, which the user cannot dismiss.
 * newInstance packs the texts into the fragment arguments, onCreateView reads them back while
 * inflating the layout, and onStart styles the window once the dialog exists.
 */
package com.beltazo.daijishou.dialog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment

class ProgressDialogFragment: DaijishouDialogFragment() {
    companion object{
        /**
         * The texts go into a Bundle rather than fields so they are restored if the system
         * recreates the fragment. Either value may be null.
         */
        fun newInstance(title: String? = null, message: String? = null): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                }
            }
        }
    }

    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var linearProgressIndicator: LinearProgressIndicator

    override fun onStart() {
        super.onStart()
        requireDialog().window?.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(),R.drawable.dialog_background))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val title = arguments?.getString("title")
        val message = arguments?.getString("message")

        // With cancelling off, the back button and outside taps do not close the dialog, so code
        // must dismiss it.
        isCancelable = false

        val view = inflater.inflate(R.layout.fragment_progress_dialog, container, false)

        this.title = view.findViewById(R.id.fragment_progress_dialog_title)
        subtitle = view.findViewById(R.id.fragment_progress_dialog_subtitle)
        linearProgressIndicator = view.findViewById(R.id.fragment_progress_dialog_progress_bar)

        // The local title shadows the field, hence this.title. A null argument keeps the layout's
        // own text.
        if (title != null){
            this.title.text = title
        }

        if (message != null){
            subtitle.text = message
        }

        return view
    }
}
