/*
 * Converts between dp, sp and px, reads screen and status bar sizes, resolves selectable
 * backgrounds from the theme, and shows or hides the soft keyboard. Every conversion to px goes
 * through toPx, which uses the given context's display metrics (or the system's when there is no
 * context) and rounds to the nearest pixel. The forms without a context read
 * Resources.getSystem(), so they follow the device's metrics rather than any configuration a
 * particular context carries.
 */
package im.toss.uikit

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DrawableRes
import kotlin.math.roundToInt

/**
 * Unit conversions, screen sizes and soft-input helpers of the kit. The forms without a Context
 * use the system display metrics.
 */
object CommonUtils {

    private val systemMetrics get() = Resources.getSystem().displayMetrics

    /**
     * Rounds rather than truncates: 1.5 dp at density 2.625 is 3.9375 px and becomes 4.
     */
    private fun toPx(unit: Int, value: Float, context: Context?): Int =
        TypedValue.applyDimension(unit, value, (context?.resources?.displayMetrics ?: systemMetrics)).roundToInt()

    fun convertDipToPx(dp: Float): Int = toPx(TypedValue.COMPLEX_UNIT_DIP, dp, null)

    fun convertDipToPx(dp: Number, context: Context): Int = toPx(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context)

    fun convertSpToPx(sp: Float, context: Context): Int = toPx(TypedValue.COMPLEX_UNIT_SP, sp, context)

    /**
     * Unlike the px results, this result is not rounded: at density 2.0, 30 px gives 15.0 dp.
     */
    fun convertPxToDip(px: Float, context: Context): Float = px / context.resources.displayMetrics.density

    /**
     * scaledDensity already includes the font scale: at density 2.0 and font scale 1.5 it is 3.0,
     * so 42 px gives 14 sp.
     */
    fun convertPxToSp(px: Float): Int = (px / systemMetrics.scaledDensity).roundToInt()

    fun convertPxToSp(px: Float, context: Context): Int = (px / context.resources.displayMetrics.scaledDensity).roundToInt()

    /** An opacity in percent (0..100) as an alpha component (0..255). */
    fun convertPercentToHex(percent: Int): Int = (percent.coerceIn(0, 100) * 255 / 100f).roundToInt()

    /** The sp size as it comes out under the current font scale, in dp. */
    fun getOptimizedTextSizeSp(sp: Int, context: Context): Float = sp * context.resources.configuration.fontScale

    fun getScreenWidth(): Int = systemMetrics.widthPixels

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The height the app can use: the display without the status bar. */
    fun getAppHeight(): Int = systemMetrics.heightPixels - getStatusBarHeight()

    /**
     * Looks up the platform's status_bar_height dimension by name. When the resource is absent the
     * id is 0 and the height is taken as 0.
     */
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @DrawableRes
    fun getSelectableItemBackground(context: Context): Int =
        resolveResourceId(context, android.R.attr.selectableItemBackground)

    @DrawableRes
    fun getSelectableItemBackgroundBorderless(context: Context): Int =
        resolveResourceId(context, android.R.attr.selectableItemBackgroundBorderless)

    /**
     * Returns the resource id the theme attribute resolves to; if the theme does not define the
     * attribute, resourceId keeps its default of 0.
     */
    private fun resolveResourceId(context: Context, attr: Int): Int =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.resourceId

    fun hideSoftInput(view: View) {
        // The cast is nullable, so a missing input method service makes this do nothing instead of
        // throwing.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInputAndClearFocus(editText: EditText) {
        hideSoftInput(editText)
        editText.clearFocus()
    }

    fun showSoftInput(view: View?) {
        // A null view is ignored. Focus is requested before the keyboard is asked for, because the
        // input method shows for the focused view.
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The call is posted to the view's message queue, so it runs on the UI thread after delay ms.
     */
    fun showSoftInputWithDelay(view: View, delay: Long) {
        view.postDelayed({ showSoftInput(view) }, delay)
    }
}
