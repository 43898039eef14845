/*
 * Attaches either a text badge or an image icon to a TextView as a left or right compound
 * drawable, sized to match the text. The badge path renders a measured TDSBadge into a bitmap. The
 * icon path loads a bitmap from a URL on the io scheduler or from a drawable resource. Both paths
 * then call getBitmapDrawable, which scales the bitmap on io and delivers the result on the main
 * thread, and then setBitmapDrawable, which puts it on one side. Blank text, a missing bitmap or
 * any failed load clears the compound drawables.
 */
package im.toss.uikit.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import im.toss.uikit.CommonUtils
import im.toss.uikit.widget.TDSBadge
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Null type or style still reaches the themed overload, which only falls back when the whole theme
 * is null.
 */
@JvmOverloads
fun TextView.setBadge(
    text: String?,
    type: TDSBadge.Type? = TDSBadge.Type.BLUE,
    style: TDSBadge.Style? = TDSBadge.Style.FILL_ROUND,
    badgeDirection: DrawableDirection = DrawableDirection.LEFT,
) = setBadge(text, TDSBadge.BadgeTheme(type, style), badgeDirection)

@JvmOverloads
fun TextView.setBadge(
    text: String?,
    theme: TDSBadge.BadgeTheme?,
    badgeDirection: DrawableDirection = DrawableDirection.LEFT
) {

    val textSizeSp = CommonUtils.convertPxToSp(textSize)
    // Badge height in dp, stepped by the text size in sp
    val badgeHeight = when (textSizeSp) {
        in 0 until 16 -> 19
        in 16 until 19 -> 23
        in 19 until 23 -> 24
        in 23 until 29 -> 26
        in 29 until 35 -> 28
        in 35 until 41 -> 31
        else -> 32
    }.dp
    // Blank text keeps the current gravity because no badge will be drawn.
    val gravity = if(text.isNullOrBlank()) {
        this.gravity
    } else {
        Gravity.CENTER_VERTICAL
    }
    this.gravity = gravity
    setDrawablePadding(this)

    // A null theme falls back to blue fill-round; a null badge means the text was blank.
    val badge = getBadge(this, text, theme ?: TDSBadge.BadgeTheme(TDSBadge.Type.BLUE, TDSBadge.Style.FILL_ROUND))
    if(badge == null) {
        setBitmapDrawable(this, null, badgeDirection)
        return
    }

    // The badge is drawn at its natural measured size first and scaled to badgeHeight afterwards.
    val bitmap = Bitmap.createBitmap(badge.measuredWidth, badge.measuredHeight, Bitmap.Config.ARGB_8888)
    badge.draw(Canvas(bitmap))

    // Width keeps the aspect ratio: a 60x20 badge with a target height of 30 becomes 90 wide.
    val badgeWidth = (badge.measuredWidth.toFloat() * (badgeHeight.toFloat() / badge.measuredHeight.toFloat())).toInt()
    getBitmapDrawable(this, bitmap, badgeWidth, badgeHeight) {
        setBitmapDrawable(this, it, badgeDirection)
    }
}

private fun getBadge(
    view: TextView,
    text: String?,
    theme: TDSBadge.BadgeTheme
): TDSBadge? {

    if(text.isNullOrBlank()) {
        return null
    }

    val badge = TDSBadge(view.context)
    badge.includeFontPadding = false
    badge.text = text
    badge.setTheme(theme)
    // UNSPECIFIED specs let the badge take its natural size, and the layout call gives it bounds
    // so that draw renders at that size.
    badge.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    badge.layout(0, 0, badge.measuredWidth, badge.measuredHeight)
    return badge
}

fun TextView.setIcon(
    iconUrl: String,
    iconDirection: DrawableDirection = DrawableDirection.LEFT,
    matchLineHeight: Boolean = true,
) {

    // The blocking fetch runs on io and the result is applied on the main thread; an error clears
    // the drawables.
    Single.fromCallable { Picasso.get().loadSafely(iconUrl).get() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            setIcon(this, it, iconDirection, matchLineHeight)
        }, {
            setIcon(this, null, iconDirection, matchLineHeight)
        })
}

fun TextView.setIcon(
    @DrawableRes iconRes: Int,
    iconDirection: DrawableDirection = DrawableDirection.LEFT,
    matchLineHeight: Boolean = true,
) {

    val drawable = ContextCompat.getDrawable(context, iconRes)

    // Only a BitmapDrawable yields a bitmap; vector or other drawables give null, which clears the
    // drawables.
    val bitmap = if (drawable is BitmapDrawable) {
        drawable.bitmap
    } else {
        null
    }

    setIcon(this, bitmap, iconDirection, matchLineHeight)
}

private fun setIcon(
    view: TextView,
    bitmap: Bitmap?,
    direction: DrawableDirection = DrawableDirection.LEFT,
    matchLineHeight: Boolean = true
) {
    if(bitmap == null) {
        setBitmapDrawable(view, null)
        return
    }

    view.gravity = Gravity.CENTER_VERTICAL
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

    setDrawablePadding(view)
    val (width, height) = view.getIconWidthHeight(bitmap, matchLineHeight)
    getBitmapDrawable(view, bitmap, width.toInt(), height.toInt()) {
        setBitmapDrawable(view, it, direction)
    }
}

/**
 * With matchLineHeight a 40x20 bitmap and lineHeight 30 give 60x30; without it the height stays 20
 * (it is capped at lineHeight, never enlarged), giving 40x20.
 */
fun TextView.getIconWidthHeight(
    bitmap: Bitmap,
    matchLineHeight: Boolean = true,
): Pair<Float, Float> {

    // Either exactly the line height, or the bitmap height capped at the line height
    val height = if(matchLineHeight) {
        lineHeight
    } else {
        bitmap.height.coerceAtMost(lineHeight)
    }

    val width = bitmap.width.toFloat()

    val heightRatio = height.toFloat() / bitmap.height.toFloat()
    return Pair(width * heightRatio, height.toFloat())
}

private fun setBitmapDrawable(
    view: TextView,
    drawable: BitmapDrawable?,
    direction: DrawableDirection = DrawableDirection.LEFT
) {
    // The drawable appears only for LEFT or RIGHT; top and bottom are always cleared.
    val drawableLeft = if (direction == DrawableDirection.LEFT) {
        drawable
    } else {
        null
    }

    val drawableRight = if (direction == DrawableDirection.RIGHT) {
        drawable
    } else {
        null
    }

    view.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null)
}

private fun setDrawablePadding(view: TextView) {
    val textSize = CommonUtils.convertPxToSp(view.textSize)
    // Padding in dp uses the same sp steps as the badge height; for example, 17sp text gives 7dp.
    val padding = when (textSize) {
        in 0 until 16 -> 6
        in 16 until 19 -> 7
        in 19 until 23 -> 8
        in 23 until 29 -> 9
        in 29 until 35 -> 10
        in 35 until 41 -> 11
        else -> 12
    }
    view.compoundDrawablePadding = padding.dp
}

private fun getBitmapDrawable(
    view: TextView,
    bitmap: Bitmap?,
    width: Int,
    height: Int,
    callback: (BitmapDrawable?) -> Unit
) {

    // A null bitmap is reported synchronously, without any scheduler hop.
    if(bitmap == null) {
        callback(null)
        return
    }

    // Scaling runs on io and the callback runs on the main thread; a failure reports null.
    Single.fromCallable { view.getBitmapDrawable(bitmap, width, height) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            callback(it)
        }, {
            callback(null)
        })
}

fun TextView.getBitmapDrawable(bitmap: Bitmap, width: Int, height: Int): BitmapDrawable {
    // Filtering is off, so scaling uses nearest-neighbour sampling, and the bounds are set to the
    // scaled size.
    val resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
    val drawable = BitmapDrawable(context.resources, resizedBitmap)
    drawable.setBounds(0, 0, resizedBitmap.width, resizedBitmap.height)
    return drawable
}
