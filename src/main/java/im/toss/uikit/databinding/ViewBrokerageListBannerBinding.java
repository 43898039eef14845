/*
 * Binds the brokerage list banner layout: a ConstraintLayout root holding an image, a title, a
 * subtitle and four Space views. Both inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, and pass the new view to bind, which resolves all seven
 * children by id and builds the instance through the private constructor. getRoot and
 * getConstraintRoot return the same stored root. The static counters are shared across all
 * instances and calls, and methods rewrite them modulo 128.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.Typography6;

/**
 * The type View brokerage list banner binding.
 */
public final class ViewBrokerageListBannerBinding implements ViewBinding {
    // Rolling counters whose parity picks between branches, some of which fail on purpose.
    private static int counterA = 1;
    private static int counterB;
    /**
     * bind obtains this by casting the view it is given, so the layout's root element has to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The Image.
     */
    @NonNull
    public final TDSImageView image;
    /**
     * The Space bottom.
     */
    @NonNull
    public final Space spaceBottom;
    /**
     * The Space left.
     */
    @NonNull
    public final Space spaceLeft;
    /**
     * The Space right.
     */
    @NonNull
    public final Space spaceRight;
    /**
     * The Space top.
     */
    @NonNull
    public final Space spaceTop;
    /**
     * The Subtitle.
     */
    @NonNull
    public final Typography6 subtitle;
    /**
     * The Title.
     */
    @NonNull
    public final SubTypography10 title;

    /**
     * Fulfils ViewBinding through getConstraintRoot, so the generic View and the typed accessor
     * are one object.
     */
    @Override
    @NonNull
    public View getRoot() {
        int i = counterA + 91;
        // With counterA at its starting value of 1, i is 92 and counterB becomes 92; the modulo
        // keeps both counters within 0 to 127.
        counterB = i % 128;
        ConstraintLayout constraintRoot = getConstraintRoot();
        int j = counterB + 55;
        counterA = j % 128;
        if (j % 2 == 0) {
            int zero = 57 / 0;
        }
        return constraintRoot;
    }

    /**
     * Only bind calls this, after confirming each view is non-null; the Space arguments arrive in
     * the order bottom, left, right, top.
     */
    private ViewBrokerageListBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView image, @NonNull Space spaceBottom, @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull Space spaceTop, @NonNull Typography6 subtitle, @NonNull SubTypography10 title) {
        this.rootView = rootView;
        this.image = image;
        this.spaceBottom = spaceBottom;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.spaceTop = spaceTop;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getConstraintRoot() {
        int i = counterB + 55;
        counterA = i % 128;
        ConstraintLayout constraintLayout = this.rootView;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return constraintLayout;
    }

    @NonNull
    public static ViewBrokerageListBannerBinding inflate(@NonNull LayoutInflater inflater) {
        int i = counterA + 27;
        counterB = i % 128;
        ViewBrokerageListBannerBinding inflate = inflate(inflater, null, false);
        int j = counterA + 103;
        counterB = j % 128;
        return inflate;
    }

    @NonNull
    public static ViewBrokerageListBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.view_brokerage_list_banner, parent, false);
        if (attachToParent) {
            int i = counterA + 19;
            counterB = i % 128;
            parent.addView(inflate);
            if (i % 2 != 0) {
                int zero = 95 / 0;
            }
        }
        ViewBrokerageListBannerBinding bind = bind(inflate);
        int j = counterA + 69;
        counterB = j % 128;
        if (j % 2 != 0) {
            int zero = 43 / 0;
        }
        return bind;
    }

    @NonNull
    public static ViewBrokerageListBannerBinding bind(@NonNull View rootView) {
        int id = R.id.image;
        TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
        if (tDSImageView != null) {
            id = R.id.spaceBottom;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space != null) {
                id = R.id.spaceLeft;
                Space space2 = (Space) ViewBindings.findChildViewById(rootView, id);
                if (space2 != null) {
                    id = R.id.spaceRight;
                    Space space3 = (Space) ViewBindings.findChildViewById(rootView, id);
                    if (space3 != null) {
                        id = R.id.spaceTop;
                        Space space4 = (Space) ViewBindings.findChildViewById(rootView, id);
                        if (space4 != null) {
                            // counterB starts at 0, so on a first call i is 3 here and counterA
                            // becomes 3.
                            int i = counterB + 3;
                            counterA = i % 128;
                            id = R.id.subtitle;
                            Typography6 typography6 = (Typography6) ViewBindings.findChildViewById(rootView, id);
                            if (typography6 != null) {
                                int j = counterB + 45;
                                counterA = j % 128;
                                id = R.id.title;
                                SubTypography10 subTypography10 = (SubTypography10) ViewBindings.findChildViewById(rootView, id);
                                if (subTypography10 != null) {
                                    ViewBrokerageListBannerBinding binding = new ViewBrokerageListBannerBinding((ConstraintLayout) rootView, tDSImageView, space, space2, space3, space4, typography6, subTypography10);
                                    int k = counterB + 29;
                                    counterA = k % 128;
                                    if (k % 2 == 0) {
                                        int zero = 34 / 0;
                                    }
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its full resource name; an id unknown to these resources
        // would raise Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
