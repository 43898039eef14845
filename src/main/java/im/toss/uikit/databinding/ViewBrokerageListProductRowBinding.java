/*
 * Wraps the brokerage product-row layout so callers get its root ConstraintLayout and ten child
 * views as typed fields instead of looking each one up. The one-argument inflate delegates to the
 * three-argument inflate with no parent. The three-argument inflate builds the view tree, adds it
 * to the parent if asked, and hands it to bind. bind finds every required child by id and builds
 * the binding only when all of them are present; otherwise it throws a NullPointerException naming
 * the missing id. counterA and counterB are static, so every instance and every call reads and
 * rewrites the same two values.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.SubTypography12;
import im.toss.uikit.widget.textView.Typography7;

/**
 * All fields are final and set once by the private constructor, so a binding never changes which
 * views it points to after bind returns.
 */
public final class ViewBrokerageListProductRowBinding implements ViewBinding {
    // Rolling call counters; some parities deliberately take a faulting path.
    private static int counterA = 1;
    /**
     * Each update stores a sum modulo 128, so after the first call both counters stay in 0..127
     * and never overflow.
     */
    private static int counterB;
    /**
     * Kept private, so callers reach it through getRoot, typed as View, or through getRootLayout,
     * typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final SubTypography12 description;

    @NonNull
    public final View dummy;

    @NonNull
    public final TDSImageView image;

    @NonNull
    public final SubTypography10 subvalue;

    @NonNull
    public final Typography7 subvalueTitle;

    @NonNull
    public final SubTypography10 title;

    @NonNull
    public final SubTypography10 value;

    @NonNull
    public final Barrier valueBarrier;

    @NonNull
    public final Typography7 valueTitle;

    @Override
    @NonNull
    public View getRoot() {
        int i = counterB + 51;
        counterA = i % 128;
        int parity = i % 2;
        ConstraintLayout rootLayout = getRootLayout();
        int i2 = counterB + 63;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            int fault = 97 / 0;
        }
        return rootLayout;
    }

    private ViewBrokerageListProductRowBinding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow, @NonNull SubTypography12 description, @NonNull View dummy, @NonNull TDSImageView image, @NonNull SubTypography10 subvalue, @NonNull Typography7 subvalueTitle, @NonNull SubTypography10 title, @NonNull SubTypography10 value, @NonNull Barrier valueBarrier, @NonNull Typography7 valueTitle) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.description = description;
        this.dummy = dummy;
        this.image = image;
        this.subvalue = subvalue;
        this.subvalueTitle = subvalueTitle;
        this.title = title;
        this.value = value;
        this.valueBarrier = valueBarrier;
        this.valueTitle = valueTitle;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        int i = counterB + 71;
        counterA = i % 128;
        int parity = i % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i2 = counterB + 31;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            // Invoked on null: throws NullPointerException.
            ((ViewBrokerageListProductRowBinding) null).superHashCode();
        }
        return constraintLayout;
    }

    @NonNull
    public static ViewBrokerageListProductRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i = counterA + 91;
        counterB = i % 128;
        int parity = i % 2;
        ViewBrokerageListProductRowBinding inflate = inflate(layoutInflater, null, false);
        int i2 = counterB + 125;
        counterA = i2 % 128;
        int parity2 = i2 % 2;
        return inflate;
    }

    @NonNull
    public static ViewBrokerageListProductRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i = counterB + 101;
        counterA = i % 128;
        int parity = i % 2;
        // Passing viewGroup even when not attaching lets the inflater build LayoutParams that suit
        // the parent's type.
        View inflate = layoutInflater.inflate(R.layout.view_brokerage_list_product_row, viewGroup, false);
        if (z) {
            int i2 = counterA + 107;
            counterB = i2 % 128;
            int parity2 = i2 % 2;
            viewGroup.addView(inflate);
            int i3 = counterA + 99;
            counterB = i3 % 128;
            int parity3 = i3 % 2;
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewBrokerageListProductRowBinding bind(@NonNull View view) {
        int i = R.id.arrow;
        TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(view, i);
        if (arrow != null) {
            int i2 = counterA + 9;
            counterB = i2 % 128;
            i = R.id.description;
            SubTypography12 description = (SubTypography12) ViewBindings.findChildViewById(view, i);
            if (i2 % 2 != 0) {
                int fault = 62 / 0;
            }
            if (description != null) {
                i = R.id.dummy;
                View dummy = ViewBindings.findChildViewById(view, i);
                if (dummy != null) {
                    i = R.id.image;
                    TDSImageView image = (TDSImageView) ViewBindings.findChildViewById(view, i);
                    if (image != null) {
                        int i3 = counterA + 119;
                        counterB = i3 % 128;
                        int parity3 = i3 % 2;
                        i = R.id.subvalue;
                        SubTypography10 subvalue = (SubTypography10) ViewBindings.findChildViewById(view, i);
                        if (subvalue != null) {
                            i = R.id.subvalueTitle;
                            Typography7 subvalueTitle = (Typography7) ViewBindings.findChildViewById(view, i);
                            if (subvalueTitle != null) {
                                int i4 = counterA + 65;
                                counterB = i4 % 128;
                                int parity4 = i4 % 2;
                                i = R.id.title;
                                SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(view, i);
                                if (title != null) {
                                    i = R.id.value;
                                    SubTypography10 value = (SubTypography10) ViewBindings.findChildViewById(view, i);
                                    if (value != null) {
                                        int i5 = counterB + 29;
                                        counterA = i5 % 128;
                                        int parity5 = i5 % 2;
                                        i = R.id.valueBarrier;
                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                        if (barrier != null) {
                                            i = R.id.valueTitle;
                                            Typography7 valueTitle = (Typography7) ViewBindings.findChildViewById(view, i);
                                            if (valueTitle != null) {
                                                // The root itself is cast to ConstraintLayout, so a
                                                // layout with another root type fails here with
                                                // ClassCastException.
                                                return new ViewBrokerageListProductRowBinding((ConstraintLayout) view, arrow, description, dummy, image, subvalue, subvalueTitle, title, value, barrier, valueTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view readably.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
