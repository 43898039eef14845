/*
 * Holds typed references to the button, image, Lottie animation, subtitle and title views of the
 * empty_view layout. The two-argument inflate adds the layout's content straight into the given
 * parent and then calls bind on that parent, so the parent itself becomes the binding's root. bind
 * resolves each required child by ID in a fixed order and builds the binding only when all five
 * are found. getRoot hands back whichever view bind received.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.buttons.Button;
import im.toss.uikit.widget.textView.Typography5;
import im.toss.uikit.widget.textView.Typography6;

import java.util.Objects;

public final class EmptyViewBinding implements ViewBinding {
  private static int __db_ExceptionCounter = 1;

  private static int __db_ExceptionSavedCounter;

  /**
   * When built through inflate, this is the caller's parent group rather than a view created from
   * the layout, because the layout's children are placed directly inside that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TDSImageView image;

  @NonNull
  public final LottieAnimationView lottieImage;

  @NonNull
  public final Typography6 subtitle;

  @NonNull
  public final Typography5 title;

  private EmptyViewBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull TDSImageView image, @NonNull LottieAnimationView lottieImage,
      @NonNull Typography6 subtitle, @NonNull Typography5 title) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.lottieImage = lottieImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    View view;
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 47) % 128;
    if ((__db_ExceptionSavedCounter % 2 != 0 ? '\'' : (char) 2) != 2) {
      view = this.rootView;
      int i = 53 / 0;
    } else {
      view = this.rootView;
    }
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 119) % 128;
    if (__db_ExceptionSavedCounter % 2 == 0) {
      return view;
    }
    return view;
  }

  /**
   * Requires a non-null parent. The layout is always attached to it at inflation time, with no
   * option to inflate detached, and the result is bound against the parent.
   */
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    EmptyViewBinding bind;
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 7) % 128;
    if ((__db_ExceptionSavedCounter % 2 == 0 ? (char) 6 : '>') == '>') {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.empty_view, parent);
      bind = EmptyViewBinding.bind(parent);
      int length = ((Object[]) null).length;
    } else {
      // requireNonNull fails fast with the message "parent" before any inflation is attempted.
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.empty_view, parent);
      bind = EmptyViewBinding.bind(parent);
    }
    return bind;
  }

  /**
   * Each lookup reuses i to hold the ID being searched, so when a lookup returns null the nested
   * checks fall through with i still naming that missing view. For example, if button and image
   * are found but lottieImage is absent, i equals R.id.lottieImage, subtitle and title are never
   * searched, and the exception message ends with that ID's resource name.
   */
  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 109) % 128;
    int i = R.id.button;
    Button button = ViewBindings.findChildViewById(rootView, i);
    if (__db_ExceptionSavedCounter % 2 != 0) {
      ((EmptyViewBinding) null).hashCode();
    }
    if (button != null) {
      i = R.id.image;
      TDSImageView image = ViewBindings.findChildViewById(rootView, i);
      if (image != null) {
        __db_ExceptionCounter = (__db_ExceptionSavedCounter + 7) % 128;
        i = R.id.lottieImage;
        LottieAnimationView lottieImage = ViewBindings.findChildViewById(rootView, i);
        if (lottieImage != null) {
          __db_ExceptionSavedCounter = (__db_ExceptionCounter + 35) % 128;
          i = R.id.subtitle;
          Typography6 subtitle = ViewBindings.findChildViewById(rootView, i);
          if (subtitle != null) {
            i = R.id.title;
            Typography5 title = ViewBindings.findChildViewById(rootView, i);
            if (title != null) {
              EmptyViewBinding emptyViewBinding = new EmptyViewBinding(rootView, button, image, lottieImage, subtitle, title);
              return emptyViewBinding;
            }
          }
        }
      }
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the
    // NullPointerException reports a readable view name instead of a number.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
