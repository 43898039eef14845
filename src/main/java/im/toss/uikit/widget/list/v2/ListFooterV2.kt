/*
 * Builds a list footer row by inflating a layout that holds a title text view, a border line and
 * an overlay view. XML attributes are then applied through the same public setters that callers
 * use. Each child accessor looks its view up by id on every access, so the setters work only after
 * inflation. The border's visibility and left inset, the overlay's disabled background, and the
 * title's text, color, font and trailing icon can each be changed independently.
 */
package im.toss.uikit.widget.list.v2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.textView.BaseTextView

class ListFooterV2 : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Assigns a default id only when neither XML nor code set one.
        if (id == View.NO_ID) {
            id = R.id.list_footer_v2
        }

        // Without params, for example when created from code, the footer fills the parent's width
        // and wraps its height.
        if (layoutParams == null) {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Must run before the attribute loop, because every setter looks up child views that exist
        // only after this call.
        LayoutInflater.from(context).inflate(R.layout.list_footer_v2, this, true)

        attrs?.let {
            val styledAttrs =
                context.theme.obtainStyledAttributes(it, R.styleable.ListFooterV2, 0, 0)

            // Only attributes present in XML are visited, so absent ones keep the layout's
            // defaults.
            if (styledAttrs.indexCount > 0) {
                for (i in 0 until styledAttrs.indexCount) {
                    val attr: Int = styledAttrs.getIndex(i)
                    when (attr) {
                        R.styleable.ListFooterV2_title -> setTitle(styledAttrs.getString(attr))
                        R.styleable.ListFooterV2_titleColor -> setTitleColor(
                            styledAttrs.getColorStateList(
                                attr
                            )
                        )
                        R.styleable.ListFooterV2_titleFont -> setTitleFont(
                            styledAttrs.getResourceId(
                                attr, 0
                            )
                        )
                        R.styleable.ListFooterV2_border -> setBorder(
                            styledAttrs.getBoolean(
                                attr,
                                false
                            )
                        )
                        // The stored integer indexes the enum's declaration order, so 0 is LEFT24
                        // and 1 is FULL; any other value throws.
                        R.styleable.ListFooterV2_borderType -> setBorderType(
                            BorderType.values()[styledAttrs.getInt(
                                attr,
                                0
                            )]
                        )
                        // Same ordinal mapping: 0 is TYPE1, 1 is TYPE2 and 2 is NONE.
                        R.styleable.ListFooterV2_disabledType -> setDisabledType(
                            DisabledType.values()[styledAttrs.getInt(
                                attr,
                                0
                            )]
                        )
                        R.styleable.ListFooterV2_icon -> setIcon(styledAttrs.getDrawable(attr))
                    }
                }
            }
            styledAttrs.recycle()
        }
    }

    /**
     * The !! throws if the inflated layout lacks this id.
     */
    val overlayView: View
        get() = findViewById<View>(R.id.overlay)!!
    val border: View
        get() = findViewById<View>(R.id.border)!!
    val title: BaseTextView
        get() = findViewById<BaseTextView>(R.id.title)!!

    fun setBorderType(borderType: BorderType) {
        when (borderType) {
            // Converts 24dp to pixels for the current screen density.
            BorderType.LEFT24 -> {
                (border.layoutParams as MarginLayoutParams).leftMargin =
                    CommonUtils.convertDipToPx(24.0f, context)
            }
            BorderType.FULL -> {
                (border.layoutParams as MarginLayoutParams).leftMargin =
                    CommonUtils.convertDipToPx(0.0f, context)
            }
        }
    }

    fun setBorder(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden border takes no space.
        if (visible) border.visibility = VISIBLE
        else border.visibility = GONE
    }

    fun setDisabledType(disabledType: DisabledType) {
        when (disabledType) {
            DisabledType.TYPE1 -> {
                overlayView.setBackgroundResource(R.drawable.list_row_v2_disabled_type1_bg)
            }
            DisabledType.TYPE2 -> {
                overlayView.setBackgroundResource(R.drawable.list_row_v2_disabled_type2_bg)
            }
            // Replaces any drawable left by an earlier TYPE1 or TYPE2 call with a transparent
            // color.
            DisabledType.NONE -> {
                overlayView.setBackgroundColor(Palette.transparent)
            }
        }
    }

    /**
     * Resolves the resource with no theme, then delegates to the Drawable overload.
     */
    fun setIcon(@DrawableRes id: Int) {
        setIcon(ResourcesCompat.getDrawable(resources, id, null))
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setTitleColor(@ColorInt color: Int) {
        title.setTextColor(color)
    }

    fun setTitleColor(colorStateList: ColorStateList?) {
        // A null list is ignored and keeps the current color, whereas setTitle accepts null text.
        colorStateList?.let(title::setTextColor)
    }

    fun setTitleFont(@FontRes font: Int) {
        // Zero is the default read from XML when no font is given, so it leaves the current font
        // unchanged.
        if (font != 0) title.setFont(font)
    }


    /**
     * Puts the drawable after the title text at its intrinsic size; passing null removes the icon.
     */
    fun setIcon(drawable: Drawable?) {
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}
