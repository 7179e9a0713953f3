// Stand-in for javet-sanitizer (com.caoccao.javet.sanitizer, not served by the registries here):
// the rules the checker enforces and the fridge applies; sealed options can no longer change.
package com.caoccao.javet.sanitizer.options

import java.util.Collections

class JavetSanitizerOptions private constructor() {
    companion object {
        private val standardBuiltInObjects = listOf(
            "Array", "ArrayBuffer", "BigInt", "Boolean", "DataView", "Date", "Error", "Function", "JSON",
            "Map", "Math", "Number", "Object", "Promise", "Proxy", "Reflect", "RegExp", "Set", "String",
            "Symbol", "WeakMap", "WeakSet"
        )

        /** Built-in objects may not be redefined and get frozen, eval is refused, no keyword is enabled. */
        val Default: JavetSanitizerOptions = JavetSanitizerOptions().apply {
            builtInObjectSet.addAll(standardBuiltInObjects)
            disallowedIdentifierSet.add("eval")
            toBeFrozenIdentifierList.addAll(standardBuiltInObjects)
        }.seal()
    }

    var isSealed = false
        private set

    /** Identifiers the checked code may not declare or assign. */
    var builtInObjectSet: MutableSet<String> = LinkedHashSet()
        private set

    /** Identifiers the checked code may not use at all. */
    var disallowedIdentifierSet: MutableSet<String> = LinkedHashSet()
        private set

    /** Globals the fridge deletes. */
    var toBeDeletedIdentifierList: MutableList<String> = ArrayList()
        private set

    /** Globals the fridge freezes. */
    var toBeFrozenIdentifierList: MutableList<String> = ArrayList()
        private set

    var keywordAsyncEnabled = false
        set(value) { field = mutable(value) }
    var keywordAwaitEnabled = false
        set(value) { field = mutable(value) }
    var keywordDebuggerEnabled = false
        set(value) { field = mutable(value) }
    var keywordExportEnabled = false
        set(value) { field = mutable(value) }
    var keywordImportEnabled = false
        set(value) { field = mutable(value) }
    var keywordVarEnabled = false
        set(value) { field = mutable(value) }
    var keywordWithEnabled = false
        set(value) { field = mutable(value) }
    var keywordYieldEnabled = false
        set(value) { field = mutable(value) }

    /** The keywords of the checked code and whether each is allowed. */
    val keywordEnabledMap: Map<String, Boolean>
        get() = mapOf(
            "async" to keywordAsyncEnabled, "await" to keywordAwaitEnabled,
            "debugger" to keywordDebuggerEnabled, "export" to keywordExportEnabled,
            "import" to keywordImportEnabled, "var" to keywordVarEnabled,
            "with" to keywordWithEnabled, "yield" to keywordYieldEnabled
        )

    private fun <T> mutable(value: T): T {
        check(!isSealed) { "The sanitizer options are sealed" }
        return value
    }

    /** An unsealed copy. */
    fun toClone(): JavetSanitizerOptions = JavetSanitizerOptions().also {
        it.builtInObjectSet.addAll(builtInObjectSet)
        it.disallowedIdentifierSet.addAll(disallowedIdentifierSet)
        it.toBeDeletedIdentifierList.addAll(toBeDeletedIdentifierList)
        it.toBeFrozenIdentifierList.addAll(toBeFrozenIdentifierList)
        it.keywordAsyncEnabled = keywordAsyncEnabled
        it.keywordAwaitEnabled = keywordAwaitEnabled
        it.keywordDebuggerEnabled = keywordDebuggerEnabled
        it.keywordExportEnabled = keywordExportEnabled
        it.keywordImportEnabled = keywordImportEnabled
        it.keywordVarEnabled = keywordVarEnabled
        it.keywordWithEnabled = keywordWithEnabled
        it.keywordYieldEnabled = keywordYieldEnabled
    }

    fun seal(): JavetSanitizerOptions {
        if (!isSealed) {
            builtInObjectSet = Collections.unmodifiableSet(builtInObjectSet)
            disallowedIdentifierSet = Collections.unmodifiableSet(disallowedIdentifierSet)
            toBeDeletedIdentifierList = Collections.unmodifiableList(toBeDeletedIdentifierList)
            toBeFrozenIdentifierList = Collections.unmodifiableList(toBeFrozenIdentifierList)
            isSealed = true
        }
        return this
    }
}
