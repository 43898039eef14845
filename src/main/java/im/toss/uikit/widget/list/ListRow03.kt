/*
 * Fills a row inflated from list_row_03, whose value slot uses a different text class from the
 * other slots and whose subtitle can be limited to a set number of lines. All views are fetched by
 * id on each property read, and setters update them in place with no stored state of their own.
 * Text setters collapse their view with GONE when the new text is empty and show it otherwise.
 * Here the -1 skip belongs to the value color setter, while the subvalue color setter applies
 * every value.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.R
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography7

class ListRow03 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {

    /**
     * Getters look each id up again on every read, so all six ids must exist in the hierarchy for
     * these properties to work.
     */
    override val title: SubTypography10 get() = findViewById(R.id.title)
    override val subtitle: Typography7 get() = findViewById(R.id.subtitle)
    override val value: Typography5 get() = findViewById(R.id.value)
    override val subvalue: Typography7 get() = findViewById(R.id.subvalue)
    override val arrow: TDSImageView get() = findViewById(R.id.arrow)
    private val image: TDSImageView get() = findViewById(R.id.image)

    override fun layoutId(): Int {
        return R.layout.list_row_03
    }

    override fun setArrow(visible: Boolean) {
        if (visible) {
            arrow.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.GONE
        }
    }

    /**
     * The image is shown as soon as the request is passed on, without checking the request.
     */
    fun setIcon(requestCreator: RequestCreator) {
        image.setImage(requestCreator)
        image.visibility = View.VISIBLE
    }

    override fun setIconColor(@ColorInt color: Int) {
        // -1 drops any existing tint; every other value is applied as the image's color filter.
        if (color == -1) {
            image.clearColorFilter()
        } else {
            image.setColorFilter(color)
        }
    }

    /**
     * For example, setSubtitle(null) or setSubtitle("") gives length 0 and GONE, while
     * setSubtitle("Hi") gives VISIBLE.
     */
    override fun setSubtitle(text: CharSequence?) {
        subtitle.text = text
        if (subtitle.length() == 0) {
            subtitle.visibility = View.GONE
        } else {
            subtitle.visibility = View.VISIBLE
        }
    }

    override fun setSubtitleColor(@ColorInt color: Int) {
        subtitle.setTextColor(color)
    }

    /**
     * isSingleLine is set before maxLines because changing single-line mode resets the line limit;
     * setting maxLines last keeps the requested count, so 3 turns single-line off and keeps 3
     * lines.
     */
    override fun setSubtitleMaxLine(maxLine: Int) {
        subtitle.isSingleLine = maxLine == 1
        subtitle.maxLines = maxLine
    }

    override fun setSubvalue(text: CharSequence?) {
        subvalue.text = text
        if (subvalue.length() == 0) {
            subvalue.visibility = View.GONE
        } else {
            subvalue.visibility = View.VISIBLE
        }
    }

    /**
     * Applies every value, including -1; in this class the -1 skip sits in setValueColor instead.
     */
    override fun setSubvalueColor(@ColorInt color: Int) {
        subvalue.setTextColor(color)
    }

    override fun setTitle(text: CharSequence?) {
        title.text = text
        if (title.length() == 0) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
        }
    }

    override fun setTitleColor(@ColorInt color: Int) {
        title.setTextColor(color)
    }

    override fun setValue(text: CharSequence?) {
        value.text = text
        if (value.length() == 0) {
            value.visibility = View.GONE
        } else {
            value.visibility = View.VISIBLE
        }
    }

    override fun setValueColor(@ColorInt color: Int) {
        // -1 is skipped, so the value keeps its current color; other values replace it.
        if (color != -1) {
            value.setTextColor(color)
        }
    }

    override fun setSubtitleColor(colors: ColorStateList?) {
        // A null ColorStateList changes nothing; the three overloads below behave the same way.
        colors?.run { subtitle.setTextColor(this) }
    }

    override fun setSubvalueColor(colors: ColorStateList?) {
        colors?.run { subvalue.setTextColor(this) }
    }

    override fun setTitleColor(colors: ColorStateList?) {
        colors?.run { title.setTextColor(this) }
    }

    override fun setValueColor(colors: ColorStateList?) {
        colors?.run { value.setTextColor(this) }
    }

    /**
     * Goes through the RequestCreator overload, so the image is made visible for any url.
     */
    override fun setIcon(url: String?) {
        setIcon(Picasso.get().loadSafely(url))
    }

    override fun setIcon(@DrawableRes resId: Int) {
        image.setImageResource(resId)
        // 0 is never a valid resource id, so it serves to hide the icon after clearing it.
        if (resId == 0) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
        }
    }

    override fun setIcon(drawable: Drawable?) {
        image.setImageDrawable(drawable)
        // Null clears and collapses the icon; a real drawable makes it visible.
        if (drawable == null) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
        }
    }
}
