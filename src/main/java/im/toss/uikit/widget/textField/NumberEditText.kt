/*
 * Reformats numeric input as it is typed, grouping integer digits with commas and keeping any
 * fraction as typed, and draws optional prefix and suffix text as bitmaps attached as left and
 * right compound drawables. Every edit reaches mTextWatcher, which detaches itself, runs the
 * current Formatter into a FilterResult, replaces the whole buffer with the formatted string,
 * toggles the hint and then notifies the NumberChangeListeners. The prefix and suffix drawables
 * are cached and rebuilt lazily in onMeasure and onDraw. Any change to prefix, suffix, text color,
 * size or typeface clears them so the next pass renders them again.
 */
package im.toss.uikit.widget.textField

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Layout
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 숫자 전용의 EditText
 * 콤마를 삽입하거나 접미사, 접두사를 설정할수 있다.
 */
class NumberEditText : AppCompatEditText {
    interface NumberChangeListener {
        fun onAfterNumberChanged(view: NumberEditText, string: String, number: Number)
    }

    /**
     * A formatter writes into the FilterResult it is given, and if it returns early the result
     * keeps its defaults of "" and 0. digits is handed to DigitsKeyListener, and
     * calculateMaxLength turns the configured max length into one that leaves room for inserted
     * characters.
     */
    abstract class Formatter {
        abstract fun performFormat(editable: Editable?, result: FilterResult)
        abstract val digits: String
        open fun calculateMaxLength(maxLength: Int): Int {
            return maxLength
        }

        internal fun canChangeSelection(): Boolean {
            return true
        }
    }

    class NumberFormatter : Formatter() {
        /**
         * The pattern has no fraction digits and rounding is DOWN, so 1234.56 is formatted as
         * "1,234" and not rounded up; the fraction is appended as text afterwards.
         */
        private val mDecimalFormat: DecimalFormat = DecimalFormat("#,###")

        init {
            mDecimalFormat.roundingMode = RoundingMode.DOWN
        }

        override fun calculateMaxLength(maxLength: Int): Int {
            // Adds one character per comma group: maxLength 7 gives 6 / 3 + 7 = 9, which is the
            // length of "1,234,567"; maxLength 3 gives 0 + 3 = 3.
            return (maxLength - 1) / 3 + maxLength
        }

        override fun performFormat(editable: Editable?, result: FilterResult) {
            val original: String = editable!!.toString()
            // Keeps only digits and dots, so commas written by an earlier pass are dropped:
            // "1,234.5" becomes "1234.5". If nothing is left, the result stays empty and the
            // watcher clears the text.
            val raw: String = original.replace("[^\\d.]".toRegex(), "")
            if (TextUtils.isEmpty(raw)) {
                return
            }
            try {
                var converted = raw
                val dotIndex: Int = converted.indexOf(".")
                // Only the first dot is kept and later ones are removed: "1.2.3" becomes "1.23".
                // The part before the dot is unchanged, so dotIndex stays valid for converted.
                if (dotIndex > -1) {
                    converted =
                        raw.substring(0, dotIndex + 1) + raw.substring(dotIndex + 1, raw.length).replace(".", "")
                }
                // A lone "." parses as 0.0; it is formatted as "0" and the dot is appended below,
                // giving "0.".
                val valueNumber: Double = if (converted == ".") 0.0 else converted.toDouble()
                result.formatted = mDecimalFormat.format(valueNumber)
                if (dotIndex > -1) {
                    // Appends the dot and fraction exactly as typed, so "1234.50" becomes "1,234"
                    // + ".50" = "1,234.50", and a trailing dot or trailing zeros survive while the
                    // user is typing.
                    result.formatted += converted.substring(dotIndex)
                }
                result.value = valueNumber
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        override val digits: String
            get() {
                return "0123456789.,"
            }
    }


    /**
     * Carries one formatting pass from performFormat back to the watcher or to getNumber.
     */
    class FilterResult {
        var formatted: String = ""

        var value: Number = 0
    }

    interface OnKeyPreImeListener {
        fun onBackPressed(): Boolean
    }

    private var mSuffix: String = ""
    private var mPrefix: String = ""
    /**
     * A value of -1 for these four fields means "follow the current text color or text size"; the
     * getters below resolve it.
     */
    private var mSuffixColor: Int = -1
    private var mPrefixColor: Int = -1
    private var mSuffixSize: Float = -1f
    private var mPrefixSize: Float = -1f
    private var mEditable: Boolean = true
    private var mHideSuffixOnEmptyText: Boolean = false
    private var mHidePrefixOnEmptyText: Boolean = false

    private var mPrefixDrawable: Drawable? = null
    private var mSuffixDrawable: Drawable? = null
    private var mFormatter: Formatter? = null
    private var mNumberChangeListeners: ArrayList<NumberChangeListener>? = null
    private var mKeyPreImeListener: OnKeyPreImeListener? = null

    /**
     * Set by setText and consumed once by the watcher, which moves the caret to the end after the
     * formatted text is written.
     */
    private var mLocateSelectionEnd: Boolean = false
    /**
     * mBaseMaxLength holds the limit before widening, and mWidenedLengthFilter holds the filter
     * built from it. Together they let makeMaxLengthFilter recognise its own filter and avoid
     * widening the limit twice.
     */
    private var mBaseMaxLength: Int = 0
    private var mWidenedLengthFilter: InputFilter.LengthFilter? = null

    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (mFormatter == null) {
                return
            }
            // Replacing the buffer would call afterTextChanged again, so the watcher is removed
            // for the rewrite and added back afterwards.
            removeTextChangedListener(this)
            val result = FilterResult()
            mFormatter!!.performFormat(editable, result)
            editable.replace(0, editable.length, result.formatted)
            if (mLocateSelectionEnd) {
                try {
                    setSelection(editable.length)
                } catch (ignore: Exception) {
                    // 선택 위치 이동 실패는 무시
                }
                mLocateSelectionEnd = false
            }
            // The hint is shown only while the formatted text is empty.
            setHintVisible(TextUtils.isEmpty(result.formatted))
            addTextChangedListener(this)
            // Listeners run after the watcher is attached again, so a listener that edits the text
            // goes through formatting once more.
            publishNumberChange(result.formatted, result.value)
        }

        override fun beforeTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun onTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {}
    }

    private var mHintVisible: Boolean = true
    private var mHint: CharSequence? = null


    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun clearAndInvalidate() {
        clearSuffixPrefix()
        invalidate()
    }

    /**
     * Nulling the cached drawables makes updateSuffixPrefixIfNeed build them again on the next
     * measure or draw.
     */
    private fun clearSuffixPrefix() {
        mSuffixDrawable = null
        mPrefixDrawable = null
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Renders text into an ARGB bitmap for use as a compound drawable. It returns null while a
     * layout pass is running, before a Layout exists, before measurement or for huge heights.
     * Callers then keep the field null and retry on a later pass. The width is the text bounds
     * plus a padding of a tenth of the font size (font 40px gives 4px). A prefix is drawn at x = 0
     * so the gap falls on its right, and a suffix is drawn at x = padding.
     */
    private fun createDrawable(
        text: String,
        textSize: Float,
        textColor: Int,
        isPrefix: Boolean
    ): Drawable? {
        if (isInLayout) {
            return null
        }
        val layout: Layout = layout ?: return null
        var height: Float =
            (measuredHeight - this.paddingTop - this.paddingBottom).toFloat()
        if (height <= 0) {
            // measure 이전에 호출한 경우 빠져나옴
            return null
        }
        if (height >= Int.MAX_VALUE / 128) {
            return null
        }
        // Copies the view's paint so that changing size, color and typeface here leaves the view's
        // own text paint untouched.
        val paint = Paint(paint)
        var fontSize: Float = textSize
        // 에디터의 Preview에서 노출이 최대한 동일해 보이도록 하기 위함
        if (this.isInEditMode) {
            height /= resources.displayMetrics.density
            fontSize /= resources.displayMetrics.density
        }
        paint.textSize = fontSize
        paint.color = textColor
        paint.typeface = Typeface.DEFAULT
        val bounds = Rect()
        val metrics = paint.fontMetrics
        val padding: Int = (fontSize / 10).toInt()
        paint.getTextBounds(text, 0, text.length, bounds)
        val width: Int = bounds.width() + bounds.left + padding
        val xOffset: Float = if (isPrefix) 0f else padding.toFloat()
        val yOffset: Float
        val bitmapHeight: Int
        // When the prefix or suffix font is larger than the text, the bitmap is only as tall as
        // the glyph box. bounds.bottom is added to the height so descenders fit below the baseline
        // at yOffset.
        if (fontSize > this.textSize) {
            // text보다 글씨가 커지면 글자 영역 크기로 그림
            yOffset = bounds.height().toFloat()
            bitmapHeight = bounds.height() + bounds.bottom
        } else {
            // For TOP and BOTTOM gravity the bitmap spans the whole content height and the
            // baseline is placed from the first line's baseline in the layout. For other gravities
            // it falls back to the glyph box.
            when (this.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> {
                    yOffset = bounds.height() - (layout.getLineBaseline(0) + metrics.top)
                    bitmapHeight = height.toInt()
                }
                Gravity.BOTTOM -> {
                    yOffset = layout.getLineBaseline(0).toFloat()
                    bitmapHeight = height.toInt()
                }
                else -> {
                    // 그 외에는 글자 영역 크기로 그림
                    yOffset = bounds.height().toFloat()
                    bitmapHeight = bounds.height() + bounds.bottom
                }
            }
        }
        val myBitmap: Bitmap = Bitmap.createBitmap(width, bitmapHeight, Bitmap.Config.ARGB_8888)
        Canvas(myBitmap).drawText(text, xOffset, yOffset, paint)
        return BitmapDrawable(resources, myBitmap)
    }

    /**
     * Each of these four getters returns the explicit value, or the current text color or text
     * size when the field still holds -1.
     */
    private fun getPrefixColor(): Int {
        return if (mPrefixColor == -1) {
            currentTextColor
        } else mPrefixColor
    }

    private fun getPrefixSize(): Float {
        return if (mPrefixSize == -1f) {
            paint.textSize
        } else mPrefixSize
    }

    private fun getSuffixColor(): Int {
        return if (mSuffixColor == -1) {
            currentTextColor
        } else mSuffixColor
    }

    private fun getSuffixSize(): Float {
        return if (mSuffixSize == -1f) {
            paint.textSize
        } else mSuffixSize
    }

    /**
     * Reads the styled attributes. Prefix and suffix sizes are read as pixel sizes, and a missing
     * size becomes -1f.
     */
    private fun init(attrs: AttributeSet?) {
        val array: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.NumberEditText, 0, 0)
        try {
            // Missing prefix or suffix strings become "", which updateSuffixPrefixIfNeed treats as
            // "no drawable".
            mPrefix = array.getString(R.styleable.NumberEditText_prefix) ?: ""
            mSuffix = array.getString(R.styleable.NumberEditText_suffix) ?: ""
            mPrefixColor = array.getColor(R.styleable.NumberEditText_prefixColor, -1)
            mSuffixColor = array.getColor(R.styleable.NumberEditText_suffixColor, -1)
            mPrefixSize = array.getDimensionPixelSize(R.styleable.NumberEditText_prefixSize, -1).toFloat()
            mSuffixSize = array.getDimensionPixelSize(R.styleable.NumberEditText_suffixSize, -1).toFloat()
            mEditable = array.getBoolean(R.styleable.NumberEditText_editable, true)
            mHideSuffixOnEmptyText = array.getBoolean(R.styleable.NumberEditText_hideSuffixOnEmptyText, false)
            mHidePrefixOnEmptyText = array.getBoolean(R.styleable.NumberEditText_hidePrefixOnEmptyText, false)
        } finally {
            array.recycle()
        }
        // The list must exist before setFormatter. That call reassigns the text, which fires the
        // watcher, and the watcher's publishNumberChange dereferences the list with !!.
        mNumberChangeListeners = ArrayList()
        addTextChangedListener(mTextWatcher)
        inputType = InputType.TYPE_CLASS_NUMBER
        maxLines = 1
        // Captures the hint from XML before setHintVisible can replace the view's hint with "".
        mHint = hint
        setFormatter(NumberFormatter())
        if (!mEditable) {
            setEditable(false)
        }
        setMinWidth(CommonUtils.convertDipToPx(2f, context))
    }

    /**
     * Replaces every LengthFilter with one widened by the formatter and puts it first. With an XML
     * maxLength of 7, NumberFormatter installs LengthFilter(9). When the current filter is the one
     * built here, the stored base is reused, so a second call keeps 9 instead of widening it to
     * 11. Nothing changes if there is no LengthFilter or its max is not positive.
     */
    private fun makeMaxLengthFilter() {
        val filters: Array<InputFilter> = filters ?: return
        val lengthFilter: InputFilter.LengthFilter? =
            filters.firstOrNull { it is InputFilter.LengthFilter } as InputFilter.LengthFilter?
        if ((lengthFilter?.max ?: 0) > 0) {
            val baseMaxLength: Int =
                if (lengthFilter === mWidenedLengthFilter) mBaseMaxLength else lengthFilter!!.max
            // Called only from setFormatter after mFormatter has been assigned.
            val calculateMaxLength: Int = mFormatter!!.calculateMaxLength(baseMaxLength)
            val maxLength = InputFilter.LengthFilter(
                calculateMaxLength
            )
            mBaseMaxLength = baseMaxLength
            mWidenedLengthFilter = maxLength
            val list: MutableList<InputFilter> = mutableListOf()
            list.add(maxLength)
            for (filter in filters) {
                if (filter !is InputFilter.LengthFilter) {
                    list.add(filter)
                }
            }
            setFilters(list.toTypedArray())
        }
    }

    private fun publishNumberChange(string: String, number: Number) {
        // Listeners are notified in the order they were added.
        for (listener in mNumberChangeListeners!!) {
            listener.onAfterNumberChanged(
                this,
                string,
                number
            )
        }
    }

    /**
     * Each call wraps the lambda in a new object. The same lambda can therefore be added more than
     * once, and the caller holds no reference it could pass to removeNumberChangeListener.
     */
    fun addNumberChangeListener(listener: (NumberEditText, String, Number) -> Unit) {
        addNumberChangeListener(object : NumberChangeListener {
            override fun onAfterNumberChanged(view: NumberEditText, string: String, number: Number) {
                listener(view, string, number)
            }
        })
    }

    fun addNumberChangeListener(listener: NumberChangeListener) {
        // Adding a listener that is already registered does nothing.
        if (!mNumberChangeListeners!!.contains(listener)) {
            mNumberChangeListeners!!.add(listener)
        }
    }

    fun clearNumberChangeListeners() {
        mNumberChangeListeners!!.clear()
    }

    override fun getDefaultEditable(): Boolean {
        return mEditable
    }

    /**
     * Runs the formatter on the current text without changing it. An empty field gives 0, and
     * NumberFormatter otherwise returns a Double.
     */
    fun getNumber(): Number {
        val result = FilterResult()
        mFormatter!!.performFormat(text, result)
        return result.value
    }

    fun isEditable(): Boolean {
        return mEditable
    }

    /**
     * Builds any missing prefix or suffix drawable before drawing, and onMeasure does the same
     * before measuring.
     */
    override fun onDraw(canvas: Canvas) {
        updateSuffixPrefixIfNeed()
        super.onDraw(canvas)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (mPrefix.isNotEmpty() || mSuffix.isNotEmpty()) {
            val wrap: AccessibilityNodeInfoCompat = AccessibilityNodeInfoCompat.wrap(info)
            // Spoken text becomes prefix, shown text and suffix joined by spaces, e.g. "A 1,000
            // B". An empty prefix or suffix still leaves its separating space.
            wrap.text = "$mPrefix ${wrap.text} $mSuffix"
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Back is offered to the listener; if the listener returns true, the
        // event is consumed before the IME sees it.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (mKeyPreImeListener != null && mKeyPreImeListener!!.onBackPressed()) {
                return true
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateSuffixPrefixIfNeed()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Returns early when the formatter allows free selection, or when the caret is already
        // collapsed at the end. Otherwise the caret is forced to the end of the text.
        if (mFormatter == null || mFormatter!!.canChangeSelection() || selStart == selEnd && selEnd == length()) {
            return
        }
        setSelection(length())
    }

    fun removeNumberChangeListener(listener: NumberChangeListener) {
        mNumberChangeListeners!!.remove(listener)
    }

    /**
     * Turning editing off also removes selection, focus in both modes and long-click, so the field
     * cannot receive input at all.
     */
    fun setEditable(editable: Boolean) {
        mEditable = editable
        setTextIsSelectable(editable)
        isFocusable = editable
        isFocusableInTouchMode = editable
        isLongClickable = editable
    }

    /**
     * The formatter is assigned before makeMaxLengthFilter, which reads it. The self-assignment of
     * text goes through setText, which sets the caret flag and runs the watcher, so existing text
     * is reformatted with the new formatter.
     */
    fun setFormatter(formatter: Formatter) {
        mFormatter = formatter
        makeMaxLengthFilter()
        keyListener = DigitsKeyListener.getInstance(formatter.digits)
        text = text
    }

    fun setOnKeyPreImeListener(onKeyPreImeListener: OnKeyPreImeListener) {
        mKeyPreImeListener = onKeyPreImeListener
    }

    fun setPrefix(prefix: String) {
        mPrefix = prefix
        clearAndInvalidate()
    }

    private fun setPrefixColor(@ColorInt prefixColor: Int) {
        mPrefixColor = prefixColor
        clearAndInvalidate()
    }

    private fun setPrefixSize(size: Float) {
        mPrefixSize = size
        clearAndInvalidate()
    }

    fun setSuffix(suffix: String) {
        mSuffix = suffix
        clearAndInvalidate()
    }

    private fun setSuffixColor(@ColorInt suffixColor: Int) {
        mSuffixColor = suffixColor
        clearAndInvalidate()
    }

    private fun setSuffixSize(size: Float) {
        mSuffixSize = size
        clearAndInvalidate()
    }


    /**
     * hint visible or 빈 값 setting.
     *
     * @param hintVisible visible이면 mHint 설정, 아니면 빈 값.
     */
    private fun setHintVisible(hintVisible: Boolean) {
        // Drawables are cleared only when visibility flips and a hide flag is set, so the next
        // pass builds or omits them for the new state.
        if (hintVisible != mHintVisible) {
            // 값 달라지면 clean
            mHintVisible = hintVisible
            if (mHideSuffixOnEmptyText || mHidePrefixOnEmptyText) {
                clearSuffixPrefix()
            }
        }
        // mHint keeps the real hint while the view's own hint is set to "" whenever the hint
        // should be hidden.
        if (!TextUtils.isEmpty(mHint)) {
            // set hint or 빈 값
            setHint(if (mHintVisible) mHint else "")
        } else {
            // mHint이 비어 있는 경우
            setHint("")
        }
    }

    /**
     * Scientific notation is expanded first: the Double 1.0E7 prints as "1.0E7", BigDecimal turns
     * it into "10000000", and the watcher then shows "10,000,000".
     */
    fun setNumber(number: Number) {
        val string = number.toString()
        setText(if (string.contains('E')) BigDecimal(string).toPlainString() else string)
    }

    /**
     * Use this instead of setHint, because the watcher overwrites the view's hint from mHint after
     * every edit.
     */
    fun setSupportHint(hint: CharSequence) {
        mHint = hint
        setHintVisible(length() == 0)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // The flag must be set before super.setText, because the watcher runs inside that call and
        // reads it.
        mLocateSelectionEnd = true
        super.setText(text, type)
    }

    override fun setTextColor(color: Int) {
        // The color, size and typeface overrides all clear the drawables so the prefix and suffix
        // are rendered again with the new appearance.
        clearSuffixPrefix()
        super.setTextColor(color)
    }

    override fun setTextColor(colors: ColorStateList) {
        clearSuffixPrefix()
        super.setTextColor(colors)
    }

    override fun setTextSize(size: Float) {
        clearSuffixPrefix()
        super.setTextSize(size)
    }

    override fun setTextSize(unit: Int, size: Float) {
        clearSuffixPrefix()
        super.setTextSize(unit, size)
    }

    override fun setTypeface(tf: Typeface?) {
        clearSuffixPrefix()
        super.setTypeface(tf)
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        clearSuffixPrefix()
        super.setTypeface(tf, style)
    }

    private fun updateSuffixPrefixIfNeed() {
        var isDirty = false
        // mHintVisible is true exactly while the text is empty, so a suffix flagged to hide on
        // empty text is not built then. A null result from createDrawable leaves the field null,
        // and the build is retried on the next measure or draw.
        if (mSuffixDrawable == null && !mSuffix.isNullOrEmpty() && !(mHintVisible && mHideSuffixOnEmptyText)) {
            // text가 생기면서 눈에 보여야 하는데 없으면 갱신
            mSuffixDrawable = createDrawable(
                mSuffix,
                getSuffixSize(),
                getSuffixColor(),
                false
            )
            // The new drawable starts fully transparent, and the posted runnable below makes it
            // opaque on a later frame.
            if (null != mSuffixDrawable) {
                // 처음에는 투명하게 붙였다가 다음 프레임에 보이게 함
                val drawable = mSuffixDrawable
                drawable?.alpha = 0
            }
            isDirty = true
        }
        if (mPrefixDrawable == null && !mPrefix.isNullOrEmpty() && !(mHintVisible && mHidePrefixOnEmptyText)) {
            // text가 생기면서 눈에 보여야 하는데 없으면 갱신
            mPrefixDrawable = createDrawable(
                mPrefix,
                getPrefixSize(),
                getPrefixColor(),
                true
            )
            // 처음에는 투명하게 붙였다가 다음 프레임에 보이게 함
            if (null != mPrefixDrawable) {
                val drawable = mPrefixDrawable
                drawable?.alpha = 0
            }
            isDirty = true
        }
        if (isDirty) {
            // Intrinsic bounds come from the bitmap size. A side whose drawable is still null is
            // left empty.
            setCompoundDrawablesWithIntrinsicBounds(mPrefixDrawable, null, mSuffixDrawable, null)
            // 다음 프레임에 alpha를 복원하고 레이아웃을 다시 요청
            this.post(Runnable {
                if (null != mSuffixDrawable) {
                    val drawable = mSuffixDrawable
                    drawable?.alpha = 255
                }
                if (null != mPrefixDrawable) {
                    val drawable = mPrefixDrawable
                    drawable?.alpha = 255
                }
                requestLayout()
            })
        }
    }
}
