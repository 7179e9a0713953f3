/*
 * Bootstrap variant that builds the same MainActivity intent as BootstrapActivity, but also logs a
 * debug line through the application logger and shows a short toast before starting it. The splash
 * and initialization handling is inherited unchanged.
 */
package com.beltazo.daijishou.activities

import android.content.Intent
import android.widget.Toast
import com.beltazo.daijishou.DaijishouApplication

class NonHomeBootstrapActivity: BootstrapActivity() {
    override fun startMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        if (this.intent.extras?.get("android.intent.extra.FROM_HOME_KEY") != null)
            mainIntent.putExtra("android.intent.extra.FROM_HOME_KEY", true)
        mainIntent.action = Intent.ACTION_MAIN
        mainIntent.addCategory(Intent.CATEGORY_DEFAULT)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val application = application as DaijishouApplication
        application.logger.debug(this, "Started from non home bootstrap.")
        Toast.makeText(applicationContext, "A non home activity started.", Toast.LENGTH_SHORT).show()
        startActivity(mainIntent)
        finish()
    }
}
