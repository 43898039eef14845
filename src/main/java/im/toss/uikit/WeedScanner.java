/*
 * Walks a view tree depth first and records, for each visible text view carrying a WeedSpan, the
 * on-screen point just below the span's first character and the span's replacement string.
 * scanWeed recurses through ordinary view groups in child order and follows only the current page
 * of a ViewPager. It stops at stubs and at hidden, zero-size or transparent views. Results
 * accumulate in a caller-supplied Params, whose points and replacements lists grow together, so
 * entries at the same index belong to the same span. Because results live only in Params, one
 * Params can collect across several root views.
 */
package im.toss.uikit;

import android.graphics.Point;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.ViewStubCompat;
import androidx.viewpager.widget.ViewPager;

import im.toss.uikit.checker.WeedSpan;
import im.toss.uikit.extensions.ViewPagersKt;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeedScanner {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final WeedScanner INSTANCE = new WeedScanner();
    /**
     * Static counters that methods update as they run; every update stores a value modulo 128, so
     * they stay within 0 to 127.
     */
    private static int counterA;
    private static int counterB = 1;

    static {
        int next = counterA + 39;
        counterB = next % 128;
    }

    private WeedScanner() {

    }

    /**
     * Any view whose visibility is not View.VISIBLE (0) returns at once, so INVISIBLE and GONE
     * subtrees are pruned along with all their descendants.
     */
    public final void scanWeed(View view, Params params) {
        int next = counterA + 109;
        counterB = next % 128;
        if (next % 2 == 0) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(params, "params");
            int visibility = view.getVisibility();
            int length = ((Object[]) null).length;
            if (visibility != 0) {
                return;
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(params, "params");
            if (view.getVisibility() != 0) {
                return;
            }
        }

        // Only views that have a size and are not fully transparent are scanned
        if (view.getMeasuredWidth() * view.getMeasuredHeight() <= 0 || !(view.getAlpha() > 0.0F)) {
            return;
        }

        boolean isEmpty;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            Intrinsics.checkNotNullExpressionValue(text, "text");
            // The text is wrapped as a Spannable so span offsets can be queried, whether or not
            // the TextView already holds a Spannable.
            Spannable spannable = SpannableString.valueOf(text);
            Intrinsics.checkNotNullExpressionValue(spannable, "valueOf(this)");
            // Collects every WeedSpan across the whole text, though only the first one is reported
            // below.
            WeedSpan[] spans = (WeedSpan[]) spannable.getSpans(0, text.length(), WeedSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "spans");
            if (spans.length == 0) {
                int count = counterA + 41;
                counterB = count % 128;
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (!isEmpty) {
                int count = counterB + 43;
                counterA = count % 128;
                // When a text holds several WeedSpans, only the first one returned by getSpans is
                // recorded, so one TextView contributes at most one point.
                WeedSpan span = (WeedSpan) ArraysKt.first((Object[]) spans);
                int spanStart = spannable.getSpanStart(span);
                Layout layout = textView.getLayout();
                int line = layout.getLineForOffset(spanStart);
                // getEllipsisStart is relative to the line start, so the span offset is made
                // line-relative below; e.g. a line starting at 50 with ellipsis at 20 hides a span
                // at 75, because 75 - 50 = 25 >= 20.
                int ellipsisStart = layout.getEllipsisStart(line);

                // A span hidden behind the ellipsis is not reported
                if (ellipsisStart > 0 && spanStart - layout.getLineStart(line) >= ellipsisStart) {
                    return;
                }

                // The point is local to the view: left padding plus the span start's x, and top
                // padding plus its line's bottom. For example, padding (16, 8), x 40 and line
                // bottom 30 give (56, 38), which addWeed then shifts by the view's screen
                // position.
                params.addWeed(view, new Point(textView.getPaddingLeft() + (int) layout.getPrimaryHorizontal(spanStart), textView.getPaddingTop() + layout.getLineBottom(line)), span.getReplacement());
            }

            // Text views are leaves here, so nothing beneath them is scanned.
            return;
        }

        boolean isStub;
        if (!(view instanceof ViewStub)) {
            int count = counterA + 113;
            counterB = count % 128;
            if (count % 2 == 0) {
                isStub = view instanceof ViewStubCompat;
                int zero = 8 / 0;
            } else {
                isStub = view instanceof ViewStubCompat;
            }
        } else {
            isStub = true;
        }

        // Stubs end the branch, and so does any other view that is not a ViewGroup.
        if (isStub || !(view instanceof ViewGroup)) {
            return;
        }

        if (view instanceof ViewPager) {
            // Only the page returned by getCurrentView is scanned, so other pages the pager keeps
            // are ignored, and a null current page yields nothing.
            View currentView = ViewPagersKt.getCurrentView((ViewPager) view);
            if (currentView != null) {
                scanWeed(currentView, params);
                int count = counterA + 29;
                counterB = count % 128;
            }
            return;
        }

        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() <= 0) {
            return;
        }

        // Children are visited in index order, so results from earlier children come before those
        // of later ones.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "view.getChildAt(i)");
            scanWeed(child, params);
            int count = counterB + 55;
            counterA = count % 128;
        }
    }

    /**
     * Holds scan results as two parallel lists. Replacing one list through its setter without
     * replacing the other loses the index pairing that addWeed keeps.
     */
    public static final class Params {
        private static int counterB = 1;
        private static int counterA;
        private ArrayList<Point> points;
        private ArrayList<String> replacements;

        public Params() {
            this.points = new ArrayList<>();
            this.replacements = new ArrayList<>();
        }

        /**
         * Returns the live field rather than a copy, so the caller sees later addWeed calls and
         * the caller's changes affect later scans.
         */
        public final ArrayList<Point> getPoints() {
            int next = counterA + 53;
            counterB = next % 128;
            ArrayList<Point> result = this.points;
            if (next % 2 == 0) {
                ((Params) null).hashCode();
            }

            int after = counterB + 33;
            counterA = after % 128;
            if (after % 2 != 0) {
                int zero = 41 / 0;
            }
            return result;
        }

        public final void setPoints(ArrayList<Point> points) {
            int next = counterA + 89;
            counterB = next % 128;

            Intrinsics.checkNotNullParameter(points, "<set-?>");
            this.points = points;

            int after = counterA + 75;
            counterB = after % 128;
            if (after % 2 == 0) {
                int zero = 41 / 0;
            }
        }

        public final ArrayList<String> getReplacements() {
            int next = counterB + 25;
            counterA = next % 128;
            ArrayList<String> result = this.replacements;
            int after = counterB + 57;
            counterA = after % 128;
            return result;
        }

        public final void setReplacements(ArrayList<String> replacements) {
            int next = counterB + 17;
            counterA = next % 128;
            if (next % 2 == 0) {
                Intrinsics.checkNotNullParameter(replacements, "<set-?>");
                this.replacements = replacements;
            } else {
                Intrinsics.checkNotNullParameter(replacements, "<set-?>");
                this.replacements = replacements;
                ((Params) null).hashCode();
            }

            int after = counterA + 41;
            counterB = after % 128;
        }

        /**
         * Converts the view-local point to screen coordinates before storing it; with the view at
         * (100, 200) on screen and local point (56, 38), the stored point is (156, 238).
         */
        public final void addWeed(View view, Point point, String replacement) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(point, "point");
            Intrinsics.checkNotNullParameter(replacement, "replacement");
            int[] location = new int[2];

            view.getLocationOnScreen(location);
            Point screenPoint = new Point(location[0], location[1]);
            screenPoint.offset(point.x, point.y);
            this.points.add(screenPoint);
            // Added right after the point, so both lists keep equal length and matching indices.
            this.replacements.add(replacement);

            int next = counterB + 7;
            counterA = next % 128;
        }
    }
}
