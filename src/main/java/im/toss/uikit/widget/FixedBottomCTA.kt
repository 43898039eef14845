/*
 * Pins call-to-action buttons to a screen's bottom: a main button and a secondary one come from
 * the inflated binding, and the setters fill in their text and click and make them visible. Text
 * or a text button can also be placed above or below them inside fixedBottomCtaCtaBody. Each slot
 * holds at most one accessory view, tracked in topAccessory or bottomAccessory, and a new one
 * replaces the old. topButton and bottomButton are exposed only while the slot holds a button and
 * are nulled when a description replaces it.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import im.toss.uikit.databinding.FixedBottomCtaBinding
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.buttons.TextButton
import im.toss.uikit.widget.textView.Typography7

/**
 * The CTA fixed at a screen's bottom: a main button, an optional secondary button beside it, and an
 * optional description or text button above and below them. Written from its callers (DSL, Dst).
 */
class FixedBottomCTA @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached, so the CTA layout is this frame's only
     * child.
     */
    private val binding = FixedBottomCtaBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The views currently in the top and bottom slots, kept so replaceAccessory can remove them
     * before adding new ones.
     */
    private var topAccessory: View? = null
    private var bottomAccessory: View? = null

    val CTA: Button
        get() = binding.fixedBottomCtaCta

    val secondary: Button
        get() = binding.fixedBottomCtaSecondary

    var topButton: TextButton? = null
        private set

    var bottomButton: TextButton? = null
        private set

    fun setCTA(title: CharSequence, onClick: OnClickListener) {
        CTA.text = title
        CTA.setOnClickListener(onClick)
        CTA.visibility = View.VISIBLE
    }

    fun setSecondary(title: CharSequence, onClick: OnClickListener) {
        secondary.text = title
        secondary.setOnClickListener(onClick)
        secondary.visibility = View.VISIBLE
    }

    fun setTopDescription(text: CharSequence) {
        topButton = null
        // Index 0 puts the view before every other child of the body, so it sits above the
        // buttons.
        topAccessory = replaceAccessory(topAccessory, description(text), 0)
    }

    fun setTopButton(text: CharSequence?, onClick: OnClickListener) {
        topButton = textButton(text, onClick)
        topAccessory = replaceAccessory(topAccessory, topButton!!, 0)
    }

    fun setBottomDescription(text: CharSequence) {
        bottomButton = null
        // Index -1 appends, so the view goes after the buttons; replacing it keeps it last.
        bottomAccessory = replaceAccessory(bottomAccessory, description(text), -1)
    }

    fun setBottomButton(text: CharSequence?, onClick: OnClickListener) {
        bottomButton = textButton(text, onClick)
        bottomAccessory = replaceAccessory(bottomAccessory, bottomButton!!, -1)
    }

    private fun description(text: CharSequence) = Typography7(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    private fun textButton(text: CharSequence?, onClick: OnClickListener) = TextButton(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setOnClickListener(onClick)
    }

    private fun replaceAccessory(old: View?, view: View, index: Int): View {
        // Removing the old view first keeps one view per slot; without it, repeated calls would
        // stack accessories.
        old?.let(binding.fixedBottomCtaCtaBody::removeView)
        binding.fixedBottomCtaCtaBody.addView(view, index)
        return view
    }
}
