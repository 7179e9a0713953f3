/*
 * Builds Javet sanitizer rules once per instance and checks extension script code against them.
 * The constructor starts from a copy of Javet's default options and replaces the built-in objects
 * and disallowed identifiers. It disallows the chmod and chown family, and disallows the
 * networking modules unless INTERNET is granted. It seals the options before creating the module
 * checker, so check and sanitizerFridgeCode both work from these fixed rules.
 */
package com.beltazo.daijishou.daijishou_extension

import com.caoccao.javet.sanitizer.checkers.JavetSanitizerModuleChecker
import com.caoccao.javet.sanitizer.codegen.JavetSanitizerFridge
import com.caoccao.javet.sanitizer.options.JavetSanitizerOptions

class ExtensionSanitizerManager(private val permissionManager: ExtensionAuthorizationManager) {
    /**
     * A clone, so the edits in init leave Javet's shared default options unchanged.
     */
    private val sanitizerOptions: JavetSanitizerOptions = JavetSanitizerOptions.Default.toClone()
    private val sanitizerChecker: JavetSanitizerModuleChecker

    /**
     * Regenerated from the sealed options on every read rather than cached.
     */
    val sanitizerFridgeCode: String
        get() = JavetSanitizerFridge.generate(sanitizerOptions)

    fun check(codeString: String) {
        sanitizerChecker.check(codeString)
    }

    init {
        // Clearing first means only the objects added here count as built-ins, not Javet's
        // defaults.
        sanitizerOptions.builtInObjectSet.clear()
        sanitizerOptions.builtInObjectSet.add("child_process")

        sanitizerOptions.disallowedIdentifierSet.clear()
        sanitizerOptions.disallowedIdentifierSet.add("chmodSync")
        sanitizerOptions.disallowedIdentifierSet.add("chmod")
        sanitizerOptions.disallowedIdentifierSet.add("fchmod")
        sanitizerOptions.disallowedIdentifierSet.add("fchmodSync")
        sanitizerOptions.disallowedIdentifierSet.add("lchmod")
        sanitizerOptions.disallowedIdentifierSet.add("lchmodSync")
        sanitizerOptions.disallowedIdentifierSet.add("chown")
        sanitizerOptions.disallowedIdentifierSet.add("chownSync")
        sanitizerOptions.disallowedIdentifierSet.add("fchown")
        sanitizerOptions.disallowedIdentifierSet.add("fchownSync")
        sanitizerOptions.disallowedIdentifierSet.add("lchown")
        sanitizerOptions.disallowedIdentifierSet.add("lchownSync")

        // With both lists empty, the generated fridge code deletes and freezes nothing.
        sanitizerOptions.toBeDeletedIdentifierList.clear()
        sanitizerOptions.toBeFrozenIdentifierList.clear()

        sanitizerOptions.builtInObjectSet.add("extensionSanitizerManager")

        // Permissions are read only here, so a later grant or revoke has no effect on this
        // instance.
        val debugAllowed = permissionManager.hasPermission(Permission.DEBUG)

        if (!permissionManager.hasPermission(Permission.INTERNET)) {
            sanitizerOptions.disallowedIdentifierSet.add("net")
            sanitizerOptions.disallowedIdentifierSet.add("http")
            sanitizerOptions.disallowedIdentifierSet.add("http2")
            sanitizerOptions.disallowedIdentifierSet.add("http3")
        }


        sanitizerOptions.keywordAsyncEnabled = true
        sanitizerOptions.keywordAwaitEnabled = true
        // The debugger keyword is accepted only with the DEBUG permission; the other keywords
        // listed are always enabled.
        sanitizerOptions.keywordDebuggerEnabled = debugAllowed
        sanitizerOptions.keywordExportEnabled = true
        sanitizerOptions.keywordImportEnabled = true
        sanitizerOptions.keywordVarEnabled = true
        sanitizerOptions.keywordWithEnabled = true
        sanitizerOptions.keywordYieldEnabled = true

        // Sealing must follow every edit above and come before the checker is built from these
        // options.
        sanitizerOptions.seal()

        sanitizerChecker = JavetSanitizerModuleChecker(sanitizerOptions)
    }
}
