/*
 * Creates TDSImageView and LottieAnimationView views with optional layout params and runs the
 * caller's block on each before attaching it. The ViewGroup variants add the view to the receiver,
 * while the TDSFlow variants add it to the flow's parent layout and then to the flow.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieAnimationView

import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.TDSImageView

fun ViewGroup.imageView(
    params: ViewGroup.LayoutParams? = null,
    block: TDSImageView.() -> Unit
): TDSImageView {
    val view = TDSImageView(context)
    // With null, no params are set here; the block may still set them before the view is added.
    params?.let(view::setLayoutParams)
    view.block()
    addViewCompat(view)
    return view
}

fun ViewGroup.lottie(
    params: ViewGroup.LayoutParams? = null,
    block: LottieAnimationView.() -> Unit
): LottieAnimationView {
    val view = LottieAnimationView(context)
    params?.let(view::setLayoutParams)
    view.block()
    addViewCompat(view)
    return view
}

fun TDSFlow.imageView(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: TDSImageView.() -> Unit
): TDSImageView {
    val view = TDSImageView(context)
    view.id = id
    params?.let(view::setLayoutParams)
    view.block()
    // The view lives in the flow's parent layout and is referenced by the flow
    flowParent?.let { parent ->
        parent.addViewCompat(view)
        addView(view)
    }
    return view
}

fun TDSFlow.lottie(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: LottieAnimationView.() -> Unit
): LottieAnimationView {
    val view = LottieAnimationView(context)
    view.id = id
    params?.let(view::setLayoutParams)
    view.block()
    // If flowParent is null, the animation view is configured and returned but stays unattached.
    flowParent?.let { parent ->
        parent.addViewCompat(view)
        addView(view)
    }
    return view
}
