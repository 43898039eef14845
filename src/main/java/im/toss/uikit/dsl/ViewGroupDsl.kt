/*
 * Builds Android container views through a Kotlin DSL. Each Context builder creates one container,
 * applies the layout params only when they are non-null, runs the block with the new view as
 * receiver, and returns that view. The Dialog and Fragment variants forward to those Context
 * builders and leave the result unattached. The ViewGroup variants also hand the result to
 * addViewCompat on the receiver, and the TDSFlow variants give it an id and attach it through the
 * flow's parent.
 */
package im.toss.uikit.dsl

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.TDSNestedScrollView
import im.toss.uikit.widget.TDSRoundLayout
import im.toss.uikit.widget.TDSScrollView

/**
 * Dialog builders only create the view from the dialog's context. They do not install it as dialog
 * content, so the caller must do that with the returned view.
 */
inline fun Dialog.constraintLayout(params: ViewGroup.LayoutParams? = null, block: ConstraintLayout.() -> Unit) = context.constraintLayout(params, block)

inline fun Dialog.frameLayout(params: ViewGroup.LayoutParams? = null, block: FrameLayout.() -> Unit) = context.frameLayout(params, block)

inline fun Dialog.horizontalLayout(params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = context.horizontalLayout(params, block)

inline fun Dialog.nestedScrollView(params: ViewGroup.LayoutParams? = null, block: NestedScrollView.() -> Unit) = context.nestedScrollView(params, block)

inline fun Dialog.roundLayout(params: ViewGroup.LayoutParams? = null, block: TDSRoundLayout.() -> Unit) = context.roundLayout(params, block)

inline fun Dialog.scrollView(params: ViewGroup.LayoutParams? = null, block: ScrollView.() -> Unit) = context.scrollView(params, block)

inline fun Dialog.swipeRefreshLayout(params: ViewGroup.LayoutParams? = null, block: SwipeRefreshLayout.() -> Unit) = context.swipeRefreshLayout(params, block)

inline fun Dialog.verticalLayout(params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = context.verticalLayout(params, block)

/**
 * Fragment builders get their context from requireContext, which throws IllegalStateException if
 * the fragment is not attached to a context. The returned view has no parent, so it can be
 * returned from onCreateView.
 */
inline fun Fragment.constraintLayout(params: ViewGroup.LayoutParams? = null, block: ConstraintLayout.() -> Unit) = requireContext().constraintLayout(params, block)

inline fun Fragment.coordinatorLayout(params: ViewGroup.LayoutParams? = null, block: CoordinatorLayout.() -> Unit) = requireContext().coordinatorLayout(params, block)

inline fun Fragment.frameLayout(params: ViewGroup.LayoutParams? = null, block: FrameLayout.() -> Unit) = requireContext().frameLayout(params, block)

inline fun Fragment.horizontalLayout(params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = requireContext().horizontalLayout(params, block)

inline fun Fragment.nestedScrollView(params: ViewGroup.LayoutParams? = null, block: NestedScrollView.() -> Unit) = requireContext().nestedScrollView(params, block)

inline fun Fragment.roundLayout(params: ViewGroup.LayoutParams? = null, block: TDSRoundLayout.() -> Unit) = requireContext().roundLayout(params, block)

inline fun Fragment.scrollView(params: ViewGroup.LayoutParams? = null, block: ScrollView.() -> Unit) = requireContext().scrollView(params, block)

inline fun Fragment.swipeRefreshLayout(params: ViewGroup.LayoutParams? = null, block: SwipeRefreshLayout.() -> Unit) = requireContext().swipeRefreshLayout(params, block)

inline fun Fragment.verticalLayout(params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = requireContext().verticalLayout(params, block)

/**
 * ViewGroup builders create the child from the receiver's context and run block to completion
 * before calling addViewCompat. Inside block the new view therefore has no parent yet, and only
 * the params passed here have been applied.
 */
inline fun ViewGroup.constraintLayout(params: ViewGroup.LayoutParams? = null, block: ConstraintLayout.() -> Unit) = context.constraintLayout(params, block).also { addViewCompat(it) }

inline fun ViewGroup.coordinatorLayout(params: ViewGroup.LayoutParams? = null, block: CoordinatorLayout.() -> Unit) = context.coordinatorLayout(params, block).also { addViewCompat(it) }

inline fun ViewGroup.frameLayout(params: ViewGroup.LayoutParams? = null, block: FrameLayout.() -> Unit) = context.frameLayout(params, block).also { addViewCompat(it) }

inline fun ViewGroup.horizontalLayout(params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = context.horizontalLayout(params, block).also { addViewCompat(it) }

inline fun ViewGroup.nestedScrollView(params: ViewGroup.LayoutParams? = null, block: NestedScrollView.() -> Unit) = context.nestedScrollView(params, block).also { addViewCompat(it) }

inline fun ViewGroup.roundLayout(params: ViewGroup.LayoutParams? = null, block: TDSRoundLayout.() -> Unit) = context.roundLayout(params, block).also { addViewCompat(it) }

inline fun ViewGroup.scrollView(params: ViewGroup.LayoutParams? = null, block: ScrollView.() -> Unit) = context.scrollView(params, block).also { addViewCompat(it) }

inline fun ViewGroup.swipeRefreshLayout(params: ViewGroup.LayoutParams? = null, block: SwipeRefreshLayout.() -> Unit) = context.swipeRefreshLayout(params, block).also { addViewCompat(it) }

inline fun ViewGroup.verticalLayout(params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = context.verticalLayout(params, block).also { addViewCompat(it) }

// The view is added to the flow's parent layout and referenced by the flow only when that parent exists.
inline fun TDSFlow.constraintLayout(id: Int = View.generateViewId(), params: ViewGroup.LayoutParams? = null, block: ConstraintLayout.() -> Unit) = context.constraintLayout(params, block).also {
    // The id is set only after block has run, so code inside block that reads the id still sees
    // the view's default. The default argument calls generateViewId once per call, so each view
    // gets a distinct id unless the caller passes one.
    it.id = id
    // If flowParent is null, the view is still built, given its id and returned, but it is
    // attached nowhere and the flow never records it.
    flowParent?.let { parent ->
        parent.addViewCompat(it)
        addView(it)
    }
}

inline fun TDSFlow.frameLayout(id: Int = View.generateViewId(), params: ViewGroup.LayoutParams? = null, block: FrameLayout.() -> Unit) = context.frameLayout(params, block).also {
    // Same sequence as constraintLayout above: build and configure, set the id, then attach only
    // when flowParent exists.
    it.id = id
    flowParent?.let { parent ->
        parent.addViewCompat(it)
        addView(it)
    }
}

inline fun TDSFlow.horizontalLayout(id: Int = View.generateViewId(), params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = context.horizontalLayout(params, block).also {
    // The id is assigned after block, so block cannot rely on it.
    it.id = id
    flowParent?.let { parent ->
        parent.addViewCompat(it)
        addView(it)
    }
}

inline fun TDSFlow.nestedScrollView(id: Int = View.generateViewId(), params: ViewGroup.LayoutParams? = null, block: NestedScrollView.() -> Unit) = context.nestedScrollView(params, block).also {
    // Same id-then-attach order. With no flowParent, the returned view stays detached.
    it.id = id
    flowParent?.let { parent ->
        parent.addViewCompat(it)
        addView(it)
    }
}

inline fun TDSFlow.roundLayout(id: Int = View.generateViewId(), params: ViewGroup.LayoutParams? = null, block: TDSRoundLayout.() -> Unit) = context.roundLayout(params, block).also {
    // Same id-then-attach order as the other TDSFlow builders.
    it.id = id
    flowParent?.let { parent ->
        parent.addViewCompat(it)
        addView(it)
    }
}

inline fun TDSFlow.scrollView(id: Int = View.generateViewId(), params: ViewGroup.LayoutParams? = null, block: ScrollView.() -> Unit) = context.scrollView(params, block).also {
    // Same id-then-attach order as the other TDSFlow builders.
    it.id = id
    flowParent?.let { parent ->
        parent.addViewCompat(it)
        addView(it)
    }
}

inline fun TDSFlow.verticalLayout(id: Int = View.generateViewId(), params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = context.verticalLayout(params, block).also {
    // Same id-then-attach order. The vertical orientation is already set by the Context builder
    // before this point.
    it.id = id
    flowParent?.let { parent ->
        parent.addViewCompat(it)
        addView(it)
    }
}

/**
 * Horizontal and vertical builders differ only in the orientation constant they pass to
 * linearLayout.
 */
inline fun Context.horizontalLayout(params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = linearLayout(LinearLayout.HORIZONTAL, params, block)

/**
 * Shared LinearLayout builder. Orientation must be LinearLayout.HORIZONTAL or VERTICAL.
 */
inline fun Context.linearLayout(orientation: Int, params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) =
    LinearLayout(this).also { layout ->
        layout.orientation = orientation
        // With null params, layoutParams stays unset until some parent assigns it.
        params?.let { layout.layoutParams = params }
        // block runs last, so it can override the orientation or replace the params set above.
        layout.block()
    }

inline fun Context.verticalLayout(params: ViewGroup.LayoutParams? = null, block: LinearLayout.() -> Unit) = linearLayout(LinearLayout.VERTICAL, params, block)

/**
 * The declared ScrollView return type hides the TDSScrollView subtype. Callers that need
 * TDSScrollView members must cast.
 */
inline fun Context.scrollView(params: ViewGroup.LayoutParams? = null, block: ScrollView.() -> Unit): ScrollView =
    TDSScrollView(this).also { view ->
        params?.let { view.layoutParams = params }
        // block sees the view typed as ScrollView as well, even though its runtime class is
        // TDSScrollView.
        view.block()
    }

/**
 * The declared NestedScrollView return type hides the TDSNestedScrollView subtype, as in
 * scrollView.
 */
inline fun Context.nestedScrollView(params: ViewGroup.LayoutParams? = null, block: NestedScrollView.() -> Unit): NestedScrollView =
    TDSNestedScrollView(this).also { view ->
        params?.let { view.layoutParams = params }
        view.block()
    }

/**
 * The return type is inferred as TDSRoundLayout, so callers keep access to its own members without
 * casting.
 */
inline fun Context.roundLayout(params: ViewGroup.LayoutParams? = null, block: TDSRoundLayout.() -> Unit) =
    TDSRoundLayout(this).also { view ->
        params?.let { view.layoutParams = params }
        view.block()
    }

/**
 * Only Fragment and ViewGroup receivers forward to this CoordinatorLayout builder.
 */
inline fun Context.coordinatorLayout(params: ViewGroup.LayoutParams? = null, block: CoordinatorLayout.() -> Unit) =
    CoordinatorLayout(this).also { view ->
        params?.let { view.layoutParams = params }
        view.block()
    }

/**
 * Plain FrameLayout with the same params-then-block order as the other builders.
 */
inline fun Context.frameLayout(params: ViewGroup.LayoutParams? = null, block: FrameLayout.() -> Unit) =
    FrameLayout(this).also { view ->
        params?.let { view.layoutParams = params }
        view.block()
    }

/**
 * The SwipeRefreshLayout is returned as built; any refresh listener or child content has to be set
 * inside block.
 */
inline fun Context.swipeRefreshLayout(params: ViewGroup.LayoutParams? = null, block: SwipeRefreshLayout.() -> Unit) =
    SwipeRefreshLayout(this).also { view ->
        params?.let { view.layoutParams = params }
        view.block()
    }

/**
 * The ConstraintLayout is returned as built. Its children, and any TDSFlow inside it, are created
 * inside block, and the ConstraintLayout itself has no id unless block sets one.
 */
inline fun Context.constraintLayout(params: ViewGroup.LayoutParams? = null, block: ConstraintLayout.() -> Unit) =
    ConstraintLayout(this).also { view ->
        params?.let { view.layoutParams = params }
        view.block()
    }
