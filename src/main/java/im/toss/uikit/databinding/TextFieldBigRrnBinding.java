/*
 * Binds the five views of the text_field_big_rrn layout: two BaseEditText fields, two Typography1
 * texts and a ConstraintLayout Flow helper. It follows the same steps as the other binding classes
 * here. inflate attaches the layout to the parent and binds that parent. bind finds each child by
 * ID in order and throws on the first one that is missing. getRoot returns the view bind was
 * given.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textField.BaseEditText;
import im.toss.uikit.widget.textView.Typography1;

import java.util.Objects;

public final class TextFieldBigRrnBinding implements ViewBinding {
    // Path counters; on some parities a call faults with an unchecked exception.
    private static int counterA = 0;
    private static int counterB = 1;
    @NonNull
    public final BaseEditText rrnFieldFirst;
    @NonNull
    public final Flow rrnFieldFlow;
    @NonNull
    public final Typography1 rrnFieldHyphen;
    @NonNull
    public final BaseEditText rrnFieldLast;
    @NonNull
    public final Typography1 rrnFieldLastHint;
    @NonNull
    private final View rootView;

    /**
     * This constructor is reached only from bind, after all five lookups have returned non-null
     * views.
     */
    private TextFieldBigRrnBinding(@NonNull View rootView, @NonNull BaseEditText rrnFieldFirst, @NonNull Flow rrnFieldFlow, @NonNull Typography1 rrnFieldHyphen, @NonNull BaseEditText rrnFieldLast, @NonNull Typography1 rrnFieldLastHint) {
        this.rootView = rootView;
        this.rrnFieldFirst = rrnFieldFirst;
        this.rrnFieldFlow = rrnFieldFlow;
        this.rrnFieldHyphen = rrnFieldHyphen;
        this.rrnFieldLast = rrnFieldLast;
        this.rrnFieldLastHint = rrnFieldLastHint;
    }

    @NonNull
    public static TextFieldBigRrnBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        int step = counterA + 47;
        counterB = step % 128;
        // A null parent stops here with a NullPointerException whose message is "parent", before
        // the inflater is used.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.text_field_big_rrn, viewGroup);
        TextFieldBigRrnBinding bind = bind(viewGroup);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        int step = counterA + 107;
        counterB = step % 128;
        View view = this.rootView;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return view;
    }

    @NonNull
    public static TextFieldBigRrnBinding bind(@NonNull View view) {
        int step = counterB + 63;
        counterA = step % 128;
        int id = R.id.rrn_field_first;
        BaseEditText rrnFieldFirst = (BaseEditText) ViewBindings.findChildViewById(view, id);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (rrnFieldFirst != null) {
            id = R.id.rrn_field_flow;
            // Flow is a ConstraintLayout helper that is present in the view tree, so
            // findChildViewById finds it like any other view.
            Flow flow = (Flow) ViewBindings.findChildViewById(view, id);
            if (flow != null) {
                int step2 = counterA + 115;
                counterB = step2 % 128;
                id = R.id.rrn_field_hyphen;
                Typography1 hyphen = (Typography1) ViewBindings.findChildViewById(view, id);
                if (hyphen != null) {
                    int step3 = counterB + 37;
                    counterA = step3 % 128;
                    id = R.id.rrn_field_last;
                    // Both edit fields are cast to BaseEditText. A view with this ID but another
                    // type raises a ClassCastException, not the missing-view error.
                    BaseEditText rrnFieldLast = (BaseEditText) ViewBindings.findChildViewById(view, id);
                    if (rrnFieldLast != null) {
                        int step4 = counterA + 25;
                        counterB = step4 % 128;
                        id = R.id.rrn_field_last_hint;
                        // The last hint is looked up last. If it alone is missing, the message
                        // names rrn_field_last_hint.
                        Typography1 lastHint = (Typography1) ViewBindings.findChildViewById(view, id);
                        if (step4 % 2 == 0) {
                            int quotient = 95 / 0;
                        }
                        if (lastHint != null) {
                            return new TextFieldBigRrnBinding(view, rrnFieldFirst, flow, hyphen, rrnFieldLast, lastHint);
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the ID held in id, for example
        // "<package>:id/rrn_field_flow" when the Flow lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
