/*
 * Builds a medium agreement row on AgreementRowGroup with grey-700 medium-weight text, 8dp title
 * padding, a 48dp right touch area and no title bottom margin. The constructor reads an optional
 * indent attribute and passes it to setIndent. When indent is set, setIndent turns off the
 * checkable state and insets the center text.
 */
package im.toss.uikit.widget.list.agreements.v3

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.Typography6

@SuppressLint("CustomViewStyleable")
class AgreementRowMedium @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AgreementRowGroup(context, attrs, defStyleAttr),
    AgreementRowChild {

    init {
        var indent = false
        // Indent defaults to false and changes only when the attribute appears in XML.
        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(it, R.styleable.AgreementRowMedium, 0, 0)
            typedArray.apply {
                for (i in 0 until indexCount) {
                    val attr = getIndex(i)

                    when (attr) {
                        R.styleable.AgreementRowMedium_indent -> {
                            indent = getBoolean(attr, indent)
                        }
                    }
                }
                recycle()
            }
        }
        setIndent(indent)
    }

    // region size factor
    override fun getTitleVerticalPadding(): Int {
        return AppHelpers.dpToPx(8.0f, context)
    }

    override fun getRightTouchAreaWidth(): Int {
        return AppHelpers.dpToPx(48.0f, context)
    }

    override fun getTitleBottomMargin(): Int {
        return 0
    }
    // endregion

    override fun createBaseTextView(): BaseTextView = Typography6(context).apply {
        setFont(TDSFont.MEDIUM)
        setTextColor(Palette.getColor(R.color.adaptiveGrey_700, context.resources))
    }

    /**
     * Only true has an effect, so passing false later restores neither the checkable state nor the
     * margin.
     */
    fun setIndent(value: Boolean) {
        if (value) {
            setCheckable(false)
            centerText?.apply {
                // goneLeftMargin applies only while the view that the text's left edge is
                // constrained to is GONE, which gives a 30dp inset in that case. Params that are
                // not ConstraintLayout ones are left unchanged, and reassigning layoutParams
                // requests a new layout.
                layoutParams = layoutParams.apply {
                    (this as? ConstraintLayout.LayoutParams)?.goneLeftMargin =
                        AppHelpers.dpToPx(30.0f, this@AgreementRowMedium.context)
                }
            }
        }
    }
}
