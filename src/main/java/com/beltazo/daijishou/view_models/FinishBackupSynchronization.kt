/*
 * Private inline wrapper whose only step is calling finishSynchronization on the receiving model.
 */
package com.beltazo.daijishou.view_models

private inline fun DaijishouSynchronizationModel.finishBackupSynchronization() {
    finishSynchronization()
}
