/*
 * Binds the views of the list_row_02 layout to typed fields, so callers can reach them without
 * repeating lookups. The inflate methods build the layout from resources and pass the resulting
 * root to bind. bind looks up each required child by id in a fixed order and creates the binding
 * only when every one is found. The two static counters are shared by all instances and are
 * rewritten by each method call.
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
import im.toss.uikit.widget.textView.Typography7;

/**
 * Holds the root ConstraintLayout plus seven child views. Every reference is final and set once by
 * the private constructor, so a binding always points at the views it was bound from.
 */
public final class ListRow02Binding implements ViewBinding {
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

  @NonNull
  public final SubTypography10 value;

  @NonNull
  public final Barrier valueBarrier;

  /**
   * Shared by every instance; each method stores here a value from 0 to 127, computed as the other
   * counter plus a constant, modulo 128.
   */
  private static int stateB = 1;
  private static int stateA = 0;
  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ListRow02Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
      @NonNull TDSImageView image, @NonNull Typography7 subtitle, @NonNull Typography7 subvalue,
      @NonNull SubTypography10 title, @NonNull SubTypography10 value,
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
    int i = stateA + 9;
    stateB = i % 128;
    int i2 = i % 2;

    ConstraintLayout rootLayout = getRootLayout();
    int i3 = stateA + 43;
    stateB = i3 % 128;
    if (i3 % 2 == 0) {
      int length = ((Object[]) null).length;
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
    int i = stateB + 39;
    stateA = i % 128;
    ConstraintLayout rootLayout = this.rootView;
    if (i % 2 != 0) {
      ((ListRow02Binding) null).superHashCode();
    }
    return rootLayout;
  }

  @NonNull
  public static ListRow02Binding inflate(@NonNull LayoutInflater inflater) {
    int i = stateB + 15;
    stateA = i % 128;
    int i2 = i % 2;
    ListRow02Binding inflate = inflate(inflater, null, false);
    int i3 = stateB + 121;
    stateA = i3 % 128;
    int i4 = i3 % 2;
    return inflate;
  }

  @NonNull
  public static ListRow02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    int i = stateA + 43;
    stateB = i % 128;
    // Always inflates with attachToParent false and adds the view by hand afterwards, so both
    // paths bind the same root view.
    View inflate = inflater.inflate(R.layout.list_row_02, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(inflate);
    }
    // Binding runs after attaching, so the returned object wraps the very view that now sits
    // inside parent.
    ListRow02Binding bind = bind(inflate);
    int i2 = stateA + 125;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    return bind;
  }

  @NonNull
  public static ListRow02Binding bind(@NonNull View rootView) {
    int i = stateA + 7;
    stateB = i % 128;
    int i2 = i % 2;
    // id is reassigned before each lookup so that, after a null result, it still names the first
    // missing view. For example, if arrow is found but image is not, the message reports
    // R.id.image.
    int id = R.id.arrow;
    // If a view with this id exists but has a different class, the cast throws ClassCastException
    // rather than the missing-view exception.
    TDSImageView arrowView = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
    if (arrowView != null) {
      int i3 = stateB + 57;
      stateA = i3 % 128;
      id = R.id.image;
      TDSImageView imageView = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
      if (i3 % 2 != 0) {
        ((ListRow02Binding) null).superHashCode();
      }
      if (imageView != null) {
        id = R.id.subtitle;
        Typography7 subtitleView = (Typography7) ViewBindings.findChildViewById(rootView, id);
        if (subtitleView != null) {
          id = R.id.subvalue;
          Typography7 subvalueView = (Typography7) ViewBindings.findChildViewById(rootView, id);
          if (subvalueView != null) {
            id = R.id.title;
            SubTypography10 titleView = (SubTypography10) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
              int i4 = stateB + 29;
              stateA = i4 % 128;
              id = R.id.value;
              SubTypography10 valueView = (SubTypography10) ViewBindings.findChildViewById(rootView, id);
              if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
              }
              if (valueView != null) {
                id = R.id.valueBarrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                  ListRow02Binding listRow02Binding = new ListRow02Binding((ConstraintLayout) rootView, arrowView,
                      imageView, subtitleView, subvalueView, titleView, valueView, barrier);
                  int i5 = stateA + 55;
                  stateB = i5 % 128;
                  if (i5 % 2 == 0) {
                    int i6 = 73 / 0;
                  }
                  return listRow02Binding;
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returns null; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

  private int superHashCode() {
    return super.hashCode();
  }

}
