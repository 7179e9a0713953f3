/*
 * Serves as the process-wide holder for the app's shared objects: repositories, managers, bitmap
 * caches, a lenient JSON parser, sound-effect players and a logger. onCreate builds them in a
 * fixed order, with preferences loaded before anything that reads them. It hooks preference,
 * connection and library LiveData with observeForever, and onTerminate removes the three
 * field-held observers before closing the databases. Sound effects run through a map of
 * MediaPlayers with a forced mode that silences the other players. Log calls go to the main
 * service's logger while that service is available, and to logcat otherwise. Debug mode installs a
 * crash handler that logs the error, starts a report thread, waits, then kills the process.
 */
package com.beltazo.daijishou

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.os.Process
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager

import com.beltazo.daijishou.activities.DaijishouMainService
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.activities.abstract_classes.DaijishouServiceLauncher
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.backup_and_restore.BackupAndRestore
import com.beltazo.daijishou.cache.CachedBitmapLoader
import com.beltazo.daijishou.daijishou_debug_service.DaijishouDebugService
import com.beltazo.daijishou.daijishou_extension.ExtensionImplementationManager
import com.beltazo.daijishou.daijishou_extension.ExtensionManager
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDatabase
import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase
import com.beltazo.daijishou.daijishou_uri.DaijishouUriHandler
import com.beltazo.daijishou.daijishou_widget.WidgetsManager
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetDatabase
import com.beltazo.daijishou.google_drive.GoogleDrive
import com.beltazo.daijishou.live_data.ConnectionLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData
import com.beltazo.daijishou.logger.Logger
import com.beltazo.daijishou.repositories.DaijishouExtensionRepository
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import com.beltazo.daijishou.repositories.DaijishouWidgetRepository
import com.beltazo.daijishou.repositories.RetroAchievementsRepository
import com.beltazo.daijishou.retro_achievements.RetroAchievementsManager
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsDatabase
import com.beltazo.daijishou.scraper.ScraperManager
import com.beltazo.daijishou.utils.DpToPxConverter

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.SortedSet
import java.util.UUID
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The process lifecycle is watched through the separate lifecycleEventObserver registered in
 * onCreate, not through this class being a LifecycleObserver.
 */
class DaijishouApplication: Application(), LifecycleObserver {
    /**
     * Stays 0 until the first statement of onCreate stores the wall-clock time in milliseconds.
     */
    var creationTime = 0L
    lateinit var daijishouUriHandler: DaijishouUriHandler
    private var backPressedSFX: Int? = null
    private var selectPressedSFX: Int? = null
    private var buttonPressedSFX: Int? = null
    /**
     * True while a forced sound plays. muteUntilNotForcingSingleSfxSound sets it, and a player's
     * completion listener clears it. While it is true, non-forced playSfx calls return at once.
     */
    private var forcingSingleSfxSound = false
    lateinit var dpToPxConverter: DpToPxConverter
    lateinit var backupAndRestore: BackupAndRestore
    lateinit var googleDrive: GoogleDrive

    val logger = WrappedLogger()
    /**
     * With ignoreUnknownKeys, JSON fields the target class lacks are skipped. With
     * coerceInputValues, a null for a non-nullable property or an unknown enum value falls back to
     * the property's default instead of failing.
     */
    val weakJson = Json  {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
    /**
     * Both launchers are built with this application during construction, before onCreate.
     * WrappedLogger reads the main launcher's service to decide where logs go.
     */
    val daijishouDebugServiceLauncher =
        DaijishouServiceLauncher(this, DaijishouDebugService::class.java)
    val daijishouMainServiceLauncher =
        DaijishouServiceLauncher(this, DaijishouMainService::class.java)
    /**
     * Starts at 0. lifecycleEventObserver sets it to -1 on every process ON_PAUSE.
     */
    var homeKeyPressedCountSinceLeave = 0
    var mainActivity: MainActivity? = null

    /**
     * All five caches below share this one pool of 64 threads as their coroutine dispatcher. Their
     * loads run off the main thread and compete for the same threads.
     */
    private val bitmapLoaderDispatcher = Executors.newFixedThreadPool(64).asCoroutineDispatcher()
    val cachedBoxArtBitmapLoader = CachedBitmapLoader(256, 240, 5, bitmapLoaderDispatcher)
    val cachedSnapshotBitmapLoader = CachedBitmapLoader(32, 720, 1, bitmapLoaderDispatcher)
    val cachedTitleBitmapLoader = CachedBitmapLoader(16, 720, 1, bitmapLoaderDispatcher)
    val cachedPlatformWallpaperBitmapLoader = CachedBitmapLoader(16, 720, 5, bitmapLoaderDispatcher)
    val cachedPlatformThumbnailBitmapLoader = CachedBitmapLoader(16, 240, 5, bitmapLoaderDispatcher)

    private lateinit var makeButtonSoundPreferenceLiveData: SharedPreferenceBooleanLiveData
    /**
     * Copies each new value of the make_button_sound preference into makeButtonSound, which gates
     * every playSfx call.
     */
    private val makeButtonSoundPreferenceLiveDataObserver = { it: Boolean -> makeButtonSound = it }

    private lateinit var connectionLiveData: ConnectionLiveData
    /**
     * Keeps the latest integer emitted by ConnectionLiveData in connectionType.
     */
    private val connectionLiveDataObserver = { it: Int ->
        connectionType = it
    }
    private var connectionType = 0
    private lateinit var backButtonSoundIdPreferenceLiveData: SharedPreferenceStringLiveData
    private lateinit var selectButtonSoundIdPreferenceLiveData: SharedPreferenceStringLiveData
    private lateinit var buttonSoundIdPreferenceLiveData: SharedPreferenceStringLiveData
    lateinit var daijishouLibraryRepository: DaijishouLibraryRepository
    lateinit var daijishouWidgetRepository: DaijishouWidgetRepository
    lateinit var retroAchievementsRepository: RetroAchievementsRepository
    lateinit var daijishouExtensionRepository: DaijishouExtensionRepository
    lateinit var extensionManager: ExtensionManager
    lateinit var extensionImplementationManager: ExtensionImplementationManager
    private lateinit var useDebugModeLiveData: SharedPreferenceBooleanLiveData
    /**
     * True only until the debug-mode observer has run once.
     */
    private var firstTime = true
    /**
     * On the first call, useDebugMode is loaded from the stored preference, so a value equal to
     * the stored one shows no toast. Example: stored true and first value true gives no toast,
     * because firstTime blocks "on". A later true shows "on". A later false after true shows
     * "off".
     */
    private val useDebugModeLiveDataObserver = { it: Boolean ->
        if (firstTime) {
            useDebugMode = defaultSharedPreferences.getBoolean(
                BooleanPreference.USE_DEBUG_MODE.key,
                BooleanPreference.USE_DEBUG_MODE.defaultValue
            )
        }
        if (it && !firstTime) {
            Toast.makeText(applicationContext, "Debug mode on.", Toast.LENGTH_SHORT).show()
        } else if (useDebugMode != it) {
            Toast.makeText(applicationContext, "Debug mode off.", Toast.LENGTH_SHORT).show()
        }
        useDebugMode = it
        firstTime = false

        if (useDebugMode) {
            val application = this
            // Runs on the crashing thread. It logs the message and stack trace through
            // WrappedLogger, which uses the service logger or logcat. It starts CrashReportThread,
            // sleeps 3000 ms to let that thread work, then kills this package's background
            // processes and its own pid. An interrupt during the sleep skips both kills.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> // do any logging you want here
                application.logger.error(application, e.message.toString())
                application.logger.error(application, e.stackTraceToString())
                try {
                    GlobalScope.launch(Dispatchers.Main) {
                    }
                } catch (launchException: Exception) {
                    application.logger.error(application, launchException.stackTraceToString())
                }

                CrashReportThread(application, e).start()
                // Give the crash report a moment, then kill the process
                try {
                    Thread.sleep(3000)
                    val am: ActivityManager =
                        application.getSystemService(ACTIVITY_SERVICE) as ActivityManager
                    am.killBackgroundProcesses(application.packageName)
                    Process.killProcess(Process.myPid())
                } catch (e: InterruptedException) {
                }
            }
        }
    }
    /**
     * Computed once, on the first call to isProbablyRunningOnEmulator. && binds tighter than ||,
     * so the "Pixel"/"Android" model test pairs only with manufacturer "Google". Example:
     * manufacturer "Google" with a model containing "Pixel" yields true, as does any fingerprint
     * containing "unknown".
     */
    private val probablyRunningOnEmulator by lazy {
        Build.MANUFACTURER == "Google" && listOf("Pixel", "Android").any { Build.MODEL.contains(it) }
                || listOf("unknown", "emulator").any { Build.FINGERPRINT.contains(it) }
                || (Build.BRAND == "google" && Build.DEVICE == "atv")
                || (Build.BRAND == "google" && Build.HARDWARE.contains("ranchu"))
    }
    fun isProbablyRunningOnEmulator(): Boolean {
        return probablyRunningOnEmulator
    }

    /**
     * Assigned by setupUUID during onCreate. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var daijishouUUID: String
    var initialized = false
    var isInitializing = false
    private var useDebugMode = false
    var soundpool = SoundPool.Builder().setMaxStreams(1).build()
    /**
     * Maps a sound-effect id to its own player, filled by setupSounds. "back" and "reach_bound"
     * load the same raw resource into separate players, so each keeps its own playback position.
     */
    private val sfxMediaPlayersHashMap = HashMap<String, MediaPlayer>()
    /**
     * Assigned in onCreate before setupSounds, WidgetsManager and the debug-mode observer, which
     * all read it.
     */
    lateinit var defaultSharedPreferences: SharedPreferences
    lateinit var scraperManager: ScraperManager
    lateinit var widgetsManager: WidgetsManager
    val retroAchievementsManager = RetroAchievementsManager(this)

    /**
     * With PRETTIFY_TITLES off, or when toGenericNameRegex finds no match, the title comes back
     * unchanged. Otherwise it takes group 1, removes "- Disc N" parts and turns runs of whitespace
     * or underscores into single spaces. Example: group 1 "Game_Name - Disc 2" with disc index "2"
     * becomes "Game Name • Disc 2".
     */
    fun prettifyTitle(title: String, showDiscIndex: Boolean = false): String {
        if (defaultSharedPreferences.getBoolean(
                BooleanPreference.PRETTIFY_TITLES.key,
                BooleanPreference.PRETTIFY_TITLES.defaultValue
            )) {
            val discIndexRegex = Constants.discIndexRegex
            var discIndex: String? = null
            if (showDiscIndex) {
                val discIndexMatch = discIndexRegex.find(title)
                // Stays null when showDiscIndex is false or discIndexRegex finds nothing, and then
                // no disc suffix is added.
                discIndex = discIndexMatch?.groupValues?.get(1)
            }

            val toGenericNameRegex = Constants.toGenericNameRegex
            val genericNameMatch = toGenericNameRegex.find(title)
            if (genericNameMatch != null) {
                val discNameRegex = Regex("""\s*-\s+Disc\s+\d+\s*""")
                return discNameRegex.replace(genericNameMatch.groupValues[1], "")
                    .replace("""(\s+|_+)""".toRegex(), " ")
                    .let {
                        // Copying the captured var into a val gives the null check a stable value
                        // inside the lambda.
                        val discIndexNullable = discIndex
                        if ((discIndexNullable != null)) {
                            "$it • Disc $discIndexNullable"
                        } else {
                            it
                        }
                    }
            }
        }
        return title
    }

    /**
     * Creates the id once and saves it in filesDir/daijishou_uuid.txt, the same directory
     * openFileOutput writes to. Later launches read it back, so the id persists across restarts
     * while the file exists. A failed write is only logged, so the next launch generates a new id.
     */
    fun setupUUID() {
        if (!File(this.filesDir, "daijishou_uuid.txt").exists()) {
            this.daijishouUUID = UUID.randomUUID().toString()
            writeToFile("daijishou_uuid.txt", daijishouUUID)
        } else {
            this.daijishouUUID = readFromFile("daijishou_uuid.txt")
        }
    }

    /**
     * MODE_PRIVATE replaces any existing content. IOExceptions are logged, not rethrown.
     */
    private fun writeToFile(filename: String, data: String) {
        try {
            val outputStreamWriter =
                OutputStreamWriter(applicationContext.openFileOutput(filename, MODE_PRIVATE))
            outputStreamWriter.write(data)
            outputStreamWriter.close()
        } catch (e: IOException) {
            logger.error(this, "File write failed: $e")
        }
    }

    /**
     * Joins the lines with "\n" and puts none after the last, so a trailing newline in the file is
     * dropped. A missing or unreadable file is logged and gives back an empty string.
     */
    private fun readFromFile(filename: String): String {
        var ret = ""
        try {
            val inputStream: InputStream = applicationContext.openFileInput(filename)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val stringBuilder = StringBuilder()
            var first = true
            var line: String? = null
            // also stores each line in line before the null test, because Kotlin has no assignment
            // inside a condition.
            while (bufferedReader.readLine().also({ line2 -> line = line2 }) != null) {
                if (first) {
                    first = false
                } else {
                    stringBuilder.append("\n")
                }
                stringBuilder.append(line)
            }
            inputStream.close()
            ret = stringBuilder.toString()
        } catch (e: FileNotFoundException) {
            logger.error(this, "File not found: $e")
        } catch (e: IOException) {
            logger.error(this, "Can not read file: $e")
        }
        return ret
    }

    private var makeButtonSound = true
    private val audioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_GAME)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()

    /**
     * Sets the flag first, then silences every player, including any still sounding. playSfx then
     * restores volume only on the forced sound.
     */
    private fun muteUntilNotForcingSingleSfxSound() {
        forcingSingleSfxSound = true
        sfxMediaPlayersHashMap.forEach { (_, u) ->
            u.setVolume(0f, 0f)
        }
    }

    /**
     * Plays "reach_bound", the player loaded with the back sound, passing force through unchanged.
     */
    fun playReachBoundSfx(force: Boolean = false) {
        playSfx("reach_bound", force)
    }

    /**
     * A forced call that plays a sound mutes every player and blocks all non-forced calls until some played sound's
     * completion listener clears forcingSingleSfxSound. An sfxId with no entry in the map plays
     * nothing.
     */
    fun playSfx(sfxId: String, force: Boolean = false) {
        if (force) {
            // Forced mode starts only if sounds are enabled and the id exists. A forced call for
            // an unknown id therefore blocks nothing.
            if (this.makeButtonSound && sfxMediaPlayersHashMap[sfxId] != null) {
                muteUntilNotForcingSingleSfxSound()
            }
        } else if (forcingSingleSfxSound) {
            return
        }
        if (this.makeButtonSound) {
            val sfx = sfxMediaPlayersHashMap[sfxId]
            if (sfx != null) {
                // The listener is set again on every play, so whichever player finishes next
                // clears the forced flag.
                sfx.setOnCompletionListener {
                    forcingSingleSfxSound = false
                }
                // A sound already playing is paused and rewound, so a repeat restarts it instead
                // of being ignored.
                if (sfx.isPlaying) {
                    sfx.pause()
                }
                sfx.seekTo(0)
                // A previous forced call may have muted this player, so full volume is restored
                // before starting.
                sfx.setVolume(1f, 1f)
                sfx.start()
            }
        }
    }

    /**
     * MediaPlayer.create returns null when it cannot create a player, and playSfx's null check
     * then treats that id as absent. The preference observer added here is removed in onTerminate.
     */
    private fun setupSounds() {
        val soundButtonBackId = Constants.sounds[Constants.soundIds.indexOf("0")]
        val soundButtonResetId = Constants.sounds[Constants.soundIds.indexOf("6")]
        val soundButtonStartId = Constants.sounds[Constants.soundIds.indexOf("5")]
        makeButtonSoundPreferenceLiveData = SharedPreferenceBooleanLiveData(this.defaultSharedPreferences, "make_button_sound", true)
        makeButtonSoundPreferenceLiveData.observeForever(makeButtonSoundPreferenceLiveDataObserver)
        sfxMediaPlayersHashMap["navigation"] = MediaPlayer.create(this.baseContext, R.raw.navigation)
        sfxMediaPlayersHashMap["back"] = MediaPlayer.create(this.baseContext, R.raw.back)
        sfxMediaPlayersHashMap["reach_bound"] = MediaPlayer.create(this.baseContext, R.raw.back)
        sfxMediaPlayersHashMap["toggle"] = MediaPlayer.create(this.baseContext, R.raw.accept)
        sfxMediaPlayersHashMap["popup"] = MediaPlayer.create(this.baseContext, R.raw.wooden)
        sfxMediaPlayersHashMap["play"] = MediaPlayer.create(this.baseContext, R.raw.play)
        sfxMediaPlayersHashMap["search"] = MediaPlayer.create(this.baseContext, R.raw.accept)
    }

    /**
     * Passes the notice to both the main and the debug service launchers.
     */
    fun notifyServicesUpgradeChance() {
        daijishouMainServiceLauncher.notifyUpgradeChance()
        daijishouDebugServiceLauncher.notifyUpgradeChance()
    }

    /**
     * Starts only the main service. The debug launcher is only stopped in this class.
     */
    private fun startServices() {
        daijishouMainServiceLauncher.startService(false)
    }

    /**
     * Services start first, and until the launcher holds a service, logger calls during the rest
     * of setup go to logcat. super.onCreate() is called last.
     */
    override fun onCreate() {
        creationTime = System.currentTimeMillis()

        setupStetho()

        startServices()

        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        backupAndRestore = BackupAndRestore(this)
        googleDrive = GoogleDrive(this)
        daijishouUriHandler = DaijishouUriHandler(this)
        daijishouUriHandler.initializeFilesAndDirectories()
        setupUUID()

        setupSounds()

        setupMainActivity()

        daijishouLibraryRepository = DaijishouLibraryRepository(this)
        daijishouWidgetRepository = DaijishouWidgetRepository(this)
        retroAchievementsRepository = RetroAchievementsRepository(this)
        dpToPxConverter = DpToPxConverter(applicationContext)
        scraperManager = ScraperManager(this)
        // The experimental flag is read once here. Later changes to that preference do not pass
        // through this constructor call.
        widgetsManager = WidgetsManager(this, defaultSharedPreferences.getBoolean(
            BooleanPreference.UNLOCK_EXPERIMENTAL.key,
            BooleanPreference.UNLOCK_EXPERIMENTAL.defaultValue
        ))
        daijishouExtensionRepository = DaijishouExtensionRepository(this)
        extensionManager = ExtensionManager(this)
        // Needs the extensionManager built just above, and extensionManager.onCreate runs only
        // after both exist.
        extensionImplementationManager = ExtensionImplementationManager(this, extensionManager)
        extensionManager.onCreate()

        connectionLiveData = ConnectionLiveData(applicationContext)
        connectionLiveData.observeForever(connectionLiveDataObserver)

        useDebugModeLiveData =
            SharedPreferenceBooleanLiveData(
                defaultSharedPreferences,
                BooleanPreference.USE_DEBUG_MODE.key,
                BooleanPreference.USE_DEBUG_MODE.defaultValue
            )
        // Registered after defaultSharedPreferences is set, because the observer's first call
        // reads it.
        useDebugModeLiveData.observeForever(useDebugModeLiveDataObserver)

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)

        // The guard keeps the manager's onCreate from running again if it is already created.
        if (!retroAchievementsManager.isCreated) {
            retroAchievementsManager.onCreate()
        }

        // Flattens every visible platform's console id list into one watchlist. Example: platforms
        // with [1, 2] and [3] give [1, 2, 3], and duplicates are kept.
        daijishouLibraryRepository.getAllVisiblePlatforms().observeForever {
            retroAchievementsManager.setConsoleWatchlist(
                it.map { platformEntity ->
                    platformEntity.retroAchievementsConsoleIdList
                }.flatten().toMutableList()
            )
        }

        super.onCreate()
    }

    /**
     * The platform calls onTerminate only in emulated process environments. Observers are removed
     * first, then the managers end, services stop and the databases close.
     */
    override fun onTerminate() {
        super.onTerminate()
        logger.debug(this, "onTerminate")
        makeButtonSoundPreferenceLiveData.removeObserver(makeButtonSoundPreferenceLiveDataObserver)
        connectionLiveData.removeObserver(connectionLiveDataObserver)
        useDebugModeLiveData.removeObserver(useDebugModeLiveDataObserver)
        retroAchievementsManager.onTerminate()
        extensionManager.onTerminate()
        stopAllServices()
        // Each database is opened fully before it is closed: Room's close would wait for a query
        // thread still opening it, and that thread for the close.
        listOf(DaijishouDatabase.getInstance(this), WidgetDatabase.getInstance(this),
            RetroAchievementsDatabase.getInstance(this), ExtensionDatabase.getInstance(this))
            .forEach { it.openHelper.writableDatabase }
        // The library database is closed through its repository, and the other three through their
        // static closeInstance methods.
        daijishouLibraryRepository.close()
        WidgetDatabase.closeInstance()
        RetroAchievementsDatabase.closeInstance()
        ExtensionDatabase.closeInstance()
    }

    /**
     * Runs the platform handling first, then hands the low-memory signal to the extension manager.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        extensionManager.onLowMemory()
    }

    /**
     * Passes the same trim level on to the extension manager after the platform handling.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        extensionManager.onTrimMemory(level)
    }

    /**
     * ProcessLifecycleOwner sends ON_PAUSE after the app's last activity pauses, with a short
     * delay. Every other event is ignored.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                homeKeyPressedCountSinceLeave = -1
            }
            else -> {
            }
        }
    }

    /**
     * Called from onTerminate, and public for other callers. Stops the debug service before the
     * main service.
     */
    fun stopAllServices() {
        daijishouDebugServiceLauncher.stopService()
        daijishouMainServiceLauncher.stopService()
    }

    private fun setupStetho() {
    }

    private fun setupMainActivity() {
    }

    /**
     * Each level method first tries the main service's logger. When that chain gives null, as it
     * does with no service or no logger, printLog writes the message to logcat instead.
     */
    inner class WrappedLogger {
        /**
         * Used only for the warning when clear has no service logger.
         */
        val tag = "daijishou_logger_offline"

        /**
         * These three getters are null whenever the main service or its logger is absent.
         */
        val logs: List<Logger.LogRecord>?
            get() = daijishouMainServiceLauncher.service?.logger?.logs

        val components: SortedSet<String>?
            get() = daijishouMainServiceLauncher.service?.logger?.components

        val latestLogRecordLiveData: LiveData<Logger.LogRecord>?
            get() = daijishouMainServiceLauncher.service?.logger?.latestLogRecordLiveData

        @SuppressLint("LogNotTimber")
        private fun printLog(fromComponent: Any, command: Int, message: String) {
            val componentTag = if (fromComponent is String) {
                fromComponent
            } else {
                fromComponent::class.java.simpleName
            }
            when (command) {
                3 -> Log.e("daijishou_logging_service", "[$componentTag] $message")
                2 -> Log.w("daijishou_logging_service", "[$componentTag] $message")
                1 -> Log.d("daijishou_logging_service", "[$componentTag] $message")
                0, -1 -> Log.i("daijishou_logging_service", "[$componentTag] $message")
                else -> {}
            }
        }

        fun debug(fromComponent: Any, message: String) {
            daijishouMainServiceLauncher.service?.logger?.debug(fromComponent, message)
                ?: printLog(fromComponent, 1, message)
        }

        fun info(fromComponent: Any, message: String) {
            daijishouMainServiceLauncher.service?.logger?.info(fromComponent, message)
                ?: printLog(fromComponent, 0, message)
        }

        fun error(fromComponent: Any, message: String) {
            daijishouMainServiceLauncher.service?.logger?.error(fromComponent, message)
                ?: printLog(fromComponent, 3, message)
        }

        fun warn(fromComponent: Any, message: String) {
            daijishouMainServiceLauncher.service?.logger?.warn(fromComponent, message)
                ?: printLog(fromComponent, 2, message)
        }

        /**
         * Clears the service logger's records, then calls its saveLogsToFile with
         * "daijishou_logs.json". With no service logger, it only writes a warning under tag.
         */
        fun clear() {
            daijishouMainServiceLauncher.service?.logger?.run {
                clear()
                saveLogsToFile("daijishou_logs.json")
            } ?: Log.w(tag, "Logger clear skipped.")
        }
    }
}
