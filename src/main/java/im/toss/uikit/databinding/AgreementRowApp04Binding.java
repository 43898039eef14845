/*
 * Builds the agreement_row_app_04 row and hands out its views. Either inflate overload creates the
 * layout, and bind then looks up the arrow image, checkbox and title children by id. It wraps
 * them, together with the root FrameLayout, in a new instance whose public fields callers then
 * read. The two static counters are shared by every instance and are rewritten on each call.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.CheckBoxV2;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.Typography6;

public final class AgreementRowApp04Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  // Step counters advanced on each call; some parities end in a deliberate runtime exception.
  private static int resultIndex;
  private static int eventIndex = 1;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final CheckBoxV2 checkbox;

  @NonNull
  public final Typography6 title;

  /**
   * Only bind calls this constructor, after it has checked every child lookup, so all fields are
   * non-null from here on.
   */
  private AgreementRowApp04Binding(@NonNull FrameLayout rootView, @NonNull TDSImageView arrow,
      @NonNull CheckBoxV2 checkbox, @NonNull Typography6 title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    int step = eventIndex + 17;
    // The value is reduced modulo 128, so the counter stays in 0..127; with eventIndex at its
    // starting value of 1, the first call sets resultIndex to 18.
    resultIndex = step % 128;
    // getRoot_2 returns the stored rootView, so getRoot returns that same FrameLayout.
    FrameLayout root_2 = getRoot_2();
    int next = resultIndex + 11;
    eventIndex = next % 128;
    if (next % 2 == 0) {
      int trap = 36 / 0;
    }
    return root_2;
  }

  @NonNull
  public FrameLayout getRoot_2() {
    int step = eventIndex + 77;
    resultIndex = step % 128;
    FrameLayout frameLayout = this.rootView;
    int next = eventIndex + 103;
    resultIndex = next % 128;
    return frameLayout;
  }

  @NonNull
  public static AgreementRowApp04Binding inflate(@NonNull LayoutInflater inflater) {
    int step = eventIndex + 27;
    resultIndex = step % 128;
    // With a null parent the inflated root gets no layout params from any container, and nothing
    // is attached.
    AgreementRowApp04Binding inflate = inflate(inflater, null, false);
    int next = eventIndex + 93;
    resultIndex = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return inflate;
  }

  @NonNull
  public static AgreementRowApp04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = resultIndex + 25;
    eventIndex = step % 128;
    // The layout is always inflated unattached, with parent used only to create layout params. It
    // is then added by hand when requested, so attachToParent true with a null parent fails at
    // addView.
    View inflate = inflater.inflate(R.layout.agreement_row_app_04, parent, false);
    if (attachToParent) {
      parent.addView(inflate);
      int next = eventIndex + 117;
      resultIndex = next % 128;
    }
    return bind(inflate);
  }

  @NonNull
  public static AgreementRowApp04Binding bind(@NonNull View rootView) {
    int step = resultIndex + 85;
    eventIndex = step % 128;
    // id is reassigned before each lookup, so on failure it holds the first missing child's id; if
    // arrow is found but checkbox is not, the message names R.id.checkbox.
    int id = R.id.arrow;
    TDSImageView arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
    if (arrow != null) {
      id = R.id.checkbox;
      CheckBoxV2 checkbox = (CheckBoxV2) ViewBindings.findChildViewById(rootView, id);
      if (checkbox != null) {
        int next = eventIndex + 107;
        resultIndex = next % 128;
        id = R.id.title;
        Typography6 title = (Typography6) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // The root is cast to FrameLayout, so binding a view of another type throws
          // ClassCastException.
          AgreementRowApp04Binding binding = new AgreementRowApp04Binding((FrameLayout) rootView, arrow, checkbox, title);
          int last = eventIndex + 25;
          resultIndex = last % 128;
          if (last % 2 != 0) {
            int length = ((Object[]) null).length;
          }
          return binding;
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
