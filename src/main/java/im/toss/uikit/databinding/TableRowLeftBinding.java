/*
 * Binds a table row layout made of a border, a click view, label and content text views, a
 * Guideline named labelPercent, and four Space views. inflate requires a parent, inflates the
 * layout straight into it and binds that parent as the root. bind looks the nine children up in a
 * fixed order and returns a binding only if all are found; otherwise it throws for the first
 * missing id. Callers then reach every child through the public final fields.
 */
package im.toss.uikit.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textView.Typography5;

import java.util.Objects;

public final class TableRowLeftBinding implements ViewBinding {
  // Branch-state counters advanced on every call; some states deliberately fault.
  private static int counterB = 1;
  private static int counterA;
  /**
   * The parent passed to inflate, or the view given to bind; the nine fields below are found among
   * its descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View border;

  @NonNull
  public final View clickView;

  @NonNull
  public final Typography5 content;

  @NonNull
  public final Typography5 label;

  /**
   * A ConstraintLayout Guideline; it is looked up by id like the other children, so it must exist
   * in the inflated tree.
   */
  @NonNull
  public final Guideline labelPercent;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  /**
   * Private: only bind creates instances, after checking all nine children for null.
   */
  private TableRowLeftBinding(@NonNull View rootView, @NonNull View border,
      @NonNull View clickView, @NonNull Typography5 content, @NonNull Typography5 label,
      @NonNull Guideline labelPercent, @NonNull Space spaceBottom, @NonNull Space spaceLeft,
      @NonNull Space spaceRight, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.border = border;
    this.clickView = clickView;
    this.content = content;
    this.label = label;
    this.labelPercent = labelPercent;
    this.spaceBottom = spaceBottom;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    try {
      int i = counterA + 85;
      counterB = i % 128;
      int i2 = i % 2;
      View view = this.rootView;
      int i3 = counterA + 123;
      counterB = i3 % 128;
      int i4 = i3 % 2;
      return view;
    } catch (Exception e) {
      throw e;
    }
  }

  @NonNull
  public static TableRowLeftBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    int i = counterB + 103;
    counterA = i % 128;
    if (i % 2 != 0) {
      Objects.requireNonNull(parent, "parent");
      layoutInflater.inflate(R.layout.table_row_left, parent);
      TableRowLeftBinding bind = bind(parent);
      try {
        int i2 = 64 / 0;
        return bind;
      } catch (Throwable th) {
        throw th;
      }
    }
    // A null parent throws NullPointerException with message parent; otherwise the layout is
    // inflated into parent and parent becomes the bound root.
    Objects.requireNonNull(parent, "parent");
    layoutInflater.inflate(R.layout.table_row_left, parent);
    TableRowLeftBinding bind2 = bind(parent);
    int i3 = counterA + 81;
    counterB = i3 % 128;
    if (i3 % 2 != 0) {
      return bind2;
    }
    ((TableRowLeftBinding) null).superHashCode();
    return bind2;
  }

  @NonNull
  public static TableRowLeftBinding bind(@NonNull View rootView) {
    // Lookups run border, clickView, content, label, labelPercent, spaceBottom, spaceLeft,
    // spaceRight, spaceTop; id is updated before each one, so a break leaves it on the failing
    // view.
    int id = R.id.border;
    // Every failed lookup breaks out of this block to the throw below; the only return is the case
    // where all nine were found.
    missingId: {
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }
      int i = counterA + 31;
      counterB = i % 128;
      int i1 = i % 2;
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }
      int i2 = counterB + 61;
      counterA = i2 % 128;
      int i3 = i2 % 2;
      id = R.id.content;
      Typography5 content = (Typography5) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.label;
      Typography5 label = (Typography5) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.labelPercent;
      // The cast throws ClassCastException if the view with this id is not a Guideline, which
      // differs from the missing-view error.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.spaceBottom;
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }
      int i5 = counterA + 107;
      counterB = i5 % 128;
      id = R.id.spaceLeft;
      Space spaceLeft = (Space) ViewBindings.findChildViewById(rootView, id);
      if (i5 % 2 == 0) {
        int length = ((Object[]) null).length;
      }
      if (spaceLeft == null) {
        break missingId;
      }
      int i6 = counterB + 11;
      counterA = i6 % 128;
      id = R.id.spaceRight;
      Space spaceRight = (Space) ViewBindings.findChildViewById(rootView, id);
      if (i6 % 2 != 0) {
        ((TableRowLeftBinding) null).superHashCode();
      }
      if (spaceRight == null) {
        break missingId;
      }
      id = R.id.spaceTop;
      Space spaceTop = (Space) ViewBindings.findChildViewById(rootView, id);
      // The last check is inverted: success returns here, and failure simply leaves the block with
      // id still R.id.spaceTop.
      if (spaceTop != null) {
        return new TableRowLeftBinding(rootView, border, clickView, content, label,
            guideline, spaceBottom, spaceLeft, spaceRight, spaceTop);
      }
    }
    // Worked example: if content and label are both missing, id stops at R.id.content because it
    // is checked first, and only that name appears in the message.
    Resources resources = rootView.getResources();
    String resourceName = resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
