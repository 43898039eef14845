/*
 * Builds the big, medium and small agreement rows as DSL builders. Each builder creates the row
 * with the receiver's context, runs the caller's block on it, attaches it and returns it. The
 * ViewGroup variants attach through addViewCompat. The TDSFlow variants first assign an id, which
 * defaults to a freshly generated one, and then attach the row through the flow's parent.
 */
package im.toss.uikit.dsl

import android.view.View
import android.view.ViewGroup
import im.toss.uikit.widget.TDSFlow
import im.toss.uikit.widget.list.agreements.v3.AgreementRowBig
import im.toss.uikit.widget.list.agreements.v3.AgreementRowMedium
import im.toss.uikit.widget.list.agreements.v3.AgreementRowSmall

fun ViewGroup.agreementRowBig(block: AgreementRowBig.() -> Unit): AgreementRowBig {
    val view = AgreementRowBig(context).also(block)
    addViewCompat(view)
    return view
}

fun TDSFlow.agreementRowBig(
    id: Int = View.generateViewId(),
    block: AgreementRowBig.() -> Unit
): AgreementRowBig {
    val view = AgreementRowBig(context).also {
        it.id = id
        block(it)
    }
    // When flowParent is null, the row is configured and returned but added to nothing. Otherwise
    // it goes into the parent first and is then added to the flow itself.
    flowParent?.let {
        it.addViewCompat(view)
        addView(view)
    }
    return view
}

fun ViewGroup.agreementRowMedium(block: AgreementRowMedium.() -> Unit): AgreementRowMedium {
    val view = AgreementRowMedium(context).also(block)
    addViewCompat(view)
    return view
}

fun TDSFlow.agreementRowMedium(
    id: Int = View.generateViewId(),
    block: AgreementRowMedium.() -> Unit
): AgreementRowMedium {
    val view = AgreementRowMedium(context).also {
        it.id = id
        block(it)
    }
    flowParent?.let {
        it.addViewCompat(view)
        addView(view)
    }
    return view
}

fun ViewGroup.agreementRowSmall(block: AgreementRowSmall.() -> Unit): AgreementRowSmall {
    val view = AgreementRowSmall(context).also(block)
    addViewCompat(view)
    return view
}

fun TDSFlow.agreementRowSmall(
    id: Int = View.generateViewId(),
    block: AgreementRowSmall.() -> Unit
): AgreementRowSmall {
    val view = AgreementRowSmall(context).also{
        it.id = id
        block(it)
    }
    flowParent?.let {
        it.addViewCompat(view)
        addView(view)
    }
    return view
}
