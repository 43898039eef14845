/*
 * Connects the list_header_02 layout to typed references for its two required children,
 * description and title. The three-argument inflate inflates the layout and passes the view to
 * bind. bind looks up each child in turn and builds the holder with the ConstraintLayout root. The
 * static counters are shared across instances and updated on most calls.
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
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.Typography7;

public final class ListHeader02Binding implements ViewBinding {
  // Counters driving the control-flow checks below.
  private static int guardB;
  private static int guardA = 1;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Typography7 description;

  @NonNull
  public final SubTypography10 title;

  @Override
  @NonNull
  public View getRoot() {
    guardB = (guardA + 49) % 128;
    ConstraintLayout rootLayout = getRootLayout();
    int i = guardA + 79;
    guardB = i % 128;
    if (i % 2 == 0) {
      return rootLayout;
    }
    Object obj = null;
    obj.hashCode();
    return rootLayout;
  }

  /**
   * Reached only from bind, after both children have been found.
   */
  private ListHeader02Binding(@NonNull ConstraintLayout constraintLayout, @NonNull Typography7 description,
      @NonNull SubTypography10 title) {
    this.rootView = constraintLayout;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = guardA + 21;
    guardB = i % 128;
    ConstraintLayout constraintLayout = this.rootView;
    if (i % 2 != 0) {
      int check = 18 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static ListHeader02Binding inflate(@NonNull LayoutInflater layoutInflater) {
    int i = guardB + 63;
    guardA = i % 128;
    ListHeader02Binding inflate;
    if (i % 2 != 0) {
      inflate = inflate(layoutInflater, null, false);
    } else {
      inflate = inflate(layoutInflater, null, true);
    }
    int j = guardB + 119;
    guardA = j % 128;
    if (j % 2 != 0) {
      return inflate;
    }
    int check = 37 / 0;
    return inflate;
  }

  @NonNull
  public static ListHeader02Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
      boolean z) {
    guardB = (guardA + 15) % 128;
    // The layout is never attached by the inflater itself; the parent only supplies layout params,
    // and attaching happens through addView when z is true.
    View inflate = layoutInflater.inflate(R.layout.list_header_02, viewGroup, false);
    if (z) {
      // Requires a non-null viewGroup whenever z is true.
      viewGroup.addView(inflate);
    }
    ListHeader02Binding bind = bind(inflate);
    int i = guardB + 59;
    guardA = i % 128;
    if (i % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return bind;
  }

  @NonNull
  public static ListHeader02Binding bind(@NonNull View view) {
    int i = guardB + 19;
    guardA = i % 128;
    // description is looked up first, so if both children are missing, the exception names
    // description.
    int id = R.id.description;
    Typography7 description = (Typography7) ViewBindings.findChildViewById(view, id);
    if (i % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    if (description != null) {
      int j = guardA + 85;
      guardB = j % 128;
      // id now tracks title, so a missing title is the id reported below.
      id = R.id.title;
      SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(view, id);
      if (j % 2 != 0) {
        Object obj = null;
        obj.hashCode();
      }
      if (title != null) {
        // Casting the view assumes the layout root is a ConstraintLayout.
        return new ListHeader02Binding((ConstraintLayout) view, description, title);
      }
    }
    // Builds the message from the resource name of whichever id failed last, such as the title's
    // name when only title is absent.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
