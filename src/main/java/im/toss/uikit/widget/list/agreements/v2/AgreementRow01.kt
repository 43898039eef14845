/*
 * Shows a checkable agreement row: tapping anywhere on it flips a non-clickable checkbox, while
 * the arrow runs a handler named in XML or else swallows the tap. The init block wires this once,
 * and the accessibility overrides expose the checkbox state on the row itself.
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

class AgreementRow01 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AgreementRow(context, attrs, defStyle) {

    init {
        var onArrowClickListener: View.OnClickListener? = null
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AgreementRow)
            // If onArrowClick appears, its string is wrapped as the arrow's listener; the
            // TypedArray must be recycled afterwards.
            for (i in 0 until typedArray.indexCount) {
                val index = typedArray.getIndex(i)
                if (index == R.styleable.AgreementRow_onArrowClick) {
                    onArrowClickListener = DeclaredOnClickListener(this, typedArray.getString(index) ?: "")
                }
            }
            typedArray.recycle()
        }

        // A listener is always set so the arrow consumes its own taps instead of letting them
        // toggle the row.
        arrow?.setOnClickListener(onArrowClickListener ?: OnClickListener {
            // 기본 클릭 이벤트 무
        })

        // Keeps taps from being handled by the checkbox, so the row listener below is the one that
        // toggles it.
        checkbox.isClickable = false

        setOnClickListener {
            checkbox.isChecked = !checkbox.isChecked
        }
    }

    /**
     * Looked up on each access; throws if the layout has no R.id.checkbox.
     */
    val checkbox: CheckBoxV2
        get() = findViewById<CheckBoxV2>(R.id.checkbox)!!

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

    override fun layoutId(): Int = R.layout.agreement_row_app_01

    override fun paddingLeft(): Int = R.dimen.list_row_padding_left_16

    override fun paddingRight(): Int = R.dimen.list_row_padding_right_16

    override fun setArrow(visible: Boolean) {
        arrow?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = isChecked
    }


}
