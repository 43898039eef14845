/*
 * Fills the shape returned by TDSPath.getBezierPath with one antialiased colour, using the current
 * radius and round on each draw.
 */
package im.toss.uikit.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

internal class BezierRoundDrawable(
    color: Int,
    radius: Float,
    round: Int = 15
) : Drawable() {
    private val mPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    var radius = radius
    var round = round

    override fun draw(canvas: Canvas) {
        // Passes the bounds' right and bottom coordinates, not their width and height.
        canvas.drawPath(TDSPath.getBezierPath(bounds.right.toFloat(), bounds.bottom.toFloat(), radius, round, true), mPaint)
    }

    init {
        mPaint.color = color
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
