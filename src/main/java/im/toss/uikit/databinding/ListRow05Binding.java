/*
 * Binds the list_row_05 layout to its root ConstraintLayout and five typed children (arrow, index,
 * subtitle, title, value). inflate builds the tree, adds it to a parent only when asked, and hands
 * it to bind. bind resolves each child by ID and builds the binding through the private
 * constructor. If a child is missing, it throws NullPointerException naming that ID. The static
 * counters rotationCounter and rotationIndex are shared across all calls and stepped modulo 128 by
 * each method except the constructor.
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
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.SubTypography8;
import im.toss.uikit.widget.textView.Typography6;
import im.toss.uikit.widget.textView.Typography7;

public final class ListRow05Binding implements ViewBinding {
    private static int rotationCounter = 1;
    private static int rotationIndex;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final SubTypography8 index;

    @NonNull
    public final Typography7 subtitle;

    @NonNull
    public final SubTypography10 title;

    @NonNull
    public final Typography6 value;

    @Override
    @NonNull
    public View getRoot() {
        ConstraintLayout rootView2;
        // With rotationCounter at its start value 1, this stores (1 + 75) % 128 = 76, which is
        // even, so the first branch fetches and returns the root.
        int i = (rotationCounter + 75) % 128;
        rotationIndex = i;
        if (!(i % 2 != 0)) {
            rootView2 = getRootView();
        } else {
            try {
                rootView2 = getRootView();
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return rootView2;
    }

    /**
     * Private, so only bind constructs instances, and only after every child lookup returned
     * non-null.
     */
    private ListRow05Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow, @NonNull SubTypography8 index, @NonNull Typography7 subtitle, @NonNull SubTypography10 title, @NonNull Typography6 value) {
        try {
            this.rootView = rootView;
            this.arrow = arrow;
            this.index = index;
            this.subtitle = subtitle;
            this.title = title;
            this.value = value;
        } catch (Exception e) {
            throw e;
        }
    }

    @NonNull
    public ConstraintLayout getRootView() {
        int i = (rotationIndex + 91) % 128;
        rotationCounter = i;
        int i2 = i % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i3 = (rotationIndex + 3) % 128;
        rotationCounter = i3;
        // The char test is true exactly when i3 is odd; in the example i3 is 3, the ternary yields
        // 15, and the root is returned at once.
        if ((i3 % 2 == 0 ? 'b' : 15) != 'b') {
            return constraintLayout;
        }
        try {
            int i4 = 88 / 0;
            return constraintLayout;
        } catch (Throwable th) {
            throw th;
        }
    }

    @NonNull
    public static ListRow05Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the inflated row stays detached and
        // the counter is stepped before and after.
        int i = (rotationIndex + 17) % 128;
        rotationCounter = i;
        int i2 = i % 2;
        ListRow05Binding binding = inflate(inflater, null, false);
        int i3 = (rotationIndex + 43) % 128;
        rotationCounter = i3;
        int i4 = i3 % 2;
        return binding;
    }

    @NonNull
    public static ListRow05Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        View inflate;
        int i = (rotationCounter + 1) % 128;
        rotationIndex = i;
        // In the even branch, z false returns straight away; the odd branch defers the z check to
        // the char test below.
        if (!(i % 2 != 0)) {
            inflate = inflater.inflate(R.layout.list_row_05, group, false);
            if (!z) {
                return bind(inflate);
            }
        } else {
            try {
                inflate = inflater.inflate(R.layout.list_row_05, group, false);
            } catch (Exception e) {
                throw e;
            }
        }
        // 'X' is chosen only when z is true, so this returns the unattached row whenever z is
        // false.
        if ((z ? 'X' : 'J') != 'X') {
            return bind(inflate);
        }
        // Only reached with z true, so group must be non-null here.
        group.addView(inflate);
        int i2 = (rotationCounter + 67) % 128;
        rotationIndex = i2;
        int i3 = i2 % 2;
        return bind(inflate);
    }

    @NonNull
    public static ListRow05Binding bind(@NonNull View view) {
        int id;
        // Lookup order is arrow, index, subtitle, title, value, and id tracks the current one. If
        // title is absent, id is R.id.title when the throw runs.
        int i2 = (rotationIndex + 31) % 128;
        rotationCounter = i2;
        int i3 = i2 % 2;
        try {
            id = R.id.arrow;
            TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(view, id);
            // The char comparisons here and below are each equivalent to a plain null check on the
            // view just found.
            if ((arrow != null ? '?' : 7) != 7) {
                id = R.id.index;
                SubTypography8 index = (SubTypography8) ViewBindings.findChildViewById(view, id);
                if (index != null) {
                    int i5 = (rotationIndex + 13) % 128;
                    rotationCounter = i5;
                    int i6 = i5 % 2;
                    id = R.id.subtitle;
                    Typography7 subtitle = (Typography7) ViewBindings.findChildViewById(view, id);
                    if ((subtitle != null ? 24 : 31) != 31) {
                        id = R.id.title;
                        SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(view, id);
                        if ((title != null ? 'S' : 22) == 'S') {
                            id = R.id.value;
                            Typography6 value = (Typography6) ViewBindings.findChildViewById(view, id);
                            if (value != null) {
                                // The root cast assumes view is the layout's ConstraintLayout.
                                return new ListRow05Binding((ConstraintLayout) view, arrow, index, subtitle, title, value);
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Exception e) {
            throw e;
        }
    }
}
