/*
 * Shows TDSRecyclerView items inside a rounded outline, without the border or shadow. Items are
 * drawn into an offscreen layer, the corner slivers from TDSPath.getBezierPathInverse are erased,
 * and the layer is then composited. Background colors become a BezierRoundDrawable, which the
 * radius and roundType setters keep in sync.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import im.toss.uikit.R

@Suppress("UNUSED")
class TDSRoundRecyclerView : TDSRecyclerView {
    var radius = 0f
        set(value) {
            // Each setter returns early when the value is unchanged, then updates the drawable and
            // redraws.
            if(value == field) return
            field = value
            updateDrawable()
            invalidate()
        }
    @TDSPath.Round
    var roundType = TDSPath.ROUND_ALL
        set(value) {
            if(value == field) return
            field = value
            updateDrawable()
            invalidate()
        }

    private val mClearPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr){

        // Every branch assigns 255 before any attribute can override it, so the value is
        // definitely assigned by the time setBackgroundColor is called.
        var backgroundColor: Int

        if(attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.TDSRoundRecyclerView, 0, 0).run {
                if (this.indexCount > 0) {
                    backgroundColor = 255
                    for (i in 0 until indexCount) {
                        val attr = getIndex(i)
                        when (attr) {
                            R.styleable.TDSRoundRecyclerView_radius ->
                                radius = getDimensionPixelSize(attr, 0).toFloat()
                            R.styleable.TDSRoundRecyclerView_roundType ->
                                roundType = getInteger(attr, TDSPath.ROUND_ALL)
                            R.styleable.TDSRoundRecyclerView_backgroundColor ->
                                backgroundColor = getColor(attr, 255)
                        }
                    }
                }else{
                    backgroundColor = 255
                }
                recycle()
            }
        }else{
            backgroundColor = 255
        }

        // Runs after the attributes are read, so the new drawable uses the final radius and
        // roundType.
        setBackgroundColor(backgroundColor)
    }

    /**
     * Changes only a BezierRoundDrawable background. Any other background is left as it is.
     */
    private fun updateDrawable() {
        (background as? BezierRoundDrawable)?.let {
            it.radius = radius
            it.round = roundType
            it.invalidateSelf()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Items scrolled toward a corner are drawn into this layer, and the erase below cuts them
        // off along the curve. The background stays outside the layer.
        val count =
            canvas.saveLayer(RectF(0f, 0f, width.toFloat(), height.toFloat()), null)


        super.dispatchDraw(canvas)

        canvas.drawPath(
            TDSPath.getBezierPathInverse(this, radius, roundType),
            mClearPaint
        )

        canvas.restoreToCount(count)
    }

    override fun onDrawForeground(canvas: Canvas) {
        // Limits the foreground and scroll bars to the rounded outline.
        canvas.clipPath(TDSPath.getBezierPath(this, radius, roundType))
        super.onDrawForeground(canvas)
    }

    override fun setBackground(background: Drawable?) {
        // Color drawables are replaced by a rounded drawable. Any other drawable is kept as it is.
        if (background is ColorDrawable) {
            setBackgroundColor(background.color)
        } else {
            super.setBackground(background)
        }
    }

    override fun setBackgroundColor(color: Int) {
        // Each call creates a new drawable that uses the current radius and roundType.
        super.setBackground(BezierRoundDrawable(color, radius, roundType))
    }

}
