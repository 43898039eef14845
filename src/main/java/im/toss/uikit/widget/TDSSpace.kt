/*
 * An invisible spacer that draws nothing and can size itself as a fraction of the values from
 * CommonUtils.getScreenWidth and getScreenHeight, using ratios read once from the widthRatio and
 * heightRatio attributes.
 */
package im.toss.uikit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import im.toss.uikit.CommonUtils
import im.toss.uikit.R

class TDSSpace @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // Turns VISIBLE into INVISIBLE so the space keeps its layout size without being shown;
        // GONE is left as it is.
        if (visibility == View.VISIBLE) {
            visibility = View.INVISIBLE
        }
    }
    private var mWidthRatio = 0f
    private var mHeightRatio = 0f

    init {
        attrs?.let {
            // With no attrs or a null context both ratios stay 0, so measuring falls back to the
            // parent's specs.
            val typedArray = context?.theme?.obtainStyledAttributes(attrs, R.styleable.TDSSpace, 0, 0)
            typedArray?.run {
                mWidthRatio = getFloat(R.styleable.TDSSpace_widthRatio, 0f)
                mHeightRatio = getFloat(R.styleable.TDSSpace_heightRatio, 0f)
                recycle()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        // Intentionally draws nothing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec

        // Only a positive ratio overrides the incoming spec: a screen width of 1080 with a ratio
        // of 0.5 gives exactly 540px, and toInt drops any fraction.
        if (mWidthRatio > 0) {
            val width = (CommonUtils.getScreenWidth(context) * mWidthRatio).toInt()
            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        }

        if (mHeightRatio > 0) {
            val height = (CommonUtils.getScreenHeight(context) * mHeightRatio).toInt()
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthSpec, heightSpec)

    }
}
