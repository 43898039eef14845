/*
 * Address-style list row that binds title, value and subvalue text into the address_row layout and
 * hides each part when its text is empty. Every setter looks its view up again with findViewById
 * instead of caching it, so the row holds no state of its own. Value and subvalue toggle a whole
 * Group, while the title toggles only itself.
 */
package im.toss.uikit.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Group
import im.toss.uikit.R
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography7

class AddressRow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : ListRow(context, attributeSet, defStyle) {

    override fun layoutId() = R.layout.address_row

    /**
     * Looked up on each read, so callers get whatever badge the inflated layout holds under this
     * id at that moment.
     */
    val subvalueLabel: TDSBadge
        get() = findViewById(R.id.subvalueLabel)
    val valueLabel: TDSBadge
        get() = findViewById(R.id.valueLabel)

    /**
     * Null and empty text both leave length 0, so subvalueGroup and every view it references go
     * GONE; any non-empty text shows them again.
     */
    override fun setSubvalue(value: CharSequence?) {
        findViewById<Typography7>(R.id.subvalue).text = value
        if (findViewById<Typography7>(R.id.subvalue).length() == 0)
            findViewById<Group>(R.id.subvalueGroup).visibility = View.GONE
        else
            findViewById<Group>(R.id.subvalueGroup).visibility = View.VISIBLE
    }

    override fun setSubvalueColor(colorValue: Int) {
        // -1 keeps the current color
        if (colorValue != -1)
            findViewById<Typography7>(R.id.subvalue).setTextColor(colorValue)
    }

    override fun setSubvalueColor(color: ColorStateList?) {
        if (color != null)
            findViewById<Typography7>(R.id.subvalue).setTextColor(color)
    }

    /**
     * Only the title view itself is hidden on empty text; no group surrounds it.
     */
    override fun setTitle(value: CharSequence?) {
        findViewById<Typography5>(R.id.title).text = value
        if (findViewById<Typography5>(R.id.title).length() == 0)
            findViewById<Typography5>(R.id.title).visibility = View.GONE
        else
            findViewById<Typography5>(R.id.title).visibility = View.VISIBLE
    }

    /**
     * Unlike setSubvalueColor there is no -1 check here, so every int, -1 included, is applied as
     * a color.
     */
    override fun setTitleColor(colorValue: Int) {
        findViewById<Typography5>(R.id.title).setTextColor(colorValue)
    }

    override fun setTitleColor(color: ColorStateList?) {
        if (color != null)
            findViewById<Typography5>(R.id.title).setTextColor(color)
    }

    /**
     * Same rule as setSubvalue, applied to valueGroup: null or empty text hides the whole group.
     */
    override fun setValue(value: CharSequence?) {
        findViewById<Typography7>(R.id.value).text = value
        if (findViewById<Typography7>(R.id.value).length() == 0)
            findViewById<Group>(R.id.valueGroup).visibility = View.GONE
        else
            findViewById<Group>(R.id.valueGroup).visibility = View.VISIBLE
    }

    override fun setValueColor(colorValue: Int) {
        findViewById<Typography7>(R.id.value).setTextColor(colorValue)
    }

    override fun setValueColor(color: ColorStateList?) {
        if (color != null)
            findViewById<Typography7>(R.id.value).setTextColor(color)
    }


}
