/*
 * Draws a string character by character and animates each change of text: the old characters
 * shrink vertically and fade out, then the new ones grow and fade in, each staggered by its index.
 * setText fills the target list and either shows it at once, while nothing is on screen, or starts
 * animateToTarget. The animators write opacity and rotationX into shared Character objects and
 * invalidate the view. onDraw paints both lists over each other, so old and new text overlap while
 * the animation runs. onMeasure sizes the height from the newlines in the target text, which is
 * why setText requests a layout after every change.
 */
package im.toss.uikit.widget.textView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.Easings
import im.toss.uikit.extensions.toPx
import im.toss.uikit.font.TDSFont
import kotlin.math.abs

class AnimatingTop @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : View(context, attrs, defStyle) {
  private val textPaint: Paint
  /**
   * Characters now on screen; they fade out when a new text arrives and are replaced by the target
   * list when the last animator ends.
   */
  private val currentCharacters = mutableListOf<Character>()
  /**
   * Characters of the latest setText; onMeasure counts its newlines.
   */
  private val targetCharacters = mutableListOf<Character>()
  private val lineHeight: Int

  /**
   * Per-character animation state written by the animators and read by onDraw; opacity 1 is fully
   * shown, 0 is hidden.
   */
  private class Character(val character: Char) {
    var rotationX = 0f

    var opacity = 0f
  }

  fun setText(text: String) {
    targetCharacters.clear()
    targetCharacters.addAll(text.map { Character(it) })
    // With nothing shown, the new characters appear at full opacity without animation, and both
    // lists then hold the same objects.
    if (currentCharacters.isEmpty()) {
      currentCharacters.addAll(targetCharacters.map { character ->
        character.run {
          rotationX = 0f
          opacity = 1f
        }
        character
      })
      invalidate()
    } else {
      animateToTarget()
    }
    requestLayout()
  }

  private fun animateToTarget() {
    // Set on the last incoming animator (or the last outgoing one when there is no target), it
    // swaps the lists, so the finished target becomes the outgoing set on the next setText.
    val swapLists = object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        currentCharacters.clear()
        currentCharacters.addAll(targetCharacters)
      }
    }
    // Outgoing characters fold away first, incoming ones follow with a fixed offset.
    currentCharacters.forEachIndexed { index, character ->
      ValueAnimator.ofFloat(0f, -1f).apply {
        addUpdateListener {
          val animatedValue = it.animatedValue as Float
          character.run {
            opacity = 1f - abs(animatedValue)
            rotationX = animatedValue * 90f

          }
          invalidate()
        }
        interpolator = Easings.expo
        duration = 500
        if (targetCharacters.isEmpty() && index == currentCharacters.indices.last) addListener(swapLists)
        startDelay = index * 20L
        start()
      }
    }

    targetCharacters.forEachIndexed { index, character ->
      ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener {
          val animatedValue = it.animatedValue as Float
          character.run {
            opacity = 1f - abs(animatedValue)
            rotationX = animatedValue * 90f

          }
          invalidate()
        }
        if (index == targetCharacters.indices.last) addListener(swapLists)
        interpolator = Easings.expo
        duration = 500
        startDelay = index * 20L + 150
        start()
      }
    }

  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The first baseline sits one text size below the top; a newline moves it down by lineHeight,
    // resets x and draws nothing.
    var x = 0f
    var y = textPaint.textSize
    currentCharacters.forEach {
      val toString = it.character.toString()
      val textWidth = textPaint.measureText(toString)
      if (toString == "\n") {
        y += lineHeight
        x = 0f
        return@forEach
      }
      canvas.save()
      // Scales vertically by opacity about the top of the line, so outgoing characters collapse
      // upward as they fade.
      canvas.scale(
        1.0f,
        it.opacity,
        textWidth / 2f,
        y - textPaint.textSize
      )
      // Opacity 0.5 gives alpha 127.
      textPaint.alpha = (it.opacity * 255).toInt()
      canvas.drawText(toString, x, y, textPaint)
      canvas.restore()
      x += textWidth
    }

    x = 0f
    y = textPaint.textSize
    targetCharacters.forEach {
      val toString = it.character.toString()
      val textWidth = textPaint.measureText(toString)
      if (toString == "\n") {
        y += lineHeight
        x = 0f
        return@forEach
      }
      canvas.save()
      // Pivot at the baseline, so incoming characters grow upward from it.
      canvas.scale(
        1.0f,
        it.opacity,
        textWidth / 2f,
        y
      )
      textPaint.alpha = (it.opacity * 255).toInt()
      canvas.drawText(toString, x, y, textPaint)
      canvas.restore()
      x += textWidth
    }
  }

  init {
    textPaint = Paint().apply {
      textSize = CommonUtils.getOptimizedTextSizeSp(22, context).toPx(context).toFloat()
      typeface = TDSFont.BOLD.toTypeface(context)
      color = Palette.getColor(R.color.adaptiveGrey_000, resources)

    }

    // Also the height of each measured line.
    lineHeight = 30f.toPx(context)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Width follows the parent spec and height is exact; for "a\nb", one newline gives 2 *
    // lineHeight.
    val lineCount = targetCharacters.count { it.character == '\n' }
    val totalHeight = lineCount * lineHeight + lineHeight
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY)
    )
  }
}
