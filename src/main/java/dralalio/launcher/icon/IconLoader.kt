package dralalio.launcher.icon

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import common.IconBitmapDrawable
import common.IconPackRepository

/**
 * Loads the apps' icons at [density], [sizePx] square: from the icon pack when one is set and has
 * the app, else the app's own icon, an adaptive one cut to the icon shape. Loaded icons are kept
 * until [clear].
 */
class IconLoader(
    private val context: Context,
    private val iconManager: IconManager,
    private val iconPackRepository: IconPackRepository,
    private val density: Int,
    private val sizePx: Int
) {
    private val icons = HashMap<ComponentName, Drawable>()

    fun loadIcon(component: ComponentName): Drawable = icons.getOrPut(component) {
        val icon = iconManager.getOrCreateIconPack()?.let { packIcon(it, component) } ?: shaped(appIcon(component))
        icon.apply { setBounds(0, 0, sizePx, sizePx) }
    }

    /** Drops the loaded icons, except those of [keepPackage]. */
    fun clear(keepPackage: String?) {
        icons.keys.removeAll { it.packageName != keepPackage }
    }

    private fun packIcon(pack: IconPack, component: ComponentName): Drawable? {
        // The manager keeps the items of the current pack, so they are read once per pack.
        val items = iconManager.getIconsFor(pack)
            ?: iconPackRepository.loadItems(pack).also { iconManager.updateCachedIcons(pack, it) }
        return pack.getIcon(component, items, density)
    }

    private fun appIcon(component: ComponentName): Drawable {
        val pm = context.packageManager
        return try {
            val info = pm.getActivityInfo(component, 0)
            pm.getResourcesForApplication(info.applicationInfo).getDrawableForDensity(info.iconResource, density, null)
        } catch (e: Exception) {
            // Not installed, or no icon of its own
            null
        } ?: pm.defaultActivityIcon
    }

    private fun shaped(icon: Drawable): Drawable {
        if (icon !is AdaptiveIconDrawable) {
            return icon
        }
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The shape path is drawn on a 100 x 100 box.
        val shape = Path(IconManager.cachedShapePath)
        shape.transform(Matrix().apply { setScale(sizePx / 100f, sizePx / 100f) })
        canvas.clipPath(shape)
        // An adaptive icon's layers reach a quarter of the icon's size past each of its sides.
        val outset = sizePx / 4
        for (layer in listOfNotNull(icon.background, icon.foreground)) {
            layer.setBounds(-outset, -outset, sizePx + outset, sizePx + outset)
            layer.draw(canvas)
        }
        return IconBitmapDrawable(bitmap)
    }
}
