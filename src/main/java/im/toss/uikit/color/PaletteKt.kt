/*
 * Builds a text form of a color int: the prefix, then the alpha and RGB as hex, zero-padded; e.g.
 * 0x0000FF00 yields 0x0000ff00.
 */
@file:JvmName("PaletteKt")

package im.toss.uikit.color

import androidx.annotation.ColorInt

fun colorString(@ColorInt color: Int, prefix: String= "0x", alpha: Boolean=true): String {
    val alpha = if (alpha) java.lang.String.format("%2s", java.lang.Long.toString(((color.toLong() and 0xFF000000) shr 24), 16)) else ""
    val rgb = java.lang.String.format("%6s", java.lang.Integer.toString(color and 0x00FFFFFF, 16))
    val colorText = prefix + alpha + rgb
    return colorText.replace(" ", "0")
}
