/*
 * Maps design color tokens to ARGB color ints taken from Android color resources, with a named
 * property per token, lookup of a color by its text name, and a test of whether a color int equals
 * any app color resource. Each property and parseColor resolve through getColorCompat on every
 * call, so results follow the current Resources configuration. parseColor first tries the given
 * name as a resource, then a name rewritten by getGeneratedColorName. containsColor builds its set
 * by reflection on the first call and reuses it afterwards.
 */
package im.toss.uikit.color

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import im.toss.uikit.R
import im.toss.uikit.UIKit
import java.util.HashSet
import java.util.Locale

/**
 * Stateless except for colorSet, so the members can be called in any order.
 */
object Palette {
    /**
     * Null until the first containsColor call fills it, and it is never rebuilt afterwards. It
     * holds resolved ARGB values rather than resource ids, so two resources with the same value
     * occupy one entry.
     */
    private var colorSet: HashSet<Int>? = null

    /**
     * Like every property below, this getter has no backing field and calls getColor with the
     * default resources each time it is read.
     */
    val black: Int @ColorInt get() = getColor(R.color.black)

    /**
     * Property names pad the shade to three digits while these resource names do not, so blue_050
     * reads R.color.blue_50; the other x_050 properties up to white_opacity_050 follow the same
     * pattern.
     */
    val blue_050: Int @ColorInt get() = getColor(R.color.blue_50)

    val blue_100: Int @ColorInt get() = getColor(R.color.blue_100)

    val blue_200: Int @ColorInt get() = getColor(R.color.blue_200)

    val blue_300: Int @ColorInt get() = getColor(R.color.blue_300)

    val blue_400: Int @ColorInt get() = getColor(R.color.blue_400)

    val blue_500: Int @ColorInt get() = getColor(R.color.blue_500)

    val blue_600: Int @ColorInt get() = getColor(R.color.blue_600)

    val blue_700: Int @ColorInt get() = getColor(R.color.blue_700)

    val blue_800: Int @ColorInt get() = getColor(R.color.blue_800)

    val blue_900: Int @ColorInt get() = getColor(R.color.blue_900)

    val float_bg: Int @ColorInt get() = getColor(R.color.float_bg)

    val green_050: Int @ColorInt get() = getColor(R.color.green_50)

    val green_100: Int @ColorInt get() = getColor(R.color.green_100)

    val green_200: Int @ColorInt get() = getColor(R.color.green_200)

    val green_300: Int @ColorInt get() = getColor(R.color.green_300)

    val green_400: Int @ColorInt get() = getColor(R.color.green_400)

    val green_500: Int @ColorInt get() = getColor(R.color.green_500)

    val green_600: Int @ColorInt get() = getColor(R.color.green_600)

    val green_700: Int @ColorInt get() = getColor(R.color.green_700)

    val green_800: Int @ColorInt get() = getColor(R.color.green_800)

    val green_900: Int @ColorInt get() = getColor(R.color.green_900)

    val grey_050: Int @ColorInt get() = getColor(R.color.grey_50)

    val grey_100: Int @ColorInt get() = getColor(R.color.grey_100)

    val grey_200: Int @ColorInt get() = getColor(R.color.grey_200)

    val grey_300: Int @ColorInt get() = getColor(R.color.grey_300)

    val grey_400: Int @ColorInt get() = getColor(R.color.grey_400)

    val grey_500: Int @ColorInt get() = getColor(R.color.grey_500)

    val grey_600: Int @ColorInt get() = getColor(R.color.grey_600)

    val grey_700: Int @ColorInt get() = getColor(R.color.grey_700)

    val grey_800: Int @ColorInt get() = getColor(R.color.grey_800)

    val grey_900: Int @ColorInt get() = getColor(R.color.grey_900)

    val grey_bg: Int @ColorInt get() = getColor(R.color.grey_bg)

    /**
     * The opacity variants resolve to their own resources, so any alpha they carry comes from the
     * resource value and not from code here.
     */
    val grey_opacity_050: Int @ColorInt get() = getColor(R.color.grey_opacity_50)

    val grey_opacity_100: Int @ColorInt get() = getColor(R.color.grey_opacity_100)

    val grey_opacity_200: Int @ColorInt get() = getColor(R.color.grey_opacity_200)

    val grey_opacity_300: Int @ColorInt get() = getColor(R.color.grey_opacity_300)

    val grey_opacity_400: Int @ColorInt get() = getColor(R.color.grey_opacity_400)

    val grey_opacity_500: Int @ColorInt get() = getColor(R.color.grey_opacity_500)

    val grey_opacity_600: Int @ColorInt get() = getColor(R.color.grey_opacity_600)

    val grey_opacity_700: Int @ColorInt get() = getColor(R.color.grey_opacity_700)

    val grey_opacity_800: Int @ColorInt get() = getColor(R.color.grey_opacity_800)

    val grey_opacity_900: Int @ColorInt get() = getColor(R.color.grey_opacity_900)

    val inverse_bg: Int @ColorInt get() = getColor(R.color.inverse_bg)

    val inverse_grey_050: Int @ColorInt get() = getColor(R.color.inverse_grey_50)

    val inverse_grey_100: Int @ColorInt get() = getColor(R.color.inverse_grey_100)

    val inverse_grey_200: Int @ColorInt get() = getColor(R.color.inverse_grey_200)

    val inverse_grey_300: Int @ColorInt get() = getColor(R.color.inverse_grey_300)

    val inverse_grey_400: Int @ColorInt get() = getColor(R.color.inverse_grey_400)

    val inverse_grey_500: Int @ColorInt get() = getColor(R.color.inverse_grey_500)

    val inverse_grey_600: Int @ColorInt get() = getColor(R.color.inverse_grey_600)

    val inverse_grey_700: Int @ColorInt get() = getColor(R.color.inverse_grey_700)

    val inverse_grey_800: Int @ColorInt get() = getColor(R.color.inverse_grey_800)

    val inverse_grey_900: Int @ColorInt get() = getColor(R.color.inverse_grey_900)

    val layered_bg: Int @ColorInt get() = getColor(R.color.layered_bg)

    val orange_050: Int @ColorInt get() = getColor(R.color.orange_50)

    val orange_100: Int @ColorInt get() = getColor(R.color.orange_100)

    val orange_200: Int @ColorInt get() = getColor(R.color.orange_200)

    val orange_300: Int @ColorInt get() = getColor(R.color.orange_300)

    val orange_400: Int @ColorInt get() = getColor(R.color.orange_400)

    val orange_500: Int @ColorInt get() = getColor(R.color.orange_500)

    val orange_600: Int @ColorInt get() = getColor(R.color.orange_600)

    val orange_700: Int @ColorInt get() = getColor(R.color.orange_700)

    val orange_800: Int @ColorInt get() = getColor(R.color.orange_800)

    val orange_900: Int @ColorInt get() = getColor(R.color.orange_900)

    val purple_050: Int @ColorInt get() = getColor(R.color.purple_50)

    val purple_100: Int @ColorInt get() = getColor(R.color.purple_100)

    val purple_200: Int @ColorInt get() = getColor(R.color.purple_200)

    val purple_300: Int @ColorInt get() = getColor(R.color.purple_300)

    val purple_400: Int @ColorInt get() = getColor(R.color.purple_400)

    val purple_500: Int @ColorInt get() = getColor(R.color.purple_500)

    val purple_600: Int @ColorInt get() = getColor(R.color.purple_600)

    val purple_700: Int @ColorInt get() = getColor(R.color.purple_700)

    val purple_800: Int @ColorInt get() = getColor(R.color.purple_800)

    val purple_900: Int @ColorInt get() = getColor(R.color.purple_900)

    val red_050: Int @ColorInt get() = getColor(R.color.red_50)

    val red_100: Int @ColorInt get() = getColor(R.color.red_100)

    val red_200: Int @ColorInt get() = getColor(R.color.red_200)

    val red_300: Int @ColorInt get() = getColor(R.color.red_300)

    val red_400: Int @ColorInt get() = getColor(R.color.red_400)

    val red_500: Int @ColorInt get() = getColor(R.color.red_500)

    val red_600: Int @ColorInt get() = getColor(R.color.red_600)

    val red_700: Int @ColorInt get() = getColor(R.color.red_700)

    val red_800: Int @ColorInt get() = getColor(R.color.red_800)

    val red_900: Int @ColorInt get() = getColor(R.color.red_900)

    val teal_050: Int @ColorInt get() = getColor(R.color.teal_50)

    val teal_100: Int @ColorInt get() = getColor(R.color.teal_100)

    val teal_200: Int @ColorInt get() = getColor(R.color.teal_200)

    val teal_300: Int @ColorInt get() = getColor(R.color.teal_300)

    val teal_400: Int @ColorInt get() = getColor(R.color.teal_400)

    val teal_500: Int @ColorInt get() = getColor(R.color.teal_500)

    val teal_600: Int @ColorInt get() = getColor(R.color.teal_600)

    val teal_700: Int @ColorInt get() = getColor(R.color.teal_700)

    val teal_800: Int @ColorInt get() = getColor(R.color.teal_800)

    val teal_900: Int @ColorInt get() = getColor(R.color.teal_900)

    val transparent: Int @ColorInt get() = getColor(R.color.transparent)

    val white: Int @ColorInt get() = getColor(R.color.white)

    val white_opacity_050: Int @ColorInt get() = getColor(R.color.white_opacity_50)

    val white_opacity_100: Int @ColorInt get() = getColor(R.color.white_opacity_100)

    val white_opacity_200: Int @ColorInt get() = getColor(R.color.white_opacity_200)

    val white_opacity_300: Int @ColorInt get() = getColor(R.color.white_opacity_300)

    val white_opacity_400: Int @ColorInt get() = getColor(R.color.white_opacity_400)

    val white_opacity_500: Int @ColorInt get() = getColor(R.color.white_opacity_500)

    val white_opacity_600: Int @ColorInt get() = getColor(R.color.white_opacity_600)

    val white_opacity_700: Int @ColorInt get() = getColor(R.color.white_opacity_700)

    val white_opacity_800: Int @ColorInt get() = getColor(R.color.white_opacity_800)

    val white_opacity_900: Int @ColorInt get() = getColor(R.color.white_opacity_900)

    val yellow_050: Int @ColorInt get() = getColor(R.color.yellow_50)

    val yellow_100: Int @ColorInt get() = getColor(R.color.yellow_100)

    val yellow_200: Int @ColorInt get() = getColor(R.color.yellow_200)

    val yellow_300: Int @ColorInt get() = getColor(R.color.yellow_300)

    val yellow_400: Int @ColorInt get() = getColor(R.color.yellow_400)

    val yellow_500: Int @ColorInt get() = getColor(R.color.yellow_500)

    val yellow_600: Int @ColorInt get() = getColor(R.color.yellow_600)

    val yellow_700: Int @ColorInt get() = getColor(R.color.yellow_700)

    val yellow_800: Int @ColorInt get() = getColor(R.color.yellow_800)

    val yellow_900: Int @ColorInt get() = getColor(R.color.yellow_900)

    /**
     * The adaptive resources already use the camel-case, three-digit form that
     * getGeneratedColorName produces, so a name like "adaptive-grey-opacity-50" from parseColor
     * can reach these entries.
     */
    val adaptiveGreyOpacity_050: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_050)

    val adaptiveGreyOpacity_100: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_100)

    val adaptiveGreyOpacity_200: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_200)

    val adaptiveGreyOpacity_300: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_300)

    val adaptiveGreyOpacity_400: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_400)

    val adaptiveGreyOpacity_500: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_500)

    val adaptiveGreyOpacity_600: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_600)

    val adaptiveGreyOpacity_700: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_700)

    val adaptiveGreyOpacity_800: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_800)

    val adaptiveGreyOpacity_900: Int @ColorInt get() = getColor(R.color.adaptiveGreyOpacity_900)

    val adaptiveGrey_000: Int @ColorInt get() = getColor(R.color.adaptiveGrey_000)

    val adaptiveGrey_050: Int @ColorInt get() = getColor(R.color.adaptiveGrey_050)

    val adaptiveGrey_100: Int @ColorInt get() = getColor(R.color.adaptiveGrey_100)

    val adaptiveGrey_200: Int @ColorInt get() = getColor(R.color.adaptiveGrey_200)

    val adaptiveGrey_300: Int @ColorInt get() = getColor(R.color.adaptiveGrey_300)

    val adaptiveGrey_400: Int @ColorInt get() = getColor(R.color.adaptiveGrey_400)

    val adaptiveGrey_500: Int @ColorInt get() = getColor(R.color.adaptiveGrey_500)

    val adaptiveGrey_600: Int @ColorInt get() = getColor(R.color.adaptiveGrey_600)

    val adaptiveGrey_700: Int @ColorInt get() = getColor(R.color.adaptiveGrey_700)

    val adaptiveGrey_800: Int @ColorInt get() = getColor(R.color.adaptiveGrey_800)

    val adaptiveGrey_900: Int @ColorInt get() = getColor(R.color.adaptiveGrey_900)

    val adaptiveWhiteOpacity_050: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_050)

    val adaptiveWhiteOpacity_100: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_100)

    val adaptiveWhiteOpacity_200: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_200)

    val adaptiveWhiteOpacity_300: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_300)

    val adaptiveWhiteOpacity_400: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_400)

    val adaptiveWhiteOpacity_500: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_500)

    val adaptiveWhiteOpacity_600: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_600)

    val adaptiveWhiteOpacity_700: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_700)

    val adaptiveWhiteOpacity_800: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_800)

    val adaptiveWhiteOpacity_900: Int @ColorInt get() = getColor(R.color.adaptiveWhiteOpacity_900)

    // Turns e.g. "adaptive-grey-50" into "adaptiveGrey_050"
    private fun getGeneratedColorName(rawName: String): String {
        // Any name containing "adaptive" goes down the camel-case branch; every other name only
        // has its hyphens replaced.
        return if (rawName.contains("adaptive")) {
            // A '_' or '-' followed by a letter collapses into that letter in upper case, while a
            // separator before a digit is kept. Splitting at the first remaining '-' with limit 2
            // separates the prefix from the shade, e.g. "adaptive-grey-50" becomes
            // "adaptiveGrey-50" and then ["adaptiveGrey", "50"].
            val splittedColor = rawName.replace("([_\\-])([A-Za-z])".toRegex()) { result ->
                result.groupValues[2].uppercase(Locale.getDefault())
            }.split("-".toRegex(), 2)
            // The shade is zero-padded to three digits, so "50" becomes "adaptiveGrey_050". A
            // shade that does not parse falls back to 0, giving "_000". When no '-' remains, index
            // 1 is absent and the exception escapes to parseColor's catch. Locale.US keeps the
            // digits ASCII.
            String.format(Locale.US, "%s_%03d", splittedColor[0], splittedColor[1].toIntOrNull() ?: 0)
        } else {
            // Turns "grey-50" into "grey_50", which matches the unpadded resource names used by
            // the properties above.
            rawName.replace("-", "_", true)
        }
    }

    /**
     * True when the ARGB value equals that of any field in the color R class loaded by name, not
     * only the colors exposed as properties here. Because the test is by value, an unrelated color
     * int that happens to match a resource also returns true.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class)
    fun containsColor(@ColorInt color: Int): Boolean {
        if (colorSet == null) {
            // The set is assigned before the class lookup. If Class.forName throws, colorSet stays
            // empty but non-null, so later calls return false without trying the reflection again.
            colorSet = HashSet()
            val declaredFields = Class.forName("viva.republica.toss.R\$color").declaredFields
            for (field in declaredFields) {
                try {
                    // getInt(null) reads each static field as a resource id. Ids whose color
                    // cannot be resolved throw Resources.NotFoundException and are skipped. No
                    // other exception from this loop is caught here.
                    val id = field.getInt(null)
                    colorSet!!.add(getColorCompat(UIKit.application.resources, id))
                } catch (e: Resources.NotFoundException) {
                }
            }
        }

        // A HashSet lookup on the boxed ARGB int, so repeat calls cost no reflection.
        return colorSet!!.contains(color)
    }

    @SuppressWarnings("deprecation")
    private fun getColorCompat(resources: Resources, @ColorRes id: Int): Int {
        // A null theme means colors are resolved without any Theme applied. ResourcesCompat
        // chooses the Resources API that suits the running platform version.
        return ResourcesCompat.getColor(resources, id, null)
    }

    @ColorInt
    fun getColor(@ColorRes res: Int, resources: Resources? = UIKit.getResources()) : Int {
        // Returns 0 when no Resources are available. A caller cannot tell that 0 apart from a
        // resource whose value is fully transparent black.
        return if (resources == null) 0 else getColorCompat(resources, res)
    }

    /** The colour at threshold (0..1) on the way from startColor to endColor. */
    @ColorInt
    fun getProgressColor(threshold: Float, @ColorInt startColor: Int, @ColorInt endColor: Int): Int =
        ColorUtils.blendARGB(startColor, endColor, threshold)

    /**
     * Accepts resource-style names such as "white" or "grey_50", hyphenated forms such as
     * "grey-50" or "adaptive-grey-50", and the "gray" spelling. Returns 0 when none of these
     * resolve.
     */
    @ColorInt
    fun parseColor(
        rawColorName: String,
        context: Context = UIKit.application
    ): Int {
        // Stays 0 unless a resolution succeeds, since every failure below ends in the empty catch.
        var color = 0

        try {
            // Identifiers are looked up in the context's own package, so only resources merged
            // into that package can match.
            val packageName = context.packageName

            // The captured first letter keeps its case, so "gray-50" becomes "grey-50" and "Gray"
            // becomes "Grey".
            val rawName = rawColorName.replace("([Gg])(ray)".toRegex(), "$1rey")
            // getIdentifier returns 0 when no resource has that exact name, which is what selects
            // the fallback branch.
            var colorId = context.resources.getIdentifier(rawName, "color", packageName)

            if (colorId != 0) {
                color = getColorCompat(context.resources, colorId)
            } else {
                // The fallback rewrites the name, e.g. "grey-50" to "grey_50", and
                // "adaptive-grey-50" to "adaptiveGrey_050".
                val generatedName = getGeneratedColorName(rawName)
                colorId = context.resources.getIdentifier(generatedName, "color", packageName)
                // If the rewritten name is also unknown, colorId is 0. Resolving id 0 throws
                // Resources.NotFoundException, which the catch below absorbs, so color stays 0.
                color = getColorCompat(context.resources, colorId)
            }
        } catch (e: Exception) {
        }
        // Callers receive 0 both for an unknown name and for a resource whose value really is 0.
        return color
    }
}
