// Stand-in for javet-sanitizer (com.caoccao.javet.sanitizer, not served by the registries here):
// thrown when checked code breaks a rule of the options.
package com.caoccao.javet.sanitizer.exceptions

class JavetSanitizerException(message: String, val line: Int) : Exception("$message (line $line)")
