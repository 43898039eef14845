/*
 * Draws one tab label for RadioTab: centered, medium-weight text whose color follows the selected
 * state through a color state list, plus an optional red dot badge. showBadge and clearBadge set a
 * flag and invalidate, and onDraw places the dot just past the right end of the text, no farther
 * than the right padding edge. The badge and the item's position in its parent are also reported
 * to accessibility services.
 */
package im.toss.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.textView.Typography5

class RadioTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Typography5(context, attrs, defStyleAttr) {
    /**
     * These sizes are converted from dp to pixels once, at construction; the negative Y offset
     * lifts the dot above the top of the text.
     */
    private val horizontalPadding = AppHelpers.dpToPx(10, context)
    private val badgeXOffset = AppHelpers.dpToPx(3, context)
    private val badgeYOffset = AppHelpers.dpToPx(-4, context)
    private val badgeRadius = AppHelpers.dpToPx(3, context).toFloat()

    private val badgePaint = Paint().apply {
        color = Palette.getColor(R.color.red_500, resources)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * Read by onDraw and by the accessibility info; only setShowBadge changes it.
     */
    private var showBadge = false

    init {
        gravity = Gravity.CENTER
        setFont(TDSFont.MEDIUM)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        setTextColor(ResourcesCompat.getColorStateList(resources, R.color.radio_tab_item_text_selector, null))
        setSingleLineWithFading(true)
    }

    private fun setShowBadge(showBadge: Boolean) {
        this.showBadge = showBadge
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showBadge) return

        val textWidth = paint.measureText(text.toString())
        val textHeight = paint.textSize.toInt()
        val horizontalCenter = (this.width / 2)
        val verticalCenter = (this.height / 2)
        val rightEdge = (this.width - horizontalPadding).toFloat()

        // Anchors the dot at the right end of the centered text, so a width of 200 and text 80
        // wide give 140, but never past width minus padding, which keeps it inside the view for
        // long labels.
        val startX = Math.min(horizontalCenter + textWidth / 2, rightEdge)
        // Approximates the top of the text by centering textSize vertically in the view.
        val startY = verticalCenter - (textHeight / 2)

        canvas.run {
            // Cancels the scroll offset the canvas carries, so the dot is placed in view
            // coordinates even when the text is scrolled.
            translate(scrollX.toFloat(), 0F)
            drawCircle(startX + badgeRadius + badgeXOffset, startY + badgeRadius + badgeYOffset, badgeRadius, badgePaint)
        }
    }

    fun showBadge() {
        setShowBadge(true)
    }

    fun clearBadge() {
        setShowBadge(false)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Appends a fixed announcement phrase to the spoken text while the badge is shown.
        if (showBadge) info.text = "${info.text}, 새로운 업데이트"

        // Without a ViewGroup parent the collection info is skipped.
        val index = (this.parent as? ViewGroup)?.indexOfChild(this) ?: return
        val compat = AccessibilityNodeInfoCompat.wrap(info)
        // Row 0, with the column equal to the position in the parent, to match RadioTab's one-row
        // collection.
        compat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, index, 1, false, isSelected))
        // A selected tab drops its click action, so accessibility services do not offer to select
        // it again.
        if (isSelected) {
            compat.isClickable = false
            compat.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    }

    enum class Position {
        LEFT, CENTER, RIGHT
    }
}
