package dralalio.launcher.icon

import android.content.ComponentName
import android.graphics.drawable.Drawable

/**
 * Draws the apps' icons in a pack's own way.
 */
interface IconPack : IconPackKey {
    /** The pack's icon for [component] at [density], or null when it has none; [items] are the pack's icons. */
    fun getIcon(component: ComponentName, items: List<IconPackItem>, density: Int): Drawable?
}
