/*
 * Connects the list_header_03 layout to typed references for four required children: arrow,
 * description, subtitle and title. The three-argument inflate inflates the layout without letting
 * the inflater attach it, optionally adds it to the parent itself, and passes the view to bind.
 * bind looks up the children in a fixed order and builds the holder only when all four are
 * present. The static counters are shared by all instances and rewritten on most calls.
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
import im.toss.uikit.widget.textView.Typography2;

public final class ListHeader03Binding implements ViewBinding {
  // Counters driving the control-flow checks below.
  private static int guardB;
  private static int guardA = 1;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final SubTypography10 description;

  @NonNull
  public final Typography2 subtitle;

  @NonNull
  public final SubTypography10 title;

  @Override
  @NonNull
  public View getRoot() {
    int i = guardB + 75;
    guardA = i % 128;
    ConstraintLayout rootLayout = getRootLayout();
    if (i % 2 == 0) {
      int check = 51 / 0;
    }
    guardB = (guardA + 113) % 128;
    return rootLayout;
  }

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private ListHeader03Binding(@NonNull ConstraintLayout constraintLayout, @NonNull TDSImageView arrow,
      @NonNull SubTypography10 description, @NonNull Typography2 subtitle, @NonNull SubTypography10 title) {
    this.rootView = constraintLayout;
    this.arrow = arrow;
    this.description = description;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = guardA + 7;
    guardB = i % 128;
    ConstraintLayout constraintLayout = this.rootView;
    if (i % 2 != 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
    int j = guardB + 75;
    guardA = j % 128;
    if (j % 2 == 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
    return constraintLayout;
  }

  @NonNull
  public static ListHeader03Binding inflate(@NonNull LayoutInflater layoutInflater) {
    guardA = (guardB + 5) % 128;
    // Passes a null parent and false, so the returned view is detached and has no parent-derived
    // layout params.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ListHeader03Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
      boolean z) {
    // attachToRoot is false even when z is true; the parent still lets the inflater create
    // matching layout params.
    View inflate = layoutInflater.inflate(R.layout.list_header_03, viewGroup, false);
    if (z) {
      int i = guardB + 81;
      guardA = i % 128;
      // When z is true, viewGroup must be non-null or this call throws NullPointerException.
      viewGroup.addView(inflate);
      if (i % 2 == 0) {
        int check = 27 / 0;
      }
    }
    ListHeader03Binding bind = bind(inflate);
    guardB = (guardA + 5) % 128;
    return bind;
  }

  @NonNull
  public static ListHeader03Binding bind(@NonNull View view) {
    int i = guardA + 69;
    guardB = i % 128;
    // Lookup order is arrow, description, subtitle, then title; id always holds the child
    // currently being checked, so the first absent one is reported.
    int id = R.id.arrow;
    TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(view, id);
    if (i % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    if (arrow != null) {
      id = R.id.description;
      SubTypography10 description = (SubTypography10) ViewBindings.findChildViewById(view, id);
      if (description != null) {
        id = R.id.subtitle;
        Typography2 subtitle = (Typography2) ViewBindings.findChildViewById(view, id);
        if (subtitle != null) {
          id = R.id.title;
          SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(view, id);
          if (title != null) {
            // The cast requires the layout root to be a ConstraintLayout.
            ListHeader03Binding binding = new ListHeader03Binding((ConstraintLayout) view, arrow, description,
                subtitle, title);
            guardB = (guardA + 107) % 128;
            return binding;
          }
        }
      }
    }
    // For example, if arrow and description are found but subtitle is missing, id still holds
    // R.id.subtitle and its resource name goes into the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
