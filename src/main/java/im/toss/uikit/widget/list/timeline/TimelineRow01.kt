/*
 * Timeline list row that shows either an icon or a small circular checkbox, plus a title with an
 * optional suffix, a subtitle, a description, a subdescription, a value/subvalue pair, an animated
 * badge, a call-to-action button and a small error marker. Each text setter writes its view and
 * hides it whenever the resulting text is empty, so null or "" removes that line from the layout.
 * The value and subvalue setters also recompute a shared group's visibility and the bottom
 * spacing. The error flag lives in errorVisible: initialize reads it from XML, setError changes
 * it, and every icon setter reapplies it.
 */
package im.toss.uikit.widget.list.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.R
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.SubTypography11
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7

class TimelineRow01 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TimelineRow(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inflateView; until then every checkbox call below is a silent no-op because
     * of the safe calls.
     */
    private var mCheckBox: CheckBox? = null
    /**
     * Whether the smallError marker should show; every icon setter and setError apply it through
     * updateError.
     */
    private var errorVisible = false

    override fun layoutId(): Int = R.layout.timeline_row_01

    override fun paddingLeft(): Int = R.dimen.list_row_padding_left_0

    override fun paddingRight(): Int = R.dimen.list_row_padding_right_24

    /**
     * The superclass runs first, and then the XML flag is read. setError is called even when attrs
     * is null, so the marker always starts in a definite state, which defaults to hidden.
     */
    override fun initialize(context: Context, attrs: AttributeSet?) {
        super.initialize(context, attrs)

        if (null != attrs) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TimelineRow01, 0, 0)
            val count = a.indexCount
            if (count > 0) {
                for (i in 0 until count) {
                    // Only the error attribute is handled; any other index returned by the typed
                    // array is ignored, and a missing value falls back to false.
                    when (val index = a.getIndex(i)) {
                        R.styleable.TimelineRow01_error -> errorVisible = a.getBoolean(index, false)
                    }
                }
            }
            // The typed array is recycled after the loop, once all reads from it are done.
            a.recycle()
        }

        setError(errorVisible)
    }

    override fun inflateView() {
        super.inflateView()

        // The checkbox is styled as a small primary circle as soon as it is found; its visibility
        // is left to setCheckable.
        mCheckBox = rowView.findViewById<CheckBox>(R.id.checkbox).apply {
            setType(CheckBox.Type.CIRCLE_SMALL_PRIMARY)
        }
    }

    /**
     * Resource id 0 clears the image and collapses the view, while any other id shows it; the
     * error marker is refreshed afterwards either way.
     */
    override fun setIcon(resId: Int) {
        with(findViewById<TDSImageView>(R.id.image)) {
            setImageResource(resId)
            if (resId == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        updateError()
    }

    override fun setIcon(drawable: Drawable?) {
        with(findViewById<TDSImageView>(R.id.image)) {
            setImageDrawable(drawable)
            if (drawable == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        updateError()
    }

    /**
     * The image request is built with loadSafely and routed through the RequestCreator overload.
     * Unlike the resource and drawable overloads, this path makes the image view visible whatever
     * url is.
     */
    override fun setIcon(url: String?) {
        val picasso = Picasso.get()
        setIcon(picasso.loadSafely(url))
    }

    /**
     * The view is made visible unconditionally, because a pending request gives no way to tell an
     * empty image in advance.
     */
    fun setIcon(requestCreator: RequestCreator) {
        with(findViewById<TDSImageView>(R.id.image)) {
            setImage(requestCreator)
            visibility = View.VISIBLE
        }
        updateError()
    }

    /**
     * -1 removes the tint from both the image and its background. Any other colour tints the image
     * and, using SRC_ATOP, the background drawable if one exists.
     */
    override fun setIconColor(color: Int) {
        if (color == -1) {
            findViewById<TDSImageView>(R.id.image).apply {
                clearColorFilter()
                background?.clearColorFilter()
            }
        } else {
            findViewById<TDSImageView>(R.id.image).apply {
                setColorFilter(color)
                background?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Visibility follows the view's final length, so both null and "" collapse the title.
     */
    override fun setTitle(text: CharSequence?) {
        with(findViewById<SubTypography10>(R.id.title)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    override fun setTitleColor(color: Int) {
        findViewById<SubTypography10>(R.id.title).setTextColor(color)
    }

    override fun setTitleColor(color: ColorStateList?) {
        color?.let {
            findViewById<SubTypography10>(R.id.title).setTextColor(it)
        }
    }

    override fun setSubtitle(text: CharSequence?) {
        with(findViewById<Typography7>(R.id.subtitle)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    override fun setSubtitleColor(color: Int) {
        findViewById<Typography7>(R.id.subtitle).setTextColor(color)
    }

    override fun setSubtitleColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography7>(R.id.subtitle).setTextColor(it)
        }
    }

    override fun setDescription(text: CharSequence?) {
        with(findViewById<Typography7>(R.id.description)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    override fun setDescriptionColor(color: Int) {
        findViewById<Typography7>(R.id.description).setTextColor(color)
    }

    override fun setDescriptionColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography7>(R.id.description).setTextColor(it)
        }
    }

    override fun setSubdescription(text: CharSequence?) {
        with(findViewById<Typography7>(R.id.subdescription)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    override fun setSubdescriptionColor(color: Int) {
        findViewById<Typography7>(R.id.subdescription).setTextColor(color)
    }

    override fun setSubdescriptionColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography7>(R.id.subdescription).setTextColor(it)
        }
    }

    /**
     * After the value text is set, the value group is recomputed, because the group also depends
     * on subvalue.
     */
    override fun setValue(text: CharSequence?) {
        with(findViewById<Typography6>(R.id.value)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        setValueGroupVisibility()
    }

    override fun setValueColor(color: Int) {
        findViewById<Typography6>(R.id.value).setTextColor(color)
    }

    override fun setValueColor(color: ColorStateList?) {
        color?.let {
            findViewById<Typography6>(R.id.value).setTextColor(it)
        }
    }

    override fun setSubvalue(text: CharSequence?) {
        with(findViewById<SubTypography11>(R.id.subvalue)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        setValueGroupVisibility()
    }

    override fun setSubvalueColor(color: Int) {
        // -1 is ignored here, so the subvalue keeps its current colour.
        if (color != -1) {
            findViewById<SubTypography11>(R.id.subvalue).setTextColor(color)
        }
    }

    override fun setSubvalueColor(color: ColorStateList?) {
        color?.let {
            findViewById<SubTypography11>(R.id.subvalue).setTextColor(it)
        }
    }

    /**
     * When text is present, the right-hand compound drawable (index 2 in left, top, right, bottom
     * order) must be an AnimationDrawable. It is restarted on every non-empty call.
     */
    override fun setBadge(text: CharSequence?) {
        with(findViewById<Typography7>(R.id.badge)) {
            setText(text)
            if (length() == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                ((compoundDrawables[2]) as AnimationDrawable).start()
            }
        }
    }

    override fun additionalSpaceTop(): Space {
        return findViewById(R.id.additionalSpaceTop)
    }

    override fun additionalSpaceBottom(): Space {
        return findViewById(R.id.additionalSpaceBottom)
    }

    override fun setArrow(visible: Boolean) {
        arrow?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Icon and checkbox swap places: true hides the icon and shows the checkbox, false does the
     * reverse.
     */
    fun setCheckable(checkable: Boolean) {
        icon?.visibility = if (checkable) View.GONE else View.VISIBLE
        mCheckBox?.visibility = if (checkable) View.VISIBLE else View.GONE
    }

    fun setCheck(check: Boolean) {
        mCheckBox?.isChecked = check
    }

    fun setOnCheckedChangeListener(listener: (CheckBox, Boolean) -> Unit) {
        mCheckBox?.setOnCheckedChangeListener(listener)
    }

    /**
     * isNullOrBlank is used here, so unlike the text setters a whitespace-only label such as " "
     * also hides the button.
     */
    override fun setButtonLabel(buttonLabel: CharSequence?) {
        findViewById<Button>(R.id.cta).apply {
            text = buttonLabel
            visibility = if (buttonLabel.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    override fun setOnButtonClickListener(listener: OnClickListener) {
        findViewById<Button>(R.id.cta).setOnClickListener(listener)
    }

    /**
     * This must run after value or subvalue visibility changes, since it reads their current
     * state. For example, with value "" and subvalue "", both views are GONE, finalVisible is
     * false, the group is hidden and the bottom space becomes 16. If either view has text, the
     * group shows and the bottom space is 0.
     */
    private fun setValueGroupVisibility() {
        // value나 subvalue 둘 중에 하나라도 하나만 보여도 group을 가시화한다.
        val finalVisible = findViewById<Typography6>(R.id.value).visibility != View.GONE
                || findViewById<SubTypography11>(R.id.subvalue).visibility != View.GONE

        val visibility = if (finalVisible) View.VISIBLE else View.GONE
        findViewById<Group>(R.id.valueGroup).visibility = visibility

        // value와 subvalue가 모두 없으면 하단 여백을 16으로 둔다.
        if (!finalVisible) setAdditionalSpaceBottom(16.0f)
        else setAdditionalSpaceBottom(0.0f)
    }

    /**
     * Only applies the stored flag; it is called after every icon change so the marker tracks the
     * icon view.
     */
    private fun updateError() {
        findViewById<TDSImageView>(R.id.smallError).visibility = if (errorVisible) View.VISIBLE else View.GONE
    }

    fun setError(error: Boolean) {
        errorVisible = error
        updateError()
    }

    fun getSuffixTitle(): BaseTextView? = findViewById<Typography7>(R.id.suffix_title)

    /**
     * Blank or null text hides the suffix, and null is written as "" so the view never holds stale
     * text.
     */
    fun setSuffixTitle(text: String?) {
        findViewById<Typography7>(R.id.suffix_title)?.apply {
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            setText(text.orEmpty())
        }
    }

    fun setSuffixTitleColor(@ColorInt color: Int) {
        findViewById<Typography7>(R.id.suffix_title)?.setTextColor(color)
    }
}
