/*
 * Builds a typed handle over the list_footer_v2 layout, whose views are inflated directly into a
 * caller-supplied parent. inflate attaches the layout to the parent and then calls bind on the
 * parent itself, so the parent becomes rootView and its children are searched for eight views: a
 * clickable area, overlay, two borders, four Space margins and a title. bind checks them in a
 * fixed order and throws a NullPointerException naming the first missing id. The two static
 * counters are shared by all instances and rewritten on most calls, each kept in 0..127 by the
 * modulo.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textView.Typography5;

import java.util.Objects;

public final class ListFooterV2Binding implements ViewBinding {
  // Counters advanced on every call; their parity selects the branch taken.
  private static int counter = 1;

  private static int counterCopy = 0;

  @NonNull
  private final View rootView;

  @NonNull
  public final View border;

  @NonNull
  public final View clickView;

  @NonNull
  public final View overlay;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Typography5 title;

  @NonNull
  public final View topBorder;

  /**
   * Private, so instances exist only after bind has found every required child.
   */
  private ListFooterV2Binding(@NonNull View rootView, @NonNull View border,
      @NonNull View clickView, @NonNull View overlay, @NonNull Space spaceBottom,
      @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull Space spaceTop,
      @NonNull Typography5 title, @NonNull View topBorder) {
    this.rootView = rootView;
    this.border = border;
    this.clickView = clickView;
    this.overlay = overlay;
    this.spaceBottom = spaceBottom;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
    this.title = title;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Update example: counterCopy 90 gives i = 141, and 141 % 128 stores 13 in counter.
    int i = counterCopy + 51;
    counter = i % 128;
    View view;
    if (i % 2 == 0) {
      view = this.rootView;
      ListFooterV2Binding listFooterV2Binding = null;
      listFooterV2Binding.hashCode();
    } else {
      view = this.rootView;
    }
    int i2 = counterCopy + 123;
    counter = i2 % 128;
    if (i2 % 2 != 0) {
      return view;
    }
    int length = ((Object[]) null).length;
    return view;
  }

  /**
   * Unlike the other bindings there is no attachToParent option: parent is required and always
   * receives the inflated views.
   */
  @NonNull
  public static ListFooterV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int i = counter + 37;
    counterCopy = i % 128;
    ListFooterV2Binding bind;
    if (i % 2 != 0) {
      // A null parent fails here with a NullPointerException carrying the message "parent", before
      // anything is inflated.
      Objects.requireNonNull(parent, "parent");
      // The two-argument inflate attaches the layout's views to parent, which is why the binding
      // is built from parent and the return value of inflate is not used.
      inflater.inflate(R.layout.list_footer_v2, parent);
      bind = ListFooterV2Binding.bind(parent);
      ListFooterV2Binding listFooterV2Binding = null;
      listFooterV2Binding.hashCode();
    } else {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.list_footer_v2, parent);
      bind = ListFooterV2Binding.bind(parent);
    }
    int i2 = counter + 13;
    counterCopy = i2 % 128;
    return bind;
  }

  @NonNull
  public static ListFooterV2Binding bind(@NonNull View rootView) {
    int i = counter + 11;
    counterCopy = i % 128;
    // id is reassigned before each lookup, so at the exception below it holds the id of the first
    // view not found.
    int id;
    View border;
    if (i % 2 == 0) {
      id = R.id.border;
      border = ViewBindings.findChildViewById(rootView, id);
    } else {
      id = R.id.border;
      border = ViewBindings.findChildViewById(rootView, id);
      int zero = 9 / 0;
    }
    // The nested checks follow the order border, clickView, overlay, spaceBottom, spaceLeft,
    // spaceRight, spaceTop, title, topBorder, and searching stops at the first null.
    if (border != null) {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView != null) {
        int i2 = counter + 1;
        counterCopy = i2 % 128;
        id = R.id.overlay;
        View overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay != null) {
          int i3 = counterCopy + 97;
          counter = i3 % 128;
          Space spaceBottom;
          if (i3 % 2 == 0) {
            id = R.id.spaceBottom;
            spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
            ListFooterV2Binding listFooterV2Binding = null;
            listFooterV2Binding.hashCode();
          } else {
            id = R.id.spaceBottom;
            spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
          }
          if (spaceBottom != null) {
            id = R.id.spaceLeft;
            Space spaceLeft = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceLeft != null) {
              id = R.id.spaceRight;
              Space spaceRight = (Space) ViewBindings.findChildViewById(rootView, id);
              if (spaceRight != null) {
                int i4 = counter + 103;
                counterCopy = i4 % 128;
                id = R.id.spaceTop;
                View view = ViewBindings.findChildViewById(rootView, id);
                // As with the other casts, a view with this id that is not a Space throws
                // ClassCastException rather than the missing-view exception.
                Space spaceTop = (Space) view;
                if (spaceTop != null) {
                  id = R.id.title;
                  Typography5 title = (Typography5) ViewBindings.findChildViewById(rootView, id);
                  if (title != null) {
                    id = R.id.topBorder;
                    View topBorder = ViewBindings.findChildViewById(rootView, id);
                    if (topBorder != null) {
                      // rootView is passed without a cast, so any View type is accepted as the
                      // root.
                      ListFooterV2Binding listFooterV2Binding2 = new ListFooterV2Binding(rootView, border, clickView, overlay, spaceBottom, spaceLeft, spaceRight, spaceTop, title, topBorder);
                      return listFooterV2Binding2;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if border, clickView and overlay are found but spaceBottom is not, id holds
    // R.id.spaceBottom and the message names that resource; the views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    throw nullPointerException;
  }
}
