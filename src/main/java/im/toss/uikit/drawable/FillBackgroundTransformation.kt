/*
 * Picasso transformation that centres the source, without scaling, on a bitmap of fixed pixel size
 * filled with bgColor, then recycles the source. A source larger than the target is cropped
 * equally on each side. The dp constructor converts its sizes through AppHelpers.dpToPx.
 */
package im.toss.uikit.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.gms.common.util.AppHelpers
import com.squareup.picasso.Transformation

class FillBackgroundTransformation(private val widthPx: Int, private val heightPx: Int, private val bgColor: Int) : Transformation {

    constructor(widthDp: Float, heightDp: Float, bgColor: Int)
            : this(AppHelpers.dpToPx(widthDp), AppHelpers.dpToPx(heightDp), bgColor)

    override fun key(): String = buildString {
        append("ScaleTransformation")
        append("/widthPx:")
        append(widthPx)
        append(",heightPx:")
        append(heightPx)
        append(",bgColor:")
        append(bgColor)
    }

    override fun transform(source: Bitmap): Bitmap {
        val toBitmap: Bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(toBitmap)
        canvas.drawColor(bgColor)
        // The offsets centre the source; for example, a 100x60 source on a 200x100 target is drawn
        // at (50, 20).
        canvas.drawBitmap(source, (toBitmap.width - source.width) / 2f, (toBitmap.height - source.height) / 2f, null)
        source.recycle()
        return toBitmap
    }
}
