package com.beltazo.daijishou.daijishou_extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.beltazo.daijishou.R
import com.beltazo.daijishou.repositories.DaijishouExtensionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Update extension lifecycles
 * It sorts the extensions according to their dependencies, and then manages the lifecycle of each extension
 * (create, start, resume, then pause, stop, destroy) towards the desired state.
 * It also checks if there is any unfulfilled dependencies.
 * @param desiredLifecycleState The desired state of extensions. When null, the lifecycle manager's current desired state is kept.
 */
internal class UpdateExtensionsLifecyclesAction(
    private val extensionManager: ExtensionManager,
    private val desiredLifecycleState: Lifecycle.State?,
    private val extensionsLifecycleManager: ExtensionManager.ExtensionsLifecycleManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            extensionManager.logger.debug(
                scope,
                "updateExtensionsLifecycles state: $desiredLifecycleState"
            )
            // A null argument falls back to the stored target, and the result is written back so
            // later calls passing null keep heading toward the same state.
            val state = desiredLifecycleState ?: extensionsLifecycleManager.desiredLifecycleState
            extensionsLifecycleManager.desiredLifecycleState = state
            val enabledExtensionIds = extensionsLifecycleManager.enabledExtensionIds
            val daijishouExtensionRepository: DaijishouExtensionRepository = extensionManager.daijishouExtensionRepository
            val enabledExtensionPairs = daijishouExtensionRepository.getExtensionDependenciesByRequirerExtensionIdsStatically(*enabledExtensionIds.toTypedArray())
            val dependencyExtensionIds = enabledExtensionPairs.map { it.providerExtensionId }
            val unfulfilledDependenciesExtensionId = dependencyExtensionIds.filter { !enabledExtensionIds.contains(it) }
            if (unfulfilledDependenciesExtensionId.isNotEmpty()){
                // Any provider that is not itself enabled aborts the whole update before any
                // runtime changes state. The outer catch only logs this, so nothing is created,
                // started or torn down. A provider needed by two requirers is listed twice, one id
                // per line.
                throw Exception(String.format(
                    extensionManager.application.getString(R.string.extensions_unable_to_create_unfulfilled_depedencies_format),
                    unfulfilledDependenciesExtensionId.joinToString("\n") { it }))
            }
            // Runtimes that are no longer enabled, already marked for destruction or dead take everything requiring them down too
            extensionManager.extensionRuntimes.keys.toList()
                .filter { !(enabledExtensionIds.contains(it) && !extensionManager.extensionsToBeDestroyed.contains(it) && !extensionManager.deadExtensionIds.contains(it)) }
                .forEach { extensionId ->
                    val requirerExtensionIds = daijishouExtensionRepository.getDeepRequirerDependenciesByProviderId(extensionId).map { it.extensionId }
                    // The requirers are both queued for destruction and marked dead. Being dead
                    // makes the create step below skip them, both now and on later calls, because
                    // the dead set is never cleared here.
                    extensionManager.extensionsToBeDestroyed.addAll(requirerExtensionIds)
                    extensionManager.deadExtensionIds.addAll(requirerExtensionIds)
                }
            //create
            if (state >= Lifecycle.State.CREATED) {
                val extensionRuntimeIds = extensionManager.extensionRuntimes.keys.toList()
                val extensionsToBeSkipped = mutableSetOf<String>()
                extensionsToBeSkipped.addAll(extensionManager.deadExtensionIds)
                extensionsToBeSkipped.addAll(extensionManager.extensionsToBeDestroyed)
                val enabledExtensionIdsToCreate = enabledExtensionIds.filter { !extensionRuntimeIds.contains(it) }
                // Sorting puts providers before their requirers. With A providing B and B
                // providing C, creation runs A, B, C, and the teardown steps reverse this to C, B,
                // A, so nothing outlives what it depends on.
                val extensionsToBeCreated = daijishouExtensionRepository.sortExtensionIdsByDependencies(*enabledExtensionIdsToCreate.toTypedArray())
                for (extensionId in extensionsToBeCreated) {
                    if (extensionsToBeSkipped.contains(extensionId)) continue
                    if (extensionManager.extensionRuntimes.filterKeys { it == extensionId }.isEmpty()) {
                        var e: ExtensionManager.ExtensionRuntime? = null
                        try {
                            // The runtime enters the map only after create() returns. A failed
                            // create therefore never leaves a half-built entry for the later steps
                            // to start.
                            e = extensionManager.ExtensionRuntime(extensionId)
                            e.create()
                            extensionManager.extensionRuntimes[extensionId] = e
                            // Listeners are notified on the main dispatcher, once for each runtime
                            // added.
                            withContext(Dispatchers.Main) {
                                extensionManager.notifyExtensionRuntimesChanged()
                            }
                        }catch (ex: Exception){
                            // e is still null when the constructor itself threw, so there is no
                            // runtime to close.
                            e?.closeV8Runtime()
                            // The failed extension and every extension that needs it, directly or
                            // indirectly, are marked dead. They are also skipped for the rest of
                            // this loop, so no requirer is created on top of a missing provider.
                            val extensionsToBeRemovedWhenFailed = daijishouExtensionRepository.getDeepRequirerDependenciesByProviderId(extensionId).map{it.extensionId}
                            extensionsToBeSkipped.addAll(extensionsToBeRemovedWhenFailed)
                            extensionManager.deadExtensionIds.add(extensionId)
                            extensionManager.deadExtensionIds.addAll(extensionsToBeRemovedWhenFailed)
                            extensionManager.logger.error(ExtensionManager.getComponentLabelByExtensionId(extensionId),"Extensions onCreate error:\n${ex.stackTraceToString()}")
                        }
                    }
                }
                // These ids are gathered only for the debug log below.
                val createdExtensionIds = extensionManager.extensionRuntimes.filter { (it.value as LifecycleOwner).lifecycle.currentState >= Lifecycle.State.CREATED }.keys.toList()
                extensionManager.logger.debug(extensionManager, "Enabled extensions: $enabledExtensionIds"+"\nDependencies: $dependencyExtensionIds"+"\nUnfulfilled dependencies: $unfulfilledDependenciesExtensionId"+"\nExtension runtimes: $extensionRuntimeIds"+"\nExtensions creations to be skipped: $extensionsToBeSkipped"+"\nExtensions to be created: $extensionsToBeCreated"+"\nExtensions created: $createdExtensionIds")
            }
            //start
            if (state >= Lifecycle.State.STARTED) {
                // Only runtimes sitting exactly at CREATED are started. Ones already STARTED or
                // RESUMED are left alone, so repeated calls do not start anything twice.
                val extensionIdsToStart =  extensionManager.extensionRuntimes.filter {(it.value as LifecycleOwner).lifecycle.currentState == Lifecycle.State.CREATED }.keys.toList()
                val extensionsToBeSkipped = mutableSetOf<String>()
                val extensionsToBeStarted = daijishouExtensionRepository.sortExtensionIdsByDependencies(*extensionIdsToStart.toTypedArray())
                for(extensionId in extensionsToBeStarted) {
                    if (extensionsToBeSkipped.contains(extensionId)) continue
                    try{
                        // The id was read from the map's keys just above, so the entry is present.
                        extensionManager.extensionRuntimes[extensionId]!!.start()
                    }catch (ex: Exception){
                        // Unlike a create failure, the requirers are skipped only for this pass
                        // and are not marked dead, so a later call tries to start them again.
                        val extensionsToBeRemovedWhenFailed = daijishouExtensionRepository.getDeepRequirerDependenciesByProviderId(extensionId).map{it.extensionId}
                        extensionsToBeSkipped.addAll(extensionsToBeRemovedWhenFailed)
                        extensionManager.logger.error(ExtensionManager.getComponentLabelByExtensionId(extensionId), "Extensions onStart error:\n${ex.stackTraceToString()}")
                    }
                }
                val startedExtensionIds = extensionManager.extensionRuntimes.filter { (it.value as LifecycleOwner).lifecycle.currentState >= Lifecycle.State.STARTED }.keys.toList()
                extensionManager.logger.debug(extensionManager, "Extensions start to be skipped: $extensionsToBeSkipped"+"\nExtensions to be started: $extensionsToBeStarted"+"\nExtensions started: $startedExtensionIds")
            }
            //resume
            if (state >= Lifecycle.State.RESUMED) {
                val extensionIdsToResume = extensionManager.extensionRuntimes.filter { (it.value as LifecycleOwner).lifecycle.currentState == Lifecycle.State.STARTED }.keys.toList()
                val extensionsToBeSkipped = mutableSetOf<String>()
                val extensionsToBeResumed = daijishouExtensionRepository.sortExtensionIdsByDependencies(*extensionIdsToResume.toTypedArray())
                for(extensionId in extensionsToBeResumed) {
                    if (extensionsToBeSkipped.contains(extensionId)) continue
                    try{
                        extensionManager.extensionRuntimes[extensionId]!!.resume()
                    }catch (ex: Exception){
                        val extensionsToBeRemovedWhenFailed = daijishouExtensionRepository.getDeepRequirerDependenciesByProviderId(extensionId).map{it.extensionId}
                        extensionsToBeSkipped.addAll(extensionsToBeRemovedWhenFailed)
                        extensionManager.logger.error(ExtensionManager.getComponentLabelByExtensionId(extensionId), "Extensions onResume error:\n${ex.stackTraceToString()}")
                    }
                }
                val resumedExtensionIds = extensionManager.extensionRuntimes.filter { (it.value as LifecycleOwner).lifecycle.currentState >= Lifecycle.State.RESUMED }.keys.toList()
                extensionManager.logger.debug(extensionManager, "Extensions resume to be skipped: $extensionsToBeSkipped"+"\nExtensions to be resumed: $extensionsToBeResumed"+"\nExtensions resumed: $resumedExtensionIds")
            }
            //pause
            if (!(extensionManager.extensionsToBeDestroyed.isEmpty() && state >= Lifecycle.State.RESUMED)) {
                // When the target is below RESUMED, every resumed runtime is paused. Otherwise
                // only the runtimes queued for destruction are paused.
                val shouldPauseAll = state < Lifecycle.State.RESUMED
                val allLoadedExtensionsUnsorted = extensionManager.extensionRuntimes.keys.toList()
                val resumedExtensionsUnsorted = extensionManager.extensionRuntimes.filter { shouldPauseAll && (it.value as LifecycleOwner).lifecycle.currentState == Lifecycle.State.RESUMED }.keys.toList()
                // The order is reversed so requirers pause before the providers they use.
                val sortedResumedExtensionIdsToPause = if (shouldPauseAll) daijishouExtensionRepository.sortExtensionIdsByDependencies(*resumedExtensionsUnsorted.toTypedArray()).reversed()
                else  daijishouExtensionRepository.sortExtensionIdsByDependencies(*allLoadedExtensionsUnsorted.filter { extensionManager.extensionsToBeDestroyed.contains(it) && !resumedExtensionsUnsorted.contains(it) }.toTypedArray()).reversed()
                val extensionsToBeSkipped = mutableListOf<String>()
                for(extensionId in sortedResumedExtensionIdsToPause) {
                    if (extensionsToBeSkipped.contains(extensionId)) continue
                    try{
                        extensionManager.logger.debug(extensionManager, "id: $extensionId")
                        extensionManager.extensionRuntimes[extensionId]!!.pause()
                    }catch (ex: Exception){
                        // A pause failure is only logged. The remaining runtimes are still paused.
                        extensionManager.logger.error(ExtensionManager.getComponentLabelByExtensionId(extensionId), "Extensions onPause error:\n${ex.stackTraceToString()}")
                    }
                }
                val pausedExtensionIds = extensionManager.extensionRuntimes.filter { (it.value as LifecycleOwner).lifecycle.currentState <= Lifecycle.State.STARTED }.keys.toList()
                extensionManager.logger.debug(extensionManager, "Extensions pause to be skipped: $extensionsToBeSkipped"+"\nExtensions to be paused: $sortedResumedExtensionIdsToPause"+"\nExtensions paused: $pausedExtensionIds")
            }
            //stop
            if (!(extensionManager.extensionsToBeDestroyed.isEmpty() && state >= Lifecycle.State.STARTED)) {
                val shouldStopAll = state < Lifecycle.State.STARTED
                val allLoadedExtensionsUnsorted = extensionManager.extensionRuntimes.keys.toList()
                val startedExtensionsUnsorted = extensionManager.extensionRuntimes.filter { shouldStopAll && (it.value as LifecycleOwner).lifecycle.currentState == Lifecycle.State.STARTED }.keys.toList()
                val sortedLoadedExtensionIdsToStop = if (shouldStopAll) daijishouExtensionRepository.sortExtensionIdsByDependencies(*startedExtensionsUnsorted.toTypedArray()).reversed()
                else daijishouExtensionRepository.sortExtensionIdsByDependencies(*allLoadedExtensionsUnsorted.filter { extensionManager.extensionsToBeDestroyed.contains(it) && !startedExtensionsUnsorted.contains(it) }.toTypedArray()).reversed()
                val extensionsToBeSkipped = mutableListOf<String>()
                for(extensionId in sortedLoadedExtensionIdsToStop) {
                    if (extensionsToBeSkipped.contains(extensionId)) continue
                    try{
                        extensionManager.extensionRuntimes[extensionId]!!.stop()
                    }catch (ex: Exception){
                        extensionManager.logger.error(ExtensionManager.getComponentLabelByExtensionId(extensionId), "Extensions onStop error:\n${ex.stackTraceToString()}")
                    }
                }
                val stoppedExtensionIds = extensionManager.extensionRuntimes.filter { (it.value as LifecycleOwner).lifecycle.currentState <= Lifecycle.State.CREATED }.keys.toList()
                extensionManager.logger.debug(extensionManager, "Extensions stop to be skipped: $extensionsToBeSkipped"+"\nExtensions to be stopped: $sortedLoadedExtensionIdsToStop"+"\nExtensions stopped: $stoppedExtensionIds")
            }

            //destroy
            if (!(extensionManager.extensionsToBeDestroyed.isEmpty() && state != Lifecycle.State.DESTROYED)) {
                // DESTROYED or INITIALIZED as the target tears down every runtime at CREATED. Any
                // other target only destroys the runtimes that are queued.
                val shouldDestroyAll = state < Lifecycle.State.CREATED
                val allLoadedExtensionsUnsorted = extensionManager.extensionRuntimes.keys.toList()
                val createdExtensionsUnsorted = extensionManager.extensionRuntimes.filter { shouldDestroyAll && (it.value as LifecycleOwner).lifecycle.currentState == Lifecycle.State.CREATED }.keys.toList()
                val sortedLoadedExtensionIdsToDestroy = if (shouldDestroyAll) daijishouExtensionRepository.sortExtensionIdsByDependencies(*createdExtensionsUnsorted.toTypedArray()).reversed()
                else daijishouExtensionRepository.sortExtensionIdsByDependencies(*allLoadedExtensionsUnsorted.filter { extensionManager.extensionsToBeDestroyed.contains(it) && !createdExtensionsUnsorted.contains(it) }.toTypedArray()).reversed()
                val extensionsToBeSkipped = mutableListOf<String>()
                val destroyedExtensionIds = mutableListOf<String>()
                for(extensionId in sortedLoadedExtensionIdsToDestroy) {
                    if (extensionsToBeSkipped.contains(extensionId)) continue
                    try{
                        extensionManager.extensionRuntimes[extensionId]!!.destroy()
                        // The entry leaves the map and the destroy queue only after destroy()
                        // succeeds. A runtime whose destroy throws stays in both, so a later call
                        // tries it again.
                        extensionManager.extensionRuntimes.remove(extensionId)
                        extensionManager.extensionsToBeDestroyed.remove(extensionId)
                        destroyedExtensionIds.add(extensionId)
                        withContext(Dispatchers.Main) {
                            // Listeners are notified on the main dispatcher after each removal,
                            // not once per pass.
                            extensionManager.notifyExtensionRuntimesChanged()
                        }
                    }catch (ex: Exception){
                        extensionManager.logger.error(ExtensionManager.getComponentLabelByExtensionId(extensionId), "Extensions onDestroy error:\n${ex.stackTraceToString()}")
                    }
                }
                extensionManager.logger.debug(extensionManager, "Extensions destroy to be skipped: $extensionsToBeSkipped"+"\nExtensions to be destroyed: $sortedLoadedExtensionIdsToDestroy"+"\nExtensions destroyed: $destroyedExtensionIds")
            }
        }catch (ex: Exception){
            // Failures that escape the steps above, including unfulfilled dependencies, are logged
            // and not rethrown. The caller cannot tell that the update stopped partway.
            extensionManager.logger.error(extensionManager, ex.stackTraceToString())
        }
    }
}
