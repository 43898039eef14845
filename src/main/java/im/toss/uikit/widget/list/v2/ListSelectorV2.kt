/*
 * A list selector row that inflates its own layout holding a title, a border line and an overlay,
 * and configures them from XML attributes or from the public setters. The constructor assigns a
 * fallback id and layout params, inflates the children, and then reads the styled attributes
 * through the same setters that code can call later. Each child is looked up by id on every access
 * through the getters at the end, so the setters only work once inflation has run.
 */
package im.toss.uikit.widget.list.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import im.toss.uikit.CommonUtils
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.widget.textView.BaseTextView

/**
 * @brief 제목, 구분선, 비활성 오버레이를 가지는 리스트 셀렉터
 */
class ListSelectorV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation must come before attribute parsing, because each setter reaches a child through
     * findViewById.
     */
    init {
        // 아이디가 없다면 강제로 정의해준다.
        if (this.id == View.NO_ID) {
            this.id = R.id.list_selector_v2
        }

        // Layoutparams 를 정의해줘야 한다.
        if (this.layoutParams == null) {
            // Default params are full width and wrap content height; a caller-supplied
            // layoutParams is kept as is.
            this.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            )
        }

        // 뷰 인플레이트
        LayoutInflater.from(context).inflate(R.layout.list_selector_v2, this, true)

        // Only the attributes actually present are visited, so setters for absent attributes are
        // never called and the inflated defaults remain.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs,
                    R.styleable.ListSelectorV2,
                    0, 0)
            val attrCount = typedArray.indexCount

            for (i in 0 until attrCount) {
                val attr = typedArray.getIndex(i)
                when (attr) {
                    R.styleable.ListSelectorV2_title -> {
                        setTitle(typedArray.getString(attr))
                    }
                    R.styleable.ListSelectorV2_border -> {
                        setBorder(typedArray.getBoolean(attr, false))
                    }
                    R.styleable.ListSelectorV2_borderType -> {
                        // The integer attribute is used as an index into the enum values, so the
                        // attribute order must match the enum declaration order; a value outside
                        // that range throws.
                        setBorderType(BorderType.values()[typedArray.getInt(attr, 0)])
                    }
                    R.styleable.ListSelectorV2_disabledType -> {
                        setDisabledType(DisabledType.values()[typedArray.getInt(attr, 0)])
                    }
                }
            }
            // The typed array is recycled once every attribute has been read.
            typedArray.recycle()
        }
    }

    fun setTitle(text: String?) {
        this.title.text = text
    }

    fun setBorder(visible: Boolean) {
        this.border.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only LEFT24 and FULL change the border's left margin, to 24 dp and 0 dp.
     */
    fun setBorderType(borderType: BorderType) {
        if (borderType == BorderType.LEFT24) {
            val layoutParams = this.border.layoutParams as MarginLayoutParams
            layoutParams.leftMargin = CommonUtils.convertDipToPx(24f, context)
        } else if (borderType == BorderType.FULL) {
            val layoutParams = this.border.layoutParams as MarginLayoutParams
            layoutParams.leftMargin = CommonUtils.convertDipToPx(0f, context)
        }
    }

    fun setDisabledType(disabledType: DisabledType) {
        when (disabledType) {
            DisabledType.TYPE1 -> {
                overlayView.setBackgroundResource(R.drawable.list_row_v2_disabled_type1_bg)
            }
            DisabledType.TYPE2 -> {
                overlayView.setBackgroundResource(R.drawable.list_row_v2_disabled_type2_bg)
            }
            DisabledType.NONE -> {
                overlayView.setBackgroundColor(Palette.transparent)
            }
        }
    }

    /**
     * The non-null assertion throws if the inflated layout has no view with this id.
     */
    val border: View
        get() {
            return findViewById<View>(R.id.border)!!
        }

    val overlayView: View
        get() {
            return findViewById<View>(R.id.overlay)!!
        }

    val title: BaseTextView
        get() {
            return findViewById<BaseTextView>(R.id.title)!!
        }
}
