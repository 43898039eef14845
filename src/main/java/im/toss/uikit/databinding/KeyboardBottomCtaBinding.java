/*
 * Builds a typed handle over the keyboard_bottom_cta layout. The inflate methods create the view
 * tree from the layout resource, optionally add it to a parent, and pass the root to bind. bind
 * looks up the cta button, gradient and keyboardBottomCTABody children by id and stores them in a
 * new instance; getRoot returns the stored ConstraintLayout through getRoot_2. Every method except
 * the constructor also rewrites the two shared static counters, each reduced modulo 128 so it
 * stays in 0..127.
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
import im.toss.uikit.widget.buttons.Button;

/**
 * Instances come only from bind, since the constructor is private, so every held view has already
 * passed bind's lookups.
 */
public final class KeyboardBottomCtaBinding implements ViewBinding {
  // Counters advanced on every call; their parity selects the branch taken.
  private static int counter = 1;

  /**
   * Being static, both counters are shared by all instances and all threads, so their values
   * depend on the whole class's call history.
   */
  private static int counterCopy = 0;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final View gradient;

  @NonNull
  public final View keyboardBottomCTABody;

  private KeyboardBottomCtaBinding(@NonNull ConstraintLayout rootView, @NonNull Button cta,
      @NonNull View gradient, @NonNull View keyboardBottomCTABody) {
    this.rootView = rootView;
    this.cta = cta;
    this.gradient = gradient;
    this.keyboardBottomCTABody = keyboardBottomCTABody;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Worked example of the update: counterCopy 100 gives i = 141, and 141 % 128 stores 13 in
    // counter.
    int i = counterCopy + 41;
    counter = i % 128;
    ConstraintLayout constraintLayout;
    if (i % 2 != 0) {
      constraintLayout = getRoot_2();
    } else {
      constraintLayout = getRoot_2();
      int length = ((Object[]) null).length;
    }
    int i2 = counter + 79;
    counterCopy = i2 % 128;
    if (i2 % 2 == 0) {
      return constraintLayout;
    }
    int length = ((Object[]) null).length;
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    int i = counterCopy + 37;
    counter = i % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i2 = counter + 65;
    counterCopy = i2 % 128;
    if (i2 % 2 != 0) {
      int zero = 61 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static KeyboardBottomCtaBinding inflate(@NonNull LayoutInflater inflater) {
    int i = counterCopy + 13;
    counter = i % 128;
    int i2 = i % 2;
    KeyboardBottomCtaBinding binding = KeyboardBottomCtaBinding.inflate(inflater, null, false);
    int i3 = counterCopy + 43;
    counter = i3 % 128;
    if (i3 % 2 != 0) {
      return binding;
    }
    int length = ((Object[]) null).length;
    return binding;
  }

  @NonNull
  public static KeyboardBottomCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when the caller asks to attach; parent is still passed
    // so the root gets layout params from it, and the add happens below.
    View root = inflater.inflate(R.layout.keyboard_bottom_cta, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; a null
    // parent is only usable with false.
    if (attachToParent) {
      int i = counterCopy + 15;
      counter = i % 128;
      if (i % 2 == 0) {
        parent.addView(root);
        int zero = 99 / 0;
      } else {
        parent.addView(root);
      }
    }
    KeyboardBottomCtaBinding bind = KeyboardBottomCtaBinding.bind(root);
    int i2 = counter + 119;
    counterCopy = i2 % 128;
    if (i2 % 2 != 0) {
      KeyboardBottomCtaBinding keyboardBottomCtaBinding = null;
      keyboardBottomCtaBinding.hashCode();
      return bind;
    }
    return bind;
  }

  @NonNull
  public static KeyboardBottomCtaBinding bind(@NonNull View rootView) {
    int i = counter + 7;
    counterCopy = i % 128;
    // id is reassigned before each lookup, so at the exception below it holds the id of the first
    // view that was not found.
    int id = R.id.cta;
    Button cta = (Button) ViewBindings.findChildViewById(rootView, id);
    if (cta != null) {
      int i2 = counterCopy + 65;
      counter = i2 % 128;
      View gradient;
      if (i2 % 2 == 0) {
        id = R.id.gradient;
        gradient = ViewBindings.findChildViewById(rootView, id);
        KeyboardBottomCtaBinding keyboardBottomCtaBinding = null;
        keyboardBottomCtaBinding.hashCode();
      } else {
        id = R.id.gradient;
        gradient = ViewBindings.findChildViewById(rootView, id);
      }
      // Lookups stop at the first null result; later ids are not searched.
      if (gradient != null) {
        id = R.id.keyboardBottomCTABody;
        View keyboardBottomCTABody = ViewBindings.findChildViewById(rootView, id);
        if (keyboardBottomCTABody != null) {
          // The cast requires the layout's root to be a ConstraintLayout; any other root type
          // fails here with a ClassCastException.
          return new KeyboardBottomCtaBinding((ConstraintLayout) rootView, cta, gradient, keyboardBottomCTABody);
        }
      }
    }
    // For example, if cta and gradient are found but keyboardBottomCTABody is not, id still holds
    // R.id.keyboardBottomCTABody and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
