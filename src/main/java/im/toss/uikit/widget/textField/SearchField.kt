/*
 * Turns a TextField into a search box: a rounded, tinted background with no stroke or underline,
 * no label or message, a search icon, a clear button and a Search key on the keyboard. Every
 * constructor calls initialize after the TextField constructor, which already provides the views
 * it restyles. attach gives a list shown under the field a top fading edge.
 */
package im.toss.uikit.widget.textField

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.FadingEdge
import im.toss.uikit.widget.TDSRecyclerView
import im.toss.uikit.widget.TDSRoundLayout

class SearchField : TextField {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    private fun initialize() {
        findViewById<TDSRoundLayout>(R.id.editTextLayout).apply {
            // A zero stroke with a 12dp radius and the grey opacity color gives a filled rounded
            // box instead of an outline.
            strokeWidth = 0f
            radius = CommonUtils.convertDipToPx(12f, context).toFloat()
            val bg = Palette.getColor(R.color.adaptiveGreyOpacity_100, resources)
            setBackgroundColor(bg)
        }

        // Clearing the background hides the underline while keeping the view in the layout.
        findViewById<View>(R.id.underline).background = null

        label.visibility = View.GONE
        message.visibility = View.GONE

        val hPadding = CommonUtils.convertDipToPx(16f, context)
        val vPadding = CommonUtils.convertDipToPx(14f, context)
        setPadding(hPadding, vPadding, hPadding, vPadding)

        setIcon(R.drawable.icn_searchfield)
        // Both the start margin and the absolute left margin are set, so the 10dp gap applies
        // whether the layout reads relative or absolute margins.
        iconView.layoutParams = (iconView.layoutParams as ConstraintLayout.LayoutParams).apply {
            val size = CommonUtils.convertDipToPx(24f, context)
            val sideSpacing = CommonUtils.convertDipToPx(10f, context)
            width = size
            height = size
            setMarginStart(sideSpacing)
            leftMargin = sideSpacing
        }

        lottieView.layoutParams = (lottieView.layoutParams as ConstraintLayout.LayoutParams).apply {
            val margin = CommonUtils.convertDipToPx(10f, context)
            setMarginStart(margin)
            leftMargin = margin
        }

        // The clear button is turned on before its margin is set.
        clearable = true
        clearView.layoutParams = (clearView.layoutParams as ConstraintLayout.LayoutParams).apply {
            val margin = CommonUtils.convertDipToPx(2f, context)
            setMarginEnd(margin)
            rightMargin = margin
        }

        imeOptions = EditorInfo.IME_ACTION_SEARCH

        with (editTextView) {
            setPadding(
                CommonUtils.convertDipToPx(8f, this@SearchField.context),
                paddingTop,
                CommonUtils.convertDipToPx(8f, this@SearchField.context),
                paddingBottom
            )

            // Only the Search action is consumed. It hides the keyboard and drops focus, and
            // returning false for other actions leaves them to the default handling.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoftInputAndClearFocus(editTextView)
                    return@setOnEditorActionListener true
                }

                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Enables a 16dp vertical fading edge on the list. On a TDSRecyclerView the fade is limited to
     * the top edge, where content scrolls under the field.
     */
    fun attach(recyclerView: RecyclerView) {
        recyclerView.isVerticalFadingEdgeEnabled = true
        recyclerView.setFadingEdgeLength(CommonUtils.convertDipToPx(16f, recyclerView.context))

        if (recyclerView is TDSRecyclerView) {
            recyclerView.fadingEdgeType = FadingEdge.TOP
        }
    }
}
