/*
 * Shows a small dialog for storing a RetroAchievements username and web API key in the private
 * "retro_achievements" shared preferences. onCreateDialog prefills both fields from those
 * preferences. Once the dialog is shown, it takes over the Save and neutral buttons so neither
 * closes the dialog automatically. Save writes both values back, and the neutral button opens the
 * site's account page in a browser.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment

class EditRetroAchievementsAccountDialogFragment : DaijishouDialogFragment() {
    companion object {
        /**
         * This dialog needs no arguments, so the bundle stays empty.
         */
        fun newInstance(): EditRetroAchievementsAccountDialogFragment {
            val fragment = EditRetroAchievementsAccountDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            // Unlike a full-screen form, the window keeps its content size but still gets the
            // fullscreen flag and the shared background.
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            requireDialog().window?.setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.dialog_background
                )
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = this.activity?.let {
            //setup view
            val dialogView =
                it.layoutInflater.inflate(R.layout.form_retro_achievements_credential, null)
            val preferences =
                requireContext().getSharedPreferences("retro_achievements", Context.MODE_PRIVATE)
            val usernameEditText = dialogView.findViewById<EditText>(R.id.username_edit_text)
            val webApiKeyEditText = dialogView.findViewById<EditText>(R.id.web_api_key_edit_text)

            // A missing key returns null, which leaves the field empty.
            usernameEditText.setText(preferences.getString("username", null))
            webApiKeyEditText.setText(preferences.getString("web_api_key", null))

            val dialog = AlertDialog
                .Builder(context)
                .setView(dialogView)
                .setTitle(getString(R.string.retro_achievements_account_title))
                .setPositiveButton(
                    getString(R.string.save)
                ) { _, _ -> /* intentionally empty */ }
                .setNegativeButton(
                    getString(R.string.cancel)
                ) { dialog, _ -> dialog.cancel() }
                .setNeutralButton(getString(R.string.retro_achievements_web_api_key)) {_,_ -> /* intentionally empty */ }
                .create()

            setupDaijishouDialog(dialog)
            usernameEditText.requestFocus()


            //Avoid automatic dismissal
            dialog.setOnShowListener {
                // Both buttons are taken over here because getButton only works after show. Save
                // closes the dialog only after writing. The neutral button opens the page without
                // closing the dialog.
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setOnClickListener {

                    // An empty field becomes null. putString with null removes the key, so
                    // clearing the username field deletes the stored username, and the field opens
                    // empty next time.
                    val username = usernameEditText.text.toString().let { value ->
                        if (value.isNotEmpty()) {
                            value
                        } else {
                            null
                        }
                    }

                    val webApiKey = webApiKeyEditText.text.toString().let { value ->
                        if (value.isNotEmpty()) {
                            value
                        } else {
                            null
                        }
                    }

                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    preferences.edit().putString("username", username).putString("web_api_key", webApiKey).apply()

                    dialog.dismiss()
                }

                val neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                neutralButton.setOnClickListener {
                    // This opens the account control panel page with an ACTION_VIEW intent, where
                    // the user can look up their web API key.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://retroachievements.org/controlpanel.php")))
                }
            }
            dialog
        }

        // Without an activity there is nothing to inflate the form from, so this throws instead of
        // returning a dialog.
        if (alertDialog != null) return alertDialog
        else throw IllegalStateException("Activity cannot be null")
    }
}
