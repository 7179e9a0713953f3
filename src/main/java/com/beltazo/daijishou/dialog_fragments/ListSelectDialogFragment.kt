/*
 * Shows a titled list in a dialog and reports the position of the row the user taps or
 * long-presses. newInstance packs the title, row titles, optional descriptions and a dismiss flag
 * into the arguments. onCreateDialog reads them back, picks a one-line or two-line adapter and
 * wires the click handlers to the callbacks set through the chained setters. Cancelling, including
 * through the Cancel button, ends in onCancel, which forwards to the cancel callback.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment

class ListSelectDialogFragment : DaijishouDialogFragment() {
    companion object {
        /**
         * When descriptionList is non-empty, its entries pair with titleList by position. dismiss
         * controls whether a tap, or a long press that has a callback, closes the dialog.
         */
        fun newInstance(
            title: String?,
            titleList: ArrayList<String>,
            descriptionList: ArrayList<String>? = null,
            dismiss: Boolean = true
        ): ListSelectDialogFragment {
            val fragment = ListSelectDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putStringArrayList("titleList", titleList)
            args.putStringArrayList("descriptionList", descriptionList)
            args.putBoolean("dismiss", dismiss)
            fragment.arguments = args

            return fragment
        }
    }

    private var selectedListener: ((position: Int) -> Unit)? = null
    private var longSelectedListener: ((position: Int) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null
    private var listView: ListView? = null
    private var adapter: ArrayAdapter<String>? = null

    fun setOnSelectListener(selectedListener: (position: Int) -> Unit): ListSelectDialogFragment {
        this.selectedListener = selectedListener
        return this
    }

    fun setOnLongSelectListener(longSelectedListener: (position: Int) -> Unit): ListSelectDialogFragment {
        this.longSelectedListener = longSelectedListener
        return this
    }

    fun setOnCancelListener(onCancelListener: () -> Unit): ListSelectDialogFragment {
        this.onCancelListener = onCancelListener
        return this
    }

    /**
     * Only has an effect after onCreateDialog has built the adapter; before that, adapter is null
     * and the call does nothing.
     */
    fun refreshView() {
        adapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        requireDialog().window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background)
        )
    }

    /**
     * Also reached from the Cancel button, whose handler calls cancel() rather than dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: AlertDialog? = null

        val title = arguments?.getString("title")
        val titleList = arguments?.getStringArrayList("titleList")!!
        val descriptionList = arguments?.getStringArrayList("descriptionList")
        // These reads assume the arguments were filled by newInstance; with no Bundle, the !!
        // throws.
        val dismiss = arguments?.getBoolean("dismiss")!!

        activity?.let {
            val dialogView = it.layoutInflater.inflate(
                R.layout.fragment_select_list_dialog, null
            )
            listView = dialogView.findViewById<ListView>(R.id.fragment_select_list_dialog_list_view).apply {
                //检测到如果有描述文本，则展示双行文本，否则展示单行文本
                this@ListSelectDialogFragment.adapter = if (descriptionList == null || descriptionList.size == 0) {
                    ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1, titleList.toTypedArray())
                } else {
                    // Rows are counted from descriptionList, so titleList must hold at least as
                    // many entries. Example: 3 descriptions with 2 titles fails when the third row
                    // reads titleList[2].
                    object : ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_2, android.R.id.text1, descriptionList) {
                        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                            // The base row fills text1 with the description; both texts are then
                            // overwritten, so text1 shows the title and text2 the dimmed
                            // description.
                            val view = super.getView(position, convertView, parent)
                            val tvTitle = view.findViewById<TextView>(android.R.id.text1)
                            val tvSubtitle = view.findViewById<TextView>(android.R.id.text2)

                            tvTitle.text = titleList[position]
                            tvSubtitle.text = descriptionList[position]
                            tvSubtitle.alpha = 0.75f

                            return view
                        }
                    }
                }

                // Sets the ListView's own adapter from the fragment field that refreshView later
                // uses.
                this.adapter = this@ListSelectDialogFragment.adapter
            }
            dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(title)
                .setNegativeButton(getString(R.string.cancel)) { dialogInterface, i ->
                    dialogInterface.cancel()
                }
                .create()

            setupDaijishouDialog(dialog!!)

            //事件
            listView!!.setOnItemClickListener { _, _, position, _ ->
                selectedListener?.invoke(position)

                // With dismiss false, the dialog stays open after a tap, so rows can be chosen in
                // turn.
                if (dismiss) {
                    dialog.dismiss()
                }
            }

            listView!!.setOnItemLongClickListener { _, _, position, _ ->
                longSelectedListener?.invoke(position)

                // A long press closes the dialog only when a long-press callback exists.
                if (dismiss && longSelectedListener != null) {
                    dialog.dismiss()
                }

                // Returning true consumes the long press, so the click handler does not also fire.
                true
            }

            dialog.setOnShowListener {
            }
        }

        // dialog stays null only when the fragment is not attached to an activity.
        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }
}
