/*
 * A compat text view that turns HTML strings, given in code or through an html XML attribute, into
 * styled text. It can also make the links in that text tappable.
 */
package im.toss.uikit.widget.textView

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import im.toss.uikit.R

open class HtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun fromHtml(htmlText: String, vararg args: Any): Spanned {
        // String.format is applied only when arguments are given, so a bare percent sign in HTML
        // without arguments is not read as a format specifier. From Android N the legacy mode flag
        // is passed explicitly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (args.isNotEmpty()) {
                Html.fromHtml(String.format(htmlText, *args), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            }
        } else {
            @Suppress("DEPRECATION")
            if (args.isNotEmpty()) {
                Html.fromHtml(String.format(htmlText, *args))
            } else {
                Html.fromHtml(htmlText)
            }
        }
    }

    init {
        // This is skipped in the layout editor. The finally block recycles the typed array even if
        // parsing throws.
        if (!isInEditMode) {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.HtmlTextView, 0, 0)

            try {
                val html = ta.getString(R.styleable.HtmlTextView_html)

                if (!TextUtils.isEmpty(html)) {
                    setHtml(html)
                }
            } finally {
                ta.recycle()
            }
        }
    }

    fun setHtml(html: String?) {
        // Null or empty HTML clears the text instead of being parsed.
        val htmlSource = html?.takeUnless { TextUtils.isEmpty(it) }?.let { fromHtml(it) } ?: ""
        text = htmlSource
    }

    fun setHtml(id: Int) {
        setHtml(context.getString(id))
    }

    fun makeLinkClickable() {
        // Link spans in the parsed HTML respond to taps only with this movement method.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
