package im.toss.uikit.widget.list.agreements.v4

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.textView.Typography7

/**
 * One checkable item of an AgreementRowNew: a small check box and its title. The row (or the
 * column itself, when a row has several) calls toggleChecked on a tap; the box takes no taps.
 */
class AgreementRowColumn(context: Context) : LinearLayout(context) {

    /** agreementCenterTextType indexes values(). */
    enum class Type { SMALL }

    private val checkBox = CheckBox(context).apply {
        setSize(CheckBox.Size.SMALL)
        isClickable = false
    }
    private val titleView = Typography7(context).apply {
        setTextColor(Palette.getColor(R.color.adaptiveGrey_700, resources))
    }

    var type: Type = Type.SMALL

    /** Without a box the column is a plain title and toggleChecked does nothing. */
    var checkable: Boolean = true
        set(value) {
            field = value
            checkBox.visibility = if (value) View.VISIBLE else View.GONE
        }

    val isChecked: Boolean
        get() = checkBox.isChecked

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(0, AppHelpers.dpToPx(8, context), 0, AppHelpers.dpToPx(8, context))
        addView(checkBox)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { leftMargin = AppHelpers.dpToPx(8, context) })
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun toggleChecked() {
        if (checkable) checkBox.isChecked = !checkBox.isChecked
    }
}
