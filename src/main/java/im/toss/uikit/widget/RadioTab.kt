/*
 * Builds a segmented tab control: RadioTabItem children passed to addView are moved into an inner
 * tab container as equal cells, and a cursor view one cell wide slides under the selected one.
 * select is the one path for changing the selection. It marks one child selected, notifies
 * listeners, shows the cursor, moves it by spring or instantly, and pushes the index to an
 * attached ViewPager, whose page changes call back into select. The selection is not kept in a
 * field; the selection property reads it back from the children's selected flags. When any tab
 * label is ellipsized, a tap opens a list dialog instead of selecting directly.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.viewpager.widget.ViewPager
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.widget.textView.Typography7

class RadioTab @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set by setupWithViewPager; when non-null, every select pushes its index into currentItem.
     */
    private var viewPager: ViewPager? = null
    /**
     * Called in insertion order from select, before the cursor moves; duplicates are kept and each
     * is called.
     */
    private var onSelectedListeners = mutableListOf<OnSelectListener>()
    /**
     * Incremented once per RadioTabItem routed through addView.
     */
    private var tabIndex = 0

    /**
     * Holds the running cursor spring so the next onSelect can cancel it before starting another.
     */
    private var selectAnim: SpringAnimation? = null

    init {
        // The inflated root is not a RadioTabItem, so the overridden addView hands it to super; it
        // must exist before setLabel and setMessage look up their views.
        LayoutInflater.from(context).inflate(R.layout.radio_tab, this, true)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RadioTab)
            // Walks only attributes actually set in XML, so an absent label or message leaves that
            // view as the layout defines it.
            for (i in 0 until ta.indexCount) {
                val attr = ta.getIndex(i)
                when (attr) {
                    R.styleable.RadioTab_radioTabLabel -> {
                        setLabel(ta.getString(attr))
                    }
                    R.styleable.RadioTab_radioTabMessage -> {
                        setMessage(ta.getString(attr))
                    }
                }
            }
            ta.recycle()
        }
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Cell width is the background width divided by the tab count: 300 px and 3 tabs give 100 px
     * per cell, so index 2 yields 200. It uses measuredWidth, so it returns 0 before the first
     * measure pass.
     */
    private fun calculateCursorTranslationX(index: Int): Float {
        val container = findViewById<CardView>(R.id.tabContainerBackground)
        val tabContainer = findViewById<LinearLayoutCompat>(R.id.tabContainer)
        val tabWidth = container.measuredWidth.toFloat() / tabContainer.childCount.toFloat()
        return tabWidth * index
    }

    fun setLabel(label: CharSequence?) {
        findViewById<Typography7>(R.id.label)
                .run {
                    text = label
                    // A null label becomes empty text, so length() is 0 and the view collapses
                    // with GONE.
                    visibility = if (length() > 0) View.VISIBLE else View.GONE
                }
    }

    fun setMessage(message: CharSequence?) {
        findViewById<Typography7>(R.id.message)
                .run {
                    text = message
                    visibility = if (length() > 0) View.VISIBLE else View.GONE
                }
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        // Each call adds a new page listener to the given pager; passing null clears only the
        // reference held here.
        this.viewPager = viewPager?.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // ignore
                }

                override fun onPageSelected(position: Int) {
                    // select sets the children's flags before it sets currentItem, so the
                    // resulting onPageSelected returns here instead of selecting twice and
                    // notifying listeners again.
                    if (selection == position) return
                    select(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // ignore
                }
            })
        }
        // Syncs the tabs to the pager's current page, or to tab 0 without a pager, with animation
        // because animate defaults to true.
        select(this.viewPager?.currentItem ?: 0)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val compat = AccessibilityNodeInfoCompat.wrap(info)
        val tabContainer = findViewById<LinearLayoutCompat>(R.id.tabContainer)
        // Reports one row with one column per tab and single selection; each item reports its own
        // column in RadioTabItem.
        compat.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(1, tabContainer.childCount, false, AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE))
    }

    private fun isEllipsized(view: TextView): Boolean {
        val line = view.layout.lineCount
        // An ellipsis on the last laid-out line means the label did not fit its cell.
        return line > 0 && view.layout.getEllipsisCount(line - 1) > 0
    }

    private fun onItemClick(item: RadioTabItem) {
        val tabContainer = findViewById<LinearLayoutCompat>(R.id.tabContainer)
        // If any label is cut off, all tabs are offered in a dialog so full labels can be read;
        // otherwise the tapped item's container position is selected.
        if (tabContainer.children.any { view -> view is TextView && isEllipsized(view) }) {
            showSelectTabDialog()
        } else {
            with(findViewById<LinearLayoutCompat>(R.id.tabContainer)) { select(indexOfChild(item)) }
        }
    }

    private fun onSelect(index: Int, animate: Boolean) {
        val newX = calculateCursorTranslationX(index)

        // Cancels any running spring even when snapping, so an old animation cannot pull the
        // cursor away from the new position.
        selectAnim?.cancel()
        if (animate) {
            val tabCursor = findViewById<FrameLayout>(R.id.tabCursor)

            SpringAnimation(tabCursor, DynamicAnimation.TRANSLATION_X).also {
                it.setSpring(SpringForce().apply {
                    setDampingRatio(0.75f)
                    setStiffness(200f)
                })
                val maxValue = findViewById<CardView>(R.id.tabContainerBackground).measuredWidth.toFloat()
                // Start velocity grows with distance: a 200 px move right starts at 200 / 3.5 * 10
                // ≈ 571 px/s, so longer jumps begin faster.
                it.setStartVelocity((newX - tabCursor.translationX) / 3.5f * 10f)
                it.setStartValue(tabCursor.translationX)
                // Caps the spring at the background width so overshoot cannot carry the cursor
                // past the right edge.
                it.setMaxValue(maxValue)
                it.animateToFinalPosition(newX)
                selectAnim = it
            }
        } else {
            val tabCursor = findViewById<FrameLayout>(R.id.tabCursor)
            tabCursor.translationX = newX
        }
        viewPager?.currentItem = index
    }

    private fun showSelectTabDialog() {
        val tabContainer = findViewById<LinearLayoutCompat>(R.id.tabContainer)
        // Lists the labels of RadioTabItem children in container order; the chosen row's position
        // goes straight to select.
        val items = tabContainer.children.filterIsInstance<RadioTabItem>().map { it.text }.toList()
        AlertDialog.Builder(context)
                .setAdapter(
                        ArrayAdapter<CharSequence>(context, android.R.layout.select_dialog_item, items)
                ) { _, which ->
                    select(which)
                }
                .show()
    }

    /**
     * super.setEnabled must run first, because select returns at once while disabled. Disabling
     * hides the cursor but keeps the children's selected flags; re-enabling re-selects that tab,
     * which shows the cursor and notifies listeners again.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<LinearLayoutCompat>(R.id.tabContainer).run {
            (0 until childCount).forEach { getChildAt(it).isEnabled = enabled }
        }

        if (!isEnabled) {
            findViewById<FrameLayout>(R.id.tabCursor).visibility = View.INVISIBLE
        } else if (selection >= 0) {
            select(selection)
        }
    }

    /**
     * The addView overloads and add all end here. A RadioTabItem goes into the container with
     * width 0, weight 1 and a height of 48 dp, and weightSum equals the tab count, so the cells
     * share the width equally. The cursor's percent width is reset to 1 / count, so a third tab
     * makes it one third. Any other view is added to this layout itself.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is RadioTabItem) {
            // The click handler checks this view's isEnabled at tap time.
            child.setOnClickListener { if (isEnabled) onItemClick(it as RadioTabItem) }

            findViewById<LinearLayoutCompat>(R.id.tabContainer)
                    .addView(child, index, LinearLayoutCompat.LayoutParams(0, CommonUtils.convertDipToPx(48F, context), 1f))
            findViewById<LinearLayoutCompat>(R.id.tabContainer)
                    .weightSum = findViewById<LinearLayoutCompat>(R.id.tabContainer).childCount.toFloat()
            findViewById<FrameLayout>(R.id.tabCursor)
                    .run {
                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            matchConstraintPercentWidth = 1f / this@RadioTab.findViewById<LinearLayoutCompat>(R.id.tabContainer).childCount.toFloat()
                        }
                    }
            tabIndex++
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Receives this RadioTab and the index on every select, even when that tab is already
     * selected.
     */
    interface OnSelectListener {
        fun onSelect(view: View, index: Int)
    }

    fun addOnSelectedListener(onSelectedListener: OnSelectListener) {
        onSelectedListeners.add(onSelectedListener)
    }

    /**
     * Wraps a Kotlin lambda so both listener styles share one list.
     */
    fun addOnSelectedListener(onSelectedListener: (view: View, index: Int) -> Unit) {
        onSelectedListeners.add(object : OnSelectListener {
            override fun onSelect(view: View, index: Int) {
                onSelectedListener.invoke(view, index)
            }
        })
    }

    /**
     * An index of -1 appends to the end of the container.
     */
    fun add(resId: Int) = add(resId, -1)

    fun add(@StringRes resId: Int, index: Int) = add(resources.getString(resId), index)

    fun add(title: CharSequence) = add(title, -1)

    fun add(title: CharSequence, index: Int) {
        val item = RadioTabItem(context)
        with(item) {
            text = title
            // Inside with(item) this call still resolves to RadioTab's addView, because the item
            // is not a ViewGroup.
            addView(item, index)
        }
    }

    /**
     * Does nothing when getTab finds no item at index.
     */
    fun clearBadge(index: Int) {
        getTab(index)?.clearBadge()
    }

    fun showBadge(index: Int) {
        getTab(index)?.showBadge()
    }

    fun clearOnSelectedListener() {
        onSelectedListeners.clear()
    }

    /**
     * Derived on each read: the index of the first selected child, or -1 when none is selected, as
     * before any select.
     */
    val selection: Int
        get() = with(findViewById<LinearLayoutCompat>(R.id.tabContainer)) {
            (0 until childCount).firstOrNull { getChildAt(it).isSelected } ?: -1
        }

    fun findTab(predict: (tab: RadioTabItem) -> Boolean): RadioTabItem? {
        return findViewById<LinearLayoutCompat>(R.id.tabContainer).children
                .filterIsInstance<RadioTabItem>()
                .firstOrNull(predict)
    }

    /**
     * Returns the container position, so the result fits select and getTab; -1 when nothing
     * matches.
     */
    fun findTabIndex(predict: (tab: RadioTabItem) -> Boolean): Int {
        val tabContainer = findViewById<LinearLayoutCompat>(R.id.tabContainer)
        (0 until tabContainer.childCount).forEach { position ->
            val view = tabContainer.getChildAt(position)
            if (view is RadioTabItem && predict(view)) return position
        }
        return -1
    }

    /**
     * Does nothing while disabled. Only the child at index is marked selected, and listeners fire
     * before the cursor and the pager are updated.
     */
    @JvmOverloads
    fun select(index: Int, animate: Boolean = true) {
        if (!isEnabled) return
        with(findViewById<LinearLayoutCompat>(R.id.tabContainer)) {
            (0 until childCount).forEach { i ->
                getChildAt(i).isSelected = (i == index)
            }
        }
        onSelectedListeners.forEach { it.onSelect(this, index) }
        // Reverses the INVISIBLE that setEnabled(false) sets.
        findViewById<FrameLayout>(R.id.tabCursor).visibility = View.VISIBLE
        onSelect(index, animate)
        invalidate()
    }

    /**
     * Returns null when index is past the last child or the child there is not a RadioTabItem.
     */
    fun getTab(index: Int): RadioTabItem? {
        return if (index < findViewById<LinearLayoutCompat>(R.id.tabContainer).childCount) {
            findViewById<LinearLayoutCompat>(R.id.tabContainer).getChildAt(index) as? RadioTabItem
        } else {
            null
        }
    }
}
