package im.toss.uikit.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import im.toss.uikit.CommonUtils

/**
 * Check box whose mark shrinks and springs back when it is toggled. A tap on the wrapper toggles it.
 */
class CheckBoxV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: CheckBoxV2, checked: Boolean)
    }

    @JvmField internal var wiggling = false
    @JvmField internal val wrapperPadding: Float = CommonUtils.convertDipToPx(3F, context).toFloat()
    @JvmField internal val checkView = CheckBox(context).apply {
        isClickable = false
        isFocusable = false
    }
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private val wiggleIn = ObjectAnimator.ofPropertyValuesHolder(
        checkView,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9F, 1F),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9F, 1F),
    ).apply {
        duration = 150L
        addListener(`CheckBoxV2$1`(this@CheckBoxV2))
    }

    private val wiggleOut = ObjectAnimator.ofPropertyValuesHolder(
        checkView,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0.9F),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0.9F),
    ).apply {
        duration = 100L
        // The flag is raised when this animator runs and cleared at the end of wiggleIn.
        addListener(`CheckBoxV2$2`(this@CheckBoxV2))
    }

    private val wiggle = AnimatorSet().apply { playSequentially(wiggleOut, wiggleIn) }

    var isChecked: Boolean
        get() = checkView.isChecked
        set(value) {
            if (checkView.isChecked == value) return
            checkView.isChecked = value
            if (!wiggling) wiggle.start()
            onCheckedChangeListener?.onCheckedChanged(this, value)
        }

    init {
        addView(checkView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The wrapper padding becomes a margin on the check view once layout has happened.
        addOnLayoutChangeListener(`CheckBoxV2$special$$inlined$doOnLayout$1`(this))
        setOnClickListener { isChecked = !isChecked }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun setOnCheckedChangeListener(listener: (CheckBoxV2, Boolean) -> Unit) {
        setOnCheckedChangeListener(`CheckBoxV2$setOnCheckedChangeListener$1`(listener))
    }

    // Changes the checked state without notifying the listener
    fun setCheckedState(checked: Boolean) {
        checkView.isChecked = checked
    }
}
