/*
 * Wraps the magnifier window layout, whose root is a TDSRoundLayout, so callers get that root and
 * its five child views as typed fields. The one-argument inflate delegates to the three-argument
 * inflate with no parent. The three-argument inflate builds the view tree, optionally adds it to
 * the parent, and passes it to bind. bind finds each required child in a fixed order and throws a
 * NullPointerException naming the id of the first child it cannot find. The static counters are
 * shared by every instance and every call.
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
import im.toss.uikit.widget.TDSRoundLayout;
import im.toss.uikit.widget.textView.Typography1;
import im.toss.uikit.widget.textView.Typography3;

/**
 * All child fields are final; contentLayout is a nested ConstraintLayout inside the round root,
 * and contentBarrier is a Barrier found by its own id.
 */
public final class WindowMagnifierBinding implements ViewBinding {
    // Rolling call counters; some parities deliberately take a faulting path.
    private static int counterA;
    /**
     * Each counter update is taken modulo 128, so values stay in 0..127 after the first call.
     */
    private static int counterB = 1;
    @NonNull
    private final TDSRoundLayout rootView;

    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Typography3 description;

    @NonNull
    public final TDSImageView image;

    @NonNull
    public final Typography1 text;

    @Override
    @NonNull
    public View getRoot() {
        int i = counterB + 17;
        counterA = i % 128;
        TDSRoundLayout rootLayout = getRootLayout();
        if (i % 2 != 0) {
            // Invoked on null: throws NullPointerException.
            ((WindowMagnifierBinding) null).superHashCode();
        }
        return rootLayout;
    }

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private WindowMagnifierBinding(@NonNull TDSRoundLayout rootView, @NonNull Barrier contentBarrier, @NonNull ConstraintLayout contentLayout, @NonNull Typography3 description, @NonNull TDSImageView image, @NonNull Typography1 text) {
        this.rootView = rootView;
        this.contentBarrier = contentBarrier;
        this.contentLayout = contentLayout;
        this.description = description;
        this.image = image;
        this.text = text;
    }

    @NonNull
    public TDSRoundLayout getRootLayout() {
        int i = counterA + 45;
        counterB = i % 128;
        TDSRoundLayout tDSRoundLayout = this.rootView;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterB + 21;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return tDSRoundLayout;
    }

    @NonNull
    public static WindowMagnifierBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i = counterB + 15;
        counterA = i % 128;
        int parity = i % 2;
        WindowMagnifierBinding inflate = inflate(layoutInflater, null, false);
        int i2 = counterA + 115;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int fault = 43 / 0;
        }
        return inflate;
    }

    @NonNull
    public static WindowMagnifierBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate;
        int i = counterA + 85;
        counterB = i % 128;
        if (i % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.window_magnifier, viewGroup, false);
        } else {
            inflate = layoutInflater.inflate(R.layout.window_magnifier, viewGroup, true);
        }
        if (z) {
            int i2 = counterA + 77;
            counterB = i2 % 128;
            int parity2 = i2 % 2;
            // Adding the view here, rather than through the inflater, keeps inflate's return value
            // as the layout's own root, which bind needs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static WindowMagnifierBinding bind(@NonNull View view) {
        int i2 = counterA + 23;
        counterB = i2 % 128;
        int parity = i2 % 2;
        int i = R.id.contentBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.contentLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.description;
                Typography3 typography3 = (Typography3) ViewBindings.findChildViewById(view, i);
                if (typography3 != null) {
                    i = R.id.image;
                    TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(view, i);
                    if (tDSImageView != null) {
                        int i3 = counterB + 13;
                        counterA = i3 % 128;
                        i = R.id.text;
                        Typography1 typography1 = (Typography1) ViewBindings.findChildViewById(view, i);
                        if (i3 % 2 != 0) {
                            ((WindowMagnifierBinding) null).superHashCode();
                        }
                        if (typography1 != null) {
                            // The root is cast to TDSRoundLayout, so a layout with a different
                            // root class fails here with ClassCastException.
                            return new WindowMagnifierBinding((TDSRoundLayout) view, barrier, constraintLayout, typography3, tDSImageView, typography1);
                        }
                    }
                }
            }
        }
        // getResourceName renders the id as package:type/name, so the message shows which view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
