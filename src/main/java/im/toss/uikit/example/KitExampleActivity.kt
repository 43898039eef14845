package im.toss.uikit.example

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import im.toss.uikit.R
import im.toss.uikit.base.BaseBottomSheetDialog
import im.toss.uikit.chart.ChartData
import im.toss.uikit.chart.PieChart
import im.toss.uikit.color.Palette
import im.toss.uikit.dsl.lparams
import im.toss.uikit.dsl.onClick
import im.toss.uikit.widget.TDSScrollView
import im.toss.uikit.widget.buttons.Button
import im.toss.uikit.widget.list.ListRow01
import im.toss.uikit.widget.textField.TextField
import im.toss.uikit.widget.textView.Typography5
import im.toss.uikit.widget.textView.top.Top02

/** The UI kit's example: one screen built from the kit's views; its button opens a bottom sheet. */
class KitExampleActivity : AppCompatActivity() {

    class Spending(override val chartTitle: String, override val chartValue: Float, private val color: Int) : ChartData {
        override fun getChartColor(context: Context) = Palette.getColor(color, context.resources)
        override fun getTitleColor(context: Context) = Palette.getColor(R.color.grey_700, context.resources)
        override fun getValueColor(context: Context) = Palette.getColor(R.color.grey_900, context.resources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_UIKit)
        super.onCreate(savedInstanceState)
        val screen = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        screen.addView(Top02(this).apply { text = "This month's spending" })
        listOf("Groceries" to "120,000", "Transport" to "45,000").forEach { (name, amount) ->
            screen.addView(ListRow01(this).apply { // the row's setters are its attributes' (protected): set its texts and show them
                title?.apply { text = name; visibility = View.VISIBLE }
                value?.apply { text = amount; visibility = View.VISIBLE }
            })
        }
        val memo = TextField(this).apply { label.text = "Memo"; editTextView.hint = "What was it for?" }
        screen.addView(memo)
        screen.addView(PieChart(this).apply {
            setChartDataList(arrayListOf(Spending("Groceries", 120f, R.color.blue_500), Spending("Transport", 45f, R.color.red_500)))
            lparams<LinearLayout.LayoutParams> { height = 600 }
        })
        screen.addView(Button(this).apply {
            text = "Show details"
            onClick {
                BaseBottomSheetDialog(context).apply {
                    setContentView(Typography5(context).apply { text = "Memo: ${memo.editTextView.text}" })
                    show()
                }
            }
        })
        setContentView(TDSScrollView(this).apply { addView(screen) })
    }
}
