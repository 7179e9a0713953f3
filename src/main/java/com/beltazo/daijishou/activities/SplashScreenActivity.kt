/*
 * Shows a splash screen while pending upgrade scripts run in order, then finishes with RESULT_OK.
 * onCreate builds the screen and starts upgradeFlow once the activity is started; nextUpgrade then
 * walks the sorted script list, calling itself again in a new coroutine after each script is
 * skipped or reports success. After the last script, finalizeUpgrade stores the upgraded version,
 * may ask the user about storage permission, and ends through finalizeLaunch. Every exit path goes
 * through finishWithDelay, which uses startTimestamp so the screen stays up for at least 1500 ms.
 */
package com.beltazo.daijishou.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.activities.abstract_classes.DaijishouAppCompatActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.utils.PlaidColorUtils
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class SplashScreenActivity : DaijishouAppCompatActivity() {

    val daijishouLibrarySynchronization: DaijishouSynchronizationModel by viewModels()

    /**
     * Set at the very top of onCreate so that finishWithDelay measures from the earliest point of
     * the launch.
     */
    private var startTimestamp: Long = 0

    private fun isFirstInstall(context: Context): Boolean {
        return try {
            val firstInstallTime = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            val lastUpdateTime = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
            // Equal timestamps mean the package has not been updated since it was installed.
            firstInstallTime == lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package lookup fails, this is treated as a first install, so
            // isInstallFromUpdate gives the opposite answer, false.
            true
        }
    }

    fun isInstallFromUpdate(context: Context): Boolean {
        return try {
            val firstInstallTime = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            val lastUpdateTime = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
            firstInstallTime != lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        startTimestamp = System.currentTimeMillis()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash_screen)

        val rootView = findViewById<ConstraintLayout>(R.id.activity_splash_screen_root)
        val launchingTextView = findViewById<TextView>(R.id.splash_screen_version)
        val textView = findViewById<TextView>(R.id.splash_screen_description)
        val copyrightTextView = findViewById<TextView>(R.id.about_this_app_copyright)
        launchingTextView.text = "Version: 1.5.0"
        var copyrightStatement = getString(R.string.copyright_statement).format(Calendar.getInstance().get(
            Calendar.YEAR))
        if(defaultSharedPreferences.getBoolean(BooleanPreference.USE_DEBUG_MODE.key, BooleanPreference.USE_DEBUG_MODE.defaultValue)) {
            copyrightStatement = "$copyrightStatement (Debug mode)"
        }
        copyrightTextView.text = copyrightStatement
        // The pure black background is used only when the pure dark preference is on and the
        // current theme is dark.
        if(defaultSharedPreferences.getBoolean(BooleanPreference.USE_PURE_DARK_THEME.key, BooleanPreference.USE_PURE_DARK_THEME.defaultValue) && PlaidColorUtils.isDarkTheme(baseContext)) {
            rootView.setBackgroundColor(Color.rgb(0, 0, 0))
        }

        // launchWhenStarted waits for the started state before running the flow and suspends it
        // while the activity is stopped.
        lifecycleScope.launchWhenStarted {
            upgradeFlow(textView)
        }
    }

    override fun onStart() {
        super.onStart()

        (application as DaijishouApplication).notifyServicesUpgradeChance()
    }

    fun finishWithDelay() {
        val endTimestamp = System.currentTimeMillis()
        val timeElapsed = endTimestamp - startTimestamp
        // For example, if 400 ms have passed since onCreate, finish is posted 1100 ms later; at
        // 2000 ms the delay is negative and the activity finishes at once.
        val delay = 1500 - timeElapsed
        if(delay > 0) {
            val activity = this
            Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, delay)
        }
        else {
            finish()
        }
    }

    private suspend fun upgradeFlow(textView: TextView) {
        // Sorts the shared list in place by the scripts' own ordering, so nextUpgrade can treat
        // index order as upgrade order.
        Constants.upgradeScripts.sort()
        val currentVersion = defaultSharedPreferences.getInt(IntPreference.UPGRADED_VERSION.key, IntPreference.UPGRADED_VERSION.defaultValue)
        val previousVersion = currentVersion
        var count = 0
        // The stored version stays fixed for the whole chain; each step compares it against one
        // script's toVersion.
        nextUpgrade(count, previousVersion, this, this, textView)
    }

    private suspend fun finalizeUpgrade(activity: SplashScreenActivity, textView: TextView) {
        withContext(Dispatchers.Main) {
            val appName = activity.resources.getString(R.string.app_name)
            textView.text = activity.getString(R.string.launching_daijishou)
        }
        // The stored version is overwritten with 416 after the chain ends, whatever versions the
        // scripts reached.
        activity.defaultSharedPreferences.edit().putInt(IntPreference.UPGRADED_VERSION.key, 416).apply()
        //check permission
        if(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            || activity.defaultSharedPreferences.getString("preview_medias_path", null) == null
            || ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            finalizeLaunch(activity)
            return
        }

        val acknowledgementDialogFragment = AcknowledgementDialogFragment.newInstance(
            "Permission not granted",
            "Please make sure storage permission granted for ${activity.resources.getString(R.string.app_name)}. You can set it in the settings app. You can still use the app but might occur errors."
        )
        // Acknowledging and cancelling both lead to finalizeLaunch, so the dialog only warns and
        // never blocks the launch.
        acknowledgementDialogFragment
            .setOnAcknowledgedListener { finalizeLaunch(activity) }
            .setOnCanceledListener { finalizeLaunch(activity) }
            .show(activity.supportFragmentManager, "preview_medias_path")
    }

    private fun finalizeLaunch(activity: SplashScreenActivity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finishWithDelay()
    }

    private suspend fun nextUpgrade(count: Int, previousVersion: Int, activity: SplashScreenActivity, context: SplashScreenActivity, textView: TextView) {
        // The end of the list is reached both after the last script runs and when every remaining
        // script is skipped.
        if(count >= Constants.upgradeScripts.size) {
            finalizeUpgrade(context, textView)

            return
        }
        val upgradeScript = Constants.upgradeScripts[count]
        // For example, with a stored version of 3 and sorted toVersions 2, 3 and 5, indexes 0 and
        // 1 are skipped and only the script with toVersion 5 runs.
        if(previousVersion >= upgradeScript.toVersion) {
            context.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    nextUpgrade(count + 1, previousVersion, activity, context, textView)
                }
            }
            return
        }
        withContext(Dispatchers.Main) {
            textView.text = upgradeScript.upgradeDescription
        }
        try {
            // Success continues the chain from the callback rather than after this call returns. A
            // false status shows a toast and finishes without reaching finalizeLaunch, so no
            // RESULT_OK is set.
            upgradeScript.upgrade(activity as AppCompatActivity) { status: Boolean ->
                if(status) {
                    context.lifecycleScope.launch {
                        withContext(Dispatchers.Default) {
                            nextUpgrade(count + 1, previousVersion, activity, context, textView)
                        }
                    }
                }
                else {
                    Toast.makeText(context.applicationContext, "Upgrade failed.", Toast.LENGTH_LONG).show()
                    context.finishWithDelay()
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown during the upgrade call itself are caught here; the error
            // report runs on the main thread because it shows a toast.
            withContext(Dispatchers.Main) {
                nextUpgradeError(context, e)
            }
        }
    }

    // Reports an exception thrown by an upgrade script and leaves the splash screen
    private fun nextUpgradeError(activity: SplashScreenActivity, e: Exception) {
        e.printStackTrace()
        Toast.makeText(activity.applicationContext, "Upgrade failed.", Toast.LENGTH_LONG).show()
        activity.finishWithDelay()
    }

}
