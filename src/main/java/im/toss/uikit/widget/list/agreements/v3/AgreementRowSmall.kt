/*
 * Builds a small agreement line as a SubTypography11 text view, with grey-500 text by default,
 * horizontal padding that depends on indent, and optional link styling. The constructor reads the
 * indent, underline and text color attributes, applies the color, then the padding, and then calls
 * setHref with an empty action. As a result every row starts underlined and clickable with a
 * selectable-item background until setHref(null) is called.
 */
package im.toss.uikit.widget.list.agreements.v3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.textView.SubTypography11

@SuppressLint("CustomViewStyleable")
class AgreementRowSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubTypography11(context, attrs, defStyleAttr),
    AgreementRowChild {

    init {
        // Gives the view a default full-width, wrap-height size when it is created without params,
        // such as from code.
        if(layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Attrs
        var inIntent: Boolean = false
        var underline: Boolean = false
        var textColor: Int = Palette.getColor(R.color.adaptiveGrey_500, context.resources)
        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.AgreementRowSmall, 0, 0).apply {
                for (i in 0 until indexCount) {
                    val attr = getIndex(i)

                    when (attr) {
                        R.styleable.AgreementRowSmall_indent -> {
                            inIntent = getBoolean(attr, inIntent)
                        }
                        R.styleable.AgreementRowSmall_underline -> {
                            underline = getBoolean(attr, underline)
                        }
                        R.styleable.AgreementRowSmall_android_textColor -> {
                            textColor = getColor(attr, textColor)
                        }
                    }
                }
                recycle()
            }
        }

        setBackgroundResource(CommonUtils.getSelectableItemBackground(context))

        // This must run before setHref, which copies currentTextColor into the underline color on
        // Android Q and later.
        setTextColor(textColor)
        setIndent(inIntent)
        setHref { }
    }

    fun setHref(onClick: (() -> Unit)? = null){

        onClick?.let { click ->
            // href underline
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The underline color is captured once here, so a later text color change leaves
                // the underline in the old color until setHref runs again.
                paint.underlineColor = currentTextColor
                paint.underlineThickness =
                    CommonUtils.convertDipToPx(1.0f, context).toFloat()
            }
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

            setOnClickListener { click() }

            setBackgroundResource(CommonUtils.getSelectableItemBackground(context))

        } ?: run {
            // Clears just the underline bit and leaves the other paint flags as they were.
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            setOnClickListener(null)
            setBackgroundResource(0)
        }
    }

    fun setIndent(isIndent: Boolean){
        // Left padding is 54dp when indented and 24dp otherwise, while the right stays at 24dp and
        // the top and bottom at 4dp.
        val xPadding =
            if (isIndent) AppHelpers.dpToPx(54.0f, context) else AppHelpers.dpToPx(24.0f, context)
        val yPadding = AppHelpers.dpToPx(4.0f, context)
        setPadding(xPadding, yPadding, AppHelpers.dpToPx(24.0f, context), yPadding)
    }
}
