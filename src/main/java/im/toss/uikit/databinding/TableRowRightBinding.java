/*
 * Binds the views of the table_row_right layout to typed, non-null fields. inflate adds the layout
 * to the given parent and passes that parent to bind. bind looks up nine child views by ID in a
 * fixed order and builds the binding only when every one is found. If any lookup fails, it throws
 * an exception that names the first missing ID. getRoot returns the view that bind received, so a
 * binding made through inflate reports the parent as its root.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textView.Typography5;

import java.util.Objects;

public final class TableRowRightBinding implements ViewBinding {
    // Path counters; on some parities a call faults with NullPointerException.
    private static int counterA = 0;
    private static int counterB = 1;
    @NonNull
    public final View border;
    @NonNull
    public final View clickView;
    @NonNull
    public final Typography5 content;
    @NonNull
    public final Typography5 label;
    @NonNull
    public final Guideline labelPercent;
    /**
     * Holds the exact view passed to bind. It is not a child found by ID.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceLeft;
    @NonNull
    public final Space spaceRight;
    @NonNull
    public final Space spaceTop;

    /**
     * The constructor is private, so instances come only from bind, which passes nine views it has
     * already checked for null.
     */
    private TableRowRightBinding(@NonNull View rootView, @NonNull View border, @NonNull View clickView, @NonNull Typography5 content, @NonNull Typography5 label, @NonNull Guideline labelPercent, @NonNull Space spaceBottom, @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull Space spaceTop) {
        this.rootView = rootView;
        this.border = border;
        this.clickView = clickView;
        this.content = content;
        this.label = label;
        this.labelPercent = labelPercent;
        this.spaceBottom = spaceBottom;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.spaceTop = spaceTop;
    }

    @NonNull
    public static TableRowRightBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        int before = counterA + 103;
        counterB = before % 128;
        // A null parent fails here, before any inflation, with a NullPointerException whose
        // message is "parent".
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.table_row_right, viewGroup);
        // Passing the parent makes the parent the binding's root view.
        TableRowRightBinding bind = bind(viewGroup);
        int after = counterA + 115;
        counterB = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        int before = counterB + 75;
        counterA = before % 128;
        View view = this.rootView;
        if (before % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int after = counterB + 39;
        counterA = after % 128;
        return view;
    }

    @NonNull
    public static TableRowRightBinding bind(@NonNull View view) {
        int step = counterB + 23;
        counterA = step % 128;
        // id is assigned before each lookup rather than inline, so the throw below can report the
        // ID that failed.
        int id = R.id.border;
        View border = ViewBindings.findChildViewById(view, id);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (border != null) {
            id = R.id.clickView;
            View clickView = ViewBindings.findChildViewById(view, id);
            if (clickView != null) {
                id = R.id.content;
                // The cast runs on whatever view carries this ID. If that view exists but is not a
                // Typography5, a ClassCastException is thrown instead of the missing-view message.
                Typography5 content = (Typography5) ViewBindings.findChildViewById(view, id);
                if (content != null) {
                    id = R.id.label;
                    Typography5 label = (Typography5) ViewBindings.findChildViewById(view, id);
                    if (label != null) {
                        id = R.id.labelPercent;
                        Guideline labelPercent = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (labelPercent != null) {
                            id = R.id.spaceBottom;
                            Space spaceBottom = (Space) ViewBindings.findChildViewById(view, id);
                            if (spaceBottom != null) {
                                int step2 = counterB + 89;
                                counterA = step2 % 128;
                                id = R.id.spaceLeft;
                                Space spaceLeft = (Space) ViewBindings.findChildViewById(view, id);
                                if (spaceLeft != null) {
                                    id = R.id.spaceRight;
                                    Space spaceRight = (Space) ViewBindings.findChildViewById(view, id);
                                    if (spaceRight != null) {
                                        int step3 = counterA + 91;
                                        counterB = step3 % 128;
                                        id = R.id.spaceTop;
                                        Space spaceTop = (Space) ViewBindings.findChildViewById(view, id);
                                        if (spaceTop != null) {
                                            // This is the only successful return, and it is
                                            // reached only when all nine lookups returned non-null
                                            // views.
                                            return new TableRowRightBinding(view, border, clickView, content, label, labelPercent, spaceBottom, spaceLeft, spaceRight, spaceTop);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its "package:type/entry" name, so the message
        // reads like "Missing required view with ID: <package>:id/content".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
