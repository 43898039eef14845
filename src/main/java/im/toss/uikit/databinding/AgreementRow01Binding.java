/*
 * Gives typed access to the single checkbox of the agreement_row_01 layout. The one-argument
 * inflate always inflates with no parent and no attaching. The three-argument inflate inflates
 * detached, adds the view to the parent when asked, and then calls bind. bind finds the checkbox
 * by ID and wraps it with the root, or throws with the missing ID's name.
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

public final class AgreementRow01Binding implements ViewBinding {
  // Call counters; their parity selects the path taken in each method.
  private static int counter = 1;

  /**
   * Like counter, this is rewritten by each call as a sum reduced modulo 128, so it stays in 0 to
   * 127 and is shared across every instance.
   */
  private static int index;

  /**
   * Cast from the view given to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  private AgreementRow01Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  /**
   * Delegates to getRootLayout and returns that root typed as View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    int i = index + 91;
    counter = i % 128;
    boolean z = i % 2 == 0;
    ConstraintLayout rootLayout = getRootLayout();
    if (!z) {
      return rootLayout;
    }
    try {
      int i2 = 51 / 0;
      return rootLayout;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * With counter at 1, i is 122, which is even, so the character is '!' and the stored root is
   * returned at once.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = counter + 121;
    index = i % 128;
    if ((i % 2 != 0 ? '2' : '!') != '2') {
      return this.rootView;
    }
    try {
      ConstraintLayout constraintLayout = this.rootView;
      Object[] obj = null;
      int length = obj.length;
      return constraintLayout;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Always passes a null parent and false, so the row comes back unattached.
   */
  @NonNull
  public static AgreementRow01Binding inflate(@NonNull LayoutInflater inflater) {
    int i = index + 69;
    counter = i % 128;
    int i2 = i % 2;
    AgreementRow01Binding inflate = inflate(inflater, null, false);
    int i3 = counter + 19;
    index = i3 % 128;
    int i4 = i3 % 2;
    return inflate;
  }

  @NonNull
  public static AgreementRow01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = counter + 91;
    index = i % 128;
    int i2 = i % 2;
    // Inflating with attachToRoot false returns the row itself rather than the parent. When
    // attaching, addView below needs a non-null parent.
    View view = inflater.inflate(R.layout.agreement_row_01, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    AgreementRow01Binding bind = bind(view);
    int i3 = counter + 125;
    index = i3 % 128;
    if (i3 % 2 == 0) {
      return bind;
    }
    try {
      int length = ((Object[]) null).length;
      return bind;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * The binding is built only when the checkbox is found. Otherwise getResourceName turns the ID
   * into its readable name for the NullPointerException message.
   */
  @NonNull
  public static AgreementRow01Binding bind(@NonNull View rootView) {
    int i = counter + 77;
    index = i % 128;
    int i2 = R.id.checkbox;
    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, i2);
    if (appCompatCheckBox != null) {
      AgreementRow01Binding agreementRow01Binding = new AgreementRow01Binding((ConstraintLayout) rootView, appCompatCheckBox);
      int i3 = index + 107;
      counter = i3 % 128;
      int i4 = i3 % 2;
      return agreementRow01Binding;
    }
    String resourceName = rootView.getResources().getResourceName(i2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
