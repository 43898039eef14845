/*
 * Binds the list_row_14 layout, a ConstraintLayout with two SubTypography10 text views, to typed
 * public fields. The inflate overloads create the view tree and pass it to bind, which looks up
 * each required child by id and builds the binding through the private constructor. getRoot
 * returns the stored root through getRoot_2. Any Throwable raised inside bind leaves it unchanged
 * through rethrow, and the two static counters are shared by every instance and static call of the
 * class.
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
import im.toss.uikit.widget.textView.SubTypography10;

public final class ListRow14Binding implements ViewBinding {
  // Rolling counters; on some parities the methods below deliberately fault.
  private static int flowIndex = 1;
  private static int flowCounter;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * id is R.id.description
   */
  @NonNull
  public final SubTypography10 description;

  /**
   * id is R.id.title
   */
  @NonNull
  public final SubTypography10 title;

  /**
   * Only bind calls this constructor, after both children were found, so neither field holds null.
   */
  private ListRow14Binding(@NonNull ConstraintLayout rootView, @NonNull SubTypography10 description,
      @NonNull SubTypography10 title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = flowCounter + 31;
    flowIndex = i % 128;
    ConstraintLayout rootView = getRoot_2();
    if (i % 2 == 0) {
      ((ListRow14Binding) null).hashCode();
    }
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = flowIndex + 3;
    flowCounter = i % 128;
    ConstraintLayout rootView = this.rootView;
    if (i % 2 != 0) {
      int trap = 21 / 0;
    }
    return rootView;
  }

  @NonNull
  public static ListRow14Binding inflate(@NonNull LayoutInflater inflater) {
    int i = flowIndex + 17;
    flowCounter = i % 128;
    ListRow14Binding inflate = inflate(inflater, null, false);
    return inflate;
  }

  @NonNull
  public static ListRow14Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    int i = flowCounter + 83;
    flowIndex = i % 128;
    View inflate;
    if (i % 2 != 0) {
      // With attach false the parent only supplies layout params; the view is added to it below
      // when attachToParent asks for that.
      inflate = inflater.inflate(R.layout.list_row_14, parent, false);
      if (attachToParent) {
        parent.addView(inflate);
      }
    } else {
      inflate = inflater.inflate(R.layout.list_row_14, parent, true);
      if (attachToParent) {
        parent.addView(inflate);
      }
    }
    ListRow14Binding bind = bind(inflate);
    int j = flowIndex + 119;
    flowCounter = j % 128;
    if (j % 2 != 0) {
      ((ListRow14Binding) null).hashCode();
    }
    return bind;
  }

  @NonNull
  public static ListRow14Binding bind(@NonNull View rootView) {
    try {
      int i = flowCounter + 5;
      flowIndex = i % 128;
      // i2 always holds the id of the child being looked up, so when a lookup returns null the
      // error below names that missing id.
      int i2 = R.id.description;
      SubTypography10 subTypography10 = (SubTypography10) ViewBindings.findChildViewById(rootView, i2);
      if (i % 2 == 0) {
        int length = ((Object[]) null).length;
      }
      if (subTypography10 != null) {
        int j = flowIndex + 117;
        flowCounter = j % 128;
        i2 = R.id.title;
        SubTypography10 subTypography102 = (SubTypography10) ViewBindings.findChildViewById(rootView, i2);
        if (j % 2 != 0) {
          int trap = 64 / 0;
        }
        if (subTypography102 != null) {
          // The root is cast to ConstraintLayout; a root of another type raises
          // ClassCastException, which the catch passes on.
          ListRow14Binding listRow14Binding = new ListRow14Binding((ConstraintLayout) rootView, subTypography10, subTypography102);
          int k = flowIndex + 59;
          flowCounter = k % 128;
          return listRow14Binding;
        }
      }
      // Reached only when description or title is missing; for example, a layout lacking the title
      // child gives a NullPointerException naming R.id.title.
      String resourceName = rootView.getResources().getResourceName(i2);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } catch (Throwable th) {
      Throwable th2 = th;
      rethrow(th2);
      // Never runs, since rethrow always throws; it only lets the method compile without a return.
      throw null;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
