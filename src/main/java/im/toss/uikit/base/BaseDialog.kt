/*
 * Dialog that sends a screen view to the tracker each time it starts. It reports screen id -1 and
 * an empty name unless a subclass overrides them.
 */
package im.toss.uikit.base

import android.content.Context
import androidx.annotation.StyleRes
import android.app.Dialog
import im.toss.uikit.tracking.TrackableScreen

/**
 * Dialog that reports a screen view each time it starts.
 */
open class BaseDialog(context: Context, @StyleRes theme: Int) : Dialog(context, theme), TrackableScreen {

    override fun getScreenId(): Long = UNDEFINED_SCHEMA_ID

    override fun getScreenName(): String = ""

    override fun onStart() {
        super.onStart()
        onTrackView(true)
    }

    companion object {
        const val UNDEFINED_SCHEMA_ID = -1L
    }
}
