// Stand-in for javet-sanitizer (com.caoccao.javet.sanitizer, not served by the registries here):
// checks JavaScript module code token by token against the options' keyword and identifier rules.
package com.caoccao.javet.sanitizer.checkers

import com.caoccao.javet.sanitizer.exceptions.JavetSanitizerException
import com.caoccao.javet.sanitizer.options.JavetSanitizerOptions

/**
 * Scans JavaScript module code with a hand-written tokenizer and checks the tokens one at a time,
 * with only the previous and next token as context. It rejects three things: keywords that the
 * options disable, disallowed identifiers (whether named directly or accessed through a quoted
 * string in brackets), and built-in objects that are declared, assigned, or incremented.
 * Javet-sanitizer itself parses the code into a swc4j syntax tree. This stub therefore lets
 * through any syntax its tokenizer can read, and reports an error only for unterminated literals,
 * unterminated comments or regular expressions, and bad identifier escapes.
 */
class JavetSanitizerModuleChecker(val options: JavetSanitizerOptions) {

    private class Token(val text: String, val kind: Kind, val line: Int)

    private enum class Kind { IDENTIFIER, STRING, NUMBER, PUNCTUATOR }

    private val operators = listOf(
        ">>>=", "...", "===", "!==", "**=", "<<=", ">>=", ">>>", "&&=", "||=", "??=",
        "=>", "==", "!=", "<=", ">=", "&&", "||", "??", "?.", "++", "--", "+=", "-=", "*=", "/=",
        "%=", "&=", "|=", "^=", "**", "<<", ">>"
    )
    private val assignments = setOf(
        "=", "+=", "-=", "*=", "/=", "%=", "**=", "<<=", ">>=", ">>>=", "&=", "|=", "^=", "&&=", "||=", "??=", "++", "--"
    )
    private val declarations = setOf("var", "let", "const", "function", "class")

    // After these a slash starts a regular expression, not a division
    private val regexPrefixWords = setOf(
        "return", "typeof", "instanceof", "in", "of", "new", "delete", "void", "throw", "case", "do", "else",
        "yield", "await"
    )

    /** Throws [JavetSanitizerException] at the first token that breaks a rule. */
    fun check(codeString: String) {
        val tokens = tokenize(codeString)
        val keywords = options.keywordEnabledMap
        for ((index, token) in tokens.withIndex()) {
            val previous = tokens.getOrNull(index - 1)
            val next = tokens.getOrNull(index + 1)
            val isMember = previous != null && (previous.text == "." || previous.text == "?.")
            when (token.kind) {
                Kind.IDENTIFIER -> {
                    if (!isMember && keywords[token.text] == false) {
                        throw JavetSanitizerException("Keyword ${token.text} is not allowed", token.line)
                    }
                    if (token.text in options.disallowedIdentifierSet) {
                        throw JavetSanitizerException("Identifier ${token.text} is not allowed", token.line)
                    }
                    if (!isMember && token.text in options.builtInObjectSet &&
                        ((previous != null && previous.kind == Kind.IDENTIFIER && previous.text in declarations) ||
                            (next != null && next.kind == Kind.PUNCTUATOR && next.text in assignments) ||
                            (previous != null && previous.kind == Kind.PUNCTUATOR && (previous.text == "++" || previous.text == "--")))
                    ) {
                        throw JavetSanitizerException("Built-in object ${token.text} cannot be declared or assigned", token.line)
                    }
                }
                Kind.STRING -> {
                    // obj["name"] is the same access as obj.name
                    if (previous?.text == "[" && token.text in options.disallowedIdentifierSet) {
                        throw JavetSanitizerException("Identifier ${token.text} is not allowed", token.line)
                    }
                }
                else -> {}
            }
        }
    }

    private fun tokenize(code: String): List<Token> {
        val tokens = ArrayList<Token>()
        // One entry per open brace: true when it closes a template substitution
        val braces = ArrayList<Boolean>()
        var line = 1
        var i = 0

        fun fail(message: String): Nothing = throw JavetSanitizerException(message, line)

        // Reads template text from i up to the closing backtick or the next substitution
        fun readTemplate() {
            while (true) {
                if (i >= code.length) fail("Unterminated template literal")
                val c = code[i]
                when {
                    c == '\\' -> i += 2
                    c == '`' -> { i++; return }
                    c == '$' && code.getOrNull(i + 1) == '{' -> { i += 2; braces.add(true); return }
                    else -> { if (c == '\n') line++; i++ }
                }
            }
        }

        while (i < code.length) {
            val c = code[i]
            when {
                c == '\n' -> { line++; i++ }
                c.isWhitespace() -> i++
                c == '/' && code.getOrNull(i + 1) == '/' -> {
                    while (i < code.length && code[i] != '\n') i++
                }
                c == '/' && code.getOrNull(i + 1) == '*' -> {
                    val end = code.indexOf("*/", i + 2)
                    if (end < 0) fail("Unterminated comment")
                    line += code.substring(i, end).count { it == '\n' }
                    i = end + 2
                }
                c == '"' || c == '\'' -> {
                    val value = StringBuilder()
                    i++
                    while (true) {
                        if (i >= code.length || code[i] == '\n') fail("Unterminated string literal")
                        val s = code[i]
                        if (s == c) break
                        if (s == '\\') {
                            value.append(code.getOrNull(i + 1) ?: fail("Unterminated string literal"))
                            i += 2
                        } else {
                            value.append(s)
                            i++
                        }
                    }
                    i++
                    tokens.add(Token(value.toString(), Kind.STRING, line))
                }
                c == '`' -> {
                    i++
                    readTemplate()
                    tokens.add(Token("`", Kind.STRING, line))
                }
                c == '/' && startsRegex(tokens.lastOrNull()) -> {
                    var inClass = false
                    i++
                    while (true) {
                        if (i >= code.length || code[i] == '\n') fail("Unterminated regular expression")
                        val r = code[i]
                        when {
                            r == '\\' -> i++
                            r == '[' -> inClass = true
                            r == ']' -> inClass = false
                            r == '/' && !inClass -> break
                        }
                        i++
                    }
                    i++
                    while (i < code.length && code[i].isLetter()) i++
                    tokens.add(Token("/regex/", Kind.STRING, line))
                }
                c.isDigit() || (c == '.' && code.getOrNull(i + 1)?.isDigit() == true) -> {
                    val start = i
                    while (i < code.length && (code[i].isLetterOrDigit() || code[i] == '.' || code[i] == '_')) i++
                    tokens.add(Token(code.substring(start, i), Kind.NUMBER, line))
                }
                Character.isJavaIdentifierStart(c) || c == '\\' -> {
                    // Unicode escapes are decoded, so \u0065val is eval
                    val name = StringBuilder()
                    while (i < code.length) {
                        val n = code[i]
                        if (n == '\\' && code.getOrNull(i + 1) == 'u') {
                            val braced = code.getOrNull(i + 2) == '{'
                            val end = if (braced) code.indexOf('}', i) else minOf(i + 6, code.length)
                            val codePoint = (if (end < 0) null else code.substring(if (braced) i + 3 else i + 2, end).toIntOrNull(16))
                                ?.takeIf { it in 0..0x10FFFF } ?: fail("Invalid escape in identifier")
                            name.appendCodePoint(codePoint)
                            i = if (braced) end + 1 else end
                        } else if (Character.isJavaIdentifierPart(n) && n != '\u0000' && n != '\\') {
                            name.append(n)
                            i++
                        } else {
                            break
                        }
                    }
                    if (name.isEmpty()) fail("Invalid character \\")
                    tokens.add(Token(name.toString(), Kind.IDENTIFIER, line))
                }
                c == '{' -> { braces.add(false); tokens.add(Token("{", Kind.PUNCTUATOR, line)); i++ }
                c == '}' -> {
                    i++
                    if (braces.removeLastOrNull() == true) {
                        readTemplate()
                    } else {
                        tokens.add(Token("}", Kind.PUNCTUATOR, line))
                    }
                }
                else -> {
                    val operator = operators.firstOrNull { code.startsWith(it, i) }
                        // "?." before a digit is a conditional and a number
                        ?.takeUnless { it == "?." && code.getOrNull(i + 2)?.isDigit() == true }
                        ?: c.toString()
                    tokens.add(Token(operator, Kind.PUNCTUATOR, line))
                    i += operator.length
                }
            }
        }
        return tokens
    }

    private fun startsRegex(previous: Token?): Boolean = when (previous?.kind) {
        null -> true
        Kind.IDENTIFIER -> previous.text in regexPrefixWords
        Kind.PUNCTUATOR -> previous.text != ")" && previous.text != "]" && previous.text != "}" &&
            previous.text != "++" && previous.text != "--"
        else -> false
    }
}
