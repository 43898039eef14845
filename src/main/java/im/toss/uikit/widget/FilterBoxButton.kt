/*
 * A radio button that replaces its background with the filter box selector drawable in every
 * constructor, so the theme's button style does not decide its background.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat

class FilterBoxButton : AppCompatRadioButton {

    /**
     * The appcompat buttonStyle attribute is the default style here; initialize then overwrites
     * whatever background that style supplied.
     */
    constructor(context: Context): super(context, null, R.attr.buttonStyle) {
        initialize()
    }

    private fun initialize(attrs: AttributeSet? = null) {
        background = ResourcesCompat.getDrawable(resources, im.toss.uikit.R.drawable.filter_box_selector, null)

    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, R.attr.buttonStyle) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }
}
