/*
 * Binds agreement_row_app_01 by inflating it, resolving three required children by ID and keeping
 * them with the FrameLayout root in an immutable object. Both inflate overloads end in bind, which
 * checks each child in turn and throws on the first one that is absent, so a constructed instance
 * never holds a null view. The static counters are shared across all instances, and every method
 * except the constructor rewrites them within 0 to 127.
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

public final class AgreementRowApp01Binding implements ViewBinding {
  // State for the opaque branch predicates below.
  private static int stateA;
  private static int stateB = 1;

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
    int i = stateA + 123;
    stateB = i % 128;
    int i2 = i % 2;
    // This is the same FrameLayout that getRootLayout returns, typed as View for the ViewBinding
    // interface.
    FrameLayout rootLayout = getRootLayout();
    int i3 = stateA + 11;
    stateB = i3 % 128;
    int i4 = i3 % 2;
    return rootLayout;
  }

  /**
   * Only bind reaches this constructor, after all three lookups have succeeded.
   */
  private AgreementRowApp01Binding(@NonNull FrameLayout rootView, @NonNull TDSImageView arrow,
      @NonNull CheckBoxV2 checkbox, @NonNull Typography5 title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    int i = stateB + 19;
    stateA = i % 128;
    FrameLayout frameLayout = this.rootView;
    if (i % 2 != 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
    return frameLayout;
  }

  @NonNull
  public static AgreementRowApp01Binding inflate(@NonNull LayoutInflater inflater) {
    int i = stateB + 11;
    stateA = i % 128;
    int i2 = i % 2;
    // This delegates with a null parent and no attach, so the result is detached.
    AgreementRowApp01Binding inflate = inflate(inflater, null, false);
    int i3 = stateA + 51;
    stateB = i3 % 128;
    int i4 = i3 % 2;
    return inflate;
  }

  @NonNull
  public static AgreementRowApp01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = stateA + 61;
    stateB = i % 128;
    int i2 = i % 2;
    // When a parent is given, it only supplies layout params here, and attaching is done by the
    // code below.
    View inflate = inflater.inflate(R.layout.agreement_row_app_01, parent, false);
    // The selector maps true to 7 and false to 24. With attachToParent false, 24 == 24 holds and
    // bind returns without addView. With true, 7 != 24, so execution falls through and adds the
    // view first.
    if ((attachToParent ? (char) 7 : 24) == 24) {
      return bind(inflate);
    }
    int i3 = stateB + 27;
    stateA = i3 % 128;
    int i4 = i3 % 2;
    // This runs only when attachToParent is true, so parent must then be non-null or this throws
    // NullPointerException.
    parent.addView(inflate);
    return bind(inflate);
  }

  @NonNull
  public static AgreementRowApp01Binding bind(@NonNull View rootView) {
    int i = stateB + 85;
    stateA = i % 128;
    int i2 = i % 2;
    // i3 holds the ID being looked up and is reassigned before each lookup, so the final exception
    // names the first missing view. For example, if arrow is found but checkbox is not, the
    // message names R.id.checkbox.
    int i3 = R.id.arrow;
    TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(rootView, i3);
    if (tDSImageView != null) {
      i3 = R.id.checkbox;
      CheckBoxV2 checkBoxV2 = (CheckBoxV2) ViewBindings.findChildViewById(rootView, i3);
      if (checkBoxV2 != null) {
        i3 = R.id.title;
        Typography5 typography5 = (Typography5) ViewBindings.findChildViewById(rootView, i3);
        if (typography5 != null) {
          // The cast requires the layout root to be a FrameLayout; any other root type throws
          // ClassCastException.
          AgreementRowApp01Binding agreementRowApp01Binding = new AgreementRowApp01Binding((FrameLayout) rootView, tDSImageView, checkBoxV2, typography5);
          int i6 = stateB + 105;
          stateA = i6 % 128;
          if ((i6 % 2 != 0 ? 'S' : 'W') == 'W') {
            return agreementRowApp01Binding;
          }
          Object[] objArr = null;
          int length = objArr.length;
          return agreementRowApp01Binding;
        }
      }
    }
    // Execution reaches this line when any of the three lookups returns null, and i3 still holds
    // that lookup's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i3)));
  }
}
