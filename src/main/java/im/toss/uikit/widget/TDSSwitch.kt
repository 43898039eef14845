/*
 * A SwitchCompat whose checked state can be changed from code without calling its checked-change
 * listener.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class TDSSwitch : SwitchCompat {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Changes the checked state without notifying the listener
    fun setCheckedState(checked: Boolean) {
        // The listener is detached only around the isChecked assignment; restoring it before that
        // line would report the change.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(mOnCheckedChangeListener)
    }

    // Kept so setCheckedState can restore it
    private var mOnCheckedChangeListener: OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Both super and the stored field get the listener, so later setCheckedState calls put
        // back the latest one, including null.
        super.setOnCheckedChangeListener(listener)
        this.mOnCheckedChangeListener = listener
    }
}
