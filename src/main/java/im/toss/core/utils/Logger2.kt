/*
 * Logging helpers; w writes a warning to the Android log under the caller's tag.
 */
package im.toss.core.utils

import android.util.Log

object Logger2 {
    private val TAG = this::class.java.simpleName

    enum class Severity {
        ERROR, WARNING, INFO
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun log(throwable: Throwable, extraData: Map<String, String?> = emptyMap(), formalSeverity: Severity = Severity.ERROR) {
    }
}
