/*
 * Binds the bottomsheet_header layout to typed fields: a ConstraintLayout root with a close image,
 * a description label and a title label. Callers inflate through either inflate overload. The
 * one-argument form delegates to the three-argument form with no parent. That form inflates
 * detached, optionally adds the root to the parent and then calls bind. bind resolves close,
 * description and title by ID in that order and throws as soon as one is absent. getRoot forwards
 * to getRoot_2 for the stored root.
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
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.Typography4;
import im.toss.uikit.widget.textView.Typography6;

public final class BottomsheetHeaderBinding implements ViewBinding {
  // Counters stepped on every call; their parity guards deliberately faulting branches.
  private static int counter = 1;
  private static int counterResult;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView close;

  @NonNull
  public final Typography6 description;

  @NonNull
  public final Typography4 title;

  /**
   * Reached only from bind once every child view has been found, so no field of a constructed
   * binding is null.
   */
  private BottomsheetHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView close,
      @NonNull Typography6 description, @NonNull Typography4 title) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = counter + 93;
    counterResult = i % 128;
    char c = (i % 2 != 0 ? 'Q' : '@');
    ConstraintLayout rootView = getRoot_2();
    if (c == 'Q') {
      int i1 = 65 / 0;
    }
    int i2 = counterResult + 47;
    counter = i2 % 128;
    int i3 = i2 % 2;
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = counter + 79;
    counterResult = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int i3 = counterResult + 89;
    counter = i3 % 128;
    int i4 = i3 % 2;
    return constraintLayout;
  }

  @NonNull
  public static BottomsheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    int i = counterResult + 55;
    counter = i % 128;
    int i2 = i % 2;
    BottomsheetHeaderBinding bottomsheetHeaderBinding = inflate(inflater, (ViewGroup) null, false);
    int i3 = counter + 63;
    counterResult = i3 % 128;
    int i4 = (i3 % 2 != 0 ? (char)1 : 'Y');
    boolean z = i4 != 'Y';
    if (z) {
      int length = ((Object[]) null).length;
    }
    return bottomsheetHeaderBinding;
  }

  @NonNull
  public static BottomsheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = counterResult + 25;
    counter = i % 128;
    int i1 = i % 2;
    // Inflating with false keeps attachment out of the inflater; a non-null parent still provides
    // layout params for the root.
    View root = inflater.inflate(R.layout.bottomsheet_header, parent, false);
    // c is '|' only when attachToParent is true. That path calls parent.addView, so a caller
    // passing true must also pass a non-null parent.
    char c = (attachToParent ? '|' : 'e');
    if (c == '|') {
      parent.addView(root);
    }
    // bind sees the inflated root in both cases, so the binding never wraps the parent.
    BottomsheetHeaderBinding bottomsheetHeaderBinding = bind(root);
    int i3 = counterResult + 17;
    counter = i3 % 128;
    char c2 = (i3 % 2 == 0 ? '-' : 26);
    boolean z = c2 != 26;
    if (z) {
      int i4 = 63 / 0;
    }
    return bottomsheetHeaderBinding;
  }

  @NonNull
  public static BottomsheetHeaderBinding bind(@NonNull View rootView) {
    int i = counterResult + 95;
    counter = i % 128;
    char c = (i % 2 == 0 ? '*' : ':');
    // i2 is overwritten before each lookup, so when a view is missing it names that view. For
    // example, with close and description present but title absent, the message uses R.id.title.
    int i2 = R.id.close;
    TDSImageView close = (TDSImageView) ViewBindings.findChildViewById(rootView, i2);
    if (c == '*') {
      int length = ((Object[]) null).length;
    }
    if (!(close == null)) {
      i2 = R.id.description;
      Typography6 description = (Typography6) ViewBindings.findChildViewById(rootView, i2);
      if (description != null) {
        i2 = R.id.title;
        Typography4 title = (Typography4) ViewBindings.findChildViewById(rootView, i2);
        if (!(title == null)) {
          // The cast requires the layout root to be a ConstraintLayout; any other root view causes
          // a ClassCastException.
          BottomsheetHeaderBinding bottomsheetHeaderBinding = new BottomsheetHeaderBinding((ConstraintLayout) rootView, close, description, title);
          int i3 = counterResult + 87;
          counter = i3 % 128;
          int i4 = i3 % 2;
          return bottomsheetHeaderBinding;
        }
      }
    }
    // Reached when any lookup returns null; the failing ID's resource name is appended to the
    // message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(i2);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
