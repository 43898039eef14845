/*
 * Vertical layout with 24 dp padding that holds a title, a subtitle and a button hidden by
 * default; its properties write straight through to those child views. The button appears only
 * when it is given a non-empty label. Its style and type are set from integer indices looked up in
 * Button.Style and Button.Type.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.Typography2
import im.toss.uikit.widget.textView.Typography6

/**
 * A screen's top showing an amount: the amount as title, a subtitle (plain or underlined) and an
 * optional button below. Written from its callers (DSL, Dst).
 */
class AmountTop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = Typography2(context)
    private val subtitleView = Typography6(context)
    private val button = Button(context).apply { visibility = View.GONE }

    var title: CharSequence?
        get() = titleView.text
        set(value) { titleView.text = value }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) { subtitleView.text = value }

    /**
     * Only the underline bit of the paint flags is toggled, so the other flags, such as
     * anti-aliasing, are kept.
     */
    var subtitleUnderline: Boolean = false
        set(value) {
            field = value
            subtitleView.paintFlags = if (value) subtitleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            else subtitleView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

    /** A Button.Style index */
    var buttonsStyle: Int = Button.Style.FILL.index
        set(value) {
            field = value
            // first throws NoSuchElementException when no style has the given index; the same
            // holds for the type lookup below.
            button.setTheme(style = Button.Style.values().first { it.index == value })
        }

    /** A Button.Type index */
    var buttonsType: Int = Button.Type.PRIMARY.index
        set(value) {
            field = value
            button.setTheme(type = Button.Type.values().first { it.index == value })
        }

    var buttonLabel: CharSequence?
        get() = button.text
        set(value) {
            button.text = value
            // A null or empty label hides the button so it takes no space; any other text shows
            // it.
            button.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        orientation = VERTICAL
        // Converted with the context's metrics, so at density 3.0 the padding is 72 px and the
        // button's top margin is half that, 36 px.
        val padding = im.toss.uikit.CommonUtils.convertDipToPx(24F, context)
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        addView(subtitleView)
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding / 2 })
    }
}
