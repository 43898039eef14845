/*
 * Binds a list header layout with a title, subtitle, description, arrow icon and one action button
 * to ListHeader's setter hooks. Text setters write their text and hide the view when it ends up
 * empty, and the button label follows the same rule. Each integer button setter turns an index
 * into an enum constant and sends it through setButtonTheme, so every theme change reaches the
 * button by one path.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.R
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.SubTypography11
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.Typography3
import im.toss.uikit.widget.textView.Typography6

class ListHeader04 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListHeader(context, attrs, defStyleAttr) {

    private val title: SubTypography11 get() = findViewById(R.id.title)
    private val subtitle: Typography3 get() = findViewById(R.id.subtitle)
    private val description: Typography6 get() = findViewById(R.id.description)
    private val arrow: TDSImageView get() = findViewById(R.id.arrow)
    /**
     * Looked up on each access like the other views, so R.layout.list_header_04 must contain a
     * Button with this id.
     */
    private val button: Button get() = findViewById(R.id.button)

    override fun layoutId(): Int = R.layout.list_header_04

    override fun setArrow(show: Boolean) {
        if (show) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
    }

    /**
     * A null or empty label hides the whole button, so a listener set earlier stays attached but
     * cannot be reached until a label is set again.
     */
    override fun setButtonLabel(label: CharSequence?) {
        button.text = label
        if (button.text.isNullOrEmpty()) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
        }
    }

    override fun setButtonTheme(theme: Button.ButtonTheme) {
        button.setTheme(theme)
    }

    override fun setButtonsDisplay(display: Int) {
        // The Int indexes Button.Display.values(), so 0 picks the first declared constant and a
        // value outside the enum's range throws ArrayIndexOutOfBoundsException; the other
        // ButtonTheme arguments keep their defaults.
        setButtonTheme(Button.ButtonTheme(display = Button.Display.values()[display]))
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    override fun setButtonsSize(size: Int) {
        // Same index-to-constant mapping as setButtonsDisplay, here over Button.Size.
        setButtonTheme(Button.ButtonTheme(size = Button.Size.values()[size]))
    }

    override fun setButtonsStyle(style: Int) {
        setButtonTheme(Button.ButtonTheme(style = Button.Style.values()[style]))
    }

    override fun setButtonsType(type: Int) {
        setButtonTheme(Button.ButtonTheme(type = Button.Type.values()[type]))
    }

    override fun setDescription(description: CharSequence?) {
        this.description.text = description
        if (this.description.text.isNullOrEmpty()) {
            this.description.visibility = View.GONE
        } else {
            this.description.visibility = View.VISIBLE
        }
    }

    override fun setDescriptionColor(color: ColorStateList?) {
        color?.let {
            description.setTextColor(color)
        }
    }

    override fun setDescriptionColor(color: Int) {
        description.setTextColor(color)
    }

    override fun setOnButtonClickListener(listener: View.OnClickListener) {
        button.setOnClickListener(listener)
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
