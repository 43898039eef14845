/*
 * Shows a bottom sheet's header from an inflated binding. Title, description and the close icon
 * are read and written straight through the binding's views.
 */
package im.toss.uikit.widget.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import im.toss.uikit.databinding.BottomsheetHeaderBinding
import im.toss.uikit.widget.textView.Typography4

/**
 * A bottom sheet's header: title, an optional description and an optional close icon.
 */
class BottomSheetHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attached to this frame on inflation, so the header layout is its child.
     */
    private val binding = BottomsheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    val titleView: Typography4
        get() = binding.title

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            // The title's visibility is never changed, so an empty title still takes its place.
            binding.title.text = value
        }

    /** Empty hides the description. */
    var description: CharSequence?
        get() = binding.description.text
        set(value) {
            binding.description.text = value
            // Null and empty both hide the description with GONE, so it takes no space.
            binding.description.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var showCloseIcon: Boolean
        get() = binding.close.visibility == View.VISIBLE
        set(value) {
            binding.close.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setCloseClickListener(listener: View.OnClickListener) {
        binding.close.setOnClickListener(listener)
    }
}
