/*
 * Builds and shows a card-style dialog in two variants: a basic one with positive and negative
 * buttons, and one with a call-to-action button, optional images and a chosen background colour. A
 * fluent builder collects the text, images, buttons, listeners and tracking values. When the
 * dialog is created it reads those values, fills the inflated layout and branches on the builder's
 * concrete type to style the card and wire the buttons. The card width is fixed once at creation,
 * while the scroll-area height and the basic dialog's button widths are settled after the first
 * layout pass. Tracking values recorded by the builder reach the dialog only through show().
 */
package im.toss.uikit.widget.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.google.android.flexbox.FlexboxLayout
import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.UIKit
import im.toss.uikit.base.BaseDialog
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.Easings
import im.toss.uikit.extensions.Springs
import im.toss.uikit.widget.MaxHeightScrollView
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.TDSRoundLayout
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.textView.Typography4
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography6

/**
 * The dialog is driven entirely by the builder it is given, and the builder is read again at click
 * time through dismissOnButtonClick and cancelable. It also listens for one global layout pass of
 * the card, registered in setMaxSize and removed in onGlobalLayout.
 */
public class CustomDialog(public var builder: Companion.Builder<*>) : BaseDialog(builder.context, R.style.Base_CustomDialog), ViewTreeObserver.OnGlobalLayoutListener {
    public companion object {
        @JvmStatic
        public fun basic(context: Context): Builder.BasicBuilder {
            return Builder.BasicBuilder(context)
        }

        @JvmStatic
        public fun withCTA(context: Context): Builder.WithCTABuilder {
            return Builder.WithCTABuilder(context)
        }

        /**
         * T is the concrete builder type, so each setter can return `this as T` and chained calls
         * keep the subclass's own methods. The cast always holds because every subclass passes
         * itself as T. The image fields use 0 and "" to mean "not set", and onCreate hides the
         * matching view in that case.
         */
        public abstract class Builder<T>(internal val context: Context) {
            internal var title: CharSequence? = null
            internal var message: CharSequence? = null
            internal var topImage: Int = 0
            internal var topImageUrl: String = ""
            internal var backgroundImage: Int = 0
            internal var backgroundImageUrl: String = ""
            internal var bottomImage: Int = 0
            internal var bottomImageUrl: String = ""

            internal var cancelable: Boolean = true
            internal var dismissOnButtonClick = true
            internal var cancelListener: DialogInterface.OnCancelListener? = null
            internal var dismissListener: DialogInterface.OnDismissListener? = null

            public fun title(@StringRes title: Int): T {
                // Resolves the string resource right away and delegates, so the tracking map gets
                // the text and not the resource id.
                return title(context.getString(title))
            }

            @Suppress("UNCHECKED_CAST")
            public fun title(title: CharSequence): T {
                this.title = title
                // Only the title and the message are copied into the tracking map; images, buttons
                // and flags are not tracked.
                trackParams["title"] = title
                return this as T
            }

            public fun message(@StringRes message: Int): T {
                return message(context.getString(message))
            }

            @Suppress("UNCHECKED_CAST")
            public fun message(message: CharSequence): T {
                this.message = message
                trackParams["message"] = message
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun topImage(topImage: Int): T {
                this.topImage = topImage
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun backgroundImage(backgroundImage: Int): T {
                this.backgroundImage = backgroundImage
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun bottomImage(bottomImage: Int): T {
                this.bottomImage = bottomImage
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun topImage(topImageUrl: String): T {
                this.topImageUrl = topImageUrl
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun backgroundImage(backgroundImageUrl: String): T {
                this.backgroundImageUrl = backgroundImageUrl
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun bottomImage(bottomImageUrl: String): T {
                this.bottomImageUrl = bottomImageUrl
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun cancelable(cancelable: Boolean): T {
                this.cancelable = cancelable
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun dismissOnButtonClick(dismissOnButtonClick: Boolean): T {
                this.dismissOnButtonClick = dismissOnButtonClick
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun cancelListener(cancelListener: DialogInterface.OnCancelListener): T {
                this.cancelListener = cancelListener
                return this as T
            }

            @Suppress("UNCHECKED_CAST")
            public fun dismissListener(dismissListener: DialogInterface.OnDismissListener): T {
                this.dismissListener = dismissListener
                return this as T
            }

            public fun build(): CustomDialog {
                // A dialog made only by build() has empty trackingParams, because the tracking map
                // is attached in show() and not here.
                return CustomDialog(this)
            }

            public fun show(): CustomDialog {
                return build().apply {
                    // The builder's map is assigned by reference, so any later setter call on the
                    // same builder also changes this dialog's tracking values.
                    this.trackingParams = trackParams
                    this.show()
                }
            }

            /**
             * Each setter replaces the earlier button of the same kind, so calling positiveButton
             * twice keeps only the last label and listener. The many overloads all end in the
             * four-argument CharSequence versions.
             */
            public class BasicBuilder(context: Context) : Builder<BasicBuilder>(context) {
                internal var positiveButton: ButtonItem? = null
                internal var negativeButton: ButtonItem? = null

                /**
                 * Stores the button description; a null listener still gives a button that
                 * dismisses the dialog when dismissOnButtonClick is true.
                 */
                public fun positiveButton(label: CharSequence, listener: DialogInterface.OnClickListener? = null, theme: Button.ButtonTheme? = null, isAllCaps: Boolean = true): BasicBuilder {
                    positiveButton = ButtonItem(label, listener, theme, isAllCaps)
                    return this
                }

                public fun negativeButton(label: CharSequence, listener: DialogInterface.OnClickListener? = null, theme: Button.ButtonTheme? = null, isAllCaps: Boolean = true): BasicBuilder {
                    negativeButton = ButtonItem(label, listener, theme, isAllCaps)
                    return this
                }

                /**
                 * The label resource is resolved at call time, using the builder's context.
                 */
                public fun positiveButton(@StringRes label: Int, listener: DialogInterface.OnClickListener? = null, theme: Button.ButtonTheme? = null, isAllCaps: Boolean = true): BasicBuilder {
                    return positiveButton(context.getString(label), listener, theme, isAllCaps)
                }

                public fun negativeButton(@StringRes label: Int, listener: DialogInterface.OnClickListener? = null, theme: Button.ButtonTheme? = null, isAllCaps: Boolean = true): BasicBuilder {
                    return negativeButton(context.getString(label), listener, theme, isAllCaps)
                }

                public fun positiveButton(@StringRes label: Int): BasicBuilder {
                    return positiveButton(label, null, null, true)
                }

                public fun negativeButton(@StringRes label: Int): BasicBuilder {
                    return negativeButton(label, null, null, true)
                }

                public fun positiveButton(@StringRes label: Int, listener: DialogInterface.OnClickListener?): BasicBuilder {
                    return positiveButton(label, listener, null, true)
                }

                public fun negativeButton(@StringRes label: Int, listener: DialogInterface.OnClickListener?): BasicBuilder {
                    return negativeButton(label, listener, null, true)
                }

                public fun positiveButton(@StringRes label: Int, listener: DialogInterface.OnClickListener?, theme: Button.ButtonTheme?): BasicBuilder {
                    return positiveButton(label, listener, theme, true)
                }

                public fun negativeButton(@StringRes label: Int, listener: DialogInterface.OnClickListener?, theme: Button.ButtonTheme?): BasicBuilder {
                    return negativeButton(label, listener, theme, true)
                }

                public fun positiveButton(label: CharSequence): BasicBuilder {
                    return positiveButton(label, null, null, true)
                }

                public fun negativeButton(label: CharSequence): BasicBuilder {
                    return negativeButton(label, null, null, true)
                }

                public fun positiveButton(label: CharSequence, listener: DialogInterface.OnClickListener?): BasicBuilder {
                    return positiveButton(label, listener, null, true)
                }

                public fun negativeButton(label: CharSequence, listener: DialogInterface.OnClickListener?): BasicBuilder {
                    return negativeButton(label, listener, null, true)
                }

                public fun positiveButton(label: CharSequence, listener: DialogInterface.OnClickListener?, theme: Button.ButtonTheme?): BasicBuilder {
                    return positiveButton(label, listener, theme, true)
                }

                public fun negativeButton(label: CharSequence, listener: DialogInterface.OnClickListener?, theme: Button.ButtonTheme?): BasicBuilder {
                    return negativeButton(label, listener, theme, true)
                }
            }

            public class WithCTABuilder(context: Context) : Builder<WithCTABuilder>(context) {
                internal var cta: ButtonItem? = null
                /**
                 * Unlike cta, the cancel link keeps only a label and an optional listener, with no
                 * theme or caps setting.
                 */
                internal var cancel: Pair<CharSequence, DialogInterface.OnClickListener?>? = null
                /**
                 * The default is read from the palette once, when the builder is made; bgColor
                 * replaces it. The same value later picks the text colours by luminance.
                 */
                internal var bgColor: Int = Palette.getColor(R.color.custom_dialog_with_cta_bg, context.resources)

                public fun cta(label: CharSequence, listener: DialogInterface.OnClickListener? = null, theme: Button.ButtonTheme? = null, isAllCaps: Boolean = true): WithCTABuilder {
                    cta = ButtonItem(label, listener, theme, isAllCaps)
                    return this
                }

                public fun cancel(label: CharSequence, listener: DialogInterface.OnClickListener? = null): WithCTABuilder {
                    cancel = label to listener
                    return this
                }

                /**
                 * Expects a packed ARGB colour and not a resource id, because setWithCTA passes it
                 * straight to setBackgroundColor and to the luminance check.
                 */
                public fun bgColor(@ColorInt bgColor: Int): WithCTABuilder {
                    this.bgColor = bgColor
                    return this
                }

                /**
                 * Unlike the CharSequence overload, this one cannot change isAllCaps; it always
                 * passes true.
                 */
                public fun cta(@StringRes label: Int, listener: DialogInterface.OnClickListener? = null, theme: Button.ButtonTheme? = null): WithCTABuilder {
                    return cta(context.getString(label), listener, theme, true)
                }

                public fun cancel(@StringRes label: Int, listener: DialogInterface.OnClickListener? = null) : WithCTABuilder {
                    return cancel(context.getString(label), listener)
                }

                public fun cta(@StringRes label: Int) : WithCTABuilder {
                    return cta(label, null, null)
                }

                public fun cancel(@StringRes label: Int) : WithCTABuilder {
                    return cancel(label, null)
                }

                public fun cta(@StringRes label: Int, listener: DialogInterface.OnClickListener?) : WithCTABuilder {
                    return cta(label, listener, null)
                }

                public fun cta(label: CharSequence) : WithCTABuilder {
                    return cta(label, null, null, true)
                }

                public fun cancel(label: CharSequence) : WithCTABuilder {
                    return cancel(label, null)
                }

                public fun cta(label: CharSequence, listener: DialogInterface.OnClickListener?) : WithCTABuilder {
                    return cta(label, listener,null, true)
                }

                public fun cta(label: CharSequence, listener: DialogInterface.OnClickListener?, theme: Button.ButtonTheme?) : WithCTABuilder {
                    return cta(label, listener, theme, true)
                }
            }

            // Builder 안에서 보관해뒀다가 쓴다.
            private val trackParams = mutableMapOf<String, Any>()

            /**
             * Plain holder that applyButtonItem reads to set the label, caps, click handling and
             * an optional theme on one button.
             */
            internal class ButtonItem(
                    val label: CharSequence,
                    val listener: DialogInterface.OnClickListener?,
                    val theme: Button.ButtonTheme?,
                    val isAllCaps: Boolean
            )
        }
    }

    /**
     * Filled by show() from the builder and merged into each tracked view's parameters.
     */
    public var trackingParams: MutableMap<String, Any> = mutableMapOf()


    /**
     * The superclass adds its own entries first, and putAll then adds the builder's title and
     * message, replacing any entry that has the same key.
     */
    override fun onPrepareTrackViewParams(trackParams: MutableMap<String, Any>) {
        super.onPrepareTrackViewParams(trackParams)
        trackParams.putAll(this.trackingParams)
    }

    /**
     * Only valid after onCreate has inflated the layout; before that the lookup finds no view and
     * the cast fails.
     */
    public val topImageView: TDSImageView get() = findViewById(R.id.topImage) as TDSImageView

    /**
     * The content view has to be set before any of the setters below, since each of them looks up
     * views in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_dialog)

        // Wraps the width and fills the height, so the window spans the screen vertically while
        // the card keeps the width from calculateCardWidth.
        window?.run {
            setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        // Also registers the one-shot global layout listener that later caps the scroll height.
        setMaxSize()
        // Null or empty text leaves the title or message view GONE, because both setters base
        // visibility on the text length.
        setCustomTitle(builder.title)
        setMessage(builder.message)
        setCancelable(builder.cancelable)
        // cancelable is applied before the branch below, and dispatchShow reads it again to decide
        // whether tapping the container cancels.
        setOnCancelListener(builder.cancelListener)
        setOnDismissListener(builder.dismissListener)

        // The builder's type alone picks the variant. Only the basic variant runs the entry
        // animation and reworks its button row; the CTA variant loads images instead.
        when(builder) {
            is Builder.BasicBuilder -> {
                // 애니메이션 설정
               dispatchShow()

                // With no title, the message is moved into the title view and the message view is
                // hidden. For example, message "Saved" with no title shows "Saved" in the title
                // style.
                if(builder.title.isNullOrEmpty()) {
                    setCustomTitle(builder.message)
                    setMessage(null)
                }

                // 기본 다이얼로그는 이미지 뷰를 쓰지 않으므로 숨긴다.
                setBackgroundImage(0)
                setBottomImage(0)
                setTopImage(0)
                (builder as Builder.BasicBuilder).run(::setBasic)
            }
            is Builder.WithCTABuilder -> {
                // A non-empty URL wins over a resource id for each image. If the URL is empty and
                // the id is 0, the view is hidden.
                if(builder.topImageUrl.isNotEmpty()) {
                    setTopImage(builder.topImageUrl)
                } else {
                    setTopImage(builder.topImage)
                }

                if(builder.bottomImageUrl.isNotEmpty()) {
                    setBottomImage(builder.bottomImageUrl)
                } else {
                    setBottomImage(builder.bottomImage)
                }

                if(builder.backgroundImageUrl.isNotEmpty()) {
                    setBackgroundImage(builder.backgroundImageUrl)
                } else {
                    setBackgroundImage(builder.backgroundImage)
                }
                (builder as Builder.WithCTABuilder).run(::setWithCTA)
            }
        }
    }

    /**
     * Example at 3 px per dp on a 1080 px screen: the margin is 96 px, so appWidth is 1080 − 192 =
     * 888 px, and 888 is smaller than the 960 px cap, so the card is 888 px wide.
     */
    private fun calculateCardWidth(): Int {
        val horizontalMargin = CommonUtils.convertDipToPx(32.0f)
        val maxContentWidth = CommonUtils.convertDipToPx(320.0f)
        val appWidth = CommonUtils.getScreenWidth() - horizontalMargin * 2
        return minOf(appWidth, maxContentWidth)
    }

    /**
     * The card's params are cast to ConstraintLayout.LayoutParams, so the card must stay a direct
     * child of a ConstraintLayout in the layout file.
     */
    private fun setMaxSize() {
        findViewById<TDSRoundLayout>(R.id.cardView)
                .apply {
                    // Only the width is fixed here; the height is limited indirectly through the
                    // scroll view's maximum height in onGlobalLayout.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = calculateCardWidth()
                    }
                }.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun dispatchShow() {
        window?.setWindowAnimations(R.style.Base_CustomDialog_WindowAnimation)

        val view = findViewById<ConstraintLayout>(R.id.container)
        // In power-save mode a fixed 300 ms eased tween runs instead of a spring. Both start one
        // app height below the final position and end at translationY 0.
        if (UIKit.isPowerSaveMode()) {
            ValueAnimator.ofFloat(CommonUtils.getAppHeight().toFloat(), 0f)
                    .apply {
                        addUpdateListener {
                            view.translationY = it.animatedValue as Float
                        }
                        interpolator = Easings.expo
                        duration = 300
                    }.start()
        } else {
            // StartVelocity는 기본값 0을 사용한다.
            SpringAnimation(
                    view,
                    DynamicAnimation.TRANSLATION_Y
            )
                    .apply {
                        spring = Springs.quick
                        setStartValue(CommonUtils.getAppHeight().toFloat())
                    }
                    .addEndListener { _, _, _, _ ->
                        if (builder.cancelable) {
                            view.setOnClickListener {
                                cancel()
                            }
                        }
                    }
                    .animateToFinalPosition(0f)
        }
    }

    /**
     * Runs after the first layout, when the button row has a measured height. Example: app height
     * 2000 px, 32 dp = 96 px and a 150 px button row give 2000 − 192 − 150 = 1658 px as the scroll
     * view's maximum height.
     */
    override fun onGlobalLayout() {
        val maxScrollViewHeight = CommonUtils.getAppHeight() - CommonUtils.convertDipToPx(32.0f) * 2 - findViewById<View>(R.id.buttons).measuredHeight
        findViewById<MaxHeightScrollView>(R.id.scrollView)
                .setMaxHeight(maxScrollViewHeight)

        // For the basic variant, a message that can scroll either way gets 20 dp of bottom padding
        // and a visible divider above the buttons; otherwise it gets 4 dp and the divider becomes
        // INVISIBLE, which keeps its space.
        if(builder is Builder.BasicBuilder) {
            val scrollable = findViewById<MaxHeightScrollView>(R.id.scrollView).canScrollVertically(-1) || findViewById<MaxHeightScrollView>(R.id.scrollView).canScrollVertically(1)
            findViewById<Typography6>(R.id.message).setPadding(0, 0, 0, CommonUtils.convertDipToPx(if(scrollable) 20f else 4f))
            findViewById<View>(R.id.buttonsDivider).visibility = if(scrollable) View.VISIBLE else View.INVISIBLE
        }

        // The listener is removed from the same card observer it was added to in setMaxSize, so
        // these measurements run only once, even if the content changes later.
        findViewById<TDSRoundLayout>(R.id.cardView).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * A resource id of 0 means "no image" and collapses the view with GONE so that it takes no
     * space; the other image setters follow the same rule.
     */
    public fun setTopImage(resId: Int) {
        if (resId == 0) {
            findViewById<TDSImageView>(R.id.topImage).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.topImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.topImage).setImageResource(resId)
        }
    }
    /**
     * Null and empty URLs are both treated as "no image"; otherwise loading is handed to the image
     * view's setImage.
     */
    public fun setTopImage(url: String?){
        if (url.isNullOrEmpty()) {
            findViewById<TDSImageView>(R.id.topImage).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.topImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.topImage).setImage(url)
        }
    }
    public fun setBackgroundImage(resId: Int) {
        if (resId == 0) {
            findViewById<TDSImageView>(R.id.backgroundImage).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.backgroundImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.backgroundImage).setImageResource(resId)
        }
    }
    public fun setBackgroundImage(url: String?){
        if (url.isNullOrEmpty()) {
            findViewById<TDSImageView>(R.id.backgroundImage).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.backgroundImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.backgroundImage).setImage(url)
        }
    }
    public fun setBottomImage(resId: Int) {
        if (resId == 0) {
            findViewById<TDSImageView>(R.id.bottomImage).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.bottomImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.bottomImage).setImageResource(resId)
        }
    }
    public fun setBottomImage(url: String?){
        if (url.isNullOrEmpty()) {
            findViewById<TDSImageView>(R.id.bottomImage).visibility = View.GONE
        } else {
            findViewById<TDSImageView>(R.id.bottomImage).visibility = View.VISIBLE
            findViewById<TDSImageView>(R.id.bottomImage).setImage(url)
        }
    }

    /**
     * Uses adaptive palette colours on the layered background, unlike the CTA variant, which picks
     * fixed colours from the luminance of its background.
     */
    private fun setBasic(builder: Builder.BasicBuilder) {
        findViewById<TDSRoundLayout>(R.id.cardView).run { setBackgroundColor(Palette.getColor(R.color.layered_bg, this@CustomDialog.context.resources)) }
        findViewById<Typography4>(R.id.title).setTextColor(Palette.adaptiveGrey_800)
        findViewById<Typography6>(R.id.message).setTextColor(Palette.adaptiveGrey_600)
        setPositiveButton(builder.positiveButton)
        setNegativeButton(builder.negativeButton)
        // Has to run after both buttons are set, because it reads their visibility to decide
        // whether to merge them into the single neutral button.
        updateButtonOrientation()
    }

    private fun setWithCTA(builder: Builder.WithCTABuilder) {
        findViewById<TDSRoundLayout>(R.id.cardView).run { setBackgroundColor(builder.bgColor) }

        // Relative luminance runs from 0 to 1; a light background such as white (1.0) gets dark
        // grey text, and black (0.0) gets white text.
        if(ColorUtils.calculateLuminance(builder.bgColor) > 0.5) {
            findViewById<Typography4>(R.id.title).setTextColor(Palette.grey_800)
            findViewById<Typography6>(R.id.message).setTextColor(Palette.grey_600)
        } else {
            findViewById<Typography4>(R.id.title).setTextColor(Palette.white)
            findViewById<Typography6>(R.id.message).setTextColor(Palette.white_opacity_800)
        }

        setCTA(builder.cta)
        setCancel(builder.cancel)
    }

    private fun setPositiveButton(buttonItem: Builder.ButtonItem?) {
        findViewById<Button>(R.id.positiveButton).run { applyButtonItem(this, buttonItem) }
    }

    private fun setNegativeButton(buttonItem: Builder.ButtonItem?) {
        findViewById<Button>(R.id.negativeButton).run { applyButtonItem(this, buttonItem) }
    }

    private fun setCTA(buttonItem: Builder.ButtonItem?) {
        findViewById<Button>(R.id.cta).run { applyButtonItem(this, buttonItem) }
    }

    /**
     * A null pair hides the cancel link. The click passes BUTTON_POSITIVE as the which argument,
     * the same value the other button clicks pass.
     */
    public fun setCancel(cancel: Pair<CharSequence, DialogInterface.OnClickListener?>?) {
        if(cancel == null) {
            findViewById<Typography6>(R.id.cancel).visibility = View.GONE
        } else {
            findViewById<Typography6>(R.id.cancel).visibility = View.VISIBLE
            findViewById<Typography6>(R.id.cancel).run {
                text = cancel.first
                setOnClickListener {
                    cancel.second?.onClick(this@CustomDialog, DialogInterface.BUTTON_POSITIVE)
                    if (builder.dismissOnButtonClick) dismiss()
                }
            }
        }
    }

    /**
     * Each button's click calls its listener with BUTTON_POSITIVE, whether it is the positive,
     * negative or CTA button, and then dismisses the dialog if dismissOnButtonClick is set.
     * Listeners can therefore not tell the buttons apart by that argument.
     */
    private fun applyButtonItem(button: Button, buttonItem: Builder.ButtonItem?) {
        if(buttonItem == null) {
            button.visibility = View.GONE
        } else {
            button.run {
                visibility = View.VISIBLE
                text = buttonItem.label
                setAllCaps(buttonItem.isAllCaps)
                setOnClickListener {
                    buttonItem.listener?.onClick(this@CustomDialog, DialogInterface.BUTTON_POSITIVE)
                    if (builder.dismissOnButtonClick) dismiss()
                }
            }
            // The theme is set only when given, so buttons without one keep the style from the
            // layout.
            buttonItem.theme?.let { button.setTheme(it) }
        }
    }

    /**
     * Limits each child of the button row to half of its inner width, less the child's own side
     * margins. Example: width 900 px, 20 px padding on each side and 8 px margins on each side
     * give 860 / 2 − 16 = 414 px. If the row has not been laid out yet, the same calculation waits
     * for its first layout change.
     */
    private fun updateButtonOrientation() {
        val flexbox = findViewById<FlexboxLayout>(R.id.basicButtons)
        if(!ViewCompat.isLaidOut(flexbox) || flexbox.isLayoutRequested) {
            flexbox.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the widths are set on one layout
                    // change only and not again on the relayout that setting them causes.
                    v.removeOnLayoutChangeListener(this)

                    findViewById<FlexboxLayout>(R.id.basicButtons).run {
                        val maxSize = width - paddingLeft - paddingRight
                        // Returns from onLayoutChange only; the single-button handling below has
                        // already run at this point.
                        if(childCount <= 0) return

                        (0 until childCount).forEach { i ->
                            val child = getChildAt(i)
                            child.layoutParams = (child.layoutParams as FlexboxLayout.LayoutParams).apply {
                                val margin = maxSize / 2 - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                                maxWidth = margin
                            }
                        }
                    }
                }
            })
        } else {
            flexbox.run {
                val maxSize = this.width - paddingLeft - paddingRight
                if(childCount <= 0) return@run

                (0 until childCount).forEach { i ->
                    val child = getChildAt(i)
                    child.layoutParams = (child.layoutParams as FlexboxLayout.LayoutParams).apply {
                        val margin = maxSize / 2 - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                        maxWidth = margin
                    }
                }
            }
        }

        // 버튼의 개수가 1개일 때 처리
        if(findViewById<Button>(R.id.positiveButton).visibility == View.VISIBLE && findViewById<Button>(R.id.negativeButton).visibility == View.VISIBLE) {
            findViewById<View>(R.id.neutralButton).visibility = View.GONE
        } else if(findViewById<Button>(R.id.positiveButton).visibility == View.VISIBLE || findViewById<Button>(R.id.negativeButton).visibility == View.VISIBLE) {
            val targetButton = if (findViewById<Button>(R.id.positiveButton).visibility == View.VISIBLE) findViewById<Button>(R.id.positiveButton) else findViewById<Button>(R.id.negativeButton)
            findViewById<Typography5>(R.id.neutralButtonLabel).run { this.text = targetButton.text }

            findViewById<View>(R.id.neutralButton).run {
                setOnClickListener {
                    // 두 개 중에 하나만 있는 상황이기 때문에 positiveButton과 negativeButton 둘 중 하나만 동작하면 모두 동작함.
                    (builder as Builder.BasicBuilder).run {
                        (positiveButton ?: negativeButton)?.listener?.onClick(this@CustomDialog, DialogInterface.BUTTON_NEUTRAL)
                        if (this.dismissOnButtonClick) dismiss()
                    }
                }
            }

            targetButton.visibility = View.GONE
            findViewById<View>(R.id.neutralButton).visibility = View.VISIBLE
        }
    }

    /**
     * LinkMovementMethod lets link spans in the text respond to taps; visibility comes from the
     * text that is set, so null gives GONE.
     */
    public fun setCustomTitle(title: CharSequence?){
        findViewById<Typography4>(R.id.title).apply {
            text = title
            visibility = if (length() > 0) View.VISIBLE else View.GONE
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    /**
     * Same rules as setCustomTitle, but for the message view; it is also called with null to hide
     * the message when it has been moved into the title.
     */
    public fun setMessage(message: CharSequence?){
        findViewById<Typography6>(R.id.message).apply {
            text = message
            visibility = if (length() > 0) View.VISIBLE else View.GONE
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
