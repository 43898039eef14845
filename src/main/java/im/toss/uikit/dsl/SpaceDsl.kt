/*
 * Builds spacer and grey filler views for either a TDSFlow or a plain ViewGroup, then attaches and
 * returns each one. On a TDSFlow the view gets an id and is added to flowParent first and then to
 * the flow itself. On a ViewGroup it is appended at once through addViewCompat.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import com.google.android.gms.common.util.AppHelpers
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.TDSFlow

/**
 * The default id is generated afresh on each call and set before the block runs, so the block can
 * read it or replace it.
 */
fun TDSFlow.space(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: Space.() -> Unit,
): Space {
    val space = Space(context)
    space.id = id
    params?.let { space.layoutParams = it }
    space.run(block)
    // The view is only attached when the flow has a parent layout to hold it
    flowParent?.let {
        it.addViewCompat(space)
        addView(space)
    }
    return space
}

/**
 * Width always matches the parent. Height is in pixels, which is why border16 and border24 convert
 * from dp first.
 */
fun TDSFlow.border(id: Int = View.generateViewId(), height: Int): View {
    val view = View(context)
    view.id = id
    view.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        height,
    )
    view.setBackgroundColor(Palette.getColor(R.color.grey_bg, view.resources))
    flowParent?.let {
        it.addViewCompat(view)
        addView(view)
    }
    return view
}

fun TDSFlow.border16(id: Int = View.generateViewId()): View {
    return border(id, height = AppHelpers.dpToPx(16, context))
}

fun TDSFlow.border24(id: Int = View.generateViewId()): View {
    return border(id, height = AppHelpers.dpToPx(24, context))
}

/**
 * No id is assigned here. Params are set before the block, so the block can still override them.
 */
fun ViewGroup.space(
    params: ViewGroup.LayoutParams? = null,
    block: Space.() -> Unit,
): Space {
    val layout = Space(context)
    params?.let { layout.layoutParams = it }
    layout.run(block)
    addViewCompat(layout)
    return layout
}

fun ViewGroup.border(height: Int): View {
    val view = View(context)
    view.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        height
    )
    view.setBackgroundColor(Palette.getColor(R.color.grey_bg, view.resources))
    addViewCompat(view)
    return view
}

fun ViewGroup.border16(): View {
    return border(AppHelpers.dpToPx(16, context))
}

fun ViewGroup.border24(): View {
    return border(AppHelpers.dpToPx(24, context))
}
