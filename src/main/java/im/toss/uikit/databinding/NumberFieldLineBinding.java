/*
 * Binds the views of number_field_line, which is inflated directly into a caller-supplied parent,
 * so the binding's root is that parent rather than a view created from the layout. inflate
 * requires a non-null parent, adds the layout's contents to it, then calls bind on the parent.
 * bind finds label, message, subtext, text and underline by ID in that order and throws
 * NullPointerException naming the first one missing. The stored root is typed only as View, so
 * bind accepts any view whose descendants carry the five IDs.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textField.NumberEditText;
import im.toss.uikit.widget.textView.Typography7;

import java.util.Objects;

public final class NumberFieldLineBinding implements ViewBinding {
    // Counters updated on each call; some parities lead to deliberate exceptions.
    private static int stateA = 1;
    private static int stateB = 0;
    @NonNull
    private final View rootView;

    @NonNull
    public final Typography7 label;

    @NonNull
    public final Typography7 message;

    @NonNull
    public final Typography7 subtext;

    @NonNull
    public final NumberEditText text;

    @NonNull
    public final View underline;

    /**
     * Private, so instances come only from bind, after every view has been checked non-null.
     */
    private NumberFieldLineBinding(@NonNull View rootView, @NonNull Typography7 label,
                           @NonNull Typography7 message, @NonNull Typography7 subtext,
                           @NonNull NumberEditText text, @NonNull View underline) {
        this.rootView = rootView;
        this.label = label;
        this.message = message;
        this.subtext = subtext;
        this.text = text;
        this.underline = underline;
    }

    @Override
    @NonNull
    public View getRoot() {
        int i = stateA + 83;
        stateB = i % 128;
        int i1 = i % 2;
        // Returns the view bind received, unchanged.
        View view = this.rootView;
        int i2 = stateA + 111;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            ((NumberFieldLineBinding) null).superHashCode();
        }
        return view;
    }

    @NonNull
    public static NumberFieldLineBinding inflate(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {
        int i = stateB + 93;
        stateA = i % 128;
        NumberFieldLineBinding bind;
        // Checked first because the layout is attached straight to parent; a null parent fails
        // here with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent this two-argument inflate attaches the inflated views to it. The
        // returned view is ignored because bind searches parent itself.
        inflater.inflate(R.layout.number_field_line, parent);
        bind = bind(parent);
        if (i % 2 == 0) {
            int i1 = 42 / 0;
        }
        int i3 = stateA + 97;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return bind;
    }

    @NonNull
    public static NumberFieldLineBinding bind(@NonNull View rootView) {
        int i3 = stateB + 49;
        stateA = i3 % 128;
        // i is reassigned before each lookup, so it always holds the ID of the most recent search
        // for the final error message.
        int i = R.id.label;
        Typography7 typography7 = (Typography7) ViewBindings.findChildViewById(rootView, i);
        if (i3 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        if (typography7 != null) {
            i = R.id.message;
            Typography7 typography72 = (Typography7) ViewBindings.findChildViewById(rootView, i);
            if (typography72 != null) {
                i = R.id.subtext;
                Typography7 typography73 = (Typography7) ViewBindings.findChildViewById(rootView, i);
                if (typography73 != null) {
                    int i2 = stateB + 61;
                    stateA = i2 % 128;
                    int i5 = i2 % 2;
                    i = R.id.text;
                    // Each cast assumes the layout gives that ID the named widget type; another
                    // type fails with ClassCastException.
                    NumberEditText numberEditText = (NumberEditText) ViewBindings.findChildViewById(rootView, i);
                    if (numberEditText != null) {
                        int i4 = stateB + 97;
                        stateA = i4 % 128;
                        i = R.id.underline;
                        View findChildViewById = ViewBindings.findChildViewById(rootView, i);
                        if (i4 % 2 == 0) {
                            ((NumberFieldLineBinding) null).superHashCode();
                        }
                        if (findChildViewById != null) {
                            // All five lookups succeeded. rootView is stored as given, so getRoot
                            // later returns the same view bind received.
                            return new NumberFieldLineBinding(rootView, typography7, typography72, typography73, numberEditText, findChildViewById);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the message names the resource for i, e.g. a missing
        // subtext after label and message were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
