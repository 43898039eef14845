package im.toss.uikit

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** dp and sp to px, for Java callers. */
object Dimens {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int = CommonUtils.convertDipToPx(dp, context)

    /** With the system display metrics. */
    @JvmStatic
    fun spToPx(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics).toInt()
}
