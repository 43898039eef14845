/*
 * Animates falling snowflakes drawn onto this view. Each start() picks random values for one
 * flake: size, opacity, horizontal centre, sway width, curve, direction, spin, and whether it is a
 * bitmap or a circle. It then runs a linear ValueAnimator that moves the flake's y from just above
 * the top to just below the bottom. The animator's listener writes x, y and rotation into the
 * shared Snow object and calls invalidate(), and onDraw reads those fields back. start() reads
 * measuredWidth and measuredHeight, so its values come from the last measure pass.
 */
package im.toss.uikit.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.animation.doOnEnd
import androidx.core.graphics.ColorUtils

import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.isNightMode

import kotlin.math.sin
import kotlin.random.Random

/**
 * Each start() call adds one flake with its own animator; flakes are drawn in the order they were
 * added, and each is dropped once it has fallen out of the view.
 */
class SnowingBackground @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val snowBitmap: Bitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.icon_snow,
        BitmapFactory.Options()
    )
    /**
     * Shared by every circle flake: white in night mode, blue_100 otherwise, with its alpha
     * overwritten per flake in onDraw.
     */
    private val snowPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Palette.getColor(
            if (context.isNightMode()) R.color.white else R.color.blue_100
        , resources)
        isAntiAlias = true
    }
    private val snowIconPaint = Paint()

    /**
     * Fixed random traits set at creation, plus x (a sine value in -1..1), y and rotate, which
     * only the animator updates.
     */
    private class Snow(
        val radius: Float,
        val alpha: Float,
        val centerX: Float,
        val height: Float,
        val reversed: Boolean,
        val isIcon: Boolean,
        var x: Float = 0f,
        var y: Float = 0f,
        var rotate: Float = 0f,
    )

    private val snowList = mutableListOf<Snow>()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        snowList.forEach { snow ->
            canvas.save()
            val x = snow.x
            val centerX = snow.centerX
            val factorX =  if (snow.reversed) -1f else 1f
            // The sway is scaled by height and mirrored when reversed; e.g. centerX 100, x 0.5,
            // height 20, reversed gives 100 - 10 = 90.
            val absoluteX = centerX + x * snow.height * factorX
            val absoluteY = snow.y
            val radius = snow.radius
            if (snow.isIcon) {
                snowIconPaint.alpha = (snow.alpha * 255).toInt()
                // Rotates about the flake's own centre; restore() below undoes this so later
                // flakes are not rotated.
                canvas.rotate(snow.rotate, absoluteX, absoluteY)
                canvas.drawBitmap(
                    snowBitmap,
                    Rect(0, 0, snowBitmap.width, snowBitmap.height),
                    RectF(
                        absoluteX - radius,
                        absoluteY - radius,
                        absoluteX + radius,
                        absoluteY + radius,
                    ),
                    snowIconPaint
                )
            } else {
                // setAlphaComponent replaces only the alpha and keeps the RGB, so reusing one
                // paint for every circle does not drift its colour.
                snowPaint.color =
                    ColorUtils.setAlphaComponent(snowPaint.color, (snow.alpha * 255).toInt())
                canvas.drawCircle(
                    absoluteX,
                    absoluteY,
                    snow.radius,
                    snowPaint,
                )
            }
            canvas.restore()
        }

    }

    fun start() {
        val duration = 5000 + Random.nextLong(10000L)
        // Radius in pixels; flakes start one radius above the top and end one radius below the
        // bottom, so they enter and leave fully hidden.
        val radius = arrayOf(8f, 6f, 4f).random()
        val alpha = if (context.isNightMode()) {
            arrayOf(0.5f, 0.7f, 1f).random()
        } else {
            arrayOf(0.3f, 0.5f, 0.7f, 1f).random()
        }
        val centerX = Random.nextInt(measuredWidth).toFloat()
        // Sway amplitude ranges from 0 up to just under one eighth of the view width.
        val height = Random.nextInt(measuredWidth / 8).toFloat()
        // Uniform in [0.001, 0.005); smaller values give slower side-to-side waves.
        val curvature = Random.nextFloat() * (0.005f - 0.001f) + 0.001f
        val reversed = Random.nextBoolean()
        val isIcon = Random.nextFloat() <= 0.4f
        val rotateMultiply = if (Random.nextBoolean()) 1.0 else -1.0
        val rotateRange = Random.nextDouble(360.0, 1080.0) * rotateMultiply
        val snow = Snow(radius, alpha, centerX, height, reversed,isIcon)
        val startY = -1f * radius
        val endY = measuredHeight.toFloat() + radius
        val animator = ValueAnimator.ofFloat(startY, endY).apply {
            addUpdateListener {
                val y = animatedValue as Float

                // E.g. curvature 0.002 at y 500 gives sin(0.5π) = 1, the widest point of the sway.
                val x = sin(curvature * y * Math.PI / 2)
                snow.y = y
                snow.x = x.toFloat()
                // Rotation grows in step with y: a flake rotates by the fraction y/(endY - startY)
                // of rotateRange, which can be negative for counter-clockwise spin.
                snow.rotate = ((y / (endY - startY)) * rotateRange).toFloat()
                invalidate()
            }
            this.duration = duration
            this.interpolator = LinearInterpolator()
            // Frees the flake once it has passed the bottom edge.
            doOnEnd { snowList -= snow }
        }
        animator.start()
        snowList += snow
    }
}
