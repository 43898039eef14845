/*
 * Shared helpers for the view DSL. addViewCompat is the attach step every builder here ends with.
 * On API levels below N it converts a child's margin params into the class that a FrameLayout,
 * GridLayout, LinearLayout or RelativeLayout parent uses. The lparams and margin helpers create or
 * rewrite a view's layout params, building fresh ones by reflection through an (Int, Int)
 * constructor when params of the needed type are absent.
 */
package im.toss.uikit.dsl

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

fun ViewGroup.addViewCompat(child: View) {
    val childLayoutParams = child.layoutParams as? ViewGroup.MarginLayoutParams
    // Only MarginLayoutParams are converted, and only when they are not already the parent's type.
    // For example, a plain MarginLayoutParams with leftMargin 8 added to a LinearLayout becomes a
    // LinearLayout.LayoutParams that copies that margin. Other parents, other params and newer API
    // levels add the child unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && childLayoutParams != null) {
        val newLayoutParams = when {
            this is FrameLayout -> when (childLayoutParams) {
                is FrameLayout.LayoutParams -> null
                else -> FrameLayout.LayoutParams(childLayoutParams)
            }
            this is GridLayout -> when (childLayoutParams) {
                is GridLayout.LayoutParams -> null
                else -> GridLayout.LayoutParams(childLayoutParams)
            }
            this is LinearLayout -> when (childLayoutParams) {
                is LinearLayout.LayoutParams -> null
                else -> LinearLayout.LayoutParams(childLayoutParams)
            }
            this is RelativeLayout -> when (childLayoutParams) {
                is RelativeLayout.LayoutParams -> null
                else -> RelativeLayout.LayoutParams(childLayoutParams)
            }
            else -> null
        }
        if (newLayoutParams != null) {
            child.layoutParams = newLayoutParams
        }
        addView(child)
    } else {
        addView(child)
    }
}

inline fun<reified T : ViewGroup.LayoutParams> View.lparams(block: T.() -> Unit) {
    // Existing params of type T are edited in place. Otherwise a new T of match-parent by
    // wrap-content replaces them, dropping any width, height or margins they held. T must declare
    // an (Int, Int) constructor, or the reflective lookup throws.
    val lparams = layoutParams as? T
        ?: T::class.java
            .getDeclaredConstructor(Int::class.java, Int::class.java)
            .newInstance(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    lparams.block()
    layoutParams = lparams
}

fun View.lparams(width: Int, height: Int) {
    // This always installs plain ViewGroup.LayoutParams, so margins and parent-specific fields
    // from earlier params are lost.
    layoutParams = ViewGroup.LayoutParams::class.java
        .getDeclaredConstructor(Int::class.java, Int::class.java)
        .newInstance(width, height)
}

inline fun<reified T : ViewGroup.LayoutParams> View.lparams(width: Int, height: Int, block: T.() -> Unit) {
    // Unlike the block-only overload, this builds a new T every time instead of reusing the
    // current params.
    val lparams = T::class.java
        .getDeclaredConstructor(Int::class.java, Int::class.java)
        .newInstance(width, height)
    lparams.block()
    layoutParams = lparams
}


fun View.margin(left: Int, top: Int, right: Int, bottom: Int) =
    updateMargin(left = left, top = top, right = right, bottom = bottom)

fun View.marginVertical(top: Int, bottom: Int) =
    updateMargin(top = top, bottom = bottom)

fun View.marginHorizontal(left: Int, right: Int) =
    updateMargin(left = left, right = right)

fun View.marginLeft(left: Int) =
    updateMargin(left = left)

fun View.marginTop(top: Int) =
    updateMargin(top = top)

fun View.marginRight(right: Int) =
    updateMargin(right = right)

fun View.marginBottom(bottom: Int) =
    updateMargin(bottom = bottom)

private fun View.updateMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val updateParams: (ViewGroup.MarginLayoutParams.() -> Unit) = {
        left?.let { leftMargin = it }
        top?.let { topMargin = it }
        right?.let { rightMargin = it }
        bottom?.let { bottomMargin = it }
    }

    // A view whose params are absent or are not margin params gets new MarginLayoutParams of
    // match-parent by wrap-content. So a view holding LayoutParams(100, 50) that calls
    // marginTop(8) ends up match-parent wide with topMargin 8.
    val currentParams = layoutParams as? ViewGroup.MarginLayoutParams
    val newParams = if (currentParams != null) {
        updateParams(currentParams)
        currentParams
    } else {
        val newLayoutParams = ViewGroup.MarginLayoutParams::class.java
            .getDeclaredConstructor(Int::class.java, Int::class.java)
            .newInstance(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        updateParams(newLayoutParams)
        newLayoutParams
    }
    layoutParams = newParams
}

/**
 * Small boiler plate easier usage of setOnClickListener.
 * E.g.
 *
 *            setOnClickListener { doSomeThing(it) }
 * into
 *            onClick { doSomeThing(this) }
 */
inline fun View.onClick(crossinline block: View.() -> Unit) {
    setOnClickListener { block() }
}


inline fun ViewGroup.view(params: ViewGroup.LayoutParams? = null, block: View.() -> Unit): View  {
    val view = View(context).also {
        // Without params the view keeps none. The block runs before the view has a parent.
        if (params != null) {
            it.layoutParams = params
        }
        it.block()
    }
    addViewCompat(view)
    return view
}
