/*
 * Builds one demo screen with the kit's view DSL: a header, two list rows, a memo text field, a
 * pie chart and a button, stacked in a vertical layout inside a scroll view. The button opens a
 * bottom sheet that reads the memo at click time, so it shows whatever the user has typed by then.
 */
package im.toss.uikit.example

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import im.toss.uikit.R
import im.toss.uikit.chart.ChartData
import im.toss.uikit.chart.PieChart
import im.toss.uikit.color.Palette
import im.toss.uikit.dsl.bottomSheet
import im.toss.uikit.dsl.bottomSheetHeader
import im.toss.uikit.dsl.button
import im.toss.uikit.dsl.listRow
import im.toss.uikit.dsl.lparams
import im.toss.uikit.dsl.onClick
import im.toss.uikit.dsl.scrollView
import im.toss.uikit.dsl.textField
import im.toss.uikit.dsl.top
import im.toss.uikit.dsl.typography2
import im.toss.uikit.dsl.typography5
import im.toss.uikit.dsl.verticalLayout
import im.toss.uikit.widget.list.v2.ListRowV2
import im.toss.uikit.widget.textField.TextField

/** The UI kit's example: one screen built with the kit's DSL; its button opens a bottom sheet. */
class KitExampleActivity : AppCompatActivity() {

    /**
     * Chart entry for the pie chart: each slice's colour comes from the resource passed in, while
     * its title and value use fixed grey shades.
     */
    class Spending(override val chartTitle: String, override val chartValue: Float, private val color: Int) : ChartData {
        override fun getChartColor(context: Context) = Palette.getColor(color, context.resources)
        override fun getTitleColor(context: Context) = Palette.getColor(R.color.grey_700, context.resources)
        override fun getValueColor(context: Context) = Palette.getColor(R.color.grey_900, context.resources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that every view built afterwards resolves the
        // kit's theme attributes.
        setTheme(R.style.Theme_UIKit)
        super.onCreate(savedInstanceState)
        // lateinit because the field is assigned inside the DSL block and read later by the click
        // handler. It is assigned while the layout is built, before the button exists.
        lateinit var memo: TextField
        setContentView(scrollView {
            verticalLayout {
                top {
                    typography2 { // placed inside the top's insets
                        text = "This month's spending"
                        // A width of 0 in ConstraintLayout means match constraints, so with left
                        // and right constraints the text spans the space between the top's
                        // spaceLeft and spaceRight.
                        lparams<ConstraintLayout.LayoutParams>(0, WRAP_CONTENT) {
                            topToBottom = R.id.spaceTop; leftToRight = R.id.spaceLeft; rightToLeft = R.id.spaceRight
                        }
                    }
                }
                // Each name–amount pair becomes one list row, with the name as the centre text and
                // the amount on the right.
                listOf("Groceries" to "120,000", "Transport" to "45,000").forEach { (name, amount) ->
                    listRow {
                        setCenterType(ListRowV2.CenterType.ROW1A); setCenterText1(name)
                        setRightType(ListRowV2.RightType.ROW1A); setRightText1(amount)
                    }
                }
                memo = textField { label.text = "Memo"; editTextView.hint = "What was it for?" }
                addView(PieChart(context).apply {
                    setChartDataList(arrayListOf(Spending("Groceries", 120f, R.color.blue_500), Spending("Transport", 45f, R.color.red_500)))
                    lparams<LinearLayout.LayoutParams> { height = 600 }
                })
                button {
                    text = "Show details"
                    onClick {
                        context.bottomSheet {
                            context.verticalLayout {
                                bottomSheetHeader { title = "Details" }
                                // The memo text is read when the sheet is built on each click, not
                                // when the screen was created.
                                typography5 { text = "Memo: ${memo.editTextView.text}" }
                            }
                        }.show()
                    }
                }
            }
        })
    }
}
