/*
 * Measures how much of a laid-out view tree is covered by design-system widgets, by screen area.
 * adoptionRate walks the tree depth-first from a root. Each visible, measured view is added to a
 * shared Params as either a component or a non-component, using its measuredWidth times
 * measuredHeight. Params sums both areas, keeps the screen rectangle and view of every
 * non-component, and rate() divides the two sums. Pass a fresh Params to each walk, because the
 * sums are never reset.
 */
package im.toss.uikit

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.ViewStubCompat
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import im.toss.uikit.chart.AbsChart
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.getCurrentView
import im.toss.uikit.widget.AmountTop
import im.toss.uikit.widget.AppBarLayout
import im.toss.uikit.widget.Balloon
import im.toss.uikit.widget.Banner
import im.toss.uikit.widget.CheckBox
import im.toss.uikit.widget.Chip
import im.toss.uikit.widget.CodeVerificationView
import im.toss.uikit.widget.EmptyView
import im.toss.uikit.widget.FilterBoxButton
import im.toss.uikit.widget.FixedBottomCTA
import im.toss.uikit.widget.FluidTab
import im.toss.uikit.widget.FluidTabLayout
import im.toss.uikit.widget.KeyboardBottomCTA
import im.toss.uikit.widget.PillarNavigationBar
import im.toss.uikit.widget.RadioTab
import im.toss.uikit.widget.TDSRoundTextView
import im.toss.uikit.widget.TabBar
import im.toss.uikit.widget.Toolbar
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.buttons.TextButton
import im.toss.uikit.widget.helper.TDSAdoptionWindow
import im.toss.uikit.widget.list.ListCell
import im.toss.uikit.widget.list.agreements.v3.AgreementRowChild
import im.toss.uikit.widget.list.agreements.v3.AgreementRowGroup
import im.toss.uikit.widget.list.v2.ListFooterV2
import im.toss.uikit.widget.list.v2.ListHeaderV2
import im.toss.uikit.widget.list.v2.ListNotificationRowV2
import im.toss.uikit.widget.list.v2.ListRowV2
import im.toss.uikit.widget.list.v2.ListSelectorV2
import im.toss.uikit.widget.table.TableRow
import im.toss.uikit.widget.textField.BaseEditText
import im.toss.uikit.widget.textField.NumberEditText
import im.toss.uikit.widget.textField.NumberFieldLine
import im.toss.uikit.widget.textField.SearchField
import im.toss.uikit.widget.textField.TextField
import im.toss.uikit.widget.textField.TextFieldLine
import im.toss.uikit.widget.textField.TextFieldLineLayout
import im.toss.uikit.widget.textField.TextFieldSpinner
import im.toss.uikit.widget.textField.TextValueLine
import im.toss.uikit.widget.textView.BaseTextView
import im.toss.uikit.widget.textView.InputAmountView
import im.toss.uikit.widget.textView.top.Top
import java.util.ArrayList

/**
 * The divider set reads UIKit.application's resources when this object is first used, so the
 * application must be set before the first call.
 */
object TDSAdoption {

    // Divider drawables that count as design-system components when used as a plain View's background
    private val dividerSet =
        hashSetOf(
            ResourcesCompat.getDrawable(UIKit.application.resources, im.toss.core.R.drawable.list_divider_thin, null)!!,
            ResourcesCompat.getDrawable(UIKit.application.resources, im.toss.core.R.drawable.list_divider_bottom, null)!!,
            ResourcesCompat.getDrawable(UIKit.application.resources, im.toss.core.R.drawable.list_divider_header, null)!!
        )

    fun adoptionRate(view: View, params: Params) {
        // Hidden, zero-area or fully transparent views add nothing, and neither do their children,
        // since the walk stops here.
        if (view.visibility != View.VISIBLE || view.measuredWidth * view.measuredHeight <= 0L || view.alpha <= 0) return

        // A view whose id matches the snackbar resource counts as one component, and its children
        // are not visited.
        if (view.id == im.toss.core.R.layout.snackbar) {
            params.addComponent(view)
            return
        }

        when {
            // Each listed widget counts as one component. Its children are never visited, so text
            // and images inside it are never counted as non-components.
            view is BaseTextView ||
                view is TDSRoundTextView ||
                view is BaseEditText ||
                view is NumberEditText ||
                view is NumberFieldLine ||
                view is SearchField ||
                view is InputAmountView ||
                view is TextField ||
                view is TextFieldLine ||
                view is TextFieldLineLayout ||
                view is TextFieldSpinner ||
                view is TextValueLine ||
                view is Chip ||
                view is AmountTop ||
                view is CheckBox ||
                view is Top ||
                view is Button ||
                view is TextButton ||
                view is FilterBoxButton ||
                view is AgreementRowGroup ||
                view is AgreementRowChild ||
                view is FixedBottomCTA ||
                view is KeyboardBottomCTA ||
                view is FluidTabLayout ||
                view is FluidTab ||
                view is RadioTab ||
                view is TabBar ||
                view is TableRow ||
                view is CodeVerificationView ||
                view is EmptyView ||
                view is AbsChart ||
                view is Balloon ||
                view is ListCell ||
                view is ListRowV2 ||
                view is ListHeaderV2 ||
                view is ListFooterV2 ||
                view is ListSelectorV2 ||
                view is ListNotificationRowV2 ||
                view is Banner -> params.addComponent(view)

            view is Toolbar || view is AppBarLayout || view is PillarNavigationBar -> {
                params.addComponent(view)
            }

            view is TDSAdoptionWindow -> {
                params.addComponent(view)
            }

            view is ViewGroup -> {
                when (view) {
                    is ViewPager -> {
                        // Only the page returned by getCurrentView is walked, and other pages add
                        // nothing. If it returns null, the pager adds nothing at all.
                        view.getCurrentView()?.let { adoptionRate(it, params) }
                    }
                    else -> {
                        // Spacers, constraint helpers and views of exactly class View are ignored.
                        // If everything else is a TextView or ImageView, the whole group becomes
                        // one non-component rectangle. For example, a layout holding a TextView,
                        // an ImageView and a Space becomes one rectangle instead of two. A group
                        // holding only ignored children also passes, because all() on an empty
                        // sequence is true.
                        if (view.childCount > 0) {
                            // A group made only of text and images (ignoring spacers, helpers and plain views) counts as one non-component
                            if (view.children
                                    .filterNot { it is Space || it is ConstraintHelper || it.javaClass == View::class.java }
                                    .all { it is TextView || it is ImageView }
                            ) {
                                params.addNonComponent(view)
                                return
                            }

                            // Otherwise the group's own area is not added. Only its visited
                            // children contribute, so gaps between them count toward neither
                            // total.
                            for (i in 0 until view.childCount) {
                                val childView = view.getChildAt(i)
                                adoptionRate(childView, params)
                            }
                        } else if (view !is RecyclerView) {
                            // A childless group counts as a non-component, except an empty
                            // RecyclerView, which adds nothing.
                            params.addNonComponent(view)
                        }
                    }
                }
            }

            // This branch must stay above the TextView branch, since EditText is a TextView. It
            // keeps an empty EditText showing a hint counted as a non-component, where the next
            // branch would skip it.
            view is EditText -> {
                params.addNonComponent(view)
            }

            view is TextView -> {
                // A TextView with no text but a non-empty hint adds nothing. For example, text ""
                // with hint "Name" returns here.
                if (view.length() <= 0 && (view.hint?.isNotEmpty() == true)) return
                params.addNonComponent(view)
            }

            // Images and view stubs count toward neither total, so they do not lower the rate.
            view is ImageView || view is ViewStub || view is ViewStubCompat -> {}

            // Only views of exactly class View reach this branch. Subclasses not matched above
            // fall to the final else.
            view.javaClass == View::class.java -> {

                when (val background = view.background) {
                    is ColorDrawable -> {
                        // A solid background counts as a component only if Palette.containsColor
                        // accepts its color.
                        if (Palette.containsColor(background.color)) {
                            params.addComponent(view)
                        } else {
                            params.addNonComponent(view)
                        }
                    }
                    null -> {
                        params.addNonComponent(view)
                    }
                    else -> {
                        // Drawables inflated from the same resource normally share a
                        // ConstantState, so matching one of the dividers' states marks the view as
                        // a divider. A background with no ConstantState is always a non-component.
                        if (background.constantState != null && dividerSet.any { it.constantState == background.constantState }) {
                            params.addComponent(view)
                        } else {
                            params.addNonComponent(view)
                        }
                    }
                }
            }
            else -> params.addNonComponent(view)
        }
    }

    /**
     * Mutable accumulator filled by adoptionRate. Areas are in pixels, taken from measured sizes.
     */
    class Params {
        private var componentCount: Long = 0
        private var allCount: Long = 0

        /**
         * views and rects are filled together, so index i of each describes the same
         * non-component.
         */
        var views: ArrayList<View> = arrayListOf()
        var rects: ArrayList<Rect> = arrayListOf()

        fun addComponent(view: View) {
            componentCount += view.measuredWidth * view.measuredHeight
            // Component area is added to both sums, so with non-negative sizes componentCount
            // never exceeds allCount.
            allCount += view.measuredWidth * view.measuredHeight
        }

        fun addNonComponent(view: View) {
            allCount += view.measuredWidth * view.measuredHeight

            val locations = IntArray(2)
            // Screen coordinates, not parent-relative ones, so rectangles from different depths
            // share one coordinate space.
            view.getLocationOnScreen(locations)

            // Each rectangle is inset by half a dip on every side. For example, if this returns 1
            // px, a 100x40 view at (10,20) gives Rect(11,21,109,59).
            val offset = CommonUtils.convertDipToPx(0.5f)

            rects.add(
                Rect(
                    locations[0] + offset,
                    locations[1] + offset,
                    locations[0] + view.measuredWidth - offset,
                    locations[1] + view.measuredHeight - offset
                )
            )

            views.add(view)
        }

        fun rate(): Float {
            // For example, 3000 of 12000 px gives 0.25. If nothing was counted, 0 divided by 0.0
            // gives NaN.
            return (componentCount / allCount.toDouble()).toFloat()
        }

        /**
         * Debug text with both sums and the ratio. The ratio is also NaN when allCount is 0.
         */
        override fun toString(): String {
            return "componentCount=$componentCount\n" +
                "allCount=$allCount\n" +
                "adoptionRate=${componentCount.toFloat() / allCount})"
        }
    }
}
