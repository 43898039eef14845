/*
 * Binds the views of the list_row_10 layout to typed fields, so callers reach the arrow image and
 * the two text views without repeated lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up each child by id and returns a binding only when all three views
 * exist; otherwise it throws, naming the first id it could not find.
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
import im.toss.uikit.widget.textView.Typography5;

public final class ListRow10Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final SubTypography10 title;

    @NonNull
    public final Typography5 value;

    private ListRow10Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
            @NonNull SubTypography10 title, @NonNull Typography5 value) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRow10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRow10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attachToRoot false and added by hand afterwards, so the
        // returned root is the row itself rather than the parent, which is what bind needs. Parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_row_10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRow10Binding bind(@NonNull View rootView) {
        // id keeps the id whose lookup just failed, so the message below names that exact view.
        // Checks run arrow, title, value and stop at the first null.
        int id;
        missingId: {
            id = R.id.arrow;
            TDSImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.title;
            SubTypography10 title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            Typography5 value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root of the bound view must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ListRow10Binding((ConstraintLayout) rootView, arrow, title, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
