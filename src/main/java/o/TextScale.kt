package o

import android.content.res.Resources
import android.util.TypedValue

/** A length given in sp, in pixels: it grows with the display density and the font scale. */
fun textScale(sp: Float): Number =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
