/*
 * Builds the error entrance for a text field. It slides in from 5 dp to the left while fading from
 * clear to opaque, and plays once over 600 ms.
 */
package im.toss.uikit.widget.textField

import androidx.core.view.animation.PathInterpolatorCompat
import im.toss.uikit.extensions.dp
import im.toss.uikit.widget.animation.AnimateThisBuilder
import kotlin.jvm.internal.Lambda

internal object TextFieldBigErrorAnimation : Lambda<Unit>(1), Function1<AnimateThisBuilder, Unit> {
    override fun invoke(arg: AnimateThisBuilder) {
        arg.translateX(start = -5.dp.toFloat(), end = 0f)
        arg.opacity(start = 0f, end = 1f)
        arg.noRepeat()
        arg.duration = 600L
        // Both control points have y = 1, so the motion decelerates strongly toward its end.
        arg.interpolator = PathInterpolatorCompat.create(0.25f, 1f, 0.5f, 1f)
    }
}
