/*
 * Binds the child views of the agreement_row_new layout to typed fields so callers can reach them
 * without their own lookups. The static inflate method adds the layout's children into the given
 * parent and then hands that parent to bind. bind looks up each of eight required children by id
 * in a fixed order, builds the binding only when every one is found, and otherwise throws a
 * NullPointerException naming the first missing id. getRoot returns the view given to bind. Two
 * static counters, shared by every instance, are stepped on each call and decide which of two
 * equivalent branches runs.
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
import im.toss.uikit.widget.TDSFlow;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.TDSSpace;
import im.toss.uikit.widget.textView.Typography7;

import java.util.Objects;

/**
 * Holds one reference per required child plus the root, all set once in the private constructor
 * and never reassigned.
 */
public final class AgreementRowNewBinding implements ViewBinding {

  // Counters driving the opaque branch checks in the methods below.
  private static int eventState = 1;
  /**
   * Starts at 0 while eventState starts at 1; each update takes a sum modulo 128, so both stay in
   * 0..127.
   */
  private static int callbackState;
  /**
   * For bindings made through inflate this is the parent ViewGroup, not a view created by the
   * inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TDSImageView arrow;

  @NonNull
  public final ConstraintLayout centerArea;

  @NonNull
  public final TDSFlow centerFlow;

  @NonNull
  public final ConstraintLayout rightArea;

  @NonNull
  public final Typography7 rightText;

  @NonNull
  public final TDSSpace spaceBottom;

  @NonNull
  public final TDSSpace spaceLeft;

  @NonNull
  public final TDSSpace spaceRight;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private AgreementRowNewBinding(@NonNull View rootView, @NonNull TDSImageView arrow,
      @NonNull ConstraintLayout centerArea, @NonNull TDSFlow centerFlow,
      @NonNull ConstraintLayout rightArea, @NonNull Typography7 rightText,
      @NonNull TDSSpace spaceBottom, @NonNull TDSSpace spaceLeft, @NonNull TDSSpace spaceRight) {
    try {
      this.rootView = rootView;
      this.arrow = arrow;
    } catch (Exception e) {
      throw e;
    }
    try {
      this.centerArea = centerArea;
      this.centerFlow = centerFlow;
      this.rightArea = rightArea;
      this.rightText = rightText;
      this.spaceBottom = spaceBottom;
      this.spaceLeft = spaceLeft;
      this.spaceRight = spaceRight;
    } catch (Exception e) {
      throw e;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    int state = eventState + 55;
    callbackState = state % 128;
    View root;
    // With the starting counters, state is 1 + 55 = 56, which is even, so the test gives 1 and the
    // else branch returns rootView; eventState then becomes 56 + 11 = 67.
    if ((state % 2 != 0 ? 0 : 1) != 1) {
      try {
        root = this.rootView;
      } catch (Exception e) {
        throw e;
      }
      try {
        int trap = 16 / 0;
      } catch (Throwable th) {
        throw th;
      }
    } else {
      root = this.rootView;
    }
    try {
      int next = callbackState + 11;
      eventState = next % 128;
      int parity = next % 2;
      return root;
    } catch (Exception e) {
      throw e;
    }
  }

  @NonNull
  public static AgreementRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Example: with callbackState at 0, state is 79, so eventState becomes 79 and the odd value
    // selects the first branch.
    int state = callbackState + 79;
    eventState = state % 128;
    AgreementRowNewBinding bind;
    if ((state % 2 == 0 ? 67 : 22) != 67) {
      try {
        // Checked before inflating, so a null parent fails with the message "parent" and no views
        // are added.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, LayoutInflater.inflate attaches the layout's views to parent,
        // which is why bind can then find them under parent.
        inflater.inflate(R.layout.agreement_row_new, parent);
        bind = bind(parent);
      } catch (Exception e) {
        throw e;
      }
    } else {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.agreement_row_new, parent);
      bind = bind(parent);
      try {
        int trap = 39 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    int next = eventState + 13;
    callbackState = next % 128;
    if ((next % 2 != 0 ? 81 : 96) != 96) {
      try {
        Object[] objArr = null;
        int length = objArr.length;
        return bind;
      } catch (Throwable th) {
        throw th;
      }
    }
    return bind;
  }

  @NonNull
  public static AgreementRowNewBinding bind(@NonNull View rootView) {
    // Example: with eventState at 1, state is 84 and parity is 0, so the arrow lookup takes the
    // else branch.
    int state = eventState + 83;
    callbackState = state % 128;
    int parity = state % 2;
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, and
    // the code after the block reports that id.
    missingView:
    {
      TDSImageView arrow;
      if (parity != 0) {
        id = R.id.arrow;
        // ViewBindings.findChildViewById searches the children of rootView for the id and returns
        // null when none matches.
        arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
        int found;
        try {
          ((AgreementRowNewBinding) null).superHashCode();
          found = arrow != null ? 1 : 0;
        } catch (Throwable th) {
          throw th;
        }
        if (found == 0) {
          break missingView;
        }
      } else {
        id = R.id.arrow;
        arrow = (TDSImageView) ViewBindings.findChildViewById(rootView, id);
        if ((arrow != null ? 7 : 44) == 44) {
          break missingView;
        }
      }
      try {
        // These counter steps change only which branch later checks take, not which views are
        // required or the order they are looked up.
        int next = callbackState + 13;
        eventState = next % 128;
        int nextParity = next % 2;
      } catch (Exception e) {
        throw e;
      }
      // id is overwritten before each lookup, so the lookup order of arrow, centerArea,
      // centerFlow, rightArea, rightText, spaceBottom, spaceLeft and spaceRight decides which
      // missing view is named.
      id = R.id.centerArea;
      ConstraintLayout centerArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerArea != null) {
        int afterCenterArea = eventState + 105;
        callbackState = afterCenterArea % 128;
        int centerAreaParity = afterCenterArea % 2;
        id = R.id.centerFlow;
        TDSFlow centerFlow = (TDSFlow) ViewBindings.findChildViewById(rootView, id);
        // The test yields 0 for a found view, so the lookup continues only when centerFlow is
        // non-null.
        if ((centerFlow != null ? 0 : 1) != 1) {
          int afterCenterFlow = eventState + 53;
          callbackState = afterCenterFlow % 128;
          ConstraintLayout rightArea;
          if (afterCenterFlow % 2 != 0) {
            id = R.id.rightArea;
            rightArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            int missing;
            try {
              Object[] objArr = null;
              int length = objArr.length;
              missing = rightArea == null ? 1 : 0;
            } catch (Throwable th) {
              throw th;
            }
            if (missing != 0) {
              break missingView;
            }
          } else {
            id = R.id.rightArea;
            rightArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if ((rightArea != null ? 60 : 84) == 84) {
              break missingView;
            }
          }
          int afterRightArea = callbackState + 17;
          eventState = afterRightArea % 128;
          int rightAreaParity = afterRightArea % 2;
          id = R.id.rightText;
          Typography7 rightText = (Typography7) ViewBindings.findChildViewById(rootView, id);
          if (rightText != null) {
            id = R.id.spaceBottom;
            TDSSpace spaceBottom = (TDSSpace) ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom != null) {
              int afterSpaceBottom = eventState + 97;
              callbackState = afterSpaceBottom % 128;
              int spaceBottomParity = afterSpaceBottom % 2;
              TDSSpace spaceLeft;
              int found;
              try {
                id = R.id.spaceLeft;
                spaceLeft = (TDSSpace) ViewBindings.findChildViewById(rootView, id);
                // 92 marks a found view and 56 a missing one; only 92 continues to the last
                // lookup.
                found = spaceLeft != null ? 92 : 56;
              } catch (Exception e) {
                throw e;
              }
              if (found == 92) {
                int afterSpaceLeft = callbackState + 53;
                eventState = afterSpaceLeft % 128;
                int spaceLeftParity = afterSpaceLeft % 2;
                id = R.id.spaceRight;
                TDSSpace spaceRight = (TDSSpace) ViewBindings.findChildViewById(rootView, id);
                if (spaceRight != null) {
                  // All eight views are non-null here, so the fields of the new binding match the
                  // @NonNull contract.
                  AgreementRowNewBinding agreementRowNewBinding = new AgreementRowNewBinding(rootView,
                      arrow, centerArea, centerFlow, rightArea, rightText, spaceBottom, spaceLeft,
                      spaceRight);
                  int afterSpaceRight = eventState + 93;
                  callbackState = afterSpaceRight % 128;
                  int spaceRightParity = afterSpaceRight % 2;
                  return agreementRowNewBinding;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException if the id is not a known resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Returns Object's identity-based hash code for this instance.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
