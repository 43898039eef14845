/*
 * Binds the snackbar_v26 layout to typed fields: a TDSRoundLayout root with a button, an icon and
 * a text view. The one-argument inflate forwards to the three-argument form, which inflates
 * unattached, optionally adds the view to a parent and then calls bind. bind finds button, icon
 * and text in that order, returning a binding only when all are present and otherwise throwing
 * with the missing view's resource name. getRoot hands back the stored root through getRoot_2.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.TDSRoundLayout;
import im.toss.uikit.widget.buttons.Button;
import im.toss.uikit.widget.textView.Typography5;

public final class SnackbarV26Binding implements ViewBinding {
  // Branch-state counters advanced on every call; some states deliberately fault.
  private static int counterB = 1;
  private static int counterA;
  /**
   * The view passed to bind, kept with its concrete type; both root accessors return this object.
   */
  @NonNull
  private final TDSRoundLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TDSImageView icon;

  @NonNull
  public final Typography5 text;

  @Override
  @NonNull
  public View getRoot() {
    int i = counterA + 113;
    counterB = i % 128;
    boolean z = i % 2 == 0;
    TDSRoundLayout tdsRoundLayout = getRoot_2();
    int i2 = counterB + 33;
    counterA = i2 % 128;
    int i3 = i2 % 2;
    return tdsRoundLayout;
  }

  /**
   * Private, so the only way to get an instance is bind, which has already rejected any null
   * child.
   */
  private SnackbarV26Binding(@NonNull TDSRoundLayout rootView, @NonNull Button button,
      @NonNull TDSImageView icon, @NonNull Typography5 text) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public TDSRoundLayout getRoot_2() {
    try {
      int i = counterA;
      int i2 = i + 103;
      counterB = i2 % 128;
      int i3 = i2 % 2;
      TDSRoundLayout tDSRoundLayout = this.rootView;
      int i4 = counterB + 47;
      counterA = i4 % 128;
      if (!(i4 % 2 != 0)) {
        return tDSRoundLayout;
      }
      int i5 = 39 / 0;
      return tDSRoundLayout;
    } catch (Exception e) {
      throw e;
    }
  }

  @NonNull
  public static SnackbarV26Binding inflate(@NonNull LayoutInflater layoutInflater) {
    int i = counterB + 63;
    counterA = i % 128;
    boolean z = i % 2 != 0;
    // Uses a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    SnackbarV26Binding inflate = inflate(layoutInflater, null, false);
    int i2 = counterA + 85;
    counterB = i2 % 128;
    int i3 = i2 % 2;
    return inflate;
  }

  @NonNull
  public static SnackbarV26Binding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false here keeps the return value the inflated root instead of the parent, which is what
    // bind must search and cast.
    View inflate = layoutInflater.inflate(R.layout.snackbar_v26, parent, false);
    // With attachToRoot true, parent must not be null; a null parent makes addView throw
    // NullPointerException.
    if (attachToRoot == true) {
      int i = counterA + 101;
      counterB = i % 128;
      int i2 = i % 2;
      parent.addView(inflate);
      int i3 = counterA + 73;
      counterB = i3 % 128;
      int i4 = i3 % 2;
    }
    SnackbarV26Binding bind = bind(inflate);
    int i5 = counterA + 89;
    counterB = i5 % 128;
    if (i5 % 2 != 0) {
      return bind;
    }
    int i6 = 22 / 0;
    return bind;
  }

  @NonNull
  public static SnackbarV26Binding bind(@NonNull View rootView) {
    int i4 = counterA + 1;
    counterB = i4 % 128;
    // id is reassigned before each lookup so that, when a lookup breaks out, the throw below
    // reports that exact view.
    int id = R.id.button;
    missingId: {
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (i4 % 2 == 0) {
        ((SnackbarV26Binding) null).superHashCode();
      }
      if (button == null) {
        break missingId;
      }
      id = R.id.icon;
      TDSImageView icon = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.text;
      Typography5 textView3 = (Typography5) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      // Casting the root requires it to be a TDSRoundLayout; any other type throws
      // ClassCastException.
      SnackbarV26Binding snackbarRowBinding = new SnackbarV26Binding((TDSRoundLayout) rootView, button, icon, textView3);
      int i9 = counterA + 21;
      counterB = i9 % 128;
      int i10 = i9 % 2;
      return snackbarRowBinding;
    }
    // For example, a missing button leaves id at R.id.button, so the message ends with the
    // resource name for id/button.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
