/*
 * Wraps the grid-item layout by inflating its views straight into a caller-supplied parent and
 * binding that parent. After inflate, the binding's root is the caller's ViewGroup and not a view
 * created from the layout. bind finds icon and name by id and throws a NullPointerException naming
 * the first one it cannot find. The static counters are shared by every call, as in the other
 * bindings.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography11;

import java.util.Objects;

/**
 * The root is typed as plain View because it is whatever view was passed to bind; through inflate,
 * that is the parent group.
 */
public final class ViewListGridItemBinding implements ViewBinding {
    // Rolling call counters; some parities deliberately take a faulting path.
    private static int counterA = 1;
    /**
     * Both counters are rewritten modulo 128 on each call, so they stay in 0..127.
     */
    private static int counterB;
    @NonNull
    private final View rootView;

    @NonNull
    public final TDSImageView icon;

    @NonNull
    public final SubTypography11 name;

    @Override
    @NonNull
    public View getRoot() {
        int i = counterA + 41;
        counterB = i % 128;
        int parity = i % 2;
        View view = this.rootView;
        int i2 = counterB + 125;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            // Dereferences null: throws NullPointerException.
            int length = ((Object[]) null).length;
        }
        return view;
    }

    /**
     * Only bind calls this, after both children have been found.
     */
    private ViewListGridItemBinding(@NonNull View rootView, @NonNull TDSImageView icon, @NonNull SubTypography11 name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static ViewListGridItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        int i = counterA + 25;
        counterB = i % 128;
        int parity = i % 2;
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.view_list_grid_item, viewGroup);
        // Binds the parent rather than the inflated result, since with attachment the inflater's
        // return value is the parent anyway.
        ViewListGridItemBinding binding = bind(viewGroup);
        int i2 = counterA + 107;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            int fault = 70 / 0;
        }
        return binding;
    }

    @NonNull
    public static ViewListGridItemBinding bind(@NonNull View view) {
        int i = counterB + 7;
        counterA = i % 128;
        int id = R.id.icon;
        TDSImageView icon = (TDSImageView) ViewBindings.findChildViewById(view, id);
        if (i % 2 == 0) {
            int fault = 11 / 0;
        }
        if (icon != null) {
            id = R.id.name;
            SubTypography11 name = (SubTypography11) ViewBindings.findChildViewById(view, id);
            if (name != null) {
                ViewListGridItemBinding viewListGridItemBinding = new ViewListGridItemBinding(view, icon, name);
                int i2 = counterB + 19;
                counterA = i2 % 128;
                int parity2 = i2 % 2;
                return viewListGridItemBinding;
            }
        }
        // Reached when either lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
