/*
 * Robolectric test for both circle drawables on 96×80 bounds. Each must make one filled drawCircle
 * call centred at (48, 40): RatioCircleDrawable with radius 12 in grey_100, DefaultCircleDrawable
 * with radius 44 in white. Both must reject alpha and colour-filter changes.
 */
package app.attrs

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import dralalio.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CircleDrawableTest {
    @Test
    fun drawsFilledCentredCircleOfScaledWidthAndRefusesAlphaAndFilter() {
        val context = RuntimeEnvironment.getApplication()
        val cases = listOf(RatioCircleDrawable(context) to listOf(48f, 40f, 12f, context.getColor(R.color.grey_100)),
            DefaultCircleDrawable() to listOf(48f, 40f, 44f, Color.WHITE))
        for ((drawable, expected) in cases) {
            drawable.setBounds(0, 0, 96, 80)
            var drawn: List<Any>? = null
            // The Canvas subclass records the arguments of the last drawCircle call and draws
            // nothing, so drawn stays null if no circle is drawn.
            drawable.draw(object : Canvas() {
                override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                    drawn = listOf(cx, cy, radius, paint.color)
                    assertEquals(Paint.Style.FILL, paint.style)
                }
            })
            assertEquals(expected, drawn)
            // Both setters must throw for each drawable; even a null colour filter is refused.
            assertThrows(UnsupportedOperationException::class.java) { drawable.alpha = 128 }
            assertThrows(UnsupportedOperationException::class.java) { drawable.colorFilter = null }
        }
    }
}
