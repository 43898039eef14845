/*
 * Binds the text_field_line layout by finding its one TextInputEditText child by ID and keeping it
 * with the root view. The static counters callbackState and navigationState are shared by every
 * call in the class. Each method rewrites them modulo 128, and the parity of a sum picks the
 * return path.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import im.toss.uikit.R;

import java.util.Objects;

public final class TextFieldLineBinding implements ViewBinding {
    /**
     * Both counters stay in 0..127 because each update takes % 128, and their starting values 0
     * and 1 fix the first branches taken.
     */
    private static int callbackState = 0;
    private static int navigationState = 1;
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText editText;

    private TextFieldLineBinding(@NonNull View rootView,
            @NonNull TextInputEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public View getRoot() {
        int i = navigationState + 87;
        callbackState = i % 128;
        int i2 = i % 2;
        View view = this.rootView;
        int i3 = navigationState + 123;
        callbackState = i3 % 128;
        // With navigationState at its initial 1, 1 + 123 = 124 is even, so the view is returned
        // here.
        if (!(i3 % 2 != 0)) {
            return view;
        }
        // Always throws NullPointerException on this path.
        int length = ((Object[]) null).length;
        return view;
    }

    @NonNull
    public static TextFieldLineBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        int i = navigationState + 51;
        callbackState = i % 128;
        int i2 = i % 2;
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the layout to viewGroup, so the parent itself is bound
        // and becomes the root.
        layoutInflater.inflate(R.layout.text_field_line, viewGroup);
        TextFieldLineBinding bind = bind(viewGroup);
        int i3 = navigationState + 125;
        callbackState = i3 % 128;
        int i4 = i3 % 2;
        return bind;
    }

    @NonNull
    public static TextFieldLineBinding bind(@NonNull View view) {
        int i = callbackState + 119;
        navigationState = i % 128;
        int i2 = i % 2;
        int i3 = R.id.editText;
        // A missing ID gives null here and ends in the exception naming that resource.
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i3);
        if (textInputEditText != null) {
            TextFieldLineBinding textFieldLineBinding = new TextFieldLineBinding(view, textInputEditText);
            int i4 = callbackState + 109;
            navigationState = i4 % 128;
            // On a first inflate, callbackState is 52, and 52 + 109 = 161 is odd, so the binding
            // is returned.
            if (!(i4 % 2 == 0)) {
                return textFieldLineBinding;
            }
            // Always throws NullPointerException on this path.
            int length = ((Object[]) null).length;
            return textFieldLineBinding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
    }
}
