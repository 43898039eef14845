/*
 * Binds the text_field_spinner layout by looking up seven child views and holding them, with the
 * root, in final fields. inflate attaches the layout to a parent and binds that parent. bind
 * checks the views one at a time in a fixed order and stops at the first one missing. The static
 * counters channelState and tabsState are shared by all calls. Several steps rewrite them modulo
 * 128, and the parity of each sum selects the return path.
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
import im.toss.uikit.widget.TDSRoundLayout;
import im.toss.uikit.widget.textView.Typography5;
import im.toss.uikit.widget.textView.Typography7;

import java.util.Objects;

public final class TextFieldSpinnerBinding implements ViewBinding {
    /**
     * getRoot, inflate and bind read and write these counters, adding a constant each time and
     * keeping the result in 0..127.
     */
    private static int channelState = 0;
    private static int tabsState = 1;
    @NonNull
    private final View rootView;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final TDSRoundLayout bgView;

    @NonNull
    public final Typography5 hint;

    @NonNull
    public final Typography7 label;

    @NonNull
    public final Typography7 message;

    @NonNull
    public final Typography5 title;

    @NonNull
    public final View underline;

    private TextFieldSpinnerBinding(@NonNull View rootView,
            @NonNull TDSImageView arrow,
            @NonNull TDSRoundLayout bgView,
            @NonNull Typography5 hint,
            @NonNull Typography7 label,
            @NonNull Typography7 message,
            @NonNull Typography5 title,
            @NonNull View underline) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.bgView = bgView;
        this.hint = hint;
        this.label = label;
        this.message = message;
        this.title = title;
        this.underline = underline;
    }

    @Override
    @NonNull
    public View getRoot() {
        int i = tabsState + 67;
        channelState = i % 128;
        View view;
        // The character test is true only when i is odd. From the initial tabsState of 1, i is 68,
        // so the else branch returns the root.
        if ((i % 2 != 0 ? '\'' : 'C') != 'C') {
            view = this.rootView;
            // Always throws NullPointerException on this path.
            int length = ((Object[]) null).length;
        } else {
            view = this.rootView;
        }
        return view;
    }

    @NonNull
    public static TextFieldSpinnerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        int i = channelState + 111;
        tabsState = i % 128;
        TextFieldSpinnerBinding bind;
        // Only an even i takes the first branch. With channelState at its initial 0, i is 111,
        // which is odd, so the second branch runs.
        if ((i % 2 == 0 ? '$' : '_') != '_') {
            Objects.requireNonNull(viewGroup, "parent");
            // Inflating with a non-null parent attaches the layout to it, so bind receives the
            // parent and the binding's root is that parent.
            layoutInflater.inflate(R.layout.text_field_spinner, viewGroup);
            bind = bind(viewGroup);
            // Always throws NullPointerException on this path.
            int length = ((Object[]) null).length;
        } else {
            Objects.requireNonNull(viewGroup, "parent");
            layoutInflater.inflate(R.layout.text_field_spinner, viewGroup);
            bind = bind(viewGroup);
        }
        return bind;
    }

    @NonNull
    public static TextFieldSpinnerBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup, so when a lookup fails, the exception at the
        // end names that view's resource.
        int i = R.id.arrow;
        TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(view, i);
        // Leaving this block means a required view is missing; i holds its ID.
        missing: {
            // Each character comparison in this chain only tests the view just found for null. The
            // lookups go arrow, bgView, hint, label, message, title, underline.
            if ((tDSImageView != null ? '_' : '(') == '_') {
                int i2 = channelState + 59;
                tabsState = i2 % 128;
                int i3 = i2 % 2;
                i = R.id.bgView;
                TDSRoundLayout tDSRoundLayout = (TDSRoundLayout) ViewBindings.findChildViewById(view, i);
                if ((tDSRoundLayout != null ? '\'' : ')') != ')') {
                    i = R.id.hint;
                    Typography5 typography5 = (Typography5) ViewBindings.findChildViewById(view, i);
                    if ((typography5 != null ? '8' : 29) == '8') {
                        i = R.id.label;
                        Typography7 typography7 = (Typography7) ViewBindings.findChildViewById(view, i);
                        if (typography7 != null) {
                            int i4 = tabsState + 113;
                            channelState = i4 % 128;
                            int i5 = i4 % 2;
                            i = R.id.message;
                            Typography7 typography72 = (Typography7) ViewBindings.findChildViewById(view, i);
                            if ((typography72 != null ? 'V' : '[') == 'V') {
                                int i6 = tabsState + 29;
                                channelState = i6 % 128;
                                Typography5 typography52;
                                // On a direct bind from the initial counters, tabsState becomes 59
                                // after the arrow step and channelState becomes 44 after the label
                                // step. i6 is therefore 59 + 29 = 88, which is even, so the else
                                // branch does the title lookup.
                                if (i6 % 2 != 0) {
                                    i = R.id.title;
                                    typography52 = (Typography5) ViewBindings.findChildViewById(view, i);
                                    // Always throws ArithmeticException on this path.
                                    int length = 47 / 0;
                                    if ((typography52 != null ? 'P' : 'U') == 'U') {
                                        break missing;
                                    }
                                } else {
                                    i = R.id.title;
                                    typography52 = (Typography5) ViewBindings.findChildViewById(view, i);
                                    if (typography52 == null) {
                                        break missing;
                                    }
                                }
                                i = R.id.underline;
                                View findChildViewById = ViewBindings.findChildViewById(view, i);
                                // A binding is built only when all seven lookups succeed. A
                                // missing underline falls through to the throw with i holding its
                                // ID.
                                if (findChildViewById != null) {
                                    return new TextFieldSpinnerBinding(view, tDSImageView, tDSRoundLayout, typography5, typography7, typography72, typography52, findChildViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached by break missing or by any failed null test. getResourceName turns
        // the ID in i into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
