/*
 * Kotlin base class that wraps a JavaScript implementation object held in V8. Construction reads
 * implementationId and binds an interceptor, which gives the script a notifyDescriptionUpdated
 * callback and a uniqueId property. getTitle, getDescription and init call into the script object.
 * After close releases the V8 object, init, on and close throw IllegalStateException. Subclasses
 * supply extensionId and validate.
 */
package com.beltazo.daijishou.daijishou_extension

import com.caoccao.javet.annotations.V8Function
import com.caoccao.javet.annotations.V8Property
import com.caoccao.javet.interfaces.IJavetAnonymous
import com.caoccao.javet.values.reference.V8ValueObject
import com.beltazo.daijishou.DaijishouApplication

@Suppress("unused")
abstract class Implementation(
    protected val application: DaijishouApplication,
    protected val implementationV8ValueObject: V8ValueObject
) {
    /**
     * Read once during construction; a missing or null property aborts construction with an
     * exception.
     */
    val implementationId: String = implementationV8ValueObject.getPropertyString("implementationId")
        ?: throw Exception("implementationId cannot be null.")

    /**
     * Built on each read; for example, extensionId "ext" with implementationId "s1" gives
     * "ext:s1".
     */
    val uniqueId: String
        get() = this.extensionId + ":" + implementationId

    abstract class Configuration(application: DaijishouApplication) {
        protected val logger: DaijishouApplication.WrappedLogger = application.logger

    }

    private var isClosed = false
    protected val logger = application.logger

    abstract val extensionId: String?

    abstract fun validate()

    fun getTitle(): String {
        return implementationV8ValueObject.invokeString("getTitle")
    }

    /**
     * Returns null instead of invoking when the script object has no own getDescription.
     */
    fun getDescription(): String? {
        return if (implementationV8ValueObject.hasOwnProperty("getDescription"))
            implementationV8ValueObject.invokeString("getDescription")
        else null
    }

    /**
     * The base version only enforces the closed check.
     */
    open fun on(event: String, config: Any?) {
        if (isClosed) {
            throw IllegalStateException()
        }
    }


    open fun init(config: Any?) {
        if (isClosed) {
            throw IllegalStateException()
        }
        implementationV8ValueObject.invokeVoid("init", config)
    }

    /**
     * A second call throws, because isClosed is set once the V8 object has been released.
     */
    open fun close() {
        if (isClosed) {
            throw IllegalStateException()
        }
        implementationV8ValueObject.close()
        isClosed = true
    }

    /**
     * Runs after implementationId is set, because Kotlin runs initializers in declaration order.
     */
    init {
        implementationV8ValueObject.bind(ImplementationInterceptor())
    }

    inner class ImplementationInterceptor : IJavetAnonymous {
        @V8Function(thisObjectRequired = true)
        fun notifyDescriptionUpdated(thisObject: V8ValueObject) {
            logger.debug(
                this,
                "notifyDescriptionUpdated, thisObject.implementationId: " + thisObject.getPropertyString(
                    "implementationId"
                )
            )
        }

        /**
         * Ignores thisObject and returns the Kotlin-side uniqueId, so the script sees the same
         * value.
         */
        @V8Property(name = "uniqueId", thisObjectRequired = true)
        fun getUniqueId(thisObject: V8ValueObject): String = this@Implementation.uniqueId
    }
}
