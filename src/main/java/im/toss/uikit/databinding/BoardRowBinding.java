/*
 * Binds the board_row layout to typed fields: a ConstraintLayout root holding an arrow image, an
 * index label and a title label. Inflation runs through the three-argument inflate. It inflates
 * without attaching, adds the root to the parent itself when asked, and passes the root to bind.
 * bind looks up each child by ID and builds the instance through the private constructor. getRoot
 * forwards to getRoot_2, so both return the same stored root.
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
import im.toss.uikit.widget.textView.SubTypography8;

public final class BoardRowBinding implements ViewBinding {
  // Counters stepped on every call; their parity guards deliberately faulting branches.
  private static int counter = 1;
  private static int counterResult;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final SubTypography8 index;

  @NonNull
  public final SubTypography10 title;

  /**
   * Only bind calls this constructor, and only after all three child lookups returned non-null, so
   * the public fields hold real views once an instance exists.
   */
  private BoardRowBinding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
      @NonNull SubTypography8 index, @NonNull SubTypography10 title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.index = index;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = counterResult + 113;
    counter = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = getRoot_2();
    if (i2 == 0) {
      int i3 = 96 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = counterResult + 89;
    counter = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int i3 = counter + 57;
    counterResult = i3 % 128;
    int i4 = i3 % 2;
    return constraintLayout;
  }

  /**
   * Passes a null parent and false, so the inflated root is detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static BoardRowBinding inflate(@NonNull LayoutInflater inflater) {
    int i = counter + 73;
    counterResult = i % 128;
    int i2 = i % 2;
    BoardRowBinding boardRowBinding = inflate(inflater, (ViewGroup)null, false);
    int i3 = counter + 17;
    counterResult = i3 % 128;
    int i4 = i3 % 2;
    boolean z = i4 != 0;
    if (z) {
      int i5 = 7 / 0;
    }
    return boardRowBinding;
  }

  @NonNull
  public static BoardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = counter + 9;
    counterResult = i % 128;
    int i2 = i % 2;
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // leaves the attach decision to the code below. When attaching, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.board_row, parent, false);
    boolean z = attachToParent;
    if ((z ? 3 : 1) == 3) {
      int i3 = counterResult + 49;
      counter = i3 % 128;
      boolean even = i3 % 2 == 0;
      parent.addView(root);
      if (even) {
        int length = ((Object[]) null).length;
      }
    }
    // bind always receives the inflated root, never the parent, so attaching changes only the view
    // tree and not what the binding points at.
    return bind(root);
  }

  @NonNull
  public static BoardRowBinding bind(@NonNull View rootView) {
    int i = counterResult + 23;
    counter = i % 128;
    int i2 = i % 2;
    // i3 is reassigned before each lookup, so after a failed lookup it still holds the ID that
    // failed. For example, if arrow is found but index is missing, the exception names R.id.index.
    int i3 = R.id.arrow;
    TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, i3);
    if (arrow != null) {
      int i4 = counter + 71;
      counterResult = i4 % 128;
      i3 = R.id.index;
      SubTypography8 index = (SubTypography8) ViewBindings.findChildViewById(rootView, i3);
      if (i4 % 2 != 0) {
        ((Object) null).hashCode();
      }
      if (index != null) {
        i3 = R.id.title;
        SubTypography10 title = (SubTypography10) ViewBindings.findChildViewById(rootView, i3);
        if (title != null) {
          // The cast requires the layout root to be a ConstraintLayout; binding any other root
          // view ends in a ClassCastException.
          return new BoardRowBinding((ConstraintLayout) rootView, arrow, index, title);
        }
      }
    }
    // Reached when any of the three lookups returns null; the message ends with the resource name
    // of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(i3);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
