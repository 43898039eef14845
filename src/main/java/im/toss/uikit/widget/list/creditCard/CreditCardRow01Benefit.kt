/*
 * Holds one benefit of CreditCardRow01 as a ConstraintLayout that inflates its own title/value
 * layout, then sets or exposes those two text views.
 */
package im.toss.uikit.widget.list.creditCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.R
import im.toss.uikit.widget.textView.SubTypography12
import im.toss.uikit.widget.textView.Typography6

class CreditCardRow01Benefit @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Attaches the inflated views to this layout, so the id lookups below find them right after
     * construction.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.credit_card_row_01_benefit, this, true)
    }

    fun setTitle(sequence: CharSequence?) {
        findViewById<SubTypography12>(R.id.benefitTitle).text = sequence
    }

    fun setValue(sequence: CharSequence?) {
        findViewById<Typography6>(R.id.benefitValue).text = sequence
    }

    /**
     * Returns the view itself so the parent row can check its text length.
     */
    fun getTitle(): SubTypography12 = findViewById(R.id.benefitTitle)

    fun getValue(): Typography6 = findViewById(R.id.benefitValue)

}
