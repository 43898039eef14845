/*
 * Builds the hide motion, which shrinks and fades the view to zero once over 300 ms with expo
 * easing.
 */
package im.toss.uikit.widget.textField

import android.view.View
import im.toss.uikit.extensions.Easings
import im.toss.uikit.widget.animation.AnimateThisBuilder
import kotlin.jvm.internal.Lambda

internal class TextFieldBigHideAnimation(private val view: View) : Lambda<Unit>(1), Function1<AnimateThisBuilder, Unit> {
    override fun invoke(arg: AnimateThisBuilder) {
        // Because it starts from the current scale and alpha, a hide that interrupts a show
        // continues without a jump.
        arg.scale(start = view.scaleX, end = 0f)
        arg.opacity(start = view.alpha, end = 0f)
        arg.noRepeat()
        arg.duration = 300L
        arg.interpolator = Easings.expo
    }
}
