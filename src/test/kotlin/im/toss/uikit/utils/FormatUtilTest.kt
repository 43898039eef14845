/*
 * Checks the date, money, masking and phone helpers against fixed inputs. Each test reads only
 * shared formatter objects and static helpers, so the tests can run in any order.
 */
package im.toss.uikit.utils

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormatUtilTest {
    /**
     * The calendar is cleared first, so fields not set below, milliseconds included, are zero
     * instead of coming from the current time.
     */
    private val march5 = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 5, 9, 7, 3) }.time

    @Test
    fun formatsDatesWithTheSharedPatterns() {
        assertEquals("24.3.5", DateFormats.HUMAN_DATE_YYMD_DOT.format(march5))
        assertEquals("2024년 3월 5일 09:07", DateFormats.ISO_8601_DATETIME_SHORT_KR.format(march5))
        assertEquals("3월 5일", FormatUtil.reformatDate("20240305", DateFormats.SERVER_DATE, DateFormats.HUMAN_DATE_KR))
        // Parsing subtracts the +09 offset, so the expected epoch value is the UTC instant nine
        // hours before the written local time.
        assertEquals(1709601630123L, ISO8601DateFormats.INSTANCE.getISO_8061_DATETIME_MILLIS_AND_TIMEZONE()
            .parse("2024-03-05T10:20:30.123+09").time)
        // The slashed text does not fit the compact SERVER_DATE shape used above, so day 5 is
        // never read and the third argument, 7, is returned.
        assertEquals(7, FormatUtil.getDay("2024/03/05", DateFormats.SERVER_DATE, 7))
    }

    @Test
    fun groupsAndParsesMoney() {
        // Digits are grouped by threes with commas; the two- and three-argument forms add a
        // suffix, or a prefix and a suffix.
        assertEquals("1,234,567", FormatUtil.toMoney(1234567))
        assertEquals("1,000원", FormatUtil.toMoney(1000, "원"))
        assertEquals("$1,000 USD", FormatUtil.toMoney(1000, "$", " USD"))
        // Parsing keeps only the digits, so "1,234원" gives 1234, while a string with no digits
        // falls back to the -1 default on the next line.
        assertEquals(1234L, FormatUtil.parseMoney("1,234원", -1))
        assertEquals(-1L, FormatUtil.parseMoney("원", -1))
    }

    @Test
    fun masksAccountsAndDashesPhoneNumbers() {
        // The first four digits stay. Ten digits also keep the last two, so four are masked. Six
        // digits mask both digits after the fourth, and four digits stay unmasked.
        assertEquals("1234****90", FormatUtil.getMaskedBankAccount("1234567890"))
        assertEquals("1234**", FormatUtil.getMaskedBankAccount("123456"))
        assertEquals("1234", FormatUtil.getMaskedBankAccount("1234"))
        assertEquals("010-1234-5678", FormatUtil.getDashedPhoneNumber("01012345678"))
        assertEquals("", FormatUtil.getDashedPhoneNumber(null))
    }
}
