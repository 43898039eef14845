package im.toss.uikit.widget

import android.animation.Animator
import android.view.View

/**
 * Configures a builder for this view with the block, then returns what animate() builds.
 */
fun View.animateThis(func: AnimateThisBuilder.() -> Unit): Animator =
    AnimateThisBuilder(this).apply(func).animate()
