/*
 * Shared SafeDateFormat patterns for parsing and printing dates, in roughly four groups: server,
 * human-readable, Korean and ISO-style layouts. Each constant is built once at class load through
 * SafeDateFormat.getInstance. Some names share a pattern, and one name is an alias of another
 * constant's object, so pick a constant by its pattern, not by its name alone.
 */
package im.toss.uikit.utils;

public class DateFormats {

  /**
   * Four-digit year, two-digit month and two-digit day, each joined by a dot and a space.
   */
  public static final SafeDateFormat BIRTHDAY = SafeDateFormat.getInstance("yyyy. MM. dd");

  public static final SafeDateFormat SERVER_YYYYMMDD = SafeDateFormat.getInstance("yyyyMMdd");

  public static final SafeDateFormat SERVER_YYMMDD = SafeDateFormat.getInstance("yyMMdd");

  public static final SafeDateFormat SERVER_YYYYMM = SafeDateFormat.getInstance("yyyyMM");

  public static final SafeDateFormat SERVER_YYYY_DASH_MM = SafeDateFormat.getInstance("yyyy-MM");

  /**
   * An alias of the SERVER_YYYYMMDD object itself, so both names refer to one shared instance.
   */
  public static final SafeDateFormat SERVER_DATE = SERVER_YYYYMMDD;

  public static final SafeDateFormat HUMAN_DATE = SafeDateFormat.getInstance("yyyy/MM/dd");

  public static final SafeDateFormat HUMAN_DATE_2 = SafeDateFormat.getInstance("yyyy-MM-dd");

  public static final SafeDateFormat DEBUG_TIME = SafeDateFormat.getInstance("yy/MM/dd HH:mm:ss");

  /**
   * Same pattern as HUMAN_DATE_2, but a separate instance.
   */
  public static final SafeDateFormat ISO_8601_DATE_SHORT = SafeDateFormat.getInstance("yyyy-MM-dd");

  public static final SafeDateFormat ISO_8601_DATETIME_SHORT = SafeDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

  /**
   * The quoted 'T' is a literal separator, and the unquoted Z is the zone offset field.
   */
  public static final SafeDateFormat ISO_8601_DATETIME_SHORT_TIMEZONE = SafeDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssZ");

  /**
   * The trailing 'Z' is quoted, so it is written and expected as a literal letter, not computed
   * from a zone.
   */
  public static final SafeDateFormat ISO_8061_DATETIME_SHORT_TIMEZONE_MILLI = SafeDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

  /**
   * Has no zone or millisecond field; date and time are joined by a literal T.
   */
  public static final SafeDateFormat ISO_8601_DATETIME_SHORT_TIMEZONE_NO_MILLI = SafeDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss");

  /**
   * Includes milliseconds and a zone field written with five Z letters.
   */
  public static final SafeDateFormat ISO_8601_DATETIME_TIMEZONE = SafeDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");

  /**
   * Korean layout using 년, 월 and 일 suffixes with unpadded month and day, followed by 24-hour time.
   */
  public static final SafeDateFormat ISO_8601_DATETIME_SHORT_KR = SafeDateFormat.getInstance("yyyy년 M월 d일 HH:mm");

  /**
   * Like ISO_8601_DATETIME_TIMEZONE, but with a single Z zone letter.
   */
  public static final SafeDateFormat ISO_8601_DATETIME_TIMEZONE_MILLI_WITH_TZ = SafeDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  public static final SafeDateFormat HUMAN_MONTH_DATE = SafeDateFormat.getInstance("MM/dd");

  public static final SafeDateFormat CARD_MONTH_DATE = SafeDateFormat.getInstance("MM.dd");

  /**
   * M and d are unpadded, so single-digit months and days print as one digit.
   */
  public static final SafeDateFormat VERY_SHORT_MONTH_DATE = SafeDateFormat.getInstance("M/d");

  public static final SafeDateFormat VERY_SHORT_MONTH_DATE_2 = SafeDateFormat.getInstance("M.d");

  public static final SafeDateFormat HUMAN_DATE_YYMD_DOT = SafeDateFormat.getInstance("yy.M.d");

  /**
   * Hours on a 24-hour clock and minutes, with no date part.
   */
  public static final SafeDateFormat HOUR_MIN = SafeDateFormat
      .getInstance("HH:mm");

  public static final SafeDateFormat HUMAN_DATE_KR = SafeDateFormat.getInstance("M월 d일");

  /**
   * Same layout as BIRTHDAY, but without the spaces after the dots.
   */
  public static final SafeDateFormat HUMAN_DATE_DETAIL = SafeDateFormat.getInstance("yyyy.MM.dd");

  public static final SafeDateFormat HUMAN_DATETIME_DETAIL = SafeDateFormat.getInstance("yyyy.MM.dd HH:mm:ss");

  public static final SafeDateFormat HUMAN_DATE_KR_WITH_YEAR = SafeDateFormat.getInstance("yyyy년 M월 d일");

  public static final SafeDateFormat HUMAN_DATE_KR_WITH_SHORT_YEAR = SafeDateFormat.getInstance("yy년 M월 d일");

  public static final SafeDateFormat HUMAN_DATE_KR_YYYY_M = SafeDateFormat.getInstance("yyyy년 M월");

  public static final SafeDateFormat HUMAN_DATE_YYYY_dot_MM = SafeDateFormat.getInstance("yyyy.MM");
  
}
