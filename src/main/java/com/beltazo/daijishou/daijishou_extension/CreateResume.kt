/*
 * Runs this extension runtime's create step from a suspending context and returns when done.
 */
package com.beltazo.daijishou.daijishou_extension

private suspend fun ExtensionManager.ExtensionRuntime.createResume() {
    create()
}
