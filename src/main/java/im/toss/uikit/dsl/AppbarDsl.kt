/*
 * Builds app bar views as DSL builders. appBar creates an AppBarLayout sized match-parent by
 * wrap-content, with a state list animator loaded from R.animator.appbar_elevation_off. It then
 * runs the caller's block and attaches the view, either through addViewCompat or, for TDSFlow, to
 * the flow's parent and the flow when that parent exists. collapsingToolbarLayout and toolbar
 * build their child with the same sizing and add it to an AppBarLayout receiver.
 */
package im.toss.uikit.dsl

import android.animation.AnimatorInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.CollapsingToolbarLayout
import im.toss.uikit.R
import im.toss.uikit.widget.AppBarLayout
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.Toolbar

fun ViewGroup.appBar(block: AppBarLayout.() -> Unit): AppBarLayout {
    val view = AppBarLayout(context, null).also {
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This is set before the block runs, so the block can still replace the animator or the
        // layout params.
        it.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                it.context,
                R.animator.appbar_elevation_off
            )
        it.block()
    }
    addViewCompat(view)
    return view
}

fun TDSFlow.appBar(id: Int = View.generateViewId(), block: AppBarLayout.() -> Unit): AppBarLayout {
    val view = AppBarLayout(context, null).also {
        it.id = id
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        it.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                it.context,
                R.animator.appbar_elevation_off
            )
        it.block()
    }
    flowParent?.let {
        it.addViewCompat(view)
        addView(view)
    }
    return view
}

fun AppBarLayout.collapsingToolbarLayout(block: CollapsingToolbarLayout.() -> Unit): CollapsingToolbarLayout {
    val view = CollapsingToolbarLayout(context).also {
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        it.block()
    }
    // Attachment happens after the block, so layout params set inside the block are the ones
    // addViewCompat sees.
    addViewCompat(view)
    return view
}


fun AppBarLayout.toolbar(block: Toolbar.() -> Unit): Toolbar {
    val view = Toolbar(context).also {
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        it.block()
    }
    addViewCompat(view)
    return view
}
