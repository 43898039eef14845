/*
 * Draws a short text centred in its bounds, optionally over a background drawable loaded from
 * resources. get() hands out shared instances from an LRU cache of 24 entries, keyed on all its
 * arguments. Bounds and hotspot changes are passed on to the background so the two always cover
 * the same area. Bounds with a negative width or height are ignored.
 */
package im.toss.uikit.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.LruCache

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

import im.toss.core.R
import im.toss.uikit.CommonUtils
import im.toss.uikit.UIKit
import im.toss.uikit.color.Palette

class StringDrawable(
    val value: CharSequence,
    @ColorInt val color: Int = Palette.blue_400,
    val size: Float = 20f,
    val stroke: Boolean = true
) : Drawable() {

    companion object {
        /**
         * Each entry counts as one, so at most 24 drawables are kept before the least recently
         * used one is evicted.
         */
        private val cache = LruCache<String, StringDrawable>(24)

        /**
         * Calls with equal arguments return the same instance, so its bounds are shared by every
         * caller using it.
         */
        fun get(value: CharSequence, @ColorInt  color: Int = Palette.blue_400, dipSize: Float = 20f, stroke: Boolean = true): StringDrawable {
            val key = "value:" + value + ",color:" + color + ",size:" + dipSize + ",stroke:" + stroke

            var drawable = cache.get(key)
            if (drawable == null) {
                drawable = StringDrawable(value = value, stroke = stroke, color = color, size = dipSize)
                cache.put(key, drawable)
            }
            return drawable
        }
    }

    private val paint = Paint()
    /**
     * UIKit.application must already be set when this is constructed. The `!!` throws if the
     * resource cannot be loaded.
     */
    private val background =
        ResourcesCompat.getDrawable(UIKit.application.resources, R.drawable.string_drawable_bg, null)!!
    private val bound = Rect()

    init {
        paint.isAntiAlias = true
        paint.color = color
        // dipSize is converted to pixels once, here.
        paint.textSize = CommonUtils.convertDipToPx(size).toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.DEFAULT

    }


    override fun draw(canvas: Canvas) {
        if (stroke) background.draw(canvas)

        // bound holds the text's extent relative to the baseline, with the top negative.
        // Subtracting its centerY moves the baseline so the glyphs are centred vertically. For
        // example, a height of 40 with bound top -14 and bottom 0 puts the baseline at 20 + 7 =
        // 27.
        paint.getTextBounds(value.toString(), 0, value.length, bound)

        // Paint.Align.CENTER makes the x value the horizontal middle of the text.
        canvas.drawText(value, 0, value.length, bounds.width() / 2f, bounds.height() / 2f - bound.centerY(), paint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * The background and anti-aliased text can both have transparent pixels.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * An inverted rectangle returns early, leaving both this drawable and the background with
     * their previous bounds.
     */
    override fun setBounds(bounds: Rect) {
        if (bounds.right < bounds.left || bounds.bottom < bounds.top) return
        super.setBounds(bounds)

        background.bounds = bounds
    }

    /**
     * Forwarding the hotspot lets state effects in the background follow the touch point.
     */
    override fun setHotspotBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setHotspotBounds(left, top, right, bottom)
        background.setHotspotBounds(left, top, right, bottom)
    }

    /**
     * This is the same guard and forwarding as the Rect overload, for the four-integer form.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        if (right < left || bottom < top) return
        super.setBounds(left, top, right, bottom)

        background.setBounds(left, top, right, bottom)
    }
}
