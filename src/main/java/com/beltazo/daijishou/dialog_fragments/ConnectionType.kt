package com.beltazo.daijishou.dialog_fragments

/**
 * Networks on which a preview video may start by itself, stored as an Int preference.
 */
object ConnectionType {
    const val Wi_Fi_AND_CELL = 1
}
