package im.toss.uikit.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont

/**
 * A short label on a round background. Its colours come from the type and style, its text size
 * and padding from the size; setCustom overrides the colours afterwards.
 */
open class TDSBadge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Colours as (fill background, fill text, weak background, weak text). */
    enum class Type(
        @ColorRes val fillBackground: Int, @ColorRes val fillText: Int,
        @ColorRes val weakBackground: Int, @ColorRes val weakText: Int
    ) {
        BLUE(R.color.blue_500, R.color.white, R.color.blue_50, R.color.blue_600),
        YELLOW(R.color.yellow_400, R.color.grey_900, R.color.yellow_50, R.color.yellow_800),
        ELEPHANT(R.color.grey_700, R.color.white, R.color.grey_100, R.color.grey_700),
        RED(R.color.red_500, R.color.white, R.color.red_50, R.color.red_600),
        TEAL(R.color.teal_500, R.color.white, R.color.teal_50, R.color.teal_700),
        GREEN(R.color.green_500, R.color.white, R.color.green_50, R.color.green_700),
        LIGHT(R.color.white, R.color.grey_900, R.color.white_opacity_200, R.color.white),
    }

    enum class Style { FILL_ROUND, WEAK_ROUND }

    /** Text size in sp, horizontal and vertical padding in dp. */
    enum class Size(val textSizeSp: Float, val paddingHorizontalDp: Float, val paddingVerticalDp: Float) {
        LARGE(13f, 8f, 4f),
        MEDIUM(12f, 7f, 3f),
        SMALL(11f, 6f, 2f),
    }

    /** A null part keeps the badge's current one; a new badge is blue, fill round, medium. */
    data class BadgeTheme @JvmOverloads constructor(
        val type: Type? = null,
        val style: Style? = null,
        val size: Size? = null,
    )

    private val background = GradientDrawable().apply { cornerRadius = Float.MAX_VALUE }
    private var badgeType = Type.BLUE
    private var badgeStyle = Style.FILL_ROUND
    private var badgeSize = Size.MEDIUM

    init {
        gravity = Gravity.CENTER
        maxLines = 1
        setBackground(background)
        TDSFont.BOLD.toTypeface(context)?.let { typeface = it }
        setTheme(BadgeTheme())
    }

    fun setTheme(type: Type, style: Style, size: Size) {
        setTheme(BadgeTheme(type, style, size))
    }

    fun setTheme(theme: BadgeTheme) {
        val type = (theme.type ?: badgeType).also { badgeType = it }
        val fill = (theme.style ?: badgeStyle).also { badgeStyle = it } == Style.FILL_ROUND
        val size = (theme.size ?: badgeSize).also { badgeSize = it }
        background.setColor(color(if (fill) type.fillBackground else type.weakBackground))
        setTextColor(color(if (fill) type.fillText else type.weakText))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.textSizeSp)
        val horizontal = CommonUtils.convertDipToPx(size.paddingHorizontalDp, context)
        val vertical = CommonUtils.convertDipToPx(size.paddingVerticalDp, context)
        setPadding(horizontal, vertical, horizontal, vertical)
    }

    /** Replaces the background and/or text colour the theme set; a null one stays. */
    fun setCustom(@ColorInt backgroundColor: Int? = null, @ColorInt textColor: Int? = null) {
        backgroundColor?.let { background.setColor(it) }
        textColor?.let { setTextColor(it) }
    }

    private fun color(@ColorRes res: Int) = Palette.getColor(res, resources)
}
