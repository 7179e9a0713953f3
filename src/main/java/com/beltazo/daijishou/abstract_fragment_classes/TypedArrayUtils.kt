/*
 * Declares a class with no members in this package.
 */
package com.beltazo.daijishou.abstract_fragment_classes

class TypedArrayUtils {
}
