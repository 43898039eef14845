/*
 * Checkable agreement row using agreement_row_app_04 with 24 padding on both sides; like the other
 * checkable rows, the row toggles a non-clickable checkbox, the arrow gets a declared or no-op
 * listener, and accessibility exposes the checked state on the row.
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

class AgreementRow04 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AgreementRow(context, attrs, defStyle) {

    init {
        var onArrowClickListener: View.OnClickListener? = null
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AgreementRow)
            // Only attributes present in the XML are visited, so onArrowClickListener stays null
            // when onArrowClick is absent.
            for (i in 0 until typedArray.indexCount) {
                val index = typedArray.getIndex(i)
                if (index == R.styleable.AgreementRow_onArrowClick) {
                    onArrowClickListener = DeclaredOnClickListener(this, typedArray.getString(index) ?: "")
                }
            }
            // A TypedArray is a shared resource and must be recycled once read.
            typedArray.recycle()
        }

        arrow?.setOnClickListener(onArrowClickListener ?: OnClickListener {
            // 기본 클릭 이벤트 무
        })

        // Unclickable so taps reach the row's listener; otherwise the checkbox would toggle itself
        // and the row listener would not fire.
        checkbox.isClickable = false

        setOnClickListener {
            checkbox.isChecked = !checkbox.isChecked
        }
    }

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

    override fun layoutId() = R.layout.agreement_row_app_04

    /**
     * Returns a dimension resource id, not a pixel value.
     */
    override fun paddingLeft() = R.dimen.list_row_padding_left_24

    override fun paddingRight() = R.dimen.list_row_padding_right_24

    /**
     * GONE rather than INVISIBLE, so a hidden arrow takes no space in the row.
     */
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
