/*
 * Binds the three child views of the list_row_07 layout (an arrow image, a subtitle and a title)
 * to typed fields over a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * each child up by id and builds the binding through the private constructor. getRoot hands out
 * the stored root by delegating to getRoot_2. The methods also advance two static counters shared
 * by every instance, so the counters' values depend on the order of calls across the whole class.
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
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.Typography7;

public final class ListRow07Binding implements ViewBinding {
  // Call counters updated on every access; their parity selects the branch taken.
  private static int sequence = 1;

  /**
   * Paired with sequence: each update writes one counter from the other plus a fixed step, modulo
   * 128, so both stay within 0 to 127; from the start, getRoot sets sequence to (0 + 65) % 128 =
   * 65.
   */
  private static int lastSequence = 0;

  /**
   * The view that was passed to bind; getRoot and getRoot_2 both return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final Typography7 subtitle;

  @NonNull
  public final SubTypography10 title;

  /**
   * Only bind calls this, and only after every child lookup has returned a non-null view.
   */
  private ListRow07Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
      @NonNull Typography7 subtitle, @NonNull SubTypography10 title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Meets the ViewBinding contract with a View-typed result by returning the same ConstraintLayout
   * that getRoot_2 returns.
   */
  @Override
  @NonNull
  public View getRoot() {
    int i = (lastSequence + 65) % 128;
    sequence = i;
    int i2 = i % 2;
    ConstraintLayout rootLayout = getRoot_2();
    int i3 = (lastSequence + 3) % 128;
    sequence = i3;
    if (i3 % 2 == 0) {
      try {
        int i4 = 49 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    return rootLayout;
  }

  /**
   * Gives callers the root with its concrete ConstraintLayout type, read from the final field set
   * at construction.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = (lastSequence + 85) % 128;
    sequence = i;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int i3 = (sequence + 99) % 128;
    lastSequence = i3;
    if (!(i3 % 2 != 0)) {
      return constraintLayout;
    }
    try {
      int i4 = 67 / 0;
      return constraintLayout;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Convenience overload that passes a null parent to the three-argument inflate.
   */
  @NonNull
  public static ListRow07Binding inflate(@NonNull LayoutInflater inflater) {
    int i = (sequence + 113) % 128;
    lastSequence = i;
    ListRow07Binding binding = i % 2 == 0 ? inflate(inflater, null, false) : inflate(inflater, null, true);
    int i2 = (sequence + 47) % 128;
    lastSequence = i2;
    if (i2 % 2 != 0) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable th) {
        throw th;
      }
    }
    return binding;
  }

  /**
   * Inflates list_row_07 with attachToRoot false, so parent only supplies layout parameters, and
   * adds the view itself when attachToParent is true. In that case parent must be non-null or
   * addView throws NullPointerException; the new view then goes to bind.
   */
  @NonNull
  public static ListRow07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = (sequence + 35) % 128;
    lastSequence = i;
    int i2 = i % 2;
    View root = inflater.inflate(R.layout.list_row_07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ListRow07Binding bind = bind(root);
    int i3 = (lastSequence + 27) % 128;
    sequence = i3;
    int i4 = i3 % 2;
    return bind;
  }

  /**
   * Looks up arrow, subtitle and title in that order with ViewBindings.findChildViewById. Because
   * i is set before each lookup, a null result leaves the labeled block with i naming the missing
   * view. For example, if arrow is found but subtitle is not, the error reports the subtitle id.
   */
  @NonNull
  public static ListRow07Binding bind(@NonNull View rootView) {
    int i = R.id.arrow;
    TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
    missingId: {
      if (arrow != null) {
        int i2 = (sequence + 41) % 128;
        lastSequence = i2;
        Typography7 subtitle;
        if (i2 % 2 != 0) {
          i = R.id.subtitle;
          subtitle = (Typography7) ViewBindings.findChildViewById(rootView, i);
          try {
            int length = ((Object[]) null).length;
          } catch (Throwable th) {
            throw th;
          }
          if (subtitle == null) {
            break missingId;
          }
        } else {
          i = R.id.subtitle;
          subtitle = (Typography7) ViewBindings.findChildViewById(rootView, i);
          if (subtitle == null) {
            break missingId;
          }
        }
        i = R.id.title;
        SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(rootView, i);
        if (title != null) {
          // The cast requires the root to be a ConstraintLayout; any other view type throws
          // ClassCastException here.
          ListRow07Binding listRow07Binding = new ListRow07Binding((ConstraintLayout) rootView, arrow, subtitle, title);
          int i3 = (sequence + 5) % 128;
          lastSequence = i3;
          if (i3 % 2 != 0) {
            try {
              int i4 = 52 / 0;
            } catch (Throwable th) {
              throw th;
            }
          }
          return listRow07Binding;
        }
      }
    }
    // Reached when arrow is null, through break missingId, or when title is null; getResourceName
    // turns the id held in i into its full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(resourceName)));
  }
}
