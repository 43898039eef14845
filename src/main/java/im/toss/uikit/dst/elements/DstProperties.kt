/*
 * Base type whose convert builds a view of type T for a parent ViewGroup.
 */
package im.toss.uikit.dst.elements

import android.view.View
import android.view.ViewGroup

internal abstract class DstProperties<T : View> {

    abstract fun convert(parent: ViewGroup): T
}
