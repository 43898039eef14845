/*
 * Adds a fixed-height border view to the parent: "height16" uses border16 and "height24" uses
 * border24.
 */
package im.toss.uikit.dst.elements

import android.view.View
import android.view.ViewGroup
import com.google.gson.annotations.SerializedName
import im.toss.uikit.dsl.border16
import im.toss.uikit.dsl.border24

internal class DstBorderProperties(@SerializedName("type") val type: String?) : DstProperties<View>() {

    /**
     * Any other or missing type throws, which ends the whole Dst.generate call.
     */
    override fun convert(parent: ViewGroup): View = when (type) {
        "height16" -> parent.border16()
        "height24" -> parent.border24()
        else -> throw IllegalArgumentException()
    }
}
