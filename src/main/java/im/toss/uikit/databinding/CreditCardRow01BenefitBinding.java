/*
 * Binds the benefit row layout, a ConstraintLayout root with a benefit title and a benefit value,
 * both required by id. Inflation always goes through the three-argument inflate, which inflates
 * without attaching, adds the view to the parent on request and then calls bind, the sole creator
 * of instances. getRoot returns what getRootView returns. Each call also advances the two static
 * counters, which are read and written across all instances.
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
import im.toss.uikit.widget.textView.SubTypography12;
import im.toss.uikit.widget.textView.Typography6;

public final class CreditCardRow01BenefitBinding implements ViewBinding {
    // Counters updated on every call; stateA always stays even and stateB odd,
    // which fixes the outcome of every parity branch below.
    private static int stateA;
    private static int stateB = 1;
    /**
     * Required child; bind throws if R.id.benefitTitle is not found under the root.
     */
    @NonNull
    public final SubTypography12 benefitTitle;
    @NonNull
    public final Typography6 benefitValue;
    @NonNull
    private final ConstraintLayout rootView;

    private CreditCardRow01BenefitBinding(@NonNull ConstraintLayout rootView,
            @NonNull SubTypography12 benefitTitle, @NonNull Typography6 benefitValue) {
        this.rootView = rootView;
        this.benefitTitle = benefitTitle;
        this.benefitValue = benefitValue;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // stateB odd makes next even, so the ternary yields 7 and the first return is taken; for
        // example stateB 1 gives next 62.
        int next = stateB + 61;
        stateA = next % 128;
        if ((next % 2 != 0 ? 26 : 7) != 26) {
            return this.rootView;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int length = ((Object[]) null).length;
        return constraintLayout;
    }

    @NonNull
    public static CreditCardRow01BenefitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int next = stateA + 83;
        stateB = next % 128;
        int parity = next % 2;
        // No parent and false, so the returned root is detached.
        CreditCardRow01BenefitBinding inflate = inflate(layoutInflater, null, false);
        // stateB odd makes next2 even, so the check picks 71 and the binding is returned
        // unchanged.
        int next2 = stateB + 17;
        stateA = next2 % 128;
        if ((next2 % 2 != 0 ? 45 : 71) != 71) {
            int crash = 0 / 0;
        }
        return inflate;
    }

    @NonNull
    public static CreditCardRow01BenefitBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // stateA even makes next odd, so the ternary gives 51 and the else branch runs; the two
        // branches differ only in how the attach test is written.
        int next = stateA + 107;
        stateB = next % 128;
        View inflate;
        if ((next % 2 == 0 ? 25 : 51) != 51) {
            inflate = layoutInflater.inflate(R.layout.credit_card_row_01_benefit,
                    viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        } else {
            // attachToRoot is false here; when attachToParent is true the view is added to
            // viewGroup, which must then be non-null.
            inflate = layoutInflater.inflate(R.layout.credit_card_row_01_benefit,
                    viewGroup, false);
            if ((attachToParent ? 33 : 34) != 34) {
                viewGroup.addView(inflate);
            }
        }
        // bind runs after any addView, so the binding wraps a view that may already have a parent.
        CreditCardRow01BenefitBinding bind = bind(inflate);
        int next2 = stateA + 21;
        stateB = next2 % 128;
        int parity = next2 % 2;
        return bind;
    }

    @NonNull
    public static CreditCardRow01BenefitBinding bind(@NonNull View view) {
        // stateB odd makes next even, so the else lookup runs; for example stateB 1 gives next 86.
        int next = stateB + 85;
        stateA = next % 128;
        // id of the view looked up last, named in the error if it is missing
        int id;
        missingId: {
            SubTypography12 benefitTitle;
            if (next % 2 != 0) {
                id = R.id.benefitTitle;
                benefitTitle = (SubTypography12) ViewBindings.findChildViewById(view, id);
                int length = ((Object[]) null).length;
                int found = benefitTitle != null ? 27 : 67;
                if (found == 67) {
                    break missingId;
                }
            } else {
                id = R.id.benefitTitle;
                benefitTitle = (SubTypography12) ViewBindings.findChildViewById(view, id);
                if ((benefitTitle != null ? 0 : 1) != 0) {
                    break missingId;
                }
            }
            // Looked up only after benefitTitle was found; id now names benefitValue in case the
            // error below is raised.
            id = R.id.benefitValue;
            Typography6 benefitValue = (Typography6) ViewBindings.findChildViewById(view, id);
            if (benefitValue != null) {
                // The given view is the root and must be a ConstraintLayout, since it is cast, not
                // searched.
                CreditCardRow01BenefitBinding creditCardRow01BenefitBinding = new CreditCardRow01BenefitBinding(
                        (ConstraintLayout) view, benefitTitle, benefitValue);
                int next2 = stateA + 79;
                stateB = next2 % 128;
                int parity = next2 % 2;
                return creditCardRow01BenefitBinding;
            }
        }
        // Reached if either lookup returns null; getResourceName turns the stored id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // stateA even gives an odd next, so the first branch runs; then stateB plus 85 is even, so
        // stateA stays even.
        int next = stateA + 81;
        stateB = next % 128;
        ConstraintLayout rootView2;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            rootView2 = getRootView();
        } else {
            rootView2 = getRootView();
            int crash = 79 / 0;
        }
        int next2 = stateB + 85;
        stateA = next2 % 128;
        int parity = next2 % 2;
        return rootView2;
    }
}
