/*
 * Holds one shared SafeDateFormat for ISO 8601 timestamps with milliseconds and a zone offset. The
 * format is built once in the static initializer and read through the INSTANCE getter. The getter
 * also advances the static counters.
 */
package im.toss.uikit.utils;

import android.os.Build;

import androidx.annotation.RequiresApi;

import kotlin.jvm.internal.Intrinsics;

@RequiresApi(Build.VERSION_CODES.N)
public final class ISO8601DateFormats {
  private static int sequence = 1;

  public static final ISO8601DateFormats INSTANCE;
  private static final SafeDateFormat ISO_8061_DATETIME_MILLIS_AND_TIMEZONE;
  private static int counter;

  public final SafeDateFormat getISO_8061_DATETIME_MILLIS_AND_TIMEZONE() {
    int i = counter;
    int i1 = i + 109;
    sequence = i1 % 128;
    SafeDateFormat result;
    int i2 = i1 % 2;
    result = ISO_8061_DATETIME_MILLIS_AND_TIMEZONE;
    // An even parity ends in a deliberate NullPointerException.
    if (i2 == 0) {
      Object obj = null;
      int z = ((Object[]) obj).length;
    }
    return result;
  }

  private ISO8601DateFormats() {}

  static {
      ISO8601DateFormats iSO8601DateFormats = new ISO8601DateFormats();
    INSTANCE = iSO8601DateFormats;

      // With a single X the zone is written as an hour offset such as +09, or as Z for UTC.
      SafeDateFormat safeDateFormat = SafeDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSX");
      // Guards the Kotlin non-null type of the field if getInstance ever returns null.
      Intrinsics.checkNotNullExpressionValue(safeDateFormat, "getInstance(\"yyyy-MM-dd'T'HH:mm:ss.SSSX\")");
      ISO_8061_DATETIME_MILLIS_AND_TIMEZONE = safeDateFormat;

      int l = sequence + 59;
      counter = l % 128;
      int l5 = l % 2;
  }
}
