package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread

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
     * The row is pinned between topDivider and bottomDivider, so super.inflateView() must add those
     * views first.
     */
    override fun inflateView() {
        super.inflateView()
        addRowBetweenDividers(LayoutInflater.from(context).inflate(layoutId(), null, false))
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
            recycle()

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
