/*
 * Binds the agreement_row_03 layout by inflating it, finding its single required child by ID and
 * holding that child with the ConstraintLayout root in an immutable object. Both inflate overloads
 * end in bind, which does the lookup and throws when the child is absent, so no instance ever
 * holds a null view. The static counters are shared by all instances, and every method except the
 * constructor rewrites them within 0 to 127.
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
import im.toss.uikit.widget.textView.SubTypography11;

public final class AgreementRow03Binding implements ViewBinding {
  // State for the opaque branch predicates below.
  private static int stateA = 1;
  private static int stateB;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubTypography11 title;

  @NonNull
  @Override
  public View getRoot() {
    int i = stateB + 67;
    stateA = i % 128;
    // getRoot returns the same root as getRootLayout, widened to View because the ViewBinding
    // interface requires that type.
    ConstraintLayout rootLayout = getRootLayout();
    if (i % 2 == 0) {
      ((AgreementRow03Binding) null).hashCode();
    }
    int i3 = stateA + 105;
    stateB = i3 % 128;
    int i4 = i3 % 2;
    return rootLayout;
  }

  /**
   * Only bind calls this constructor, and it does so after it has checked that the title view
   * exists.
   */
  private AgreementRow03Binding(@NonNull ConstraintLayout rootView, @NonNull SubTypography11 title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = stateB + 73;
    stateA = i % 128;
    ConstraintLayout constraintLayout = this.rootView;
    if (i % 2 == 0) {
      int i1 = 73 / 0;
    }
    int i2 = stateB + 81;
    stateA = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 58 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static AgreementRow03Binding inflate(@NonNull LayoutInflater inflater) {
    int i = stateB + 85;
    stateA = i % 128;
    int i2 = i % 2;
    // This has the same effect as the three-argument form with no parent and no attach, so the
    // view comes back detached and without parent-derived layout params.
    AgreementRow03Binding inflate = inflate(inflater, null, false);
    int i3 = stateB + 89;
    stateA = i3 % 128;
    if (i3 % 2 == 0) {
      Object[] objArr = (Object[]) null;
      int length = objArr.length;
    }
    return inflate;
  }

  @NonNull
  public static AgreementRow03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate LayoutParams for the root while attaching
    // is left to the branch below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View inflate = inflater.inflate(R.layout.agreement_row_03, parent, false);
    if (attachToParent) {
      int i = stateB + 121;
      stateA = i % 128;
      if ((i % 2 == 0 ? 'W' : '_') != 'W') {
        parent.addView(inflate);
      } else {
        parent.addView(inflate);
        Object[] objArr = (Object[]) null;
        int length = objArr.length;
      }
    }
    // bind runs after any attach, so a missing child still throws even though the view is already
    // in parent.
    AgreementRow03Binding bind = bind(inflate);
    int i2 = stateA + 57;
    stateB = i2 % 128;
    if (i2 % 2 != 0) {
      ((AgreementRow03Binding) null).hashCode();
    }
    return bind;
  }

  @NonNull
  public static AgreementRow03Binding bind(@NonNull View rootView) {
    int i = stateB + 105;
    stateA = i % 128;
    int i2 = R.id.title;
    // findChildViewById returns null when no descendant carries the ID, and the null check below
    // turns that into an exception.
    SubTypography11 subTypography11 = (SubTypography11) ViewBindings.findChildViewById(rootView, i2);
    if (i % 2 == 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
    if (subTypography11 != null) {
      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      AgreementRow03Binding agreementRow03Binding = new AgreementRow03Binding((ConstraintLayout) rootView, subTypography11);
      int i4 = stateA + 17;
      stateB = i4 % 128;
      if (i4 % 2 != 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
      return agreementRow03Binding;
    }
    // The message ends with the full resource name of the missing ID as getResourceName reports
    // it, here that of R.id.title.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
  }
}
