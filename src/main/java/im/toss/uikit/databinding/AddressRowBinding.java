/*
 * Gives typed access to the views of the address_row layout for one inflated row. The inflate
 * overloads inflate the layout without attaching it, add it to the parent when asked, and pass the
 * root to bind. bind looks up seven child views by ID and builds the binding only when every one
 * is found; otherwise it throws with the name of the first missing ID. The static counter and
 * index fields are shared by all instances and calls, and every method rewrites them.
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
import im.toss.uikit.widget.TDSBadge;
import im.toss.uikit.widget.textView.Typography5;
import im.toss.uikit.widget.textView.Typography7;

public final class AddressRowBinding implements ViewBinding {
  // Call counters; their parity selects the path taken in each method.
  private static int counter = 1;

  /**
   * Each write sets one counter from the other plus a constant, reduced modulo 128, so both stay
   * in 0 to 127.
   */
  private static int index;

  /**
   * This is the view handed to bind, cast there to ConstraintLayout, so a root of any other type
   * fails with ClassCastException before the binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Typography7 subvalue;

  @NonNull
  public final Group subvalueGroup;

  @NonNull
  public final TDSBadge subvalueLabel;

  @NonNull
  public final Typography5 title;

  @NonNull
  public final Typography7 value;

  @NonNull
  public final Group valueGroup;

  @NonNull
  public final TDSBadge valueLabel;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * fields is ever null.
   */
  private AddressRowBinding(@NonNull ConstraintLayout rootView, @NonNull Typography7 subvalue,
      @NonNull Group subvalueGroup, @NonNull TDSBadge subvalueLabel, @NonNull Typography5 title,
      @NonNull Typography7 value, @NonNull Group valueGroup, @NonNull TDSBadge valueLabel) {
    this.rootView = rootView;
    this.subvalue = subvalue;
    this.subvalueGroup = subvalueGroup;
    this.subvalueLabel = subvalueLabel;
    this.title = title;
    this.value = value;
    this.valueGroup = valueGroup;
    this.valueLabel = valueLabel;
  }

  /**
   * Returns the same object as getRootLayout, typed as View to satisfy ViewBinding. With counter
   * at 1, i is 80, which is even, so control skips the try block and takes the plain call at the
   * bottom.
   */
  @Override
  @NonNull
  public View getRoot() {
    int i = counter + 79;
    int i2 = i % 128;
    index = i2;
    int i3 = i % 2;
    if (i3 != 0) {
      try {
        ConstraintLayout rootLayout = getRootLayout();
        Object obj = null;
        obj.hashCode();
        return rootLayout;
      } catch (Throwable th) {
        throw th;
      }
    }
    ConstraintLayout rootLayout = getRootLayout();
    int i4 = counter;
    int i5 = ((i4 + 63) - 1) + 1;
    index = i5 % 128;
    int i6 = i5 % 2;
    return rootLayout;
  }

  /**
   * With counter at 1, i is 118 and i3 is 0, so the stored root is returned directly.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = counter + 117;
    int i2 = i % 128;
    index = i2;
    int i3 = i % 2;
    if (i3 != 1) {
      return this.rootView;
    }
    try {
      ConstraintLayout constraintLayout = this.rootView;
      Object obj = null;
      obj.hashCode();
      return constraintLayout;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * With index at 0, i is 73, which is odd, so z is true and attachToParent is false. The null
   * parent is then never touched.
   */
  @NonNull
  public static AddressRowBinding inflate(@NonNull LayoutInflater inflater) {
    int i = index + 73;
    counter = i % 128;
    boolean z = i % 2 != 0;
    AddressRowBinding inflate = inflate(inflater, null, !z);
    int i2 = counter + 15;
    index = i2 % 128;
    int i3 = i2 % 2;
    return inflate;
  }

  /**
   * A non-null parent is needed whenever attachToParent is true, because it is dereferenced for
   * addView.
   */
  @NonNull
  public static AddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = counter + 37;
    index = i % 128;
    int i2 = i % 2;
    // Passing false makes inflate return the row's own root rather than the parent, while a
    // non-null parent still supplies the root's layout parameters. Attaching, if requested, is
    // done by hand below.
    View inflate = inflater.inflate(R.layout.address_row, parent, false);
    // The double negation is just attachToParent.
    if (!(!attachToParent)) {
      parent.addView(inflate);
      int i3 = index + 69;
      counter = i3 % 128;
      int i4 = i3 % 2;
    }
    return bind(inflate);
  }

  /**
   * i2 always holds the ID of the lookup in progress, so when a lookup fails the error below names
   * that view. IDs are tried in this order: subvalue, subvalueGroup, subvalueLabel, title, value,
   * valueGroup, valueLabel.
   */
  @NonNull
  public static AddressRowBinding bind(@NonNull View rootView) {
    int i = counter + 99;
    index = i % 128;
    boolean z = i % 2 != 0;
    int i2 = R.id.subvalue;
    Typography7 typography7 = (Typography7) ViewBindings.findChildViewById(rootView, i2);
    if (z) {
      int length = ((Object[]) null).length;
    }
    if (typography7 != null) {
      int i3 = index + 107;
      counter = i3 % 128;
      boolean z2 = i3 % 2 == 0;
      i2 = R.id.subvalueGroup;
      Group group = (Group) ViewBindings.findChildViewById(rootView, i2);
      if (z2) {
        Object obj = null;
        obj.hashCode();
      }
      if (group != null) {
        i2 = R.id.subvalueLabel;
        TDSBadge tDSBadge = (TDSBadge) ViewBindings.findChildViewById(rootView, i2);
        if (tDSBadge != null) {
          i2 = R.id.title;
          Typography5 typography52 = (Typography5) ViewBindings.findChildViewById(rootView, i2);
          if (typography52 != null) {
            i2 = R.id.value;
            Typography7 typography72 = (Typography7) ViewBindings.findChildViewById(rootView, i2);
            if (typography72 != null) {
              int i4 = index + 91;
              counter = i4 % 128;
              boolean z3 = i4 % 2 == 0;
              i2 = R.id.valueGroup;
              Group group2 = (Group) ViewBindings.findChildViewById(rootView, i2);
              if (z3) {
                int length = ((Object[]) null).length;
              }
              if (group2 != null) {
                int i5 = index + 17;
                counter = i5 % 128;
                int i6 = i5 % 2;
                i2 = R.id.valueLabel;
                TDSBadge tDSBadge2 = (TDSBadge) ViewBindings.findChildViewById(rootView, i2);
                if (tDSBadge2 != null) {
                  // Reached only when all seven lookups succeed.
                  return new AddressRowBinding((ConstraintLayout) rootView, typography7, group, tDSBadge, typography52, typography72, group2, tDSBadge2);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String resourceName = rootView.getResources().getResourceName(i2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
