/*
 * Shows text over a rounded color background. The radius and the background color are read from
 * XML, and every background color is turned into a BezierRoundDrawable with all four corners
 * rounded.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import im.toss.uikit.R

@Suppress("UNUSED")
class TDSRoundTextView : AppCompatTextView {

    /**
     * This setter only redraws. An existing BezierRoundDrawable keeps its old radius until
     * setBackgroundColor builds a new one.
     */
    var radius = 0f
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        if (attrs != null) {
            context.theme?.obtainStyledAttributes(attrs, R.styleable.TDSRoundTextView, 0, 0)?.run {
                radius = getDimensionPixelSize(R.styleable.TDSRoundTextView_radius, 0).toFloat()
                // The radius is read first, so the drawable built here uses it. Assigning
                // background goes through the setBackground override, which passes a non-color
                // drawable straight to the base class.
                background = BezierRoundDrawable(getColor(R.styleable.TDSRoundTextView_backgroundColor, 255), radius)

                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.clipPath(TDSPath.getBezierPath(this, radius))
    }

    override fun setBackground(background: Drawable?) {
        if (background is ColorDrawable) {
            setBackgroundColor(background.color)
        } else {
            super.setBackground(background)
        }
    }

    override fun setBackgroundColor(color: Int) {
        // Always rounds all four corners, whatever the radius.
        super.setBackground(BezierRoundDrawable(color, radius, TDSPath.ROUND_ALL))
    }

}
