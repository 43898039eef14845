/*
 * Wraps an inflated timeline row layout, holding typed references to its root ConstraintLayout and
 * eight child views so callers avoid repeated id lookups. Both inflate overloads end in bind,
 * which resolves every child by id and builds the instance through the private constructor, while
 * getRoot hands back the same root through getConstraintRoot. The static counters are shared by
 * every instance and every call, and methods rewrite one of them modulo 128, so their values
 * depend on the order of all earlier calls.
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
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.Typography4;
import im.toss.uikit.widget.textView.Typography5;
import im.toss.uikit.widget.textView.Typography7;

/**
 * The type Timeline row 02 binding.
 */
public final class TimelineRow02Binding implements ViewBinding {
    // Rolling counters whose parity picks between branches, some of which fail on purpose.
    private static int counterA;
    /**
     * counterA starts at 0 and counterB at 1, so the first inflate(LayoutInflater) call computes 0
     * + 85 = 85 and stores it in counterB.
     */
    private static int counterB = 1;
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a
     * layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The Additional space bottom.
     */
    @NonNull
    public final Space additionalSpaceBottom;
    /**
     * The Additional space top.
     */
    @NonNull
    public final Space additionalSpaceTop;
    /**
     * The Arrow.
     */
    @NonNull
    public final TDSImageView arrow;
    /**
     * The Content layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * The Description.
     */
    @NonNull
    public final Typography4 description;
    /**
     * The Member count.
     */
    @NonNull
    public final Typography5 memberCount;
    /**
     * The Subdescription.
     */
    @NonNull
    public final Typography7 subdescription;
    /**
     * The Title.
     */
    @NonNull
    public final Typography4 title;

    /**
     * Satisfies ViewBinding by returning the root from getConstraintRoot, so both accessors hand
     * out the same ConstraintLayout object.
     */
    @Override
    @NonNull
    public View getRoot() {
        int i = counterB + 73;
        // The modulo keeps the counter within 0 to 127; with counterB at 85, i is 158 and counterA
        // becomes 30.
        counterA = i % 128;
        ConstraintLayout root;
        if (i % 2 == 0) {
            root = getConstraintRoot();
        } else {
            root = getConstraintRoot();
            ((TimelineRow02Binding) null).superHashCode();
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, which has already checked that each argument it
     * passes is non-null.
     */
    private TimelineRow02Binding(@NonNull ConstraintLayout rootView, @NonNull Space additionalSpaceBottom, @NonNull Space additionalSpaceTop, @NonNull TDSImageView arrow, @NonNull ConstraintLayout contentLayout, @NonNull Typography4 description, @NonNull Typography5 memberCount, @NonNull Typography7 subdescription, @NonNull Typography4 title) {
        this.rootView = rootView;
        this.additionalSpaceBottom = additionalSpaceBottom;
        this.additionalSpaceTop = additionalSpaceTop;
        this.arrow = arrow;
        this.contentLayout = contentLayout;
        this.description = description;
        this.memberCount = memberCount;
        this.subdescription = subdescription;
        this.title = title;
    }

    /**
     * Returns the stored root with its ConstraintLayout type, for callers that need
     * layout-specific methods without casting.
     */
    @NonNull
    public ConstraintLayout getConstraintRoot() {
        int i = counterB + 49;
        counterA = i % 128;
        ConstraintLayout constraintLayout = this.rootView;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return constraintLayout;
    }

    @NonNull
    public static TimelineRow02Binding inflate(@NonNull LayoutInflater inflater) {
        int i = counterA + 85;
        counterB = i % 128;
        TimelineRow02Binding inflate = inflate(inflater, null, false);
        int j = counterA + 35;
        counterB = j % 128;
        return inflate;
    }

    @NonNull
    public static TimelineRow02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i = counterA + 67;
        counterB = i % 128;
        View inflate;
        if (i % 2 == 0) {
            inflate = inflater.inflate(R.layout.timeline_row_02, parent, true);
        } else {
            inflate = inflater.inflate(R.layout.timeline_row_02, parent, false);
        }
        if (attachToParent) {
            parent.addView(inflate);
        }
        TimelineRow02Binding bind = bind(inflate);
        int j = counterA + 37;
        counterB = j % 128;
        if (j % 2 == 0) {
            int zero = 22 / 0;
        }
        return bind;
    }

    @NonNull
    public static TimelineRow02Binding bind(@NonNull View rootView) {
        int id = R.id.additionalSpaceBottom;
        Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spaceBottom != null) {
            id = R.id.additionalSpaceTop;
            Space spaceTop = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceTop != null) {
                int i = counterA + 37;
                counterB = i % 128;
                id = R.id.arrow;
                TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (tDSImageView != null) {
                    id = R.id.contentLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout != null) {
                        int j = counterA + 71;
                        counterB = j % 128;
                        id = R.id.description;
                        Typography4 typography4 = (Typography4) ViewBindings.findChildViewById(rootView, id);
                        if (typography4 != null) {
                            int k = counterB + 99;
                            counterA = k % 128;
                            id = R.id.member_count;
                            Typography5 typography5 = (Typography5) ViewBindings.findChildViewById(rootView, id);
                            if (k % 2 != 0) {
                                int zero = 59 / 0;
                            }
                            if (typography5 != null) {
                                id = R.id.subdescription;
                                Typography7 typography7 = (Typography7) ViewBindings.findChildViewById(rootView, id);
                                if (typography7 != null) {
                                    id = R.id.title;
                                    Typography4 titleView = (Typography4) ViewBindings.findChildViewById(rootView, id);
                                    if (titleView != null) {
                                        // The cast relies on the layout's root being a
                                        // ConstraintLayout; the views found above are passed in
                                        // the constructor's parameter order.
                                        return new TimelineRow02Binding((ConstraintLayout) rootView, spaceBottom, spaceTop, tDSImageView, constraintLayout, typography4, typography5, typography7, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id is unknown to these resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns Object's identity-based hash through super, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
