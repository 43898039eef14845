/*
 * Builds a bottom bar with a full-size dimming layer behind a container that holds one horizontal
 * row: a logo, an alternative logo and a message. show and hide wait until the view has been laid
 * out by registering a layout listener. They then start animation blocks through animateThis and a
 * spring that moves a value between 0 and 255, which is divided by 255 to set the container alpha.
 * setTossBank swaps in the alternative logo and a grey message, which also makes show skip its
 * animations.
 */
package im.toss.uikit.widget.bridge

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.dsl.addViewCompat
import im.toss.uikit.dsl.marginBottom
import im.toss.uikit.extensions.Springs
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.animateThis
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.extensions.toPx as dpToPixel

/**
 * 하단의 브릿지 뷰
 * dimming 처리까지 해주기 때문에 super height 계산에 포함하셔야 합니다.
 */
class BridgeRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Assigned inside the nested apply blocks of init, so it is set before init returns and every
   * public method can use it.
   */
  internal lateinit var logoView: TDSImageView
  internal lateinit var tossBankLogoView: TDSImageView
  internal lateinit var messageView: BaseTextView
  /**
   * Only rowHeight tall, while the row inside is twice that, so the lower half of the row lies
   * below the container's bounds.
   */
  internal val container: ViewGroup
  /**
   * Covers the whole view with a translucent background. Its alpha starts at 0 and is changed by
   * the show and hide blocks, or set directly by show.
   */
  internal val dimmer: View

  init {
    // Fills in a full-size default only when no params are set yet.
    if (layoutParams == null) {
      layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }
    dimmer = View(context).apply {
      layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
      // Uses the adaptiveGrey_000 color with its alpha component replaced by 142 of 255.
      setBackgroundColor(ColorUtils.setAlphaComponent(Palette.getColor(R.color.adaptiveGrey_000, resources), 142))
      alpha = 0F
      // The empty listener makes the dimmer clickable, so taps anywhere over it are consumed
      // instead of reaching views beneath.
      setOnClickListener {
        // consume
      }
    }
    addViewCompat(dimmer)
    val rowHeight = ROW_HEIGHT_DP.dpToPixel(context)
    container = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, rowHeight)

      val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, rowHeight * 2)
        setBackgroundColor(Palette.getColor(R.color.adaptiveGrey_000, resources))
        // The bottom padding equals rowHeight, so the children are laid out in the top half. With
        // 42 dp rows the row is 84 dp tall, of which 42 dp hold content and 42 dp are only
        // background.
        setPadding(24f.dpToPixel(context), 0, 20f.dpToPixel(context), rowHeight)

        logoView = TDSImageView(context).apply {
          layoutParams = LinearLayout.LayoutParams(26f.dpToPixel(context), 26f.dpToPixel(context)).apply {
            rightMargin = 10f.dpToPixel(context)
            gravity = Gravity.CENTER_VERTICAL
            bottomMargin = 4f.dpToPixel(context)
          }
        }
        addViewCompat(logoView)
        tossBankLogoView = TDSImageView(context).apply {
          val logoHeight = 14.5f.dpToPixel(context)
          // Width is derived from height by a fixed ratio, so this logo's size scales with the
          // 14.5 dp height.
          layoutParams = LinearLayout.LayoutParams((logoHeight * 4.0859375f).toInt(), logoHeight).apply {
            rightMargin = 10f.dpToPixel(context)
            gravity = Gravity.CENTER_VERTICAL
            bottomMargin = 3.5f.dpToPixel(context)
          }
          // Stays hidden until setTossBank shows it and hides logoView instead.
          this.visibility = GONE
        }
        addViewCompat(tossBankLogoView)
        messageView = Typography6(context).apply {
          // Zero width with weight 1 lets the message take all the space left after the logos and
          // paddings.
          layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f).apply {
            gravity = Gravity.CENTER_VERTICAL
            bottomMargin = 4f.dpToPixel(context)
          }
          setFont(TDSFont.MEDIUM)
          setTextColor(Palette.getColor(R.color.adaptiveGrey_700, resources))
        }
        addViewCompat(messageView)
      }
      addViewCompat(row)
    }
    addViewCompat(container)
  }

  fun hide(onEnd: () -> Unit) {
    // If the view is not yet laid out or a layout is pending, the same hide sequence runs later
    // from a one-shot layout listener.
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
      addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
          oldTop: Int, oldRight: Int, oldBottom: Int) {
          // Removed first so later layout passes do not start the hide animation again.
          v.removeOnLayoutChangeListener(this)
          // Only the container animator carries HideEndListener, so onEnd is tied to that animator
          // alone.
          container.animateThis(BridgeRowHideFadeBlock(this@BridgeRow))
            .addListener(HideEndListener(onEnd))
          for (v in arrayOf(logoView, tossBankLogoView, messageView)) {
            v.animateThis(BridgeRowHideItemBlock)
          }
          dimmer.animateThis(BridgeRowHideItemBlock)
          // The spring counts from 255 down to 0 and fades the container while the blocks run.
          SpringAnimation(
            FloatValueHolder(255F)
          ).apply {
            spring = Springs.quick
            addUpdateListener { _, value, _ -> container.alpha = value / 255f }
          }.animateToFinalPosition(0f)
        }
      })
      return
    }

    container.animateThis(BridgeRowHideFadeBlock(this))
      .addListener(HideEndListener(onEnd))
    for (v in arrayOf(logoView, tossBankLogoView, messageView)) {
      v.animateThis(BridgeRowHideItemBlock)
    }
    dimmer.animateThis(BridgeRowHideItemBlock)
    SpringAnimation(
      FloatValueHolder(255F)
    ).apply {
      spring = Springs.quick
      addUpdateListener { _, value, _ -> container.alpha = value / 255f }
    }.animateToFinalPosition(0f)
  }

  /**
   * Android animators also call onAnimationEnd after a cancel, so onEnd runs on cancellation as
   * well.
   */
  private class HideEndListener(val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      onEnd()
    }
  }

  fun show() {
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
      addOnLayoutChangeListener(BridgeRowShowOnLayoutListener(this))
      return
    }

    // Once setTossBank has run, nothing animates. The dimmer is moved down by the container's
    // measured height and shown at full alpha, and the method returns.
    if (tossBankLogoView.visibility == VISIBLE) {
      this.dimmer.translationY = container.measuredHeight.toFloat()
      this.dimmer.alpha = 1f
      return
    }

    container.animateThis(BridgeRowShowSlideBlock(this))
    for (v in arrayOf(logoView, messageView)) {
      v.animateThis(BridgeRowShowItemBlock(this))
    }
    // logoView gets two more blocks after the shared item block, so the blocks started on it are
    // combined in this order.
    logoView.animateThis(BridgeRowShowLogoBlock(this))
    logoView.animateThis(BridgeRowShowLogoFadeBlock)
    messageView.animateThis(BridgeRowShowMessageBlock(this))
    dimmer.animateThis(BridgeRowShowDimmerBlock(this))
    // Mirrors hide: the spring rises from 0 to 255, which maps to container alpha 0 to 1.
    SpringAnimation(
      FloatValueHolder(0F)
    ).apply {
      spring = Springs.quick
      addUpdateListener { _, value, _ -> container.alpha = value / 255f }
    }.animateToFinalPosition(255f)
  }

  fun setTossBank() {
    logoView.visibility = GONE
    val color = Palette.getColor(R.color.adaptiveGrey_500, resources)
    val params = tossBankLogoView.layoutParams

    // vertical center align
    val centerOffset = (params.height - ROW_HEIGHT_DP.dpToPixel(tossBankLogoView.context)) / 2
    val onePixel = 1f.dpToPixel(tossBankLogoView.context)
    // The negative offset minus one dp is clamped to 0, so the bottom margin ends up as 3.5 dp.
    tossBankLogoView.marginBottom(
      3.5f.dpToPixel(tossBankLogoView.context) + (centerOffset - onePixel).coerceAtLeast(0))
    // Reassigning the params object makes the view request a new layout.
    tossBankLogoView.layoutParams = params

    tossBankLogoView.setImageResource(R.drawable.ic_logo_bank_simple_lightgrey)
    // SRC_IN keeps the drawable's shape and paints it entirely in the grey color.
    tossBankLogoView.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    tossBankLogoView.visibility = VISIBLE

    messageView.marginBottom(2.dpToPixel(context))
    val spanMessage = SpannableStringBuilder("토스뱅크로 이동할게요")
    // The span covers the whole text, so the message is drawn in adaptiveGrey_500 instead of the
    // default adaptiveGrey_700.
    spanMessage.setSpan(ForegroundColorSpan(color), 0, spanMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setMessage(spanMessage)
  }

  fun setLogo(url: String) {
    // Builds a RequestCreator with loadSafely and hands it to the overload below.
    setLogo(Picasso.get().loadSafely(url))
  }

  fun setLogo(requestCreator: RequestCreator) {
    // Picasso loads the image asynchronously into logoView.
    requestCreator.into(logoView)
  }

  fun setLogo(@DrawableRes id: Int) {
    logoView.setImageResource(id)
  }

  fun set3rdPartyName(name: String) {
    val message = "$name${if (name.isKoreanLastConsonant(true)) "" else ""}"
    val spanMessage = SpannableStringBuilder(message)
    // The message begins with name, so start is 0 and the blue span covers exactly the name.
    val start = message.indexOf(name)
    val color = Palette
      .getColor(R.color.blue_500, resources)
    spanMessage.setSpan(ForegroundColorSpan(color),
      start,
      start + name.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setMessage(spanMessage)
  }

  fun setMessage(message: CharSequence) {
    messageView.text = message
  }

  private fun String.isKoreanLastConsonant(withoutHang: Boolean = false): Boolean {
    // An empty string or a last character outside the Hangul syllable range gives false.
    val lastChar = lastOrNull() ?: return false
    if (!lastChar.isKorean()) return false

    // index of the final consonant within a Hangul syllable (0 = none)
    val lastIndex = (lastChar.code - 0xAC00) % 28

    // For example, U+AC01 gives index 1 and returns true in both modes, while U+AC00 gives 0 and
    // returns false. withoutHang additionally rejects index 8.
    return if (withoutHang) {
      lastIndex > 0 && lastIndex != 8
    } else {
      lastIndex > 0
    }
  }

  /**
   * Accepts the Unicode Hangul Syllables block, U+AC00 to U+D7A3 inclusive.
   */
  private fun Char.isKorean(): Boolean = when {
    this < '\uAC00' -> false
    this > '\uD7A3' -> false
    else -> true
  }

  companion object {
    /**
     * In dp; converted to pixels for the container height, the row's bottom padding and the
     * centering in setTossBank.
     */
    private const val ROW_HEIGHT_DP = 42f
  }
}
