/*
 * Returns the result of await on the given Node runtime, callable from a coroutine scope.
 */
package com.beltazo.daijishou.daijishou_extension

import com.caoccao.javet.interop.NodeRuntime

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.createExtensionV8RuntimeAwait(v8Runtime: NodeRuntime) =
    v8Runtime.await()
