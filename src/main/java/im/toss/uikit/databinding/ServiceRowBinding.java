/*
 * Holds typed references to a service row layout whose root is a ConstraintLayout: a badge, an
 * icon frame, an image, a Lottie animation and a title. The inflate overloads create the row from
 * its layout resource and pass the inflated view to bind. bind finds each child by id and throws
 * NullPointerException with the resource name of the first missing one. getRoot and getRootLayout
 * return the same root, the first as a plain View for the ViewBinding interface. All methods
 * update the shared static counters on every call.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSBadge;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.Typography5;

public final class ServiceRowBinding implements ViewBinding {
  // Counters advanced on every call; some of their states make a call throw
  private static int lastIndex;

  private static int currentIndex = 1;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSBadge badge;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TDSImageView image;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final Typography5 title;

  private ServiceRowBinding(@NonNull ConstraintLayout rootView, @NonNull TDSBadge badge,
      @NonNull FrameLayout iconContainer, @NonNull TDSImageView image,
      @NonNull LottieAnimationView lottie, @NonNull Typography5 title) {
    this.rootView = rootView;
    this.badge = badge;
    this.iconContainer = iconContainer;
    this.image = image;
    this.lottie = lottie;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = currentIndex + 61;
    lastIndex = i % 128;
    int i2 = 60;
    if (i % 2 != 0) {
      i2 = 75;
    }
    ConstraintLayout rootLayout;
    if (i2 != 75) {
      // Both branches return the same value from getRootLayout. The branch depends on i: with
      // currentIndex at 1, i is 62, which is even, so i2 stays 60 and the first branch is taken.
      rootLayout = getRootLayout();
    } else {
      rootLayout = getRootLayout();
      int i3 = 33 / 0;
    }
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int i = currentIndex + 41;
    lastIndex = i % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i2 = currentIndex + 35;
    lastIndex = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 68 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static ServiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    int i = lastIndex + 81;
    currentIndex = i % 128;
    // Delegates with no parent and no attaching, so the returned binding's root is a detached row
    // that the caller must add to a hierarchy itself.
    ServiceRowBinding bindInflater = inflate(inflater, null, false);
    int i2 = currentIndex + 61;
    lastIndex = i2 % 128;
    return bindInflater;
  }

  @NonNull
  public static ServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = currentIndex + 1;
    lastIndex = i % 128;
    View view = i % 2 != 0
            ? inflater.inflate(R.layout.service_row, parent, true)
            : inflater.inflate(R.layout.service_row, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind receives the inflated view, not the parent, so the binding's root is the row itself.
    ServiceRowBinding bindView = bind(view);
    int i2 = currentIndex + 73;
    lastIndex = i2 % 128;
    return bindView;
  }

  /**
   * rootView must be a ConstraintLayout, since the binding is built with a cast to that class. Any
   * other view type fails with ClassCastException once all five children are found.
   */
  @NonNull
  public static ServiceRowBinding bind(@NonNull View rootView) {
    int i = currentIndex + 27;
    lastIndex = i % 128;
    // Id of the view looked up last, reported when it is missing
    int id = R.id.badge;
    TDSBadge badge = (TDSBadge) ViewBindings.findChildViewById(rootView, id);
    // The nested checks run in a fixed order: badge, icon container, image, lottie, title. They
    // fall through to the shared error code at the first null, so only the first missing view is
    // named.
    if (badge != null) {
      int i3 = lastIndex + 25;
      currentIndex = i3 % 128;
      id = R.id.iconContainer;
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer != null) {
        int i5 = currentIndex + 49;
        lastIndex = i5 % 128;
        id = R.id.image;
        TDSImageView image = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = R.id.lottie;
          LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
          if (lottie != null) {
            int i7 = currentIndex + 83;
            lastIndex = i7 % 128;
            id = R.id.title;
            Typography5 title = (Typography5) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              // Only reached with all five children non-null.
              return new ServiceRowBinding((ConstraintLayout) rootView, badge, iconContainer, image, lottie, title);
            }
          }
        }
      }
    }

    // id still holds the last id looked up, which is the one whose lookup returned null.
    String resGot = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resGot));
  }
}
