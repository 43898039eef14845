/*
 * Models an image given either as an Android Bitmap or as raw encoded bytes, through two final
 * nested subclasses of an abstract base. Each constructor rejects null, and each getter also
 * advances its own class's static counters.
 */
package im.toss.uikit.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageSource {
  private ImageSource() {}

  /**
   * Subclasses call this with a null marker to reach the private constructor.
   */
  public ImageSource(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Bitmap
      extends ImageSource {
      private static int sequence = 1;

      private static int counter = 0;

      /**
       * Never null, because the constructor checks it before storing.
       */
      private final android.graphics.Bitmap bitmap;

    public final android.graphics.Bitmap getBitmap() {
      boolean bl = true;
      int i = counter + 59;
      sequence = i % 128;
      if (i % 2 == 0) {
        bl = false;
      }
      android.graphics.Bitmap result;
      if (!bl) {
          result = this.bitmap;
        Object obj = null;
          obj.hashCode();
      } else {
          result = this.bitmap;
      }
      return result;
    }

    public Bitmap(android.graphics.Bitmap bitmap) {
      super(null);
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      this.bitmap = bitmap;
    }
  }

  public static final class ImageBytes
      extends ImageSource {
      private static int sequence = 1;

      private static int counter = 0;

      /**
       * Stored as given without copying, so later changes the caller makes to the array show
       * through getValue.
       */
      private final byte[] value;

    public final byte[] getValue() {
      int i = counter;
      int i1 = i + 77;
      sequence = i1 % 128;
      int x = i1 % 2;
        byte[] result = this.value;
        int j1 = sequence + 73;
        counter = j1 % 128;
        int y = j1 % 2;
      return result;
    }

    public ImageBytes(byte[] value) {
      super(null);
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
    }
  }
}
