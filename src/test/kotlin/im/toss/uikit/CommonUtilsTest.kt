/*
 * Checks the dp, sp and px converters of CommonUtils and AppHelpers at xxhdpi, where density is 3.
 * The font scale is set to 1.5 so that sp and dp differ. It also checks the percent-to-alpha
 * conversion.
 */
package im.toss.uikit

import com.google.android.gms.common.util.AppHelpers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class CommonUtilsTest {
    @Test
    fun convertsBetweenDpSpAndPxAtTheScreenDensity() {
        val context = RuntimeEnvironment.getApplication()
        context.resources.configuration.fontScale = 1.5f
        // scaledDensity is set by hand to density × fontScale = 4.5, so 16 sp is 72 px while 16 dp
        // is 48 px.
        context.resources.displayMetrics.scaledDensity = 3f * 1.5f

        assertEquals(48, CommonUtils.convertDipToPx(16f))
        assertEquals(48, CommonUtils.convertDipToPx(16, context))
        assertEquals(72, CommonUtils.convertSpToPx(16f, context))
        assertEquals(16, CommonUtils.convertPxToSp(72f, context))
        assertEquals(16f, CommonUtils.convertPxToDip(48f, context), 0f)
        // 0.5 dp is 1.5 px, which comes out as 2.
        assertEquals(2, AppHelpers.dpToPx(0.5f, context))
        assertEquals(72, AppHelpers.spToPx(16, context))
        assertEquals(24, AppHelpers.dpToPx(8))
        assertEquals(3f, AppHelpers.dpToPxUnrounded(1), 0f)
    }

    @Test
    fun convertsAPercentToAnAlphaComponent() {
        assertEquals(0, CommonUtils.convertPercentToHex(0))
        // 38% of 255 is 96.9, which gives 97, so the fraction is rounded, not dropped.
        assertEquals(97, CommonUtils.convertPercentToHex(38))
        assertEquals(255, CommonUtils.convertPercentToHex(100))
    }
}
