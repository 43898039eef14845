/*
 * A ConstraintLayout that inflates an edit text, a title and a clear button, and keeps the clear
 * button's scale in step with the edit text's focus and contents. Focus changes and text edits
 * both call animateErase, which shows the button only while the field is focused and non-empty.
 * Clicking the button empties the text and refocuses it, and the text watcher then hides the
 * button. The title starts pushed down by its own measured height, and animateTitle slides and
 * fades it between that offset and zero. Each animation cancels the one stored in its field before
 * starting.
 */
package im.toss.uikit.widget.textField

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import im.toss.uikit.databinding.OcrFieldBinding
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.rally.Motion
import im.toss.uikit.widget.rally.MotionEvaluatorGroup
import im.toss.uikit.widget.rally.opacity
import im.toss.uikit.widget.rally.scale
import im.toss.uikit.widget.rally.translateRelativeY
import im.toss.uikit.widget.textView.BaseTextView

/**
 * OcrField는 [BaseEditText]와 [BaseTextView]로 구성되어 있습니다.
 */
class OcrField @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {

    /**
     * Inflating with this view as the root attaches the layout's children directly to the field.
     */
    private val binding: OcrFieldBinding = OcrFieldBinding.inflate(LayoutInflater.from(context), this)
    private val editTextView: BaseEditText get() = binding.editText
    val editTextLayout: ViewGroup get() = binding.editTextLayout
    private val title: BaseTextView get() = binding.title
    private val clear: View get() = binding.clear

    /**
     * Kept so that a new animation can cancel one still running.
     */
    private var titleAnim: MotionEvaluatorGroup? = null
    private var eraseAnim: MotionEvaluatorGroup? = null

    init {

        // The button is shown only when focus arrives with text present, and losing focus always
        // hides it.
        editTextView.setOnFocusChangeListener { v, hasFocus ->
            when (hasFocus && editTextView.length() > 0) {
                true -> {
                    animateErase(true)
                }
                false -> {
                    animateErase(false)
                }
            }
        }

        editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text hides the button whatever the focus is, and non-empty text shows it
                // only while focused.
                when {
                    editTextView.length() <= 0 -> {
                        animateErase(false)
                    }
                    editTextView.hasFocus() -> {
                        animateErase(true)
                    }
                    else -> {
                        animateErase(false)
                    }
                }
            }
        })

        // Setting empty text triggers afterTextChanged with length 0, so the button hides itself.
        clear.setOnClickListener {
            editTextView.setText("")
            editTextView.requestFocus()
        }

        // measuredHeight is still zero before the first layout, so the offset waits for the first
        // layout change, and the listener removes itself so that it runs only once.
        if (ViewCompat.isLaidOut(this).not() || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    title.translationY = title.measuredHeight.toFloat()
                }
            })
        } else {
            title.translationY = title.measuredHeight.toFloat()
        }
    }

    fun setTitle(title: CharSequence) {
        this.title.text = title
    }

    fun setText(text: CharSequence) {
        editTextView.setText(text)
    }

    fun animateTitle(isFocused: Boolean) {
        titleAnim?.cancel()
        // The start is the current offset as a fraction of the height, so an interrupted slide
        // resumes from where it stopped; translationY 20 on height 40 gives 0.5, and the end is 0
        // when focused and 1 otherwise.
        titleAnim = Motion(title).opacity(title.alpha, if (isFocused) 1f else 0f)
            .translateRelativeY(title.translationY / title.measuredHeight, if (isFocused) 0f else 1f)
            .easing(Easings.springSlow)
            .noRepeat()
            .start()
    }

    private fun animateErase(isFocused: Boolean) {
        eraseAnim?.cancel()
        // The scale starts from the current scaleX so a reversal continues smoothly, and the
        // button becomes VISIBLE at the start when showing but GONE only at the end when hiding,
        // so the shrink stays visible.
        eraseAnim = Motion(clear).scale(clear.scaleX, if (isFocused) 1f else 0f)
            .easing(Easings.bezierBack)
            .noRepeat()
            .start()
            .apply {
                doOnStart {
                    if (isFocused) {
                        clear.visibility = View.VISIBLE
                    }
                }
                doOnEnd {
                    if (!isFocused) {
                        clear.visibility = View.GONE
                    }
                }
            }
    }
}
