package com.beltazo.daijishou.activities

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

/**
 * The accessibility service MainActivity locks the screen through. It is connected only while the
 * user has enabled it in the system's accessibility settings.
 */
class DaijishouAccessibilityService : AccessibilityService() {
    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
    }

    override fun onUnbind(intent: Intent?): Boolean {
        instance = null
        return super.onUnbind(intent)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }

    companion object {
        var instance: DaijishouAccessibilityService? = null
            private set
    }
}
