/*
 * Base class for an extension runtime that keeps its lifecycle as an integer state. Each of
 * create, start, stop and destroy checks the current state before moving it, and throws
 * IllegalStateException on any other transition. Subclasses supply the api level and the id.
 */
package com.beltazo.daijishou.daijishou_extension

abstract class ExtensionRuntime {
    abstract val apiLevel: Int

    abstract val id: String

    /**
     * Lifecycle of an Extension Runtime:
     * Installed (1) --create--> Created (2) --start--> Started (3)
     * Started (3) --stop--> Created (2)
     * Created (2) --destroy--> Destroyed (99)
     * Any other transition throws an IllegalStateException.
     */
    companion object {
        const val NONE_LIFECYCLE = 0
        const val INSTALLED_LIFECYCLE = 1
        const val CREATED_LIFECYCLE = 2
        const val STARTED_LIFECYCLE = 3
        const val DESTROYED_LIFECYCLE = 99
    }
    /**
     * Starts at NONE_LIFECYCLE, not INSTALLED_LIFECYCLE, so create() throws until some caller sets
     * this public, unchecked property to INSTALLED_LIFECYCLE.
     */
    var lifecycleState = NONE_LIFECYCLE

    fun create() {
        if (lifecycleState != INSTALLED_LIFECYCLE) throw IllegalStateException()
        lifecycleState = CREATED_LIFECYCLE
    }

    fun start() {
        if (lifecycleState != CREATED_LIFECYCLE) throw IllegalStateException()
        lifecycleState = STARTED_LIFECYCLE
    }

    fun stop() {
        if (lifecycleState != STARTED_LIFECYCLE) throw IllegalStateException()
        lifecycleState = CREATED_LIFECYCLE
    }

    fun destroy() {
        // A started runtime must call stop() before destroy(). Once the state is 99, every
        // lifecycle method throws.
        if (lifecycleState != CREATED_LIFECYCLE) throw IllegalStateException()
        lifecycleState = DESTROYED_LIFECYCLE
    }
}
