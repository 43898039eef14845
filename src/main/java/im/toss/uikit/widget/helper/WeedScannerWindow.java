/*
 * Custom view that draws, over the screen, a small rounded green chip with a replacement string at
 * each point held in a WeedScanner.Params. drawWeedScannerParams stores the params and requests a
 * redraw. onDraw then walks the points in order and pairs each one by index with an entry in the
 * replacements list. clear stores null, so the next draw paints nothing.
 */
package im.toss.uikit.widget.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import im.toss.uikit.CommonUtils;
import im.toss.uikit.Dimens;
import im.toss.uikit.DefaultsMarker;
import im.toss.uikit.Fail;
import im.toss.uikit.WeedScanner;
import im.toss.uikit.color.Palette;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class WeedScannerWindow extends View {
    /**
     * Null means nothing is drawn; only drawWeedScannerParams and clear change it.
     */
    private WeedScanner.Params params;
    /**
     * Read once at construction, so the right-edge limit used in onDraw does not follow later
     * changes in screen width.
     */
    private final int screenWidth;
    private final int chipMargin;
    private final int chipOffset;
    private final int chipPadding;
    private final float chipRadius;
    private final RectF chipRect;
    private final Paint replacementPaint;
    private final Paint chipPaint;

    public WeedScannerWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.screenWidth = CommonUtils.INSTANCE.getScreenWidth(context);
        this.chipMargin = Dimens.dpToPx(8.0f, context);
        this.chipOffset = Dimens.dpToPx(6.0f, context);
        this.chipPadding = Dimens.dpToPx(4.0f, context);
        this.chipRadius = Dimens.dpToPx(4.0f, context);
        this.chipRect = new RectF();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Palette.INSTANCE.getGreen_700());
        textPaint.setTextSize(Dimens.spToPx(14.0f));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.replacementPaint = textPaint;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Palette.INSTANCE.getGreen_100());
        paint.setStyle(Paint.Style.FILL);
        // An alpha of 242 out of 255 leaves the chip fill nearly opaque.
        paint.setAlpha(242);
        this.chipPaint = paint;
    }


    /**
     * Public constructor for inflating from XML.
     */
    public WeedScannerWindow(Context context, AttributeSet attrs) {
        // Mask 4 sets only the default bit for defStyleAttr, so attrs is kept and defStyleAttr
        // becomes 0.
        this(context, attrs, 0, 4, null);
    }

    public WeedScannerWindow(Context context) {
        // Mask 6 sets both default bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    /**
     * Draw {@link WeedScanner.Params} on the screen.
     */
    public final void drawWeedScannerParams(WeedScanner.Params params) {
        this.params = params;
        // Only schedules onDraw; the new params show on the next frame.
        invalidate();
    }

    /**
     * Clears the last sent {@link WeedScanner.Params}.
     */
    public final void clear() {
        this.drawWeedScannerParams(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Read into a local so the null check and the loop use the same params even if the field
        // is replaced meanwhile.
        WeedScanner.Params params = this.params;
        if (params != null) {
            int index = 0;

            for(Iterator iterator = params.getPoints().iterator(); iterator.hasNext(); ++index) {
                Point next = (Point)iterator.next();
                if (index < 0) {
                    Fail.fail();
                }

                Point point = new Point(next);
                // Moves the anchor up by the status bar height and down by chipOffset, on a copy
                // of the Point held in params.
                point.offset(0, -CommonUtils.INSTANCE.getStatusBarHeight() + chipOffset);

                // The replacements list is read by the point's position, so it is expected to hold
                // at least as many entries as there are points.
                Object replacementValue = params.getReplacements().get(index);
                Intrinsics.checkNotNullExpressionValue(replacementValue, "params.replacements[index]");
                String replacement = (String)replacementValue;
                float textWidth = this.replacementPaint.measureText(replacement);
                float textHeight = this.replacementPaint.getTextSize();
                // The chip spans from the anchor minus the padding to the anchor plus the text
                // size plus the padding; for example, an anchor of (100,200), padding 4, text
                // width 50 and text height 14 give a rect of (96,196)-(154,218).
                chipRect.set(
                    (point.x - chipPadding),
                    (point.y - chipPadding),
                    (chipPadding + (point.x - chipPadding) + textWidth + chipPadding),
                    (chipPadding + (point.y - chipPadding) + textHeight + chipPadding)
                );
                // Shift the chip and its text left when it would overflow the screen's right edge
                if (chipRect.right + chipMargin > screenWidth) {
                    // Overflow past the screen width plus the margin; for example, right 1085,
                    // margin 8 and width 1080 shift the chip left by 13.
                    float x3 = ((chipRect.right + chipMargin) - screenWidth);
                    chipRect.offset(-x3, 0.0f);
                    // The text is shifted by the truncated amount, so it can sit up to one pixel
                    // right of the chip's offset.
                    int x = (int)x3;
                    point.offset(-x, 0);
                }

                canvas.drawRoundRect(chipRect, chipRadius, chipRadius, chipPaint);

                // The baseline sits one text size below the anchor, raised by half the padding,
                // which keeps the glyphs inside the chip's vertical bounds.
                canvas.drawText(replacement, point.x, point.y + this.replacementPaint.getTextSize() - this.chipPadding / 2, this.replacementPaint);
            }
        }
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; other bits
     * are ignored.
     */
    public WeedScannerWindow(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mask, final DefaultsMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
