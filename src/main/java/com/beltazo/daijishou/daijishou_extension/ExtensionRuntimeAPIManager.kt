/*
 * Builds the host API that a Javet Node runtime sees, either for the manager runtime (no manifest)
 * or for one extension runtime. registerExtensionV8RuntimeObjects installs globals and frozen
 * functions whose reach depends on the extension's permissions, and fills moduleBlacklist with
 * Node module names that are not permitted. The bootstrap and postscript runners then execute
 * bundled asset scripts in the same runtime. While their runtime is still INITIALIZED, extensions
 * call define to publish functions into functionHashMapWithWhitelistName. Another extension
 * reaches them only through getExtensionInterface, which requires a declared dependency and
 * applies the provider's optional whitelist.
 */
package com.beltazo.daijishou.daijishou_extension

import android.database.sqlite.SQLiteDatabase
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.caoccao.javet.interop.NodeRuntime
import com.caoccao.javet.values.V8Value
import com.caoccao.javet.values.reference.V8ValueFunction
import com.caoccao.javet.values.reference.V8ValueObject
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_extension.extension_db.portables.ExtensionManifestJson
import com.beltazo.daijishou.daijishou_extension.implementations.WidgetsSubtitleImplementation
import com.beltazo.daijishou.daijishou_extension.interceptors.LocalStorageJSONFileInterceptor
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import com.beltazo.daijishou.dialog_fragments.RetroAchievementsGameDialogFragment
import com.beltazo.daijishou.utils.getLanguageAndCountry
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.IOUtils
import org.jsoup.Jsoup

class ExtensionRuntimeAPIManager(
    private val application: DaijishouApplication,
    private val extensionManager: ExtensionManager,
    private val manifest: ExtensionManifestJson?,
    private val extensionRuntime: ExtensionManager.ExtensionRuntime?,
    private val extensionAuthorizationManager: ExtensionAuthorizationManager?,
) {
    companion object {
        const val v8BootstrapAssetPath = "daijishou_extension/v8_runtime/bootstrap.js"
        const val v8ExtensionBootstrapAssetPath = "daijishou_extension/extension_v8_runtime/bootstrap.js"
        const val v8ExtensionPostscriptAssetPath = "daijishou_extension/extension_v8_runtime/postscript.js"
        const val v8PostscriptAssetPath = "daijishou_extension/v8_runtime/postscript.js"

        /**
         * Accepts JavaScript-style identifiers: the first character is a letter, underscore or
         * dollar sign and the rest may also contain digits, so "getData" and "$x1" pass while
         * "2fast" and "a.b" fail; the check matters because registerFunction pastes the name
         * straight into executed script text.
         */
        private val functionNameRegex = Regex("^[a-zA-Z_$][a-zA-Z0-9_$]*\$")
        fun isValidFunctionName(functionName: String): Boolean {
            return functionNameRegex.matches(functionName)
        }
    }

    /**
     * A null manifest marks the manager runtime; every extension-only path below dereferences
     * manifest, extensionRuntime and extensionAuthorizationManager with !!, so those must be
     * non-null whenever a manifest is given.
     */
    private val isManagerRuntime = manifest == null

    private val daijishouExtensionRepository = extensionManager.daijishouExtensionRepository
    private val implementationManager = extensionManager.extensionImplementationManager
    private val extensionSanitizerManager = when(isManagerRuntime) { true -> null else -> extensionRuntime!!.extensionSanitizerManager }

    private val logger = application.logger
    private val lifecycleScope: LifecycleCoroutineScope = when(isManagerRuntime) {true -> extensionManager.lifecycleScope else -> extensionRuntime!!.lifecycleScope}

    private val moduleBlacklist = mutableListOf<String>()
    /**
     * Maps each defined function name to the whitelist name it was defined with (possibly null)
     * and the cloned function; a repeated define under the same name replaces the earlier entry.
     */
    private val functionHashMapWithWhitelistName = HashMap<String, Pair<String?, V8ValueFunction>>()

    private val loggerComponentLabel = when(isManagerRuntime) {true -> this.toString() else -> ExtensionManager.getComponentLabelByExtensionId(manifest!!.id)}
    /**
     * Succeeds only if extensionId is among the caller's deep provider dependencies and has a live
     * runtime that is not this same manager. It returns an interface built by the provider's
     * manager but bound to the caller's runtime, so calls run the provider's functions while its
     * whitelist is checked against the caller's id.
     */
    private fun getExtensionInterface(extensionId: String): ExtensionInterface {
        // only allow dependencies to get interfaces.
        val dependencies = daijishouExtensionRepository.getDeepProviderDependenciesByRequirerId(this.manifest!!.id).map { it.extensionId }
        if (!dependencies.contains(extensionId)) {
            throw IllegalStateException("To get interface. \"$extensionId\" must be in \"${this.manifest.id}\"'s dependencies.")
        }

        val remoteExtensionRuntime =
            extensionManager.extensionRuntimes[extensionId]
                ?: throw IllegalStateException()
        val remoteExtensionAPIManager = remoteExtensionRuntime.extensionRuntimeAPIManager
        if (remoteExtensionAPIManager == this) throw IllegalStateException()
        return remoteExtensionAPIManager.createExtensionInterface(this.extensionRuntime!!)
    }

    /**
     * As an inner class it reads the functionHashMapWithWhitelistName and
     * extensionAuthorizationManager of the provider manager that created it, while
     * remoteExtensionId is the id of the calling extension.
     */
    inner class ExtensionInterface(remoteExtensionRuntime: ExtensionManager.ExtensionRuntime) {
        private val remoteExtensionId = remoteExtensionRuntime.id
        fun call(functionName: String, vararg v8Value: V8Value) : V8Value {
            functionHashMapWithWhitelistName[functionName]
            // An undefined name fails here with a NullPointerException rather than a descriptive
            // error.
            val functionWithWhitelistName = functionHashMapWithWhitelistName[functionName]!!
            val whitelistName = functionWithWhitelistName.first
            val function = functionWithWhitelistName.second
            // A null whitelist name skips the membership check entirely, so any dependent
            // extension may call that function; otherwise the caller's id must appear in the named
            // whitelist.
            val whitelist = whitelistName?.let {
                extensionAuthorizationManager!!.getWhitelist(it)
            }
            whitelist?.let {
                if (!it.contains(remoteExtensionId)) {
                    throw IllegalStateException("remoteExtensionId \"$remoteExtensionId\" is not in the whitelist.")
                }
            }
            // The function is invoked with a null receiver, so `this` inside it is not bound to
            // any object of the provider.
            return function.call(null, *v8Value)
        }
    }

    private fun createExtensionInterface(extensionRuntime: ExtensionManager.ExtensionRuntime): ExtensionInterface {
        return ExtensionInterface(extensionRuntime)
    }

    /**
     * Exposed to extensions as the global `define`. Definitions are only accepted while the
     * extension's lifecycle is still INITIALIZED, which limits publishing functions to setup time.
     * The map stores a clone of the routine instead of the passed reference.
     */
    private fun define(functionName: String, routine: V8ValueFunction, whitelistName: String? = null) {
        logger.debug(this, "define before")
        if (!isValidFunctionName(functionName)) {
            throw Exception("Non valid function name: $functionName")
        }
        if (extensionRuntime!!.lifecycle.currentState != Lifecycle.State.INITIALIZED) throw IllegalStateException()
        logger.debug(this, "define after")
        functionHashMapWithWhitelistName[functionName] = Pair(whitelistName, routine.toClone())
    }

    private fun hasPermissionOrIsManager(permission: Permission): Boolean {
        return isManagerRuntime || extensionAuthorizationManager!!.hasPermission(permission)
    }

    private fun hasPermissionOrIsManager(permission: String): Boolean {
        return isManagerRuntime || extensionAuthorizationManager!!.hasPermission(permission)
    }

    /**
     * Because the name is declared as a top-level const, registering the same name twice in one
     * runtime would make the script throw, so each name is registered once per runtime.
     */
    private fun NodeRuntime.registerFunction(functionName: String, function: Any) {
        // Expose the function's invoke as a frozen constant, then clear the temporary global.
        this.globalObject["tempFunc"] = function
        this.getExecutor("const $functionName = tempFunc.invoke; Object.freeze($functionName); tempFunc = undefined;").executeVoid()
    }

    /**
     * Builds the helper on the IO dispatcher and passes it to callback from that background
     * thread, not from the thread that requested it.
     */
    private val createSQLiteOpenHelperGeneral = { databaseName: String, databaseVersion: Int, onCreateListener: (sqLiteDatabase: SQLiteDatabase) -> Unit, onUpgradeListener: (sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) -> Unit, onDowngradeListener: (sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) -> Unit, callback: (JavaScriptRuntimeSQLiteOpenHelper) -> Unit ->
        lifecycleScope.launch(Dispatchers.IO) {
            callback(
                JavaScriptRuntimeSQLiteOpenHelper(
                    application.applicationContext,
                    databaseName,
                    databaseVersion,
                    onCreateListener,
                    onUpgradeListener,
                    onDowngradeListener
                )
            )
        }
    }

    // Necessary setups.
    suspend fun registerExtensionV8RuntimeObjects(v8Runtime: NodeRuntime) {
        // `locale` is a snapshot taken at setup, while getLocale reads the current default locale
        // on each call, so the two can differ after the device language changes.
        val locale = Locale.getDefault()
        v8Runtime.globalObject["locale"] =
            getLanguageAndCountry(locale)
        v8Runtime.registerFunction("getLocale") {
            getLanguageAndCountry(Locale.getDefault())
        }

        v8Runtime.globalObject["daijishouUriHandler"] = application.daijishouUriHandler

        // The manager runtime uses the manager's fixed directories, while an extension gets per-id
        // paths; each directory is created up front so scripts can write into it without checking
        // that it exists.
        val newInstalledDirectory = when(isManagerRuntime) {true -> extensionManager.managerV8RuntimeSourceDirectory else -> extensionManager.getExtensionInstalledPathById(manifest!!.id)!!}
        v8Runtime.globalObject["installedDirectory"] = newInstalledDirectory
        File(newInstalledDirectory).mkdirs()
        val newDataDirectory = when(isManagerRuntime) {true -> extensionManager.managerV8RuntimeFilesDirectory else -> extensionManager.getExtensionDataPathById(manifest!!.id)!!}
        v8Runtime.globalObject["dataDirectory"] = newDataDirectory
        File(newDataDirectory).mkdirs()
        val newCacheDirectory = when(isManagerRuntime) {true -> extensionManager.managerV8RuntimeCacheDirectory else -> extensionManager.getExtensionCachePathById(manifest!!.id)!!}
        v8Runtime.globalObject["cacheDirectory"] = newCacheDirectory
        File(newCacheDirectory).mkdirs()
        val newTempDirectory = when(isManagerRuntime) {true -> extensionManager.managerV8RuntimeCacheDirectory else -> extensionManager.getExtensionTempPathById(manifest!!.id)!!}
        v8Runtime.globalObject["tempDirectory"] = newTempDirectory
        File(newTempDirectory).mkdirs()

        v8Runtime.globalObject["ImplementationType"] = ImplementationType.Companion
        // Allowed only while an extension runtime is still INITIALIZED (the manager runtime skips
        // this check). Only WIDGETS_PAGE_SUBTITLE is accepted; the object is cloned, wrapped,
        // initialised, validated and then handed to the implementation manager, in that order. Any
        // failure is logged under the component label and rethrown into JavaScript.
        v8Runtime.registerFunction("submitImplementation") { implementationTypeString: String, implementationV8ValueObject: V8ValueObject ->
            if (extensionRuntime != null) {
                if (extensionRuntime.lifecycle.currentState != Lifecycle.State.INITIALIZED) throw IllegalStateException()
            }
            try {
                logger.debug(this, "submitImplementation 1")
                val implementationType = ImplementationType.fromId(implementationTypeString)
                logger.debug(this, "submitImplementation 2")
                if (implementationType != ImplementationType.WIDGETS_PAGE_SUBTITLE) {
                    throw Exception("ImplementationType ($implementationType) is not supported.")
                }
                logger.debug(this, "submitImplementation 3")
                val implementation: Implementation = WidgetsSubtitleImplementation(this.application, manifest?.id, implementationV8ValueObject.toClone())
                implementation.init(null)
                logger.debug(this, "implementationId: ${implementation.implementationId}, description: ${implementation.getDescription()}")
                logger.debug(this, "submitImplementation 4")
                implementation.validate()
                logger.debug(this, "submitImplementation 5")
                implementationManager.submitImplementation(implementationType, implementation)
            } catch (e: Exception) {
                logger.debug(this, "submitImplementation error")
                logger.error(loggerComponentLabel, e.stackTraceToString())
                throw e
            }
        }
        // Schedules the routine on the main thread and returns right away, so the script does not
        // wait for it; the work is tied to lifecycleScope.
        v8Runtime.registerFunction("withMainContext") { routine: Function0<Unit> ->
            logger.debug(this, "routine: $routine")
            lifecycleScope.launch(Dispatchers.Main) {
                logger.debug(this@ExtensionRuntimeAPIManager, "lifecycleScope.launch")
                routine()
            }
        }

        if (!isManagerRuntime) {
            // extension specific api
            val manifestJson = manifest!!
            // Exposes manifest fields as a read-only snapshot object; later manifest changes are
            // not reflected.
            v8Runtime.globalObject["me"] = object {
                val id = manifestJson.id
                val name = manifestJson.name
                val entry = manifestJson.entry
                val description = manifestJson.description
                val authors = manifestJson.authors
                val version = manifestJson.version
                val apiLevel = manifestJson.apiLevel
                val permissions = manifestJson.permissions
            }
            // Logs the extension id through the runtime's console.
            v8Runtime.getExecutor("console.log(me.id)").executeVoid()
            v8Runtime.globalObject["lifecycleOwner"] = extensionRuntime!!
            v8Runtime.globalObject["extensionSanitizerManager"] = extensionSanitizerManager
            v8Runtime.registerFunction("hasPermission") {permission: String ->
                extensionAuthorizationManager!!.hasPermission(permission)
            }
            // define and getExtensionInterface are registered only for extensions, so the manager
            // runtime can neither publish functions nor reach other extensions through them.
            v8Runtime.registerFunction("define", this::define)
            v8Runtime.registerFunction("getExtensionInterface", this::getExtensionInterface)
        }

        // system permission.
        if (hasPermissionOrIsManager(Permission.ALL)) {
            v8Runtime.globalObject["application"] = application
        }
        if (hasPermissionOrIsManager(Permission.SYSTEM)) {
            v8Runtime.globalObject["daijishouUUID"] = application.daijishouUUID
            v8Runtime.registerFunction("getDaijishouUptime") {
                System.currentTimeMillis() - application.creationTime
            }
            v8Runtime.globalObject["daijishouVersionCode"] = 412
            v8Runtime.globalObject["daijishouVersionName"] = "1.4.80"
        } else {
            // Without SYSTEM permission the os and process modules go on the blacklist; the later
            // "node:" pass adds their prefixed forms too.
            moduleBlacklist.addAll(listOf("os", "process"))
        }
        // sensitive permission (files)
        if (!hasPermissionOrIsManager(Permission.FILES)) {
            moduleBlacklist.addAll(listOf("fs", "path", "zlib"))
        }
        // sensitive permission (internet)
        if (!hasPermissionOrIsManager(Permission.INTERNET)) {
            moduleBlacklist.addAll(listOf("net", "http", "http2", "http3"))
        }

        // daijishou dangerous access permission (library)
        if (hasPermissionOrIsManager(Permission.LIBRARY)) {
            v8Runtime.globalObject["daijishouLibraryRepository"] = application.daijishouLibraryRepository
        }
        if (hasPermissionOrIsManager(Permission.INTERACTIONS)) {
            v8Runtime.registerFunction("toast") { message: String ->
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
                }
            }
            // callbackCalled ensures the script's callback fires at most once. If the coroutine
            // throws, for example because mainActivity is null and the !! fails, the exception
            // handler reports false instead, unless a dialog listener has already answered.
            v8Runtime.registerFunction("showAcknowledgementDialog") { title: String, message: String, callback: (Boolean) -> Unit ->
                var callbackCalled = false
                val handler = CoroutineExceptionHandler {_, _ ->
                    if (!callbackCalled) {
                        callbackCalled = true
                        callback(false)
                    }
                }
                lifecycleScope.launch(Dispatchers.Main + handler) {
                    val mainActivity = application.mainActivity!!
                    AcknowledgementDialogFragment.newInstance(title, message)
                        .setOnAcknowledgedListener {
                            callbackCalled = true
                            callback(true)
                        }
                        .setOnCanceledListener {
                            callbackCalled = true
                            callback(false)
                        }
                        .show(mainActivity.supportFragmentManager, AcknowledgementDialogFragment::class.java.name)
                }
            }
            // Picking an item sets callbackCalled before dismissing, so the dismiss listener that
            // follows does not also report null; closing the dialog without a pick reports null.
            v8Runtime.registerFunction("showPlayableItemChooserDialog") { callback: (PlayableItemEntity?) -> Unit ->
                lifecycleScope.launch(Dispatchers.Main) {
                    val dialogFragment = ChoosePlayableItemFromLibraryDialogFragment.newInstance()
                    val mainActivity = application.mainActivity!!
                    var callbackCalled = false
                    dialogFragment.setOnClickListener { item ->
                        Toast.makeText(mainActivity.applicationContext, item.name, Toast.LENGTH_SHORT).show()
                        callbackCalled = true
                        callback.invoke(item)
                        dialogFragment.dismiss()
                    }.setOnDialogDismissedListener {
                        if (!callbackCalled) {
                            callback.invoke(null)
                        }
                    }.show(mainActivity.supportFragmentManager, ChoosePlayableItemFromLibraryDialogFragment::class.java.name)
                }
            }
            // Reports false at once when no RetroAchievements user is signed in. Otherwise it
            // refreshes the game record if expired and reads it on the IO dispatcher: a missing
            // record reports false from that IO thread, while a found one opens the dialog on the
            // main thread and then reports true.
            v8Runtime.registerFunction("showRetroAchievementsGameDialogByGameId") { gameId: Long, callback: (Boolean) -> Unit ->
                val username = application.retroAchievementsManager.myUsernameLiveData.value
                if (username == null) callback(false)
                else {
                    lifecycleScope.launch(Dispatchers.IO) {
                        application.retroAchievementsManager.refreshMyRetroAchievementsGameRecordByGameIdIfExpired(gameId)
                        val retroAchievementsGameRecord = application.retroAchievementsRepository.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(username, gameId)
                        if (retroAchievementsGameRecord == null) callback(false)
                        else withContext(Dispatchers.Main) {
                            val mainActivity = application.mainActivity!!
                            val dialogFragment = RetroAchievementsGameDialogFragment.newInstance(retroAchievementsGameRecord.id)
                            dialogFragment.show(mainActivity.supportFragmentManager, RetroAchievementsGameDialogFragment::class.java.name)
                            callback(true)
                        }

                    }
                }
            }
        }

        // The manager runtime uses the manager's primary database path; an extension always gets
        // "<dataDirectory>/runtime.db", so each extension has one such database and only its
        // version and callbacks vary.
        v8Runtime.registerFunction("createSQLiteOpenHelper") { databaseVersion: Int, onCreateListener: (sqLiteDatabase: SQLiteDatabase) -> Unit, onUpgradeListener: (sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) -> Unit, onDowngradeListener: (sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) -> Unit, callback: (JavaScriptRuntimeSQLiteOpenHelper) -> Unit ->
            createSQLiteOpenHelperGeneral(
                if (isManagerRuntime) extensionManager.managerV8RuntimePrimaryDatabaseFilePath else "$newDataDirectory/runtime.db",
                databaseVersion,
                onCreateListener,
                onUpgradeListener,
                onDowngradeListener,
                callback
            )
        }

        // child_process is blocked for every runtime, the manager included.
        moduleBlacklist.addAll(listOf("child_process"))
        // The map builds a new list before addAll, so each entry gains a prefixed twin: ["os",
        // "fs"] becomes ["os", "fs", "node:os", "node:fs"]. This has to run after every name has
        // been added so that none is left without its prefixed form.
        moduleBlacklist.addAll(moduleBlacklist.map { "node:$it" })

        // These Java classes are exposed only with FILES or INTERNET permission, in step with the
        // fs and http blacklist entries above; URI needs no permission.
        if (hasPermissionOrIsManager(Permission.FILES)) {
            v8Runtime.globalObject["File"] = File::class.java
            v8Runtime.globalObject["Files"] = Files::class.java
            v8Runtime.globalObject["Path"] = Path::class.java
            v8Runtime.globalObject["Paths"] = Paths::class.java
        }
        v8Runtime.globalObject["URI"] = URI::class.java
        if (hasPermissionOrIsManager(Permission.INTERNET)) {
            v8Runtime.globalObject["URL"] = URL::class.java
            v8Runtime.globalObject["URLConnection"] = URLConnection::class.java
            v8Runtime.globalObject["HttpURLConnection"] = HttpURLConnection::class.java
            v8Runtime.globalObject["jsoup"] = Jsoup::class.java
        }

        v8Runtime.globalObject["dsess"] = application.scraperManager.dsessScraper
        v8Runtime.globalObject["scraper"] = application.scraperManager
        v8Runtime.globalObject["retroAchievementsRepository"] = application.retroAchievementsRepository

        // The blacklist is only handed to the runtime here; enforcement is left to script code
        // running in that runtime.
        v8Runtime.globalObject["moduleBlacklist"] = moduleBlacklist
        // The global property keeps the object reachable in JavaScript after `use` closes this
        // local reference; the interceptor backs it with local_storage.json inside the data
        // directory.
        v8Runtime.createV8ValueObject().use {
            v8Runtime.globalObject["_localStorageJSONFile"] = it
            it.bind(LocalStorageJSONFileInterceptor("$newDataDirectory/local_storage.json"))
        }

        // Removes the leftover global property that registerFunction cleared to undefined, so no
        // extra global stays visible to scripts.
        v8Runtime.globalObject.delete("tempFunc")
    }

    /**
     * Each runner reads a bundled asset as UTF-8 text and executes it as a plain script rather
     * than a module, so its declarations land in the shared global scope.
     */
    fun runBootstrap(v8Runtime: NodeRuntime) {
        v8Runtime.getExecutor(application.assets.open(v8BootstrapAssetPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }).setModule(false).executeVoid()
    }

    /**
     * The sanitizer code must run before the extension bootstrap. extensionSanitizerManager is
     * null for the manager runtime, so calling this there throws.
     */
    fun runExtensionBootstrapAndEntry(v8Runtime: NodeRuntime) {
        val extensionBootstrapCode = application.assets.open(v8ExtensionBootstrapAssetPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
        v8Runtime.getExecutor(extensionSanitizerManager!!.sanitizerFridgeCode).executeVoid()
        v8Runtime.getExecutor(extensionBootstrapCode).setModule(false).executeVoid()
    }

    /**
     * Runs the shared postscript asset in the same way as runBootstrap.
     */
    fun runPostscript(v8Runtime: NodeRuntime) {
        v8Runtime.getExecutor(application.assets.open(v8PostscriptAssetPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }).setModule(false).executeVoid()
    }

    /**
     * Runs the extension-specific postscript asset.
     */
    fun runExtensionPostscript(v8Runtime: NodeRuntime) {
        v8Runtime.getExecutor(application.assets.open(v8ExtensionPostscriptAssetPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }).setModule(false).executeVoid()
    }
}
