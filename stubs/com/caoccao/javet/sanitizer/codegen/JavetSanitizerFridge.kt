// Stand-in for javet-sanitizer (com.caoccao.javet.sanitizer, not served by the registries here):
// writes the JavaScript that deletes and freezes the globals the options name.
package com.caoccao.javet.sanitizer.codegen

import com.caoccao.javet.sanitizer.options.JavetSanitizerOptions

object JavetSanitizerFridge {
    fun generate(options: JavetSanitizerOptions): String = buildString {
        for (identifier in options.toBeDeletedIdentifierList) {
            append("delete globalThis[").append(quote(identifier)).append("];\n")
        }
        for (identifier in options.toBeFrozenIdentifierList) {
            val target = "globalThis[" + quote(identifier) + "]"
            append("if (").append(target).append(" != null) {\n")
            append("  if (").append(target).append(".prototype) Object.freeze(").append(target).append(".prototype);\n")
            append("  Object.freeze(").append(target).append(");\n")
            append("}\n")
        }
    }

    private fun quote(text: String): String =
        "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
}
