/*
 * Renders a simpler credit-card list row on ListRow, with an image, title, description and a value
 * shown as a TDSBadge. It declares no XML attributes of its own and has no badge, ranking,
 * subvalue or benefits. Each setter looks up its view by id on every call. Text setters hide the
 * view when its text is empty, while color setters only recolor.
 */
package im.toss.uikit.widget.list.creditCard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.R
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.list.ListRow
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography7

class CreditCardRow02 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListRow(context, attributeSet, defStyleAttr) {

    /**
     * The layout must contain the image, title, description and value ids that the setters look
     * up.
     */
    override fun layoutId(): Int {
        return R.layout.credit_card_row_02
    }

    /**
     * Returns a dimen resource id, not a pixel value.
     */
    override fun paddingLeft(): Int {
        return R.dimen.list_row_padding_left_0
    }

    override fun paddingRight(): Int {
        return R.dimen.list_row_padding_right_0
    }

    override fun setDescription(sequence: CharSequence?) {
        findViewById<Typography7>(R.id.description).text = sequence
        findViewById<Typography7>(R.id.description).apply {
            if (length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    override fun setDescriptionColor(stateList: ColorStateList?) {
        if (stateList != null) {
            findViewById<Typography7>(R.id.description).setTextColor(stateList)
        }
    }

    override fun setDescriptionColor(color: Int) {
        findViewById<Typography7>(R.id.description).setTextColor(color)
    }

    /**
     * The icon overloads target the view with id image, not icon as in CreditCardRow01; resource
     * id 0 hides it.
     */
    override fun setIcon(icon: Int) {
        findViewById<TDSImageView>(R.id.image).apply {
            setImageResource(icon)
            if (icon == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    /**
     * A null drawable clears and hides the image.
     */
    override fun setIcon(icon: Drawable?) {
        findViewById<TDSImageView>(R.id.image).apply {
            setImageDrawable(icon)
            if (icon == null) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    override fun setIcon(url: String?) {
        setIcon(Picasso.get().loadSafely(url))
    }

    /**
     * Makes the image visible unconditionally, whatever the request later yields.
     */
    fun setIcon(requestCreator: RequestCreator) {
        findViewById<TDSImageView>(R.id.image).apply {
            setImage(requestCreator)
            visibility = View.VISIBLE
        }
    }

    // -1 means no tint
    override fun setIconColor(color: Int) {
        // -1, which is opaque white as an ARGB int, clears the filter instead of tinting.
        if (color == -1) findViewById<TDSImageView>(R.id.image).clearColorFilter()
        else findViewById<TDSImageView>(R.id.image).setColorFilter(color)
    }

    override fun setTitle(sequence: CharSequence?) {
        findViewById<SubTypography10>(R.id.title).text = sequence
        findViewById<SubTypography10>(R.id.title).apply {
            if (length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    override fun setTitleColor(stateList: ColorStateList?) {
        if (stateList != null) {
            findViewById<SubTypography10>(R.id.title).setTextColor(stateList)
        }
    }

    override fun setTitleColor(color: Int) {
        findViewById<SubTypography10>(R.id.title).setTextColor(color)
    }

    /**
     * The value is a badge, so an empty text hides the badge itself.
     */
    override fun setValue(sequence: CharSequence?) {
        findViewById<TDSBadge>(R.id.value).text = sequence
        findViewById<TDSBadge>(R.id.value).apply {
            if (length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    override fun setValueColor(stateList: ColorStateList?) {
        if (stateList != null) {
            findViewById<TDSBadge>(R.id.value).setTextColor(stateList)
        }
    }

    /**
     * Any Int, -1 included, is applied as the text color.
     */
    override fun setValueColor(color: Int) {
        findViewById<TDSBadge>(R.id.value).setTextColor(color)
    }
}
