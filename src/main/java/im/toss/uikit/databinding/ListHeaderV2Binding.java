/*
 * Binds the list_header_v2 layout into a parent: it inflates the layout's children straight into
 * that parent and then looks up ten children in it. The children are border, clickView, overlay,
 * four Space margins, and three Typography texts. Unlike the list header bindings above, the root
 * is a plain View and is the parent passed to inflate. So inflate needs a non-null parent, and
 * there is no form that skips attaching. bind throws NullPointerException naming the first child
 * it cannot find, and several methods update the shared static counters.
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
import im.toss.uikit.widget.textView.Typography;

import java.util.Objects;

/**
 * Instances come only from bind; the private constructor stores references that bind has already
 * checked.
 */
public final class ListHeaderV2Binding implements ViewBinding {
  // Rolling counters whose parity selects between the branches below.
  private static int stateA;
  private static int stateB = 1;
  @NonNull
  public final View border;

  @NonNull
  public final View clickView;

  @NonNull
  public final View overlay;

  @NonNull
  private final View rootView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Typography subtitle;

  @NonNull
  public final Typography title;

  @NonNull
  public final Typography value;

  private ListHeaderV2Binding(@NonNull View rootView, @NonNull View border, @NonNull View clickView,
      @NonNull View overlay, @NonNull Space spaceBottom, @NonNull Space spaceLeft,
      @NonNull Space spaceRight, @NonNull Space spaceTop, @NonNull Typography subtitle,
      @NonNull Typography title, @NonNull Typography value) {
    this.rootView = rootView;
    this.border = border;
    this.clickView = clickView;
    this.overlay = overlay;
    this.spaceBottom = spaceBottom;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    // With stateB at its initial 1, i is 120, so stateA becomes 120 and the even parity takes the
    // first branch.
    int i = stateB + 119;
    stateA = i % 128;
    View view;
    if (i % 2 == 0) {
      view = this.rootView;
    } else {
      view = this.rootView;
      ((ListHeaderV2Binding) null).superHashCode();
    }
    int i2 = stateA + 119;
    stateB = i2 % 128;
    int parity = i2 % 2;
    return view;
  }

  @NonNull
  public static ListHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int i = stateA + 59;
    stateB = i % 128;
    ListHeaderV2Binding bind;
    if (i % 2 != 0) {
      // Fails at once with a NullPointerException whose message is "parent" when parent is null,
      // before any inflation takes place.
      Objects.requireNonNull(parent, "parent");
      // The two-argument inflate attaches the layout's views to parent. Binding then runs against
      // parent itself, so parent becomes this binding's root.
      inflater.inflate(R.layout.list_header_v2, parent);
      bind = bind(parent);
    } else {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.list_header_v2, parent);
      bind = bind(parent);
      int length = ((Object[]) null).length;
    }
    return bind;
  }

  @NonNull
  public static ListHeaderV2Binding bind(@NonNull View rootView) {
    int id = R.id.border;
    // border, clickView and overlay are kept as plain Views, so their concrete widget types are
    // not checked.
    View borderView = ViewBindings.findChildViewById(rootView, id);
    missingView:
    {
      if (borderView == null) {
        break missingView;
      }
      int i = stateB + 99;
      stateA = i % 128;
      View clickView;
      if (i % 2 != 0) {
        id = R.id.clickView;
        clickView = ViewBindings.findChildViewById(rootView, id);
        int unused = 28 / 0;
        if (clickView == null) {
          break missingView;
        }
      } else {
        id = R.id.clickView;
        clickView = ViewBindings.findChildViewById(rootView, id);
        if (clickView == null) {
          break missingView;
        }
      }
      id = R.id.overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingView;
      }
      id = R.id.spaceBottom;
      // The Space and Typography casts throw ClassCastException if a view with that id has another
      // type.
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingView;
      }
      id = R.id.spaceLeft;
      Space spaceLeft = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingView;
      }
      id = R.id.spaceRight;
      Space spaceRight = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingView;
      }
      id = R.id.spaceTop;
      Space spaceTop = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingView;
      }
      int i2 = stateB + 121;
      stateA = i2 % 128;
      int parity2 = i2 % 2;
      id = R.id.subtitle;
      Typography subtitle = (Typography) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingView;
      }
      int i3 = stateA + 27;
      stateB = i3 % 128;
      int parity3 = i3 % 2;
      id = R.id.title;
      Typography title = (Typography) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingView;
      }
      id = R.id.value;
      Typography value = (Typography) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingView;
      }
      // rootView is stored as given, with no cast, so any View type works as the root, unlike the
      // ConstraintLayout-rooted bindings above.
      ListHeaderV2Binding binding = new ListHeaderV2Binding(rootView, borderView, clickView, overlayView,
          spaceBottom, spaceLeft, spaceRight, spaceTop, subtitle, title, value);
      int i4 = stateB + 59;
      stateA = i4 % 128;
      int parity4 = i4 % 2;
      return binding;
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name of the
    // missing child's id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
