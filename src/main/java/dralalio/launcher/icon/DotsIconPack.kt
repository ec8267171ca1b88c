package dralalio.launcher.icon

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import app.attrs.RatioCircleDrawable

/**
 * The built-in pack "~dots~": every app is drawn as a dot.
 */
class DotsIconPack(private val context: Context) : IconPack {
    override fun packageName(): String = "~dots~"

    override fun getIcon(component: ComponentName, items: List<IconPackItem>, density: Int): Drawable =
        RatioCircleDrawable(context)
}
