/*
 * An abstract drawable that fills one anti-aliased circle of a fixed color, centred in its bounds.
 * onBoundsChange calls updateCircle to store the centre and radius, and draw reads those values.
 * Subclasses change the size only by overriding radiusScale. The drawable is always treated as
 * fully opaque in alpha, and it rejects alpha and color-filter changes.
 */
package app.attrs

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** The base of the circle drawables, under the name its subclasses use. */
typealias DrawableBase = CircleDrawable

abstract class CircleDrawable(context: Context, private val color: Int) : Drawable() {
  /** A white circle; the context is not read by the circle, so an empty one stands in. */
  constructor() : this(ContextWrapper(null), Color.WHITE)

  /**
   * Stays 0 until the first bounds change, so drawing before that shows no circle.
   */
  private var radius = 0f
  protected var centerX = 0f
    private set
  protected var centerY = 0f
    private set
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
    // Inside apply, color refers to the Paint's own property, so the qualified name is needed to
    // reach the constructor value.
    color = this@CircleDrawable.color
  }

  open val radiusScale: Float
    get() = DEFAULT_RADIUS_SCALE

  override fun draw(canvas: Canvas) {
    canvas.drawCircle(centerX, centerY, radius, paint)
  }

  protected open fun updateCircle(bounds: Rect) {
    // Only the width is used, so in non-square bounds the circle ignores the height. For example,
    // a width of 96 at the default scale gives a radius of 96 × 0.9166667 / 2 ≈ 44.
    val fullSize = bounds.width().toFloat()

    centerX = bounds.exactCenterX()
    centerY = bounds.exactCenterY()
    radius = fullSize * (radiusScale / 2f)
  }

  override fun getAlpha(): Int =
      255

  /**
   * Throws rather than ignoring the call, so callers cannot fade this drawable.
   */
  override fun setAlpha(alpha: Int) =
      throw UnsupportedOperationException()

  override fun setColorFilter(cf: ColorFilter?) =
      throw UnsupportedOperationException()

  override fun getOpacity(): Int =
      PixelFormat.TRANSLUCENT

  override fun onBoundsChange(bounds: Rect?) {
    super.onBoundsChange(bounds)
    // A null rect leaves the previous centre and radius unchanged.
    if (bounds != null) updateCircle(bounds)
  }

  companion object {
    private const val DEFAULT_RADIUS_SCALE = 0.9166667f
  }
}
