/*
 * Private inline wrapper that only delegates to finishSynchronization on the receiving model.
 */
package com.beltazo.daijishou.view_models

private inline fun DaijishouSynchronizationModel.finishBackupSynchronizationSecond() {
    finishSynchronization()
}
