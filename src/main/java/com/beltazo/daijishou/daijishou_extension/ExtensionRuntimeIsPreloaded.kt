/*
 * Reports whether the runtime's extension, looked up by id in the repository, is preloaded; throws
 * when no extension matches.
 */
package com.beltazo.daijishou.daijishou_extension

internal class ExtensionRuntimeIsPreloaded(private val runtime: ExtensionManager.ExtensionRuntime) : () -> Boolean {
    override fun invoke() = runtime.application.daijishouExtensionRepository.getExtensionByIdStatically(runtime.id)!!.isPreloaded
}
