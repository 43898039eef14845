/*
 * Inflates the list_header_04 layout, or binds an already inflated one, and holds six child views
 * (arrow, button, description, right barrier, subtitle, title) with its ConstraintLayout root in
 * final fields. Both inflate forms end in bind. bind resolves each child id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. getRoot returns the root through
 * getRoot_2. Along the way, calls read and rewrite the two static counters, which are shared by
 * every instance of the class.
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
import im.toss.uikit.widget.textView.SubTypography11;
import im.toss.uikit.widget.textView.Typography3;
import im.toss.uikit.widget.textView.Typography6;

/**
 * Holds the views of one list_header_04 layout. Instances come only from bind, because the
 * constructor is private.
 */
public final class ListHeader04Binding implements ViewBinding {
  // Rolling counters whose parity selects between the branches below.
  private static int stateA;
  private static int stateB = 1;
  @NonNull
  public final TDSImageView arrow;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Typography6 description;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final Typography3 subtitle;

  @NonNull
  public final SubTypography11 title;

  @Override
  @NonNull
  public View getRoot() {
    // With stateA at its initial 0, next is 87. stateB becomes 87, and the odd parity takes the
    // second branch.
    int next = stateA + 87;
    stateB = next % 128;
    int parity = next % 2;
    ConstraintLayout root;
    if (parity == 0) {
      root = getRoot_2();
      int unused = 5 / 0;
    } else {
      root = getRoot_2();
    }
    // stateB is read after getRoot_2 has rewritten it, so this value depends on that nested call
    // and not on the update made above.
    int after = stateB + 5;
    stateA = after % 128;
    if (after % 2 == 0) {
      return root;
    }
    int length = ((Object[]) null).length;
    return root;
  }

  /**
   * Stores the references without checking them, because bind has already confirmed that each
   * lookup returned a view.
   */
  private ListHeader04Binding(@NonNull ConstraintLayout rootView,
      @NonNull TDSImageView arrow,
      @NonNull Button button, @NonNull Typography6 description, @NonNull Barrier rightBarrier,
      @NonNull Typography3 subtitle, @NonNull SubTypography11 title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.button = button;
    this.description = description;
    this.rightBarrier = rightBarrier;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int next = stateA + 33;
    stateB = next % 128;
    int parity = next % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int after = stateA + 57;
    stateB = after % 128;
    if (after % 2 == 0) {
      int length = ((Object[]) null).length;
      return constraintLayout;
    }
    return constraintLayout;
  }

  @NonNull
  public static ListHeader04Binding inflate(@NonNull LayoutInflater inflater) {
    int i = stateA + 109;
    stateB = i % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeader04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    int i = stateB + 111;
    stateA = i % 128;
    int parity = i % 2;
    // Inflates with attachToParent false even when attaching is asked for, so the returned view is
    // the layout root and not the parent; a non-null parent still supplies layout params.
    View view = inflater.inflate(R.layout.list_header_04, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
      int i2 = stateA + 79;
      stateB = i2 % 128;
      int parity2 = i2 % 2;
    }
    return bind(view);
  }

  @NonNull
  public static ListHeader04Binding bind(@NonNull View rootView) {
    int id = R.id.arrow;
    TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
    missingView:
    {
      if (tDSImageView == null) {
        break missingView;
      }
      int i = stateA + 17;
      stateB = i % 128;
      Button button;
      if (i % 2 == 0) {
        id = R.id.button;
        button = (Button) ViewBindings.findChildViewById(rootView, id);
        ((ListHeader04Binding) null).superHashCode();
        if (button == null) {
          break missingView;
        }
      } else {
        id = R.id.button;
        button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingView;
        }
      }
      int i1 = stateB + 79;
      stateA = i1 % 128;
      Typography6 typography6;
      if (i1 % 2 == 0) {
        id = R.id.description;
        typography6 = (Typography6) ViewBindings.findChildViewById(rootView, id);
        if (typography6 == null) {
          break missingView;
        }
      } else {
        id = R.id.description;
        typography6 = (Typography6) ViewBindings.findChildViewById(rootView, id);
        int unused = 37 / 0;
        if (typography6 == null) {
          break missingView;
        }
      }
      id = R.id.rightBarrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingView;
      }
      int i2 = stateA + 7;
      stateB = i2 % 128;
      Typography3 typography3;
      if (i2 % 2 == 0) {
        id = R.id.subtitle;
        typography3 = (Typography3) ViewBindings.findChildViewById(rootView, id);
        int length = ((Object[]) null).length;
        if (typography3 == null) {
          break missingView;
        }
      } else {
        id = R.id.subtitle;
        typography3 = (Typography3) ViewBindings.findChildViewById(rootView, id);
        if (typography3 == null) {
          break missingView;
        }
      }
      id = R.id.title;
      SubTypography11 subTypography11 = (SubTypography11) ViewBindings.findChildViewById(rootView, id);
      if (subTypography11 == null) {
        break missingView;
      }
      // The cast requires rootView to be a ConstraintLayout. Any other root fails here with
      // ClassCastException, after every lookup has succeeded.
      ListHeader04Binding listHeader04Binding = new ListHeader04Binding((ConstraintLayout) rootView, tDSImageView, button, typography6, barrier, typography3, subTypography11);
      int i3 = stateA + 23;
      stateB = i3 % 128;
      if (i3 % 2 != 0) {
        return listHeader04Binding;
      }
      int length = ((Object[]) null).length;
      return listHeader04Binding;
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // child and not just its number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
