package dralalio.launcher.icon

import android.content.ComponentName

/**
 * One icon of a pack: the name of the pack's drawable that it draws for [component].
 */
class IconPackItem(val component: ComponentName, val drawable: String)
