/*
 * Turns deserialized AmountTop properties into an AmountTop widget and appends it to the parent.
 * Only fields that are present are copied, so absent ones keep the widget's own values. The nested
 * button properties are not built as a separate Button; their style, type and title are mapped
 * onto the widget's button settings as index values.
 */
package im.toss.uikit.dst.elements

import android.view.ViewGroup
import com.google.gson.annotations.SerializedName
import im.toss.uikit.dsl.addViewCompat
import im.toss.uikit.widget.AmountTop
import im.toss.uikit.widget.buttons.Button

internal class DstAmountTopProperties(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("subtitleType") val subtitleType: String?,
    @SerializedName("button") val button: DstButtonProperties?
) : DstProperties<AmountTop>() {

    /**
     * Returns the same widget it appends to the parent.
     */
    override fun convert(parent: ViewGroup): AmountTop {
        return AmountTop(parent.context).also {
            title?.let { title -> it.title = title }
            subtitle?.let { subtitle -> it.subtitle = subtitle }
            // Only "normal" and "underline" change subtitleUnderline; any other value leaves it as
            // it was.
            subtitleType?.let { subtitleType ->
                when (subtitleType) {
                    "normal" -> it.subtitleUnderline = false
                    "underline" -> it.subtitleUnderline = true
                    else -> null
                }
            }
            // Style and type strings become Button enum index values, and unknown strings set
            // nothing: style "weak" sets buttonsStyle to Button.Style.WEAK.index, while "outline"
            // leaves buttonsStyle unchanged.
            button?.let { button ->
                button.style?.let { style ->
                    when (style) {
                        "fill" -> Button.Style.FILL.index
                        "weak" -> Button.Style.WEAK.index
                        else -> null
                    }?.let { i -> it.buttonsStyle = i }
                }
                button.type?.let { type ->
                    when (type) {
                        "primary" -> Button.Type.PRIMARY.index
                        "dark" -> Button.Type.DARK.index
                        "light" -> Button.Type.LIGHT.index
                        "danger" -> Button.Type.DANGER.index
                        else -> null
                    }?.let { i -> it.buttonsType = i }
                }
                button.title?.let { title -> it.buttonLabel = title }
            }
        }.also { parent.addViewCompat(it) }
    }
}
