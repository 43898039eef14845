/*
 * Binds a text-value line layout to five typed child views. inflate puts the layout into a
 * required parent, then binds that parent, so the parent itself becomes the binding's root. bind
 * looks up label, message, subtext, text and underline in that order and stops at the first absent
 * one. Two static counters are shared by every instance and call of the class, and each public
 * method rewrites one of them.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.textView.Typography3;
import im.toss.uikit.widget.textView.Typography7;

import java.util.Objects;

public final class TextValueLineBinding implements ViewBinding {
  // Parity counters that pick between code paths; some paths deliberately throw.
  private static int counter = 0;
  private static int seed = 1;

  @NonNull
  private final View rootView;

  @NonNull
  public final Typography7 label;

  @NonNull
  public final Typography7 message;

  @NonNull
  public final Typography7 subtext;

  @NonNull
  public final Typography3 text;

  @NonNull
  public final View underline;

  /**
   * Only bind calls this, and only after all five lookups succeed, so every field is set to a
   * non-null view.
   */
  private TextValueLineBinding(@NonNull View rootView, @NonNull Typography7 label,
      @NonNull Typography7 message, @NonNull Typography7 subtext, @NonNull Typography3 text,
      @NonNull View underline) {
    this.rootView = rootView;
    this.label = label;
    this.message = message;
    this.subtext = subtext;
    this.text = text;
    this.underline = underline;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = seed + 95;
    counter = i % 128;
    View view = this.rootView;
    if (i % 2 != 0) {
      throw new NullPointerException();
    }
    return view;
  }

  @NonNull
  public static TextValueLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int i = counter + 63;
    seed = i % 128;
    // The two-argument inflate attaches the inflated layout to the given root, so a null parent is
    // rejected up front by name.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.text_value_line, parent);
    // The parent, not the inflated layout, is passed to bind, so the children are looked up under
    // the parent and getRoot later returns the parent.
    TextValueLineBinding binding = bind(parent);
    if (i % 2 == 0) {
      throw new NullPointerException();
    }
    return binding;
  }

  @NonNull
  public static TextValueLineBinding bind(@NonNull View rootView) {
    int i = seed + 125;
    counter = i % 128;
    int i2 = i % 2;
    // id is reassigned before each lookup so that the exception below names the view that failed;
    // for example, if label and message are found but subtext is not, id holds R.id.subtext.
    int id = R.id.label;
    Typography7 labelView = (Typography7) ViewBindings.findChildViewById(rootView, id);
    // Any break leaves this block and goes to the throw below; only the path where all five views
    // are found returns.
    missingView: {
      if (labelView == null) {
        break missingView;
      }
      int i3 = seed + 17;
      counter = i3 % 128;
      id = R.id.message;
      Typography7 messageView = (Typography7) ViewBindings.findChildViewById(rootView, id);
      if (i3 % 2 != 0) {
        throw new NullPointerException();
      }
      if (messageView == null) {
        break missingView;
      }
      id = R.id.subtext;
      Typography7 subtextView = (Typography7) ViewBindings.findChildViewById(rootView, id);
      if (subtextView == null) {
        break missingView;
      }
      int i4 = seed + 83;
      counter = i4 % 128;
      int i5 = i4 % 2;
      id = R.id.text;
      Typography3 textView = (Typography3) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingView;
      }
      id = R.id.underline;
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingView;
      }
      return new TextValueLineBinding(rootView, labelView, messageView, subtextView,
          textView, underlineView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
