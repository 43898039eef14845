/*
 * Builds the show motion, which grows and fades the view to full scale and opacity once over 300
 * ms with back easing.
 */
package im.toss.uikit.widget.textField

import android.view.View
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder
import kotlin.jvm.internal.Lambda

internal class TextFieldBigShowAnimation(private val view: View) : Lambda<Unit>(1), Function1<AnimateThisBuilder, Unit> {
    override fun invoke(arg: AnimateThisBuilder) {
        // A view that is not VISIBLE starts from 0 whatever its stored values. A visible view
        // continues from its current values, for example scaleX 0.4 grows to 1.
        arg.scale(start = if (view.visibility == View.VISIBLE) view.scaleX else 0f, end = 1f)
        arg.opacity(start = if (view.visibility == View.VISIBLE) view.alpha else 0f, end = 1f)
        arg.noRepeat()
        arg.duration = 300L
        arg.interpolator = Easings.back
    }
}
