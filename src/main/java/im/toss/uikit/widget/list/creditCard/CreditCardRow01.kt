/*
 * Renders a credit-card list row on top of ListRow, with a badge, icon, rank number, title, value,
 * subvalue, description and three benefit title/value pairs, each pair held in a
 * CreditCardRow01Benefit child. The layoutId and padding overrides hand resource ids to ListRow.
 * initialize reads the six benefit texts from XML attributes and pushes them through the benefit
 * setters. Each setter looks its view up by id on every call, then sets its text, image or color.
 * Each text setter hides its view when the text ends up empty, so callers control visibility just
 * by passing text.
 */
package im.toss.uikit.widget.list.creditCard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import im.toss.uikit.R
import im.toss.uikit.color.Palette
import im.toss.uikit.extensions.loadSafely
import im.toss.uikit.widget.TDSBadge
import im.toss.uikit.widget.TDSImageView
import im.toss.uikit.widget.list.ListRow
import im.toss.uikit.widget.textView.SubTypography10
import im.toss.uikit.widget.textView.Typography7

class CreditCardRow01 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListRow(context, attributeSet, defStyleAttr) {

    /**
     * Resolved once per row from the palette; setRanking picks between this and rankGreyColor by
     * comparing the rank with RANK_HIGHLIGHT_THRESHOLD.
     */
    private val rankBlueColor = Palette.getColor(R.color.blue_700, context.resources)
    private val rankGreyColor = Palette.getColor(R.color.adaptiveGrey_600, context.resources)

    /**
     * The layout must contain every id the setters look up, because each lookup is used directly
     * as a non-null view.
     */
    override fun layoutId(): Int {
        return R.layout.credit_card_row_01
    }

    /**
     * Returns a dimen resource id, not a pixel value; the same holds for paddingRight.
     */
    override fun paddingLeft(): Int {
        return R.dimen.list_row_padding_left_0
    }

    override fun paddingRight(): Int {
        return R.dimen.list_row_padding_right_0
    }

    /**
     * Each benefit text starts empty, or as a placeholder in the layout editor. An attribute
     * replaces its default only when getText yields non-null text. The six setters run even
     * without an attributeSet, so benefits that get no text start hidden.
     */
    override fun initialize(context: Context, attributeSet: AttributeSet?) {
        super.initialize(context, attributeSet)

        var benefit1Title: CharSequence = ""
        var benefit1Value: CharSequence = ""
        var benefit2Title: CharSequence = ""
        var benefit2Value: CharSequence = ""
        var benefit3Title: CharSequence = ""
        var benefit3Value: CharSequence = ""

        // Placeholder texts for the layout editor preview
        if (isInEditMode) {
            benefit1Title = "BENEFIT1"
            benefit1Value = "BENEFIT1"
            benefit2Title = "BENEFIT2"
            benefit2Value = "BENEFIT2"
            benefit3Title = "BENEFIT3"
            benefit3Value = "BENEFIT3"
        }

        if (attributeSet != null) {
            // Both default-style arguments are 0, so values come only from the XML attributes and
            // the theme, with no default style applied.
            val attrs = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.CreditCardRow01,
                0,
                0
            )

            // indexCount counts only the attributes actually set, so the loop visits those instead
            // of walking the whole styleable.
            val attrsCount = attrs.indexCount

            for (i in 0 until attrsCount) {
                val attr = attrs.getIndex(i)
                when {
                    attr == R.styleable.CreditCardRow01_benefit1Title -> benefit1Title =
                            attrs.getText(attr) ?: benefit1Title
                    attr == R.styleable.CreditCardRow01_benefit1Value -> benefit1Value =
                            attrs.getText(attr) ?: benefit1Value
                    attr == R.styleable.CreditCardRow01_benefit2Title -> benefit2Title =
                            attrs.getText(attr) ?: benefit2Title
                    attr == R.styleable.CreditCardRow01_benefit2Value -> benefit2Value =
                            attrs.getText(attr) ?: benefit2Value
                    attr == R.styleable.CreditCardRow01_benefit3Title -> benefit3Title =
                            attrs.getText(attr) ?: benefit3Title
                    attr == R.styleable.CreditCardRow01_benefit3Value -> benefit3Value =
                            attrs.getText(attr) ?: benefit3Value
                }
            }
            // Releases the TypedArray, which must not be read after this point.
            attrs.recycle()
        }

        // Each value setter runs after its title setter, so the value text decides the benefit's
        // final visibility. For example, title "Cashback" with value "" ends GONE, and title ""
        // with value "1%" ends VISIBLE.
        setBenefit1Title(benefit1Title)
        setBenefit1Value(benefit1Value)
        setBenefit2Title(benefit2Title)
        setBenefit2Value(benefit2Value)
        setBenefit3Title(benefit3Title)
        setBenefit3Value(benefit3Value)
    }

    /**
     * Exposes the benefit view so callers can style its title or value directly; the lookup
     * repeats on each call, as it does for the other two benefits.
     */
    fun getBenefit1(): CreditCardRow01Benefit = findViewById(R.id.benefit1)

    fun getBenefit2(): CreditCardRow01Benefit = findViewById(R.id.benefit2)

    fun getBenefit3(): CreditCardRow01Benefit = findViewById(R.id.benefit3)

    /**
     * Shows the badge only when its text is non-empty: "" gives GONE and "NEW" gives VISIBLE.
     */
    override fun setBadge(sequence: CharSequence?) {
        findViewById<TDSBadge>(R.id.badge).text = sequence
        findViewById<TDSBadge>(R.id.badge).apply {
            if (length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    /**
     * Sets the whole benefit view's visibility from the title alone and overrides whatever
     * setBenefit1Value chose. The other five benefit setters work the same way, each checking only
     * the part it sets.
     */
    fun setBenefit1Title(sequence: CharSequence?) {
        findViewById<CreditCardRow01Benefit>(R.id.benefit1).setTitle(sequence)
        findViewById<CreditCardRow01Benefit>(R.id.benefit1).apply {
            if (getTitle().length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    fun setBenefit1Value(sequence: CharSequence?) {
        findViewById<CreditCardRow01Benefit>(R.id.benefit1).setValue(sequence)
        findViewById<CreditCardRow01Benefit>(R.id.benefit1).apply {
            if (getValue().length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    fun setBenefit2Title(sequence: CharSequence?) {
        findViewById<CreditCardRow01Benefit>(R.id.benefit2).setTitle(sequence)
        findViewById<CreditCardRow01Benefit>(R.id.benefit2).apply {
            if (getTitle().length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    fun setBenefit2Value(sequence: CharSequence?) {
        findViewById<CreditCardRow01Benefit>(R.id.benefit2).setValue(sequence)
        findViewById<CreditCardRow01Benefit>(R.id.benefit2).apply {
            if (getValue().length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    fun setBenefit3Title(sequence: CharSequence?) {
        findViewById<CreditCardRow01Benefit>(R.id.benefit3).setTitle(sequence)
        findViewById<CreditCardRow01Benefit>(R.id.benefit3).apply {
            if (getTitle().length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    fun setBenefit3Value(sequence: CharSequence?) {
        findViewById<CreditCardRow01Benefit>(R.id.benefit3).setValue(sequence)
        findViewById<CreditCardRow01Benefit>(R.id.benefit3).apply {
            if (getValue().length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    override fun setDescription(sequence: CharSequence?) {
        findViewById<Typography7>(R.id.description).text = sequence
        findViewById<Typography7>(R.id.description).apply {
            if (length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    /**
     * A null list is ignored and the current color stays; the Int overload below applies any
     * value, -1 included.
     */
    override fun setDescriptionColor(stateList: ColorStateList?) {
        if (stateList != null) {
            findViewById<Typography7>(R.id.description).setTextColor(stateList)
        }
    }

    override fun setDescriptionColor(color: Int) {
        findViewById<Typography7>(R.id.description).setTextColor(color)
    }

    /**
     * Resource id 0 hides the icon; any other id shows it.
     */
    override fun setIcon(icon: Int) {
        findViewById<TDSImageView>(R.id.icon).apply {
            setImageResource(icon)
            if (icon == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    /**
     * A null drawable clears and hides the icon.
     */
    override fun setIcon(icon: Drawable?) {
        findViewById<TDSImageView>(R.id.icon).apply {
            setImageDrawable(icon)
            if (icon == null) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    /**
     * Goes through the RequestCreator overload, so the icon becomes visible whatever the url.
     */
    override fun setIcon(url: String?) {
        setIcon(Picasso.get().loadSafely(url))
    }

    /**
     * Makes the icon visible unconditionally, whatever the request later yields.
     */
    fun setIcon(requestCreator: RequestCreator) {
        findViewById<TDSImageView>(R.id.icon).apply {
            setImage(requestCreator)
            visibility = View.VISIBLE
        }
    }

    // -1 means no tint
    override fun setIconColor(color: Int) {
        // -1 is 0xFFFFFFFF, opaque white, so that color cannot be used as a tint here; any other
        // value is applied as a color filter.
        if (color == -1)
            findViewById<TDSImageView>(R.id.icon).clearColorFilter()
        else
            findViewById<TDSImageView>(R.id.icon).setColorFilter(color)
    }

    /**
     * null hides the rank. Otherwise the number is shown, blue when at most
     * RANK_HIGHLIGHT_THRESHOLD and grey above it: 3 gives blue and 4 gives grey, and 0 and
     * negative numbers also get blue.
     */
    fun setRanking(ranking: Int?) {
        if (ranking == null) {
            findViewById<SubTypography10>(R.id.ranking).visibility = View.GONE
        } else {
            findViewById<SubTypography10>(R.id.ranking).visibility = View.VISIBLE
            findViewById<SubTypography10>(R.id.ranking).text = ranking.toString()
            findViewById<SubTypography10>(R.id.ranking).setTextColor(
                if (ranking <= RANK_HIGHLIGHT_THRESHOLD)
                    rankBlueColor
                else
                    rankGreyColor
            )
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so an empty subvalue keeps its space in the layout while
     * the other empty text views collapse.
     */
    override fun setSubvalue(sequence: CharSequence?) {
        findViewById<Typography7>(R.id.subvalue).text = sequence
        findViewById<Typography7>(R.id.subvalue).apply {
            if (length() == 0) visibility = View.INVISIBLE
            else visibility = View.VISIBLE
        }
    }

    override fun setSubvalueColor(stateList: ColorStateList?) {
        if (stateList != null) {
            findViewById<Typography7>(R.id.subvalue).setTextColor(stateList)
        }
    }

    /**
     * Unlike the other Int color setters, this one skips -1 and keeps the previous color, so
     * opaque white cannot be set through this overload.
     */
    override fun setSubvalueColor(color: Int) {
        if (color != -1)
            findViewById<Typography7>(R.id.subvalue).setTextColor(color)
    }

    override fun setTitle(sequence: CharSequence?) {
        findViewById<SubTypography10>(R.id.title).text = sequence
        findViewById<SubTypography10>(R.id.title).apply {
            if (length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    override fun setTitleColor(stateList: ColorStateList?) {
        if (stateList != null) {
            findViewById<SubTypography10>(R.id.title).setTextColor(stateList)
        }
    }

    /**
     * Any Int is applied, including -1.
     */
    override fun setTitleColor(color: Int) {
        findViewById<SubTypography10>(R.id.title).setTextColor(color)
    }

    override fun setValue(sequence: CharSequence?) {
        findViewById<Typography7>(R.id.value).text = sequence
        findViewById<Typography7>(R.id.value).apply {
            if (length() == 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    override fun setValueColor(stateList: ColorStateList?) {
        if (stateList != null) {
            findViewById<Typography7>(R.id.value).setTextColor(stateList)
        }
    }

    override fun setValueColor(color: Int) {
        findViewById<Typography7>(R.id.value).setTextColor(color)
    }

    companion object {
        /**
         * Ranks up to and including this value are drawn in rankBlueColor.
         */
        private const val RANK_HIGHLIGHT_THRESHOLD = 3
    }
}
