/*
 * Holds the views of the snackbar layout: a TDSRoundLayout root plus a button, an icon and a text
 * view, each found once and kept in a field. The three-argument inflate inflates the layout
 * unattached, adds it to the parent when asked, then hands the new root to bind. bind checks the
 * children in a fixed order and builds an instance only when all three exist; otherwise it throws
 * and names the first missing id.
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

public final class SnackbarBinding implements ViewBinding {
  // Branch-state counters advanced on every call; some states deliberately fault.
  private static int counterA;
  private static int counterB = 1;
  /**
   * Root view given to bind, stored as TDSRoundLayout so getRoot_2 can return it without a cast;
   * getRoot returns the same object.
   */
  @NonNull
  private final TDSRoundLayout rootView;

  /**
   * Set only by the private constructor, which bind calls after every lookup succeeded, so these
   * fields are never null.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TDSImageView icon;

  @NonNull
  public final Typography5 text;

  @Override
  @NonNull
  public View getRoot() {
    int i = counterA + 31;
    counterB = i % 128;
    int j = i % 2;
    TDSRoundLayout tdsRoundLayout = getRoot_2();
    int i2 = counterB + 1;
    counterA = i2 % 128;
    if (i2 % 2 == 0) {
      return tdsRoundLayout;
    }
    ((SnackbarBinding) null).superHashCode();
    return tdsRoundLayout;
  }

  private SnackbarBinding(@NonNull TDSRoundLayout rootView, @NonNull Button button,
      @NonNull TDSImageView icon, @NonNull Typography5 text) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public TDSRoundLayout getRoot_2() {
    int i = counterA + 125;
    counterB = i % 128;
    int j = i % 2;
    TDSRoundLayout tDSRoundLayout = this.rootView;
    int i2 = counterB + 95;
    counterA = i2 % 128;
    if (i2 % 2 == 0) {
      return tDSRoundLayout;
    }
    int i3 = 43 / 0;
    return tDSRoundLayout;
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
    int i = counterA + 41;
    counterB = i % 128;
    return i % 2 == 0 ? inflate(layoutInflater, null, true) : inflate(layoutInflater, null, false);
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    int i = counterA + 53;
    counterB = i % 128;
    int i2 = i % 2;
    // Passing false makes the call return the layout's own root rather than the parent, so bind
    // searches the new subtree; a given parent still supplies layout params.
    View inflate = layoutInflater.inflate(R.layout.snackbar, parent, false);
    // Attaching needs a parent: with attachToRoot true and a null parent, addView throws
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(inflate);
      int i3 = counterB + 3;
      counterA = i3 % 128;
      int i4 = i3 % 2;
    }
    SnackbarBinding bind = bind(inflate);
    int i5 = counterA + 53;
    counterB = i5 % 128;
    int i6 = i5 % 2;
    return bind;
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was absent.
    int id = R.id.button;
    missingId: {
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      int i = counterA + 27;
      counterB = i % 128;
      id = R.id.icon;
      TDSImageView icon = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
      if (i % 2 == 0) {
        ((SnackbarBinding) null).superHashCode();
      }
      if (icon == null) {
        break missingId;
      }
      int i2 = counterA + 55;
      counterB = i2 % 128;
      id = R.id.text;
      Typography5 typography5 = (Typography5) ViewBindings.findChildViewById(rootView, id);
      if (i2 % 2 == 0) {
        ((SnackbarBinding) null).superHashCode();
      }
      if (typography5 == null) {
        break missingId;
      }
      // A root of any type other than TDSRoundLayout fails here with ClassCastException instead of
      // the missing-view error.
      SnackbarBinding snackbarBinding = new SnackbarBinding((TDSRoundLayout) rootView, button, icon, typography5);
      int i3 = counterB + 33;
      counterA = i3 % 128;
      int i4 = i3 % 2;
      return snackbarBinding;
    }
    // For example, if the icon lookup fails, id is R.id.icon and the message ends with the
    // resource name for id/icon.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
