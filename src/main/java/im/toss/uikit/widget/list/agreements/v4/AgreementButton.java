/*
 * A checkable agreement row view that inflates a layout with a checkbox, a title, a clickable
 * background and an optional right-hand link area. The view keeps its own checked flag and mirrors
 * it into the checkbox. Background clicks and checkbox changes both route through setChecked,
 * which notifies the single registered listener only when the flag really changes and broadcasting
 * is on. setCheckedState changes the flag silently. setLink shows and wires the right area, and
 * clearLink hides it again.
 */
package im.toss.uikit.widget.list.agreements.v4;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import im.toss.uikit.R;
import im.toss.uikit.databinding.AgreementRowButtonBinding;
import im.toss.uikit.widget.CheckBoxV2;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.TDSRoundLayout;
import im.toss.uikit.widget.textView.BaseTextView;
import im.toss.uikit.widget.textView.SubTypography8;
import im.toss.uikit.widget.textView.Typography7;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementButton extends ConstraintLayout {
   /**
    * When false, setChecked updates the flag and the checkbox but skips the listener. It is false
    * only for the duration of setCheckedState.
    */
   private boolean isBroadcasting;
   /**
    * This is the row's own flag, separate from the checkbox. The listener fires only when this
    * value changes, and background clicks toggle from it.
    */
   private boolean isChecked;
   private final AgreementRowButtonBinding binding;
   private AgreementButton.OnCheckedChangeListener onCheckedChangeListener;
   private CharSequence text;

   public AgreementButton(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public AgreementButton(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   // Bit 2 of the mask drops the attributes, bit 4 resets the default style attribute.
   public AgreementButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Worked example: the one-argument constructor passes mask 6, which sets bits 2 and 4, so
      // attrs becomes null and defStyleAttr 0. The two-argument constructor passes 4, which keeps
      // attrs and zeroes only defStyleAttr.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public AgreementButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.isBroadcasting = true;
      AgreementRowButtonBinding inflated = AgreementRowButtonBinding.inflate(LayoutInflater.from(context), this);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this)");
      this.binding = inflated;
      // These are the defaults when no attributes are given or an attribute is absent: an empty
      // title and unchecked.
      String message = "";
      boolean checked = false;

      if (attrs != null) {
         TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AgreementButton, 0, 0);
         Intrinsics.checkNotNullExpressionValue(typedArray, "context.theme.obtainStyl\u2026le.AgreementButton, 0, 0)");
         int indexCount = typedArray.getIndexCount();

         // Only attributes actually set in XML appear in the index list. A null string from the
         // text attribute falls back to an empty title.
         for(int i = 0; i < indexCount; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.AgreementButton_android_text) {
               message = typedArray.getString(attr);
               if (message == null) {
                  message = "";
               }
            } else if (attr == R.styleable.AgreementButton_android_checked) {
               checked = typedArray.getBoolean(attr, false);
            }
         }
         // The TypedArray must be recycled after reading; nothing from it is read past this point.
         typedArray.recycle();
      }

      this.setText(message);
      // isChecked starts false, so passing false here changes no state. Passing true sets the flag
      // and syncs the checkbox, but no listener is registered yet.
      this.setChecked(checked);
      // Checkbox changes are funnelled into setChecked so the row's flag and listener follow them.
      // Because the checkbox already holds the new value, setChecked skips writing it back.
      this.getCheckBox().setOnCheckedChangeListener((Function2)(new Function2<CheckBoxV2, Boolean, Unit>() {
         public final Unit invoke(CheckBoxV2 checkBox, Boolean it) {
            Intrinsics.checkNotNullParameter(checkBox, "$noName_0");
            AgreementButton.this.setChecked(it);
            return Unit.INSTANCE;
         }
      }));
      this.getBackgroundView().setOnClickListener(view -> onBackgroundClick(this, view));
   }

   public final CharSequence getText() {
      return this.text;
   }

   public final void setText(CharSequence value) {
      this.text = value;
      this.getTitleView().setText(value);
   }

   public final boolean isChecked() {
      return this.isChecked;
   }

   public final void setChecked(boolean value) {
      // This comparison must run before any update so it reflects the old flag.
      boolean needUpdateState = this.isChecked != value;

      // The value is written to the checkbox only when it differs, so a change coming from the
      // checkbox itself is not written back into it.
      if (this.getCheckBox().isChecked() != value) {
         this.getCheckBox().setCheckedState(value);
      }

      // The listener is called only on a real change; calling setChecked(true) while already true
      // notifies nobody.
      if (needUpdateState) {
         this.isChecked = value;
         if (!this.isBroadcasting) {
            return;
         }

         AgreementButton.OnCheckedChangeListener listener = this.onCheckedChangeListener;
         if (listener != null) {
            listener.onCheckedChanged(this, value);
         }
      }
   }

   public final CheckBoxV2 getCheckBox() {
      CheckBoxV2 checkBox = this.binding.agreementButtonLeftCheckBox;
      Intrinsics.checkNotNullExpressionValue(checkBox, "binding.agreementButtonLeftCheckBox");
      return checkBox;
   }

   public final BaseTextView getTitleView() {
      SubTypography8 title = this.binding.agreementButtonTitle;
      Intrinsics.checkNotNullExpressionValue(title, "binding.agreementButtonTitle");
      return title;
   }

   public final View getBackgroundView() {
      TDSRoundLayout background = this.binding.agreementButtonBackground;
      Intrinsics.checkNotNullExpressionValue(background, "binding.agreementButtonBackground");
      return background;
   }

   private final View getRightArea() {
      ConstraintLayout rightArea = this.binding.rightArea;
      Intrinsics.checkNotNullExpressionValue(rightArea, "binding.rightArea");
      return rightArea;
   }

   public final BaseTextView getRightText() {
      Typography7 rightText = this.binding.rightText;
      Intrinsics.checkNotNullExpressionValue(rightText, "binding.rightText");
      return rightText;
   }

   public final View getArrow() {
      TDSImageView arrow = this.binding.arrow;
      Intrinsics.checkNotNullExpressionValue(arrow, "binding.arrow");
      return arrow;
   }

   private static final void onBackgroundClick(AgreementButton button, View view) {
      Intrinsics.checkNotNullParameter(button, "this$0");
      // The toggle reads the row's flag, not the checkbox state.
      button.setChecked(!button.isChecked);
   }

   public final void setCheckedState(boolean value) {
      // The broadcasting flag is cleared around the call so that this one change does not reach
      // the listener, then restored.
      this.isBroadcasting = false;
      this.setChecked(value);
      this.isBroadcasting = true;
   }

   public final void setOnCheckedChangeListener(final Function2<? super AgreementButton, ? super Boolean, Unit> func) {
      Intrinsics.checkNotNullParameter(func, "func");
      // The Kotlin function is wrapped in the interface. Only one listener is held, so this
      // replaces any listener set earlier.
      this.onCheckedChangeListener = new AgreementButton.OnCheckedChangeListener() {
         public void onCheckedChanged(AgreementButton view, boolean isChecked) {
            Intrinsics.checkNotNullParameter(view, "view");
            func.invoke(view, isChecked);
         }
      };
   }

   public final void setOnCheckedChangeListener(AgreementButton.OnCheckedChangeListener listener) {
      // Passing null removes notifications entirely.
      this.onCheckedChangeListener = listener;
   }

   public final void setLink(CharSequence text, final Function1<? super View, Unit> onClick) {
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      // 0 is View.VISIBLE and 8 is View.GONE. The right area is shown even when no text is given.
      this.getRightArea().setVisibility(0);

      // With null or empty text, only the label is hidden. The area stays visible and clickable.
      if (text == null || text.length() == 0) {
         this.getRightText().setVisibility(8);
      } else {
         this.getRightText().setVisibility(0);
         this.getRightText().setText(text);
      }

      // Each call replaces the previous click handler on the right area.
      this.getRightArea().setOnClickListener(view -> onLinkClick(onClick, view));
   }

   private static final void onLinkClick(Function1<? super View, Unit> onClick, View view) {
      Intrinsics.checkNotNullParameter(onClick, "$tmp0");
      onClick.invoke(view);
   }

   public final void clearLink() {
      // This only hides the area; the last click handler stays attached until setLink is called
      // again.
      this.getRightArea().setVisibility(8);
   }

   public interface OnCheckedChangeListener {
      void onCheckedChanged(AgreementButton view, boolean isChecked);
   }
}
