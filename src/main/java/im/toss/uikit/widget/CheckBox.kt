/*
 * Check box whose button drawable is rebuilt by applyLook every time the type or size changes. The
 * drawable is a state list: a filled square or circle when checked, and a light grey one when not.
 * The class remembers its listener so that setCheckedState can change the state silently by
 * detaching the listener and then reattaching it.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette

/**
 * The kit's check box: a square (PRIMARY) or round mark, blue when checked (grey for SECONDARY),
 * light grey when not. Written from its callers (list rows, timeline rows, agreement rows, dsl).
 */
class CheckBox : AppCompatCheckBox {
    enum class Type { PRIMARY, CIRCLE_SMALL_PRIMARY, CIRCLE_BIG_PRIMARY, CIRCLE_BIG_SECONDARY }
    enum class Size(val dp: Float) { SMALL(20F), BIG(24F) }

    private var type = Type.PRIMARY
    private var size = Size.BIG
    private var listener: OnCheckedChangeListener? = null

    constructor(context: Context) : super(context) { applyLook() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { applyLook() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { applyLook() }

    fun setType(type: Type) {
        this.type = type
        applyLook()
    }

    fun setSize(size: Size) {
        this.size = size
        applyLook()
    }

    /**
     * Wraps the lambda so it receives this CheckBox. It goes through the override below, so the
     * listener is also stored.
     */
    fun setOnCheckedChangeListener(listener: (CheckBox, Boolean) -> Unit) {
        setOnCheckedChangeListener(OnCheckedChangeListener { _, checked -> listener(this, checked) })
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        this.listener = listener
    }

    // Changes the checked state without notifying the listener
    fun setCheckedState(checked: Boolean) {
        // The listener is detached through super so the stored listener is kept; setting null
        // through the override would replace the saved listener with null.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(listener)
    }

    private fun applyLook() {
        // PRIMARY uses the chosen size (20 or 24 dp), CIRCLE_SMALL_PRIMARY is always 20 dp, and
        // both big circle types are 28 dp whatever the size. For example, CIRCLE_BIG_SECONDARY at
        // density 2.0 is 56 px.
        val px = CommonUtils.convertDipToPx(
            when (type) {
                Type.PRIMARY -> size.dp
                Type.CIRCLE_SMALL_PRIMARY -> Size.SMALL.dp
                else -> 28F
            }, context
        )
        val checkedColor = if (type == Type.CIRCLE_BIG_SECONDARY) R.color.grey_700 else R.color.blue_500
        fun mark(color: Int) = GradientDrawable().apply {
            // A square gets a corner radius of a quarter of its side (24 dp at density 2.0 is 48
            // px, so the radius is 12 px); the other types are ovals.
            if (type == Type.PRIMARY) cornerRadius = px / 4F else shape = GradientDrawable.OVAL
            setColor(Palette.getColor(color, resources))
            setSize(px, px)
        }
        buttonDrawable = StateListDrawable().apply {
            // The empty state set matches every state, so it must be added after the checked
            // entry; otherwise it would always win.
            addState(intArrayOf(android.R.attr.state_checked), mark(checkedColor))
            addState(intArrayOf(), mark(R.color.grey_300))
        }
    }
}
