/*
 * Builds spanned text from an ordered list of TdsSpanType items (plain text, tappable links, local
 * drawable icons and remote icons) and draws its own underlines under link ranges.
 * setTextWithAsset runs one coroutine on the main dispatcher that appends every item to a single
 * SpannableStringBuilder, loads remote bitmaps on the IO dispatcher and sets the text once at the
 * end. assetJob holds that coroutine, so a new call cancels a build that is still running. On each
 * draw, every TdsURLSpan in the current text gets one line per laid-out line it spans, with
 * thickness and offset chosen from text size and font weight by getUnderLineAttrs.
 */
package im.toss.uikit.widget.textView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.squareup.picasso.Picasso
import im.toss.uikit.CommonUtils
import im.toss.uikit.extensions.getBitmapDrawable
import im.toss.uikit.extensions.getIconWidthHeight
import im.toss.uikit.font.TDSFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.textScale

class TdsSpanTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
    /**
     * Shared by every underline; its color and stroke width are overwritten for each span just
     * before drawing.
     */
    private val mUnderLinePaint: Paint = Paint().also {
        it.style = Paint.Style.STROKE
    }

    private var assetJob: Job? = null
    
    override fun onDraw(canvas: Canvas) {
        // Underlines are drawn after the text so they sit on top of the glyphs.
        super.onDraw(canvas)
        canvas.save()
        // Layout coordinates start at the text area, so shifting by the total padding lines the
        // strokes up with the glyphs; save/restore keeps this shift out of later drawing.
        canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
        drawUnderLine(canvas)
        canvas.restore()
    }


    /**
     * TdsURLSpan 구간마다 줄 단위로 밑줄을 그림.
     */
    private fun drawUnderLine(canvas: Canvas?) {

        val text = text as? Spanned
        if (text != null) {
            val linkSpans = text.getSpans(
                0, text.length, TdsURLSpan::class.java
            )

            linkSpans?.forEach { span ->
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)

                val startLine = layout.getLineForOffset(spanStart)
                val lastLine = layout.getLineForOffset(spanEnd - 1) // span 도중 글자 넘어가서 spanEnd 이상의 line으로 오버슈팅되는경우 -1 해줌.

                val (underLineThicknessPx, underLineOffsetPx) = span.linkSpan.getUnderLineAttrs()
                for (line in startLine..lastLine) {

                    val lineStartOffset = layout.getLineStart(line)
                    val lineEndOffset = layout.getLineEnd(line)

                    val linkStartOffset =
                        if (line == startLine) spanStart.coerceAtLeast(lineStartOffset) else lineStartOffset
                    val linkEndOffset = spanEnd.coerceAtMost(lineEndOffset)
                    val startX = layout.getPrimaryHorizontal(linkStartOffset)
                    // When the segment runs to the line end, the line's right edge is used instead
                    // of the offset's horizontal position.
                    val endX =
                        if (linkEndOffset == lineEndOffset) layout.getLineRight(line) else layout.getPrimaryHorizontal(
                            linkEndOffset
                        )

                    // The stroke is centered on this y, so adding the full thickness keeps the
                    // whole stroke below the baseline, plus any extra offset.
                    val linkBaseline: Float =
                        layout.getLineBaseline(line) + underLineOffsetPx + (underLineThicknessPx)

                    canvas?.apply {
                        mUnderLinePaint.apply {
                            // The color is resolved per span, so links with different color
                            // resources get different underline colors.
                            color = ContextCompat.getColor(context, span.linkSpan.textColorResId)
                            strokeWidth = underLineThicknessPx
                        }

                        drawLine(
                            startX,
                            linkBaseline,
                            endX,
                            linkBaseline,
                            mUnderLinePaint
                        )
                    }
                }
            }
        }
    }

    fun setTextWithAsset(vararg items: TdsSpanType) {
        assetJob?.cancel()
        // Runs on the main thread so the view is updated safely; it suspends only while a remote
        // icon loads.
        assetJob = CoroutineScope(Dispatchers.Main).launch {
            val spannableBuilder = SpannableStringBuilder()
            // A spec of 0 is UNSPECIFIED mode with size 0, so this measures the view with no size
            // limit before any icon is sized.
            measure(0, 0)
            items.forEach { spanType ->
                when (spanType) {
                    is TdsSpanType.Link -> {
                        setLinkSpan(spannableBuilder, spanType)
                        // Set only when a link is present, so link spans respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                    is TdsSpanType.RemoteIcon -> {
                        // If this job is cancelled during the load, withContext throws on resume,
                        // so this build never reaches setText.
                        val bitmap = getRemoteIcon(spanType.url)
                        setIconSpan(spannableBuilder, bitmap, spanType.matchHeight)
                    }
                    is TdsSpanType.DrawableIcon -> {
                        val icon = ContextCompat.getDrawable(context, spanType.resId)
                        // If the drawable is missing or has no usable size, the item's toString()
                        // is appended instead of an icon.
                        icon?.toIconBitmap()?.run {
                            setIconSpan(spannableBuilder, this, spanType.matchHeight)
                        } ?: spannableBuilder.append(spanType.toString())
                    }
                    is TdsSpanType.Text -> spannableBuilder.append(spanType.text)
                }
            }
            // Text is set once, after all items are appended, so a partly built result is never
            // shown.
            setText(spannableBuilder, BufferType.SPANNABLE)
        }
    }

    /**
     * IMAGE
     */
    private fun setIconSpan(
        spannableStringBuilder: SpannableStringBuilder,
        bitmap: Bitmap,
        matchHeight: Boolean
    ) {
        val (width, height) = getIconWidthHeight(bitmap, matchHeight)
        val iconDrawable = getBitmapDrawable(bitmap, width.toInt(), height.toInt())
        iconDrawable.setBounds(
            0,
            0, width.toInt(), height.toInt()
        )
        // A single space acts as the placeholder that the ImageSpan draws over. For example, "ab"
        // becomes "ab " and the span covers 2..3.
        spannableStringBuilder.append(" ")
        spannableStringBuilder.setSpan(
            ImageSpan(iconDrawable),
            spannableStringBuilder.lastIndex,
            spannableStringBuilder.lastIndex + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

     private fun setLinkSpan(
        spannableStringBuilder: SpannableStringBuilder,
        spanTypeLink:TdsSpanType.Link
    ) {
        val text = spanTypeLink.text.toString()
        spannableStringBuilder.append(text)
        // The start is the first index of the appended text. For "Hi " followed by "link", the
        // length is 7, the start is 6 − 3 = 3 and the end is 7.
        spannableStringBuilder.setSpan(
            TdsURLSpan(spanTypeLink),
            spannableStringBuilder.lastIndex - text.lastIndex,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 글자 크기와 굵은 폰트 여부에 따라 (밑줄 두께, 밑줄 간격)을 반환.
     */
    private fun TdsSpanType.Link.getUnderLineAttrs(): Pair<Float, Float> {

            // Both bold and semi-bold count as bold. In every size bucket, bold gets a thinner
            // underline.
            val boldFontResGroup = listOf(
                TDSFont.BOLD.resId,
                TDSFont.SEMI_BOLD.resId,
            )
            val isFontBoldTypeFace = boldFontResGroup.contains(fontResId)

            // The buckets below compare the text size after conversion from pixels. For example,
            // 20 regular falls in 19..22 and gives textScale(1.5) with no offset.
            val textSizeDp = CommonUtils.convertPxToSp(textSize)
            val isSmallSize =
                textSizeDp >= 0 && textSizeDp < 16
            if (isSmallSize) {
                return Pair(
                    textScale(if (isFontBoldTypeFace) 0.7F else 1F).toFloat(),
                    0f
                )
            }
            val isMediumSize = textSizeDp in 16..18
            if (isMediumSize) {
                return Pair(
                    textScale(if (isFontBoldTypeFace) 1F else 1.3f).toFloat(), 0f
                )
            }
            val isLargeSize = textSizeDp in 19..22

            if (isLargeSize) {
                return Pair(
                    textScale(if (isFontBoldTypeFace) 1.3f else 1.5f).toFloat(),
                    0f
                )
            }
            val isSmall2XSize = textSizeDp in 23..28
            if (isSmall2XSize) {
                return Pair(
                    textScale(if (isFontBoldTypeFace) 1.5f else 1.8f).toFloat(), 0f
                )
            }
            val isMedium2XSize = textSizeDp in 29..34
            if (isMedium2XSize) {

                return Pair(
                    textScale(if (isFontBoldTypeFace) 1.8f else 2.0f).toFloat(),
                    0f
                )
            }
            // A nonzero offset starts only from this bucket: 1.5 here and 2.2 for anything larger.
            val isLarge2XSize = textSizeDp in 35..40

            if (isLarge2XSize) {

                return Pair(
                    textScale(if (isFontBoldTypeFace) 2.0f else 2.3f).toFloat(),
                    textScale(1.5f).toFloat()
                )
            }

            // Every size the buckets above do not match falls through to here, including sizes
            // over 40.
            return Pair(
                textScale(if (isFontBoldTypeFace) 2.3f else 2.5f).toFloat(),
                textScale(2.2f).toFloat()
            )

    }

    /**
     * A BitmapDrawable hands back its own bitmap, and a drawable without a positive intrinsic size
     * returns null, because it cannot be rasterized at its intrinsic size.
     */
    private fun Drawable.toIconBitmap(): Bitmap? = when {
        this is BitmapDrawable -> bitmap
        intrinsicWidth <= 0 || intrinsicHeight <= 0 -> null
        else -> toBitmap()
    }

    /**
     * Picasso's get() blocks, so it runs on the IO dispatcher. A load failure is thrown out of the
     * coroutine and no text is set.
     */
    private suspend fun getRemoteIcon(url: String) =
        (withContext(Dispatchers.IO) { Picasso.get().load(url).get() })
}
