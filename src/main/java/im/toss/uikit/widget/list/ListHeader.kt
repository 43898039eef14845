/*
 * Base for list headers built on ListCell. inflateView adds the subclass's layoutId() row between
 * the cell's dividers. initialize then reads the ListHeader XML attributes and passes each one to
 * an open setter. Every setter here is empty, so an attribute only takes effect when the subclass
 * overrides the matching setter; the rest are silently dropped.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import im.toss.uikit.R
import im.toss.uikit.widget.DeclaredOnClickListener
import im.toss.uikit.widget.buttons.Button

/**
 * List header: its layoutId() row sits between the dividers of ListCell, like ListFooter. The
 * setters do nothing here; a header overrides those its layout has. It declares no view properties,
 * so subclasses may name their own views title, subtitle, description, arrow or button.
 */
abstract class ListHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListCell(context, attrs, defStyleAttr) {

    @LayoutRes
    protected abstract fun layoutId(): Int

    /**
     * Runs ListCell's inflation first, so the dividers exist before the row goes between them.
     */
    override fun inflateView() {
        super.inflateView()
        // No parent is given to the inflater, so the XML root's layout_ attributes are not turned
        // into layout params.
        addRowBetweenDividers(LayoutInflater.from(context).inflate(layoutId(), null, false))
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        super.initialize(context, attrs)
        // No default style attribute or resource is given, so values come only from the XML
        // attributes and the theme.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ListHeader, 0, 0)
        // A missing title falls back to "TITLE" in the layout editor's preview and to an empty
        // string at runtime.
        setTitle(a.getText(R.styleable.ListHeader_title) ?: if (isInEditMode) "TITLE" else "")
        setTitleColor(a.getColorStateList(R.styleable.ListHeader_titleColor))
        setSubtitle(a.getText(R.styleable.ListHeader_subtitle) ?: "")
        setSubtitleColor(a.getColorStateList(R.styleable.ListHeader_subtitleColor))
        setDescription(a.getText(R.styleable.ListHeader_description) ?: "")
        setDescriptionColor(a.getColorStateList(R.styleable.ListHeader_descriptionColor))
        setArrow(a.getBoolean(R.styleable.ListHeader_arrow, false))
        setButtonLabel(a.getText(R.styleable.ListHeader_buttonLabel) ?: "")
        // The click listener is set only when onButtonClick is given; otherwise any existing
        // listener stays.
        a.getString(R.styleable.ListHeader_onButtonClick)?.let { setOnButtonClickListener(DeclaredOnClickListener(this, it)) }
        setButtonsEnabled(a.getBoolean(R.styleable.ListHeader_buttonsEnabled, true))
        // Type, style, size and display arrive as int indexes. A missing attribute falls back to
        // the index of PRIMARY, FILL, MEDIUM and INLINE.
        setButtonsType(a.getInt(R.styleable.ListHeader_buttonsType, Button.Type.PRIMARY.index))
        setButtonsStyle(a.getInt(R.styleable.ListHeader_buttonsStyle, Button.Style.FILL.index))
        setButtonsSize(a.getInt(R.styleable.ListHeader_buttonsSize, Button.Size.MEDIUM.index))
        setButtonsDisplay(a.getInt(R.styleable.ListHeader_buttonsDisplay, Button.Display.INLINE.index))
        // Must follow the last read; reading the TypedArray after recycle is not allowed.
        a.recycle()
    }

    /**
     * Empty defaults. A subclass overrides only those its layout can show.
     */
    open fun setTitle(title: CharSequence?) {}
    open fun setTitleColor(color: Int) {}
    open fun setTitleColor(color: ColorStateList?) {}
    open fun setSubtitle(subtitle: CharSequence?) {}
    open fun setSubtitleColor(color: Int) {}
    open fun setSubtitleColor(color: ColorStateList?) {}
    open fun setDescription(description: CharSequence?) {}
    open fun setDescriptionColor(color: Int) {}
    open fun setDescriptionColor(color: ColorStateList?) {}
    open fun setArrow(show: Boolean) {}
    open fun setButtonLabel(label: CharSequence?) {}
    open fun setButtonTheme(theme: Button.ButtonTheme) {}
    open fun setButtonsDisplay(display: Int) {}
    open fun setButtonsEnabled(enabled: Boolean) {}
    open fun setButtonsSize(size: Int) {}
    open fun setButtonsStyle(style: Int) {}
    open fun setButtonsType(type: Int) {}
    open fun setOnButtonClickListener(listener: View.OnClickListener) {}
}
