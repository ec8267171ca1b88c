/*
 * A white circle at the default scale, built with the base class's no-argument constructor.
 */
package app.attrs

internal class DefaultCircleDrawable : DrawableBase()
