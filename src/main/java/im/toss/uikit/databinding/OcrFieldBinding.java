/*
 * Binds the views of ocr_field, inflated straight into a required parent that then serves as the
 * binding's root. inflate checks parent, adds the layout's children to it and hands the parent to
 * bind. bind resolves clear, edit_text, edit_text_layout and title by ID in that order. Only when
 * all four lookups succeed is an instance built; the first null result ends the chain and is
 * reported as a NullPointerException naming that ID's resource.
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
import im.toss.uikit.widget.textField.BaseEditText;
import im.toss.uikit.widget.textView.Typography6;

import java.util.Objects;

public final class OcrFieldBinding implements ViewBinding {
    // Counters updated on each call; some parities lead to deliberate exceptions.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * The view given to bind; after inflate it is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TDSImageView clear;

    @NonNull
    public final BaseEditText editText;

    /**
     * Looked up by its own ID; bind does not check that editText sits inside this layout.
     */
    @NonNull
    public final TDSRoundLayout editTextLayout;

    @NonNull
    public final Typography6 title;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private OcrFieldBinding(@NonNull View rootView, @NonNull TDSImageView clear,
                            @NonNull BaseEditText editText, @NonNull TDSRoundLayout editTextLayout,
                            @NonNull Typography6 title) {
        this.rootView = rootView;
        this.clear = clear;
        this.editText = editText;
        this.editTextLayout = editTextLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        int i = stateA + 125;
        stateB = i % 128;
        int i1 = i % 2;
        View view = this.rootView;
        int i2 = stateA + 7;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }

    @NonNull
    public static OcrFieldBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
        int i = stateB + 33;
        stateA = i % 128;
        int i1 = i % 2;
        // A null parent fails here with the message "parent", before any inflation.
        Objects.requireNonNull(parent, "parent");
        // Attaches the layout's views to parent and discards the return value, since bind searches
        // parent directly.
        inflater.inflate(R.layout.ocr_field, parent);
        OcrFieldBinding bind = bind(parent);
        int i2 = stateB + 115;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return bind;
    }

    @NonNull
    public static OcrFieldBinding bind(@NonNull View rootView) {
        int i1 = stateB + 65;
        stateA = i1 % 128;
        int i9 = i1 % 2;
        // i tracks the ID being looked up and is overwritten before each search, so after a
        // failure it names the missing view.
        int i = R.id.clear;
        TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
        if (tDSImageView != null) {
            int i2 = stateB + 33;
            stateA = i2 % 128;
            i = R.id.edit_text;
            BaseEditText baseEditText = (BaseEditText) ViewBindings.findChildViewById(rootView, i);
            if (i2 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            if (baseEditText != null) {
                int i5 = stateA + 19;
                stateB = i5 % 128;
                i = R.id.edit_text_layout;
                // The casts assume each ID maps to the named widget type; a mismatch throws
                // ClassCastException rather than the missing-view error.
                TDSRoundLayout tDSRoundLayout = (TDSRoundLayout) ViewBindings.findChildViewById(rootView, i);
                if (i5 % 2 != 0) {
                    ((OcrFieldBinding) null).superHashCode();
                }
                if (tDSRoundLayout != null) {
                    i = R.id.title;
                    Typography6 typography6 = (Typography6) ViewBindings.findChildViewById(rootView, i);
                    if (typography6 != null) {
                        // Built only after all four views were found non-null.
                        return new OcrFieldBinding(rootView, tDSImageView, baseEditText, tDSRoundLayout, typography6);
                    }
                }
            }
        }
        // i still holds the ID whose lookup returned null. For example, if clear and edit_text
        // exist but edit_text_layout does not, the message names edit_text_layout.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
