/*
 * Binds the list_header_05 layout, which needs a single title text view under a ConstraintLayout
 * root. inflate(LayoutInflater) calls the three-argument form with no parent. That form inflates
 * without attaching, adds the view to parent only on request, and then calls bind. bind finds
 * title by id or throws NullPointerException naming it. getRoot returns the root through
 * getRoot_2, and the methods update the static counters shared across instances.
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

public final class ListHeader05Binding implements ViewBinding {
  // Rolling counters whose parity selects between the branches below.
  private static int stateA;
  private static int stateB = 1;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubTypography10 title;

  @Override
  @NonNull
  public View getRoot() {
    int i = stateB + 91;
    stateA = i % 128;
    if (i % 2 != 0) {
      ConstraintLayout root = getRoot_2();
      int unused = 26 / 0;
      return root;
    }
    return getRoot_2();
  }

  /**
   * Private, so bind is the only place instances are made, and it passes only a found title.
   */
  private ListHeader05Binding(@NonNull ConstraintLayout rootView, @NonNull SubTypography10 title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = stateA + 107;
    stateB = i % 128;
    ConstraintLayout constraintLayout;
    if (i % 2 != 0) {
      constraintLayout = this.rootView;
    } else {
      constraintLayout = this.rootView;
      int unused = 29 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static ListHeader05Binding inflate(@NonNull LayoutInflater inflater) {
    int i = stateB + 11;
    stateA = i % 128;
    int parity = i % 2;
    // Passing a null parent with false means the view is inflated on its own and attached nowhere.
    ListHeader05Binding inflate = inflate(inflater, null, false);
    int i2 = stateB + 125;
    stateA = i2 % 128;
    int parity2 = i2 % 2;
    return inflate;
  }

  @NonNull
  public static ListHeader05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root; parent, when
    // non-null, only supplies layout params here.
    View inflate = inflater.inflate(R.layout.list_header_05, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      int i = stateA + 81;
      stateB = i % 128;
      int parity = i % 2;
      parent.addView(inflate);
      int i2 = stateB + 123;
      stateA = i2 % 128;
      int parity2 = i2 % 2;
    }
    return bind(inflate);
  }

  @NonNull
  public static ListHeader05Binding bind(@NonNull View rootView) {
    int i = stateB + 43;
    stateA = i % 128;
    int id;
    missingView:
    {
      SubTypography10 subTypography10;
      if (i % 2 != 0) {
        id = R.id.title;
        subTypography10 = (SubTypography10) ViewBindings.findChildViewById(rootView, id);
        int length = ((Object[]) null).length;
        if (subTypography10 == null) {
          break missingView;
        }
      } else {
        id = R.id.title;
        subTypography10 = (SubTypography10) ViewBindings.findChildViewById(rootView, id);
        if (subTypography10 == null) {
          break missingView;
        }
      }
      // Casting rootView requires a ConstraintLayout root; any other view type throws
      // ClassCastException.
      ListHeader05Binding listHeader05Binding = new ListHeader05Binding((ConstraintLayout) rootView, subTypography10);
      int i2 = stateB + 19;
      stateA = i2 % 128;
      if (i2 % 2 == 0) {
        return listHeader05Binding;
      }
      ((ListHeader05Binding) null).superHashCode();
      return listHeader05Binding;
    }
    // Reached only through the break, when title was not found. The message carries the full
    // resource name of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
