package im.toss.uikit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A date pattern that may be shared between threads: each thread formats and parses with its own
 * SimpleDateFormat (which is not thread-safe).
 */
public final class SafeDateFormat {

  private final ThreadLocal<SimpleDateFormat> format;

  private SafeDateFormat(final String pattern) {
    format = new ThreadLocal<SimpleDateFormat>() {
      @Override
      protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat(pattern, Locale.KOREA);
      }
    };
  }

  public static SafeDateFormat getInstance(String pattern) {
    return new SafeDateFormat(pattern);
  }

  public Date parse(String text) throws ParseException {
    return format.get().parse(text);
  }

  public String format(Date date) {
    return format.get().format(date);
  }
}
