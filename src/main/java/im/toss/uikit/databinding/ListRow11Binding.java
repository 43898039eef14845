/*
 * Binds the five child views of the list_row_11 layout (arrow image, title, subtitle, value and
 * subvalue texts) to typed fields held alongside the root. The inflate overloads build the layout
 * and route its root into bind. bind resolves every child by id before constructing the binding,
 * so a returned binding always has every field set. If any child is missing, bind throws instead
 * of returning.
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
import im.toss.uikit.widget.textView.Typography6;
import im.toss.uikit.widget.textView.Typography7;

public final class ListRow11Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final Typography7 subtitle;

    @NonNull
    public final Typography6 subvalue;

    @NonNull
    public final SubTypography10 title;

    @NonNull
    public final Typography6 value;

    private ListRow11Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
            @NonNull Typography7 subtitle, @NonNull Typography6 subvalue,
            @NonNull SubTypography10 title, @NonNull Typography6 value) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.subtitle = subtitle;
        this.subvalue = subvalue;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRow11Binding inflate(@NonNull LayoutInflater inflater) {
        // A binding inflated this way has no parent and is not attached anywhere; the caller must
        // add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRow11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately keeps the inflated row as the root
        // handed to bind. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.list_row_11, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRow11Binding bind(@NonNull View rootView) {
        // Lookups run arrow, subtitle, subvalue, title, value, and each one overwrites id before
        // searching. For example, if subtitle is absent, the break leaves id equal to
        // R.id.subtitle; subvalue, title and value are never searched, and the exception reports
        // the subtitle resource name.
        int id;
        missingId: {
            id = R.id.arrow;
            TDSImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.subtitle;
            Typography7 subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subvalue;
            Typography6 subvalue = ViewBindings.findChildViewById(rootView, id);
            if (subvalue == null) {
                break missingId;
            }

            id = R.id.title;
            SubTypography10 title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            Typography6 value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout for this cast to succeed.
            return new ListRow11Binding((ConstraintLayout) rootView, arrow, subtitle, subvalue, title, value);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names a readable resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
