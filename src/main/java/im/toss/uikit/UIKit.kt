/*
 * Holds process-wide UI state: the Application given to initialize, an optional Resources
 * override, and the font, icon and display helpers built on them. initialize must run before any
 * member that reads application, since that property is lateinit. initialize also loads fonts
 * asynchronously and, on success, swaps the static Typeface DEFAULT and DEFAULT_BOLD fields by
 * reflection. Line icons are recognised either by drawable id, from a set built lazily by
 * reflection, or by remote URL host and name pattern.
 */
package im.toss.uikit

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.PowerManager
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.core.utils.Logger2
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.font.TDSFont
import kotlin.math.min

@SuppressLint("StaticFieldLeak")
object UIKit {

    lateinit var application: Application

    internal var initialized: Boolean = false

    /**
     * When set, this overrides the application's resources. isTargetFontScale reads only this
     * field, so the scale counts as 1 until setResources is called.
     */
    private var resourcesField: Resources? = null

    // Falls back to the application's resources once initialized
    fun getResources(): Resources? = resourcesField ?: if (initialized) application.resources else null

    fun setResources(resources: Resources) {
        resourcesField = resources
    }

    /**
     * Built on the first isLineIcon(Int) call, not during initialize.
     */
    private val lineIconSet: Set<Int> by lazy { initLineIcons() }
    /**
     * Matches a string holding icon or icn followed later by _line or -line at the end or just
     * before an extension, such as a name ending in icn-check-line.png.
     */
    private val lineIconRegex = Regex(".*(icon|icn).*[_-]line($|\\..*)")

    fun initialize(application: Application) {
        initialized = true
        this.application = application
        // Font setup errors are swallowed, and initialized is already true by then.
        runCatching { initFonts() }
    }

    private fun initFonts() {
        setDefaultFont(application, "DEFAULT", TDSFont.REGULAR)
        setDefaultFont(application, "DEFAULT_BOLD", TDSFont.BOLD)
    }

    internal fun initLineIcons(): Set<Int> {
        val result: MutableSet<Int> = HashSet()
        result.add(R.drawable.arrow)
        result.add(R.drawable.icn_arrow_downwards)
        result.add(R.drawable.icn_arrow_rightwards)

        // Reads every field of the generated drawable class and keeps icn_ or icon_ names that end
        // in _line or carry the navigation prefix. getInt(null) reads the static id values.
        val fields = R.drawable::class.java.declaredFields
        val fields1 = fields.filter { it.name.startsWith("icn_") || it.name.startsWith("icon_") }
        val fields2 = fields1.filter {
            it.name.endsWith("_line") || it.name.startsWith("icn_navigation_") || it.name.startsWith("icon_navigation_")
        }
        result.addAll(fields2.map { it.getInt(null) })
        return result
    }

    /**
     * A fontScale of 1.3 counts as big (1.25) but not huge (1.5).
     */
    fun isTargetFontScale(targetScale: Float): Boolean {
        val scale = resourcesField?.configuration?.fontScale ?: 1f
        return scale >= targetScale
    }

    fun isBigFontScale(): Boolean = isTargetFontScale(1.25f)

    fun isHugeFontScale(): Boolean = isTargetFontScale(1.5f)

    fun attachBaseContext(newBase: Context): ContextWrapper {
        val config = newBase.resources.displayMetrics
        val density = config.density

        // This mutates newBase's DisplayMetrics in place, and the returned wrapper just wraps that
        // same base.
        config.scaledDensity = normalizeScaledDensity(
            density = density,
            scaledDensityInput = application.resources.displayMetrics.scaledDensity
        )

        return ContextWrapper(newBase)
    }

    private fun normalizeScaledDensity(density: Float, scaledDensityInput: Float): Float {
        var scaledDensity = scaledDensityInput

        if (scaledDensity > density) {
            val base = density

            val interpolator = DecelerateInterpolator()

            // For density 2 and scaledDensity 3, progress is 0.5, the decelerate curve gives 0.75,
            // and the factor is 0.55, so the result is 2.825. Progress caps at 1, which limits the
            // result to 1.6 times density. Values at or below density are returned unchanged.
            val progress = min(scaledDensity - base, base) / base
            val multiplier = interpolator.getInterpolation(progress)

            val adjustFactor = 0.6f
            scaledDensity = base + (base * multiplier * (adjustFactor - (1 - progress) * 0.1f))
        }

        return scaledDensity
    }

    /**
     * Later default-font lookups see newTypeface. A missing field or an access failure only prints
     * a stack trace.
     */
    internal fun replaceFont(staticTypefaceFieldName: String, newTypeface: Typeface) {
        try {
            val staticField = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            staticField.isAccessible = true
            staticField.set(null, newTypeface)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    private fun setDefaultFont(context: Context, fontName: String, font: TDSFont) {
        font.toTypefaceAsync(
            context = context,
            onSuccess = {
                replaceFont(fontName, it)
            },

            onFailure = {
                Logger2.w("UIKit - onFontRetrievalFailed", "reason: $it")
            },
        )
    }

    fun getTDSIcon(iconName: String): RequestCreator {
        // Hyphens become underscores only for the bundled drawable lookup; the remote fallback
        // keeps the original name.
        val targetName = iconName.replace("-", "_")
        val packageName = application.packageName

        val resId = application.resources.getIdentifier(targetName, "drawable", packageName)

        return if (resId != 0) {
            Picasso.get()
                .load(resId)
        } else {
            Picasso.get()
                .loadSafely(getTDSIconUrl(iconName))
        }
    }

    fun getTDSIconUrl(iconName: String): String {
        return "https://static.iconhost.example/tds/icon/png/4x/${iconName}.png"
    }

    fun isPowerSaveMode(): Boolean {
        val pm = application.getSystemService(Context.POWER_SERVICE)
        // Any service that isn't a PowerManager yields false.
        return (pm as? PowerManager)?.isPowerSaveMode ?: false
    }

    fun isLineIcon(@DrawableRes resId: Int): Boolean {
        return resId in lineIconSet
    }

    fun isLineIcon(model: String?): Boolean {
        if (model == null) return false

        // Strings that fail to parse or have no host are not line icons.
        val host = runCatching { Uri.parse(model).host }.getOrNull() ?: return false
        // Keeping the last two labels lets subdomains match, so static.iconhost.example becomes
        // iconhost and example.
        val domain = host.lowercase().split('.').takeLast(2)
        return domain == listOf("iconhost", "example") && lineIconRegex.matches(model)
    }

}
