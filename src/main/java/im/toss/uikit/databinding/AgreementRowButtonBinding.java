/*
 * Binds the agreement_row_button layout into a parent supplied by the caller. inflate needs a
 * non-null parent and inflates the layout straight into it. It then binds the parent itself, so
 * the stored rootView and getRoot are that parent and not a view of the layout's own. bind looks
 * up six children in a fixed order: background, left checkbox, title, arrow, right area and right
 * text. It throws NullPointerException naming the first child it cannot find. The two static
 * counters are shared by every instance and are rewritten on each call.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.CheckBoxV2;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.TDSRoundLayout;
import im.toss.uikit.widget.textView.SubTypography8;
import im.toss.uikit.widget.textView.Typography7;

import java.util.Objects;

public final class AgreementRowButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  // Step counters advanced on each call; some parities end in a deliberate runtime exception.
  private static int resultIndex;
  private static int channelIndex = 1;

  @NonNull
  public final TDSRoundLayout agreementButtonBackground;

  @NonNull
  public final CheckBoxV2 agreementButtonLeftCheckBox;

  @NonNull
  public final SubTypography8 agreementButtonTitle;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final ConstraintLayout rightArea;

  @NonNull
  public final Typography7 rightText;

  /**
   * This constructor is private and is called only by bind, after all six lookups have succeeded.
   */
  private AgreementRowButtonBinding(@NonNull View rootView,
      @NonNull TDSRoundLayout agreementButtonBackground,
      @NonNull CheckBoxV2 agreementButtonLeftCheckBox,
      @NonNull SubTypography8 agreementButtonTitle, @NonNull TDSImageView arrow,
      @NonNull ConstraintLayout rightArea, @NonNull Typography7 rightText) {
    this.rootView = rootView;
    this.agreementButtonBackground = agreementButtonBackground;
    this.agreementButtonLeftCheckBox = agreementButtonLeftCheckBox;
    this.agreementButtonTitle = agreementButtonTitle;
    this.arrow = arrow;
    this.rightArea = rightArea;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    int step = resultIndex + 97;
    // The sum is taken modulo 128; for example, a resultIndex of 120 gives step 217, so
    // channelIndex becomes 89.
    channelIndex = step % 128;
    View view = this.rootView;
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int next = channelIndex + 21;
    resultIndex = next % 128;
    if (next % 2 != 0) {
      int trap = 94 / 0;
    }
    return view;
  }

  @NonNull
  public static AgreementRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int step = channelIndex + 23;
    resultIndex = step % 128;
    // A null parent is rejected here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // is needed.
    inflater.inflate(R.layout.agreement_row_button, parent);
    // Binding the parent means the children are searched for under the whole parent, including any
    // views it already held.
    AgreementRowButtonBinding bind = bind(parent);
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    int next = resultIndex + 101;
    channelIndex = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return bind;
  }

  @NonNull
  public static AgreementRowButtonBinding bind(@NonNull View rootView) {
    int step = resultIndex + 73;
    channelIndex = step % 128;
    // id always holds the id of the lookup in progress, so a failure reports exactly the first
    // missing child, following the order of the checks below.
    int id = R.id.agreement_button_background;
    TDSRoundLayout background = (TDSRoundLayout) ViewBindings.findChildViewById(rootView, id);
    if (background != null) {
      id = R.id.agreement_button_left_check_box;
      CheckBoxV2 checkBox = (CheckBoxV2) ViewBindings.findChildViewById(rootView, id);
      if (checkBox != null) {
        id = R.id.agreement_button_title;
        SubTypography8 title = (SubTypography8) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          int next = resultIndex + 91;
          channelIndex = next % 128;
          id = R.id.arrow;
          TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
          if (next % 2 == 0) {
            int length = ((Object[]) null).length;
          }
          if (arrow != null) {
            id = R.id.right_area;
            ConstraintLayout rightArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightArea != null) {
              id = R.id.rightText;
              Typography7 rightText = (Typography7) ViewBindings.findChildViewById(rootView, id);
              if (rightText != null) {
                // rootView is stored as a plain View without a cast, so any parent type is
                // accepted as the root.
                AgreementRowButtonBinding binding = new AgreementRowButtonBinding(rootView, background, checkBox, title, arrow, rightArea, rightText);
                int last = resultIndex + 49;
                channelIndex = last % 128;
                return binding;
              }
            }
          }
        }
      }
    }
    // This is reached when any of the six lookups returns null; getResourceName gives a readable
    // name for the missing child in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
