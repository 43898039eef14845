/*
 * Binds the ten required children of the list_row_08 layout to typed final fields over a
 * ConstraintLayout root. The children are image views, a badge, a button, a barrier, text views
 * and a LinearLayout. Both inflate overloads end in bind, which resolves each child by id and
 * fails on the first one that is missing. getRoot and getRoot_2 both return the stored root. Calls
 * also step two static counters shared across all instances, so the counters' values depend on the
 * order of calls.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSBadge;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.buttons.Button;
import im.toss.uikit.widget.textView.SubTypography11;
import im.toss.uikit.widget.textView.SubTypography8;
import im.toss.uikit.widget.textView.Typography6;
import im.toss.uikit.widget.textView.Typography7;

public final class ListRow08Binding implements ViewBinding {
  // Call counters updated on every access; their parity selects the branch taken.
  private static int sequence = 1;

  /**
   * Paired with sequence: each update sets one counter to the other plus a fixed step, modulo 128.
   * For example, getRoot_2 called with lastSequence at 0 sets sequence to 25, then sets
   * lastSequence to (25 + 109) % 128 = 6.
   */
  private static int lastSequence = 0;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final TDSBadge badge;

  @NonNull
  public final Button button;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing itself, yet bind still requires it by
   * id like the visible children.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final SubTypography11 description;

  @NonNull
  public final TDSImageView imageButton;

  @NonNull
  public final Typography7 subtitle;

  @NonNull
  public final Typography6 title;

  /**
   * Bound as a plain LinearLayout; bind requires it like the other nine children.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final SubTypography8 value;

  /**
   * Only bind invokes this, passing the root cast to ConstraintLayout and the ten children in the
   * same order as the field declarations.
   */
  private ListRow08Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
      @NonNull TDSBadge badge, @NonNull Button button, @NonNull Barrier buttonBarrier,
      @NonNull SubTypography11 description, @NonNull TDSImageView imageButton,
      @NonNull Typography7 subtitle, @NonNull Typography6 title, @NonNull LinearLayout titleLayout,
      @NonNull SubTypography8 value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.badge = badge;
    this.button = button;
    this.buttonBarrier = buttonBarrier;
    this.description = description;
    this.imageButton = imageButton;
    this.subtitle = subtitle;
    this.title = title;
    this.titleLayout = titleLayout;
    this.value = value;
  }

  /**
   * Returns the same object as getRoot_2, widened to View for the ViewBinding contract; the
   * counter updates around the call do not touch the returned value.
   */
  @Override
  @NonNull
  public View getRoot() {
    int i = (lastSequence + 43) % 128;
    sequence = i;
    int i2 = i % 2;
    ConstraintLayout rootLayout = getRoot_2();
    int i3 = (sequence + 99) % 128;
    lastSequence = i3;
    int i4 = i3 % 2;
    return rootLayout;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, taken from the final field assigned by
   * the constructor.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = (lastSequence + 25) % 128;
    sequence = i;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int i3 = (sequence + 109) % 128;
    lastSequence = i3;
    int i4 = i3 % 2;
    return constraintLayout;
  }

  /**
   * Passes a null parent and false, so the inflated view gets no parent layout parameters and is
   * not attached anywhere.
   */
  @NonNull
  public static ListRow08Binding inflate(@NonNull LayoutInflater inflater) {
    int i = (lastSequence + 11) % 128;
    sequence = i;
    int i2 = i % 2;
    ListRow08Binding binding = inflate(inflater, null, false);
    int i3 = (lastSequence + 15) % 128;
    sequence = i3;
    if (i3 % 2 != 0) {
      return binding;
    }
    try {
      int length = ((Object[]) null).length;
      return binding;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Both arms of the parity test make the identical inflate call, so the counter never changes
   * which layout is inflated. attachToRoot is false, and the view is added by hand when
   * attachToParent is true, which needs a non-null parent. The catch rethrows unchanged, so
   * failures from inflate, addView or bind reach the caller as they are.
   */
  @NonNull
  public static ListRow08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    try {
      int i2 = (sequence + 107) % 128;
      lastSequence = i2;
      View root = i2 % 2 != 0 ? inflater.inflate(R.layout.list_row_08, parent, false) : inflater.inflate(R.layout.list_row_08, parent, false);
      if (attachToParent) {
        parent.addView(root);
        int i3 = (lastSequence + 73) % 128;
        sequence = i3;
        int i4 = i3 % 2;
      }
      return bind(root);
    } catch (Exception e) {
      throw e;
    }
  }

  /**
   * Resolves the children in nested order: arrow, badge, button, buttonBarrier, description,
   * imageButton, subtitle, title, titleLayout, value. It stops at the first null. Since i is
   * reassigned before every lookup, at that point it identifies exactly the view that was missing.
   */
  @NonNull
  public static ListRow08Binding bind(@NonNull View rootView) {
    int i = R.id.arrow;
    TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
    missingId: {
      if (arrow != null) {
        i = R.id.badge;
        TDSBadge badge = (TDSBadge) ViewBindings.findChildViewById(rootView, i);
        if (badge != null) {
          i = R.id.button;
          Button button = (Button) ViewBindings.findChildViewById(rootView, i);
          if (button != null) {
            i = R.id.buttonBarrier;
            Barrier buttonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
            if (buttonBarrier != null) {
              i = R.id.description;
              SubTypography11 description = (SubTypography11) ViewBindings.findChildViewById(rootView, i);
              if (description != null) {
                i = R.id.imageButton;
                TDSImageView imageButton = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageButton != null) {
                  int i2 = (lastSequence + 1) % 128;
                  sequence = i2;
                  Typography7 subtitle;
                  // Both arms look up the subtitle id in the same way and leave the labeled block
                  // when it is absent, so the parity only changes the counters.
                  if (i2 % 2 == 0) {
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
                  int i3 = (sequence + 113) % 128;
                  lastSequence = i3;
                  Typography6 title;
                  // As with subtitle, both arms perform the same title lookup and null check.
                  if (i3 % 2 != 0) {
                    i = R.id.title;
                    title = (Typography6) ViewBindings.findChildViewById(rootView, i);
                    try {
                      int trap = 50 / 0;
                    } catch (Throwable th) {
                      throw th;
                    }
                    if (title == null) {
                      break missingId;
                    }
                  } else {
                    i = R.id.title;
                    title = (Typography6) ViewBindings.findChildViewById(rootView, i);
                    if (title == null) {
                      break missingId;
                    }
                  }
                  i = R.id.titleLayout;
                  LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                  if (titleLayout != null) {
                    int i4 = (sequence + 9) % 128;
                    lastSequence = i4;
                    int i5 = i4 % 2;
                    i = R.id.value;
                    SubTypography8 value = (SubTypography8) ViewBindings.findChildViewById(rootView, i);
                    if (value != null) {
                      // The cast fails with ClassCastException if the bound root is not a
                      // ConstraintLayout.
                      ListRow08Binding listRow08Binding = new ListRow08Binding((ConstraintLayout) rootView, arrow, badge, button, buttonBarrier, description, imageButton, subtitle, title, titleLayout, value);
                      int i6 = (sequence + 103) % 128;
                      lastSequence = i6;
                      int i7 = i6 % 2;
                      return listRow08Binding;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared failure path, reached when arrow is null, when a nested null check fails, or through
    // break missingId. The message carries the resource name of id i, for example the badge id
    // when only arrow was found.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(resourceName)));
  }
}
