/*
 * Builds a Button from deserialized JSON fields and appends it to the parent. Each string resolves
 * to a Button enum with a fallback, and the four resolved values are applied in one setTheme call.
 */
package im.toss.uikit.dst.elements

import android.view.ViewGroup
import com.google.gson.annotations.SerializedName
import im.toss.uikit.dsl.addViewCompat
import im.toss.uikit.widget.buttons.Button

internal class DstButtonProperties(
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("style") val style: String?,
    @SerializedName("size") val size: String?,
    @SerializedName("display") val display: String?,
    @SerializedName("disabled") val disabled: Boolean?
) : DstProperties<Button>() {

    override fun convert(parent: ViewGroup): Button {
        // A fresh ButtonTheme is set first; the later four-argument setTheme then supplies type,
        // style, size and display.
        val theme = Button.ButtonTheme()
        return Button(parent.context).also {
            it.setTheme(theme)

            title?.let(it::setText)

            // Unknown or missing strings fall back to defaults: type to PRIMARY, style to FILL,
            // size to BIG and display to INLINE.
            val type = when (type) {
                "primary" -> Button.Type.PRIMARY
                "dark" -> Button.Type.DARK
                "light" -> Button.Type.LIGHT
                "danger" -> Button.Type.DANGER
                else -> Button.Type.PRIMARY
            }

            val style = when (style) {
                "fill" -> Button.Style.FILL
                "weak" -> Button.Style.WEAK
                else -> Button.Style.FILL
            }

            // BIG has no string of its own and is reached only by fallback; for example, "medium"
            // gives MEDIUM but "small" gives BIG.
            val size = when (size) {
                "tiny" -> Button.Size.TINY
                "medium" -> Button.Size.MEDIUM
                "large" -> Button.Size.LARGE
                else -> Button.Size.BIG
            }

            val display = when (display) {
                "block" -> Button.Display.BLOCK
                "full" -> Button.Display.FULL
                else -> Button.Display.INLINE
            }

            it.setTheme(type, style, size, display)

            // A null disabled keeps the enabled state the button was built with; true disables it.
            disabled?.let { disabled -> it.isEnabled = !disabled }
        }.also { parent.addViewCompat(it) }
    }
}
