/*
 * Builds a typed handle over the list_footer_01 layout, which holds an icon image and a title
 * text. The inflate overloads inflate the layout, optionally add it to a parent and pass the root
 * to bind. bind requires both children to be present and otherwise throws a NullPointerException
 * naming the first missing id. getRoot and getRoot_2 both return the stored ConstraintLayout. The
 * two static counters are shared across instances and rewritten on most calls, each reduced modulo
 * 128.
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
import im.toss.uikit.widget.textView.Typography5;

public final class ListFooter01Binding implements ViewBinding {
  // Counters advanced on every call; their parity selects the branch taken.
  private static int counter = 0;

  private static int counterCopy = 1;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView icon;

  @NonNull
  public final Typography5 title;

  /**
   * Private, so bind is the only way to create an instance with verified child views.
   */
  private ListFooter01Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView icon,
      @NonNull Typography5 title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = counter + 35;
    counterCopy = i % 128;
    // getRoot forwards to getRoot_2, which returns the same rootView typed as ConstraintLayout for
    // callers that need the narrower type.
    ConstraintLayout rootLayout = getRoot_2();
    int i2 = counterCopy + 79;
    counter = i2 % 128;
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = counter + 117;
    counterCopy = i % 128;
    if (i % 2 == 0) {
      ConstraintLayout constraintLayout = this.rootView;
      ListFooter01Binding listFooter01Binding = null;
      listFooter01Binding.hashCode();
      return constraintLayout;
    }
    ConstraintLayout constraintLayout2 = this.rootView;
    return constraintLayout2;
  }

  @NonNull
  public static ListFooter01Binding inflate(@NonNull LayoutInflater inflater) {
    int i = counter + 105;
    counterCopy = i % 128;
    int i2 = i % 2;
    // The single-argument form passes a null parent and false, so the view is created detached and
    // receives no layout params from a parent.
    ListFooter01Binding listFooter01Binding = ListFooter01Binding.inflate(inflater, null, false);
    int i3 = counterCopy + 57;
    counter = i3 % 128;
    if (i3 % 2 == 0) {
      return listFooter01Binding;
    }
    ListFooter01Binding listFooter01Binding2 = null;
    listFooter01Binding2.hashCode();
    return listFooter01Binding;
  }

  @NonNull
  public static ListFooter01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i;
    // Inflation never attaches here; when attachToParent is true the root is added manually
    // further down, so the method still returns a binding over the inflated root and not over the
    // parent.
    View root = inflater.inflate(R.layout.list_footer_01, parent, false);
    if (attachToParent) {
      int i2 = counter + 107;
      counterCopy = i2 % 128;
      if (i2 % 2 == 0) {
        i = 1;
      } else {
        i = 0;
      }
      // parent must be non-null on this path, since attachToParent true leads straight to addView.
      parent.addView(root);
      if (i != 0) {
        ListFooter01Binding listFooter01Binding = null;
        listFooter01Binding.hashCode();
      }
      int i3 = counter + 37;
      counterCopy = i3 % 128;
    }
    ListFooter01Binding bind = ListFooter01Binding.bind(root);
    return bind;
  }

  @NonNull
  public static ListFooter01Binding bind(@NonNull View rootView) {
    // i carries the id of the view currently being looked up and is read at the end to name the
    // one that was missing.
    int i;
    int i2 = counter + 31;
    counterCopy = i2 % 128;
    TDSImageView icon;
    if (i2 % 2 == 0) {
      i = R.id.icon;
      icon = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
      int length = ((Object[]) null).length;
    } else {
      i = R.id.icon;
      icon = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
    }
    if (icon != null) {
      int i3 = counter + 67;
      counterCopy = i3 % 128;
      // The title lookup runs only after the icon was found, so a missing icon is always the one
      // reported.
      i = R.id.title;
      Typography5 title = (Typography5) ViewBindings.findChildViewById(rootView, i);
      if (title != null) {
        // The root is cast to ConstraintLayout; a root of another type fails with
        // ClassCastException rather than the missing-view exception.
        ListFooter01Binding listFooter01Binding = new ListFooter01Binding((ConstraintLayout) rootView, icon, title);
        return listFooter01Binding;
      }
    }
    // Example: if the icon exists but title does not, i holds R.id.title and getResourceName
    // returns that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(i);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
