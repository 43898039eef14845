/*
 * Abstract text view base that sets text size, line height, padding, color and font from dimension
 * ids supplied by subclasses. XML attributes can override these values, and a cap limits how large
 * the system font scale can make the text. initialize applies everything once and is called from
 * the init block at the end of the class. At runtime the class also offers a monospace mode that
 * wraps the whole text in a span, and a single-line mode with a fading edge. Top components at big
 * font scales get their newlines flattened to spaces.
 */
package im.toss.uikit.widget.textView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.UIKit
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont

abstract class BaseTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HtmlTextView(context, attrs, defStyleAttr) {

    /**
     * Subclasses must supply the base size and line height. The padding and maximum-size ids below
     * have defaults that subclasses may override.
     */
    @DimenRes
    abstract fun textSizeId(): Int

    @DimenRes
    abstract fun lineHeightId(): Int

    @DimenRes
    protected open fun paddingTopId() = R.dimen.top_top_padding_0

    @DimenRes
    protected open fun paddingBottomId() = R.dimen.top_bottom_padding_0

    @DimenRes
    protected open fun paddingLeftId() = R.dimen.top_left_padding_0

    @DimenRes
    protected open fun paddingRightId() = R.dimen.top_right_padding_0

    /**
     * By default this equals the text size, which makes initialize compute the cap from the
     * font-scale table instead of using a separate maximum.
     */
    @DimenRes
    protected open fun maxTextSizeId() = textSizeId()

    /**
     * When this is non-null it takes precedence over any fontFamily attribute.
     */
    protected open fun tdsFont(): TDSFont? = null

    protected open fun isTopComponent(): Boolean = false

    @SuppressLint("CustomViewStyleable", "PrivateResource", "ResourceType")
    private fun initialize(context: Context, attrs: AttributeSet?) {
        var typeface = TDSFont.REGULAR.resId
        var maxTextSize = resources.getDimension(maxTextSizeId())
        var textSize = resources.getDimension(textSizeId())
        var lineHeight = resources.getDimension(lineHeightId())
        var lineSpacingExtra = 0f

        var paddingTop = resources.getDimension(paddingTopId()).toInt()
        var paddingBottom = resources.getDimension(paddingBottomId()).toInt()
        var paddingLeft = resources.getDimension(paddingLeftId()).toInt()
        var paddingRight = resources.getDimension(paddingRightId()).toInt()
        // -1 marks the single padding attribute as unset. Only a value above zero replaces the
        // four separate paddings.
        var padding = -1
        var monospace = false
        var singleLineWithFading = false
        var textColor: ColorStateList? = null

        attrs?.let {
            val arr = intArrayOf(
                android.R.attr.textColor,
                android.R.attr.textStyle,
                android.R.attr.textSize,
                android.R.attr.lineSpacingExtra,
                android.R.attr.fontFamily,

                android.R.attr.paddingTop,
                android.R.attr.paddingBottom,
                android.R.attr.paddingLeft,
                android.R.attr.paddingRight,
                android.R.attr.padding,

                R.attr.maxTextSize,
                R.attr.monospace,
                R.attr.sensitive,
                R.attr.singleLineWithFading,
                androidx.appcompat.R.attr.lineHeight
            ).apply {
                // obtainStyledAttributes expects attribute ids in ascending order. Every lookup
                // below therefore finds its index with arr.indexOf on the sorted array, not by a
                // fixed position.
                sort()
            }

            val array = context.obtainStyledAttributes(it, arr)

            typeface = array.getResourceId(
                arr.indexOf(android.R.attr.fontFamily), typeface
            )
            textColor = array.getColorStateList(
                arr.indexOf(android.R.attr.textColor)
            )
            maxTextSize = array.getDimension(
                arr.indexOf(R.attr.maxTextSize), maxTextSize
            )
            textSize = array.getDimension(
                arr.indexOf(android.R.attr.textSize), textSize
            )
            lineSpacingExtra = array.getDimension(
                arr.indexOf(android.R.attr.lineSpacingExtra),
                lineSpacingExtra,
            )
            lineHeight = array.getDimension(
                arr.indexOf(androidx.appcompat.R.attr.lineHeight), lineHeight,
            )

            paddingTop = array.getDimensionPixelOffset(
                arr.indexOf(android.R.attr.paddingTop), paddingTop
            )
            paddingBottom = array.getDimensionPixelOffset(
                arr.indexOf(android.R.attr.paddingBottom), paddingBottom
            )
            paddingLeft = array.getDimensionPixelOffset(
                arr.indexOf(android.R.attr.paddingLeft), paddingLeft
            )
            paddingRight = array.getDimensionPixelOffset(
                arr.indexOf(android.R.attr.paddingRight), paddingRight
            )
            padding = array.getDimensionPixelOffset(
                arr.indexOf(android.R.attr.padding), padding
            )

            monospace = array.getBoolean(arr.indexOf(R.attr.monospace), monospace)
            singleLineWithFading = array.getBoolean(
                arr.indexOf(R.attr.singleLineWithFading), singleLineWithFading
            )

            // The sensitive attribute is stored as a boolean view tag. This tag is set only when
            // the view has XML attributes.
            setTag(
                R.id.tracking_exclude,
                array.getBoolean(arr.indexOf(R.attr.sensitive), false)
            )

            array.recycle()
        }

        if (textColor == null) setTextColor(Palette.getColor(R.color.adaptiveGrey_900, resources))
        else setTextColor(textColor)

        // If no distinct maximum was given, getMaxTextSizePx computes the cap from the size in sp;
        // otherwise the maxTextSize value is the cap. The smaller of the base size and the cap is
        // applied, so the cap can only shrink the text.
        val minTextSize = minOf(
            textSize,
            if (maxTextSize == textSize) getMaxTextSizePx(
                CommonUtils.convertPxToSp(textSize, context).toFloat()
            )
            else maxTextSize
        )
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)

        // Line height is scaled by the same ratio as the text. For example, a 60px line height
        // with a 42px size capped to 36px gives 60 / 42 * 36 = 51px. A positive lineSpacingExtra
        // replaces this calculation entirely.
        if (lineSpacingExtra > 0f) setLineSpacing(lineSpacingExtra, 1f)
        else setLineHeight((lineHeight / textSize * minTextSize).toInt())

        // Absolute and relative padding are both set, so start and end match left and right.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding)
            setPaddingRelative(padding, padding, padding, padding)
        } else {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            setPaddingRelative(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        setMonospace(monospace)
        setSingleLineWithFading(singleLineWithFading)

        val font = tdsFont()
        if (font != null) setFont(font)
        else setFont(typeface)
    }

    /**
     * The sp cap is turned into pixels with density rather than font scale, so the font scale is
     * not applied a second time.
     */
    fun getMaxTextSizePx(sp: Float): Float {
        return getMaxTextSizeSp(sp.toInt()) * resources.displayMetrics.density
    }

    // Limits how far the system font scale may enlarge a given text size
    private fun getMaxTextSizeSp(sp: Int): Int {
        // From 31 sp upward, the table is skipped and the size goes through the CommonUtils
        // dip-to-px and px-to-sp conversions.
        if (sp >= 31) {
            return CommonUtils.convertPxToSp(
                CommonUtils.convertDipToPx(sp.toFloat(), context).toFloat(), context
            )
        }
        // Below 31 sp the cap is the smaller of a table limit and the font-scaled size. For 14 sp
        // at scale 3.0 this gives min(36, 42) = 36; at scale 1.0 it gives min(36, 14) = 14.
        val maxTextSizeSp = if (sp <= 10) 31
        else getLinearTextSizeLimit(sp)
        val scaledMaxTextSizeSp = (sp * resources.configuration.fontScale).toInt()
        return minOf(maxTextSizeSp, scaledMaxTextSizeSp)
    }

    private fun getLinearTextSizeLimit(sp: Int): Int {
        // Each band's ceiling grows much less than its base size: 12 sp may reach 32, while 28 sp
        // may reach only 41.
        return if (sp < 12) 31
        else if (sp < 13) 32
        else if (sp < 14) 34
        else if (sp < 15) 36
        else if (sp < 16) 37
        else if (sp < 19) 39
        else if (sp < 25) 40
        else if (sp < 29) 41
        else 42
    }

    fun setFont(tdsFont: TDSFont) {
        typeface = tdsFont.toTypeface(context)
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines).also {
            // Allowing more than one line conflicts with the fading single-line mode, so that mode
            // is turned off.
            if (maxLines > 1) {
                setSingleLineWithFading(false)
            }
        }
    }

    private var monospace = false
    fun setMonospace(on: Boolean) {
        // Reassigning text runs the setText override again, so the monospace span is added or
        // removed at once. The check skips this when nothing changes.
        if (monospace != on) {
            monospace = on
            text = text
        }
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine).also {
            if (!singleLine) {
                setSingleLineWithFading(false)
            }
        }
    }

    fun setSingleLineWithFading(singleLineWithFading: Boolean) {
        // Turning the mode on calls setSingleLine(true), which does not loop back because the
        // override reacts only to false. Turning it off removes the fading edge and horizontal
        // scrolling but does not leave single-line mode.
        if (singleLineWithFading) {
            setSingleLine(true)
        }

        setHorizontalFadingEdgeEnabled(singleLineWithFading)
        setHorizontallyScrolling(singleLineWithFading)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Plain text loses its line breaks, which become spaces. Spannable text is passed through
        // untouched so that its spans are kept.
        val text = if (isTopComponent() && text !is Spannable && UIKit.isBigFontScale()) {
            text?.replace("\n".toRegex(), " ")
        } else {
            text
        }

        // One MonospaceSpan covers the full text, and null text becomes an empty spannable string.
        if (monospace) {
            val spanText = SpannableString(text ?: "")
            spanText.setSpan(
                MonospaceSpan(), 0, text?.length ?: 0, 0
            )
            super.setText(spanText, type)
        } else {
            super.setText(text, type)
        }
    }

    fun setFont(@FontRes fontResId: Int) {
        // A zero id, or a preview in the layout editor, leaves the current typeface unchanged.
        if (fontResId != 0 && !isInEditMode) {
            val font = TDSFont.from(fontResId)
            setTypeface(font.toTypeface(context))
        }
    }

    /**
     * This block sits after the monospace field, so that field's initializer has already run when
     * initialize calls setMonospace. Placed earlier, its value would be overwritten by the later
     * initializer.
     */
    init {
        initialize(context, attrs)
    }
}
