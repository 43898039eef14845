/*
 * Rounds the corners of a Picasso image by copying it into a new bitmap of the same size, clipped
 * to a rounded rectangle inset by margin. The clipped area is filled with a palette grey, then the
 * image is drawn, then an optional 1dp outline. key() combines the constructor values with the
 * current night-mode state, so Picasso caches a result made under one theme apart from one made
 * under the other.
 */
package im.toss.uikit.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.google.android.gms.common.util.AppHelpers
import com.squareup.picasso.Transformation

import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.isNightMode

class RoundRectCropTransformation(
    private val context: Context,
    private val radius: Int = CommonUtils.convertDipToPx(10f),
    private val margin: Int = 0,
    private val cornerType: CornerType = CornerType.ALL,
    border: Boolean = false
) : Transformation {

    /**
     * Twice the radius in pixels; for example, a radius of 10 px gives 20. It is part of the cache
     * key.
     */
    private val mDiameter: Int = radius * 2

    private val border: Boolean = border

    override fun key(): String {
        return StringBuilder("RoundedTransformation(radius=")
            .append(radius)
            .append(", margin=")
            .append(margin)
            .append(", diameter=")
            .append(mDiameter)
            .append(", cornerType=")
            .append(cornerType.name)
            .append(", isNightMode=")
            .append(context.isNightMode())
            .append(", border=")
            .append(border)
            .append(')')
            .toString()
    }

    /**
     * The output keeps the source's width and height. Only the inset rounded area gets pixels, and
     * everything outside it stays transparent.
     */
    override fun transform(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)

        val paint = Paint()
        val stroke = Paint()
        paint.isAntiAlias = true
        // With a bitmap shader and no matrix, source pixels line up one to one with canvas
        // coordinates, so the image is clipped rather than scaled. CLAMP repeats the edge pixels
        // if the shape goes past the source.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        stroke.style = Paint.Style.STROKE
        stroke.strokeWidth = AppHelpers.dpToPxUnrounded(1)
        stroke.color = Palette.adaptiveGreyOpacity_100

        // The right and bottom edges are pulled in by margin. For example, a 100x80 source with
        // margin 4 gives the rect (4, 4, 96, 76).
        val rectR = width - margin.toFloat()
        val rectB = height - margin.toFloat()

        val rectFillPaint = Paint().also {
            it.color =  Palette.adaptiveGrey_000
        }

        val rect = RectF(margin.toFloat(), margin.toFloat(), rectR, rectB)
        // The solid fill is drawn first, so transparent pixels in the source show the fill colour
        // instead of being see-through. The image is drawn over it, and the outline goes last so
        // it stays on top.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), rectFillPaint)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        if (border) {
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), stroke)
        }

        // A transformation that returns a new bitmap must recycle the source, and the source must
        // not be used after this line.
        source.recycle()

        return output
    }

    enum class CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        OTHER_TOP_LEFT,
        OTHER_TOP_RIGHT,
        OTHER_BOTTOM_LEFT,
        OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT,
        DIAGONAL_FROM_TOP_RIGHT
    }
}
