/*
 * Wraps a V8 object as an implementation and gives it a Configuration that ties a subtitle string
 * to an Android TextView. Reading the subtitle returns the view's current text right away. Writing
 * only schedules the change on the main dispatcher inside the lifecycle owner's scope, so a read
 * made just after a write can still return the old text. Closing logs a debug entry before passing
 * to the base class.
 */
package com.beltazo.daijishou.daijishou_extension.implementations

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.caoccao.javet.values.reference.V8ValueObject
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_extension.DaijishouLifecycleOwner
import com.beltazo.daijishou.daijishou_extension.Implementation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WidgetsSubtitleImplementation(
    application: DaijishouApplication,
    override val extensionId: String?,
    implementationV8ValueObject: V8ValueObject
): Implementation(application, implementationV8ValueObject) {
    /**
     * As an inner class, each Configuration keeps a reference to the WidgetsSubtitleImplementation
     * that created it.
     */
    inner class Configuration(
        val application: DaijishouApplication,
        val lifecycleOwner: DaijishouLifecycleOwner,
        val subtitleTextView: TextView
    ): Implementation.Configuration(application) {
        var subtitle: String?
            get() {
                // Returns null when the view holds no text. Otherwise it returns a String copy of
                // whatever CharSequence the view currently shows.
                return subtitleTextView.text?.toString()
            }
            set(value) {
                // The view may only be touched on the main thread
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // This runs only when the coroutine is dispatched. If the lifecycle scope has
                    // already been cancelled, the assignment never happens.
                    subtitleTextView.text = value
                }
            }
    }

    override fun init(config: Any?) {
        super.init(config)
    }

    fun getSubtitle(local: String): String {
        return ""
    }

    override fun close() {
        // The entry is logged before super.close, so it is written even if the base close throws.
        logger.debug(this, "close")
        super.close()
    }

    override fun validate() {

    }
}
