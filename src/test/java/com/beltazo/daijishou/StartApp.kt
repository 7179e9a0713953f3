package com.beltazo.daijishou

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.beltazo.daijishou.activities.BootstrapActivity
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.activities.SplashScreenActivity
import androidx.preference.PreferenceManager
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_widget.WidgetsManager
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements.RetroAchievementsWidgetBuilder
import com.beltazo.stubs.DownloadsServer
import com.beltazo.stubs.RetroAchievementsServer
import com.beltazo.stubs.RssFeedServer
import com.beltazo.daijishou.scraper.standInScraperManager
import com.beltazo.stubs.LocalDocumentsProvider
import com.beltazo.stubs.ScraperSitesServer
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command, not a test of a job: `mvn -B test -Dtest=StartApp`. It starts the
 * app as Android would from the HOME intent (BootstrapActivity, SplashScreenActivity for
 * its result, then MainActivity) and saves the screen reached to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w960dp-h540dp-land-mdpi",
    shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class]
)
class StartApp {
    @Test
    fun start() {
        startStandIns()
        val activity = startFromLauncher()
        idleMainLooper(5000)
        val screen = saveScreen(activity, File("target/start/screen.png"))
        println("StartApp: reached ${activity::class.java.simpleName}, screen saved to ${screen.absolutePath}")
    }

    /**
     * The stand-ins in stubs/ that serve the app's outside hosts on 127.0.0.1 are started here,
     * and the settings that name those hosts are pointed at them.
     */
    private fun startStandIns() {
        val rssFeeds = RssFeedServer().start()
        println("StartApp: RSS feeds for the RSS widget at ${rssFeeds.feedUrl("news.rss")} and ${rssFeeds.feedUrl("news.atom")}")
        // Storage-tree folders chosen for sync are served from the primary external storage folder.
        Robolectric.buildContentProvider(LocalDocumentsProvider::class.java).create(LocalDocumentsProvider.providerInfo())
        val scraperSites = ScraperSitesServer().start()
        val application = RuntimeEnvironment.getApplication() as DaijishouApplication
        application.scraperManager = standInScraperManager(application, scraperSites)
        println("StartApp: scraper sites at ${scraperSites.baseUrl}, sync folders under ${LocalDocumentsProvider.rootDirectory}")
        val downloadsServer = DownloadsServer().start()
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(StringPreference.INDEX_URI.key, downloadsServer.platformsIndexUrl)
            .putString(StringPreference.PLATFORM_WALLPAPERS_PACKS_INDEX_URL.key, downloadsServer.platformWallpapersPacksIndexUrl)
            .putString(StringPreference.PLATFORM_THUMBNAILS_PACKS_INDEX_URL.key, downloadsServer.platformThumbnailsPacksIndexUrl)
            .putString(StringPreference.MESSAGES_INDEX_URL.key, downloadsServer.messagesIndexUrl)
            .putString(
                StringPreference.SELECTED_PLATFORM_WALLPAPERS_PACK_URL_STRING.key,
                "${downloadsServer.baseUrl}/themes/platform_wallpapers_packs/plain/"
            )
            .commit()
        println("StartApp: platforms index, packs and messages at ${downloadsServer.baseUrl}")
        val retroAchievements = RetroAchievementsServer().start()
        signInToRetroAchievements(application, retroAchievements)
        application.daijishouWidgetRepository.addWidgetInstance(WidgetInstanceEntity(widgetId = "retro_achievements", widgetInstanceId = RetroAchievementsWidgetBuilder.USER_PROFILE_ID))
        application.widgetsManager = WidgetsManager(application)
        println("StartApp: RetroAchievements web API at ${retroAchievements.baseUrl}, signed in as ${retroAchievements.username}")
    }

    private fun saveScreen(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 960
        val height = root.height.takeIf { it > 0 } ?: 540
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        private val never: () -> Boolean = { false }

        /**
         * Runs the main looper for [millis] of clock time in small steps, giving coroutines on
         * other threads the time to post back to it. Waiting [until] a condition holds also lasts
         * at least [millis] of real time, as the other threads may be slow on a loaded machine.
         */
        fun idleMainLooper(millis: Long = 500, until: () -> Boolean = never) {
            val shadowLooper = shadowOf(Looper.getMainLooper())
            val start = System.currentTimeMillis()
            var elapsed = 0L
            while (!until() && (elapsed < millis || (until !== never && System.currentTimeMillis() - start < millis))) {
                shadowLooper.idleFor(Duration.ofMillis(50))
                Thread.sleep(5)
                elapsed += 50
            }
        }

        /**
         * The MAIN intent of [category] with the component that answers it as Android resolves it:
         * the only one, or the one named [name] where several do.
         */
        fun resolvedIntent(category: String, name: String? = null): Intent {
            val application = RuntimeEnvironment.getApplication() as DaijishouApplication
            val intent = Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(application.packageName)
            val info = application.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo }
                .single { name == null || it.name == name }
            return intent.setComponent(ComponentName(info.packageName, info.name))
        }

        /**
         * Starts the bootstrap activity that answers [intent] (by default the HOME intent) and
         * follows the activities it starts: the splash screen for a result, then the main screen.
         * Returns the last activity reached.
         */
        fun startFromLauncher(intent: Intent = resolvedIntent(Intent.CATEGORY_HOME)): Activity {
            val bootstrapClass = Class.forName(intent.component!!.className).asSubclass(BootstrapActivity::class.java)
            val bootstrap = Robolectric.buildActivity(bootstrapClass, intent).setup()
            idleMainLooper()
            val shadowBootstrap = shadowOf(bootstrap.get())

            val splashRequest = shadowBootstrap.nextStartedActivityForResult
            if (splashRequest != null) {
                check(splashRequest.intent.component?.className == SplashScreenActivity::class.java.name)
                val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, splashRequest.intent).setup()
                // The upgrade scripts run one after another, then the splash finishes with its result.
                idleMainLooper(60_000) { splash.get().isFinishing }
                check(splash.get().isFinishing) { "The splash screen did not finish." }
                val shadowSplash = shadowOf(splash.get())
                shadowBootstrap.receiveResult(
                    splashRequest.intent,
                    shadowSplash.resultCode,
                    shadowSplash.resultIntent
                )
                splash.pause().stop().destroy()
                idleMainLooper()
            }

            // The started activities also list the splash request: skip to the main screen.
            var mainIntent: Intent?
            do {
                mainIntent = shadowBootstrap.nextStartedActivity
            } while (mainIntent != null && mainIntent.component?.className != MainActivity::class.java.name)
            if (mainIntent == null) return bootstrap.get()
            if (bootstrap.get().isFinishing) bootstrap.pause().stop().destroy()
            val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
            idleMainLooper()
            return main.get()
        }
    }
}
