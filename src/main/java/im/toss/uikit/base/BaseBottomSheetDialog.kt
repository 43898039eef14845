/*
 * A bottom sheet dialog base that reports a screen view to tracking each time it starts. The
 * report names the launching screen as its parent. Both constructors store the passed context,
 * because only that context is checked for being a TrackableScreen.
 */
package im.toss.uikit.base

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import im.toss.core.R
import im.toss.core.tracker.TrackState
import im.toss.uikit.tracking.TrackableScreen

open class BaseBottomSheetDialog : BottomSheetDialog, TrackableScreen {

    private val originContext: Context

    constructor(context: Context, @StyleRes theme: Int = R.style.BottomSheetDialog) : super(context, theme) {
        originContext = context
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener? = null) : super(context, cancelable, cancelListener) {
        originContext = context
    }

    /**
     * Subclasses that do not override report id -1 and an empty name.
     */
    override fun getScreenId(): Long = UNDEFINED_SCHEMA_ID

    override fun getScreenName(): String = ""

    override fun onPrepareTrackViewParams(trackParams: MutableMap<String, Any?>) {
        // parent_screen is the launching context's screen name, and an empty name falls back to
        // the current TrackState state. A context that is not a TrackableScreen gives null.
        super.onPrepareTrackViewParams(trackParams)

        // 클래스명 대신 context 사용
        trackParams["parent_screen"] = (originContext as? TrackableScreen)?.screenName?.let { if (it.isEmpty()) TrackState.current?.state else it }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so every start of the dialog, re-shows included, sends a view
        // event.
        onTrackView(true)
    }

    companion object {
        const val UNDEFINED_SCHEMA_ID = -1L
    }
}
