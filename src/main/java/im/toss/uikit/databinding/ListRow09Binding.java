/*
 * Binds the seven required children of the list_row_09 layout to typed fields on a
 * ConstraintLayout root. These are two image views, a barrier, a SwitchCompat and three typography
 * views. The three-argument inflate creates the view tree and passes its root to bind, which
 * checks every id before building the binding. getRoot returns the root through getRoot_2. The
 * static counters sequence and lastSequence are shared by all instances and are advanced as calls
 * proceed.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.Typography7;

public final class ListRow09Binding implements ViewBinding {
  // Call counters updated on every access; their parity selects the branch taken.
  private static int lastSequence = 0;

  /**
   * Starts at 1 while lastSequence starts at 0, and each update adds a fixed step to the other
   * counter, modulo 128. From the initial state, getRoot sets lastSequence to 36; getRoot_2 then
   * sets it to 48 and then 4; getRoot ends with sequence set to (4 + 53) % 128 = 57.
   */
  private static int sequence = 1;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final TDSImageView imageButton;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final Typography7 subtitle;

  /**
   * An androidx SwitchCompat rather than a toolkit widget; the cast in bind throws
   * ClassCastException if the view with this id has an incompatible type.
   */
  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final SubTypography10 title;

  /**
   * Same type as title; bind tells the two apart only by their ids.
   */
  @NonNull
  public final SubTypography10 value;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private ListRow09Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
      @NonNull TDSImageView imageButton, @NonNull Barrier rightBarrier,
      @NonNull Typography7 subtitle, @NonNull SwitchCompat switchButton,
      @NonNull SubTypography10 title, @NonNull SubTypography10 value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageButton = imageButton;
    this.rightBarrier = rightBarrier;
    this.subtitle = subtitle;
    this.switchButton = switchButton;
    this.title = title;
    this.value = value;
  }

  /**
   * Returns the same ConstraintLayout as getRoot_2, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    int i = (sequence + 35) % 128;
    lastSequence = i;
    int i2 = i % 2;
    ConstraintLayout rootLayout = getRoot_2();
    int i3 = (lastSequence + 53) % 128;
    sequence = i3;
    int i4 = i3 % 2;
    return rootLayout;
  }

  /**
   * The catch rethrows the exception unchanged, so it does not alter what callers see.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    try {
      int i = (sequence + 47) % 128;
      lastSequence = i;
      int i2 = i % 2;
      ConstraintLayout constraintLayout = this.rootView;
      int i3 = (sequence + 3) % 128;
      lastSequence = i3;
      int i4 = i3 % 2;
      return constraintLayout;
    } catch (Exception e) {
      throw e;
    }
  }

  /**
   * The character comparison chooses between two identical calls, so the result is
   * inflate(inflater, null, false) whatever the counter's parity.
   */
  @NonNull
  public static ListRow09Binding inflate(@NonNull LayoutInflater inflater) {
    int i = (lastSequence + 27) % 128;
    sequence = i;
    ListRow09Binding binding = (i % 2 != 0 ? '\r' : 'P') != 'P' ? inflate(inflater, null, false) : inflate(inflater, null, false);
    int i2 = (sequence + 115) % 128;
    lastSequence = i2;
    int i3 = i2 % 2;
    return binding;
  }

  /**
   * Inflates list_row_09 as a detached view and adds it to parent only when attachToParent is
   * true, in which case parent must be non-null. It then hands the root to bind.
   */
  @NonNull
  public static ListRow09Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ListRow09Binding bind;
    int i = R.layout.list_row_09;
    View root = inflater.inflate(i, parent, false);
    if (attachToParent) {
      int i2 = (sequence + 101) % 128;
      lastSequence = i2;
      parent.addView(root);
      if (i2 % 2 != 0) {
        try {
          int length = ((Object[]) null).length;
        } catch (Throwable th) {
          throw th;
        }
      }
    }
    bind = bind(root);
    int i3 = (lastSequence + 59) % 128;
    sequence = i3;
    if (i3 % 2 == 0) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable th) {
        throw th;
      }
    }
    return bind;
  }

  /**
   * Checks arrow, imageButton, rightBarrier, subtitle, switchButton, title and value in that
   * order. A null at any step exits to the shared error path, with i set to that step's id.
   */
  @NonNull
  public static ListRow09Binding bind(@NonNull View rootView) {
    int i = R.id.arrow;
    TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
    missingId: {
      if (arrow != null) {
        int i2 = (lastSequence + 59) % 128;
        sequence = i2;
        int i3 = i2 % 2;
        i = R.id.imageButton;
        TDSImageView imageButton = (TDSImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageButton != null) {
          i = R.id.rightBarrier;
          Barrier rightBarrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
          if (rightBarrier != null) {
            i = R.id.subtitle;
            Typography7 subtitle = (Typography7) ViewBindings.findChildViewById(rootView, i);
            if (subtitle != null) {
              i = R.id.switchButton;
              SwitchCompat switchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, i);
              if (switchButton != null) {
                int i4 = (sequence + 91) % 128;
                lastSequence = i4;
                int i5 = i4 % 2;
                i = R.id.title;
                SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(rootView, i);
                if (title == null) {
                  break missingId;
                }
                int i6 = (sequence + 111) % 128;
                lastSequence = i6;
                SubTypography10 value;
                // Both arms perform the same value lookup and null check, so the parity affects
                // only the counters.
                if (i6 % 2 != 0) {
                  i = R.id.value;
                  value = (SubTypography10) ViewBindings.findChildViewById(rootView, i);
                  try {
                    int length = ((Object[]) null).length;
                  } catch (Throwable th) {
                    throw th;
                  }
                  if (value == null) {
                    break missingId;
                  }
                } else {
                  i = R.id.value;
                  value = (SubTypography10) ViewBindings.findChildViewById(rootView, i);
                  if (value == null) {
                    break missingId;
                  }
                }
                // The cast requires a ConstraintLayout root; any other root type throws
                // ClassCastException.
                ListRow09Binding listRow09Binding = new ListRow09Binding((ConstraintLayout) rootView, arrow, imageButton, rightBarrier, subtitle, switchButton, title, value);
                int i7 = (lastSequence + 91) % 128;
                sequence = i7;
                int i8 = i7 % 2;
                return listRow09Binding;
              }
            }
          }
        }
      }
    }
    // Builds the message from the resource name of the id in i, which is the first child found
    // missing, and reports it as a NullPointerException.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(resourceName)));
  }
}
