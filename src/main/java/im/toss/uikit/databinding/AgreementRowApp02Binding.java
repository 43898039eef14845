/*
 * Binds agreement_row_app_02 by inflating the layout, looking up its arrow, checkbox and title
 * children by ID, and storing them with the FrameLayout root in an immutable object. The inflate
 * overloads lead into bind, which checks the children in order and throws as soon as one is
 * missing, so each instance holds only non-null views. The static counters are shared by every
 * instance, and all methods except the constructor rewrite them within 0 to 127.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.CheckBoxV2;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.Typography5;

public final class AgreementRowApp02Binding implements ViewBinding {
  // State for the opaque branch predicates below.
  private static int stateA = 1;
  private static int stateB;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final CheckBoxV2 checkbox;

  @NonNull
  public final Typography5 title;

  @NonNull
  @Override
  public View getRoot() {
    int i = stateA + 121;
    stateB = i % 128;
    // This returns the root from getRootLayout unchanged, exposed as View to meet the ViewBinding
    // contract.
    FrameLayout rootLayout = getRootLayout();
    if (i % 2 != 0) {
      ((AgreementRowApp02Binding) null).hashCode();
    }
    int i1 = stateB + 121;
    stateA = i1 % 128;
    if (i1 % 2 == 0) {
      int i2 = 56 / 0;
    }
    return rootLayout;
  }

  /**
   * Private, so bind is the only way to get an instance, and it runs after every child has been
   * found.
   */
  private AgreementRowApp02Binding(@NonNull FrameLayout rootView, @NonNull TDSImageView arrow,
      @NonNull CheckBoxV2 checkbox, @NonNull Typography5 title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    int i = stateA + 33;
    stateB = i % 128;
    int i2 = i % 2;
    FrameLayout frameLayout = this.rootView;
    int i3 = stateA + 19;
    stateB = i3 % 128;
    if ((i3 % 2 == 0 ? '1' : 'Z') != 'Z') {
      return frameLayout;
    }
    int i4 = 21 / 0;
    return frameLayout;
  }

  @NonNull
  public static AgreementRowApp02Binding inflate(@NonNull LayoutInflater inflater) {
    int i = stateA + 5;
    stateB = i % 128;
    int i2 = i % 2;
    // This forwards with a null parent and attachToParent false, which yields a detached view.
    AgreementRowApp02Binding inflate = inflate(inflater, null, false);
    int i3 = stateB + 123;
    stateA = i3 % 128;
    int i4 = i3 % 2;
    return inflate;
  }

  @NonNull
  public static AgreementRowApp02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = stateB + 77;
    stateA = i % 128;
    int i2 = i % 2;
    // The parent is passed only so that LayoutParams match it, because attachToRoot is always
    // false and any attaching happens below.
    View inflate = inflater.inflate(R.layout.agreement_row_app_02, parent, false);
    // true maps to 6 and false maps to '['. Only true makes the values differ, so addView runs
    // only then. In that case parent must be non-null, or this throws NullPointerException.
    if ((attachToParent ? (char) 6 : '[') != '[') {
      parent.addView(inflate);
    }
    // bind runs after the optional addView, so a missing child throws while the view is already
    // attached to parent.
    AgreementRowApp02Binding bind = bind(inflate);
    int i5 = stateA + 29;
    stateB = i5 % 128;
    int i6 = i5 % 2;
    return bind;
  }

  @NonNull
  public static AgreementRowApp02Binding bind(@NonNull View rootView) {
    // i always carries the ID of the current lookup, so the exception at the end reports the first
    // one that failed. For example, if the checkbox is missing, i holds R.id.checkbox when the
    // method throws.
    int i = R.id.arrow;
    TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
    if (tDSImageView != null) {
      int i2 = stateA + 57;
      stateB = i2 % 128;
      i = R.id.checkbox;
      CheckBoxV2 checkBoxV2 = (CheckBoxV2) ViewBindings.findChildViewById(rootView, i);
      if (i2 % 2 != 0) {
        ((AgreementRowApp02Binding) null).hashCode();
      }
      if (checkBoxV2 != null) {
        i = R.id.title;
        Typography5 typography5 = (Typography5) ViewBindings.findChildViewById(rootView, i);
        if (typography5 != null) {
          // The cast requires a FrameLayout root, and a different root type throws
          // ClassCastException.
          AgreementRowApp02Binding agreementRowApp02Binding = new AgreementRowApp02Binding((FrameLayout) rootView, tDSImageView, checkBoxV2, typography5);
          int i6 = stateB + 23;
          stateA = i6 % 128;
          if (i6 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
          }
          return agreementRowApp02Binding;
        }
      }
    }
    // Execution reaches this line if arrow, checkbox or title is not found, and the message
    // carries that view's resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
