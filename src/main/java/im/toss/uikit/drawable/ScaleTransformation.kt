/*
 * Resizes a Picasso image to exact pixel dimensions by stretching each axis on its own, so the
 * aspect ratio is not kept. The source is returned untouched when it already matches the target
 * size.
 */
package im.toss.uikit.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.google.android.gms.common.util.AppHelpers
import com.squareup.picasso.Transformation

class ScaleTransformation(private val widthPx: Int, private val heightPx: Int) : Transformation {
    /**
     * The dp values are converted to pixels once, at construction.
     */
    constructor(widthDp: Float, heightDp: Float) : this(AppHelpers.dpToPx(widthDp), AppHelpers.dpToPx(heightDp))


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)

    override fun key(): String {
        return StringBuilder("ScaleTransformation/widthDp:").append(widthPx).append(",heightDp:").append(heightPx).toString()
    }

    override fun transform(source: Bitmap): Bitmap {
        // The source is returned as is and not recycled, because Picasso forbids recycling a
        // bitmap that is returned.
        if(widthPx == source.width && heightPx == source.height) return source

        val output = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val matrix = Matrix().also {
            // The scale factors are target size divided by source size. For example, 200x100
            // scaled to 100x100 gives 0.5 horizontally and 1.0 vertically.
            it.setScale(widthPx.toFloat() / source.width, heightPx.toFloat() / source.height)
        }

        canvas.drawBitmap(source, matrix, paint)
        source.recycle()

        return output
    }
}
