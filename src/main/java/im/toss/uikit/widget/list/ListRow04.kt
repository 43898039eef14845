/*
 * Binds content into the views of the list_row_04 layout: an icon, title, subtitle, value,
 * subvalue, arrow, an image button and a text button. Each setter finds its view by id on every
 * call and keeps no reference, so the setters share no state and can be called in any order and
 * more than once. Text and image setters also control visibility, collapsing a view with GONE when
 * its content ends up empty. Color setters never change visibility.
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
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.SubTypography11
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography7

class ListRow04 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {
    override fun layoutId(): Int = R.layout.list_row_04

    /**
     * Resource id 0 means no icon. The image is still set from it, then the view is collapsed; any
     * other id shows the view.
     */
    override fun setIcon(resId: Int) {
        val image = findViewById<TDSImageView>(R.id.image)
        image.setImageResource(resId)
        if (resId == 0) image.visibility = View.GONE else image.visibility = View.VISIBLE
    }

    override fun setIcon(drawable: Drawable?) {
        val image = findViewById<TDSImageView>(R.id.image)
        image.setImageDrawable(drawable)
        if (drawable == null) image.visibility = View.GONE else image.visibility = View.VISIBLE
    }

    /**
     * Hands the Picasso request to TDSImageView.setImage and always shows the view, so unlike the
     * resource and drawable overloads this path never hides the icon.
     */
    fun setIcon(requestCreator: RequestCreator) {
        val image = findViewById<TDSImageView>(R.id.image)
        image.setImage(requestCreator)
        image.visibility = View.VISIBLE
    }

    /**
     * Passes the string through loadSafely into the RequestCreator overload, so the icon view
     * becomes visible for any s.
     */
    override fun setIcon(s: String?) {
        setIcon(Picasso.get().loadSafely(s))
    }

    // -1 means no tint
    override fun setIconColor(color: Int) {
        val image = findViewById<TDSImageView>(R.id.image)
        // clearColorFilter removes a tint set earlier. -1 is the int of opaque white (0xFFFFFFFF),
        // so that color cannot be applied as a tint through this method.
        if (color == -1) image.clearColorFilter() else image.setColorFilter(color)
    }

    override fun setTitle(sequence: CharSequence?) {
        val label = findViewById<SubTypography10>(R.id.title)
        label.text = sequence
        // Visibility is judged from the label's length after assignment, not from the argument, so
        // any input that leaves no text hides the title.
        if (label.length() == 0) label.visibility = View.GONE else label.visibility = View.VISIBLE
    }

    override fun setTitleColor(color: Int) {
        findViewById<SubTypography10>(R.id.title).setTextColor(color)
    }

    override fun setTitleColor(list: ColorStateList?) {
        if (list != null) findViewById<SubTypography10>(R.id.title).setTextColor(list)
    }

    override fun setSubtitle(sequence: CharSequence?) {
        val subLabel = findViewById<Typography7>(R.id.subtitle)
        subLabel.text = sequence
        if (subLabel.length() == 0) subLabel.visibility = View.GONE else subLabel.visibility = View.VISIBLE
    }

    override fun setSubtitleColor(color: Int) {
        findViewById<Typography7>(R.id.subtitle).setTextColor(color)
    }

    override fun setSubtitleColor(list: ColorStateList?) {
        if (list != null) findViewById<Typography7>(R.id.subtitle).setTextColor(list)
    }

    override fun setSubtitleMaxLine(maxLine: Int) {
        val subLabel = findViewById<Typography7>(R.id.subtitle)
        // maxLines is assigned after setSingleLine because setSingleLine itself changes the line
        // limit. For example, maxLine 3 gives setSingleLine(false) then maxLines 3, and maxLine 1
        // gives a single-line label capped at one line.
        subLabel.setSingleLine(maxLine == 1)
        subLabel.maxLines = maxLine
    }

    override fun setValue(sequence: CharSequence?) {
        val value = findViewById<Typography5>(R.id.value)
        value.text = sequence
        if (value.length() == 0) value.visibility = View.GONE else value.visibility = View.VISIBLE
    }

    override fun setValueColor(color: Int) {
        findViewById<Typography5>(R.id.value).setTextColor(color)
    }

    override fun setValueColor(list: ColorStateList?) {
        if (list != null) findViewById<Typography5>(R.id.value).setTextColor(list)
    }

    override fun setSubvalue(sequence: CharSequence?) {
        val subValue = findViewById<SubTypography11>(R.id.subvalue)
        subValue.text = sequence
        if (subValue.length() == 0) subValue.visibility = View.GONE else subValue.visibility = View.VISIBLE
    }

    override fun setSubvalueColor(color: Int) {
        // -1 leaves the current subvalue color in place rather than applying opaque white.
        // setIconColor uses the same value to clear a tint instead.
        if (color != -1) findViewById<SubTypography11>(R.id.subvalue).setTextColor(color)
    }

    override fun setSubvalueColor(list: ColorStateList?) {
        if (list != null) findViewById<SubTypography11>(R.id.subvalue).setTextColor(list)
    }

    override fun setArrow(visible: Boolean) {
        val arrow = findViewById<TDSImageView>(R.id.arrow)
        if (visible) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
    }

    override fun setImageButton(resId: Int) {
        val imageButton = findViewById<TDSImageView>(R.id.imageButton)
        imageButton.setImageResource(resId)
        if (resId == 0) imageButton.visibility = View.GONE else imageButton.visibility = View.VISIBLE
    }

    override fun setImageButton(drawable: Drawable?) {
        val imageButton = findViewById<TDSImageView>(R.id.imageButton)
        imageButton.setImageDrawable(drawable)
        if (drawable == null) imageButton.visibility = View.GONE else imageButton.visibility = View.VISIBLE
    }

    override fun setImageButtonColor(color: Int) {
        // -1 is skipped, so a tint set by an earlier call stays on the image button.
        if (color != -1) findViewById<TDSImageView>(R.id.imageButton).setColorFilter(color)
    }

    override fun setOnImageButtonClickListener(onClickListener: View.OnClickListener) {
        findViewById<TDSImageView>(R.id.imageButton).setOnClickListener(onClickListener)
    }

    override fun setButtonLabel(sequence: CharSequence?) {
        val button = findViewById<Button>(R.id.button)
        button.setText(sequence)
        // Visibility follows the button's length() after the label is set, so a label that leaves
        // it empty hides the button.
        if (button.length() == 0) button.visibility = View.GONE else button.visibility = View.VISIBLE
    }

    override fun setButtonTheme(theme: im.toss.uikit.widget.buttons.Button.ButtonTheme) {
        findViewById<Button>(R.id.button).setTheme(theme)
    }

    /**
     * index is read as an enum ordinal, and a value outside 0 until Style.values().size throws
     * ArrayIndexOutOfBoundsException. The other ButtonTheme parameters take their declared
     * defaults, so the theme sets only style explicitly. The type, display and size setters below
     * follow the same pattern.
     */
    override fun setButtonsStyle(index: Int) {
        setButtonTheme(Button.ButtonTheme(style = Button.Style.values()[index]))
    }

    override fun setButtonsType(index: Int) {
        setButtonTheme(Button.ButtonTheme(type = Button.Type.values()[index]))
    }

    override fun setButtonsDisplay(index: Int) {
        setButtonTheme(Button.ButtonTheme(display = Button.Display.values()[index]))
    }

    override fun setButtonsSize(index: Int) {
        setButtonTheme(Button.ButtonTheme(size = Button.Size.values()[index]))
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.button).isEnabled = enabled
    }

    override fun setOnButtonClickListener(onClickListener: View.OnClickListener) {
        findViewById<Button>(R.id.button).setOnClickListener(onClickListener)
    }

    /**
     * Returns the id of a dimension resource, not a pixel value.
     */
    override fun paddingRight(): Int = R.dimen.list_row_padding_right_8
}
