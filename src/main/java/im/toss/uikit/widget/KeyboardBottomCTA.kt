/*
 * A ConstraintLayout that inflates a layout holding a Button with id cta and a gradient view, sets
 * up that button from XML attributes, and animates it as the soft keyboard opens and closes.
 * status() turns layout passes of the activity's content view into a stream of keyboard visibility
 * computed by getKeyboardStatus, which also records keyboardHeight. followKeyboard subscribes to
 * that stream and sends each value to setKeyboardVisible. setKeyboardVisible uses keyboardHeight,
 * keyboardVisible and keyboardFirstEvent to drive margins, translation and gradient alpha, then
 * tells the optional listener. The subscription is disposed on detach or activity destroy and
 * restarted on the next attach.
 */
package im.toss.uikit.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.extensions.getActivity
import im.toss.uikit.widget.buttons.Button
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import java.util.Objects

class KeyboardBottomCTA @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * Holds the current animation; setKeyboardVisible strips the update listeners of the previous
   * one before replacing it, so an older animation still running stops moving the views.
   */
  private var keyboardAnimator: ValueAnimator? = null

  /**
   * Keyboard height in pixels, written by getKeyboardStatus only when the keyboard is seen as
   * visible (or set to 0 in multi-window mode), so the hide animation uses the last visible
   * height.
   */
  private var keyboardHeight: Int = 0

  /**
   * Looked up in the view tree on every access; it is not cached.
   */
  val CTA: Button
    get() = findViewById(R.id.cta)

  private var keyboardVisibilityListener: OnKeyboardVisibilityListener? = null

  /**
   * The last state applied by setKeyboardVisible; with keyboardFirstEvent it decides whether the
   * animation runs over time or jumps straight to its end.
   */
  private var keyboardVisible = false
  private var keyboardFirstEvent = true
  /**
   * Null until followKeyboard runs, so it stays null when the context is not a ComponentActivity.
   */
  private var keyboardDisposable: Disposable? = null

  interface OnKeyboardVisibilityListener {
    fun onKeyboardVisibilityChange(visible: Boolean)
  }

  init {
    // Inflation must come before the attribute handling, because setCTA finds R.id.cta among the
    // inflated children.
    LayoutInflater.from(context).inflate(R.layout.keyboard_bottom_cta, this, true)

    attrs?.let {
      val typedArray =
        context.theme.obtainStyledAttributes(attrs, R.styleable.KeyboardBottomCTA, 0, 0)

      var title = ""
      var clickHandler: OnClickListener? = null
      var type: Button.Type = Button.Type.PRIMARY
      var style: Button.Style = Button.Style.FILL

      // Only attributes actually set in XML are visited, through getIndex, so defaults come from
      // the local variables above.
      val attrCount = typedArray.indexCount
      if (attrCount > 0) {
        (0 until attrCount).forEach { i ->
          val attr = typedArray.getIndex(i)
          when {
            attr == R.styleable.KeyboardBottomCTA_ctaTitle -> {
              title = typedArray.getString(attr) ?: ""
            }
            attr == R.styleable.KeyboardBottomCTA_ctaType -> {
              // The stored int is used as an index into values(), so an out-of-range value throws
              // ArrayIndexOutOfBoundsException.
              type = Button.Type.values()[typedArray.getInt(attr, Button.Type.PRIMARY.index)]
            }
            attr == R.styleable.KeyboardBottomCTA_ctaStyle -> {
              style = Button.Style.values()[typedArray.getInt(attr, Button.Style.FILL.index)]
            }
            attr == R.styleable.KeyboardBottomCTA_onCTAClick -> {
              // The attribute string, or an empty string when it is missing, is handed to
              // DeclaredOnClickListener together with this view.
              clickHandler = DeclaredOnClickListener(this, typedArray.getString(attr) ?: "")
            }
          }
        }
      }
      typedArray.recycle()

      // The button is set up only when ctaTitle is non-empty; a type, style or handler given
      // without a title has no effect here, and a missing handler becomes a listener that does
      // nothing.
      if (title.isNotEmpty()) {
        setCTA(title, clickHandler ?: OnClickListener {}, Button.ButtonTheme(type, style))
      }
    }

    // Keyboard tracking runs only when the context resolves to a ComponentActivity, whose
    // lifecycle or a window detach ends the subscription (the next attach starts it again).
    // Otherwise setKeyboardVisible is never called.
    val activity = context.getActivity() as? ComponentActivity
    if (activity != null) {
      followKeyboard(activity)

      activity.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
          override fun onDestroy(owner: LifecycleOwner) {
            keyboardDisposable?.dispose()
          }
        })
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val activity = context.getActivity() as? ComponentActivity
    // Resubscribes only when an earlier subscription exists and has been disposed; the first
    // attach is covered by init, and a null disposable skips this.
    if (activity != null && keyboardDisposable?.isDisposed == true) followKeyboard(activity)
  }

  private fun followKeyboard(activity: Activity) {
    keyboardDisposable =
      status(activity).subscribe(
        { visible ->
          setKeyboardVisible(visible)
        }, { err ->
          err.printStackTrace()
        })
  }

  override fun onDetachedFromWindow() {
    // Disposing cancels the Flowable, whose cancellable removes the global layout listener.
    keyboardDisposable?.dispose()
    super.onDetachedFromWindow()
  }

  private fun getKeyboardStatus(activity: Activity): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // On API 24+ in multi-window mode the keyboard is reported as visible with height 0, so a
      // later hide animation uses no keyboard offset.
      if (activity.isInMultiWindowMode) {
        keyboardHeight = 0
        return true
      }
    }

    val screenView = activity.findViewById<View>(android.R.id.content)
    val height = CommonUtils.getAppHeight() - screenView.height
    // Example: app height 2000 and content height 1200 give 800 > 300, so it is visible and
    // keyboardHeight becomes 800; content height 1900 gives 100 < 300, so it is hidden and
    // keyboardHeight keeps its old value.
    val visible = height > CommonUtils.getAppHeight() * 0.15

    if (visible) {
      keyboardHeight = height
    }

    return visible
  }

  private fun setKeyboardVisible(visible: Boolean) {
    // 20dp in pixels (60 at density 3); it is both the animated range and the full inline margin.
    val paddingPossible = CommonUtils.convertDipToPx(20f, context).toFloat()
    keyboardAnimator?.let { it.removeAllUpdateListeners() }

    // Without a parent View the method returns before any animation, state update or listener
    // call.
    val parentHeight = (parent as? View)?.measuredHeight ?: return
    // Gap between the parent's bottom and this view's bottom in parent coordinates; it is added to
    // translationY so the view is placed against the parent's bottom.
    val distance = parentHeight - bottom

    when {
      visible -> {
        // Runs from paddingPossible down to 0: margins shrink to 0, translationY moves from
        // measuredHeight + distance to distance (sliding in from below by its own height), and the
        // gradient fades from 1 to 0.
        keyboardAnimator = ValueAnimator.ofFloat(paddingPossible, 0f)
        CTA.setTheme(display = Button.Display.FULL)
        keyboardAnimator?.addUpdateListener { animation: ValueAnimator ->
          val v = animation.animatedValue as Float
          v.run {
            (CTA.layoutParams as LayoutParams).let {
              it.leftMargin = 0
              it.rightMargin = 0
              it.bottomMargin = v.toInt()
              CTA.layoutParams = it
            }

            this@KeyboardBottomCTA.translationY =
                measuredHeight * v / paddingPossible + distance
            findViewById<View>(R.id.gradient).alpha = v / paddingPossible
          }
        }
      }
      else -> {
        // Runs from 0 up to paddingPossible. With keyboardHeight 800, distance 50 and
        // paddingPossible 60, translationY goes from -750 through -375 at v = 30 to 0, while
        // margins grow to 60 and the gradient fades in.
        keyboardAnimator = ValueAnimator.ofFloat(0f, paddingPossible)
        CTA.setTheme(display = Button.Display.INLINE)
        keyboardAnimator?.addUpdateListener { animation: ValueAnimator ->
          val v = animation.animatedValue as Float
          v.run {
            (CTA.layoutParams as LayoutParams).let {
              it.leftMargin = v.toInt()
              it.rightMargin = v.toInt()
              it.bottomMargin = v.toInt()
              CTA.layoutParams = it
            }

            this@KeyboardBottomCTA.translationY =
                -keyboardHeight * (1 - v / paddingPossible) + (distance * (1 - v / paddingPossible))
            findViewById<View>(R.id.gradient).alpha = v / paddingPossible
          }
        }
      }
    }

    // Takes 200 ms only for a real change after the first event; the first event and a repeated
    // state are applied at once.
    keyboardAnimator?.duration = if ((keyboardVisible != visible) && !keyboardFirstEvent) 200 else 0
    keyboardAnimator?.start()
    keyboardVisible = visible
    keyboardFirstEvent = false

    // Called on every invocation that reaches this point, including the first event.
    keyboardVisibilityListener?.onKeyboardVisibilityChange(visible)
  }

  // Emits the keyboard state on every global layout of the content view, keeping only the latest value
  // and dropping repeats.
  private fun status(activity: Activity): Flowable<Boolean> {
    // The create block runs once per subscription, so each followKeyboard call registers its own
    // layout listener.
    return Flowable.create({ emitter: FlowableEmitter<Boolean> ->
      val screenView = activity.findViewById<View>(android.R.id.content)
      val listener = ViewTreeObserver.OnGlobalLayoutListener {
        emitter.onNext(getKeyboardStatus(activity))
      }
      screenView.viewTreeObserver.addOnGlobalLayoutListener(listener)

      emitter.setCancellable {
        screenView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
      }
    }, BackpressureStrategy.LATEST).distinctUntilChanged()
  }

  fun setCTA(
    title: CharSequence,
    onClick: OnClickListener,
    theme: Button.ButtonTheme? = null
  ) {
    // The title is set as is; when theme is null the button keeps its current theme.
    findViewById<Button>(R.id.cta).text = title
    findViewById<Button>(R.id.cta).setOnClickListener(onClick)
    if (theme != null) {
      theme.apply(findViewById<Button>(R.id.cta))
    }
    // Made visible on every call.
    findViewById<Button>(R.id.cta).visibility = View.VISIBLE
  }

  fun setCTA(
    resId: Int,
    onClick: OnClickListener,
    theme: Button.ButtonTheme? = null
  ) {
    // Resolves the string resource and passes it to the CharSequence overload.
    setCTA(resources.getString(resId), onClick, theme)
  }

  fun setOnKeyboardVisibilityListener(keyboardVisibilityListener: OnKeyboardVisibilityListener?) {
    this.keyboardVisibilityListener = keyboardVisibilityListener
  }

  fun setOnKeyboardVisibilityListener(onKeyboardVisibilityChange: (visible: Boolean) -> Unit) {
    // Wraps the lambda and replaces any listener set earlier.
    this.setOnKeyboardVisibilityListener(
        object : OnKeyboardVisibilityListener {
          override fun onKeyboardVisibilityChange(visible: Boolean) {
            onKeyboardVisibilityChange(visible)
          }
        })
  }
}
