/*
 * A themed Android button that looks up its colors, corner radius, text size, paddings and minimum
 * sizes from tables indexed by style, type, size and display, and can show a loading spinner, a
 * left icon and a right arrow beside its text. Construction runs initVars, extractAttrs,
 * applyCompatibilities, applyAttrs, applyMinimums and applyPaddings in that order, and setTheme
 * repeats the last four after changing the theme fields. onMeasure fixes the height, widens an
 * AT_MOST width by the spinner, icon and arrow areas, and records the text width and width mode.
 * onDraw then uses those values to center all the parts together. The isLoading property disables
 * the button, blocks setEnabled and shows the spinner after a delay, using two main-thread
 * handlers for the delayed show and the spinner's animation frames.
 */
package im.toss.uikit.widget.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.isNightMode
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.BezierRoundDrawable
import im.toss.uikit.widget.LoadingIndicator
import im.toss.uikit.widget.TDSPath
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Implements LoadingIndicator through isLoading alone: showLoadingIndicator and
 * dismissLoadingIndicator only set that property, and isLoadingIndicatorShowing reads it back.
 */
class Button : AppCompatButton, LoadingIndicator {

    companion object {
        /**
         * Milliseconds the loading setter waits, after loading switches on, before it computes the
         * spinner width and starts the spinner.
         */
        private const val LOADING_TIME_THRESHOLD = 500L

        private const val TAG = "Button"
    }

    /**
     * The index of each Style, Type, Size and Display equals its declaration position, so
     * extractAttrs can map an XML integer through values()[i], and the lookup tables below use
     * that index as their row or column.
     */
    enum class Style(val index: Int) {
        FILL(0),
        WEAK(1),
        ;

        companion object {
            /**
             * Matches case-insensitively under the root locale and falls back to FILL for any
             * unrecognised name.
             */
            fun from(style: String): Style {
                return when (style.lowercase(Locale.ROOT)) {
                    "fill" -> FILL
                    "weak" -> WEAK
                    else -> FILL
                }
            }
        }
    }
    enum class Type(val index: Int) {
        PRIMARY(0),
        DANGER(1),
        DARK(2),
        LIGHT(3),
        ;

        companion object {
            /**
             * Same lookup as Style.from, with PRIMARY as the fallback for unknown names.
             */
            fun from(type: String): Type {
                return when (type.lowercase(Locale.ROOT)) {
                    "danger" -> DANGER
                    "primary" -> PRIMARY
                    "dark" -> DARK
                    "light" -> LIGHT
                    else -> PRIMARY
                }
            }
        }
    }
    enum class Size(val index: Int) { BIG(0), LARGE(1), MEDIUM(2), TINY(3), }
    enum class Display(val index: Int) { INLINE(0), BLOCK(1), FULL(2), }

    /**
     * A null field means setTheme(ButtonTheme) keeps the button's current value for it.
     */
    class ButtonTheme @JvmOverloads constructor(
        val type: Type? = null,
        val style: Style? = null,
        val size: Size? = null,
        val display: Display? = null,
    ) {
        fun apply(button: Button) {
            button.setTheme(this)
        }
    }

    /**
     * Rows follow Style.index and columns follow Type.index. The night-mode choices are fixed when
     * the view is built, so a later configuration change does not reread this table.
     */
    private val bgColor: Array<Array<Int>> =
        arrayOf(
            arrayOf( // FILL
                Palette.getColor(R.color.blue_500, resources),
                Palette.getColor(R.color.red_500, resources),
                Palette.getColor(if (context.isNightMode()) R.color.inverse_grey_300 else R.color.grey_700, resources),
                Palette.getColor(R.color.white, resources)
            ),
            arrayOf( // WEAK
                Palette.getColor(if (context.isNightMode()) R.color.white_opacity_100 else R.color.blue_400, resources)
                    .let { if (!context.isNightMode()) ColorUtils.setAlphaComponent(it, 30) else it }, // 12%
                Palette.getColor(if (context.isNightMode()) R.color.white_opacity_100 else R.color.red_400, resources)
                    .let { if (!context.isNightMode()) ColorUtils.setAlphaComponent(it, 28) else it }, // 11%
                Palette.getColor(if (context.isNightMode()) R.color.white_opacity_100 else R.color.grey_600, resources)
                    .let { if (!context.isNightMode()) ColorUtils.setAlphaComponent(it, 23) else it }, // 9%
                Palette.getColor(if (context.isNightMode()) R.color.white_opacity_100 else R.color.white_opacity_200, resources)
            )
        )
    /**
     * Enabled text colors, laid out like bgColor; findTextColor derives the disabled colors from
     * them.
     */
    private val textColor: Array<Array<Int>> =
        arrayOf(
            arrayOf( // FILL
                Palette.getColor(R.color.white, resources),
                Palette.getColor(R.color.white, resources),
                Palette.getColor(R.color.white, resources),
                Palette.getColor(R.color.blue_700, resources)
            ),
            arrayOf( // WEAK
                Palette.getColor(R.color.blue_500, resources),
                Palette.getColor(R.color.red_500, resources),
                Palette.getColor(if (context.isNightMode()) R.color.inverse_grey_700 else R.color.grey_700, resources),
                Palette.getColor(if (context.isNightMode()) R.color.inverse_grey_700 else R.color.white, resources)
            )
        )
    /**
     * Corner radii in dp per Size.index, used both for the background and for the clip path in
     * onDraw; FULL display drops them for the background.
     */
    private val bgRound: Array<Float> = arrayOf(16F, 12F, 8F, 6F)
    /**
     * Text sizes in sp per Size.index; findTextSize caps every size except BIG at a dp limit.
     */
    private val textSizes: Array<Float> = arrayOf(17F, 17F, 15F, 13F)
    /**
     * Horizontal padding per Size.index for BLOCK and FULL display. INLINE uses textPaddingInline,
     * which differs only for BIG (28 dp instead of 8 dp).
     */
    private val textPadding: Array<Int> =
        arrayOf(
            CommonUtils.convertDipToPx(8F, context),
            CommonUtils.convertDipToPx(16F, context),
            CommonUtils.convertDipToPx(16F, context),
            CommonUtils.convertDipToPx(10F, context)
        )
    private val textPaddingInline: Array<Int> =
        arrayOf(
            CommonUtils.convertDipToPx(28F, context),
            CommonUtils.convertDipToPx(16F, context),
            CommonUtils.convertDipToPx(16F, context),
            CommonUtils.convertDipToPx(10F, context)
        )
    /**
     * Spinner diameter and the gap after it, both in dp per Size.index.
     */
    private val loadingIndicatorSize: Array<Float> = arrayOf(18F, 18F, 16F, 14F)
    private val loadingIndicatorPadding: Array<Float> = arrayOf(8F, 8F, 8F, 4F)
    /**
     * These are dimension resource ids, not pixels; findMinWidth and findMinHeight resolve them.
     */
    private val minWidths: Array<Int> =
        arrayOf(
            R.dimen.button_big_width,
            R.dimen.button_large_width,
            R.dimen.button_medium_width,
            R.dimen.button_tiny_width,
        )
    private val minHeights: Array<Int> =
        arrayOf(
            R.dimen.button_big_height,
            R.dimen.button_large_height,
            R.dimen.button_medium_height,
            R.dimen.button_tiny_height,
        )
    /**
     * Foreground ripples chosen by findFg. Index 0 serves non-LIGHT FILL and LIGHT WEAK; index 1
     * serves LIGHT FILL and non-LIGHT WEAK.
     */
    private val fgId: Array<Int> =
        arrayOf(
            R.drawable.button_fill_full_ripple,
            R.drawable.button_full_ripple,
        )

    /**
     * Current theme. extractAttrs sets it from XML or setTheme sets it, and every find* helper
     * reads it.
     */
    private var style: Style = Style.FILL
    private var type: Type = Type.PRIMARY
    private var size: Size = Size.BIG
    private var displayMode: Display = Display.INLINE

    // icon

    private var iconAreaWidth = 0F
    /**
     * setIcon fills icon, iconSrcRect, the drawn size and iconAreaWidth together; onMeasure and
     * onDraw read them.
     */
    private var icon: Bitmap? = null
    private var iconWidth: Float = 0F
    private var iconHeight: Float = 0F
    /**
     * Tinted with the current text color in applyAttrs and drawableStateChanged. It paints the
     * icon and the arrow and lends its filter to the spinner, so all three follow the enabled or
     * disabled text color.
     */
    private var iconPaint: Paint? = null
    private var iconSrcRect: Rect? = null
    private var iconPadding: Float = CommonUtils.convertDipToPx(8F, context).toFloat()
    /**
     * One target rectangle reused for both the icon and the arrow in onDraw.
     */
    private lateinit var destRect: Rect

    // arrow

    var arrow: Boolean = false
        set(value) {
            field = value
            // The reserved width is the arrow bitmap's pixel width minus AppHelpers.dpToPx(8).
            // arrowIcon must already be decoded, which initVars does before extractAttrs can set
            // this property.
            arrowAreaWidth = if (value) {
                (arrowIcon.width - AppHelpers.dpToPx(8)).toFloat()
            } else {
                0f
            }
            // Avoids requesting a layout from inside a layout pass.
            if (!isInLayout) requestLayout()
        }
    private var arrowAreaWidth: Float = 0F
    private lateinit var arrowIcon: Bitmap
    private lateinit var arrowRect: Rect

    // text

    private var textAreaWidth: Float = 0F

    // drawable

    private lateinit var loadingIndicator: CircularProgressDrawable
    private var bgDrawable: Drawable? = null
    private var bgDisableDrawable: Drawable? = null

    // check overrides

    private var checkMinimums = true
    /**
     * checkMinimums and checkPaddings stay true only until the first applyMinimums and
     * applyPaddings run. That first run is the only time values set in XML that differ from the
     * UIKitButton style defaults are kept.
     */
    private var checkPaddings = true

    // loading

    var isLoading = false
        set(value) {
            // Enabled handling: on an enabled button, true disables it and false enables it on
            // every call. On a disabled button, only a real change calls
            // setEnabledInternal(!value), so reasserting false, as onAttachedToWindow does, leaves
            // a caller-disabled button disabled.
            val changed = field != value
            field = value
            if (!isEnabled) {
                if (changed) setEnabledInternal(!value)
            } else {
                setEnabledInternal(!value)
            }

            // delay evenly

            loadingHandler.removeCallbacksAndMessages(null)
            // Any pending delayed show has just been dropped, so turning loading off within the
            // delay never starts the spinner. loadingTimeMillis is Long.MAX_VALUE whenever loading
            // was off, so elapsed comes out hugely negative.
            val elapsed = System.currentTimeMillis() - loadingTimeMillis
            if (value && changed && elapsed < LOADING_TIME_THRESHOLD) {
                // 500 minus a hugely negative elapsed exceeds 500, so min clamps the delay to 500
                // ms. A switch from off to on therefore waits 500 ms before the spinner width and
                // animation apply, while the enabled state above changed at once.
                val delay = min(LOADING_TIME_THRESHOLD - elapsed, LOADING_TIME_THRESHOLD)
                loadingHandler.postDelayed({ computeLoadingWidthAndState(value) }, delay)
            } else {
                computeLoadingWidthAndState(value)
            }

            // timestamp

            if (value) {
                // Only a real switch on stamps the time; switching off resets it to
                // Long.MAX_VALUE.
                if (changed) loadingTimeMillis = System.currentTimeMillis()
            } else {
                loadingTimeMillis = Long.MAX_VALUE
            }
        }
    private var loadingAreaWidth = 0F
    private var loadingPadding = 0F
    private var loadingTimeMillis = Long.MAX_VALUE
    /**
     * Carries only the delayed loading show, so the setter and onDetachedFromWindow can cancel it
     * wholesale.
     */
    private val loadingHandler = Handler(Looper.getMainLooper())
    /**
     * Extra pixels reserved after the spinner in loadingAreaWidth.
     */
    private val loadingIndicatorRightInset = AppHelpers.dpToPx(3, context)
    /**
     * Runs the spinner's animation frames, kept apart from loadingHandler so frames can be dropped
     * while the view is detached.
     */
    private val loadingIndicatorHandler = LoadingIndicatorHandler()

    // multiline

    private var widthMeasureMode: Int = -1

    constructor(context: Context) : super(context, null) { initialize(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initialize(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialize(attrs) }

    /**
     * Pushes the current theme into the view: state-list background and text color, capped text
     * size, line limit with end ellipsis, icon tint from the text color, and the spinner's square
     * bounds and trailing gap. It must run after initVars, because it uses loadingIndicator. The
     * spinner bounds feed loadingAreaWidth on the next loading update.
     */
    private fun applyAttrs() {
        background = findBg(style, type, displayMode)
        setFont(TDSFont.MEDIUM)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, findTextSize(size))
        setTextColor(findTextColor(style, type))
        maxLines = if (isTwoLinesAvailable()) 2 else 1
        ellipsize = TextUtils.TruncateAt.END
        iconPaint?.colorFilter = PorterDuffColorFilter(currentTextColor, PorterDuff.Mode.SRC_IN)
        with(CommonUtils.convertDipToPx(findLoadingIndicatorSize(size), context)) {
            loadingIndicator.setBounds(0, 0, this, CommonUtils.convertDipToPx(findLoadingIndicatorSize(size), context))
        }
        loadingPadding = CommonUtils.convertDipToPx(findLoadingIndicatorPadding(size), context).toFloat()
    }

    /**
     * Picks the foreground ripple by style and type, and clears elevation, translationZ and the
     * state-list animator so the button casts no shadow and does not rise when pressed.
     */
    private fun applyCompatibilities() {
        foreground = ResourcesCompat.getDrawable(resources, findFg(style, type), null)
        elevation = 0F
        translationZ = 0F
        stateListAnimator = null
    }

    /**
     * On the first run, a minimum equal to the UIKitButton style default counts as unset and is
     * replaced by the size table, while a different, XML-set value is kept. Every later run, such
     * as from setTheme, takes the table values. Both the TextView minWidth/minHeight and the View
     * minimumWidth/minimumHeight are set.
     */
    @SuppressLint("ResourceType")
    private fun applyMinimums() {
        if (checkMinimums) {
            val defaultMinSize = context.obtainStyledAttributes(R.style.UIKitButton, intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight))
            val defaultMinWidth = defaultMinSize.getDimension(0, 0F).roundToInt()
            val defaultMinHeight = defaultMinSize.getDimension(1, 0F).roundToInt()

            defaultMinSize.recycle()

            val _minWidth = if (minimumWidth == defaultMinWidth) findMinWidth(size) else minimumWidth
            val _minHeight = if (minimumHeight == defaultMinHeight) findMinHeight(size) else minimumHeight

            minWidth = _minWidth
            minHeight = _minHeight
            minimumWidth = _minWidth
            minimumHeight = _minHeight

            checkMinimums = false
        } else {
            val _minWidth = findMinWidth(size)
            val _minHeight = findMinHeight(size)

            minWidth = _minWidth
            minHeight = _minHeight
            minimumWidth = _minWidth
            minimumHeight = _minHeight
        }
    }

    /**
     * Same first-run rule as applyMinimums, applied to left and right padding with findTextPadding
     * as the table value. Vertical padding is always set to 0, and setPadding and
     * setPaddingRelative get the same values so left/right and start/end agree.
     */
    @SuppressLint("ResourceType")
    private fun applyPaddings() {
        if (checkPaddings) {
            val defaultPaddings = context.obtainStyledAttributes(R.style.UIKitButton, intArrayOf(android.R.attr.paddingLeft, android.R.attr.paddingRight))
            val defaultPaddingLeft = defaultPaddings.getDimension(0, 0F).roundToInt()
            val defaultPaddingRight = defaultPaddings.getDimension(1, 0F).roundToInt()

            defaultPaddings.recycle()

            val paddingLeft = if (paddingLeft == defaultPaddingLeft) findTextPadding(size, displayMode) else paddingLeft
            val paddingRight = if (paddingRight == defaultPaddingRight) findTextPadding(size, displayMode) else paddingRight

            setPadding(paddingLeft, 0, paddingRight, 0)
            setPaddingRelative(paddingLeft, 0, paddingRight, 0)

            checkPaddings = false
        } else {
            val padding = findTextPadding(size, displayMode)
            setPadding(padding, 0, padding, 0)
            setPaddingRelative(padding, 0, padding, 0)
        }
    }

    /**
     * Reserves spinner width, gap and right inset only while loading; for MEDIUM that is 16 dp of
     * bounds, 8 dp of gap and 3 dp of inset. The start or stop is posted, so it runs after the
     * current message, and its requestLayout picks up the new width.
     */
    private fun computeLoadingWidthAndState(isLoading: Boolean) {
        loadingAreaWidth = if (isLoading) loadingIndicator.bounds.width() + loadingPadding + loadingIndicatorRightInset else 0F
        post { updateLoadingState(isLoading) }
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rendered once at its
     * intrinsic size into a new ARGB_8888 bitmap, so later changes to that drawable do not reach
     * the button.
     */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        } else if (drawable is BitmapDrawable) {
            return (drawable).bitmap
        }

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Reads only the attributes present in XML; an absent attribute keeps the default set above.
     * The icon is applied after the loop, so buttonsIconSize is known whatever order the
     * attributes come in, and setIcon keeps that size instead of the bitmap's.
     */
    private fun extractAttrs(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.Button)
                .apply {
                    (0 until indexCount).map(this::getIndex).forEach { index ->
                        when (index) {
                            R.styleable.Button_buttonsStyle -> style = Style.values()[getInt(R.styleable.Button_buttonsStyle, 0)]
                            R.styleable.Button_buttonsType -> type = Type.values()[getInt(R.styleable.Button_buttonsType, 0)]
                            R.styleable.Button_buttonsSize -> size = Size.values()[getInt(R.styleable.Button_buttonsSize, 0)]
                            R.styleable.Button_buttonsDisplay -> displayMode = Display.values()[getInt(R.styleable.Button_buttonsDisplay, 0)]
                            R.styleable.Button_buttonsIconSrc -> icon = drawableToBitmap(getDrawable(index))
                            R.styleable.Button_buttonsIconSize -> iconWidth = getDimensionPixelSize(index, 0).toFloat().also { iconHeight = it }
                            R.styleable.Button_buttonsArrow -> arrow = getBoolean(index, false)
                        }
                    }
                }
                .recycle()
        }

        // icon

        icon?.let(this::setIcon)

        // loading indicator

        loadingIndicator.setStrokeWidth(CommonUtils.convertDipToPx(2F, context).toFloat())
        loadingPadding = CommonUtils.convertDipToPx(8F, context).toFloat()
    }

    /**
     * Builds the enabled and disabled rounded backgrounds, stores them in bgDrawable and
     * bgDisableDrawable, and wraps them in a StateListDrawable. WEAK keeps the same color when
     * disabled. FILL LIGHT uses a 38% alpha copy at night or grey_opacity_500 by day. Other FILL
     * types use a 26% alpha copy at night, or that copy blended over grey_opacity_100 by day.
     */
    private fun findBg(style: Style, type: Type, display: Display): Drawable {
        val bgColor = bgColor[style.index][type.index]
        val bgDisabledColor =
            when (style) {
                Style.FILL ->
                    if (type == Type.LIGHT)
                        if (context.isNightMode()) ColorUtils.setAlphaComponent(bgColor, CommonUtils.convertPercentToHex(38)) else Palette.getColor(R.color.grey_opacity_500, resources)
                    else
                        if (context.isNightMode()) ColorUtils.setAlphaComponent(bgColor, CommonUtils.convertPercentToHex(26)) else ColorUtils.compositeColors(ColorUtils.setAlphaComponent(bgColor, CommonUtils.convertPercentToHex(26)), Palette.getColor(R.color.grey_opacity_100, resources))
                Style.WEAK ->
                    bgColor
            }
        val radius = CommonUtils.convertDipToPx(bgRound[size.index], context).toFloat().let { if (display == Display.FULL) 0F else it }
        this.bgDrawable = BezierRoundDrawable(bgColor, radius)
        this.bgDisableDrawable = BezierRoundDrawable(bgDisabledColor, radius)
        // The disabled state must be added before the empty state set, because a StateListDrawable
        // takes the first match and the empty set matches every state.
        return StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), this@Button.bgDisableDrawable)
            addState(intArrayOf(), this@Button.bgDrawable)
        }
    }

    /**
     * LIGHT flips the ripple choice, so LIGHT FILL shares the ripple of non-LIGHT WEAK buttons,
     * and LIGHT WEAK shares the ripple of non-LIGHT FILL buttons.
     */
    private fun findFg(style: Style, type: Type): Int =
        if (type == Type.LIGHT) {
            if (style == Style.FILL) fgId[1] else fgId[0]
        } else {
            if (style == Style.FILL) fgId[0] else fgId[1]
        }

    /**
     * Ignores the parent's height spec. BIG and LARGE get an exact height, taller (98 or 86 dp)
     * once two lines are allowed and the previous layout already produced at least two lines.
     * MEDIUM and TINY are only capped at 44 or 38 dp.
     */
    private fun findHeightMeasureSpec(): Int {
        var mode = MeasureSpec.EXACTLY
        return MeasureSpec.makeMeasureSpec(
            CommonUtils.convertDipToPx(
                when (size) {
                    Size.BIG -> if (isTwoLinesAvailable() && lineCount >= 2) 98F else 56F
                    Size.LARGE -> if (isTwoLinesAvailable() && lineCount >= 2) 86F else 48F
                    Size.MEDIUM -> 44F.also { mode = MeasureSpec.AT_MOST }
                    Size.TINY -> 38F.also { mode = MeasureSpec.AT_MOST }
                }, context
            ),
            mode
        )
    }

    private fun findLoadingIndicatorPadding(size: Size): Float = loadingIndicatorPadding[size.index]

    private fun findLoadingIndicatorSize(size: Size): Float = loadingIndicatorSize[size.index]

    /**
     * Turns the dimension back into dp, then compares its dp and sp pixel sizes and averages them
     * when font scaling makes the sp size larger. Example: 56 dp on a density-2 screen gives 112
     * px; at font scale 1.3 the sp size is about 146 px, so the result is (146 + 112) / 2 = 129.
     */
    private fun findMinHeight(size: Size): Int =
        (resources.getDimension(minHeights[size.index]) / resources.displayMetrics.density)
            .run { CommonUtils.convertDipToPx(this, context) to CommonUtils.convertSpToPx(this, context) }
            .run { if (second > first) (second + first) / 2 else first }

    /**
     * Plain pixel size of the dimension, with no font-scale adjustment.
     */
    private fun findMinWidth(size: Size): Int = resources.getDimensionPixelSize(minWidths[size.index])

    /**
     * Returns a two-state list with disabled first, then the catch-all enabled color. Disabled
     * FILL LIGHT uses inverse_grey_900 at 54% alpha. Other FILL types keep their color by day and
     * drop to 26% alpha at night. WEAK LIGHT by day uses 54% alpha, and every other WEAK case uses
     * 38%.
     */
    private fun findTextColor(style: Style, type: Type): ColorStateList {
        val color = textColor[style.index][type.index]
        val disabledColor = when (style) {
            Style.FILL -> if (type == Type.LIGHT) {
                ColorUtils.setAlphaComponent(Palette.getColor(R.color.inverse_grey_900, resources), CommonUtils.convertPercentToHex(54))
            } else {
                if (context.isNightMode()) ColorUtils.setAlphaComponent(color, CommonUtils.convertPercentToHex(26)) else color
            }
            Style.WEAK -> if (!context.isNightMode() && type == Type.LIGHT) {
                ColorUtils.setAlphaComponent(color, CommonUtils.convertPercentToHex(54))
            } else {
                ColorUtils.setAlphaComponent(color, CommonUtils.convertPercentToHex(38))
            }
        }
        return ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()), intArrayOf(disabledColor, color))
    }

    private fun findTextPadding(size: Size, display: Display) = if (display == Display.INLINE) textPaddingInline[size.index] else textPadding[size.index]

    /**
     * Converts the sp size to pixels and, except for BIG, caps it at a dp limit so large font
     * scales stop growing. Example: LARGE at 17 sp with density 2 and font scale 2 gives 68 px,
     * which is above the 30 dp cap of 60 px, so 60 px is used.
     */
    private fun findTextSize(size: Size): Float =
        textSizes[size.index]
            .let { textSize ->
                val su = CommonUtils.convertSpToPx(textSize, context)
                when (size) {
                    Size.BIG -> su
                    Size.LARGE -> CommonUtils.convertDipToPx(30F, context)
                    Size.MEDIUM -> CommonUtils.convertDipToPx(26F, context)
                    Size.TINY -> CommonUtils.convertDipToPx(24F, context)
                }.run { min(su, this).toFloat() }
            }

    /**
     * Creates the objects the later setup steps rely on. It must run first in initialize, because
     * the arrow setter reads arrowIcon and extractAttrs and applyAttrs use loadingIndicator.
     */
    private fun initVars() {
        loadingIndicator = CircularProgressDrawable(context)
        iconPaint = Paint()
        destRect = Rect()
        arrowIcon = BitmapFactory.decodeResource(resources, R.drawable.list_arrow)
        arrowRect = Rect(0, 0, arrowIcon.width, arrowIcon.height)
    }

    /**
     * The last three steps read the theme fields that extractAttrs sets, so they must follow it.
     */
    private fun initialize(attrs: AttributeSet?) {
        initVars()
        extractAttrs(attrs)
        applyCompatibilities()
        applyAttrs()
        applyMinimums()
        applyPaddings()
    }

    /**
     * Two lines are allowed only for BIG or LARGE buttons in BLOCK or FULL display with a font
     * scale of at least 1.3.
     */
    private fun isTwoLinesAvailable() =
        if ((size == Size.BIG) or (size == Size.LARGE)) {
            if ((displayMode == Display.FULL) or (displayMode == Display.BLOCK)) {
                resources.configuration.fontScale >= 1.3
            } else {
                false
            }
        } else {
            false
        }

    /**
     * Bypasses the loading guard in setEnabled; the isLoading setter uses it to change the enabled
     * state itself.
     */
    private fun setEnabledInternal(isEnabled: Boolean) = super.setEnabled(isEnabled)

    /**
     * Left out in edit mode, so the editor preview keeps the default typeface.
     */
    private fun setFont(font: TDSFont) {
        if (!isInEditMode) {
            typeface = font.toTypeface(context)
        }
    }

    /**
     * The callback is attached before start, so animation frames invalidate this view, and
     * detached after stop. requestLayout lets onMeasure add or drop loadingAreaWidth.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            loadingIndicator.callback = loadingIndicatorCallback
            loadingIndicator.start()
            requestLayout()
        } else {
            loadingIndicator.stop()
            loadingIndicator.callback = null
            requestLayout()
        }
    }

    override fun dismissLoadingIndicator() {
        isLoading = false
    }

    /**
     * Retints on every drawable state change, so the icon, the arrow and the spinner switch along
     * with the disabled text color.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        iconPaint?.colorFilter = PorterDuffColorFilter(currentTextColor, PorterDuff.Mode.SRC_IN)
    }

    override val isLoadingIndicatorShowing: Boolean get() = isLoading

    /**
     * Re-running the setter with the same value restarts the spinner that onDetachedFromWindow
     * stopped, with no 500 ms delay since nothing changed. It also re-applies the enabled state
     * under the setter's rules.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isLoading = isLoading
    }

    /**
     * Recomputes text size, line limit and the night-mode checks inside findBg and findTextColor;
     * the color tables themselves were read at construction.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyAttrs()
    }

    /**
     * Stops the animation and drops pending delayed shows, so nothing runs for a detached view;
     * onAttachedToWindow starts it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingIndicator.stop()
        loadingIndicator.callback = null
        loadingHandler.removeCallbacksAndMessages(null)
    }

    /**
     * When a spinner, icon or arrow is present, the content group is centered by hand: tx is half
     * the width left over after the loading, icon, text and arrow areas. For a 200 px view with 30
     * + 0 + 100 + 10 px of content, tx = 30. Without those parts, the TextView draws normally.
     */
    override fun onDraw(canvas: Canvas) {
        if (isLoading || icon != null || arrow == true) {
            val w = measuredWidth.toFloat()
            val h = measuredHeight.toFloat()
            val tx = (w - (loadingAreaWidth + iconAreaWidth + textAreaWidth + arrowAreaWidth)) / 2f

            canvas.save()
            canvas.translate(tx, 0f) // CENTER HORIZONTAL

            if (isLoading) {
                canvas.save()
                // Shifts the spinner 2 dp left and centers it vertically; it is tinted through the
                // icon paint's filter.
                canvas.translate(AppHelpers.dpToPx(-2F).toFloat(), (h - loadingIndicator.bounds.height()) / 2)
                loadingIndicator.colorFilter = iconPaint?.colorFilter
                loadingIndicator.draw(canvas)
                canvas.restore()
                canvas.translate(loadingAreaWidth, 0f)
            }

            // draw left icon

            if (icon != null) {
                canvas.save()
                canvas.translate(AppHelpers.dpToPx(-2F).toFloat(), 0f)
                val rad = h / 2
                // Top offset that centers the icon vertically. The whole bitmap is scaled to
                // iconWidth by iconHeight.
                val dh = (rad - iconHeight / 2).toInt()
                destRect.set(0, dh, (0 + iconWidth).toInt(), dh + iconHeight.toInt())
                canvas.drawBitmap(icon!!, iconSrcRect, destRect, iconPaint)
                canvas.restore()
                canvas.translate(iconAreaWidth, 0f) // MOVE FOR RIGHT ICON OR TEXT
            }

            // draw text

            if (text != null) {
                // canvas.restore() 이후 button text 에 고정하기 위해 위 로직에서 미리 translate 해둔 부분을 취소 후 초기로 restore 하고,
                // button text 진짜 시작되는 시점부터 translate 하고 draw 한다.

                canvas.restore()
                canvas.save()

                // In AT_MOST mode onMeasure widened the view by the extra areas, so the text
                // shifts right by the left-hand extras. Otherwise it shifts by half the difference
                // between the left-hand extras and the arrow: loading 30 px, no icon and a 10 px
                // arrow move it 10 px.
                when (widthMeasureMode) {
                    MeasureSpec.AT_MOST -> canvas.translate(loadingAreaWidth + iconAreaWidth, 0F)
                    else -> canvas.translate((loadingAreaWidth + iconAreaWidth - arrowAreaWidth) / 2f, 0f)
                }

                super.onDraw(canvas)
                canvas.restore()
                // This save pairs with the final restore below, replacing the outer save undone
                // above. Without text the outer save is still open, and that same final restore
                // closes it.
                canvas.save()

                // calculate right icon position

                canvas.translate(tx + loadingAreaWidth + iconAreaWidth + textAreaWidth, 0f)
            }

            // draw right icons

            if (arrow == true) {
                val rad = h / 2
                // The arrow is vertically centered and drawn at its bitmap size with the tinted
                // icon paint.
                val dh = (rad - arrowIcon.height / 2f).toInt()
                destRect.set(0, dh, (0 + arrowIcon.width), dh + arrowIcon.height)
                canvas.drawBitmap(arrowIcon, arrowRect, destRect, iconPaint)
                canvas.translate(arrowAreaWidth, 0f)
            }

            canvas.restore()
        } else {
            super.onDraw(canvas)
        }

        // rounded

        if (displayMode != Display.FULL) {
            canvas.clipPath(TDSPath.getBezierPath(this, CommonUtils.convertDipToPx(bgRound[size.index], context).toFloat()))
        }
    }

    /**
     * The parent's height spec is replaced by findHeightMeasureSpec. Under an AT_MOST width, the
     * measured width grows by the loading, icon and arrow areas, which the text measurement left
     * out; other width modes keep the TextView's result. The single-line text width and the width
     * mode are saved for onDraw.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            findHeightMeasureSpec()
        )
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST) {
            var w = 0f

            // loading

            if (isLoading) {
                w += loadingAreaWidth
            }

            // icon

            if (icon != null) {
                w += iconAreaWidth
            }

            // arrow

            if (arrow == true) {
                w += arrowAreaWidth
            }

            // apply changings

            if (w > 0) {
                setMeasuredDimension((measuredWidth + w).toInt(), measuredHeight)
            }
        }
        textAreaWidth = if (text != null) paint.measureText(text, 0, text.length) else 0F
        widthMeasureMode = widthMode
    }

    /**
     * Ignored while loading, so a caller cannot re-enable a button that is showing the spinner.
     */
    override fun setEnabled(enabled: Boolean) {
        if (isLoading.not()) {
            setEnabledInternal(enabled)
        } else {
            Log.d(TAG, "Cannot change enabled state when the loading state is true.")
        }
    }

    /**
     * A resource that fails to load becomes null through runCatching, which removes the icon.
     */
    fun setIcon(@DrawableRes resId: Int) {
        setIcon(kotlin.runCatching { ResourcesCompat.getDrawable(resources, resId, null) }.getOrNull())
    }

    fun setIcon(drawable: Drawable?) {
		this.setIcon(drawableToBitmap(drawable))
	}

    /**
     * Null clears the icon and its reserved width. Otherwise a non-zero drawn size, from
     * buttonsIconSize or an earlier icon, is kept, and only a zero side takes the bitmap's size.
     * iconAreaWidth then adds iconPadding: a 24 px icon with 8 dp padding at density 2 reserves 40
     * px.
     */
    fun setIcon(bitmap: Bitmap?) {
        if (bitmap == null) {
            icon = null
            iconSrcRect = null
            iconWidth = 0f
            iconHeight = 0f
            iconAreaWidth = 0F
        } else {
            icon = bitmap
            iconSrcRect = Rect(0, 0, bitmap.width, bitmap.height)
             if (iconWidth == 0f) iconWidth = iconSrcRect!!.width().toFloat()
             if (iconHeight == 0f) iconHeight = iconSrcRect!!.height().toFloat()
            iconAreaWidth = iconWidth + iconPadding
        }
        requestLayout()
    }

    @JvmOverloads
    fun setTheme(type: Type = this.type, style: Style = this.style, size: Size = this.size,  display: Display = this.displayMode,) {
        setTheme(ButtonTheme(type, style, size, display))
    }

    /**
     * The text argument is not used; only the loading state is switched on.
     */
    override fun showLoadingIndicator(text: String?) {
        isLoading = true
    }

    /**
     * Copies the non-null fields and reruns every theme step except initVars and extractAttrs. The
     * first-run checks are already spent, so minimum sizes and paddings now come from the tables
     * even if XML set them.
     */
    fun setTheme(theme: ButtonTheme) {
        theme.type?.let { this@Button.type = it }
        theme.style?.let { this@Button.style = it }
        theme.size?.let { this@Button.size = it }
        theme.display?.let { this@Button.displayMode = it }
        applyCompatibilities()
        applyAttrs()
        applyMinimums()
        applyPaddings()
    }

    /**
     * Spinner callback: invalidations redraw the button only while it is attached, and animation
     * frames are scheduled on loadingIndicatorHandler so they can be cancelled or dropped.
     */
    private val loadingIndicatorCallback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            if (ViewCompat.isAttachedToWindow(this@Button)) {
                this@Button.invalidate()
                loadingIndicator.callback = this
            }
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            this@Button.loadingIndicatorHandler.postAtTime(what, `when`)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            this@Button.loadingIndicatorHandler.removeCallbacks(what)
        }
    }

    /**
     * Drops messages that carry a Runnable, such as spinner frames, once the button is detached;
     * messages without a Runnable still dispatch.
     */
    private inner class LoadingIndicatorHandler : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            if (msg.callback == null || ViewCompat.isAttachedToWindow(this@Button)) {
                super.dispatchMessage(msg)
            }
        }
    }

}
