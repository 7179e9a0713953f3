/*
 * An exception whose message comes from its ExtensionManagerExceptionType.
 */
package com.beltazo.daijishou.daijishou_extension

class ExtensionManagerException(val type: ExtensionManagerExceptionType)
    : Exception(type.message)
