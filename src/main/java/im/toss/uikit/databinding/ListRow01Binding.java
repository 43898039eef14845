/*
 * Binds the single-row list layout to typed references for its arrow, image, title, subtitle,
 * value, subvalue and value barrier. It follows the same flow as the notification row: inflate,
 * then bind checks each id in order and builds the instance only if all of them are present.
 * Otherwise it throws with the first missing id's resource name.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.textView.SubTypography8;
import im.toss.uikit.widget.textView.Typography6;
import im.toss.uikit.widget.textView.Typography7;

public final class ListRow01Binding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TDSImageView arrow;
   @NonNull
   public final TDSImageView image;
   @NonNull
   public final SubTypography8 subtitle;
   @NonNull
   public final Typography6 subvalue;
   @NonNull
   public final Typography6 title;
   @NonNull
   public final Typography7 value;
   /**
    * A ConstraintLayout helper rather than a visible widget, but bind still treats it as required.
    */
   @NonNull
   public final Barrier valueBarrier;

    private ListRow01Binding(@NonNull ConstraintLayout rootView, @NonNull TDSImageView arrow, @NonNull TDSImageView image, @NonNull SubTypography8 subtitle, @NonNull Typography6 subvalue, @NonNull Typography6 title, @NonNull Typography7 value, @NonNull Barrier valueBarrier) {
      this.rootView = rootView;
      this.arrow = arrow;
      this.image = image;
      this.subtitle = subtitle;
      this.subvalue = subvalue;
      this.title = title;
      this.value = value;
      this.valueBarrier = valueBarrier;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ListRow01Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListRow01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params; attaching happens below and needs a non-null
      // parent when attachToParent is true.
      View root = inflater.inflate(R.layout.list_row_01, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListRow01Binding bind(@NonNull View rootView) {
      int id;
      // Each lookup records its id before searching, so the throw below reports exactly the first
      // view that was not found. For example, if arrow and image exist but subtitle does not, the
      // message names subtitle.
      missingId: {
         id = R.id.arrow;
         TDSImageView arrow = ViewBindings.findChildViewById(rootView, id);
         if (arrow == null) {
             break missingId;
         }

         id = R.id.image;
         TDSImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
             break missingId;
         }

         id = R.id.subtitle;
         SubTypography8 subtitle = ViewBindings.findChildViewById(rootView, id);
         if (subtitle == null) {
             break missingId;
         }

         id = R.id.subvalue;
         Typography6 subvalue = ViewBindings.findChildViewById(rootView, id);
         if (subvalue == null) {
             break missingId;
         }

         id = R.id.title;
         Typography6 title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
             break missingId;
         }

         id = R.id.value;
         Typography7 value = ViewBindings.findChildViewById(rootView, id);
         if (value == null) {
             break missingId;
         }

         id = R.id.valueBarrier;
         Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
         if (valueBarrier == null) {
             break missingId;
         }

         // The root must be a ConstraintLayout, or this cast fails.
         return new ListRow01Binding((ConstraintLayout) rootView, arrow, image, subtitle, subvalue,
             title, value, valueBarrier);
      }
      // Reached only by a break, when id still holds the failed lookup's id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
