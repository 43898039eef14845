/*
 * Extension builders that turn post-style markup (headings, paragraphs, list items and a bulleted
 * row) into views and attach them to a receiver. Each builder creates the view and applies any
 * optional layout params. It then runs the caller's block before attaching, so the block works on
 * a view that is not yet attached. The TDSFlow variants also assign an id and hand the view to
 * both flowParent and the flow, and they do neither when flowParent is null.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.dp
import im.toss.uikit.font.TDSFont
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.post.Heading1
import im.toss.uikit.widget.textView.post.Heading2
import im.toss.uikit.widget.textView.post.Heading3
import im.toss.uikit.widget.textView.post.Heading4
import im.toss.uikit.widget.textView.post.ListItem
import im.toss.uikit.widget.textView.post.Paragraph

/**
 * Builds one bulleted row: a padded ConstraintLayout holding a bullet text view and the view
 * returned by block, then attaches the row to the receiver and returns it. block receives the row
 * itself and must return a view whose layoutParams are already ConstraintLayout.LayoutParams,
 * since they are cast and edited in place; the returned view is not added to the row here.
 */
inline fun ViewGroup.dynamicUlItem(block: (ViewGroup) -> View): ConstraintLayout {
    return ConstraintLayout(this.context)
        .also { root ->
            root.setPadding(24F.dp, root.paddingTop, 24F.dp, root.paddingBottom)

            SubTypography10(root.context)
                .apply {
                    // A generated id is needed because the content view's constraints refer to the
                    // bullet by id.
                    id = View.generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply {
                            // The MATCH_PARENT size passed to the constructor is replaced here, so
                            // the bullet only takes the width of its text.
                            width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    setFont(TDSFont.BOLD)
                    setTextColor(Palette.getColor(R.color.adaptiveGrey_500, resources))
                    text = " • "
                }
                .let { baseTextView ->
                    root.addViewCompat(baseTextView)

                    block(root).apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                // MATCH_CONSTRAINT makes the content fill the space from the
                                // bullet's right edge, plus the 8dp margin, to the row's right
                                // edge, with its top lined up with the bullet's top.
                                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                topToTop = baseTextView.id
                                leftToRight = baseTextView.id
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                leftMargin = 8F.dp
                            }
                    }
                }
        }
        .also {
            // The row is attached only after both children are set up.
            addViewCompat(it)
        }
}
/**
 * `<h1/>`
 * */
fun ViewGroup.heading1(
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    // params is applied before block, so layout settings made inside block win; a null params
    // leaves the view's existing layout params untouched.
    return Heading1(context).apply {
        params?.let { this.layoutParams = it }
        block()
    }.also { addViewCompat(it) }
}
/**
 * `<h2/>`
 * */
fun ViewGroup.heading2(
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    return Heading2(context).apply {
        params?.let { this.layoutParams = it }
        block()
    }.also { addViewCompat(it) }
}
/**
 * `<h3/>`
 * */
fun ViewGroup.heading3(
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    return Heading3(context).apply {
        params?.let { this.layoutParams = it }
        block()
    }.also { addViewCompat(it) }
}
/**
 * `<h4/>`
 * */
fun ViewGroup.heading4(
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    return Heading4(context).apply {
        params?.let { this.layoutParams = it }
        block()
    }.also { addViewCompat(it) }
}
/**
 * `<li/>`
 * */
fun ViewGroup.li(
    block: ListItem.() -> Unit
): ListItem {
    // Unlike the other ViewGroup builders, this one takes no params argument.
    return ListItem(context).apply { block() }.also { addViewCompat(it) }
}
/**
 * `<li/>`
 * */
fun TDSFlow.li(
    id: Int = View.generateViewId(),
    block: ListItem.() -> Unit
): ListItem {
    return ListItem(context).apply {
        // The id is set before block runs; by default each call gets a fresh generated id.
        this.id = id
        block()
    }.also { v ->
        flowParent?.let {
            // Both calls run only when flowParent is non-null; otherwise the ListItem is built and
            // returned but attached to neither.
            it.addViewCompat(v)
            addView(v)
        }
    }
}
/**
 * `<p/>`
 * */
fun ViewGroup.paragraph(
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    return Paragraph(context).apply {
        params?.let { this.layoutParams = it }
        block()
    }.also { addViewCompat(it) }
}
/**
 * `<h1/>`
 * */
fun TDSFlow.heading1(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    // Same order as TDSFlow.li, with the optional params applied after the id and before block.
    return Heading1(context).apply {
        this.id = id
        params?.let { this.layoutParams = it }
        block()
    }.also { bv ->
        flowParent?.let {
            it.addViewCompat(bv)
            addView(bv)
        }
    }
}
/**
 * `<h2/>`
 * */
fun TDSFlow.heading2(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    return Heading2(context).apply {
        this.id = id
        params?.let { this.layoutParams = it }
        block()
    }.also { bv ->
        flowParent?.let {
            it.addViewCompat(bv)
            addView(bv)
        }
    }
}
/**
 * `<h3/>`
 * */
fun TDSFlow.heading3(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    return Heading3(context).apply {
        this.id = id
        params?.let { this.layoutParams = it }
        block()
    }.also { bv ->
        flowParent?.let {
            it.addViewCompat(bv)
            addView(bv)
        }
    }
}
/**
 * `<h4/>`
 * */
fun TDSFlow.heading4(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    return Heading4(context).apply {
        this.id = id
        params?.let { this.layoutParams = it }
        block()
    }.also { bv ->
        flowParent?.let {
            it.addViewCompat(bv)
            addView(bv)
        }
    }
}
/**
 * `<p/>`
 * */
fun TDSFlow.paragraph(
    id: Int = View.generateViewId(),
    params: ViewGroup.LayoutParams? = null,
    block: BaseTextView.() -> Unit
): BaseTextView {
    return Paragraph(context).apply {
        this.id = id
        params?.let { this.layoutParams = it }
        block()
    }.also { bv ->
        flowParent?.let {
            it.addViewCompat(bv)
            addView(bv)
        }
    }
}
