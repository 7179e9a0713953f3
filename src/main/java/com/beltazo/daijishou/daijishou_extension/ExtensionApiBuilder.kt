/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.beltazo.daijishou.daijishou_extension

class ExtensionApiBuilder() {
}
