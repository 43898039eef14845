/*
 * Constraint layout Flow helper with an extra mutable flowParent reference, null by default and
 * never read here.
 */
package im.toss.uikit.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

class TDSFlow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
): Flow(context, attrs, defStyle) {
    var flowParent: ConstraintLayout? = null
}
