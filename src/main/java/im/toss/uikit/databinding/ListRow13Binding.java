/*
 * Binds the list_row_13 layout's seven child views (three TDSImageView instances, a TDSBadge and
 * three text views) to typed fields next to the root ConstraintLayout. Both inflate overloads
 * build the layout and send its root to bind. bind finds every child by id and builds the binding
 * only after all seven lookups succeed. The first absent view stops the process with an exception
 * that names its resource id.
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
import im.toss.uikit.widget.TDSBadge;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.SubTypography11;
import im.toss.uikit.widget.textView.Typography7;

public final class ListRow13Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final TDSBadge badge;

    /**
     * image and imageButton share the TDSImageView type with arrow; they differ only by the layout
     * id each one was found under.
     */
    @NonNull
    public final TDSImageView image;

    @NonNull
    public final TDSImageView imageButton;

    @NonNull
    public final Typography7 subtitle;

    @NonNull
    public final SubTypography10 title;

    @NonNull
    public final SubTypography11 value;

    private ListRow13Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
            @NonNull TDSBadge badge, @NonNull TDSImageView image, @NonNull TDSImageView imageButton,
            @NonNull Typography7 subtitle, @NonNull SubTypography10 title,
            @NonNull SubTypography11 value) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.badge = badge;
        this.image = image;
        this.imageButton = imageButton;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRow13Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row with no parent. Layout parameters that depend on a parent are
        // not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRow13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then adding the row with addView, makes the row itself the
        // root that bind receives. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_row_13, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRow13Binding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Order is arrow, badge, image, imageButton, subtitle,
        // title, value. If, say, badge is missing, id remains R.id.badge, the remaining five
        // lookups are skipped, and the message names badge.
        int id;
        missingId: {
            id = R.id.arrow;
            TDSImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.badge;
            TDSBadge badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.image;
            TDSImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageButton;
            TDSImageView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            Typography7 subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            SubTypography10 title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            SubTypography11 value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. The cast requires the root of the
            // bound view to be a ConstraintLayout.
            return new ListRow13Binding((ConstraintLayout) rootView, arrow, badge, image,
                    imageButton, subtitle, title, value);
        }
        // Runs only after a break. The thrown NullPointerException carries the readable resource
        // name of the missing view rather than its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
