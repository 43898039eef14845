/*
 * Draws a circular progress indicator: first a filled disc with the drawable's paint, then a
 * stroked arc from twelve o'clock with its own paint. onResize sets the bounds that draw reads.
 */
package im.toss.dream.util

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.drawable.shapes.RectShape

import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette

internal class ProgressArcShape(
    progress: Float,
    strokeWidth: Float = 5F,
    color: Int = Palette.blue_500
) : RectShape() {

    /**
     * Only values above 1 are clamped; zero or negative values draw no arc.
     */
    private val progress: Float = if (progress > 1F) 1F else progress
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        this.strokeWidth = CommonUtils.convertDipToPx(strokeWidth).toFloat()
        isAntiAlias = true
        pathEffect = CornerPathEffect(CommonUtils.convertDipToPx(strokeWidth).toFloat())
    }
    private val color: Int = color

    override fun draw(canvas: Canvas?, paint: Paint?) {
        rect().let {
            // With no paint the method returns before drawing anything, and useCenter true makes
            // this a filled disc.
            canvas?.drawArc(it, 0F, 360F, true, paint ?: return)
        }

        if (progress > 0F && canvas != null) {
            val rect = rect()
            // For example, progress 0.25 sweeps 90 degrees clockwise from the top.
            val sweepAngle = 360F * progress
            this.paint.apply {
                color = this@ProgressArcShape.color
            }
            canvas.drawArc(rect, -90F, sweepAngle, false, this.paint)
        }
        canvas?.save()
    }

    override fun getOutline(outline: Outline) {
    }

    override fun onResize(width: Float, height: Float) {
        // Insets the bounds by 6dp on every side so the stroke stays inside the shape.
        CommonUtils.convertDipToPx(6F).toFloat().let { offset ->
            rect().set(offset, offset, width - offset, height - offset)
        }
    }
}
