/*
 * Gives typed access to the checkbox in the agreement_row_02 layout. Both inflate overloads
 * inflate the layout detached. The three-argument one adds the view to the parent when asked and
 * then hands it to bind, which wraps the root and the checkbox found by ID. A missing checkbox
 * ends in a NullPointerException naming the ID. Static counters shared by all instances are
 * rewritten by every call and kept in 0 to 127 by the modulo.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;

public final class AgreementRow02Binding implements ViewBinding {
  // Call counters; their parity selects the path taken in each method.
  private static int counter = 1;

  private static int index;

  /**
   * Must be a ConstraintLayout, because bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  private AgreementRow02Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  /**
   * With counter at 1, i is 68. Then i4 is 1 + 91 = 92, which is even, so the character is 'U' and
   * the root is returned.
   */
  @Override
  @NonNull
  public View getRoot() {
    int i = counter + 67;
    index = i % 128;
    int i2 = i % 2;
    ConstraintLayout rootLayout = getRootLayout();
    int i3 = counter;
    int i4 = ((i3 + 91) - 1) + 1;
    index = i4 % 128;
    if ((i4 % 2 != 0 ? 'R' : 'U') == 'R') {
      int i5 = 61 / 0;
    }
    return rootLayout;
  }

  /**
   * With counter at 1, i is 60, which is even, so the first block is skipped. Then i2 is 60 + 83 =
   * 143, so counter becomes 15, and 143 is odd, so the root is returned at the first return.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = counter + 59;
    index = i % 128;
    ConstraintLayout constraintLayout = this.rootView;
    if (i % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    int i2 = index + 83;
    counter = i2 % 128;
    if (i2 % 2 != 0) {
      return constraintLayout;
    }
    int length = ((Object[]) null).length;
    return constraintLayout;
  }

  /**
   * Always passes a null parent and false, so the attaching branch in the overload below is never
   * entered from here.
   */
  @NonNull
  public static AgreementRow02Binding inflate(@NonNull LayoutInflater inflater) {
    int i = index + 55;
    counter = i % 128;
    int i2 = i % 2;
    AgreementRow02Binding inflate = inflate(inflater, null, false);
    int i3 = counter + 9;
    index = i3 % 128;
    if ((i3 % 2 != 0 ? 'M' : ']') != 'M') {
      return inflate;
    }
    try {
      int i4 = 69 / 0;
      return inflate;
    } catch (Throwable th) {
      throw th;
    }
  }

  @NonNull
  public static AgreementRow02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row's own root. The parent, when given, only
    // supplies its layout parameters.
    View inflate = inflater.inflate(R.layout.agreement_row_02, parent, false);
    // The character is ',' exactly when attachToParent is true, so the branch runs only when
    // attaching. parent must then be non-null.
    if ((attachToParent ? ',' : '?') != '?') {
      int i = index + 29;
      counter = i % 128;
      // Both branches add the view to the parent, so the modulo test does not change whether
      // attaching happens.
      if ((i % 2 == 0 ? '?' : '6') != '?') {
        parent.addView(inflate);
      } else {
        parent.addView(inflate);
        Object obj = null;
        obj.hashCode();
      }
    }
    AgreementRow02Binding bind = bind(inflate);
    int i2 = counter;
    int i3 = ((i2 + 13) - 1) + 1;
    index = i3 % 128;
    int i4 = i3 % 2;
    return bind;
  }

  @NonNull
  public static AgreementRow02Binding bind(@NonNull View rootView) {
    int i = counter + 105;
    index = i % 128;
    int i2 = i % 2;
    int i3 = R.id.checkbox;
    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, i3);
    if (i2 != 0) {
      int length = ((Object[]) null).length;
    }
    // 'E' is chosen exactly when the checkbox was found.
    if ((appCompatCheckBox != null ? 'E' : 'R') == 'E') {
      AgreementRow02Binding agreementRow02Binding = new AgreementRow02Binding((ConstraintLayout) rootView, appCompatCheckBox);
      int i4 = index + 7;
      counter = i4 % 128;
      int i5 = i4 % 2;
      return agreementRow02Binding;
    }
    // getResourceName gives the readable name of the checkbox ID for the exception message.
    String resourceName = rootView.getResources().getResourceName(i3);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
