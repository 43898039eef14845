/*
 * Turns parsed properties into a FixedBottomCTA and attaches it to the parent. Each button is
 * created only when its title is non-null, and its properties are then applied. Each accessory
 * becomes description text when it is a String, or a text button when it is
 * DstTextButtonProperties; any other value, including null, adds nothing.
 */
package im.toss.uikit.dst.elements

import android.view.ViewGroup
import com.google.gson.annotations.SerializedName
import im.toss.uikit.dsl.addViewCompat
import im.toss.uikit.widget.FixedBottomCTA

class DstBottomCtaProperties(
    @SerializedName("ctaButton") val ctaButton: DstButtonProperties?,
    @SerializedName("secondaryButton") val secondaryButton: DstButtonProperties?,
    @SerializedName("topAccessory") val topAccessory: Any?, // String or DstTextButtonProperties
    @SerializedName("bottomAccessory") val bottomAccessory: Any? // String or DstTextButtonProperties
) : DstProperties() {

    override fun convert(parent: ViewGroup): FixedBottomCTA {
        val cta = FixedBottomCTA(parent.context)
        ctaButton?.let {
            val title = it.title
            if (title != null) {
                // The button is set up first, with an empty click handler, so that apply styles
                // the view it created.
                cta.setCTA(title) { }
                it.apply(cta.CTA)
            }
        }
        secondaryButton?.let {
            val title = it.title
            if (title != null) {
                cta.setSecondary(title) { }
                it.apply(cta.secondary)
            }
        }

        if (topAccessory is String) {
            cta.setTopDescription(topAccessory)
        } else if (topAccessory is DstTextButtonProperties) {
            cta.setTopButton(topAccessory.text) { }
            // The !! relies on setTopButton having just created topButton.
            topAccessory.apply(cta.topButton!!)
        }

        if (bottomAccessory is String) {
            cta.setBottomDescription(bottomAccessory)
        } else if (bottomAccessory is DstTextButtonProperties) {
            cta.setBottomButton(bottomAccessory.text) { }
            bottomAccessory.apply(cta.bottomButton!!)
        }

        // The view is attached only after every part is configured.
        parent.addViewCompat(cta)

        return cta
    }
}
