/*
 * Binds a list header layout with only a title to ListHeader's title hooks.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import im.toss.uikit.R
import im.toss.uikit.widget.textView.SubTypography10

class ListHeader05 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListHeader(context, attrs, defStyleAttr) {

    private val title: SubTypography10 get() = findViewById(R.id.title)

    override fun layoutId(): Int = R.layout.list_header_05

    /**
     * Unlike the other headers, this setter never changes visibility, so a null or empty title
     * leaves the view in place with no text.
     */
    override fun setTitle(title: CharSequence?) {
        this.title.text = title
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
