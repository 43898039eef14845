/*
 * Turns the notification-row layout into a ready set of typed view references, so callers do not
 * look views up themselves. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up every required child view by its id, in a fixed order, then passes them all to the
 * private constructor. If any lookup finds nothing, bind throws instead of returning a partly
 * filled object, so every public field of a returned instance is set.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import im.toss.uikit.R;
import im.toss.uikit.widget.RoundCapProgressBar;
import im.toss.uikit.widget.SafePlayerView;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.TDSRoundLayout;
import im.toss.uikit.widget.textView.SubTypography12;
import im.toss.uikit.widget.textView.Typography6;
import im.toss.uikit.widget.textView.Typography7;

/**
 * Holds one reference for each child view in the layout. The references are fixed at construction
 * and never reassigned; the views themselves stay mutable.
 */
public final class ListNotificationRowV2Binding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot, which returns the same instance each time.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout content;
   @NonNull
   public final Typography6 description;
   @NonNull
   public final SubTypography12 footer;
   @NonNull
   public final TDSImageView image;
   @NonNull
   public final TDSRoundLayout imageLayout;
   @NonNull
   public final TDSImageView imageOverlay;
   @NonNull
   public final ShimmerFrameLayout imageShimmer;
   @NonNull
   public final TDSRoundLayout imageShimmerBg;
   @NonNull
   public final TDSImageView largeImage;
   @NonNull
   public final Typography7 more;
   @NonNull
   public final RoundCapProgressBar progressBar;
   @NonNull
   public final ConstraintLayout progressBarLayout;
   @NonNull
   public final Typography7 progressBarStep1Text;
   @NonNull
   public final Typography7 progressBarStep2Text;
   @NonNull
   public final Typography7 progressBarStep3Text;
   @NonNull
   public final Space spaceBottom;
   @NonNull
   public final Space spaceFooterTop;
   /**
    * Typed as plain View rather than Space, unlike spaceBottom and spaceFooterTop, so bind accepts
    * any view class under this id.
    */
   @NonNull
   public final View spaceTop;
   @NonNull
   public final TDSRoundLayout textBoxLayout;
   @NonNull
   public final Typography6 textBoxText;
   @NonNull
   public final Typography7 title;
   @NonNull
   public final Typography7 value;
   @NonNull
   public final SafePlayerView videoPlayer;

    /**
     * Private, so instances come only from bind, after every reference has been checked as
     * non-null.
     */
    private ListNotificationRowV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull Typography6 description, @NonNull SubTypography12 footer, @NonNull TDSImageView image, @NonNull TDSRoundLayout imageLayout, @NonNull TDSImageView imageOverlay, @NonNull ShimmerFrameLayout imageShimmer, @NonNull TDSRoundLayout imageShimmerBg, @NonNull TDSImageView largeImage, @NonNull Typography7 more, @NonNull RoundCapProgressBar progressBar, @NonNull ConstraintLayout progressBarLayout, @NonNull Typography7 progressBarStep1Text, @NonNull Typography7 progressBarStep2Text, @NonNull Typography7 progressBarStep3Text, @NonNull Space spaceBottom, @NonNull Space spaceFooterTop, @NonNull View spaceTop, @NonNull TDSRoundLayout textBoxLayout, @NonNull Typography6 textBoxText, @NonNull Typography7 title, @NonNull Typography7 value, @NonNull SafePlayerView videoPlayer) {
      this.rootView = rootView;
      this.content = content;
      this.description = description;
      this.footer = footer;
      this.image = image;
      this.imageLayout = imageLayout;
      this.imageOverlay = imageOverlay;
      this.imageShimmer = imageShimmer;
      this.imageShimmerBg = imageShimmerBg;
      this.largeImage = largeImage;
      this.more = more;
      this.progressBar = progressBar;
      this.progressBarLayout = progressBarLayout;
      this.progressBarStep1Text = progressBarStep1Text;
      this.progressBarStep2Text = progressBarStep2Text;
      this.progressBarStep3Text = progressBarStep3Text;
      this.spaceBottom = spaceBottom;
      this.spaceFooterTop = spaceFooterTop;
      this.spaceTop = spaceTop;
      this.textBoxLayout = textBoxLayout;
      this.textBoxText = textBoxText;
      this.title = title;
      this.value = value;
      this.videoPlayer = videoPlayer;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent and no attaching, so the root gets no layout params from a parent
    * until it is added somewhere.
    */
   @NonNull
   public static ListNotificationRowV2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListNotificationRowV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false here but still giving the parent lets LayoutInflater build layout params
      // from the parent without attaching the view. Attaching then happens in one place, just
      // below.
      View root = inflater.inflate(R.layout.list_notification_row_v2, parent, false);
      // Adding the view here rather than inside inflate means bind always receives the layout's
      // own root view, whether or not it was attached.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListNotificationRowV2Binding bind(@NonNull View rootView) {
      // Set to each id just before its lookup, so after a break it holds the id that was not
      // found.
      int id;
      // A labeled block used as an early exit. Any failed lookup breaks out to the throw below,
      // and only the full path reaches the return. For example, if content and description are
      // found but footer is not, id is R.id.footer at the break, and the later lookups never run.
      missingId: {
         id = R.id.content;
         ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
         if (content == null) {
             break missingId;
         }

         id = R.id.description;
         Typography6 description = ViewBindings.findChildViewById(rootView, id);
         if (description == null) {
             break missingId;
         }

         id = R.id.footer;
         SubTypography12 footer = ViewBindings.findChildViewById(rootView, id);
         if (footer == null) {
             break missingId;
         }

         id = R.id.image;
         TDSImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
             break missingId;
         }

         id = R.id.imageLayout;
         TDSRoundLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
         if (imageLayout == null) {
             break missingId;
         }

         id = R.id.imageOverlay;
         TDSImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
         if (imageOverlay == null) {
             break missingId;
         }

         id = R.id.imageShimmer;
         ShimmerFrameLayout imageShimmer = ViewBindings.findChildViewById(rootView, id);
         if (imageShimmer == null) {
             break missingId;
         }

         id = R.id.imageShimmerBg;
         TDSRoundLayout imageShimmerBg = ViewBindings.findChildViewById(rootView, id);
         if (imageShimmerBg == null) {
             break missingId;
         }

         id = R.id.largeImage;
         TDSImageView largeImage = ViewBindings.findChildViewById(rootView, id);
         if (largeImage == null) {
             break missingId;
         }

         id = R.id.more;
         Typography7 more = ViewBindings.findChildViewById(rootView, id);
         if (more == null) {
             break missingId;
         }

         id = R.id.progressBar;
         RoundCapProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
             break missingId;
         }

         id = R.id.progressBarLayout;
         ConstraintLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
         if (progressBarLayout == null) {
             break missingId;
         }

         id = R.id.progressBarStep1Text;
         Typography7 progressBarStep1Text = ViewBindings.findChildViewById(rootView, id);
         if (progressBarStep1Text == null) {
             break missingId;
         }

         id = R.id.progressBarStep2Text;
         Typography7 progressBarStep2Text = ViewBindings.findChildViewById(rootView, id);
         if (progressBarStep2Text == null) {
             break missingId;
         }

         id = R.id.progressBarStep3Text;
         Typography7 progressBarStep3Text = ViewBindings.findChildViewById(rootView, id);
         if (progressBarStep3Text == null) {
             break missingId;
         }

         id = R.id.spaceBottom;
         Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
         if (spaceBottom == null) {
             break missingId;
         }

         id = R.id.spaceFooterTop;
         Space spaceFooterTop = ViewBindings.findChildViewById(rootView, id);
         if (spaceFooterTop == null) {
             break missingId;
         }

         id = R.id.spaceTop;
         View spaceTop = ViewBindings.findChildViewById(rootView, id);
         if (spaceTop == null) {
             break missingId;
         }

         id = R.id.textBoxLayout;
         TDSRoundLayout textBoxLayout = ViewBindings.findChildViewById(rootView, id);
         if (textBoxLayout == null) {
             break missingId;
         }

         id = R.id.textBoxText;
         Typography6 textBoxText = ViewBindings.findChildViewById(rootView, id);
         if (textBoxText == null) {
             break missingId;
         }

         id = R.id.title;
         Typography7 title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
             break missingId;
         }

         id = R.id.value;
         Typography7 value = ViewBindings.findChildViewById(rootView, id);
         if (value == null) {
             break missingId;
         }

         id = R.id.videoPlayer;
         SafePlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
         if (videoPlayer == null) {
             break missingId;
         }

         // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
         // That failure is separate from the missing-id error below.
         return new ListNotificationRowV2Binding((ConstraintLayout) rootView, content, description,
             footer, image, imageLayout, imageOverlay, imageShimmer, imageShimmerBg, largeImage,
             more, progressBar, progressBarLayout, progressBarStep1Text, progressBarStep2Text,
             progressBarStep3Text, spaceBottom, spaceFooterTop, spaceTop, textBoxLayout,
             textBoxText, title, value, videoPlayer);
      }
      // getResourceName turns the numeric id into its readable resource name, so the message names
      // the missing view. Only the first missing view in lookup order is reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
