package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import im.toss.uikit.R

/**
 * List footer
 *
 * @see ListFooter01
 * @see ListCell
 */
abstract class ListFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListCell(context, attrs, defStyleAttr) {


    /**
     * RowId
     *
     * @return R.layout
     */
    @LayoutRes
    protected abstract fun layoutId(): Int

    /**
     * The constraints below reference topDivider and bottomDivider, so those views must already be
     * children when the row is connected.
     */
    override fun inflateView() {
        super.inflateView()

        // Inflating with no parent drops the layout's own root params, so width MATCH_PARENT and
        // height WRAP_CONTENT are set explicitly. The fixed list_row id lets the ConstraintSet
        // target the row.
        LayoutInflater.from(context).inflate(layoutId(), null, false).apply {
            id = R.id.list_row
            addView(
                this,
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // Cloning happens after addView so the new row is part of the set. Applying it places the
        // row between the two dividers.
        ConstraintSet().apply {
            clone(this@ListFooter)
            connect(R.id.list_row, ConstraintSet.TOP, R.id.topDivider, ConstraintSet.BOTTOM)
            connect(R.id.list_row, ConstraintSet.BOTTOM, R.id.bottomDivider, ConstraintSet.TOP)
        }.applyTo(this)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        super.initialize(context, attrs)

        // In the layout preview a missing title shows "TITLE". At runtime it stays empty, which
        // ListFooter01 hides.
        val defaultValue = if (isInEditMode) "TITLE" else ""
        with(
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ListFooter,
                0, 0
            )
        ) {
            // getText returns null when the attribute is unset, so the default above is used.
            val title = getText(R.styleable.ListFooter_title) ?: defaultValue
            val titleColorStateList = getColorStateList(R.styleable.ListFooter_titleColor)
            val icon = getDrawable(R.styleable.ListFooter_icon)
            // White is the default because ListFooter01 treats white as "no tint". This means an
            // explicit white iconColor also leaves the icon untinted.
            val iconColor = getColor(R.styleable.ListFooter_iconColor, Color.WHITE)

            setTitle(title)
            setTitleColor(titleColorStateList)
            setIcon(icon)
            setIconColor(iconColor)
        }
    }

    /**
     * Set title
     *
     * @param text text
     */
    @UiThread
    protected open fun setTitle(text: CharSequence) {
    }

    /**
     * Set title color
     *
     * @param color color
     */
    @UiThread
    protected open fun setTitleColor(color: Int) {
    }

    /**
     * Set title color
     *
     * @param textColorStateList colorStateList
     */
    @UiThread
    protected open fun setTitleColor(textColorStateList: ColorStateList?) {
    }


    /**
     * Set icon
     *
     * @param resId Resource id
     */
    @UiThread
    protected open fun setIcon(@DrawableRes resId: Int) {
    }

    /**
     * Set icon color
     *
     * @param color int
     */
    @UiThread
    protected open fun setIconColor(color: Int) {
    }

    /**
     * Set icon
     *
     * @param drawable drawable object
     */
    @UiThread
    protected open fun setIcon(drawable: Drawable?) {
    }

}
