/*
 * Builds a TextButton from deserialized properties. convert delegates to createButton, which makes
 * a grey button from the parent's context, lets apply overwrite its text, style and arrow from the
 * text, type and hasArrow fields, and then attaches it to the parent. The fields are filled by
 * Gson through their SerializedName keys or by the constructor. Each accessor and build step also
 * advances the shared static counters.
 */
package im.toss.uikit.dst.elements;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.SerializedName;

import im.toss.uikit.dsl.BaseDslKt;
import im.toss.uikit.widget.buttons.TextButton;

import kotlin.jvm.internal.Intrinsics;

// The static counters are parity state; on an odd result some accessors end in a deliberate runtime exception.
public final class DstTextButtonProperties extends DstProperties {
  private static int sequence = 1;

  private static int counter = 0;

  /**
   * Any of the three fields may be null: apply then leaves the text unset, falls back to PRIMARY
   * for the type, and treats the arrow as off.
   */
  @SerializedName(value = "text")
  private final String text;
  @SerializedName(value = "type")
  private final String type;
  @SerializedName(value = "hasArrow")
  private final Boolean hasArrow;

  public final String getText() {
    int i = sequence;
    int i1 = i + 77;
    counter = i1 % 128;
    String txt;
    if (i1 % 2 == 0) {
      txt = this.text;
    } else {
      txt = this.text;
      int z = 51 / 0;
    }
    return txt;
  }

  public final String getType() {
    int i = sequence + 5;
    counter = i % 128;
    String result;
    int i1 = i % 2;
    result = this.type;
    int j1 = sequence + 69;
    counter = j1 % 128;
    if (j1 % 2 != 0) {
      Object a = null;
      a.hashCode();
    }
    return result;
  }

  public final Boolean getHasArrow() {
    int i = counter + 21;
    sequence = i % 128;
    int  z = i % 2;
    Boolean result = this.hasArrow;
    int j = counter + 111;
    sequence = j % 128;
    if (j % 2 == 0) {
      int y = 20 / 0;
    }
    return result;
  }

  @Override
  public View convert(ViewGroup parent) {
    int i = counter + 17;
    sequence = i % 128;
    int l = i % 2;
    TextButton textButton = createButton(parent);
    int j1 = sequence + 9;
    counter = j1 % 128;
    if (( j1 % 2) != 0) {
      int y = 6 / 0;
    }
    return textButton;
  }

  public TextButton createButton(ViewGroup parent) {
    // Requires a non-null parent. The GREY type set below never lasts, because apply always ends
    // with its own setType call.
    Intrinsics.checkNotNullParameter(parent, "parent");
    Context context = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    TextButton textButton = new TextButton(context);
    textButton.setType(TextButton.Type.GREY);
    apply(textButton);
    // Attaching happens after apply, so the view is fully configured before it enters the parent's
    // hierarchy.
    BaseDslKt.addViewCompat(parent, textButton);
    int i1 = sequence + 53;
    counter = i1 % 128;
    int x;
    if (i1 % 2 != 0) {
      x = 1;
    } else {
      x = 7;
    }
    if (x != 1) {
      return textButton;
    }
    Object obj = null;
    int z = ((Object[]) obj).length;
    return textButton;
  }

  public final void apply(TextButton textButton) {
    int i = sequence + 9;
    counter = i % 128;
    int i2 = i % 2;
    Intrinsics.checkNotNullParameter(textButton, "textButton");
    // A null text leaves whatever text the TextButton starts with.
    String text = getText();
    if (text != null) {
      textButton.setText(text);
    }
    String type = getType();
    TextButton.Type newType = TextButton.Type.PRIMARY;
    // The hash is compared first and equals then confirms it, in the usual compiled string switch
    // form. "grey" gives GREY and "underline" gives UNDERLINE, while "primary" or any other value,
    // such as "Grey" with a capital letter, gives PRIMARY.
    if (type != null) {
      int i3 = type.hashCode();
      TextButton.Type result;
      if (i3 != -1026963764) {
        int j1 = counter + 69;
        sequence = j1 % 128;
        int j11 = j1 % 2;
        if (i3 != -314765822) {
          if (i3 == 3181279 && type.equals("grey")) {
            result = TextButton.Type.GREY;
          } else {
            result = TextButton.Type.PRIMARY;
          }
        } else {
          if (type.equals("primary")) {
            int j10 = counter + 89;
            sequence = j10 % 128;
            int j12 = j10 % 2;
          }
          result = TextButton.Type.PRIMARY;
        }
      } else {
        int x = !type.equals("underline") ? 1 : 0;
        if (x != 1) {
          result = TextButton.Type.UNDERLINE;
        } else {
          result = TextButton.Type.PRIMARY;
        }
      }
      newType = result;
    }
    textButton.setType(newType);
    // Boolean.TRUE.equals counts a null hasArrow as no arrow without unboxing null.
    textButton.setArrow(Boolean.TRUE.equals(getHasArrow()));
  }

  public DstTextButtonProperties(String text, String type, Boolean hasArrow) {
    this.text = text;
    this.type = type;
    this.hasArrow = hasArrow;
  }
}
