/*
 * Picasso transformation that center-crops a bitmap to a fixed pixel size: it scales the source so
 * it covers the target box, centers it and draws it into a new bitmap, recycling the source.
 */
package im.toss.uikit.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.google.android.gms.common.util.AppHelpers
import com.squareup.picasso.Transformation
import kotlin.math.min

class RectCropTransformation constructor(
    private val widthPx: Int,
    private val heightPx: Int,
) : Transformation {

    /**
     * Converts the dp sizes to pixels before delegating to the primary constructor.
     */
    constructor(widthDpi: Float, heightDpi: Float) : this(AppHelpers.dpToPx(widthDpi), AppHelpers.dpToPx(heightDpi))

    private val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    override fun transform(source: Bitmap): Bitmap {

        // Already at the target size: returned as is and not recycled.
        if (widthPx == source.width && heightPx == source.height) {
            return source
        }

        val resultBitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(resultBitmap)

        // Dividing by the smaller source-to-target ratio gives the larger scale, so both sides
        // cover the box. A 200x100 source into 100x100 gives ratios 2 and 1, scale 1, dx -50 and
        // dy 0, cutting 50 pixels from each side.
        val scale = 1.toFloat() /
                min(source.width.toFloat() / widthPx.toFloat(), source.height.toFloat() / heightPx.toFloat())
        val dx = (widthPx.toFloat() - source.width.times(scale)).div(2.0f)
        val dy = (heightPx.toFloat() - source.height.times(scale)).div(2.0f)

        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
        canvas.drawBitmap(source, matrix, paint)

        // Recycled only after drawing, because a new bitmap is returned in its place.
        source.recycle()

        return resultBitmap
    }

    override fun key(): String {
        // The key includes both sizes so crops of different sizes are cached apart.
        return "RectCropTransformation/widthDp:$widthPx,heightDp:$heightPx"
    }
}
