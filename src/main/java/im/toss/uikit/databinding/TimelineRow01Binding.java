/*
 * Binds the views of the timeline_row_01 layout into one object whose public final fields give
 * typed access to each child, so callers skip repeated id lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by resource id in a fixed
 * order and builds the binding only when every lookup succeeds. The first id that is not found
 * ends the search with an exception naming that id. The two static counters are shared by all
 * instances and all static methods, and are advanced as the methods run.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.CheckBox;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.buttons.Button;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.SubTypography11;
import im.toss.uikit.widget.textView.Typography6;
import im.toss.uikit.widget.textView.Typography7;

/**
 * Holds the root ConstraintLayout plus 26 child views; the constructor is private, so instances
 * come only from bind.
 */
public final class TimelineRow01Binding implements ViewBinding {
    // Step counters; the branches that throw depend on their parity and are not expected to run.
    private static int counter = 1;
    /**
     * lastCounter starts at 0 and counter at 1; every update adds a positive amount to a value
     * already in 0..127 and takes % 128, so both stay within 0..127.
     */
    private static int lastCounter;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space additionalSpaceBottom;

    @NonNull
    public final Space additionalSpaceTop;

    @NonNull
    public final TDSImageView arrow;

    @NonNull
    public final Typography7 badge;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final Button cta;

    @NonNull
    public final Typography7 description;

    @NonNull
    public final TDSImageView error;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TDSImageView image;

    @NonNull
    public final Space imageBottomSpace;

    @NonNull
    public final TDSImageView smallError;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final Typography7 subdescription;

    @NonNull
    public final Typography7 subtitle;

    @NonNull
    public final SubTypography11 subvalue;

    @NonNull
    public final Typography7 suffixTitle;

    @NonNull
    public final SubTypography10 title;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final Typography6 value;

    @NonNull
    public final Group valueGroup;

    /**
     * Typed as a plain View because bind looks it up without a cast, so any view type under that
     * id fits.
     */
    @NonNull
    public final View valueLayout;

    @NonNull
    public final Space valueSpaceBottom;

    @NonNull
    public final Space valueSpaceTop;

    /**
     * Parameters follow the field order, and bind passes the looked-up views in this same order,
     * so a reordering here must be matched at the call in bind.
     */
    private TimelineRow01Binding(@NonNull ConstraintLayout rootView, @NonNull Space additionalSpaceBottom,
                                 @NonNull Space additionalSpaceTop, @NonNull TDSImageView arrow,
                                 @NonNull Typography7 badge, @NonNull Barrier barrier,
                                 @NonNull CheckBox checkbox, @NonNull Button cta,
                                 @NonNull Typography7 description, @NonNull TDSImageView error,
                                 @NonNull Guideline guideline, @NonNull TDSImageView image,
                                 @NonNull Space imageBottomSpace, @NonNull TDSImageView smallError,
                                 @NonNull Space spaceBottom, @NonNull Space spaceTop,
                                 @NonNull Typography7 subdescription, @NonNull Typography7 subtitle,
                                 @NonNull SubTypography11 subvalue, @NonNull Typography7 suffixTitle,
                                 @NonNull SubTypography10 title, @NonNull ConstraintLayout titleLayout,
                                 @NonNull Typography6 value, @NonNull Group valueGroup,
                                 @NonNull View valueLayout, @NonNull Space valueSpaceBottom,
                                 @NonNull Space valueSpaceTop) {
        this.rootView = rootView;
        this.additionalSpaceBottom = additionalSpaceBottom;
        this.additionalSpaceTop = additionalSpaceTop;
        this.arrow = arrow;
        this.badge = badge;
        this.barrier = barrier;
        this.checkbox = checkbox;
        this.cta = cta;
        this.description = description;
        this.error = error;
        this.guideline = guideline;
        this.image = image;
        this.imageBottomSpace = imageBottomSpace;
        this.smallError = smallError;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.subdescription = subdescription;
        this.subtitle = subtitle;
        this.subvalue = subvalue;
        this.suffixTitle = suffixTitle;
        this.title = title;
        this.titleLayout = titleLayout;
        this.value = value;
        this.valueGroup = valueGroup;
        this.valueLayout = valueLayout;
        this.valueSpaceBottom = valueSpaceBottom;
        this.valueSpaceTop = valueSpaceTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // For example, with lastCounter at 0: step is 69 and counter becomes 69, which is odd, so
        // the first branch is skipped. Then step is 69 + 115 = 184 and lastCounter becomes 56; 184
        // is even, so the second branch is skipped and the root is returned.
        int step = lastCounter + 69;
        counter = step % 128;
        ConstraintLayout root = this.rootView;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        step = counter + 115;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return root;
    }

    @NonNull
    public static TimelineRow01Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the row is returned detached; only
        // lastCounter is updated here.
        lastCounter = (counter + 123) % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineRow01Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        counter = (lastCounter + 65) % 128;
        // Inflates with attachToRoot false even when attaching is requested, so the call returns
        // the row's own root rather than the parent. When a parent is given it still supplies
        // layout params, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.timeline_row_01, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it.
            parent.addView(root);
            counter = (lastCounter + 41) % 128;
        }
        // bind receives the row root, not the parent, whichever way attachToParent was set.
        return bind(root);
    }

    @NonNull
    public static TimelineRow01Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error message names the
        // view that was not found.
        int id;
        int step;
        // Every failed lookup breaks out of this labelled block to the throw after it; only when
        // all 26 lookups succeed does control reach the return inside.
        missing:
        {
            id = R.id.additionalSpaceBottom;
            // findChildViewById searches the descendants of rootView for the id and gives null
            // when none matches. The cast fails with ClassCastException if the view under that id
            // has a different type.
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missing;
            }
            counter = (lastCounter + 91) % 128;
            id = R.id.additionalSpaceTop;
            Space space2 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missing;
            }
            step = counter + 57;
            lastCounter = step % 128;
            id = R.id.arrow;
            TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
            // This parity check runs after the lookup but before the null test, so if it were
            // taken it would replace the missing-view error for arrow.
            if (step % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            if (arrow == null) {
                break missing;
            }
            id = R.id.badge;
            Typography7 badge = (Typography7) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missing;
            }
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missing;
            }
            id = R.id.checkbox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missing;
            }
            id = R.id.cta;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missing;
            }
            step = counter + 5;
            lastCounter = step % 128;
            id = R.id.description;
            Typography7 description = (Typography7) ViewBindings.findChildViewById(rootView, id);
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            if (description == null) {
                break missing;
            }
            id = R.id.error;
            TDSImageView error = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missing;
            }
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missing;
            }
            // Only lastCounter moves here; no parity test follows until the title_layout lookup.
            lastCounter = (counter + 89) % 128;
            id = R.id.image;
            TDSImageView image = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missing;
            }
            id = R.id.imageBottomSpace;
            Space space3 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space3 == null) {
                break missing;
            }
            id = R.id.smallError;
            TDSImageView smallError = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
            if (smallError == null) {
                break missing;
            }
            id = R.id.spaceBottom;
            Space space4 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space4 == null) {
                break missing;
            }
            id = R.id.spaceTop;
            Space space5 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space5 == null) {
                break missing;
            }
            id = R.id.subdescription;
            Typography7 subdescription = (Typography7) ViewBindings.findChildViewById(rootView, id);
            if (subdescription == null) {
                break missing;
            }
            id = R.id.subtitle;
            Typography7 subtitle = (Typography7) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missing;
            }
            id = R.id.subvalue;
            SubTypography11 subTypography11 = (SubTypography11) ViewBindings.findChildViewById(rootView, id);
            if (subTypography11 == null) {
                break missing;
            }
            // The XML ids suffix_title and title_layout use underscores while their fields are
            // camelCase; renaming either id in the layout must be mirrored in these lookups.
            id = R.id.suffix_title;
            Typography7 suffixTitle = (Typography7) ViewBindings.findChildViewById(rootView, id);
            if (suffixTitle == null) {
                break missing;
            }
            id = R.id.title;
            SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missing;
            }
            step = lastCounter + 59;
            counter = step % 128;
            id = R.id.title_layout;
            ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            if (titleLayout == null) {
                break missing;
            }
            id = R.id.value;
            Typography6 value = (Typography6) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missing;
            }
            // The lookups from here on alternate which counter is written, each taking the other's
            // latest value.
            lastCounter = (counter + 49) % 128;
            id = R.id.valueGroup;
            Group valueGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (valueGroup == null) {
                break missing;
            }
            counter = (lastCounter + 89) % 128;
            id = R.id.valueLayout;
            // No cast is applied, so this lookup succeeds for any view type as long as the id is
            // present.
            View valueLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueLayout == null) {
                break missing;
            }
            step = lastCounter + 113;
            counter = step % 128;
            id = R.id.valueSpaceBottom;
            Space valueSpaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
            // As with the other parity checks, this test comes before the null check, so if it
            // were taken it would replace the missing-view error for valueSpaceBottom.
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            if (valueSpaceBottom == null) {
                break missing;
            }
            id = R.id.valueSpaceTop;
            Space valueSpaceTop = (Space) ViewBindings.findChildViewById(rootView, id);
            if (valueSpaceTop == null) {
                break missing;
            }
            // rootView is cast to ConstraintLayout only here, so a root of another type fails with
            // ClassCastException, and only after all child lookups have succeeded.
            return new TimelineRow01Binding((ConstraintLayout) rootView, space, space2, arrow, badge, barrier,
                    checkBox, button, description, error, guideline, image, space3, smallError, space4, space5,
                    subdescription, subtitle, subTypography11, suffixTitle, title, titleLayout, value,
                    valueGroup, valueLayout, valueSpaceBottom, valueSpaceTop);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry, so the
        // message shows which layout child was missing rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
