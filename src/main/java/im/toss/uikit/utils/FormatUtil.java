/*
 * Formatting helpers for phone numbers, money amounts with thousands separators, date
 * reformatting, day-of-month extraction and bank account masking. The money formatters and the
 * parser share one static US-locale NumberFormat. Day extraction uses a calendar fixed to the
 * Asia/Seoul time zone.
 */
package im.toss.uikit.utils;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtil {

  /**
   * The US locale gives comma grouping whatever the device locale is, so 1234567 becomes
   * 1,234,567.
   */
  private static NumberFormat sMoneyFormat = NumberFormat.getNumberInstance(Locale.US);
  private static String appTimeZone = "Asia/Seoul";

  /**
   * get phone number in dashed format. return empty string if phoneNumber is null or empty
   */
  @NonNull
  public static String getDashedPhoneNumber(String phoneNumber) {
    if (TextUtils.isEmpty(phoneNumber)) return "";
    // Locale.KOREA's country is "KR", so numbers are formatted with Korea as the region.
    String countryCode = Locale.KOREA.getCountry();
    String dashedPhoneNumber = PhoneNumberUtils.formatNumber(phoneNumber, countryCode);
    if (dashedPhoneNumber == null) {
      // formatNumber() can return null. This is defensive code for Null Pointer Exception.
      return "";
    }
    return dashedPhoneNumber;
  }

  public static String reformatDate(String stringDate, SafeDateFormat src, SafeDateFormat dst)
      throws ParseException {
      // Throws ParseException when stringDate does not match src; a successful parse is printed
      // again in dst's layout.
      Date date = src.parse(stringDate);
      return dst.format(date);
  }

  /**
   * 천단위마다 쉼표 넣는 기능
   */
  public static String toMoney(long value) {
    return toMoney(value, null);
  }

  /**
   * The prefix argument is appended after the number, so toMoney(1500, "원") gives 1,500원. A null
   * or empty prefix returns the plain formatted number.
   */
  public static String toMoney(long value, String prefix) {

    String moneyWithNumberFormat = sMoneyFormat.format(value);
    if (!TextUtils.isEmpty(prefix))
      return String.format("%s%s", sMoneyFormat.format(value), prefix);

    return moneyWithNumberFormat;
  }

  /**
   * Here prefix goes before the number and postfix after it; String.format prints a null argument
   * as the text null.
   */
  public static String toMoney(long value, String prefix, String postfix) {
    return String.format("%s%s%s", prefix, sMoneyFormat.format(value), postfix);
  }

  /**
   * 천단위마다 쉼표 빼고 파싱하기
   */
  public static long parseMoney(String value, long fallbackValue) {
    try {
      // Parsing stops at the first character that cannot be read, so "1,234원" yields 1234, and
      // "1,234.9" parses as 1234.9, which longValue truncates to 1234. Input with no leading
      // number returns fallbackValue.
      return sMoneyFormat.parse(value).longValue();
    } catch (ParseException e) {
      return fallbackValue;
    }

  }

  public static int getDay(String time, SafeDateFormat format, int fallbackDay) {
    // The calendar reads the parsed instant in Seoul time (UTC+9), so an instant at 15:00 UTC or
    // later falls on the next day of the month.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(appTimeZone));
    try {
      Date date = format.parse(time);
      calendar.setTime(date);
      return calendar.get(Calendar.DAY_OF_MONTH);
    } catch (ParseException e) {
      // When parsing fails, the stack trace is printed and fallbackDay is returned.
      e.printStackTrace();
    }
    return fallbackDay;
  }

  public static String getMaskedBankAccount(String originAccount) {
    if (TextUtils.isEmpty(originAccount)) {
      return "";
    }

    // Masks indices 4 through 7, since the end index 8 is exclusive. For example, 1234567890
    // becomes 1234****90, and 123456 becomes 1234**. Strings of four or fewer characters come back
    // unchanged.
    int maskingStartIndex = 4;
    int maskingEndIndex = 8;

    StringBuilder maskedAccount;
    if (originAccount.length() > 4) {
      maskedAccount = new StringBuilder();
      for (int i = 0; i < originAccount.length(); i++) {
        if (i < maskingStartIndex || i >= maskingEndIndex) {
          maskedAccount.append(originAccount.charAt(i));
        } else {
          maskedAccount.append("*");
        }
      }
      return maskedAccount.toString();
    } else {
      return originAccount;
    }
  }
}
