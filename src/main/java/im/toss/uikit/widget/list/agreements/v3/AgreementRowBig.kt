/*
 * Builds a large agreement row on the AgreementRowGroup base, with bold grey-800 title text,
 * larger paddings, a wider right touch area, and a thin divider that can serve as a border. The
 * constructor reads the optional border attribute and adds the divider to the center. Only then
 * does it apply the divider's visibility, because setBorder looks the divider up by id.
 */
package im.toss.uikit.widget.list.agreements.v3

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.SubTypography8

@SuppressLint("CustomViewStyleable")
class AgreementRowBig @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AgreementRowGroup(context, attrs, defStyleAttr) {
    init {
        // attrs
        var border = false
        // Only attributes actually set in XML are visited, so border stays false when the
        // attribute is absent, and recycle frees the typed array once reading is done.
        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.AgreementRowBig, 0, 0).apply {
                for (i in 0 until indexCount) {
                    val attr = getIndex(i)

                    when (attr) {
                        R.styleable.AgreementRowBig_border -> {
                            border = getBoolean(attr, border)
                        }
                    }
                }
                recycle()
            }
        }

        // Add divider
        addToCenter(createDivider())

        // This must run after addToCenter, because getBorder finds the divider by id and the safe
        // call turns a view that is not yet attached into a no-op.
        setBorder(border)
    }

    // region size factor
    override fun getTitleVerticalPadding(): Int {
        return AppHelpers.dpToPx(16.0f, context)
    }
    override fun getRightTouchAreaWidth(): Int {
        return AppHelpers.dpToPx(56.0f, context)
    }
    override fun getTitleBottomMargin(): Int {
        return AppHelpers.dpToPx(8.0f, context)
    }
    // endregion

    private fun createDivider() = View(context).apply {
        id = R.id.agreement_row_big_divider
        // The divider spans the parent width minus 24dp on each side, is 0.5dp tall, and aligns
        // its bottom with spaceBottom.
        layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                AppHelpers.dpToPx(0.5f, context)
            ).apply {
                bottomToBottom = R.id.spaceBottom
                leftMargin = AppHelpers.dpToPx(24.0f, context)
                rightMargin = AppHelpers.dpToPx(24.0f, context)
            }
        setBackgroundColor(Palette.getColor(R.color.adaptiveGreyOpacity_300, context.resources))
    }

    override fun createBaseTextView(): BaseTextView = SubTypography8(context).apply {
        setFont(TDSFont.BOLD)
        setTextColor(Palette.getColor(R.color.adaptiveGrey_800, context.resources))
    }

    fun getBorder() = findViewById<View>(R.id.agreement_row_big_divider)
    fun setBorder(enable: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider takes no room in the layout.
        getBorder()?.visibility = if (enable) View.VISIBLE else View.GONE
    }
}
