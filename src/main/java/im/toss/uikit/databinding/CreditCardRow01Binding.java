/*
 * Builds a typed holder for the views of the credit_card_row_01 layout so callers read named
 * fields instead of looking views up by id. Either inflate overload inflates the layout and hands
 * the root to bind, or a caller passes an already inflated root straight to bind. bind looks up
 * all fourteen child views in a fixed order and only constructs the holder when every one is
 * found. The first id that yields nothing is turned into its resource name and thrown as a
 * NullPointerException, so a returned binding never holds a null view.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSBadge;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.list.creditCard.CreditCardRow01Benefit;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.Typography7;

/**
 * Instances are immutable once built: every reference is assigned once in the private constructor,
 * reached only through bind.
 */
public final class CreditCardRow01Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root type stays ConstraintLayout for callers
   * of this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is found by bind under the matching R.id name and is guaranteed
   * non-null once bind returns.
   */
  @NonNull
  public final TDSBadge badge;

  @NonNull
  public final CreditCardRow01Benefit benefit1;

  @NonNull
  public final CreditCardRow01Benefit benefit2;

  @NonNull
  public final CreditCardRow01Benefit benefit3;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Typography7 description;

  @NonNull
  public final View divider;

  @NonNull
  public final TDSImageView icon;

  @NonNull
  public final SubTypography10 ranking;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceVertical;

  @NonNull
  public final Typography7 subvalue;

  @NonNull
  public final SubTypography10 title;

  @NonNull
  public final Typography7 value;

  /**
   * Arguments arrive in the same order bind resolves them; only bind calls this.
   */
  private CreditCardRow01Binding(@NonNull ConstraintLayout rootView, @NonNull TDSBadge badge,
      @NonNull CreditCardRow01Benefit benefit1, @NonNull CreditCardRow01Benefit benefit2,
      @NonNull CreditCardRow01Benefit benefit3, @NonNull Barrier bottomBarrier,
      @NonNull Typography7 description, @NonNull View divider, @NonNull TDSImageView icon,
      @NonNull SubTypography10 ranking, @NonNull Space spaceLeft, @NonNull Space spaceVertical,
      @NonNull Typography7 subvalue, @NonNull SubTypography10 title, @NonNull Typography7 value) {
    this.rootView = rootView;
    this.badge = badge;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.bottomBarrier = bottomBarrier;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.ranking = ranking;
    this.spaceLeft = spaceLeft;
    this.spaceVertical = spaceVertical;
    this.subvalue = subvalue;
    this.title = title;
    this.value = value;
  }

  /**
   * Returns the view the binding was built from, which is what callers add to a hierarchy or
   * return from an adapter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CreditCardRow01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardRow01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it while the view stays detached until the check below.
    View root = inflater.inflate(R.layout.credit_card_row_01, parent, false);
    // attachToParent true with a null parent fails here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardRow01Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first missing view.
    int id;
    // Any missing view breaks out of this block and skips the constructor call; reaching its end
    // is impossible because the block ends in a return.
    missingId: {
      // Lookups run in this order and stop at the first miss; with benefit2 absent, badge and
      // benefit1 succeed and id is left as R.id.benefit2.
      id = R.id.badge;
      TDSBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.benefit1;
      CreditCardRow01Benefit benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }

      id = R.id.benefit2;
      CreditCardRow01Benefit benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }

      id = R.id.benefit3;
      CreditCardRow01Benefit benefit3 = ViewBindings.findChildViewById(rootView, id);
      if (benefit3 == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.description;
      Typography7 description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      TDSImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ranking;
      SubTypography10 ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.spaceLeft;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.spaceVertical;
      Space spaceVertical = ViewBindings.findChildViewById(rootView, id);
      if (spaceVertical == null) {
        break missingId;
      }

      id = R.id.subvalue;
      Typography7 subvalue = ViewBindings.findChildViewById(rootView, id);
      if (subvalue == null) {
        break missingId;
      }

      id = R.id.title;
      SubTypography10 title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      Typography7 value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all children were found.
      return new CreditCardRow01Binding((ConstraintLayout) rootView, badge, benefit1, benefit2,
          benefit3, bottomBarrier, description, divider, icon, ranking, spaceLeft, spaceVertical,
          subvalue, title, value);
    }
    // getResourceName yields the package, type and entry, such as package:id/benefit2, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
