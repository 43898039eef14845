/*
 * Renders a list header from the list_header_v2 layout. It sets a default id and layout params,
 * then inflates the layout into itself. Each view property looks its view up by id on every
 * access. Subtitle and value hide themselves when empty. The border can be hidden or indented, and
 * the overlay takes a background for the disabled type.
 */
package im.toss.uikit.widget.list.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.textView.BaseTextView

/**
 * Header counterpart of ListFooterV2: title and subtitle with a value at the right, a border and
 * the disabled overlay (list_header_v2). An empty subtitle or value is hidden.
 */
class ListHeaderV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // An id set from XML or by the caller is kept; only a view without one gets
        // list_header_v2.
        if (id == View.NO_ID) {
            id = R.id.list_header_v2
        }
        if (layoutParams == null) {
            // Fills the width and wraps the height when created without params, such as from code.
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Attached to this layout, so the views found by id below are its children.
        LayoutInflater.from(context).inflate(R.layout.list_header_v2, this, true)
    }

    /**
     * findViewById runs on every read; the !! throws if the layout lacks the id.
     */
    val overlayView: View
        get() = findViewById<View>(R.id.overlay)!!
    val border: View
        get() = findViewById<View>(R.id.border)!!
    val title: BaseTextView
        get() = findViewById<BaseTextView>(R.id.title)!!
    val subtitle: BaseTextView
        get() = findViewById<BaseTextView>(R.id.subtitle)!!
    val value: BaseTextView
        get() = findViewById<BaseTextView>(R.id.value)!!

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setSubtitle(text: CharSequence?) {
        subtitle.text = text
        // Null and empty both use GONE, so the hidden subtitle takes no space.
        subtitle.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setValue(text: CharSequence?) {
        value.text = text
        value.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setBorder(visible: Boolean) {
        border.visibility = if (visible) VISIBLE else GONE
    }

    fun setBorderType(borderType: BorderType) {
        (border.layoutParams as MarginLayoutParams).leftMargin = when (borderType) {
            BorderType.LEFT24 -> CommonUtils.convertDipToPx(24.0f, context)
            BorderType.FULL -> 0
        }
    }

    fun setDisabledType(disabledType: DisabledType) {
        when (disabledType) {
            DisabledType.TYPE1 -> overlayView.setBackgroundResource(R.drawable.list_row_v2_disabled_type1_bg)
            DisabledType.TYPE2 -> overlayView.setBackgroundResource(R.drawable.list_row_v2_disabled_type2_bg)
            // NONE clears the overlay with a transparent colour instead of a drawable.
            DisabledType.NONE -> overlayView.setBackgroundColor(Palette.transparent)
        }
    }
}
