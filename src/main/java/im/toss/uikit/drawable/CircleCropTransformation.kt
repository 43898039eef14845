/*
 * Picasso transformation that crops a bitmap into a padded circle with a thin ring border and can
 * tint it. Sizes come in dp and are converted to px through CommonUtils; a negative size means the
 * source's shorter side is used. transform creates a square output, paints the centred part of the
 * source through a shader onto an inner circle, draws the ring near the edge, then recycles the
 * source. key encodes every constructor parameter, so Picasso caches a separate result for each
 * configuration.
 */
package im.toss.uikit.drawable

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.squareup.picasso.Transformation
import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette

class CircleCropTransformation(
        private val sizeAsDp: Float = -1f,
        private val paddingAsDp: Float = 6f,
        private val strokeWidthAsDp: Float = 1f,
        @ColorInt private val strokeColor: Int = Palette.adaptiveGreyOpacity_100,
        @ColorInt private val tintColor: Int = Color.WHITE) : Transformation {

    /**
     * The stroke width is converted to px once, when the object is built, and is reused by every
     * transform call.
     */
    private val borderPaint: Paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
        style = Paint.Style.STROKE
        strokeWidth = CommonUtils.convertDipToPx(strokeWidthAsDp).toFloat()
    }

    override fun key(): String = buildString {
        append("CircleCrop")
        append("/paddingAsDp:")
        append(paddingAsDp)
        append(",sizeAsDp:")
        append(sizeAsDp)
        append(",strokeWidthAsDp:")
        append(strokeWidthAsDp)
        append(",tintColor:")
        append(tintColor)
        append(",strokeColor:")
        append(strokeColor)
    }

    override fun transform(source: Bitmap): Bitmap {
        val padding = CommonUtils.convertDipToPx(paddingAsDp)
        // size is the diameter of the image circle, and outSize is the bitmap edge. For example,
        // with a 200x100 source and 12px of padding, size = min(176, 76) = 76 and outSize = 100.
        val size = when {
            sizeAsDp < 0 -> minOf(source.width - (padding * 2), source.height - (padding * 2))
            else -> CommonUtils.convertDipToPx(sizeAsDp) - (padding * 2)
        }
        val outSize = when {
            sizeAsDp < 0 -> minOf(source.width, source.height)
            else -> CommonUtils.convertDipToPx(sizeAsDp)
        }

        val output = Bitmap.createBitmap(outSize, outSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Continuing the example, left = 62 and top = 12. The shader is then translated by (-62,
        // -12), so source pixel (x, y) is painted at canvas (x-62, y-12).
        val left = (source.width - size) / 2
        val top = (source.height - size) / 2

        if (left != 0 || top != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-left).toFloat(), (-top).toFloat())
            shader.setLocalMatrix(matrix)
        }
        // White means no tint. Any other color goes through SRC_ATOP, which recolours the drawn
        // pixels and keeps their alpha.
        if (tintColor != Color.WHITE) {
            paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        }
        paint.shader = shader
        val outRadius = size / 2f
        canvas.drawCircle((padding + outRadius).toFloat(), (padding + outRadius).toFloat(), outRadius.toFloat(), paint)
        // The ring is inset by twice the stroke width, so the whole stroke stays inside the
        // bitmap.
        canvas.drawCircle(outSize / 2f, outSize / 2f, (outSize / 2f) - (borderPaint.strokeWidth * 2), borderPaint)

        // Picasso expects the input to be recycled when a different bitmap is returned.
        source.recycle()

        return output
    }

}
