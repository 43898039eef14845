/*
 * Draws a horizontal progress track as two round-capped lines as thick as the view is tall: a
 * full-width background line and an active line on top whose length follows progress divided by
 * max. Colors come from XML attributes when given, otherwise palette defaults. Setting max,
 * progress or the active color asks for a redraw, and both paints are rebuilt from current state
 * on every draw.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.R
import im.toss.uikit.color.Palette

class RoundCapProgressBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {
    private var baseProgressColor: Int = Palette.adaptiveGrey_200
    private var activeProgressColor: Int = Palette.blue_500

    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * With no AttributeSet the palette field defaults stay. With one, a missing attribute falls
     * back to the resource color, and the typed array is recycled once both colors are read.
     */
    init {
        attributeSet?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(it, R.styleable.RoundCapProgressBar, 0, 0)
            baseProgressColor = typedArray.getColor(
                R.styleable.RoundCapProgressBar_baseProgressColor,
                Palette.getColor(R.color.adaptiveGrey_200, context.resources)
            )
            activeProgressColor = typedArray.getColor(
                R.styleable.RoundCapProgressBar_activeProgressColor,
                Palette.getColor(R.color.blue_500, context.resources)
            )
            typedArray.recycle()
        }
    }

    fun setActiveProgressColor(activeProgressColor: Int) {
        this.activeProgressColor = activeProgressColor
        invalidate()
    }

    private fun getMActivePaint(): Paint {
        return Paint().apply {
            color = activeProgressColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            // Stroke width tracks measuredHeight at draw time, so the bar thickens or thins with
            // the view's height.
            strokeWidth = measuredHeight.toFloat()
        }
    }

    private fun getMBackgroundPaint(): Paint {
        return Paint().apply {
            color = baseProgressColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = measuredHeight.toFloat()
        }
    }

    /**
     * Capped at 1 so progress above max draws a full bar; a negative progress gives a negative
     * ratio, which onDraw clamps.
     */
    private val progressRatio: Float
        get() {
            return Math.min(1f, 1f * progress / max)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Inset by half the stroke because round caps reach that far past each endpoint. With
        // width 200 and height 10, the background runs from 5 to 195, and progress 50 of 100 ends
        // at 200*0.5-5 = 95, so the cap reaches pixel 100.
        val padding = measuredHeight / 2f
        val yPosition = measuredHeight / 2f

        val mActivePaint = getMActivePaint()
        val endX = Math.max(
            padding,
            measuredWidth * progressRatio - padding
        )

        val mBackgroundPaint = getMBackgroundPaint()

        canvas.drawLine(
            padding,
            yPosition,
            measuredWidth - padding,
            yPosition,
            mBackgroundPaint
        )

        // Drawn after the background so it paints on top; endX never drops below padding, so zero
        // progress still shows a single round dot.
        canvas.drawLine(
            padding,
            yPosition,
            endX,
            yPosition,
            mActivePaint,
        )
    }
}
