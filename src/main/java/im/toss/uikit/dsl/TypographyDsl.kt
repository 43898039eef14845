/*
 * Builds text views of fixed typography classes in code and attaches them as it goes, with a
 * lambda that configures each new view before it joins the hierarchy. One group of extensions
 * works on any ViewGroup and appends the view straight to it. A second group works on TDSFlow: it
 * gives the view an id, puts the view in the ConstraintLayout that holds the flow, and then hands
 * it to the flow. Every function constructs its class reflectively with the receiver's Context,
 * configures the view, attaches it, and returns it typed as BaseTextView, so calls can be nested
 * or the view kept for later changes.
 */
package im.toss.uikit.dsl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.SubTypography1
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.SubTypography11
import im.toss.uikit.widget.textView.SubTypography12
import im.toss.uikit.widget.textView.SubTypography2
import im.toss.uikit.widget.textView.SubTypography3
import im.toss.uikit.widget.textView.SubTypography4
import im.toss.uikit.widget.textView.SubTypography5
import im.toss.uikit.widget.textView.SubTypography6
import im.toss.uikit.widget.textView.SubTypography7
import im.toss.uikit.widget.textView.SubTypography8
import im.toss.uikit.widget.textView.SubTypography9
import im.toss.uikit.widget.textView.Typography1
import im.toss.uikit.widget.textView.Typography2
import im.toss.uikit.widget.textView.Typography3
import im.toss.uikit.widget.textView.Typography4
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.Typography6
import im.toss.uikit.widget.textView.Typography7

/**
 * Creates a SubTypography1, lets block configure it and appends it as the last child of this
 * ViewGroup. It returns the same instance that was added, so a caller can keep the reference and
 * change the view after it is attached.
 */
fun ViewGroup.subTypography1(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    // Reflection looks up a constructor that takes exactly one Context. If the class has none,
    // getDeclaredConstructor throws NoSuchMethodException, and an exception from the constructor
    // itself arrives wrapped in InvocationTargetException. The container's context is passed, so
    // theme attributes resolve against the container the view will join.
    val baseTextView = SubTypography1::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        // With params null the view keeps whatever layout params it already has. If it has none,
        // ViewGroup.addView asks this container for its default params, so passing params is how a
        // caller picks a size or container-specific settings.
        if(params != null) layoutParams = params
        // Runs after params are set, so the block can read or replace them, and before attachment,
        // so its settings are in place when the parent first sees the child. A block that attaches
        // the view elsewhere makes the addView below throw, because a view may have only one
        // parent.
        with(baseTextView) { block() }
        // The labelled receiver is needed because inside apply a bare this is the new text view,
        // not the container.
        this@subTypography1.addView(baseTextView)
    }
    return baseTextView
}

/**
 * Same steps as subTypography1, with SubTypography10 as the constructed class. SubTypography10
 * must extend BaseTextView, or the return statement would not compile.
 */
fun ViewGroup.subTypography10(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography10::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        // addView without an index appends, so successive calls stack children in call order. For
        // example, subTypography10 and then typography1 on a container with n children puts them
        // at indexes n and n+1.
        this@subTypography10.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.subTypography11(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    // newInstance runs on every call, so each call yields a separate SubTypography11, and two
    // calls add two distinct children.
    val baseTextView = SubTypography11::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        // The block's receiver is the new view itself, so its members are used unqualified inside
        // the block.
        with(baseTextView) { block() }
        this@subTypography11.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.subTypography12(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    // The constructor is not cached; getDeclaredConstructor looks it up again each time this
    // function runs.
    val baseTextView = SubTypography12::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        this@subTypography12.addView(baseTextView)
    }
    // The returned reference is the child now held by this container, so moving it elsewhere means
    // removing it from this container first.
    return baseTextView
}

fun ViewGroup.subTypography2(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography2::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        // Inside apply the bare layoutParams is the new view's property, so the container's own
        // params are left untouched.
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        this@subTypography2.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.subTypography3(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography3::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        // If block throws, the exception escapes before this line, and no half-configured
        // SubTypography3 is added to the container.
        this@subTypography3.addView(baseTextView)
    }
    return baseTextView
}

/**
 * Any ViewGroup.LayoutParams subtype is accepted. When the params do not suit this container,
 * ViewGroup.addView replaces them through the container's generateLayoutParams.
 */
fun ViewGroup.subTypography4(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography4::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        // Attributes the block sets override what the SubTypography4 constructor established,
        // because the constructor ran first.
        with(baseTextView) { block() }
        this@subTypography4.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.subTypography5(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    // getDeclaredConstructor also finds non-public constructors, but newInstance on an
    // inaccessible one throws IllegalAccessException, so SubTypography5 needs a reachable Context
    // constructor.
    val baseTextView = SubTypography5::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        this@subTypography5.addView(baseTextView)
    }
    // Returned after attachment, so the caller gets a view whose parent is already this container.
    return baseTextView
}

fun ViewGroup.subTypography6(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography6::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        // Unlike the flow variants further down, no id is assigned here; the view keeps whatever
        // id its constructor or the block gives it.
        with(baseTextView) { block() }
        this@subTypography6.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.subTypography7(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography7::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        // The child joins the container only after block has finished, so layout requests made
        // inside the block happen before the view has a parent.
        this@subTypography7.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.subTypography8(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography8::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        // The block must not call this function again on the same view; doing so adds a second,
        // separate SubTypography8 rather than reconfiguring this one.
        with(baseTextView) { block() }
        this@subTypography8.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.subTypography9(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    // Uses this.context of the container, so a container inflated with a themed context passes
    // that theme on to the SubTypography9.
    val baseTextView = SubTypography9::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        this@subTypography9.addView(baseTextView)
    }
    return baseTextView
}

/**
 * Typography1 counterpart of the functions above; only the constructed class differs, and the call
 * order and return value are the same.
 */
fun ViewGroup.typography1(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography1::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        this@typography1.addView(baseTextView)
    }
    // The static type is BaseTextView, so members specific to Typography1 need a cast on the
    // result.
    return baseTextView
}

fun ViewGroup.typography2(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography2::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        // When params were passed, the block sees them already applied and may replace them before
        // the view is attached.
        with(baseTextView) { block() }
        this@typography2.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.typography3(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography3::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        // The child is added at the end of the list, so it is drawn above earlier siblings where
        // they overlap, unless the container orders drawing differently.
        this@typography3.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.typography4(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography4::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        // An empty block is allowed; the Typography4 is then added with only its constructor
        // defaults and any params passed.
        with(baseTextView) { block() }
        this@typography4.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.typography5(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    // Construction failures surface here as reflection exceptions, before anything is added to the
    // container.
    val baseTextView = Typography5::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        this@typography5.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.typography6(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    // A Typography6 built here is independent of any instance inflated from XML; it gets only the
    // constructor that takes a single Context.
    val baseTextView = Typography6::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        this@typography6.addView(baseTextView)
    }
    return baseTextView
}

fun ViewGroup.typography7(
    params: ViewGroup.LayoutParams? = null, block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography7::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        // Last statement inside apply; the returned view is already attached when the function
        // returns.
        this@typography7.addView(baseTextView)
    }
    return baseTextView
}

/**
 * Flow counterpart of subTypography1. The view lands in the ConstraintLayout that holds this flow
 * rather than being appended to the flow, and it always carries an id. The id default calls
 * View.generateViewId() on each call that omits it, which gives a fresh value that does not clash
 * with resource ids.
 */
fun TDSFlow.subTypography1(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography1::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        // Set before block, so the block can read the id, for example to build constraints. If the
        // block assigns a different id, that later value is the one the layout and flow receive.
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        // The view goes into the flow's parent layout and is then referenced by the flow
        (this@subTypography1.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            // The label selects the flow, because inside apply a bare this is the text view; let
            // does not change the receiver.
            this@subTypography1.addView(baseTextView)
        }
    }
    // When the flow has no parent or its parent is not a ConstraintLayout, the safe cast yields
    // null, the attachment block is skipped, and a configured view with no parent is returned for
    // the caller to place.
    return baseTextView
}

/**
 * SubTypography10 variant for a flow. An explicit id is used as given, even one that another child
 * of the layout already has.
 */
fun TDSFlow.subTypography10(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography10::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@subTypography10.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography10.addView(baseTextView)
        }
    }
    // The view is returned whether or not the parent cast succeeded, so a non-null result does not
    // show that it was attached.
    return baseTextView
}

fun TDSFlow.subTypography11(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    // Built with the flow's context; the parent layout is looked up only after the view is
    // configured.
    val baseTextView = SubTypography11::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        // Params are set before the view reaches the ConstraintLayout, so
        // ConstraintLayout.LayoutParams passed here keep their constraints. Other types are
        // converted by the layout when it adds the view.
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@subTypography11.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography11.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography12(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography12::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        // The id is assigned ahead of both addView calls, so the layout and the flow get the
        // SubTypography12 with its final id unless block changes it.
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@subTypography12.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography12.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography2(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography2::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        // Block runs before the parent check, so its configuration happens even when the view ends
        // up unattached.
        with(baseTextView) { block() }
        (this@subTypography2.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography2.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography3(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography3::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        // With the default argument, two calls give two different ids, so repeated calls never
        // collide with each other.
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@subTypography3.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography3.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography4(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography4::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        // The flow itself is never the view's direct parent in this path; only the enclosing
        // ConstraintLayout is passed to ViewGroup.addView.
        with(baseTextView) { block() }
        (this@subTypography4.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography4.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography5(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography5::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        // With params null, ConstraintLayout supplies its default params when the view is added.
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@subTypography5.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography5.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography6(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography6::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        // The flow is looked up through its own parent, so it must already be attached to the
        // layout before this function is called; otherwise nothing is added.
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@subTypography6.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography6.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography7(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography7::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@subTypography7.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            // Called only inside let, so the flow is handed the SubTypography7 only after the
            // layout has accepted it.
            this@subTypography7.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography8(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = SubTypography8::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        // The block may set constraints or sizes, but once the view is handed to the flow, the
        // flow decides where it goes.
        with(baseTextView) { block() }
        (this@subTypography8.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography8.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.subTypography9(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    // Reflective construction of SubTypography9 happens before the id is set, so the constructor
    // always sees the view's initial id.
    val baseTextView = SubTypography9::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@subTypography9.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@subTypography9.addView(baseTextView)
        }
    }
    return baseTextView
}

/**
 * Typography1 variant for a flow; the id handling, order of attachment and the unattached case are
 * the same as in the sub-typography flow functions.
 */
fun TDSFlow.typography1(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography1::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@typography1.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@typography1.addView(baseTextView)
        }
    }
    // Callers that rely on the view being laid out should check its parent, because an unattached
    // Typography1 is still returned.
    return baseTextView
}

fun TDSFlow.typography2(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography2::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        // Settings made here apply before either container sees the view, so no re-layout is
        // needed for them.
        with(baseTextView) { block() }
        (this@typography2.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@typography2.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.typography3(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography3::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        // Passing params of a type ConstraintLayout does not accept leaves the conversion to
        // ConstraintLayout during addView.
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@typography3.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@typography3.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.typography4(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography4::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        // A block that adds the view to another parent makes layout.addView below throw, since a
        // view may have only one parent.
        with(baseTextView) { block() }
        (this@typography4.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@typography4.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.typography5(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography5::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        // An explicit id equal to one already in the layout is not checked here, and id-based
        // lookups then see two matching views.
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@typography5.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@typography5.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.typography6(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography6::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        // The id assignment has to come before the block and both addView calls for the block and
        // both containers to see the same value.
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@typography6.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            this@typography6.addView(baseTextView)
        }
    }
    return baseTextView
}

fun TDSFlow.typography7(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    val baseTextView = Typography7::class.java.getDeclaredConstructor(Context::class.java).newInstance(this.context)
    baseTextView.apply {
        this.id = id
        if(params != null) layoutParams = params
        with(baseTextView) { block() }
        (this@typography7.parent as? ConstraintLayout)?.let { layout ->
            layout.addView(baseTextView)
            // This step is skipped together with the layout step when the parent cast fails, so
            // the flow never holds a view that is missing from the layout.
            this@typography7.addView(baseTextView)
        }
    }
    return baseTextView
}
