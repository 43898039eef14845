/*
 * Binds the list_row_03 views to typed fields, in the same shape as the other row binding except
 * that value is a Typography5. inflate optionally attaches the new view to a parent and then
 * passes it to bind. bind resolves seven children by id in a fixed order and throws on the first
 * one that is absent. The two static counters are shared by every instance and rewritten on each
 * call.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.Typography5;
import im.toss.uikit.widget.textView.Typography7;

/**
 * Fixed once constructed: the root and all seven child references are final and non-null.
 */
public final class ListRow03Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final TDSImageView image;

  @NonNull
  public final Typography7 subtitle;

  @NonNull
  public final Typography7 subvalue;

  @NonNull
  public final SubTypography10 title;

  /**
   * Typed as Typography5, so the view with id value in list_row_03 must be that class or the cast
   * in bind throws.
   */
  @NonNull
  public final Typography5 value;

  @NonNull
  public final Barrier valueBarrier;

  /**
   * Shared static state. Each method call stores a value from 0 to 127, found by adding a constant
   * to the other counter and reducing modulo 128. For example, bind's first step computes 99 + 1 =
   * 100 from the initial stateB of 1.
   */
  private static int stateB = 1;
  private static int stateA = 0;
  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ListRow03Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
      @NonNull TDSImageView image, @NonNull Typography7 subtitle, @NonNull Typography7 subvalue,
      @NonNull SubTypography10 title, @NonNull Typography5 value,
      @NonNull Barrier valueBarrier) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
    this.subtitle = subtitle;
    this.subvalue = subvalue;
    this.title = title;
    this.value = value;
    this.valueBarrier = valueBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = 47 + stateA;
    stateB = i % 128;
    int i2 = i % 2;
    ConstraintLayout rootLayout = getRootLayout();
    int i3 = 109 + stateB;
    stateA = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 16 / 0;
    }
    return rootLayout;
  }

  /**
   * Gets the root layout as a ConstraintLayout.
   * 
   * @return The root layout as a ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = 57 + stateA;
    stateB = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int i3 = 115 + stateB;
    stateA = i3 % 128;
    if ((i3 % 2 != 0) != true) {
      return constraintLayout;
    }
    ((ListRow03Binding) null).superHashCode();
    return constraintLayout;
  }

  @NonNull
  public static ListRow03Binding inflate(@NonNull LayoutInflater inflater) {
    int i = 87 + stateA;
    stateB = i % 128;
    int i2 = i % 2;
    ListRow03Binding inflate = inflate(inflater, null, false);
    int i3 = 57 + stateB;
    stateA = i3 % 128;
    int i4 = i3 % 2;
    return inflate;
  }

  @NonNull
  public static ListRow03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    int i = 53 + stateB;
    stateA = i % 128;
    // The third argument is always false; attaching is done below with addView, so both branches
    // return a binding on the same view.
    View inflate = inflater.inflate(R.layout.list_row_03, parent, false);
    // When not attaching, parent may be null; when attaching, parent must be non-null because
    // addView is called on it.
    if (!attachToParent) {
      return bind(inflate);
    }
    int i2 = stateA + 19;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    parent.addView(inflate);
    return bind(inflate);
  }

  @NonNull
  public static ListRow03Binding bind(@NonNull View rootView) {
    int i = 99 + stateB;
    stateA = i % 128;
    int i2 = i % 2;
    // Holds the id currently being looked up, so after a null result it still names that view for
    // the exception; lookups stop at the first missing view.
    int id = R.id.arrow;
    TDSImageView arrowView = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
    if (arrowView != null) {
      id = R.id.image;
      TDSImageView imageView = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        id = R.id.subtitle;
        Typography7 subtitleView = (Typography7) ViewBindings.findChildViewById(rootView, id);
        if (subtitleView != null) {
          int i3 = 61 + stateA;
          stateB = i3 % 128;
          int i4 = i3 % 2;
          id = R.id.subvalue;
          Typography7 subvalueView = (Typography7) ViewBindings.findChildViewById(rootView, id);
          if (subvalueView != null) {
            id = R.id.title;
            SubTypography10 titleView = (SubTypography10) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
              int i5 = 27 + stateB;
              stateA = i5 % 128;
              int i6 = i5 % 2;
              id = R.id.value;
              Typography5 valueView = (Typography5) ViewBindings.findChildViewById(rootView, id);
              if (valueView != null) {
                id = R.id.valueBarrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                  ListRow03Binding listRow03Binding = new ListRow03Binding((ConstraintLayout) rootView, arrowView,
                      imageView, subtitleView, subvalueView, titleView, valueView, barrier);
                  int i7 = 63 + stateA;
                  stateB = i7 % 128;
                  if (i7 % 2 == 0) {
                    int length = ((Object[]) null).length;
                  }
                  return listRow03Binding;
                }
              }
            }
          }
        }
      }
    }
    // For example, if subtitle is absent, then arrow and image were already found and the message
    // ends with the resource name of R.id.subtitle.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

  private int superHashCode() {
    return super.hashCode();
  }

}
