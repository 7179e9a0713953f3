/*
 * Sets the select and back button hint labels from the A/B swap preference.
 */
package com.beltazo.daijishou.activities

import android.widget.TextView

internal class MainActivitySetupABButtonListener(
    private val selectIconTextView: TextView,
    private val backIconTextView: TextView
) : (Boolean) -> Unit {
    override fun invoke(swapAB: Boolean) {
        // When swapped, select shows "B" and back shows "A". Otherwise the labels are the usual A
        // for select and B for back.
        if (swapAB) {
            selectIconTextView.text = "B"
            backIconTextView.text = "A"
        } else {
            selectIconTextView.text = "A"
            backIconTextView.text = "B"
        }
    }
}
