/*
 * Binds the chip layout: it inflates the layout, finds the close icon and the title by id under a
 * LinearLayout root, and holds them in final fields for callers. Both inflate overloads end in
 * bind, which is the only place a ChipBinding is built; the one-argument form forwards with no
 * parent. Every method also steps the two static counters, each written from the other, so all
 * instances and threads share that state.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;

public final class ChipBinding implements ViewBinding {
    // Counters updated on every call; stateA always stays even and stateB odd,
    // which fixes the outcome of every parity branch below.
    private static int stateA = 0;
    private static int stateB = 1;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Required child: bind throws if R.id.chipClose is not found among the root's children.
     */
    @NonNull
    public final TDSImageView chipClose;

    /**
     * Same object as rootView, because bind passes the root LinearLayout for both; it is never
     * looked up by id.
     */
    @NonNull
    public final LinearLayout chipRoot;

    @NonNull
    public final TextView chipTitle;

    private ChipBinding(@NonNull LinearLayout rootView, @NonNull TDSImageView chipClose,
            @NonNull LinearLayout chipRoot, @NonNull TextView chipTitle) {
        this.rootView = rootView;
        this.chipClose = chipClose;
        this.chipRoot = chipRoot;
        this.chipTitle = chipTitle;
    }

    @NonNull
    public LinearLayout getRootView() {
        // Worked trace from the start: stateA 0 gives next 121, so stateB becomes 121, then 121 +
        // 17 = 138 leaves stateA at 10. The parities are not used; only the field is returned.
        int next = stateA + 121;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = this.rootView;
        int next2 = stateB + 17;
        stateA = next2 % 128;
        int parity2 = next2 % 2;
        return linearLayout;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int next = stateB + 87;
        stateA = next % 128;
        // stateB is odd, so next is even and the ternary yields 64, making attachToParent false;
        // for example stateB 1 gives next 88. The view is inflated with no parent and returned
        // unattached.
        ChipBinding inflate = inflate(layoutInflater, null, (next % 2 != 0 ? 17 : 64) == 17);
        int next2 = stateB + 69;
        stateA = next2 % 128;
        int parity = next2 % 2;
        return inflate;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only shapes the layout params;
        // attaching, if asked, is done by addView below, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.chip, viewGroup, false);
        if ((attachToParent ? 25 : 68) == 25) {
            int next = stateB + 33;
            stateA = next % 128;
            int parity = next % 2;
            viewGroup.addView(inflate);
            if (parity != 0) {
                int crash = 0 / 0;
            }
            int next2 = stateB + 109;
            stateA = next2 % 128;
            int parity2 = next2 % 2;
        }
        return bind(inflate);
    }

    @NonNull
    public static ChipBinding bind(@NonNull View view) {
        // stateA is even, so next is odd and the ternary gives 65, sending the lookup to the else
        // branch; for example stateA 0 gives next 61.
        int next = stateA + 61;
        stateB = next % 128;
        // id of the view looked up last, named in the error if it is missing
        int id;
        missingId: {
            TDSImageView chipClose;
            if ((next % 2 == 0 ? 70 : 65) != 65) {
                id = R.id.chipClose;
                chipClose = (TDSImageView) ViewBindings.findChildViewById(view, id);
                int length = ((Object[]) null).length;
                int found = chipClose != null ? 79 : 32;
                if (found != 79) {
                    break missingId;
                }
            } else {
                // Lookups run in order, close icon then title, and id is set before each, so the
                // error names the first view that is absent.
                id = R.id.chipClose;
                chipClose = (TDSImageView) ViewBindings.findChildViewById(view, id);
                if (chipClose == null) {
                    break missingId;
                }
            }
            int next2 = stateA + 63;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            // The given view itself must be a LinearLayout, or the cast throws ClassCastException;
            // the root is taken as is, not searched for.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.chipTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                ChipBinding chipBinding = new ChipBinding(linearLayout, chipClose, linearLayout, textView);
                int next3 = stateB + 101;
                stateA = next3 % 128;
                int parity3 = next3 % 2;
                return chipBinding;
            }
        }
        // Reached when a lookup returned null, either by the break for the close icon or by
        // leaving the block when the title is missing; the message ends with that id's full
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Delegates to getRootView, so both accessors return the LinearLayout that was passed to
        // bind.
        int next = stateA + 77;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout rootView2 = getRootView();
        int next2 = stateB + 71;
        stateA = next2 % 128;
        int parity2 = next2 % 2;
        return rootView2;
    }
}
