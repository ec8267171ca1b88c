package dralalio.launcher.icon

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

/**
 * An installed icon pack: its items name drawables of its own package.
 */
class PackageIconPack private constructor(private val packageName: String, private val resources: Resources) : IconPack {
    override fun packageName(): String = packageName

    override fun getIcon(component: ComponentName, items: List<IconPackItem>, density: Int): Drawable? {
        val item = items.firstOrNull { it.component == component } ?: return null
        val id = resources.getIdentifier(item.drawable, "drawable", packageName)
        return if (id == 0) null else resources.getDrawableForDensity(id, density, null)
    }

    companion object {
        /** Throws PackageManager.NameNotFoundException when the package is not installed. */
        fun create(context: Context, packageName: String): PackageIconPack =
            PackageIconPack(packageName, context.packageManager.getResourcesForApplication(packageName))
    }
}
