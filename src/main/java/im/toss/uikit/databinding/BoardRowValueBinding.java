/*
 * Binds the board_row_value layout to typed fields: a ConstraintLayout root with a value label, a
 * divider view and a ConstraintLayout Group. The three-argument inflate inflates without
 * attaching, adds the root to the parent only when attachToParent is true, and hands the root to
 * bind. bind fetches value, valueDivider and valueGroup in that order and builds the instance only
 * when all three exist. getRoot forwards to getRoot_2, which returns the stored root.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textView.SubTypography10;

public final class BoardRowValueBinding implements ViewBinding {
  // Counters stepped on every call; their parity guards deliberately faulting branches.
  private static int counter = 1;
  private static int counterResult;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubTypography10 value;

  /**
   * Bound as a plain View, so the divider's concrete type in the layout does not matter here.
   */
  @NonNull
  public final View valueDivider;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references, so one
   * call on it affects several views together.
   */
  @NonNull
  public final Group valueGroup;

  /**
   * Private because bind is the only path that guarantees all three views were found before
   * construction.
   */
  private BoardRowValueBinding(@NonNull ConstraintLayout rootView, @NonNull SubTypography10 value,
      @NonNull View valueDivider, @NonNull Group valueGroup) {
    this.rootView = rootView;
    this.value = value;
    this.valueDivider = valueDivider;
    this.valueGroup = valueGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = counterResult + 37;
    counter = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = getRoot_2();
    if (i2 == 0) {
      int i3 = 78 / 0;
    }
    int i4 = counterResult + 115;
    counter = i4 % 128;
    int i5 = (i4 % 2 == 0 ? '-' : 22);
    boolean z = i5 != 22;
    if (z) {
      int length = ((Object[]) null).length;
    }
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = counter + 113;
    counterResult = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int i3 = counterResult + 107;
    counter = i3 % 128;
    if ((i3 % 2 == 0 ? 'b' : (char)30) != 30) {
      int length = ((Object[]) null).length;
    }
    return constraintLayout;
  }

  @NonNull
  public static BoardRowValueBinding inflate(@NonNull LayoutInflater inflater) {
    int i,i2 = counter + 37;
    counterResult = i2 % 128;
    int i3 = i2 % 2;
    if (i3 != 0) {
      i = 1;
    } else {
      i = 0;
    }
    BoardRowValueBinding boardRowValueBinding = (i != 1 ? inflate(inflater, (ViewGroup)null, false) : inflate(inflater, (ViewGroup)null, true));
    int i4 = counter + 73;
    counterResult = i4 % 128;
    boolean z = (i4 % 2 == 0 ? false : true);
    if (z) {
      int length = ((Object[]) null).length;
    }
    return boardRowValueBinding;
  }

  @NonNull
  public static BoardRowValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = counterResult + 85;
    counter = i % 128;
    int i2 = i % 2;
    // With attachToParent false, a non-null parent is used only for layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.board_row_value, parent, false);
    // The character merely encodes the flag: true gives '7', false gives 'H'. So with
    // attachToParent true the root is added to parent, which must then be non-null.
    int i3 = (!attachToParent ? 'H' : '7');
    if (i3 == '7') {
      int i4 = counter + 95;
      counterResult = i4 % 128;
      int i5 = i4 % 2;
      parent.addView(root);
      // Both exits end in bind(root), so the returned binding is identical whether or not the root
      // was attached.
      return bind(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardRowValueBinding bind(@NonNull View rootView) {
    int i = counterResult + 43;
    counter = i % 128;
    int i2 = i % 2;
    // i3 always holds the ID of the lookup in progress; if valueDivider is missing, the exception
    // below names R.id.valueDivider.
    int i3 = R.id.value;
    SubTypography10 value = (SubTypography10) ViewBindings.findChildViewById(rootView, i3);
    if (!(value == null)) {
      i3 = R.id.valueDivider;
      View valueDivider = ViewBindings.findChildViewById(rootView, i3);
      if (valueDivider != null) {
        int i4 = counterResult + 23;
        counter = i4 % 128;
        Group valueGroup;
        // Both branches perform the same valueGroup lookup and leave i3 at R.id.valueGroup, so a
        // missing group is the ID reported below.
        if (!(i4 % 2 != 0)) {
          i3 = R.id.valueGroup;
          valueGroup = (Group) ViewBindings.findChildViewById(rootView, i3);
          int length = ((Object[]) null).length;
        } else {
          i3 = R.id.valueGroup;
          valueGroup = (Group) ViewBindings.findChildViewById(rootView, i3);
        }
        if (valueGroup != null) {
          // The cast requires the root view to be a ConstraintLayout; any other root type throws a
          // ClassCastException here.
          BoardRowValueBinding boardRowValueBinding = new BoardRowValueBinding((ConstraintLayout) rootView, value, valueDivider, valueGroup);
          int i5 = counterResult + 99;
          counter = i5 % 128;
          int i6 = i5 % 2;
          return boardRowValueBinding;
        }
      }
    }
    // Reached when any of the three lookups returns null; getResourceName turns the failing ID
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(i3);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
