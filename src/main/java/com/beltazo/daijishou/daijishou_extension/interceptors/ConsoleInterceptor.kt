/*
 * Sends JavaScript console calls from a V8 runtime to the application logger, tagging each entry
 * with fromComponent. Each override joins its arguments with the base class's concat and maps the
 * call to a log level. log and info both go to info, and debug and trace both go to debug. Trace
 * output is prefixed with "Trace:" and a line break, while warn and error use their matching
 * levels.
 */
package com.beltazo.daijishou.daijishou_extension.interceptors

import com.caoccao.javet.interception.logging.BaseJavetConsoleInterceptor
import com.caoccao.javet.interop.V8Runtime
import com.caoccao.javet.values.V8Value
import com.beltazo.daijishou.DaijishouApplication

class ConsoleInterceptor(
    application: DaijishouApplication,
    v8Runtime: V8Runtime,
    private val fromComponent: String = "DaijishouConsoleInterceptor"
): BaseJavetConsoleInterceptor(v8Runtime) {
    /**
     * The logger is captured once at construction, so all console calls share it.
     */
    private val logger = application.logger

    override fun consoleDebug(vararg v8Values: V8Value) {
        val message = concat(*v8Values)
        logger.debug(fromComponent, message)
    }

    override fun consoleError(vararg v8Values: V8Value) {
        val message = concat(*v8Values)
        logger.error(fromComponent, message)
    }

    override fun consoleInfo(vararg v8Values: V8Value) {
        val message = concat(*v8Values)
        logger.info(fromComponent, message)
    }

    override fun consoleLog(vararg v8Values: V8Value) {
        val message = concat(*v8Values)
        logger.info(fromComponent, message)
    }

    override fun consoleTrace(vararg v8Values: V8Value) {
        logger.debug(fromComponent, "Trace:\n" + concat(*v8Values))
    }

    override fun consoleWarn(vararg v8Values: V8Value) {
        val message = concat(*v8Values)
        logger.warn(fromComponent, message)
    }
}
