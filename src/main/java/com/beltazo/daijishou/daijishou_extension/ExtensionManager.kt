/*
 * Installs, enables and runs JavaScript extensions, each in its own Node runtime created through
 * Javet, plus one shared manager runtime that evaluates scripts on request. Installation unpacks a
 * folder or zip package, checks its manifest against the repository, copies the files into an
 * installed directory and records permission and dependency rows. ExtensionsLifecycleManager
 * observes the enabled extensions and, under one mutex on a two-thread dispatcher, builds and
 * tears down ExtensionRuntime objects and steps each one toward a single target lifecycle state in
 * dependency order. The extensionRuntimes map, deadExtensionIds, extensionsToBeDestroyed and a
 * LiveData counter are the state these paths share. onCreate must run first on the main thread,
 * because it fills the lateinit paths and collaborators that every other method reads.
 */
package com.beltazo.daijishou.daijishou_extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.caoccao.javet.enums.JSRuntimeType
import com.caoccao.javet.enums.V8AwaitMode
import com.caoccao.javet.interop.NodeRuntime
import com.caoccao.javet.interop.V8Host
import com.caoccao.javet.interop.V8Runtime
import com.caoccao.javet.interop.converters.JavetProxyConverter
import com.caoccao.javet.interop.loader.IJavetLibLoadingListener
import com.caoccao.javet.interop.loader.JavetLibLoader
import com.caoccao.javet.values.V8Value
import com.caoccao.javet.values.reference.V8ValueError
import com.caoccao.javet.values.reference.V8ValueObject
import com.caoccao.javet.values.reference.V8ValuePromise
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDependencyPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionToPermissionPairEntity
import com.beltazo.daijishou.daijishou_extension.extension_db.portables.ExtensionManifestJson
import com.beltazo.daijishou.daijishou_extension.interceptors.ConsoleInterceptor
import com.beltazo.daijishou.daijishou_uri.DaijishouUriHandler
import com.beltazo.daijishou.repositories.DaijishouExtensionRepository
import com.vdurmont.semver4j.Semver

import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.collections.ArrayDeque

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import net.lingala.zip4j.ZipFile

import org.apache.commons.io.FileUtils

import com.beltazo.daijishou.R

/**
 * Acts as its own lifecycle owner. onCreate moves the registry straight to RESUMED and onTerminate
 * moves it to DESTROYED, so coroutines launched in lifecycleScope are cancelled once termination
 * finishes.
 */
class ExtensionManager(
    internal val application: DaijishouApplication,
) : DaijishouLifecycleOwner {
    /**
     * Shared constants and helpers. They need no instance, so they can be used before onCreate has
     * set up the manager.
     */
    companion object {
        /**
         * This constant defines the extension API levels supported by this DaijishouExtensionManager.
         */
        val SUPPORTED_API_LEVELS = listOf(0)
        val DEBUG_EXTENSIONS =
            listOf(
                "daijishou_extension/extensions/dummy.zip",
                "daijishou_extension/extensions/dummy2.zip",
                "daijishou_extension/extensions/dummy3.zip",
            )

        /**
         * Permissions that cancel preloaded status: an extension whose manifest requests any of
         * them gets isPreloaded false in ExtensionRuntime, even when its lock file exists.
         */
        val PRELOADED_EXCLUSIVE_PERMISSIONS =
            listOf(
                Permission.ALL,
            )
        /**
         * ExtensionRuntime.isPreloaded checks whether a file with this name exists in the
         * extension's installed directory.
         */
        const val EXTENSION_INSTALLATION_LOCKER_FILE = "install.lock"
        const val EXTENSION_DESTROY_LOCKER_FILE = "install.lock"

        /**
         * This constant refers to the subdirectory of the root temp files directory of the application.
         */
        const val DOWNLOADED_EXTENSIONS_SUBDIRECTORY = "downloaded_extensions"

        /**
         * This constant refers to the subdirectory of the extension directory of the application.
         */
        const val EXTENSION_DIRECTORY = "extension"

        /**
         * This constant refers to the subdirectory of all the extensions installed.
         */
        const val INSTALLED_EXTENSIONS_SUBDIRECTORY = "extensions"

        /**
         * This constant refers to the subdirectory of the extension's persistent data.
         */
        const val EXTENSIONS_DATA_SUBDIRECTORY = "extensions_data"

        /**
         * This constant refers to the subdirectory of the extension's persistent cache data.
         */
        const val EXTENSIONS_CACHE_SUBDIRECTORY = "extensions_cache"

        /**
         * This constant refers to the subdirectory of the extension's execution (pre-installation) temp data.
         */
        const val EXTENSIONS_TEMP_SUBDIRECTORY = "extensions_temp"

        /**
         * This constant refers to the subdirectory of the extension's manager runtime base directory.
         */
        const val EXTENSION_MANAGER_RUNTIME_SUB_DIRECTORY = "manager_runtime"

        /**
         * This constant refers to the version of Semver checking we use (NPM).
         */
        val SEMVER_TYPE = Semver.SemverType.NPM

        /**
         * Time Out for extension execution (milliseconds) (4 sec).
         */
        const val EXTENSION_EXECUTION_TIMEOUT_MS = 1000L * 4

        /**
         * Time Out for extension await execution (milliseconds) (10 ms).
         */
        const val EXTENSION_AWAIT_DELAY_MS = 10L

        /**
         * Needs at least two dot-separated segments, and each segment must start with a letter.
         * "com.example.app" matches. "example" fails because it has no dot, "com.1app" fails
         * because a segment starts with a digit, and "com..app" fails because a segment is empty.
         */
        private val extensionIdRegex = Regex("^[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+$")

        /**
         * Used by installExtensionFromPath as the first manifest check, so a bad id stops the
         * install before any file is copied.
         */
        fun isValidApplicationId(applicationId: String): Boolean = applicationId.matches(extensionIdRegex)

        /**
         * This function returns a component tag for an extension having its id in order to make logging easier.
         */
        fun getComponentLabelByExtensionId(id: String) = "[Extension] $id"

        /**
         * Numeric codes for extension lifecycle stages. DESTROYED is the only negative code; the
         * others rise from 0 as the extension moves forward.
         */
        enum class ExtensionLifecycle(val code: Int) {
            EXTENSION_NONE_LIFECYCLE(0),
            EXTENSION_CREATED_LIFECYCLE(1),
            EXTENSION_STARTED_LIFECYCLE(2),
            EXTENSION_RESUMED_LIFECYCLE(3),
            EXTENSION_DESTROYED_LIFECYCLE(-1),
        }
    }

    // Lifecycle

    var isCreated = false
    /**
     * Together with isCreated, makes onTerminate and onCreate run their bodies at most once per
     * instance.
     */
    var isTerminated = false

    /**
     * Backs the lifecycle property. LifecycleRegistry accepts events only on the main thread, so
     * every handleLifecycleEvent call below runs on Dispatchers.Main.
     */
    private val extensionManagerLifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = extensionManagerLifecycleRegistry

    // Other dependencies

    init {
        // The native library is deployed under the app's own files, where its process loads it.
        JavetLibLoader.setLibLoadingListener(
            object : IJavetLibLoadingListener {
                // Javet deploys and loads the native library from filesDir/javet. Because isDeploy
                // returns true, Javet writes the library there itself.
                override fun getLibPath(jsRuntimeType: JSRuntimeType) = File(application.filesDir, "javet")

                override fun isDeploy(jsRuntimeType: JSRuntimeType) = true
            },
        )
    }

    /**
     * Property initializers and init blocks run in source order, so the loading listener above is
     * registered before this call loads the Node library. The one host creates the manager runtime
     * and every extension runtime.
     */
    private val v8HostInstance = V8Host.getNodeInstance()
    /**
     * Lazy, so its observer closure and state exist only once onCreate or a revive/kill call first
     * touches it.
     */
    private val extensionsLifecycleManager by lazy { ExtensionsLifecycleManager() }

    // Internal Runtime

    /**
     * main thread tasks should always be processed by coroutine with Dispatchers.Main!
     */
    internal val extensionManagerDispatcher = newFixedThreadPoolContext(2, "JavaScriptDispatcher")
    /**
     * Assigned in a coroutine launched from onCreate, so it can still be uninitialized after
     * onCreate returns. Every reader checks isInitialized first.
     */
    private lateinit var extensionManagerV8Runtime: NodeRuntime
    /**
     * Only feeds the runtime name, so each restarted manager runtime is labelled with how many
     * restarts came before it.
     */
    private var extensionManagerV8RuntimeRestartedCount = 0

    // Dependencies

    lateinit var daijishouExtensionRepository: DaijishouExtensionRepository
    /**
     * The lateinit collaborators below are assigned in onCreate. Touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal val logger = application.logger
    private lateinit var daijishouUriHandler: DaijishouUriHandler
    lateinit var extensionManagerRuntimeAPIManager: ExtensionRuntimeAPIManager
    lateinit var extensionRepositoryManager: ExtensionRepositoryManager
    lateinit var extensionImplementationManager: ExtensionImplementationManager

    private val extensionOperationMutex = Mutex()
    /**
     * Serializes installExtensionFromPath and uninstallExtensionById, so the shared
     * "extension_pkg" unpack directory and the installed directories are never changed by two
     * installs at once.
     */
    private val installationMutex = Mutex()
    /**
     * Serializes whole lifecycle update passes. onTerminate holds it while closing the manager
     * runtime, and the memory callbacks hold it while walking extensionRuntimes.
     */
    internal val doExtensionsLifecyclesUpdateMutex = Mutex()

    // Runtimes

    val extensionRuntimes: HashMap<String, ExtensionRuntime> = HashMap()
    /**
     * Incremented on the main thread after every lifecycle update pass and in
     * killExtensionAndItsDepandentsById. Observers react to the value changing, not to the number
     * itself.
     */
    val extensionRuntimesUpdateCounterLiveData = MutableLiveData(0L)
    /**
     * Ids in this set get no runtime in lifecycle updates until a revive method removes them.
     * Runtimes whose construction or state change fails are added here.
     */
    internal val deadExtensionIds = mutableSetOf<String>()
    /**
     * Pending teardown. The next update pass destroys these runtimes and then moves every id into
     * deadExtensionIds, which keeps them from being rebuilt.
     */
    internal val extensionsToBeDestroyed = mutableSetOf<String>()
    val extensionsRequested = mutableSetOf<String>()

    // Paths

    lateinit var managerV8RuntimeSourceDirectory: String
    /**
     * Set in onCreate under filesDir/extension/manager_runtime. The cache directory sits directly
     * at cacheDir/extension/manager_runtime, with no further subfolder.
     */
    lateinit var managerV8RuntimeFilesDirectory: String
    lateinit var managerV8RuntimeCacheDirectory: String
    lateinit var managerV8RuntimeDatabasesDirectory: String
    lateinit var managerV8RuntimePrimaryDatabaseFilePath: String

    /**
     * Must run on extensionManagerDispatcher, the thread the runtime is later used from. The setup
     * order matters: the module resolver and console are installed first, the proxy converter
     * before any Kotlin object is set as a global, and the API objects are registered before the
     * bootstrap and postscript scripts that use them.
     */
    private suspend fun createExtensionManagerV8Runtime(runtimeName: String): NodeRuntime {
        val runtime: NodeRuntime = v8HostInstance.createV8Runtime()
        // Modules of the manager runtime are resolved relative to its source directory.
        runtime.setV8ModuleResolver { v8Runtime, resourceName, _ ->
            v8Runtime.getExecutor(Paths.get(managerV8RuntimeSourceDirectory, resourceName))
                .setResourceName(resourceName)
                .compileV8Module()
        }
        // Registers the console interceptor on the global object so that console output from this
        // runtime is tagged with runtimeName.
        ConsoleInterceptor(application, runtime, runtimeName).register(runtime.globalObject)
        // With the proxy converter, Kotlin objects such as "lifecycleOwner" reach JavaScript as
        // proxies, and their members can be called from scripts.
        runtime.setConverter(JavetProxyConverter())
        runtime.globalObject.set("lifecycleOwner", this)
        extensionManagerRuntimeAPIManager.registerExtensionV8RuntimeObjects(runtime)
        extensionManagerRuntimeAPIManager.runBootstrap(runtime)
        extensionManagerRuntimeAPIManager.runPostscript(runtime)
        return runtime
    }

    /**
     * Kahn-style sort. A runtime with no provider rows starts out independent. Each runtime taken
     * off the queue is removed from every pending provider list, and a list that empties releases
     * its requirer. For example, with B requiring A and C requiring B, A comes out first, then B,
     * then C. A runtime whose providers are not all in the list, or that sits in a cycle, never
     * reaches the output, so callers do not move it at all.
     */
    fun getExtensionRuntimesSortedByDependenciesTopologically(
        extensionRuntimes: List<ExtensionRuntime>,
        dependencies: List<ExtensionDependencyPairEntity>,
    ): List<ExtensionRuntime> {
        // This function performs a topological sorting to return a list of extensions sorted by their dependencies.
        val sortedExtensionRuntimes = mutableListOf<ExtensionRuntime>()
        // Used as a stack: removeLast takes the most recently released runtime, so independent
        // runtimes come out in reverse discovery order.
        val independentExtensions = ArrayDeque<ExtensionRuntime>()
        // Maps each requirer to the provider ids it is still waiting on. A requirer stays in the
        // map after its list empties.
        val dependentExtensionsIdsMap =
            hashMapOf<ExtensionRuntime, MutableList<String>>()

        // Pairs whose requirer is not in extensionRuntimes are ignored, so the caller may pass
        // pairs for extensions that have no runtime.
        for (extensionRuntime in extensionRuntimes) {
            for (dependency in dependencies) {
                if (extensionRuntime.id == dependency.requirerExtensionId) {
                    if (dependentExtensionsIdsMap[extensionRuntime] == null) {
                        dependentExtensionsIdsMap[extensionRuntime] =
                            mutableListOf(dependency.providerExtensionId)
                    } else {
                        dependentExtensionsIdsMap[extensionRuntime]!!.add(dependency.providerExtensionId)
                    }
                }
            }
            if (dependentExtensionsIdsMap[extensionRuntime] == null) {
                independentExtensions.addLast(extensionRuntime)
            }
        }

        while (independentExtensions.isNotEmpty()) {
            val extensionRuntime = independentExtensions.removeLast()
            sortedExtensionRuntimes.add(extensionRuntime)

            // remove returns true only while the id is still pending. A requirer is therefore
            // queued exactly once, on the removal that empties its list.
            for ((requirerRuntime, requiredIds) in dependentExtensionsIdsMap) {
                if (requiredIds.remove(extensionRuntime.id) && requiredIds.isEmpty()) {
                    independentExtensions.add(requirerRuntime)
                }
            }
        }

        return sortedExtensionRuntimes
    }

    /**
     * Reads daijishouUriHandler and the manager runtime paths, so it can run only after onCreate
     * has assigned them. Existing directories are left untouched, which makes repeated calls
     * harmless.
     */
    private fun ensureExtensionDirectories() {
        // Uses mkdir rather than mkdirs because filesDir already exists as its parent.
        var dir = File(application.filesDir.toString() + "/$EXTENSION_DIRECTORY")
        if (!dir.exists()) {
            dir.mkdir()
        }
        dir = File(daijishouUriHandler.tempFilesDirAbsolutePath + "/$EXTENSION_DIRECTORY/$DOWNLOADED_EXTENSIONS_SUBDIRECTORY")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(application.filesDir.toString() + "/$EXTENSION_DIRECTORY/$INSTALLED_EXTENSIONS_SUBDIRECTORY")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(application.filesDir.toString() + "/$EXTENSION_DIRECTORY/$EXTENSIONS_DATA_SUBDIRECTORY")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(application.cacheDir.toString() + "/$EXTENSION_DIRECTORY/$EXTENSIONS_CACHE_SUBDIRECTORY")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(managerV8RuntimeSourceDirectory)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(managerV8RuntimeFilesDirectory)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(managerV8RuntimeCacheDirectory)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(managerV8RuntimeDatabasesDirectory)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * Answers from the repository row alone; whether a runtime exists plays no part.
     */
    fun isExtensionInstalled(id: String): Boolean {
        if (!isSupported()) return false
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id)
        return extension != null
    }

    fun isExtensionEnabled(id: String): Boolean {
        if (!isSupported()) return false
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id)
        return extension != null && extension.isEnabled
    }

    /**
     * Throws for an unknown id. The disable branch can also throw, for preloaded or still-required
     * extensions.
     */
    @Throws(Exception::class)
    fun toggleExtensionEnablementById(id: String) {
        if (!isSupported()) return
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id)
        if (extension == null) {
            throw Exception("Extension \"$id\" doesn't exist.")
        } else if (extension.isEnabled) {
            disableExtensionById(id)
        } else {
            enableExtensionById(id)
        }
    }

    /**
     * Only the database row changes here. Runtimes follow the enabled list that
     * ExtensionsLifecycleManager observes, not this call.
     */
    @Throws(Exception::class)
    fun enableExtensionById(id: String) {
        if (!isSupported()) return
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id)
        if (extension == null) {
            throw Exception("Extension \"$id\" doesn't exist.")
        }
        daijishouExtensionRepository.updateExtension(extension.copy(isEnabled = true))
    }

    /**
     * Refuses in this order: unknown id, preloaded extension, then any extension that lists this
     * id as a provider. The message puts each requirer on its own line as "-> id".
     */
    @Throws(Exception::class)
    fun disableExtensionById(id: String) {
        if (!isSupported()) return
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id)
        if (extension == null) {
            throw Exception("Extension \"$id\" doesn't exist.")
        }

        // Computed before the preloaded check, although a preloaded extension throws before the
        // list is used.
        val dependantExtensionIds =
            daijishouExtensionRepository.getExtensionDependenciesByProviderExtensionIdStatically(
                id,
            ).map { "-> ${it.requirerExtensionId}" }
        if (extension.isPreloaded) {
            throw Exception(
                String.format(
                    application.getString(R.string.unable_to_disable_preloaded_exception),
                    id,
                ),
            )
        }
        if (dependantExtensionIds.isNotEmpty()) {
            throw Exception(
                String.format(
                    application.getString(R.string.unable_to_disable_required_exception),
                    id,
                    dependantExtensionIds.joinToString(separator = "\n"),
                ),
            )
        }
        daijishouExtensionRepository.updateExtension(extension.copy(isEnabled = false))
    }

    /**
     * Removes the extension from the dead extensions, then updates the extensions' lifecycles.
     */
    suspend fun reviveExtensionIfPossible(id: String) {
        deadExtensionIds.remove(id)
        extensionsLifecycleManager.updateExtensionsLifecycles(null)
    }

    /**
     * Also clears every transitive requirer from the dead set, so an extension and the extensions
     * built on it can come back in the same pass.
     */
    suspend fun reviveExtensionAndItsDependantsByIdIfPossible(id: String) {
        deadExtensionIds.remove(id)
        val requirerDependencies = daijishouExtensionRepository.getDeepRequirerDependenciesByProviderId(id)
        deadExtensionIds.removeAll(requirerDependencies.map { it.extensionId }.toSet())
        extensionsLifecycleManager.updateExtensionsLifecycles(null)
    }

    /**
     * Marks the extension to be destroyed, notifies observers, then updates the extensions' lifecycles.
     */
    suspend fun killExtensionAndItsDepandentsById(id: String) {
        extensionsToBeDestroyed.add(id)
        extensionsToBeDestroyed.addAll(daijishouExtensionRepository.getDeepRequirerDependenciesByProviderId(id).map { it.extensionId })
        withContext(Dispatchers.Main) {
            // Bumped on the main thread because MutableLiveData.setValue must be called there. The
            // !! relies on the counter being created with an initial 0L.
            extensionRuntimesUpdateCounterLiveData.value = extensionRuntimesUpdateCounterLiveData.value!!.plus(1L)
        }
        extensionsLifecycleManager.updateExtensionsLifecycles(null)
    }

    fun restartAllExtensions() {
    }

    /**
     * Kill ends with the ids in deadExtensionIds, and revive removes them again. The two passes
     * therefore destroy and then rebuild the extension and its dependants, as long as they are
     * still enabled.
     */
    suspend fun restartExtensionAndItsDependantsById(id: String) {
        killExtensionAndItsDepandentsById(id)
        reviveExtensionAndItsDependantsByIdIfPossible(id)
    }

    /**
     * Returns null when the extension has no repository row. Otherwise returns
     * filesDir/extension/extensions/<id>, whether or not that directory exists. The data, cache
     * and temp getters below follow the same rule.
     */
    fun getExtensionInstalledPathById(id: String): String? {
        if (!isSupported()) return null
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id) ?: return null
        return "${application.filesDir}/$EXTENSION_DIRECTORY/$INSTALLED_EXTENSIONS_SUBDIRECTORY/$id"
    }

    fun getExtensionDataPathById(id: String): String? {
        if (!isSupported()) return null
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id) ?: return null
        return "${application.filesDir}/$EXTENSION_DIRECTORY/$EXTENSIONS_DATA_SUBDIRECTORY/$id"
    }

    fun getExtensionCachePathById(id: String): String? {
        if (!isSupported()) return null
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id) ?: return null
        return "${application.cacheDir}/$EXTENSION_DIRECTORY/$EXTENSIONS_CACHE_SUBDIRECTORY/$id"
    }

    fun getExtensionTempPathById(id: String): String? {
        if (!isSupported()) return null
        val extension = daijishouExtensionRepository.getExtensionByIdStatically(id) ?: return null
        return "${daijishouUriHandler.tempFilesDirAbsolutePath}/$EXTENSION_DIRECTORY/$EXTENSIONS_TEMP_SUBDIRECTORY/$id"
    }

    fun notifyExtensionUpdated(id: String) {
        if (!isSupported()) return
    }

    /**
     * Accepts either a directory or a zip archive holding manifest.json at its root. Checks run in
     * the numbered order before any file is touched, and the first failure throws. After copying,
     * the permission and dependency rows are replaced and the extension row is written as enabled.
     * The whole body holds installationMutex.
     */
    suspend fun installExtensionFromPath(
        path: String,
        isTopLevel: Boolean = false,
        repositoryBaseUrl: String? = null,
        overrideSameVersion: Boolean = false,
        preloaded: Boolean = false,
    ) {
        if (!isSupported()) return
        installationMutex.withLock {
            ensureExtensionDirectories()
            var extensionPath = path
            val extensionPackage = File(path)
            val extensionTempPath: Path?
            if (extensionPackage.isFile && ZipUtils.isArchive(extensionPackage)) {
                // The directory is wiped before extraction so leftovers from an earlier package
                // cannot mix into this one. installationMutex keeps two installs from sharing it
                // at the same time.
                extensionTempPath = Paths.get(daijishouUriHandler.tempFilesDirAbsolutePath, "extension_pkg")
                FileUtils.deleteDirectory(extensionTempPath.toFile())
                ZipFile(extensionPackage.absolutePath).extractAll(extensionTempPath.toAbsolutePath().toString())
                extensionPath = extensionTempPath.toAbsolutePath().toString()
            } else {
                extensionTempPath = null
            }
            val extensionDir = File(extensionPath)
            val extensionManifestFile = File("$extensionPath/manifest.json")
            val manifest =
                application.weakJson.decodeFromString(ExtensionManifestJson.serializer(), extensionManifestFile.readText())

            // 1. Check applicationId's format.
            if (!isValidApplicationId(manifest.id)) {
                throw Exception(
                    "Extension id \"${manifest.id}\" is not a valid application id. Aborted.",
                )
            }
            // 2. Ensure this extension doesn't have a newer version installed.
            val ownExtension = daijishouExtensionRepository.getExtensionByIdStatically(manifest.id)
            if (ownExtension != null) {
                // Uses NPM-style Semver. With 1.2.0 installed and a manifest of 1.1.9,
                // isGreaterThan is true and the install is refused.
                if (Semver(ownExtension.version, SEMVER_TYPE).isGreaterThan(manifest.version)) {
                    throw Exception(
                        "The newer version(${ownExtension.version}) of this extension has already installed. Aborted.",
                    )
                }
            }
            // 3. Ensure this extension doesn't have the same version installed.
            if (ownExtension != null) {
                // An equal version installs only when overrideSameVersion is set, and then logs a
                // warning.
                if (Semver(ownExtension.version, SEMVER_TYPE).isEqualTo(manifest.version)) {
                    if (!overrideSameVersion) {
                        throw Exception(
                            "The same version (${ownExtension.version}) of this extension (${ownExtension.id}) " +
                                "has already installed. Aborted",
                        )
                    } else {
                        logger.warn(
                            this,
                            "The same version (${ownExtension.version}) of this extension (${ownExtension.id}) " +
                                "has already installed. Keep installing.",
                        )
                    }
                }
            }
            // 4. Ensure apiLevel is supported.
            if (!SUPPORTED_API_LEVELS.contains(manifest.apiLevel)) {
                throw Exception(
                    "API level ${manifest.apiLevel} of this extension (${manifest.id}) is not supported.",
                )
            }
            // 5. Ensure entry exists.
            if (!File("$extensionPath/${manifest.entry}").exists()) {
                throw Exception(
                    "Entry \"${manifest.entry}\" of this extension (${manifest.id}) does not exist.",
                )
            }
            // 6. Ensure permissions exist.
            manifest.permissions.forEach { permissionId ->
                if (!Permission.entries.map { it.id }.contains(permissionId)) {
                    throw Exception(
                        "Permission \"$permissionId\" of this extension (${manifest.id}) does not exist.",
                    )
                }
            }
            // 7. Ensure dependencies are installed and satisfy the version constraints.
            manifest.dependencies.forEach { (requiredDependencyExtensionId, requiredVersionConstrain) ->
                val requiredDependencyExtension =
                    daijishouExtensionRepository.getExtensionByIdStatically(requiredDependencyExtensionId)
                if (requiredDependencyExtension == null) {
                    throw Exception(
                        "Require dependency \"$requiredDependencyExtensionId\" for \"${manifest.id}\" is not installed.",
                    )
                } else {
                    if (!Semver(requiredDependencyExtension.version, SEMVER_TYPE)
                            .satisfies(requiredVersionConstrain)
                    ) {
                        throw Exception(
                            "Require dependency \"$requiredDependencyExtensionId\" has version " +
                                "\"${requiredDependencyExtension.version}\" which does not satisfy " +
                                "\"${requiredVersionConstrain}\".",
                        )
                    }
                }
            }
            // 8. Ensure no circular dependency.
            val extensionDependencies =
                mutableListOf<ExtensionDependencyPairEntity>().also { list ->
                    manifest.dependencies.forEach { (dependencyId, dependencyVersion) ->
                        list.add(
                            ExtensionDependencyPairEntity(
                                0,
                                providerExtensionId = dependencyId,
                                requirerExtensionId = manifest.id,
                                versionConstraint = dependencyVersion,
                            ),
                        )
                    }
                }
            // The id list passed on contains every installed id, the new id and its provider ids.
            // The new provider pairs go in as additionalDependencies.
            val allExtensionIds = daijishouExtensionRepository.getAllExtensionIdsStatically().toMutableList()
            allExtensionIds.add(manifest.id)
            daijishouExtensionRepository.sortExtensionIdsByDependencies(
                *(allExtensionIds.toTypedArray() + manifest.dependencies.keys.toTypedArray()),
                additionalDependencies = extensionDependencies,
            )
            // 9. Do copy and replacement.
            val copiedExtensionDir =
                File("${application.filesDir}/$EXTENSION_DIRECTORY/$INSTALLED_EXTENSIONS_SUBDIRECTORY/${manifest.id}.temporary")
            val updatedExtensionDir =
                File("${application.filesDir}/$EXTENSION_DIRECTORY/$INSTALLED_EXTENSIONS_SUBDIRECTORY/${manifest.id}")

            // The previous install left this directory read-only (see setWritable(false) further
            // down), so it is made writable before its contents are replaced.
            val updatedDirectoryUnlockSucceeds = updatedExtensionDir.setWritable(true, false)
            // The package is first copied next to the target as "<id>.temporary", then the old
            // directory is removed and the copy renamed into place. Between the delete and the
            // rename, no installed directory exists for this id.
            extensionDir.copyRecursively(copiedExtensionDir)
            updatedExtensionDir.deleteRecursively()
            copiedExtensionDir.renameTo(updatedExtensionDir)

            val extensionDataDirectory =
                File("${application.filesDir}/$EXTENSION_DIRECTORY/$EXTENSIONS_DATA_SUBDIRECTORY/${manifest.id}")
            // Data and cache directories are created only if missing, so an update keeps the
            // extension's existing data.
            extensionDataDirectory.mkdirs()

            val extensionCacheDirectory =
                File("${application.cacheDir}/$EXTENSION_DIRECTORY/$EXTENSIONS_CACHE_SUBDIRECTORY/${manifest.id}")
            extensionCacheDirectory.mkdirs()

            // 10. Update database.
            daijishouExtensionRepository.deleteExtensionToPermissionPairsByExtensionId(manifest.id) // Reset permission statuses
            val extensionToPermissionPairs =
                mutableListOf<ExtensionToPermissionPairEntity>().also { list ->
                    manifest.permissions.forEach {
                        list.add(ExtensionToPermissionPairEntity(0, manifest.id, it))
                    }
                }
            daijishouExtensionRepository.addExtensionToPermissionPairs(*extensionToPermissionPairs.toTypedArray())
            // The extension's own requirer pairs are replaced as a whole. Rows where it is the
            // provider stay as they are.
            val allOldExtensionDependencies =
                daijishouExtensionRepository.getExtensionDependenciesByRequirerExtensionIdStatically(
                    manifest.id,
                )
            daijishouExtensionRepository.deleteExtensionDependencies(*allOldExtensionDependencies.toTypedArray())
            daijishouExtensionRepository.addExtensionDependencies(*extensionDependencies.toTypedArray())
            // Written with isEnabled true. The installation timestamp is carried over from the
            // previous row on update, and the other date is the current time.
            val newExtension =
                ExtensionEntity(
                    manifest.id,
                    manifest.name,
                    manifest.description,
                    manifest.icon,
                    preloaded,
                    manifest.isNSFW,
                    manifest.version,
                    manifest.apiLevel,
                    isTopLevel,
                    true,
                    manifest.categories.toMutableList(),
                    Date(),
                    ownExtension?.installationTimestamp ?: Date(),
                    repositoryBaseUrl,
                )
            daijishouExtensionRepository.addExtension(newExtension)
            // The installed directory is made read-only until the next install or uninstall. Both
            // setWritable results are only logged.
            val updatedDirectoryLockSucceeds = updatedExtensionDir.setWritable(false, false)

            // Final step: Clean cache files.
            extensionTempPath?.toFile()?.let { cachedExtensionFile ->
                FileUtils.deleteDirectory(cachedExtensionFile)
            }

            // Reviving newly installed extension if possible.
            reviveExtensionAndItsDependantsByIdIfPossible(manifest.id)

            logger.info(
                this,
                "Extension \"" +
                    "${newExtension.name}\" (" +
                    newExtension.id +
                    ") installed.\nunlockDirectorySucceed: $updatedDirectoryUnlockSucceeds" +
                    "\nlockDirectorySucceed: $updatedDirectoryLockSucceeds",
            )
        }
    }

    /**
     * Refuses unknown, preloaded and still-required extensions, in that order, before any change
     * is made. Runs under installationMutex, like installation.
     */
    suspend fun uninstallExtensionById(id: String) {
        if (!isSupported()) return
        installationMutex.withLock {
            val extension = daijishouExtensionRepository.getExtensionByIdStatically(id)
            if (extension == null) {
                throw Exception("Extension with id \"$id\" doesn't exist.")
            }
            val dependantExtensionIds =
                daijishouExtensionRepository.getExtensionDependenciesByProviderExtensionIdStatically(
                    id,
                ).map { "-> ${it.requirerExtensionId}" }
            if (extension.isPreloaded) {
                throw Exception(
                    String.format(
                        application.getString(R.string.unable_to_uninstall_preloaded_exception),
                        id,
                    ),
                )
            }
            if (dependantExtensionIds.isNotEmpty()) {
                throw Exception(
                    String.format(
                        application.getString(R.string.unable_to_uninstall_required_exception),
                        id,
                        dependantExtensionIds.joinToString(separator = "\n"),
                    ),
                )
            }
            // The paths are collected before the row is deleted, because these getters return null
            // once the extension is gone from the repository.
            val extensionDirectories =
                listOf(getExtensionInstalledPathById(id), getExtensionDataPathById(id), getExtensionCachePathById(id))
            // Runtimes are torn down before the rows and files they read are removed.
            killExtensionAndItsDepandentsById(id)
            daijishouExtensionRepository.deleteExtensionToPermissionPairsByExtensionId(id)
            daijishouExtensionRepository.deleteExtensionDependencies(
                *daijishouExtensionRepository.getExtensionDependenciesByRequirerExtensionIdStatically(id).toTypedArray(),
            )
            daijishouExtensionRepository.deleteExtension(extension)
            // Each directory is made writable first, because a finished install leaves the
            // installed directory read-only.
            extensionDirectories.forEach { directory ->
                File(directory!!).setWritable(true, false)
                File(directory).deleteRecursively()
            }
            logger.info(this, "Extension \"${extension.name}\" ($id) uninstalled.")
        }
    }

    /**
     * This function does not check if an extension exists in the database!
     */
    suspend fun createAndStartExtensionAndItsDependencies(id: String) {
    }

    suspend fun uninstallExtensionAndClearDependenciesById(id: String) {
        if (!isSupported()) return
    }

    /**
     * Returns null until onCreate has run and the asynchronously created manager runtime exists.
     * Runs on the manager dispatcher. The timestamped resource name gives each evaluation its own
     * name, and use closes the result value after it is turned into a string.
     */
    suspend fun evaluateJavaScript(script: String): String? {
        if (!isSupported() || !isCreated || !::extensionManagerV8Runtime.isInitialized) return null
        return withContext(extensionManagerDispatcher) {
            extensionManagerV8Runtime
                .getExecutor(script)
                .setResourceName("extension_manager_runtime_${System.currentTimeMillis()}")
                .execute<V8Value>()
                .use { result ->
                    result.toString()
                }
        }
    }

    /**
     * Removes the modules the manager runtime has compiled, so the next import compiles them again
     * from the source directory.
     */
    fun clearJavaScriptModules() {
        if (!::extensionManagerV8Runtime.isInitialized) return
        extensionManagerV8Runtime.removeV8Modules()
    }

    /**
     * Returns at once. Closing and recreating happen later on the dispatcher, and until then
     * callers still see the old runtime.
     */
    fun killAndRestartJavascriptRuntime() {
        lifecycleScope.launch(extensionManagerDispatcher) {
            if (::extensionManagerV8Runtime.isInitialized) extensionManagerV8Runtime.close()
            extensionManagerV8RuntimeRestartedCount += 1
            extensionManagerV8Runtime = createExtensionManagerV8Runtime("Extension Manager Runtime (Restarted: $extensionManagerV8RuntimeRestartedCount)")
        }
    }

    /**
     * Runs the file as an ES module. Daijishou file URIs are decoded to a plain path first. The
     * result is cast to a promise, the event loop is drained with await, and then a settled error
     * value is rethrown with its JavaScript stack, while any other value comes back as a string.
     */
    suspend fun evaluateJavaScriptFromFile(filePath: String): String? {
        if (!isSupported() || !isCreated || !::extensionManagerV8Runtime.isInitialized) return null
        return withContext(extensionManagerDispatcher) {
            val filePathDecoded =
                if (daijishouUriHandler.isDaijishouFileUri(filePath)) {
                    daijishouUriHandler.decodeFromDaijishouFileUri(filePath)
                } else {
                    filePath
                }.also {
                    logger.debug(this, it.toString())
                }
            val path = Paths.get(filePathDecoded)
            extensionManagerV8Runtime
                .getExecutor(path)
                .setModule(true)
                .setResourceName("extension_manager_runtime_${System.currentTimeMillis()}")
                .execute<V8Value>()
                .use { result ->
                    val promise = result as V8ValuePromise
                    extensionManagerV8Runtime.await()
                    promise.getResult<V8Value>().let {
                        if (it is V8ValueError) {
                            throw Exception(it.stack)
                        } else {
                            it.toString()
                        }
                    }
                }
        }
    }

    /**
     * Must be called on the main thread, since it drives LifecycleRegistry and registers a
     * LiveData observer. Paths are set before ensureExtensionDirectories reads them. The registry
     * reaches RESUMED before the observer is registered, so the observer is active from the start.
     * The first lifecycle pass targets RESUMED.
     */
    fun onCreate() {
        if (!isSupported()) return
        if (!isCreated) {
            logger.debug(this, "\"onCreate\" is called.")
            logger.debug(this, "Main thread id: ${Thread.currentThread().id}")
            managerV8RuntimeSourceDirectory =
                application.filesDir.toString() + "/$EXTENSION_DIRECTORY/$EXTENSION_MANAGER_RUNTIME_SUB_DIRECTORY/source"
            managerV8RuntimeFilesDirectory =
                application.filesDir.toString() + "/$EXTENSION_DIRECTORY/$EXTENSION_MANAGER_RUNTIME_SUB_DIRECTORY/files"
            managerV8RuntimeCacheDirectory =
                application.cacheDir.toString() + "/$EXTENSION_DIRECTORY/$EXTENSION_MANAGER_RUNTIME_SUB_DIRECTORY"
            managerV8RuntimeDatabasesDirectory =
                application.filesDir.toString() + "/$EXTENSION_DIRECTORY/$EXTENSION_MANAGER_RUNTIME_SUB_DIRECTORY/databases"
            managerV8RuntimePrimaryDatabaseFilePath = "$managerV8RuntimeDatabasesDirectory/runtime.db"
            daijishouUriHandler = application.daijishouUriHandler
            daijishouExtensionRepository = application.daijishouExtensionRepository
            extensionImplementationManager = application.extensionImplementationManager
            extensionManagerRuntimeAPIManager = ExtensionRuntimeAPIManager(application, this, null, null, null)
            extensionRepositoryManager = ExtensionRepositoryManager(application, this)
            ensureExtensionDirectories()

            // Created asynchronously on the dispatcher. A failure is logged and leaves the runtime
            // uninitialized, which makes the evaluate methods return null.
            lifecycleScope.launch(extensionManagerDispatcher) {
                try {
                    extensionManagerV8Runtime = createExtensionManagerV8Runtime("Extension Manager Runtime")
                } catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                }
            }

            isCreated = true

            extensionManagerLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            extensionManagerLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            extensionManagerLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

            extensionsLifecycleManager.initialize()
            // Sets the desired state to RESUMED. Any pass the observer ran before this one kept
            // the initial INITIALIZED target, which builds runtime objects but starts no V8
            // runtime.
            lifecycleScope.launch {
                extensionsLifecycleManager.onResume()
            }

            logger.debug(this, "Current state: ${extensionManagerLifecycleRegistry.currentState}")
        }
    }

    fun onStart() {
    }

    /**
     * Steps the target down one state per pass, from RESUMED to STARTED to CREATED to DESTROYED,
     * so every extension receives pause, stop and destroy in order. The manager runtime is closed
     * under the update mutex, and ON_DESTROY is sent last because it cancels lifecycleScope
     * itself.
     */
    fun onTerminate() {
        if (!isSupported()) return
        if (!isTerminated) {
            isTerminated = true

            logger.debug(this, "\"onTerminate\" is called.")
            logger.debug(this, "onTerminate, currentState: ${extensionManagerLifecycleRegistry.currentState}")
            lifecycleScope.launch(Dispatchers.Main) {
                logger.debug(this, "onTerminate coroutine launched.")
                extensionsLifecycleManager.onPause()
                logger.debug(this, "onTerminate paused.")
                extensionsLifecycleManager.onStop()
                logger.debug(this, "onTerminate stopped.")
                extensionsLifecycleManager.onDestroy()
                logger.debug(this, "onTerminate destroyed.")
                doExtensionsLifecyclesUpdateMutex.withLock {
                    if (::extensionManagerV8Runtime.isInitialized) v8HostInstance.closeV8Runtime(extensionManagerV8Runtime)
                }
                extensionManagerLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                extensionManagerLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                extensionManagerLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                logger.debug(this, "onTerminate finished.")
            }
        }
    }

    /**
     * The mutex covers only walking the map and launching the calls. Each runtime's onLowMemory
     * runs in its own coroutine after the lock is released, and the log line may be printed before
     * any of them run.
     */
    fun onLowMemory() {
        if (!isSupported()) return
        lifecycleScope.launch {
            doExtensionsLifecyclesUpdateMutex.withLock {
                extensionRuntimes.forEach { (_, extensionRuntime) ->
                    if (extensionRuntime.lifecycle.currentState >= Lifecycle.State.CREATED) {
                        lifecycleScope.launch(extensionManagerDispatcher) {
                            extensionRuntime.onLowMemory()
                        }
                    }
                }
            }
        }
        logger.debug(this, "\"onLowMemory\" is called.")
    }

    /**
     * Same pattern as onLowMemory, passing level through to every runtime that is at least
     * CREATED.
     */
    fun onTrimMemory(level: Int) {
        if (!isSupported()) return
        lifecycleScope.launch {
            doExtensionsLifecyclesUpdateMutex.withLock {
                extensionRuntimes.forEach { (_, extensionRuntime) ->
                    if (extensionRuntime.lifecycle.currentState >= Lifecycle.State.CREATED) {
                        lifecycleScope.launch(extensionManagerDispatcher) {
                            extensionRuntime.onTrimMemory(level)
                        }
                    }
                }
            }
        }
        logger.debug(this, "\"onTrimMemory\" is called.")
    }

    /**
     * This function returns whether daijishou currently supports the use of extensions.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun isSupported(): Boolean = true

    /**
     * One extension's runtime. Construction reads manifest.json from the installed directory and
     * builds the permission and API managers, and throws if the manifest is missing or invalid.
     * create, start, resume, pause, stop and destroy each check the registry state, call the
     * matching "_callOn…" function on the global "extension" object, then record the event on the
     * main thread.
     */
    inner class ExtensionRuntime(
        val id: String,
    ) : DaijishouLifecycleOwner {
        /**
         * True while an awaitWithTimeout loop is running. A second call during that time only
         * extends the deadline.
         */
        internal var isAwaiting = false

        internal var awaitJob: Job? = null
        private var awaitDispatcher: ExecutorCoroutineDispatcher? = null
        /**
         * Start of the current timeout window. Resetting it from a re-entrant await gives the
         * runtime another EXTENSION_EXECUTION_TIMEOUT_MS.
         */
        internal var awaitStart: Long = 0
        private var v8Runtime: NodeRuntime? = null

        val application = this@ExtensionManager.application

        var creationTime: Long = 0
            private set

        internal val lifecycleRegistry = LifecycleRegistry(this@ExtensionRuntime)

        /**
         * filesDir/extension/extensions/<id>, the same path getExtensionInstalledPathById builds.
         */
        private val extensionDirectory = File("${application.filesDir}/$EXTENSION_DIRECTORY/$INSTALLED_EXTENSIONS_SUBDIRECTORY/$id")

        val componentLabel = getComponentLabelByExtensionId(id)

        /**
         * Lazy, because it reads manifest, which is declared below it. It is first read when
         * extensionAuthorizationManager is built, after manifest exists. A lock file gives true
         * unless the manifest requests an exclusive permission, in which case the result is false.
         */
        private val isPreloaded by lazy {
            val installationLockerFile =
                File(
                    "$extensionDirectory/${ExtensionManager.EXTENSION_INSTALLATION_LOCKER_FILE}",
                )
            PRELOADED_EXCLUSIVE_PERMISSIONS.forEach {
                if (it.id in manifest.permissions) {
                    return@lazy false
                }
            }
            installationLockerFile.exists()
        }

        private val manifest =
            application.weakJson.decodeFromString(
                ExtensionManifestJson.serializer(),
                File("${extensionDirectory.absolutePath}/manifest.json").readText(),
            )

        val extensionAuthorizationManager = ExtensionAuthorizationManager(manifest, isPreloaded)

        val extensionSanitizerManager = ExtensionSanitizerManager(extensionAuthorizationManager)

        val extensionRuntimeAPIManager =
            ExtensionRuntimeAPIManager(
                application,
                this@ExtensionManager,
                manifest,
                this@ExtensionRuntime,
                extensionAuthorizationManager,
            )

        private var extensionV8ValueObject: V8ValueObject? = null

        private val apiLevel = manifest.apiLevel

        /**
         * Extensions holding RUN_AS_DAEMON keep their event loop polled on a dedicated thread
         * after create returns. Others drain it once.
         */
        internal val runInBackground = extensionAuthorizationManager.hasPermission(Permission.RUN_AS_DAEMON)

        /**
         * Cleared by destroy so that a daemon's polling loop exits. Set again at the start of each
         * new await.
         */
        internal val keepAwaiting = AtomicBoolean(true)

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry

        /**
         * @return True while the event loop of this ExtensionRuntime object is being awaited.
         */
        fun isRunningInBackground(): Boolean = isAwaiting

        /**
         * This function should only be called in coroutine context.
         */
        private suspend fun awaitWithTimeout(v8Runtime: V8Runtime) {
            if (isAwaiting) {
                awaitStart = System.currentTimeMillis()
                return
            }
            // Polls until destroy clears keepAwaiting, the runtime closes, or the window expires.
            // A non-daemon runtime leaves after its first await.
            val doAwait: suspend () -> Unit = {
                isAwaiting = true
                awaitStart = System.currentTimeMillis()
                while (keepAwaiting.get() && !v8Runtime.isClosed) {
                    if ((System.currentTimeMillis() - awaitStart) > EXTENSION_EXECUTION_TIMEOUT_MS) {
                        // Stop scripts that were not kept alive within the execution timeout.
                        v8Runtime.terminateExecution()
                        break
                    }
                    v8Runtime.await()
                    if (!runInBackground) {
                        break
                    }
                    delay(EXTENSION_AWAIT_DELAY_MS)
                }
                isAwaiting = false
            }
            keepAwaiting.set(true)
            if (runInBackground) {
                // The dedicated thread is created once and reused until closeV8Runtime closes it.
                if (awaitDispatcher == null) {
                    awaitDispatcher = newSingleThreadContext("Extension await dispatcher ($id)")
                }
                MainScope().launch(awaitDispatcher!!) {
                    doAwait()
                }
            } else {
                // Non-daemon runtimes drain on the shared dispatcher, and the caller suspends
                // until the drain finishes.
                withContext(extensionManagerDispatcher) {
                    doAwait()
                }
            }
        }

        /**
         * Should call this coroutine function with caution, as backed host will destroy the runtime after certain time.
         */
        suspend fun closeWithTimeout(v8Runtime: V8Runtime): Boolean =
            try {
                val closeJob =
                    lifecycleScope.launch(extensionManagerDispatcher) {
                        if (!v8Runtime.isClosed) {
                            v8Runtime.close()
                        }
                        extensionImplementationManager.removeImplementationsByExtensionsId(id)
                    }
                withTimeout(EXTENSION_EXECUTION_TIMEOUT_MS) {
                    closeJob.join()
                }
                true
            } catch (e: Exception) {
                v8Runtime.close(true) // Force to close the runtime. Normally this should never been called.
                false
            }

        /**
         * Setup order matters. Module resolution, console, converter and globals come first, then
         * the API objects, then the bootstrap, entry and postscript scripts. The event loop is
         * pumped without blocking until it reports no pending work, and a run past 4 s throws out
         * of create. Finally the global "extension" object is kept as the target of every
         * lifecycle call.
         */
        suspend fun createExtensionV8Runtime() {
            v8Runtime = v8HostInstance.createV8Runtime()
            this@ExtensionRuntime.v8Runtime!!.allowEval(true)
            // Imports resolve relative to the extension's installed directory, so one extension's
            // modules resolve inside its own folder.
            this@ExtensionRuntime.v8Runtime!!.setV8ModuleResolver { runtime, s, _ ->
                runtime.getExecutor(
                    Paths.get(
                        getExtensionInstalledPathById(id),
                        s,
                    ),
                ).compileV8Module()
            }
            ConsoleInterceptor(application, v8Runtime!!, componentLabel).register(v8Runtime!!.globalObject)
            this@ExtensionRuntime.v8Runtime!!.setConverter(JavetProxyConverter())
            // These globals hand the runtime's lifecycle owner, its coroutine scope and the
            // Dispatchers object to scripts, as proxies through the converter set just above.
            this@ExtensionRuntime.v8Runtime!!.globalObject.set("lifecycleOwner", this@ExtensionRuntime)
            this@ExtensionRuntime.v8Runtime!!.globalObject.set("lifecycleScope", lifecycleScope)
            this@ExtensionRuntime.v8Runtime!!.globalObject.set("Dispatchers", Dispatchers)

            extensionRuntimeAPIManager.registerExtensionV8RuntimeObjects(v8Runtime!!)
            extensionRuntimeAPIManager.runBootstrap(v8Runtime!!)
            extensionRuntimeAPIManager.runExtensionBootstrapAndEntry(v8Runtime!!)
            extensionRuntimeAPIManager.runPostscript(v8Runtime!!)
            extensionRuntimeAPIManager.runExtensionPostscript(v8Runtime!!)
            // Each pass returns at once, so the timeout can cancel between passes of the event loop.
            withTimeout(EXTENSION_EXECUTION_TIMEOUT_MS) {
                // RunNoWait returns after one pass, and the delay is a suspension point where
                // withTimeout can cancel.
                while (v8Runtime!!.await(V8AwaitMode.RunNoWait)) delay(EXTENSION_AWAIT_DELAY_MS)
            }
            extensionV8ValueObject = v8Runtime!!.globalObject.get<V8ValueObject>("extension")
            logger.debug(this@ExtensionManager, "Extension entry ($id) executed.")
        }

        /**
         * This function should only be called in coroutine context.
         */
        suspend fun create() {
            if (lifecycleRegistry.currentState > Lifecycle.State.INITIALIZED ||
                lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
            ) {
                throw IllegalStateException()
            }
            createExtensionV8Runtime()
            creationTime = System.currentTimeMillis()
            extensionV8ValueObject!!.invokeVoid("_callOnCreate", null)
            logger.debug(this@ExtensionRuntime, "Before await")
            awaitWithTimeout(v8Runtime!!)
            logger.debug(this@ExtensionRuntime, "After await")
            withContext(Dispatchers.Main) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }
        }

        /**
         * Throws when already STARTED or beyond, or DESTROYED. Unlike create, it does not await
         * the event loop after the callback.
         */
        suspend fun start() {
            if (lifecycleRegistry.currentState > Lifecycle.State.CREATED ||
                lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
            ) {
                throw IllegalStateException()
            }
            extensionV8ValueObject!!.invokeVoid("_callOnStart", null)
            withContext(Dispatchers.Main) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
        }

        /**
         * Throws when already RESUMED, or DESTROYED.
         */
        suspend fun resume() {
            if (lifecycleRegistry.currentState > Lifecycle.State.STARTED ||
                lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
            ) {
                throw IllegalStateException()
            }
            extensionV8ValueObject!!.invokeVoid("_callOnResume", null)
            withContext(Dispatchers.Main) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }

        /**
         * Await is not necessary for onPause to be called.
         */
        suspend fun pause() {
            if (this.lifecycleRegistry.currentState < Lifecycle.State.RESUMED) {
                throw IllegalStateException()
            }
            extensionV8ValueObject!!.invokeVoid("_callOnPause", null)
            this@ExtensionManager.logger.debug(this@ExtensionRuntime, "pause()")
            this@ExtensionManager.logger.debug(this@ExtensionRuntime, "pause(); await()")
            this@ExtensionManager.logger.debug(this@ExtensionRuntime, "pause(); await(); callVoid()")
            withContext(Dispatchers.Main) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }
            this@ExtensionManager.logger.debug(
                this@ExtensionRuntime,
                "pause(); await(); callVoid(); handleLifecycleEvent()",
            )
        }

        /**
         * Throws below STARTED, so a paused runtime at STARTED is accepted.
         */
        suspend fun stop() {
            if (this.lifecycleRegistry.currentState < Lifecycle.State.STARTED) {
                throw IllegalStateException()
            }
            extensionV8ValueObject!!.invokeVoid("_callOnStop", null)
            withContext(Dispatchers.Main) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }

        /**
         * Clearing keepAwaiting first lets a daemon loop exit. The loop is drained after the
         * callback and again after ON_DESTROY is dispatched, so work triggered by either gets a
         * chance to run before the runtime closes.
         */
        suspend fun destroy() {
            if (this.lifecycleRegistry.currentState < Lifecycle.State.CREATED) {
                throw IllegalStateException()
            }
            keepAwaiting.set(false)
            extensionV8ValueObject!!.invokeVoid("_callOnDestroy", null)
            v8Runtime!!.await()
            withContext(Dispatchers.Main) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
            v8Runtime!!.await()
            closeV8Runtime()
        }

        /**
         * The held "extension" object is closed before its runtime, since it is a reference into
         * that runtime. Afterwards the runtime, the value object and the await thread are all
         * cleared. A second call throws at v8Runtime!!.
         */
        suspend fun closeV8Runtime() {
            this@ExtensionManager.logger.debug(this@ExtensionRuntime, "closeV8Runtime")
            extensionV8ValueObject?.let {
                it.close()
            }
            this@ExtensionManager.extensionImplementationManager.removeImplementationsByExtensionsId(id)

            extensionV8ValueObject = null
            v8Runtime!!.let { v8Runtime ->
                v8Runtime.isStopping = true
                v8Runtime.close()
            }
            awaitJob = null
            awaitDispatcher?.close()
            awaitDispatcher = null
            v8Runtime = null
        }

        /**
         * After the callback, V8 is told memory is low, and the loop is drained so the extension's
         * reactions can run.
         */
        suspend fun onLowMemory() {
            if (lifecycle.currentState < Lifecycle.State.CREATED) {
                throw IllegalStateException()
            }
            extensionV8ValueObject!!.invokeVoid("_callOnLowMemory", null)
            v8Runtime!!.lowMemoryNotification()
            v8Runtime!!.await()
        }

        suspend fun onTrimMemory(level: Int) {
            if (lifecycle.currentState < Lifecycle.State.CREATED) {
                throw IllegalStateException()
            }
            extensionV8ValueObject!!.invokeVoid("_callOnTrimMemory", level)
            v8Runtime!!.await()
        }
    }

    /**
     * This class manages lifecycle and priority of extensions.
     */
    internal inner class ExtensionsLifecycleManager {
        var enabledExtensionIds: List<String> = emptyList()
        /**
         * Starts at INITIALIZED. A pass made with this target builds ExtensionRuntime objects but
         * creates no V8 runtime, because moveRuntimeTo only creates for CREATED or above.
         */
        var desiredLifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED

        // Keeps the enabled extension ids in sync and re-evaluates the lifecycles.
        private val extensionsObserver: (List<ExtensionEntity>) -> Unit = { extensions ->
            enabledExtensionIds = extensions.map { it.id }
            lifecycleScope.launch {
                // Passing null keeps the current target, so a change to the enabled list
                // re-evaluates runtimes without changing the target state.
                updateExtensionsLifecycles(null)
            }
        }

        /**
         * observe must be called on the main thread. Binding it to the manager stops the observer
         * when the manager reaches DESTROYED.
         */
        fun initialize() {
            daijishouExtensionRepository.getEnabledExtensions().observe(
                this@ExtensionManager,
                Observer(extensionsObserver),
            )
        }

        /**
         * Moves every extension runtime towards the desired lifecycle state; a null state keeps the current target.
         */
        suspend fun updateExtensionsLifecycles(desiredLifecycleState: Lifecycle.State?) {
            // The mutex is taken before switching to the dispatcher and held for the whole pass,
            // including the final hop to Main. A second update therefore waits until the first has
            // finished.
            doExtensionsLifecyclesUpdateMutex.withLock {
                withContext(extensionManagerDispatcher) {
                    if (desiredLifecycleState != null) {
                        this@ExtensionsLifecycleManager.desiredLifecycleState = desiredLifecycleState
                    }
                    // The target is read once, so every step in this pass uses the same state.
                    val targetState = this@ExtensionsLifecycleManager.desiredLifecycleState

                    // Moves a runtime step by step towards the given state.
                    suspend fun moveRuntimeTo(extensionRuntime: ExtensionRuntime, state: Lifecycle.State) {
                        // Each check sees the state left by the previous step. A single call can
                        // therefore go from RESUMED all the way to DESTROYED, or from INITIALIZED
                        // to RESUMED. If a step throws, the later steps are skipped.
                        if (extensionRuntime.lifecycle.currentState == Lifecycle.State.RESUMED && state < Lifecycle.State.RESUMED) {
                            extensionRuntime.pause()
                        }
                        if (extensionRuntime.lifecycle.currentState == Lifecycle.State.STARTED && state < Lifecycle.State.STARTED) {
                            extensionRuntime.stop()
                        }
                        if (extensionRuntime.lifecycle.currentState == Lifecycle.State.CREATED && state < Lifecycle.State.CREATED) {
                            extensionRuntime.destroy()
                        }
                        if (extensionRuntime.lifecycle.currentState == Lifecycle.State.INITIALIZED && state >= Lifecycle.State.CREATED) {
                            extensionRuntime.create()
                        }
                        if (extensionRuntime.lifecycle.currentState == Lifecycle.State.CREATED && state >= Lifecycle.State.STARTED) {
                            extensionRuntime.start()
                        }
                        if (extensionRuntime.lifecycle.currentState == Lifecycle.State.STARTED && state >= Lifecycle.State.RESUMED) {
                            extensionRuntime.resume()
                        }
                    }

                    // Tear down runtimes which are dead, disabled or scheduled to be destroyed.
                    for ((id, extensionRuntime) in extensionRuntimes.toList()) {
                        // Teardown comes before creation. A runtime is removed when the target is
                        // DESTROYED, when it is dead or pending destruction, or when it is no
                        // longer enabled.
                        if (targetState == Lifecycle.State.DESTROYED || id in deadExtensionIds ||
                            id in extensionsToBeDestroyed || id !in enabledExtensionIds
                        ) {
                            try {
                                moveRuntimeTo(extensionRuntime, Lifecycle.State.DESTROYED)
                            } catch (e: Exception) {
                                logger.debug(this@ExtensionManager, e.stackTraceToString())
                            }
                            // Removed even if destroy threw, so a broken runtime is never reused.
                            extensionRuntimes.remove(id)
                        }
                    }
                    // Moving pending ids into the dead set keeps the creation loop below from
                    // rebuilding what was just torn down.
                    deadExtensionIds.addAll(extensionsToBeDestroyed)
                    extensionsToBeDestroyed.clear()

                    if (targetState != Lifecycle.State.DESTROYED) {
                        for (id in enabledExtensionIds) {
                            // Dead ids and ids that already have a runtime are skipped, so each
                            // enabled extension has at most one runtime.
                            if (id in deadExtensionIds || extensionRuntimes.containsKey(id)) {
                                continue
                            }
                            try {
                                // A constructor failure, such as a missing manifest, marks the id
                                // dead instead of retrying on every pass.
                                extensionRuntimes[id] = ExtensionRuntime(id)
                            } catch (e: Exception) {
                                logger.debug(this@ExtensionManager, e.stackTraceToString())
                                deadExtensionIds.add(id)
                            }
                        }
                        // Provider pairs are fetched for every runtime, so providers are moved
                        // toward the target before the extensions that require them.
                        val dependencies =
                            extensionRuntimes.keys.flatMap {
                                daijishouExtensionRepository.getExtensionDependenciesByRequirerExtensionIdStatically(it)
                            }
                        for (extensionRuntime in getExtensionRuntimesSortedByDependenciesTopologically(
                            extensionRuntimes.values.toList(),
                            dependencies,
                        )) {
                            try {
                                moveRuntimeTo(extensionRuntime, targetState)
                            } catch (e: Exception) {
                                logger.debug(this@ExtensionManager, e.stackTraceToString())
                                // The failed runtime stays in the map. Because its id is now dead,
                                // the next pass tears it down.
                                deadExtensionIds.add(extensionRuntime.id)
                            }
                        }
                    }

                    // Set on Main because LiveData.setValue requires the main thread.
                    withContext(Dispatchers.Main) {
                        extensionRuntimesUpdateCounterLiveData.value = extensionRuntimesUpdateCounterLiveData.value!!.plus(1L)
                    }
                }
            }
        }

        suspend fun onCreate() {
            updateExtensionsLifecycles(Lifecycle.State.CREATED)
        }

        suspend fun onStart() {
            updateExtensionsLifecycles(Lifecycle.State.STARTED)
        }

        suspend fun onResume() {
            updateExtensionsLifecycles(Lifecycle.State.RESUMED)
        }

        /**
         * Mirrors Android's order: pausing drops the target to STARTED, stopping drops it to
         * CREATED, and destroying ends every runtime.
         */
        suspend fun onPause() {
            updateExtensionsLifecycles(Lifecycle.State.STARTED)
        }

        suspend fun onStop() {
            updateExtensionsLifecycles(Lifecycle.State.CREATED)
        }

        suspend fun onDestroy() {
            updateExtensionsLifecycles(Lifecycle.State.DESTROYED)
        }
    }
}
