/*
 * Entry activity that opens MainActivity, but runs SplashScreenActivity first when the application
 * is not yet initialized. DaijishouApplication holds the shared flags. isInitializing is set
 * before the splash launches and cleared when its result returns, so a second bootstrap created in
 * between does nothing. initialized is set only on RESULT_OK, and from then on later launches go
 * straight to MainActivity. Any other splash result finishes this activity.
 */
package com.beltazo.daijishou.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.activities.abstract_classes.DaijishouAppCompatActivity

open class BootstrapActivity: DaijishouAppCompatActivity() {

    private var startTimestamp: Long = 0

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val application = application as DaijishouApplication
        application.isInitializing = false
        if (result.resultCode == Activity.RESULT_OK) {
            application.initialized = true
            startMainActivity()
        }
        else finish()
    }

    open fun startMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        // Forwards only whether the home-key extra is present, rewritten as true, whatever value
        // it had.
        if (this.intent.extras?.get("android.intent.extra.FROM_HOME_KEY") != null)
            mainIntent.putExtra("android.intent.extra.FROM_HOME_KEY", true)
        mainIntent.action = Intent.ACTION_MAIN
        mainIntent.addCategory(Intent.CATEGORY_DEFAULT)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Record home key pressed count.
        if (this.intent.extras?.get("android.intent.extra.FROM_HOME_KEY") != null) {
            val application = application as DaijishouApplication
            application.homeKeyPressedCountSinceLeave++
        }

        val application = application as DaijishouApplication
        startTimestamp = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        // Start main activity.
        lifecycleScope.launchWhenCreated {
            if (application.isInitializing) return@launchWhenCreated
            if (application.initialized) {
                startMainActivity()
            }
            else {
                val intent = Intent(this@BootstrapActivity, SplashScreenActivity::class.java)
                application.isInitializing = true
                startForResult.launch(intent)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
