/*
 * Binds the top layout, whose three Space children are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout to the parent and then
 * binds the parent itself, so rootView and getRoot refer to that parent. bind resolves spaceLeft,
 * spaceRight and spaceTop in that order and throws naming the first one missing.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;

import java.util.Objects;

/**
 * The type Top binding.
 */
public final class TopBinding implements ViewBinding {
    // Rolling counters whose parity picks between branches, some of which fail on purpose.
    private static int counterA = 1;
    private static int counterB;
    /**
     * A plain View rather than a ConstraintLayout, since after inflate it is the caller's parent,
     * whose type this class does not fix.
     */
    @NonNull
    private final View rootView;
    /**
     * The Space left.
     */
    @NonNull
    public final Space spaceLeft;
    /**
     * The Space right.
     */
    @NonNull
    public final Space spaceRight;
    /**
     * The Space top.
     */
    @NonNull
    public final Space spaceTop;

    private TopBinding(@NonNull View rootView, @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull Space spaceTop) {
        this.rootView = rootView;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.spaceTop = spaceTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        int i = counterA + 17;
        counterB = i % 128;
        View view = this.rootView;
        if (i % 2 != 0) {
            int zero = 13 / 0;
        }
        int j = counterB + 107;
        counterA = j % 128;
        if (j % 2 == 0) {
            int zero = 68 / 0;
        }
        return view;
    }

    @NonNull
    public static TopBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int i = counterA + 13;
        counterB = i % 128;
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.top, parent);
        TopBinding bind = bind(parent);
        int j = counterB + 93;
        counterA = j % 128;
        return bind;
    }

    @NonNull
    public static TopBinding bind(@NonNull View rootView) {
        int i = counterB + 53;
        counterA = i % 128;
        int id = R.id.spaceLeft;
        Space space = (Space) ViewBindings.findChildViewById(rootView, id);
        if (i % 2 == 0) {
            ((TopBinding) null).superHashCode();
        }
        if (space != null) {
            id = R.id.spaceRight;
            Space space2 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space2 != null) {
                int j = counterB + 99;
                counterA = j % 128;
                id = R.id.spaceTop;
                Space space3 = (Space) ViewBindings.findChildViewById(rootView, id);
                if (j % 2 == 0) {
                    int zero = 55 / 0;
                }
                if (space3 != null) {
                    // The three spaces are passed in the order left, right, top, matching the
                    // constructor's parameters.
                    return new TopBinding(rootView, space, space2, space3);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
