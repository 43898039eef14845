package im.toss.uikit.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import im.toss.uikit.CommonUtils
import im.toss.uikit.dsl.margin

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

    private var wiggling = false
    private val wrapperPadding: Float = CommonUtils.convertDipToPx(3F, context).toFloat()
    private val checkView = CheckBox(context).apply {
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
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            // Cancel and repeat leave the flag as is. Only a completed end resets it here.
            override fun onAnimationEnd(animator: Animator) {
                wiggling = false
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    private val wiggleOut = ObjectAnimator.ofPropertyValuesHolder(
        checkView,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0.9F),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0.9F),
    ).apply {
        duration = 100L
        addListener(object : Animator.AnimatorListener {
            // The flag is raised when this animator runs and cleared at the end of wiggleIn.
            override fun onAnimationStart(animator: Animator) {
                wiggling = true
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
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
        doOnLayout {
            val padding = wrapperPadding.toInt()
            checkView.margin(padding, padding, padding, padding)
        }
        setOnClickListener { isChecked = !isChecked }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun setOnCheckedChangeListener(listener: (CheckBoxV2, Boolean) -> Unit) {
        setOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: CheckBoxV2, checked: Boolean) {
                listener(checkBox, checked)
            }
        })
    }

    // Changes the checked state without notifying the listener
    fun setCheckedState(checked: Boolean) {
        checkView.isChecked = checked
    }
}
