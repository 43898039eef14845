/*
 * Binds agreement_row_app_03 by inflating it, requiring one title child by ID and pairing that
 * child with the FrameLayout root in an immutable object. Both inflate overloads pass the view to
 * bind, which throws when the title is absent. Each method except the constructor rewrites the
 * static counters, which all instances share, within 0 to 127.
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
import im.toss.uikit.widget.textView.Typography6;

public final class AgreementRowApp03Binding implements ViewBinding {
  // State for the opaque branch predicates below.
  private static int stateA;
  private static int stateB = 1;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Typography6 title;

  @NonNull
  @Override
  public View getRoot() {
    int i = stateB + 21;
    stateA = i % 128;
    int i1 = i % 2;
    // This yields the same root as getRootLayout, typed as View for ViewBinding.
    FrameLayout rootLayout = getRootLayout();
    int i2 = stateB + 97;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    return rootLayout;
  }

  /**
   * Only bind calls this constructor, once the title lookup has succeeded.
   */
  private AgreementRowApp03Binding(@NonNull FrameLayout rootView, @NonNull Typography6 title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    int i = stateA + 97;
    stateB = i % 128;
    int i2 = i % 2;
    FrameLayout frameLayout = this.rootView;
    int i3 = stateA + 21;
    stateB = i3 % 128;
    if (i3 % 2 == 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
    return frameLayout;
  }

  @NonNull
  public static AgreementRowApp03Binding inflate(@NonNull LayoutInflater inflater) {
    int i = stateB + 73;
    stateA = i % 128;
    int i2 = i % 2;
    // This delegates with no parent and no attach, so the view returned is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementRowApp03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params, and the root is attached below only on
    // request.
    View inflate = inflater.inflate(R.layout.agreement_row_app_03, parent, false);
    if (attachToParent) {
      int i3 = stateA + 67;
      stateB = i3 % 128;
      // This runs only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(inflate);
      if (i3 % 2 == 0) {
        Object[] objArr = null;
        int length = objArr.length;
      }
    }
    // Because bind comes after addView, a missing title throws after the view has already joined
    // parent.
    AgreementRowApp03Binding bind = bind(inflate);
    int i5 = stateB + 109;
    stateA = i5 % 128;
    if ((i5 % 2 != 0 ? ',' : '?') != '?') {
      ((AgreementRowApp03Binding) null).hashCode();
    }
    return bind;
  }

  @NonNull
  public static AgreementRowApp03Binding bind(@NonNull View rootView) {
    int i = stateA + 23;
    stateB = i % 128;
    int i1 = i % 2;
    int i2 = R.id.title;
    Typography6 typography6 = (Typography6) ViewBindings.findChildViewById(rootView, i2);
    // The lookup is checked before construction, so a missing title throws here and no object is
    // built. The message ends with the resource name of R.id.title.
    if (typography6 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
    // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
    AgreementRowApp03Binding agreementRowApp03Binding = new AgreementRowApp03Binding((FrameLayout) rootView, typography6);
    int i3 = stateB + 123;
    stateA = i3 % 128;
    if (i3 % 2 != 0) {
      ((AgreementRowApp03Binding) null).hashCode();
    }
    return agreementRowApp03Binding;
  }
}
