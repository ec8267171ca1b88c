/*
 * Robolectric test for three helpers: an Address's locality fallback chain, a Calendar's Julian
 * day, and whether a widget provider counts as reconfigurable.
 */
package app.attrs

import android.appwidget.AppWidgetProviderInfo
import android.location.Address
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun localityFallbacksJulianDayAndReconfigurableBit() {
        val address = Address(Locale.US).apply { setAddressLine(0, "1 Main St") }
        assertEquals("1 Main St", address.getAddressLocality())
        // Each field set below outranks the ones before it, giving the order locality, feature
        // name, admin area, first address line.
        address.adminArea = "State"
        assertEquals("State", address.getAddressLocality())
        address.featureName = "Park"
        assertEquals("Park", address.getAddressLocality())
        address.locality = "Town"
        assertEquals("Town", address.getAddressLocality())

        // Midnight of 1 January 2000 gives day 2451545.
        assertEquals(2451545, Calendar.getInstance().apply { set(2000, Calendar.JANUARY, 1) }.toJulianDay())

        val widget = AppWidgetProviderInfo().apply { widgetFeatures = AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER }
        assertFalse(widget.isWidgetReconfigurable)
        // The reconfigurable bit is OR-ed in while the hide-from-picker bit stays set, and only
        // then does the check pass.
        widget.widgetFeatures = widget.widgetFeatures or AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE
        assertTrue(widget.isWidgetReconfigurable)
    }
}
