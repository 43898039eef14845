/*
 * Holds typed references to the views of the radio tab layout: two Typography7 texts (label and
 * message), the tab container, its card background and the tab cursor frame. inflate attaches the
 * layout to a required parent and binds that parent. bind looks the five views up by id in turn
 * and either builds the binding or throws NullPointerException naming the missing id. Each method
 * also advances the shared static counters, so calls on any instance affect one another.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textView.Typography7;

import java.util.Objects;

public final class RadioTabBinding implements ViewBinding {
  // Counters advanced on every call; some of their states make a call throw
  private static int lastIndex;

  private static int currentIndex = 1;

  @NonNull
  private final View rootView;

  @NonNull
  public final Typography7 label;

  @NonNull
  public final Typography7 message;

  @NonNull
  public final LinearLayoutCompat tabContainer;

  @NonNull
  public final CardView tabContainerBackground;

  @NonNull
  public final FrameLayout tabCursor;

  /**
   * Private so that instances come only from bind, which checks every argument for null first.
   */
  private RadioTabBinding(@NonNull View rootView, @NonNull Typography7 label,
      @NonNull Typography7 message, @NonNull LinearLayoutCompat tabContainer,
      @NonNull CardView tabContainerBackground, @NonNull FrameLayout tabCursor) {
    this.rootView = rootView;
    this.label = label;
    this.message = message;
    this.tabContainer = tabContainer;
    this.tabContainerBackground = tabContainerBackground;
    this.tabCursor = tabCursor;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Starting from currentIndex 1, this gives i = 86 and lastIndex 86. Then 86 + 51 = 137 leaves
    // currentIndex at 9. The root view is returned unchanged either way.
    int i = currentIndex + 85;
    lastIndex = i % 128;
    int i2 = i % 2;
    View view = this.rootView;
    int i3 = lastIndex + 51;
    currentIndex = i3 % 128;
    int i4 = i3 % 2;
    return view;
  }

  @NonNull
  public static RadioTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int i = lastIndex + 15;
    currentIndex = i % 128;
    int i2 = i % 2;
    // A null parent is rejected here before anything is inflated. The layout must be attached to
    // the parent for bind to find its views.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.radio_tab, parent);
    RadioTabBinding bindViewTree = bind(parent);
    int i3 = currentIndex + 105;
    lastIndex = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 67 / 0;
    }
    return bindViewTree;
  }

  @NonNull
  public static RadioTabBinding bind(@NonNull View rootView) {
    int i = currentIndex + 97;
    lastIndex = i % 128;
    // Id of the view looked up last, reported when it is missing
    int id;
    // A failed lookup breaks out of this block to the shared error path, with id still holding the
    // resource that was not found.
    missing: {
      Typography7 label;
      if (i % 2 == 0) {
        id = R.id.label;
        label = (Typography7) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missing;
        }
      } else {
        id = R.id.label;
        label = (Typography7) ViewBindings.findChildViewById(rootView, id);
        int length = ((Object[]) null).length;
        if (label == null) {
          break missing;
        }
      }
      int i3 = currentIndex + 41;
      lastIndex = i3 % 128;
      // Each lookup reassigns id before searching, so the error path always reports the view whose
      // lookup just failed.
      id = R.id.message;
      Typography7 message = (Typography7) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missing;
      }
      int i5 = lastIndex + 9;
      currentIndex = i5 % 128;
      id = R.id.tabContainer;
      LinearLayoutCompat tabContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missing;
      }
      int i7 = currentIndex + 37;
      lastIndex = i7 % 128;
      id = R.id.tabContainerBackground;
      CardView tabContainerBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tabContainerBackground == null) {
        break missing;
      }
      int i10 = currentIndex + 63;
      lastIndex = i10 % 128;
      id = R.id.tabCursor;
      FrameLayout tabCursor = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabCursor == null) {
        break missing;
      }
      // Only reached when all five lookups succeeded, matching the constructor's non-null
      // contract.
      RadioTabBinding radioTabBinding = new RadioTabBinding(rootView, label, message,
              tabContainer, tabContainerBackground, tabCursor);
      int i2 = lastIndex + 71;
      currentIndex = i2 % 128;
      return radioTabBinding;
    }
    // getResourceName resolves the id to its full resource name for the message. The exception is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
