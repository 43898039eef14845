/*
 * Binds the list_row_v2 layout to twelve public fields: four plain View children (border,
 * clickView, overlay, topBorder) and eight Space children. Unlike the other rows, inflate attaches
 * the layout to a caller-supplied parent and binds that parent, so the binding's root is the
 * parent itself and is never cast to a layout type. bind finds all twelve children in a fixed
 * order and throws naming the first missing id. The static counters are shared across all
 * instances and calls.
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

import java.util.Objects;

public final class ListRowV2Binding implements ViewBinding {
  // Rolling counters; on some parities getRoot() deliberately faults.
  private static int stepCounter;
  private static int stepIndex = 1;

  /**
   * Holds whatever view bind received; when created through inflate this is the parent, not a view
   * built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Space bottomAlign;

  @NonNull
  public final View clickView;

  @NonNull
  public final Space dividerLeft;

  @NonNull
  public final Space dividerRight;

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
  public final Space topAlign;

  @NonNull
  public final View topBorder;

  private ListRowV2Binding(@NonNull View rootView, @NonNull View border,
      @NonNull Space bottomAlign, @NonNull View clickView, @NonNull Space dividerLeft,
      @NonNull Space dividerRight, @NonNull View overlay, @NonNull Space spaceBottom,
      @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull Space spaceTop,
      @NonNull Space topAlign, @NonNull View topBorder) {
    this.rootView = rootView;
    this.border = border;
    this.bottomAlign = bottomAlign;
    this.clickView = clickView;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.overlay = overlay;
    this.spaceBottom = spaceBottom;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
    this.topAlign = topAlign;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i2 = stepIndex + 11;
    stepCounter = i2 % 128;
    View view = rootView;
    if (i2 % 2 != 0) {
      ((ListRowV2Binding) null).hashCode();
    }
    return view;
  }

  @NonNull
  public static ListRowV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    int i = stepIndex + 121;
    stepCounter = i % 128;
    ListRowV2Binding bind;
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, because the root argument is
    // non-null.
    inflater.inflate(R.layout.list_row_v2, parent);
    // Binds parent itself, so getRoot later returns the parent and every child lookup searches the
    // parent's subtree.
    bind = bind(parent);
    i = stepIndex + 71;
    stepCounter = i % 128;
    return bind;
  }

  @NonNull
  public static ListRowV2Binding bind(@NonNull View rootView) {
    // i2 holds the id of the current lookup; each nested check moves it on only after the previous
    // child was found, so the error path names exactly the first missing child.
    int i2 = R.id.border;
    try {
      int i = stepIndex + 5;
      stepCounter = i % 128;
      View findChildViewById = ViewBindings.findChildViewById(rootView, i2);
      if (findChildViewById != null) {
        i2 = R.id.bottomAlign;
        Space space = (Space) ViewBindings.findChildViewById(rootView, i2);
        if (space != null) {
          i = stepIndex + 69;
          stepCounter = i % 128;
          i2 = R.id.clickView;
          View findChildViewById2 = ViewBindings.findChildViewById(rootView, i2);
          if (findChildViewById2 != null) {
            i2 = R.id.dividerLeft;
            Space space2 = (Space) ViewBindings.findChildViewById(rootView, i2);
            if (space2 != null) {
              i = stepCounter + 61;
              stepIndex = i % 128;
              i2 = R.id.dividerRight;
              Space space3 = (Space) ViewBindings.findChildViewById(rootView, i2);
              if (space3 != null) {
                i2 = R.id.overlay;
                View findChildViewById3 = ViewBindings.findChildViewById(rootView, i2);
                if (findChildViewById3 != null) {
                  i = stepCounter + 121;
                  stepIndex = i % 128;
                  i2 = R.id.spaceBottom;
                  Space space4 = (Space) ViewBindings.findChildViewById(rootView, i2);
                  if (space4 != null) {
                    i2 = R.id.spaceLeft;
                    Space space5 = (Space) ViewBindings.findChildViewById(rootView, i2);
                    if (space5 != null) {
                      i2 = R.id.spaceRight;
                      Space space6 = (Space) ViewBindings.findChildViewById(rootView, i2);
                      if (space6 != null) {
                        i2 = R.id.spaceTop;
                        Space space7 = (Space) ViewBindings.findChildViewById(rootView, i2);
                        if (space7 != null) {
                          i2 = R.id.topAlign;
                          Space space8 = (Space) ViewBindings.findChildViewById(rootView, i2);
                          if (space8 != null) {
                            i2 = R.id.topBorder;
                            View findChildViewById4 = ViewBindings.findChildViewById(rootView, i2);
                            if (findChildViewById4 != null) {
                              // All twelve children were found; rootView is stored as a plain View
                              // with no cast, so any container type is accepted.
                              return new ListRowV2Binding(rootView, findChildViewById, space, findChildViewById2, space2, space3, findChildViewById3, space4, space5, space6, space7, space8, findChildViewById4);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Example: with border, bottomAlign and clickView present but dividerLeft absent, i2 is
      // R.id.dividerLeft and the message names it.
      String resourceName = rootView.getResources().getResourceName(i2);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } catch (Throwable th) {
      Throwable th2 = th;
      rethrow(th2);
      // Unreachable since rethrow always throws; it meets the compiler's need for a return or
      // throw.
      throw null;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
