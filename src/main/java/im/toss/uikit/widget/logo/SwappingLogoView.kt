/*
 * Cycles through a list of logos by swapping pairs in scale: the front logo shrinks and slides
 * right while the behind logo grows in from the right to full size. play stores the list, next
 * picks front and behind indices with wraparound and builds fresh LogoObjects, and a ValueAnimator
 * started 500 ms later rewrites their scale and translation on every frame. When a run ends
 * uncancelled, the listener calls next and restarts the same animator, so the loop repeats until
 * cancelled. Detaching cancels it and reattaching resumes it, and onDraw needs play to have run so
 * both objects exist.
 */
package im.toss.uikit.widget.logo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import im.toss.uikit.extensions.Easings

class SwappingLogoView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyle: Int = 0
) : AnimateLogoView(context, set, defStyle) {
    private val animatingLogos = mutableListOf<Logo>()

    private var frontLogoIndex = -1
    private var behindLogoIndex = -1

    private var behindLogoObject: LogoObject? = null
    private var frontLogoObject: LogoObject? = null

    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
    }

    private val srcRect = Rect()
    private val dstRect = Rect()

    /**
     * Milliseconds per swap, read when play's delayed block builds the animator, so it only takes
     * effect if set before that block runs.
     */
    private var eachDuration: Long = 1670

    fun setDuration(duration: Long) {
        eachDuration = duration
    }

    private fun drawObject(canvas: Canvas, logoObject: LogoObject) {
        // If no cached bitmap comes back, nothing is drawn for this object.
        val bitmap: Bitmap? = getBitmapCache(logoObject.logo)

        if (bitmap != null) {
            srcRect.set(0, 0, bitmap.width, bitmap.height)
            // Translation sets the left edge, so scaling shrinks toward the left while height
            // stays vertically centered.
            val left = logoObject.translation
            val scale = logoObject.scale
            // Example: view 400x100 and bitmap 200x50 give fitScale 2 and a 400x100 fit; at scale
            // 0.5 that is 200x50 with top 25, spanning left to left+200.
            if (bitmap.width > bitmap.height) {
                // 가로가 긴 로고. 가로 로고 기준 야드 세팅.
                val fitScale =  measuredWidth.toFloat() / bitmap.width
                val fitWidth = measuredWidth
                val fitHeight = (bitmap.height * fitScale).toInt()
                val scaledWidth = (fitWidth * scale).toInt()
                val scaledHeight = (fitHeight * scale).toInt()
                val scaleTop = (measuredHeight - scaledHeight) / 2
                dstRect.set(left, scaleTop, left + scaledWidth, scaleTop + scaledHeight)
            } else {
                // 세로가 긴 로고. 세로 로고 기준 야드 세팅.
                val fitScale =  measuredHeight.toFloat() / bitmap.height
                val fitWidth = (bitmap.width * fitScale).toInt()
                val fitHeight = measuredHeight
                val offsetLeft = (measuredWidth - fitWidth) / 2
                val scaledWidth = (fitWidth * scale).toInt()
                val scaledHeight = (fitHeight * scale).toInt()
                val top = (measuredHeight - scaledHeight) / 2
                dstRect.set(left, top, left + scaledWidth, top + scaledHeight)
                // Tall or square logos fit the view height and are shifted right by offsetLeft to
                // center the fitted width.
                dstRect.offset(offsetLeft, 0)
            }

            canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint)
        }
    }

    private class LogoObject(val logo: Logo, var translation: Int, var scale: Float)

    private fun next() {
        /**
         * Wraps to 0 after the last index; the -1 set by play makes the first call yield 0.
         */
        if (frontLogoIndex >= animatingLogos.lastIndex) {
            frontLogoIndex = 0
        } else {
            frontLogoIndex++
        }

        /**
         * Behind is the logo after front, wrapping to 0; a one-logo list makes both 0, and play
         * needs at least one logo for the indexing here.
         */
        behindLogoIndex = if (frontLogoIndex >= animatingLogos.lastIndex) {
            0
        } else {
            frontLogoIndex + 1
        }

        load(animatingLogos[frontLogoIndex])
        load(animatingLogos[behindLogoIndex])

        /**
         * Fresh objects reset the pair: front at full size, behind at scale 0, both untranslated.
         */
        frontLogoObject = LogoObject(animatingLogos[frontLogoIndex], 0, 1f)
        behindLogoObject = LogoObject(animatingLogos[behindLogoIndex], 0, 0f)
    }

    override fun allowSingleLogo(): Boolean = false

    internal var animator: ValueAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The logo below half scale is drawn first so the larger one paints on top; they cross at
        // animated value 0.5.
        if ((frontLogoObject?.scale ?: 0f) < 0.5f) {
            drawObject(canvas, frontLogoObject ?: throw IllegalArgumentException())
            drawObject(canvas, behindLogoObject ?: throw IllegalArgumentException())
        } else {
            drawObject(canvas, behindLogoObject ?: throw IllegalArgumentException())
            drawObject(canvas, frontLogoObject ?: throw IllegalArgumentException())
        }
    }

    override fun play(logos: List<Logo>) {
        animatingLogos.clear()
        animatingLogos.addAll(logos)

        frontLogoIndex = -1
        next()

        invalidate()

        // Any animator from an earlier play is cancelled; its listener sees the cancel and neither
        // advances nor restarts.
        postDelayed({
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    frontLogoObject?.let { logo ->
                        logo.scale = 1f - value
                    }
                    behindLogoObject?.let { logo ->
                        logo.scale = value
                    }
                    // Example at width 800 and value 0.5: front sits 200 px right at scale 0.5,
                    // behind 50 px right, moving from 100 toward 0.
                    frontLogoObject?.let { logo -> logo.translation = (value * measuredWidth / 2f).toInt() }
                    behindLogoObject?.let { logo -> logo.translation = (measuredWidth * (1f - value) / 8f).toInt() }
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    // Cancel is followed by an end callback, so this flag stops that end from
                    // advancing the loop and is cleared for the next run.
                    private var cancelled = false

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (cancelled) {
                            cancelled = false
                            return
                        }
                        next()
                        animator?.start()
                    }
                })
                duration = eachDuration
                interpolator = Easings.swap
                start()
            }
        }, 500)
    }
}
