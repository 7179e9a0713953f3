/*
 * Shows a short toast with the platform-update count. The count is read from the shared counter
 * when invoke runs, so it includes every increment made before that call.
 */
package com.beltazo.daijishou.view_models

import android.widget.Toast
import com.beltazo.daijishou.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class PlatformsUpdatedToast(
    private val model: DaijishouSynchronizationModel,
    private val platformUpdatedCount: Ref.IntRef,
) {
    operator fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            model.application.applicationContext,
            String.format(
                model.application.getString(R.string.n_platforms_updated_format),
                platformUpdatedCount.element
            ),
            Toast.LENGTH_SHORT
        ).show()
    }
}
