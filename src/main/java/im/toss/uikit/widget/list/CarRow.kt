/*
 * Car list row with an image, title, subtitle, value and a trailing arrow, bound to the car_row
 * layout. Each setIcon overload ends in the same image view and decides its visibility: a null
 * drawable or resource id 0 hides it, while a Picasso request, including one built from a string
 * source, shows it. Every setter finds its view again on each call, so the row keeps no state.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.R
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.SubTypography8
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7

class CarRow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : ListRow(context, attributeSet, defStyle) {

    /**
     * Returns a dimension resource id, not a pixel size.
     */
    override fun paddingRight(): Int {
        return R.dimen.list_row_padding_right_8
    }

    override fun layoutId() = R.layout.car_row

    override fun setArrow(visible: Boolean) {
        if (visible)
            findViewById<TDSImageView>(R.id.arrow).visibility = View.VISIBLE
        else
            findViewById<TDSImageView>(R.id.arrow).visibility = View.GONE
    }

    override fun setIcon(drawable: Drawable?) {
        findViewById<TDSImageView>(R.id.image).apply {
            setImageDrawable(drawable)
            visibility = if (drawable == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * The view is shown before the request finishes, whatever it later loads.
     */
    fun setIcon(requestCreator: RequestCreator) {
        findViewById<TDSImageView>(R.id.image).apply {
            setImage(requestCreator)
            visibility = View.VISIBLE
        }
    }

    override fun setIcon(resId: Int) {
        findViewById<TDSImageView>(R.id.image).apply {
            setImageResource(resId)
            visibility = if (resId == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Builds the request through loadSafely and hands it to the RequestCreator overload, so the
     * image view ends up visible.
     */
    override fun setIcon(source: String?) {
        setIcon(Picasso.get().loadSafely(source))
    }

    /**
     * Any other value tints the image with ImageView's single-color filter, which uses SRC_ATOP
     * mode.
     */
    override fun setIconColor(colorValue: Int) {
        // -1 removes the tint
        if (colorValue == -1)
            findViewById<TDSImageView>(R.id.image).clearColorFilter()
        else
            findViewById<TDSImageView>(R.id.image).setColorFilter(colorValue)
    }

    override fun setSubtitle(value: CharSequence?) {
        findViewById<Typography7>(R.id.subtitle).text = value
    }

    override fun setSubtitleColor(colorValue: Int) {
        findViewById<Typography7>(R.id.subtitle).setTextColor(colorValue)
    }

    override fun setSubtitleColor(color: ColorStateList?) {
        if (color != null)
            findViewById<Typography7>(R.id.subtitle).setTextColor(color)
    }

    /**
     * maxLines is set after isSingleLine because switching single-line mode also rewrites the line
     * limit. For example, 1 gives a single unwrapped line, and 3 allows up to three wrapped lines.
     */
    override fun setSubtitleMaxLine(maxLine: Int) {
        findViewById<Typography7>(R.id.subtitle).isSingleLine = maxLine == 1
        findViewById<Typography7>(R.id.subtitle).maxLines = maxLine
    }

    override fun setTitle(value: CharSequence?) {
        findViewById<Typography6>(R.id.title).text = value
    }

    override fun setTitleColor(colorValue: Int) {
        findViewById<Typography6>(R.id.title).setTextColor(colorValue)
    }

    override fun setTitleColor(color: ColorStateList?) {
        if (color != null)
            findViewById<Typography6>(R.id.title).setTextColor(color)
    }

    override fun setValue(value: CharSequence?) {
        findViewById<SubTypography8>(R.id.value).text = value
    }

    override fun setValueColor(colorValue: Int) {
        findViewById<SubTypography8>(R.id.value).setTextColor(colorValue)
    }

    override fun setValueColor(color: ColorStateList?) {
        if (color != null)
            findViewById<SubTypography8>(R.id.value).setTextColor(color)
    }


}
