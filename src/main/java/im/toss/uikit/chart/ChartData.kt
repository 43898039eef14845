/*
 * A contract for one chart entry: a title, a numeric value, colours and optional pattern
 * drawables. It also supplies a default display string and the content equality that AbsChart uses
 * to skip unchanged updates.
 */
package im.toss.uikit.chart

import android.content.Context
import android.graphics.drawable.Drawable

interface ChartData {
    val chartTitle: String
    val chartValue: Float
    /**
     * Drops a trailing ".0". For example, 3.0 gives "3.0", whose lastIndex is 2, so substring(0,
     * 1) gives "3". A value of 2.5 stays "2.5".
     */
    val chartValueString: String
        get() {
            var stringValue = chartValue.toString()
            if (stringValue.endsWith(".0")) {
                stringValue = stringValue.substring(0, stringValue.lastIndex - 1)
            }
            return stringValue
        }
    fun getChartPattern(context: Context): Drawable? = null
    fun getChartPatternThumbnail(context: Context): Drawable? = null
    fun getChartColor(context: Context): Int
    fun getTitleColor(context: Context): Int
    fun getValueColor(context: Context): Int

    /**
     * The same reference is equal; otherwise title, value, pattern and all three colours must
     * match. Drawable does not override equals, so patterns match only when both calls return the
     * same instance or both return null.
     */
    fun chartDataEquals(context: Context, chartData: ChartData?): Boolean {
        return this == chartData || (
                chartTitle == chartData?.chartTitle &&
                chartData != null &&
                chartValue == chartData.chartValue &&
                getChartPattern(context) == chartData.getChartPattern(context) &&
                getChartColor(context) == chartData.getChartColor(context) &&
                getTitleColor(context) == chartData.getTitleColor(context) &&
                getValueColor(context) == chartData.getValueColor(context)
        )
    }
}
