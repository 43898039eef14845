/*
 * Builds a list row in code as a ConstraintLayout holding two SubTypography10 children: a
 * fixed-width bullet column and a text column constrained to its right. The bullet view has to be
 * created and given an id before the text view, because the text view's constraints refer to that
 * id. After both are added, the optional liBullet and liText XML attributes are read, and their
 * values are pushed into the children. The text property, setBullet and setOrder all write
 * directly into the child views, so changes show at once.
 */
package im.toss.uikit.widget.textView.post

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.common.util.AppHelpers

import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.dsl.addViewCompat
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.SubTypography10

class ListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Right-aligned marker column: a bullet by default, or a number such as "3." after setOrder.
     */
    val bulletView: BaseTextView
    val textView: BaseTextView

    /**
     * Holds no state of its own; reads and writes go straight to textView.
     */
    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        // Keeps the current top padding, which may come from XML, and sets 16dp on the left, 24dp
        // on the right and 8dp at the bottom.
        this.setPadding(
            AppHelpers.dpToPx(16, context),
            paddingTop,
            AppHelpers.dpToPx(24, context),
            AppHelpers.dpToPx(8, context)
        )
        // Created through its one-argument Context constructor, so the row's XML attributes are
        // never passed to this child.
        bulletView = SubTypography10::class.java
            .getDeclaredConstructor(Context::class.java)
            .newInstance(context)
            .apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    .apply {
                        // The width is given in sp, so the bullet column grows with the user's
                        // font scale along with the text.
                        width = AppHelpers.spToPx(24, context)
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                this.setFont(TDSFont.BOLD)
                this.setTextColor(Palette.getColor(R.color.adaptiveGrey_700, this.resources))
                // With end gravity, short markers such as "• " or "9." sit right against the text
                // column, so markers of different widths still line up.
                this.gravity = Gravity.END
            }

        addViewCompat(bulletView)
        textView = SubTypography10::class.java
            .getDeclaredConstructor(Context::class.java)
            .newInstance(context)
            .apply {
                layoutParams = ConstraintLayout
                    .LayoutParams::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    ).newInstance(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A width of 0 means match-constraint here: the text fills the space from
                        // the bullet's right edge, plus an 8dp margin, to the parent's right edge.
                        width = 0
                        height = LayoutParams.WRAP_CONTENT
                        topToTop = bulletView.id
                        leftToRight = bulletView.id
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        leftMargin = AppHelpers.dpToPx(8f, context)
                    }
                this.setTextColor(
                    Palette.getColor(
                        R.color.adaptiveGrey_700,
                        this.resources
                    )
                )
            }
        addViewCompat(textView)

        // These locals hold the defaults when attrs is null, or when an attribute is missing or
        // resolves to a null string.
        var bullet: CharSequence = BULLET_DEFAULT
        var text: CharSequence = ""
        attrs?.also {
            val styleAttrs = context.theme.obtainStyledAttributes(it, R.styleable.ListItem, 0, 0)
            val count = styleAttrs.indexCount
            if (count > 0) {
                for (i in 0 until count) {
                    val at = styleAttrs.getIndex(i)
                    if (at == R.styleable.ListItem_liBullet) {
                        // A null string falls back to the default bullet rather than leaving the
                        // column empty.
                        bullet = styleAttrs.getString(at) ?: BULLET_DEFAULT
                    } else if (at == R.styleable.ListItem_liText) {
                        text = styleAttrs.getString(at) ?: ""
                    }
                }
            }
            // The typed array has to be recycled once its values are read; it is recycled even
            // when indexCount is 0.
            styleAttrs.recycle()
        }
        // The local text shadows the property here, so this.text is needed to reach the setter
        // that writes into textView.
        this.text = text
        setBullet(bullet)
    }

    fun setBullet(value: CharSequence){
        this.bulletView.text = value
    }

    /**
     * Replaces the bullet with the number and a dot, e.g. order 3 gives "3.". Nothing stops zero
     * or negative values.
     */
    fun setOrder(order: Int) {
        this.setBullet("${order}.")
    }

    companion object {
        /**
         * The trailing space is part of the marker and puts a gap between the dot and the text, on
         * top of the text view's margin.
         */
        const val BULLET_DEFAULT = "• "
    }
}
