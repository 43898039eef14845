/*
 * Holds typed references to the views of the list_selector_v2 layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout through one of the two inflate overloads
 * or passes an existing root to bind. Both paths end in bind, which looks up each required child
 * by ID in a fixed order and builds the instance through the private constructor. If any child is
 * absent, bind stops at the first missing one and throws NullPointerException naming that ID's
 * resource. getRoot hands back the same root as getRootLayout, widened to View for the ViewBinding
 * contract.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textView.Typography5;

public final class ListSelectorV2Binding implements ViewBinding {
    // Counters updated on each call; some parities lead to deliberate exceptions.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Kept as ConstraintLayout so getRootLayout can return it without a cast; bind performs that
     * cast once, when building the instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once in the constructor from a child that bind has already
     * found non-null, so a built instance holds no null view.
     */
    @NonNull
    public final View border;

    @NonNull
    public final View clickView;

    @NonNull
    public final View overlay;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final Space spaceRight;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final Typography5 title;

    @Override
    @NonNull
    public View getRoot() {
        int i = stateA + 23;
        stateB = i % 128;
        int i1 = i % 2;
        // Delegates to getRootLayout, so both accessors return the same object.
        ConstraintLayout rootLayout = getRootLayout();
        int i2 = stateA + 109;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which passes the views in the same order as this
     * parameter list.
     */
    private ListSelectorV2Binding(@NonNull ConstraintLayout rootView, @NonNull View border,
                          @NonNull View clickView, @NonNull View overlay, @NonNull Space spaceBottom,
                          @NonNull Space spaceLeft, @NonNull Space spaceRight,
                          @NonNull Space spaceTop, @NonNull Typography5 title) {
        this.rootView = rootView;
        this.border = border;
        this.clickView = clickView;
        this.overlay = overlay;
        this.spaceBottom = spaceBottom;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.spaceTop = spaceTop;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        int i = stateA + 111;
        stateB = i % 128;
        ConstraintLayout constraintLayout = this.rootView;
        if (i % 2 != 0) {
            ((ListSelectorV2Binding) null).superHashCode();
        }
        int i2 = stateA + 71;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return constraintLayout;
    }

    @NonNull
    public static ListSelectorV2Binding inflate(@NonNull LayoutInflater inflater) {
        int i = stateB + 117;
        stateA = i % 128;
        int i1 = i % 2;
        // Passes a null parent and false, so the new tree is not attached anywhere and the root's
        // XML layout params are not applied against a parent.
        ListSelectorV2Binding inflate = inflate(inflater, null, false);
        int i2 = stateA + 53;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return inflate;
    }

    @NonNull
    public static ListSelectorV2Binding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, whatever attachToParent says, so parent here
        // only supplies layout params. Attaching happens separately below, which lets bind receive
        // the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.list_selector_v2, parent, false);
        if (attachToParent) {
            int i = stateA + 91;
            stateB = i % 128;
            // When attachToParent is true, parent must be non-null; a null parent makes this call
            // throw NullPointerException.
            parent.addView(root);
            if (i % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i2 = stateA + 99;
            stateB = i2 % 128;
            int i3 = i2 % 2;
        }
        return bind(root);
    }

    @NonNull
    public static ListSelectorV2Binding bind(@NonNull View rootView) {
        // i holds the ID currently being looked up and is reassigned before each lookup, so when
        // the chain breaks it still names the view that was missing for the final throw.
        int i = R.id.border;
        View findChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (findChildViewById != null) {
            int i2 = stateB + 123;
            stateA = i2 % 128;
            i = R.id.clickView;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
            if (i2 % 2 == 0) {
                int i3 = 40 / 0;
            }
            if (findChildViewById2 != null) {
                i = R.id.overlay;
                View findChildViewById3 = ViewBindings.findChildViewById(rootView, i);
                if (findChildViewById3 != null) {
                    int i4 = stateB + 21;
                    stateA = i4 % 128;
                    i = R.id.spaceBottom;
                    // The Space and Typography5 casts assume the layout declares these IDs with
                    // those types; a view of another type fails with ClassCastException before its
                    // null check.
                    Space space = (Space) ViewBindings.findChildViewById(rootView, i);
                    if (i4 % 2 == 0) {
                        int i5 = 98 / 0;
                    }
                    if (space != null) {
                        i = R.id.spaceLeft;
                        Space space3 = (Space) ViewBindings.findChildViewById(rootView, i);
                        if (space3 != null) {
                            i = R.id.spaceRight;
                            Space space4 = (Space) ViewBindings.findChildViewById(rootView, i);
                            if (space4 != null) {
                                i = R.id.spaceTop;
                                Space space5 = (Space) ViewBindings.findChildViewById(rootView, i);
                                if (space5 != null) {
                                    i = R.id.title;
                                    Typography5 typography5 = (Typography5) ViewBindings.findChildViewById(rootView, i);
                                    if (typography5 != null) {
                                        // Reached only when all eight lookups (border, clickView,
                                        // overlay, the four spaces, title) returned non-null. The
                                        // root is cast to ConstraintLayout only here, so a root of
                                        // another type fails at this point.
                                        return new ListSelectorV2Binding((ConstraintLayout) rootView, findChildViewById, findChildViewById2, findChildViewById3, space, space3, space4, space5, typography5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns the numeric ID in i into its
        // package:type/entry form for the message; a missing overlay, for example, reports
        // overlay's name even though border and clickView were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
