package com.beltazo.daijishou.activities

import android.os.Bundle
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.beltazo.daijishou.R
import com.beltazo.daijishou.activities.abstract_classes.DaijishouAppCompatActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.dialog_fragments.LoggerDialogFragment
import java.util.Calendar

class RescueActivity: DaijishouAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rescue)

        // The dialog is tagged with its class name so it can be found by that tag in
        // supportFragmentManager.
        findViewById<MaterialButton>(R.id.activity_rescue_console_button).setOnClickListener {
            LoggerDialogFragment
                .newInstance()
                .show(supportFragmentManager, LoggerDialogFragment::class.java.name)
        }

        // copyright section
        findViewById<TextView>(R.id.about_this_app_copyright).also {
            val string = String.format(getString(R.string.copyright_statement), Calendar.getInstance().get(Calendar.YEAR))
            it.text = if (defaultSharedPreferences.getBoolean(BooleanPreference.USE_DEBUG_MODE.key, BooleanPreference.USE_DEBUG_MODE.defaultValue)) string + " (Debug mode)" else string
        }
    }
}
