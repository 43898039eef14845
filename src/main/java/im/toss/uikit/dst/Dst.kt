/*
 * Builds a vertical LinearLayout from JSON by reading its "elements" array. Each entry's
 * "elementType" picks a properties class, Gson fills it from "properties", and that object adds
 * its own view to the container. The three generate overloads chain from string to parsed element
 * to object, so every entry point ends in the same builder.
 */
package im.toss.uikit.dst

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import im.toss.uikit.dst.elements.DstAmountTopProperties
import im.toss.uikit.dst.elements.DstBadgeProperties
import im.toss.uikit.dst.elements.DstBorderProperties
import im.toss.uikit.dst.elements.DstButtonProperties
import im.toss.uikit.dst.elements.DstProperties

internal class Dst(private val context: Context) {

    fun generate(json: String): View {
        val jsonElement = JsonParser.parseString(json)
        return generate(jsonElement)
    }

    fun generate(jsonElement: JsonElement): View {
        // asJsonObject throws if the root is not a JSON object.
        val jsonObject = jsonElement.asJsonObject
        return generate(jsonObject)
    }

    fun generate(jsonObject: JsonObject): View {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        // A missing "elements" key leaves the container empty; entries are converted in array
        // order, so their views stack top to bottom in that order.
        jsonObject.get("elements")?.asJsonArray?.map { it.asJsonObject }?.forEach {
            val elementType = it.get("elementType")?.asString
            // When "properties" is absent, Gson's fromJson returns null for the null element and
            // the entry adds no view.
            val properties = it.get("properties")
            val gson = Gson()
            // Elements with a missing or unknown type are skipped
            val propertiesClass = when (elementType) {
                "Button" -> DstButtonProperties::class.java
                "Border" -> DstBorderProperties::class.java
                "AmountTop" -> DstAmountTopProperties::class.java
                "Badge" -> DstBadgeProperties::class.java
                else -> null
            } ?: return@forEach
            (gson.fromJson(properties, propertiesClass) as DstProperties<*>?)?.convert(container)
        }

        return container
    }
}
