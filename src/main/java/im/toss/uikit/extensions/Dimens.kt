package im.toss.uikit.extensions

import android.content.Context
import im.toss.uikit.CommonUtils

/** dp to px with the system display metrics. */
val Int.dp: Int
    get() = CommonUtils.convertDipToPx(toFloat())

val Float.dp: Int
    get() = CommonUtils.convertDipToPx(this)

/** dp to px with the context's display metrics. */
fun Number.toPx(context: Context): Int = CommonUtils.convertDipToPx(this, context)
