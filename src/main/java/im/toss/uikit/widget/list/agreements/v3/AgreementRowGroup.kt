package im.toss.uikit.widget.list.agreements.v3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.textView.BaseTextView

/**
 * Base of the sized agreement rows (Big, Medium): a 24dp left space, a check box, the title
 * (createBaseTextView) and a right touch area with an arrow, built in code. A tap on the row
 * toggles the box; the arrow area clicks on its own and shows only when it has a listener.
 * `spaceBottom` closes the row below the title.
 */
abstract class AgreementRowGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val checkBox: CheckBox = CheckBox(context).apply {
        id = View.generateViewId()
        setSize(CheckBox.Size.SMALL)
        isClickable = false
    }

    var centerText: BaseTextView? = null
        private set

    val arrow: TDSImageView = TDSImageView(context).apply {
        id = View.generateViewId()
        setImageResource(R.drawable.icn_arrow_rightwards)
        scaleType = android.widget.ImageView.ScaleType.CENTER
        visibility = View.GONE
    }

    private var checkable = true

    var isChecked: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }

    init {
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val spaceLeft = Space(context).apply { id = View.generateViewId() }
        addView(spaceLeft, LayoutParams(AppHelpers.dpToPx(24.0f, context), 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        })
        val text = createBaseTextView().apply { id = View.generateViewId() }
        centerText = text
        addView(checkBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftToRight = spaceLeft.id
            topToTop = text.id
            bottomToBottom = text.id
        })
        addView(arrow, LayoutParams(getRightTouchAreaWidth(), 0).apply {
            rightToRight = LayoutParams.PARENT_ID
            topToTop = text.id
            bottomToBottom = text.id
        })
        addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            leftToRight = checkBox.id
            rightToLeft = arrow.id
            topToTop = LayoutParams.PARENT_ID
            leftMargin = AppHelpers.dpToPx(10.0f, context)
            goneRightMargin = AppHelpers.dpToPx(24.0f, context)
            topMargin = getTitleVerticalPadding()
        })
        addView(Space(context).apply { id = R.id.spaceBottom }, LayoutParams(0, getTitleVerticalPadding()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToBottom = text.id
            topMargin = getTitleBottomMargin()
        })
        setBackgroundResource(CommonUtils.getSelectableItemBackground(context))
        setOnClickListener {
            if (checkable) checkBox.isChecked = !checkBox.isChecked
        }
    }

    /** Vertical space above the title, and height of spaceBottom under it. */
    abstract fun getTitleVerticalPadding(): Int

    /** Width of the arrow's touch area at the right. */
    abstract fun getRightTouchAreaWidth(): Int

    /** Gap between the title and spaceBottom. */
    abstract fun getTitleBottomMargin(): Int

    abstract fun createBaseTextView(): BaseTextView

    fun addToCenter(view: View) {
        addView(view)
    }

    fun setTitle(title: CharSequence?) {
        centerText?.text = title
    }

    /** Without a box the row no longer toggles and the title takes the box's place. */
    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
        checkBox.visibility = if (checkable) View.VISIBLE else View.GONE
        isClickable = checkable
    }

    fun setOnCheckedChangeListener(listener: (CheckBox, Boolean) -> Unit) {
        checkBox.setOnCheckedChangeListener(listener)
    }

    /** Shows the arrow area with the given click; null hides it. */
    fun setOnArrowClickListener(listener: View.OnClickListener?) {
        arrow.setOnClickListener(listener)
        arrow.visibility = if (listener == null) View.GONE else View.VISIBLE
    }
}
