/*
 * Stacks its child views in a vertical chain and lets one child, picked by id, act as a header
 * that collapses the group down to its own height or expands it to the summed height of all
 * children by rewriting this layout's height. Adding or removing a child, inflation and
 * setHeaderRowId all run updateHeaderRow, which gives children ids, rebuilds the top-to-bottom
 * constraints and, once a layout pass has happened, caches the header and full heights and wires
 * the header's accordion click to toggle the state. setCollapsed reads those cached heights, so it
 * only has an effect after that first layout.
 */
package im.toss.uikit.widget.list.agreements.v4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import im.toss.uikit.R
import im.toss.uikit.extensions.Springs

class AgreementRowNewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so a new setCollapsed call cancels a running spring first; otherwise two springs would
     * keep writing the layout height at the same time.
     */
    private var collapsingAnim: SpringAnimation? = null
    /**
     * Both heights stay 0 until updateHeaderRow runs after a layout pass.
     */
    private var groupHeight: Int = 0
    private var headerHeight: Int = 0
    private var headerRowId: Int = View.NO_ID
    internal var collapsed: Boolean = false

    init {
        // Attribute values are held in locals and only applied after layout, because setCollapsed
        // needs the measured heights.
        var headerRowId = View.NO_ID
        var collapsed = false
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(
                attrs, R.styleable.AgreementRowNewGroup, 0, 0
            )

            val count = ta.indexCount
            for (i in 0 until count) {
                when (val attr = ta.getIndex(i)) {
                    R.styleable.AgreementRowNewGroup_agreementHeaderRowId ->
                        headerRowId = ta.getResourceId(attr, View.NO_ID)
                    R.styleable.AgreementRowNewGroup_agreementCollapsed ->
                        collapsed = ta.getBoolean(attr, false)
                }
            }

            ta.recycle()
        }

        // While the constructor runs the view has not been laid out yet, so this normally goes
        // through the one-shot listener below.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            setHeaderRowId(headerRowId)
            setCollapsed(collapsed, animate = false)
        } else {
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
                    // Removed first so the XML state is applied once; left in place, every later
                    // layout would reset the collapsed state.
                    v.removeOnLayoutChangeListener(this)
                    setHeaderRowId(headerRowId)
                    setCollapsed(collapsed, animate = false)
                }
            })
        }
    }

    private fun calculateChildrenHeight(): Int {
        return children.sumOf {
            // A nested group adds its children's full height, not its current measured height, so
            // a collapsed inner group still counts as expanded here.
            if (it is AgreementRowNewGroup) it.calculateChildrenHeight()
            else it.measuredHeight
        }
    }

    private fun calculateHeaderHeight(): Int {
        return getHeaderRow()?.measuredHeight ?: 0
    }

    private fun getHeaderRow(): AgreementRowNew? {
        // With headerRowId still NO_ID this finds no view, and setCollapsed then does nothing.
        return findViewById(headerRowId)
    }

    private fun updateChildrenConstraints() {
        val set = ConstraintSet()
        set.clone(this)

        // Each child is hooked to the bottom of the one before it, and the first is hooked to the
        // parent top. Only the last AgreementRowNew child shows its bottom space.
        children.forEachIndexed { index, view ->
            if (index == 0) {
                set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            } else {
                val prevView = children.elementAt(index - 1)
                set.connect(view.id, ConstraintSet.TOP, prevView.id, ConstraintSet.BOTTOM)
            }
            if (view is AgreementRowNew) {
                view.showBottomSpace(view == this.children.last())
            }
        }

        set.applyTo(this)
    }

    private fun updateChildrenIds() {
        children.forEach {
            // ConstraintSet links views by id, so any child without one gets a generated id before
            // the constraints are built.
            if (it.id == View.NO_ID) {
                it.id = View.generateViewId()
            }
        }
    }

    private fun updateHeaderRow() {
        updateChildrenIds()
        updateChildrenConstraints()

        // Measured heights are only valid after layout. Until then the work is put off to the next
        // layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            headerHeight = calculateHeaderHeight()
            groupHeight = calculateChildrenHeight()

            getHeaderRow()?.setRightAccordion(onClick = {
                setCollapsed(!collapsed)
            })
        } else {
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
                    headerHeight = calculateHeaderHeight()
                    groupHeight = calculateChildrenHeight()

                    getHeaderRow()?.setRightAccordion(onClick = {
                        setCollapsed(!collapsed)
                    })
                }
            })
        }
    }

    /**
     * Assigning layoutParams back asks for a new layout with the new height. The group must
     * already have layout params.
     */
    private fun updateHeight(height: Int) {
        val lp = layoutParams
        lp.height = height
        layoutParams = lp
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)

        updateHeaderRow()
    }

    override fun onFinishInflate() {
        updateHeaderRow()
        super.onFinishInflate()
    }

    override fun removeView(view: View?) {
        super.removeView(view)

        updateHeaderRow()
    }

    /**
     * [collapsed] 상태로 만듭니다. [animate]가 true이면 애니메이션을 사용합니다.
     *
     * @param collapsed 달성할 상태
     */
    fun setCollapsed(collapsed: Boolean, animate: Boolean = true) {
        // Without a header row this call does nothing, and the collapsed flag stays as it was.
        if (getHeaderRow() == null) return

        this.collapsed = collapsed

        // With a 48px header and two 56px rows, collapsing targets 48 and expanding targets 160.
        val targetHeight = when (collapsed) {
            true -> headerHeight
            else -> groupHeight
        }

        collapsingAnim?.cancel()

        if (animate) {
            collapsingAnim = SpringAnimation(FloatValueHolder()).apply {
                spring = Springs.small
                addUpdateListener { _, value, _ ->
                    updateHeight(value.toInt())
                }

                // The spring starts from the current height, so reversing halfway continues
                // smoothly instead of jumping.
                setStartValue(measuredHeight.toFloat())
                animateToFinalPosition(targetHeight.toFloat())
            }
        } else {
            updateHeight(targetHeight)
        }

        // The header row is told the same state so its own accordion look matches the group.
        getHeaderRow()?.setCollapsed(collapsed, animate)
    }

    fun setHeaderRowId(@IdRes id: Int) {
        headerRowId = id

        updateHeaderRow()
    }
}
