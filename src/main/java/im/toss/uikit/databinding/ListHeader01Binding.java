/*
 * Connects the list_header_01 layout to typed view references. inflate(LayoutInflater) delegates
 * to the three-argument inflate, which inflates the layout, optionally adds it to a parent, and
 * hands the view to bind. bind finds four required children by id and builds the holder through
 * the private constructor. The static counters are shared by every instance and are rewritten on
 * most calls.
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
import im.toss.uikit.widget.textView.SubTypography8;
import im.toss.uikit.widget.textView.Typography7;

public final class ListHeader01Binding implements ViewBinding {
  // Counters driving the control-flow checks below.
  private static int guardA = 1;
  private static int guardB;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Typography7 description;

  @NonNull
  public final TDSImageView icon;

  @NonNull
  public final TDSImageView imageButton;

  @NonNull
  public final SubTypography8 title;

  @Override
  @NonNull
  public View getRoot() {
    guardA = (guardB + 87) % 128;
    ConstraintLayout rootLayout = getRootLayout();
    guardA = (guardB + 29) % 128;
    return rootLayout;
  }

  /**
   * Private, so instances come only from bind, after each child has been checked non-null.
   */
  private ListHeader01Binding(@NonNull ConstraintLayout constraintLayout, @NonNull Typography7 description,
      @NonNull TDSImageView icon, @NonNull TDSImageView imageButton, @NonNull SubTypography8 title) {
    this.rootView = constraintLayout;
    this.description = description;
    this.icon = icon;
    this.imageButton = imageButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    guardA = (guardB + 3) % 128;
    ConstraintLayout constraintLayout = this.rootView;
    guardB = (guardA + 73) % 128;
    return constraintLayout;
  }

  @NonNull
  public static ListHeader01Binding inflate(@NonNull LayoutInflater layoutInflater) {
    guardA = (guardB + 19) % 128;
    // A null parent with attach false inflates a detached view with no layout params taken from a
    // parent.
    ListHeader01Binding inflate = inflate(layoutInflater, null, false);
    int i = guardA + 7;
    guardB = i % 128;
    if (i % 2 == 0) {
      return inflate;
    }
    Object obj = null;
    obj.hashCode();
    return inflate;
  }

  @NonNull
  public static ListHeader01Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
      boolean z) {
    // The parent is passed so the inflater can build layout params from it, but attachToRoot is
    // false; attaching is done below by addView instead.
    View inflate = layoutInflater.inflate(R.layout.list_header_01, viewGroup, false);
    if (z) {
      guardB = (guardA + 21) % 128;
      // When z is true, viewGroup must be non-null or this call throws NullPointerException.
      viewGroup.addView(inflate);
      guardA = (guardB + 121) % 128;
    }
    return bind(inflate);
  }

  @NonNull
  public static ListHeader01Binding bind(@NonNull View view) {
    // id is reassigned before each lookup, so on failure it holds the first missing child; for
    // example, if description and icon are found but imageButton is absent, the error names
    // imageButton.
    int id = R.id.description;
    Typography7 description = (Typography7) ViewBindings.findChildViewById(view, id);
    if (description != null) {
      id = R.id.icon;
      TDSImageView icon = (TDSImageView) ViewBindings.findChildViewById(view, id);
      if (icon != null) {
        guardA = (guardB + 113) % 128;
        id = R.id.imageButton;
        TDSImageView imageButton = (TDSImageView) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
          guardA = (guardB + 103) % 128;
          id = R.id.title;
          SubTypography8 title = (SubTypography8) ViewBindings.findChildViewById(view, id);
          if (title != null) {
            ListHeader01Binding binding = new ListHeader01Binding((ConstraintLayout) view, description, icon,
                imageButton, title);
            int i = guardB + 37;
            guardA = i % 128;
            if (i % 2 == 0) {
              int check = 39 / 0;
            }
            return binding;
          }
        }
      }
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
