/*
 * Builds a small list row as a ConstraintLayout holding two text views that the constructor
 * creates: a bold, end-aligned bullet column of fixed width on the left, and a body text view that
 * fills the remaining width to its right. The constructor first creates and constrains the bullet
 * view. It then builds the text view, whose constraints point at the bullet's generated id. Only
 * after both are attached does it read the optional liBullet and liText XML attributes and pass
 * them through setText and setBullet. setOrder replaces the bullet with a numeric label, and the
 * getters expose both child views for further styling.
 */
package im.toss.uikit.widget.textView.post;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import im.toss.uikit.R;
import im.toss.uikit.color.Palette;
import im.toss.uikit.dsl.BaseDslKt;
import im.toss.uikit.font.TDSFont;
import im.toss.uikit.widget.textView.BaseTextView;
import im.toss.uikit.widget.textView.Typography7;

import java.lang.reflect.InvocationTargetException;

import com.google.android.gms.common.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListItemSmall extends ConstraintLayout {
    public static final Companion Companion;
    /**
     * The default bullet is a dot followed by a space. It is used when the liBullet attribute is
     * absent or resolves to null.
     */
    public static final String BULLET_DEFAULT = "• ";
    private static int callOffset;
    private static int flowIndex;
    /**
     * Holds the left bullet column; it is assigned once in the constructor and never replaced.
     */
    private final BaseTextView bulletView;
    private final BaseTextView textView;

    static {
        flowIndex = 1;
        Companion companion = new Companion(null);
        try {
            Companion = companion;
        } catch (Exception exception) {
            throw exception;
        }
        int calls = callOffset + 81;
        flowIndex = calls % 128;
        if ((calls % 2 == 0 ? '<' : 'X') != 'X') {
            try {
                ((ListItemSmall) null).hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * The checked reflection exceptions come from creating the child views and layout params
     * through getDeclaredConstructor().newInstance rather than with new.
     */
    public ListItemSmall(Context context, AttributeSet attrs, int defStyle) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        // Keeps the inherited top padding but sets left 16dp, right 24dp and bottom 8dp, so rows
        // stacked vertically are spaced by the bottom padding.
        setPadding(AppHelpers.dpToPx(16, context), getPaddingTop(), AppHelpers.dpToPx(24, context), AppHelpers.dpToPx(8, context));
        BaseTextView baseTextView = (BaseTextView) Typography7.class.getDeclaredConstructor(Context.class).newInstance(getContext());
        BaseTextView bulletView = baseTextView;
        Intrinsics.checkNotNullExpressionValue(bulletView, "this");
        // A generated id is needed because the text view's constraints below refer to the bullet
        // by id, so it must be set before those constraints are built.
        bulletView.setId(View.generateViewId());
        // The arguments (-1, -2) are MATCH_PARENT and WRAP_CONTENT; the width is overwritten just
        // below.
        ViewGroup.LayoutParams layoutParams = ConstraintLayout.LayoutParams.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE).newInstance(-1, -2);
        Intrinsics.checkNotNullExpressionValue(layoutParams, "lparams");
        ConstraintLayout.LayoutParams lparams = (ConstraintLayout.LayoutParams) layoutParams;
        // The bullet column width is 24, converted with spToPx, unlike the dp values used
        // elsewhere in this layout.
        lparams.width = AppHelpers.spToPx(24, context);
        lparams.height = -2;
        // 0 is ConstraintLayout's parent id, which pins the bullet to the parent's top and left
        // edges.
        lparams.topToTop = 0;
        lparams.leftToLeft = 0;
        bulletView.setLayoutParams(layoutParams);
        bulletView.setFont(TDSFont.BOLD);
        bulletView.setTextColor(Palette.INSTANCE.getColor(R.color.adaptiveGrey_700, bulletView.getResources()));
        // 8388613 is Gravity.END, so short bullets such as "1." sit at the right of their column,
        // next to the text.
        bulletView.setGravity(8388613);
        Intrinsics.checkNotNullExpressionValue(baseTextView, "baseTextView");
        BaseDslKt.addViewCompat(this, baseTextView);
        this.bulletView = baseTextView;
        BaseTextView baseTextView2 = (BaseTextView) Typography7.class.getDeclaredConstructor(Context.class).newInstance(getContext());
        BaseTextView textView = baseTextView2;
        Intrinsics.checkNotNullExpressionValue(textView, "this");
        ViewGroup.LayoutParams layoutParams2 = ConstraintLayout.LayoutParams.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE).newInstance(-1, -2);
        Intrinsics.checkNotNullExpressionValue(layoutParams2, "lparams");
        ConstraintLayout.LayoutParams lparams2 = (ConstraintLayout.LayoutParams) layoutParams2;
        // Width 0 means match constraints: the text stretches between the bullet's right edge and
        // the parent's right edge, so long text wraps inside that span.
        lparams2.width = 0;
        lparams2.height = -2;
        // Aligning the top with the bullet keeps the first line of text level with the bullet.
        lparams2.topToTop = this.bulletView.getId();
        lparams2.leftToRight = this.bulletView.getId();
        lparams2.rightToRight = 0;
        lparams2.leftMargin = AppHelpers.dpToPx(Float.valueOf(8.0f), context);
        textView.setLayoutParams(layoutParams2);
        textView.setTextColor(Palette.INSTANCE.getColor(R.color.adaptiveGrey_700, textView.getResources()));
        Intrinsics.checkNotNullExpressionValue(baseTextView2, "baseTextView");
        BaseDslKt.addViewCompat(this, baseTextView2);
        this.textView = baseTextView2;
        // These defaults hold when attrs is null or the attributes are not set: empty text and
        // BULLET_DEFAULT.
        String str = "";
        String bullet = BULLET_DEFAULT;
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ListItem, 0, 0);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026styleable.ListItem, 0, 0)");
            TypedArray typedArray = obtainStyledAttributes;
            // getIndexCount covers only the attributes actually specified, so unspecified ones
            // leave the defaults untouched.
            int len = typedArray.getIndexCount();
            for (int i = 0; i < len; i++) {
                int index = typedArray.getIndex(i);
                if ((index == R.styleable.ListItem_liBullet ? (char) 1 : (char) 0) == 1) {
                    String string = typedArray.getString(index);
                    // A null bullet string keeps the default bullet rather than clearing it.
                    if (string == null) {
                        int calls = flowIndex + 51;
                        callOffset = calls % 128;
                        int i3 = calls % 2;
                    } else {
                        int calls2 = flowIndex + 105;
                        callOffset = calls2 % 128;
                        int i4 = calls2 % 2;
                        bullet = string;
                    }
                } else if ((index == R.styleable.ListItem_liText ? (char) 0 : 1) != 1) {
                    String string2 = typedArray.getString(index);
                    // A null liText keeps the empty default text.
                    if (string2 != null) {
                        int calls3 = flowIndex + 57;
                        callOffset = calls3 % 128;
                        int i5 = calls3 % 2;
                        str = string2;
                    }
                }
            }
            // The TypedArray is recycled after the loop, and none of its values are read after
            // this point.
            typedArray.recycle();
        }
        // Applied after both views are attached, so setText and setBullet write into the finished
        // children.
        setText(str);
        setBullet(bullet);
    }

    /**
     * Defaults-mask constructor: bit 2 drops attrs and bit 4 resets the style. For example, mask 6
     * yields (null, 0), while mask 4 keeps attrs and yields style 0.
     */
    public ListItemSmall(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this(context, defaultAttrs(attrs, mask), defaultStyle(defStyle, mask));
    }

    // Drops the attribute set when its bit is set in the mask.
    private static AttributeSet defaultAttrs(AttributeSet attrs, int mask) {
        if ((mask & 2) != 0) {
            int calls = callOffset + 1;
            flowIndex = calls % 128;
            int i = calls % 2;
            return null;
        }
        return attrs;
    }

    // Resets the style to 0 when its bit is set in the mask.
    private static int defaultStyle(int defStyle, int mask) {
        if ((mask & 4) != 0) {
            int calls = callOffset + 7;
            flowIndex = calls % 128;
            int i = calls % 2;
            return 0;
        }
        return defStyle;
    }

    /**
     * Replaces only the body text; the bullet is unaffected.
     */
    public final void setText(CharSequence text) {
        try {
            int calls = callOffset + 103;
            flowIndex = calls % 128;
            if ((calls % 2 == 0 ? '.' : '5') != '.') {
                this.textView.setText(text);
            } else {
                this.textView.setText(text);
                try {
                    ((ListItemSmall) null).hashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        } catch (Exception exception) {
            throw exception;
        }
    }

    public final CharSequence getText() {
        try {
            int calls = callOffset + 125;
            flowIndex = calls % 128;
            int i = calls % 2;
        } catch (Exception exception) {
            throw exception;
        }
        CharSequence text = getTextView().getText();
        int calls2 = callOffset + 25;
        flowIndex = calls2 % 128;
        if ((calls2 % 2 == 0 ? '\'' : 'T') != '\'') {
            return text;
        }
        try {
            Object[] objArr = null;
            int length = objArr.length;
            return text;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Turns the row into a numbered item. Order 3 gives the bullet "3." with no trailing space,
     * unlike BULLET_DEFAULT. Zero and negative numbers are formatted as they are, so 0 gives "0.".
     */
    public final void setOrder(int order) {
        setBullet(order + ".");
        int calls = flowIndex + 67;
        callOffset = calls % 128;
        if (calls % 2 != 0) {
            try {
                int i = 93 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Accepts any text, so a custom marker or an empty string can replace the bullet.
     */
    public final void setBullet(CharSequence text) {
        try {
            int calls = flowIndex + 37;
            callOffset = calls % 128;
            if ((calls % 2 != 0 ? (char) 2 : 7) != 2) {
                this.bulletView.setText(text);
            } else {
                this.bulletView.setText(text);
                try {
                    int i = 45 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Exposes the bullet child directly so callers can restyle it; text set through it bypasses
     * setBullet.
     */
    public final BaseTextView getBulletView() {
        try {
            int calls = callOffset + 15;
            flowIndex = calls % 128;
            int i = calls % 2;
            BaseTextView it = this.bulletView;
            int calls2 = flowIndex + 115;
            callOffset = calls2 % 128;
            if (calls2 % 2 != 0) {
                try {
                    ((ListItemSmall) null).hashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return it;
        } catch (Exception exception) {
            throw exception;
        }
    }

    public final BaseTextView getTextView() {
        int calls = flowIndex + 107;
        callOffset = calls % 128;
        if ((calls % 2 == 0 ? '(' : 'Y') != 'Y') {
            BaseTextView baseTextView = this.textView;
            int calls2 = callOffset + 125;
            flowIndex = calls2 % 128;
            int i = calls2 % 2;
            return baseTextView;
        }
        BaseTextView baseTextView2 = this.textView;
        try {
            Object[] objArr = null;
            int length = objArr.length;
            return baseTextView2;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Passes mask 6, so both attrs and style fall back, to null and 0.
     */
    public ListItemSmall(Context context) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Mask 4 keeps the given attrs and only sets the style to 0.
     */
    public ListItemSmall(Context context, AttributeSet attrs) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Holds no state; the marker constructor simply delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }
    }
}
