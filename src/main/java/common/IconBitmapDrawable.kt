package common

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/**
 * An icon drawn from a bitmap that the launcher made; [sourceBitmap] is that bitmap.
 */
class IconBitmapDrawable(private val bitmap: Bitmap) : BitmapDrawable(null, bitmap) {
    fun sourceBitmap(): Bitmap = bitmap
}
