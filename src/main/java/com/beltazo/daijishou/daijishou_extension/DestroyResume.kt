/*
 * Runs this extension runtime's destroy step from a suspending context and returns when done.
 */
package com.beltazo.daijishou.daijishou_extension

private suspend fun ExtensionManager.ExtensionRuntime.destroyResume() {
    destroy()
}
