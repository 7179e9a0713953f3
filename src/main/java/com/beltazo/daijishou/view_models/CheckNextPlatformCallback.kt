/*
 * Continues a per-platform update sequence: once a platform finishes updating, it logs that
 * platform's uniqueId and passes all the sequence state on to invokeSuspendCheckNextPlatform on
 * the IO dispatcher. The Ref boxes (index, updated count, previous index JSON) are shared between
 * steps, so each step sees the values the previous step left in them.
 */
package com.beltazo.daijishou.view_models

import androidx.lifecycle.viewModelScope
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformsIndexJson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Serves as a (PlatformEntity?) -> Unit callback, and the platform argument itself is never read.
 */
class CheckNextPlatformCallback(
    private val model: DaijishouSynchronizationModel,
    private val launchScope: CoroutineScope,
    private val platformUniqueId: String,
    private val coroutineExceptionHandler: CoroutineExceptionHandler,
    private val index: Ref.IntRef,
    private val platformsIndexJson: PlatformsIndexJson,
    private val platformUpdatedCount: Ref.IntRef,
    private val updateEveryPlatformThisCycle: Boolean,
    private val previousPlatformsIndexJson: Ref.ObjectRef<PlatformsIndexJson>,
    private val weakJson: Json,
    private val baseUri: String,
    private val callback: (Boolean) -> Unit,
) : (PlatformEntity?) -> Unit {
    override fun invoke(platform: PlatformEntity?) {
        model.application.logger.debug(
            launchScope,
            "Platform with uniqueId \"$platformUniqueId\" updated."
        )
        // Launched in viewModelScope rather than launchScope, so it is cancelled along with the
        // view model, and its failures go to coroutineExceptionHandler.
        model.viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            invokeSuspendCheckNextPlatform(
                index,
                platformsIndexJson,
                model,
                platformUpdatedCount,
                updateEveryPlatformThisCycle,
                previousPlatformsIndexJson,
                weakJson,
                baseUri,
                launchScope,
                callback,
                coroutineExceptionHandler,
            )
        }
    }
}
