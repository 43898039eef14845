/*
 * A ConstraintLayout that inflates an agreement row and fills its center area with either one
 * row-wide checkable entry or several side-by-side AgreementRowColumn views placed through a
 * TDSFlow. Beside that are an optional right-hand area (link or accordion) and an arrow that
 * rotates. XML attributes are read once in init and turned into calls to setIndent, setRow and the
 * right-area setters. Each column added is tracked in columnViews, and once layout is done
 * calculateColumns resizes the columns into equal-width groups. AgreementRowColumn children
 * declared in XML or added through addView are moved into the center area when there are more than
 * one.
 */
package im.toss.uikit.widget.list.agreements.v4

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.TDSSpace
import im.toss.uikit.widget.textView.Typography7
import kotlin.math.min

class AgreementRowNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    class Row(val title: CharSequence, val checkable: Boolean)
    /**
     * Input description for the public setColumns: each entry becomes one AgreementRowColumn with
     * this title and checkable flag.
     */
    class Column(val title: CharSequence, val checkable: Boolean)

    /**
     * Declared above init on purpose: init may call setRow, which clears this list, so it must
     * already be initialized by then.
     */
    private val columnViews = mutableListOf<AgreementRowColumn>()

    val columns: List<AgreementRowColumn> get() = columnViews

    init {
        // Only fills in parameters when none were supplied, so a parent's params are kept.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        LayoutInflater.from(context).inflate(R.layout.agreement_row_new, this, true)

        var indent = 0
        var checkable = true
        var rightText: String? = null

        var centerType = AgreementRowColumn.Type.SMALL
        var centerText: String? = null

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.AgreementRowNew, 0, 0)
            for (i in 0 until typedArray.indexCount) {
                val index = typedArray.getIndex(i)
                when (index) {
                    R.styleable.AgreementRowNew_agreementIndent -> {
                        indent = typedArray.getInteger(index, indent)
                    }
                    R.styleable.AgreementRowNew_agreementCheckable -> {
                        checkable = typedArray.getBoolean(index, checkable)
                    }
                    R.styleable.AgreementRowNew_agreementCenterTextType -> {
                        // The enum integer attribute selects a Type by ordinal position.
                        centerType = AgreementRowColumn.Type.values()[typedArray.getInt(index, 0)]
                    }
                    R.styleable.AgreementRowNew_agreementCenterText -> {
                        centerText = typedArray.getString(index)
                    }
                    R.styleable.AgreementRowNew_agreementRightText -> {
                        rightText = typedArray.getString(index)
                    }
                }
            }
            typedArray.recycle()
        }

        setIndent(indent)

        // Without a center text attribute, the center area is left empty.
        centerText?.let {
            setRow(centerType, it, checkable)
        }

        rightText?.let {
            // An XML right text shows the right area, but no click listener is attached.
            setRightType(RightType.HYPERLINK)
            setRightText(it)
        }
    }

    private var arrowAnim: ValueAnimator? = null

    private enum class RightType {
        NONE, HYPERLINK, ACCORDION
    }

    private enum class CenterType {
        NONE, ROW, COLUMNS
    }

    fun setRightAccordion(
        text: CharSequence? = null,
        onClick: (View) -> Unit
    ) {
        setRightType(RightType.ACCORDION)
        setRightText(text)
        findViewById<ConstraintLayout>(R.id.rightArea).setOnClickListener(onClick)
    }

    fun setRightLink(
        text: CharSequence?,
        onClick: (View) -> Unit
    ) {
        setRightType(RightType.HYPERLINK)
        setRightText(text)
        findViewById<ConstraintLayout>(R.id.rightArea).setOnClickListener(onClick)
    }

    fun setRightTextColor(@ColorInt textColor: Int) {
        findViewById<Typography7>(R.id.rightText).setTextColor(textColor)
    }
    /**
     * Null or empty text hides only the label. The area's visibility is set separately by
     * setRightType.
     */
    private fun setRightText(text: CharSequence?) {
        val rightText = findViewById<Typography7>(R.id.rightText)
        rightText.text = text
        rightText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setRightType(type: RightType) {
        // Only NONE hides the area; HYPERLINK and ACCORDION both just make it visible here.
        findViewById<ConstraintLayout>(R.id.rightArea).visibility = when (type) {
            RightType.NONE -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun isRowChecked(): Boolean {
        // Requires every column to be checked. With no columns, all returns true, so an empty row
        // counts as checked.
        return columns.all { it.isChecked }
    }

    /**
     * Single-entry mode: the whole row is the touch target and toggles its one column. A
     * non-checkable row drops the ripple and the listener.
     */
    fun setRow(type: AgreementRowColumn.Type, title: CharSequence, checkable: Boolean) {
        this.clearCenter()
        val column = this.addCenterColumn(type, title, checkable)
        if (checkable) {
            setBackgroundResource(CommonUtils.getSelectableItemBackground(context))
            setOnClickListener { column.toggleChecked() }

        } else {
            setBackgroundResource(0)
            setOnClickListener(null)
        }
    }

    /**
     * Multi-column mode: existing center columns are replaced, then each new column gets its own
     * toggle.
     */
    fun setColumns(type: AgreementRowColumn.Type, columns: List<Column>) {
        this.clearCenter()
        val newColumns = columns.map { column ->
            this.addCenterColumn(type, column.title, column.checkable)
        }
        setColumns(newColumns)
    }

    /**
     * Clicks move from the row to the individual columns, so the row-level background and listener
     * are cleared and the right area is hidden.
     */
    private fun setColumns(columns: List<AgreementRowColumn>) {
        columns.forEach { column ->
            column.setBackgroundResource(CommonUtils.getSelectableItemBackground(context))
            column.setOnClickListener { column.toggleChecked() }
        }

        setRightType(RightType.NONE)
        setBackgroundResource(0)
        setOnClickListener(null)
    }

    private fun clearCenter() {
        columnViews.clear()
        // Only AgreementRowColumn children are removed. toList copies them first so views are not
        // removed while iterating the live children sequence.
        findViewById<ConstraintLayout>(R.id.centerArea).children
            .filterIsInstance<AgreementRowColumn>()
            .toList()
            .forEach {
                findViewById<ConstraintLayout>(R.id.centerArea).removeView(it)
            }
    }

    private fun addCenterColumn(type: AgreementRowColumn.Type, text: CharSequence, checkable: Boolean): AgreementRowColumn {
        // 새로운 컬럼 생성
        val column = createCenterColumn(
            type = type,
            title = text,
            checkable = checkable
        )
        addCenterColumn(column)
        return column
    }

    /**
     * Each column is added to the centerArea parent and referenced by the flow, then tracked for
     * width calculation.
     */
    private fun addCenterColumn(column: AgreementRowColumn) {
        findViewById<ConstraintLayout>(R.id.centerArea).addView(column)
        findViewById<TDSFlow>(R.id.centerFlow).addView(column)
        columnViews.add(column)

        // calculate columns
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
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
                    post {
                        calculateColumns(columnViews)
                    }
                }

            })
        } else {
            post {
                calculateColumns(columnViews)
            }
        }
    }

    /**
     * Packs items into groups of equal width, one group per recursive call, using the widest
     * remaining item as the guide. Example: center 300px, widest 90px, gap 48px gives ratio 3.33
     * and count 3. The leftover 0.33*90=30 is less than 48, so count drops to 2, and each of the
     * first two gets (300-48)/2=126px.
     */
    private fun calculateColumns(items: List<AgreementRowColumn>) {
        if (items.isEmpty()) return

        val gap = AppHelpers.dpToPx(GAP_WIDTH_DP, context)

        // 모든 컬럼의 대략적인 컬럼 너비를 잰다.
        val measuredColWidth = items.maxOf { it.measuredWidth }
        // 그 사이즈 정도면 ideal count가 몇 개일까를 나타냄.
        val idealRatio = findViewById<ConstraintLayout>(R.id.centerArea).measuredWidth / measuredColWidth.toFloat()
        // At least one column per group, even when one item is wider than the center area.
        var idealCount = idealRatio.toInt().coerceAtLeast(1)

        // 가로 공간에 대한 타협을 한다...
        if (idealCount > 1 && (idealRatio - idealCount) * measuredColWidth < gap) {
            idealCount--
        }

        // 한 번에 들어갈 수 있는 컬럼의 개수.
        val columnCount = min(items.size, idealCount)
        // With n columns in a group there are n-1 gaps between them.
        val gapWidth = (columnCount - 1) * gap

        // width 갱신
        val targetItems = items.take(columnCount)
        targetItems.forEach { col ->
            col.layoutParams.width = (findViewById<ConstraintLayout>(R.id.centerArea).measuredWidth - gapWidth) / columnCount
            col.requestLayout()
        }

        // recursive
        calculateColumns(items.drop(targetItems.size))
    }

    private fun createCenterColumn(
        type: AgreementRowColumn.Type,
        title: CharSequence,
        checkable: Boolean
    ): AgreementRowColumn {
        val column = AgreementRowColumn(context).apply {
            // A generated id lets the flow refer to this column.
            id = View.generateViewId()
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            this.type = type
            this.checkable = checkable
            this.setTitle(title)
        }
        return column
    }

    private fun rotateArrow(rotation: Float, withAnim: Boolean) {
        // Cancelling the running animation stops two animators from driving the arrow at once.
        // Starting from the current rotation lets a reversal continue from mid-turn.
        arrowAnim?.cancel()
        val anim = ValueAnimator.ofFloat(findViewById<TDSImageView>(R.id.arrow).rotation, rotation)
        anim.addUpdateListener {
            findViewById<TDSImageView>(R.id.arrow).rotation = it.animatedValue as Float
        }
        // A 1ms animation in effect jumps straight to the target angle.
        anim.duration = if (withAnim) 200L else 1L
        anim.start()

        arrowAnim = anim
    }

    internal fun setCollapsed(collapsed: Boolean, animated: Boolean) {
        // Collapsed points the arrow at 0 degrees and expanded at 90.
        rotateArrow(if (collapsed) 0F else 90F, animated)
    }

    internal fun showBottomSpace(show: Boolean) {
        findViewById<TDSSpace>(R.id.spaceBottom).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Indent level 0 still leaves the base 24dp left space.
     */
    fun setIndent(each: Int) {
        val space = findViewById<TDSSpace>(R.id.spaceLeft)
        val lp = space.layoutParams
        // Example: each = 2 passes 24 + 16 * 2 = 56 to AppHelpers.dpToPx.
        lp.width = AppHelpers.dpToPx(INITIAL_INDENT_WIDTH_DP + EACH_INDENT_WIDTH_DP * each, context)
        space.layoutParams = lp
    }

    private fun updateColumns() {
        // Looks at direct children only, so columns already moved into centerArea are not counted
        // again.
        val columns = children.filterIsInstance<AgreementRowColumn>().toList()
        if (columns.size > 1) {
            setColumns(columns)
            columns.forEach { column ->
                if (column.id == View.NO_ID) {
                    column.id = View.generateViewId()
                }
                // removeViewInLayout avoids the overridden removeView, so updateColumns is not
                // re-entered while moving each column.
                this.removeViewInLayout(column)
                addCenterColumn(column)
            }
        }
    }

    override fun onFinishInflate() {
        // Runs before super so XML-declared columns are moved into the center area before the
        // parent's inflation finishes.
        updateColumns()
        super.onFinishInflate()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        updateColumns()
    }

    override fun removeView(view: View?) {
        super.removeView(view)
        updateColumns()
    }


    companion object {

        private const val INITIAL_INDENT_WIDTH_DP = 24F
        private const val EACH_INDENT_WIDTH_DP = 16F
        private const val GAP_WIDTH_DP = 24F
    }
}
