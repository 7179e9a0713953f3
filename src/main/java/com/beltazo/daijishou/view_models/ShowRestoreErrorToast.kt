/*
 * Shows the exception's message as a short toast, using the model's daijishouApplication as
 * context.
 */
package com.beltazo.daijishou.view_models

import android.widget.Toast

private fun DaijishouSynchronizationModel.showRestoreErrorToast(e: Exception) {
    Toast.makeText(daijishouApplication, e.message, Toast.LENGTH_SHORT).show()
}
