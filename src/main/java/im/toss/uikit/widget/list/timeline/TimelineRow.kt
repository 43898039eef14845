/*
 * Base for timeline list rows that can fade their bottom edge and resize two spacer views supplied
 * by subclasses. When drawGradient is set, draw paints a 16dp gradient from transparent to
 * adaptiveGrey_000 over the row's content after super.draw. The spacer setters convert dp to
 * pixels and reassign the layout params so the row lays out again.
 */
package im.toss.uikit.widget.list.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.Space
import im.toss.uikit.CommonUtils
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.list.ListRow

abstract class TimelineRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ListRow(context, attrs, defStyleAttr) {

  var drawGradient: Boolean = false
    set(value) {
      field = value
      invalidate()
    }

  private var gradientPaint = Paint()

  init {
    val defaultGradientHeight = CommonUtils.convertDipToPx(16f, context).toFloat()
    gradientPaint.isDither = true
    gradientPaint.shader = LinearGradient(0f, 0f, 0f, defaultGradientHeight , Palette.transparent, Palette.adaptiveGrey_000, Shader.TileMode.CLAMP)
    gradientPaint.strokeWidth = defaultGradientHeight
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)

    if (drawGradient) {
      // bottom white gradient
      canvas.save()
      // Shifts the origin so the rect ends at the canvas bottom. With a 200px canvas and a 48px
      // strokeWidth, it spans y 152 to 200.
      canvas.translate(0f, (canvas.height - gradientPaint.strokeWidth))
      canvas.drawRect(0f, 0f, canvas.width.toFloat(), gradientPaint.strokeWidth, gradientPaint)
      canvas.restore()
    }
  }

  fun setAdditionalSpaceBottom(dpSize: Float) {
    additionalSpaceBottom().apply {
      val lp = additionalSpaceBottom().layoutParams
      lp.height = CommonUtils.convertDipToPx(dpSize, this@TimelineRow.context)
      // The view requests a new layout only because layoutParams is reassigned; changing the
      // height alone would not do that.
      layoutParams = lp
    }
  }

  fun setAdditionalSpaceTop(dpSize: Float) {
    additionalSpaceTop().apply {
      val lp = additionalSpaceTop().layoutParams
      lp.height = CommonUtils.convertDipToPx(dpSize, this@TimelineRow.context)
      layoutParams = lp
    }
  }

  abstract fun additionalSpaceTop(): Space

  abstract fun additionalSpaceBottom(): Space

  enum class Line {
    LINEAR, DOTTED
  }
}
