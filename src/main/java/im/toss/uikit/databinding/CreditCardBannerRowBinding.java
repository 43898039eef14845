/*
 * Binds the credit card banner row layout: a ConstraintLayout root holding an image, a subtitle
 * and a title, each found by id and kept in a final field. The one-argument inflate forwards to
 * the three-argument one with no parent; that one inflates the view, adds it to the parent if
 * asked, and hands it to bind, the only caller of the constructor. getRoot goes through
 * getRootView, so both return the inflated root. Every method rewrites the static counters, which
 * are shared by all instances and threads.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography8;
import im.toss.uikit.widget.textView.Typography6;

public final class CreditCardBannerRowBinding implements ViewBinding {
    // Counters updated on every call; stateA always stays even and stateB odd,
    // which fixes the outcome of every parity branch below.
    private static int stateA;
    private static int stateB = 1;
    @NonNull
    public final TDSImageView image;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Typography6 subtitle;
    @NonNull
    public final SubTypography8 title;

    /**
     * Private, so instances come only from bind, which supplies non-null children found in the
     * given root.
     */
    private CreditCardBannerRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull TDSImageView image, @NonNull Typography6 subtitle,
            @NonNull SubTypography8 title) {
        this.rootView = rootView;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // stateB is odd, so next is even and the else branch runs; for example stateB 1 gives 50,
        // leaving stateA at 50.
        int next = stateB + 49;
        stateA = next % 128;
        ConstraintLayout rootView2;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            rootView2 = getRootView();
            int crash = 62 / 0;
        } else {
            rootView2 = getRootView();
        }
        return rootView2;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // stateA is even, so next is odd and the first return is taken; for example stateA 50
        // gives 137, stored modulo 128 as 9.
        int next = stateA + 87;
        stateB = next % 128;
        if (!(next % 2 == 0)) {
            return this.rootView;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int crash = 68 / 0;
        return constraintLayout;
    }

    @NonNull
    public static CreditCardBannerRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int next = stateA + 123;
        stateB = next % 128;
        int parity = next % 2;
        // Passes no parent and false, so the returned root has no parent and attaching it is left
        // to the caller.
        CreditCardBannerRowBinding inflate = inflate(layoutInflater, null, false);
        // With stateA even, next2 is odd, so the test below is false and the binding is returned
        // as built.
        int next2 = stateA + 39;
        stateB = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 0) {
            ((CreditCardBannerRowBinding) null).hashCode();
        }
        return inflate;
    }

    @NonNull
    public static CreditCardBannerRowBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int next = stateB + 63;
        stateA = next % 128;
        View inflate;
        // With stateB odd, next is even and the ternary gives 31, so the else branch runs; both
        // branches inflate without attaching and return straight from bind when attachToParent is
        // false.
        if ((next % 2 != 0 ? 42 : 31) != 31) {
            inflate = layoutInflater.inflate(R.layout.credit_card_banner_row, viewGroup, false);
            if ((attachToParent ? 36 : 59) == 59) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.credit_card_banner_row, viewGroup, false);
            if ((attachToParent ? 73 : 95) == 95) {
                return bind(inflate);
            }
        }
        // Reached only when attachToParent is true. viewGroup must then be non-null, and the view
        // is added as its last child before binding.
        viewGroup.addView(inflate);
        int next2 = stateB + 101;
        stateA = next2 % 128;
        int parity = next2 % 2;
        return bind(inflate);
    }

    @NonNull
    public static CreditCardBannerRowBinding bind(@NonNull View view) {
        // stateA even makes next odd, so branch is 38 and the else lookup runs; for example stateA
        // 0 gives next 107.
        int next = stateA + 107;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 86 : 38;
        // id of the view looked up last, named in the error if it is missing
        int id;
        missingId: {
            TDSImageView image;
            if (branch != 38) {
                id = R.id.image;
                image = (TDSImageView) ViewBindings.findChildViewById(view, id);
                int crash = 55 / 0;
                if (image == null) {
                    break missingId;
                }
            } else {
                id = R.id.image;
                image = (TDSImageView) ViewBindings.findChildViewById(view, id);
                if ((image == null ? 1 : 0) == 1) {
                    break missingId;
                }
            }
            // Children are looked up in turn (image, subtitle, title), and id tracks the current
            // one so the exception names the first absent view.
            id = R.id.subtitle;
            Typography6 subtitle = (Typography6) ViewBindings.findChildViewById(view, id);
            if ((subtitle != null ? 39 : 85) == 85) {
                break missingId;
            }
            int next2 = stateA + 123;
            stateB = next2 % 128;
            int parity = next2 % 2;
            id = R.id.title;
            SubTypography8 title = (SubTypography8) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // The root is cast rather than searched, so it must itself be a ConstraintLayout,
                // or a ClassCastException follows.
                return new CreditCardBannerRowBinding((ConstraintLayout) view, image, subtitle, title);
            }
        }
        // Reached when any lookup gives null: by break for the image or subtitle, or by leaving
        // the block when the title is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
