/*
 * Binds the list_row_04 layout to typed view references. The three-argument inflate builds the
 * view tree, adds it to a parent only when asked, and passes it to bind. bind looks up each
 * required child by ID and fills the private constructor, or throws NullPointerException naming
 * the first ID it cannot find. Two static ints, rotationCounter and rotationIndex, are shared by
 * all instances and calls. Each method except the constructor steps one of them from the other by
 * a constant modulo 128, and some branches test the parity of the result.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.buttons.Button;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.SubTypography11;
import im.toss.uikit.widget.textView.Typography5;
import im.toss.uikit.widget.textView.Typography7;

/**
 * Holds the root ConstraintLayout and nine child views. They are final and non-null once bind
 * succeeds, so one binding refers to one view tree for its whole life.
 */
public final class ListRow04Binding implements ViewBinding {
    /**
     * Starts at 1, while rotationIndex starts at the default 0; being static, both values carry
     * over between every call on every instance.
     */
    private static int rotationCounter = 1;
    private static int rotationIndex;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final Button button;

    @NonNull
    public final TDSImageView image;

    @NonNull
    public final TDSImageView imageButton;

    @NonNull
    public final Typography7 subtitle;

    @NonNull
    public final SubTypography11 subvalue;

    @NonNull
    public final SubTypography10 title;

    @NonNull
    public final Typography5 value;

    /**
     * A ConstraintLayout Barrier, a layout helper that sits at the edge of the views it references
     * rather than drawing anything itself.
     */
    @NonNull
    public final Barrier valueBarrier;

    @Override
    @NonNull
    public View getRoot() {
        // With rotationCounter at its start value 1, this stores (1 + 85) % 128 = 86 into
        // rotationIndex; the parity in i2 is computed but not read.
        int i = (rotationCounter + 85) % 128;
        rotationIndex = i;
        int i2 = i % 2;
        ConstraintLayout rootView2 = getRootView();
        // Continuing the example, (86 + 25) % 128 = 111, which is odd, so the root is returned on
        // the next line.
        int i3 = (rotationIndex + 25) % 128;
        rotationCounter = i3;
        if (i3 % 2 != 0) {
            return rootView2;
        }
        try {
            ((ListRow04Binding) null).hashCode();
            return rootView2;
        } catch (Throwable th) {
            throw th;
        }
    }

    private ListRow04Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow, @NonNull Button button, @NonNull TDSImageView image, @NonNull TDSImageView imageButton, @NonNull Typography7 subtitle, @NonNull SubTypography11 subvalue, @NonNull SubTypography10 title, @NonNull Typography5 value, @NonNull Barrier valueBarrier) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.button = button;
        this.image = image;
        this.imageButton = imageButton;
        this.subtitle = subtitle;
        this.subvalue = subvalue;
        this.title = title;
        this.value = value;
        this.valueBarrier = valueBarrier;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the stored root; if rotationCounter is 111, this step stores (111 + 93) % 128 =
        // 76 into rotationIndex.
        int i = (rotationCounter + 93) % 128;
        rotationIndex = i;
        int i2 = i % 2;
        ConstraintLayout constraintLayout;
        try {
            constraintLayout = this.rootView;
        } catch (Exception e) {
            throw e;
        }
        int i3 = (rotationCounter + 5) % 128;
        rotationIndex = i3;
        int i4 = i3 % 2;
        return constraintLayout;
    }

    @NonNull
    public static ListRow04Binding inflate(@NonNull LayoutInflater inflater) {
        try {
            int i = (rotationIndex + 69) % 128;
            rotationCounter = i;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        // A null parent with attach false means the row is not added anywhere; with no parent, the
        // inflater builds no layout params for the row's root.
        ListRow04Binding binding = inflate(inflater, null, false);
        int i3 = (rotationIndex + 5) % 128;
        rotationCounter = i3;
        int i4 = i3 % 2;
        return binding;
    }

    @NonNull
    public static ListRow04Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        View inflate;
        // Both parity branches below inflate and bind the same way; they differ only in the try
        // block wrapped around the first inflate call.
        int i = (rotationIndex + 119) % 128;
        rotationCounter = i;
        if (i % 2 != 0) {
            try {
                // attachToRoot is false, so the inflater returns the row's own root rather than
                // group; group, if given, only supplies layout params.
                inflate = inflater.inflate(R.layout.list_row_04, group, false);
            } catch (Exception e) {
                throw e;
            }
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.list_row_04, group, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true; group is dereferenced here, so a caller passing z true with
        // a null group gets a NullPointerException.
        group.addView(inflate);
        int i2 = (rotationCounter + 59) % 128;
        rotationIndex = i2;
        int i3 = i2 % 2;
        // bind runs after addView, so the returned binding wraps a view that is already a child of
        // group.
        return bind(inflate);
    }

    @NonNull
    public static ListRow04Binding bind(@NonNull View view) {
        // Children are looked up in a fixed order: arrow, button, image, imageButton, subtitle,
        // subvalue, title, value, valueBarrier. id always holds the ID just searched. For example,
        // if arrow and button exist but image does not, id is R.id.image when control reaches the
        // throw.
        int i = (rotationIndex + 19) % 128;
        rotationCounter = i;
        int i2 = i % 2;
        int id = R.id.arrow;
        // findChildViewById searches view's descendants by ID; the cast assumes the layout
        // declares that widget type there, and a different type would raise ClassCastException.
        TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(view, id);
        if (arrow != null) {
            int i3 = (rotationIndex + 111) % 128;
            rotationCounter = i3;
            Button button;
            if (i3 % 2 == 0) {
                id = R.id.button;
                button = (Button) ViewBindings.findChildViewById(view, id);
                try {
                    ((ListRow04Binding) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                id = R.id.button;
                button = (Button) ViewBindings.findChildViewById(view, id);
            }
            if (button != null) {
                id = R.id.image;
                TDSImageView image = (TDSImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    int i4 = (rotationCounter + 107) % 128;
                    rotationIndex = i4;
                    TDSImageView imageButton;
                    if (i4 % 2 != 0) {
                        id = R.id.imageButton;
                        imageButton = (TDSImageView) ViewBindings.findChildViewById(view, id);
                        try {
                            int i5 = 40 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        id = R.id.imageButton;
                        imageButton = (TDSImageView) ViewBindings.findChildViewById(view, id);
                    }
                    if (imageButton != null) {
                        id = R.id.subtitle;
                        Typography7 subtitle = (Typography7) ViewBindings.findChildViewById(view, id);
                        if (subtitle != null) {
                            id = R.id.subvalue;
                            SubTypography11 subvalue = (SubTypography11) ViewBindings.findChildViewById(view, id);
                            if (subvalue != null) {
                                int i6 = (rotationCounter + 7) % 128;
                                rotationIndex = i6;
                                SubTypography10 title;
                                if (i6 % 2 != 0) {
                                    id = R.id.title;
                                    title = (SubTypography10) ViewBindings.findChildViewById(view, id);
                                    try {
                                        int length = ((Object[]) null).length;
                                    } catch (Throwable th) {
                                        throw th;
                                    }
                                } else {
                                    id = R.id.title;
                                    title = (SubTypography10) ViewBindings.findChildViewById(view, id);
                                }
                                if (title != null) {
                                    id = R.id.value;
                                    Typography5 value = (Typography5) ViewBindings.findChildViewById(view, id);
                                    if (value != null) {
                                        id = R.id.valueBarrier;
                                        Barrier valueBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                        if (valueBarrier != null) {
                                            // The cast requires the view passed in to be the
                                            // layout's root ConstraintLayout, such as the one
                                            // inflate produces.
                                            return new ListRow04Binding((ConstraintLayout) view, arrow, button, image, imageButton, subtitle, subvalue, title, value, valueBarrier);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the first missing ID is added to the message, so the failure shows
        // which child the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
