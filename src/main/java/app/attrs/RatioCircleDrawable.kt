/*
 * A circle whose radius is width × 0.25 / 2, an eighth of its bounds width; the color defaults to
 * grey_100.
 */
package app.attrs

import android.content.Context
import dralalio.launcher.R

class RatioCircleDrawable(
    context: Context,
    color: Int = context.color(R.color.grey_100)
) : CircleDrawable(context, color) {
    override val radiusScale: Float = 0.25f
}
