/*
 * Binds the fixed_bottom_cta layout, whose root is a LinearLayout, to typed fields for its button
 * body, primary and secondary buttons, info block with title and message, gradient view and bottom
 * spacer. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing root to bind. Both paths end in bind, which looks up nine child views by ID in a fixed
 * order and fails with a NullPointerException naming the first one missing. getRoot returns the
 * root through getRootLayout, which exposes it with its concrete LinearLayout type.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.buttons.Button;
import im.toss.uikit.widget.textView.Typography4;
import im.toss.uikit.widget.textView.Typography6;

public final class FixedBottomCtaBinding implements ViewBinding {
  private static int __db_ExceptionCounter = 1;

  private static int __db_ExceptionSavedCounter;

  /**
   * Typed as LinearLayout because bind casts the supplied root to that type, while the generic
   * getRoot only promises a View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout fixedBottomCtaButtonBody;

  @NonNull
  public final Button fixedBottomCtaCta;

  @NonNull
  public final LinearLayout fixedBottomCtaCtaBody;

  @NonNull
  public final LinearLayout fixedBottomCtaInfo;

  @NonNull
  public final Typography4 fixedBottomCtaInfoMessage;

  @NonNull
  public final Typography6 fixedBottomCtaInfoTitle;

  @NonNull
  public final Button fixedBottomCtaSecondary;

  @NonNull
  public final View gradient;

  @NonNull
  public final View spaceBottom;

  private FixedBottomCtaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout fixedBottomCtaButtonBody, @NonNull Button fixedBottomCtaCta,
      @NonNull LinearLayout fixedBottomCtaCtaBody, @NonNull LinearLayout fixedBottomCtaInfo,
      @NonNull Typography4 fixedBottomCtaInfoMessage,
      @NonNull Typography6 fixedBottomCtaInfoTitle, @NonNull Button fixedBottomCtaSecondary,
      @NonNull View gradient, @NonNull View spaceBottom) {
    this.rootView = rootView;
    this.fixedBottomCtaButtonBody = fixedBottomCtaButtonBody;
    this.fixedBottomCtaCta = fixedBottomCtaCta;
    this.fixedBottomCtaCtaBody = fixedBottomCtaCtaBody;
    this.fixedBottomCtaInfo = fixedBottomCtaInfo;
    this.fixedBottomCtaInfoMessage = fixedBottomCtaInfoMessage;
    this.fixedBottomCtaInfoTitle = fixedBottomCtaInfoTitle;
    this.fixedBottomCtaSecondary = fixedBottomCtaSecondary;
    this.gradient = gradient;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    LinearLayout linearLayout;
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 57) % 128;
    if (__db_ExceptionSavedCounter % 2 != 0) {
      linearLayout = getRootLayout();
      int length = 56 / 0;
    } else {
      linearLayout = getRootLayout();
    }
    __db_ExceptionCounter = (__db_ExceptionSavedCounter + 23) % 128;
    if (__db_ExceptionCounter % 2 == 0) {
      ((FixedBottomCtaBinding) null).hashCode();
    }
    return linearLayout;
  }

  /**
   * Gives callers the root with its layout-specific type, so LinearLayout methods can be used
   * without casting the result of getRoot.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    __db_ExceptionCounter = (__db_ExceptionSavedCounter + 123) % 128;
    LinearLayout linearLayout = this.rootView;
    if (__db_ExceptionCounter % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 113) % 128;
    if (__db_ExceptionSavedCounter % 2 != 0) {
      ((FixedBottomCtaBinding) null).hashCode();
    }
    return linearLayout;
  }

  /**
   * Inflates with no parent group, so the layout's root is created without any parent-derived
   * layout params.
   */
  @NonNull
  public static FixedBottomCtaBinding inflate(@NonNull LayoutInflater inflater) {
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 97) % 128;
    boolean attachToParent = __db_ExceptionSavedCounter % 2 != 0;
    return inflate(inflater, (ViewGroup) null, attachToParent);
  }

  /**
   * Passing false to LayoutInflater.inflate still lets a non-null parent supply layout params for
   * the root while deferring the actual attach. When attachToParent is true, the view is added
   * with addView afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static FixedBottomCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    __db_ExceptionCounter = (__db_ExceptionSavedCounter + 119) % 128;
    View inflate = inflater.inflate(R.layout.fixed_bottom_cta, parent, false);
    if (attachToParent) {
      __db_ExceptionSavedCounter = (__db_ExceptionCounter + 1) % 128;
      parent.addView(inflate);
      __db_ExceptionCounter = (__db_ExceptionSavedCounter + 125) % 128;
    }
    // Binding happens after any attach, so the binding's root is always the freshly inflated
    // LinearLayout, whether or not it was added to parent.
    FixedBottomCtaBinding bind = bind(inflate);
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 65) % 128;
    if (__db_ExceptionSavedCounter % 2 != 0) {
      int i3 = 30 / 0;
    }
    return bind;
  }

  /**
   * The id variable is overwritten before each lookup so that, when a nested null check fails, it
   * still holds the ID that was not found. Lookups run in this order: button body, primary CTA,
   * CTA body, info block, info message, info title, secondary button, gradient, then spaceBottom.
   * A missing secondary button, for example, leaves id at R.id.fixed_bottom_cta_secondary, and the
   * search stops there without checking gradient or spaceBottom.
   */
  @NonNull
  public static FixedBottomCtaBinding bind(@NonNull View rootView) {
    int id = R.id.fixed_bottom_cta_button_body;
    ConstraintLayout fixedBottomCtaButtonBody = ViewBindings.findChildViewById(rootView, id);
    if (fixedBottomCtaButtonBody != null) {
      __db_ExceptionSavedCounter = (__db_ExceptionCounter + 35) % 128;
      id = R.id.fixed_bottom_cta_cta;
      Button fixedBottomCtaCta = ViewBindings.findChildViewById(rootView, id);
      if (__db_ExceptionSavedCounter % 2 != 0) {
        int length = 47 / 0;
      }
      if (fixedBottomCtaCta != null) {
        id = R.id.fixed_bottom_cta_cta_body;
        LinearLayout fixedBottomCtaCtaBody = ViewBindings.findChildViewById(rootView, id);
        if (fixedBottomCtaCtaBody != null) {
          __db_ExceptionCounter = (__db_ExceptionSavedCounter + 57) % 128;
          id = R.id.fixed_bottom_cta_info;
          LinearLayout fixedBottomCtaInfo = ViewBindings.findChildViewById(rootView, id);
          if (__db_ExceptionCounter % 2 == 0) {
            ((FixedBottomCtaBinding) null).hashCode();
          }
          if (fixedBottomCtaInfo != null) {
            id = R.id.fixed_bottom_cta_info_message;
            Typography4 fixedBottomCtaInfoMessage = ViewBindings.findChildViewById(rootView, id);
            if (fixedBottomCtaInfoMessage != null) {
              id = R.id.fixed_bottom_cta_info_title;
              Typography6 fixedBottomCtaInfoTitle = ViewBindings.findChildViewById(rootView, id);
              if (fixedBottomCtaInfoTitle != null) {
                id = R.id.fixed_bottom_cta_secondary;
                Button fixedBottomCtaSecondary = ViewBindings.findChildViewById(rootView, id);
                if (fixedBottomCtaSecondary != null) {
                  __db_ExceptionCounter = (__db_ExceptionSavedCounter + 37) % 128;
                  id = R.id.gradient;
                  View gradient = ViewBindings.findChildViewById(rootView, id);
                  if (gradient != null) {
                    id = R.id.spaceBottom;
                    View spaceBottom = ViewBindings.findChildViewById(rootView, id);
                    if (spaceBottom != null) {
                      // The cast assumes the root passed to bind is a LinearLayout; any other view
                      // type causes a ClassCastException even when all nine children exist.
                      FixedBottomCtaBinding fixedBottomCtaBinding = new FixedBottomCtaBinding((LinearLayout) rootView, fixedBottomCtaButtonBody, fixedBottomCtaCta,
                          fixedBottomCtaCtaBody, fixedBottomCtaInfo, fixedBottomCtaInfoMessage,
                          fixedBottomCtaInfoTitle, fixedBottomCtaSecondary, gradient, spaceBottom);
                      __db_ExceptionSavedCounter = (__db_ExceptionCounter + 47) % 128;
                      if (__db_ExceptionSavedCounter % 2 != 0) {
                        int length2 = ((Object[]) null).length;
                      }
                      return fixedBottomCtaBinding;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Converts the last ID searched into its resource name for the exception message, for example
    // one ending in fixed_bottom_cta_info_title when the info title was the first view not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
