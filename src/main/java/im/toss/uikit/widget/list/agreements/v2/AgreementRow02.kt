/*
 * Same checkable row as the other agreement rows, but inflating agreement_row_app_02: the row
 * click flips the checkbox, the arrow runs its XML-declared handler or a no-op, and accessibility
 * reports the row as checkable with the checkbox state.
 */
package im.toss.uikit.widget.list.agreements.v2

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

import im.toss.uikit.R
import im.toss.uikit.widget.CheckBoxV2
import im.toss.uikit.widget.DeclaredOnClickListener

class AgreementRow02 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AgreementRow(context, attrs, defStyle) {

    init {
        var onArrowClickListener: View.OnClickListener? = null
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AgreementRow)
            for (i in 0 until typedArray.indexCount) {
                val index = typedArray.getIndex(i)
                if (index == R.styleable.AgreementRow_onArrowClick) {
                    onArrowClickListener = DeclaredOnClickListener(this, typedArray.getString(index) ?: "")
                }
            }
            typedArray.recycle()
        }

        // Setting even an empty listener makes the arrow clickable, so arrow taps stop there and
        // never reach the row's toggle.
        arrow?.setOnClickListener(onArrowClickListener ?: OnClickListener {
            // 기본 클릭 이벤트 무
        })

        // With the checkbox unclickable, a tap on it falls through to the row, whose listener
        // inverts the state.
        checkbox.isClickable = false

        setOnClickListener {
            checkbox.isChecked = !checkbox.isChecked
        }
    }

    val checkbox: CheckBoxV2
        get() = findViewById<CheckBoxV2>(R.id.checkbox)!!

    /**
     * Reads and writes through to the checkbox; the setter skips the write when the value already
     * matches.
     */
    var isChecked: Boolean
        get() = checkbox.isChecked
        set(value) {
            if (checkbox.isChecked != value) {
                checkbox.isChecked = value
            }
        }

    override fun setTitle(title: CharSequence?) {
        this.title?.text = title
    }

    override fun layoutId() = R.layout.agreement_row_app_02

    override fun paddingLeft() = R.dimen.list_row_padding_left_16

    override fun paddingRight() = R.dimen.list_row_padding_right_16

    override fun setArrow(visible: Boolean) {
        arrow?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = isChecked
    }

    /**
     * Because the row, not the checkbox, handles taps, the row announces itself as checkable and
     * carries the checkbox state.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = isChecked
    }
}
