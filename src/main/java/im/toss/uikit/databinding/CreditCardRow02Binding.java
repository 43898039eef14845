/*
 * Builds a typed holder for the views of the credit_card_row_02 layout, following the same flow as
 * the row 01 binding with nine children. The inflate overloads inflate the layout without
 * attaching, optionally add it to the parent, then delegate to bind. bind resolves each child by
 * id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSBadge;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography10;
import im.toss.uikit.widget.textView.Typography7;

/**
 * All nine view fields are final and set once by the private constructor, so a binding always
 * points at the views of one inflated row.
 */
public final class CreditCardRow02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final Typography7 description;

  @NonNull
  public final TDSImageView image;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final SubTypography10 title;

  /**
   * Unlike row 01, value here is a TDSBadge rather than a text view, so code that sets row values
   * must use the badge type.
   */
  @NonNull
  public final TDSBadge value;

  /**
   * Parameter order matches the lookup order in bind.
   */
  private CreditCardRow02Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow,
      @NonNull Typography7 description, @NonNull TDSImageView image, @NonNull Space spaceBottom,
      @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull Space spaceTop,
      @NonNull SubTypography10 title, @NonNull TDSBadge value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.image = image;
    this.spaceBottom = spaceBottom;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static CreditCardRow02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardRow02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, while attaching is deferred to the
    // explicit check below.
    View root = inflater.inflate(R.layout.credit_card_row_02, parent, false);
    // Requesting attachment requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardRow02Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor to the error path with id still set to the
    // missing view, such as R.id.spaceRight when the first six are present.
    missingId: {
      id = R.id.arrow;
      TDSImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      Typography7 description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      TDSImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.spaceLeft;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.spaceRight;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.title;
      SubTypography10 title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TDSBadge value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws after all lookups have succeeded.
      return new CreditCardRow02Binding((ConstraintLayout) rootView, arrow, description, image,
          spaceBottom, spaceLeft, spaceRight, spaceTop, title, value);
    }
    // Turns the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
