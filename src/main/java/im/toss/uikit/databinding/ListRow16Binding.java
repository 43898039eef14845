/*
 * Binds the list_row_16 layout to typed public fields for its six required children: three
 * TDSImageView views, a Button, a Typography7 subtitle and a Typography5 title. inflate creates
 * the tree and passes it to bind, which finds each child by id in a fixed order and builds the
 * binding only when all six exist; otherwise it throws naming the first missing id. getRoot
 * delegates to getRoot_2 for the stored ConstraintLayout. The static counters are shared across
 * all instances and calls.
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
import im.toss.uikit.widget.buttons.Button;
import im.toss.uikit.widget.textView.Typography5;
import im.toss.uikit.widget.textView.Typography7;

public final class ListRow16Binding implements ViewBinding {
  // Rolling counters; on some parities the methods below deliberately fault.
  private static int stepCounter = 1;
  private static int stepIndex;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * id is R.id.arrow
   */
  @NonNull
  public final TDSImageView arrow;

  /**
   * id is R.id.button
   */
  @NonNull
  public final Button button;

  /**
   * id is R.id.image
   */
  @NonNull
  public final TDSImageView image;

  /**
   * id is R.id.imageButton
   */
  @NonNull
  public final TDSImageView imageButton;

  /**
   * id is R.id.subtitle
   */
  @NonNull
  public final Typography7 subtitle;

  /**
   * id is R.id.title
   */
  @NonNull
  public final Typography5 title;

  /**
   * Called only from bind after every lookup succeeded, so no field holds null.
   */
  private ListRow16Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
      @NonNull Button button, @NonNull TDSImageView image, @NonNull TDSImageView imageButton,
      @NonNull Typography7 subtitle, @NonNull Typography5 title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.button = button;
    this.image = image;
    this.imageButton = imageButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = stepIndex + 63;
    stepCounter = i % 128;
    ConstraintLayout constraintLayout = getRoot_2();
    int j = stepCounter + 17;
    stepIndex = j % 128;
    if (j % 2 != 0) {
      int trap = 54 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = stepCounter + 37;
    stepIndex = i % 128;
    ConstraintLayout constraintLayout = rootView;
    int j = stepIndex + 85;
    stepCounter = j % 128;
    if (j % 2 == 0) {
      ((ListRow16Binding) null).hashCode();
    }
    return constraintLayout;
  }

  @NonNull
  public static ListRow16Binding inflate(@NonNull LayoutInflater inflater) {
    int i = stepIndex + 115;
    stepCounter = i % 128;
    ListRow16Binding inflate = inflate(inflater, null, false);
    int j = stepCounter + 33;
    stepIndex = j % 128;
    if (j % 2 != 0) {
      int trap = 69 / 0;
    }
    return inflate;
  }

  @NonNull
  public static ListRow16Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false means the parent, if any, only supplies layout params and the
    // call returns the inflated row itself, so bind always receives the row rather than the
    // parent.
    View inflate = inflater.inflate(R.layout.list_row_16, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it here.
    if (attachToParent) {
      int i = stepIndex + 65;
      stepCounter = i % 128;
      parent.addView(inflate);
      int j = stepIndex + 97;
      stepCounter = j % 128;
    }
    return bind(inflate);
  }

  @NonNull
  public static ListRow16Binding bind(@NonNull View rootView) {
    // i2 tracks the id currently being looked up; the nested checks stop at the first null and
    // leave that id in i2 for the error message.
    int i2 = R.id.arrow;
    try {
      TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, i2);
      if (arrow != null) {
        i2 = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, i2);
        if (button != null) {
          int i = stepCounter + 37;
          stepIndex = i % 128;
          i2 = R.id.image;
          TDSImageView tDSImageView = (TDSImageView) ViewBindings.findChildViewById(rootView, i2);
          if (tDSImageView != null) {
            i2 = R.id.imageButton;
            TDSImageView tDSImageView2 = (TDSImageView) ViewBindings.findChildViewById(rootView, i2);
            if (tDSImageView2 != null) {
              int j = stepCounter + 67;
              stepIndex = j % 128;
              i2 = R.id.subtitle;
              Typography7 typography7 = (Typography7) ViewBindings.findChildViewById(rootView, i2);
              if (typography7 != null) {
                i2 = R.id.title;
                Typography5 typography5 = (Typography5) ViewBindings.findChildViewById(rootView, i2);
                if (typography5 != null) {
                  // The root is cast to ConstraintLayout; any other root type throws
                  // ClassCastException, which the catch forwards.
                  ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                  ListRow16Binding listRow16Binding = new ListRow16Binding(constraintLayout, arrow, button, tDSImageView, tDSImageView2, typography7, typography5);
                  int k = stepIndex + 9;
                  stepCounter = k % 128;
                  return listRow16Binding;
                }
              }
            }
          }
        }
      }
      // Example: if arrow and button are found but image is missing, i2 is R.id.image and the
      // NullPointerException names that resource.
      String resourceName = rootView.getResources().getResourceName(i2);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } catch (Throwable th) {
      Throwable th2 = th;
      rethrow(th2);
      // Unreachable because rethrow never returns; it is there so the method compiles.
      throw null;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
