/*
 * Wraps a base context without overriding anything, so every call goes straight to it.
 */
package com.beltazo.daijishou.activities

import android.content.Context
import android.content.ContextWrapper

class ScaledContextWrapper(base: Context): ContextWrapper(base) {
    companion object
}
