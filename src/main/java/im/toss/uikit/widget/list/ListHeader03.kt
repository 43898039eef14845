/*
 * Binds a list header layout holding a title, subtitle, description and arrow icon to the setter
 * hooks of ListHeader. Each text setter writes its text and then shows or hides its view by
 * whether any text ended up there, so empty sections take no space. Color setters change only the
 * text color, and the arrow toggle changes only visibility.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.R
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.Typography2

class ListHeader03 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListHeader(context, attrs, defStyleAttr) {

    /**
     * These getters call findViewById on every access instead of caching, so the layout from
     * layoutId must hold all four ids with views of these types.
     */
    private val title: SubTypography10 get() = findViewById(R.id.title)
    private val subtitle: Typography2 get() = findViewById(R.id.subtitle)
    private val description: SubTypography10 get() = findViewById(R.id.description)
    private val arrow: TDSImageView get() = findViewById(R.id.arrow)

    override fun layoutId(): Int = R.layout.list_header_03

    override fun setArrow(show: Boolean) {
        if (show) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
    }

    override fun setDescription(description: CharSequence?) {
        this.description.text = description
        // The check reads the view's text back instead of the argument, so null and an empty
        // sequence both give GONE, which frees the layout space.
        if (this.description.text.isNullOrEmpty()) {
            this.description.visibility = View.GONE
        } else {
            this.description.visibility = View.VISIBLE
        }
    }

    /**
     * A null list is ignored and the previous color stays.
     */
    override fun setDescriptionColor(color: ColorStateList?) {
        color?.let {
            description.setTextColor(color)
        }
    }

    override fun setDescriptionColor(color: Int) {
        description.setTextColor(color)
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        this.subtitle.text = subtitle
        if (this.subtitle.text.isNullOrEmpty()) {
            this.subtitle.visibility = View.GONE
        } else {
            this.subtitle.visibility = View.VISIBLE
        }
    }

    override fun setSubtitleColor(color: ColorStateList?) {
        color?.let {
            subtitle.setTextColor(color)
        }
    }

    override fun setSubtitleColor(color: Int) {
        subtitle.setTextColor(color)
    }

    override fun setTitle(title: CharSequence?) {
        this.title.text = title
        if (this.title.text.isNullOrEmpty()) {
            this.title.visibility = View.GONE
        } else {
            this.title.visibility = View.VISIBLE
        }
    }

    override fun setTitleColor(color: ColorStateList?) {
        color?.let {
            title.setTextColor(color)
        }
    }

    override fun setTitleColor(color: Int) {
        title.setTextColor(color)
    }
}
