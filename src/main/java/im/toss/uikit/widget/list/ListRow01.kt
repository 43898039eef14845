/*
 * Binds a single list row to the list_row_01 layout and exposes typed setters for its title,
 * subtitle, value, subvalue, arrow and icon. Each view is looked up by id on every property read,
 * so the setters act directly on whatever views the current hierarchy holds. The text setters
 * share one rule: assign the text, then collapse the view with GONE when it ends up empty. The
 * icon can be set from a url, a Picasso request, a resource id or a drawable, and each path also
 * decides whether the image is shown.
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
import im.toss.uikit.widget.textView.SubTypography8
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7

class ListRow01 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {

    /**
     * Each view property is a getter that calls findViewById on every read instead of caching, so
     * these ids must exist in the inflated hierarchy or the read fails.
     */
    override val title: Typography6 get() = findViewById(R.id.title)
    override val subtitle: SubTypography8 get() = findViewById(R.id.subtitle)
    override val value: Typography7 get() = findViewById(R.id.value)
    override val subvalue: Typography6 get() = findViewById(R.id.subvalue)
    override val arrow: TDSImageView get() = findViewById(R.id.arrow)
    /**
     * Kept private, so callers reach the image only through the setIcon overloads and
     * setIconColor.
     */
    private val image: TDSImageView get() = findViewById(R.id.image)

    override fun layoutId(): Int {
        return R.layout.list_row_01
    }

    override fun setArrow(visible: Boolean) {
        if (visible) {
            arrow.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.GONE
        }
    }

    /**
     * Visibility is set to VISIBLE unconditionally once the request is handed to the image view,
     * without checking the request itself.
     */
    fun setIcon(requestCreator: RequestCreator) {
        image.setImage(requestCreator)
        image.visibility = View.VISIBLE
    }

    override fun setIconColor(@ColorInt color: Int) {
        // -1 removes any tint instead of applying one; any other value tints the image through
        // setColorFilter.
        if (color == -1) {
            image.clearColorFilter()
        } else {
            image.setColorFilter(color)
        }
    }

    /**
     * Null or empty text leaves length 0 and hides the subtitle with GONE so it takes no space;
     * for example, "" gives GONE and "A" gives VISIBLE.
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

    override fun setSubvalue(text: CharSequence?) {
        subvalue.text = text
        if (subvalue.length() == 0) {
            subvalue.visibility = View.GONE
        } else {
            subvalue.visibility = View.VISIBLE
        }
    }

    override fun setSubvalueColor(@ColorInt color: Int) {
        // Unlike the other Int color setters in this class, -1 is skipped here, leaving the
        // subvalue's current color in place.
        if (color != -1) {
            subvalue.setTextColor(color)
        }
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
        value.setTextColor(color)
    }

    override fun setSubtitleColor(colors: ColorStateList?) {
        // A null ColorStateList is ignored, so the existing text color stays; the same holds for
        // the three overloads below.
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
     * Delegates to the RequestCreator overload, so any url passed here makes the image visible.
     */
    override fun setIcon(url: String?) {
        setIcon(Picasso.get().loadSafely(url))
    }

    override fun setIcon(@DrawableRes resId: Int) {
        image.setImageResource(resId)
        // Resource id 0 is never a valid resource, so it doubles as the signal to hide the icon.
        if (resId == 0) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
        }
    }

    override fun setIcon(drawable: Drawable?) {
        image.setImageDrawable(drawable)
        // A null drawable clears the image and collapses it; any non-null drawable shows it.
        if (drawable == null) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
        }
    }
}
