/*
 * Binds the list_row_06 layout to its root ConstraintLayout and eight typed children. The
 * three-argument inflate builds the tree with attachToRoot false, adds it to group only when z is
 * true, then passes it to bind. bind resolves the children one by one and builds the binding, or
 * throws NullPointerException naming the first missing ID. rotationCounter and rotationIndex are
 * static ints shared by every call. Here rotationIndex starts at 1 and rotationCounter at 0, and
 * methods step one from the other modulo 128.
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
import im.toss.uikit.widget.textView.Typography7;

/**
 * Every public field is final and set once by the constructor, so a binding always reflects the
 * tree passed to bind.
 */
public final class ListRow06Binding implements ViewBinding {
    /**
     * Defaults to 0 while rotationIndex starts at 1; the two values persist across all instances
     * because they are static.
     */
    private static int rotationCounter;
    private static int rotationIndex = 1;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final SubTypography10 dummyIndex;

    @NonNull
    public final TDSImageView imageButton;

    @NonNull
    public final SubTypography10 index;

    @NonNull
    public final Typography7 subtitle;

    @NonNull
    public final Typography7 subvalue;

    @NonNull
    public final SubTypography10 title;

    @NonNull
    public final Typography5 value;

    @Override
    @NonNull
    public View getRoot() {
        int i = (rotationIndex + 81) % 128;
        rotationCounter = i;
        ConstraintLayout rootView2 = getRootView();
        if (i % 2 == 0) {
            return rootView2;
        }
        try {
            ((ListRow06Binding) null).hashCode();
            return rootView2;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Private; bind is its only caller and passes non-null views for every parameter. Each catch
     * block rethrows what it caught, so failures propagate unchanged.
     */
    private ListRow06Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow, @NonNull SubTypography10 dummyIndex, @NonNull TDSImageView imageButton, @NonNull SubTypography10 index, @NonNull Typography7 subtitle, @NonNull Typography7 subvalue, @NonNull SubTypography10 title, @NonNull Typography5 value) {
        try {
            try {
                this.rootView = rootView;
            } catch (Exception e) {
                throw e;
            }
            try {
                this.arrow = arrow;
                this.dummyIndex = dummyIndex;
                this.imageButton = imageButton;
                this.index = index;
                this.subtitle = subtitle;
                this.subvalue = subvalue;
                this.title = title;
                this.value = value;
            } catch (Exception e2) {
                throw e2;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // With rotationIndex at 1, i is 34, which is even, so the first branch reads the root.
        // Then (34 + 77) % 128 = 111 is written back to rotationIndex.
        int i = (rotationIndex + 33) % 128;
        rotationCounter = i;
        ConstraintLayout constraintLayout;
        if (i % 2 == 0) {
            try {
                constraintLayout = this.rootView;
            } catch (Exception e) {
                throw e;
            }
        } else {
            try {
                constraintLayout = this.rootView;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i1 = 59 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = (rotationCounter + 77) % 128;
        rotationIndex = i2;
        int i3 = i2 % 2;
        return constraintLayout;
    }

    @NonNull
    public static ListRow06Binding inflate(@NonNull LayoutInflater inflater) {
        // The steps before and after the call write rotationIndex from rotationCounter; with
        // rotationCounter at 0 the first gives 77.
        int i = (rotationCounter + 77) % 128;
        rotationIndex = i;
        int i2 = i % 2;
        // Null parent and attach false leave the returned row unattached.
        ListRow06Binding binding = inflate(inflater, null, false);
        int i3 = (rotationCounter + 87) % 128;
        rotationIndex = i3;
        if (i3 % 2 == 0) {
            try {
                ((ListRow06Binding) null).hashCode();
                return binding;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return binding;
        }
    }

    @NonNull
    public static ListRow06Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        View inflate;
        // z2 copies z. It is set inside the same try as the inflate, so an inflate failure
        // propagates before group is touched.
        boolean z2 = true;
        try {
            inflate = inflater.inflate(R.layout.list_row_06, group, false);
            if (!z) {
                z2 = false;
            }
        } catch (Exception e) {
            throw e;
        }
        // Only when z is true is the row added to group, which must then be non-null.
        if (z2) {
            int i = (rotationCounter + 119) % 128;
            rotationIndex = i;
            if (i % 2 == 0) {
                group.addView(inflate);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                // The row is added after inflation with attachToRoot false, so this call is the
                // only place it gains a parent.
                group.addView(inflate);
            }
            int i2 = (rotationIndex + 65) % 128;
            rotationCounter = i2;
            int i3 = i2 % 2;
        }
        // Both paths reach bind, so a row is bound whether or not it was attached.
        return bind(inflate);
    }

    @NonNull
    public static ListRow06Binding bind(@NonNull View view) {
        // Children are checked in the order arrow, dummyIndex, imageButton, index, subtitle,
        // subvalue, title, value. id is updated before each lookup, so the throw names the first
        // absent one. For example, if subtitle is missing, id is R.id.subtitle at the end.
        int i = (rotationIndex + 91) % 128;
        rotationCounter = i;
        int i1 = i % 2;
        int id = R.id.arrow;
        // The cast relies on the layout declaring a TDSImageView with this ID; any other type
        // would raise ClassCastException.
        TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(view, id);
        if (arrow != null) {
            id = R.id.dummyIndex;
            SubTypography10 dummyIndex = (SubTypography10) ViewBindings.findChildViewById(view, id);
            if (dummyIndex != null) {
                int i2 = (rotationCounter + 57) % 128;
                rotationIndex = i2;
                TDSImageView imageButton;
                if (i2 % 2 == 0) {
                    id = R.id.imageButton;
                    imageButton = (TDSImageView) ViewBindings.findChildViewById(view, id);
                    try {
                        int i3 = 21 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    id = R.id.imageButton;
                    imageButton = (TDSImageView) ViewBindings.findChildViewById(view, id);
                }
                if (imageButton != null) {
                    // These steps write rotationCounter from rotationIndex without reading their
                    // parity, so they only change the shared counter state.
                    int i4 = (rotationIndex + 3) % 128;
                    rotationCounter = i4;
                    int i5 = i4 % 2;
                    id = R.id.index;
                    SubTypography10 index = (SubTypography10) ViewBindings.findChildViewById(view, id);
                    if (index != null) {
                        int i6 = (rotationIndex + 89) % 128;
                        rotationCounter = i6;
                        int i7 = i6 % 2;
                        id = R.id.subtitle;
                        Typography7 subtitle = (Typography7) ViewBindings.findChildViewById(view, id);
                        if (subtitle != null) {
                            int i8 = (rotationIndex + 45) % 128;
                            rotationCounter = i8;
                            int i9 = i8 % 2;
                            id = R.id.subvalue;
                            Typography7 subvalue = (Typography7) ViewBindings.findChildViewById(view, id);
                            if (subvalue != null) {
                                int i10 = (rotationIndex + 1) % 128;
                                rotationCounter = i10;
                                int i11 = i10 % 2;
                                id = R.id.title;
                                SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(view, id);
                                if (title != null) {
                                    id = R.id.value;
                                    Typography5 value = (Typography5) ViewBindings.findChildViewById(view, id);
                                    if (value != null) {
                                        // The root cast needs view to be the layout's
                                        // ConstraintLayout, as produced by inflate.
                                        ListRow06Binding binding = new ListRow06Binding((ConstraintLayout) view, arrow, dummyIndex, imageButton, index, subtitle, subvalue, title, value);
                                        int i12 = (rotationCounter + 123) % 128;
                                        rotationIndex = i12;
                                        if (i12 % 2 == 0) {
                                            try {
                                                int i13 = 87 / 0;
                                                return binding;
                                            } catch (Throwable th) {
                                                throw th;
                                            }
                                        }
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with the resource name of the missing ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
