/*
 * Binds a timeline header layout whose root is a ConstraintLayout holding one title view. Both
 * inflate variants inflate without attaching, optionally add the result to the parent themselves,
 * and then pass the inflated view to bind. bind finds the title and keeps the root cast to
 * ConstraintLayout. getRoot hands back the same object that getRoot_2 returns, widened to View.
 * The static counters are shared across all instances and calls.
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
import im.toss.uikit.widget.textView.Typography7;

public final class TimelineHeaderBinding implements ViewBinding {
  // Parity counters that pick between code paths; some paths deliberately throw.
  private static int counter = 0;
  private static int seed = 1;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Typography7 title;

  private TimelineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Typography7 title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = counter + 17;
    seed = i % 128;
    int i2 = i % 2;
    // Delegates so that both getters read the single stored rootView field.
    ConstraintLayout root = getRoot_2();
    int i3 = counter + 55;
    seed = i3 % 128;
    if (i3 % 2 != 0) {
      return root;
    }
    throw new ArithmeticException("/ by zero");
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = seed + 59;
    counter = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int i3 = seed + 105;
    counter = i3 % 128;
    if (i3 % 2 != 0) {
      throw new NullPointerException();
    }
    return constraintLayout;
  }

  @NonNull
  public static TimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    int i = seed + 41;
    counter = i % 128;
    return i % 2 == 0 ? inflate(inflater, null, false) : inflate(inflater, null, true);
  }

  @NonNull
  public static TimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = counter + 97;
    seed = i % 128;
    int i2 = i % 2;
    // Passing false applies the parent's layout parameters when a parent is given, but leaves the
    // view detached; inflate then returns the layout's own root rather than the parent.
    View inflate = inflater.inflate(R.layout.timeline_header, parent, false);
    if (attachToParent) {
      int i3 = seed + 27;
      counter = i3 % 128;
      // Attaching is done here explicitly, so bind still receives the inflated view and not the
      // parent.
      parent.addView(inflate);
      int i4 = seed + 37;
      counter = i4 % 128;
      int i5 = i4 % 2;
    }
    return bind(inflate);
  }

  @NonNull
  public static TimelineHeaderBinding bind(@NonNull View rootView) {
    int i = counter + 87;
    seed = i % 128;
    int i2 = i % 2;
    int id = R.id.title;
    Typography7 titleView = (Typography7) ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      // Only one child is required here, so its id is used directly in the message instead of
      // being tracked across lookups.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This cast requires the layout's root to be a ConstraintLayout; any other root type raises
    // ClassCastException.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    TimelineHeaderBinding timelineHeaderBinding = new TimelineHeaderBinding(constraintLayout, titleView);
    int i3 = counter + 25;
    seed = i3 % 128;
    int i4 = i3 % 2;
    return timelineHeaderBinding;
  }
}
